package com.dradebex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dradebex.app.ui.activity.GuestLoginActivity;
import com.dradebex.app.ui.activity.LauncherActivity;
import com.dradebex.app.ui.activity.LoginActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Drives the app under Robolectric the way a person would: starts activities that the app starts, lets the looper run. */
public final class AppDriver {
    private static BackendServer server;
    private static long lastClick;
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    private AppDriver() {
    }

    /** One backend replacement per test JVM: the app reads its address once (BuildConfig). */
    public static BackendServer backend() {
        if (Boolean.getBoolean("app.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        if (server == null) server = BackendServer.start();
        return server;
    }

    /** Runs the main looper, with the app's background threads, for about ms milliseconds. */
    public static void pump(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; false after timeoutMs. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            sleep(20);
        }
        return condition.getAsBoolean();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Opens the next activity that the app started, within timeoutMs; null if none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(long timeoutMs) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = app.getNextStartedActivity()) != null, timeoutMs);
        if (next[0] == null || next[0].getComponent() == null) return null;
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return launch(cls, next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows started activities until one of the given class shows. */
    public static <T extends Activity> T followTo(Class<T> cls, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            Activity a = follow(end - System.currentTimeMillis());
            if (cls.isInstance(a)) return cls.cast(a);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " was started");
    }

    /** The texts of the shown text views under the activity's window, in tree order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps a view as a person would: the app ignores taps less than 500 ms apart (OnMultiClickListener). */
    public static void click(View view) {
        long wait = lastClick + 600 - System.currentTimeMillis();
        if (wait > 0) sleep(wait);
        lastClick = System.currentTimeMillis();
        view.performClick();
        pump(100);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps a view inside the dialog shown last. */
    public static void clickInDialog(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null) throw new AssertionError("no dialog shows");
        click(dialog.findViewById(id));
    }

    /** From the app's start: a new guest signs in, completes the profile with its defaults and reaches MainActivity. */
    public static MainActivity signInAsGuest() {
        launch(LauncherActivity.class);
        LoginActivity login = followTo(LoginActivity.class, 10_000);
        ((CheckBox) login.findViewById(R.id.rb_check_agreement)).setChecked(true);
        click(login, R.id.tv_guest_sign_in);
        GuestLoginActivity guest = followTo(GuestLoginActivity.class, 10_000);
        pump(1500);
        click(guest, R.id.tv_guest_birth);
        clickInDialog(R.id.bt_birth_dialog_confirm);
        click(guest, R.id.tv_guest_country);
        clickInDialog(R.id.bt_birth_dialog_confirm);
        click(guest, R.id.bt_guest_login);
        MainActivity main = followTo(MainActivity.class, 10_000);
        pump(1000);
        return main;
    }

    /** The user comes back to an activity from the one opened over it: it pauses and resumes, as on a device. */
    public static void returnTo(Activity activity) {
        for (ActivityController<? extends Activity> c : controllers) if (c.get() == activity) c.pause().resume();
        pump(300);
    }

    /** The row view at an adapter position, after scrolling the list to it as a person would. */
    public static View item(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        pump(200);
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
