package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.dradebex.app.ui.activity.AnchorInfoActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.dialog.custom.WhatsAppDialog;
import com.dradebex.app.ui.dialog.fastRecharge.GoodRechargeDialog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An anchor's WhatsApp: locked opens the quick recharge sheet, unlocked copies the number. */
public class WhatsAppJobTest extends AppTest {
    @Test
    public void lockedWhatsAppAsksForRechargeUnlockedCopies() {
        MainActivity main = AppDriver.signInAsGuest();
        AnchorInfoActivity locked = AppDriver.openProfile(main, "Sofia");
        AppDriver.click(locked, R.id.ly_whatsApp);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WhatsAppDialog);
        AppDriver.clickInDialog(R.id.bt_whatsapp);
        AppDriver.pump(500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoodRechargeDialog);
        ShadowDialog.getLatestDialog().dismiss();
        locked.finish();
        AppDriver.settle();

        AnchorInfoActivity open = AppDriver.openProfile(main, "Elena");
        AppDriver.click(open, R.id.ly_whatsApp);
        assertEquals("+3466600007", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_whatsapp_number)).getText().toString());
        AppDriver.clickInDialog(R.id.bt_whatsapp);
        ClipboardManager clipboard = (ClipboardManager) open.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("+3466600007", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(LanguageManager.getText(LangKey.copy_success, R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }
}
