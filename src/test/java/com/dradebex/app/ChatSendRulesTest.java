package com.dradebex.app;

import static com.dradebex.app.AppDriver.backend;
import static com.dradebex.app.AppDriver.click;
import static com.dradebex.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.dialog.fastRecharge.GoodRechargeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Chat's send rules: a send the server refuses shows failed and a tap resends it; non-VIP users under 5 coins get the recharge sheet. */
public class ChatSendRulesTest extends AppTest {
    /** A send the server refuses shows failed and is resent by a tap; a non-VIP user with under 5 coins gets the recharge sheet instead. */
    @Test
    public void failedSendIsResentAndLowBalanceGoesToRecharge() {
        MainActivity main = AppDriver.signInAsGuest();
        AppDriver.runStartedServices();
        long uid = Long.parseLong(MyApp.userId);
        click(ChatJobTest.messageIcon(main, "Valentina"));
        ConversationActivity chat = AppDriver.followTo(ConversationActivity.class, 10_000);
        RecyclerView list = chat.findViewById(R.id.ry_message_list);
        AppDriver.pump(1000);

        synchronized (backend().store()) {
            backend().user(uid).blocks.add("100003");
        }
        ChatJobTest.type(chat, "Are you there");
        click(chat, R.id.bt_send);
        assertTrue(waitUntil(() -> failedRow(list) != null, 5_000));
        synchronized (backend().store()) {
            backend().user(uid).blocks.remove("100003");
        }
        click(failedRow(list).findViewById(R.id.iv_waring));
        assertTrue(waitUntil(() -> ChatJobTest.shownSent(list, io.rong.message.TextMessage.class), 5_000));
        assertEquals(2, backend().sockets().imFrames.stream().filter(f -> f.toString().contains("Are you there")).count());

        backend().addBalance(uid, 400 - backend().balance(uid), "test");
        assertTrue(waitUntil(() -> "4".equals(MyApp.balance), 5_000));
        ChatJobTest.type(chat, "Hello");
        click(chat, R.id.bt_send);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoodRechargeDialog);
        AppDriver.pump(500);
        assertFalse(ChatJobTest.sent("Hello"));
    }

    /** The row of the user's message marked failed, or null. */
    static View failedRow(RecyclerView list) {
        List<io.rong.imlib.model.Message> data = ((com.dradebex.app.ui.adapter.MyConversationMessageAdapter) list.getAdapter()).getMDataList();
        for (int p = 0; p < data.size(); p++) {
            View row = AppDriver.item(list, p);
            if (row.findViewById(R.id.iv_waring).getVisibility() == View.VISIBLE && data.get(p).getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED) return row;
        }
        return null;
    }

}
