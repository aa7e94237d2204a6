package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.CoinHistoryActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.TaskActivity;
import com.dradebex.app.ui.dialog.custom.FreeCoinsDialog;
import com.dradebex.app.ui.dialog.custom.GetCoinAnimDialog;
import com.dradebex.app.ui.dialog.custom.LimitTimeGoodDialog;
import com.dradebex.app.ui.dialog.custom.TaskCompleteDialog;
import com.dradebex.app.ui.view.LSettingItem;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Free coins and the limited-time offer with countdowns, reward tasks; claimed rewards show in coin history. */
public class RewardsJobTest extends AppTest {
    @Test
    public void freeCoinsAndTaskRewardsAreCreditedAndShowInCoinHistory() {
        MainActivity main = AppDriver.signInAsGuest();
        long uid = Long.parseLong(MyApp.userId);
        // The limited-time first-recharge offer and the free coins banner run their countdowns.
        TextView offerTime = main.findViewById(R.id.tv_count_down_time);
        assertTrue(AppDriver.waitUntil(() -> offerTime.getText().toString().startsWith("47:59:"), 5000));
        String before = offerTime.getText().toString();
        tick();
        assertTrue(offerTime.getText().toString().startsWith("47:59:") && !before.equals(offerTime.getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_free_coins).getVisibility());
        assertEquals("10 coins", ((TextView) main.findViewById(R.id.tv_free_coins)).getText().toString());
        AppDriver.click(main, R.id.cl_limit_good);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof LimitTimeGoodDialog);
        assertEquals("47", ((TextView) offer.findViewById(R.id.tv_hour)).getText().toString());
        offer.dismiss();

        // The free coins dialog pops up by itself once the start's dialogs ahead of it in the queue are closed.
        for (int i = 0; i < 3; i++) {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && !(d instanceof FreeCoinsDialog)) d.dismiss();
            AppDriver.pump(300);
        }
        Dialog free = AppDriver.shownDialog(FreeCoinsDialog.class);
        TextView hour = free.findViewById(R.id.tv_hour);
        tick();
        assertEquals("23", hour.getText().toString());
        AppDriver.click(free.findViewById(R.id.bt_claim));
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GetCoinAnimDialog, 5000));
        assertEquals(11000, AppDriver.backend().balance(uid));
        assertEquals(View.GONE, main.findViewById(R.id.cl_free_coins).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        // Following a host finishes a task: the server's push shows TaskCompleteDialog, whose claim credits it.
        AppDriver.runStartedServices();
        com.dradebex.app.ui.activity.AnchorInfoActivity info = AppDriver.openProfile(main, "Sofia");
        AppDriver.click(info, R.id.iv_anchor_info_follow);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(TaskCompleteDialog.class) != null, 5000));
        AppDriver.click(AppDriver.shownDialog(TaskCompleteDialog.class).findViewById(R.id.bt_claim));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(GetCoinAnimDialog.class) != null && AppDriver.backend().balance(uid) == 11500, 5000));
        info.finish();

        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        AppDriver.pump(500);
        AppDriver.click(((LSettingItem) main.findViewById(R.id.item_reward_tasks)).getmRootLayout());
        TaskActivity tasks = AppDriver.followTo(TaskActivity.class, 5000);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(tasks).contains("Complete your profile"), 5000));
        View row = AppDriver.item(tasks.findViewById(R.id.ry_career_task), 0);
        TextView state = row.findViewById(R.id.tv_task_state);
        assertEquals("CLAIM", state.getText().toString());
        AppDriver.click(state);
        assertTrue(AppDriver.waitUntil(() -> "CLAIMED".equals(state.getText().toString()), 5000));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GetCoinAnimDialog);
        assertEquals(12500, AppDriver.backend().balance(uid));
        int claims = AppDriver.backend().requests("/api/v1/user/task/draw").size();
        AppDriver.click(state);
        AppDriver.pump(500);
        assertEquals("a claimed reward is not claimed again", claims, AppDriver.backend().requests("/api/v1/user/task/draw").size());
        tasks.finish();

        AppDriver.click(((LSettingItem) main.findViewById(R.id.item_coin_history)).getmRootLayout());
        CoinHistoryActivity history = AppDriver.followTo(CoinHistoryActivity.class, 5000);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(history).containsAll(java.util.List.of(
                "Task reward: Complete your profile", "+10", "Task reward: Follow a host", "+5", "Free coins", "Register reward")), 5000));
        assertFalse(AppDriver.texts(history).contains("VIP: 0% OFF"));
    }

    /** One second of the app's clock passes (the countdowns tick once). */
    private static void tick() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppDriver.pump(100);
    }
}
