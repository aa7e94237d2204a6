package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.LauncherActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.ReviseInfoActivity;
import com.dradebex.app.ui.view.NumberPicker;
import com.dradebex.backend.Store;
import com.google.android.material.tabs.TabLayout;
import com.loper7.date_time_picker.DateTimePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** The Mine tab shows the account; ReviseInfoActivity saves name, country, birthday and avatar, which survive a restart. */
public class ProfileJobTest extends AppTest {
    @Test
    public void mineShowsAccountAndRevisedProfileSurvivesRestart() {
        MainActivity main = AppDriver.signInAsGuest();
        Store.User u = AppDriver.backend().user(Long.parseLong(MyApp.userId));
        String firstName = u.nickname;
        AppDriver.grantVip(u.id, 30, 1);
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        AppDriver.pump(1500);
        assertEquals(u.nickname, text(main, R.id.tv_mine_name));
        assertTrue(text(main, R.id.tv_mine_id).contains(MyApp.userId));
        assertEquals(String.valueOf(u.balance / 100), text(main, R.id.tv_my_coin));
        assertEquals("EXP " + new SimpleDateFormat("yyyy/MM/dd").format(new Date(u.vipExpire)), text(main, R.id.tv_my_vip_state));
        assertEquals("Lv." + u.level, text(main, R.id.tv_header_level));
        assertEquals("18", text(main, R.id.tv_mine_age)); // born 18 years ago today, the sign-in's default
        AppDriver.click(main, R.id.iv_mine_copy);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MyApp.userId, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());

        AppDriver.click(main, R.id.cl_mine_header);
        ReviseInfoActivity revise = AppDriver.followTo(ReviseInfoActivity.class, 5_000);
        AppDriver.pump(1000);
        // each saved name counts, also one back to the name the screen opened with
        for (String name : new String[] {"Renamed", firstName, "Renamed"}) {
            AppDriver.click(revise, R.id.cl_revise_name);
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_revise_name)).setText(name);
            AppDriver.clickInDialog(R.id.bt_birth_dialog_confirm);
            assertTrue(name, AppDriver.waitUntil(() -> name.equals(u.nickname), 5_000));
        }
        AppDriver.click(revise, R.id.cl_revise_country);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.np_country)).setValue(2);
        AppDriver.clickInDialog(R.id.bt_birth_dialog_confirm);
        assertTrue(AppDriver.waitUntil(() -> u.countryId == 3, 5_000));
        AppDriver.click(revise, R.id.cl_revise_birth);
        long day = new GregorianCalendar(1990, Calendar.JUNE, 15).getTimeInMillis();
        ((DateTimePicker) ShadowDialog.getLatestDialog().findViewById(R.id.dp_birth)).setDefaultMillisecond(day);
        AppDriver.clickInDialog(R.id.bt_birth_dialog_confirm);
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(day).equals(u.birthday), 5_000));
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(revise.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(smallPng()));
        AppDriver.click(revise, R.id.cl_revise_avatar);
        Intent pick = shadowOf(revise).getNextStartedActivityForResult().intent;
        shadowOf(revise).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(AppDriver.waitUntil(() -> u.avatar.startsWith("avatar/" + u.id + "/"), 5_000));
        assertEquals(main.getString(R.string.revise_success), ShadowToast.getTextOfLatestToast());

        AppDriver.launch(LauncherActivity.class);
        AppDriver.followTo(MainActivity.class, 10_000);
        ReviseInfoActivity again = AppDriver.launch(ReviseInfoActivity.class);
        assertEquals("Renamed", text(again, R.id.tv_user_name));
        assertEquals("Colombia", text(again, R.id.tv_user_country));
        assertEquals("1990/06/15", text(again, R.id.tv_user_birth));
    }

    private static byte[] smallPng() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
