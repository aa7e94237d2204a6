/*
 * Holds one lazily created OkHttpClient and one Retrofit instance for the HTTP API. getInstance
 * builds Retrofit on top of getOkHttpClient, with Gson conversion and RxJava3 call adaptation.
 */
package com.dradebex.app.net;

import com.dradebex.app.BuildConfig;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    //最大空闲连接数
    private static final int MAX_IDLE_CONNECTIONS = 8;
    //保持活动持续时间
    private static final int KEEP_ALIVE_DURATION = 30;
    //连接超时时间-秒
    private static final int TIMEOUT_CONNECT = 10;
    //读取超时时间-秒
    private static final int TIMEOUT_READ = 30;
    //写入超时时间-秒
    private static final int TIMEOUT_WRITE = 30;

    private static OkHttpClient mOkHttpClient;
    private static Retrofit retrofit;


    private RetrofitClient() {
        // 控制构造函数，不让创建对象
    }

    /**
     * 获取OkHttpClient实例
     *
     * @return OkHttpClient
     */
    public static OkHttpClient getOkHttpClient(HashMap<String, Object> query) {

        // log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        //设定日志级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //日志中隐藏令牌
        loggingInterceptor.redactHeader("Authorization");

        // The client is built once; the query passed on later calls is not used, so only the first
        // caller's query reaches BaseInterceptor.
        if (mOkHttpClient == null) {
            // Keeps up to 8 idle connections alive for 30 seconds each.
            ConnectionPool pool = new ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION, KEEP_ALIVE_TIME_UNIT);

            // BaseInterceptor is an application interceptor and runs once per call. The logging
            // interceptor is a network interceptor, so it logs each request as sent, including
            // headers added earlier, with Authorization redacted.
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS) //读取超时，单位：秒
                    .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS) //写操作 超时时间
                    .connectionPool(pool)

                    //拦截器
                    .addInterceptor(new BaseInterceptor(query))

                    .addNetworkInterceptor(loggingInterceptor)

                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * 获取Retrofit实例
     *
     * @return Retrofit
     */
    public static Retrofit getInstance(HashMap<String, Object> query) {
        // Created once with the base URL from BuildConfig.HTTP_URL; later calls return the same
        // instance whatever query they pass.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.HTTP_URL)
                    .client(getOkHttpClient(query))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
