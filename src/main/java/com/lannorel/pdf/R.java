package com.lannorel.pdf;

public final class R {
    private R() {}

    public static final class anim {
        public static final int update_app_window_in = 2130772036;
        public static final int update_app_window_out = 2130772037;

        private anim() {}
    }

    public static final class attr {
        public static final int textCursorDrawable = 2130904009;

        private attr() {}
    }

    public static final class color {
        public static final int almond_yellow = 2131034142;
        public static final int black = 2131034158;
        public static final int blackAlpha10 = 2131034171;
        public static final int black_3c = 2131034172;
        public static final int colorAccent = 2131034193;
        public static final int colorPrimary = 2131034194;
        public static final int colorPrimaryDark = 2131034195;
        public static final int colorPure = 2131034196;
        public static final int colorText = 2131034197;
        public static final int dottedline_bg = 2131034262;
        public static final int draw_view_bg = 2131034286;
        public static final int gray = 2131034301;
        public static final int greyTransparent = 2131034316;
        public static final int light_yellow = 2131034319;
        public static final int main_color = 2131034326;
        public static final int purple_200 = 2131034466;
        public static final int purple_500 = 2131034467;
        public static final int purple_700 = 2131034468;
        public static final int teal_200 = 2131034495;
        public static final int teal_700 = 2131034496;
        public static final int text_color_333 = 2131034500;
        public static final int text_color_666 = 2131034501;
        public static final int text_color_999 = 2131034502;
        public static final int text_dark = 2131034503;
        public static final int transparent = 2131034506;
        public static final int white = 2131034509;

        private color() {}
    }

    public static final class dimen {
        public static final int dottedline_dashGap_width = 2131099805;
        public static final int dottedline_dashWidth = 2131099806;
        public static final int dottedline_stroke_height = 2131099807;
        public static final int dottedline_stroke_width = 2131099808;
        public static final int framew = 2131099816;
        public static final int pdf_seek_bar_outline = 2131100080;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_button_white = 2131165360;
        public static final int bg_dottedline = 2131165374;
        public static final int bg_edit = 2131165375;
        public static final int bg_operate_window = 2131165403;
        public static final int bg_search = 2131165420;
        public static final int bg_view_select = 2131165433;
        public static final int bga_adapter_divider_bitmap = 2131165438;
        public static final int bga_adapter_divider_shape = 2131165439;
        public static final int color_cursor = 2131165467;
        public static final int cursor_purl = 2131165480;
        public static final int editsharp = 2131165510;
        public static final int frame = 2131165525;
        public static final int ic_clean = 2131165564;
        public static final int ic_launcher_background = 2131165612;
        public static final int ic_launcher_foreground = 2131165613;
        public static final int ic_pdf_font_courier = 2131165671;
        public static final int ic_pdf_font_courier_bold = 2131165672;
        public static final int ic_pdf_font_courier_bold_italic = 2131165673;
        public static final int ic_pdf_font_courier_italic = 2131165674;
        public static final int ic_pdf_font_helvetica = 2131165675;
        public static final int ic_pdf_font_helvetica_bold = 2131165676;
        public static final int ic_pdf_font_helvetica_bold_italic = 2131165677;
        public static final int ic_pdf_font_helvetica_italic = 2131165678;
        public static final int ic_pdf_font_symbol = 2131165679;
        public static final int ic_pdf_font_times_roman = 2131165680;
        public static final int ic_pdf_font_times_roman_bold = 2131165681;
        public static final int ic_pdf_font_times_roman_bold_italic = 2131165682;
        public static final int ic_pdf_font_times_roman_italic = 2131165683;
        public static final int ic_pdf_font_zapf_dingbats = 2131165684;
        public static final int ic_pdf_seek_bar = 2131165693;
        public static final int ic_pdf_seek_bar_bottom = 2131165694;
        public static final int ic_pdf_seek_bar_bottom_pressed = 2131165695;
        public static final int ic_pdf_seek_bar_pressed = 2131165696;
        public static final int ic_search = 2131165726;
        public static final int iconfont_downgrey = 2131165756;
        public static final int operat_left = 2131165886;
        public static final int operat_right = 2131165887;
        public static final int pop = 2131165910;
        public static final int rect_bottom_dialog = 2131165929;
        public static final int rect_share_material_tab = 2131165948;
        public static final int scroll_handle_bottom = 2131165954;
        public static final int scroll_handle_right = 2131165955;
        public static final int search = 2131165956;

        private drawable() {}
    }

    public static final class id {
        public static final int line_translate = 2131231355;
        public static final int ll = 2131231368;
        public static final int ll_edit_common = 2131231371;
        public static final int ll_edit_no_select = 2131231372;
        public static final int ll_edit_select_multi = 2131231373;
        public static final int operate_1 = 2131231523;
        public static final int operate_2 = 2131231524;
        public static final int select = 2131231721;
        public static final int tv = 2131231883;
        public static final int tv_clean = 2131231892;
        public static final int tv_clip = 2131231894;
        public static final int tv_color = 2131231895;
        public static final int tv_copy = 2131231901;
        public static final int tv_copy_all = 2131231902;
        public static final int tv_copy_info = 2131231903;
        public static final int tv_delete = 2131231909;
        public static final int tv_down_bottom = 2131231913;
        public static final int tv_edit = 2131231916;
        public static final int tv_highLight = 2131231923;
        public static final int tv_left = 2131231930;
        public static final int tv_no_select_paste = 2131231950;
        public static final int tv_no_select_select_all = 2131231951;
        public static final int tv_note = 2131231952;
        public static final int tv_prop = 2131231969;
        public static final int tv_right = 2131231971;
        public static final int tv_rotate = 2131231972;
        public static final int tv_select_all = 2131231977;
        public static final int tv_select_multi_copy = 2131231979;
        public static final int tv_select_multi_cut = 2131231980;
        public static final int tv_select_multi_paste = 2131231981;
        public static final int tv_strikethrough = 2131232005;
        public static final int tv_translate = 2131232008;
        public static final int tv_underline = 2131232010;
        public static final int tv_up_top = 2131232012;

        private id() {}
    }

    public static final class layout {
        public static final int item_group = 2131427479;
        public static final int layout_edite_image = 2131427512;
        public static final int layout_edite_text = 2131427513;
        public static final int layout_markup_note = 2131427517;
        public static final int layout_markup_pencil = 2131427518;
        public static final int layout_markup_select_window = 2131427519;
        public static final int layout_markup_text = 2131427520;
        public static final int layout_markup_windows = 2131427521;
        public static final int layout_operate_windows = 2131427522;

        private layout() {}
    }

    public static final class string {
        public static final int cancel = 2131689573;
        public static final int color = 2131689585;
        public static final int copy_all_select = 2131689591;
        public static final int copy_select = 2131689592;
        public static final int copy_success = 2131689593;
        public static final int delete = 2131689599;
        public static final int edit_image_clip = 2131689607;
        public static final int edit_image_copy = 2131689608;
        public static final int edit_image_delete = 2131689609;
        public static final int edit_image_rotate = 2131689610;
        public static final int edit_image_send_to_bottom = 2131689611;
        public static final int edit_image_send_to_top = 2131689612;
        public static final int edit_text_attributes = 2131689613;
        public static final int edit_text_copy_all = 2131689614;
        public static final int edit_text_cut_text = 2131689615;
        public static final int edit_text_edit = 2131689616;
        public static final int edit_text_paste = 2131689617;
        public static final int edit_text_select_all = 2131689618;
        public static final int font_color = 2131689653;
        public static final int highlight = 2131689678;
        public static final int input_key_words = 2131689682;
        public static final int longclick_to_paste = 2131689695;
        public static final int no_data = 2131689778;
        public static final int note = 2131689782;
        public static final int page = 2131689805;
        public static final int prop = 2131689853;
        public static final int searching = 2131689874;
        public static final int share = 2131689876;
        public static final int strikethrough = 2131689898;
        public static final int trailmark = 2131689915;
        public static final int translate = 2131689917;
        public static final int underline = 2131689918;

        private string() {}
    }

    public static final class style {
        public static final int EditTextView = 2131755256;
        public static final int OperateTextView = 2131755276;
        public static final int PopupAnimation = 2131755293;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CursorView = {2130904009};
        public static final int CursorView_textCursorDrawable = 0;

        private styleable() {}
    }
}
