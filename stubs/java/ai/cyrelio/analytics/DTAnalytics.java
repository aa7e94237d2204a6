// Stand-in for the CyreLio (DT) analytics SDK's ai.cyrelio.analytics.DTAnalytics: the install's analytics id
// (a UUID made once and kept in the app's SharedPreferences, handed to listeners on a background thread once
// DT.initSDK has run), the account/AppsFlyer/Firebase ids, and track(event), which records the event with
// those ids in a bounded in-memory queue and logs it. Calls made before DT.initSDK are kept, not refused.
package ai.cyrelio.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DTAnalytics {
    private static final String TAG = "DTAnalytics";
    private static final String PREFS = "cyrelio_analytics";
    private static final String KEY_ID = "cyrelio_id";
    private static final int MAX_QUEUED_EVENTS = 500;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cyrelio-analytics");
        t.setDaemon(true);
        return t;
    });

    private static Context context;
    private static String appId;
    private static String serverUrl;
    private static String channel;
    private static String cyreLioId;
    private static String accountId;
    private static String appsFlyerId;
    private static String firebaseAppInstanceId;
    private static final List<OnCyreLioIdListener> waitingForId = new ArrayList<>();
    private static final ArrayDeque<JSONObject> events = new ArrayDeque<>();

    private DTAnalytics() {
    }

    /** Called by DT.initSDK; answers the listeners that asked for the id before. */
    static synchronized void start(Context ctx, String appId, String serverUrl, String channel, String options) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        DTAnalytics.appId = appId;
        DTAnalytics.serverUrl = serverUrl;
        DTAnalytics.channel = channel;
        Log.d(TAG, "init appId=" + appId + " server=" + serverUrl + " channel=" + channel + " " + options);
        List<OnCyreLioIdListener> waiting = new ArrayList<>(waitingForId);
        waitingForId.clear();
        for (OnCyreLioIdListener listener : waiting) {
            deliverId(listener);
        }
    }

    /** Hands the install's id to the listener on a background thread (after DT.initSDK). */
    public static synchronized void getCyreLioId(OnCyreLioIdListener listener) {
        if (listener == null) return;
        if (context == null) {
            waitingForId.add(listener);
        } else {
            deliverId(listener);
        }
    }

    private static void deliverId(OnCyreLioIdListener listener) {
        EXECUTOR.execute(() -> listener.onCyreLioIdCompleted(id()));
    }

    private static synchronized String id() {
        if (cyreLioId == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            cyreLioId = prefs.getString(KEY_ID, null);
            if (cyreLioId == null) {
                cyreLioId = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_ID, cyreLioId).apply();
            }
        }
        return cyreLioId;
    }

    /** The signed-in account; "" clears it. */
    public static synchronized void setAccountId(String id) {
        accountId = id == null || id.isEmpty() ? null : id;
    }

    public static synchronized void setAppsFlyerId(String id) {
        appsFlyerId = id;
    }

    public static synchronized void setFirebaseAppInstanceId(String id) {
        firebaseAppInstanceId = id;
    }

    /** Records an event with the current ids and time. */
    public static synchronized void track(String eventName) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("time", System.currentTimeMillis());
            event.put("app_id", appId);
            event.put("channel", channel);
            event.put("cyrelio_id", context == null ? null : id());
            event.put("account_id", accountId);
            event.put("appsflyer_id", appsFlyerId);
            event.put("firebase_id", firebaseAppInstanceId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        if (events.size() >= MAX_QUEUED_EVENTS) events.removeFirst();
        events.addLast(event);
        Log.d(TAG, "track " + event + (serverUrl == null ? "" : " for " + serverUrl));
    }
}
