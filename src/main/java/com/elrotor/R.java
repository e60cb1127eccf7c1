package com.elrotor;

public final class R {
    public static final class color {
        public static final int layoutborder=0x7f070019;
        public static final int listrowbg=0x7f07001a;
    }
    public static final class drawable {
        public static final int apps_close=0x7f020000;
        public static final int ic_launcher=0x7f020019;
    }
    public static final class id {
        public static final int close=0x7f080017;
        public static final int icon=0x7f080014;
        public static final int listview=0x7f080019;
        public static final int ll=0x7f08001c;
        public static final int name=0x7f080015;
        public static final int textview1=0x7f080016;
        public static final int title=0x7f080018;
    }
    public static final class layout {
        public static final int applistrow=0x7f030000;
        public static final int appslayout=0x7f030001;
        public static final int mainactivity=0x7f030003;
    }
    public static final class string {
        public static final int action_settings=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
    }
}
