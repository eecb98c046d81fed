package com.tellara.vip;

public final class R$layout {
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0007;

  public static final int _xpopup_center_impl_list = 0x7f0c0008;

  public static final int _xpopup_center_impl_loading = 0x7f0c0009;

  public static final int _xpopup_center_popup_view = 0x7f0c000a;

  public static final int _xpopup_divider = 0x7f0c000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  public static final int _xpopup_position_popup_view = 0x7f0c0010;

  public static final int abc_action_bar_title_item = 0x7f0c0011;

  public static final int abc_action_bar_up_container = 0x7f0c0012;

  public static final int abc_action_menu_item_layout = 0x7f0c0013;

  public static final int abc_action_menu_layout = 0x7f0c0014;

  public static final int abc_action_mode_bar = 0x7f0c0015;

  public static final int abc_action_mode_close_item_material = 0x7f0c0016;

  public static final int abc_activity_chooser_view = 0x7f0c0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;

  public static final int abc_alert_dialog_material = 0x7f0c001a;

  public static final int abc_alert_dialog_title_material = 0x7f0c001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001c;

  public static final int abc_dialog_title_material = 0x7f0c001d;

  public static final int abc_expanded_menu_layout = 0x7f0c001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001f;

  public static final int abc_list_menu_item_icon = 0x7f0c0020;

  public static final int abc_list_menu_item_layout = 0x7f0c0021;

  public static final int abc_list_menu_item_radio = 0x7f0c0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;

  public static final int abc_popup_menu_item_layout = 0x7f0c0024;

  public static final int abc_screen_content_include = 0x7f0c0025;

  public static final int abc_screen_simple = 0x7f0c0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;

  public static final int abc_screen_toolbar = 0x7f0c0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;

  public static final int abc_search_view = 0x7f0c002a;

  public static final int abc_select_dialog_material = 0x7f0c002b;

  public static final int abc_tooltip = 0x7f0c002c;

  public static final int activity_base = 0x7f0c002d;

  public static final int advert_img_activity = 0x7f0c002e;

  public static final int alert_dialog = 0x7f0c002f;

  public static final int alert_loading_bg = 0x7f0c0030;

  public static final int app_qr_code_dialog = 0x7f0c0031;

  public static final int brvah_quick_view_load_more = 0x7f0c0032;

  public static final int change_pwd_dialog = 0x7f0c0033;

  public static final int collection_fragment = 0x7f0c0034;

  public static final int collection_load_more_item = 0x7f0c0035;

  public static final int collection_top_search_item = 0x7f0c0036;

  public static final int collection_video_item = 0x7f0c0037;

  public static final int custom_dialog = 0x7f0c0038;

  public static final int design_bottom_navigation_item = 0x7f0c0039;

  public static final int design_bottom_sheet_dialog = 0x7f0c003a;

  public static final int design_layout_snackbar = 0x7f0c003b;

  public static final int design_layout_snackbar_include = 0x7f0c003c;

  public static final int design_layout_tab_icon = 0x7f0c003d;

  public static final int design_layout_tab_text = 0x7f0c003e;

  public static final int design_menu_item_action_area = 0x7f0c003f;

  public static final int design_navigation_item = 0x7f0c0040;

  public static final int design_navigation_item_header = 0x7f0c0041;

  public static final int design_navigation_item_separator = 0x7f0c0042;

  public static final int design_navigation_item_subheader = 0x7f0c0043;

  public static final int design_navigation_menu = 0x7f0c0044;

  public static final int design_navigation_menu_item = 0x7f0c0045;

  public static final int design_text_input_end_icon = 0x7f0c0046;

  public static final int design_text_input_start_icon = 0x7f0c0047;

  public static final int fragment_base = 0x7f0c0048;

  public static final int history_collection_activity = 0x7f0c0049;

  public static final int history_collection_activity_nav_item = 0x7f0c004a;

  public static final int history_fragment = 0x7f0c004b;

  public static final int history_load_more_item = 0x7f0c004c;

  public static final int history_top_search_item = 0x7f0c004d;

  public static final int history_video_item = 0x7f0c004e;

  public static final int layout_empty = 0x7f0c004f;

  public static final int layout_error = 0x7f0c0050;

  public static final int layout_loading = 0x7f0c0051;

  public static final int lb_action_1_line = 0x7f0c0052;

  public static final int lb_action_2_lines = 0x7f0c0053;

  public static final int lb_background_window = 0x7f0c0054;

  public static final int lb_browse_fragment = 0x7f0c0055;

  public static final int lb_browse_title = 0x7f0c0056;

  public static final int lb_control_bar = 0x7f0c0057;

  public static final int lb_control_button_primary = 0x7f0c0058;

  public static final int lb_control_button_secondary = 0x7f0c0059;

  public static final int lb_details_description = 0x7f0c005a;

  public static final int lb_details_fragment = 0x7f0c005b;

  public static final int lb_details_overview = 0x7f0c005c;

  public static final int lb_divider = 0x7f0c005d;

  public static final int lb_error_fragment = 0x7f0c005e;

  public static final int lb_fullwidth_details_overview = 0x7f0c005f;

  public static final int lb_fullwidth_details_overview_logo = 0x7f0c0060;

  public static final int lb_guidance = 0x7f0c0061;

  public static final int lb_guidedactions = 0x7f0c0062;

  public static final int lb_guidedactions_datepicker_item = 0x7f0c0063;

  public static final int lb_guidedactions_item = 0x7f0c0064;

  public static final int lb_guidedbuttonactions = 0x7f0c0065;

  public static final int lb_guidedstep_background = 0x7f0c0066;

  public static final int lb_guidedstep_fragment = 0x7f0c0067;

  public static final int lb_header = 0x7f0c0068;

  public static final int lb_headers_fragment = 0x7f0c0069;

  public static final int lb_image_card_view = 0x7f0c006a;

  public static final int lb_image_card_view_themed_badge_left = 0x7f0c006b;

  public static final int lb_image_card_view_themed_badge_right = 0x7f0c006c;

  public static final int lb_image_card_view_themed_content = 0x7f0c006d;

  public static final int lb_image_card_view_themed_title = 0x7f0c006e;

  public static final int lb_list_row = 0x7f0c006f;

  public static final int lb_list_row_hovercard = 0x7f0c0070;

  public static final int lb_media_item_number_view_flipper = 0x7f0c0071;

  public static final int lb_media_list_header = 0x7f0c0072;

  public static final int lb_onboarding_fragment = 0x7f0c0073;

  public static final int lb_picker = 0x7f0c0074;

  public static final int lb_picker_column = 0x7f0c0075;

  public static final int lb_picker_item = 0x7f0c0076;

  public static final int lb_picker_separator = 0x7f0c0077;

  public static final int lb_playback_controls = 0x7f0c0078;

  public static final int lb_playback_controls_row = 0x7f0c0079;

  public static final int lb_playback_fragment = 0x7f0c007a;

  public static final int lb_playback_now_playing_bars = 0x7f0c007b;

  public static final int lb_playback_transport_controls = 0x7f0c007c;

  public static final int lb_playback_transport_controls_row = 0x7f0c007d;

  public static final int lb_row_container = 0x7f0c007e;

  public static final int lb_row_header = 0x7f0c007f;

  public static final int lb_row_media_item = 0x7f0c0080;

  public static final int lb_row_media_item_action = 0x7f0c0081;

  public static final int lb_rows_fragment = 0x7f0c0082;

  public static final int lb_search_bar = 0x7f0c0083;

  public static final int lb_search_fragment = 0x7f0c0084;

  public static final int lb_search_orb = 0x7f0c0085;

  public static final int lb_section_header = 0x7f0c0086;

  public static final int lb_shadow = 0x7f0c0087;

  public static final int lb_speech_orb = 0x7f0c0088;

  public static final int lb_title_view = 0x7f0c0089;

  public static final int lb_vertical_grid = 0x7f0c008a;

  public static final int lb_vertical_grid_fragment = 0x7f0c008b;

  public static final int lb_video_surface = 0x7f0c008c;

  public static final int login_fragment = 0x7f0c008d;

  public static final int login_nav_item = 0x7f0c008e;

  public static final int login_register_dialog = 0x7f0c008f;

  public static final int m3_alert_dialog = 0x7f0c0090;

  public static final int m3_alert_dialog_actions = 0x7f0c0091;

  public static final int m3_alert_dialog_title = 0x7f0c0092;

  public static final int m3_auto_complete_simple_item = 0x7f0c0093;

  public static final int main_activity = 0x7f0c0094;

  public static final int main_nav_item = 0x7f0c0095;

  public static final int material_chip_input_combo = 0x7f0c0096;

  public static final int material_clock_display = 0x7f0c0097;

  public static final int material_clock_display_divider = 0x7f0c0098;

  public static final int material_clock_period_toggle = 0x7f0c0099;

  public static final int material_clock_period_toggle_land = 0x7f0c009a;

  public static final int material_clockface_textview = 0x7f0c009b;

  public static final int material_clockface_view = 0x7f0c009c;

  public static final int material_radial_view_group = 0x7f0c009d;

  public static final int material_textinput_timepicker = 0x7f0c009e;

  public static final int material_time_chip = 0x7f0c009f;

  public static final int material_time_input = 0x7f0c00a0;

  public static final int material_timepicker = 0x7f0c00a1;

  public static final int material_timepicker_dialog = 0x7f0c00a2;

  public static final int material_timepicker_textinput_display = 0x7f0c00a3;

  public static final int mine_about_us_item = 0x7f0c00a4;

  public static final int mine_app_item = 0x7f0c00a5;

  public static final int mine_collection_header_item = 0x7f0c00a6;

  public static final int mine_collection_item = 0x7f0c00a7;

  public static final int mine_collection_video_item = 0x7f0c00a8;

  public static final int mine_fragment = 0x7f0c00a9;

  public static final int mine_history_header_item = 0x7f0c00aa;

  public static final int mine_history_video_item = 0x7f0c00ab;

  public static final int mine_more_header_item = 0x7f0c00ac;

  public static final int mine_settings_item = 0x7f0c00ad;

  public static final int mine_user_info_item = 0x7f0c00ae;

  public static final int mine_version_item = 0x7f0c00af;

  public static final int mtrl_alert_dialog = 0x7f0c00b0;

  public static final int mtrl_alert_dialog_actions = 0x7f0c00b1;

  public static final int mtrl_alert_dialog_title = 0x7f0c00b2;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c00b3;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c00b4;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c00b5;

  public static final int mtrl_auto_complete_simple_item = 0x7f0c00b6;

  public static final int mtrl_calendar_day = 0x7f0c00b7;

  public static final int mtrl_calendar_day_of_week = 0x7f0c00b8;

  public static final int mtrl_calendar_days_of_week = 0x7f0c00b9;

  public static final int mtrl_calendar_horizontal = 0x7f0c00ba;

  public static final int mtrl_calendar_month = 0x7f0c00bb;

  public static final int mtrl_calendar_month_labeled = 0x7f0c00bc;

  public static final int mtrl_calendar_month_navigation = 0x7f0c00bd;

  public static final int mtrl_calendar_months = 0x7f0c00be;

  public static final int mtrl_calendar_vertical = 0x7f0c00bf;

  public static final int mtrl_calendar_year = 0x7f0c00c0;

  public static final int mtrl_layout_snackbar = 0x7f0c00c1;

  public static final int mtrl_layout_snackbar_include = 0x7f0c00c2;

  public static final int mtrl_navigation_rail_item = 0x7f0c00c3;

  public static final int mtrl_picker_actions = 0x7f0c00c4;

  public static final int mtrl_picker_dialog = 0x7f0c00c5;

  public static final int mtrl_picker_fullscreen = 0x7f0c00c6;

  public static final int mtrl_picker_header_dialog = 0x7f0c00c7;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c00c8;

  public static final int mtrl_picker_header_selection_text = 0x7f0c00c9;

  public static final int mtrl_picker_header_title_text = 0x7f0c00ca;

  public static final int mtrl_picker_header_toggle = 0x7f0c00cb;

  public static final int mtrl_picker_text_input_date = 0x7f0c00cc;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c00cd;

  public static final int notice_dialog = 0x7f0c00ce;

  public static final int notification_action = 0x7f0c00cf;

  public static final int notification_action_tombstone = 0x7f0c00d0;

  public static final int notification_media_action = 0x7f0c00d1;

  public static final int notification_media_cancel_action = 0x7f0c00d2;

  public static final int notification_template_big_media = 0x7f0c00d3;

  public static final int notification_template_big_media_custom = 0x7f0c00d4;

  public static final int notification_template_big_media_narrow = 0x7f0c00d5;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c00d6;

  public static final int notification_template_custom_big = 0x7f0c00d7;

  public static final int notification_template_icon_group = 0x7f0c00d8;

  public static final int notification_template_lines_media = 0x7f0c00d9;

  public static final int notification_template_media = 0x7f0c00da;

  public static final int notification_template_media_custom = 0x7f0c00db;

  public static final int notification_template_part_chronometer = 0x7f0c00dc;

  public static final int notification_template_part_time = 0x7f0c00dd;

  public static final int recommend_content_fragment = 0x7f0c00de;

  public static final int recommend_line1_item = 0x7f0c00df;

  public static final int recommend_line2_advert_item = 0x7f0c00e0;

  public static final int recommend_line2_history_item = 0x7f0c00e1;

  public static final int recommend_more_item = 0x7f0c00e2;

  public static final int recommend_more_top_search_item = 0x7f0c00e3;

  public static final int recommend_top_search_item = 0x7f0c00e4;

  public static final int recommend_video_footer_empty_item = 0x7f0c00e5;

  public static final int recommend_video_header_item = 0x7f0c00e6;

  public static final int recommend_video_item = 0x7f0c00e7;

  public static final int reg_active_fragment = 0x7f0c00e8;

  public static final int reg_fragment = 0x7f0c00e9;

  public static final int search_activity = 0x7f0c00ea;

  public static final int search_content_footer = 0x7f0c00eb;

  public static final int search_content_header_item = 0x7f0c00ec;

  public static final int search_content_layout = 0x7f0c00ed;

  public static final int search_content_load_more = 0x7f0c00ee;

  public static final int search_content_top = 0x7f0c00ef;

  public static final int search_content_video_item = 0x7f0c00f0;

  public static final int search_history_footer = 0x7f0c00f1;

  public static final int search_history_header_item = 0x7f0c00f2;

  public static final int search_history_item = 0x7f0c00f3;

  public static final int search_hot_empty_header = 0x7f0c00f4;

  public static final int search_hot_footer = 0x7f0c00f5;

  public static final int search_hot_header_item = 0x7f0c00f6;

  public static final int search_hot_item = 0x7f0c00f7;

  public static final int search_hothistory_layout = 0x7f0c00f8;

  public static final int search_keyboard_key_item = 0x7f0c00f9;

  public static final int search_keyboard_layout = 0x7f0c00fa;

  public static final int select_dialog_item_material = 0x7f0c00fb;

  public static final int select_dialog_multichoice_material = 0x7f0c00fc;

  public static final int select_dialog_singlechoice_material = 0x7f0c00fd;

  public static final int settings_activity = 0x7f0c00fe;

  public static final int splash_activity = 0x7f0c00ff;

  public static final int start_advert_activity = 0x7f0c0100;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c0101;

  public static final int test_action_chip = 0x7f0c0102;

  public static final int test_chip_zero_corner_radius = 0x7f0c0103;

  public static final int test_design_checkbox = 0x7f0c0104;

  public static final int test_design_radiobutton = 0x7f0c0105;

  public static final int test_exposed_dropdown_menu = 0x7f0c0106;

  public static final int test_navigation_bar_item_layout = 0x7f0c0107;

  public static final int test_reflow_chipgroup = 0x7f0c0108;

  public static final int test_toolbar = 0x7f0c0109;

  public static final int test_toolbar_custom_background = 0x7f0c010a;

  public static final int test_toolbar_elevation = 0x7f0c010b;

  public static final int test_toolbar_surface = 0x7f0c010c;

  public static final int text_view_with_line_height_from_appearance = 0x7f0c010d;

  public static final int text_view_with_line_height_from_layout = 0x7f0c010e;

  public static final int text_view_with_line_height_from_style = 0x7f0c010f;

  public static final int text_view_with_theme_line_height = 0x7f0c0110;

  public static final int text_view_without_line_height = 0x7f0c0111;

  public static final int type_content_fragment = 0x7f0c0112;

  public static final int type_filter_header_item = 0x7f0c0113;

  public static final int type_filter_item = 0x7f0c0114;

  public static final int type_load_more_item = 0x7f0c0115;

  public static final int type_top_search_item = 0x7f0c0116;

  public static final int type_video_item = 0x7f0c0117;

  public static final int type_video_list_header_item = 0x7f0c0118;

  public static final int upgrade_dialog = 0x7f0c0119;

  public static final int utils_toast_view = 0x7f0c011a;

  public static final int video_detail_activity = 0x7f0c011b;

  public static final int video_detail_full_player_bottom_control_bar = 0x7f0c011c;

  public static final int video_detail_full_player_bottom_control_bar_nav_item = 0x7f0c011d;

  public static final int video_detail_full_player_bottom_control_bar_player = 0x7f0c011e;

  public static final int video_detail_full_player_bottom_control_bar_player_item = 0x7f0c011f;

  public static final int video_detail_full_player_bottom_control_bar_rate = 0x7f0c0120;

  public static final int video_detail_full_player_bottom_control_bar_rate_item = 0x7f0c0121;

  public static final int video_detail_full_player_bottom_control_bar_section = 0x7f0c0122;

  public static final int video_detail_full_player_bottom_control_bar_section_group_item = 0x7f0c0123;

  public static final int video_detail_full_player_bottom_control_bar_section_item = 0x7f0c0124;

  public static final int video_detail_full_player_error_view = 0x7f0c0125;

  public static final int video_detail_full_player_loading_view = 0x7f0c0126;

  public static final int video_detail_full_player_no_permission_view = 0x7f0c0127;

  public static final int video_detail_full_player_process_bar = 0x7f0c0128;

  public static final int video_detail_full_player_top_bar = 0x7f0c0129;

  public static final int video_detail_normal_change_player_dialog = 0x7f0c012a;

  public static final int video_detail_normal_change_player_item = 0x7f0c012b;

  public static final int video_detail_normal_footer = 0x7f0c012c;

  public static final int video_detail_normal_overview = 0x7f0c012d;

  public static final int video_detail_normal_player_bottom_bar = 0x7f0c012e;

  public static final int video_detail_normal_player_error_view = 0x7f0c012f;

  public static final int video_detail_normal_player_line_player = 0x7f0c0130;

  public static final int video_detail_normal_player_line_right_action = 0x7f0c0131;

  public static final int video_detail_normal_player_line_right_desc = 0x7f0c0132;

  public static final int video_detail_normal_player_loading_view = 0x7f0c0133;

  public static final int video_detail_normal_player_no_permission_view = 0x7f0c0134;

  public static final int video_detail_normal_recommend_header = 0x7f0c0135;

  public static final int video_detail_normal_recommend_item = 0x7f0c0136;

  public static final int video_detail_normal_section_group_item = 0x7f0c0137;

  public static final int video_detail_normal_section_header = 0x7f0c0138;

  public static final int video_detail_normal_section_item = 0x7f0c0139;

  public static final int video_surface_fragment = 0x7f0c013a;

  public static final int webview_activity = 0x7f0c013b;

  private R$layout() {}
}
