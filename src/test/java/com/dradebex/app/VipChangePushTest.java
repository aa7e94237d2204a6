package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MyVipActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The VIP screen registers for VipChangeEvent, so a remote_user_vip_change push updates its VIP card (a guest becomes VIP, then the VIP is extended). */
public class VipChangePushTest extends AppTest {
    @Test
    public void vipChangePushUpdatesTheVipScreen() {
        com.dradebex.app.ui.activity.MainActivity main = AppDriver.signInAsGuest();
        AppDriver.runStartedServices();
        long uid = Long.parseLong(MyApp.userId);
        MyVipActivity vip = VipJobTest.openVipScreen(main);
        TextView state = vip.findViewById(R.id.tv_my_vip_state);
        assertEquals(android.view.View.GONE, vip.findViewById(R.id.cl_vip_state).getVisibility());

        AppDriver.grantVip(uid, 30, 1);
        assertTrue(AppDriver.waitUntil(() -> ("EXP " + day(30)).equals(state.getText().toString()), 5000));
        AppDriver.grantVip(uid, 60, 2);
        assertTrue(AppDriver.waitUntil(() -> ("EXP " + day(60)).equals(state.getText().toString()), 5000));
    }

    private static String day(int days) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + days * 24L * 3600 * 1000));
    }
}
