package com.dradebex.app;

import static com.dradebex.app.AppDriver.backend;
import static com.dradebex.app.AppDriver.click;
import static com.dradebex.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.AnchorInfoActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.RtcActivity;
import com.dradebex.app.ui.dialog.custom.CallReportDialog;
import com.dradebex.app.ui.dialog.custom.CallSettleDialog;
import com.dradebex.app.ui.dialog.CallingReportDialog;
import com.dradebex.app.ui.dialog.custom.ReportSuccessDialog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.dradebex.backend.Store;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * After a call the settlement shows the server's duration and coins and leads to the rating (mark_score with
 * the chosen tag); a call reported during the call is not rated again; the Calls list shows the calls with their state.
 */
public class CallSettleJobTest extends AppTest {
    @Test
    public void settleRateReportAndCallHistory() {
        MainActivity main = AppDriver.signInAsGuest();
        AppDriver.settle();
        AppDriver.runStartedServices();
        AppDriver.grantCallPermissions();
        long uid = Long.parseLong(MyApp.userId);
        backend().cleanMatch(uid, 0, 3600);
        AnchorInfoActivity info = AppDriver.openProfile(main, "Sofia");
        View call = info.findViewById(R.id.cl_anchor_info_message);
        waitUntil(call::hasOnClickListeners, 10_000);

        RtcActivity rtc = connect(call);
        Store.Call first = backend().store().call(Long.parseLong(rtc.getIntent().getStringExtra("call_id")));
        hangUp(rtc);
        Dialog settle = ShadowDialog.getLatestDialog();
        assertTrue(settle instanceof CallSettleDialog);
        assertTrue(AppDriver.runUntil(() -> first.settled && !"".equals(text(settle, R.id.tv_call_expense)), 8_000));
        JsonObject settled = backend().store().settleJson(first);
        assertEquals(settled.get("callDuration").getAsString(), text(settle, R.id.tv_call_duration));
        assertEquals(settled.get("callCoin").getAsString(), text(settle, R.id.tv_call_expense));
        click(settle.findViewById(R.id.iv_dialog_close));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof CallReportDialog);
        RecyclerView tags = rate.findViewById(R.id.ry_tag);
        assertTrue(waitUntil(() -> tags.getChildCount() > 0, 5_000));
        click(tags.getChildAt(0));
        click(rate.findViewById(R.id.bt_dialog_subscribe));
        assertTrue(waitUntil(() -> first.scored, 5_000));
        JsonObject mark = backend().lastBody("/api/v1/user/call/mark_score");
        assertEquals(5, mark.get("score").getAsInt());
        assertEquals(1, mark.getAsJsonArray("tag_ids").size());

        backend().addBalance(uid, 10_000, "test");
        rtc = connect(call);
        Store.Call second = backend().store().call(Long.parseLong(rtc.getIntent().getStringExtra("call_id")));
        click(rtc, R.id.iv_rtc_report);
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof CallingReportDialog);
        RecyclerView reasons = report.findViewById(R.id.ry_report);
        assertTrue(waitUntil(() -> reasons.getChildCount() > 0, 5_000));
        click(reasons.getChildAt(0));
        click(report.findViewById(R.id.tv_report));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReportSuccessDialog, 5_000));
        assertEquals(2, backend().lastBody("/api/v1/user/call/mark_score").get("score").getAsInt());
        ShadowDialog.getLatestDialog().dismiss();
        hangUp(rtc);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_dialog_close));
        assertFalse(ShadowDialog.getLatestDialog() instanceof CallReportDialog);

        info.finish();
        AppDriver.settle();
        click(((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(2).view);
        click(main, R.id.rb_calls);
        RecyclerView calls = main.findViewById(R.id.ry_call_record_list);
        assertTrue(waitUntil(() -> calls.getAdapter().getItemCount() == 2, 5_000));
        String state = LanguageManager.getText(LangKey.connected, R.string.connected) + backend().store().callRecordJson(second).get("connectTime").getAsString();
        assertTrue(AppDriver.texts(main).contains(state));
    }

    /** Taps the profile's call button and waits until the anchor's video shows. */
    private static RtcActivity connect(View call) {
        click(call);
        RtcActivity rtc = AppDriver.followTo(RtcActivity.class, 10_000);
        AppDriver.settle();
        assertTrue(waitUntil(() -> rtc.findViewById(R.id.connecting_layout).getVisibility() == View.GONE, 10_000));
        AppDriver.runUntil(() -> false, 1_500);
        return rtc;
    }

    /** Hangs up through the leave dialog; the profile shows again with the settlement. */
    private static void hangUp(RtcActivity rtc) {
        click(rtc, R.id.iv_rtc_close);
        AppDriver.clickInDialog(R.id.bt_leave);
        AppDriver.settle();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
