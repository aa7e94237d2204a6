package com.dradebex.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dradebex.app.ui.dialog.custom.PermissionRequestDialog;
import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.PermissionX;

import java.lang.ref.WeakReference;

/**
 * Runtime permission checks and the system settings screens for them. Camera and microphone are
 * needed for calls and matching; PermissionX asks for them, first explaining why with the app's
 * PermissionRequestDialog.
 */
public class PermissionUtil {

    private static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * The screen that last started the camera/microphone request and when. MainActivity checks
     * twice in one onCreate; the second check within a second from the same screen does not stack
     * a second dialog.
     */
    private static WeakReference<FragmentActivity> lastAsker;
    private static long lastAskTime;
    private static final long REPEAT_WINDOW_MS = 1000;

    private PermissionUtil() {
    }

    /**
     * Returns true when camera and microphone are both granted. Otherwise starts the request
     * (rationale dialog, then the system prompt) and returns false: the caller shows its
     * "allow permission" hint, and the user repeats the action once granted.
     */
    public static boolean checkSelfPermission(FragmentActivity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return false;
        if (hasCallPermissions(activity)) return true;
        requestCallPermissions(activity, PermissionX.init(activity));
        return false;
    }

    /**
     * Same as {@link #checkSelfPermission(FragmentActivity)}, asked from a fragment. A fragment that
     * is not attached only reports the current state.
     */
    public static boolean checkSelfPermission(Fragment fragment) {
        if (fragment == null || fragment.getContext() == null) return false;
        if (hasCallPermissions(fragment.requireContext())) return true;
        if (!fragment.isAdded() || fragment.getActivity() == null) return false;
        requestCallPermissions(fragment.requireActivity(), PermissionX.init(fragment));
        return false;
    }

    private static void requestCallPermissions(FragmentActivity host, PermissionMediator mediator) {
        synchronized (PermissionUtil.class) {
            long now = SystemClock.elapsedRealtime();
            if (lastAsker != null && lastAsker.get() == host && now - lastAskTime < REPEAT_WINDOW_MS) return;
            lastAsker = new WeakReference<>(host);
            lastAskTime = now;
        }
        mediator.permissions(CALL_PERMISSIONS)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(new PermissionRequestDialog(host)))
                .request((allGranted, grantedList, deniedList) ->
                        MyLog.d("PermissionUtil", "call permissions granted=" + allGranted + " denied=" + deniedList));
    }

    private static boolean hasCallPermissions(Context context) {
        for (String permission : CALL_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Storage read permission for the gallery picker, used below Android 13 (from Android 12L the
     * callers open the picker without asking). Returns true when it is granted; otherwise asks for
     * it and returns false, so the picker opens on the next tap.
     */
    public static boolean requestExternalPermission(FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        PermissionX.init(activity)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> MyLog.d("PermissionUtil", "storage permission granted=" + allGranted));
        return false;
    }

    /**
     * Whether the app may post notifications (the user's switch for the app, which on Android 13
     * and later also reflects POST_NOTIFICATIONS).
     */
    public static boolean checkNotifySetting(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings screen, or its app details screen where that one is
     * not available.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            MyLog.d("PermissionUtil", "open notification settings failed: " + e);
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            if (!(context instanceof Activity)) {
                details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(details);
            } catch (Exception e2) {
                MyLog.d("PermissionUtil", "open app details failed: " + e2);
            }
        }
    }

    /**
     * "Remind me" after check-in: makes sure notifications can be shown. Nothing happens when they
     * already are. On Android 13 and later, from an activity, the POST_NOTIFICATIONS prompt is
     * shown (and the settings screen if the user refuses); otherwise the settings screen opens.
     */
    public static void openNotifyPermission(Context context) {
        if (context == null || checkNotifySetting(context)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context instanceof FragmentActivity
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
            PermissionX.init(activity)
                    .permissions(Manifest.permission.POST_NOTIFICATIONS)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (!allGranted) {
                            openNotificationSettings(activity);
                        }
                    });
            return;
        }
        openNotificationSettings(context);
    }

    /**
     * Whether the app may draw over other apps (the keep-alive floating window).
     */
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return Settings.canDrawOverlays(context);
    }
}
