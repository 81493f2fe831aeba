package app.ui.res;

/**
 * Holds the integer id for each named view or tag. Every field is a static final int, and the
 * class is final, so nothing here can be extended. Fields set from a literal are compile-time
 * constants, and Java copies their values into each class that reads them at compile time.
 * Changing one of those numbers therefore has no effect on callers until they are recompiled as
 * well.
 */
public final class ViewIds {
    /**
     * Entries are sorted by plain character-code order of their names, and the assigned values go
     * up by exactly one from line to line. For example, game_result_view is 2131297484 and
     * game_small_view is 2131297485. A value that does not match its neighbours, or a name placed
     * out of order, therefore stands out. Each number appears only once, so no two names share an
     * id.
     */
    public static final int game_result_view = 2131297484;
    public static final int game_small_view = 2131297485;
    public static final int game_total_coin = 2131297486;
    public static final int game_win_coin = 2131297487;
    public static final int game_win_people = 2131297488;
    public static final int game_win_total_coin = 2131297489;
    public static final int getui_big_bigtext_defaultView = 2131297490;
    public static final int getui_big_bigview_defaultView = 2131297491;
    public static final int getui_big_defaultView = 2131297492;
    public static final int getui_big_default_Content = 2131297493;
    public static final int getui_big_imageView_headsup = 2131297494;
    public static final int getui_big_imageView_headsup2 = 2131297495;
    public static final int getui_big_notification = 2131297496;
    public static final int getui_big_notification_content = 2131297497;
    public static final int getui_big_notification_date = 2131297498;
    public static final int getui_big_notification_icon = 2131297499;
    public static final int getui_big_notification_icon2 = 2131297500;
    public static final int getui_big_notification_title = 2131297501;
    public static final int getui_big_notification_title_center = 2131297502;
    public static final int getui_big_text_headsup = 2131297503;
    public static final int getui_bigview_banner = 2131297504;
    public static final int getui_bigview_expanded = 2131297505;
    public static final int getui_headsup_banner = 2131297506;
    public static final int getui_icon_headsup = 2131297507;
    public static final int getui_message_headsup = 2131297508;
    /**
     * An upper-case letter has a lower character code than "_". So getui_notification_L
     * (2131297509) and its _L_ variants sort ahead of getui_notification__style2_title
     * (2131297517), and that name in turn sorts ahead of getui_notification_bg (2131297518).
     */
    public static final int getui_notification_L = 2131297509;
    public static final int getui_notification_L_context = 2131297510;
    public static final int getui_notification_L_icon = 2131297511;
    public static final int getui_notification_L_line1 = 2131297512;
    public static final int getui_notification_L_line2 = 2131297513;
    public static final int getui_notification_L_line3 = 2131297514;
    public static final int getui_notification_L_right_icon = 2131297515;
    public static final int getui_notification_L_time = 2131297516;
    public static final int getui_notification__style2_title = 2131297517;
    public static final int getui_notification_bg = 2131297518;
    public static final int getui_notification_date = 2131297519;
    public static final int getui_notification_download_L = 2131297520;
    public static final int getui_notification_download_content = 2131297521;
    public static final int getui_notification_download_content_L = 2131297522;
    public static final int getui_notification_download_info_L = 2131297523;
    public static final int getui_notification_download_progressBar_L = 2131297524;
    public static final int getui_notification_download_progressbar = 2131297525;
    public static final int getui_notification_download_title_L = 2131297526;
    public static final int getui_notification_headsup = 2131297527;
    public static final int getui_notification_icon = 2131297528;
    public static final int getui_notification_icon2 = 2131297529;
    public static final int getui_notification_l_layout = 2131297530;
    public static final int getui_notification_style1 = 2131297531;
    public static final int getui_notification_style1_content = 2131297532;
    public static final int getui_notification_style1_title = 2131297533;
    public static final int getui_notification_style2 = 2131297534;
    public static final int getui_notification_style3 = 2131297535;
    public static final int getui_notification_style3_content = 2131297536;
    public static final int getui_notification_style4 = 2131297537;
    public static final int getui_notification_title_L = 2131297538;
    public static final int getui_root_view = 2131297539;
    public static final int getui_time_headsup = 2131297540;
    public static final int getui_title_headsup = 2131297541;
    public static final int ghost_view = 2131297542;
    public static final int ghost_view_holder = 2131297543;
    /**
     * giftIv (2131297544) sits before gift_conn_num (2131297545) because "I" has a lower character
     * code than "_". The same rule places headIv before head_bg and imageView before image_bg.
     */
    public static final int giftIv = 2131297544;
    public static final int gift_conn_num = 2131297545;
    public static final int gift_conn_progress_layout = 2131297546;
    public static final int gift_content = 2131297547;
    public static final int gift_energy = 2131297548;
    public static final int gift_energy_icon = 2131297549;
    public static final int gift_icon = 2131297550;
    public static final int gift_img = 2131297551;
    public static final int gift_img_sel = 2131297552;
    public static final int gift_layout = 2131297553;
    public static final int gift_lock = 2131297554;
    public static final int gift_main_layout = 2131297555;
    public static final int gift_name = 2131297556;
    public static final int gift_num = 2131297557;
    public static final int gift_page_gridview = 2131297558;
    public static final int gift_price = 2131297559;
    /**
     * Character-code order puts gift_select_num10 (2131297561) between gift_select_num1
     * (2131297560) and gift_select_num2 (2131297562). That happens because "1" followed by "0"
     * sorts before "2". The values still step by one in line order.
     */
    public static final int gift_select_num1 = 2131297560;
    public static final int gift_select_num10 = 2131297561;
    public static final int gift_select_num2 = 2131297562;
    public static final int gift_select_num3 = 2131297563;
    public static final int gift_select_num4 = 2131297564;
    public static final int gift_select_num5 = 2131297565;
    public static final int gift_select_num6 = 2131297566;
    public static final int gift_select_num7 = 2131297567;
    public static final int gift_select_num8 = 2131297568;
    public static final int gift_select_num9 = 2131297569;
    public static final int gift_select_num_item_bg = 2131297570;
    public static final int gift_select_num_item_num = 2131297571;
    public static final int gift_select_num_layout = 2131297572;
    public static final int gift_send = 2131297573;
    public static final int gift_send_conn_img = 2131297574;
    public static final int gift_send_progress = 2131297575;
    public static final int gift_tag = 2131297576;
    public static final int gift_time = 2131297577;
    public static final int gift_win_content = 2131297578;
    public static final int gift_win_ico = 2131297579;
    public static final int gift_win_layout = 2131297580;
    public static final int gift_win_light = 2131297581;
    public static final int gift_win_photo = 2131297582;
    public static final int girl_video_match_float_window_close = 2131297583;
    public static final int girl_video_match_float_window_layout = 2131297584;
    public static final int girl_video_match_float_window_parent = 2131297585;
    public static final int glide_custom_view_target_tag = 2131297586;
    public static final int go_to_hall = 2131297587;
    public static final int gold_detail_balance = 2131297588;
    public static final int gold_detail_balance_title = 2131297589;
    public static final int gold_detail_content = 2131297590;
    public static final int gold_detail_date = 2131297591;
    public static final int gone = 2131297592;
    public static final int gone_view = 2131297593;
    public static final int goods_buy_own_time = 2131297594;
    public static final int goods_buy_time = 2131297595;
    public static final int goods_img = 2131297596;
    public static final int goods_info = 2131297597;
    public static final int goods_name = 2131297598;
    public static final int goods_own_num = 2131297599;
    public static final int goods_own_time = 2131297600;
    public static final int goods_price = 2131297601;
    public static final int goods_price_des = 2131297602;
    public static final int goods_price_old = 2131297603;
    public static final int goods_sku_list = 2131297604;
    public static final int goods_tag = 2131297605;
    public static final int goods_tips = 2131297606;
    public static final int graph = 2131297607;
    public static final int graph_wrap = 2131297608;
    public static final int greenSeekBar = 2131297609;
    public static final int greenToolTip = 2131297610;
    public static final int greet_card_item_appface = 2131297611;
    public static final int greet_card_item_auth = 2131297612;
    public static final int greet_card_item_content_gift = 2131297613;
    public static final int greet_card_item_content_gift_num = 2131297614;
    public static final int greet_card_item_content_img = 2131297615;
    public static final int greet_card_item_content_layout = 2131297616;
    public static final int greet_card_item_content_text = 2131297617;
    public static final int greet_card_item_content_voice = 2131297618;
    public static final int greet_card_item_content_voice_time = 2131297619;
    public static final int greet_card_item_flags = 2131297620;
    public static final int greet_card_item_hi = 2131297621;
    public static final int greet_card_item_info_layout = 2131297622;
    public static final int greet_card_item_intro = 2131297623;
    public static final int greet_card_item_nickname = 2131297624;
    public static final int greet_card_item_online = 2131297625;
    public static final int greet_card_item_play = 2131297626;
    public static final int greet_card_item_time = 2131297627;
    public static final int greet_card_item_title = 2131297628;
    public static final int greet_card_item_translation = 2131297629;
    public static final int grid = 2131297630;
    public static final int group_divider = 2131297631;
    public static final int grouping = 2131297632;
    public static final int groups = 2131297633;
    public static final int guide = 2131297634;
    public static final int guide1 = 2131297635;
    public static final int guide2 = 2131297636;
    public static final int guide_im_boy_dialog_btn = 2131297637;
    public static final int guide_im_boy_tips = 2131297638;
    public static final int guide_point1 = 2131297639;
    public static final int guide_point2 = 2131297640;
    public static final int guide_point3 = 2131297641;
    public static final int guide_point4 = 2131297642;
    public static final int guide_point_layout = 2131297643;
    public static final int guide_viewpager = 2131297644;
    public static final int guideline = 2131297645;
    public static final int guideline1 = 2131297646;
    public static final int guideline2 = 2131297647;
    public static final int hardware = 2131297648;
    public static final int headIv = 2131297649;
    public static final int head_bg = 2131297650;
    public static final int head_view = 2131297651;
    public static final int header = 2131297652;
    public static final int header_title = 2131297653;
    public static final int hideable = 2131297654;
    public static final int history = 2131297655;
    public static final int home = 2131297656;
    public static final int homeAsUp = 2131297657;
    public static final int home_activity_layout = 2131297658;
    public static final int home_bottom = 2131297659;
    public static final int home_bottom_line = 2131297660;
    public static final int home_card_layout = 2131297661;
    public static final int home_content_main = 2131297662;
    public static final int home_discover_root = 2131297663;
    public static final int home_expend_fire_layout = 2131297664;
    public static final int home_expend_fire_t = 2131297665;
    public static final int home_expend_id = 2131297666;
    public static final int home_expend_img = 2131297667;
    public static final int home_expend_name = 2131297668;
    public static final int home_feed = 2131297669;
    public static final int home_feed_banner;
    public static final int home_feed_create;
    public static final int home_feed_history_rv;
    public static final int home_feed_img = 2131297673;
    public static final int home_feed_indicator;
    public static final int home_feed_rank;
    public static final int home_feed_recommend = 2131297676;
    public static final int home_feed_recommend2_refreshLayout;
    public static final int home_feed_recommend2_rv;
    public static final int home_feed_recommend_rv;
    public static final int home_feed_rl1 = 2131297680;
    public static final int home_feed_search;
    public static final int home_feed_top_layout = 2131297682;
    public static final int home_find = 2131297683;
    public static final int home_find_history_more_layout;
    public static final int home_find_img = 2131297685;
    public static final int home_find_recommend_more_layout;
    public static final int home_find_viewpager;
    public static final int home_guide_firstpay_layout = 2131297688;
    public static final int home_guide_layout = 2131297689;
    public static final int home_hall_child_refresh;
    public static final int home_hall_child_rv;
    public static final int home_hall_create = 2131297692;
    public static final int home_hall_indicator;
    public static final int home_hall_viewpager;
    public static final int home_message_unread_point_view = 2131297695;
    public static final int home_message_unread_view = 2131297696;
    public static final int home_msg = 2131297697;
    public static final int home_msg_img = 2131297698;
    public static final int home_msg_item_arrow = 2131297699;
    public static final int home_msg_item_close_level = 2131297700;
    public static final int home_msg_item_container = 2131297701;
    public static final int home_msg_item_content1 = 2131297702;
    public static final int home_msg_item_dnd = 2131297703;
    public static final int home_msg_item_dynamic_appface = 2131297704;
    public static final int home_msg_item_head = 2131297705;
    public static final int home_msg_item_head_layout = 2131297706;
    public static final int home_msg_item_nickname = 2131297707;
    public static final int home_msg_item_online_status = 2131297708;
    public static final int home_msg_item_status = 2131297709;
    public static final int home_msg_item_time = 2131297710;
    public static final int home_msg_item_unread_number_tip = 2131297711;
    public static final int home_msg_item_unread_point = 2131297712;
    public static final int home_msg_top_contact = 2131297713;
    public static final int home_msg_top_more = 2131297714;
    public static final int home_my = 2131297715;
    public static final int home_my_img = 2131297716;
    public static final int home_my_message_unread_view = 2131297717;
    public static final int home_my_msgimg = 2131297718;
    public static final int home_new_girl_task_view = 2131297719;
    public static final int home_party = 2131297720;
    public static final int home_party_img = 2131297721;
    public static final int home_refresh_layout;
    public static final int home_top_filter = 2131297723;
    public static final int home_top_home_bg = 2131297724;
    public static final int home_top_indicator_layout = 2131297725;
    public static final int home_top_live_title_layout = 2131297726;
    public static final int home_top_ranking = 2131297727;
    public static final int home_top_search = 2131297728;
    public static final int home_top_title = 2131297729;
    public static final int home_top_title_layout = 2131297730;
    /**
     * hone_new_guide_lot (2131297731) sorts after every home_ entry because "n" comes after "m".
     * Its value therefore follows home_top_title_layout (2131297730).
     */
    public static final int hone_new_guide_lot = 2131297731;
    public static final int honorRequest = 2131297732;
    public static final int horizontal = 2131297733;
    public static final int horizontalScrollView = 2131297734;
    public static final int host_cover = 2131297735;
    public static final int host_cover_pla = 2131297736;
    public static final int host_in_room_list_recycler = 2131297737;
    public static final int host_in_swipe = 2131297738;
    public static final int host_layout = 2131297739;
    public static final int host_room_audience_layout = 2131297740;
    public static final int host_tag_layout = 2131297741;
    public static final int host_tag_pk_layout = 2131297742;
    public static final int host_up_layout = 2131297743;
    public static final int hot_flag = 2131297744;
    public static final int hour = 2131297745;
    public static final int icon = 2131297746;
    public static final int icon_group = 2131297747;
    public static final int icon_layout = 2131297748;
    public static final int icon_only = 2131297749;
    public static final int icon_pk = 2131297750;
    public static final int id_clipImageLayout = 2131297751;
    public static final int id_ll_ok = 2131297752;
    public static final int id_ll_root = 2131297753;
    public static final int id_titleBar = 2131297754;
    public static final int ifRoom = 2131297755;
    public static final int ignore = 2131297756;
    public static final int ignoreRequest = 2131297757;
    public static final int im_backpack_bottom_indicator = 2131297758;
    public static final int im_backpack_bottom_menu = 2131297759;
    public static final int im_backpack_bottom_menu_line = 2131297760;
    public static final int im_backpack_bottom_menu_point = 2131297761;
    public static final int im_backpack_bottom_menu_text = 2131297762;
    public static final int im_backpack_bottom_viewPager = 2131297763;
    public static final int im_bottom_expression_btn = 2131297764;
    public static final int im_bottom_fun_game_tips = 2131297765;
    public static final int im_bottom_game_btn = 2131297766;
    public static final int im_bottom_gift_btn = 2131297767;
    public static final int im_bottom_layout = 2131297768;
    public static final int im_bottom_more_btn = 2131297769;
    public static final int im_bottom_secret_gift_tips = 2131297770;
    public static final int im_bottom_voice_btn = 2131297771;
    public static final int im_chat_layout = 2131297772;
    public static final int im_content = 2131297773;
    public static final int im_drawer_layout = 2131297774;
    public static final int im_game_bottom_layout = 2131297775;
    public static final int im_game_bottom_rec = 2131297776;
    public static final int im_gift_b = 2131297777;
    public static final int im_gift_bottom_coin = 2131297778;
    public static final int im_gift_bottom_coin_layout = 2131297779;
    public static final int im_gift_bottom_indicator = 2131297780;
    public static final int im_gift_bottom_layout = 2131297781;
    public static final int im_gift_bottom_menu = 2131297782;
    public static final int im_gift_bottom_menu_line = 2131297783;
    public static final int im_gift_bottom_menu_text = 2131297784;
    public static final int im_gift_bottom_num = 2131297785;
    public static final int im_gift_bottom_num_layout = 2131297786;
    public static final int im_gift_bottom_score = 2131297787;
    public static final int im_gift_bottom_score_layout = 2131297788;
    public static final int im_gift_bottom_viewPager = 2131297789;
    public static final int im_gift_content_layout = 2131297790;
    public static final int im_gift_empty_view = 2131297791;
    public static final int im_gift_icon = 2131297792;
    public static final int im_gift_layout = 2131297793;
    /**
     * im_gift_layout1 to im_gift_layout3 take the consecutive values 2131297794 to 2131297796,
     * right after im_gift_layout at 2131297793.
     */
    public static final int im_gift_layout1 = 2131297794;
    public static final int im_gift_layout2 = 2131297795;
    public static final int im_gift_layout3 = 2131297796;
    public static final int im_gift_name = 2131297797;
    public static final int im_gift_text_label = 2131297798;
    public static final int im_gift_top_appface = 2131297799;
    public static final int im_gift_top_layout = 2131297800;
    public static final int im_gift_top_line = 2131297801;
    public static final int im_gift_win_layout = 2131297802;
    public static final int im_gift_win_layout1 = 2131297803;
    public static final int im_gift_win_layout2 = 2131297804;
    public static final int im_huati_bottom_big_btn = 2131297805;
    public static final int im_huati_bottom_layout = 2131297806;
    public static final int im_more_bottom_layout = 2131297807;
    public static final int im_msg_content_center_line = 2131297808;
    public static final int im_msg_title = 2131297809;
    public static final int im_msg_truth_tips_layout = 2131297810;
    public static final int im_msg_warn_text = 2131297811;
    public static final int im_msg_warn_tips_layout = 2131297812;
    public static final int im_record_audio_anim_view = 2131297813;
    public static final int im_special_gift_bottom_menu = 2131297814;
    public static final int im_special_gift_bottom_menu_line = 2131297815;
    public static final int im_special_gift_bottom_menu_text = 2131297816;
    public static final int im_stranger_card_msg_layout = 2131297817;
    public static final int im_top_appface = 2131297818;
    public static final int im_truewords_bottom_big_btn = 2131297819;
    public static final int im_truewords_bottom_layout = 2131297820;
    public static final int im_truewords_bottom_title = 2131297821;
    public static final int im_voice_bottom_big_btn = 2131297822;
    public static final int im_voice_bottom_layout = 2131297823;
    public static final int im_voice_bottom_text = 2131297824;
    /**
     * Within each prefix, the numbered names follow character-code order rather than numeric
     * order. For example, imageView10 (2131297827) and imageView11 (2131297828) come before
     * imageView2 (2131297829).
     */
    public static final int image = 2131297825;
    public static final int imageView = 2131297826;
    public static final int imageView10 = 2131297827;
    public static final int imageView11 = 2131297828;
    public static final int imageView2 = 2131297829;
    public static final int imageView3 = 2131297830;
    public static final int imageView4 = 2131297831;
    public static final int imageView6 = 2131297832;
    public static final int imageView7 = 2131297833;
    public static final int imageView8 = 2131297834;
    public static final int imageView9 = 2131297835;
    public static final int imageViewPreview = 2131297836;
    public static final int imageViewTargetUser = 2131297837;
    public static final int image_bg = 2131297838;
    public static final int image_num = 2131297839;
    public static final int image_recover = 2131297840;
    public static final int image_view_crop = 2131297841;
    public static final int image_view_state_aspect_ratio = 2131297842;
    public static final int image_view_state_rotate = 2131297843;
    public static final int image_view_state_scale = 2131297844;
    public static final int img = 2131297845;
    public static final int imgSelect = 2131297846;
    public static final int img_friend_head = 2131297847;
    public static final int img_head = 2131297848;
    public static final int img_head_local = 2131297849;
    public static final int img_msg_status = 2131297850;
    public static final int img_my_head = 2131297851;
    public static final int immersion_fits_layout_overlap = 2131297852;
    public static final int immersion_navigation_bar_view = 2131297853;
    public static final int immersion_status_bar_view = 2131297854;
    public static final int indicator_arrow = 2131297855;
    public static final int indicator_container = 2131297856;
    public static final int indicator_view = 2131297857;
    public static final int industryText = 2131297858;
    public static final int info = 2131297859;
    public static final int infoRl = 2131297860;
    public static final int infoTv = 2131297861;
    public static final int info_cause_ = 2131297862;
    public static final int info_class_name = 2131297863;
    public static final int info_layout = 2131297864;
    public static final int info_line_name = 2131297865;
    public static final int info_method_name = 2131297866;
    public static final int info_stackTrace = 2131297867;
    public static final int info_thread = 2131297868;
    public static final int info_type = 2131297869;
    public static final int inline = 2131297870;
    public static final int input = 2131297871;
    public static final int inputLayout = 2131297872;
    public static final int interest_group = 2131297873;
    public static final int interests = 2131297874;
    /**
     * intrioductop (2131297875) sorts before intro_text_number (2131297876) because its fifth
     * letter "i" comes before "o".
     */
    public static final int intrioductop = 2131297875;
    public static final int intro_text_number = 2131297876;
    public static final int introduceEditText = 2131297877;
    public static final int invisible = 2131297878;
    public static final int invitation_layout = 2131297879;
    /**
     * inward (2131297880) follows invitation_layout (2131297879) because "w" comes after "v".
     */
    public static final int inward = 2131297880;
    public static final int isb_progress = 2131297881;
    public static final int italic = 2131297882;
    public static final int italic_bold = 2131297883;
    public static final int item_age;
    public static final int item_attention_iv_circular = 2131297885;
    public static final int item_attention_iv_status = 2131297886;
    public static final int item_attention_layout_center = 2131297887;
    public static final int item_attention_tv_age = 2131297888;
    public static final int item_attention_tv_features = 2131297889;
    public static final int item_attention_tv_nickname = 2131297890;
    public static final int item_beauty_face_iv = 2131297891;
    public static final int item_beauty_face_root = 2131297892;
    public static final int item_beauty_face_tv = 2131297893;
    public static final int item_bg = 2131297894;
    public static final int item_big_banner_small_iv = 2131297895;
    public static final int item_big_banner_small_layout = 2131297896;
    public static final int item_card = 2131297897;
    public static final int item_choice_iv_check_status = 2131297898;
    public static final int item_choice_layout = 2131297899;
    public static final int item_choice_tv_content = 2131297900;
    public static final int item_ck = 2131297901;
    public static final int item_content = 2131297902;
    public static final int item_filter_iv = 2131297903;
    public static final int item_filter_tv = 2131297904;
    public static final int item_home_find_content = 2131297905;
    public static final int item_home_find_label1;
    public static final int item_home_find_label2;
    /**
     * item_home_find_label3 is 2131297908, which is three above item_home_find_content at
     * 2131297905.
     */
    public static final int item_home_find_label3 = 2131297908;
    public static final int item_home_find_line = 2131297909;
    public static final int item_home_msg_search_head = 2131297910;
    public static final int item_home_msg_search_nickname = 2131297911;
    public static final int item_hot = 2131297912;
    public static final int item_img;
    public static final int item_label = 2131297914;
    public static final int item_layout = 2131297915;
    public static final int item_level;
    public static final int item_level2;
    public static final int item_lock_shade = 2131297918;
    public static final int item_makeup_iv = 2131297919;
    public static final int item_makeup_tv = 2131297920;
    public static final int item_myroom_title_t = 2131297921;
    public static final int item_name = 2131297922;
    public static final int item_name_img_layout = 2131297923;
    public static final int item_name_t;
    public static final int item_num = 2131297925;
    public static final int item_num_layout = 2131297926;
    public static final int item_recommend = 2131297927;
    public static final int item_room_id;
    public static final int item_room_name;
    public static final int item_room_notice_bg = 2131297930;
    public static final int item_room_notice_choose = 2131297931;
    public static final int item_room_shade;
    public static final int item_search_user_id;
    public static final int item_sticker_download = 2131297934;
    public static final int item_sticker_iv = 2131297935;
    public static final int item_sticker_layout = 2131297936;
    public static final int item_switchbt;
    public static final int item_switchbt_shade;
    public static final int item_title = 2131297939;
    /**
     * item_touch_helper_previous_elevation (2131297940) sits between item_title (2131297939) and
     * item_type (2131297941). The value step of one holds across these three lines.
     */
    public static final int item_touch_helper_previous_elevation = 2131297940;
    public static final int item_type = 2131297941;
    public static final int item_userinfo_features = 2131297942;
}
