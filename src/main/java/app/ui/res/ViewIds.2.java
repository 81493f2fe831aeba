package app.ui.res;

// Resource identifier constants for views.
public final class ViewIds {
    /**
     * Every field here is a compile-time constant, so javac copies the number into each class that
     * reads it. After changing a value, recompile those readers, or they keep the old number.
     * Because these are constants, they can serve as switch case labels. Two fields holding the
     * same number would make such a switch fail to compile. Every value shown is distinct, and
     * each initialized value is larger than the one above it. For example, btn_text is 2131296672
     * and btn_view is 2131296673, one higher. New entries should keep that order and must not
     * reuse a number.
     */
    public static final int btn_text = 2131296672;

    public static final int btn_view = 2131296673;

    public static final int bubble_layout = 2131296674;

    public static final int bubble_text = 2131296675;

    /**
     * button, buttonConfirm, buttonPanel, buttonSend and buttonSendMessage share a prefix but not
     * a value. They run from 2131296676 to 2131296680, one number each, so a reference with a
     * shortened name compiles against a different id.
     */
    public static final int button = 2131296676;

    public static final int buttonConfirm = 2131296677;

    public static final int buttonPanel = 2131296678;

    public static final int buttonSend = 2131296679;

    public static final int buttonSendMessage = 2131296680;

    public static final int buy_goods = 2131296681;

    public static final int buy_goods_type = 2131296682;

    public static final int bvp_layout_indicator = 2131296683;

    public static final int cache_measures = 2131296684;

    public static final int call_coin = 2131296685;

    public static final int call_status = 2131296686;

    public static final int camera = 2131296687;

    public static final int cancel = 2131296688;

    public static final int cancel_action = 2131296689;

    public static final int cancel_button = 2131296690;

    public static final int card_1 = 2131296691;

    public static final int card_bottom_layout = 2131296692;

    public static final int card_btn_layout = 2131296693;

    public static final int card_free_volume = 2131296694;

    public static final int card_like = 2131296695;

    public static final int card_list = 2131296696;

    public static final int card_list_count = 2131296697;

    public static final int card_list_empty = 2131296698;

    public static final int card_list_empty_btn = 2131296699;

    public static final int card_no_like = 2131296700;

    public static final int card_ripple_layout = 2131296701;

    public static final int card_ripple_view = 2131296702;

    public static final int card_tips = 2131296703;

    public static final int card_top_layout = 2131296704;

    public static final int card_volume = 2131296705;

    public static final int cardtime = 2131296706;

    public static final int center = 2131296707;

    public static final int centerCrop = 2131296708;

    public static final int centerInside = 2131296709;

    public static final int center_horizontal = 2131296710;

    public static final int center_vertical = 2131296711;

    /**
     * chain and chains differ by one letter and hold neighbouring values, 2131296712 and
     * 2131296713. Picking the wrong one still compiles.
     */
    public static final int chain = 2131296712;

    public static final int chains = 2131296713;

    public static final int chat_btn = 2131296714;

    public static final int chat_evaluation_tips = 2131296715;

    public static final int chat_guide_banner = 2131296716;

    public static final int chat_message_cancel = 2131296717;

    public static final int chat_message_checkbox = 2131296718;

    public static final int chat_message_remove = 2131296719;

    public static final int chat_price_switch = 2131296720;

    public static final int chat_settings_black = 2131296721;

    public static final int chat_settings_black_dynamic = 2131296722;

    public static final int chat_settings_clear_record = 2131296723;

    public static final int chat_settings_close_friend_msg = 2131296724;

    public static final int chat_settings_disturb = 2131296725;

    public static final int chat_settings_dynamic_push = 2131296726;

    public static final int chat_settings_follow = 2131296727;

    public static final int chat_settings_notification = 2131296728;

    public static final int chat_settings_realtime_trans = 2131296729;

    public static final int chat_settings_remarkname = 2131296730;

    public static final int chat_settings_report = 2131296731;

    public static final int chat_settings_stranger_msg = 2131296732;

    public static final int chat_settings_up = 2131296733;

    public static final int chat_settings_userinfo_age = 2131296734;

    public static final int chat_settings_userinfo_layout = 2131296735;

    public static final int chat_settings_userinfo_level = 2131296736;

    public static final int chat_settings_userinfo_nickname = 2131296737;

    /**
     * chat_settings_userinfo_nickname2 is a field of its own. It holds 2131296738, one above
     * chat_settings_userinfo_nickname, and the _layout variant below takes 2131296739.
     */
    public static final int chat_settings_userinfo_nickname2 = 2131296738;

    public static final int chat_settings_userinfo_nickname2_layout = 2131296739;

    public static final int chat_settings_userinfo_photo = 2131296740;

    public static final int chat_settings_userinfo_position = 2131296741;

    public static final int chat_settings_userinfo_time = 2131296742;

    public static final int check = 2131296743;

    /**
     * checkBox and the checkbox field further down differ only in letter case. Java keeps them as
     * separate fields with separate values, 2131296744 and 2131296748, so the wrong spelling
     * compiles but points at another id.
     */
    public static final int checkBox = 2131296744;

    public static final int check_auto_newline = 2131296745;

    public static final int check_more = 2131296746;

    public static final int check_video = 2131296747;

    public static final int checkbox = 2131296748;

    public static final int checked = 2131296749;

    public static final int child_container = 2131296750;

    public static final int chip = 2131296751;

    public static final int chip1 = 2131296752;

    public static final int chip2 = 2131296753;

    public static final int chip3 = 2131296754;

    public static final int chip_group = 2131296755;

    public static final int choice_img = 2131296756;

    public static final int chronometer = 2131296757;

    public static final int circle = 2131296758;

    public static final int circleImageView = 2131296759;

    public static final int circle_center = 2131296760;

    public static final int circle_progress = 2131296761;

    public static final int cl_banner_view = 2131296762;

    public static final int cl_chat_video_pop = 2131296763;

    public static final int cl_content = 2131296764;

    public static final int cl_dynamic_view = 2131296765;

    public static final int cl_flower_parent = 2131296766;

    public static final int cl_follow = 2131296767;

    public static final int cl_go_audio = 2131296768;

    public static final int cl_go_chat = 2131296769;

    public static final int cl_go_game = 2131296770;

    public static final int cl_go_video = 2131296771;

    public static final int cl_mission_layout = 2131296772;

    public static final int cl_mission_parent = 2131296773;

    public static final int cl_refresh_btn = 2131296774;

    public static final int cl_send_flower = 2131296775;

    public static final int cl_share_card = 2131296776;

    public static final int cl_spice_layout = 2131296777;

    public static final int cl_top_layout = 2131296778;

    public static final int clear_text = 2131296779;

    public static final int clip_horizontal = 2131296780;

    public static final int clip_title = 2131296781;

    public static final int clip_vertical = 2131296782;

    public static final int clockwise = 2131296783;

    /**
     * close holds 2131296784. It is distinct from close_btn (2131296785) and from dialog_close, so
     * the prefix alone does not identify the field.
     */
    public static final int close = 2131296784;

    public static final int close_btn = 2131296785;

    /**
     * This name is used exactly as spelled, and every reference must repeat that spelling to
     * resolve.
     */
    public static final int close_friend_list_item_ageeee = 2131296786;

    public static final int close_friend_list_item_cardtime = 2131296787;

    public static final int close_friend_list_item_grade = 2131296788;

    public static final int close_friend_list_item_icon = 2131296789;

    public static final int close_friend_list_item_nickname = 2131296790;

    public static final int close_friend_list_item_qingmidu = 2131296791;

    public static final int close_friend_menu = 2131296792;

    public static final int close_friend_webp = 2131296793;

    public static final int codHex = 2131296794;

    public static final int coin_img = 2131296795;

    public static final int coin_view = 2131296796;

    public static final int collapseActionView = 2131296797;

    public static final int color = 2131296798;

    public static final int colorView = 2131296799;

    public static final int color_panel_more = 2131296800;

    public static final int color_panel_view = 2131296801;

    public static final int com_facebook_body_frame = 2131296802;

    public static final int com_facebook_button_xout = 2131296803;

    public static final int com_facebook_device_auth_instructions = 2131296804;

    public static final int com_facebook_fragment_container = 2131296805;

    public static final int com_facebook_login_fragment_progress_bar = 2131296806;

    public static final int com_facebook_smart_instructions_0 = 2131296807;

    public static final int com_facebook_smart_instructions_or = 2131296808;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296809;

    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296810;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296811;

    public static final int common_toolbar_container = 2131296812;

    public static final int confirm_button = 2131296813;

    public static final int confirmation_code = 2131296814;

    /**
     * constraintLayout, constraintLayout2 and constraintLayout3 are three separate ids, 2131296815
     * to 2131296817. The trailing digit is part of the name only and carries no index the code
     * computes with.
     */
    public static final int constraintLayout = 2131296815;

    public static final int constraintLayout2 = 2131296816;

    public static final int constraintLayout3 = 2131296817;

    public static final int container = 2131296818;

    public static final int container_bottom_remove_message_and_cancel = 2131296819;

    public static final int container_head = 2131296820;

    public static final int container_level = 2131296821;

    public static final int container_pager = 2131296822;

    public static final int content = 2131296823;

    public static final int contentPanel = 2131296824;

    public static final int contentText = 2131296825;

    public static final int content_container = 2131296826;

    public static final int content_layout = 2131296827;

    public static final int content_view = 2131296828;

    public static final int contiguous = 2131296829;

    public static final int continuous = 2131296830;

    public static final int continuous_texts_ends = 2131296831;

    public static final int coordinator = 2131296832;

    public static final int cos = 2131296833;

    public static final int counterclockwise = 2131296834;

    public static final int custom = 2131296835;

    public static final int customPanel = 2131296836;

    public static final int custom_btn = 2131296837;

    public static final int custom_dialog_text_view = 2131296838;

    public static final int customer_unread = 2131296839;

    public static final int cut = 2131296840;

    public static final int daily_award = 2131296841;

    public static final int dark = 2131296842;

    public static final int dash = 2131296843;

    public static final int date_picker_actions = 2131296844;

    public static final int day = 2131296845;

    public static final int decelerate = 2131296846;

    public static final int decelerateAndComplete = 2131296847;

    public static final int decor_content_parent = 2131296848;

    public static final int default_activity_button = 2131296849;

    public static final int default_area_layout = 2131296850;

    public static final int deltaRelative = 2131296851;

    public static final int dependency_ordering = 2131296852;

    public static final int design_bottom_sheet = 2131296853;

    public static final int design_menu_item_action_area = 2131296854;

    public static final int design_menu_item_action_area_stub = 2131296855;

    public static final int design_menu_item_text = 2131296856;

    public static final int design_navigation_view = 2131296857;

    public static final int dialog_attention_tips_btn_attention = 2131296858;

    public static final int dialog_attention_tips_iv_headers = 2131296859;

    public static final int dialog_attention_tips_tv_content = 2131296860;

    public static final int dialog_attention_tips_tv_name = 2131296861;

    public static final int dialog_avchat_video_report_close_btn = 2131296862;

    public static final int dialog_avchat_video_report_ok_btn = 2131296863;

    public static final int dialog_avchat_video_report_recyclerview = 2131296864;

    public static final int dialog_beck_bt;

    public static final int dialog_beck_rv;

    public static final int dialog_bind_phone_btn = 2131296867;

    public static final int dialog_bind_phone_close = 2131296868;

    public static final int dialog_bind_phone_content = 2131296869;

    public static final int dialog_bind_phone_content_copy = 2131296870;

    public static final int dialog_bottom = 2131296871;

    public static final int dialog_bottom_layout = 2131296872;

    public static final int dialog_bottom_line = 2131296873;

    public static final int dialog_bottom_menu_cancel;

    public static final int dialog_bt_cancel;

    public static final int dialog_bt_sure;

    public static final int dialog_btn = 2131296877;

    public static final int dialog_btn_cancel = 2131296878;

    public static final int dialog_btn_ok = 2131296879;

    public static final int dialog_button = 2131296880;

    public static final int dialog_button_line = 2131296881;

    public static final int dialog_change_domain_custom = 2131296882;

    public static final int dialog_change_domain_item_name = 2131296883;

    public static final int dialog_change_domain_item_select = 2131296884;

    public static final int dialog_change_domain_listview = 2131296885;

    public static final int dialog_change_domain_log_close = 2131296886;

    public static final int dialog_change_domain_log_open = 2131296887;

    public static final int dialog_change_domain_log_radiogroup = 2131296888;

    public static final int dialog_change_domain_ok = 2131296889;

    public static final int dialog_change_domain_pwd = 2131296890;

    public static final int dialog_chat_clear_record = 2131296891;

    public static final int dialog_chat_clear_record_cancel = 2131296892;

    public static final int dialog_chat_clear_record_lineone = 2131296893;

    public static final int dialog_checkbox = 2131296894;

    public static final int dialog_circle_progressbar = 2131296895;

    public static final int dialog_circle_progressbar_text = 2131296896;

    public static final int dialog_clear_list_btn = 2131296897;

    public static final int dialog_clear_unread_btn = 2131296898;

    public static final int dialog_close;

    public static final int dialog_close_btn = 2131296900;

    public static final int dialog_close_friend_sort_level = 2131296901;

    public static final int dialog_close_friend_sort_time = 2131296902;

    public static final int dialog_content = 2131296903;

    public static final int dialog_content1;

    public static final int dialog_content2;

    public static final int dialog_content_main = 2131296906;

    public static final int dialog_cover_checkbox = 2131296907;

    public static final int dialog_divider = 2131296908;

    public static final int dialog_dynamic_item_options_delete = 2131296909;

    public static final int dialog_dynamic_item_options_noun = 2131296910;

    public static final int dialog_dynamic_item_options_report = 2131296911;

    public static final int dialog_emot_rv;

    public static final int dialog_filter_age = 2131296913;

    public static final int dialog_filter_area_list = 2131296914;

    public static final int dialog_filter_area_title = 2131296915;

    public static final int dialog_filter_item_text = 2131296916;

    public static final int dialog_filter_sex_list = 2131296917;

    public static final int dialog_filter_sex_title = 2131296918;

    public static final int dialog_frameLayout = 2131296919;

    public static final int dialog_general_relayout;

    public static final int dialog_gift_action_checkinfo = 2131296921;

    public static final int dialog_gift_action_kickout = 2131296922;

    public static final int dialog_gift_action_manager = 2131296923;

    public static final int dialog_gift_action_mike_out = 2131296924;

    public static final int dialog_gift_action_mikeoff = 2131296925;

    public static final int dialog_gift_backpack_empty = 2131296926;

    public static final int dialog_gift_backpack_empty_btn = 2131296927;

    public static final int dialog_gift_backpack_pager = 2131296928;

    public static final int dialog_gift_coin_btn = 2131296929;

    public static final int dialog_gift_coin_num = 2131296930;

    public static final int dialog_gift_container = 2131296931;

    public static final int dialog_gift_first_pay = 2131296932;

    public static final int dialog_gift_item_desc = 2131296933;

    public static final int dialog_gift_item_icon = 2131296934;

    public static final int dialog_gift_item_icon_unlock = 2131296935;

    public static final int dialog_gift_item_name = 2131296936;

    public static final int dialog_gift_item_tag = 2131296937;

    public static final int dialog_gift_manager_type_gift = 2131296938;

    public static final int dialog_gift_manager_type_more = 2131296939;

    public static final int dialog_gift_menu_layout = 2131296940;

    public static final int dialog_gift_menu_layout_new = 2131296941;

    public static final int dialog_gift_menu_layout_new1 = 2131296942;

    public static final int dialog_gift_num = 2131296943;

    public static final int dialog_gift_num_layout = 2131296944;

    public static final int dialog_gift_num_title = 2131296945;

    public static final int dialog_gift_outer = 2131296946;

    public static final int dialog_gift_point = 2131296947;

    public static final int dialog_gift_score_btn = 2131296948;

    public static final int dialog_gift_score_num = 2131296949;

    public static final int dialog_gift_send = 2131296950;

    public static final int dialog_gift_tab = 2131296951;

    public static final int dialog_gift_tips_btn = 2131296952;

    public static final int dialog_gift_tips_checkbox = 2131296953;

    public static final int dialog_gift_tips_name = 2131296954;

    public static final int dialog_gift_tips_num = 2131296955;

    public static final int dialog_gift_viewpager = 2131296956;

    /**
     * The three tips fields hold consecutive values, 2131296957, 2131296958 and 2131296959, in the
     * same order as their numeric suffixes.
     */
    public static final int dialog_girl_video_match_tips1 = 2131296957;

    public static final int dialog_girl_video_match_tips2 = 2131296958;

    public static final int dialog_girl_video_match_tips3 = 2131296959;

    public static final int dialog_girl_vm_appface_btn = 2131296960;

    public static final int dialog_girl_vm_faceverify_btn = 2131296961;

    public static final int dialog_intimacy_audio_btn = 2131296962;

    public static final int dialog_intimacy_audio_btn_content = 2131296963;

    public static final int dialog_intimacy_bottom_look = 2131296964;

    public static final int dialog_intimacy_bottom_what_is = 2131296965;

    public static final int dialog_intimacy_close = 2131296966;

    public static final int dialog_intimacy_icon = 2131296967;

    public static final int dialog_intimacy_tips = 2131296968;

    public static final int dialog_intimacy_title = 2131296969;

    public static final int dialog_intimacy_video_btn = 2131296970;

    public static final int dialog_intimacy_video_btn_content = 2131296971;

    public static final int dialog_invitation_share_bg = 2131296972;

    public static final int dialog_judge_close_btn = 2131296973;

    public static final int dialog_judge_kaixin_img = 2131296974;

    public static final int dialog_judge_kaixin_layout = 2131296975;

    public static final int dialog_judge_nanshou_img = 2131296976;

    public static final int dialog_judge_nanshou_layout = 2131296977;

    public static final int dialog_judge_ok_btn = 2131296978;

    public static final int dialog_judge_recyclerview = 2131296979;

    public static final int dialog_judge_yiban_img = 2131296980;

    public static final int dialog_judge_yiban_layout = 2131296981;

    public static final int dialog_layout;

    public static final int dialog_lianmai_accept = 2131296983;

    public static final int dialog_lianmai_age = 2131296984;

    public static final int dialog_lianmai_apply_btn = 2131296985;

    public static final int dialog_lianmai_apply_btn_audio = 2131296986;

    public static final int dialog_lianmai_apply_btn_video = 2131296987;

    public static final int dialog_lianmai_apply_close = 2131296988;

    public static final int dialog_lianmai_apply_img = 2131296989;

    public static final int dialog_lianmai_content = 2131296990;

    public static final int dialog_lianmai_negative_button = 2131296991;

    public static final int dialog_lianmai_nickname = 2131296992;

    public static final int dialog_lianmai_photo = 2131296993;

    public static final int dialog_lianmai_positive_button = 2131296994;

    public static final int dialog_lianmai_refuse = 2131296995;

    public static final int dialog_lianmai_top = 2131296996;

    public static final int dialog_line1 = 2131296997;

    public static final int dialog_line2 = 2131296998;

    public static final int dialog_live_end_back = 2131296999;

    public static final int dialog_live_end_follow = 2131297000;

    public static final int dialog_live_end_nickname = 2131297001;

    public static final int dialog_live_end_photo = 2131297002;

    public static final int dialog_live_end_to_p2p = 2131297003;

    public static final int dialog_live_follow_img = 2131297004;

    public static final int dialog_loading_view = 2131297005;

    public static final int dialog_message = 2131297006;

    public static final int dialog_mission_night_tips_close = 2131297007;

    public static final int dialog_mission_night_tips_img = 2131297008;

    public static final int dialog_negative_button = 2131297009;

    public static final int dialog_pay_close = 2131297010;

    /**
     * Each cell group takes three consecutive numbers in the order cell, energy, icon. Cell1 uses
     * 2131297011 to 2131297013, and cell2 starts at 2131297014. All four groups therefore span 12
     * numbers, ending with cell4_icon at 2131297022.
     */
    public static final int dialog_pay_gift_pkg_item_cell1 = 2131297011;

    public static final int dialog_pay_gift_pkg_item_cell1_energy = 2131297012;

    public static final int dialog_pay_gift_pkg_item_cell1_icon = 2131297013;

    public static final int dialog_pay_gift_pkg_item_cell2 = 2131297014;

    public static final int dialog_pay_gift_pkg_item_cell2_energy = 2131297015;

    public static final int dialog_pay_gift_pkg_item_cell2_icon = 2131297016;

    public static final int dialog_pay_gift_pkg_item_cell3 = 2131297017;

    public static final int dialog_pay_gift_pkg_item_cell3_energy = 2131297018;

    public static final int dialog_pay_gift_pkg_item_cell3_icon = 2131297019;

    public static final int dialog_pay_gift_pkg_item_cell4 = 2131297020;

    public static final int dialog_pay_gift_pkg_item_cell4_energy = 2131297021;

    public static final int dialog_pay_gift_pkg_item_cell4_icon = 2131297022;

    public static final int dialog_pay_gift_pkg_item_price = 2131297023;

    public static final int dialog_pay_gift_pkg_item_tips = 2131297024;

    public static final int dialog_pay_gift_pkg_item_title = 2131297025;

    public static final int dialog_pay_pkg_banner = 2131297026;

    public static final int dialog_pay_pkg_detail_close = 2131297027;

    public static final int dialog_pay_pkg_detail_item_icon = 2131297028;

    public static final int dialog_pay_pkg_detail_item_name = 2131297029;

    public static final int dialog_pay_pkg_detail_list = 2131297030;

    public static final int dialog_pay_pkg_detail_ok = 2131297031;

    public static final int dialog_pay_pkg_detail_title = 2131297032;

    public static final int dialog_pay_recyclerview = 2131297033;

    public static final int dialog_pay_to_task = 2131297034;

    public static final int dialog_perfect_user_info_btn_close = 2131297035;

    public static final int dialog_perfect_user_info_btn_ok = 2131297036;

    public static final int dialog_perfect_user_info_iv_icon = 2131297037;

    public static final int dialog_perfect_user_info_tv_tips1 = 2131297038;

    public static final int dialog_perfect_user_info_tv_tips2 = 2131297039;

    public static final int dialog_perfect_user_info_tv_title = 2131297040;

    public static final int dialog_position_close_btn = 2131297041;

    public static final int dialog_position_ok_btn = 2131297042;

    public static final int dialog_positive_button = 2131297043;

    public static final int dialog_realtime_trans_checkbox = 2131297044;

    public static final int dialog_realtime_trans_close = 2131297045;

    public static final int dialog_realtime_trans_ok = 2131297046;

    public static final int dialog_reg_reword_item_content = 2131297047;

    public static final int dialog_reg_reword_item_img = 2131297048;

    public static final int dialog_reg_reword_list = 2131297049;

    public static final int dialog_room_box_award_get_btn = 2131297050;

    public static final int dialog_room_lock_bt_cancel;

    public static final int dialog_room_lock_bt_sure;

    public static final int dialog_room_lock_et;

    public static final int dialog_room_lock_tip;

    public static final int dialog_room_lock_title = 2131297055;

    public static final int dialog_room_notice_close;

    public static final int dialog_room_notice_content;

    public static final int dialog_room_notice_title;

    public static final int dialog_room_pk_invite_accept_btn = 2131297059;

    public static final int dialog_room_pk_invite_btn_layout = 2131297060;

    public static final int dialog_room_pk_invite_refuse_btn = 2131297061;

    public static final int dialog_room_pk_left_appface = 2131297062;

    public static final int dialog_room_pk_matching_cancel_btn = 2131297063;

    public static final int dialog_room_pk_right_appface = 2131297064;

    public static final int dialog_room_pk_right_appface_random = 2131297065;

    public static final int dialog_room_pk_start_btn = 2131297066;

    public static final int dialog_room_pk_start_left_appface = 2131297067;

    public static final int dialog_room_pk_start_left_nickname = 2131297068;

    public static final int dialog_room_pk_start_right_appface = 2131297069;

    public static final int dialog_room_pk_start_right_nickname = 2131297070;

    public static final int dialog_room_pk_start_timer = 2131297071;

    /**
     * Each tab takes three consecutive values in the order base, line, text. Tab1 uses 2131297072
     * to 2131297074, and tab2 continues at 2131297075.
     */
    public static final int dialog_room_pk_tab1 = 2131297072;

    public static final int dialog_room_pk_tab1_line = 2131297073;

    public static final int dialog_room_pk_tab1_text = 2131297074;

    public static final int dialog_room_pk_tab2 = 2131297075;

    public static final int dialog_room_pk_tab2_line = 2131297076;

    public static final int dialog_room_pk_tab2_text = 2131297077;

    public static final int dialog_room_pk_title = 2131297078;

    /**
     * This is the highest value in the class, 2131297079. From btn_text at 2131296672 that spans
     * 408 numbers, one for each of the 408 fields. To keep the increasing order, anything added
     * below needs a value above 2131297079. There is room for that, since 2147483647 is the
     * largest int.
     */
    public static final int dialog_room_pk_webview1 = 2131297079;
}
