/*
 * Reads device and app identity values: a device id, the app version code and name, two debug
 * checks and the system language. getDeviceid starts from the ANDROID_ID setting. It turns to the
 * telephony service only when that value is empty, on API 29 or higher, and with READ_PHONE_STATE
 * granted. The version queries use the global MyApp.context. isApkInDebug combines the debuggable
 * flag with a stored environment preference.
 */
package com.dradebex.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.dradebex.app.system.MyApp;

import java.util.Locale;

public class DeviceidHelper {
    private final static boolean isDebug = false;

    public static String getDeviceid(Context context) {

        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The fallback runs only when ANDROID_ID is null or empty. If getDeviceId is non-null, the
        // IMEI is taken; otherwise ANDROID_ID is read again. A SecurityException is logged and
        // leaves deviceId as it was.
        if (deviceId == null || deviceId.isEmpty()) {
            MyLog.d("deviceId", "ANDROID_ID: " + deviceId);
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                    if (tm.getDeviceId() != null) {
                        deviceId = tm.getImei();
                        MyLog.d("deviceId", "getImei : " + deviceId);
                    } else {
                        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        MyLog.d("deviceId", "ANDROID_ID : " + deviceId);
                    }
                    } catch (SecurityException e) {
                        MyLog.d("deviceId", "getImei : " + e.getMessage());
                    }
                }
            }
        }
        // Callers always receive a non-null string, and an empty string means no id was found.
        return deviceId == null ? "" : deviceId;
    }

    @SuppressLint("HardwareIds")
    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    private static String getDeviceSerial() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            return Build.SERIAL;
        }
        return Build.getSerial();

    }


    @SuppressLint({"HardwareIds", "MissingPermission"})
    private static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the method returns null without querying the telephony service.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return telephonyManager.getDeviceId();
    }

    /**
     * 获取版本号
     */
    public static String getAppVersionCode() {
        long versionCode = 0;
        try {
            PackageInfo packageInfo = MyApp.context.getPackageManager().getPackageInfo(MyApp.context.getPackageName(), 0);
            //不低于Android P
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.e(DeviceidHelper.class, e.getMessage());
        }
        return String.valueOf(versionCode);
    }

    /**
     * 获取应用版本名称，如果未获取到，则为空字符串
     */
    public static String getAppVersionName() {
        String versionName = "";
        try {
            versionName = MyApp.context.getPackageManager().getPackageInfo(
                    MyApp.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.e(DeviceidHelper.class, e.getMessage());
        }
        return versionName;
    }

    /**
     * USIM卡所在国家代码，目前始终返回null
     */
    public static String getCountryCode() {
        TelephonyManager tm = (TelephonyManager) MyApp.context.getSystemService(Context.TELEPHONY_SERVICE);

        return null;
    }

    /*** 与当前编译环境一致*/
    public static boolean isApkInDebug(Context context) {
        try {

            ApplicationInfo info = context.getApplicationInfo();

            boolean isDebug = SP.getB(K.environment, false);


            // Returns true only when the app is debuggable and the stored K.environment preference
            // is true, which defaults to false. Any exception gives false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    && isDebug;

        } catch (Exception e) {

            return false;

        }

    }

    public static boolean isChangeEnvironment(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Checks only the debuggable flag, without the stored preference that isApkInDebug
            // also requires.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getLanguage() {

        String systemLanguage = MyApp.context.getResources().getConfiguration().locale.getLanguage();
        String systemLocale = Locale.getDefault().toString();
        String systemCountry = MyApp.context.getResources().getConfiguration().locale.getCountry();

        MyLog.d("DeviceidHelper", "language :" + systemLanguage);
        MyLog.d("DeviceidHelper", "locale :" + systemLocale);
        MyLog.d("DeviceidHelper", "country :" + systemCountry);

        // Only the language code of the configuration locale is returned, for example "en". The
        // default locale and the country are only logged.
        return systemLanguage;
    }

}
