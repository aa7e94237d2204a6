// Stand-in for the CyreLio (DT) analytics SDK's entry point ai.cyrelio.analytics.DT: initSDK records the app
// id, server URL, channel and options and starts DTAnalytics (which hands out the install's id and records
// tracked events). No data leaves the device.
package ai.cyrelio.analytics;

import android.content.Context;

public class DT {
    private DT() {
    }

    /**
     * @param appId     the analytics app id
     * @param serverUrl where events would be reported
     * @param channel   the distribution channel, e.g. "gp"
     * @param debug     the SDK's first switch (recorded only)
     * @param level     the SDK's numeric option (recorded only)
     * @param flag      the SDK's second switch (recorded only)
     */
    public static void initSDK(Context context, String appId, String serverUrl, String channel,
                               boolean debug, int level, boolean flag) {
        DTAnalytics.start(context, appId, serverUrl, channel,
                "debug=" + debug + ", level=" + level + ", flag=" + flag);
    }
}
