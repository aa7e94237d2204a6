package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.SettingsActivity;
import com.dradebex.app.ui.view.LSettingItem;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.dradebex.backend.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The blocked list shows a blocked anchor; unblocking removes the row and the anchor is back in the home list. */
public class BlockedListJobTest extends AppTest {
    @Test
    public void unblockedAnchorLeavesListAndReturnsHome() {
        MainActivity main = AppDriver.signInAsGuest();
        Store.User u = AppDriver.backend().user(Long.parseLong(MyApp.userId));
        AppDriver.backend().store().relationOp(u, "block", "100001");
        TabLayout tabs = main.findViewById(R.id.home_tab);
        tabs.getTabAt(0).select();
        AppDriver.pump(1500);
        AppDriver.homeList(main).scrollToPosition(0);
        AppDriver.pump(200);
        assertFalse(AppDriver.texts(main).contains("Sofia"));

        tabs.getTabAt(3).select();
        AppDriver.pump(1000);
        AppDriver.click(((LSettingItem) main.findViewById(R.id.item_setting)).getmRootLayout());
        SettingsActivity settings = AppDriver.followTo(SettingsActivity.class, 5_000);
        AppDriver.click(settings, R.id.cl_blocked_list);
        AppDriver.pump(1500);
        assertTrue(AppDriver.texts(settings).contains("Sofia"));
        RecyclerView list = settings.findViewById(R.id.ry_block_list);
        AppDriver.click(list.getChildAt(0).findViewById(R.id.bt_block_remove));
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 0, 5_000));
        assertEquals(LanguageManager.getText(LangKey.unBlocking_successfully, R.string.unBlocking_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(u.blocks.isEmpty());

        tabs.getTabAt(0).select();
        tabs.getTabAt(0).select();
        assertTrue(AppDriver.waitUntil(() -> {
            AppDriver.homeList(main).scrollToPosition(0);
            return AppDriver.texts(main).contains("Sofia");
        }, 5_000));
    }
}
