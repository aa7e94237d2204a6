package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dradebex.app.service.FloatingWindowService;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.RechargeActivity;
import com.dradebex.app.ui.dialog.custom.GetCoinAnimDialog;
import com.dradebex.app.ui.dialog.custom.TaskCompleteDialog;
import com.dradebex.backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The command socket that MainActivity starts, its heartbeat and app state, and each push reaching its screen. */
public class SocketJobTest extends AppTest {
    @Test
    public void socketConnectsAndPushesReachTheirScreens() {
        BackendServer server = AppDriver.backend();
        MainActivity main = AppDriver.signInAsGuest();
        long uid = Long.parseLong(MyApp.userId);
        assertNotNull(AppDriver.runStartedService(FloatingWindowService.class));
        assertTrue(AppDriver.waitUntil(() -> server.sockets().isAppConnected(uid), 10_000));
        assertTrue(AppDriver.waitUntil(() -> sent("heartbeat") != null, 5_000));
        AppDriver.toBackground();
        assertTrue(AppDriver.waitUntil(() -> "2".equals(stateSent()), 5_000));
        AppDriver.settle();
        assertTrue(AppDriver.waitUntil(() -> "1".equals(stateSent()), 5_000));
        closeDialogs();

        // presence: Sofia goes offline and her status light follows; the match pool size comes with it
        server.setAnchorStatus("100001", 3);
        AppDriver.pump(1000);
        assertEquals(R.mipmap.anchor_light_offline, shadowOf(stateLight(main, "Sofia").getDrawable()).getCreatedFromResId());
        server.cleanMatch(uid, 7, 600);
        AppDriver.pump(500);
        ViewPager2 pager = main.findViewById(R.id.home_vp);
        pager.setCurrentItem(1, false);
        AppDriver.pump(500);
        assertEquals(String.valueOf(onlineAnchors(server)), text(main, R.id.tv_match_anchor_count));
        assertEquals("7", text(main, R.id.tv_match_time));

        pager.setCurrentItem(3, false);
        AppDriver.pump(1000);
        assertEquals(View.GONE, main.findViewById(R.id.iv_mine_vip_icon).getVisibility());
        AppDriver.grantVip(uid, 30, 1);
        AppDriver.pump(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_mine_vip_icon).getVisibility());

        // a task finished, delivered twice with one seq, shows its dialog once
        JsonObject reward = new JsonObject();
        reward.addProperty("gold_num", 2000);
        JsonObject task = new JsonObject();
        task.addProperty("task_id", 1);
        task.addProperty("title", "Daily check-in");
        task.addProperty("reward", reward.toString());
        String seq = String.valueOf(System.currentTimeMillis());
        server.sockets().push(uid, "remote_user_task_finish", task, seq);
        AppDriver.pump(1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaskCompleteDialog);
        closeDialogs();
        server.sockets().push(uid, "remote_user_task_finish", task, seq);
        AppDriver.pump(1000);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TaskCompleteDialog).count());

        // two pushes at once (within one millisecond, as a rule) both count
        server.push(uid, "remote_call_wait_reward", "{}");
        server.pullLog(uid);
        AppDriver.pump(1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GetCoinAnimDialog);
        assertTrue(AppDriver.waitUntil(() -> server.requests("/api/v1/user/log/upload").size() == 1, 5_000));

        AppDriver.click(main, R.id.iv_my_coin_bg);
        RechargeActivity recharge = AppDriver.followTo(RechargeActivity.class, 5_000);
        AppDriver.pump(1000);
        server.addBalance(uid, 12_300, "gift");
        AppDriver.pump(1000);
        assertEquals(String.valueOf(server.balance(uid) / 100), text(recharge, R.id.tv_available_coins));
    }

    /** The user closes each popup; the app's popup queue shows the next one meanwhile. */
    private static void closeDialogs() {
        for (boolean any = true; any; ) {
            any = false;
            for (Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
                if (!d.isShowing()) continue;
                d.dismiss();
                AppDriver.pump(100);
                any = true;
            }
        }
    }

    private static ImageView stateLight(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.rv_anchor_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (name.contentEquals(((TextView) item.findViewById(R.id.tv_anchor_name)).getText())) return item.findViewById(R.id.iv_anchor_state_light);
        }
        throw new AssertionError(name + " is not in the list");
    }

    private static long onlineAnchors(BackendServer server) {
        long n = 0;
        for (JsonElement a : server.store().seed.getAsJsonArray("anchors")) {
            JsonObject o = a.getAsJsonObject();
            if (!"100001".equals(o.get("id").getAsString()) && o.get("status").getAsInt() == 1) n++;
        }
        return n;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject sent(String cmd) {
        JsonObject last = null;
        for (JsonObject f : AppDriver.backend().sockets().appFrames) if (cmd.equals(f.get("cmd").getAsString())) last = f;
        return last;
    }

    private static String stateSent() {
        JsonObject f = sent("call_stating_update");
        return f == null ? null : JsonParser.parseString(f.get("extend").getAsString()).getAsJsonObject().get("statType").getAsString();
    }
}
