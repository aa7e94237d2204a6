package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.ui.activity.AnchorInfoActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.VirtualNotifyActivity;
import com.dradebex.app.ui.dialog.PreviewDialog;
import com.dradebex.app.ui.dialog.custom.VipUnlockDialog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** An anchor's profile from a home card: details, tags, gifts, media and its preview, private media behind VIP, the stay timer. */
public class AnchorProfileJobTest extends AppTest {
    @Test
    public void profileShowsDetailsAndMedia() {
        MainActivity main = AppDriver.signInAsGuest();
        AnchorInfoActivity quiet = AppDriver.openProfile(main, "Valentina");
        assertEquals(LanguageManager.getText(LangKey.no_introduce, R.string.no_introduce),
                ((TextView) quiet.findViewById(R.id.tv_anchor_introduce)).getText().toString());
        quiet.finish();
        AppDriver.settle();

        AnchorInfoActivity info = AppDriver.openProfile(main, "Sofia");
        List<String> texts = AppDriver.texts(info);
        for (String s : new String[]{"Sofia", "23", "MX", "60/min", "Love music and long talks.", "Sweet", "+56", "Rose", "X12"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        RecyclerView media = info.findViewById(R.id.ry_anchor_picture);
        assertEquals(3, media.getAdapter().getItemCount());
        AppDriver.click(media.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_image_res));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PreviewDialog);
        ShadowDialog.getLatestDialog().dismiss();
        media.scrollToPosition(2);
        AppDriver.pump(200);
        View privatePhoto = media.getLayoutManager().findViewByPosition(2);
        assertEquals(View.VISIBLE, privatePhoto.findViewById(R.id.iv_picture_locked).getVisibility());
        AppDriver.click(privatePhoto.findViewById(R.id.iv_image_res));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipUnlockDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // anchor_detail_stay_duration_for_aib is 8 s in the seed's user config; the call rings (a device plays res/raw/ring)
        AppDriver.knowRingTone();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        VirtualNotifyActivity call = AppDriver.followTo(VirtualNotifyActivity.class, 5_000);
        assertEquals(4, call.getIntent().getIntExtra("call_type", 0));
    }
}
