package xyz.calretra.common;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int calretra_image_load_failed = 0x7f1101e1;

        public static final int calretra_server_not_response = 0x7f1101e2;

        public static final int calretra_server_unknown_exception = 0x7f1101e3;
    }
}
