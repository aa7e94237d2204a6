package com.dradebex.app;

import static com.dradebex.app.AppDriver.backend;
import static com.dradebex.app.AppDriver.click;
import static com.dradebex.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.rong.message.SendGiftContent;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.adapter.MyConversationMessageAdapter;
import com.dradebex.app.ui.dialog.GiftDialog;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;
import com.dradebex.app.ui.dialog.custom.GiftAnimDialog;
import com.dradebex.app.ui.dialog.custom.UnLockAlbumDialog;
import com.dradebex.app.ui.dialog.fastRecharge.GoodRechargeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The gift sheet in chat lists the gifts and the balance; a gift is sent (gift/send), shows in the chat, and
 * the balance drops by its price; too few coins open the recharge sheet. A locked album photo unlocks with coins and
 * then shows.
 */
public class GiftJobTest extends AppTest {
    @Test
    public void giftAndLockedAlbum() {
        // A device has its external storage mounted: the gift animations download there (FileDownloader's default).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = AppDriver.signInAsGuest();
        AppDriver.runStartedServices();
        long uid = Long.parseLong(MyApp.userId);
        long before = backend().balance(uid);
        AppDriver.click(ChatJobTest.messageIcon(main, "Valentina"));
        ConversationActivity chat = AppDriver.followTo(ConversationActivity.class, 10_000);
        RecyclerView list = chat.findViewById(R.id.ry_message_list);
        AppDriver.pump(1000);

        click(chat, R.id.iv_gift);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof GiftDialog);
        RecyclerView gifts = sheet.findViewById(R.id.ry_gift_list);
        AppDriver.pump(300);
        assertEquals(4, gifts.getAdapter().getItemCount());
        assertEquals(String.valueOf(before / 100), ((TextView) sheet.findViewById(R.id.tv_coin)).getText().toString());
        click(AppDriver.item(gifts, 0));
        assertTrue(waitUntil(() -> backend().balance(uid) == before - 1000, 5_000));
        assertTrue(waitUntil(() -> String.valueOf((before - 1000) / 100).equals(MyApp.balance), 5_000));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftAnimDialog, 5_000));
        assertTrue(waitUntil(() -> ChatJobTest.shownSent(list, SendGiftContent.class), 5_000));

        backend().deliverIm(uid, "100003", "VC:AlbumMsg",
                "{\"resource_type\":1,\"free\":false,\"coin\":2000,\"resource_id\":7,\"url\":\"" + backend().baseUrl() + "static/album7.png\",\"video_free_duration\":0,\"duration\":0}");
        assertTrue(waitUntil(() -> lastRow(list) != null && lastRow(list).findViewById(R.id.iv_locked).getVisibility() == View.VISIBLE, 5_000));
        click(lastRow(list).findViewById(R.id.image));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnLockAlbumDialog);
        AppDriver.clickInDialog(R.id.bt_unlock_coins);
        assertTrue(waitUntil(() -> backend().balance(uid) == before - 3000, 5_000));
        assertTrue(waitUntil(() -> lastRow(list).findViewById(R.id.iv_locked).getVisibility() == View.GONE, 5_000));
        click(lastRow(list).findViewById(R.id.image));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BaseCustomDialog);

        backend().addBalance(uid, 500 - backend().balance(uid), "test");
        assertTrue(waitUntil(() -> "5".equals(MyApp.balance), 5_000));
        click(chat, R.id.iv_gift);
        Dialog again = ShadowDialog.getLatestDialog();
        click(AppDriver.item(again.findViewById(R.id.ry_gift_list), 2));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GoodRechargeDialog, 5_000));
        assertEquals(500, backend().balance(uid));
    }

    /** The row of the newest album message (scrolled into view), or null. */
    private static View lastRow(RecyclerView list) {
        java.util.List<io.rong.imlib.model.Message> data = ((MyConversationMessageAdapter) list.getAdapter()).getMDataList();
        for (int p = data.size() - 1; p >= 0; p--) {
            if (data.get(p).getContent() instanceof com.dradebex.app.rong.message.AlbumContent) return AppDriver.item(list, p);
        }
        return null;
    }
}
