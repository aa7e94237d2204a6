package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.dialog.custom.UnLockNewDialog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home anchor list, its tabs, status lights, top notice, a locked tab whose Go leads to its route (VIP) and the empty Follow tab. */
public class HomeJobTest extends AppTest {
    @Test
    public void homeListsAnchorsByTab() {
        JsonObject newTab = AppDriver.backend().store().seed.getAsJsonObject("tab_info").getAsJsonObject("2");
        newTab.addProperty("lock", true);
        newTab.addProperty("jump_url", "activateVIP");
        JsonArray conditions = new JsonArray();
        conditions.add("Become a VIP to meet the new girls");
        newTab.add("open_conditions", conditions);
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        MainActivity main = AppDriver.signInAsGuest();
        AppDriver.runStartedServices();
        RadioGroup tabs = main.findViewById(R.id.rg_anchor_subarea);
        assertEquals("Hot", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(3, tabs.getChildCount());
        assertTrue(AppDriver.texts(main).contains("Turn on notifications so you never miss a call."));
        assertEquals(5, AppDriver.homeList(main).getAdapter().getItemCount());

        AppDriver.backend().setAnchorStatus("100001", 3);
        AppDriver.pump(1000);
        TextView state = AppDriver.homeCard(main, "Sofia").findViewById(R.id.tv_anchor_state);
        assertEquals(LanguageManager.getText(LangKey.offline_caps, R.string.offline), state.getText().toString());

        AppDriver.click(tabs.getChildAt(1));
        AppDriver.pump(1500);
        AppDriver.click(AppDriver.homeList(main).getLayoutManager().findViewByPosition(0).findViewById(R.id.cl_anchor_picture));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnLockNewDialog);
        assertEquals("Become a VIP to meet the new girls", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        AppDriver.clickInDialog(R.id.bt_go);
        assertEquals("unlock_new", AppDriver.followTo(MyVipActivity.class, 5_000).getIntent().getStringExtra("path"));
        AppDriver.returnTo(main);

        AppDriver.click(tabs.getChildAt(2));
        AppDriver.pump(1500);
        ViewPager2 pager = main.findViewById(R.id.vp_video);
        View empty = ((View) AppDriver.homeList(main).getParent().getParent()).findViewById(R.id.error_layout);
        assertEquals(LanguageManager.getText(LangKey.no_following, R.string.no_following), ((TextView) empty.findViewById(R.id.tv_hint)).getText().toString());
        AppDriver.click(empty.findViewById(R.id.bt_refresh));
        AppDriver.pump(1000);
        assertEquals(0, pager.getCurrentItem());
    }
}
