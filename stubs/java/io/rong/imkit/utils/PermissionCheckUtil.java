// Stand-in for RongCloud IMKit's PermissionCheckUtil: check and request runtime permissions.
package io.rong.imkit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionCheckUtil {

    private PermissionCheckUtil() {
    }

    /** True when every permission is granted. */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the fragment's host for the permissions; the answer reaches onRequestPermissionsResult. */
    @SuppressWarnings("deprecation")
    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
