package uk.co.melmetro.plugin.kjv;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_action_about=0x7f020000;
        public static final int ic_action_search=0x7f020001;
        public static final int ic_action_zoom_in=0x7f020002;
        public static final int ic_action_zoom_out=0x7f020003;
        public static final int ic_launcher=0x7f020004;
    }
    public static final class id {
        public static final int about_body_text=0x7f080002;
        public static final int action_settings=0x7f080006;
        public static final int menu_about=0x7f080005;
        public static final int menu_zoom_in=0x7f080003;
        public static final int menu_zoom_out=0x7f080004;
        public static final int scrollView1=0x7f080001;
        public static final int webView1=0x7f080000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int dialog_about=0x7f030001;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
        public static final int menu_main=0x7f070001;
    }
    public static final class string {
        public static final int about=0x7f060000;
        public static final int about_body_text=0x7f060001;
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060003;
        public static final int hello_world=0x7f060004;
        public static final int menu_about=0x7f060005;
        public static final int menu_search=0x7f060006;
        public static final int menu_settings=0x7f060007;
        public static final int menu_zoom_in=0x7f060008;
        public static final int menu_zoom_out=0x7f060009;
        public static final int ok=0x7f06000a;
        public static final int title_activity_main=0x7f06000b;
    }
    public static final class style {
        public static final int AppTheme=0x7f040000;
    }
}
