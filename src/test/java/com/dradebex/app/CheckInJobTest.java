package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.activity.VipLevelActivity;
import com.dradebex.app.ui.dialog.custom.GetCoinAnimDialog;
import com.dradebex.app.ui.dialog.custom.LevelSignDialog;
import com.dradebex.app.ui.dialog.custom.SignSuccessDialog;
import com.dradebex.app.ui.dialog.custom.VipSignDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Daily VIP check-in (VipSignDialog from MainActivity), level check-in, VipLevelActivity's ranges and rules. */
public class CheckInJobTest extends AppTest {
    @Test
    public void vipCheckInCreditsCoinsOnceVipAndLevelCheckInWaitsForTheFirstSpending() {
        MainActivity main = AppDriver.signInAsGuest();
        AppDriver.runStartedServices();
        long uid = Long.parseLong(MyApp.userId);
        // A new guest is not VIP: MainActivity's check-in dialog offers the subscription.
        Dialog sign = AppDriver.shownDialog(VipSignDialog.class);
        AppDriver.click(sign.findViewById(R.id.bt_get_coins));
        assertEquals("sign_vip", AppDriver.followTo(MyVipActivity.class, 5000).getIntent().getStringExtra("path"));
        AppDriver.click(sign.findViewById(R.id.ly_vip_sign));
        Dialog level = AppDriver.shownDialog(LevelSignDialog.class);
        assertTrue(AppDriver.waitUntil(() -> "Recharge to unlock".equals(((android.widget.TextView) level.findViewById(R.id.tv_sub_title)).getText().toString()), 5000));
        level.dismiss();

        AppDriver.grantVip(uid, 30, 1);
        assertTrue(AppDriver.waitUntil(() -> MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip(), 5000));
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        AppDriver.pump(500);
        AppDriver.click(main, R.id.iv_checking_bonus);
        Dialog vipSign = AppDriver.shownDialog(VipSignDialog.class);
        AppDriver.pump(1000);
        // every day shows its coin, today's claimable one too
        androidx.recyclerview.widget.RecyclerView days = vipSign.findViewById(R.id.ry_vip_sign_item);
        for (int i = 0; i < days.getChildCount(); i++) {
            assertEquals(255, ((android.widget.ImageView) days.getChildAt(i).findViewById(R.id.iv_vip_sign_item_coins)).getImageAlpha());
        }
        AppDriver.click(vipSign.findViewById(R.id.bt_get_coins));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(GetCoinAnimDialog.class) != null, 5000));
        assertEquals(10500, AppDriver.backend().balance(uid));
        AppDriver.shownDialog(GetCoinAnimDialog.class).cancel();
        AppDriver.pump(300);
        assertTrue(AppDriver.shownDialog(SignSuccessDialog.class) != null);

        AppDriver.click(main, R.id.cl_vip_level_bg);
        VipLevelActivity levels = AppDriver.followTo(VipLevelActivity.class, 5000);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(levels).containsAll(List.of("Lv1-2 Privilege", "Lv.3—4 ", "Lv.5—5 ")), 5000));
        AppDriver.click(((per.goweii.actionbarex.SimpleActionBar) levels.findViewById(R.id.action_bar)).getRightImageView());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(levels).containsAll(List.of("Lv.1", "0-1000", "Lv.5", "100000-1000000")), 5000));
    }
}
