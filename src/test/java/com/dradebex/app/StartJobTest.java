package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradebex.app.ui.activity.LauncherActivity;
import com.dradebex.app.ui.activity.LoginActivity;
import com.dradebex.app.utils.K;
import com.dradebex.app.utils.SP;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The start routes a logged-out user to LoginActivity and applies the language pack from lang/info. */
public class StartJobTest extends AppTest {
    @Test
    public void loggedOutStartRoutesToLoginAndAppliesLanguagePack() {
        AppDriver.launch(LauncherActivity.class);
        AppDriver.followTo(LoginActivity.class, 10_000);
        assertTrue(AppDriver.waitUntil(() -> !SP.getS(K.md5).isEmpty(), 10_000));
        assertTrue(SP.getS(K.lang).contains(SP.getS(K.md5)));
        assertEquals("Sign in as guest", LanguageManager.getText(LangKey.sign_in_as_guest));
        // the request carries the device's id and the app's version
        JsonObject query = AppDriver.backend().lastRequest("/api/v1/common/lang/info").getAsJsonObject("query");
        assertFalse(query.get("deviceID").getAsString().isEmpty());
        assertEquals(String.valueOf(BuildConfig.VERSION_CODE), query.get("version").getAsString());
    }
}
