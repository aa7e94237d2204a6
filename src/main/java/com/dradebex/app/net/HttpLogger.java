/*
 * Sends each line from OkHttp's logging interceptor to MyLog.d, tagged with this logger.
 */
package com.dradebex.app.net;

import com.dradebex.app.utils.MyLog;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger{

    public HttpLogger() {}

    @Override
    public void log(String message) {
        MyLog.d(this, message);
    }
}
