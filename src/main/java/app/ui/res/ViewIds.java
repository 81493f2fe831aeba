/*
 * Holds integer identifiers for view resources as public static final int fields that other code
 * reads by field name; the class has no methods and no mutable state. Most fields carry literal
 * values, written in hexadecimal in some runs and in decimal in others. Every literal lies between
 * 0x7f090000 (2131296256) and 0x7f090ebb (2131300027). One run, online_status through
 * room_pk_right_intro, instead copies the R.id field of the same name. The literal fields are
 * constant variables in the Java sense, so a changed number reaches other classes only after those
 * classes are recompiled.
 */
package app.ui.res;

import com.beltetix.hila.R;

// View resource identifiers.
public final class ViewIds {

    /**
     * This is the lowest value in the class: 0x7f090000 is 2131296256 in decimal. Each later
     * literal in this run adds one, so BOTTOM_END is 2131296257. Entries are in ASCII name order,
     * so names starting with an upper-case letter come before lower-case ones, and ALT sorts ahead
     * of BOTTOM_END.
     */
    public static final int ALT = 0x7f090000;
    /**
     * BOTTOM_END and BOTTOM_START take 0x7f090001 and 0x7f090002. TOP_END and TOP_START, at
     * 0x7f09001c and 0x7f09001d, mirror them; each pair sits apart from its partner because of
     * name order.
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * Java names are case-sensitive, so Backward (0x7f090003, 2131296259) and the lower-case
     * backward further down (0x7f09014e, 2131296590) are separate fields with different values.
     * Code must use the exact spelling of the id it means.
     */
    public static final int Backward = 0x7f090003;
    /**
     * These four names keep their mixed case and underscores as they stand and take 0x7f090004 to
     * 0x7f090007. Renaming one would break any code that refers to it by name, even though the
     * numbers would stay the same.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090004;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090005;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090006;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;
    /**
     * The upper-case names ALT, CTRL, FUNCTION, META, SHIFT and SYM are spread through this run by
     * ASCII order rather than grouped: CTRL is 0x7f090008, FUNCTION 0x7f09000b, META 0x7f090010,
     * SHIFT 0x7f090015 and SYM 0x7f09001a.
     */
    public static final int CTRL = 0x7f090008;
    public static final int Down = 0x7f090009;
    /**
     * FILL is 0x7f09000a (2131296266). The lower-case fill is a separate field at 2131297315,
     * which is 0x7f090423. The two must not be swapped.
     */
    public static final int FILL = 0x7f09000a;
    public static final int FUNCTION = 0x7f09000b;
    /**
     * FixedBehind and FixedFront share a prefix and take neighbouring values, 0x7f09000c and
     * 0x7f09000d. Behind sorts first because 'B' comes before 'F'.
     */
    public static final int FixedBehind = 0x7f09000c;
    public static final int FixedFront = 0x7f09000d;
    /**
     * Forward is 0x7f09000e. The lower-case forward further down is 2131297378, which is
     * 0x7f090462, so the two spellings give different ids.
     */
    public static final int Forward = 0x7f09000e;
    /**
     * Left is 0x7f09000f. The lower-case left is 2131298070 (0x7f090716), and leftToRight and
     * left_to_right are two more distinct names with distinct values.
     */
    public static final int Left = 0x7f09000f;
    public static final int META = 0x7f090010;
    public static final int MatchLayout = 0x7f090011;
    public static final int NO_DEBUG = 0x7f090012;
    /**
     * None is 0x7f090013 (2131296275). The lower-case none is a separate literal, 0x7f0909e7,
     * which is 2131298791.
     */
    public static final int None = 0x7f090013;
    /**
     * Right is a literal, 0x7f090014. The lower-case right, in contrast, gets its value from
     * R.id.right instead of from a number written here.
     */
    public static final int Right = 0x7f090014;
    public static final int SHIFT = 0x7f090015;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 0x7f090016 to 0x7f090018. The camel-case
     * showCustom, showHome and showTitle further down are unrelated fields with their own decimal
     * values.
     */
    public static final int SHOW_ALL = 0x7f090016;
    public static final int SHOW_PATH = 0x7f090017;
    public static final int SHOW_PROGRESS = 0x7f090018;
    public static final int STROKE = 0x7f090019;
    public static final int SYM = 0x7f09001a;
    /**
     * Scale is 0x7f09001b (2131296283). The lower-case scale is 2131299353, which is 0x7f090c19.
     */
    public static final int Scale = 0x7f09001b;
    public static final int TOP_END = 0x7f09001c;
    public static final int TOP_START = 0x7f09001d;
    public static final int Translate = 0x7f09001e;
    /**
     * Up is 0x7f09001f (2131296287), the last upper-case-initial name in this run. The lower-case
     * up is 2131299892, which is 0x7f090e34.
     */
    public static final int Up = 0x7f09001f;
    /**
     * This is the first lower-case name, 0x7f090020 (2131296288), and it directly follows Up
     * because every upper-case letter sorts before every lower-case one in ASCII.
     */
    public static final int accelerate = 0x7f090020;
    /**
     * This field takes 0x7f090021, just ahead of the numbered accessibility_custom_action_ run,
     * because "action_c" sorts before "custom".
     */
    public static final int accessibility_action_clickable_span = 0x7f090021;
    /**
     * The 32 numbered entries _0 to _31 take 0x7f090022 to 0x7f090041 in string order, not numeric
     * order, so their values cannot be computed as a base plus n. For example, _1 is 0x7f090023,
     * _10 is 0x7f090024, and _2 is 0x7f09002e, after _19 at 0x7f09002d.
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
     * _2 comes after _19 because the character '2' sorts after "19" character by character. Its
     * value 0x7f09002e is therefore twelve above _0, not two.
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
     * _3 is 0x7f090039, placed after _29 (0x7f090038) and before _30 (0x7f09003a), for the same
     * string-order reason.
     */
    public static final int accessibility_custom_action_3 = 0x7f090039;
    public static final int accessibility_custom_action_30 = 0x7f09003a;
    public static final int accessibility_custom_action_31 = 0x7f09003b;
    /**
     * _4 to _9 take 0x7f09003c to 0x7f090041, one per step. They close the run just before
     * account_logout_btn at 0x7f090042 (2131296322).
     */
    public static final int accessibility_custom_action_4 = 0x7f09003c;
    public static final int accessibility_custom_action_5 = 0x7f09003d;
    public static final int accessibility_custom_action_6 = 0x7f09003e;
    public static final int accessibility_custom_action_7 = 0x7f09003f;
    public static final int accessibility_custom_action_8 = 0x7f090040;
    public static final int accessibility_custom_action_9 = 0x7f090041;
    /**
     * 0x7f090042 is 2131296322. This name differs from activity_account_logout_btn (0x7f09005b),
     * so the two ids must not be confused.
     */
    public static final int account_logout_btn = 0x7f090042;
    /**
     * action0 sorts before action_bar because '0' (48) comes before '_' (95) in ASCII, which gives
     * it 0x7f090043.
     */
    public static final int action0 = 0x7f090043;
    /**
     * The action_bar names run from 0x7f090044 to 0x7f09004b. action_bar itself comes first, ahead
     * of its longer relatives such as action_bar_activity_content.
     */
    public static final int action_bar = 0x7f090044;
    public static final int action_bar_activity_content = 0x7f090045;
    public static final int action_bar_container = 0x7f090046;
    public static final int action_bar_right_clickable_textview = 0x7f090047;
    public static final int action_bar_root = 0x7f090048;
    public static final int action_bar_spinner = 0x7f090049;
    public static final int action_bar_subtitle = 0x7f09004a;
    public static final int action_bar_title = 0x7f09004b;
    /**
     * The action_ names that are not bar entries continue from 0x7f09004c (action_container) to
     * 0x7f090055 (action_text).
     */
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
    /**
     * actions, actionsLayout and actions_page_indicator take 0x7f090056 to 0x7f090058.
     * actionsLayout sorts before the underscore form because 'L' (76) is below '_' (95).
     */
    public static final int actions = 0x7f090056;
    public static final int actionsLayout = 0x7f090057;
    public static final int actions_page_indicator = 0x7f090058;
    /**
     * The activity_ names start here at 0x7f090059 (2131296345) and run to activity_webview at
     * 0x7f0900da (2131296474), 130 entries in all.
     */
    public static final int activity_account = 0x7f090059;
    public static final int activity_account_logout = 0x7f09005a;
    public static final int activity_account_logout_btn = 0x7f09005b;
    public static final int activity_account_logout_get_code = 0x7f09005c;
    public static final int activity_account_logout_input = 0x7f09005d;
    public static final int activity_account_logout_title = 0x7f09005e;
    /**
     * These two entries take 0x7f09005f and 0x7f090060 between the account and appface groups.
     */
    public static final int activity_all_detail_content_viewpager = 0x7f09005f;
    public static final int activity_all_detail_title_layout = 0x7f090060;
    /**
     * Three appface_auth entries take 0x7f090061 to 0x7f090063. The name is used as it stands.
     */
    public static final int activity_appface_auth_btn = 0x7f090061;
    public static final int activity_appface_auth_cancel_btn = 0x7f090062;
    public static final int activity_appface_auth_update_appface_btn = 0x7f090063;
    /**
     * The areacode entries take 0x7f090064 to 0x7f090068. They are distinct from
     * area_code_item_code and the related names at 0x7f09012e onward, which spell the word with an
     * underscore.
     */
    public static final int activity_areacode_icon = 0x7f090064;
    public static final int activity_areacode_index_view = 0x7f090065;
    public static final int activity_areacode_input = 0x7f090066;
    public static final int activity_areacode_recycler_view = 0x7f090067;
    public static final int activity_areacode_search_recycler_view = 0x7f090068;
    /**
     * The attention entries take 0x7f090069 to 0x7f09006c. The item_attention_ names further down
     * are separate ids.
     */
    public static final int activity_attention_btn_ok = 0x7f090069;
    public static final int activity_attention_recycler = 0x7f09006a;
    public static final int activity_attention_titlebar = 0x7f09006b;
    public static final int activity_attention_tv_tips = 0x7f09006c;
    /**
     * Eleven entries take 0x7f09006d to 0x7f090077: four recycler_ names, then seven ubikv_ names.
     * The ubikv part is used as it stands.
     */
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
    /**
     * 0x7f090078 is 2131296376, a lone entry between the basic_userinfo and edit_picture groups.
     */
    public static final int activity_chooser_view_content = 0x7f090078;
    /**
     * The two edit_picture entries take 0x7f090079 and 0x7f09007a.
     */
    public static final int activity_edit_picture_item_add_view = 0x7f090079;
    public static final int activity_edit_picture_item_icon = 0x7f09007a;
    /**
     * The girl_video_match entries take 0x7f09007b to 0x7f090087, thirteen ids. start,
     * start_close, start_tips and start_title are consecutive, at 0x7f090081 to 0x7f090084.
     */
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
    /**
     * The four home_page_video entries take 0x7f090088 to 0x7f09008b.
     */
    public static final int activity_home_page_video = 0x7f090088;
    public static final int activity_home_page_video_btn = 0x7f090089;
    public static final int activity_home_page_video_plus = 0x7f09008a;
    public static final int activity_home_page_video_tips = 0x7f09008b;
    /**
     * activity_layout is 0x7f09008c (2131296396). It is not the same id as layout, which is
     * 2131298060.
     */
    public static final int activity_layout = 0x7f09008c;
    /**
     * The three mall entries take 0x7f09008d to 0x7f09008f.
     */
    public static final int activity_mall_back_view = 0x7f09008d;
    public static final int activity_mall_flashview = 0x7f09008e;
    public static final int activity_mall_svga_image = 0x7f09008f;
    /**
     * The eight perfect_info entries take 0x7f090090 to 0x7f090097. The sex_man and sex_woman
     * names each have an _img twin one value higher.
     */
    public static final int activity_perfect_info_birthday = 0x7f090090;
    public static final int activity_perfect_info_nickname_edit = 0x7f090091;
    public static final int activity_perfect_info_ok = 0x7f090092;
    public static final int activity_perfect_info_photo = 0x7f090093;
    public static final int activity_perfect_info_sex_man = 0x7f090094;
    public static final int activity_perfect_info_sex_man_img = 0x7f090095;
    public static final int activity_perfect_info_sex_woman = 0x7f090096;
    public static final int activity_perfect_info_sex_woman_img = 0x7f090097;
    /**
     * The two reg entries take 0x7f090098 and 0x7f090099.
     */
    public static final int activity_reg_agreement = 0x7f090098;
    public static final int activity_reg_title = 0x7f090099;
    /**
     * The skill entries take 0x7f09009a to 0x7f09009d. activity_skill_title comes after the
     * select_ names because "t" sorts after "s".
     */
    public static final int activity_skill_select_list = 0x7f09009a;
    public static final int activity_skill_select_ok = 0x7f09009b;
    public static final int activity_skill_select_title = 0x7f09009c;
    public static final int activity_skill_title = 0x7f09009d;
    /**
     * These three entries take 0x7f09009e to 0x7f0900a0, and activity_user_info_choice_recycler
     * takes 0x7f0900a1.
     */
    public static final int activity_update_nickname_et_nickname = 0x7f09009e;
    public static final int activity_user_dynamic_empty_text = 0x7f09009f;
    public static final int activity_user_host_empty_text = 0x7f0900a0;
    public static final int activity_user_info_choice_recycler = 0x7f0900a1;
    /**
     * The activity_userinfo_ run is the largest activity group: 36 ids from 0x7f0900a2
     * (2131296418) to 0x7f0900c5 (2131296453).
     */
    public static final int activity_userinfo_age = 0x7f0900a2;
    public static final int activity_userinfo_appface = 0x7f0900a3;
    public static final int activity_userinfo_appface_auth = 0x7f0900a4;
    public static final int activity_userinfo_auth_play_img = 0x7f0900a5;
    public static final int activity_userinfo_back_icon = 0x7f0900a6;
    public static final int activity_userinfo_bottom_center_line = 0x7f0900a7;
    public static final int activity_userinfo_bottom_menu = 0x7f0900a8;
    public static final int activity_userinfo_bottom_title = 0x7f0900a9;
    public static final int activity_userinfo_bottom_viewpager = 0x7f0900aa;
    /**
     * The three edit_appface ids take 0x7f0900ab to 0x7f0900ad, ahead of edit_icon and
     * edit_pictures.
     */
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
    /**
     * The name ends in point2 with no point1 beside it in this group. Its value 0x7f0900c0 follows
     * time_distance at 0x7f0900bf.
     */
    public static final int activity_userinfo_time_point2 = 0x7f0900c0;
    public static final int activity_userinfo_title_menu = 0x7f0900c1;
    public static final int activity_userinfo_title_text = 0x7f0900c2;
    public static final int activity_userinfo_to_im_av_text = 0x7f0900c3;
    public static final int activity_userinfo_video_btn = 0x7f0900c4;
    public static final int activity_userinfo_viewpager = 0x7f0900c5;
    /**
     * The activity_video_ names run from 0x7f0900c6 (2131296454) to 0x7f0900d9 (2131296473).
     */
    public static final int activity_video_length_tips = 0x7f0900c6;
    public static final int activity_video_select_length = 0x7f0900c7;
    /**
     * The show_record entries take 0x7f0900c8 to 0x7f0900cf, eight ids.
     */
    public static final int activity_video_show_record_beauty = 0x7f0900c8;
    public static final int activity_video_show_record_btn = 0x7f0900c9;
    public static final int activity_video_show_record_delete = 0x7f0900ca;
    public static final int activity_video_show_record_ok = 0x7f0900cb;
    public static final int activity_video_show_record_preview = 0x7f0900cc;
    public static final int activity_video_show_record_progress = 0x7f0900cd;
    public static final int activity_video_show_record_time = 0x7f0900ce;
    public static final int activity_video_show_record_upload = 0x7f0900cf;
    public static final int activity_video_touch_view = 0x7f0900d0;
    /**
     * The trim entries take 0x7f0900d1 to 0x7f0900d9. The hand_left and hand_right pair and the
     * line_bottom, line_progress and line_top triple are each consecutive.
     */
    public static final int activity_video_trim_back = 0x7f0900d1;
    public static final int activity_video_trim_frame_list = 0x7f0900d2;
    public static final int activity_video_trim_hand_left = 0x7f0900d3;
    public static final int activity_video_trim_hand_right = 0x7f0900d4;
    public static final int activity_video_trim_line_bottom = 0x7f0900d5;
    public static final int activity_video_trim_line_progress = 0x7f0900d6;
    public static final int activity_video_trim_line_top = 0x7f0900d7;
    public static final int activity_video_trim_ok = 0x7f0900d8;
    public static final int activity_video_trim_player_start = 0x7f0900d9;
    /**
     * This is the last activity_ entry, 0x7f0900da (2131296474).
     */
    public static final int activity_webview = 0x7f0900da;
    public static final int add = 0x7f0900db;
    public static final int adjust_height = 0x7f0900dc;
    public static final int adjust_width = 0x7f0900dd;
    /**
     * afterText is 0x7f0900de (2131296478). Its partner beforeText is 0x7f090167 (2131296615).
     */
    public static final int afterText = 0x7f0900de;
    /**
     * This run and the chat run after it share one leading prefix. The avchat part spans
     * 0x7f0900df (2131296479) to 0x7f090109 (2131296521), 43 ids, and the chat part takes the next
     * ten, 0x7f09010a to 0x7f090113.
     */
    public static final int agora_avchat_audio_chatting = 0x7f0900df;
    public static final int agora_avchat_audio_layout = 0x7f0900e0;
    public static final int agora_avchat_audio_send_gift = 0x7f0900e1;
    public static final int agora_avchat_audio_wait_appface = 0x7f0900e2;
    public static final int agora_avchat_audio_wait_layout = 0x7f0900e3;
    public static final int agora_avchat_audio_wait_nickname = 0x7f0900e4;
    public static final int agora_avchat_audio_wait_tip = 0x7f0900e5;
    /**
     * The bottom_cancel and bottom_receive entries take 0x7f0900e6 to 0x7f0900ed, four ids each.
     */
    public static final int agora_avchat_bottom_cancel = 0x7f0900e6;
    public static final int agora_avchat_bottom_cancel_btn = 0x7f0900e7;
    public static final int agora_avchat_bottom_cancel_text = 0x7f0900e8;
    public static final int agora_avchat_bottom_cancel_tips = 0x7f0900e9;
    public static final int agora_avchat_bottom_receive = 0x7f0900ea;
    public static final int agora_avchat_bottom_receive_btn = 0x7f0900eb;
    public static final int agora_avchat_bottom_receive_cancel = 0x7f0900ec;
    public static final int agora_avchat_bottom_receive_tips = 0x7f0900ed;
    public static final int agora_avchat_btn_hangup = 0x7f0900ee;
    /**
     * The calling_ entries take 0x7f0900ef to 0x7f0900f5.
     */
    public static final int agora_avchat_calling_report = 0x7f0900ef;
    public static final int agora_avchat_calling_time_tips = 0x7f0900f0;
    public static final int agora_avchat_calling_top_follow = 0x7f0900f1;
    public static final int agora_avchat_calling_top_layout = 0x7f0900f2;
    public static final int agora_avchat_calling_top_nickname = 0x7f0900f3;
    public static final int agora_avchat_calling_top_photo = 0x7f0900f4;
    public static final int agora_avchat_calling_top_time = 0x7f0900f5;
    public static final int agora_avchat_cover = 0x7f0900f6;
    /**
     * The float_window entries take 0x7f0900f7 to 0x7f0900fa.
     */
    public static final int agora_avchat_float_window_audio_layout = 0x7f0900f7;
    public static final int agora_avchat_float_window_audio_time = 0x7f0900f8;
    public static final int agora_avchat_float_window_video_camera_layout = 0x7f0900f9;
    public static final int agora_avchat_float_window_video_view = 0x7f0900fa;
    public static final int agora_avchat_seqing_tips = 0x7f0900fb;
    public static final int agora_avchat_tv_tips = 0x7f0900fc;
    /**
     * The video_ entries of this avchat run take 0x7f0900fd to 0x7f090109.
     */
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
    /**
     * The chat run with this shared prefix takes 0x7f09010a to 0x7f090113. The audio names come
     * first and the video names follow.
     */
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
    /**
     * alertTitle is 0x7f090114 (2131296532). It sorts after every name with the earlier shared
     * prefix because 'l' follows 'g'.
     */
    public static final int alertTitle = 0x7f090114;
    public static final int aligned = 0x7f090115;
    public static final int all = 0x7f090116;
    /**
     * The four all_detail_item_ entries take 0x7f090117 to 0x7f09011a.
     */
    public static final int all_detail_item_cash = 0x7f090117;
    public static final int all_detail_item_msg = 0x7f090118;
    public static final int all_detail_item_record_time = 0x7f090119;
    public static final int all_detail_item_value = 0x7f09011a;
    public static final int always = 0x7f09011b;
    /**
     * animateToEnd and animateToStart take 0x7f09011c and 0x7f09011d.
     */
    public static final int animateToEnd = 0x7f09011c;
    public static final int animateToStart = 0x7f09011d;
    public static final int animation_iv = 0x7f09011e;
    public static final int animation_num = 0x7f09011f;
    /**
     * appface, appface1, appface2 and appface3 take 0x7f090120 to 0x7f090123. Because of string
     * order, appface_auth_result_ begins right after them at 0x7f090124.
     */
    public static final int appface = 0x7f090120;
    public static final int appface1 = 0x7f090121;
    public static final int appface2 = 0x7f090122;
    public static final int appface3 = 0x7f090123;
    /**
     * The seven appface_auth_result_ entries take 0x7f090124 to 0x7f09012a.
     */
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
    /**
     * The four area_code_ entries take 0x7f09012e to 0x7f090131. They are separate from the
     * activity_areacode_ ids.
     */
    public static final int area_code_item_code = 0x7f09012e;
    public static final int area_code_item_name = 0x7f09012f;
    public static final int area_code_text = 0x7f090130;
    public static final int area_code_view = 0x7f090131;
    public static final int area_layout = 0x7f090132;
    public static final int asConfigured = 0x7f090133;
    public static final int async = 0x7f090134;
    /**
     * audience1 to audience6 take 0x7f090135 to 0x7f09013a. Because they are single digits,
     * audienceN is 0x7f090134 + N, and audience_num follows at 0x7f09013b.
     */
    public static final int audience1 = 0x7f090135;
    public static final int audience2 = 0x7f090136;
    public static final int audience3 = 0x7f090137;
    public static final int audience4 = 0x7f090138;
    public static final int audience5 = 0x7f090139;
    public static final int audience6 = 0x7f09013a;
    public static final int audience_num = 0x7f09013b;
    /**
     * The audio_ entries take 0x7f09013c to 0x7f090141.
     */
    public static final int audio_anim = 0x7f09013c;
    public static final int audio_layout = 0x7f09013d;
    public static final int audio_lot = 0x7f09013e;
    public static final int audio_seat_mic_dis_lot = 0x7f09013f;
    public static final int audio_type_view = 0x7f090140;
    public static final int audio_webp_pre = 0x7f090141;
    /**
     * auto, autoComplete, autoCompleteToEnd, autoCompleteToStart and automatic take 0x7f090142 to
     * 0x7f090146. automatic sorts last because 'm' follows 'C'.
     */
    public static final int auto = 0x7f090142;
    public static final int autoComplete = 0x7f090143;
    public static final int autoCompleteToEnd = 0x7f090144;
    public static final int autoCompleteToStart = 0x7f090145;
    public static final int automatic = 0x7f090146;
    /**
     * The four entries of the two avchat_ groups take 0x7f090147 to 0x7f09014a.
     */
    public static final int avchat_judge_item_layout = 0x7f090147;
    public static final int avchat_judge_item_text = 0x7f090148;
    public static final int avchat_video_report_item_icon = 0x7f090149;
    public static final int avchat_video_report_item_text = 0x7f09014a;
    public static final int back_btn = 0x7f09014b;
    public static final int back_to_main = 0x7f09014c;
    public static final int back_to_type = 0x7f09014d;
    /**
     * backward is 0x7f09014e (2131296590), separate from Backward at 0x7f090003.
     */
    public static final int backward = 0x7f09014e;
    /**
     * banner is 0x7f09014f. banner_img and the banner_item_live_top_ entries take 0x7f090150 to
     * 0x7f090153.
     */
    public static final int banner = 0x7f09014f;
    public static final int banner_img = 0x7f090150;
    public static final int banner_item_live_top_icon = 0x7f090151;
    public static final int banner_item_live_top_num = 0x7f090152;
    public static final int banner_item_live_top_timer = 0x7f090153;
    /**
     * barrier and baseline take 0x7f090154 and 0x7f090155.
     */
    public static final int barrier = 0x7f090154;
    public static final int baseline = 0x7f090155;
    /**
     * The beauty_ names begin at 0x7f090156 (2131296598). Only part of them are declared here:
     * this run ends with beauty_filter_item_top at 0x7f09015a.
     */
    public static final int beauty_face_recyclerview = 0x7f090156;
    public static final int beauty_filter_item_img = 0x7f090157;
    public static final int beauty_filter_item_name = 0x7f090158;
    public static final int beauty_filter_item_parent = 0x7f090159;
    /**
     * The next declared entry, beauty_progress_title, is 0x7f09015e. The values 0x7f09015b to
     * 0x7f09015d belong to beauty_lvjing, beauty_meiyan and beauty_meizhuang, which are declared
     * lower in the class. Java does not care where a constant is declared.
     */
    public static final int beauty_filter_item_top = 0x7f09015a;



    /**
     * 0x7f09015e is 2131296606. The next value, 2131296607, belongs to beauty_recyclerview, which
     * is declared near the end of the class together with the reset and seek-bar entries.
     */
    public static final int beauty_progress_title = 0x7f09015e;






    /**
     * 0x7f090164 is 2131296612. It sits between beauty_seekbar (2131296611) and beauty_seekbar_tv
     * (2131296613), both declared later, and beauty_select_line takes 2131296614.
     */
    public static final int beauty_seekbar_parent = 0x7f090164;



    /**
     * beforeText is 0x7f090167 (2131296615), one above beauty_select_line (2131296614). Its
     * partner afterText is 0x7f0900de.
     */
    public static final int beforeText = 0x7f090167;
    public static final int beginOnFirstDraw = 0x7f090168;
    public static final int beginning = 0x7f090169;
    /**
     * bet_coin and bet_lock_view take 0x7f09016a and 0x7f09016b, and the betting_ entries follow
     * at 0x7f09016c and 0x7f09016d.
     */
    public static final int bet_coin = 0x7f09016a;
    public static final int bet_lock_view = 0x7f09016b;
    public static final int betting_coin = 0x7f09016c;
    public static final int betting_img = 0x7f09016d;
    public static final int big_gift_panel = 0x7f09016e;
    /**
     * birthdayText sorts before birthdaymenu because 'T' (84) is below 'm' (109). The values are
     * 0x7f09016f and 0x7f090170.
     */
    public static final int birthdayText = 0x7f09016f;
    public static final int birthdaymenu = 0x7f090170;
    public static final int blocking = 0x7f090171;
    /**
     * blueSeekBar and blueToolTip take 0x7f090172 and 0x7f090173. greenSeekBar and greenToolTip
     * are 2131297609 and 2131297610, while redSeekBar and redToolTip get their values from R.id.
     */
    public static final int blueSeekBar = 0x7f090172;
    public static final int blueToolTip = 0x7f090173;
    /**
     * bold is 0x7f090174 and bold_italic 0x7f090175. italic and italic_bold are the separate
     * decimals 2131297882 and 2131297883.
     */
    public static final int bold = 0x7f090174;
    public static final int bold_italic = 0x7f090175;
    /**
     * bottom, bottomToTop and the bottom_ entries take 0x7f090176 to 0x7f09017d.
     */
    public static final int bottom = 0x7f090176;
    /**
     * bottomToTop (0x7f090177) and bottom_to_top (0x7f09017d) are two distinct ids, so code must
     * use the exact spelling the layout uses.
     */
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
    /**
     * The five browser_actions_ entries take 0x7f090181 to 0x7f090185.
     */
    public static final int browser_actions_header_text = 0x7f090181;
    public static final int browser_actions_menu_item_icon = 0x7f090182;
    public static final int browser_actions_menu_item_text = 0x7f090183;
    public static final int browser_actions_menu_items = 0x7f090184;
    public static final int browser_actions_menu_view = 0x7f090185;
    /**
     * The bt_ entries take 0x7f090186 to 0x7f090194 (2131296660). They are distinct from the btn_
     * entries that follow.
     */
    public static final int bt_add_greeting = 0x7f090186;
    public static final int bt_empty_go = 0x7f090187;
    public static final int bt_first_tip_later = 0x7f090188;
    public static final int bt_first_tip_ok = 0x7f090189;
    public static final int bt_go = 0x7f09018a;
    public static final int bt_go_play = 0x7f09018b;
    public static final int bt_goto = 0x7f09018c;
    public static final int bt_goto_lot = 0x7f09018d;
    /**
     * The name is used as it stands; it takes 0x7f09018e, with bt_photo_ok at 0x7f09018f.
     */
    public static final int bt_photo_cancle = 0x7f09018e;
    public static final int bt_photo_ok = 0x7f09018f;
    public static final int bt_push = 0x7f090190;
    public static final int bt_status = 0x7f090191;
    public static final int bt_sure = 0x7f090192;
    public static final int bt_tip_ok = 0x7f090193;
    public static final int bt_transition = 0x7f090194;
    /**
     * btn is 0x7f090195 (2131296661). btnCancel and btnSubmit follow at 0x7f090196 and 0x7f090197,
     * ahead of btn_action, because 'C' and 'S' sort before '_'.
     */
    public static final int btn = 0x7f090195;
    public static final int btnCancel = 0x7f090196;
    public static final int btnSubmit = 0x7f090197;
    public static final int btn_action = 0x7f090198;
    public static final int btn_beauty = 0x7f090199;
    /**
     * btn_cancel (0x7f09019a) is a separate id from btnCancel (0x7f090196) and from cancel
     * (2131296688).
     */
    public static final int btn_cancel = 0x7f09019a;
    public static final int btn_commit = 0x7f09019b;
    public static final int btn_expression = 0x7f09019c;
    public static final int btn_know = 0x7f09019d;
    public static final int btn_mes = 0x7f09019e;
    /**
     * 0x7f09019f is 2131296671, the last hexadecimal literal of the opening run. The values that
     * follow are written in decimal and continue one step at a time.
     */
    public static final int btn_offmike = 0x7f09019f;

    /**
     * 2131296672 is 0x7f0901a0, exactly one above btn_offmike. Only the notation changes here, not
     * the sequence.
     */
    public static final int btn_text = 2131296672;

    public static final int btn_view = 2131296673;

    public static final int bubble_layout = 2131296674;

    public static final int bubble_text = 2131296675;

    /**
     * button is 2131296676 (0x7f0901a4). buttonConfirm, buttonPanel, buttonSend and
     * buttonSendMessage follow one step apart.
     */
    public static final int button = 2131296676;

    public static final int buttonConfirm = 2131296677;

    public static final int buttonPanel = 2131296678;

    public static final int buttonSend = 2131296679;

    public static final int buttonSendMessage = 2131296680;

    /**
     * buy_goods and buy_goods_type take 2131296681 and 2131296682.
     */
    public static final int buy_goods = 2131296681;

    public static final int buy_goods_type = 2131296682;

    public static final int bvp_layout_indicator = 2131296683;

    public static final int cache_measures = 2131296684;

    /**
     * call_coin and call_status take 2131296685 and 2131296686.
     */
    public static final int call_coin = 2131296685;

    public static final int call_status = 2131296686;

    public static final int camera = 2131296687;

    /**
     * cancel is 2131296688. cancel_action and cancel_button follow at 2131296689 and 2131296690.
     */
    public static final int cancel = 2131296688;

    public static final int cancel_action = 2131296689;

    public static final int cancel_button = 2131296690;

    /**
     * The card_ names run from 2131296691 (0x7f0901b3) to card_volume at 2131296705 (0x7f0901c1),
     * fifteen ids.
     */
    public static final int card_1 = 2131296691;

    public static final int card_bottom_layout = 2131296692;

    public static final int card_btn_layout = 2131296693;

    public static final int card_free_volume = 2131296694;

    public static final int card_like = 2131296695;

    /**
     * card_list, card_list_count, card_list_empty and card_list_empty_btn are consecutive, from
     * 2131296696 to 2131296699.
     */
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

    /**
     * cardtime (2131296706) comes after every card_ entry because '_' (95) sorts before 't' (116).
     */
    public static final int cardtime = 2131296706;

    /**
     * center, centerCrop, centerInside, center_horizontal and center_vertical take 2131296707 to
     * 2131296711. The camel-case names come first because 'C' and 'I' sort before '_'.
     */
    public static final int center = 2131296707;

    public static final int centerCrop = 2131296708;

    public static final int centerInside = 2131296709;

    public static final int center_horizontal = 2131296710;

    public static final int center_vertical = 2131296711;

    /**
     * chain and chains take 2131296712 and 2131296713.
     */
    public static final int chain = 2131296712;

    public static final int chains = 2131296713;

    /**
     * The chat_ names run from 2131296714 to 2131296742.
     */
    public static final int chat_btn = 2131296714;

    public static final int chat_evaluation_tips = 2131296715;

    public static final int chat_guide_banner = 2131296716;

    public static final int chat_message_cancel = 2131296717;

    public static final int chat_message_checkbox = 2131296718;

    public static final int chat_message_remove = 2131296719;

    public static final int chat_price_switch = 2131296720;

    /**
     * The 22 chat_settings_ entries take 2131296721 to 2131296742. The userinfo_ sub-group starts
     * at 2131296734.
     */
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
     * nickname2 and nickname2_layout (2131296738, 2131296739) follow nickname (2131296737)
     * directly.
     */
    public static final int chat_settings_userinfo_nickname2 = 2131296738;

    public static final int chat_settings_userinfo_nickname2_layout = 2131296739;

    public static final int chat_settings_userinfo_photo = 2131296740;

    public static final int chat_settings_userinfo_position = 2131296741;

    public static final int chat_settings_userinfo_time = 2131296742;

    /**
     * check is 2131296743. checkBox (2131296744) and checkbox (2131296748) differ only in case, so
     * they are two separate ids four apart.
     */
    public static final int check = 2131296743;

    public static final int checkBox = 2131296744;

    public static final int check_auto_newline = 2131296745;

    public static final int check_more = 2131296746;

    public static final int check_video = 2131296747;

    public static final int checkbox = 2131296748;

    /**
     * checked is 2131296749. unchecked is the separate 2131299883.
     */
    public static final int checked = 2131296749;

    public static final int child_container = 2131296750;

    /**
     * chip, chip1, chip2, chip3 and chip_group take 2131296751 to 2131296755.
     */
    public static final int chip = 2131296751;

    public static final int chip1 = 2131296752;

    public static final int chip2 = 2131296753;

    public static final int chip3 = 2131296754;

    public static final int chip_group = 2131296755;

    public static final int choice_img = 2131296756;

    public static final int chronometer = 2131296757;

    /**
     * circle, circleImageView, circle_center and circle_progress take 2131296758 to 2131296761.
     */
    public static final int circle = 2131296758;

    public static final int circleImageView = 2131296759;

    public static final int circle_center = 2131296760;

    public static final int circle_progress = 2131296761;

    /**
     * The seventeen cl_ entries take 2131296762 to 2131296778.
     */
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

    /**
     * clip_horizontal, clip_title and clip_vertical are consecutive, 2131296780 to 2131296782.
     */
    public static final int clip_horizontal = 2131296780;

    public static final int clip_title = 2131296781;

    public static final int clip_vertical = 2131296782;

    /**
     * clockwise is 2131296783 and counterclockwise 2131296834.
     */
    public static final int clockwise = 2131296783;

    /**
     * close and close_btn take 2131296784 and 2131296785, ahead of the close_friend_ names.
     */
    public static final int close = 2131296784;

    public static final int close_btn = 2131296785;

    /**
     * The six close_friend_list_item_ entries take 2131296786 to 2131296791. They parallel
     * friend_list_item_ at 2131297452 onward with their own values. The ageeee spelling is used as
     * it stands.
     */
    public static final int close_friend_list_item_ageeee = 2131296786;

    public static final int close_friend_list_item_cardtime = 2131296787;

    public static final int close_friend_list_item_grade = 2131296788;

    public static final int close_friend_list_item_icon = 2131296789;

    public static final int close_friend_list_item_nickname = 2131296790;

    public static final int close_friend_list_item_qingmidu = 2131296791;

    /**
     * close_friend_menu and close_friend_webp take 2131296792 and 2131296793.
     */
    public static final int close_friend_menu = 2131296792;

    public static final int close_friend_webp = 2131296793;

    public static final int codHex = 2131296794;

    public static final int coin_img = 2131296795;

    public static final int coin_view = 2131296796;

    /**
     * collapseActionView is 2131296797, between coin_view and color.
     */
    public static final int collapseActionView = 2131296797;

    /**
     * color is 2131296798, and colorView and the two color_panel_ ids follow up to 2131296801.
     */
    public static final int color = 2131296798;

    public static final int colorView = 2131296799;

    public static final int color_panel_more = 2131296800;

    public static final int color_panel_view = 2131296801;

    /**
     * The ten entries with the com_ prefix take 2131296802 to 2131296811. They are kept in their
     * own name order inside the wider sequence.
     */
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
     * constraintLayout, constraintLayout2 and constraintLayout3 take 2131296815 to 2131296817.
     */
    public static final int constraintLayout = 2131296815;

    public static final int constraintLayout2 = 2131296816;

    public static final int constraintLayout3 = 2131296817;

    /**
     * container is 2131296818. The container_ entries follow up to container_pager at 2131296822.
     */
    public static final int container = 2131296818;

    public static final int container_bottom_remove_message_and_cancel = 2131296819;

    public static final int container_head = 2131296820;

    public static final int container_level = 2131296821;

    public static final int container_pager = 2131296822;

    /**
     * content, contentPanel, contentText and the content_ entries take 2131296823 to 2131296828.
     */
    public static final int content = 2131296823;

    public static final int contentPanel = 2131296824;

    public static final int contentText = 2131296825;

    public static final int content_container = 2131296826;

    public static final int content_layout = 2131296827;

    public static final int content_view = 2131296828;

    /**
     * contiguous, continuous and continuous_texts_ends take 2131296829 to 2131296831.
     */
    public static final int contiguous = 2131296829;

    public static final int continuous = 2131296830;

    public static final int continuous_texts_ends = 2131296831;

    public static final int coordinator = 2131296832;

    /**
     * cos is 2131296833. Its counterpart sin is 2131299449.
     */
    public static final int cos = 2131296833;

    public static final int counterclockwise = 2131296834;

    /**
     * custom, customPanel, custom_btn and custom_dialog_text_view take 2131296835 to 2131296838.
     */
    public static final int custom = 2131296835;

    public static final int customPanel = 2131296836;

    public static final int custom_btn = 2131296837;

    public static final int custom_dialog_text_view = 2131296838;

    public static final int customer_unread = 2131296839;

    public static final int cut = 2131296840;

    public static final int daily_award = 2131296841;

    /**
     * dark is 2131296842. light is 2131298087.
     */
    public static final int dark = 2131296842;

    public static final int dash = 2131296843;

    public static final int date_picker_actions = 2131296844;

    /**
     * day is 2131296845. The other time-unit names are spread out by spelling: hour is 2131297745,
     * month is 0x7f090930 and year is 2131300025.
     */
    public static final int day = 2131296845;

    /**
     * decelerate and decelerateAndComplete take 2131296846 and 2131296847.
     */
    public static final int decelerate = 2131296846;

    public static final int decelerateAndComplete = 2131296847;

    public static final int decor_content_parent = 2131296848;

    public static final int default_activity_button = 2131296849;

    public static final int default_area_layout = 2131296850;

    public static final int deltaRelative = 2131296851;

    public static final int dependency_ordering = 2131296852;

    /**
     * The five design_ entries take 2131296853 to 2131296857.
     */
    public static final int design_bottom_sheet = 2131296853;

    public static final int design_menu_item_action_area = 2131296854;

    public static final int design_menu_item_action_area_stub = 2131296855;

    public static final int design_menu_item_text = 2131296856;

    public static final int design_navigation_view = 2131296857;

    /**
     * The dialog_ names start here at 2131296858 and run to dialog_wheel_surf_type_tips at
     * 2131297180, 323 consecutive ids.
     */
    public static final int dialog_attention_tips_btn_attention = 2131296858;

    public static final int dialog_attention_tips_iv_headers = 2131296859;

    public static final int dialog_attention_tips_tv_content = 2131296860;

    public static final int dialog_attention_tips_tv_name = 2131296861;

    /**
     * The three dialog_avchat_video_report_ entries take 2131296862 to 2131296864.
     */
    public static final int dialog_avchat_video_report_close_btn = 2131296862;

    public static final int dialog_avchat_video_report_ok_btn = 2131296863;

    public static final int dialog_avchat_video_report_recyclerview = 2131296864;

    public static final int dialog_beck_bt = 2131296865;

    public static final int dialog_beck_rv = 2131296866;

    /**
     * The four dialog_bind_phone_ entries take 2131296867 to 2131296870.
     */
    public static final int dialog_bind_phone_btn = 2131296867;

    public static final int dialog_bind_phone_close = 2131296868;

    public static final int dialog_bind_phone_content = 2131296869;

    public static final int dialog_bind_phone_content_copy = 2131296870;

    /**
     * dialog_bottom and its _layout, _line and _menu_cancel variants take 2131296871 to
     * 2131296874.
     */
    public static final int dialog_bottom = 2131296871;

    public static final int dialog_bottom_layout = 2131296872;

    public static final int dialog_bottom_line = 2131296873;

    public static final int dialog_bottom_menu_cancel = 2131296874;

    /**
     * dialog_bt_cancel and dialog_bt_sure (2131296875, 2131296876) are distinct from
     * dialog_btn_cancel and dialog_btn_ok (2131296878, 2131296879).
     */
    public static final int dialog_bt_cancel = 2131296875;

    public static final int dialog_bt_sure = 2131296876;

    public static final int dialog_btn = 2131296877;

    public static final int dialog_btn_cancel = 2131296878;

    public static final int dialog_btn_ok = 2131296879;

    public static final int dialog_button = 2131296880;

    public static final int dialog_button_line = 2131296881;

    /**
     * The nine dialog_change_domain_ entries take 2131296882 to 2131296890.
     */
    public static final int dialog_change_domain_custom = 2131296882;

    public static final int dialog_change_domain_item_name = 2131296883;

    public static final int dialog_change_domain_item_select = 2131296884;

    public static final int dialog_change_domain_listview = 2131296885;

    public static final int dialog_change_domain_log_close = 2131296886;

    public static final int dialog_change_domain_log_open = 2131296887;

    public static final int dialog_change_domain_log_radiogroup = 2131296888;

    public static final int dialog_change_domain_ok = 2131296889;

    public static final int dialog_change_domain_pwd = 2131296890;

    /**
     * The three dialog_chat_clear_record entries take 2131296891 to 2131296893.
     */
    public static final int dialog_chat_clear_record = 2131296891;

    public static final int dialog_chat_clear_record_cancel = 2131296892;

    public static final int dialog_chat_clear_record_lineone = 2131296893;

    public static final int dialog_checkbox = 2131296894;

    /**
     * dialog_circle_progressbar and its _text variant take 2131296895 and 2131296896.
     */
    public static final int dialog_circle_progressbar = 2131296895;

    public static final int dialog_circle_progressbar_text = 2131296896;

    public static final int dialog_clear_list_btn = 2131296897;

    public static final int dialog_clear_unread_btn = 2131296898;

    public static final int dialog_close = 2131296899;

    public static final int dialog_close_btn = 2131296900;

    /**
     * The two sort entries take 2131296901 and 2131296902.
     */
    public static final int dialog_close_friend_sort_level = 2131296901;

    public static final int dialog_close_friend_sort_time = 2131296902;

    /**
     * dialog_content is 2131296903. dialog_content1 and dialog_content2 come before
     * dialog_content_main because '1' and '2' sort before '_'.
     */
    public static final int dialog_content = 2131296903;

    public static final int dialog_content1 = 2131296904;

    public static final int dialog_content2 = 2131296905;

    public static final int dialog_content_main = 2131296906;

    public static final int dialog_cover_checkbox = 2131296907;

    public static final int dialog_divider = 2131296908;

    /**
     * The three dialog_dynamic_item_options_ entries take 2131296909 to 2131296911.
     */
    public static final int dialog_dynamic_item_options_delete = 2131296909;

    public static final int dialog_dynamic_item_options_noun = 2131296910;

    public static final int dialog_dynamic_item_options_report = 2131296911;

    public static final int dialog_emot_rv = 2131296912;

    /**
     * The dialog_filter_ entries take 2131296913 to 2131296918.
     */
    public static final int dialog_filter_age = 2131296913;

    public static final int dialog_filter_area_list = 2131296914;

    public static final int dialog_filter_area_title = 2131296915;

    public static final int dialog_filter_item_text = 2131296916;

    public static final int dialog_filter_sex_list = 2131296917;

    public static final int dialog_filter_sex_title = 2131296918;

    public static final int dialog_frameLayout = 2131296919;

    public static final int dialog_general_relayout = 2131296920;

    /**
     * The 36 dialog_gift_ entries take 2131296921 to 2131296956.
     */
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

    /**
     * dialog_gift_menu_layout_new and _new1 take 2131296941 and 2131296942, right after
     * dialog_gift_menu_layout at 2131296940.
     */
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
     * The three dialog_girl_video_match_tips entries take 2131296957 to 2131296959. The two
     * dialog_girl_vm_ entries follow at 2131296960 and 2131296961.
     */
    public static final int dialog_girl_video_match_tips1 = 2131296957;

    public static final int dialog_girl_video_match_tips2 = 2131296958;

    public static final int dialog_girl_video_match_tips3 = 2131296959;

    public static final int dialog_girl_vm_appface_btn = 2131296960;

    public static final int dialog_girl_vm_faceverify_btn = 2131296961;

    /**
     * The ten dialog_intimacy_ entries take 2131296962 to 2131296971.
     */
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

    /**
     * The dialog_judge_ entries take 2131296973 to 2131296981. Each _img name and its _layout twin
     * are one apart.
     */
    public static final int dialog_judge_close_btn = 2131296973;

    public static final int dialog_judge_kaixin_img = 2131296974;

    public static final int dialog_judge_kaixin_layout = 2131296975;

    public static final int dialog_judge_nanshou_img = 2131296976;

    public static final int dialog_judge_nanshou_layout = 2131296977;

    public static final int dialog_judge_ok_btn = 2131296978;

    public static final int dialog_judge_recyclerview = 2131296979;

    public static final int dialog_judge_yiban_img = 2131296980;

    public static final int dialog_judge_yiban_layout = 2131296981;

    public static final int dialog_layout = 2131296982;

    /**
     * The fourteen dialog_lianmai_ entries take 2131296983 to 2131296996. The name is used as it
     * stands.
     */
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

    /**
     * dialog_line1 and dialog_line2 take 2131296997 and 2131296998.
     */
    public static final int dialog_line1 = 2131296997;

    public static final int dialog_line2 = 2131296998;

    /**
     * The five dialog_live_end_ entries take 2131296999 to 2131297003, and dialog_live_follow_img
     * takes 2131297004.
     */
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

    /**
     * The dialog_pay_ entries take 2131297010 to 2131297034.
     */
    public static final int dialog_pay_close = 2131297010;

    /**
     * Cells 1 to 4 each have a base, _energy and _icon id, so celln is 2131297011 + 3 × (n − 1).
     * For example, cell3 is 2131297017. The recharge_gift_pkg_item_ fields further down mirror
     * these names but read R.id and have an extra _slant entry.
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

    /**
     * The dialog_pay_pkg_ entries take 2131297026 to 2131297032.
     */
    public static final int dialog_pay_pkg_banner = 2131297026;

    public static final int dialog_pay_pkg_detail_close = 2131297027;

    public static final int dialog_pay_pkg_detail_item_icon = 2131297028;

    public static final int dialog_pay_pkg_detail_item_name = 2131297029;

    public static final int dialog_pay_pkg_detail_list = 2131297030;

    public static final int dialog_pay_pkg_detail_ok = 2131297031;

    public static final int dialog_pay_pkg_detail_title = 2131297032;

    public static final int dialog_pay_recyclerview = 2131297033;

    public static final int dialog_pay_to_task = 2131297034;

    /**
     * The six dialog_perfect_user_info_ entries take 2131297035 to 2131297040.
     */
    public static final int dialog_perfect_user_info_btn_close = 2131297035;

    public static final int dialog_perfect_user_info_btn_ok = 2131297036;

    public static final int dialog_perfect_user_info_iv_icon = 2131297037;

    public static final int dialog_perfect_user_info_tv_tips1 = 2131297038;

    public static final int dialog_perfect_user_info_tv_tips2 = 2131297039;

    public static final int dialog_perfect_user_info_tv_title = 2131297040;

    /**
     * The dialog_position_ pair takes 2131297041 and 2131297042. dialog_positive_button
     * (2131297043) is a different id.
     */
    public static final int dialog_position_close_btn = 2131297041;

    public static final int dialog_position_ok_btn = 2131297042;

    public static final int dialog_positive_button = 2131297043;

    /**
     * The three dialog_realtime_trans_ entries take 2131297044 to 2131297046.
     */
    public static final int dialog_realtime_trans_checkbox = 2131297044;

    public static final int dialog_realtime_trans_close = 2131297045;

    public static final int dialog_realtime_trans_ok = 2131297046;

    /**
     * The dialog_reg_reword_ names are used as they stand and take 2131297047 to 2131297049.
     */
    public static final int dialog_reg_reword_item_content = 2131297047;

    public static final int dialog_reg_reword_item_img = 2131297048;

    public static final int dialog_reg_reword_list = 2131297049;

    /**
     * The dialog_room_ entries take 2131297050 to 2131297080.
     */
    public static final int dialog_room_box_award_get_btn = 2131297050;

    public static final int dialog_room_lock_bt_cancel = 2131297051;

    public static final int dialog_room_lock_bt_sure = 2131297052;

    public static final int dialog_room_lock_et = 2131297053;

    public static final int dialog_room_lock_tip = 2131297054;

    public static final int dialog_room_lock_title = 2131297055;

    public static final int dialog_room_notice_close = 2131297056;

    public static final int dialog_room_notice_content = 2131297057;

    public static final int dialog_room_notice_title = 2131297058;

    /**
     * The 22 dialog_room_pk_ entries take 2131297059 to 2131297080.
     */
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

    public static final int dialog_room_pk_tab1 = 2131297072;

    public static final int dialog_room_pk_tab1_line = 2131297073;

    public static final int dialog_room_pk_tab1_text = 2131297074;

    public static final int dialog_room_pk_tab2 = 2131297075;

    public static final int dialog_room_pk_tab2_line = 2131297076;

    public static final int dialog_room_pk_tab2_text = 2131297077;

    public static final int dialog_room_pk_title = 2131297078;

    public static final int dialog_room_pk_webview1 = 2131297079;

    public static final int dialog_room_pk_webview2 = 2131297080;
    /**
     * The five dialog_save_picture_ entries take 2131297081 to 2131297085.
     */
    public static final int dialog_save_picture_btn = 2131297081;
    public static final int dialog_save_picture_cancel = 2131297082;
    public static final int dialog_save_picture_lineone = 2131297083;
    public static final int dialog_save_picture_linetwo = 2131297084;
    public static final int dialog_save_picture_view = 2131297085;
    /**
     * dialog_sign_ comes before dialog_signin_ because '_' sorts before 'i'. The values are
     * 2131297086 to 2131297088, then 2131297089 to 2131297106.
     */
    public static final int dialog_sign_img = 2131297086;
    public static final int dialog_sign_item_layout = 2131297087;
    public static final int dialog_sign_title = 2131297088;
    public static final int dialog_signin_btn = 2131297089;
    public static final int dialog_signin_day = 2131297090;
    public static final int dialog_signin_day_left = 2131297091;
    public static final int dialog_signin_day_right = 2131297092;
    public static final int dialog_signin_item_gold_num = 2131297093;
    public static final int dialog_signin_item_icon = 2131297094;
    public static final int dialog_signin_item_ok = 2131297095;
    public static final int dialog_signin_item_ok_bg = 2131297096;
    public static final int dialog_signin_item_ok_layout = 2131297097;
    public static final int dialog_signin_ok_Layout = 2131297098;
    public static final int dialog_signin_ok_img = 2131297099;
    public static final int dialog_signin_ok_text = 2131297100;
    public static final int dialog_signin_ok_text_top = 2131297101;
    public static final int dialog_signin_rec = 2131297102;
    public static final int dialog_signin_reword_btn = 2131297103;
    public static final int dialog_signin_reword_content = 2131297104;
    public static final int dialog_signin_reword_icon = 2131297105;
    public static final int dialog_signin_reword_tips = 2131297106;
    /**
     * The eleven dialog_standard_ entries take 2131297107 to 2131297117.
     */
    public static final int dialog_standard_btn_ok = 2131297107;
    public static final int dialog_standard_content_four_checkbox = 2131297108;
    public static final int dialog_standard_content_four_content = 2131297109;
    public static final int dialog_standard_content_four_title = 2131297110;
    public static final int dialog_standard_content_one_content = 2131297111;
    public static final int dialog_standard_content_one_title = 2131297112;
    public static final int dialog_standard_content_two_checkbox = 2131297113;
    public static final int dialog_standard_content_two_title = 2131297114;
    public static final int dialog_standard_iv_close = 2131297115;
    public static final int dialog_standard_iv_top_img = 2131297116;
    public static final int dialog_standard_layout_parent = 2131297117;
    /**
     * The two dialog_sweet_circle_report_ entries take 2131297118 and 2131297119.
     */
    public static final int dialog_sweet_circle_report_ok_btn = 2131297118;
    public static final int dialog_sweet_circle_report_recyclerview = 2131297119;
    /**
     * The dialog_sysn_ names are used as they stand and take 2131297120 to 2131297123.
     */
    public static final int dialog_sysn_btn_cancel = 2131297120;
    public static final int dialog_sysn_btn_on = 2131297121;
    public static final int dialog_sysn_content = 2131297122;
    public static final int dialog_sysn_title = 2131297123;
    public static final int dialog_text_area = 2131297124;
    public static final int dialog_tips = 2131297125;
    public static final int dialog_title = 2131297126;
    public static final int dialog_top_img = 2131297127;
    public static final int dialog_top_title = 2131297128;
    /**
     * The three dialog_truth_tips_ entries take 2131297129 to 2131297131.
     */
    public static final int dialog_truth_tips_btn = 2131297129;
    public static final int dialog_truth_tips_look_text = 2131297130;
    public static final int dialog_truth_tips_text = 2131297131;
    public static final int dialog_user_tips_to_room = 2131297132;
    /**
     * The eleven dialog_user_upgrade_ entries take 2131297133 to 2131297143.
     */
    public static final int dialog_user_upgrade_boy_btn1_tips = 2131297133;
    public static final int dialog_user_upgrade_boy_btn2_tips = 2131297134;
    public static final int dialog_user_upgrade_boy_layout = 2131297135;
    public static final int dialog_user_upgrade_girl_btn1_tips = 2131297136;
    public static final int dialog_user_upgrade_girl_btn1_title = 2131297137;
    public static final int dialog_user_upgrade_girl_layout = 2131297138;
    public static final int dialog_user_upgrade_girl_tips = 2131297139;
    public static final int dialog_user_upgrade_help = 2131297140;
    public static final int dialog_user_upgrade_tips = 2131297141;
    public static final int dialog_user_upgrade_title = 2131297142;
    public static final int dialog_user_upgrade_top_img = 2131297143;
    /**
     * The four dialog_week_top1_ entries take 2131297144 to 2131297147.
     */
    public static final int dialog_week_top1_content = 2131297144;
    public static final int dialog_week_top1_content_btn = 2131297145;
    public static final int dialog_week_top1_content_close = 2131297146;
    public static final int dialog_week_top1_title = 2131297147;
    /**
     * The 33 dialog_wheel_surf_ entries take 2131297148 to 2131297180, and the last one ends the
     * dialog_ run. The wheel_surf_item ids near the end of the class are a separate group.
     */
    public static final int dialog_wheel_surf_award_bottom_tips = 2131297148;
    public static final int dialog_wheel_surf_award_btn = 2131297149;
    public static final int dialog_wheel_surf_award_icon = 2131297150;
    public static final int dialog_wheel_surf_award_item_icon = 2131297151;
    public static final int dialog_wheel_surf_award_item_name = 2131297152;
    public static final int dialog_wheel_surf_award_item_tips = 2131297153;
    public static final int dialog_wheel_surf_award_line = 2131297154;
    public static final int dialog_wheel_surf_award_list = 2131297155;
    public static final int dialog_wheel_surf_award_name = 2131297156;
    public static final int dialog_wheel_surf_award_num = 2131297157;
    public static final int dialog_wheel_surf_award_one_layout = 2131297158;
    public static final int dialog_wheel_surf_award_tips = 2131297159;
    public static final int dialog_wheel_surf_award_title = 2131297160;
    public static final int dialog_wheel_surf_bao_Layout = 2131297161;
    public static final int dialog_wheel_surf_bao_help = 2131297162;
    public static final int dialog_wheel_surf_bao_max = 2131297163;
    public static final int dialog_wheel_surf_bao_seekbar = 2131297164;
    public static final int dialog_wheel_surf_coin_icon = 2131297165;
    public static final int dialog_wheel_surf_coin_num = 2131297166;
    public static final int dialog_wheel_surf_panel = 2131297167;
    public static final int dialog_wheel_surf_panel_btn = 2131297168;
    public static final int dialog_wheel_surf_price = 2131297169;
    public static final int dialog_wheel_surf_recharge = 2131297170;
    public static final int dialog_wheel_surf_rule = 2131297171;
    public static final int dialog_wheel_surf_tips = 2131297172;
    public static final int dialog_wheel_surf_tips_btn = 2131297173;
    public static final int dialog_wheel_surf_tips_checkbox = 2131297174;
    public static final int dialog_wheel_surf_tips_close = 2131297175;
    public static final int dialog_wheel_surf_tips_title = 2131297176;
    public static final int dialog_wheel_surf_type1 = 2131297177;
    public static final int dialog_wheel_surf_type2 = 2131297178;
    public static final int dialog_wheel_surf_type3 = 2131297179;
    public static final int dialog_wheel_surf_type_tips = 2131297180;
    /**
     * 2131297181 is 0x7f09039d, one past the last dialog_ entry.
     */
    public static final int dimensions = 2131297181;
    public static final int direct = 2131297182;
    /**
     * disableHome, disablePostScroll and disableScroll take 2131297183 to 2131297185.
     */
    public static final int disableHome = 2131297183;
    public static final int disablePostScroll = 2131297184;
    public static final int disableScroll = 2131297185;
    public static final int discover_item_age = 2131297186;
    /**
     * The three discrete_ticks entries take 2131297187 to 2131297189.
     */
    public static final int discrete_ticks = 2131297187;
    public static final int discrete_ticks_texts = 2131297188;
    public static final int discrete_ticks_texts_ends = 2131297189;
    public static final int disjoint = 2131297190;
    public static final int display_always = 2131297191;
    /**
     * The six drag entries take 2131297192 to 2131297197 in alphabetical order: Down, End, Left,
     * Right, Start, Up.
     */
    public static final int dragDown = 2131297192;
    public static final int dragEnd = 2131297193;
    public static final int dragLeft = 2131297194;
    public static final int dragRight = 2131297195;
    public static final int dragStart = 2131297196;
    public static final int dragUp = 2131297197;
    /**
     * drawer_end_layout and drawer_layout take 2131297198 and 2131297199. seat_drawer_end_layout
     * is the separate 2131299399.
     */
    public static final int drawer_end_layout = 2131297198;
    public static final int drawer_layout = 2131297199;
    public static final int dropdown_menu = 2131297200;
    /**
     * The dynamic_ names run from 2131297201 to dynamic_select_take_picture at 2131297266.
     */
    public static final int dynamic_close = 2131297201;
    public static final int dynamic_comment_list = 2131297202;
    /**
     * The 43 dynamic_list_item_ entries take 2131297203 to 2131297245.
     */
    public static final int dynamic_list_item_age = 2131297203;
    public static final int dynamic_list_item_comment_content = 2131297204;
    public static final int dynamic_list_item_comment_gift_icon = 2131297205;
    public static final int dynamic_list_item_comment_level = 2131297206;
    public static final int dynamic_list_item_comment_name = 2131297207;
    public static final int dynamic_list_item_comment_time = 2131297208;
    public static final int dynamic_list_item_comment_translate = 2131297209;
    public static final int dynamic_list_item_content = 2131297210;
    public static final int dynamic_list_item_follow = 2131297211;
    public static final int dynamic_list_item_gift = 2131297212;
    public static final int dynamic_list_item_gift_num = 2131297213;
    public static final int dynamic_list_item_gift_parent = 2131297214;
    /**
     * img1 to img9 are single digits, so imgN is 2131297214 + N; for example, img9 is 2131297223.
     * single_img, single_play and the two two_img entries follow.
     */
    public static final int dynamic_list_item_image_img1 = 2131297215;
    public static final int dynamic_list_item_image_img2 = 2131297216;
    public static final int dynamic_list_item_image_img3 = 2131297217;
    public static final int dynamic_list_item_image_img4 = 2131297218;
    public static final int dynamic_list_item_image_img5 = 2131297219;
    public static final int dynamic_list_item_image_img6 = 2131297220;
    public static final int dynamic_list_item_image_img7 = 2131297221;
    public static final int dynamic_list_item_image_img8 = 2131297222;
    public static final int dynamic_list_item_image_img9 = 2131297223;
    public static final int dynamic_list_item_image_single_img = 2131297224;
    public static final int dynamic_list_item_image_single_play = 2131297225;
    public static final int dynamic_list_item_image_two_img1 = 2131297226;
    public static final int dynamic_list_item_image_two_img2 = 2131297227;
    public static final int dynamic_list_item_img_parent = 2131297228;
    public static final int dynamic_list_item_level = 2131297229;
    public static final int dynamic_list_item_love = 2131297230;
    public static final int dynamic_list_item_love_anim = 2131297231;
    public static final int dynamic_list_item_love_num = 2131297232;
    public static final int dynamic_list_item_love_parent = 2131297233;
    public static final int dynamic_list_item_msg = 2131297234;
    public static final int dynamic_list_item_msg_num = 2131297235;
    public static final int dynamic_list_item_msg_parent = 2131297236;
    public static final int dynamic_list_item_name = 2131297237;
    public static final int dynamic_list_item_online = 2131297238;
    public static final int dynamic_list_item_options = 2131297239;
    public static final int dynamic_list_item_photo = 2131297240;
    public static final int dynamic_list_item_private = 2131297241;
    public static final int dynamic_list_item_superior = 2131297242;
    public static final int dynamic_list_item_time = 2131297243;
    public static final int dynamic_list_item_top = 2131297244;
    public static final int dynamic_list_item_translate = 2131297245;
    /**
     * The seven dynamic_msg_list_item_ entries take 2131297246 to 2131297252.
     */
    public static final int dynamic_msg_list_item_img = 2131297246;
    public static final int dynamic_msg_list_item_img_video = 2131297247;
    public static final int dynamic_msg_list_item_level = 2131297248;
    public static final int dynamic_msg_list_item_location = 2131297249;
    public static final int dynamic_msg_list_item_nickname = 2131297250;
    public static final int dynamic_msg_list_item_photo = 2131297251;
    public static final int dynamic_msg_list_item_time = 2131297252;
    public static final int dynamic_options_listview = 2131297253;
    /**
     * The dynamic_public_ entries take 2131297254 to 2131297264.
     */
    public static final int dynamic_public_bottom = 2131297254;
    public static final int dynamic_public_bottom_camera = 2131297255;
    public static final int dynamic_public_bottom_picture = 2131297256;
    public static final int dynamic_public_bottom_video = 2131297257;
    public static final int dynamic_public_content = 2131297258;
    public static final int dynamic_public_img_item_del = 2131297259;
    public static final int dynamic_public_img_item_icon = 2131297260;
    public static final int dynamic_public_img_item_video_icon = 2131297261;
    public static final int dynamic_public_imgs_recyclerview = 2131297262;
    public static final int dynamic_public_private = 2131297263;
    public static final int dynamic_public_tips = 2131297264;
    public static final int dynamic_select_picture = 2131297265;
    public static final int dynamic_select_take_picture = 2131297266;
    /**
     * easeIn, easeInOut and easeOut take 2131297267 to 2131297269.
     */
    public static final int easeIn = 2131297267;
    public static final int easeInOut = 2131297268;
    public static final int easeOut = 2131297269;
    /**
     * The thirteen easy_ entries take 2131297270 to 2131297282.
     */
    public static final int easy_alert_dialog_edit_text = 2131297270;
    public static final int easy_alert_dialog_layout = 2131297271;
    public static final int easy_dialog_btn_divide_view = 2131297272;
    public static final int easy_dialog_message_2 = 2131297273;
    public static final int easy_dialog_message_text_view = 2131297274;
    public static final int easy_dialog_negative_btn = 2131297275;
    public static final int easy_dialog_positive_btn = 2131297276;
    public static final int easy_dialog_title_button = 2131297277;
    public static final int easy_dialog_title_text_view = 2131297278;
    public static final int easy_dialog_title_view = 2131297279;
    public static final int easy_edit_dialog_root = 2131297280;
    public static final int easy_progress_bar = 2131297281;
    public static final int easy_progress_dialog_message = 2131297282;
    public static final int editTextMessage = 2131297283;
    public static final int edit_query = 2131297284;
    public static final int edit_text_length = 2131297285;
    public static final int edituser_name = 2131297286;
    public static final int elastic = 2131297287;
    public static final int emoticon_picker_layout = 2131297288;
    public static final int emoticon_picker_view = 2131297289;
    /**
     * emptyBg and emptyView (2131297290, 2131297291) sort before empty_bt because 'B' and 'V' come
     * before '_'. emptyView and empty_view (2131297299) are two ids.
     */
    public static final int emptyBg = 2131297290;
    public static final int emptyView = 2131297291;
    public static final int empty_bt = 2131297292;
    public static final int empty_data = 2131297293;
    public static final int empty_icon = 2131297294;
    public static final int empty_img = 2131297295;
    public static final int empty_layout = 2131297296;
    public static final int empty_text = 2131297297;
    public static final int empty_tip = 2131297298;
    public static final int empty_view = 2131297299;
    /**
     * end, endToStart and end_padder take 2131297300 to 2131297302.
     */
    public static final int end = 2131297300;
    public static final int endToStart = 2131297301;
    public static final int end_padder = 2131297302;
    /**
     * enterAlways and enterAlwaysCollapsed take 2131297303 and 2131297304.
     */
    public static final int enterAlways = 2131297303;
    public static final int enterAlwaysCollapsed = 2131297304;
    /**
     * The three event_normal_ entries take 2131297305 to 2131297307.
     */
    public static final int event_normal_layout = 2131297305;
    public static final int event_normal_text = 2131297306;
    public static final int event_normal_top_img = 2131297307;
    public static final int exitUntilCollapsed = 2131297308;
    public static final int expand_activities_button = 2131297309;
    public static final int expanded_menu = 2131297310;
    public static final int fade = 2131297311;
    public static final int fans_number = 2131297312;
    public static final int featuresLayout = 2131297313;
    public static final int feed_gift_svga_image = 2131297314;
    /**
     * fill is 2131297315 (0x7f090423), separate from FILL at 0x7f09000a. fillRipple follows, and
     * strokeRipple is 2131299516.
     */
    public static final int fill = 2131297315;
    public static final int fillRipple = 2131297316;
    public static final int fill_horizontal = 2131297317;
    public static final int fill_vertical = 2131297318;
    public static final int filled = 2131297319;
    public static final int finish_view = 2131297320;
    /**
     * first, first_image and first_lot take 2131297321 to 2131297323.
     */
    public static final int first = 2131297321;
    public static final int first_image = 2131297322;
    public static final int first_lot = 2131297323;
    /**
     * The six fit entries take 2131297324 to 2131297329. fitXY sorts last because 'X' follows 'T'.
     */
    public static final int fitBottomStart = 2131297324;
    public static final int fitCenter = 2131297325;
    public static final int fitEnd = 2131297326;
    public static final int fitStart = 2131297327;
    public static final int fitToContents = 2131297328;
    public static final int fitXY = 2131297329;
    /**
     * five and five_img take 2131297330 and 2131297331. The other number words appear elsewhere by
     * spelling, for example four at 2131297380 and three at 2131299603.
     */
    public static final int five = 2131297330;
    public static final int five_img = 2131297331;
    public static final int fixed = 2131297332;
    /**
     * fl_0 to fl_5 take 2131297333 to 2131297338, so fl_N is 2131297333 + N.
     */
    public static final int fl_0 = 2131297333;
    public static final int fl_1 = 2131297334;
    public static final int fl_2 = 2131297335;
    public static final int fl_3 = 2131297336;
    public static final int fl_4 = 2131297337;
    public static final int fl_5 = 2131297338;
    public static final int fl_appface = 2131297339;
    public static final int fl_appface_other = 2131297340;
    public static final int fl_audio_user_image = 2131297341;
    public static final int fl_avatar = 2131297342;
    public static final int fl_content = 2131297343;
    public static final int fl_empty = 2131297344;
    public static final int fl_empty_layout = 2131297345;
    public static final int fl_guide_entrance = 2131297346;
    public static final int fl_lockmike_layout = 2131297347;
    public static final int fl_rank = 2131297348;
    public static final int fl_start_tip = 2131297349;
    public static final int fl_top = 2131297350;
    public static final int fl_user_image = 2131297351;
    public static final int flip = 2131297352;
    public static final int flipper = 2131297353;
    /**
     * The name is used as it stands and takes 2131297354.
     */
    public static final int fliter_group = 2131297354;
    public static final int float_container = 2131297355;
    public static final int floating = 2131297356;
    public static final int focusCrop = 2131297357;
    public static final int folder_list = 2131297358;
    /**
     * The follow_and_fans_ entries take 2131297359 to 2131297367.
     */
    public static final int follow_and_fans = 2131297359;
    public static final int follow_and_fans_item_age = 2131297360;
    public static final int follow_and_fans_item_level = 2131297361;
    public static final int follow_and_fans_item_nickname = 2131297362;
    public static final int follow_and_fans_item_portrait = 2131297363;
    public static final int follow_and_fans_item_sign = 2131297364;
    public static final int follow_and_fans_item_state = 2131297365;
    public static final int follow_and_fans_line_view = 2131297366;
    public static final int follow_and_fans_match_list_vp = 2131297367;
    public static final int follow_close_friend = 2131297368;
    public static final int follow_fans_webp = 2131297369;
    public static final int follow_img = 2131297370;
    public static final int follow_lately_follow = 2131297371;
    public static final int follow_layout = 2131297372;
    public static final int follow_list_honor = 2131297373;
    public static final int follow_tips = 2131297374;
    public static final int footer_menu = 2131297375;
    public static final int footer_refresh_header = 2131297376;
    /**
     * forever is 2131297377. forward is 2131297378 (0x7f090462), separate from Forward at
     * 0x7f09000e.
     */
    public static final int forever = 2131297377;
    public static final int forward = 2131297378;
    public static final int fotter_refresh_text = 2131297379;
    public static final int four = 2131297380;
    public static final int four_img = 2131297381;
    /**
     * The fragment_ names run from 2131297382 to fragment_view at 2131297446.
     */
    public static final int fragment_container_view_tag = 2131297382;
    /**
     * The eight fragment_feed_item_ entries take 2131297383 to 2131297390.
     */
    public static final int fragment_feed_item_appface = 2131297383;
    public static final int fragment_feed_item_auth = 2131297384;
    public static final int fragment_feed_item_follow = 2131297385;
    public static final int fragment_feed_item_intro = 2131297386;
    public static final int fragment_feed_item_nickname = 2131297387;
    public static final int fragment_feed_item_online = 2131297388;
    public static final int fragment_feed_item_time = 2131297389;
    public static final int fragment_feed_item_video = 2131297390;
    /**
     * The fragment_find_ entries take 2131297391 to 2131297415, including the item_, match_ and
     * viewpager names.
     */
    public static final int fragment_find_item_age = 2131297391;
    public static final int fragment_find_item_appface = 2131297392;
    public static final int fragment_find_item_auth = 2131297393;
    public static final int fragment_find_item_banner = 2131297394;
    public static final int fragment_find_item_intro = 2131297395;
    public static final int fragment_find_item_level = 2131297396;
    public static final int fragment_find_item_nickname = 2131297397;
    public static final int fragment_find_item_online = 2131297398;
    public static final int fragment_find_item_position = 2131297399;
    public static final int fragment_find_item_recycleview = 2131297400;
    public static final int fragment_find_item_superior = 2131297401;
    public static final int fragment_find_item_time = 2131297402;
    public static final int fragment_find_match_appface1 = 2131297403;
    public static final int fragment_find_match_appface2 = 2131297404;
    public static final int fragment_find_match_appface3 = 2131297405;
    public static final int fragment_find_match_content_layout = 2131297406;
    public static final int fragment_find_match_layout = 2131297407;
    public static final int fragment_find_match_noun = 2131297408;
    public static final int fragment_find_match_noun_icon = 2131297409;
    public static final int fragment_find_match_noun_img = 2131297410;
    public static final int fragment_find_match_noun_layout = 2131297411;
    public static final int fragment_find_match_noun_view = 2131297412;
    public static final int fragment_find_match_num = 2131297413;
    public static final int fragment_find_parent = 2131297414;
    public static final int fragment_find_viewpager = 2131297415;
    public static final int fragment_live_viewpager = 2131297416;
    /**
     * The fragment_msg_ entries take 2131297417 to 2131297425.
     */
    public static final int fragment_msg_close_search_empty_layout = 2131297417;
    public static final int fragment_msg_root = 2131297418;
    public static final int fragment_msg_search_cancel = 2131297419;
    public static final int fragment_msg_search_clear = 2131297420;
    public static final int fragment_msg_search_et = 2131297421;
    public static final int fragment_msg_search_result_layout = 2131297422;
    public static final int fragment_msg_search_right_layout = 2131297423;
    public static final int fragment_msg_search_sort = 2131297424;
    public static final int fragment_msg_top = 2131297425;
    public static final int fragment_shop_viewpager = 2131297426;
    /**
     * The nineteen fragment_userinfo_data_ entries take 2131297427 to 2131297445.
     */
    public static final int fragment_userinfo_data_gift_rv = 2131297427;
    public static final int fragment_userinfo_data_giftlist = 2131297428;
    public static final int fragment_userinfo_data_giftlist_layout = 2131297429;
    public static final int fragment_userinfo_data_giftlist_more = 2131297430;
    public static final int fragment_userinfo_data_recycler_features = 2131297431;
    public static final int fragment_userinfo_data_recycler_hobby_food = 2131297432;
    public static final int fragment_userinfo_data_recycler_hobby_motion = 2131297433;
    public static final int fragment_userinfo_data_recycler_hobby_music = 2131297434;
    public static final int fragment_userinfo_data_recycler_impression = 2131297435;
    public static final int fragment_userinfo_data_tv_emotion = 2131297436;
    public static final int fragment_userinfo_data_tv_features = 2131297437;
    public static final int fragment_userinfo_data_tv_hobby = 2131297438;
    public static final int fragment_userinfo_data_tv_id = 2131297439;
    public static final int fragment_userinfo_data_tv_impression = 2131297440;
    public static final int fragment_userinfo_data_tv_info = 2131297441;
    public static final int fragment_userinfo_data_tv_language = 2131297442;
    public static final int fragment_userinfo_data_tv_occupation = 2131297443;
    public static final int fragment_userinfo_data_tv_resident = 2131297444;
    public static final int fragment_userinfo_data_tv_sign = 2131297445;
    public static final int fragment_view = 2131297446;
    /**
     * frameLayout and frameLayout2 to frameLayout5 take 2131297447 to 2131297451.
     */
    public static final int frameLayout = 2131297447;
    public static final int frameLayout2 = 2131297448;
    public static final int frameLayout3 = 2131297449;
    public static final int frameLayout4 = 2131297450;
    public static final int frameLayout5 = 2131297451;
    /**
     * The seven friend_list_item_ entries take 2131297452 to 2131297458. The ageeee spelling is
     * used as it stands.
     */
    public static final int friend_list_item_ageeee = 2131297452;
    public static final int friend_list_item_checkbox = 2131297453;
    public static final int friend_list_item_grade = 2131297454;
    public static final int friend_list_item_icon = 2131297455;
    public static final int friend_list_item_nickname = 2131297456;
    public static final int friend_list_item_qingmidu = 2131297457;
    public static final int friend_list_item_sign = 2131297458;
    public static final int friend_menu = 2131297459;
    public static final int ft_view = 2131297460;
    public static final int fy_item_fl_headdress = 2131297461;
    public static final int fy_item_fl_img = 2131297462;
    public static final int fy_item_fl_name_layout = 2131297463;
    /**
     * game1 is 2131297464. The game_ entries follow from 2131297465 to 2131297489.
     */
    public static final int game1 = 2131297464;
    public static final int game_bet_add = 2131297465;
    public static final int game_bet_confirm = 2131297466;
    public static final int game_bet_reduce = 2131297467;
    public static final int game_betting_layout = 2131297468;
    public static final int game_coin_info_layout = 2131297469;
    public static final int game_data = 2131297470;
    public static final int game_help = 2131297471;
    public static final int game_history = 2131297472;
    public static final int game_info = 2131297473;
    public static final int game_info_layout = 2131297474;
    public static final int game_keyboard_view = 2131297475;
    public static final int game_layout = 2131297476;
    public static final int game_menu_layout = 2131297477;
    public static final int game_num_select = 2131297478;
    public static final int game_num_select_total = 2131297479;
    public static final int game_play_times = 2131297480;
    public static final int game_playing_people = 2131297481;
    public static final int game_point = 2131297482;
    public static final int game_rank = 2131297483;
    public static final int game_result_view = 2131297484;
    public static final int game_small_view = 2131297485;
    public static final int game_total_coin = 2131297486;
    public static final int game_win_coin = 2131297487;
    public static final int game_win_people = 2131297488;
    public static final int game_win_total_coin = 2131297489;
    /**
     * The next 52 entries share one prefix and take 2131297490 to 2131297541.
     */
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
     * The names with an upper-case L sort ahead of the double-underscore name and the lower-case
     * entries, because 'L' is 76 and '_' is 95 in ASCII.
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
    /**
     * ghost_view and ghost_view_holder take 2131297542 and 2131297543.
     */
    public static final int ghost_view = 2131297542;
    public static final int ghost_view_holder = 2131297543;
    /**
     * giftIv is 2131297544, ahead of the gift_ names because 'I' sorts before '_'. The gift_
     * entries run from 2131297545 to 2131297582.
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
     * gift_select_num1 to num10 are in string order: num1 is 2131297560, num10 is 2131297561, and
     * num2 is 2131297562. So the value is not num1 plus n − 1.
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
    /**
     * The three girl_video_match_float_window_ entries take 2131297583 to 2131297585.
     */
    public static final int girl_video_match_float_window_close = 2131297583;
    public static final int girl_video_match_float_window_layout = 2131297584;
    public static final int girl_video_match_float_window_parent = 2131297585;
    public static final int glide_custom_view_target_tag = 2131297586;
    public static final int go_to_hall = 2131297587;
    /**
     * The four gold_detail_ entries take 2131297588 to 2131297591.
     */
    public static final int gold_detail_balance = 2131297588;
    public static final int gold_detail_balance_title = 2131297589;
    public static final int gold_detail_content = 2131297590;
    public static final int gold_detail_date = 2131297591;
    /**
     * gone and gone_view take 2131297592 and 2131297593. visible is 2131299974 and invisible
     * 2131297878.
     */
    public static final int gone = 2131297592;
    public static final int gone_view = 2131297593;
    /**
     * The thirteen goods_ entries take 2131297594 to 2131297606.
     */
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
    /**
     * The nineteen greet_card_item_ entries take 2131297611 to 2131297629.
     */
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
    /**
     * grid, group_divider, grouping and groups take 2131297630 to 2131297633. group_divider comes
     * before grouping because '_' sorts before 'i'.
     */
    public static final int grid = 2131297630;
    public static final int group_divider = 2131297631;
    public static final int grouping = 2131297632;
    public static final int groups = 2131297633;
    /**
     * guide, guide1 and guide2 take 2131297634 to 2131297636.
     */
    public static final int guide = 2131297634;
    public static final int guide1 = 2131297635;
    public static final int guide2 = 2131297636;
    public static final int guide_im_boy_dialog_btn = 2131297637;
    public static final int guide_im_boy_tips = 2131297638;
    /**
     * guide_point1 to guide_point4 take 2131297639 to 2131297642, so guide_pointN is 2131297638 +
     * N.
     */
    public static final int guide_point1 = 2131297639;
    public static final int guide_point2 = 2131297640;
    public static final int guide_point3 = 2131297641;
    public static final int guide_point4 = 2131297642;
    public static final int guide_point_layout = 2131297643;
    public static final int guide_viewpager = 2131297644;
    /**
     * guideline, guideline1 and guideline2 take 2131297645 to 2131297647.
     */
    public static final int guideline = 2131297645;
    public static final int guideline1 = 2131297646;
    public static final int guideline2 = 2131297647;
    /**
     * hardware is 2131297648. software is 2131299462.
     */
    public static final int hardware = 2131297648;
    public static final int headIv = 2131297649;
    public static final int head_bg = 2131297650;
    public static final int head_view = 2131297651;
    public static final int header = 2131297652;
    public static final int header_title = 2131297653;
    public static final int hideable = 2131297654;
    public static final int history = 2131297655;
    /**
     * home is 2131297656 and homeAsUp 2131297657. The home_ entries then run from 2131297658 to
     * home_top_title_layout at 2131297730, 73 ids.
     */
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
    /**
     * The fourteen home_feed_ entries take 2131297669 to 2131297682.
     */
    public static final int home_feed = 2131297669;
    public static final int home_feed_banner = 2131297670;
    public static final int home_feed_create = 2131297671;
    public static final int home_feed_history_rv = 2131297672;
    public static final int home_feed_img = 2131297673;
    public static final int home_feed_indicator = 2131297674;
    public static final int home_feed_rank = 2131297675;
    public static final int home_feed_recommend = 2131297676;
    public static final int home_feed_recommend2_refreshLayout = 2131297677;
    public static final int home_feed_recommend2_rv = 2131297678;
    public static final int home_feed_recommend_rv = 2131297679;
    public static final int home_feed_rl1 = 2131297680;
    public static final int home_feed_search = 2131297681;
    public static final int home_feed_top_layout = 2131297682;
    public static final int home_find = 2131297683;
    public static final int home_find_history_more_layout = 2131297684;
    public static final int home_find_img = 2131297685;
    public static final int home_find_recommend_more_layout = 2131297686;
    public static final int home_find_viewpager = 2131297687;
    public static final int home_guide_firstpay_layout = 2131297688;
    public static final int home_guide_layout = 2131297689;
    /**
     * The five home_hall_ entries take 2131297690 to 2131297694.
     */
    public static final int home_hall_child_refresh = 2131297690;
    public static final int home_hall_child_rv = 2131297691;
    public static final int home_hall_create = 2131297692;
    public static final int home_hall_indicator = 2131297693;
    public static final int home_hall_viewpager = 2131297694;
    public static final int home_message_unread_point_view = 2131297695;
    public static final int home_message_unread_view = 2131297696;
    /**
     * The home_msg_ entries take 2131297697 to 2131297714, and the item_ sub-group takes
     * 2131297699 to 2131297712.
     */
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
    public static final int home_refresh_layout = 2131297722;
    public static final int home_top_filter = 2131297723;
    public static final int home_top_home_bg = 2131297724;
    public static final int home_top_indicator_layout = 2131297725;
    public static final int home_top_live_title_layout = 2131297726;
    public static final int home_top_ranking = 2131297727;
    public static final int home_top_search = 2131297728;
    public static final int home_top_title = 2131297729;
    public static final int home_top_title_layout = 2131297730;
    /**
     * The name is used as it stands. It sorts after every home_ entry because 'n' follows 'm',
     * which gives it 2131297731.
     */
    public static final int hone_new_guide_lot = 2131297731;
    public static final int honorRequest = 2131297732;
    /**
     * horizontal is 2131297733. vertical is 2131299933.
     */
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
    /**
     * hour is 2131297745. day, month and year appear elsewhere in the list by spelling.
     */
    public static final int hour = 2131297745;
    public static final int icon = 2131297746;
    public static final int icon_group = 2131297747;
    public static final int icon_layout = 2131297748;
    public static final int icon_only = 2131297749;
    public static final int icon_pk = 2131297750;
    /**
     * The four id_ entries take 2131297751 to 2131297754.
     */
    public static final int id_clipImageLayout = 2131297751;
    public static final int id_ll_ok = 2131297752;
    public static final int id_ll_root = 2131297753;
    public static final int id_titleBar = 2131297754;
    public static final int ifRoom = 2131297755;
    public static final int ignore = 2131297756;
    public static final int ignoreRequest = 2131297757;
    /**
     * The 67 im_ entries take 2131297758 to 2131297824.
     */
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
    /**
     * The im_gift_ entries take 2131297777 to 2131297802.
     */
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
     * image is 2131297825. imageView10 and imageView11 (2131297827, 2131297828) come before
     * imageView2 (2131297829) because the comparison is character by character.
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
    /**
     * The image_ entries take 2131297838 to 2131297844. The three image_view_state_ ids parallel
     * state_aspect_ratio, state_rotate and state_scale near 2131299500 but have different values.
     */
    public static final int image_bg = 2131297838;
    public static final int image_num = 2131297839;
    public static final int image_recover = 2131297840;
    public static final int image_view_crop = 2131297841;
    public static final int image_view_state_aspect_ratio = 2131297842;
    public static final int image_view_state_rotate = 2131297843;
    public static final int image_view_state_scale = 2131297844;
    /**
     * img and imgSelect take 2131297845 and 2131297846, ahead of img_friend_head because 'S' sorts
     * before '_'.
     */
    public static final int img = 2131297845;
    public static final int imgSelect = 2131297846;
    public static final int img_friend_head = 2131297847;
    public static final int img_head = 2131297848;
    public static final int img_head_local = 2131297849;
    public static final int img_msg_status = 2131297850;
    public static final int img_my_head = 2131297851;
    /**
     * The three immersion_ entries take 2131297852 to 2131297854.
     */
    public static final int immersion_fits_layout_overlap = 2131297852;
    public static final int immersion_navigation_bar_view = 2131297853;
    public static final int immersion_status_bar_view = 2131297854;
    public static final int indicator_arrow = 2131297855;
    public static final int indicator_container = 2131297856;
    public static final int indicator_view = 2131297857;
    public static final int industryText = 2131297858;
    /**
     * info, infoRl and infoTv take 2131297859 to 2131297861. The info_ entries follow from
     * 2131297862 to 2131297869.
     */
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
    public static final int intrioductop = 2131297875;
    public static final int intro_text_number = 2131297876;
    public static final int introduceEditText = 2131297877;
    /**
     * invisible is 2131297878. visible is 2131299974 and gone is 2131297592.
     */
    public static final int invisible = 2131297878;
    public static final int invitation_layout = 2131297879;
    public static final int inward = 2131297880;
    public static final int isb_progress = 2131297881;
    /**
     * italic and italic_bold take 2131297882 and 2131297883. bold_italic is 0x7f090175.
     */
    public static final int italic = 2131297882;
    public static final int italic_bold = 2131297883;
    /**
     * The 62 item_ entries take 2131297884 to 2131297945.
     */
    public static final int item_age = 2131297884;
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
    public static final int item_home_find_label1 = 2131297906;
    public static final int item_home_find_label2 = 2131297907;
    public static final int item_home_find_label3 = 2131297908;
    public static final int item_home_find_line = 2131297909;
    public static final int item_home_msg_search_head = 2131297910;
    public static final int item_home_msg_search_nickname = 2131297911;
    public static final int item_hot = 2131297912;
    public static final int item_img = 2131297913;
    public static final int item_label = 2131297914;
    public static final int item_layout = 2131297915;
    public static final int item_level = 2131297916;
    public static final int item_level2 = 2131297917;
    public static final int item_lock_shade = 2131297918;
    public static final int item_makeup_iv = 2131297919;
    public static final int item_makeup_tv = 2131297920;
    public static final int item_myroom_title_t = 2131297921;
    public static final int item_name = 2131297922;
    public static final int item_name_img_layout = 2131297923;
    public static final int item_name_t = 2131297924;
    public static final int item_num = 2131297925;
    public static final int item_num_layout = 2131297926;
    public static final int item_recommend = 2131297927;
    public static final int item_room_id = 2131297928;
    public static final int item_room_name = 2131297929;
    public static final int item_room_notice_bg = 2131297930;
    public static final int item_room_notice_choose = 2131297931;
    public static final int item_room_shade = 2131297932;
    public static final int item_search_user_id = 2131297933;
    public static final int item_sticker_download = 2131297934;
    public static final int item_sticker_iv = 2131297935;
    public static final int item_sticker_layout = 2131297936;
    public static final int item_switchbt = 2131297937;
    public static final int item_switchbt_shade = 2131297938;
    public static final int item_title = 2131297939;
    public static final int item_touch_helper_previous_elevation = 2131297940;
    public static final int item_type = 2131297941;
    public static final int item_userinfo_features = 2131297942;
    
    public static final int item_userinfo_gift_iv = 2131297943;
    
    public static final int item_userinfo_gift_tv = 2131297944;
    
    public static final int item_userinfo_tags = 2131297945;
    
    public static final int iv1 = 2131297946;
    
    /**
     * The iv_ entries run from 2131297947 to 2131298036, 90 ids.
     */
    public static final int iv_all = 2131297947;
    
    public static final int iv_app_face = 2131297948;
    
    public static final int iv_app_icon = 2131297949;
    
    public static final int iv_app_other = 2131297950;
    
    public static final int iv_appface = 2131297951;
    
    /**
     * iv_appface_0 to iv_appface_5 take 2131297952 to 2131297957, so iv_appface_N is 2131297952 +
     * N. iv_appface_pre follows at 2131297958.
     */
    public static final int iv_appface_0 = 2131297952;
    
    public static final int iv_appface_1 = 2131297953;
    
    public static final int iv_appface_2 = 2131297954;
    
    public static final int iv_appface_3 = 2131297955;
    
    public static final int iv_appface_4 = 2131297956;
    
    public static final int iv_appface_5 = 2131297957;
    
    public static final int iv_appface_pre = 2131297958;
    
    public static final int iv_area = 2131297959;
    
    public static final int iv_audio = 2131297960;
    
    public static final int iv_audio_app_face = 2131297961;
    
    public static final int iv_avatar = 2131297962;
    
    public static final int iv_award = 2131297963;
    
    public static final int iv_back = 2131297964;
    
    public static final int iv_banner = 2131297965;
    
    public static final int iv_bg = 2131297966;
    
    public static final int iv_cancel = 2131297967;
    
    public static final int iv_check = 2131297968;
    
    public static final int iv_close = 2131297969;
    
    public static final int iv_connect = 2131297970;
    
    public static final int iv_connect_heart = 2131297971;
    
    public static final int iv_connect_layout = 2131297972;
    
    public static final int iv_delete = 2131297973;
    
    public static final int iv_delete_item = 2131297974;
    
    public static final int iv_dismiss = 2131297975;
    
    public static final int iv_dot = 2131297976;
    
    public static final int iv_flag = 2131297977;
    
    /**
     * The flower suffixes are in string order, not numeric order: _199 is 2131297978, _520 is
     * 2131297979, _9 is 2131297980 and _99 is 2131297981.
     */
    public static final int iv_flower_199 = 2131297978;
    
    public static final int iv_flower_520 = 2131297979;
    
    public static final int iv_flower_9 = 2131297980;
    
    public static final int iv_flower_99 = 2131297981;
    
    public static final int iv_friend_icon = 2131297982;
    
    public static final int iv_get_gift = 2131297983;
    
    public static final int iv_gift_dialog_image = 2131297984;
    
    public static final int iv_gift_flower = 2131297985;
    
    public static final int iv_gift_image = 2131297986;
    
    public static final int iv_go_chat = 2131297987;
    
    public static final int iv_guide = 2131297988;
    
    public static final int iv_hand = 2131297989;
    
    public static final int iv_history = 2131297990;
    
    public static final int iv_honor = 2131297991;
    
    public static final int iv_hot = 2131297992;
    
    public static final int iv_icon = 2131297993;
    
    public static final int iv_invite = 2131297994;
    
    public static final int iv_last = 2131297995;
    
    public static final int iv_leave_bg = 2131297996;
    
    public static final int iv_leave_big = 2131297997;
    
    public static final int iv_leave_small = 2131297998;
    
    public static final int iv_lianmai = 2131297999;
    
    public static final int iv_live_notice_num = 2131298000;
    
    public static final int iv_mic = 2131298001;
    
    public static final int iv_more = 2131298002;
    
    public static final int iv_my_history = 2131298003;
    
    public static final int iv_my_icon = 2131298004;
    
    public static final int iv_next = 2131298005;
    
    public static final int iv_night_position = 2131298006;
    
    public static final int iv_online = 2131298007;
    
    public static final int iv_online_status = 2131298008;
    
    public static final int iv_owner = 2131298009;
    
    public static final int iv_pay_banner = 2131298010;
    
    public static final int iv_phone = 2131298011;
    
    public static final int iv_photo = 2131298012;
    
    public static final int iv_picture = 2131298013;
    
    public static final int iv_play = 2131298014;
    
    public static final int iv_progress_img = 2131298015;
    
    public static final int iv_push_dynamic = 2131298016;
    
    public static final int iv_qr_code = 2131298017;
    
    public static final int iv_rank = 2131298018;
    
    public static final int iv_real_logo = 2131298019;
    
    public static final int iv_refersh = 2131298020;
    
    public static final int iv_rotary = 2131298021;
    
    public static final int iv_score = 2131298022;
    
    public static final int iv_seleced = 2131298023;
    
    public static final int iv_sofa = 2131298024;
    
    public static final int iv_task = 2131298025;
    
    public static final int iv_tip = 2131298026;
    
    public static final int iv_top = 2131298027;
    
    public static final int iv_translate = 2131298028;
    
    public static final int iv_up_top = 2131298029;
    
    public static final int iv_user_appface = 2131298030;
    
    public static final int iv_user_tag1 = 2131298031;
    
    public static final int iv_user_tag2 = 2131298032;
    
    public static final int iv_user_tag3 = 2131298033;
    
    public static final int iv_video_chat = 2131298034;
    
    public static final int iv_video_logo = 2131298035;
    
    public static final int iv_win_record = 2131298036;
    
    /**
     * jumpToEnd, jumpToStart and jump_start take 2131298037 to 2131298039.
     */
    public static final int jumpToEnd = 2131298037;
    
    public static final int jumpToStart = 2131298038;
    
    public static final int jump_start = 2131298039;
    
    public static final int labelGroup = 2131298040;
    
    public static final int labeled = 2131298041;
    
    /**
     * The language_settings_ entries take 2131298042 to 2131298050. Each language name is followed
     * by its _select twin, and save sits between ms_select and zh_cn.
     */
    public static final int language_settings_en = 2131298042;
    
    public static final int language_settings_en_select = 2131298043;
    
    public static final int language_settings_ms = 2131298044;
    
    public static final int language_settings_ms_select = 2131298045;
    
    public static final int language_settings_save = 2131298046;
    
    public static final int language_settings_zh_cn = 2131298047;
    
    public static final int language_settings_zh_cn_select = 2131298048;
    
    public static final int language_settings_zh_tw = 2131298049;
    
    public static final int language_settings_zh_tw_select = 2131298050;
    
    /**
     * large and largeLabel take 2131298051 and 2131298052. small and smallLabel are 2131299452 and
     * 2131299453.
     */
    public static final int large = 2131298051;
    
    public static final int largeLabel = 2131298052;
    
    /**
     * The six last_login_ entries take 2131298053 to 2131298058.
     */
    public static final int last_login_fb = 2131298053;
    
    public static final int last_login_fb_top = 2131298054;
    
    public static final int last_login_google = 2131298055;
    
    public static final int last_login_line = 2131298056;
    
    public static final int last_login_phone = 2131298057;
    
    public static final int last_login_tt = 2131298058;
    
    public static final int lav_register = 2131298059;
    
    /**
     * layout is 2131298060. layoutPlayAudio comes before layout_1 because 'P' sorts before '_'.
     */
    public static final int layout = 2131298060;
    
    public static final int layoutPlayAudio = 2131298061;
    
    public static final int layout_1 = 2131298062;
    
    public static final int layout_aspect_ratio = 2131298063;
    
    public static final int layout_leave = 2131298064;
    
    public static final int layout_leave_big = 2131298065;
    
    public static final int layout_leave_small = 2131298066;
    
    public static final int layout_rotate_wheel = 2131298067;
    
    public static final int layout_scale_wheel = 2131298068;
    
    public static final int layout_translate = 2131298069;
    
    /**
     * left is 2131298070 (0x7f090716), separate from Left at 0x7f09000f.
     */
    public static final int left = 2131298070;
    
    public static final int leftBottom = 2131298071;
    
    /**
     * leftToRight (2131298072) and left_to_right (2131298085) are distinct ids. rightToLeft and
     * right_to_left are in the block that reads R.id.
     */
    public static final int leftToRight = 2131298072;
    
    public static final int leftTop = 2131298073;
    
    public static final int left_angle = 2131298074;
    
    public static final int left_back = 2131298075;
    
    public static final int left_bar = 2131298076;
    
    public static final int left_bottom = 2131298077;
    
    public static final int left_bottom_bar = 2131298078;
    
    public static final int left_giftext = 2131298079;
    
    public static final int left_giftimg = 2131298080;
    
    public static final int left_host_score = 2131298081;
    
    public static final int left_icon = 2131298082;
    
    public static final int left_img = 2131298083;
    
    public static final int left_menu = 2131298084;
    
    public static final int left_to_right = 2131298085;
    
    public static final int leve_layout = 2131298086;
    
    /**
     * light is 2131298087. dark is 2131296842.
     */
    public static final int light = 2131298087;
    
    public static final int like_anim = 2131298088;
    
    public static final int like_img = 2131298089;
    
    public static final int like_num = 2131298090;
    
    public static final int like_rl = 2131298091;
    
    /**
     * line1 and line3 take 2131298092 and 2131298093. The underscore forms line_1 to line_4 follow
     * as separate ids, 2131298094 to 2131298097.
     */
    public static final int line1 = 2131298092;
    
    public static final int line3 = 2131298093;
    
    public static final int line_1 = 2131298094;
    
    public static final int line_2 = 2131298095;
    
    public static final int line_3 = 2131298096;
    
    public static final int line_4 = 2131298097;
    
    public static final int line_view = 2131298098;
    
    public static final int linear = 2131298099;
    
    /**
     * linearLayout and linearLayout2 to linearLayout5 take 2131298100 to 2131298104.
     */
    public static final int linearLayout = 2131298100;
    
    public static final int linearLayout2 = 2131298101;
    
    public static final int linearLayout3 = 2131298102;
    
    public static final int linearLayout4 = 2131298103;
    
    public static final int linearLayout5 = 2131298104;
    
    public static final int linearLayoutTargetUserList = 2131298105;
    
    public static final int listItemLayout = 2131298106;
    
    public static final int listMode = 2131298107;
    
    public static final int list_item = 2131298108;
    
    public static final int list_type_now = 2131298109;
    
    public static final int list_view = 2131298110;
    
    public static final int listview_industry = 2131298111;
    
    /**
     * The camel-case names with PrePare sort ahead of every live_ entry because 'A' and 'V' come
     * before '_'. They take 2131298112 to 2131298119.
     */
    public static final int liveAudioPrePare_coverText = 2131298112;
    
    public static final int liveAudioPrePare_name = 2131298113;
    
    public static final int liveAudioPrePare_nameEdit = 2131298114;
    
    public static final int liveAudioPrePare_random = 2131298115;
    
    public static final int liveVideoPrePare_coverText = 2131298116;
    
    public static final int liveVideoPrePare_name = 2131298117;
    
    public static final int liveVideoPrePare_nameEdit = 2131298118;
    
    public static final int liveVideoPrePare_random = 2131298119;
    
    /**
     * The 164 live_ entries take 2131298120 to 2131298283.
     */
    public static final int live_area_layout = 2131298120;
    
    public static final int live_area_list = 2131298121;
    
    public static final int live_audience_layout = 2131298122;
    
    public static final int live_audience_level = 2131298123;
    
    public static final int live_audience_num = 2131298124;
    
    public static final int live_bottom_btn_close = 2131298125;
    
    public static final int live_bottom_btn_fun1 = 2131298126;
    
    public static final int live_bottom_btn_fun2 = 2131298127;
    
    public static final int live_bottom_btn_more = 2131298128;
    
    public static final int live_bottom_layout = 2131298129;
    
    public static final int live_bottom_message_input_hint = 2131298130;
    
    public static final int live_btm_exit = 2131298131;
    
    public static final int live_btm_gift = 2131298132;
    
    public static final int live_btm_more = 2131298133;
    
    public static final int live_btm_msg = 2131298134;
    
    public static final int live_btm_wheel_surf_point = 2131298135;
    
    public static final int live_conversation_bottom_layout = 2131298136;
    
    public static final int live_conversation_recommend_list = 2131298137;
    
    public static final int live_conversation_recommend_list2 = 2131298138;
    
    public static final int live_conversation_recommend_more = 2131298139;
    
    public static final int live_conversation_send_btn = 2131298140;
    
    public static final int live_conversation_send_input = 2131298141;
    
    public static final int live_conversation_send_layout = 2131298142;
    
    public static final int live_conversation_top = 2131298143;
    
    public static final int live_danmu_ico = 2131298144;
    
    public static final int live_fans_layout = 2131298145;
    
    public static final int live_fans_viewpager = 2131298146;
    
    public static final int live_gift_tips = 2131298147;
    
    public static final int live_guide_banner = 2131298148;
    
    public static final int live_guide_layout = 2131298149;
    
    public static final int live_host_list_view = 2131298150;
    
    public static final int live_im_bottom_layout = 2131298151;
    
    public static final int live_jq_layout = 2131298152;
    
    public static final int live_kicked_back = 2131298153;
    
    public static final int live_kicked_buyvip = 2131298154;
    
    public static final int live_kicked_tips = 2131298155;
    
    public static final int live_kicked_title = 2131298156;
    
    public static final int live_list = 2131298157;
    
    public static final int live_luck_time = 2131298158;
    
    public static final int live_luck_time_yuan = 2131298159;
    
    public static final int live_manage_list_item_auth = 2131298160;
    
    public static final int live_manage_list_item_level = 2131298161;
    
    public static final int live_manage_list_item_name = 2131298162;
    
    public static final int live_manage_list_item_photo = 2131298163;
    
    public static final int live_manage_list_item_remove = 2131298164;
    
    public static final int live_manage_list_item_sex = 2131298165;
    
    public static final int live_master_layout = 2131298166;
    
    public static final int live_master_nickname = 2131298167;
    
    public static final int live_master_photo = 2131298168;
    
    public static final int live_master_tag = 2131298169;
    
    public static final int live_message_gift_icon = 2131298170;
    
    public static final int live_message_item_layout = 2131298171;
    
    public static final int live_message_item_text = 2131298172;
    
    public static final int live_no_content = 2131298173;
    
    public static final int live_no_content_img = 2131298174;
    
    public static final int live_no_content_text = 2131298175;
    
    public static final int live_online_num = 2131298176;
    
    public static final int live_participant_count_text = 2131298177;
    
    public static final int live_participant_total_layout = 2131298178;
    
    public static final int live_rank_banner = 2131298179;
    
    public static final int live_rank_banner_arrow = 2131298180;
    
    public static final int live_rank_banner_line = 2131298181;
    
    public static final int live_rank_banner_tag = 2131298182;
    
    public static final int live_rank_list = 2131298183;
    
    /**
     * The live_room_ entries run from 2131298184 to live_room_voice_back at 2131298226, and the
     * action_sheet sub-group takes 2131298184 to 2131298201.
     */
    public static final int live_room_action_sheet_all_user_recycler = 2131298184;
    
    public static final int live_room_action_sheet_bg_music_title = 2131298185;
    
    public static final int live_room_action_sheet_host_in_audience_list_recycler = 2131298186;
    
    public static final int live_room_action_sheet_host_in_invite_user_list_title = 2131298187;
    
    public static final int live_room_action_sheet_online_user = 2131298188;
    
    public static final int live_room_action_sheet_online_user_item_accept = 2131298189;
    
    public static final int live_room_action_sheet_online_user_item_icon = 2131298190;
    
    public static final int live_room_action_sheet_online_user_item_name = 2131298191;
    
    public static final int live_room_action_sheet_online_user_item_reject = 2131298192;
    
    public static final int live_room_action_sheet_online_user_item_status = 2131298193;
    
    public static final int live_room_action_sheet_online_user_type_layout = 2131298194;
    
    public static final int live_room_action_sheet_tool_item_icon = 2131298195;
    
    public static final int live_room_action_sheet_tool_item_name = 2131298196;
    
    public static final int live_room_action_sheet_tool_recycler = 2131298197;
    
    public static final int live_room_action_sheet_tool_title = 2131298198;
    
    public static final int live_room_action_sheet_user_list_item_icon = 2131298199;
    
    public static final int live_room_action_sheet_user_list_item_invite_btn = 2131298200;
    
    public static final int live_room_action_sheet_user_list_item_name = 2131298201;
    
    public static final int live_room_broadcast_list = 2131298202;
    
    public static final int live_room_broadcast_list_layout = 2131298203;
    
    public static final int live_room_broadcast_list_line = 2131298204;
    
    public static final int live_room_broadcast_list_line_layout = 2131298205;
    
    public static final int live_room_broadcast_list_num = 2131298206;
    
    public static final int live_room_chat_listview = 2131298207;
    
    public static final int live_room_list_item_view_layout = 2131298208;
    
    public static final int live_room_manage_listview = 2131298209;
    
    public static final int live_room_manager_chat_list = 2131298210;
    
    public static final int live_room_manager_chat_list_layout = 2131298211;
    
    public static final int live_room_manager_chat_list_line = 2131298212;
    
    public static final int live_room_manager_list = 2131298213;
    
    public static final int live_room_manager_list_layout = 2131298214;
    
    public static final int live_room_manager_list_line = 2131298215;
    
    public static final int live_room_manager_list_num = 2131298216;
    
    public static final int live_room_manager_top_layout = 2131298217;
    
    public static final int live_room_manager_viewpager = 2131298218;
    
    public static final int live_room_online_user_tab_all_indicator = 2131298219;
    
    public static final int live_room_online_user_text_all = 2131298220;
    
    public static final int live_room_online_user_text_application = 2131298221;
    
    public static final int live_room_online_user_text_application_indicator = 2131298222;
    
    public static final int live_room_online_user_type_title_layout_left = 2131298223;
    
    public static final int live_room_online_user_type_title_layout_right = 2131298224;
    
    public static final int live_room_start_broadcast = 2131298225;
    
    public static final int live_room_voice_back = 2131298226;
    
    /**
     * live_roomid (2131298227) sorts after every live_room_ entry because '_' comes before 'i'.
     */
    public static final int live_roomid = 2131298227;
    
    /**
     * live_seat_0 to live_seat_8 take 2131298228 to 2131298236, so live_seat_N is 2131298228 + N.
     */
    public static final int live_seat_0 = 2131298228;
    
    public static final int live_seat_1 = 2131298229;
    
    public static final int live_seat_2 = 2131298230;
    
    public static final int live_seat_3 = 2131298231;
    
    public static final int live_seat_4 = 2131298232;
    
    public static final int live_seat_5 = 2131298233;
    
    public static final int live_seat_6 = 2131298234;
    
    public static final int live_seat_7 = 2131298235;
    
    public static final int live_seat_8 = 2131298236;
    
    public static final int live_seat_layout = 2131298237;
    
    public static final int live_seat_video_layout = 2131298238;
    
    public static final int live_spice_gift = 2131298239;
    
    public static final int live_stream_list = 2131298240;
    
    public static final int live_stream_no_content = 2131298241;
    
    public static final int live_stream_no_content_img = 2131298242;
    
    public static final int live_stream_no_content_text = 2131298243;
    
    public static final int live_tag = 2131298244;
    
    /**
     * live_tag_PK sorts before live_tag_rank because 'P' (80) is below 'r' (114). The PK entries
     * take 2131298245 to 2131298247.
     */
    public static final int live_tag_PK = 2131298245;
    
    public static final int live_tag_PK2 = 2131298246;
    
    public static final int live_tag_PK_heat = 2131298247;
    
    public static final int live_tag_rank = 2131298248;
    
    public static final int live_tips = 2131298249;
    
    public static final int live_title = 2131298250;
    
    public static final int live_top_data_layout = 2131298251;
    
    public static final int live_top_icon_banner = 2131298252;
    
    public static final int live_top_icon_banner_inflate = 2131298253;
    
    public static final int live_top_layout2 = 2131298254;
    
    public static final int live_top_playrule = 2131298255;
    
    public static final int live_top_score = 2131298256;
    
    public static final int live_type_layout = 2131298257;
    
    public static final int live_type_list = 2131298258;
    
    public static final int live_type_tag = 2131298259;
    
    /**
     * The live_user_ entries take 2131298260 to 2131298281.
     */
    public static final int live_user_ata = 2131298260;
    
    public static final int live_user_bottom_layout = 2131298261;
    
    public static final int live_user_flowers = 2131298262;
    
    public static final int live_user_honor = 2131298263;
    
    public static final int live_user_icon_layout = 2131298264;
    
    public static final int live_user_item_camera = 2131298265;
    
    public static final int live_user_item_camera_flip = 2131298266;
    
    public static final int live_user_item_hang_up = 2131298267;
    
    public static final int live_user_item_layout = 2131298268;
    
    public static final int live_user_item_microphone = 2131298269;
    
    public static final int live_user_level = 2131298270;
    
    public static final int live_user_manage = 2131298271;
    
    public static final int live_user_menu = 2131298272;
    
    public static final int live_user_nickname = 2131298273;
    
    public static final int live_user_numid = 2131298274;
    
    public static final int live_user_numid_layout = 2131298275;
    
    public static final int live_user_photo = 2131298276;
    
    public static final int live_user_rcostlevel = 2131298277;
    
    public static final int live_user_report = 2131298278;
    
    public static final int live_user_sex = 2131298279;
    
    public static final int live_user_space = 2131298280;
    
    public static final int live_user_space_line = 2131298281;
    
    public static final int live_userinfo_living = 2131298282;
    
    public static final int live_vip_wel_view = 2131298283;
    
    /**
     * livecover_ and livefollow sort after all live_ entries because 'c' and 'f' follow '_'. They
     * take 2131298284 to 2131298286.
     */
    public static final int livecover_bg = 2131298284;
    
    public static final int livecover_img = 2131298285;
    
    public static final int livefollow = 2131298286;
    
    public static final int ll_1 = 2131298287;
    
    /**
     * This name has a double underscore. It sorts after ll_1 because '_' (95) follows '1' (49),
     * and before ll_add because '_' comes before 'a'.
     */
    public static final int ll__bottom_more = 2131298288;
    
    public static final int ll_add = 2131298289;
    
    public static final int ll_animt_layout = 2131298290;
    
    public static final int ll_apply_layout = 2131298291;
    
    public static final int ll_body_video = 2131298292;
    
    public static final int ll_body_voice = 2131298293;
    
    public static final int ll_btn_go = 2131298294;
    
    public static final int ll_chat_layout = 2131298295;
    
    public static final int ll_check = 2131298296;
    
    public static final int ll_content = 2131298297;
    
    public static final int ll_copy_url = 2131298298;
    
    public static final int ll_fans = 2131298299;
    
    public static final int ll_girl_video = 2131298300;
    
    public static final int ll_girl_voice = 2131298301;
    
    public static final int ll_head_audio = 2131298302;
    
    public static final int ll_head_video = 2131298303;
    
    public static final int ll_head_video_lottie = 2131298304;
    
    public static final int ll_head_video_web = 2131298305;
    
    public static final int ll_ignore = 2131298306;
    
    public static final int ll_intro_container = 2131298307;
    
    public static final int ll_layout = 2131298308;
    
    public static final int ll_more = 2131298309;
    
    public static final int ll_new_play_guide_layout = 2131298310;
    
    public static final int ll_news_rule_options = 2131298311;
    
    public static final int ll_news_tip = 2131298312;
    
    public static final int ll_qr_code = 2131298313;
    
    public static final int ll_report = 2131298314;
    
    public static final int ll_root = 2131298315;
    
    public static final int ll_send_gift = 2131298316;
    
    public static final int ll_tab_container = 2131298317;
    
    public static final int ll_video = 2131298318;
    
    public static final int ln1 = 2131298319;
    
    /**
     * The three load_more_ entries take 2131298320 to 2131298322.
     */
    public static final int load_more_load_end_view = 2131298320;
    
    public static final int load_more_load_fail_view = 2131298321;
    
    public static final int load_more_loading_view = 2131298322;
    
    /**
     * loading, loadingImageView and the loading_ entries take 2131298323 to 2131298329.
     */
    public static final int loading = 2131298323;
    
    public static final int loadingImageView = 2131298324;
    
    public static final int loading_layout = 2131298325;
    
    public static final int loading_progress = 2131298326;
    
    public static final int loading_progressbar = 2131298327;
    
    public static final int loading_text = 2131298328;
    
    public static final int loading_view = 2131298329;
    
    public static final int local_preview_layout = 2131298330;
    
    /**
     * The login_ entries take 2131298331 to 2131298349. The password_input variants run from
     * 2131298340 to 2131298344.
     */
    public static final int login_btn = 2131298331;
    
    public static final int login_change_domain = 2131298332;
    
    public static final int login_fb_btn = 2131298333;
    
    public static final int login_fb_btn_top = 2131298334;
    
    public static final int login_forget_password = 2131298335;
    
    public static final int login_google_btn = 2131298336;
    
    public static final int login_line_btn = 2131298337;
    
    public static final int login_more = 2131298338;
    
    public static final int login_more_layout = 2131298339;
    
    public static final int login_password_input = 2131298340;
    
    public static final int login_password_input2 = 2131298341;
    
    public static final int login_password_input_new1 = 2131298342;
    
    public static final int login_password_input_new2 = 2131298343;
    
    public static final int login_password_input_old = 2131298344;
    
    public static final int login_phone_btn = 2131298345;
    
    public static final int login_phone_input = 2131298346;
    
    public static final int login_tip = 2131298347;
    
    public static final int login_to_reg_btn = 2131298348;
    
    public static final int login_twitter_btn = 2131298349;
    
    public static final int longImg = 2131298350;
    
    public static final int lot_bao = 2131298351;
    
    public static final int lot_guide = 2131298352;
    
    public static final int lottie_btn = 2131298353;
    
    public static final int lottie_empty_view = 2131298354;
    
    public static final int lottie_img = 2131298355;
    
    public static final int lottie_layer_name = 2131298356;
    
    public static final int lottie_live_status = 2131298357;
    
    public static final int lottie_status = 2131298358;
    
    public static final int lottie_video_btn = 2131298359;
    
    public static final int lottie_volume = 2131298360;
    
    /**
     * The two lrecyclerview_ entries take 2131298361 and 2131298362.
     */
    public static final int lrecyclerview_refresh_icon = 2131298361;
    
    public static final int lrecyclerview_refresh_text = 2131298362;
    
    /**
     * luck_1 to luck_3 take 2131298363 to 2131298365. The other luck_ entries run on to
     * 2131298380.
     */
    public static final int luck_1 = 2131298363;
    
    public static final int luck_2 = 2131298364;
    
    public static final int luck_3 = 2131298365;
    
    public static final int luck_btn_close = 2131298366;
    
    public static final int luck_content = 2131298367;
    
    public static final int luck_imageview = 2131298368;
    
    public static final int luck_iv_head = 2131298369;
    
    public static final int luck_iv_img = 2131298370;
    
    public static final int luck_rank_container = 2131298371;
    
    public static final int luck_rank_id = 2131298372;
    
    public static final int luck_rank_title = 2131298373;
    
    public static final int luck_title = 2131298374;
    
    public static final int luck_tv_ok = 2131298375;
    
    public static final int luck_user_flag = 2131298376;
    
    public static final int luck_user_level = 2131298377;
    
    public static final int luck_user_nick = 2131298378;
    
    public static final int luck_user_sex = 2131298379;
    
    public static final int luck_win_coin = 2131298380;
    
    /**
     * The three lucky_ entries take 2131298381 to 2131298383.
     */
    public static final int lucky_number_view = 2131298381;
    
    public static final int lucky_number_view_icon = 2131298382;
    
    public static final int lucky_quick_name_view = 2131298383;
    
    /**
     * lvMessages is 2131298384, ahead of lv_container because 'M' sorts before '_'.
     */
    public static final int lvMessages = 2131298384;
    
    public static final int lv_container = 2131298385;
    
    public static final int lv_friends = 2131298386;
    
    public static final int lv_gift = 2131298387;
    
    public static final int lv_head_container = 2131298388;
    
    public static final int lv_online_tag = 2131298389;
    
    public static final int lv_push_msg = 2131298390;
    
    public static final int lv_tv_container = 2131298391;
    
    public static final int ly_join = 2131298392;
    
    public static final int ly_live = 2131298393;
    
    public static final int ly_party = 2131298394;
    
    public static final int ly_random_pk = 2131298395;
	/**
	 * Hexadecimal notation returns here: 0x7f09085c is 2131298396, one above ly_random_pk
	 * (2131298395).
	 */
	public static final int ly_txt = 0x7f09085c;
	/**
	 * 0x7f09085d is 2131298397. It sorts before main_image because 'F' is below 'a'.
	 */
	public static final int mFrameMenu = 0x7f09085d;
	/**
	 * 0x7f09085e is 2131298398. The next entry, makef_change, goes back to decimal at 2131298399.
	 */
	public static final int main_image = 0x7f09085e;
	/**
	 * The 31 makef_ entries take 2131298399 to 2131298429.
	 */
	public static final int makef_change = 2131298399;
	public static final int makef_empty_bt = 2131298400;
	public static final int makef_empty_layout = 2131298401;
	public static final int makef_empty_t = 2131298402;
	public static final int makef_heart_bt = 2131298403;
	public static final int makef_heart_img = 2131298404;
	public static final int makef_layout = 2131298405;
	/**
	 * Each of p1 to p6 has _ck, _img, _layout and _t in that order, so makef_pN_ck is 2131298406 +
	 * 4 × (N − 1). For example, p6_ck is 2131298426.
	 */
	public static final int makef_p1_ck = 2131298406;
	public static final int makef_p1_img = 2131298407;
	public static final int makef_p1_layout = 2131298408;
	public static final int makef_p1_t = 2131298409;
	public static final int makef_p2_ck = 2131298410;
	public static final int makef_p2_img = 2131298411;
	public static final int makef_p2_layout = 2131298412;
	public static final int makef_p2_t = 2131298413;
	public static final int makef_p3_ck = 2131298414;
	public static final int makef_p3_img = 2131298415;
	public static final int makef_p3_layout = 2131298416;
	public static final int makef_p3_t = 2131298417;
	public static final int makef_p4_ck = 2131298418;
	public static final int makef_p4_img = 2131298419;
	public static final int makef_p4_layout = 2131298420;
	public static final int makef_p4_t = 2131298421;
	public static final int makef_p5_ck = 2131298422;
	public static final int makef_p5_img = 2131298423;
	public static final int makef_p5_layout = 2131298424;
	public static final int makef_p5_t = 2131298425;
	public static final int makef_p6_ck = 2131298426;
	public static final int makef_p6_img = 2131298427;
	public static final int makef_p6_layout = 2131298428;
	public static final int makef_p6_t = 2131298429;
	/**
	 * The manager_ entries take 2131298430 to 2131298444. The three bottom_ entries in the middle
	 * are written in hex.
	 */
	public static final int manager_beckoning = 2131298430;
	public static final int manager_bg = 2131298431;
	/**
	 * 0x7f090880 is 2131298432, one above manager_bg (2131298431). manager_bottom_layout and
	 * manager_bottom_text are 2131298433 and 2131298434.
	 */
	public static final int manager_bottom_img = 0x7f090880;
	public static final int manager_bottom_layout = 0x7f090881;
	public static final int manager_bottom_text = 0x7f090882;
	/**
	 * Decimal returns with 2131298435, one above manager_bottom_text at 0x7f090882.
	 */
	public static final int manager_clean = 2131298435;
	public static final int manager_close = 2131298436;
	public static final int manager_freemike = 2131298437;
	public static final int manager_freemike_tagon = 2131298438;
	public static final int manager_lock = 2131298439;
	public static final int manager_lock_tagon = 2131298440;
	public static final int manager_manager = 2131298441;
	public static final int manager_manager_line3_layout = 2131298442;
	public static final int manager_notice = 2131298443;
	public static final int manager_profit = 2131298444;
	/**
	 * 0x7f09088d is 2131298445, one above manager_profit (2131298444). Hex notation continues from
	 * here.
	 */
	public static final int masked = 0x7f09088d;
	public static final int master_jqnumber = 0x7f09088e;
	public static final int master_mic = 0x7f09088f;
	/**
	 * The three match_ entries take 0x7f090890 to 0x7f090892.
	 */
	public static final int match_activity_viewpager = 0x7f090890;
	public static final int match_boy_layout = 0x7f090891;
	public static final int match_top_title_layout = 0x7f090892;
	/**
	 * The material_ entries take 0x7f090893 (2131298451) to 0x7f0908a5 (2131298469), nineteen ids.
	 */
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
	/**
	 * mebai_menu and mebai_text are used as they stand and take 0x7f0908a6 and 0x7f0908a7.
	 */
	public static final int mebai_menu = 0x7f0908a6;
	public static final int mebai_text = 0x7f0908a7;
	public static final int media_actions = 0x7f0908a8;
	/**
	 * menu is 0x7f0908a9. menu_crop, menu_loader, menu_view and menu_view1 follow up to
	 * 0x7f0908ad.
	 */
	public static final int menu = 0x7f0908a9;
	public static final int menu_crop = 0x7f0908aa;
	public static final int menu_loader = 0x7f0908ab;
	public static final int menu_view = 0x7f0908ac;
	public static final int menu_view1 = 0x7f0908ad;
	/**
	 * message is 0x7f0908ae. The camel-case message names come before message_ because 'A' and 'L'
	 * sort before '_'.
	 */
	public static final int message = 0x7f0908ae;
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
	/**
	 * The 42 message_item_ entries take 0x7f0908b9 to 0x7f0908e2.
	 */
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
	/**
	 * The puopu spelling is used as it stands. These four entries take 0x7f0908e3 to 0x7f0908e6.
	 */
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
	 * messages_fragment and the other messages_ names follow every message_ entry because 's'
	 * follows '_'. They take 0x7f0908ee to 0x7f0908f0.
	 */
	public static final int messages_fragment = 0x7f0908ee;
	public static final int messages_layout = 0x7f0908ef;
	public static final int messages_list_layout = 0x7f0908f0;
	/**
	 * The name is used as it stands and takes 0x7f0908f1.
	 */
	public static final int method_colse = 0x7f0908f1;
	public static final int middle = 0x7f0908f2;
	public static final int min = 0x7f0908f3;
	public static final int mini = 0x7f0908f4;
	/**
	 * The 55 mission_ entries take 0x7f0908f5 (2131298549) to 0x7f09092b (2131298603).
	 */
	public static final int mission_back = 0x7f0908f5;
	public static final int mission_ball_view = 0x7f0908f6;
	/**
	 * The circle_ sets of six are each contiguous: appfaceN is 0x7f0908f6 + N, appface_parentN is
	 * 0x7f0908fc + N, bubbleN is 0x7f090902 + N and locationN is 0x7f090908 + N.
	 */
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
	/**
	 * The eight mission_logs_ entries take 0x7f09091a to 0x7f090921. The appafce spelling is used
	 * as it stands.
	 */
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
	 * Four entries with one shared prefix take 0x7f09092c to 0x7f09092f.
	 */
	public static final int mobcommon_authorize_dialog_accept_tv = 0x7f09092c;
	public static final int mobcommon_authorize_dialog_content_tv = 0x7f09092d;
	public static final int mobcommon_authorize_dialog_reject_tv = 0x7f09092e;
	public static final int mobcommon_authorize_dialog_title_tv = 0x7f09092f;
	/**
	 * month is 0x7f090930 (2131298608). month_grid and the month_navigation_ entries follow up to
	 * month_title at 0x7f090936.
	 */
	public static final int month = 0x7f090930;
	public static final int month_grid = 0x7f090931;
	public static final int month_navigation_bar = 0x7f090932;
	public static final int month_navigation_fragment_toggle = 0x7f090933;
	public static final int month_navigation_next = 0x7f090934;
	public static final int month_navigation_previous = 0x7f090935;
	public static final int month_title = 0x7f090936;
	/**
	 * mopi_menu and mopi_text are used as they stand and take 0x7f090937 and 0x7f090938.
	 */
	public static final int mopi_menu = 0x7f090937;
	public static final int mopi_text = 0x7f090938;
	public static final int more = 0x7f090939;
	public static final int motion_base = 0x7f09093a;
	public static final int motion_flower_item_layout = 0x7f09093b;
	/**
	 * The msg_ entries run from 0x7f09093c to 0x7f090966.
	 */
	public static final int msg_content = 0x7f09093c;
	public static final int msg_item_dynamic_gift_parent = 0x7f09093d;
	public static final int msg_item_dynamic_tips = 0x7f09093e;
	public static final int msg_level_layout = 0x7f09093f;
	/**
	 * The 21 msg_list_top_card_ entries take 0x7f090940 to 0x7f090954.
	 */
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
	/**
	 * show_layout (0x7f09094a) comes before show_layout1 to show_layout4 (0x7f09094b to
	 * 0x7f09094e), so show_layoutN is 0x7f09094a + N.
	 */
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
	 * msgtitleone and msgtitletwo follow every msg_ entry because 't' comes after '_'. They take
	 * 0x7f090967 and 0x7f090968.
	 */
	public static final int msgtitleone = 0x7f090967;
	public static final int msgtitletwo = 0x7f090968;
	/**
	 * The 23 mtrl_ entries take 0x7f090969 to 0x7f09097f.
	 */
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
	/**
	 * multi_page and its _overlap and _scale variants take 0x7f090980 to 0x7f090982.
	 */
	public static final int multi_page = 0x7f090980;
	public static final int multi_page_overlap = 0x7f090981;
	public static final int multi_page_scale = 0x7f090982;
	public static final int multiply = 0x7f090983;
	public static final int musicSeekBar = 0x7f090984;
	public static final int music_note_layout = 0x7f090985;
	public static final int music_view_id = 0x7f090986;
	public static final int myScrollView = 0x7f090987;
	/**
	 * The my_ entries run from 0x7f090988 to my_win_coin at 0x7f0909bd.
	 */
	public static final int my_banner = 0x7f090988;
	public static final int my_black_list = 0x7f090989;
	public static final int my_black_list_layout = 0x7f09098a;
	/**
	 * The three my_boy_wallet_content entries take 0x7f09098b to 0x7f09098d.
	 */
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
	/**
	 * The my_girl_income_ entries take 0x7f090997 to 0x7f0909a4, with the month, today and
	 * yesterday names each grouped together.
	 */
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
	/**
	 * The my_item_ entries take 0x7f0909a8 to 0x7f0909b2.
	 */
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
	 * 0x7f0909be is 2131298750. It sorts after every my_ entry because 'i' follows '_'.
	 */
	public static final int myidchoicetop = 0x7f0909be;
	/**
	 * Decimal returns: 2131298751 is 0x7f0909bf, one above myidchoicetop.
	 */
	public static final int myroom_empty = 2131298751;
	public static final int myroom_layout = 2131298752;
	public static final int myroom_parent_layout = 2131298753;
	public static final int myroom_rv = 2131298754;
	public static final int myroom_service_layout = 2131298755;
	/**
	 * Hex again: 0x7f0909c4 is 2131298756, between myroom_service_layout (2131298755) and
	 * myroom_title_t2 (2131298757).
	 */
	public static final int myroom_title_t1 = 0x7f0909c4;
	public static final int myroom_title_t2 = 2131298757;
	public static final int myroom_top_layout = 2131298758;
	/**
	 * 0x7f0909c7 is 2131298759, one above myroom_top_layout (2131298758). Hex notation continues
	 * from here.
	 */
	public static final int name_layout = 0x7f0909c7;
	public static final int navigation_header_container = 0x7f0909c8;
	/**
	 * The four network_error_ entries take 0x7f0909c9 to 0x7f0909cc.
	 */
	public static final int network_error_bg = 0x7f0909c9;
	public static final int network_error_icon = 0x7f0909ca;
	public static final int network_error_message = 0x7f0909cb;
	public static final int network_error_text = 0x7f0909cc;
	/**
	 * never and never_display take 0x7f0909cd and 0x7f0909ce.
	 */
	public static final int never = 0x7f0909cd;
	public static final int never_display = 0x7f0909ce;
	public static final int new_like_top_match_bg = 0x7f0909cf;
	public static final int new_like_top_skill_item_text = 0x7f0909d0;
	/**
	 * The three new_message_tip_ entries take 0x7f0909d1 to 0x7f0909d3.
	 */
	public static final int new_message_tip_head_image_view = 0x7f0909d1;
	public static final int new_message_tip_layout = 0x7f0909d2;
	public static final int new_message_tip_text_view = 0x7f0909d3;
	public static final int newnbar_menu = 0x7f0909d4;
	/**
	 * nickNameTv is 0x7f0909d5, ahead of nick_name because 'N' sorts before '_'. nick_name1 to
	 * nick_name3 follow at 0x7f0909d7 to 0x7f0909d9.
	 */
	public static final int nickNameTv = 0x7f0909d5;
	public static final int nick_name = 0x7f0909d6;
	public static final int nick_name1 = 0x7f0909d7;
	public static final int nick_name2 = 0x7f0909d8;
	public static final int nick_name3 = 0x7f0909d9;
	/**
	 * The six nim_message_ entries take 0x7f0909da to 0x7f0909df.
	 */
	public static final int nim_message_activity_bottom_layout = 0x7f0909da;
	public static final int nim_message_item_text_body = 0x7f0909db;
	public static final int nim_message_item_text_body_line = 0x7f0909dc;
	public static final int nim_message_item_text_body_parent = 0x7f0909dd;
	public static final int nim_message_item_text_body_trans = 0x7f0909de;
	public static final int nim_message_item_text_translate = 0x7f0909df;
	/**
	 * noScroll (0x7f0909e0) sorts before no_content because 'S' (83) is below '_' (95).
	 */
	public static final int noScroll = 0x7f0909e0;
	/**
	 * The no_content and no_data entries take 0x7f0909e1 to 0x7f0909e6.
	 */
	public static final int no_content = 0x7f0909e1;
	public static final int no_content_img = 0x7f0909e2;
	public static final int no_content_text = 0x7f0909e3;
	public static final int no_data_bg = 0x7f0909e4;
	public static final int no_data_icon = 0x7f0909e5;
	public static final int no_data_text = 0x7f0909e6;
	/**
	 * none is 0x7f0909e7 (2131298791), separate from None at 0x7f090013.
	 */
	public static final int none = 0x7f0909e7;
	public static final int normal = 0x7f0909e8;
	/**
	 * The four notification_ entries take 0x7f0909e9 to 0x7f0909ec.
	 */
	public static final int notification_background = 0x7f0909e9;
	public static final int notification_main_column = 0x7f0909ea;
	public static final int notification_main_column_container = 0x7f0909eb;
	public static final int notification_point = 0x7f0909ec;
	/**
	 * num_0 to num_27 take 0x7f0909ed to 0x7f090a08 in string order. num_1 is 0x7f0909ee and
	 * num_10 is 0x7f0909ef; num_2 does not come until 0x7f0909f9, after num_19.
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
	 * num_2 is 0x7f0909f9, ten above num_1, because num_10 to num_19 sort between them.
	 */
	public static final int num_2 = 0x7f0909f9;
	public static final int num_20 = 0x7f0909fa;
	public static final int num_21 = 0x7f0909fb;
	public static final int num_22 = 0x7f0909fc;
	public static final int num_23 = 0x7f0909fd;
	public static final int num_24 = 0x7f0909fe;
	public static final int num_25 = 0x7f0909ff;
	public static final int num_26 = 0x7f090a00;
	public static final int num_27 = 0x7f090a01;
	/**
	 * num_3 is 0x7f090a02. It comes after num_27 (0x7f090a01) because string order compares "3"
	 * with "2" before looking at length.
	 */
	public static final int num_3 = 0x7f090a02;
	public static final int num_4 = 0x7f090a03;
	public static final int num_5 = 0x7f090a04;
	public static final int num_6 = 0x7f090a05;
	public static final int num_7 = 0x7f090a06;
	public static final int num_8 = 0x7f090a07;
	public static final int num_9 = 0x7f090a08;
	/**
	 * Four single-letter suffix entries follow the digits, at 0x7f090a09, 0x7f090a0b, 0x7f090a0c
	 * and 0x7f090a0d. num_coin_view takes 0x7f090a0a between num_b and num_e.
	 */
	public static final int num_b = 0x7f090a09;
	public static final int num_coin_view = 0x7f090a0a;
	public static final int num_e = 0x7f090a0b;
	public static final int num_o = 0x7f090a0c;
	public static final int num_s = 0x7f090a0d;
	/**
	 * numidText and numidmenu take 0x7f090a0e and 0x7f090a0f. The upper-case 'T' sorts first.
	 */
	public static final int numidText = 0x7f090a0e;
	public static final int numidmenu = 0x7f090a0f;
	/**
	 * off is 0x7f090a10 and on is 0x7f090a1b.
	 */
	public static final int off = 0x7f090a10;
	/**
	 * The eight official_msg_ entries take 0x7f090a11 to 0x7f090a18.
	 */
	public static final int official_msg_item_bottom = 0x7f090a11;
	public static final int official_msg_item_content = 0x7f090a12;
	public static final int official_msg_item_img = 0x7f090a13;
	public static final int official_msg_item_link_name = 0x7f090a14;
	public static final int official_msg_item_time = 0x7f090a15;
	public static final int official_msg_item_time_tips = 0x7f090a16;
	public static final int official_msg_item_title = 0x7f090a17;
	public static final int official_msg_list_lv = 0x7f090a18;
	/**
	 * okColorButton sorts before ok_btn because 'C' is below '_'. The values are 0x7f090a19 and
	 * 0x7f090a1a.
	 */
	public static final int okColorButton = 0x7f090a19;
	public static final int ok_btn = 0x7f090a1a;
	public static final int on = 0x7f090a1b;
	public static final int on_line_layout = 0x7f090a1c;
	public static final int one_img = 0x7f090a1d;
	/**
	 * 0x7f090a1e is 2131298846, the last literal before the fields that read R.id.
	 */
	public static final int online_img = 0x7f090a1e;
    /**
     * From here to room_pk_right_intro, each field is set from the R.id field spelled the same as
     * its own name instead of from a number. There are 434 of them. The literals on either side,
     * 0x7f090a1e and 0x7f090bd1 (2131299281), leave exactly 434 values between them.
     */
    public static final int online_status = R.id.online_status;
    public static final int open_graph = R.id.open_graph;
    public static final int optim_btn = R.id.optim_btn;
    /**
     * options1, options2 and options3 are declared one after another, followed by the three
     * options_item_ names and optionspicker.
     */
    public static final int options1 = R.id.options1;
    public static final int options2 = R.id.options2;
    public static final int options3 = R.id.options3;
    public static final int options_item_icon = R.id.options_item_icon;
    public static final int options_item_tips = R.id.options_item_tips;
    public static final int options_item_title = R.id.options_item_title;
    public static final int optionspicker = R.id.optionspicker;
    public static final int out_view = R.id.out_view;
    public static final int outline = R.id.outline;
    public static final int outmost_container = R.id.outmost_container;
    public static final int outward = R.id.outward;
    public static final int oval = R.id.oval;
    /**
     * The six p2p_top_ names sort after 'p2' and before p2pactivity_root because '_' comes before
     * 'a'.
     */
    public static final int p2p_top_back = R.id.p2p_top_back;
    public static final int p2p_top_ear_icon = R.id.p2p_top_ear_icon;
    public static final int p2p_top_more = R.id.p2p_top_more;
    public static final int p2p_top_title = R.id.p2p_top_title;
    public static final int p2p_top_video = R.id.p2p_top_video;
    public static final int p2p_top_voice = R.id.p2p_top_voice;
    public static final int p2pactivity_root = R.id.p2pactivity_root;
    public static final int packed = R.id.packed;
    public static final int page = R.id.page;
    /**
     * The three paint_ names are paint_color_list, paint_eraser and paint_thumb, in that order.
     */
    public static final int paint_color_list = R.id.paint_color_list;
    public static final int paint_eraser = R.id.paint_eraser;
    public static final int paint_thumb = R.id.paint_thumb;
    public static final int parallax = R.id.parallax;
    /**
     * parent, parentPanel, parentRelative and parent_matrix: the camel-case forms come first
     * because 'P' and 'R' sort before '_'.
     */
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int part_img_bg = R.id.part_img_bg;
    public static final int participant_icon = R.id.participant_icon;
    /**
     * The parting_ names are declared here in the same name order as the literal runs.
     */
    public static final int parting_layout = R.id.parting_layout;
    public static final int parting_lot = R.id.parting_lot;
    public static final int parting_start_lot = R.id.parting_start_lot;
    public static final int parting_start_lot_text = R.id.parting_start_lot_text;
    public static final int party_back = R.id.party_back;
    public static final int party_layout = R.id.party_layout;
    /**
     * password_toggle comes right after party_layout and ahead of path and pathRelative.
     */
    public static final int password_toggle = R.id.password_toggle;
    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;
    /**
     * The pay_ names run to pay_title_layout. The convert_ sub-group holds five names, including
     * two withdraw entries.
     */
    public static final int pay_banner = R.id.pay_banner;
    public static final int pay_bottom_help = R.id.pay_bottom_help;
    public static final int pay_bottom_payment = R.id.pay_bottom_payment;
    public static final int pay_content_viewpager = R.id.pay_content_viewpager;
    public static final int pay_convert_btn = R.id.pay_convert_btn;
    public static final int pay_convert_edittext = R.id.pay_convert_edittext;
    public static final int pay_convert_tips = R.id.pay_convert_tips;
    public static final int pay_convert_withdraw_btn = R.id.pay_convert_withdraw_btn;
    public static final int pay_convert_withdraw_detail_btn = R.id.pay_convert_withdraw_detail_btn;
    public static final int pay_convert_withdraw_tips = R.id.pay_convert_withdraw_tips;
    public static final int pay_item_coin = R.id.pay_item_coin;
    public static final int pay_item_price = R.id.pay_item_price;
    public static final int pay_item_tips = R.id.pay_item_tips;
    public static final int pay_my_energy = R.id.pay_my_energy;
    public static final int pay_my_energy_num = R.id.pay_my_energy_num;
    public static final int pay_my_gold_num = R.id.pay_my_gold_num;
    public static final int pay_my_love_num = R.id.pay_my_love_num;
    public static final int pay_recyclerview = R.id.pay_recyclerview;
    public static final int pay_title_layout = R.id.pay_title_layout;
    public static final int peekHeight = R.id.peekHeight;
    public static final int percent = R.id.percent;
    /**
     * phone_code_get and phone_code_input are a consecutive pair in declaration order.
     */
    public static final int phone_code_get = R.id.phone_code_get;
    public static final int phone_code_input = R.id.phone_code_input;
    public static final int photo_layout = R.id.photo_layout;
    public static final int pick_appface_h5 = R.id.pick_appface_h5;
    public static final int pick_cancel = R.id.pick_cancel;
    public static final int pick_delete = R.id.pick_delete;
    public static final int pick_image = R.id.pick_image;
    /**
     * The ten picture_ names sort picture_id_preview first and the picture_tv_ names last.
     */
    public static final int picture_id_preview = R.id.picture_id_preview;
    public static final int picture_left_back = R.id.picture_left_back;
    public static final int picture_recycler = R.id.picture_recycler;
    public static final int picture_right = R.id.picture_right;
    public static final int picture_title = R.id.picture_title;
    public static final int picture_tv_cancel = R.id.picture_tv_cancel;
    public static final int picture_tv_img_num = R.id.picture_tv_img_num;
    public static final int picture_tv_ok = R.id.picture_tv_ok;
    public static final int picture_tv_photo = R.id.picture_tv_photo;
    public static final int picture_tv_video = R.id.picture_tv_video;
    public static final int pin = R.id.pin;
    /**
     * The pk_ names run from pk_countdown_bg to pk_start_anim. pk_rank_avatar_1 to _3 sit
     * together.
     */
    public static final int pk_countdown_bg = R.id.pk_countdown_bg;
    public static final int pk_critical_time_layout = R.id.pk_critical_time_layout;
    public static final int pk_help = R.id.pk_help;
    public static final int pk_progress = R.id.pk_progress;
    public static final int pk_punishing_text = R.id.pk_punishing_text;
    public static final int pk_rank_avatar_1 = R.id.pk_rank_avatar_1;
    public static final int pk_rank_avatar_2 = R.id.pk_rank_avatar_2;
    public static final int pk_rank_avatar_3 = R.id.pk_rank_avatar_3;
    public static final int pk_result_host_lot = R.id.pk_result_host_lot;
    public static final int pk_result_remote_lot = R.id.pk_result_remote_lot;
    public static final int pk_right_num = R.id.pk_right_num;
    public static final int pk_right_rank_1 = R.id.pk_right_rank_1;
    public static final int pk_score_bar = R.id.pk_score_bar;
    public static final int pk_select_tab = R.id.pk_select_tab;
    public static final int pk_select_title = R.id.pk_select_title;
    public static final int pk_start_anim = R.id.pk_start_anim;
    /**
     * The seven player_ names run from player_panel to player_top_back.
     */
    public static final int player_panel = R.id.player_panel;
    public static final int player_scale = R.id.player_scale;
    public static final int player_seekbar = R.id.player_seekbar;
    public static final int player_start = R.id.player_start;
    public static final int player_time = R.id.player_time;
    public static final int player_top = R.id.player_top;
    public static final int player_top_back = R.id.player_top_back;
    public static final int pop_close = R.id.pop_close;
    /**
     * The twelve popu_long_click_ names use popu as it stands. They are separate from
     * popup_menu_icon and popup_menu_title that follow.
     */
    public static final int popu_long_click_container = R.id.popu_long_click_container;
    public static final int popu_long_click_item_audio_play_mode = R.id.popu_long_click_item_audio_play_mode;
    public static final int popu_long_click_item_audio_play_mode_text = R.id.popu_long_click_item_audio_play_mode_text;
    public static final int popu_long_click_item_cancel = R.id.popu_long_click_item_cancel;
    public static final int popu_long_click_item_clear = R.id.popu_long_click_item_clear;
    public static final int popu_long_click_item_copy = R.id.popu_long_click_item_copy;
    public static final int popu_long_click_item_delete = R.id.popu_long_click_item_delete;
    public static final int popu_long_click_item_delete_message = R.id.popu_long_click_item_delete_message;
    public static final int popu_long_click_item_more = R.id.popu_long_click_item_more;
    public static final int popu_long_click_item_pullback = R.id.popu_long_click_item_pullback;
    public static final int popu_long_click_item_up = R.id.popu_long_click_item_up;
    public static final int popu_long_click_item_up_text = R.id.popu_long_click_item_up_text;
    public static final int popu_long_click_message_about = R.id.popu_long_click_message_about;
    public static final int popup_menu_icon = R.id.popup_menu_icon;
    public static final int popup_menu_title = R.id.popup_menu_title;
    /**
     * The six popupwindow_home_msg_ names include three sort_ entries: level, online and time.
     */
    public static final int popupwindow_home_msg_clear = R.id.popupwindow_home_msg_clear;
    public static final int popupwindow_home_msg_read = R.id.popupwindow_home_msg_read;
    public static final int popupwindow_home_msg_setting = R.id.popupwindow_home_msg_setting;
    public static final int popupwindow_home_msg_sort_level = R.id.popupwindow_home_msg_sort_level;
    public static final int popupwindow_home_msg_sort_online = R.id.popupwindow_home_msg_sort_online;
    public static final int popupwindow_home_msg_sort_time = R.id.popupwindow_home_msg_sort_time;
    public static final int position = R.id.position;
    public static final int postLayout = R.id.postLayout;
    public static final int pre_layout = R.id.pre_layout;
    public static final int pre_view_container = R.id.pre_view_container;
    /**
     * The seven present_detail_ names run from date to type.
     */
    public static final int present_detail_date = R.id.present_detail_date;
    public static final int present_detail_list = R.id.present_detail_list;
    public static final int present_detail_price = R.id.present_detail_price;
    public static final int present_detail_state = R.id.present_detail_state;
    public static final int present_detail_title = R.id.present_detail_title;
    public static final int present_detail_title_line = R.id.present_detail_title_line;
    public static final int present_detail_type = R.id.present_detail_type;
    public static final int pressed = R.id.pressed;
    public static final int preview_image = R.id.preview_image;
    public static final int preview_pager = R.id.preview_pager;
    public static final int price_layout = R.id.price_layout;
    public static final int privacy_policy = R.id.privacy_policy;
    public static final int privacy_position = R.id.privacy_position;
    public static final int profile_layout = R.id.profile_layout;
    /**
     * progressBar and progressBar1 come before progress_bar because 'B' sorts before '_'. They are
     * separate fields from progress_bar.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int progressBar1 = R.id.progressBar1;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int public_btn = R.id.public_btn;
    public static final int publish_dynamic_layout = R.id.publish_dynamic_layout;
    /**
     * The pw_beauty_ names include four menu entries and five shape pairs, each shape with a _btn
     * twin. wanghong is used as it stands.
     */
    public static final int pw_beauty_content1 = R.id.pw_beauty_content1;
    public static final int pw_beauty_content2 = R.id.pw_beauty_content2;
    public static final int pw_beauty_content3 = R.id.pw_beauty_content3;
    public static final int pw_beauty_menu1 = R.id.pw_beauty_menu1;
    public static final int pw_beauty_menu2 = R.id.pw_beauty_menu2;
    public static final int pw_beauty_menu3 = R.id.pw_beauty_menu3;
    public static final int pw_beauty_menu4 = R.id.pw_beauty_menu4;
    public static final int pw_beauty_shape_customize = R.id.pw_beauty_shape_customize;
    public static final int pw_beauty_shape_customize_btn = R.id.pw_beauty_shape_customize_btn;
    public static final int pw_beauty_shape_default = R.id.pw_beauty_shape_default;
    public static final int pw_beauty_shape_default_btn = R.id.pw_beauty_shape_default_btn;
    public static final int pw_beauty_shape_girl = R.id.pw_beauty_shape_girl;
    public static final int pw_beauty_shape_girl_btn = R.id.pw_beauty_shape_girl_btn;
    public static final int pw_beauty_shape_nature = R.id.pw_beauty_shape_nature;
    public static final int pw_beauty_shape_nature_btn = R.id.pw_beauty_shape_nature_btn;
    public static final int pw_beauty_shape_wanghong = R.id.pw_beauty_shape_wanghong;
    public static final int pw_beauty_shape_wanghong_btn = R.id.pw_beauty_shape_wanghong_btn;
    public static final int pw_beauty_sticker = R.id.pw_beauty_sticker;
    public static final int pw_beauty_sticker_recyclerview = R.id.pw_beauty_sticker_recyclerview;
    /**
     * The pw_room_ names cover the menu, notice and pk sub-groups. The pk_select_ names run to
     * pw_room_pk_select_viewpager.
     */
    public static final int pw_room_menu_item_icon = R.id.pw_room_menu_item_icon;
    public static final int pw_room_menu_item_text = R.id.pw_room_menu_item_text;
    public static final int pw_room_menu_recyclerview = R.id.pw_room_menu_recyclerview;
    public static final int pw_room_notice_input_commit = R.id.pw_room_notice_input_commit;
    public static final int pw_room_notice_input_edit = R.id.pw_room_notice_input_edit;
    public static final int pw_room_notice_recyclerview = R.id.pw_room_notice_recyclerview;
    public static final int pw_room_pk_count = R.id.pw_room_pk_count;
    public static final int pw_room_pk_intro_btn = R.id.pw_room_pk_intro_btn;
    public static final int pw_room_pk_invite_btn = R.id.pw_room_pk_invite_btn;
    public static final int pw_room_pk_invite_enter_layout = R.id.pw_room_pk_invite_enter_layout;
    public static final int pw_room_pk_invite_left_layout = R.id.pw_room_pk_invite_left_layout;
    public static final int pw_room_pk_invite_my_img = R.id.pw_room_pk_invite_my_img;
    public static final int pw_room_pk_invite_right_layout = R.id.pw_room_pk_invite_right_layout;
    public static final int pw_room_pk_select_all_btn = R.id.pw_room_pk_select_all_btn;
    public static final int pw_room_pk_select_bottom = R.id.pw_room_pk_select_bottom;
    public static final int pw_room_pk_select_checkbox = R.id.pw_room_pk_select_checkbox;
    public static final int pw_room_pk_select_follow_btn = R.id.pw_room_pk_select_follow_btn;
    public static final int pw_room_pk_select_recent_btn = R.id.pw_room_pk_select_recent_btn;
    public static final int pw_room_pk_select_tab_bottom_line = R.id.pw_room_pk_select_tab_bottom_line;
    public static final int pw_room_pk_select_tab_line = R.id.pw_room_pk_select_tab_line;
    public static final int pw_room_pk_select_viewpager = R.id.pw_room_pk_select_viewpager;
    public static final int pw_sticker_recyclerview = R.id.pw_sticker_recyclerview;
    /**
     * radio comes before rank, rank1, rank2 and rank3, which precede the rank_ names because
     * digits sort before '_'.
     */
    public static final int radio = R.id.radio;
    public static final int rank = R.id.rank;
    public static final int rank1 = R.id.rank1;
    public static final int rank2 = R.id.rank2;
    public static final int rank3 = R.id.rank3;
    /**
     * The rank_ names list img, layout, level and name entries, each numbered 1 to 3.
     */
    public static final int rank_bottom_img = R.id.rank_bottom_img;
    public static final int rank_img1 = R.id.rank_img1;
    public static final int rank_img2 = R.id.rank_img2;
    public static final int rank_img3 = R.id.rank_img3;
    public static final int rank_layout1 = R.id.rank_layout1;
    public static final int rank_layout2 = R.id.rank_layout2;
    public static final int rank_layout3 = R.id.rank_layout3;
    public static final int rank_level1 = R.id.rank_level1;
    public static final int rank_level2 = R.id.rank_level2;
    public static final int rank_level3 = R.id.rank_level3;
    public static final int rank_lot = R.id.rank_lot;
    public static final int rank_name_1 = R.id.rank_name_1;
    public static final int rank_name_2 = R.id.rank_name_2;
    public static final int rank_name_3 = R.id.rank_name_3;
    public static final int rank_touch_view = R.id.rank_touch_view;
    public static final int rating_bar = R.id.rating_bar;
    public static final int ratio = R.id.ratio;
    public static final int ratio_list_group = R.id.ratio_list_group;
    public static final int ratio_title = R.id.ratio_title;
    /**
     * This name is used as it stands. real_verify_ follows with three names.
     */
    public static final int rclv_content = R.id.rclv_content;
    public static final int real_verify_layout = R.id.real_verify_layout;
    public static final int real_verify_tips = R.id.real_verify_tips;
    public static final int real_verify_tips_layout = R.id.real_verify_tips_layout;
    public static final int rec = R.id.rec;
    /**
     * The three rec_message_game_ names keep the mixed-case Layout spelling as they stand.
     */
    public static final int rec_message_game_Layout = R.id.rec_message_game_Layout;
    public static final int rec_message_game_img = R.id.rec_message_game_img;
    public static final int rec_message_game_title = R.id.rec_message_game_title;
    /**
     * The five receive_ names end in _position.
     */
    public static final int receive_body_video_position = R.id.receive_body_video_position;
    public static final int receive_body_voice_position = R.id.receive_body_voice_position;
    public static final int receive_girl_video_position = R.id.receive_girl_video_position;
    public static final int receive_girl_voice_position = R.id.receive_girl_voice_position;
    public static final int receive_stranger_news_position = R.id.receive_stranger_news_position;
    public static final int recent_item_container = R.id.recent_item_container;
    /**
     * recharge_detail_ has three names. The recharge_gift_pkg_item_ names after them mirror
     * dialog_pay_gift_pkg_item_ but add a _slant name to each cell.
     */
    public static final int recharge_detail_list = R.id.recharge_detail_list;
    public static final int recharge_detail_title = R.id.recharge_detail_title;
    public static final int recharge_detail_title_line = R.id.recharge_detail_title_line;
    /**
     * Each cell here has a base, _energy, _icon and _slant name, four per cell against three in
     * the dialog_pay_ version, and price, tips and title follow.
     */
    public static final int recharge_gift_pkg_item_cell1 = R.id.recharge_gift_pkg_item_cell1;
    public static final int recharge_gift_pkg_item_cell1_energy = R.id.recharge_gift_pkg_item_cell1_energy;
    public static final int recharge_gift_pkg_item_cell1_icon = R.id.recharge_gift_pkg_item_cell1_icon;
    public static final int recharge_gift_pkg_item_cell1_slant = R.id.recharge_gift_pkg_item_cell1_slant;
    public static final int recharge_gift_pkg_item_cell2 = R.id.recharge_gift_pkg_item_cell2;
    public static final int recharge_gift_pkg_item_cell2_energy = R.id.recharge_gift_pkg_item_cell2_energy;
    public static final int recharge_gift_pkg_item_cell2_icon = R.id.recharge_gift_pkg_item_cell2_icon;
    public static final int recharge_gift_pkg_item_cell2_slant = R.id.recharge_gift_pkg_item_cell2_slant;
    public static final int recharge_gift_pkg_item_cell3 = R.id.recharge_gift_pkg_item_cell3;
    public static final int recharge_gift_pkg_item_cell3_energy = R.id.recharge_gift_pkg_item_cell3_energy;
    public static final int recharge_gift_pkg_item_cell3_icon = R.id.recharge_gift_pkg_item_cell3_icon;
    public static final int recharge_gift_pkg_item_cell3_slant = R.id.recharge_gift_pkg_item_cell3_slant;
    public static final int recharge_gift_pkg_item_cell4 = R.id.recharge_gift_pkg_item_cell4;
    public static final int recharge_gift_pkg_item_cell4_energy = R.id.recharge_gift_pkg_item_cell4_energy;
    public static final int recharge_gift_pkg_item_cell4_icon = R.id.recharge_gift_pkg_item_cell4_icon;
    public static final int recharge_gift_pkg_item_cell4_slant = R.id.recharge_gift_pkg_item_cell4_slant;
    public static final int recharge_gift_pkg_item_price = R.id.recharge_gift_pkg_item_price;
    public static final int recharge_gift_pkg_item_tips = R.id.recharge_gift_pkg_item_tips;
    public static final int recharge_gift_pkg_item_title = R.id.recharge_gift_pkg_item_title;
    public static final int recommen = R.id.recommen;
    public static final int recommend = R.id.recommend;
    public static final int record_menu = R.id.record_menu;
    public static final int rectangle = R.id.rectangle;
    public static final int rectangles = R.id.rectangles;
    /**
     * recyclerView and recycler_view are two fields, since the camel-case form sorts before the
     * underscore form.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int recycler_frequent_setters = R.id.recycler_frequent_setters;
    public static final int recycler_master_setters = R.id.recycler_master_setters;
    public static final int recycler_other_setters = R.id.recycler_other_setters;
    public static final int recycler_view = R.id.recycler_view;
    public static final int recycler_view_award = R.id.recycler_view_award;
    public static final int recycler_view_award_grid = R.id.recycler_view_award_grid;
    public static final int recycler_view_container = R.id.recycler_view_container;
    /**
     * redSeekBar and redToolTip complete the colour trio with blueSeekBar and greenSeekBar. Unlike
     * those two, they read R.id.
     */
    public static final int redSeekBar = R.id.redSeekBar;
    public static final int redToolTip = R.id.redToolTip;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int refresh_loading_indicator = R.id.refresh_loading_indicator;
    public static final int reg_btn = R.id.reg_btn;
    public static final int relative = R.id.relative;
    public static final int relativeLayout = R.id.relativeLayout;
    public static final int relativeLayout2 = R.id.relativeLayout2;
    public static final int remarkname_text = R.id.remarkname_text;
    public static final int remote_layout = R.id.remote_layout;
    /**
     * The three repet_ names are used as they stand.
     */
    public static final int repet_continuous = R.id.repet_continuous;
    public static final int repet_interval = R.id.repet_interval;
    public static final int repet_oncetime = R.id.repet_oncetime;
    /**
     * report_btn is followed by four report_item_ names and report_list.
     */
    public static final int report_btn = R.id.report_btn;
    public static final int report_item_choice = R.id.report_item_choice;
    public static final int report_item_line = R.id.report_item_line;
    public static final int report_item_name = R.id.report_item_name;
    public static final int report_list = R.id.report_list;
    public static final int restart = R.id.restart;
    public static final int reverse = R.id.reverse;
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    /**
     * The name is used as it stands; it is the only riend_ name in the class.
     */
    public static final int riend_list_honor = R.id.riend_list_honor;
    /**
     * The lower-case right reads R.id.right, while Right is the literal 0x7f090014.
     */
    public static final int right = R.id.right;
    public static final int rightBottom = R.id.rightBottom;
    /**
     * rightToLeft and right_to_left are separate fields, the camel-case one declared first.
     * leftToRight and left_to_right have literal values elsewhere.
     */
    public static final int rightToLeft = R.id.rightToLeft;
    public static final int rightTop = R.id.rightTop;
    public static final int right_bar = R.id.right_bar;
    public static final int right_bottom = R.id.right_bottom;
    public static final int right_bottom_bar = R.id.right_bottom_bar;
    public static final int right_icon = R.id.right_icon;
    public static final int right_menu_layout = R.id.right_menu_layout;
    public static final int right_remote_score = R.id.right_remote_score;
    public static final int right_side = R.id.right_side;
    public static final int right_to_left = R.id.right_to_left;
    public static final int rightmenu = R.id.rightmenu;
    /**
     * The rl_ names run from rl_1 to rl_top_layout. rl_1 sorts first because '1' comes before 'a'.
     */
    public static final int rl_1 = R.id.rl_1;
    public static final int rl_agora_video_layout = R.id.rl_agora_video_layout;
    public static final int rl_banner = R.id.rl_banner;
    public static final int rl_bottom = R.id.rl_bottom;
    public static final int rl_first_image = R.id.rl_first_image;
    public static final int rl_msg_content = R.id.rl_msg_content;
    public static final int rl_picture_title = R.id.rl_picture_title;
    public static final int rl_title = R.id.rl_title;
    public static final int rl_top_layout = R.id.rl_top_layout;
    /**
     * The room_ names continue beyond this block. Those up to room_pk_right_intro read R.id, and
     * from room_pk_right_nickname on they are decimal literals.
     */
    public static final int room_barrage_container1 = R.id.room_barrage_container1;
    public static final int room_barrage_container2 = R.id.room_barrage_container2;
    public static final int room_barrage_item_appface = R.id.room_barrage_item_appface;
    public static final int room_barrage_item_honor_icon = R.id.room_barrage_item_honor_icon;
    public static final int room_barrage_item_left = R.id.room_barrage_item_left;
    public static final int room_barrage_item_msg = R.id.room_barrage_item_msg;
    /**
     * toushi is used as it stands.
     */
    public static final int room_barrage_item_toushi = R.id.room_barrage_item_toushi;
    public static final int room_box_layout = R.id.room_box_layout;
    public static final int room_box_time = R.id.room_box_time;
    public static final int room_car_svga_image = R.id.room_car_svga_image;
    public static final int room_castle_photo1 = R.id.room_castle_photo1;
    public static final int room_castle_photo2 = R.id.room_castle_photo2;
    public static final int room_create_num = R.id.room_create_num;
    public static final int room_create_title = R.id.room_create_title;
    /**
     * The seven room_end_live_ names run from back to view.
     */
    public static final int room_end_live_back = R.id.room_end_live_back;
    public static final int room_end_live_bean = R.id.room_end_live_bean;
    public static final int room_end_live_fans = R.id.room_end_live_fans;
    public static final int room_end_live_score = R.id.room_end_live_score;
    public static final int room_end_live_time = R.id.room_end_live_time;
    public static final int room_end_live_to_fans_page = R.id.room_end_live_to_fans_page;
    public static final int room_end_live_view = R.id.room_end_live_view;
    public static final int room_floating_bg = R.id.room_floating_bg;
    public static final int room_floating_window_close = R.id.room_floating_window_close;
    /**
     * room_gift_1 and room_gift_2 come first, and the named room_gift_ entries follow in name
     * order.
     */
    public static final int room_gift_1 = R.id.room_gift_1;
    public static final int room_gift_2 = R.id.room_gift_2;
    public static final int room_gift_matrix_view = R.id.room_gift_matrix_view;
    public static final int room_gift_mp4 = R.id.room_gift_mp4;
    public static final int room_gift_noble = R.id.room_gift_noble;
    public static final int room_gift_num_effect = R.id.room_gift_num_effect;
    public static final int room_gift_other = R.id.room_gift_other;
    public static final int room_gift_parent = R.id.room_gift_parent;
    public static final int room_gift_svga_image = R.id.room_gift_svga_image;
    public static final int room_gift_webp = R.id.room_gift_webp;
    public static final int room_heart_layout = R.id.room_heart_layout;
    /**
     * The room_in_ names cover level, nickname, royal_msg and top_tips sub-groups. chibang is used
     * as it stands.
     */
    public static final int room_in_layout = R.id.room_in_layout;
    public static final int room_in_level = R.id.room_in_level;
    public static final int room_in_level_layout = R.id.room_in_level_layout;
    public static final int room_in_level_nickname = R.id.room_in_level_nickname;
    public static final int room_in_level_parent = R.id.room_in_level_parent;
    public static final int room_in_level_royal_msg = R.id.room_in_level_royal_msg;
    public static final int room_in_level_text = R.id.room_in_level_text;
    public static final int room_in_nickname = R.id.room_in_nickname;
    public static final int room_in_royal_msg = R.id.room_in_royal_msg;
    public static final int room_in_top_tips_bg = R.id.room_in_top_tips_bg;
    public static final int room_in_top_tips_chibang = R.id.room_in_top_tips_chibang;
    public static final int room_in_top_tips_layout = R.id.room_in_top_tips_layout;
    public static final int room_in_top_tips_text_view = R.id.room_in_top_tips_text_view;
    /**
     * The six room_level_up_tips_ names run from content to title.
     */
    public static final int room_level_up_tips_content = R.id.room_level_up_tips_content;
    public static final int room_level_up_tips_content_layout = R.id.room_level_up_tips_content_layout;
    public static final int room_level_up_tips_layout = R.id.room_level_up_tips_layout;
    public static final int room_level_up_tips_nickname = R.id.room_level_up_tips_nickname;
    public static final int room_level_up_tips_photo = R.id.room_level_up_tips_photo;
    public static final int room_level_up_tips_title = R.id.room_level_up_tips_title;
    public static final int room_main_parent = R.id.room_main_parent;
    public static final int room_main_viewpager = R.id.room_main_viewpager;
    /**
     * The room_marquee_ names list five send_gift entries, then four system entries.
     */
    public static final int room_marquee_send_gift_icon = R.id.room_marquee_send_gift_icon;
    public static final int room_marquee_send_gift_layout = R.id.room_marquee_send_gift_layout;
    public static final int room_marquee_send_gift_text = R.id.room_marquee_send_gift_text;
    public static final int room_marquee_send_gift_text_layout = R.id.room_marquee_send_gift_text_layout;
    public static final int room_marquee_send_gift_text_scroll = R.id.room_marquee_send_gift_text_scroll;
    public static final int room_marquee_system_layout = R.id.room_marquee_system_layout;
    public static final int room_marquee_system_parent = R.id.room_marquee_system_parent;
    public static final int room_marquee_system_text = R.id.room_marquee_system_text;
    public static final int room_marquee_system_text_layout = R.id.room_marquee_system_text_layout;
    public static final int room_menu_back = R.id.room_menu_back;
    public static final int room_menu_float = R.id.room_menu_float;
    public static final int room_motion_layout = R.id.room_motion_layout;
    /**
     * The room_msg_item_ names run from content to text_layout, and room_msg_list_view and
     * room_msg_list_view_replace follow.
     */
    public static final int room_msg_item_content = R.id.room_msg_item_content;
    public static final int room_msg_item_content_layout = R.id.room_msg_item_content_layout;
    public static final int room_msg_item_cost_level = R.id.room_msg_item_cost_level;
    public static final int room_msg_item_honor_layout = R.id.room_msg_item_honor_layout;
    public static final int room_msg_item_icon_layout = R.id.room_msg_item_icon_layout;
    public static final int room_msg_item_img = R.id.room_msg_item_img;
    public static final int room_msg_item_rcost_level = R.id.room_msg_item_rcost_level;
    public static final int room_msg_item_share_content = R.id.room_msg_item_share_content;
    public static final int room_msg_item_share_img = R.id.room_msg_item_share_img;
    public static final int room_msg_item_share_layout = R.id.room_msg_item_share_layout;
    public static final int room_msg_item_text = R.id.room_msg_item_text;
    public static final int room_msg_item_text_layout = R.id.room_msg_item_text_layout;
    public static final int room_msg_list_view = R.id.room_msg_list_view;
    public static final int room_msg_list_view_replace = R.id.room_msg_list_view_replace;
    /**
     * The room_notice_ names include four room_notice_view entries.
     */
    public static final int room_notice_content = R.id.room_notice_content;
    public static final int room_notice_content_num = R.id.room_notice_content_num;
    public static final int room_notice_title = R.id.room_notice_title;
    public static final int room_notice_title_num = R.id.room_notice_title_num;
    public static final int room_notice_view = R.id.room_notice_view;
    public static final int room_notice_view_bg = R.id.room_notice_view_bg;
    public static final int room_notice_view_close = R.id.room_notice_view_close;
    public static final int room_notice_view_text = R.id.room_notice_view_text;
    /**
     * The room_pk_ names continue past this block: room_pk_right_intro is the last one that reads
     * R.id, and room_pk_right_nickname is back to a literal.
     */
    public static final int room_pk_bottom_layout = R.id.room_pk_bottom_layout;
    public static final int room_pk_bottom_layout_left = R.id.room_pk_bottom_layout_left;
    public static final int room_pk_bottom_layout_right = R.id.room_pk_bottom_layout_right;
    public static final int room_pk_center_left_contribution_recyclerview = R.id.room_pk_center_left_contribution_recyclerview;
    public static final int room_pk_center_right_contribution_recyclerview = R.id.room_pk_center_right_contribution_recyclerview;
    public static final int room_pk_close = R.id.room_pk_close;
    public static final int room_pk_content_empty = R.id.room_pk_content_empty;
    /**
     * The room_pk_content_item_ names run from accept to right_img, with _layout and _time
     * variants.
     */
    public static final int room_pk_content_item_accept = R.id.room_pk_content_item_accept;
    public static final int room_pk_content_item_accept_layout = R.id.room_pk_content_item_accept_layout;
    public static final int room_pk_content_item_age = R.id.room_pk_content_item_age;
    public static final int room_pk_content_item_appface = R.id.room_pk_content_item_appface;
    public static final int room_pk_content_item_area = R.id.room_pk_content_item_area;
    public static final int room_pk_content_item_btn = R.id.room_pk_content_item_btn;
    public static final int room_pk_content_item_intro = R.id.room_pk_content_item_intro;
    public static final int room_pk_content_item_level = R.id.room_pk_content_item_level;
    public static final int room_pk_content_item_nickname = R.id.room_pk_content_item_nickname;
    public static final int room_pk_content_item_num = R.id.room_pk_content_item_num;
    public static final int room_pk_content_item_refuse = R.id.room_pk_content_item_refuse;
    public static final int room_pk_content_item_refuse_time = R.id.room_pk_content_item_refuse_time;
    public static final int room_pk_content_item_right_img = R.id.room_pk_content_item_right_img;
    public static final int room_pk_content_list = R.id.room_pk_content_list;
    public static final int room_pk_gift_first = R.id.room_pk_gift_first;
    public static final int room_pk_gift_icon = R.id.room_pk_gift_icon;
    public static final int room_pk_gift_layout = R.id.room_pk_gift_layout;
    public static final int room_pk_gift_num = R.id.room_pk_gift_num;
    public static final int room_pk_invite_msg_layout = R.id.room_pk_invite_msg_layout;
    public static final int room_pk_invite_title = R.id.room_pk_invite_title;
    public static final int room_pk_layout = R.id.room_pk_layout;
    public static final int room_pk_parent = R.id.room_pk_parent;
    public static final int room_pk_result_again = R.id.room_pk_result_again;
    public static final int room_pk_result_layout = R.id.room_pk_result_layout;
    public static final int room_pk_result_mvp_anim = R.id.room_pk_result_mvp_anim;
    public static final int room_pk_right_appface = R.id.room_pk_right_appface;
    public static final int room_pk_right_follow = R.id.room_pk_right_follow;
    /**
     * This is the last field in the block that reads R.id. The next field restarts decimal
     * literals at 2131299281.
     */
    public static final int room_pk_right_intro = R.id.room_pk_right_intro;

    /**
     * 2131299281 is 0x7f090bd1. Decimal notation holds from here to the end of the class.
     */
    public static final int room_pk_right_nickname = 2131299281;

    public static final int room_pk_root_layout = 2131299282;

    public static final int room_pk_start_timer_viewstub = 2131299283;

    public static final int room_pk_time_countdown = 2131299284;

    public static final int room_pk_time_countdown_frame = 2131299285;

    /**
     * room_pk_timer1 (2131299286) and room_pk_timer1_icon (2131299287) come before room_pk_timer2
     * (2131299288). room_pk_timer_layout1 follows at 2131299289 because '_' sorts after '2'.
     */
    public static final int room_pk_timer1 = 2131299286;

    public static final int room_pk_timer1_icon = 2131299287;

    public static final int room_pk_timer2 = 2131299288;

    public static final int room_pk_timer_layout1 = 2131299289;

    public static final int room_pk_tips = 2131299290;

    public static final int room_player_view_pager = 2131299291;

    public static final int room_rank_layout = 2131299292;

    public static final int room_rank_more = 2131299293;

    /**
     * room_rank_no1 to no3 each have a _layout twin, so room_rank_noN is 2131299294 + 2 × (N − 1).
     * For example, no3 is 2131299298.
     */
    public static final int room_rank_no1 = 2131299294;

    public static final int room_rank_no1_layout = 2131299295;

    public static final int room_rank_no2 = 2131299296;

    public static final int room_rank_no2_layout = 2131299297;

    public static final int room_rank_no3 = 2131299298;

    public static final int room_rank_no3_layout = 2131299299;

    /**
     * The seven room_start_live_ entries take 2131299300 to 2131299306.
     */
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

    /**
     * The room_user_ entries take 2131299311 to 2131299316.
     */
    public static final int room_user_layout = 2131299311;

    public static final int room_user_m = 2131299312;

    public static final int room_user_num = 2131299313;

    public static final int room_user_num_layout = 2131299314;

    public static final int room_user_photo = 2131299315;

    public static final int room_user_score = 2131299316;

    public static final int room_video_theme_img = 2131299317;

    public static final int room_win_tips = 2131299318;

    /**
     * root, root_container, root_layout and root_view take 2131299319 to 2131299322.
     */
    public static final int root = 2131299319;

    public static final int root_container = 2131299320;

    public static final int root_layout = 2131299321;

    public static final int root_view = 2131299322;

    public static final int rotary = 2131299323;

    /**
     * rotate_bar, rotate_menu and rotate_scroll_wheel take 2131299324 to 2131299326.
     */
    public static final int rotate_bar = 2131299324;

    public static final int rotate_menu = 2131299325;

    public static final int rotate_scroll_wheel = 2131299326;

    /**
     * round, round_rect, rounded and rounded_corners take 2131299327 to 2131299330.
     */
    public static final int round = 2131299327;

    public static final int round_rect = 2131299328;

    public static final int rounded = 2131299329;

    public static final int rounded_corners = 2131299330;

    public static final int row_index_key = 2131299331;

    /**
     * The seventeen rv_ entries take 2131299332 to 2131299348.
     */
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

    /**
     * The save_ entries take 2131299349 to 2131299351.
     */
    public static final int save_btn = 2131299349;

    public static final int save_non_transition_alpha = 2131299350;

    public static final int save_overlay_view = 2131299351;

    public static final int sawtooth = 2131299352;

    /**
     * scale is 2131299353 (0x7f090c19), separate from Scale at 0x7f09001b.
     */
    public static final int scale = 2131299353;

    public static final int scale_scroll_wheel = 2131299354;

    /**
     * score1 to score3 take 2131299355 to 2131299357. user_score1 to user_score3 are 2131299922 to
     * 2131299924.
     */
    public static final int score1 = 2131299355;

    public static final int score2 = 2131299356;

    public static final int score3 = 2131299357;

    public static final int screen = 2131299358;

    public static final int scroll = 2131299359;

    /**
     * scrollIndicatorDown and scrollIndicatorUp take 2131299360 and 2131299361.
     */
    public static final int scrollIndicatorDown = 2131299360;

    public static final int scrollIndicatorUp = 2131299361;

    /**
     * scrollView (2131299362) and scroll_view (2131299363) are distinct ids one apart.
     */
    public static final int scrollView = 2131299362;

    public static final int scroll_view = 2131299363;

    public static final int scrollable = 2131299364;

    public static final int sdv_webp = 2131299365;

    /**
     * searchView is 2131299366. The search_ entries run from 2131299367 to 2131299391.
     */
    public static final int searchView = 2131299366;

    public static final int search_badge = 2131299367;

    public static final int search_bar = 2131299368;

    public static final int search_button = 2131299369;

    public static final int search_close_btn = 2131299370;

    public static final int search_edit_frame = 2131299371;

    public static final int search_empty_layout = 2131299372;

    public static final int search_et = 2131299373;

    public static final int search_go_btn = 2131299374;

    public static final int search_icon = 2131299375;

    public static final int search_layout = 2131299376;

    public static final int search_list = 2131299377;

    public static final int search_mag_icon = 2131299378;

    public static final int search_null = 2131299379;

    public static final int search_plate = 2131299380;

    public static final int search_result_layout = 2131299381;

    public static final int search_result_list = 2131299382;

    /**
     * The six search_room_ entries take 2131299383 to 2131299388.
     */
    public static final int search_room_hot = 2131299383;

    public static final int search_room_id = 2131299384;

    public static final int search_room_img = 2131299385;

    public static final int search_room_layout = 2131299386;

    public static final int search_room_name = 2131299387;

    public static final int search_room_shade = 2131299388;

    public static final int search_src_text = 2131299389;

    public static final int search_user_layout = 2131299390;

    public static final int search_voice_btn = 2131299391;

    /**
     * searchbtn, searchima_null and searchtext_null follow the search_ names because letters sort
     * after '_'. They are used as they stand.
     */
    public static final int searchbtn = 2131299392;

    public static final int searchima_null = 2131299393;

    public static final int searchtext_null = 2131299394;

    /**
     * The seat_ entries take 2131299395 to 2131299402.
     */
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
     * setting_part_push (2131299412) and settings_part_push (2131299430) differ by one letter and
     * are separate ids.
     */
    public static final int setting_part_push = 2131299412;

    public static final int setting_price = 2131299413;

    /**
     * The 23 settings_ entries take 2131299414 to 2131299436.
     */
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

    /**
     * sexText sorts before sexmenu because 'T' is below 'm'. The values are 2131299437 and
     * 2131299438.
     */
    public static final int sexText = 2131299437;

    public static final int sexmenu = 2131299438;

    /**
     * Two entries with one shared prefix take 2131299439 and 2131299440.
     */
    public static final int sharesdk_agreement_dialog_accept_tv = 2131299439;

    public static final int sharesdk_agreement_dialog_reject_tv = 2131299440;

    /**
     * The four shop_ entries take 2131299441 to 2131299444.
     */
    public static final int shop_buy_insufficient_text = 2131299441;

    public static final int shop_buy_insufficient_title = 2131299442;

    public static final int shop_list = 2131299443;

    public static final int shop_top_title_layout = 2131299444;

    public static final int shortcut = 2131299445;

    /**
     * showCustom, showHome and showTitle take 2131299446 to 2131299448. They are unrelated to
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS near the top.
     */
    public static final int showCustom = 2131299446;

    public static final int showHome = 2131299447;

    public static final int showTitle = 2131299448;

    /**
     * sin is 2131299449. cos is 2131296833.
     */
    public static final int sin = 2131299449;

    public static final int skipCollapsed = 2131299450;

    public static final int slide = 2131299451;

    public static final int small = 2131299452;

    public static final int smallLabel = 2131299453;

    /**
     * The two smart_refresh_ entries take 2131299454 and 2131299455.
     */
    public static final int smart_refresh_layout = 2131299454;

    public static final int smart_refresh_num = 2131299455;

    public static final int smooth = 2131299456;

    public static final int smooth_input_layout = 2131299457;

    /**
     * snackbar_action and snackbar_text take 2131299458 and 2131299459.
     */
    public static final int snackbar_action = 2131299458;

    public static final int snackbar_text = 2131299459;

    public static final int snap = 2131299460;

    public static final int snapMargins = 2131299461;

    /**
     * software is 2131299462. hardware is 2131297648.
     */
    public static final int software = 2131299462;

    public static final int spacer = 2131299463;

    /**
     * The three span_tag_ entries take 2131299464 to 2131299466.
     */
    public static final int span_tag_mystery = 2131299464;

    public static final int span_tag_nickname = 2131299465;

    public static final int span_tag_uid = 2131299466;

    public static final int special_effects_controller_view_tag = 2131299467;

    public static final int spline = 2131299468;

    public static final int split_action_bar = 2131299469;

    public static final int spread = 2131299470;

    public static final int spread_inside = 2131299471;

    /**
     * square and square_corners take 2131299472 and 2131299473.
     */
    public static final int square = 2131299472;

    public static final int square_corners = 2131299473;

    /**
     * src_atop, src_in and src_over take 2131299474 to 2131299476.
     */
    public static final int src_atop = 2131299474;

    public static final int src_in = 2131299475;

    public static final int src_over = 2131299476;

    /**
     * The five srl_classics_ entries take 2131299477 to 2131299481.
     */
    public static final int srl_classics_arrow = 2131299477;

    public static final int srl_classics_center = 2131299478;

    public static final int srl_classics_progress = 2131299479;

    public static final int srl_classics_title = 2131299480;

    public static final int srl_classics_update = 2131299481;

    /**
     * The nine entries with the ssdk_ prefix take 2131299482 to 2131299490.
     */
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

    /**
     * start, startHorizontal, startToEnd and startVertical take 2131299492 to 2131299495.
     * start_layout follows at 2131299496 because '_' comes after the upper-case letters.
     */
    public static final int start = 2131299492;

    public static final int startHorizontal = 2131299493;

    public static final int startToEnd = 2131299494;

    public static final int startVertical = 2131299495;

    public static final int start_layout = 2131299496;

    public static final int start_live_layout = 2131299497;

    public static final int start_match_lottie = 2131299498;

    public static final int startimg = 2131299499;

    /**
     * state_aspect_ratio, state_rotate and state_scale take 2131299500 to 2131299502. The
     * image_view_state_ names at 2131297842 to 2131297844 are separate.
     */
    public static final int state_aspect_ratio = 2131299500;

    public static final int state_rotate = 2131299501;

    public static final int state_scale = 2131299502;

    /**
     * staticLayout and staticPostLayout take 2131299503 and 2131299504.
     */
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

    /**
     * strike is 2131299515 and strokeRipple 2131299516. fillRipple is 2131297316.
     */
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

    /**
     * switchbt is 2131299530. item_switchbt is the separate 2131297937.
     */
    public static final int switchbt = 2131299530;

    public static final int t1 = 2131299531;

    /**
     * tabLayout and tabMode (2131299532, 2131299533) come before the tab_ entries. The tab_
     * entries run to tab_visitor at 2131299541.
     */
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
     * The fourteen tag_ entries take 2131299542 to 2131299555.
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

    /**
     * The five test_ entries take 2131299558 to 2131299562.
     */
    public static final int test_checkbox_android_button_tint = 2131299558;

    public static final int test_checkbox_app_button_tint = 2131299559;

    public static final int test_lot = 2131299560;

    public static final int test_radiobutton_android_button_tint = 2131299561;

    public static final int test_radiobutton_app_button_tint = 2131299562;

    /**
     * text and text2 take 2131299563 and 2131299564. The camel-case text names follow before
     * text_color because upper-case letters sort before '_'.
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

    /**
     * textView is 2131299572. textView10 and textView11 (2131299573, 2131299574) come before
     * textView2 (2131299575), so textViewN for N from 2 to 9 is 2131299573 + N.
     */
    public static final int textView = 2131299572;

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

    /**
     * The text_ entries take 2131299585 to 2131299592.
     */
    public static final int text_color = 2131299585;

    public static final int text_input = 2131299586;

    public static final int text_input_end_icon = 2131299587;

    public static final int text_input_error_icon = 2131299588;

    public static final int text_input_start_icon = 2131299589;

    public static final int text_result = 2131299590;

    public static final int text_view_rotate = 2131299591;

    public static final int text_view_scale = 2131299592;

    /**
     * The six textinput_ entries take 2131299593 to 2131299598.
     */
    public static final int textinput_counter = 2131299593;

    public static final int textinput_error = 2131299594;

    public static final int textinput_helper_text = 2131299595;

    public static final int textinput_placeholder = 2131299596;

    public static final int textinput_prefix_text = 2131299597;

    public static final int textinput_suffix_text = 2131299598;

    public static final int textrighttitle = 2131299599;

    /**
     * The three texture_ entries take 2131299600 to 2131299602.
     */
    public static final int texture_bg = 2131299600;

    public static final int texture_container = 2131299601;

    public static final int texture_view = 2131299602;

    public static final int three = 2131299603;

    public static final int three_img = 2131299604;

    public static final int thumbnail = 2131299605;

    /**
     * time, time_subtext and time_title take 2131299606 to 2131299608, and timepicker follows at
     * 2131299609.
     */
    public static final int time = 2131299606;

    public static final int time_subtext = 2131299607;

    public static final int time_title = 2131299608;

    public static final int timepicker = 2131299609;

    public static final int timer_tip = 2131299610;

    public static final int timer_tip_container = 2131299611;

    public static final int tipTextView = 2131299612;

    public static final int tips_layout = 2131299613;

    /**
     * title and titleDividerNoCustom take 2131299614 and 2131299615. The title_ entries follow up
     * to title_text at 2131299621.
     */
    public static final int title = 2131299614;

    public static final int titleDividerNoCustom = 2131299615;

    public static final int title_container = 2131299616;

    public static final int title_icon = 2131299617;

    public static final int title_layout = 2131299618;

    public static final int title_menu = 2131299619;

    public static final int title_template = 2131299620;

    public static final int title_text = 2131299621;

    /**
     * The three titlebar_ entries take 2131299622 to 2131299624. cancle is used as it stands.
     */
    public static final int titlebar_cancle_btn = 2131299622;

    public static final int titlebar_title_tv = 2131299623;

    public static final int titlebar_yes_btn = 2131299624;

    public static final int to_avchat = 2131299625;

    public static final int to_beauty_setting = 2131299626;

    public static final int to_sweet_page = 2131299627;

    public static final int toast_content = 2131299628;

    public static final int toast_content_main = 2131299629;

    public static final int toggle = 2131299630;

    /**
     * The eighteen tolive_ entries take 2131299631 to 2131299648.
     */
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

    /**
     * tool_bar_left_icon and tool_bar_right_icon (2131299649, 2131299650) are separate from
     * toolbar and toolbar_title (2131299651, 2131299652).
     */
    public static final int tool_bar_left_icon = 2131299649;

    public static final int tool_bar_right_icon = 2131299650;

    public static final int toolbar = 2131299651;

    public static final int toolbar_title = 2131299652;

    /**
     * top, topPanel and topToBottom take 2131299653 to 2131299655. The top_ entries run from
     * 2131299656 to 2131299681.
     */
    public static final int top = 2131299653;

    public static final int topPanel = 2131299654;

    public static final int topToBottom = 2131299655;

    public static final int top_back = 2131299656;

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

    public static final int top_title = 2131299679;

    public static final int top_title_layout = 2131299680;

    /**
     * top_to_bottom (2131299681) and topToBottom (2131299655) are distinct ids.
     */
    public static final int top_to_bottom = 2131299681;

    public static final int topaddchat_back = 2131299682;

    public static final int total_view = 2131299683;

    public static final int touch_outside = 2131299684;

    public static final int touch_view = 2131299685;

    /**
     * transitionToEnd and transitionToStart take 2131299686 and 2131299687, and the transition_
     * entries follow up to 2131299692.
     */
    public static final int transitionToEnd = 2131299686;

    public static final int transitionToStart = 2131299687;

    public static final int transition_current_scene = 2131299688;

    public static final int transition_layout_save = 2131299689;

    public static final int transition_position = 2131299690;

    public static final int transition_scene_layoutid_cache = 2131299691;

    public static final int transition_transform = 2131299692;

    public static final int triangle = 2131299693;

    public static final int tv1 = 2131299694;

    /**
     * tvTitle is 2131299695, ahead of tv_1 because 'T' sorts before '_'.
     */
    public static final int tvTitle = 2131299695;

    public static final int tv_1 = 2131299696;

    public static final int tv_2 = 2131299697;

    /**
     * tv_PlayPause, tv_Quit and tv_Stop (2131299698 to 2131299700) come after tv_2 and before
     * tv_action, because upper-case letters sort between digits and lower-case letters.
     */
    public static final int tv_PlayPause = 2131299698;

    public static final int tv_Quit = 2131299699;

    public static final int tv_Stop = 2131299700;

    /**
     * The tv_ entries run from tv_action at 2131299701 to tv_win_total at 2131299875, with no
     * other literal in between. The beauty_ entries below interrupt only the declaration order,
     * not these values.
     */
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
     * tv_jump is 2131299764 (0x7f090db4). The next tv_ value, 2131299765, belongs to
     * tv_leave_small after the beauty_ entries.
     */
    public static final int tv_jump = 2131299764;
    /**
     * 2131296603 is 0x7f09015b, the value after beauty_filter_item_top (0x7f09015a). It belongs
     * with the beauty_ entries near the top even though it is declared here.
     */
    public static final int beauty_lvjing = 2131296603;

    /**
     * 2131296604 is 0x7f09015c, one above beauty_lvjing.
     */
    public static final int beauty_meiyan = 2131296604;

    /**
     * 2131296605 is 0x7f09015d, one below beauty_progress_title (0x7f09015e).
     */
    public static final int beauty_meizhuang = 2131296605;

    /**
     * 2131296607 is 0x7f09015f, one above beauty_progress_title.
     */
    public static final int beauty_recyclerview = 2131296607;

    /**
     * beauty_reset_iv and beauty_reset_tv take 2131296608 and 2131296609 (0x7f090160 and
     * 0x7f090161).
     */
    public static final int beauty_reset_iv = 2131296608;

    public static final int beauty_reset_tv = 2131296609;

    /**
     * 2131296610 is 0x7f090162. seek_bar_layout comes before seekbar because '_' (95) sorts before
     * 'b' (98).
     */
    public static final int beauty_seek_bar_layout = 2131296610;

    /**
     * 2131296611 is 0x7f090163, one below beauty_seekbar_parent (0x7f090164).
     */
    public static final int beauty_seekbar = 2131296611;

    /**
     * 2131296613 is 0x7f090165, one above beauty_seekbar_parent.
     */
    public static final int beauty_seekbar_tv = 2131296613;

    /**
     * 2131296614 is 0x7f090166, one below beforeText (0x7f090167). With this entry the beauty_
     * values from 0x7f090156 to 0x7f090166 are all assigned.
     */
    public static final int beauty_select_line = 2131296614;





    /**
     * The tv_ sequence resumes at 2131299765, one above tv_jump (2131299764).
     */
    public static final int tv_leave_small = 2131299765;

    public static final int tv_left_support = 2131299766;

    public static final int tv_level = 2131299767;

    public static final int tv_line_number = 2131299768;

    public static final int tv_line_stackTrace = 2131299769;

    public static final int tv_live_score = 2131299770;

    public static final int tv_load_more_message = 2131299771;

    public static final int tv_loading_join = 2131299772;

    public static final int tv_local_distance = 2131299773;

    public static final int tv_long_chart = 2131299774;

    public static final int tv_luck_num = 2131299775;

    public static final int tv_luck_pp = 2131299776;

    public static final int tv_match = 2131299777;

    public static final int tv_message = 2131299778;

    public static final int tv_method_name = 2131299779;

    public static final int tv_mission_incoming_accept = 2131299780;

    public static final int tv_mission_incoming_hangup = 2131299781;

    public static final int tv_mission_tips1 = 2131299782;

    public static final int tv_mission_tips2 = 2131299783;

    public static final int tv_mission_tips3 = 2131299784;

    public static final int tv_mission_title = 2131299785;

    public static final int tv_mission_title2 = 2131299786;

    public static final int tv_mission_type = 2131299787;

    /**
     * tv_mode1 and tv_mode2 take 2131299788 and 2131299789.
     */
    public static final int tv_mode1 = 2131299788;

    public static final int tv_mode2 = 2131299789;

    public static final int tv_more_level = 2131299790;

    /**
     * tv_musicStatus, tv_musicTime and tv_musicTotal take 2131299791 to 2131299793.
     */
    public static final int tv_musicStatus = 2131299791;

    public static final int tv_musicTime = 2131299792;

    public static final int tv_musicTotal = 2131299793;

    public static final int tv_my_history = 2131299794;

    public static final int tv_my_name = 2131299795;

    public static final int tv_name = 2131299796;

    public static final int tv_news_in = 2131299797;

    public static final int tv_next_level = 2131299798;

    public static final int tv_nickname = 2131299799;

    public static final int tv_no_win = 2131299800;

    public static final int tv_num = 2131299801;

    public static final int tv_ok = 2131299802;

    public static final int tv_pay_help = 2131299803;

    public static final int tv_pk_mvp_tip = 2131299804;

    public static final int tv_price = 2131299805;

    public static final int tv_prompt = 2131299806;

    public static final int tv_publish = 2131299807;

    public static final int tv_ratio = 2131299808;

    public static final int tv_reason = 2131299809;

    public static final int tv_refersh = 2131299810;

    public static final int tv_refres = 2131299811;

    public static final int tv_remove_user = 2131299812;

    public static final int tv_result_tip = 2131299813;

    public static final int tv_reward_help = 2131299814;

    public static final int tv_right_free = 2131299815;

    public static final int tv_right_img = 2131299816;

    public static final int tv_right_living = 2131299817;

    public static final int tv_right_love_appface = 2131299818;

    public static final int tv_right_support = 2131299819;

    public static final int tv_seat_num = 2131299820;

    public static final int tv_sel = 2131299821;

    public static final int tv_send = 2131299822;

    public static final int tv_send_gift = 2131299823;

    /**
     * tv_share_title is 2131299824, and tv_share_title1 to tv_share_title4 follow, so
     * tv_share_titleN is 2131299824 + N.
     */
    public static final int tv_share_title = 2131299824;

    public static final int tv_share_title1 = 2131299825;

    public static final int tv_share_title2 = 2131299826;

    public static final int tv_share_title3 = 2131299827;

    public static final int tv_share_title4 = 2131299828;

    public static final int tv_sign = 2131299829;

    public static final int tv_single_content = 2131299830;

    public static final int tv_space_intro = 2131299831;

    public static final int tv_start_live = 2131299832;

    public static final int tv_start_match = 2131299833;

    public static final int tv_status_tips = 2131299834;

    public static final int tv_subtext = 2131299835;

    public static final int tv_superior_approve = 2131299836;

    public static final int tv_superior_term = 2131299837;

    public static final int tv_talks = 2131299838;

    public static final int tv_task = 2131299839;

    public static final int tv_task_point = 2131299840;

    public static final int tv_thread = 2131299841;

    public static final int tv_time = 2131299842;

    public static final int tv_tip = 2131299843;

    public static final int tv_tips = 2131299844;

    public static final int tv_tips_switch = 2131299845;

    public static final int tv_tips_title = 2131299846;

    public static final int tv_title = 2131299847;

    public static final int tv_title_camera = 2131299848;

    public static final int tv_title_layout = 2131299849;

    public static final int tv_to_avatar_score = 2131299850;

    public static final int tv_to_chat = 2131299851;

    public static final int tv_to_live_score = 2131299852;

    public static final int tv_top_content = 2131299853;

    public static final int tv_top_layout = 2131299854;

    public static final int tv_top_name = 2131299855;

    public static final int tv_top_part_name = 2131299856;

    public static final int tv_top_title = 2131299857;

    public static final int tv_type = 2131299858;

    public static final int tv_uid = 2131299859;

    public static final int tv_un_show = 2131299860;

    public static final int tv_upgrade = 2131299861;

    public static final int tv_upgrade_btn = 2131299862;

    public static final int tv_user_intro = 2131299863;

    public static final int tv_user_name = 2131299864;

    public static final int tv_verify_title = 2131299865;

    public static final int tv_video_chat = 2131299866;

    public static final int tv_video_news_in = 2131299867;

    public static final int tv_video_num = 2131299868;

    public static final int tv_video_online = 2131299869;

    public static final int tv_video_price = 2131299870;

    public static final int tv_video_tips = 2131299871;

    public static final int tv_video_web_online = 2131299872;

    public static final int tv_videocontent = 2131299873;

    public static final int tv_win_result = 2131299874;

    public static final int tv_win_total = 2131299875;

    /**
     * The two double-underscore entries take 2131299876 and 2131299877.
     */
    public static final int tw__spinner = 2131299876;

    public static final int tw__web_view = 2131299877;

    public static final int two_img = 2131299878;

    /**
     * The four entries with the ucrop prefix take 2131299879 to 2131299882.
     */
    public static final int ucrop = 2131299879;

    public static final int ucrop_frame = 2131299880;

    public static final int ucrop_mulit_photobox = 2131299881;

    public static final int ucrop_photobox = 2131299882;

    /**
     * unchecked is 2131299883. checked is 2131296749.
     */
    public static final int unchecked = 2131299883;

    public static final int underline = 2131299884;

    public static final int uniform = 2131299885;

    public static final int unknown = 2131299886;

    public static final int unlabeled = 2131299887;

    /**
     * The four unread_ entries take 2131299888 to 2131299891.
     */
    public static final int unread_cover = 2131299888;

    public static final int unread_number_explosion = 2131299889;

    public static final int unread_number_tip = 2131299890;

    public static final int unread_point = 2131299891;

    /**
     * up is 2131299892 (0x7f090e34), separate from Up at 0x7f09001f (2131296287).
     */
    public static final int up = 2131299892;

    /**
     * conent is used as it stands. The two entries take 2131299893 and 2131299894.
     */
    public static final int update_appface_conent1 = 2131299893;

    public static final int update_appface_conent2 = 2131299894;

    public static final int useLogo = 2131299895;

    /**
     * The user_ entries take 2131299896 to 2131299926.
     */
    public static final int user_agreement = 2131299896;

    public static final int user_appface = 2131299897;

    public static final int user_area = 2131299898;

    public static final int user_avatar = 2131299899;

    public static final int user_bet_coin = 2131299900;

    public static final int user_card = 2131299901;

    public static final int user_card_layout = 2131299902;

    public static final int user_head_effect = 2131299903;

    /**
     * user_info1 to user_info3 take 2131299904 to 2131299906, ahead of user_info_honor_text
     * because digits sort before '_'.
     */
    public static final int user_info1 = 2131299904;

    public static final int user_info2 = 2131299905;

    public static final int user_info3 = 2131299906;

    public static final int user_info_honor_text = 2131299907;

    public static final int user_info_layout_bg = 2131299908;

    public static final int user_info_layout_icon = 2131299909;

    public static final int user_layout = 2131299910;

    public static final int user_level = 2131299911;

    public static final int user_name = 2131299912;

    public static final int user_parent_layout = 2131299913;

    public static final int user_pre = 2131299914;

    public static final int user_profile_comment = 2131299915;

    public static final int user_profile_flower = 2131299916;

    public static final int user_profile_signature = 2131299917;

    public static final int user_profile_soundtrack = 2131299918;

    public static final int user_profile_soundtrack_layout = 2131299919;

    public static final int user_rank = 2131299920;

    /**
     * user_score is 2131299921, and user_score1 to user_score3 follow, so user_scoreN is
     * 2131299921 + N.
     */
    public static final int user_score = 2131299921;

    public static final int user_score1 = 2131299922;

    public static final int user_score2 = 2131299923;

    public static final int user_score3 = 2131299924;

    public static final int user_total_bet_coin = 2131299925;

    public static final int user_win_coin = 2131299926;

    /**
     * userimg, userinfo_layout and userinfo_scrollview follow the user_ names because letters sort
     * after '_'. activity_userinfo_scrollview is a separate id.
     */
    public static final int userimg = 2131299927;

    public static final int userinfo_layout = 2131299928;

    public static final int userinfo_scrollview = 2131299929;

    public static final int usernameEditText = 2131299930;

    public static final int v1 = 2131299931;

    public static final int v2 = 2131299932;

    /**
     * vertical is 2131299933. horizontal is 2131297733.
     */
    public static final int vertical = 2131299933;

    /**
     * The video_ entries take 2131299934 to 2131299941.
     */
    public static final int video_call = 2131299934;

    public static final int video_call_tips = 2131299935;

    public static final int video_critical_time_frame_layout = 2131299936;

    public static final int video_layout = 2131299937;

    public static final int video_news_tip = 2131299938;

    public static final int video_page = 2131299939;

    public static final int video_surfaceView = 2131299940;

    public static final int video_view = 2131299941;

    /**
     * view, view1 and viewPager take 2131299942 to 2131299944. viewPager and view_pager
     * (2131299956) are distinct ids.
     */
    public static final int view = 2131299942;

    public static final int view1 = 2131299943;

    public static final int viewPager = 2131299944;

    /**
     * The view_ entries run from 2131299945 to view_userinfo_recycler_tv_default at 2131299971.
     */
    public static final int view_basic_user_info_iv_right = 2131299945;

    public static final int view_basic_user_info_key = 2131299946;

    public static final int view_basic_user_info_value = 2131299947;

    public static final int view_big_banner_iv = 2131299948;

    public static final int view_big_banner_recycler = 2131299949;

    public static final int view_big_banner_tips_iv = 2131299950;

    public static final int view_big_banner_tips_layout = 2131299951;

    public static final int view_big_banner_tips_tv = 2131299952;

    public static final int view_gift = 2131299953;

    public static final int view_offset_helper = 2131299954;

    public static final int view_overlay = 2131299955;

    public static final int view_pager = 2131299956;

    public static final int view_pager_image = 2131299957;

    public static final int view_placeholder = 2131299958;

    public static final int view_tag = 2131299959;

    /**
     * The three view_tree_ entries take 2131299960 to 2131299962.
     */
    public static final int view_tree_lifecycle_owner = 2131299960;

    public static final int view_tree_saved_state_registry_owner = 2131299961;

    public static final int view_tree_view_model_store_owner = 2131299962;

    public static final int view_user_info_kv_tv_key = 2131299963;

    public static final int view_user_info_kv_tv_value = 2131299964;

    /**
     * The view_userinfo_recycler entries take 2131299965 to 2131299971.
     */
    public static final int view_userinfo_recycler = 2131299965;

    public static final int view_userinfo_recycler_iv_key = 2131299966;

    public static final int view_userinfo_recycler_iv_right = 2131299967;

    public static final int view_userinfo_recycler_layout = 2131299968;

    public static final int view_userinfo_recycler_line = 2131299969;

    public static final int view_userinfo_recycler_title = 2131299970;

    public static final int view_userinfo_recycler_tv_default = 2131299971;

    public static final int viewflipper = 2131299972;

    public static final int viewline = 2131299973;

    /**
     * visible is 2131299974. invisible is 2131297878 and gone is 2131297592.
     */
    public static final int visible = 2131299974;

    public static final int visible_removing_fragment_view_tag = 2131299975;

    /**
     * The four voice_ entries take 2131299976 to 2131299979.
     */
    public static final int voice_headphone = 2131299976;

    public static final int voice_loudspeaker = 2131299977;

    public static final int voice_others = 2131299978;

    public static final int voice_switch = 2131299979;

    public static final int vp_main = 2131299980;

    /**
     * wallet_coin_num and wallet_diamonds_num take 2131299981 and 2131299982.
     */
    public static final int wallet_coin_num = 2131299981;

    public static final int wallet_diamonds_num = 2131299982;

    /**
     * The three watch_ entries take 2131299983 to 2131299985.
     */
    public static final int watch_image_view = 2131299983;

    public static final int watch_location = 2131299984;

    public static final int watch_picture_activity_layout = 2131299985;

    /**
     * The three webp_ entries take 2131299986 to 2131299988.
     */
    public static final int webp_friend = 2131299986;

    public static final int webp_my = 2131299987;

    public static final int webp_pre = 2131299988;

    public static final int webview_top_layout = 2131299989;

    /**
     * The three wel_ entries take 2131299990 to 2131299992.
     */
    public static final int wel_gift_mp4 = 2131299990;

    public static final int wel_gift_svga = 2131299991;

    public static final int wel_warp_bubble = 2131299992;

    /**
     * The wheel_surf_item numbers are in string order: item1 is 2131299993, items 10 to 12 are
     * 2131299994 to 2131299996, and item2 is 2131299997. So itemN for N from 2 to 9 is 2131299995
     * + N.
     */
    public static final int wheel_surf_item1 = 2131299993;

    public static final int wheel_surf_item10 = 2131299994;

    public static final int wheel_surf_item11 = 2131299995;

    public static final int wheel_surf_item12 = 2131299996;

    public static final int wheel_surf_item2 = 2131299997;

    public static final int wheel_surf_item3 = 2131299998;

    public static final int wheel_surf_item4 = 2131299999;

    public static final int wheel_surf_item5 = 2131300000;

    public static final int wheel_surf_item6 = 2131300001;

    public static final int wheel_surf_item7 = 2131300002;

    public static final int wheel_surf_item8 = 2131300003;

    public static final int wheel_surf_item9 = 2131300004;

    /**
     * wheel_surf_item_icon, _overlay, _text and _type take 2131300005 to 2131300008, after the
     * numbered items because '_' sorts after digits.
     */
    public static final int wheel_surf_item_icon = 2131300005;

    public static final int wheel_surf_item_overlay = 2131300006;

    public static final int wheel_surf_item_text = 2131300007;

    public static final int wheel_surf_item_type = 2131300008;

    public static final int wide = 2131300009;

    /**
     * win_anim_view, win_num, win_title and win_view take 2131300010 to 2131300013.
     */
    public static final int win_anim_view = 2131300010;

    public static final int win_num = 2131300011;

    public static final int win_title = 2131300012;

    public static final int win_view = 2131300013;

    /**
     * withText and withinBounds take 2131300014 and 2131300015. 'T' sorts before 'i'.
     */
    public static final int withText = 2131300014;

    public static final int withinBounds = 2131300015;

    public static final int work_space = 2131300016;

    public static final int worm = 2131300017;

    /**
     * wrap and wrap_content take 2131300018 and 2131300019.
     */
    public static final int wrap = 2131300018;

    public static final int wrap_content = 2131300019;

    /**
     * The four wrapper_ entries take 2131300020 to 2131300023.
     */
    public static final int wrapper_controls = 2131300020;

    public static final int wrapper_reset_rotate = 2131300021;

    public static final int wrapper_rotate_by_angle = 2131300022;

    public static final int wrapper_states = 2131300023;

    /**
     * The name is used as it stands and takes 2131300024.
     */
    public static final int wtach_num = 2131300024;

    /**
     * year is 2131300025. day, hour and month appear elsewhere by spelling.
     */
    public static final int year = 2131300025;

    public static final int yes_btn = 2131300026;

    /**
     * This is the highest value in the class: 2131300027 is 0x7f090ebb, which is 3771 above ALT at
     * 0x7f090000.
     */
    public static final int zero_corner_chip = 2131300027;

}
