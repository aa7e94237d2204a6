package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.WhoSeeMeActivity;
import com.dradebex.app.ui.dialog.custom.VipUnlockDialog;
import com.dradebex.app.ui.fragment.MineFragment;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The visitor strip on Home and Mine; VIP opens WhoSeeMeActivity, others get VipUnlockDialog. */
public class WhoVisitedJobTest extends AppTest {
    @Test
    public void visitorStripOpensListForVipOnly() {
        MainActivity main = AppDriver.signInAsGuest();
        AppDriver.runStartedServices();
        long me = Long.parseLong(MyApp.userId);
        View homeStrip = main.findViewById(R.id.ly_who_see_me);
        assertEquals(View.GONE, homeStrip.getVisibility());

        AppDriver.backend().anchorVisits(me, "100002");
        AppDriver.backend().anchorVisits(me, "100005");
        TabLayout tabs = main.findViewById(R.id.home_tab);
        tabs.getTabAt(3).select();
        AppDriver.pump(1000);
        View mineStrip = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment)
                .findFirst().get().requireView().findViewById(R.id.cl_visitor_record);
        assertEquals(View.VISIBLE, mineStrip.getVisibility());
        AppDriver.click(mineStrip);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipUnlockDialog);
        ShadowDialog.getLatestDialog().dismiss();
        tabs.getTabAt(0).select();
        AppDriver.pump(1000);
        assertEquals(View.VISIBLE, homeStrip.getVisibility());
        assertEquals("99+", ((TextView) main.findViewById(R.id.tv_count)).getText().toString());

        AppDriver.click(homeStrip);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipUnlockDialog);
        assertEquals(LanguageManager.getText(LangKey.who_see_me, R.string.who_see_me),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_type)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        AppDriver.grantVip(me, 30, 1);
        AppDriver.pump(1000);
        AppDriver.click(homeStrip);
        WhoSeeMeActivity visitors = AppDriver.followTo(WhoSeeMeActivity.class, 5_000);
        AppDriver.pump(1000);
        assertEquals(2, ((RecyclerView) visitors.findViewById(R.id.ry_who_see_me)).getAdapter().getItemCount());
    }
}
