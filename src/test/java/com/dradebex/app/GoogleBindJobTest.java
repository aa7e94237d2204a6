package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.ReviseInfoActivity;
import com.dradebex.app.ui.view.LSettingItem;
import com.dradebex.backend.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A guest binds a Google account from the Mine tab and from ReviseInfoActivity. */
public class GoogleBindJobTest extends AppTest {
    @Test
    public void guestBindsGoogleFromMineAndFromReviseInfo() {
        MainActivity main = AppDriver.signInAsGuest();
        Store.User u = AppDriver.backend().user(Long.parseLong(MyApp.userId));
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        AppDriver.pump(1000);
        ShadowCredentialManager.setGoogleAccount("bob@example.com");
        AppDriver.click(((LSettingItem) main.findViewById(R.id.item_sign_in)).getmRootLayout());
        assertTrue(AppDriver.waitUntil(() -> u.googleId != null, 5_000));
        assertEquals(main.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());
        assertEquals("bob@example.com", AppDriver.backend().lastBody("/api/v1/user/bind/google").get("auth_id").getAsString());

        AppDriver.click(main, R.id.cl_mine_header);
        ReviseInfoActivity revise = AppDriver.followTo(ReviseInfoActivity.class, 5_000);
        ShadowCredentialManager.setGoogleAccount("carl@example.com");
        AppDriver.click(revise, R.id.cl_revise_account);
        TextView account = revise.findViewById(R.id.tv_user_account);
        assertTrue(AppDriver.waitUntil(() -> account.getText().toString().equals(revise.getString(R.string.bound_caps)), 5_000));
        assertEquals("carl@example.com", AppDriver.backend().lastBody("/api/v1/user/bind/google").get("auth_id").getAsString());
    }
}
