package com.dradebex.app;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dradebex.app";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "APK";
    public static final int VERSION_CODE = 89;
    public static final String VERSION_NAME = "2.8.9";
    public static final String TERMS_OF_USE_URL = "https://s3.service.example/h5/app/terms_of_use.html";
    public static final String S3_URL = "https://s3.service.example/";
    public static final String PRIVATE_POLICY_URL = "https://s3.service.example/h5/app/private_policy.html";
    public static final String HTTP_URL = System.getProperty("app.http_url", "https://api.service.example/");
    public static final String MARKET = "APK";
    public static final String WS_URL = System.getProperty("app.ws_url", "wss://api.service.example/");
}
