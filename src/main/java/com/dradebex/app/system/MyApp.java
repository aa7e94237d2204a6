/*
 * Application subclass that keeps process-wide session state in static fields. onCreate records
 * the instance and context and loads the user id, app id and tokens from SP. Only the main
 * process, or a process whose name can't be found, then starts Firebase, the install-referrer
 * report and activity tracking. The referrer chain runs asynchronously: GooglePlayInstall gives a
 * referrer, GoogleAdHelper looks up the advertising id, and reportReferer posts both. Activity
 * started/stopped callbacks keep activityCount, which isBack reads and which drives the
 * foreground/background messages sent over WebSocket.
 */
package com.dradebex.app.system;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.dradebex.app.bean.CountryListBean;
import com.dradebex.app.bean.ReportRefererBean;
import com.dradebex.app.bean.UserConfigBean;
import com.dradebex.app.bean.UserData;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.net.WebSocket;
import com.dradebex.app.rtc.GlobalSettings;
import com.dradebex.app.service.FloatingWindowService;
import com.dradebex.app.utils.Administrator;
import com.dradebex.app.utils.AppsFlyerManager;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.K;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.SP;
import com.dradebex.app.utils.google.GoogleAdHelper;
import com.dradebex.app.utils.google.GooglePlayInstall;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MyApp extends Application {
    /**
     * Weak, so holding it does not keep a finished activity alive; it is null before the first
     * activity is created, and get() may return null.
     */
    public volatile WeakReference<Activity> activityRef;
    /**
     * Number of started activities minus stopped ones, changed only by the lifecycle callbacks;
     * zero or less means no activity is visible.
     */
    private int activityCount = 0;
    /**
     * Assigned at the start of onCreate, so getInstance returns null before that point.
     */
    private static MyApp app;
    public static Context context = null;
    public boolean isStartService = false;
    public static HashMap<String, Boolean> callIDMap = new HashMap<>();
    public static String cdn = "";
    /**
     * Sent as the first argument of every foreground/background state update; it is 0 if never
     * assigned.
     */
    public static int callID;

    public static String userId;
    public static String appId;
    public static String balance;
    public static String rtcId;
    public static String rtcToken;
    public static String rongcloudToken;
    public static String rongcloudAppID;
    public static int level;
    public static String accessToken;
    public static MutableLiveData<Boolean> isVip = new MutableLiveData<>();
    public static List<GoldRechargeBean.Data.GoldGood> goldGoodsList = new ArrayList<>();
    public static Intent intent = null;

    private GlobalSettings globalSettings;

    public List<String> anchorNameList;
    public List<String> anchorAvatarList;
    public List<AnchorDetailBean.Data> anchorList;

    public void setAnchorList(List<AnchorDetailBean.Data> anchorList) {
        this.anchorList = anchorList;
    }

    public List<AnchorDetailBean.Data> getAnchorList() {
        return anchorList;
    }

    public void setAnchorNameList(List<String> anchorNameList) {
        this.anchorNameList = anchorNameList;
    }

    public List<String> getAnchorNameList() {
        return anchorNameList;
    }

    public void setAnchorAvatarList(List<String> anchorAvatarList) {
        this.anchorAvatarList = anchorAvatarList;
    }

    public List<String> getAnchorAvatarList() {
        return anchorAvatarList;
    }

    public static MutableLiveData<String> anchor_count = new MutableLiveData<>();

    public static MyApp getInstance() {
        return app;
    }

    /**
     * Delegates to the Administrator singleton and can return null, which is why onCreate checks
     * the result.
     */
    public UserData getUserData() {
        return Administrator.getInstance().getUserData();
    }

    public UserConfigBean getUserConfig() {
        return Administrator.getInstance().getUserConfigBean();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // From Android P, processes may not share one WebView data directory, so each process gets
        // its own suffix, and every process whose name contains ":ipc" shares the suffix
        // "ipc_process". This is done before super.attachBaseContext, ahead of any WebView use in
        // the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            String processName = getProcessName();
            if (processName != null) {
                if (processName.contains(":ipc")) {
                    WebView.setDataDirectorySuffix("ipc_process");
                } else {
                    WebView.setDataDirectorySuffix(processName);   //其他进程需设置成各自进程独有的WebView数据目录前缀
                }
            }
        }
        super.attachBaseContext(base);
    }

    /**
     * Matches this process's pid against the running-process list and returns null when no entry
     * matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        context = getApplicationContext();
        // SP is set up before any of the SP reads below.
        SP.initSP(context);
        String processName = getCurProcessName(app);//获取当前进程名称
        MyLog.d("MyApp", "progressName = " + processName);
        // Only the main process continues with initialization
        if (processName == null || processName.equals("com.dradebex.app")) {
            UserData userData = getUserData();
            if (userData != null) {
                G.saveUserData(userData, true);
            }
            userId = SP.getS(K.userId);
            appId = SP.getS(K.appId);
            NetworkUtils.appID = appId;
            // The shared header map is built only when an app id is stored; reportReferer builds
            // it later if it is still empty.
            if (!appId.isEmpty()) {
                NetworkUtils.initMap();
            }
            rtcId = SP.getS(K.rtcId);
            accessToken = SP.getS(K.accessToken);
            rongcloudToken = SP.getS(K.rongcloudToken);
            rongcloudAppID = SP.getS(K.rongcloudAppID);
            // Placeholder shown until a real count is posted.
            anchor_count.setValue("--");
            FirebaseApp.initializeApp(this);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            // When the referrer arrives, the advertising id is requested; the report is sent
            // whether or not that lookup succeeds.
            GooglePlayInstall.getInstance().init(new CallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    GoogleAdHelper.getAdvertisingId(context, new GoogleAdHelper.AdIdCallback() {
                        @Override
                        public void onSuccess(String adId, boolean isLimitAdTrackingEnabled) {
                            MyLog.d("get gaid success id = " + adId + " enable = " + isLimitAdTrackingEnabled);
                            reportReferer(data, adId);
                        }

                        @Override
                        public void onError(Exception e) {
                            MyLog.d("get gaid failed e = " + e);
                            // On failure the gaid is empty, so reportReferer leaves it out of the
                            // body.
                            reportReferer(data, "");
                        }
                    });
                }
            });

            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    // Both creation and resume update the reference, so it follows the activity
                    // most recently brought forward.
                    activityRef = new WeakReference<>(activity);
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    activityCount++;
                    // This holds after any increment from zero or more: the first start takes 0 to
                    // 1 and sends state "1". Each later start while already in the foreground
                    // sends "1" again and cancels notification 820 again.
                    if (activityCount > 0) {
                        NotificationManagerCompat.from(context).cancel(820); // 清除通知
                        MyLog.d("AppState", "App entered foreground");
                        WebSocket.getWebSocket().stateUpdate(String.valueOf(callID), "1");
                    }
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    activityRef = new WeakReference<>(activity);
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    //当后台切换至前台 activityCount > 0 , 再次从前台进入后台, 变为 activityCount <= 0
                    activityCount--;
                    if (activityCount <= 0) {
                        MyLog.d("AppState", "App entered background");
                        WebSocket.getWebSocket().stateUpdate(String.valueOf(callID), "2");
                    }
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }
            });
        }
    }

    private void reportReferer(String referer, String gaid) {
        // The map can still be empty if no app id was stored at startup, so it is rebuilt here. It
        // is then copied, so the request's headers are a separate map.
        if (NetworkUtils.map == null || NetworkUtils.map.isEmpty()) {
            NetworkUtils.initMap();
        }
        HashMap<String, Object> headerMap = new HashMap<>(NetworkUtils.map);
        Map<String, String> paramsMap = new HashMap<>();
        // The referrer is always sent, but firebase_id and gaid are sent only when non-empty. For
        // example, an empty gaid with no Firebase id gives {"google_referer": referer}.
        paramsMap.put("google_referer", referer);
        String firebaseId = GoogleAdHelper.getFirebaseId();
        if (firebaseId != null && !firebaseId.isEmpty())
            paramsMap.put("firebase_id", firebaseId);
        if (gaid != null && !gaid.isEmpty())
            paramsMap.put("gaid", gaid);
        RequestBody body = NetworkUtils.createRequestBody(new Gson().toJson(paramsMap));
        NetworkUtils.reportRefererResult(headerMap, body)
                .safeSubscribe(new MyObserver<ReportRefererBean>(){
                    @Override
                    public void onNext(@NonNull ReportRefererBean result) {
                        // A result rejected by isNull is dropped without any action.
                        if (isNull(result)) return;
                        // AppsFlyer is started only when the server reports that the install did
                        // not come from an ad.
                        if (!result.getData().is_ad()) {
                            AppsFlyerManager.init(context);
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    public GlobalSettings getGlobalSettings() {
        // Created lazily on the first call, without synchronization; later calls return the same
        // object.
        if (globalSettings == null) {
            globalSettings = new GlobalSettings();
        }
        return globalSettings;
    }

    /**
     * Also true before any activity has started, since the count begins at 0.
     */
    public boolean isBack() {
        return activityCount <= 0;
    }

    public void startSocketService(Context context) {
        // The flag is set before starting, so repeated calls do nothing. If startService throws,
        // the flag is reset so a later call can retry.
        if (isStartService) {
            return;
        }
        try {
            isStartService = true;
            context.startService(new Intent(context, FloatingWindowService.class));
        } catch (Exception e) {
            isStartService = false;
            MyLog.d("Exception-->" + e);
        }

    }

    public void stopSocketService(Context context) {
        context.stopService(new Intent(context, FloatingWindowService.class));
        // The flag is cleared unconditionally, so the next startSocketService starts the service
        // again.
        isStartService = false;
    }

    public void clearInfo() {
        // Only these three statics are cleared; the app id, RTC and rongcloud tokens keep their
        // values.
        balance = "";
        userId = "";
        accessToken = "";
    }

    public boolean AnchorListIsEmpty() {
        // True when either list is null or empty.
        return !(anchorNameList != null && anchorAvatarList != null && !anchorNameList.isEmpty() && !anchorAvatarList.isEmpty());
    }


    public static MutableLiveData<Integer> country_id = new MutableLiveData<>();
    public static boolean paying = false;

    public int getPay_country_id() {
        long payCountryId = SP.getL(K.pay_country_id);
        // A stored 0 counts as unset and falls back to the user's country id, parsed from its
        // string. For example, a stored 0 with id "86" returns 86. parseInt throws if that id is
        // not a decimal integer, and the stored long is narrowed to int.
        if (payCountryId == 0) {
            payCountryId = Integer.parseInt(getInstance().getUserData().getData().getUser().getUserCountry().getId());
        }
        return (int) payCountryId;
    }

    public static CountryListBean countryListBeanList;

    public String getPay_country_icon() {
        String payCountryIcon = SP.getS(K.pay_country_icon);
        // An empty stored icon counts as unset, and the icon is then read from the cached user
        // data, which must be loaded at that point.
        if (payCountryIcon.isEmpty()) {
            payCountryIcon = getInstance().getUserData().getData().getUser().getUserCountry().getIcon();
        }
        return payCountryIcon;
    }

    public String getPay_country_name() {
        String payCountryName = SP.getS(K.pay_country_name);
        // Same fallback as the icon: an empty stored name means the user country's title is used.
        if (payCountryName.isEmpty()) {
            payCountryName = getInstance().getUserData().getData().getUser().getUserCountry().getTitle();
        }
        return payCountryName;
    }
}
