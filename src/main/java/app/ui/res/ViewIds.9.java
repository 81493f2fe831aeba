package app.ui.res;

// This file is an excerpt of a larger class of view resource identifiers. It declares the
// remaining id constants in this range, from beauty_* through zero_corner_chip, and assigns
// the values of the first group in a static block.
public final class ViewIds {
    /**
     * This field and every other one up to top_title are blank finals; the static block at the end
     * of the class gives each its value. Because they have no initializer, they are not
     * compile-time constants. Callers read them at run time, and reading one runs this class's
     * static initializer first. They also cannot appear as switch case labels or annotation
     * arguments, since both of those need constant expressions.
     */
    public static final int beauty_lvjing;

    public static final int beauty_meiyan;

    public static final int beauty_meizhuang;

    public static final int beauty_recyclerview;

    public static final int beauty_reset_iv;

    public static final int beauty_reset_tv;

    public static final int beauty_seek_bar_layout;

    public static final int beauty_seekbar;

    public static final int beauty_seekbar_tv;

    public static final int beauty_select_line;

    /**
     * The values in the static block are unique and rise in the same order as the declarations.
     * However, they are not consecutive, so a value cannot be worked out from a field's position.
     * For example, beauty_select_line is 2131296614 and dialog_beck_bt is 2131296865, a step of
     * 251.
     */
    public static final int dialog_beck_bt;

    public static final int dialog_beck_rv;

    public static final int dialog_bottom_menu_cancel;

    public static final int dialog_bt_cancel;

    public static final int dialog_bt_sure;

    public static final int dialog_close;

    public static final int dialog_content1;

    public static final int dialog_content2;

    public static final int dialog_emot_rv;

    public static final int dialog_general_relayout;

    public static final int dialog_layout;

    public static final int dialog_room_lock_bt_cancel;

    public static final int dialog_room_lock_bt_sure;

    public static final int dialog_room_lock_et;

    public static final int dialog_room_lock_tip;

    public static final int dialog_room_notice_close;

    public static final int dialog_room_notice_content;

    public static final int dialog_room_notice_title;

    /**
     * fy_item_fl_img is assigned 2131297462. Between dialog_room_notice_title (2131297058) and
     * home_feed_banner (2131297670) it is the only value, which keeps the ascending order.
     */
    public static final int fy_item_fl_img;

    public static final int home_feed_banner;

    public static final int home_feed_create;

    public static final int home_feed_history_rv;

    public static final int home_feed_indicator;

    public static final int home_feed_rank;

    public static final int home_feed_recommend2_refreshLayout;

    public static final int home_feed_recommend2_rv;

    public static final int home_feed_recommend_rv;

    public static final int home_feed_search;

    public static final int home_find_history_more_layout;

    public static final int home_find_recommend_more_layout;

    public static final int home_find_viewpager;

    public static final int home_hall_child_refresh;

    public static final int home_hall_child_rv;

    public static final int home_hall_indicator;

    public static final int home_hall_viewpager;

    public static final int home_refresh_layout;

    public static final int item_age;

    public static final int item_home_find_label1;

    public static final int item_home_find_label2;

    public static final int item_img;

    public static final int item_level;

    public static final int item_level2;

    public static final int item_name_t;

    public static final int item_room_id;

    public static final int item_room_name;

    public static final int item_room_shade;

    public static final int item_search_user_id;

    public static final int item_switchbt;

    public static final int item_switchbt_shade;

    /**
     * makef_p1 through makef_p6 each take four consecutive values in the order ck, img, layout, t.
     * For example, makef_p1_ck is 2131298406 and makef_p2_ck is 2131298410, so the p1 to p6 blocks
     * run from 2131298406 to 2131298429 without gaps.
     */
    public static final int makef_change;

    public static final int makef_empty_bt;

    public static final int makef_empty_layout;

    public static final int makef_empty_t;

    public static final int makef_heart_bt;

    public static final int makef_heart_img;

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

    public static final int manager_beckoning;

    public static final int manager_bg;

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

    public static final int myroom_empty;

    public static final int myroom_layout;

    public static final int myroom_parent_layout;

    public static final int myroom_rv;

    public static final int myroom_service_layout;

    public static final int myroom_title_t2;

    public static final int myroom_top_layout;

    public static final int pw_beauty_sticker;

    public static final int pw_beauty_sticker_recyclerview;

    public static final int room_menu_back;

    public static final int room_menu_float;

    public static final int room_notice_content;

    public static final int room_notice_content_num;

    public static final int room_notice_title;

    public static final int room_notice_title_num;

    public static final int search_empty_layout;

    public static final int search_et;

    public static final int search_room_hot;

    public static final int search_room_id;

    public static final int search_room_img;

    public static final int search_room_layout;

    public static final int search_room_name;

    public static final int search_room_shade;

    public static final int search_user_layout;

    public static final int smart_refresh_layout;

    /**
     * switchbt and item_switchbt are separate ids, 2131299530 and 2131297937. A view found by one
     * is not found by the other.
     */
    public static final int switchbt;

    public static final int top_back;

    public static final int top_title;

    /**
     * From here to the end of the class, every field has a constant initializer, so each one is a
     * compile-time constant. Code compiled against these fields gets the number copied in
     * directly. Changing a value therefore only reaches other classes once they are recompiled.
     * The blank finals above are not affected by this.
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

    public static final int tv_mode1 = 2131299788;

    public static final int tv_mode2 = 2131299789;

    public static final int tv_more_level = 2131299790;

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

    /**
     * tv_refersh and tv_refres are distinct fields with adjacent values, 2131299810 and
     * 2131299811.
     */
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
     * tv_share_title is followed by tv_share_title1 to tv_share_title4. Together they take
     * 2131299824 to 2131299828 in that order.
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

    public static final int tw__spinner = 2131299876;

    public static final int tw__web_view = 2131299877;

    public static final int two_img = 2131299878;

    public static final int ucrop = 2131299879;

    public static final int ucrop_frame = 2131299880;

    public static final int ucrop_mulit_photobox = 2131299881;

    public static final int ucrop_photobox = 2131299882;

    public static final int unchecked = 2131299883;

    public static final int underline = 2131299884;

    public static final int uniform = 2131299885;

    public static final int unknown = 2131299886;

    public static final int unlabeled = 2131299887;

    public static final int unread_cover = 2131299888;

    public static final int unread_number_explosion = 2131299889;

    public static final int unread_number_tip = 2131299890;

    public static final int unread_point = 2131299891;

    public static final int up = 2131299892;

    public static final int update_appface_conent1 = 2131299893;

    public static final int update_appface_conent2 = 2131299894;

    public static final int useLogo = 2131299895;

    public static final int user_agreement = 2131299896;

    public static final int user_appface = 2131299897;

    public static final int user_area = 2131299898;

    public static final int user_avatar = 2131299899;

    public static final int user_bet_coin = 2131299900;

    public static final int user_card = 2131299901;

    public static final int user_card_layout = 2131299902;

    public static final int user_head_effect = 2131299903;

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

    public static final int user_score = 2131299921;

    public static final int user_score1 = 2131299922;

    public static final int user_score2 = 2131299923;

    public static final int user_score3 = 2131299924;

    public static final int user_total_bet_coin = 2131299925;

    public static final int user_win_coin = 2131299926;

    public static final int userimg = 2131299927;

    public static final int userinfo_layout = 2131299928;

    public static final int userinfo_scrollview = 2131299929;

    public static final int usernameEditText = 2131299930;

    /**
     * v1 and v2 are consecutive, 2131299931 and 2131299932.
     */
    public static final int v1 = 2131299931;

    public static final int v2 = 2131299932;

    public static final int vertical = 2131299933;

    public static final int video_call = 2131299934;

    public static final int video_call_tips = 2131299935;

    public static final int video_critical_time_frame_layout = 2131299936;

    public static final int video_layout = 2131299937;

    public static final int video_news_tip = 2131299938;

    public static final int video_page = 2131299939;

    public static final int video_surfaceView = 2131299940;

    public static final int video_view = 2131299941;

    public static final int view = 2131299942;

    public static final int view1 = 2131299943;

    public static final int viewPager = 2131299944;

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

    public static final int view_tree_lifecycle_owner = 2131299960;

    public static final int view_tree_saved_state_registry_owner = 2131299961;

    public static final int view_tree_view_model_store_owner = 2131299962;

    public static final int view_user_info_kv_tv_key = 2131299963;

    public static final int view_user_info_kv_tv_value = 2131299964;

    public static final int view_userinfo_recycler = 2131299965;

    public static final int view_userinfo_recycler_iv_key = 2131299966;

    public static final int view_userinfo_recycler_iv_right = 2131299967;

    public static final int view_userinfo_recycler_layout = 2131299968;

    public static final int view_userinfo_recycler_line = 2131299969;

    public static final int view_userinfo_recycler_title = 2131299970;

    public static final int view_userinfo_recycler_tv_default = 2131299971;

    public static final int viewflipper = 2131299972;

    public static final int viewline = 2131299973;

    public static final int visible = 2131299974;

    public static final int visible_removing_fragment_view_tag = 2131299975;

    public static final int voice_headphone = 2131299976;

    public static final int voice_loudspeaker = 2131299977;

    public static final int voice_others = 2131299978;

    public static final int voice_switch = 2131299979;

    public static final int vp_main = 2131299980;

    public static final int wallet_coin_num = 2131299981;

    public static final int wallet_diamonds_num = 2131299982;

    public static final int watch_image_view = 2131299983;

    public static final int watch_location = 2131299984;

    public static final int watch_picture_activity_layout = 2131299985;

    public static final int webp_friend = 2131299986;

    public static final int webp_my = 2131299987;

    public static final int webp_pre = 2131299988;

    public static final int webview_top_layout = 2131299989;

    public static final int wel_gift_mp4 = 2131299990;

    public static final int wel_gift_svga = 2131299991;

    public static final int wel_warp_bubble = 2131299992;

    /**
     * Values follow the order of the names as strings, not the order of the trailing numbers. So
     * wheel_surf_item1 is 2131299993, and item10, item11 and item12 come right after it
     * (2131299994 to 2131299996). Only then does wheel_surf_item2 follow, at 2131299997. Code that
     * picks an id by item number must use the fields by name rather than adding an offset to
     * wheel_surf_item1.
     */
    public static final int wheel_surf_item1 = 2131299993;

    public static final int wheel_surf_item10 = 2131299994;

    public static final int wheel_surf_item11 = 2131299995;

    public static final int wheel_surf_item12 = 2131299996;

    public static final int wheel_surf_item2 = 2131299997;

    public static final int wheel_surf_item3 = 2131299998;

    public static final int wheel_surf_item4 = 2131299999;

    /**
     * wheel_surf_item5 = 2131300000 is where the values cross 2131300000. The run continues one by
     * one past that point.
     */
    public static final int wheel_surf_item5 = 2131300000;

    public static final int wheel_surf_item6 = 2131300001;

    public static final int wheel_surf_item7 = 2131300002;

    public static final int wheel_surf_item8 = 2131300003;

    public static final int wheel_surf_item9 = 2131300004;

    public static final int wheel_surf_item_icon = 2131300005;

    public static final int wheel_surf_item_overlay = 2131300006;

    public static final int wheel_surf_item_text = 2131300007;

    public static final int wheel_surf_item_type = 2131300008;

    public static final int wide = 2131300009;

    public static final int win_anim_view = 2131300010;

    public static final int win_num = 2131300011;

    public static final int win_title = 2131300012;

    public static final int win_view = 2131300013;

    public static final int withText = 2131300014;

    public static final int withinBounds = 2131300015;

    public static final int work_space = 2131300016;

    public static final int worm = 2131300017;

    public static final int wrap = 2131300018;

    public static final int wrap_content = 2131300019;

    public static final int wrapper_controls = 2131300020;

    public static final int wrapper_reset_rotate = 2131300021;

    public static final int wrapper_rotate_by_angle = 2131300022;

    public static final int wrapper_states = 2131300023;

    public static final int wtach_num = 2131300024;

    public static final int year = 2131300025;

    public static final int yes_btn = 2131300026;

    /**
     * This is the largest value in the class, 2131300027. That is still 16183620 below
     * Integer.MAX_VALUE (2147483647), so every value here is a positive int.
     */
    public static final int zero_corner_chip = 2131300027;

    static {
        // Java requires each blank final above to be assigned exactly once before this block ends.
        // Dropping a line here, or assigning a field twice, is a compile error. The assignments
        // run in textual order during class initialization. No field reads another, so their order
        // does not change any value.
        beauty_lvjing = 2131296603;
        beauty_meiyan = 2131296604;
        beauty_meizhuang = 2131296605;
        // beauty_recyclerview is 2131296607, two above beauty_meizhuang (2131296605). The values
        // in this block skip numbers, so a new field cannot take "previous + 1" without checking
        // that it stays below the next value.
        beauty_recyclerview = 2131296607;
        beauty_reset_iv = 2131296608;
        beauty_reset_tv = 2131296609;
        beauty_seek_bar_layout = 2131296610;
        beauty_seekbar = 2131296611;
        // beauty_seekbar_tv is 2131296613, again skipping one after beauty_seekbar (2131296611).
        beauty_seekbar_tv = 2131296613;
        beauty_select_line = 2131296614;
        dialog_beck_bt = 2131296865;
        dialog_beck_rv = 2131296866;
        dialog_bottom_menu_cancel = 2131296874;
        dialog_bt_cancel = 2131296875;
        dialog_bt_sure = 2131296876;
        dialog_close = 2131296899;
        dialog_content1 = 2131296904;
        dialog_content2 = 2131296905;
        dialog_emot_rv = 2131296912;
        dialog_general_relayout = 2131296920;
        // dialog_layout is 2131296982, which is 62 above dialog_general_relayout (2131296920).
        // Such gaps are common in this block and are not errors in the ordering.
        dialog_layout = 2131296982;
        dialog_room_lock_bt_cancel = 2131297051;
        dialog_room_lock_bt_sure = 2131297052;
        dialog_room_lock_et = 2131297053;
        dialog_room_lock_tip = 2131297054;
        dialog_room_notice_close = 2131297056;
        dialog_room_notice_content = 2131297057;
        dialog_room_notice_title = 2131297058;
        fy_item_fl_img = 2131297462;
        home_feed_banner = 2131297670;
        home_feed_create = 2131297671;
        home_feed_history_rv = 2131297672;
        home_feed_indicator = 2131297674;
        home_feed_rank = 2131297675;
        home_feed_recommend2_refreshLayout = 2131297677;
        home_feed_recommend2_rv = 2131297678;
        home_feed_recommend_rv = 2131297679;
        home_feed_search = 2131297681;
        home_find_history_more_layout = 2131297684;
        home_find_recommend_more_layout = 2131297686;
        home_find_viewpager = 2131297687;
        home_hall_child_refresh = 2131297690;
        home_hall_child_rv = 2131297691;
        home_hall_indicator = 2131297693;
        home_hall_viewpager = 2131297694;
        home_refresh_layout = 2131297722;
        item_age = 2131297884;
        item_home_find_label1 = 2131297906;
        item_home_find_label2 = 2131297907;
        item_img = 2131297913;
        item_level = 2131297916;
        item_level2 = 2131297917;
        item_name_t = 2131297924;
        item_room_id = 2131297928;
        item_room_name = 2131297929;
        item_room_shade = 2131297932;
        item_search_user_id = 2131297933;
        item_switchbt = 2131297937;
        item_switchbt_shade = 2131297938;
        makef_change = 2131298399;
        makef_empty_bt = 2131298400;
        makef_empty_layout = 2131298401;
        makef_empty_t = 2131298402;
        makef_heart_bt = 2131298403;
        makef_heart_img = 2131298404;
        makef_layout = 2131298405;
        makef_p1_ck = 2131298406;
        makef_p1_img = 2131298407;
        makef_p1_layout = 2131298408;
        makef_p1_t = 2131298409;
        makef_p2_ck = 2131298410;
        makef_p2_img = 2131298411;
        makef_p2_layout = 2131298412;
        makef_p2_t = 2131298413;
        makef_p3_ck = 2131298414;
        makef_p3_img = 2131298415;
        makef_p3_layout = 2131298416;
        makef_p3_t = 2131298417;
        makef_p4_ck = 2131298418;
        makef_p4_img = 2131298419;
        makef_p4_layout = 2131298420;
        makef_p4_t = 2131298421;
        makef_p5_ck = 2131298422;
        makef_p5_img = 2131298423;
        makef_p5_layout = 2131298424;
        makef_p5_t = 2131298425;
        makef_p6_ck = 2131298426;
        makef_p6_img = 2131298427;
        makef_p6_layout = 2131298428;
        makef_p6_t = 2131298429;
        manager_beckoning = 2131298430;
        manager_bg = 2131298431;
        manager_clean = 2131298435;
        manager_close = 2131298436;
        manager_freemike = 2131298437;
        manager_freemike_tagon = 2131298438;
        manager_lock = 2131298439;
        manager_lock_tagon = 2131298440;
        manager_manager = 2131298441;
        manager_manager_line3_layout = 2131298442;
        manager_notice = 2131298443;
        manager_profit = 2131298444;
        myroom_empty = 2131298751;
        myroom_layout = 2131298752;
        myroom_parent_layout = 2131298753;
        myroom_rv = 2131298754;
        myroom_service_layout = 2131298755;
        myroom_title_t2 = 2131298757;
        myroom_top_layout = 2131298758;
        pw_beauty_sticker = 2131299016;
        pw_beauty_sticker_recyclerview = 2131299017;
        room_menu_back = 2131299221;
        room_menu_float = 2131299222;
        room_notice_content = 2131299238;
        room_notice_content_num = 2131299239;
        room_notice_title = 2131299240;
        room_notice_title_num = 2131299241;
        search_empty_layout = 2131299372;
        search_et = 2131299373;
        search_room_hot = 2131299383;
        search_room_id = 2131299384;
        search_room_img = 2131299385;
        search_room_layout = 2131299386;
        search_room_name = 2131299387;
        search_room_shade = 2131299388;
        search_user_layout = 2131299390;
        smart_refresh_layout = 2131299454;
        switchbt = 2131299530;
        top_back = 2131299656;
        // top_title, at 2131299679, is the last and largest value assigned here. It lies below
        // tv_leave_small (2131299765), the first constant-initialized field, so the two groups do
        // not overlap.
        top_title = 2131299679;
    }
}
