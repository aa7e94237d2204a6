package com.dradebex.app;

import static com.dradebex.app.AppDriver.backend;
import static com.dradebex.app.AppDriver.click;
import static com.dradebex.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.dialog.fastRecharge.GoodRechargeDialog;
import com.dradebex.app.ui.view.LSettingItem;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The Messages tab lists conversations (last message, time, unread, the system account on top); opening one
 * marks it read and the tab badge follows; a system message's link opens its screen; customer service opens from Mine
 * (FAQ first, whose questions and answers open on a tap, then the 8888 chat, which takes messages whatever the balance).
 */
public class MessagesJobTest extends AppTest {
    @Test
    public void inboxSystemLinkAndCustomerService() {
        MainActivity main = AppDriver.signInAsGuest();
        AppDriver.runStartedServices();
        long uid = Long.parseLong(MyApp.userId);
        assertTrue(waitUntil(() -> backend().sockets().isImConnected(uid), 10_000));
        backend().deliverIm(uid, "100001", "RC:TxtMsg", "{\"content\":\"Hello 1\"}");
        backend().deliverIm(uid, "100001", "RC:TxtMsg", "{\"content\":\"Hello 2\"}");
        backend().deliverIm(uid, "10000", "10000", 6, "VC:JumpMsg", "{\"content\":\"Top up now\",\"jump_url\":\"recharge\"}");
        TabLayout tabs = main.findViewById(R.id.home_tab);
        tabs.getTabAt(2).select();
        RecyclerView inbox = main.findViewById(R.id.rc_conversation_list);
        TextView badge = tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_menu);
        assertTrue(waitUntil(() -> inbox.getAdapter().getItemCount() == 2 && "Sofia".contentEquals(text(inbox, 1, R.id.rc_conversation_title)), 10_000));
        assertEquals("SYSTEM", text(inbox, 0, R.id.rc_conversation_title).toString().toUpperCase());
        assertEquals("Hello 2", text(inbox, 1, R.id.rc_conversation_content).toString());
        assertEquals("2", text(inbox, 1, R.id.rc_conversation_unread_count).toString());
        assertTrue(text(inbox, 1, R.id.rc_conversation_date).toString().matches("\\d\\d:\\d\\d"));
        assertEquals("4", badge.getText().toString());

        click(AppDriver.item(inbox, 1));
        ConversationActivity chat = AppDriver.followTo(ConversationActivity.class, 10_000);
        assertTrue(waitUntil(() -> AppDriver.texts(chat).contains("Hello 2"), 5_000));
        chat.finish();
        AppDriver.returnTo(main);
        assertTrue(waitUntil(() -> "2".contentEquals(badge.getText()), 5_000));
        assertEquals(View.GONE, AppDriver.item(inbox, 1).findViewById(R.id.rc_conversation_unread_count).getVisibility());

        click(AppDriver.item(inbox, 0));
        ConversationActivity system = AppDriver.followTo(ConversationActivity.class, 10_000);
        RecyclerView messages = system.findViewById(R.id.ry_message_list);
        assertTrue(waitUntil(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2, 5_000));
        assertEquals(View.GONE, system.findViewById(R.id.cl_input).getVisibility());
        assertEquals("SYSTEM", ((TextView) system.findViewById(R.id.tv_conversation_title)).getText().toString());
        click(AppDriver.item(messages, 1).findViewById(R.id.content));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoodRechargeDialog);
        ShadowDialog.getLatestDialog().dismiss();
        system.finish();
        AppDriver.returnTo(main);

        backend().addBalance(uid, 400 - backend().balance(uid), "test");
        assertTrue(waitUntil(() -> "4".equals(MyApp.balance), 5_000));
        tabs.getTabAt(3).select();
        AppDriver.pump(500);
        click(((LSettingItem) main.findViewById(R.id.item_customer_service)).getmRootLayout());
        ConversationActivity service = AppDriver.followTo(ConversationActivity.class, 10_000);
        assertTrue(waitUntil(() -> AppDriver.texts(service).containsAll(List.of("Coins", "Account")), 5_000));
        RecyclerView faq = service.findViewById(R.id.ry_question);
        click(AppDriver.item(faq, 0));
        assertTrue(waitUntil(() -> AppDriver.texts(service).contains("How do I get coins?"), 5_000));
        click(AppDriver.item(faq, 1));
        assertTrue(waitUntil(() -> AppDriver.texts(service).contains("Recharge in the store, claim daily check-in rewards or finish tasks."), 5_000));
        click(service, R.id.ly_customer_service);
        AppDriver.pump(500);
        ChatJobTest.type(service, "Help me");
        click(service, R.id.bt_send);
        assertTrue(waitUntil(() -> ChatJobTest.shownSent(service.findViewById(R.id.ry_message_list), io.rong.message.TextMessage.class), 5_000));
        assertTrue(ChatJobTest.sent("Help me"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof GoodRechargeDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    private static CharSequence text(RecyclerView list, int position, int id) {
        return ((TextView) AppDriver.item(list, position).findViewById(id)).getText();
    }
}
