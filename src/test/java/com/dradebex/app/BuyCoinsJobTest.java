package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.RechargeActivity;
import com.dradebex.app.ui.activity.WebViewActivity;
import com.dradebex.app.ui.dialog.fastRecharge.FastRechargePayDialog;
import com.dradebex.app.ui.dialog.fastRecharge.GoodRechargeDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Buy coins for the pay country, by a web channel (pay page) or Google Play Billing (ends unpaid here). */
public class BuyCoinsJobTest extends AppTest {
    private static MainActivity main;

    private static MainActivity main() {
        if (main == null) main = AppDriver.signInAsGuest();
        return main;
    }

    private static long userId() {
        return Long.parseLong(MyApp.userId);
    }

    @Test
    public void webChannelForAnotherPayCountryOpensThePayPageAndChecksTheOrderOnReturn() {
        MainActivity main = main();
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        AppDriver.pump(500);
        AppDriver.click(main, R.id.iv_my_coin_bg);
        RechargeActivity recharge = AppDriver.followTo(RechargeActivity.class, 5000);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(recharge).contains("$ 4.99"), 5000));
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.cl_limited_discount).getVisibility());
        AppDriver.click(((RecyclerView) recharge.findViewById(R.id.ry_gold_goods)).getChildAt(1));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(recharge).contains("Google Play"), 5000));

        assertTrue(AppDriver.waitUntil(() -> MyApp.countryListBeanList != null, 5000));
        chooseCountry(recharge, 1);
        RecyclerView channels = recharge.findViewById(R.id.ry_recharge_channel);
        assertTrue(AppDriver.waitUntil(() -> channels.getAdapter().getItemCount() == 2, 5000));
        assertTrue(AppDriver.texts(recharge).containsAll(java.util.List.of("Mexico", "MX$", "84.83")));
        AppDriver.click(AppDriver.item(channels, 1));
        // the second channel chosen, a country with one channel: that one is chosen and priced in its currency
        chooseCountry(recharge, 0);
        assertTrue(AppDriver.waitUntil(() -> channels.getAdapter().getItemCount() == 1 && AppDriver.texts(recharge).contains("4.99"), 5000));
        chooseCountry(recharge, 1);
        assertTrue(AppDriver.waitUntil(() -> channels.getAdapter().getItemCount() == 2 && AppDriver.texts(recharge).contains("84.83"), 5000));
        AppDriver.click(AppDriver.item(channels, 1));
        AppDriver.click(recharge, R.id.bt_pay_now);

        WebViewActivity web = AppDriver.followTo(WebViewActivity.class, 5000);
        JsonObject order = AppDriver.backend().lastBody("/api/v1/pay/order/top_up/create");
        assertEquals("PayWeb", order.get("channel").getAsString());
        assertEquals(102, order.get("product_id").getAsInt());
        assertEquals(2, order.get("country_id").getAsInt());
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url.startsWith(AppDriver.backend().baseUrl() + "pay/"));
        String payOrderId = url.substring(url.lastIndexOf('/') + 1);
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(AppDriver.backend().lastBody("/api/v1/user/event/upload")).contains(payOrderId), 5000));

        web.finish();
        AppDriver.returnTo(recharge);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.backend().lastBody("/api/v1/pay/order/top_up/check_v2") != null, 5000));
        assertEquals(payOrderId, AppDriver.backend().lastBody("/api/v1/pay/order/top_up/check_v2").get("payOrderId").getAsString());
        assertEquals(10000, AppDriver.backend().balance(userId()));

        // Leaving asks whether it was paid; the coin purchase history lists the unpaid order.
        recharge.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.clickInDialog(R.id.bt_paid);
        AppDriver.click(((per.goweii.actionbarex.SimpleActionBar) recharge.findViewById(R.id.action_bar)).getRightImageView());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(recharge).containsAll(java.util.List.of("Unfinished", "MX$84.83", "300", "Payment method: PayWeb")), 5000));
        recharge.finish();
    }

    private static void chooseCountry(RechargeActivity recharge, int index) {
        AppDriver.click(recharge, R.id.ly_country);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.np_country)).setValue(index);
        AppDriver.clickInDialog(R.id.bt_birth_dialog_confirm);
    }

    @Test
    public void googleChannelFromTheQuickSheetStartsBillingWhichEndsUnpaid() {
        MainActivity main = main();
        AppDriver.pump(3000);
        AppDriver.returnTo(main);
        // Purchase recovery on resume: the billing library answers here without Play Store (BILLING_UNAVAILABLE).
        assertTrue(AppDriver.waitUntil(() -> ShadowLog.getLogsForTag("GooglePay").stream().anyMatch(l -> l.msg.equals("billingClient is ready code-->3")), 5000));
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(0).select();
        AppDriver.pump(500);
        AppDriver.click(main, R.id.iv_home_good_recharge);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof GoodRechargeDialog);
        RecyclerView goods = sheet.findViewById(R.id.ry_fast_recharge);
        assertTrue(AppDriver.waitUntil(() -> goods.getChildCount() == 3, 5000));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.cl_limited_discount).getVisibility());
        AppDriver.click(goods.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FastRechargePayDialog);
        int checks = AppDriver.backend().requests("/api/v1/pay/order/top_up/check_v2").size();
        AppDriver.clickInDialog(R.id.bt_pay_now);

        assertTrue(AppDriver.waitUntil(() -> ShadowLog.getLogsForTag("GooglePay").stream().anyMatch(l -> l.msg.equals("onBillingSetupFinished-->")), 5000));
        JsonObject order = AppDriver.backend().lastBody("/api/v1/pay/order/top_up/create");
        assertEquals("Google", order.get("channel").getAsString());
        assertEquals("homepage", order.get("path").getAsString());
        AppDriver.pump(1000);
        assertEquals(checks, AppDriver.backend().requests("/api/v1/pay/order/top_up/check_v2").size());
        assertEquals(10000, AppDriver.backend().balance(userId()));
    }
}
