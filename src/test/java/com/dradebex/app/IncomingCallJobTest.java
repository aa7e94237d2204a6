package com.dradebex.app;

import static com.dradebex.app.AppDriver.backend;
import static com.dradebex.app.AppDriver.click;
import static com.dradebex.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.RtcActivity;
import com.dradebex.app.ui.activity.VirtualNotifyActivity;
import com.dradebex.app.ui.dialog.custom.CallReportDialog;
import com.dradebex.app.utils.Administrator;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * An anchor's incoming call (remote_notify_window) is refused; in the background the next one is a notification
 * that opens the call screen, and accepting it plays the virtual video to its end and a rating; while busy the next one waits in the queue.
 */
public class IncomingCallJobTest extends AppTest {
    @Test
    public void incomingCallRefusedAcceptedAndQueued() throws Exception {
        AppDriver.signInAsGuest();
        AppDriver.settle();
        AppDriver.runStartedServices();
        AppDriver.grantCallPermissions();
        AppDriver.knowRingTone();
        long uid = Long.parseLong(MyApp.userId);
        String video = backend().baseUrl() + "static/aiv_100002.mp4";

        backend().notifyWindow(uid, 1, 1, "100002", video, 7, false, 12);
        VirtualNotifyActivity ring = AppDriver.followTo(VirtualNotifyActivity.class, 10_000);
        click(ring, R.id.tv_refuse);
        assertTrue(waitUntil(() -> refusal(7) != null, 5_000));
        assertEquals(0, refusal(7).get("reason_type").getAsInt());
        assertEquals(2, refusal(7).get("dispatch_type").getAsInt());
        AppDriver.settle();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppDriver.toBackground();
        backend().notifyWindow(uid, 1, 1, "100002", video, 8, false, 12);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(waitUntil(() -> shadowOf(notifications).getNotification(820) != null, 5_000));
        shadowOf(notifications).getNotification(820).contentIntent.send();
        ring = AppDriver.followTo(VirtualNotifyActivity.class, 10_000);
        click(ring, R.id.bt_accept);
        RtcActivity rtc = AppDriver.followTo(RtcActivity.class, 10_000);
        AppDriver.settle();
        assertEquals(3, rtc.getIntent().getIntExtra("call_type", 0));
        assertEquals(video, rtc.getIntent().getStringExtra("uri"));
        assertTrue(waitUntil(() -> !backend().requests("/api/v1/p/user-call/upload-aim-info").isEmpty(), 5_000));

        backend().notifyWindow(uid, 1, 1, "100005", video, 9, false, 12);
        assertTrue(waitUntil(() -> Administrator.getInstance().getAivQueue().size() == 1, 5_000));
        assertEquals(null, AppDriver.follow(500));

        // The clip (5.5 s) plays its whole seconds, then the call ends by itself with that play time and asks for a rating.
        assertTrue(AppDriver.runUntil(() -> AppDriver.shownDialog(CallReportDialog.class) != null, 40_000));
        assertTrue(rtc.isFinishing());
        assertEquals(5, backend().lastBody("/api/v1/user/aiv/record").get("play_duration").getAsInt());
    }

    /** The aiv/refuse body the app sent for a media id, or null. */
    private static JsonObject refusal(int mediaId) {
        for (JsonObject r : backend().requests("/api/v1/user/aiv/refuse")) {
            JsonObject b = com.google.gson.JsonParser.parseString(r.get("body").getAsString()).getAsJsonObject();
            if (b.get("media_id").getAsInt() == mediaId) return b;
        }
        return null;
    }
}
