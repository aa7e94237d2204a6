package com.dradebex.app;

import static org.junit.Assert.assertEquals;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;

import org.junit.Test;

/** A guest signs in, completes the profile and reaches MainActivity with its four tabs. */
public class GuestSignInJobTest extends AppTest {
    @Test
    public void guestSignsInAndCompletesProfile() {
        MainActivity main = AppDriver.signInAsGuest();
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.home_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals(false, AppDriver.backend().user(Long.parseLong(MyApp.userId)).registerUpdate);
    }
}
