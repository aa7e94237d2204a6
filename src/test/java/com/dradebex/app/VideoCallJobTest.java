package com.dradebex.app;

import static com.dradebex.app.AppDriver.backend;
import static com.dradebex.app.AppDriver.click;
import static com.dradebex.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.AnchorInfoActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.RtcActivity;
import com.dradebex.app.ui.dialog.GiftDialog;
import com.dradebex.app.ui.dialog.fastRecharge.GoodRechargeDialog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.dradebex.backend.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A video call from the anchor's profile, through RtcActivity and the RTC stand-in, until the user hangs up. */
public class VideoCallJobTest extends AppTest {
    @Test
    public void videoCallFromAnchorProfile() {
        MainActivity main = AppDriver.signInAsGuest();
        AppDriver.settle();
        AppDriver.runStartedServices();
        long uid = Long.parseLong(MyApp.userId);
        AnchorInfoActivity info = AppDriver.openProfile(main, "Sofia");
        String anchorId = String.valueOf(info.getIntent().getIntExtra("anchor_id", 0));
        View call = info.findViewById(R.id.cl_anchor_info_message);
        waitUntil(call::hasOnClickListeners, 10_000);

        click(call);
        assertEquals(LanguageManager.getText(LangKey.allow_permission, R.string.allow_permission), ShadowToast.getTextOfLatestToast());
        AppDriver.grantCallPermissions();

        backend().setAnchorStatus(anchorId, 2);
        tapCall(call);
        assertTrue(waitUntil(() -> LanguageManager.getText(LangKey.anchor_busy, R.string.anchor_busy).equals(ShadowToast.getTextOfLatestToast()), 5_000));
        backend().setAnchorStatus(anchorId, 1);

        long balance = backend().balance(uid);
        backend().addBalance(uid, -balance, "test");
        tapCall(call);
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GoodRechargeDialog && ShadowDialog.getLatestDialog().isShowing(), 5_000));
        ShadowDialog.getLatestDialog().dismiss();
        backend().addBalance(uid, balance, "test");
        AppDriver.pump(500);

        tapCall(call);
        RtcActivity rtc = AppDriver.followTo(RtcActivity.class, 10_000);
        assertEquals(View.VISIBLE, rtc.findViewById(R.id.connecting_layout).getVisibility());
        Store.Call c = backend().store().call(Long.parseLong(rtc.getIntent().getStringExtra("call_id")));
        assertTrue(waitUntil(() -> sent("call_join_room", c.callId), 10_000));
        assertTrue(waitUntil(() -> rtc.findViewById(R.id.connecting_layout).getVisibility() == View.GONE, 10_000));
        assertEquals(1, ((android.view.ViewGroup) rtc.findViewById(R.id.fl_remote)).getChildCount());
        assertTrue(c.connectedAt > 0);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(rtc).contains("0:02"), 4_000));

        ((EditText) rtc.findViewById(R.id.et_rtc_chat)).setText("hello there");
        click(rtc, R.id.bt_rtc_input_send);
        assertTrue(waitUntil(() -> backend().sockets().imFrames.stream().anyMatch(f -> f.toString().contains("hello there")), 5_000));
        backend().deliverIm(uid, anchorId, "RC:TxtMsg", "{\"content\":\"hi from Sofia\"}");
        assertTrue(waitUntil(() -> AppDriver.texts(rtc).stream().anyMatch(t -> t.contains("hi from Sofia")), 5_000));

        tap(rtc.findViewById(R.id.iv_gift_view));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog, 5_000));
        ShadowDialog.getLatestDialog().dismiss();

        click(rtc, R.id.iv_rtc_close);
        AppDriver.clickInDialog(R.id.bt_leave);
        assertTrue(waitUntil(() -> sent("call_hang_up", c.callId), 5_000));
        assertTrue(rtc.isFinishing());
        assertTrue(waitUntil(() -> c.endedAt > 0, 5_000));
    }

    /** The call button is tapped as a person would: only while it takes taps. */
    private static void tapCall(View call) {
        assertTrue("the call button takes taps", call.isClickable());
        click(call);
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.pump(200);
    }

    private static boolean sent(String cmd, long callId) {
        for (JsonObject f : backend().sockets().appFrames) {
            if (cmd.equals(f.has("cmd") ? f.get("cmd").getAsString() : "") && f.toString().contains(String.valueOf(callId))) return true;
        }
        return false;
    }
}
