package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dradebex.app.service.FirebaseServices;
import com.dradebex.app.service.FloatingWindowService;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.VirtualNotifyActivity;
import com.dradebex.app.utils.Administrator;
import com.dradebex.backend.BackendServer;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A push message becomes a notification; the keep-alive service runs the socket; each call notification opens its own call; a dismissed one queues its call or refuses the oldest. */
public class ServicesJobTest extends AppTest {
    @Test
    public void pushMessageKeepAliveServiceAndDismissedCallNotification() throws Exception {
        BackendServer server = AppDriver.backend();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MainActivity main = AppDriver.signInAsGuest();
        long uid = Long.parseLong(MyApp.userId);

        // FCM hands the app a message with a notification payload while it is in the foreground (Play services' receiver passes it on)
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.singletonList(process));
        Intent fcm = new Intent("com.google.android.c2dm.intent.RECEIVE");
        fcm.putExtra("from", "1234567890");
        fcm.putExtra("google.message_id", "0:1");
        fcm.putExtra("gcm.n.e", "1");
        fcm.putExtra("gcm.n.title", "Sofia is online");
        fcm.putExtra("gcm.n.body", "Say hello");
        fcm.putExtra("jumpURL", "homepage");
        fcm.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        new FcmBroadcastProcessor(app).process(fcm);
        assertNotNull(AppDriver.runStartedService(FirebaseServices.class));
        assertTrue(AppDriver.waitUntil(() -> shadowOf(nm).getNotification(0) != null, 5_000));
        assertEquals("Sofia is online", shadowOf(nm).getNotification(0).extras.getString(Notification.EXTRA_TITLE));

        // the keep-alive service that MainActivity started runs the socket in the foreground
        FloatingWindowService keepAlive = AppDriver.runStartedService(FloatingWindowService.class);
        assertNotNull(keepAlive);
        Notification fg = shadowOf(keepAlive).getLastForegroundNotification();
        assertNotNull(fg);
        assertEquals("keep_alive", fg.getChannelId());
        assertEquals(MainActivity.class.getName(), shadowOf(fg.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(AppDriver.waitUntil(() -> server.sockets().isAppConnected(uid), 10_000));

        // call notifications that the user dismisses queue their calls (three wait, the oldest beyond that is refused);
        // the next waiting call rings when the user is back
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppDriver.toBackground();
        for (int mediaId = 1; mediaId <= 4; mediaId++) {
            server.notifyWindow(uid, 1, 1, "100001", server.baseUrl() + "static/call_show.png", mediaId, true, 20);
            assertTrue(AppDriver.waitUntil(() -> shadowOf(nm).getNotification(820) != null, 5_000));
            assertEquals(mediaId, shadowOf(shadowOf(nm).getNotification(820).contentIntent).getSavedIntent().getIntExtra("media_id", 0));
            PendingIntent deleted = shadowOf(nm).getNotification(820).deleteIntent;
            nm.cancel(820);
            deleted.send();
            AppDriver.pump(300);
        }
        assertEquals(3, Administrator.getInstance().getAivQueue().size());
        assertTrue(AppDriver.waitUntil(() -> server.lastBody("/api/v1/user/aiv/refuse") != null, 5_000));
        assertEquals(1, server.lastBody("/api/v1/user/aiv/refuse").get("media_id").getAsInt());
        assertEquals(10, server.lastBody("/api/v1/user/aiv/refuse").get("reason_type").getAsInt());
        AppDriver.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(VirtualNotifyActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(2, ring.getIntExtra("media_id", 0));
    }
}
