package app.ui.res;

// View ID constants.
public final class ViewIds {
    /**
     * Each constant copies the R.id field of the same name, spelling and case included. Renaming
     * or deleting that id in a layout stops this file from compiling, so change both together. The
     * value is read when this class is initialized, not looked up again later.
     */
    public static final int online_status = R.id.online_status;
    public static final int open_graph = R.id.open_graph;
    public static final int optim_btn = R.id.optim_btn;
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
    public static final int p2p_top_back = R.id.p2p_top_back;
    public static final int p2p_top_ear_icon = R.id.p2p_top_ear_icon;
    public static final int p2p_top_more = R.id.p2p_top_more;
    public static final int p2p_top_title = R.id.p2p_top_title;
    public static final int p2p_top_video = R.id.p2p_top_video;
    public static final int p2p_top_voice = R.id.p2p_top_voice;
    public static final int p2pactivity_root = R.id.p2pactivity_root;
    public static final int packed = R.id.packed;
    public static final int page = R.id.page;
    public static final int paint_color_list = R.id.paint_color_list;
    public static final int paint_eraser = R.id.paint_eraser;
    public static final int paint_thumb = R.id.paint_thumb;
    public static final int parallax = R.id.parallax;
    /**
     * Entries are kept in plain character-code order of the name. Uppercase sorts before
     * underscore, and underscore sorts before lowercase. That is why parentPanel and
     * parentRelative come before parent_matrix. Insert new names by the same rule so a name is
     * easy to find and duplicates show up.
     */
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int part_img_bg = R.id.part_img_bg;
    public static final int participant_icon = R.id.participant_icon;
    public static final int parting_layout = R.id.parting_layout;
    public static final int parting_lot = R.id.parting_lot;
    public static final int parting_start_lot = R.id.parting_start_lot;
    public static final int parting_start_lot_text = R.id.parting_start_lot_text;
    public static final int party_back = R.id.party_back;
    public static final int party_layout = R.id.party_layout;
    public static final int password_toggle = R.id.password_toggle;
    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;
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
    /**
     * Mixed-case names such as peekHeight are kept exactly as the R.id field spells them. The Java
     * name must equal the resource name for the right-hand side to resolve.
     */
    public static final int peekHeight = R.id.peekHeight;
    public static final int percent = R.id.percent;
    public static final int phone_code_get = R.id.phone_code_get;
    public static final int phone_code_input = R.id.phone_code_input;
    public static final int photo_layout = R.id.photo_layout;
    public static final int pick_appface_h5 = R.id.pick_appface_h5;
    public static final int pick_cancel = R.id.pick_cancel;
    public static final int pick_delete = R.id.pick_delete;
    public static final int pick_image = R.id.pick_image;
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
    public static final int player_panel = R.id.player_panel;
    public static final int player_scale = R.id.player_scale;
    public static final int player_seekbar = R.id.player_seekbar;
    public static final int player_start = R.id.player_start;
    public static final int player_time = R.id.player_time;
    public static final int player_top = R.id.player_top;
    public static final int player_top_back = R.id.player_top_back;
    public static final int pop_close = R.id.pop_close;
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
     * progressBar, progressBar1 and progress_bar are three separate R.id fields, not aliases of
     * one id. Swapping one for another targets a different view or none at all.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int progressBar1 = R.id.progressBar1;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int public_btn = R.id.public_btn;
    public static final int publish_dynamic_layout = R.id.publish_dynamic_layout;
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
    public static final int radio = R.id.radio;
    public static final int rank = R.id.rank;
    public static final int rank1 = R.id.rank1;
    public static final int rank2 = R.id.rank2;
    public static final int rank3 = R.id.rank3;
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
    public static final int rclv_content = R.id.rclv_content;
    public static final int real_verify_layout = R.id.real_verify_layout;
    public static final int real_verify_tips = R.id.real_verify_tips;
    public static final int real_verify_tips_layout = R.id.real_verify_tips_layout;
    /**
     * Here rec sorts before rec_message_game_Layout, which sorts before
     * receive_body_video_position. Underscore is lower in the character table than 'e', so the
     * sort places it first.
     */
    public static final int rec = R.id.rec;
    /**
     * The capital L in rec_message_game_Layout is part of the resource name. Changing it here
     * alone breaks the reference to R.id.
     */
    public static final int rec_message_game_Layout = R.id.rec_message_game_Layout;
    public static final int rec_message_game_img = R.id.rec_message_game_img;
    public static final int rec_message_game_title = R.id.rec_message_game_title;
    public static final int receive_body_video_position = R.id.receive_body_video_position;
    public static final int receive_body_voice_position = R.id.receive_body_voice_position;
    public static final int receive_girl_video_position = R.id.receive_girl_video_position;
    public static final int receive_girl_voice_position = R.id.receive_girl_voice_position;
    public static final int receive_stranger_news_position = R.id.receive_stranger_news_position;
    public static final int recent_item_container = R.id.recent_item_container;
    public static final int recharge_detail_list = R.id.recharge_detail_list;
    public static final int recharge_detail_title = R.id.recharge_detail_title;
    public static final int recharge_detail_title_line = R.id.recharge_detail_title_line;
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
     * recyclerView, recycler_view and the recycler_* entries below are all distinct ids. Layouts
     * that use one form will not match a lookup made with another.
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
     * redSeekBar and redToolTip follow the same rule of matching the R.id spelling exactly. They
     * sort between recycler_view_container and refresh_layout because 'd' comes after 'c' and
     * before 'f'.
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
     * The repet_* names are used as they stand. They must match their R.id fields letter for
     * letter, so they cannot be respelled here without respelling the resource.
     */
    public static final int repet_continuous = R.id.repet_continuous;
    public static final int repet_interval = R.id.repet_interval;
    public static final int repet_oncetime = R.id.repet_oncetime;
    public static final int report_btn = R.id.report_btn;
    public static final int report_item_choice = R.id.report_item_choice;
    public static final int report_item_line = R.id.report_item_line;
    public static final int report_item_name = R.id.report_item_name;
    public static final int report_list = R.id.report_list;
    public static final int restart = R.id.restart;
    public static final int reverse = R.id.reverse;
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    /**
     * riend_list_honor is kept as the resource names it. It sorts after reverseSawtooth and before
     * right because 'i' follows 'e'.
     */
    public static final int riend_list_honor = R.id.riend_list_honor;
    /**
     * The right* group shows the ordering rule most clearly. right comes first, then the camelCase
     * forms rightBottom, rightToLeft and rightTop, then all the right_ forms, and rightmenu comes
     * last because lowercase 'm' sorts after underscore.
     */
    public static final int right = R.id.right;
    public static final int rightBottom = R.id.rightBottom;
    /**
     * rightToLeft and right_to_left are two separate R.id fields. Code that sets or reads one of
     * them is unaffected by the other.
     */
    public static final int rightToLeft = R.id.rightToLeft;
    public static final int rightTop = R.id.rightTop;
    public static final int right_bar = R.id.right_bar;
    /**
     * right_bottom and rightBottom are likewise separate ids, even though the names differ only by
     * case style.
     */
    public static final int right_bottom = R.id.right_bottom;
    public static final int right_bottom_bar = R.id.right_bottom_bar;
    public static final int right_icon = R.id.right_icon;
    public static final int right_menu_layout = R.id.right_menu_layout;
    public static final int right_remote_score = R.id.right_remote_score;
    public static final int right_side = R.id.right_side;
    public static final int right_to_left = R.id.right_to_left;
    public static final int rightmenu = R.id.rightmenu;
    /**
     * The rl_ prefix is part of the resource name and sorts after rightmenu because 'l' follows
     * 'i'. These are not grouped by the kind of view they refer to.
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
     * room_barrage_container1 and room_barrage_container2 are numbered ids, not indexes into an
     * array. Adding a third container means adding a new R.id field and a new constant here, each
     * by name.
     */
    public static final int room_barrage_container1 = R.id.room_barrage_container1;
    public static final int room_barrage_container2 = R.id.room_barrage_container2;
    public static final int room_barrage_item_appface = R.id.room_barrage_item_appface;
    public static final int room_barrage_item_honor_icon = R.id.room_barrage_item_honor_icon;
    public static final int room_barrage_item_left = R.id.room_barrage_item_left;
    public static final int room_barrage_item_msg = R.id.room_barrage_item_msg;
    public static final int room_barrage_item_toushi = R.id.room_barrage_item_toushi;
    public static final int room_box_layout = R.id.room_box_layout;
    public static final int room_box_time = R.id.room_box_time;
    public static final int room_car_svga_image = R.id.room_car_svga_image;
    public static final int room_castle_photo1 = R.id.room_castle_photo1;
    public static final int room_castle_photo2 = R.id.room_castle_photo2;
    public static final int room_create_num = R.id.room_create_num;
    public static final int room_create_title = R.id.room_create_title;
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
     * room_gift_1 and room_gift_2 follow the same numbered pattern. room_gift_matrix_view sorts
     * after them because digits sort before lowercase letters.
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
    public static final int room_level_up_tips_content = R.id.room_level_up_tips_content;
    public static final int room_level_up_tips_content_layout = R.id.room_level_up_tips_content_layout;
    public static final int room_level_up_tips_layout = R.id.room_level_up_tips_layout;
    public static final int room_level_up_tips_nickname = R.id.room_level_up_tips_nickname;
    public static final int room_level_up_tips_photo = R.id.room_level_up_tips_photo;
    public static final int room_level_up_tips_title = R.id.room_level_up_tips_title;
    public static final int room_main_parent = R.id.room_main_parent;
    public static final int room_main_viewpager = R.id.room_main_viewpager;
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
    /**
     * room_msg_item_* and room_msg_list_view_replace sort after their shorter prefixes because a
     * longer name that starts with a shorter one always follows it.
     */
    public static final int room_msg_list_view_replace = R.id.room_msg_list_view_replace;
    public static final int room_notice_content = R.id.room_notice_content;
    public static final int room_notice_content_num = R.id.room_notice_content_num;
    public static final int room_notice_title = R.id.room_notice_title;
    public static final int room_notice_title_num = R.id.room_notice_title_num;
    public static final int room_notice_view = R.id.room_notice_view;
    public static final int room_notice_view_bg = R.id.room_notice_view_bg;
    public static final int room_notice_view_close = R.id.room_notice_view_close;
    public static final int room_notice_view_text = R.id.room_notice_view_text;
    public static final int room_pk_bottom_layout = R.id.room_pk_bottom_layout;
    public static final int room_pk_bottom_layout_left = R.id.room_pk_bottom_layout_left;
    public static final int room_pk_bottom_layout_right = R.id.room_pk_bottom_layout_right;
    public static final int room_pk_center_left_contribution_recyclerview = R.id.room_pk_center_left_contribution_recyclerview;
    public static final int room_pk_center_right_contribution_recyclerview = R.id.room_pk_center_right_contribution_recyclerview;
    public static final int room_pk_close = R.id.room_pk_close;
    public static final int room_pk_content_empty = R.id.room_pk_content_empty;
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
     * The list ends at room_pk_right_intro. Any new id that sorts after it goes below this line,
     * keeping the character-code order used throughout.
     */
    public static final int room_pk_right_intro = R.id.room_pk_right_intro;
}
