package com.dradebex.app.net;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application interceptor of the shared OkHttpClient: appends the common query parameters given
 * to RetrofitClient to the URL of every request. Values are sent as their string form (e.g. 2
 * becomes "2"). A parameter the request already carries keeps its own value, so a per-call
 * {@code @QueryMap} entry wins over the common one. The map is read at each request, not copied.
 */
public class BaseInterceptor implements Interceptor {
    private final Map<String, Object> query;

    public BaseInterceptor(HashMap<String, Object> query) {
        this.query = query;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (query == null || query.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            String name = entry.getKey();
            // A null value is skipped rather than sent as "null".
            if (name == null || entry.getValue() == null) continue;
            if (url.queryParameter(name) != null) continue;
            builder.addQueryParameter(name, String.valueOf(entry.getValue()));
        }
        return chain.proceed(request.newBuilder().url(builder.build()).build());
    }
}
