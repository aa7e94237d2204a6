package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradebex.app.service.FloatingWindowService;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.dialog.custom.AppEvaluateDialog;
import com.dradebex.app.ui.dialog.custom.SuggestDialog;
import com.dradebex.app.ui.dialog.custom.VersionUpdateDialog;
import com.dradebex.app.ui.dialog.exit.BackExitDialog;
import com.dradebex.app.ui.dialog.exit.RetainExitDialog;
import com.dradebex.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The notification notice, the update prompt, the rating prompt with its suggestion form, and the exit dialogs on back. */
public class SystemPromptsJobTest extends AppTest {
    @Test
    public void promptsFromTheServerAndExitOnBack() {
        BackendServer server = AppDriver.backend();
        JsonObject config = server.store().seed.getAsJsonObject("config");
        config.addProperty("update_type", 1);
        config.addProperty("update_url", "https://example.org/app.apk");
        config.addProperty("update_tips", "Version 2 is out");
        server.store().seed.getAsJsonObject("top_notify").addProperty("jump_url", "notification");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        MainActivity main = AppDriver.signInAsGuest();
        // the top notice asks for notifications and opens their settings
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_top_notify).getVisibility());
        assertEquals(server.store().seed.getAsJsonObject("top_notify").get("content").getAsString(), ((TextView) main.findViewById(R.id.tv_top_notify_content)).getText().toString());
        AppDriver.click(main, R.id.cl_top_notify);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // update prompt: closable, then forced once the server says so
        VersionUpdateDialog update = shown(VersionUpdateDialog.class);
        assertEquals("Version 2 is out", ((TextView) update.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.iv_close).getVisibility());
        AppDriver.click(update.findViewById(R.id.iv_close));
        config.addProperty("update_type", 2);
        AppDriver.toBackground();
        AppDriver.settle();
        AppDriver.toBackground();
        AppDriver.settle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VersionUpdateDialog && d.isShowing()).count());
        assertEquals(View.GONE, shown(VersionUpdateDialog.class).findViewById(R.id.iv_close).getVisibility());
        for (Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) d.dismiss();

        // rating prompt from the socket; "no" leads to the suggestion form, sent as an event
        AppDriver.runStartedService(FloatingWindowService.class);
        long uid = Long.parseLong(MyApp.userId);
        assertTrue(AppDriver.waitUntil(() -> server.sockets().isAppConnected(uid), 10_000));
        server.guideEvaluate(uid);
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppEvaluateDialog, 5_000));
        AppDriver.clickInDialog(R.id.bt_no);
        SuggestDialog suggest = shown(SuggestDialog.class);
        ((EditText) suggest.findViewById(R.id.et_content)).setText("More anchors please");
        AppDriver.clickInDialog(R.id.bt_submit);
        assertTrue(AppDriver.waitUntil(() -> server.lastBody("/api/v1/user/event/upload") != null, 5_000));
        JsonObject event = server.lastBody("/api/v1/user/event/upload");
        assertEquals("evaluation", event.get("event").getAsString());
        assertEquals("More anchors please", JsonParser.parseString(event.get("data").getAsString()).getAsJsonObject().get("content").getAsString());
        assertTrue(AppDriver.waitUntil(() -> "Thank you for your suggestion".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5_000));

        // back: with free matches left the retain dialog, without them the exit dialog, whose "leave" closes the app
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RetainExitDialog);
        AppDriver.clickInDialog(R.id.iv_close);
        server.cleanMatch(uid, 0, 600);
        AppDriver.pump(1000);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BackExitDialog);
        AppDriver.clickInDialog(R.id.bt_leave);
        assertTrue(main.isFinishing());
    }

    private static <T extends Dialog> T shown(Class<T> cls) {
        Dialog latest = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) latest = d;
        if (latest == null) throw new AssertionError("no " + cls.getSimpleName() + " shows");
        return cls.cast(latest);
    }
}
