package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.dradebex.app.service.FloatingWindowService;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.LauncherActivity;
import com.dradebex.app.ui.activity.LoginActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.SettingsActivity;
import com.dradebex.app.ui.view.LSettingItem;
import com.dradebex.app.utils.G;
import com.dradebex.backend.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A stored login starts on MainActivity; log out ends the session and the next start is on LoginActivity; a new sign-in connects the socket again. */
public class LogOutJobTest extends AppTest {
    @Test
    public void storedLoginStartsMainAndLogOutReturnsToLogin() {
        AppDriver.signInAsGuest();
        Store.User u = AppDriver.backend().user(Long.parseLong(MyApp.userId));
        AppDriver.launch(LauncherActivity.class);
        MainActivity main = AppDriver.followTo(MainActivity.class, 10_000);
        AppDriver.pump(1000);

        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        AppDriver.pump(1000);
        AppDriver.click(((LSettingItem) main.findViewById(R.id.item_setting)).getmRootLayout());
        SettingsActivity settings = AppDriver.followTo(SettingsActivity.class, 5_000);
        AppDriver.click(settings, R.id.cl_log_out);
        AppDriver.followTo(LoginActivity.class, 5_000);
        assertTrue(AppDriver.waitUntil(() -> !G.hasLogin(), 5_000));
        assertEquals(settings.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
        assertNull(u.accessToken);

        AppDriver.launch(LauncherActivity.class);
        LoginActivity login = AppDriver.followTo(LoginActivity.class, 5_000);
        assertFalse(G.hasLogin());

        // the same guest signs in again in the same process: the socket service starts again, and the socket connects
        ((CheckBox) login.findViewById(R.id.rb_check_agreement)).setChecked(true);
        AppDriver.click(login, R.id.tv_guest_sign_in);
        AppDriver.followTo(MainActivity.class, 10_000);
        assertNotNull(AppDriver.runStartedService(FloatingWindowService.class));
        long uid = Long.parseLong(MyApp.userId);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.backend().sockets().isAppConnected(uid), 10_000));
    }
}
