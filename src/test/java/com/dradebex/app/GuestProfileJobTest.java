package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.GuestLoginActivity;
import com.dradebex.app.ui.activity.LauncherActivity;
import com.dradebex.app.ui.activity.LoginActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.dradebex.backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

/** Guest: the agreement gate, the start's return to profile completion, the field checks and a gallery avatar. */
public class GuestProfileJobTest extends AppTest {
    @Test
    public void guestIsCheckedAndUploadsGalleryAvatar() throws Exception {
        AppDriver.launch(LauncherActivity.class);
        LoginActivity login = AppDriver.followTo(LoginActivity.class, 10_000);
        AppDriver.click(login, R.id.tv_guest_sign_in);
        assertEquals(LanguageManager.getText(LangKey.login_tips, R.string.login_tips), ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.backend().lastRequest("/api/v1/user/login"));
        ((android.widget.CheckBox) login.findViewById(R.id.rb_check_agreement)).setChecked(true);
        AppDriver.click(login, R.id.tv_guest_sign_in);
        AppDriver.followTo(GuestLoginActivity.class, 10_000);

        // The profile is not complete yet: the next start returns to it.
        AppDriver.launch(LauncherActivity.class);
        GuestLoginActivity guest = AppDriver.followTo(GuestLoginActivity.class, 10_000);
        AppDriver.pump(1500);
        ((RadioGroup) guest.findViewById(R.id.rg_sex)).clearCheck();
        ((EditText) guest.findViewById(R.id.et_guest_name)).setText("");
        AppDriver.click(guest, R.id.bt_guest_login);
        assertEquals(guest.getString(R.string.please_select_a_gender), ShadowToast.getTextOfLatestToast());
        guest.findViewById(R.id.rb_sex_female).performClick();
        AppDriver.click(guest, R.id.bt_guest_login);
        assertEquals(guest.getString(R.string.please_input_your_name), ShadowToast.getTextOfLatestToast());
        ((EditText) guest.findViewById(R.id.et_guest_name)).setText("Dana");

        Uri photo = Uri.parse("content://media/external/images/media/1000");
        shadowOf(guest.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(noisyPng(1500)));
        AppDriver.click(guest, R.id.iv_local_avatar);
        Intent pick = shadowOf(guest).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(guest).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        AppDriver.click(guest, R.id.bt_guest_login);
        AppDriver.followTo(MainActivity.class, 15_000);

        Store.User u = AppDriver.backend().user(Long.parseLong(MyApp.userId));
        assertEquals("Dana", u.nickname);
        assertEquals(2, u.gender);
        assertTrue(u.avatar, u.avatar.startsWith("avatar/" + MyApp.userId + "/"));
        byte[] uploaded;
        try (InputStream in = new URL(AppDriver.backend().baseUrl() + "upload/" + u.avatar).openStream()) {
            uploaded = in.readAllBytes();
        }
        // Luban made a JPEG of the picked PNG before the PUT.
        assertEquals((byte) 0xFF, uploaded[0]);
        assertEquals((byte) 0xD8, uploaded[1]);
    }

    private static byte[] noisyPng(int side) {
        int[] pixels = new int[side * side];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        Bitmap bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
