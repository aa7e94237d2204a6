package com.dradebex.app;

import static com.dradebex.app.AppDriver.backend;
import static com.dradebex.app.AppDriver.click;
import static com.dradebex.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.MatchingActivity;
import com.dradebex.app.ui.activity.RtcActivity;
import com.dradebex.app.ui.dialog.custom.FreeTimesRunOutDialog;
import com.dradebex.app.ui.dialog.fastRecharge.GoodRechargeDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's background match calls an anchor for free; the Match tab shows the pool, sends a user without matches or coins to recharge, and matches through MatchingActivity. */
public class MatchJobTest extends AppTest {
    @Test
    public void backgroundMatchAndMatchTab() {
        AppDriver.grantCallPermissions();
        MainActivity main = AppDriver.signInAsGuest();
        AppDriver.settle();
        AppDriver.runStartedServices();
        long uid = Long.parseLong(MyApp.userId);

        assertTrue(AppDriver.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 25_000));
        RtcActivity rtc = AppDriver.followTo(RtcActivity.class, 1_000);
        AppDriver.settle();
        assertEquals(2, rtc.getIntent().getIntExtra("call_type", 0));
        assertTrue(rtc.getIntent().getBooleanExtra("free", false));
        backend().cleanMatch(uid, 0, 3600);
        backend().addBalance(uid, -backend().balance(uid), "test");
        AppDriver.pump(500);
        leave(rtc);

        TabLayout tabs = main.findViewById(R.id.home_tab);
        click(tabs.getTabAt(1).view);
        backend().setAnchorStatus("100003", 1);
        TextView pool = main.findViewById(R.id.tv_match_anchor_count);
        assertTrue(waitUntil(() -> "5".equals(pool.getText().toString()), 5_000));
        AppDriver.pump(1_000);
        click(main, R.id.cl_match);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FreeTimesRunOutDialog);
        AppDriver.clickInDialog(R.id.bt_dialog_recharge);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoodRechargeDialog);
        ShadowDialog.getLatestDialog().dismiss();

        backend().cleanMatch(uid, 2, 3600);
        click(tabs.getTabAt(0).view);
        click(tabs.getTabAt(1).view);
        AppDriver.pump(1_000);
        click(main, R.id.cl_match);
        MatchingActivity matching = AppDriver.followTo(MatchingActivity.class, 5_000);
        AppDriver.settle();
        assertTrue(AppDriver.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15_000));
        rtc = AppDriver.followTo(RtcActivity.class, 1_000);
        assertEquals(2, rtc.getIntent().getIntExtra("call_type", 0));
        assertTrue(matching.isFinishing());
        leave(rtc);
    }

    /** Leaves a free match call: the close button asks first. */
    private static void leave(RtcActivity rtc) {
        click(rtc, R.id.iv_rtc_close);
        AppDriver.clickInDialog(R.id.tv_hang_up);
        assertTrue(rtc.isFinishing());
        AppDriver.settle();
    }
}
