package app.ui.res;

// View resource identifiers.
public final class ViewIds {

    /**
     * Every value shares the upper bits 0x7f09 and only the low 16 bits differ, counting up by one
     * per name. The first is 0x7f090000, which is 2131296256 in decimal. Since the top bit is
     * clear, every value here is a positive int. No two constants share a value, so a lookup by
     * value finds at most one name.
     */
    public static final int ALT = 0x7f090000;
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * Names are case-sensitive. Backward (0x7f090003) and backward (0x7f09014e) are separate ids,
     * and a view tagged with one is not found by the other.
     */
    public static final int Backward = 0x7f090003;
    /**
     * BaseQuickAdapter_ sorts after Backward because the character c comes before s. Ids follow
     * that character order, not any grouping by purpose.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090004;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090005;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090006;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;
    public static final int CTRL = 0x7f090008;
    public static final int Down = 0x7f090009;
    public static final int FILL = 0x7f09000a;
    public static final int FUNCTION = 0x7f09000b;
    public static final int FixedBehind = 0x7f09000c;
    public static final int FixedFront = 0x7f09000d;
    public static final int Forward = 0x7f09000e;
    public static final int Left = 0x7f09000f;
    public static final int META = 0x7f090010;
    public static final int MatchLayout = 0x7f090011;
    public static final int NO_DEBUG = 0x7f090012;
    public static final int None = 0x7f090013;
    public static final int Right = 0x7f090014;
    public static final int SHIFT = 0x7f090015;
    public static final int SHOW_ALL = 0x7f090016;
    public static final int SHOW_PATH = 0x7f090017;
    public static final int SHOW_PROGRESS = 0x7f090018;
    public static final int STROKE = 0x7f090019;
    public static final int SYM = 0x7f09001a;
    public static final int Scale = 0x7f09001b;
    public static final int TOP_END = 0x7f09001c;
    public static final int TOP_START = 0x7f09001d;
    public static final int Translate = 0x7f09001e;
    public static final int Up = 0x7f09001f;
    public static final int accelerate = 0x7f090020;
    public static final int accessibility_action_clickable_span = 0x7f090021;
    /**
     * The numeric suffixes sort as text, not as numbers. After _0 and _1 come _10 through _19, and
     * only then _2. So _1 is 0x7f090023 and _10 is 0x7f090024. Code that computes an id from an
     * index, such as _0 plus n, only lines up for n of 0 or 1.
     */
    public static final int accessibility_custom_action_0 = 0x7f090022;
    public static final int accessibility_custom_action_1 = 0x7f090023;
    public static final int accessibility_custom_action_10 = 0x7f090024;
    public static final int accessibility_custom_action_11 = 0x7f090025;
    public static final int accessibility_custom_action_12 = 0x7f090026;
    public static final int accessibility_custom_action_13 = 0x7f090027;
    public static final int accessibility_custom_action_14 = 0x7f090028;
    public static final int accessibility_custom_action_15 = 0x7f090029;
    public static final int accessibility_custom_action_16 = 0x7f09002a;
    public static final int accessibility_custom_action_17 = 0x7f09002b;
    public static final int accessibility_custom_action_18 = 0x7f09002c;
    public static final int accessibility_custom_action_19 = 0x7f09002d;
    /**
     * accessibility_custom_action_2 is 0x7f09002e, not 0x7f090024, because _10 through _19 sit
     * before it in text order.
     */
    public static final int accessibility_custom_action_2 = 0x7f09002e;
    public static final int accessibility_custom_action_20 = 0x7f09002f;
    public static final int accessibility_custom_action_21 = 0x7f090030;
    public static final int accessibility_custom_action_22 = 0x7f090031;
    public static final int accessibility_custom_action_23 = 0x7f090032;
    public static final int accessibility_custom_action_24 = 0x7f090033;
    public static final int accessibility_custom_action_25 = 0x7f090034;
    public static final int accessibility_custom_action_26 = 0x7f090035;
    public static final int accessibility_custom_action_27 = 0x7f090036;
    public static final int accessibility_custom_action_28 = 0x7f090037;
    public static final int accessibility_custom_action_29 = 0x7f090038;
    /**
     * accessibility_custom_action_3 lands at 0x7f090039. It comes after _20 to _29, which filled
     * 0x7f09002f to 0x7f090038.
     */
    public static final int accessibility_custom_action_3 = 0x7f090039;
    public static final int accessibility_custom_action_30 = 0x7f09003a;
    public static final int accessibility_custom_action_31 = 0x7f09003b;
    /**
     * _4 through _9 take the last slots of this group, 0x7f09003c to 0x7f090041, after _30 and
     * _31.
     */
    public static final int accessibility_custom_action_4 = 0x7f09003c;
    public static final int accessibility_custom_action_5 = 0x7f09003d;
    public static final int accessibility_custom_action_6 = 0x7f09003e;
    public static final int accessibility_custom_action_7 = 0x7f09003f;
    public static final int accessibility_custom_action_8 = 0x7f090040;
    public static final int accessibility_custom_action_9 = 0x7f090041;
    public static final int account_logout_btn = 0x7f090042;
    public static final int action0 = 0x7f090043;
    public static final int action_bar = 0x7f090044;
    public static final int action_bar_activity_content = 0x7f090045;
    public static final int action_bar_container = 0x7f090046;
    public static final int action_bar_right_clickable_textview = 0x7f090047;
    public static final int action_bar_root = 0x7f090048;
    public static final int action_bar_spinner = 0x7f090049;
    public static final int action_bar_subtitle = 0x7f09004a;
    public static final int action_bar_title = 0x7f09004b;
    public static final int action_container = 0x7f09004c;
    public static final int action_context_bar = 0x7f09004d;
    public static final int action_divider = 0x7f09004e;
    public static final int action_image = 0x7f09004f;
    public static final int action_menu_divider = 0x7f090050;
    public static final int action_menu_presenter = 0x7f090051;
    public static final int action_mode_bar = 0x7f090052;
    public static final int action_mode_bar_stub = 0x7f090053;
    public static final int action_mode_close_button = 0x7f090054;
    public static final int action_text = 0x7f090055;
    public static final int actions = 0x7f090056;
    public static final int actionsLayout = 0x7f090057;
    public static final int actions_page_indicator = 0x7f090058;
    public static final int activity_account = 0x7f090059;
    public static final int activity_account_logout = 0x7f09005a;
    public static final int activity_account_logout_btn = 0x7f09005b;
    public static final int activity_account_logout_get_code = 0x7f09005c;
    public static final int activity_account_logout_input = 0x7f09005d;
    public static final int activity_account_logout_title = 0x7f09005e;
    public static final int activity_all_detail_content_viewpager = 0x7f09005f;
    public static final int activity_all_detail_title_layout = 0x7f090060;
    public static final int activity_appface_auth_btn = 0x7f090061;
    public static final int activity_appface_auth_cancel_btn = 0x7f090062;
    public static final int activity_appface_auth_update_appface_btn = 0x7f090063;
    public static final int activity_areacode_icon = 0x7f090064;
    public static final int activity_areacode_index_view = 0x7f090065;
    public static final int activity_areacode_input = 0x7f090066;
    public static final int activity_areacode_recycler_view = 0x7f090067;
    public static final int activity_areacode_search_recycler_view = 0x7f090068;
    public static final int activity_attention_btn_ok = 0x7f090069;
    public static final int activity_attention_recycler = 0x7f09006a;
    public static final int activity_attention_titlebar = 0x7f09006b;
    public static final int activity_attention_tv_tips = 0x7f09006c;
    public static final int activity_basic_userinfo_recycler_features = 0x7f09006d;
    public static final int activity_basic_userinfo_recycler_food = 0x7f09006e;
    public static final int activity_basic_userinfo_recycler_motion = 0x7f09006f;
    public static final int activity_basic_userinfo_recycler_music = 0x7f090070;
    public static final int activity_basic_userinfo_ubikv_birthday = 0x7f090071;
    public static final int activity_basic_userinfo_ubikv_emotion = 0x7f090072;
    public static final int activity_basic_userinfo_ubikv_language = 0x7f090073;
    public static final int activity_basic_userinfo_ubikv_name = 0x7f090074;
    public static final int activity_basic_userinfo_ubikv_occupation = 0x7f090075;
    public static final int activity_basic_userinfo_ubikv_resident = 0x7f090076;
    public static final int activity_basic_userinfo_ubikv_sign = 0x7f090077;
    public static final int activity_chooser_view_content = 0x7f090078;
    public static final int activity_edit_picture_item_add_view = 0x7f090079;
    public static final int activity_edit_picture_item_icon = 0x7f09007a;
    public static final int activity_girl_video_match_beauty = 0x7f09007b;
    public static final int activity_girl_video_match_chatnum = 0x7f09007c;
    public static final int activity_girl_video_match_filter = 0x7f09007d;
    public static final int activity_girl_video_match_help = 0x7f09007e;
    public static final int activity_girl_video_match_online = 0x7f09007f;
    public static final int activity_girl_video_match_preview_parent = 0x7f090080;
    public static final int activity_girl_video_match_start = 0x7f090081;
    public static final int activity_girl_video_match_start_close = 0x7f090082;
    public static final int activity_girl_video_match_start_tips = 0x7f090083;
    public static final int activity_girl_video_match_start_title = 0x7f090084;
    public static final int activity_girl_video_match_tips = 0x7f090085;
    public static final int activity_girl_video_match_users = 0x7f090086;
    public static final int activity_girl_video_match_window = 0x7f090087;
    public static final int activity_home_page_video = 0x7f090088;
    public static final int activity_home_page_video_btn = 0x7f090089;
    public static final int activity_home_page_video_plus = 0x7f09008a;
    public static final int activity_home_page_video_tips = 0x7f09008b;
    public static final int activity_layout = 0x7f09008c;
    public static final int activity_mall_back_view = 0x7f09008d;
    public static final int activity_mall_flashview = 0x7f09008e;
    public static final int activity_mall_svga_image = 0x7f09008f;
    public static final int activity_perfect_info_birthday = 0x7f090090;
    public static final int activity_perfect_info_nickname_edit = 0x7f090091;
    public static final int activity_perfect_info_ok = 0x7f090092;
    public static final int activity_perfect_info_photo = 0x7f090093;
    public static final int activity_perfect_info_sex_man = 0x7f090094;
    public static final int activity_perfect_info_sex_man_img = 0x7f090095;
    public static final int activity_perfect_info_sex_woman = 0x7f090096;
    public static final int activity_perfect_info_sex_woman_img = 0x7f090097;
    public static final int activity_reg_agreement = 0x7f090098;
    public static final int activity_reg_title = 0x7f090099;
    public static final int activity_skill_select_list = 0x7f09009a;
    public static final int activity_skill_select_ok = 0x7f09009b;
    public static final int activity_skill_select_title = 0x7f09009c;
    public static final int activity_skill_title = 0x7f09009d;
    public static final int activity_update_nickname_et_nickname = 0x7f09009e;
    public static final int activity_user_dynamic_empty_text = 0x7f09009f;
    public static final int activity_user_host_empty_text = 0x7f0900a0;
    public static final int activity_user_info_choice_recycler = 0x7f0900a1;
    public static final int activity_userinfo_age = 0x7f0900a2;
    public static final int activity_userinfo_appface = 0x7f0900a3;
    public static final int activity_userinfo_appface_auth = 0x7f0900a4;
    public static final int activity_userinfo_auth_play_img = 0x7f0900a5;
    public static final int activity_userinfo_back_icon = 0x7f0900a6;
    public static final int activity_userinfo_bottom_center_line = 0x7f0900a7;
    public static final int activity_userinfo_bottom_menu = 0x7f0900a8;
    public static final int activity_userinfo_bottom_title = 0x7f0900a9;
    public static final int activity_userinfo_bottom_viewpager = 0x7f0900aa;
    public static final int activity_userinfo_edit_appface = 0x7f0900ab;
    public static final int activity_userinfo_edit_appface_score = 0x7f0900ac;
    public static final int activity_userinfo_edit_appface_tips = 0x7f0900ad;
    public static final int activity_userinfo_edit_icon = 0x7f0900ae;
    public static final int activity_userinfo_edit_pictures = 0x7f0900af;
    public static final int activity_userinfo_empty_layout = 0x7f0900b0;
    public static final int activity_userinfo_flags = 0x7f0900b1;
    public static final int activity_userinfo_follow_btn = 0x7f0900b2;
    public static final int activity_userinfo_im_btn = 0x7f0900b3;
    public static final int activity_userinfo_level = 0x7f0900b4;
    public static final int activity_userinfo_living = 0x7f0900b5;
    public static final int activity_userinfo_more_icon = 0x7f0900b6;
    public static final int activity_userinfo_nickname = 0x7f0900b7;
    public static final int activity_userinfo_parent = 0x7f0900b8;
    public static final int activity_userinfo_picture_point = 0x7f0900b9;
    public static final int activity_userinfo_public_btn = 0x7f0900ba;
    public static final int activity_userinfo_scrollview = 0x7f0900bb;
    public static final int activity_userinfo_share_icon = 0x7f0900bc;
    public static final int activity_userinfo_superior = 0x7f0900bd;
    public static final int activity_userinfo_time = 0x7f0900be;
    public static final int activity_userinfo_time_distance = 0x7f0900bf;
    public static final int activity_userinfo_time_point2 = 0x7f0900c0;
    public static final int activity_userinfo_title_menu = 0x7f0900c1;
    public static final int activity_userinfo_title_text = 0x7f0900c2;
    public static final int activity_userinfo_to_im_av_text = 0x7f0900c3;
    public static final int activity_userinfo_video_btn = 0x7f0900c4;
    public static final int activity_userinfo_viewpager = 0x7f0900c5;
    public static final int activity_video_length_tips = 0x7f0900c6;
    public static final int activity_video_select_length = 0x7f0900c7;
    public static final int activity_video_show_record_beauty = 0x7f0900c8;
    public static final int activity_video_show_record_btn = 0x7f0900c9;
    public static final int activity_video_show_record_delete = 0x7f0900ca;
    public static final int activity_video_show_record_ok = 0x7f0900cb;
    public static final int activity_video_show_record_preview = 0x7f0900cc;
    public static final int activity_video_show_record_progress = 0x7f0900cd;
    public static final int activity_video_show_record_time = 0x7f0900ce;
    public static final int activity_video_show_record_upload = 0x7f0900cf;
    public static final int activity_video_touch_view = 0x7f0900d0;
    public static final int activity_video_trim_back = 0x7f0900d1;
    public static final int activity_video_trim_frame_list = 0x7f0900d2;
    public static final int activity_video_trim_hand_left = 0x7f0900d3;
    public static final int activity_video_trim_hand_right = 0x7f0900d4;
    public static final int activity_video_trim_line_bottom = 0x7f0900d5;
    public static final int activity_video_trim_line_progress = 0x7f0900d6;
    public static final int activity_video_trim_line_top = 0x7f0900d7;
    public static final int activity_video_trim_ok = 0x7f0900d8;
    public static final int activity_video_trim_player_start = 0x7f0900d9;
    public static final int activity_webview = 0x7f0900da;
    public static final int add = 0x7f0900db;
    public static final int adjust_height = 0x7f0900dc;
    public static final int adjust_width = 0x7f0900dd;
    public static final int afterText = 0x7f0900de;
    public static final int agora_avchat_audio_chatting = 0x7f0900df;
    public static final int agora_avchat_audio_layout = 0x7f0900e0;
    public static final int agora_avchat_audio_send_gift = 0x7f0900e1;
    public static final int agora_avchat_audio_wait_appface = 0x7f0900e2;
    public static final int agora_avchat_audio_wait_layout = 0x7f0900e3;
    public static final int agora_avchat_audio_wait_nickname = 0x7f0900e4;
    public static final int agora_avchat_audio_wait_tip = 0x7f0900e5;
    public static final int agora_avchat_bottom_cancel = 0x7f0900e6;
    public static final int agora_avchat_bottom_cancel_btn = 0x7f0900e7;
    public static final int agora_avchat_bottom_cancel_text = 0x7f0900e8;
    public static final int agora_avchat_bottom_cancel_tips = 0x7f0900e9;
    public static final int agora_avchat_bottom_receive = 0x7f0900ea;
    public static final int agora_avchat_bottom_receive_btn = 0x7f0900eb;
    public static final int agora_avchat_bottom_receive_cancel = 0x7f0900ec;
    public static final int agora_avchat_bottom_receive_tips = 0x7f0900ed;
    public static final int agora_avchat_btn_hangup = 0x7f0900ee;
    public static final int agora_avchat_calling_report = 0x7f0900ef;
    public static final int agora_avchat_calling_time_tips = 0x7f0900f0;
    public static final int agora_avchat_calling_top_follow = 0x7f0900f1;
    public static final int agora_avchat_calling_top_layout = 0x7f0900f2;
    public static final int agora_avchat_calling_top_nickname = 0x7f0900f3;
    public static final int agora_avchat_calling_top_photo = 0x7f0900f4;
    public static final int agora_avchat_calling_top_time = 0x7f0900f5;
    public static final int agora_avchat_cover = 0x7f0900f6;
    public static final int agora_avchat_float_window_audio_layout = 0x7f0900f7;
    public static final int agora_avchat_float_window_audio_time = 0x7f0900f8;
    public static final int agora_avchat_float_window_video_camera_layout = 0x7f0900f9;
    public static final int agora_avchat_float_window_video_view = 0x7f0900fa;
    public static final int agora_avchat_seqing_tips = 0x7f0900fb;
    public static final int agora_avchat_tv_tips = 0x7f0900fc;
    public static final int agora_avchat_video_camera = 0x7f0900fd;
    public static final int agora_avchat_video_chatting = 0x7f0900fe;
    public static final int agora_avchat_video_large_cover = 0x7f0900ff;
    public static final int agora_avchat_video_large_cover_bg = 0x7f090100;
    public static final int agora_avchat_video_large_view = 0x7f090101;
    public static final int agora_avchat_video_layout = 0x7f090102;
    public static final int agora_avchat_video_send_gift = 0x7f090103;
    public static final int agora_avchat_video_small_container = 0x7f090104;
    public static final int agora_avchat_video_small_cover = 0x7f090105;
    public static final int agora_avchat_video_wait_appface = 0x7f090106;
    public static final int agora_avchat_video_wait_layout = 0x7f090107;
    public static final int agora_avchat_video_wait_nickname = 0x7f090108;
    public static final int agora_avchat_video_wait_tip = 0x7f090109;
    public static final int agora_chat_audio_hangup = 0x7f09010a;
    public static final int agora_chat_audio_mic = 0x7f09010b;
    public static final int agora_chat_audio_smaller = 0x7f09010c;
    public static final int agora_chat_audio_ysq = 0x7f09010d;
    public static final int agora_chat_video_beauty = 0x7f09010e;
    public static final int agora_chat_video_close_camera = 0x7f09010f;
    public static final int agora_chat_video_hangup = 0x7f090110;
    public static final int agora_chat_video_send_layout = 0x7f090111;
    public static final int agora_chat_video_send_msg = 0x7f090112;
    public static final int agora_chat_video_smaller = 0x7f090113;
    public static final int alertTitle = 0x7f090114;
    public static final int aligned = 0x7f090115;
    public static final int all = 0x7f090116;
    public static final int all_detail_item_cash = 0x7f090117;
    public static final int all_detail_item_msg = 0x7f090118;
    public static final int all_detail_item_record_time = 0x7f090119;
    public static final int all_detail_item_value = 0x7f09011a;
    public static final int always = 0x7f09011b;
    public static final int animateToEnd = 0x7f09011c;
    public static final int animateToStart = 0x7f09011d;
    public static final int animation_iv = 0x7f09011e;
    public static final int animation_num = 0x7f09011f;
    public static final int appface = 0x7f090120;
    public static final int appface1 = 0x7f090121;
    public static final int appface2 = 0x7f090122;
    public static final int appface3 = 0x7f090123;
    public static final int appface_auth_result_appface = 0x7f090124;
    public static final int appface_auth_result_icon = 0x7f090125;
    public static final int appface_auth_result_man_btn = 0x7f090126;
    public static final int appface_auth_result_tips = 0x7f090127;
    public static final int appface_auth_result_title = 0x7f090128;
    public static final int appface_auth_result_update_btn = 0x7f090129;
    public static final int appface_auth_result_video_img = 0x7f09012a;
    public static final int appface_flag = 0x7f09012b;
    public static final int appface_view = 0x7f09012c;
    public static final int apply = 0x7f09012d;
    public static final int area_code_item_code = 0x7f09012e;
    public static final int area_code_item_name = 0x7f09012f;
    public static final int area_code_text = 0x7f090130;
    public static final int area_code_view = 0x7f090131;
    public static final int area_layout = 0x7f090132;
    public static final int asConfigured = 0x7f090133;
    public static final int async = 0x7f090134;
    public static final int audience1 = 0x7f090135;
    public static final int audience2 = 0x7f090136;
    public static final int audience3 = 0x7f090137;
    public static final int audience4 = 0x7f090138;
    public static final int audience5 = 0x7f090139;
    public static final int audience6 = 0x7f09013a;
    public static final int audience_num = 0x7f09013b;
    public static final int audio_anim = 0x7f09013c;
    public static final int audio_layout = 0x7f09013d;
    public static final int audio_lot = 0x7f09013e;
    public static final int audio_seat_mic_dis_lot = 0x7f09013f;
    public static final int audio_type_view = 0x7f090140;
    public static final int audio_webp_pre = 0x7f090141;
    public static final int auto = 0x7f090142;
    public static final int autoComplete = 0x7f090143;
    public static final int autoCompleteToEnd = 0x7f090144;
    public static final int autoCompleteToStart = 0x7f090145;
    public static final int automatic = 0x7f090146;
    public static final int avchat_judge_item_layout = 0x7f090147;
    public static final int avchat_judge_item_text = 0x7f090148;
    public static final int avchat_video_report_item_icon = 0x7f090149;
    public static final int avchat_video_report_item_text = 0x7f09014a;
    public static final int back_btn = 0x7f09014b;
    public static final int back_to_main = 0x7f09014c;
    public static final int back_to_type = 0x7f09014d;
    /**
     * This lower-case backward is a different constant from Backward, with a different value. See
     * that field.
     */
    public static final int backward = 0x7f09014e;
    public static final int banner = 0x7f09014f;
    public static final int banner_img = 0x7f090150;
    public static final int banner_item_live_top_icon = 0x7f090151;
    public static final int banner_item_live_top_num = 0x7f090152;
    public static final int banner_item_live_top_timer = 0x7f090153;
    public static final int barrier = 0x7f090154;
    public static final int baseline = 0x7f090155;
    public static final int beauty_face_recyclerview = 0x7f090156;
    public static final int beauty_filter_item_img = 0x7f090157;
    public static final int beauty_filter_item_name = 0x7f090158;
    public static final int beauty_filter_item_parent = 0x7f090159;
    public static final int beauty_filter_item_top = 0x7f09015a;
    /**
     * This field is neither final nor initialized, unlike its neighbours. It holds 0 until
     * something assigns it, and readers see its current value at run time rather than a copy made
     * when they were compiled. Because it is not a constant expression, it cannot be used as a
     * case label in a switch.
     */
    public static int beauty_lvjing;

    /**
     * Same form as beauty_lvjing: not final, no initializer, so 0 until assigned, and not usable
     * as a switch case label.
     */
    public static int beauty_meiyan;

    /**
     * Same form as beauty_lvjing: not final, no initializer, so 0 until assigned.
     */
    public static int beauty_meizhuang;

    /**
     * The count follows each name's position in sorted order, counting the non-final fields too.
     * beauty_filter_item_top is 0x7f09015a, and this name comes four places later, so it is
     * 0x7f09015e. No final constant in this class holds 0x7f09015b to 0x7f09015d.
     */
    public static final int beauty_progress_title = 0x7f09015e;

    /**
     * Not final and not initialized, like beauty_lvjing: 0 until assigned, read at run time.
     */
    public static int beauty_recyclerview;

    /**
     * Not final and not initialized: 0 until assigned, read at run time.
     */
    public static int beauty_reset_iv;

    /**
     * Not final and not initialized: 0 until assigned, read at run time.
     */
    public static int beauty_reset_tv;

    /**
     * Not final and not initialized: 0 until assigned, read at run time.
     */
    public static int beauty_seek_bar_layout;

    /**
     * Not final and not initialized: 0 until assigned, read at run time.
     */
    public static int beauty_seekbar;

    /**
     * Position counting continues through the non-final names. After beauty_progress_title at
     * 0x7f09015e come five names, which brings this one to 0x7f090164.
     */
    public static final int beauty_seekbar_parent = 0x7f090164;

    /**
     * Not final and not initialized: 0 until assigned, read at run time.
     */
    public static int beauty_seekbar_tv;

    /**
     * Not final and not initialized: 0 until assigned, read at run time.
     */
    public static int beauty_select_line;

    /**
     * Two names after beauty_seekbar_parent (0x7f090164), so this is 0x7f090167. The final
     * constants pick up the position count here.
     */
    public static final int beforeText = 0x7f090167;
    public static final int beginOnFirstDraw = 0x7f090168;
    public static final int beginning = 0x7f090169;
    public static final int bet_coin = 0x7f09016a;
    public static final int bet_lock_view = 0x7f09016b;
    public static final int betting_coin = 0x7f09016c;
    public static final int betting_img = 0x7f09016d;
    public static final int big_gift_panel = 0x7f09016e;
    public static final int birthdayText = 0x7f09016f;
    public static final int birthdaymenu = 0x7f090170;
    public static final int blocking = 0x7f090171;
    public static final int blueSeekBar = 0x7f090172;
    public static final int blueToolTip = 0x7f090173;
    public static final int bold = 0x7f090174;
    public static final int bold_italic = 0x7f090175;
    public static final int bottom = 0x7f090176;
    public static final int bottomToTop = 0x7f090177;
    public static final int bottom_gallery = 0x7f090178;
    public static final int bottom_input_bar_container = 0x7f090179;
    public static final int bottom_layout = 0x7f09017a;
    public static final int bottom_line = 0x7f09017b;
    public static final int bottom_line_view = 0x7f09017c;
    public static final int bottom_to_top = 0x7f09017d;
    public static final int bounce = 0x7f09017e;
    public static final int box_count = 0x7f09017f;
    public static final int boymenu = 0x7f090180;
    public static final int browser_actions_header_text = 0x7f090181;
    public static final int browser_actions_menu_item_icon = 0x7f090182;
    public static final int browser_actions_menu_item_text = 0x7f090183;
    public static final int browser_actions_menu_items = 0x7f090184;
    public static final int browser_actions_menu_view = 0x7f090185;
    public static final int bt_add_greeting = 0x7f090186;
    public static final int bt_empty_go = 0x7f090187;
    public static final int bt_first_tip_later = 0x7f090188;
    public static final int bt_first_tip_ok = 0x7f090189;
    public static final int bt_go = 0x7f09018a;
    public static final int bt_go_play = 0x7f09018b;
    public static final int bt_goto = 0x7f09018c;
    public static final int bt_goto_lot = 0x7f09018d;
    public static final int bt_photo_cancle = 0x7f09018e;
    public static final int bt_photo_ok = 0x7f09018f;
    public static final int bt_push = 0x7f090190;
    public static final int bt_status = 0x7f090191;
    public static final int bt_sure = 0x7f090192;
    public static final int bt_tip_ok = 0x7f090193;
    public static final int bt_transition = 0x7f090194;
    public static final int btn = 0x7f090195;
    public static final int btnCancel = 0x7f090196;
    public static final int btnSubmit = 0x7f090197;
    public static final int btn_action = 0x7f090198;
    public static final int btn_beauty = 0x7f090199;
    public static final int btn_cancel = 0x7f09019a;
    public static final int btn_commit = 0x7f09019b;
    public static final int btn_expression = 0x7f09019c;
    public static final int btn_know = 0x7f09019d;
    public static final int btn_mes = 0x7f09019e;
    public static final int btn_offmike = 0x7f09019f;

}
