/*
 * Reads the Google Play install referrer and hands it to a CallBack as a JSON string, or as an
 * empty string when it cannot be read. A single shared instance holds the InstallReferrerClient.
 * init builds a new client from the application context and starts a connection, and the listener
 * answers later. On OK the referrer details are read, logged, serialized and the connection is
 * closed in finally. The other handled outcomes report "" without closing the client. Callers must
 * treat "" as "no referrer", because onSuccess carries both outcomes.
 */
package com.dradebex.app.utils.google;

import com.dradebex.app.idl.CallBack;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.MyLog;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.gson.JsonObject;

public class GooglePlayInstall {
    /**
     * Created on the first getInstance call and then returned to every later caller.
     */
    private static GooglePlayInstall googlePlayInstall;
    /**
     * Replaced on every init call, so endReferrerConnection always acts on the client built by the
     * most recent init.
     */
    InstallReferrerClient referrerClient;

    public static GooglePlayInstall getInstance() {
        if (googlePlayInstall == null) {
            googlePlayInstall = new GooglePlayInstall();
        }
        return googlePlayInstall;
    }

    private GooglePlayInstall(){

    }

    /**
     * Returns as soon as the connection is requested, so the result only ever arrives through
     * callBack.onSuccess from the listener.
     */
    public void init(CallBack<String> callBack){
        // 创建 InstallReferrerClient 对象
        referrerClient = InstallReferrerClient.newBuilder(MyApp.context).build();
        // 开始连接
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Reading the details, building the JSON and the success callback all sit
                        // inside this try, so an exception from any of them falls into the catch
                        // below.
                        try {

                            // 连接成功，获取归因信息
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            // 获取归因链接
                            String referrerUrl = response.getInstallReferrer();
                            // 获取应用下载点击的时间
                            long referrerClickTime = response.getReferrerClickTimestampSeconds();
                            // 获取应用安装开始的时间
                            long appInstallTime = response.getInstallBeginTimestampSeconds();
                            // 获取当前应用是否是从Instant Apps安装的。
                            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                            MyLog.d("play install", "referrerUrl-->"+referrerUrl);
                            MyLog.d("play install", "referrerClickTime-->"+referrerClickTime);
                            MyLog.d("play install", "appInstallTime-->"+appInstallTime);
                            MyLog.d("play install", "instantExperienceLaunched-->"+instantExperienceLaunched);
                            // Only the four fields logged above are serialized.
                            JsonObject json = new JsonObject();
                            json.addProperty("installReferrer", referrerUrl);
                            json.addProperty("referrerClickTimestampSeconds", referrerClickTime);
                            json.addProperty("installBeginTimestampSeconds", appInstallTime);
                            json.addProperty("googlePlayInstantParam", instantExperienceLaunched);
                            // The JSON has exactly these four keys, with the two timestamps in
                            // seconds as longs and the instant flag as a boolean.
                            callBack.onSuccess(json.toString());
                        }catch (Exception e){
                            // Failure is reported as an empty string through onSuccess, the same
                            // channel as success, and then logged.
                            callBack.onSuccess("");
                            MyLog.d("play install", "Exception-->"+e);
                        }finally {
                            // Runs after both the success and the exception path, so the OK branch
                            // never leaves the client connected.
                            endReferrerConnection();
                        }
                        break;
                    // No endConnection here; the client built in init is left as is.
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API不可用，此时无法获取INSTALL_REFERRER。不会重复使用这个客户端对象。
                        callBack.onSuccess("");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // 连接无法建立。你可以尝试在之后重新启动客户端。
                        callBack.onSuccess("");
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // 连接丢失。服务灾难恢复后，可以尝试重新启动客户端。
                callBack.onSuccess("");
            }
        });
    }

    /**
     * Needs init to have assigned referrerClient first.
     */
    private void endReferrerConnection() {
        referrerClient.endConnection();
    }
}
