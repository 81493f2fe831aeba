package app.ui.res;

// View-id constants covering room, rank, search, settings, share and text-related resource ids.
// The values are fixed integers that identify views in layouts.
public final class ViewIds {

    /**
     * The initialized values run upward by exactly one per declaration, in declaration order. This
     * first one is 2131299281 and the last, tv_jump, is 2131299764. That is a span of 483,
     * matching the 484 declarations between them.
     */
    public static final int room_pk_right_nickname = 2131299281;

    public static final int room_pk_root_layout = 2131299282;

    public static final int room_pk_start_timer_viewstub = 2131299283;

    public static final int room_pk_time_countdown = 2131299284;

    public static final int room_pk_time_countdown_frame = 2131299285;

    public static final int room_pk_timer1 = 2131299286;

    public static final int room_pk_timer1_icon = 2131299287;

    public static final int room_pk_timer2 = 2131299288;

    public static final int room_pk_timer_layout1 = 2131299289;

    public static final int room_pk_tips = 2131299290;

    public static final int room_player_view_pager = 2131299291;

    public static final int room_rank_layout = 2131299292;

    public static final int room_rank_more = 2131299293;

    /**
     * Ids follow name order, not any numbering inside the names. room_rank_no1 is 2131299294 and
     * room_rank_no2 is 2131299296, because room_rank_no1_layout (2131299295) sorts between them. A
     * sibling id cannot be found by adding one to another.
     */
    public static final int room_rank_no1 = 2131299294;

    public static final int room_rank_no1_layout = 2131299295;

    public static final int room_rank_no2 = 2131299296;

    public static final int room_rank_no2_layout = 2131299297;

    public static final int room_rank_no3 = 2131299298;

    public static final int room_rank_no3_layout = 2131299299;

    public static final int room_start_live_audio_top_appface = 2131299300;

    public static final int room_start_live_audio_top_layout = 2131299301;

    public static final int room_start_live_audio_top_ripple = 2131299302;

    public static final int room_start_live_audio_top_title = 2131299303;

    public static final int room_start_live_net_warn_layout = 2131299304;

    public static final int room_start_live_net_warn_text = 2131299305;

    public static final int room_start_live_time = 2131299306;

    public static final int room_t = 2131299307;

    public static final int room_top_layout = 2131299308;

    public static final int room_touch = 2131299309;

    public static final int room_touch_layout = 2131299310;

    public static final int room_user_layout = 2131299311;

    public static final int room_user_m = 2131299312;

    public static final int room_user_num = 2131299313;

    public static final int room_user_num_layout = 2131299314;

    public static final int room_user_photo = 2131299315;

    public static final int room_user_score = 2131299316;

    public static final int room_video_theme_img = 2131299317;

    public static final int room_win_tips = 2131299318;

    /**
     * As a check on the sequence, root is 2131299319. That is 38 above room_pk_right_nickname
     * (2131299281), and root is the 38th declaration after it.
     */
    public static final int root = 2131299319;

    public static final int root_container = 2131299320;

    public static final int root_layout = 2131299321;

    public static final int root_view = 2131299322;

    public static final int rotary = 2131299323;

    public static final int rotate_bar = 2131299324;

    public static final int rotate_menu = 2131299325;

    public static final int rotate_scroll_wheel = 2131299326;

    public static final int round = 2131299327;

    public static final int round_rect = 2131299328;

    public static final int rounded = 2131299329;

    public static final int rounded_corners = 2131299330;

    public static final int row_index_key = 2131299331;

    public static final int rv_audience_list = 2131299332;

    public static final int rv_content = 2131299333;

    public static final int rv_data = 2131299334;

    public static final int rv_discover = 2131299335;

    public static final int rv_gift_onwer_list = 2131299336;

    public static final int rv_goods = 2131299337;

    public static final int rv_greeting = 2131299338;

    public static final int rv_history = 2131299339;

    public static final int rv_host_list = 2131299340;

    public static final int rv_price_tips = 2131299341;

    public static final int rv_rank = 2131299342;

    public static final int rv_ratio = 2131299343;

    public static final int rv_recommend = 2131299344;

    public static final int rv_share = 2131299345;

    public static final int rv_topbar = 2131299346;

    public static final int rv_verify_info = 2131299347;

    public static final int rv_win_info = 2131299348;

    public static final int save_btn = 2131299349;

    public static final int save_non_transition_alpha = 2131299350;

    public static final int save_overlay_view = 2131299351;

    public static final int sawtooth = 2131299352;

    public static final int scale = 2131299353;

    public static final int scale_scroll_wheel = 2131299354;

    /**
     * score1, score2 and score3 happen to be consecutive (2131299355 to 2131299357) only because
     * no other name sorts between them. Nothing in this class keeps that true if a name such as
     * score1_bg is added.
     */
    public static final int score1 = 2131299355;

    public static final int score2 = 2131299356;

    public static final int score3 = 2131299357;

    public static final int screen = 2131299358;

    public static final int scroll = 2131299359;

    /**
     * Names sort by character code, so upper-case letters come before '_' and lower-case letters.
     * That is why scrollIndicatorDown (2131299360) and scrollView (2131299362) precede scroll_view
     * (2131299363) and scrollable (2131299364).
     */
    public static final int scrollIndicatorDown = 2131299360;

    public static final int scrollIndicatorUp = 2131299361;

    /**
     * scrollView and scroll_view differ only in case and underscore, yet they hold different
     * values (2131299362 and 2131299363). Code written for one layout will not match a view
     * declared with the other.
     */
    public static final int scrollView = 2131299362;

    public static final int scroll_view = 2131299363;

    public static final int scrollable = 2131299364;

    public static final int sdv_webp = 2131299365;

    /**
     * searchView (2131299366) sorts ahead of every search_ name for the same character-code
     * reason. It is a separate id from search_bar, search_layout and search_plate.
     */
    public static final int searchView = 2131299366;

    public static final int search_badge = 2131299367;

    public static final int search_bar = 2131299368;

    public static final int search_button = 2131299369;

    public static final int search_close_btn = 2131299370;

    public static final int search_edit_frame = 2131299371;

    public static final int search_empty_layout;

    public static final int search_et;

    public static final int search_go_btn = 2131299374;

    public static final int search_icon = 2131299375;

    public static final int search_layout = 2131299376;

    public static final int search_list = 2131299377;

    public static final int search_mag_icon = 2131299378;

    public static final int search_null = 2131299379;

    public static final int search_plate = 2131299380;

    public static final int search_result_layout = 2131299381;

    public static final int search_result_list = 2131299382;

    public static final int search_room_hot;

    public static final int search_room_id;

    public static final int search_room_img;

    public static final int search_room_layout;

    public static final int search_room_name;

    public static final int search_room_shade;

    public static final int search_src_text = 2131299389;

    public static final int search_user_layout;

    public static final int search_voice_btn = 2131299391;

    public static final int searchbtn = 2131299392;

    public static final int searchima_null = 2131299393;

    public static final int searchtext_null = 2131299394;

    public static final int seat_bg_img = 2131299395;

    public static final int seat_content_layout = 2131299396;

    public static final int seat_content_name_layout = 2131299397;

    public static final int seat_content_num = 2131299398;

    public static final int seat_drawer_end_layout = 2131299399;

    public static final int seat_mic_dis_emoticon = 2131299400;

    public static final int seat_mic_dis_lot = 2131299401;

    public static final int seat_num = 2131299402;

    public static final int second = 2131299403;

    public static final int secret_friend_first_tips = 2131299404;

    public static final int select_bar_layout = 2131299405;

    public static final int select_coin = 2131299406;

    public static final int select_dialog_listview = 2131299407;

    public static final int selected = 2131299408;

    public static final int selectedimg = 2131299409;

    public static final int selection_type = 2131299410;

    public static final int send_gift = 2131299411;

    /**
     * setting_part_push (2131299412) and settings_part_push (2131299430) are two distinct ids that
     * differ by one letter. Each matches only the view declared with that exact spelling.
     */
    public static final int setting_part_push = 2131299412;

    public static final int setting_price = 2131299413;

    public static final int settings_about_us = 2131299414;

    public static final int settings_account_safety = 2131299415;

    public static final int settings_app = 2131299416;

    public static final int settings_avatar_auth_item = 2131299417;

    public static final int settings_blacklist = 2131299418;

    public static final int settings_clear_cache = 2131299419;

    public static final int settings_common = 2131299420;

    public static final int settings_default_area = 2131299421;

    public static final int settings_distance_item = 2131299422;

    public static final int settings_exit = 2131299423;

    public static final int settings_harass = 2131299424;

    public static final int settings_language = 2131299425;

    public static final int settings_level_item = 2131299426;

    public static final int settings_modify_password = 2131299427;

    public static final int settings_modify_password_layout = 2131299428;

    public static final int settings_news_position = 2131299429;

    public static final int settings_part_push = 2131299430;

    public static final int settings_privacy = 2131299431;

    public static final int settings_sex_item = 2131299432;

    public static final int settings_text_price = 2131299433;

    public static final int settings_version_update = 2131299434;

    public static final int settings_video_price = 2131299435;

    public static final int settings_voice_price = 2131299436;

    public static final int sexText = 2131299437;

    public static final int sexmenu = 2131299438;

    public static final int sharesdk_agreement_dialog_accept_tv = 2131299439;

    public static final int sharesdk_agreement_dialog_reject_tv = 2131299440;

    public static final int shop_buy_insufficient_text = 2131299441;

    public static final int shop_buy_insufficient_title = 2131299442;

    public static final int shop_list = 2131299443;

    public static final int shop_top_title_layout = 2131299444;

    public static final int shortcut = 2131299445;

    public static final int showCustom = 2131299446;

    public static final int showHome = 2131299447;

    public static final int showTitle = 2131299448;

    public static final int sin = 2131299449;

    public static final int skipCollapsed = 2131299450;

    public static final int slide = 2131299451;

    public static final int small = 2131299452;

    public static final int smallLabel = 2131299453;

    public static final int smart_refresh_layout;

    public static final int smart_refresh_num = 2131299455;

    public static final int smooth = 2131299456;

    public static final int smooth_input_layout = 2131299457;

    public static final int snackbar_action = 2131299458;

    public static final int snackbar_text = 2131299459;

    public static final int snap = 2131299460;

    public static final int snapMargins = 2131299461;

    public static final int software = 2131299462;

    public static final int spacer = 2131299463;

    public static final int span_tag_mystery = 2131299464;

    public static final int span_tag_nickname = 2131299465;

    public static final int span_tag_uid = 2131299466;

    /**
     * Entries are ordered and numbered together regardless of their prefix. An id such as
     * special_effects_controller_view_tag sits between span_tag_uid and spline, so grouping by
     * prefix tells nothing about the numeric range.
     */
    public static final int special_effects_controller_view_tag = 2131299467;

    public static final int spline = 2131299468;

    public static final int split_action_bar = 2131299469;

    public static final int spread = 2131299470;

    public static final int spread_inside = 2131299471;

    public static final int square = 2131299472;

    public static final int square_corners = 2131299473;

    public static final int src_atop = 2131299474;

    public static final int src_in = 2131299475;

    public static final int src_over = 2131299476;

    public static final int srl_classics_arrow = 2131299477;

    public static final int srl_classics_center = 2131299478;

    public static final int srl_classics_progress = 2131299479;

    public static final int srl_classics_title = 2131299480;

    public static final int srl_classics_update = 2131299481;

    public static final int ssdk_sina_web_title_id = 2131299482;

    public static final int ssdk_sms_id_clCountry = 2131299483;

    public static final int ssdk_sms_id_et_put_identify = 2131299484;

    public static final int ssdk_sms_id_ivSearch = 2131299485;

    public static final int ssdk_sms_id_iv_clear = 2131299486;

    public static final int ssdk_sms_id_llSearch = 2131299487;

    public static final int ssdk_sms_id_llTitle = 2131299488;

    public static final int ssdk_sms_id_ll_back = 2131299489;

    public static final int ssdk_sms_id_tv_title = 2131299490;

    public static final int standard = 2131299491;

    public static final int start = 2131299492;

    public static final int startHorizontal = 2131299493;

    public static final int startToEnd = 2131299494;

    public static final int startVertical = 2131299495;

    public static final int start_layout = 2131299496;

    public static final int start_live_layout = 2131299497;

    public static final int start_match_lottie = 2131299498;

    public static final int startimg = 2131299499;

    public static final int state_aspect_ratio = 2131299500;

    public static final int state_rotate = 2131299501;

    public static final int state_scale = 2131299502;

    public static final int staticLayout = 2131299503;

    public static final int staticPostLayout = 2131299504;

    public static final int status_bar_latest_event_content = 2131299505;

    public static final int status_btn = 2131299506;

    public static final int status_desc_label = 2131299507;

    public static final int status_notify_bar = 2131299508;

    public static final int statusbar = 2131299509;

    public static final int stickers_list = 2131299510;

    public static final int stickers_type_list = 2131299511;

    public static final int stoke_width_seekbar = 2131299512;

    public static final int stop = 2131299513;

    public static final int stretch = 2131299514;

    public static final int strike = 2131299515;

    public static final int strokeRipple = 2131299516;

    public static final int sub_title = 2131299517;

    public static final int sub_txt = 2131299518;

    public static final int submenuarrow = 2131299519;

    public static final int submit_area = 2131299520;

    public static final int sure = 2131299521;

    public static final int surface_view = 2131299522;

    public static final int sv_banner = 2131299523;

    public static final int svga_image = 2131299524;

    public static final int sweet_circle_comment_parent = 2131299525;

    public static final int sweet_circle_select_video = 2131299526;

    public static final int swipe_content = 2131299527;

    public static final int swipe_left = 2131299528;

    public static final int swipe_right = 2131299529;

    public static final int switchbt;

    /**
     * t1 (2131299531) follows the s names directly. Its value depends only on how many names sort
     * before it.
     */
    public static final int t1 = 2131299531;

    public static final int tabLayout = 2131299532;

    public static final int tabMode = 2131299533;

    public static final int tab_fans = 2131299534;

    public static final int tab_follow = 2131299535;

    public static final int tab_friend = 2131299536;

    public static final int tab_last = 2131299537;

    public static final int tab_now = 2131299538;

    public static final int tab_second = 2131299539;

    public static final int tab_textview = 2131299540;

    public static final int tab_visitor = 2131299541;

    /**
     * The tag_ names form a run from 2131299542 to 2131299555 only because they share a prefix and
     * sort together. They are still plain ints like every other field here.
     */
    public static final int tag_accessibility_actions = 2131299542;

    public static final int tag_accessibility_clickable_spans = 2131299543;

    public static final int tag_accessibility_heading = 2131299544;

    public static final int tag_accessibility_pane_title = 2131299545;

    public static final int tag_on_apply_window_listener = 2131299546;

    public static final int tag_on_receive_content_listener = 2131299547;

    public static final int tag_on_receive_content_mime_types = 2131299548;

    public static final int tag_screen_reader_focusable = 2131299549;

    public static final int tag_state_description = 2131299550;

    public static final int tag_transition_group = 2131299551;

    public static final int tag_unhandled_key_event_manager = 2131299552;

    public static final int tag_unhandled_key_listeners = 2131299553;

    public static final int tag_view = 2131299554;

    public static final int tag_window_insets_animation_callback = 2131299555;

    public static final int task_countdown = 2131299556;

    public static final int task_img = 2131299557;

    public static final int test_checkbox_android_button_tint = 2131299558;

    public static final int test_checkbox_app_button_tint = 2131299559;

    public static final int test_lot = 2131299560;

    public static final int test_radiobutton_android_button_tint = 2131299561;

    public static final int test_radiobutton_app_button_tint = 2131299562;

    /**
     * text, text2, textEnd and the other text-prefixed names are all separate constants. Reusing
     * one where another was meant resolves to a different view or to none.
     */
    public static final int text = 2131299563;

    public static final int text2 = 2131299564;

    public static final int textEnd = 2131299565;

    public static final int textMessageLayout = 2131299566;

    public static final int textPlus = 2131299567;

    public static final int textSpacerNoButtons = 2131299568;

    public static final int textSpacerNoTitle = 2131299569;

    public static final int textStart = 2131299570;

    public static final int textTop = 2131299571;

    public static final int textView = 2131299572;

    /**
     * Sorting is by string, not by number. textView10 (2131299573) and textView11 (2131299574)
     * come before textView2 (2131299575), and textView9 (2131299582) is last of the numbered
     * group. The digit in a name says nothing about its offset from textView (2131299572).
     */
    public static final int textView10 = 2131299573;

    public static final int textView11 = 2131299574;

    public static final int textView2 = 2131299575;

    public static final int textView3 = 2131299576;

    public static final int textView4 = 2131299577;

    public static final int textView5 = 2131299578;

    public static final int textView6 = 2131299579;

    public static final int textView7 = 2131299580;

    public static final int textView8 = 2131299581;

    public static final int textView9 = 2131299582;

    public static final int textViewAlreadyRead = 2131299583;

    public static final int textViewDisplayName = 2131299584;

    public static final int text_color = 2131299585;

    public static final int text_input = 2131299586;

    public static final int text_input_end_icon = 2131299587;

    public static final int text_input_error_icon = 2131299588;

    public static final int text_input_start_icon = 2131299589;

    public static final int text_result = 2131299590;

    public static final int text_view_rotate = 2131299591;

    public static final int text_view_scale = 2131299592;

    public static final int textinput_counter = 2131299593;

    public static final int textinput_error = 2131299594;

    public static final int textinput_helper_text = 2131299595;

    public static final int textinput_placeholder = 2131299596;

    public static final int textinput_prefix_text = 2131299597;

    public static final int textinput_suffix_text = 2131299598;

    public static final int textrighttitle = 2131299599;

    public static final int texture_bg = 2131299600;

    public static final int texture_container = 2131299601;

    public static final int texture_view = 2131299602;

    public static final int three = 2131299603;

    public static final int three_img = 2131299604;

    public static final int thumbnail = 2131299605;

    public static final int time = 2131299606;

    public static final int time_subtext = 2131299607;

    public static final int time_title = 2131299608;

    public static final int timepicker = 2131299609;

    public static final int timer_tip = 2131299610;

    public static final int timer_tip_container = 2131299611;

    public static final int tipTextView = 2131299612;

    public static final int tips_layout = 2131299613;

    public static final int title = 2131299614;

    public static final int titleDividerNoCustom = 2131299615;

    public static final int title_container = 2131299616;

    public static final int title_icon = 2131299617;

    public static final int title_layout = 2131299618;

    public static final int title_menu = 2131299619;

    public static final int title_template = 2131299620;

    public static final int title_text = 2131299621;

    public static final int titlebar_cancle_btn = 2131299622;

    public static final int titlebar_title_tv = 2131299623;

    public static final int titlebar_yes_btn = 2131299624;

    public static final int to_avchat = 2131299625;

    public static final int to_beauty_setting = 2131299626;

    public static final int to_sweet_page = 2131299627;

    public static final int toast_content = 2131299628;

    public static final int toast_content_main = 2131299629;

    public static final int toggle = 2131299630;

    public static final int tolive_audio_bg = 2131299631;

    public static final int tolive_audio_title = 2131299632;

    public static final int tolive_back = 2131299633;

    public static final int tolive_beauty_btn = 2131299634;

    public static final int tolive_btn = 2131299635;

    public static final int tolive_camera = 2131299636;

    public static final int tolive_cover = 2131299637;

    public static final int tolive_info_layout = 2131299638;

    public static final int tolive_replace_cover = 2131299639;

    public static final int tolive_share_layout = 2131299640;

    public static final int tolive_share_pyq = 2131299641;

    public static final int tolive_share_qq = 2131299642;

    public static final int tolive_share_qzone = 2131299643;

    public static final int tolive_share_wechat = 2131299644;

    public static final int tolive_top_icon_layout = 2131299645;

    public static final int tolive_type_audio = 2131299646;

    public static final int tolive_type_layout = 2131299647;

    public static final int tolive_type_video = 2131299648;

    public static final int tool_bar_left_icon = 2131299649;

    public static final int tool_bar_right_icon = 2131299650;

    public static final int toolbar = 2131299651;

    public static final int toolbar_title = 2131299652;

    /**
     * top (2131299653) and topPanel (2131299654) precede topToBottom (2131299655) and all top_
     * names because of character-code order. top_to_bottom (2131299681) is a separate id from
     * topToBottom.
     */
    public static final int top = 2131299653;

    public static final int topPanel = 2131299654;

    public static final int topToBottom = 2131299655;

    public static final int top_back;

    public static final int top_back_img = 2131299657;

    public static final int top_bar_back = 2131299658;

    public static final int top_camera_img = 2131299659;

    public static final int top_divider = 2131299660;

    public static final int top_goods_layout = 2131299661;

    public static final int top_head = 2131299662;

    public static final int top_img = 2131299663;

    public static final int top_indicator = 2131299664;

    public static final int top_indicator_layout = 2131299665;

    public static final int top_layout = 2131299666;

    public static final int top_left_img = 2131299667;

    public static final int top_left_text = 2131299668;

    public static final int top_more = 2131299669;

    public static final int top_right = 2131299670;

    public static final int top_right2 = 2131299671;

    public static final int top_right_history = 2131299672;

    public static final int top_right_img = 2131299673;

    public static final int top_right_img2 = 2131299674;

    public static final int top_right_menu = 2131299675;

    public static final int top_right_text = 2131299676;

    public static final int top_right_text_btn = 2131299677;

    public static final int top_space = 2131299678;

    public static final int top_title;

    public static final int top_title_layout = 2131299680;

    public static final int top_to_bottom = 2131299681;

    public static final int topaddchat_back = 2131299682;

    public static final int total_view = 2131299683;

    public static final int touch_outside = 2131299684;

    public static final int touch_view = 2131299685;

    public static final int transitionToEnd = 2131299686;

    public static final int transitionToStart = 2131299687;

    public static final int transition_current_scene = 2131299688;

    public static final int transition_layout_save = 2131299689;

    public static final int transition_position = 2131299690;

    public static final int transition_scene_layoutid_cache = 2131299691;

    public static final int transition_transform = 2131299692;

    public static final int triangle = 2131299693;

    /**
     * tv1 and tvTitle (2131299694, 2131299695) come before tv_1 and every tv_ name for the same
     * case-before-underscore reason. tv1 and tv_1 are different ids.
     */
    public static final int tv1 = 2131299694;

    public static final int tvTitle = 2131299695;

    public static final int tv_1 = 2131299696;

    public static final int tv_2 = 2131299697;

    /**
     * tv_PlayPause, tv_Quit and tv_Stop sort ahead of tv_action because upper-case letters precede
     * lower-case ones. Their values (2131299698 to 2131299700) reflect that order.
     */
    public static final int tv_PlayPause = 2131299698;

    public static final int tv_Quit = 2131299699;

    public static final int tv_Stop = 2131299700;

    public static final int tv_action = 2131299701;

    public static final int tv_add = 2131299702;

    public static final int tv_age = 2131299703;

    public static final int tv_app_name = 2131299704;

    public static final int tv_appface_num = 2131299705;

    public static final int tv_area = 2131299706;

    public static final int tv_ask_service = 2131299707;

    public static final int tv_audien_area = 2131299708;

    public static final int tv_audience_num = 2131299709;

    public static final int tv_audience_tag = 2131299710;

    public static final int tv_audio_online = 2131299711;

    public static final int tv_avatar_score = 2131299712;

    public static final int tv_avatar_term = 2131299713;

    public static final int tv_avchat_recharge_content = 2131299714;

    public static final int tv_beting = 2131299715;

    public static final int tv_bubble = 2131299716;

    public static final int tv_calculate = 2131299717;

    public static final int tv_chat_notify = 2131299718;

    public static final int tv_chat_num = 2131299719;

    public static final int tv_chat_price = 2131299720;

    public static final int tv_class_name = 2131299721;

    public static final int tv_coin3 = 2131299722;

    public static final int tv_coins = 2131299723;

    public static final int tv_coins2 = 2131299724;

    /**
     * tv_conent (2131299725) and tv_content (2131299726) are adjacent but distinct. Each name must
     * be used exactly as spelled to match its own view.
     */
    public static final int tv_conent = 2131299725;

    public static final int tv_content = 2131299726;

    public static final int tv_countdown_time = 2131299727;

    public static final int tv_current_level = 2131299728;

    public static final int tv_date_time = 2131299729;

    public static final int tv_discont_charge = 2131299730;

    public static final int tv_duration = 2131299731;

    public static final int tv_empty = 2131299732;

    public static final int tv_event_btn = 2131299733;

    public static final int tv_first_tip_content = 2131299734;

    public static final int tv_first_tip_title = 2131299735;

    public static final int tv_flower_tips = 2131299736;

    public static final int tv_folder_name = 2131299737;

    public static final int tv_follow = 2131299738;

    public static final int tv_follower = 2131299739;

    public static final int tv_free_card = 2131299740;

    public static final int tv_friend_name = 2131299741;

    public static final int tv_game_bout = 2131299742;

    public static final int tv_game_num = 2131299743;

    public static final int tv_game_price = 2131299744;

    public static final int tv_game_rule = 2131299745;

    public static final int tv_game_win_info = 2131299746;

    public static final int tv_get = 2131299747;

    public static final int tv_get_gift = 2131299748;

    public static final int tv_giftcontent = 2131299749;

    public static final int tv_go_sweet = 2131299750;

    public static final int tv_go_tips = 2131299751;

    public static final int tv_greeting_status = 2131299752;

    public static final int tv_guide_countdown = 2131299753;

    public static final int tv_guide_info = 2131299754;

    public static final int tv_h5 = 2131299755;

    public static final int tv_history = 2131299756;

    public static final int tv_host_own_name = 2131299757;

    public static final int tv_host_up_time = 2131299758;

    public static final int tv_img_num = 2131299759;

    public static final int tv_inform = 2131299760;

    public static final int tv_invite = 2131299761;

    public static final int tv_invite_point = 2131299762;

    public static final int tv_isGif = 2131299763;

    /**
     * This is the highest value in the class, 2131299764. A name sorting after tv_jump would
     * extend the sequence from here, not fill a gap.
     */
    public static final int tv_jump = 2131299764;
}
