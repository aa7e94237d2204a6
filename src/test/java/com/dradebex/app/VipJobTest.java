package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The VIP screen lists plans and privileges; VIP purchase history lists the orders the server recorded. */
public class VipJobTest extends AppTest {
    static MyVipActivity openVipScreen(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        AppDriver.pump(500);
        AppDriver.click(main, R.id.iv_my_vip_bg);
        return AppDriver.followTo(MyVipActivity.class, 5000);
    }

    @Test
    public void vipScreenListsPlansAndPrivilegesAndAnUnpaidSubscriptionShowsInVipHistory() {
        MyVipActivity vip = openVipScreen(AppDriver.signInAsGuest());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(vip).contains("Daily check-in bonus 8 coins"), 5000));
        assertTrue(AppDriver.texts(vip).containsAll(List.of("$14.99", "$19.99", "-25%", "-42%")));
        assertEquals(View.GONE, vip.findViewById(R.id.cl_vip_state).getVisibility());

        AppDriver.click(vip, R.id.bt_subscribe);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(vip).contains("Google Play"), 5000));
        AppDriver.click(vip, R.id.bt_pay_now);
        assertTrue(AppDriver.waitUntil(() -> ShadowLog.getLogsForTag("GooglePay").stream().anyMatch(l -> l.msg.equals("发起支付，是否为订阅商品-->true")), 5000));
        JsonObject order = AppDriver.backend().lastBody("/api/v1/pay/order/top_up/create");
        assertEquals(202, order.get("product_id").getAsInt());
        assertEquals("user_center", order.get("path").getAsString());

        vip.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.clickInDialog(R.id.bt_paid);
        AppDriver.click(((per.goweii.actionbarex.SimpleActionBar) vip.findViewById(R.id.action_bar)).getRightImageView());
        AppDriver.waitUntil(() -> AppDriver.texts(vip).contains("Unfinished"), 5000);
        List<String> row = AppDriver.texts(vip);
        assertTrue(row.toString(), row.containsAll(List.of("Unfinished", "Monthly VIP", "$14.99")));
        assertEquals(false, MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip());
    }
}
