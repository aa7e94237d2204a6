package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.AnchorInfoActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.dialog.ReportDialog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.dradebex.backend.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Message;

/** Follow and unfollow from a profile with the following list in step; report with a reason, clear chat, block. */
public class FollowReportBlockJobTest extends AppTest {
    @Test
    public void followReportClearBlock() {
        MainActivity main = AppDriver.signInAsGuest();
        Store.User me = AppDriver.backend().user(Long.parseLong(MyApp.userId));
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.home_tab);
        tabs.getTabAt(2).select();
        AppDriver.pump(500);
        AppDriver.click(main, R.id.rb_follow);
        AppDriver.pump(1000);
        RecyclerView following = main.findViewById(R.id.ry_follow_list);
        assertEquals(0, following.getAdapter().getItemCount());
        tabs.getTabAt(0).select();
        AppDriver.pump(500);

        AnchorInfoActivity info = AppDriver.openProfile(main, "Sofia");
        AppDriver.click(info, R.id.iv_anchor_info_follow);
        AppDriver.pump(1000);
        assertTrue(me.follows.contains("100001"));
        assertEquals(1, following.getAdapter().getItemCount());
        AppDriver.click(info, R.id.iv_anchor_info_follow);
        AppDriver.pump(1000);
        assertFalse(me.follows.contains("100001"));
        assertEquals(0, following.getAdapter().getItemCount());

        AppDriver.click(info, R.id.iv_anchor_menu);
        AppDriver.clickInDialog(R.id.ly_menu_report);
        AppDriver.pump(1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDialog);
        AppDriver.clickInDialog(R.id.tv_report);
        AppDriver.pump(500);
        assertEquals(0, AppDriver.backend().requests("/api/v1/user/report/add").size());
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.ry_report);
        AppDriver.click(reasons.getLayoutManager().findViewByPosition(0));
        AppDriver.clickInDialog(R.id.tv_report);
        AppDriver.pump(1000);
        JsonObject report = AppDriver.backend().lastBody("/api/v1/user/report/add");
        assertEquals(100001, report.get("peer_id").getAsInt());
        assertEquals("report_porn", report.getAsJsonArray("lang_keys").get(0).getAsString());

        String uid = AppDriver.backend().deliverIm(me.id, "100001", "RC:TxtMsg", "{\"content\":\"hello\"}");
        AppDriver.pump(1000);
        assertNotNull(storedMessage(uid));
        AppDriver.click(info, R.id.iv_anchor_menu);
        AppDriver.clickInDialog(R.id.ly_menu_clear);
        assertNull(storedMessage(uid));

        AppDriver.click(info, R.id.iv_anchor_menu);
        AppDriver.clickInDialog(R.id.ly_menu_block);
        AppDriver.pump(1500);
        assertTrue(me.blocks.contains("100001"));
        assertEquals(LanguageManager.getText(LangKey.blocking_successfully, R.string.blocking_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        assertNull(AppDriver.homeCard(main, "Sofia"));
    }

    private static Message storedMessage(String uid) {
        Message[] found = new Message[1];
        RongCoreClient.getInstance().getMessageByUid(uid, new IRongCoreCallback.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                found[0] = message;
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
            }
        });
        AppDriver.pump(300);
        return found[0];
    }
}
