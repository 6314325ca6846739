package com.brataza.pickerview;

public final class R {

    public static final class anim {
        public static final int pickerview_dialog_scale_in = 2130772025;
        public static final int pickerview_dialog_scale_out = 2130772026;
        public static final int pickerview_slide_in_bottom = 2130772027;
        public static final int pickerview_slide_out_bottom = 2130772028;

        private anim() {
        }
    }

    public static final class attr {
        public static final int wheelview_dividerColor = 2130904093;
        public static final int wheelview_dividerWidth = 2130904094;
        public static final int wheelview_gravity = 2130904095;
        public static final int wheelview_lineSpacingMultiplier = 2130904096;
        public static final int wheelview_textColorCenter = 2130904097;
        public static final int wheelview_textColorOut = 2130904098;
        public static final int wheelview_textSize = 2130904099;

        private attr() {
        }
    }

    public static final class color {
        public static final int pickerview_bgColor_default = 2131034447;
        public static final int pickerview_bgColor_overlay = 2131034448;
        public static final int pickerview_bg_topbar = 2131034449;
        public static final int pickerview_timebtn_nor = 2131034450;
        public static final int pickerview_timebtn_pre = 2131034451;
        public static final int pickerview_topbar_title = 2131034452;
        public static final int pickerview_wheelview_textcolor_center = 2131034453;
        public static final int pickerview_wheelview_textcolor_divider = 2131034454;
        public static final int pickerview_wheelview_textcolor_out = 2131034455;

        private color() {
        }
    }

    public static final class dimen {
        public static final int pickerview_textsize = 2131100081;
        public static final int pickerview_topbar_btn_textsize = 2131100082;
        public static final int pickerview_topbar_height = 2131100083;
        public static final int pickerview_topbar_padding = 2131100084;
        public static final int pickerview_topbar_title_textsize = 2131100085;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int selector_pickerview_btn = 2131165982;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnCancel = 2131230909;
        public static final int btnSubmit = 2131230910;
        public static final int center = 2131230948;
        public static final int content_container = 2131231004;
        public static final int day = 2131231027;
        public static final int hour = 2131231246;
        public static final int left = 2131231350;
        public static final int min = 2131231444;
        public static final int month = 2131231457;
        public static final int options1 = 2131231525;
        public static final int options2 = 2131231526;
        public static final int options3 = 2131231527;
        public static final int optionspicker = 2131231528;
        public static final int outmost_container = 2131231535;
        public static final int right = 2131231659;
        public static final int rv_topbar = 2131231680;
        public static final int second = 2131231717;
        public static final int timepicker = 2131231850;
        public static final int tvTitle = 2131231884;
        public static final int year = 2131232081;

        private id() {
        }
    }

    public static final class integer {
        public static final int animation_default_duration = 2131296258;

        private integer() {
        }
    }

    public static final class layout {
        public static final int include_pickerview_topbar = 2131427464;
        public static final int layout_basepickerview = 2131427495;
        public static final int pickerview_options = 2131427609;
        public static final int pickerview_time = 2131427610;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689541;
        public static final int pickerview_cancel = 2131689842;
        public static final int pickerview_day = 2131689843;
        public static final int pickerview_hours = 2131689844;
        public static final int pickerview_minutes = 2131689845;
        public static final int pickerview_month = 2131689846;
        public static final int pickerview_seconds = 2131689847;
        public static final int pickerview_submit = 2131689848;
        public static final int pickerview_year = 2131689849;

        private string() {
        }
    }

    public static final class style {
        public static final int custom_dialog2 = 2131755767;
        public static final int picker_view_scale_anim = 2131755770;
        public static final int picker_view_slide_anim = 2131755771;

        private style() {
        }
    }

    public static final class styleable {
        public static final int pickerview_wheelview_dividerColor = 0;
        public static final int pickerview_wheelview_dividerWidth = 1;
        public static final int pickerview_wheelview_gravity = 2;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
        public static final int pickerview_wheelview_textColorCenter = 4;
        public static final int pickerview_wheelview_textColorOut = 5;
        public static final int pickerview_wheelview_textSize = 6;
        public static final int[] pickerview = {R.attr.wheelview_dividerColor, R.attr.wheelview_dividerWidth, R.attr.wheelview_gravity, R.attr.wheelview_lineSpacingMultiplier, R.attr.wheelview_textColorCenter, R.attr.wheelview_textColorOut, R.attr.wheelview_textSize};

        private styleable() {
        }
    }

    private R() {
    }
}
