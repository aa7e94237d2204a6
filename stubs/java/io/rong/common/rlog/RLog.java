// Stand-in for RongCloud's io.rong.common.rlog.RLog: the SDK's log facade, forwarded to android.util.Log.
package io.rong.common.rlog;

import android.util.Log;

public class RLog {

    private RLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
