package com.dradebex.app;

import com.dradebex.app.ui.activity.LauncherActivity;
import com.dradebex.app.ui.activity.LoginActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTourTest extends AppTest {
    @Test
    public void tour() throws Exception {
        AppDriver.launch(LauncherActivity.class);
        LoginActivity login = AppDriver.followTo(LoginActivity.class, 10_000);
        AppDriver.pump(1000);
        AppDriver.screenshot(login, "t_login");
        MainActivity main = AppDriver.signInAsGuest();
        AppDriver.runStartedServices();
        AppDriver.pump(2000);
        AppDriver.screenshot(main, "t_home");
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null) AppDriver.screenshot(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "t_home_dialog");
        for (android.app.Dialog d : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) d.dismiss();
        TabLayout tabs = main.findViewById(R.id.home_tab);
        for (int i = 1; i < 4; i++) {
            tabs.getTabAt(i).select();
            AppDriver.pump(1500);
            AppDriver.screenshot(main, "t_tab" + i);
        }
    }
}
