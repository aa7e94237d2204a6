package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.LoginActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.SettingsActivity;
import com.dradebex.app.ui.dialog.exit.DeleteAccountConfirmDialog;
import com.dradebex.app.ui.view.LSettingItem;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.dradebex.backend.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Delete account refuses another id; with the user's own id the server deletes the user. */
public class DeleteAccountJobTest extends AppTest {
    @Test
    public void deleteAccountNeedsOwnIdThenDeletes() {
        MainActivity main = AppDriver.signInAsGuest();
        Store.User u = AppDriver.backend().user(Long.parseLong(MyApp.userId));
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        AppDriver.pump(1000);
        AppDriver.click(((LSettingItem) main.findViewById(R.id.item_setting)).getmRootLayout());
        SettingsActivity settings = AppDriver.followTo(SettingsActivity.class, 5_000);
        AppDriver.click(settings, R.id.cl_delete_account);

        EditText id = ShadowDialog.getLatestDialog().findViewById(R.id.et_input_id);
        id.setText(MyApp.userId + "1");
        AppDriver.clickInDialog(R.id.bt_delete);
        assertEquals(LanguageManager.getText(LangKey.type_your_id, settings.getString(R.string.type_your_id)), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        id.setText(" " + MyApp.userId + " ");
        AppDriver.clickInDialog(R.id.bt_delete);
        // Dismissing the first dialog may show one that DialogManager queued meanwhile.
        android.app.Dialog confirm = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DeleteAccountConfirmDialog).findFirst().get();
        AppDriver.click(confirm.findViewById(R.id.bt_confirm));
        AppDriver.followTo(LoginActivity.class, 5_000);
        assertTrue(u.deleted);
        assertEquals(settings.getString(R.string.delete_account_success), ShadowToast.getTextOfLatestToast());
        assertFalse(G.hasLogin());
    }
}
