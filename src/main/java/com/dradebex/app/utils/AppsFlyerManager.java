/*
 * Starts AppsFlyer attribution and reports its result to the backend. init registers a conversion
 * listener, sets the device id as the customer user id, stores the AppsFlyer UID in af_id and
 * passes it to DTManger, then starts the SDK. When conversion data arrives, the listener saves it
 * as JSON in af_params_json and may set callback_param from a deep link. It then starts
 * GooglePlayInstall with reportAppsFly as the callback, which posts af_id, the conversion JSON,
 * callback_param and the Play referrer string together. These static fields carry state between
 * the steps, so the report holds whatever the listener has filled in by then.
 */
package com.dradebex.app.utils;

import android.content.Context;

import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DTManger;
import com.dradebex.app.utils.google.GooglePlayInstall;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AppsFlyerManager {
    public static final String TAG = "AppsFlyerManager";
    public static final String appsFlyer_key = "YOUR_APPSFLYER_DEV_KEY";

    public static String af_id;

    public static String af_params_json;

    /**
     * Stays empty unless a non-organic first launch carries both fruit_name and deep_link_value.
     */
    public static String callback_param = "";

    public static void init(Context context) {
        AppsFlyerConversionListener appsFlyerConversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                MyLog.d(conversionData.toString());
                // Serialized before the fruit_name copy below, so the stored JSON never contains
                // that copied deep_link_value.
                af_params_json = new Gson().toJson(conversionData);
                // requireNonNull throws NullPointerException if the data lacks af_status, or on
                // the non-organic path is_first_launch, and the report below is then never
                // started.
                String afStatus = Objects.requireNonNull(conversionData.get("af_status")).toString();
                MyLog.d(TAG, "deep_link_value --> " + conversionData.get("deep_link_value"));
                if (afStatus.equals("Non-organic")) {
                    if (Objects.requireNonNull(conversionData.get("is_first_launch")).toString().equals("true")) {
                        MyLog.d(TAG, "Conversion: First Launch");
                        if (conversionData.containsKey("fruit_name")) {
                            if (conversionData.containsKey("deep_link_value")) {
                                MyLog.d(TAG, "onConversionDataSuccess: Link contains deep_link_value, deep linking with UDL");
                                // The cast throws ClassCastException if the value is not a String.
                                callback_param = (String) conversionData.get("deep_link_value");
                            } else {
                                // Only changes the local map; callback_param stays empty on this
                                // path.
                                conversionData.put("deep_link_value", conversionData.get("fruit_name"));
                                String fruitName = (String) conversionData.get("fruit_name");
                            }
                        }
                    } else {
                        MyLog.d(TAG, "Conversion: Not First Launch");
                    }
                } else {
                    MyLog.d(TAG, "Conversion: This is an organic install.");
                }
                // Runs on every successful conversion callback, organic or not, so a report is
                // started each time this listener fires.
                GooglePlayInstall.getInstance().init(AppsFlyerManager::reportAppsFly);
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                MyLog.d(TAG, "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                MyLog.d(TAG, "onAppOpenAttribution: This is fake call.");
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                MyLog.d(TAG, "error onAttributionFailure : " + errorMessage);
            }
        };
        AppsFlyerLib.getInstance().init(appsFlyer_key, appsFlyerConversionListener, context);
        AppsFlyerLib.getInstance().setCustomerUserId(DeviceidHelper.getDeviceid(context));
        af_id = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        MyLog.d("appsFlyer id-->" + af_id);
        DTManger.getInstance().init();
        DTManger.getInstance().setAFId(af_id);
        AppsFlyerLib.getInstance().setDebugLog(true);
        AppsFlyerLib.getInstance().start(context);
        AppsFlyerLib.getInstance().getAttributionId(context);
    }

    // 上报
    private static void reportAppsFly(String referrer_params) {
        // google_referer carries the referrer string that GooglePlayInstall passes in; the other
        // three values come from the static fields set in init and the listener.
        Map<String, Object> map = new HashMap<>();
        map.put("af_id", af_id);
        map.put("af_params_json", af_params_json);
        map.put("callback_param", callback_param);
        map.put("google_referer", referrer_params);
        String requestBodyString = new Gson().toJson(map);
        // Sent with NetworkUtils.loginMap; only a successful result is logged here.
        NetworkUtils.reportAppsFlyResult(NetworkUtils.loginMap, NetworkUtils.createRequestBody(requestBodyString)).safeSubscribe(new MyObserver<BaseDataBean<String>>() {

            @Override
            public void onNext(BaseDataBean<String> result) {
                MyLog.d("report data tower success-->");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
