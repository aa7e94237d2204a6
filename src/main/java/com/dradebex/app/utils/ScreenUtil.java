/*
 * Reports device and process state: whether the screen is interactive, and whether ActivityManager
 * ranks this app's own process as background.
 */
package com.dradebex.app.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;

import java.util.List;

public class ScreenUtil {

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as screen off.
        return pm != null && pm.isInteractive();
    }

    public static boolean isBackground(Context context) {

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        boolean isBackground = false;
        // The first process whose name equals the package name decides the result. Only
        // IMPORTANCE_CACHED or IMPORTANCE_SERVICE means background, so a foreground or visible
        // process gives false. If no process matches, the result is false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
                    isBackground=true;
                } else {
                    isBackground=false;
                }
                // Logged under the tag background, and these lines also go to the log file.
                MyLog.d("background", "importance : " + appProcess.importance);
                MyLog.d("background", "is back : " + isBackground);
                return isBackground;
            }
        }
        return isBackground;
    }
}
