package com.selviro.blue;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static final int connect_fail_text = 2131755060;

        public static final int connect_text = 2131755062;

        public static final int connected_text = 2131755064;

        public static final int connectting_text = 2131755066;

        public static final int device_disconnect_text = 2131755071;

        public static final int device_list_text = 2131755072;

        public static final int device_unconnect_text = 2131755073;

        public static final int disconnect_text = 2131755079;

        public static final int scan_device_text = 2131755249;

        public static final int scanning_text = 2131755250;

        public static final int start_scan_text = 2131755256;

        public static final int wait_connect_finish_text = 2131755304;

        public static final int wait_disconnect_finish_text = 2131755305;
    }
}
