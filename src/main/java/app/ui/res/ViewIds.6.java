package app.ui.res;

// View identifier constants from ly_txt through online_img. The constants declared without a value
// here are assigned elsewhere in the class.
public final class ViewIds {
	/**
	 * Each value here is one more than the one before, and the names run in the order of their
	 * character codes. So a new name keeps that order only if every constant after it is
	 * renumbered. Constants with a literal value are compile-time constants, which other classes
	 * copy into their own code. A new value here reaches a caller only when that caller is
	 * recompiled too.
	 */
	public static final int ly_txt = 0x7f09085c;
	/**
	 * An uppercase letter sorts before any lowercase one, so mFrameMenu comes between ly_txt and
	 * main_image and takes 0x7f09085d.
	 */
	public static final int mFrameMenu = 0x7f09085d;
	public static final int main_image = 0x7f09085e;
	/**
	 * This blank constant and the 32 after it, up to manager_bg, fill the 33 values from
	 * 0x7f09085f to 0x7f09087f. Java requires a blank static final to be assigned exactly once in
	 * a static initializer, or the class does not compile. These are not compile-time constants,
	 * so they cannot serve as switch case labels, and other classes read them at run time instead
	 * of copying them.
	 */
	public static final int makef_change;
	public static final int makef_empty_bt;
	public static final int makef_empty_layout;
	public static final int makef_empty_t;
	public static final int makef_heart_bt;
	public static final int makef_heart_img;
	/**
	 * makef_layout sorts before makef_p1_ck because 'l' comes before 'p'. The six makef_pN groups
	 * of four names each follow it in order.
	 */
	public static final int makef_layout;
	public static final int makef_p1_ck;
	public static final int makef_p1_img;
	public static final int makef_p1_layout;
	public static final int makef_p1_t;
	public static final int makef_p2_ck;
	public static final int makef_p2_img;
	public static final int makef_p2_layout;
	public static final int makef_p2_t;
	public static final int makef_p3_ck;
	public static final int makef_p3_img;
	public static final int makef_p3_layout;
	public static final int makef_p3_t;
	public static final int makef_p4_ck;
	public static final int makef_p4_img;
	public static final int makef_p4_layout;
	public static final int makef_p4_t;
	public static final int makef_p5_ck;
	public static final int makef_p5_img;
	public static final int makef_p5_layout;
	public static final int makef_p5_t;
	public static final int makef_p6_ck;
	public static final int makef_p6_img;
	public static final int makef_p6_layout;
	public static final int makef_p6_t;
	/**
	 * manager_beckoning and manager_bg close the first run of blank constants. They sort ahead of
	 * manager_bottom_img because "be" and "bg" come before "bo".
	 */
	public static final int manager_beckoning;
	public static final int manager_bg;
	/**
	 * The literal values resume at 0x7f090880. That is main_image (0x7f09085e) plus 1 plus the 33
	 * blank constants between them, so the assigned values must stay inside 0x7f09085f through
	 * 0x7f09087f.
	 */
	public static final int manager_bottom_img = 0x7f090880;
	public static final int manager_bottom_layout = 0x7f090881;
	public static final int manager_bottom_text = 0x7f090882;
	/**
	 * The blank constants from here through manager_profit, ten in all, fall between
	 * manager_bottom_text (0x7f090882) and masked (0x7f09088d). They fill 0x7f090883 through
	 * 0x7f09088c.
	 */
	public static final int manager_clean;
	public static final int manager_close;
	public static final int manager_freemike;
	public static final int manager_freemike_tagon;
	public static final int manager_lock;
	public static final int manager_lock_tagon;
	public static final int manager_manager;
	public static final int manager_manager_line3_layout;
	public static final int manager_notice;
	public static final int manager_profit;
	/**
	 * masked picks up at 0x7f09088d. Assigning any of the ten blank manager_ constants a value
	 * outside 0x7f090883 through 0x7f09088c would collide with a literal value in this class.
	 */
	public static final int masked = 0x7f09088d;
	public static final int master_jqnumber = 0x7f09088e;
	public static final int master_mic = 0x7f09088f;
	public static final int match_activity_viewpager = 0x7f090890;
	public static final int match_boy_layout = 0x7f090891;
	public static final int match_top_title_layout = 0x7f090892;
	public static final int material_clock_display = 0x7f090893;
	public static final int material_clock_face = 0x7f090894;
	public static final int material_clock_hand = 0x7f090895;
	public static final int material_clock_period_am_button = 0x7f090896;
	public static final int material_clock_period_pm_button = 0x7f090897;
	public static final int material_clock_period_toggle = 0x7f090898;
	public static final int material_hour_text_input = 0x7f090899;
	public static final int material_hour_tv = 0x7f09089a;
	public static final int material_label = 0x7f09089b;
	public static final int material_minute_text_input = 0x7f09089c;
	public static final int material_minute_tv = 0x7f09089d;
	public static final int material_textinput_timepicker = 0x7f09089e;
	public static final int material_timepicker_cancel_button = 0x7f09089f;
	public static final int material_timepicker_container = 0x7f0908a0;
	public static final int material_timepicker_edit_text = 0x7f0908a1;
	public static final int material_timepicker_mode_button = 0x7f0908a2;
	public static final int material_timepicker_ok_button = 0x7f0908a3;
	public static final int material_timepicker_view = 0x7f0908a4;
	public static final int material_value_index = 0x7f0908a5;
	public static final int mebai_menu = 0x7f0908a6;
	public static final int mebai_text = 0x7f0908a7;
	public static final int media_actions = 0x7f0908a8;
	/**
	 * menu and menu_crop are both literal constants. Any value given to one must stay distinct
	 * from all the others, since two names sharing a value cannot be told apart by that value.
	 */
	public static final int menu = 0x7f0908a9;
	public static final int menu_crop = 0x7f0908aa;
	public static final int menu_loader = 0x7f0908ab;
	public static final int menu_view = 0x7f0908ac;
	public static final int menu_view1 = 0x7f0908ad;
	public static final int message = 0x7f0908ae;
	/**
	 * messageActivityBottomLayout, messageActivityLayout and messageListView sort before
	 * message_activity_background because uppercase letters come before '_'.
	 */
	public static final int messageActivityBottomLayout = 0x7f0908af;
	public static final int messageActivityLayout = 0x7f0908b0;
	public static final int messageListView = 0x7f0908b1;
	public static final int message_activity_background = 0x7f0908b2;
	public static final int message_activity_list_view_container = 0x7f0908b3;
	public static final int message_audio_play_mode_tips_layout = 0x7f0908b4;
	public static final int message_audio_play_mode_tips_text = 0x7f0908b5;
	public static final int message_banner = 0x7f0908b6;
	public static final int message_chat_bg = 0x7f0908b7;
	public static final int message_fragment_container = 0x7f0908b8;
	public static final int message_item_alert = 0x7f0908b9;
	public static final int message_item_audio_container = 0x7f0908ba;
	public static final int message_item_audio_duration = 0x7f0908bb;
	public static final int message_item_audio_playing_animation = 0x7f0908bc;
	public static final int message_item_audio_unread_indicator = 0x7f0908bd;
	public static final int message_item_avchat_content = 0x7f0908be;
	public static final int message_item_avchat_state = 0x7f0908bf;
	public static final int message_item_avchat_type_img = 0x7f0908c0;
	public static final int message_item_avchat_type_in_img_right = 0x7f0908c1;
	public static final int message_item_body = 0x7f0908c2;
	public static final int message_item_bqmm_gif = 0x7f0908c3;
	public static final int message_item_bqmm_parent = 0x7f0908c4;
	public static final int message_item_bqmm_sticker = 0x7f0908c5;
	public static final int message_item_content = 0x7f0908c6;
	public static final int message_item_dynamic_gift_top = 0x7f0908c7;
	public static final int message_item_dynamic_gift_top_content = 0x7f0908c8;
	public static final int message_item_dynamic_gift_top_img = 0x7f0908c9;
	public static final int message_item_dynamic_gift_top_play_img = 0x7f0908ca;
	public static final int message_item_dynamic_parent = 0x7f0908cb;
	public static final int message_item_name_icon = 0x7f0908cc;
	public static final int message_item_name_layout = 0x7f0908cd;
	public static final int message_item_nickname = 0x7f0908ce;
	public static final int message_item_notification_label = 0x7f0908cf;
	public static final int message_item_portrait_left = 0x7f0908d0;
	public static final int message_item_portrait_left_m = 0x7f0908d1;
	public static final int message_item_portrait_right = 0x7f0908d2;
	public static final int message_item_portrait_right_m = 0x7f0908d3;
	public static final int message_item_progress = 0x7f0908d4;
	public static final int message_item_thumb_progress_bar = 0x7f0908d5;
	public static final int message_item_thumb_progress_cover = 0x7f0908d6;
	public static final int message_item_thumb_progress_text = 0x7f0908d7;
	public static final int message_item_thumb_thumbnail = 0x7f0908d8;
	public static final int message_item_time = 0x7f0908d9;
	public static final int message_item_truth_answer = 0x7f0908da;
	public static final int message_item_truth_answer_layout = 0x7f0908db;
	public static final int message_item_truth_parent = 0x7f0908dc;
	public static final int message_item_truth_text = 0x7f0908dd;
	public static final int message_item_truth_tips = 0x7f0908de;
	public static final int message_item_unsupport_container = 0x7f0908df;
	public static final int message_item_unsupport_desc = 0x7f0908e0;
	public static final int message_item_unsupport_image = 0x7f0908e1;
	public static final int message_item_unsupport_title = 0x7f0908e2;
	public static final int message_long_click_puopu_item_container = 0x7f0908e3;
	public static final int message_long_click_puopu_item_copy = 0x7f0908e4;
	public static final int message_long_click_puopu_item_delete = 0x7f0908e5;
	public static final int message_long_click_puopu_item_more = 0x7f0908e6;
	public static final int message_sweet_friend_group = 0x7f0908e7;
	public static final int message_sweet_friend_level_iv = 0x7f0908e8;
	public static final int message_sweet_friend_level_tv = 0x7f0908e9;
	public static final int message_sweet_friend_tv_msg = 0x7f0908ea;
	public static final int message_top_tips = 0x7f0908eb;
	public static final int message_top_tips_content = 0x7f0908ec;
	public static final int message_top_tips_icon = 0x7f0908ed;
	/**
	 * messages_fragment comes after message_top_tips_icon because '_' sorts before 's'.
	 */
	public static final int messages_fragment = 0x7f0908ee;
	public static final int messages_layout = 0x7f0908ef;
	public static final int messages_list_layout = 0x7f0908f0;
	public static final int method_colse = 0x7f0908f1;
	public static final int middle = 0x7f0908f2;
	public static final int min = 0x7f0908f3;
	public static final int mini = 0x7f0908f4;
	public static final int mission_back = 0x7f0908f5;
	public static final int mission_ball_view = 0x7f0908f6;
	public static final int mission_circle_appface1 = 0x7f0908f7;
	public static final int mission_circle_appface2 = 0x7f0908f8;
	public static final int mission_circle_appface3 = 0x7f0908f9;
	public static final int mission_circle_appface4 = 0x7f0908fa;
	public static final int mission_circle_appface5 = 0x7f0908fb;
	public static final int mission_circle_appface6 = 0x7f0908fc;
	public static final int mission_circle_appface_parent1 = 0x7f0908fd;
	public static final int mission_circle_appface_parent2 = 0x7f0908fe;
	public static final int mission_circle_appface_parent3 = 0x7f0908ff;
	public static final int mission_circle_appface_parent4 = 0x7f090900;
	public static final int mission_circle_appface_parent5 = 0x7f090901;
	public static final int mission_circle_appface_parent6 = 0x7f090902;
	public static final int mission_circle_bubble1 = 0x7f090903;
	public static final int mission_circle_bubble2 = 0x7f090904;
	public static final int mission_circle_bubble3 = 0x7f090905;
	public static final int mission_circle_bubble4 = 0x7f090906;
	public static final int mission_circle_bubble5 = 0x7f090907;
	public static final int mission_circle_bubble6 = 0x7f090908;
	public static final int mission_circle_location1 = 0x7f090909;
	public static final int mission_circle_location2 = 0x7f09090a;
	public static final int mission_circle_location3 = 0x7f09090b;
	public static final int mission_circle_location4 = 0x7f09090c;
	public static final int mission_circle_location5 = 0x7f09090d;
	public static final int mission_circle_location6 = 0x7f09090e;
	public static final int mission_circle_num = 0x7f09090f;
	public static final int mission_circle_view = 0x7f090910;
	public static final int mission_close = 0x7f090911;
	public static final int mission_incoming_accept = 0x7f090912;
	public static final int mission_incoming_content = 0x7f090913;
	public static final int mission_incoming_hangup = 0x7f090914;
	public static final int mission_incoming_layout = 0x7f090915;
	public static final int mission_incoming_photo = 0x7f090916;
	public static final int mission_incoming_price = 0x7f090917;
	public static final int mission_incoming_screenshot = 0x7f090918;
	public static final int mission_incoming_texture_view = 0x7f090919;
	public static final int mission_logs_btn = 0x7f09091a;
	public static final int mission_logs_empty = 0x7f09091b;
	public static final int mission_logs_item_appafce = 0x7f09091c;
	public static final int mission_logs_item_btn = 0x7f09091d;
	public static final int mission_logs_item_line = 0x7f09091e;
	public static final int mission_logs_item_nickname = 0x7f09091f;
	public static final int mission_logs_item_time = 0x7f090920;
	public static final int mission_logs_listview = 0x7f090921;
	public static final int mission_start_btn = 0x7f090922;
	public static final int mission_start_btn_tips = 0x7f090923;
	public static final int mission_success_photo_view_left = 0x7f090924;
	public static final int mission_success_photo_view_right = 0x7f090925;
	public static final int mission_success_view = 0x7f090926;
	public static final int mission_success_view_content = 0x7f090927;
	public static final int mission_tab1 = 0x7f090928;
	public static final int mission_tab2 = 0x7f090929;
	public static final int mission_tab_line = 0x7f09092a;
	public static final int mission_waiting_view = 0x7f09092b;
	/**
	 * The mobcommon_authorize_dialog_ names sit between mission_waiting_view and month because
	 * "mob" sorts after "mis" and before "mon".
	 */
	public static final int mobcommon_authorize_dialog_accept_tv = 0x7f09092c;
	public static final int mobcommon_authorize_dialog_content_tv = 0x7f09092d;
	public static final int mobcommon_authorize_dialog_reject_tv = 0x7f09092e;
	public static final int mobcommon_authorize_dialog_title_tv = 0x7f09092f;
	public static final int month = 0x7f090930;
	public static final int month_grid = 0x7f090931;
	public static final int month_navigation_bar = 0x7f090932;
	public static final int month_navigation_fragment_toggle = 0x7f090933;
	public static final int month_navigation_next = 0x7f090934;
	public static final int month_navigation_previous = 0x7f090935;
	public static final int month_title = 0x7f090936;
	public static final int mopi_menu = 0x7f090937;
	public static final int mopi_text = 0x7f090938;
	public static final int more = 0x7f090939;
	public static final int motion_base = 0x7f09093a;
	public static final int motion_flower_item_layout = 0x7f09093b;
	public static final int msg_content = 0x7f09093c;
	public static final int msg_item_dynamic_gift_parent = 0x7f09093d;
	public static final int msg_item_dynamic_tips = 0x7f09093e;
	public static final int msg_level_layout = 0x7f09093f;
	public static final int msg_list_top_card_age = 0x7f090940;
	public static final int msg_list_top_card_appface = 0x7f090941;
	public static final int msg_list_top_card_feature = 0x7f090942;
	public static final int msg_list_top_card_level = 0x7f090943;
	public static final int msg_list_top_card_nickname = 0x7f090944;
	public static final int msg_list_top_card_position = 0x7f090945;
	public static final int msg_list_top_card_show1 = 0x7f090946;
	public static final int msg_list_top_card_show2 = 0x7f090947;
	public static final int msg_list_top_card_show3 = 0x7f090948;
	public static final int msg_list_top_card_show4 = 0x7f090949;
	public static final int msg_list_top_card_show_layout = 0x7f09094a;
	public static final int msg_list_top_card_show_layout1 = 0x7f09094b;
	public static final int msg_list_top_card_show_layout2 = 0x7f09094c;
	public static final int msg_list_top_card_show_layout3 = 0x7f09094d;
	public static final int msg_list_top_card_show_layout4 = 0x7f09094e;
	public static final int msg_list_top_card_start_show1 = 0x7f09094f;
	public static final int msg_list_top_card_start_show2 = 0x7f090950;
	public static final int msg_list_top_card_start_show3 = 0x7f090951;
	public static final int msg_list_top_card_start_show4 = 0x7f090952;
	public static final int msg_list_top_card_superior = 0x7f090953;
	public static final int msg_list_top_card_tv_feature_key = 0x7f090954;
	public static final int msg_list_view = 0x7f090955;
	public static final int msg_nickname = 0x7f090956;
	public static final int msg_root = 0x7f090957;
	public static final int msg_search_layout = 0x7f090958;
	public static final int msg_search_result_tips = 0x7f090959;
	public static final int msg_t_webp = 0x7f09095a;
	public static final int msg_top_contact = 0x7f09095b;
	public static final int msg_top_item_layout = 0x7f09095c;
	public static final int msg_top_item_nickname = 0x7f09095d;
	public static final int msg_top_item_online = 0x7f09095e;
	public static final int msg_top_item_photo = 0x7f09095f;
	public static final int msg_top_item_photo2 = 0x7f090960;
	public static final int msg_top_item_tag = 0x7f090961;
	public static final int msg_top_more = 0x7f090962;
	public static final int msg_top_my_list = 0x7f090963;
	public static final int msg_top_my_list_line = 0x7f090964;
	public static final int msg_transition_content = 0x7f090965;
	public static final int msg_unread_all_number_tip = 0x7f090966;
	/**
	 * msgtitleone and msgtitletwo follow every msg_ name because '_' sorts before 't'.
	 */
	public static final int msgtitleone = 0x7f090967;
	public static final int msgtitletwo = 0x7f090968;
	public static final int mtrl_anchor_parent = 0x7f090969;
	public static final int mtrl_calendar_day_selector_frame = 0x7f09096a;
	public static final int mtrl_calendar_days_of_week = 0x7f09096b;
	public static final int mtrl_calendar_frame = 0x7f09096c;
	public static final int mtrl_calendar_main_pane = 0x7f09096d;
	public static final int mtrl_calendar_months = 0x7f09096e;
	public static final int mtrl_calendar_selection_frame = 0x7f09096f;
	public static final int mtrl_calendar_text_input_frame = 0x7f090970;
	public static final int mtrl_calendar_year_selector_frame = 0x7f090971;
	public static final int mtrl_card_checked_layer_id = 0x7f090972;
	public static final int mtrl_child_content_container = 0x7f090973;
	public static final int mtrl_internal_children_alpha_tag = 0x7f090974;
	public static final int mtrl_motion_snapshot_view = 0x7f090975;
	public static final int mtrl_picker_fullscreen = 0x7f090976;
	public static final int mtrl_picker_header = 0x7f090977;
	public static final int mtrl_picker_header_selection_text = 0x7f090978;
	public static final int mtrl_picker_header_title_and_selection = 0x7f090979;
	public static final int mtrl_picker_header_toggle = 0x7f09097a;
	public static final int mtrl_picker_text_input_date = 0x7f09097b;
	public static final int mtrl_picker_text_input_range_end = 0x7f09097c;
	public static final int mtrl_picker_text_input_range_start = 0x7f09097d;
	public static final int mtrl_picker_title_text = 0x7f09097e;
	public static final int mtrl_view_tag_bottom_padding = 0x7f09097f;
	public static final int multi_page = 0x7f090980;
	public static final int multi_page_overlap = 0x7f090981;
	public static final int multi_page_scale = 0x7f090982;
	public static final int multiply = 0x7f090983;
	/**
	 * musicSeekBar sorts before music_note_layout because 'S' comes before '_'.
	 */
	public static final int musicSeekBar = 0x7f090984;
	public static final int music_note_layout = 0x7f090985;
	public static final int music_view_id = 0x7f090986;
	/**
	 * myScrollView comes before every my_ name because 'S' sorts before '_'.
	 */
	public static final int myScrollView = 0x7f090987;
	public static final int my_banner = 0x7f090988;
	public static final int my_black_list = 0x7f090989;
	public static final int my_black_list_layout = 0x7f09098a;
	public static final int my_boy_wallet_content1 = 0x7f09098b;
	public static final int my_boy_wallet_content2 = 0x7f09098c;
	public static final int my_boy_wallet_content3 = 0x7f09098d;
	public static final int my_boy_wallet_layout = 0x7f09098e;
	public static final int my_close_friend_menu = 0x7f09098f;
	public static final int my_close_friend_text = 0x7f090990;
	public static final int my_coin = 0x7f090991;
	public static final int my_edit = 0x7f090992;
	public static final int my_fans_menu = 0x7f090993;
	public static final int my_fans_text = 0x7f090994;
	public static final int my_follow_menu = 0x7f090995;
	public static final int my_follow_text = 0x7f090996;
	public static final int my_girl_income_layout = 0x7f090997;
	public static final int my_girl_income_month1 = 0x7f090998;
	public static final int my_girl_income_month1_cell = 0x7f090999;
	public static final int my_girl_income_month2 = 0x7f09099a;
	public static final int my_girl_income_month2_layout = 0x7f09099b;
	public static final int my_girl_income_title_tips = 0x7f09099c;
	public static final int my_girl_income_today1 = 0x7f09099d;
	public static final int my_girl_income_today1_cell = 0x7f09099e;
	public static final int my_girl_income_today2 = 0x7f09099f;
	public static final int my_girl_income_today2_layout = 0x7f0909a0;
	public static final int my_girl_income_yesterday1 = 0x7f0909a1;
	public static final int my_girl_income_yesterday1_cell = 0x7f0909a2;
	public static final int my_girl_income_yesterday2 = 0x7f0909a3;
	public static final int my_girl_income_yesterday2_layout = 0x7f0909a4;
	public static final int my_header = 0x7f0909a5;
	public static final int my_history = 0x7f0909a6;
	public static final int my_invite = 0x7f0909a7;
	public static final int my_item_content = 0x7f0909a8;
	public static final int my_item_icon = 0x7f0909a9;
	public static final int my_item_icon_title = 0x7f0909aa;
	public static final int my_item_icon_unread_view = 0x7f0909ab;
	public static final int my_item_leftimg = 0x7f0909ac;
	public static final int my_item_right_content = 0x7f0909ad;
	public static final int my_item_rightimg = 0x7f0909ae;
	public static final int my_item_tips_has_bg = 0x7f0909af;
	public static final int my_item_tips_none_bg = 0x7f0909b0;
	public static final int my_item_tips_point = 0x7f0909b1;
	public static final int my_item_title = 0x7f0909b2;
	public static final int my_list_view = 0x7f0909b3;
	public static final int my_nickname = 0x7f0909b4;
	public static final int my_photo = 0x7f0909b5;
	public static final int my_photo_pre = 0x7f0909b6;
	public static final int my_rank = 0x7f0909b7;
	public static final int my_rank_num = 0x7f0909b8;
	public static final int my_shop = 0x7f0909b9;
	public static final int my_task = 0x7f0909ba;
	public static final int my_visitor_layout = 0x7f0909bb;
	public static final int my_visitor_text = 0x7f0909bc;
	public static final int my_win_coin = 0x7f0909bd;
	/**
	 * myidchoicetop follows my_win_coin because '_' sorts before 'i'. It holds 0x7f0909be, the
	 * last literal value before the myroom_ run.
	 */
	public static final int myidchoicetop = 0x7f0909be;
	/**
	 * This and the next four blank constants, up to myroom_service_layout, fill 0x7f0909bf through
	 * 0x7f0909c3. They sit between myidchoicetop (0x7f0909be) and myroom_title_t1 (0x7f0909c4).
	 */
	public static final int myroom_empty;
	public static final int myroom_layout;
	public static final int myroom_parent_layout;
	public static final int myroom_rv;
	public static final int myroom_service_layout;
	/**
	 * myroom_title_t1 has a literal value in the middle of a run of blank constants. Its value
	 * 0x7f0909c4 is one more than the last slot of the five blank names before it.
	 */
	public static final int myroom_title_t1 = 0x7f0909c4;
	/**
	 * myroom_title_t2 and myroom_top_layout are blank again and take the two values 0x7f0909c5 and
	 * 0x7f0909c6. name_layout starts at 0x7f0909c7 directly after them.
	 */
	public static final int myroom_title_t2;
	public static final int myroom_top_layout;
	/**
	 * name_layout marks where the literal values resume after the myroom_ run.
	 */
	public static final int name_layout = 0x7f0909c7;
	public static final int navigation_header_container = 0x7f0909c8;
	public static final int network_error_bg = 0x7f0909c9;
	public static final int network_error_icon = 0x7f0909ca;
	public static final int network_error_message = 0x7f0909cb;
	public static final int network_error_text = 0x7f0909cc;
	public static final int never = 0x7f0909cd;
	public static final int never_display = 0x7f0909ce;
	public static final int new_like_top_match_bg = 0x7f0909cf;
	public static final int new_like_top_skill_item_text = 0x7f0909d0;
	public static final int new_message_tip_head_image_view = 0x7f0909d1;
	public static final int new_message_tip_layout = 0x7f0909d2;
	public static final int new_message_tip_text_view = 0x7f0909d3;
	public static final int newnbar_menu = 0x7f0909d4;
	/**
	 * nickNameTv sorts before nick_name because 'N' comes before '_'.
	 */
	public static final int nickNameTv = 0x7f0909d5;
	public static final int nick_name = 0x7f0909d6;
	public static final int nick_name1 = 0x7f0909d7;
	public static final int nick_name2 = 0x7f0909d8;
	public static final int nick_name3 = 0x7f0909d9;
	public static final int nim_message_activity_bottom_layout = 0x7f0909da;
	public static final int nim_message_item_text_body = 0x7f0909db;
	public static final int nim_message_item_text_body_line = 0x7f0909dc;
	public static final int nim_message_item_text_body_parent = 0x7f0909dd;
	public static final int nim_message_item_text_body_trans = 0x7f0909de;
	public static final int nim_message_item_text_translate = 0x7f0909df;
	/**
	 * noScroll sorts before no_content because 'S' comes before '_'.
	 */
	public static final int noScroll = 0x7f0909e0;
	public static final int no_content = 0x7f0909e1;
	public static final int no_content_img = 0x7f0909e2;
	public static final int no_content_text = 0x7f0909e3;
	public static final int no_data_bg = 0x7f0909e4;
	public static final int no_data_icon = 0x7f0909e5;
	public static final int no_data_text = 0x7f0909e6;
	public static final int none = 0x7f0909e7;
	public static final int normal = 0x7f0909e8;
	public static final int notification_background = 0x7f0909e9;
	public static final int notification_main_column = 0x7f0909ea;
	public static final int notification_main_column_container = 0x7f0909eb;
	public static final int notification_point = 0x7f0909ec;
	/**
	 * The num_ names run in character order, not numeric order. num_1 is followed by num_10
	 * through num_19, and num_2 comes only after them. So the value for num_N cannot be computed
	 * as num_0 plus N. For example, num_2 is 0x7f0909f9, which is num_0 (0x7f0909ed) plus 12, not
	 * plus 2.
	 */
	public static final int num_0 = 0x7f0909ed;
	public static final int num_1 = 0x7f0909ee;
	public static final int num_10 = 0x7f0909ef;
	public static final int num_11 = 0x7f0909f0;
	public static final int num_12 = 0x7f0909f1;
	public static final int num_13 = 0x7f0909f2;
	public static final int num_14 = 0x7f0909f3;
	public static final int num_15 = 0x7f0909f4;
	public static final int num_16 = 0x7f0909f5;
	public static final int num_17 = 0x7f0909f6;
	public static final int num_18 = 0x7f0909f7;
	public static final int num_19 = 0x7f0909f8;
	/**
	 * num_2 is followed by num_20 through num_27 before num_3, for the same character-order
	 * reason.
	 */
	public static final int num_2 = 0x7f0909f9;
	public static final int num_20 = 0x7f0909fa;
	public static final int num_21 = 0x7f0909fb;
	public static final int num_22 = 0x7f0909fc;
	public static final int num_23 = 0x7f0909fd;
	public static final int num_24 = 0x7f0909fe;
	public static final int num_25 = 0x7f0909ff;
	/**
	 * The step from num_26 to num_27 carries 0x7f0909ff over to 0x7f090a00. It is still an
	 * increase of one.
	 */
	public static final int num_26 = 0x7f090a00;
	public static final int num_27 = 0x7f090a01;
	/**
	 * num_3 through num_9 come after num_27 because each is followed by nothing. A shorter string
	 * sorts before a longer one that begins the same way.
	 */
	public static final int num_3 = 0x7f090a02;
	public static final int num_4 = 0x7f090a03;
	public static final int num_5 = 0x7f090a04;
	public static final int num_6 = 0x7f090a05;
	public static final int num_7 = 0x7f090a06;
	public static final int num_8 = 0x7f090a07;
	public static final int num_9 = 0x7f090a08;
	/**
	 * num_b, num_e, num_o and num_s follow num_9 because letters sort after digits. num_coin_view
	 * falls between num_b and num_e by the same rule.
	 */
	public static final int num_b = 0x7f090a09;
	public static final int num_coin_view = 0x7f090a0a;
	public static final int num_e = 0x7f090a0b;
	public static final int num_o = 0x7f090a0c;
	public static final int num_s = 0x7f090a0d;
	/**
	 * numidText and numidmenu come after every num_ name because 'i' sorts after '_'. numidText
	 * precedes numidmenu because 'T' comes before 'm'.
	 */
	public static final int numidText = 0x7f090a0e;
	public static final int numidmenu = 0x7f090a0f;
	public static final int off = 0x7f090a10;
	public static final int official_msg_item_bottom = 0x7f090a11;
	public static final int official_msg_item_content = 0x7f090a12;
	public static final int official_msg_item_img = 0x7f090a13;
	public static final int official_msg_item_link_name = 0x7f090a14;
	public static final int official_msg_item_time = 0x7f090a15;
	public static final int official_msg_item_time_tips = 0x7f090a16;
	public static final int official_msg_item_title = 0x7f090a17;
	public static final int official_msg_list_lv = 0x7f090a18;
	/**
	 * okColorButton sorts before ok_btn because 'C' comes before '_'.
	 */
	public static final int okColorButton = 0x7f090a19;
	public static final int ok_btn = 0x7f090a1a;
	public static final int on = 0x7f090a1b;
	public static final int on_line_layout = 0x7f090a1c;
	public static final int one_img = 0x7f090a1d;
	/**
	 * online_img holds 0x7f090a1e, the last value of the consecutive run in this class.
	 */
	public static final int online_img = 0x7f090a1e;
}
