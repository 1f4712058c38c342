/*
 * Maps layout names to the int IDs Android uses for layout resources, with one public static final
 * int per layout and no methods. Most fields get a constant initializer, so their values are
 * compile-time constants that javac copies into any class that reads them. The rest are blank
 * finals that the static block at the end fills in, so readers fetch them from this class at run
 * time, after it has been initialized. Taken together, the fields cover each integer from
 * 2130903040 to 2130903344 exactly once, so no two names share an ID.
 */
package com.ss.android.gallery.base;

/**
 * Final and made only of static fields, with just the implicit constructor and no instance state,
 * so callers use it purely through its static fields.
 */
public final class R$layout
{
  /**
   * Numbering starts at 2130903040 here and rises by one for each name in the alphabetical run
   * that follows, so abc_action_bar_decor_include is 2130903041 and abc_action_bar_home is
   * 2130903043. Because this value is a constant expression, a class compiled against it holds its
   * own copy, and changing it here without recompiling that class leaves it using the old ID.
   */
  public static final int abc_action_bar_decor = 2130903040;
  public static final int abc_action_bar_decor_include = 2130903041;
  public static final int abc_action_bar_decor_overlay = 2130903042;
  public static final int abc_action_bar_home = 2130903043;
  public static final int abc_action_bar_tab = 2130903044;
  public static final int abc_action_bar_tabbar = 2130903045;
  public static final int abc_action_bar_title_item = 2130903046;
  public static final int abc_action_bar_view_list_nav_layout = 2130903047;
  public static final int abc_action_menu_item_layout = 2130903048;
  public static final int abc_action_menu_layout = 2130903049;
  public static final int abc_action_mode_bar = 2130903050;
  public static final int abc_action_mode_close_item = 2130903051;
  public static final int abc_activity_chooser_view = 2130903052;
  public static final int abc_activity_chooser_view_include = 2130903053;
  public static final int abc_activity_chooser_view_list_item = 2130903054;
  public static final int abc_expanded_menu_layout = 2130903055;
  public static final int abc_list_menu_item_checkbox = 2130903056;
  public static final int abc_list_menu_item_icon = 2130903057;
  public static final int abc_list_menu_item_layout = 2130903058;
  public static final int abc_list_menu_item_radio = 2130903059;
  public static final int abc_popup_menu_item_layout = 2130903060;
  public static final int abc_screen = 2130903061;
  public static final int abc_search_dropdown_item_icons_2line = 2130903062;
  public static final int abc_search_view = 2130903063;
  public static final int action_item = 2130903064;
  public static final int alert_image_dlg = 2130903065;
  public static final int bind_app_fragment = 2130903066;
  public static final int browser_activity = 2130903067;
  public static final int browser_fragment = 2130903068;
  public static final int comment_hint = 2130903069;
  public static final int daily_sign_dialog = 2130903070;
  /**
   * Declared without an initializer, so it is a blank final that the static block must assign
   * exactly once; the compiler rejects the class if it is left unassigned or assigned twice. Its
   * value, 2130903071, fills the gap between daily_sign_dialog at 2130903070 and empty_activity at
   * 2130903072. Since it is not a constant expression, it cannot serve as a case label in a
   * switch.
   */
  public static final int download_popup_menu;
  public static final int empty_activity = 2130903072;
  public static final int exhibition_title_bar = 2130903073;
  /**
   * These two blank finals take 2130903074 and 2130903075 from the static block, the two values
   * skipped between exhibition_title_bar at 2130903073 and favorite_title_bar at 2130903076.
   */
  public static final int favorite_activity;
  public static final int favorite_fragment;
  public static final int favorite_title_bar = 2130903076;
  public static final int feedback_activity = 2130903077;
  public static final int feedback_item = 2130903078;
  public static final int feedback_tab_indicator = 2130903079;
  public static final int feedback_title_bar = 2130903080;
  /**
   * The four flow_ entries here are blank finals that receive 2130903081 through 2130903084 in
   * their listed order, filling the run between feedback_title_bar at 2130903080 and
   * fragment_activity at 2130903085.
   */
  public static final int flow_activity;
  public static final int flow_cell;
  public static final int flow_fragment;
  public static final int flow_pipe;
  public static final int fragment_activity = 2130903085;
  /**
   * Assigned 2130903086 in the static block, between fragment_activity (2130903085) and
   * full_image_dlg (2130903087), so name order and numeric order still agree for these three.
   */
  public static final int full_image;
  public static final int full_image_dlg = 2130903087;
  public static final int full_image_page = 2130903088;
  public static final int gif_favor_fragment = 2130903089;
  /**
   * Both gif_list_ fields are blank finals set to 2130903090 and 2130903091. Code that reads them
   * forces this class to initialize first, unlike the constant fields around them, whose values
   * are already copied into the reader.
   */
  public static final int gif_list_activity;
  public static final int gif_list_fragment;
  public static final int guide_page = 2130903092;
  public static final int guide_page_item = 2130903093;
  /**
   * Set to 2130903094 in the static block, between guide_page_item (2130903093) and
   * image_zoom_activity (2130903095).
   */
  public static final int hot_popup_menu;
  public static final int image_zoom_activity = 2130903095;
  public static final int item_as_banner = 2130903096;
  /**
   * This field gets 2130903097, and item_for_gif_list and item_for_grid below get 2130903099 and
   * 2130903100. They interleave in name order with item_for_flow_list at 2130903098 and
   * item_for_recommend_list at 2130903101, which are both constants.
   */
  public static final int item_for_exhibition_gallery2;
  public static final int item_for_flow_list = 2130903098;
  public static final int item_for_gif_list;
  public static final int item_for_grid;
  public static final int item_for_recommend_list = 2130903101;
  /**
   * Set to 2130903102 in the static block, just before munion_actionbar at 2130903103.
   */
  public static final int list_footer;
  /**
   * The munion_ names run without gaps from 2130903103 to 2130903139, each one greater than the
   * one before, and all have constant initializers.
   */
  public static final int munion_actionbar = 2130903103;
  public static final int munion_actionbar_image_item = 2130903104;
  public static final int munion_actionbar_title_edittext = 2130903105;
  public static final int munion_actionbar_view_item = 2130903106;
  public static final int munion_banner_bottom = 2130903107;
  public static final int munion_ew2_itaobao = 2130903108;
  public static final int munion_ew2_switch_wall = 2130903109;
  public static final int munion_ew_fragment = 2130903110;
  public static final int munion_ew_main = 2130903111;
  public static final int munion_ew_main_title = 2130903112;
  public static final int munion_ew_template_grid = 2130903113;
  public static final int munion_ew_template_item_gaigai = 2130903114;
  public static final int munion_ew_template_item_waterfall = 2130903115;
  public static final int munion_ew_template_list = 2130903116;
  public static final int munion_ewall2_common_webview = 2130903117;
  public static final int munion_ewall2_main = 2130903118;
  public static final int munion_ewall2_middle_view = 2130903119;
  public static final int munion_ewall_container = 2130903120;
  public static final int munion_failed_mask = 2130903121;
  public static final int munion_fav_list_bottom_bar = 2130903122;
  public static final int munion_fav_list_group = 2130903123;
  public static final int munion_fav_list_item = 2130903124;
  public static final int munion_fav_list_view = 2130903125;
  public static final int munion_gestured_viewpager = 2130903126;
  public static final int munion_goods_detail = 2130903127;
  public static final int munion_goods_detail_dialog_item = 2130903128;
  public static final int munion_goods_detail_tag_dialog = 2130903129;
  public static final int munion_loading_mask = 2130903130;
  public static final int munion_lock_pattern = 2130903131;
  public static final int munion_my_munion = 2130903132;
  public static final int munion_search_page = 2130903133;
  public static final int munion_search_suggest_fragment = 2130903134;
  public static final int munion_search_suggest_list_footer_view = 2130903135;
  public static final int munion_search_suggest_list_item = 2130903136;
  public static final int munion_tabwidget_indicator = 2130903137;
  public static final int munion_test_main = 2130903138;
  public static final int munion_undo_row = 2130903139;
  public static final int my_feedback_fragment = 2130903140;
  public static final int new_tab_indicator = 2130903141;
  public static final int notification_text = 2130903142;
  public static final int popup_toast = 2130903143;
  public static final int pull_to_refresh_header = 2130903144;
  public static final int pull_to_refresh_header_horizontal = 2130903145;
  public static final int pull_to_refresh_header_vertical = 2130903146;
  public static final int qihoo_app_item = 2130903147;
  public static final int qihoo_download_notification = 2130903148;
  public static final int qihoo_loading = 2130903149;
  public static final int qihoo_top_bar = 2130903150;
  public static final int qihoo_union_list = 2130903151;
  public static final int quickaction = 2130903152;
  public static final int recommend_activity = 2130903153;
  public static final int recommend_fragment = 2130903154;
  public static final int recommend_header = 2130903155;
  public static final int recommend_tail = 2130903156;
  public static final int repost_activity = 2130903157;
  /**
   * Blank final given 2130903158 by the static block, between repost_activity (2130903157) and
   * slide_hint (2130903159).
   */
  public static final int setting_fragment;
  public static final int slide_hint = 2130903159;
  public static final int slidingmenumain = 2130903160;
  public static final int social_homepage_activity = 2130903161;
  public static final int social_homepage_title_bar = 2130903162;
  public static final int social_profile_fragment = 2130903163;
  public static final int splash_activity = 2130903164;
  /**
   * The ss_ run from here to ss_spipe_view covers 2130903165 through 2130903197 without a break,
   * and every value in it is a constant that callers inline at compile time.
   */
  public static final int ss_account_fragment = 2130903165;
  public static final int ss_account_fragment2 = 2130903166;
  public static final int ss_account_item = 2130903167;
  public static final int ss_account_item2 = 2130903168;
  public static final int ss_account_item_center = 2130903169;
  public static final int ss_account_item_end = 2130903170;
  public static final int ss_account_item_head = 2130903171;
  public static final int ss_account_item_sole = 2130903172;
  public static final int ss_ad_layout = 2130903173;
  public static final int ss_auth_activity = 2130903174;
  public static final int ss_authorize_activity = 2130903175;
  public static final int ss_comment_activity = 2130903176;
  public static final int ss_comment_dialog = 2130903177;
  public static final int ss_comment_dlg_title = 2130903178;
  public static final int ss_comment_footer = 2130903179;
  public static final int ss_comment_section = 2130903180;
  public static final int ss_comment_section_footer = 2130903181;
  public static final int ss_comment_triple_section = 2130903182;
  public static final int ss_detail_activity = 2130903183;
  public static final int ss_detail_page = 2130903184;
  public static final int ss_detail_summary = 2130903185;
  public static final int ss_digg_anim = 2130903186;
  public static final int ss_login_fragment = 2130903187;
  public static final int ss_merged_ad_layout = 2130903188;
  public static final int ss_modify_userdesc = 2130903189;
  public static final int ss_modify_username = 2130903190;
  public static final int ss_new_comment_footer = 2130903191;
  public static final int ss_new_comment_row = 2130903192;
  public static final int ss_option_item = 2130903193;
  public static final int ss_platform_item = 2130903194;
  public static final int ss_platform_item2 = 2130903195;
  public static final int ss_platform_item3 = 2130903196;
  public static final int ss_spipe_view = 2130903197;
  public static final int ssl_notification_progress = 2130903198;
  public static final int submit_feedback_activity = 2130903199;
  public static final int support_simple_spinner_dropdown_item = 2130903200;
  /**
   * tab_activity and tab_favor_fragment get 2130903201 and 2130903202 in the static block, right
   * after support_simple_spinner_dropdown_item at 2130903200.
   */
  public static final int tab_activity;
  public static final int tab_favor_fragment;
  public static final int tab_favor_title_bar = 2130903203;
  public static final int tab_header = 2130903204;
  /**
   * Assigned 2130903205, between tab_header (2130903204) and tab_hot_gif_list_fragment
   * (2130903206).
   */
  public static final int tab_hot_fragment;
  public static final int tab_hot_gif_list_fragment = 2130903206;
  public static final int tab_hot_gif_title_bar = 2130903207;
  public static final int tab_hot_title_bar = 2130903208;
  public static final int tab_indicator = 2130903209;
  /**
   * The three tab_indicator_ side variants break the name-order numbering. They are listed between
   * tab_indicator (2130903209) and tab_recent_gif_list_fragment (2130903211), yet the static block
   * gives them 2130903341, 2130903342 and 2130903343, above why_page_item at 2130903339.
   */
  public static final int tab_indicator_left;
  public static final int tab_indicator_middle;
  public static final int tab_indicator_right;
  /**
   * Takes 2130903210 from the static block, the single value between tab_indicator and
   * tab_recent_gif_list_fragment. That makes it their numeric neighbour, unlike the three fields
   * declared just above it.
   */
  public static final int tab_recent_fragment;
  public static final int tab_recent_gif_list_fragment = 2130903211;
  public static final int tab_recent_gif_title_bar = 2130903212;
  public static final int tab_recent_title_bar = 2130903213;
  /**
   * Set to 2130903214, between tab_recent_title_bar (2130903213) and tieba_account_activity
   * (2130903215).
   */
  public static final int tabed_tag_activity;
  /**
   * The tieba_ entries occupy 2130903215 through 2130903284 without a break. The field
   * tieba_adp_detault_footer_layout is named exactly as written, so code must refer to it by that
   * spelling.
   */
  public static final int tieba_account_activity = 2130903215;
  public static final int tieba_account_add_item = 2130903216;
  public static final int tieba_account_item = 2130903217;
  public static final int tieba_account_login_activity = 2130903218;
  public static final int tieba_account_protocol_activity = 2130903219;
  public static final int tieba_account_register2_activity = 2130903220;
  public static final int tieba_account_register_activation = 2130903221;
  public static final int tieba_adp_default_header_layout = 2130903222;
  public static final int tieba_adp_detault_footer_layout = 2130903223;
  public static final int tieba_adp_pull_refresh_scroll_view = 2130903224;
  public static final int tieba_at_list_activity = 2130903225;
  public static final int tieba_at_list_item = 2130903226;
  public static final int tieba_at_me_activity = 2130903227;
  public static final int tieba_bd_switch_view = 2130903228;
  public static final int tieba_beautify = 2130903229;
  public static final int tieba_big_image_next = 2130903230;
  public static final int tieba_commit_good = 2130903231;
  public static final int tieba_custom_timer_view = 2130903232;
  public static final int tieba_del_post = 2130903233;
  public static final int tieba_dialog_direct_pager = 2130903234;
  public static final int tieba_dialog_good = 2130903235;
  public static final int tieba_dialog_good_item = 2130903236;
  public static final int tieba_forbid_user = 2130903237;
  public static final int tieba_forum_manage_dialog = 2130903238;
  public static final int tieba_frs_activity = 2130903239;
  public static final int tieba_frs_header = 2130903240;
  public static final int tieba_frs_image_activity = 2130903241;
  public static final int tieba_frs_item = 2130903242;
  public static final int tieba_frs_new_guide = 2130903243;
  public static final int tieba_frs_sidebar = 2130903244;
  public static final int tieba_frs_sidebar_splitter = 2130903245;
  public static final int tieba_frs_star_title = 2130903246;
  public static final int tieba_good_class_radio_button = 2130903247;
  public static final int tieba_guid_page = 2130903248;
  public static final int tieba_image_activity = 2130903249;
  public static final int tieba_image_frs_pullview = 2130903250;
  public static final int tieba_image_pb_activity = 2130903251;
  public static final int tieba_image_pb_list = 2130903252;
  public static final int tieba_image_pb_list_header = 2130903253;
  public static final int tieba_image_pb_list_item = 2130903254;
  public static final int tieba_image_pb_next = 2130903255;
  public static final int tieba_main_input_username = 2130903256;
  public static final int tieba_mention_activity = 2130903257;
  public static final int tieba_mention_atme_item = 2130903258;
  public static final int tieba_mention_replyme_item = 2130903259;
  public static final int tieba_new_pb_activity = 2130903260;
  public static final int tieba_new_pb_header_item = 2130903261;
  public static final int tieba_new_pb_list_item = 2130903262;
  public static final int tieba_new_pb_list_more = 2130903263;
  public static final int tieba_new_pb_more = 2130903264;
  public static final int tieba_new_sub_pb_head = 2130903265;
  public static final int tieba_new_sub_pb_layout = 2130903266;
  public static final int tieba_new_sub_pb_list_item = 2130903267;
  public static final int tieba_new_sub_pb_list_more = 2130903268;
  public static final int tieba_new_vcode_activity = 2130903269;
  public static final int tieba_notify_item = 2130903270;
  public static final int tieba_page_item = 2130903271;
  public static final int tieba_pb_new_guide = 2130903272;
  public static final int tieba_pb_title_dialog = 2130903273;
  public static final int tieba_pull_view = 2130903274;
  public static final int tieba_reply_me_activity = 2130903275;
  public static final int tieba_reply_post = 2130903276;
  public static final int tieba_title = 2130903277;
  public static final int tieba_vcode_activity = 2130903278;
  public static final int tieba_water_fall_item = 2130903279;
  public static final int tieba_water_fall_view = 2130903280;
  public static final int tieba_water_page = 2130903281;
  public static final int tieba_web_activity = 2130903282;
  public static final int tieba_write_activity = 2130903283;
  public static final int tieba_write_image_activity = 2130903284;
  public static final int tiled_share_dlg = 2130903285;
  public static final int title_bar = 2130903286;
  public static final int tool_bar2 = 2130903287;
  public static final int tool_bar_comment = 2130903288;
  /**
   * The umeng_ entries run contiguously from 2130903289 to 2130903336, all as constants.
   */
  public static final int umeng_common_download_notification = 2130903289;
  public static final int umeng_xp_cm_action_back = 2130903290;
  public static final int umeng_xp_cm_actionbar = 2130903291;
  public static final int umeng_xp_cm_actionbar_image_item = 2130903292;
  public static final int umeng_xp_cm_actionbar_title = 2130903293;
  public static final int umeng_xp_cm_actionbar_view_item = 2130903294;
  public static final int umeng_xp_cm_download_detail = 2130903295;
  public static final int umeng_xp_cm_download_dialog = 2130903296;
  public static final int umeng_xp_cm_ptf_header_horizontal = 2130903297;
  public static final int umeng_xp_cm_ptf_header_vertical = 2130903298;
  public static final int umeng_xp_cm_screenshot = 2130903299;
  public static final int umeng_xp_cm_suppose = 2130903300;
  public static final int umeng_xp_cm_webview = 2130903301;
  public static final int umeng_xp_dc_template_grid = 2130903302;
  public static final int umeng_xp_dc_template_grid_item = 2130903303;
  public static final int umeng_xp_dc_template_list = 2130903304;
  public static final int umeng_xp_dc_template_list_item = 2130903305;
  public static final int umeng_xp_dc_template_list_more = 2130903306;
  public static final int umeng_xp_feed_horizontalstrip = 2130903307;
  public static final int umeng_xp_feed_style_pager = 2130903308;
  public static final int umeng_xp_feed_style_pager_tuan = 2130903309;
  public static final int umeng_xp_feed_style_simple = 2130903310;
  public static final int umeng_xp_hl_body_default = 2130903311;
  public static final int umeng_xp_hl_body_tb = 2130903312;
  public static final int umeng_xp_hl_city = 2130903313;
  public static final int umeng_xp_hl_city_composer_header = 2130903314;
  public static final int umeng_xp_hl_city_indicator = 2130903315;
  public static final int umeng_xp_hl_city_item = 2130903316;
  public static final int umeng_xp_hl_city_overlay = 2130903317;
  public static final int umeng_xp_hl_city_selected = 2130903318;
  public static final int umeng_xp_hl_ew_fragment = 2130903319;
  public static final int umeng_xp_hl_ew_main = 2130903320;
  public static final int umeng_xp_hl_ew_main_title = 2130903321;
  public static final int umeng_xp_hl_ew_search = 2130903322;
  public static final int umeng_xp_hl_frame = 2130903323;
  public static final int umeng_xp_hl_search = 2130903324;
  public static final int umeng_xp_hl_template_grid = 2130903325;
  public static final int umeng_xp_hl_template_grid_app = 2130903326;
  public static final int umeng_xp_hl_template_grid_waterflow = 2130903327;
  public static final int umeng_xp_hl_template_item_banner_app = 2130903328;
  public static final int umeng_xp_hl_template_item_gaigai = 2130903329;
  public static final int umeng_xp_hl_template_item_grid_app = 2130903330;
  public static final int umeng_xp_hl_template_item_tuan = 2130903331;
  public static final int umeng_xp_hl_template_item_tuan_app = 2130903332;
  public static final int umeng_xp_hl_template_item_waterfall = 2130903333;
  public static final int umeng_xp_hl_template_list = 2130903334;
  public static final int umeng_xp_hl_title_default = 2130903335;
  public static final int umeng_xp_hl_title_tb = 2130903336;
  /**
   * union_app_activity, update_activity and why_page_item close the alphabetical run at
   * 2130903337, 2130903338 and 2130903339.
   */
  public static final int union_app_activity = 2130903337;
  public static final int update_activity = 2130903338;
  public static final int why_page_item = 2130903339;
  /**
   * Lies outside name order: its 2130903340 follows why_page_item rather than sitting beside the
   * other flow_ entries at 2130903081 to 2130903084. Unlike those, it is a constant set here, not
   * in the static block.
   */
  public static final int flow_header = 2130903340;
  /**
   * The highest value, 2130903344, one above tab_indicator_right. It also lies outside name order,
   * far from setting_fragment at 2130903158.
   */
  public static final int setting_title_bar = 2130903344;

  /**
   * Runs once when the class is initialized, before code outside the class can read these fields,
   * so no outside reader ever sees a blank final still at its default of zero. Each blank final
   * above gets exactly one assignment here.
   */
  static
  {
    // Each statement stores a literal and reads no other field, so the order of these assignments
    // has no effect on the resulting values.
    download_popup_menu = 2130903071;
    favorite_activity = 2130903074;
    favorite_fragment = 2130903075;
    flow_activity = 2130903081;
    flow_cell = 2130903082;
    flow_fragment = 2130903083;
    flow_pipe = 2130903084;
    full_image = 2130903086;
    gif_list_activity = 2130903090;
    gif_list_fragment = 2130903091;
    hot_popup_menu = 2130903094;
    item_for_exhibition_gallery2 = 2130903097;
    item_for_gif_list = 2130903099;
    item_for_grid = 2130903100;
    list_footer = 2130903102;
    setting_fragment = 2130903158;
    tab_activity = 2130903201;
    tab_favor_fragment = 2130903202;
    tab_hot_fragment = 2130903205;
    // These three values, 2130903341 to 2130903343, are assigned between tab_hot_fragment
    // (2130903205) and tab_recent_fragment (2130903210). This follows declaration order, not
    // numeric order, which is harmless because only literals are stored.
    tab_indicator_left = 2130903341;
    tab_indicator_middle = 2130903342;
    tab_indicator_right = 2130903343;
    // Assigned 2130903210, the one slot left between tab_indicator and
    // tab_recent_gif_list_fragment. After this and the next line, every integer from 2130903040
    // through 2130903344 is held by exactly one field.
    tab_recent_fragment = 2130903210;
    tabed_tag_activity = 2130903214;
  }
}
