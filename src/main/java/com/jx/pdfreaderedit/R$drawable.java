/*
 * Maps each name to a fixed int drawable ID in the packed 0xPPTTEEEE form: the top byte is the
 * package, the next byte is the resource type, and the low 16 bits are the entry index. Every
 * value here starts with 0x7f07, so only the entry part differs between fields. The class holds no
 * state beyond these static finals, and there is no call order to follow; other code reads a field
 * and passes the int wherever a drawable ID is expected. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it, and a changed value reaches those callers
 * only when they are recompiled.
 */
package com.jx.pdfreaderedit;

/**
 * Final, with only a private constructor, so the class can be neither subclassed nor instantiated
 * and is used purely through its static fields.
 */
public final class R$drawable {
    /**
     * Worked split of the first value: 0x7f070056 is package 0x7f, type 0x07 and entry 0x0056 (86
     * decimal), or 2131165270 as a signed int. The top byte 0x7f is below 0x80, so every value is
     * positive and signed comparison matches the hex order. Being constant expressions, these
     * fields can also serve as switch case labels.
     */
    public static final int add_more_drawable = 0x7f070056;
    public static final int add_view_icon = 0x7f070057;
    public static final int annotation_tool_back_normal = 0x7f070058;
    public static final int annotation_tool_eraser = 0x7f070059;
    public static final int annotation_tool_highlight_bg = 0x7f07005a;
    public static final int annotation_tool_highlight_src = 0x7f07005b;
    public static final int annotation_tool_markerpen_bg = 0x7f07005c;
    public static final int annotation_tool_markerpen_src = 0x7f07005d;
    public static final int annotation_tool_multi_select = 0x7f07005e;
    public static final int annotation_tool_note_bg = 0x7f07005f;
    public static final int annotation_tool_note_src = 0x7f070060;
    public static final int annotation_tool_pencil_bg = 0x7f070061;
    public static final int annotation_tool_pencil_src = 0x7f070062;
    /**
     * Entry indices run one apart from 0x0056 to 0x0069 down to annote_bottom_selector. A field
     * inserted into this run with a reused index would clash with its neighbour.
     */
    public static final int annotation_tool_redo_normal = 0x7f070063;
    public static final int annotation_tool_strikeout_bg = 0x7f070064;
    public static final int annotation_tool_strikeout_src = 0x7f070065;
    public static final int annotation_tool_underline_bg = 0x7f070066;
    public static final int annotation_tool_underline_src = 0x7f070067;
    public static final int annotation_tool_undo_normal = 0x7f070068;
    public static final int annote_bottom_selector = 0x7f070069;
    /**
     * The entry index jumps here from 0x0069 to 0x006e, so the IDs are not contiguous. Code must
     * never compute one drawable ID by adding an offset to another; it should always read the
     * named field.
     */
    public static final int audio_compress_icon = 0x7f07006e;
    public static final int audio_linear_gradient = 0x7f07006f;
    public static final int back_a = 0x7f070072;
    public static final int back_b = 0x7f070073;
    public static final int back_before_bg = 0x7f070074;
    public static final int back_before_icon = 0x7f070075;
    public static final int back_root_bg = 0x7f070076;
    public static final int back_root_icon = 0x7f070077;
    public static final int banner_off = 0x7f070078;
    public static final int banner_on = 0x7f070079;
    public static final int bew_pay_white_bg = 0x7f07007a;
    /**
     * Names sort by character code, so bg_1 and bg_20_gray_10 come before bg_addview, with the
     * entry indices 0x7b, 0x7c and 0x7d following that same order.
     */
    public static final int bg_1 = 0x7f07007b;
    public static final int bg_20_gray_10 = 0x7f07007c;
    public static final int bg_addview = 0x7f07007d;
    public static final int bg_all_corners_10_black = 0x7f07007e;
    public static final int bg_all_corners_10_gray = 0x7f07007f;
    public static final int bg_all_corners_10_grey = 0x7f070080;
    public static final int bg_all_corners_10_red = 0x7f070081;
    public static final int bg_all_corners_10_white = 0x7f070082;
    public static final int bg_all_corners_12_white = 0x7f070083;
    public static final int bg_all_corners_14_blue = 0x7f070084;
    public static final int bg_all_corners_14_red = 0x7f070085;
    public static final int bg_all_corners_16_white = 0x7f070086;
    public static final int bg_all_corners_20_blue = 0x7f070087;
    public static final int bg_all_corners_20_gray = 0x7f070088;
    public static final int bg_all_corners_20_red = 0x7f070089;
    public static final int bg_all_corners_20_white = 0x7f07008a;
    public static final int bg_all_corners_22_red = 0x7f07008b;
    public static final int bg_all_corners_22_red_30 = 0x7f07008c;
    public static final int bg_all_corners_24_blue = 0x7f07008d;
    public static final int bg_all_corners_24_red = 0x7f07008e;
    public static final int bg_all_corners_30_gray = 0x7f07008f;
    public static final int bg_all_corners_32_main_color_border = 0x7f070090;
    public static final int bg_all_corners_6_gray = 0x7f070091;
    public static final int bg_all_corners_6_red = 0x7f070092;
    public static final int bg_all_corners_8_gray = 0x7f070093;
    public static final int bg_all_corners_8_main_color_border = 0x7f070094;
    public static final int bg_all_corners_8_one_style_dialog = 0x7f070095;
    public static final int bg_all_corners_8_red = 0x7f070096;
    public static final int bg_all_corners_8_red_30 = 0x7f070097;
    public static final int bg_all_corners_8_white = 0x7f070098;
    public static final int bg_all_corners_orange_20 = 0x7f070099;
    public static final int bg_all_gray_30 = 0x7f07009a;
    public static final int bg_annotation_item = 0x7f07009b;
    public static final int bg_annotation_item_select = 0x7f07009c;
    public static final int bg_annotation_tool = 0x7f07009d;
    public static final int bg_annotation_tool_left = 0x7f07009e;
    public static final int bg_annotation_tool_right = 0x7f07009f;
    public static final int bg_app_info_member_1 = 0x7f0700a0;
    public static final int bg_app_info_member_2 = 0x7f0700a1;
    public static final int bg_back_top = 0x7f0700a2;
    public static final int bg_back_top_white = 0x7f0700a3;
    public static final int bg_big_toast = 0x7f0700a4;
    public static final int bg_blue_10 = 0x7f0700a5;
    public static final int bg_blue_10_op30 = 0x7f0700a6;
    public static final int bg_blue_2 = 0x7f0700a7;
    public static final int bg_blue_8 = 0x7f0700a8;
    public static final int bg_bobble_text = 0x7f0700a9;
    public static final int bg_border_gray_6 = 0x7f0700aa;
    public static final int bg_bottom_bookmark = 0x7f0700ab;
    public static final int bg_bottom_bookmark_dialog = 0x7f0700ac;
    public static final int bg_bottom_sheet_dialog = 0x7f0700ad;
    public static final int bg_bottom_sheet_dialog_fragment = 0x7f0700ae;
    public static final int bg_button = 0x7f0700af;
    /**
     * The index skips from 0x00af to 0x00b1 between bg_button and this field, another place where
     * a neighbour plus one is not a valid ID.
     */
    public static final int bg_cancel_btn_con_10 = 0x7f0700b1;
    public static final int bg_compress_dialog = 0x7f0700b2;
    public static final int bg_compress_error_gradient = 0x7f0700b3;
    public static final int bg_compress_top = 0x7f0700b4;
    public static final int bg_convert_radio_button_selector = 0x7f0700b5;
    public static final int bg_convert_type = 0x7f0700b6;
    public static final int bg_deleteview = 0x7f0700b7;
    public static final int bg_dialog_certain_button_selector = 0x7f0700b8;
    public static final int bg_dialog_common = 0x7f0700b9;
    public static final int bg_dialog_layout = 0x7f0700ba;
    public static final int bg_display_pages_number = 0x7f0700bb;
    public static final int bg_display_pages_select_number = 0x7f0700bc;
    public static final int bg_display_select_number = 0x7f0700bd;
    /**
     * Another jump, from 0x00bd to 0x00c0; the IDs only ever rise down the list, and no two fields
     * share a value, so each name resolves to exactly one entry.
     */
    public static final int bg_edit_b_bg = 0x7f0700c0;
    public static final int bg_edit_line = 0x7f0700c1;
    public static final int bg_edit_text_selector = 0x7f0700c2;
    public static final int bg_empty_convert = 0x7f0700c3;
    public static final int bg_empty_merge = 0x7f0700c4;
    public static final int bg_empty_split = 0x7f0700c5;
    public static final int bg_fg_personal = 0x7f0700c6;
    public static final int bg_font_info = 0x7f0700c7;
    public static final int bg_font_type = 0x7f0700c8;
    public static final int bg_font_type_bold = 0x7f0700c9;
    public static final int bg_font_type_italic = 0x7f0700ca;
    public static final int bg_good_dialog = 0x7f0700cb;
    public static final int bg_gray_20 = 0x7f0700cc;
    public static final int bg_gray_6 = 0x7f0700cd;
    public static final int bg_gray_8 = 0x7f0700ce;
    public static final int bg_gray_red_30_selector = 0x7f0700cf;
    public static final int bg_item_page_selector = 0x7f0700d0;
    public static final int bg_item_pdf_operate = 0x7f0700d1;
    public static final int bg_item_split_select = 0x7f0700d2;
    public static final int bg_item_subs_order = 0x7f0700d3;
    public static final int bg_item_subs_order_tag = 0x7f0700d4;
    public static final int bg_list_annote_null = 0x7f0700d5;
    public static final int bg_list_bookmark_null = 0x7f0700d6;
    public static final int bg_list_null = 0x7f0700d7;
    public static final int bg_main_menu_head = 0x7f0700d8;
    public static final int bg_main_menu_vip = 0x7f0700d9;
    public static final int bg_next_seekbar = 0x7f0700da;
    public static final int bg_outline = 0x7f0700dc;
    public static final int bg_page_manager_bottom = 0x7f0700dd;
    public static final int bg_page_manager_operate_add = 0x7f0700de;
    public static final int bg_page_manager_operate_delete = 0x7f0700df;
    public static final int bg_page_manager_tool = 0x7f0700e0;
    public static final int bg_pdf_annote_image = 0x7f0700e1;
    public static final int bg_pdf_loading = 0x7f0700e2;
    public static final int bg_pdf_operate_merge = 0x7f0700e3;
    public static final int bg_pdf_operate_split = 0x7f0700e4;
    public static final int bg_pdf_operate_transform = 0x7f0700e5;
    public static final int bg_pdf_page_index = 0x7f0700e6;
    public static final int bg_rate_us = 0x7f0700e7;
    public static final int bg_red_22 = 0x7f0700e8;
    public static final int bg_red_22_op30 = 0x7f0700e9;
    public static final int bg_red_8 = 0x7f0700ea;
    public static final int bg_rotate = 0x7f0700eb;
    public static final int bg_search_drawable = 0x7f0700ed;
    public static final int bg_selectall = 0x7f0700ee;
    public static final int bg_start_button_selector = 0x7f0700ef;
    public static final int bg_subs_order = 0x7f0700f0;
    public static final int bg_subs_top = 0x7f0700f1;
    public static final int bg_subs_top_content = 0x7f0700f2;
    public static final int bg_toast = 0x7f0700f3;
    public static final int bg_toast_error = 0x7f0700f4;
    public static final int bg_top_corners_12 = 0x7f0700f5;
    public static final int bg_top_corners_12_gradient_blue = 0x7f0700f6;
    public static final int bg_top_corners_12_white = 0x7f0700f7;
    public static final int bg_tryout = 0x7f0700f8;
    public static final int bg_white_12 = 0x7f0700fa;
    public static final int bg_white_12_shadow = 0x7f0700fb;
    public static final int bg_white_16 = 0x7f0700fc;
    public static final int bg_white_6 = 0x7f0700fd;
    public static final int bga_adapter_divider_bitmap = 0x7f0700fe;
    public static final int bga_adapter_divider_shape = 0x7f0700ff;
    public static final int blank = 0x7f070100;
    public static final int blank_pdf = 0x7f070101;
    public static final int blue_diot = 0x7f070102;
    public static final int blue_sure = 0x7f070103;
    public static final int bookmark_icon = 0x7f070104;
    public static final int bookmark_select_icon = 0x7f070105;
    public static final int bookmark_selector = 0x7f070106;
    public static final int border_image = 0x7f070107;
    public static final int bottom_bookmark_selector = 0x7f070108;
    public static final int bottom_pdf_dialog = 0x7f070109;
    public static final int bottom_top_shape = 0x7f07010a;
    public static final int btn_blue_8 = 0x7f07010b;
    /**
     * The entry index moves from 0x010b to 0x0116 here, a step of 11, while the names keep their
     * ascending order.
     */
    public static final int cancel = 0x7f070116;
    public static final int cancel_circular = 0x7f070117;
    public static final int check_song_selector = 0x7f070118;
    public static final int circle = 0x7f070119;
    public static final int circle_of_friends = 0x7f07011a;
    public static final int common_kefu_icon = 0x7f07011c;
    public static final int company = 0x7f07011d;
    public static final int compress_error = 0x7f07011e;
    public static final int compress_progress = 0x7f07011f;
    public static final int convert = 0x7f070120;
    public static final int convert_select = 0x7f070121;
    public static final int convert_unselect = 0x7f070122;
    public static final int copy_gray_drawable = 0x7f070123;
    public static final int copy_icon_gary = 0x7f070124;
    public static final int create_blank_pdf_drawable = 0x7f070125;
    public static final int create_pdf_by_album_drawable = 0x7f070126;
    public static final int create_pdf_by_scan_drawable = 0x7f070127;
    /**
     * Entry 0x0129 is 297 decimal; the full value 0x7f070129 is 2131165184 plus 297, which gives
     * 2131165481.
     */
    public static final int d = 0x7f070129;
    public static final int decoration_1 = 0x7f07012a;
    public static final int decoration_2 = 0x7f07012b;
    public static final int decoration_3 = 0x7f07012c;
    public static final int delete = 0x7f07012d;
    public static final int delete_icon = 0x7f07012e;
    public static final int delete_image_icon = 0x7f07012f;
    public static final int delete_text_dw = 0x7f070130;
    public static final int dialog_top_20_corners = 0x7f070136;
    public static final int done_file_background = 0x7f070137;
    public static final int downvector = 0x7f070138;
    /**
     * These five fields take consecutive indices from 0x0139 to 0x013d, so the values increase by
     * exactly one across the run.
     */
    public static final int drawable_annotation_rubber_circle_10 = 0x7f070139;
    public static final int drawable_annotation_rubber_circle_15 = 0x7f07013a;
    public static final int drawable_annotation_rubber_circle_20 = 0x7f07013b;
    public static final int drawable_annotation_rubber_circle_25 = 0x7f07013c;
    public static final int drawable_annotation_rubber_circle_30 = 0x7f07013d;
    public static final int drawable_checkbox_select = 0x7f07013e;
    public static final int drawable_checkbox_unselect = 0x7f07013f;
    public static final int drawable_ic_pdf = 0x7f070140;
    public static final int drawable_right_arrow = 0x7f070141;
    public static final int duihuakuang = 0x7f070142;
    public static final int ed_delete = 0x7f070143;
    public static final int edit_bottom_selector = 0x7f070144;
    public static final int edit_text_selected = 0x7f070145;
    public static final int email_icon = 0x7f070147;
    public static final int enable_select = 0x7f070148;
    public static final int et_thumb = 0x7f070149;
    public static final int excel = 0x7f07014a;
    public static final int fg_btn_vip_bg = 0x7f07014b;
    public static final int fg_no_file = 0x7f07014c;
    public static final int file_excel = 0x7f07014d;
    public static final int file_path_help_icon = 0x7f07014e;
    public static final int file_pdf = 0x7f07014f;
    public static final int file_pdf_select = 0x7f070150;
    public static final int file_ppt = 0x7f070151;
    public static final int file_word = 0x7f070152;
    public static final int flag = 0x7f070153;
    public static final int folder = 0x7f070154;
    public static final int frame_icon = 0x7f070156;
    public static final int from_pic = 0x7f070157;
    public static final int from_scan = 0x7f070158;
    public static final int good = 0x7f070159;
    public static final int good_dialog_gradient = 0x7f07015a;
    public static final int gradient_data_authorization = 0x7f07015b;
    public static final int green_circular_selector = 0x7f07015c;
    public static final int hint_float_image = 0x7f07015d;
    public static final int horizontal_pages = 0x7f07015e;
    public static final int ic_add_more = 0x7f07015f;
    public static final int ic_all_select = 0x7f070160;
    public static final int ic_app_info_about = 0x7f070161;
    public static final int ic_app_info_arrow = 0x7f070162;
    public static final int ic_app_info_callback = 0x7f070163;
    public static final int ic_app_info_close = 0x7f070164;
    public static final int ic_app_info_head = 0x7f070165;
    public static final int ic_app_info_head_no_login = 0x7f070166;
    public static final int ic_app_info_member_rocket = 0x7f070167;
    public static final int ic_app_info_message = 0x7f070168;
    public static final int ic_app_info_pro = 0x7f070169;
    public static final int ic_app_info_rank = 0x7f07016a;
    public static final int ic_back = 0x7f07016c;
    public static final int ic_back_down = 0x7f07016d;
    public static final int ic_back_other = 0x7f07016e;
    public static final int ic_back_other_white = 0x7f07016f;
    public static final int ic_back_top_title = 0x7f070170;
    public static final int ic_back_top_title_white = 0x7f070171;
    public static final int ic_bookmark = 0x7f070172;
    public static final int ic_bottom_anoute = 0x7f070173;
    public static final int ic_bottom_bookmark = 0x7f070174;
    public static final int ic_bottom_edit = 0x7f070175;
    public static final int ic_bottom_setting = 0x7f070176;
    public static final int ic_cancel = 0x7f070177;
    public static final int ic_checkbox_select = 0x7f070179;
    public static final int ic_checkbox_unselect = 0x7f07017a;
    public static final int ic_chongmingming = 0x7f07017b;
    public static final int ic_clean = 0x7f07017c;
    public static final int ic_color_none = 0x7f07017e;
    public static final int ic_convert_excel = 0x7f07017f;
    public static final int ic_convert_picture = 0x7f070180;
    public static final int ic_convert_ppt = 0x7f070181;
    public static final int ic_convert_word = 0x7f070182;
    public static final int ic_del = 0x7f070183;
    public static final int ic_delete = 0x7f070184;
    public static final int ic_delete_account_select = 0x7f070185;
    public static final int ic_delete_account_unselect = 0x7f070186;
    public static final int ic_delete_drawable = 0x7f070187;
    public static final int ic_drag_handle = 0x7f070188;
    public static final int ic_file_dir = 0x7f07018b;
    public static final int ic_file_hor_black = 0x7f07018c;
    public static final int ic_file_hor_white = 0x7f07018d;
    public static final int ic_file_layout_grid = 0x7f07018e;
    public static final int ic_file_layout_line = 0x7f07018f;
    public static final int ic_file_more_black = 0x7f070190;
    public static final int ic_file_more_white = 0x7f070191;
    public static final int ic_file_search = 0x7f070192;
    public static final int ic_file_ver_white = 0x7f070193;
    /**
     * Nine consecutive indices follow, from 0x0194 to 0x019c. Within this run, but not across the
     * whole file, neighbouring fields differ by one.
     */
    public static final int ic_fluent_flash_auto_24_filled = 0x7f070194;
    public static final int ic_fluent_flash_auto_24_regular = 0x7f070195;
    public static final int ic_fluent_flash_auto_24_selector = 0x7f070196;
    public static final int ic_fluent_flash_off_24_filled = 0x7f070197;
    public static final int ic_fluent_flash_off_24_regular = 0x7f070198;
    public static final int ic_fluent_flash_off_24_selector = 0x7f070199;
    public static final int ic_fluent_flash_on_24_filled = 0x7f07019a;
    public static final int ic_fluent_flash_on_24_regular = 0x7f07019b;
    public static final int ic_fluent_flash_on_24_selector = 0x7f07019c;
    public static final int ic_fluent_image_24_regular = 0x7f07019d;
    public static final int ic_font_bold = 0x7f07019e;
    public static final int ic_font_custom = 0x7f07019f;
    public static final int ic_font_italic = 0x7f0701a0;
    public static final int ic_font_select = 0x7f0701a1;
    public static final int ic_font_size_add = 0x7f0701a2;
    public static final int ic_font_size_cut = 0x7f0701a3;
    public static final int ic_home_pro = 0x7f0701a5;
    public static final int ic_hot = 0x7f0701a6;
    public static final int ic_image = 0x7f0701a7;
    public static final int ic_keyboard_arrow_right_black_18dp = 0x7f0701a8;
    public static final int ic_last = 0x7f0701aa;
    public static final int ic_last_selector = 0x7f0701ab;
    public static final int ic_launcher_background = 0x7f0701ac;
    public static final int ic_launcher_foreground = 0x7f0701ad;
    public static final int ic_light_mode = 0x7f0701ae;
    public static final int ic_main_create_from_album = 0x7f0701af;
    public static final int ic_main_create_from_blank = 0x7f0701b0;
    public static final int ic_main_create_from_file = 0x7f0701b1;
    public static final int ic_main_create_from_scan = 0x7f0701b2;
    public static final int ic_main_me = 0x7f0701b3;
    public static final int ic_main_menu_about = 0x7f0701b4;
    public static final int ic_main_menu_create = 0x7f0701b5;
    public static final int ic_main_menu_feedback = 0x7f0701b6;
    public static final int ic_main_menu_head = 0x7f0701b7;
    public static final int ic_main_menu_me2 = 0x7f0701b8;
    public static final int ic_main_menu_support = 0x7f0701b9;
    public static final int ic_main_search = 0x7f0701ba;
    public static final int ic_menu_delete = 0x7f0701bb;
    public static final int ic_more_fuben = 0x7f0701bc;
    public static final int ic_more_fuben_item = 0x7f0701bd;
    public static final int ic_more_share = 0x7f0701be;
    public static final int ic_more_share_item = 0x7f0701bf;
    public static final int ic_next = 0x7f0701c4;
    public static final int ic_next_not_selector = 0x7f0701c5;
    public static final int ic_night_mode = 0x7f0701c6;
    public static final int ic_operation_copy = 0x7f0701c7;
    public static final int ic_operation_copy_disabled = 0x7f0701c8;
    public static final int ic_operation_delete = 0x7f0701c9;
    public static final int ic_operation_delete_disabled = 0x7f0701ca;
    public static final int ic_operation_favorite = 0x7f0701cb;
    public static final int ic_operation_print = 0x7f0701cc;
    public static final int ic_operation_remove_favorite = 0x7f0701cd;
    public static final int ic_operation_remove_favorite_disabled = 0x7f0701ce;
    public static final int ic_operation_rename = 0x7f0701cf;
    public static final int ic_operation_share = 0x7f0701d0;
    public static final int ic_outline_add_24px = 0x7f0701d1;
    public static final int ic_outline_arrow_right = 0x7f0701d2;
    public static final int ic_outline_save_24px = 0x7f0701d3;
    public static final int ic_page_manage_add = 0x7f0701d4;
    public static final int ic_page_manager_cancel = 0x7f0701d5;
    public static final int ic_page_manager_delete = 0x7f0701d6;
    public static final int ic_pages_top_export = 0x7f0701d7;
    public static final int ic_pages_top_rotate = 0x7f0701d8;
    public static final int ic_pages_top_select_all = 0x7f0701d9;
    public static final int ic_password_invisible = 0x7f0701da;
    public static final int ic_password_invisible_black = 0x7f0701db;
    public static final int ic_password_visible = 0x7f0701dc;
    public static final int ic_password_visible_black = 0x7f0701dd;
    public static final int ic_pdf = 0x7f0701de;
    public static final int ic_pdf_add = 0x7f0701df;
    public static final int ic_pdf_add_image = 0x7f0701e0;
    public static final int ic_pdf_add_text = 0x7f0701e1;
    public static final int ic_pdf_bookmark_bottom = 0x7f0701e2;
    public static final int ic_pdf_bookmark_right = 0x7f0701e3;
    public static final int ic_pdf_edit_image = 0x7f0701e4;
    public static final int ic_pdf_edit_text = 0x7f0701e5;
    public static final int ic_pdf_font_bottom = 0x7f0701e6;
    /**
     * The index jumps by 15 here, from 0x01e6 to 0x01f5. This is the widest step so far and
     * another reason never to derive IDs arithmetically.
     */
    public static final int ic_pdf_operate_eye = 0x7f0701f5;
    public static final int ic_pdf_operate_save = 0x7f0701f6;
    public static final int ic_pdf_operate_save_copy = 0x7f0701f7;
    public static final int ic_pdf_page_manager_introduce = 0x7f0701f8;
    public static final int ic_pdf_print = 0x7f0701f9;
    public static final int ic_pdf_revoke = 0x7f0701fa;
    public static final int ic_pdf_rollback = 0x7f0701fb;
    public static final int ic_pdf_save_subs_close = 0x7f0701fc;
    /**
     * The step from 0x01fc to 0x0201 keeps the same rule: IDs rise but are not consecutive.
     */
    public static final int ic_pdf_tool_back = 0x7f070201;
    public static final int ic_pdf_tool_back_arrow = 0x7f070202;
    public static final int ic_pdf_tool_more = 0x7f070203;
    public static final int ic_pdf_tool_search = 0x7f070204;
    public static final int ic_pdf_view_dark = 0x7f070205;
    public static final int ic_pdf_view_dark_color = 0x7f070206;
    public static final int ic_pdf_view_horizontal_selected = 0x7f070207;
    public static final int ic_pdf_view_horizontal_unselect = 0x7f070208;
    public static final int ic_pdf_view_light = 0x7f070209;
    public static final int ic_pdf_view_vertical_selected = 0x7f07020a;
    public static final int ic_pdf_view_vertical_unselect = 0x7f07020b;
    public static final int ic_pic = 0x7f07020d;
    public static final int ic_pic_icon = 0x7f07020e;
    public static final int ic_qianyue = 0x7f070212;
    public static final int ic_qianyue_false = 0x7f070213;
    public static final int ic_radio_selected = 0x7f070214;
    public static final int ic_radio_unselect = 0x7f070215;
    public static final int ic_remove = 0x7f070216;
    public static final int ic_rename = 0x7f070217;
    public static final int ic_rotate_left = 0x7f070218;
    public static final int ic_rotate_right = 0x7f070219;
    public static final int ic_rubber_line_all = 0x7f07021a;
    public static final int ic_rubber_line_part = 0x7f07021b;
    public static final int ic_save = 0x7f07021c;
    public static final int ic_scan = 0x7f07021d;
    public static final int ic_search = 0x7f07021e;
    public static final int ic_search_empty = 0x7f07021f;
    public static final int ic_search_gray = 0x7f070220;
    public static final int ic_search_start = 0x7f070221;
    public static final int ic_search_view = 0x7f070222;
    public static final int ic_share = 0x7f070223;
    public static final int ic_show_keybord = 0x7f070224;
    public static final int ic_subs_close = 0x7f070225;
    public static final int ic_subs_order_logo = 0x7f070226;
    public static final int ic_sys_file_dir = 0x7f070227;
    public static final int ic_text_icon = 0x7f070228;
    public static final int ic_tick = 0x7f070229;
    public static final int ic_top_all = 0x7f07022a;
    public static final int ic_top_all_annon = 0x7f07022b;
    public static final int ic_top_all_bookmark = 0x7f07022c;
    public static final int ic_upgrade_close = 0x7f07022d;
    public static final int ic_user_back = 0x7f07022e;
    public static final int ic_user_login_wx = 0x7f07022f;
    public static final int ic_user_password = 0x7f070230;
    public static final int ic_user_setting = 0x7f070231;
    public static final int ic_user_to = 0x7f070232;
    public static final int ic_user_username = 0x7f070233;
    public static final int ic_vip = 0x7f070234;
    public static final int ic_write_permission = 0x7f070235;
    public static final int icon_camera = 0x7f070236;
    public static final int icon_display = 0x7f070237;
    public static final int icon_file = 0x7f070238;
    public static final int icon_hide = 0x7f070239;
    public static final int icon_search = 0x7f07023a;
    public static final int icon_shortcut_vip = 0x7f07023b;
    public static final int image_compress_icon = 0x7f07023d;
    public static final int image_watermark = 0x7f07023e;
    public static final int img = 0x7f07023f;
    public static final int img_1 = 0x7f070240;
    public static final int iselect = 0x7f070241;
    public static final int item_move = 0x7f070242;
    public static final int item_pdf_manager_select = 0x7f070243;
    public static final int item_pdf_manager_selected = 0x7f070244;
    public static final int item_view_selector = 0x7f070245;
    public static final int jpg = 0x7f070246;
    public static final int left_icon_about_us = 0x7f070247;
    public static final int left_icon_exchange = 0x7f070248;
    public static final int left_icon_good = 0x7f070249;
    public static final int left_icon_kefu = 0x7f07024a;
    public static final int left_icon_qianyue = 0x7f07024b;
    public static final int left_icon_qianyue_false = 0x7f07024c;
    public static final int left_icon_setting = 0x7f07024d;
    public static final int left_icon_share = 0x7f07024e;
    public static final int left_icon_tutorial = 0x7f07024f;
    public static final int lib_update_app_top_bg = 0x7f070250;
    public static final int link = 0x7f070251;
    public static final int loading = 0x7f070252;
    public static final int login_bg = 0x7f070253;
    public static final int login_bg2 = 0x7f070254;
    public static final int login_selector = 0x7f070255;
    public static final int main_bottom_file = 0x7f070256;
    public static final int main_bottom_file_unselect = 0x7f070257;
    public static final int main_bottom_home = 0x7f070258;
    public static final int main_bottom_home_select = 0x7f070259;
    public static final int main_bottom_home_unselect = 0x7f07025a;
    public static final int main_bottom_scan = 0x7f07025b;
    public static final int main_bottom_scan_unselect = 0x7f07025c;
    public static final int main_comine_black = 0x7f07025d;
    public static final int main_comine_white = 0x7f07025e;
    public static final int main_content_combine = 0x7f07025f;
    public static final int main_content_convert = 0x7f070260;
    public static final int main_content_edit = 0x7f070261;
    public static final int main_content_ocr = 0x7f070262;
    public static final int main_content_split = 0x7f070263;
    public static final int main_create_black = 0x7f070264;
    public static final int main_create_white = 0x7f070265;
    public static final int main_edit_black = 0x7f070266;
    public static final int main_edit_white = 0x7f070267;
    public static final int main_file_n = 0x7f070268;
    public static final int main_file_s = 0x7f070269;
    public static final int main_home_n = 0x7f07026a;
    public static final int main_home_nl = 0x7f07026b;
    public static final int main_home_s = 0x7f07026c;
    public static final int main_menu_about = 0x7f07026d;
    public static final int main_menu_logout = 0x7f07026e;
    public static final int main_menu_message = 0x7f07026f;
    public static final int main_menu_order = 0x7f070270;
    public static final int main_menu_send = 0x7f070271;
    public static final int main_menu_setting = 0x7f070272;
    public static final int main_menu_support = 0x7f070273;
    public static final int main_mine_n = 0x7f070274;
    public static final int main_mine_s = 0x7f070275;
    public static final int main_ocr_black = 0x7f070276;
    public static final int main_ocr_white = 0x7f070277;
    public static final int main_recent_file = 0x7f070278;
    public static final int main_split_black = 0x7f070279;
    public static final int main_split_white = 0x7f07027a;
    public static final int main_top_bg = 0x7f07027b;
    public static final int main_transform_black = 0x7f07027c;
    public static final int main_transform_white = 0x7f07027d;
    public static final int main_user_head = 0x7f07027e;
    /**
     * The index moves from 0x027e to 0x0289, a step of 11, at the switch from the main_ names to
     * the menu_ names.
     */
    public static final int menu_pdf_annote = 0x7f070289;
    public static final int menu_pdf_bookmark = 0x7f07028a;
    public static final int menu_pdf_edit = 0x7f07028b;
    public static final int menu_pdf_page = 0x7f07028c;
    public static final int merge = 0x7f07028d;
    public static final int mine_about_us = 0x7f07028e;
    public static final int mine_add_qgroup = 0x7f07028f;
    public static final int mine_exchange_center = 0x7f070290;
    public static final int mine_kefu = 0x7f070291;
    public static final int mine_pay_bg = 0x7f070292;
    public static final int mine_pic_avatar = 0x7f070293;
    public static final int mine_setting_icon = 0x7f070294;
    public static final int mine_share_friend = 0x7f070295;
    public static final int mine_svip = 0x7f070296;
    public static final int mine_tutorial = 0x7f070297;
    public static final int mine_vip = 0x7f070298;
    public static final int more = 0x7f070299;
    public static final int more_d = 0x7f07029a;
    public static final int more_drawable = 0x7f07029b;
    public static final int more_item_background = 0x7f07029c;
    public static final int more_n = 0x7f07029d;
    public static final int more_vector = 0x7f07029e;
    public static final int nav_more = 0x7f0702a9;
    public static final int next_border = 0x7f0702ab;
    public static final int next_btn_selector = 0x7f0702ac;
    public static final int next_rectangle = 0x7f0702ad;
    public static final int no_file = 0x7f0702ae;
    public static final int no_net_icon = 0x7f0702af;
    public static final int no_task = 0x7f0702b0;
    public static final int note_delete = 0x7f0702b1;
    /**
     * The index jumps from 0x02b1 to 0x02c0, a step of 15, matching the widest gap seen earlier.
     */
    public static final int password_edit_background = 0x7f0702c0;
    public static final int password_edit_error = 0x7f0702c1;
    public static final int pay_fail = 0x7f0702c2;
    public static final int pay_success = 0x7f0702c3;
    public static final int pay_waiting = 0x7f0702c4;
    public static final int pdf = 0x7f0702c5;
    public static final int pdf_combine_linear_gradient = 0x7f0702c6;
    public static final int pdf_compress_icon = 0x7f0702c7;
    public static final int pdf_edit_gradient = 0x7f0702c8;
    public static final int pdf_ic_combine = 0x7f0702c9;
    public static final int pdf_ic_edit = 0x7f0702ca;
    public static final int pdf_ic_spilte = 0x7f0702cb;
    public static final int pdf_ic_transofrm = 0x7f0702cc;
    public static final int pdf_linear_gradient = 0x7f0702cd;
    public static final int pdf_spilte_linear_gradient = 0x7f0702ce;
    public static final int pdf_transform_linear_gradient = 0x7f0702cf;
    public static final int personal_shadow = 0x7f0702d0;
    public static final int phone_icon = 0x7f0702d1;
    public static final int phone_login = 0x7f0702d2;
    public static final int pic = 0x7f0702d3;
    public static final int plus = 0x7f0702d4;
    public static final int png = 0x7f0702d5;
    public static final int popup_image = 0x7f0702d7;
    public static final int ppt = 0x7f0702d8;
    public static final int preview_select_all_bg = 0x7f0702d9;
    public static final int print = 0x7f0702da;
    public static final int process_progressbar = 0x7f0702db;
    public static final int progress_cancel = 0x7f0702dc;
    public static final int ps_more_false_icon = 0x7f0702df;
    public static final int ps_more_icon = 0x7f0702e0;
    public static final int pwd_display_selector = 0x7f0702e1;
    public static final int qq = 0x7f0702e2;
    public static final int qq_icon = 0x7f0702e3;
    public static final int question_icon = 0x7f0702e4;
    public static final int radio_button_background = 0x7f0702e5;
    public static final int radio_button_checked = 0x7f0702e6;
    public static final int radio_button_unchecked = 0x7f0702e7;
    public static final int radio_group_top_rounded = 0x7f0702e8;
    /**
     * This is the largest step in the file: from 0x02e8 to 0x02fd, 21 index values in one move.
     */
    public static final int redo_selector = 0x7f0702fd;
    public static final int remove = 0x7f0702fe;
    public static final int rename = 0x7f0702ff;
    public static final int rotate_image_view = 0x7f070300;
    public static final int save_drawable = 0x7f070301;
    public static final int search_cancel = 0x7f070305;
    public static final int search_icon = 0x7f070306;
    public static final int search_no_file = 0x7f070307;
    public static final int search_selector_view = 0x7f070308;
    public static final int search_status = 0x7f070309;
    public static final int seek_bar_bg = 0x7f07030a;
    public static final int seek_bar_pencil_thumb = 0x7f07030b;
    public static final int select_add_text = 0x7f07030c;
    public static final int select_all_bg_selector = 0x7f07030d;
    public static final int select_all_icon = 0x7f07030e;
    public static final int select_drawable = 0x7f07030f;
    public static final int select_edit_text = 0x7f070310;
    public static final int select_file_background = 0x7f070311;
    public static final int select_item_view_selector = 0x7f070312;
    public static final int selector_annotation_tool = 0x7f070313;
    public static final int selector_bg_annotation_item = 0x7f070314;
    public static final int selector_check_style = 0x7f070315;
    public static final int selector_checkbox_circ_disable = 0x7f070316;
    public static final int selector_edit_add_checked = 0x7f070317;
    public static final int selector_edit_add_unchecked = 0x7f070318;
    public static final int selector_fong_type_bold = 0x7f070319;
    public static final int selector_fong_type_italic = 0x7f07031a;
    public static final int selector_font_choose = 0x7f07031b;
    public static final int selector_pdf_view_horizontal = 0x7f07031c;
    public static final int selector_pdf_view_vertical = 0x7f07031d;
    public static final int send_btn_selector = 0x7f07031f;
    public static final int send_progress_bg = 0x7f070320;
    public static final int service_logo = 0x7f070321;
    public static final int setting_bottom_selector = 0x7f070322;
    public static final int shape_cursor = 0x7f070323;
    public static final int shape_dotted_line = 0x7f070324;
    public static final int share = 0x7f070325;
    public static final int show_compress_dialog = 0x7f070326;
    public static final int single_item_selector = 0x7f070327;
    public static final int small_close = 0x7f070328;
    public static final int split = 0x7f070329;
    public static final int switch_common_thumb = 0x7f07032a;
    public static final int switch_common_track = 0x7f07032b;
    public static final int switch_common_track_selected = 0x7f07032c;
    public static final int switch_common_track_unselected = 0x7f07032d;
    public static final int system_more = 0x7f07032e;
    public static final int tab1 = 0x7f07032f;
    public static final int tab3 = 0x7f070330;
    public static final int tab5 = 0x7f070331;
    public static final int tab7 = 0x7f070332;
    public static final int tab_areahighlight_bg = 0x7f070333;
    public static final int tab_areahighlight_src = 0x7f070334;
    public static final int tab_background_item = 0x7f070335;
    public static final int tab_file_selector = 0x7f070336;
    public static final int tab_indicator = 0x7f070337;
    public static final int tab_main_selector = 0x7f070338;
    public static final int tab_person_selector = 0x7f070339;
    public static final int tab_selector_text = 0x7f07033a;
    public static final int tab_text_bg = 0x7f07033b;
    public static final int tab_text_src = 0x7f07033c;
    public static final int take_pic_btn = 0x7f07033d;
    /**
     * Indices climb from 0x033d to 0x0340, skipping two values between take_pic_btn and this
     * field.
     */
    public static final int texture_image = 0x7f070340;
    public static final int thumb_drawable = 0x7f070341;
    public static final int thumbnail_custom_border_color_bg = 0x7f070342;
    public static final int thumbnail_custom_fill_color_bg = 0x7f070343;
    public static final int thumbnail_custom_fill_color_bg_little = 0x7f070344;
    public static final int thumbnail_custom_none_fill_color_bg = 0x7f070345;
    public static final int tips_gradient = 0x7f070346;
    public static final int toast_cancel = 0x7f070347;
    public static final int toast_finish = 0x7f070348;
    public static final int trash_can_item = 0x7f07034b;
    public static final int trashcan = 0x7f07034c;
    public static final int tryout_image = 0x7f07034d;
    public static final int tryout_numbaer_background = 0x7f07034e;
    public static final int tv_icon_good = 0x7f07034f;
    public static final int tv_icon_more = 0x7f070350;
    public static final int tv_icon_more_unclick = 0x7f070351;
    public static final int tv_more_bg = 0x7f070352;
    public static final int undo_selector = 0x7f070353;
    public static final int unselect = 0x7f070354;
    public static final int unselect_drawable = 0x7f070355;
    public static final int unselect_pay = 0x7f070356;
    /**
     * The index goes from 0x0356 to 0x0358, skipping one value.
     */
    public static final int vertical_pages = 0x7f070358;
    public static final int video_compressor_icon = 0x7f070359;
    public static final int video_linear_gradient = 0x7f07035a;
    public static final int vip = 0x7f07035b;
    public static final int wechat = 0x7f07035c;
    public static final int wechat_icon_small = 0x7f07035d;
    public static final int wechat_login = 0x7f07035e;
    public static final int wheel = 0x7f07035f;
    public static final int white_rect_ripple = 0x7f070360;
    public static final int white_ripple = 0x7f070361;
    public static final int word = 0x7f070362;
    /**
     * This is the highest value: entry 0x0363, or 867 decimal, which is 2131166051 as an int. All
     * fields lie between 0x7f070056 and this value.
     */
    public static final int write_logo = 0x7f070363;

    /**
     * An empty private constructor, so no instance of this constant holder can be created, even
     * from code in the same package.
     */
    private R$drawable() {}
}
