package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.GuestLoginActivity;
import com.dradebex.app.ui.activity.LauncherActivity;
import com.dradebex.app.ui.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Google: sign-in through the Credential Manager; its error branch restores the button. */
public class GoogleSignInJobTest extends AppTest {
    @Test
    public void googleSignInRestoresButtonOnErrorThenSignsIn() {
        AppDriver.launch(LauncherActivity.class);
        LoginActivity login = AppDriver.followTo(LoginActivity.class, 10_000);
        ((CheckBox) login.findViewById(R.id.rb_check_agreement)).setChecked(true);
        View google = login.findViewById(R.id.bt_google_login);
        AppDriver.click(google);
        assertTrue(AppDriver.waitUntil(google::isClickable, 5_000));
        assertNull(AppDriver.backend().lastRequest("/api/v1/user/login"));

        ShadowCredentialManager.setGoogleAccount("ann@example.com");
        AppDriver.click(google);
        AppDriver.followTo(GuestLoginActivity.class, 10_000);
        JsonObject body = AppDriver.backend().lastBody("/api/v1/user/login");
        assertEquals(4, body.get("auth_type").getAsInt());
        assertEquals("ann@example.com", body.get("auth_id").getAsString());
        assertEquals(body.get("auth_token").getAsString(), AppDriver.backend().user(Long.parseLong(MyApp.userId)).googleId);
    }
}
