/*
 * Reads the device advertising ID and limit-ad-tracking flag off the main thread and hands them
 * back on the main looper. Separately, it reads the UID of the currently signed-in Firebase user
 * and forwards it to DTAnalytics. getAdvertisingId is asynchronous and reports through
 * AdIdCallback, while getFirebaseId is synchronous and returns its value directly.
 */
package com.dradebex.app.utils.google;

import ai.cyrelio.analytics.DTAnalytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dradebex.app.utils.MyLog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GoogleAdHelper
{
    private static final String TAG = "GoogleAdHelper";

    /**
     * Both methods are called through a main-looper Handler, never on the worker thread.
     */
    public interface AdIdCallback {
        void onSuccess(String advertisingId, boolean isLatEnabled);
        void onError(Exception e);
    }

    public static void getAdvertisingId(Context context, AdIdCallback callback)
    {
        // A fresh single-thread executor is made for each call. The shutdown() below lets the
        // queued task finish and then lets the thread end, so no pool outlives the lookup.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // getAdvertisingIdInfo blocks on a Play services call, which is why it runs on the
            // executor thread and not on the caller's thread.
            try {
                // 获取广告ID信息
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                MyLog.d(TAG,"ad info = " + adInfo.toString());

                String advertisingId = adInfo.getId();
                MyLog.d(TAG,"advertisingId = " + advertisingId);
                boolean isLatEnabled = adInfo.isLimitAdTrackingEnabled();
                MyLog.d(TAG,"用户限制广告跟踪 = " + isLatEnabled);

                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> callback.onSuccess(advertisingId, isLatEnabled));

            } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                // Only these three checked exceptions reach onError. A runtime exception escapes
                // the task, and then neither callback runs.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> callback.onError(e));
            }
        });
        executor.shutdown();

    }

    public static String getFirebaseId()
    {
        // 获取 FirebaseUser 对象
        FirebaseUser mUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user, nothing is sent to DTAnalytics and the method returns an empty
        // string.
        if (mUser != null) {
            // 获取用户ID
            String userId = mUser.getUid();
            DTAnalytics.setFirebaseAppInstanceId(userId);
            MyLog.d(TAG,"FirebaseID =" + userId);

            return userId;
        } else {
           MyLog.d(TAG,"用户未登录");
        }
        return "";
    }
}
