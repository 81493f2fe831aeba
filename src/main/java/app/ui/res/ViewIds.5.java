package app.ui.res;

/**
 * Id资源文件统一引用
 */
public final class ViewIds {
    
    /**
     * Every field is a compile-time constant, so the compiler copies its value into each class
     * that reads it. A class compiled against an old value keeps that value until it is
     * recompiled, so a changed number here only takes effect in code built again with it. The
     * values rise by exactly one per field, in field order, with no gaps and no repeats. This
     * field has the lowest value, 2131297943. The last field, ly_random_pk, has 2131298395, which
     * is 452 higher, and there are 453 fields. A new or removed entry breaks that run unless every
     * later value is shifted to match.
     */
    public static final int item_userinfo_gift_iv = 2131297943;
    
    public static final int item_userinfo_gift_tv = 2131297944;
    
    public static final int item_userinfo_tags = 2131297945;
    
    /**
     * Field order is plain character-code order of the names, not natural or numeric order. Digits
     * sort before uppercase letters, uppercase before the underscore, and the underscore before
     * lowercase. So iv1 comes before iv_all, since '1' sorts before '_'. It is 2131297946, one
     * below iv_all at 2131297947. An entry added in another order breaks the one-step sequence.
     */
    public static final int iv1 = 2131297946;
    
    public static final int iv_all = 2131297947;
    
    public static final int iv_app_face = 2131297948;
    
    public static final int iv_app_icon = 2131297949;
    
    public static final int iv_app_other = 2131297950;
    
    public static final int iv_appface = 2131297951;
    
    /**
     * The numbered set iv_appface_0 to iv_appface_5 is contiguous. So iv_appface_k equals
     * 2131297952 + k, and iv_appface_5 is 2131297957. iv_appface_pre sorts after the digits and
     * takes the next value, 2131297958. Any index arithmetic over this set holds only while the
     * six stay adjacent and in this order.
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
     * The flower suffixes sort as text, not as numbers: 199, 520, 9, 99. So iv_flower_9
     * (2131297980) is higher than iv_flower_520 (2131297979). Mapping a count to an id by
     * comparing these values would not follow the numeric size of the suffix.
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
    
    /**
     * The spelling iv_refersh is the field's actual name, and every reference must use it exactly
     * as written. Renaming it breaks each use at compile time.
     */
    public static final int iv_refersh = 2131298020;
    
    public static final int iv_rotary = 2131298021;
    
    public static final int iv_score = 2131298022;
    
    /**
     * The spelling iv_seleced is the name callers must use as written. Its value, 2131298023, sits
     * between iv_score and iv_sofa because of that spelling.
     */
    public static final int iv_seleced = 2131298023;
    
    public static final int iv_sofa = 2131298024;
    
    public static final int iv_task = 2131298025;
    
    public static final int iv_tip = 2131298026;
    
    public static final int iv_top = 2131298027;
    
    public static final int iv_translate = 2131298028;
    
    public static final int iv_up_top = 2131298029;
    
    public static final int iv_user_appface = 2131298030;
    
    /**
     * iv_user_tag1 to iv_user_tag3 run from 2131298031 to 2131298033, so tag n is 2131298030 + n
     * for n from 1 to 3. No field gives 0 or 4 under this pattern.
     */
    public static final int iv_user_tag1 = 2131298031;
    
    public static final int iv_user_tag2 = 2131298032;
    
    public static final int iv_user_tag3 = 2131298033;
    
    public static final int iv_video_chat = 2131298034;
    
    public static final int iv_video_logo = 2131298035;
    
    public static final int iv_win_record = 2131298036;
    
    public static final int jumpToEnd = 2131298037;
    
    public static final int jumpToStart = 2131298038;
    
    public static final int jump_start = 2131298039;
    
    /**
     * labelGroup comes before labeled because uppercase 'G' sorts before lowercase 'e'. Mixed-case
     * names are placed by character code, not case-insensitively.
     */
    public static final int labelGroup = 2131298040;
    
    public static final int labeled = 2131298041;
    
    /**
     * Each language has a pair of fields, a base id and a _select id, and the two are always
     * adjacent. For example, en is 2131298042 and en_select is 2131298043. The save id,
     * 2131298046, falls between ms_select and zh_cn because of sort order, so the language entries
     * are not one unbroken block.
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
    
    public static final int large = 2131298051;
    
    public static final int largeLabel = 2131298052;
    
    public static final int last_login_fb = 2131298053;
    
    public static final int last_login_fb_top = 2131298054;
    
    public static final int last_login_google = 2131298055;
    
    public static final int last_login_line = 2131298056;
    
    public static final int last_login_phone = 2131298057;
    
    public static final int last_login_tt = 2131298058;
    
    public static final int lav_register = 2131298059;
    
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
     * left, leftBottom, leftToRight and leftTop come before left_angle, because uppercase letters
     * sort before '_'. Names that differ only in camel case versus an underscore, such as
     * leftToRight and left_to_right, are separate fields with different values: 2131298072 and
     * 2131298085.
     */
    public static final int left = 2131298070;
    
    public static final int leftBottom = 2131298071;
    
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
    
    /**
     * The spelling leve_layout is the field's actual name. It is not the same field as any other
     * layout id.
     */
    public static final int leve_layout = 2131298086;
    
    public static final int light = 2131298087;
    
    public static final int like_anim = 2131298088;
    
    public static final int like_img = 2131298089;
    
    public static final int like_num = 2131298090;
    
    public static final int like_rl = 2131298091;
    
    /**
     * line1 and line3 come before line_1, because digits sort before '_'. There is no line2 field.
     * The underscore set line_1 to line_4 is separate and contiguous: line_k equals 2131298093 +
     * k.
     */
    public static final int line1 = 2131298092;
    
    public static final int line3 = 2131298093;
    
    public static final int line_1 = 2131298094;
    
    public static final int line_2 = 2131298095;
    
    public static final int line_3 = 2131298096;
    
    public static final int line_4 = 2131298097;
    
    /**
     * line_view comes before linear, because '_' sorts before 'a'. The value is 2131298098, one
     * below linear.
     */
    public static final int line_view = 2131298098;
    
    public static final int linear = 2131298099;
    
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
     * The liveAudioPrePare_ and liveVideoPrePare_ fields come before every live_ field, because
     * uppercase 'A' and 'V' sort before '_'. Each group of four stays in the order coverText,
     * name, nameEdit, random, so the video group is always 4 above its audio match. For example,
     * 2131298116 for coverText in the video group is 4 above 2131298112 in the audio group.
     */
    public static final int liveAudioPrePare_coverText = 2131298112;
    
    public static final int liveAudioPrePare_name = 2131298113;
    
    public static final int liveAudioPrePare_nameEdit = 2131298114;
    
    public static final int liveAudioPrePare_random = 2131298115;
    
    public static final int liveVideoPrePare_coverText = 2131298116;
    
    public static final int liveVideoPrePare_name = 2131298117;
    
    public static final int liveVideoPrePare_nameEdit = 2131298118;
    
    public static final int liveVideoPrePare_random = 2131298119;
    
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
    
    public static final int live_roomid = 2131298227;
    
    /**
     * live_seat_0 to live_seat_8 are nine contiguous values, so live_seat_k equals 2131298228 + k,
     * and live_seat_8 is 2131298236. A loop or table that indexes seats from these values relies
     * on the nine staying adjacent. live_seat_layout follows at 2131298237.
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
     * live_tag_PK, live_tag_PK2 and live_tag_PK_heat come before live_tag_rank, because uppercase
     * 'P' sorts before lowercase 'r'. Within the group, PK2 comes before PK_heat, because '2'
     * sorts before '_'.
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
    
    public static final int livecover_bg = 2131298284;
    
    public static final int livecover_img = 2131298285;
    
    public static final int livefollow = 2131298286;
    
    public static final int ll_1 = 2131298287;
    
    /**
     * ll__bottom_more, with two underscores, is the field's actual name. It sorts after ll_1 and
     * before ll_add, because '1' sorts before '_'.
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
    
    public static final int load_more_load_end_view = 2131298320;
    
    public static final int load_more_load_fail_view = 2131298321;
    
    public static final int load_more_loading_view = 2131298322;
    
    public static final int loading = 2131298323;
    
    public static final int loadingImageView = 2131298324;
    
    public static final int loading_layout = 2131298325;
    
    public static final int loading_progress = 2131298326;
    
    public static final int loading_progressbar = 2131298327;
    
    public static final int loading_text = 2131298328;
    
    public static final int loading_view = 2131298329;
    
    public static final int local_preview_layout = 2131298330;
    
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
    
    public static final int lrecyclerview_refresh_icon = 2131298361;
    
    public static final int lrecyclerview_refresh_text = 2131298362;
    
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
    
    public static final int lucky_number_view = 2131298381;
    
    public static final int lucky_number_view_icon = 2131298382;
    
    public static final int lucky_quick_name_view = 2131298383;
    
    /**
     * lvMessages comes before the lv_ fields, because uppercase 'M' sorts before '_'.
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
    
    /**
     * This is the highest value in the class, 2131298395. A field appended after it would take
     * 2131298396 to keep the one-step run, provided its name also sorts last.
     */
    public static final int ly_random_pk = 2131298395;
}
