package ai.cyrelio.analytics;

public final class R {
    private R() {}

    public static final class xml {
        private xml() {}

        public static int dt_der = 0x7f170005;
        public static int dt_fbc = 0x7f170006;
    }
}
