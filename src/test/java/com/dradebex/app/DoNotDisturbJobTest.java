package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.SettingsActivity;
import com.dradebex.app.ui.view.LSettingItem;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.dradebex.backend.BackendServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The do-not-disturb switch turns DND on with a countdown, and an incoming call is then refused with reason 7. */
public class DoNotDisturbJobTest extends AppTest {
    @Test
    public void dndShowsCountdownAndRefusesIncomingCall() {
        MainActivity main = AppDriver.signInAsGuest();
        long uid = Long.parseLong(MyApp.userId);
        BackendServer backend = AppDriver.backend();
        AppDriver.runStartedServices();
        assertTrue(backend.sockets().isAppConnected(uid));

        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        AppDriver.pump(1000);
        AppDriver.click(((LSettingItem) main.findViewById(R.id.item_setting)).getmRootLayout());
        SettingsActivity settings = AppDriver.followTo(SettingsActivity.class, 5_000);
        assertEquals(BuildConfig.VERSION_NAME, ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        AppDriver.click(settings, R.id.sw_disturb);
        assertTrue(AppDriver.waitUntil(() -> backend.user(uid).dndExpire > System.currentTimeMillis(), 5_000));
        assertTrue(backend.lastBody("/api/v1/user/update/dnd").get("dnd").getAsBoolean());
        TextView countdown = settings.findViewById(R.id.tv_disturb_time);
        assertTrue(AppDriver.waitUntil(() -> countdown.getText().toString().matches("2[34]:\\d\\d:\\d\\d"), 3_000));
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals(LanguageManager.getText(LangKey.turn_on_disturb, R.string.turn_on_disturb), ShadowToast.getTextOfLatestToast());

        backend.notifyWindow(uid, 1, 2, "100001", "", 0, true, 30);
        assertTrue(AppDriver.waitUntil(() -> backend.lastRequest("/api/v1/user/aiv/refuse") != null, 5_000));
        JsonObject refusal = backend.lastBody("/api/v1/user/aiv/refuse");
        assertEquals(7, refusal.get("reason_type").getAsInt());
        assertEquals(100001, refusal.get("anchor_id").getAsInt());
    }

}
