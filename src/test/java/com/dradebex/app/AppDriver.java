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
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws the dialog's window (ShadowDialog.getLatestDialog() for the one shown last) into a PNG file. */
    public static File screenshot(android.app.Dialog dialog, String name) throws Exception {
        return screenshot(dialog.getWindow().getDecorView(), name);
    }

    private static File screenshot(View root, String name) throws Exception {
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

    /** Robolectric runs no service that the app starts: each one started so far runs here, as the system would run it. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent i = app.getNextStartedService(); i != null; i = app.getNextStartedService()) {
            try {
                Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(i.getComponent().getClassName());
                Robolectric.buildService(cls, i).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        pump(1000);
        String uid = com.dradebex.app.system.MyApp.userId;
        if (uid != null && !uid.isEmpty()) waitUntil(() -> backend().sockets().isAppConnected(Long.parseLong(uid)), 10_000);
    }

    /** The anchor list of the home page shown. */
    public static androidx.recyclerview.widget.RecyclerView homeList(Activity main) {
        androidx.viewpager2.widget.ViewPager2 pager = main.findViewById(R.id.vp_video);
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0);
        return pages.getLayoutManager().findViewByPosition(pager.getCurrentItem()).findViewById(R.id.rv_anchor_list);
    }

    /** The card of the named anchor on the home page shown (scrolled into view), or null. */
    public static View homeCard(Activity main, String nickname) {
        androidx.recyclerview.widget.RecyclerView list = homeList(main);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            pump(100);
            View card = list.getLayoutManager().findViewByPosition(p);
            TextView name = card == null ? null : card.findViewById(R.id.tv_anchor_name);
            if (name != null && nickname.contentEquals(name.getText())) return card;
        }
        return null;
    }

    /** From the home page shown: taps the named anchor's card and opens the profile it starts. */
    public static com.dradebex.app.ui.activity.AnchorInfoActivity openProfile(Activity main, String nickname) {
        View card = homeCard(main, nickname);
        if (card == null) throw new AssertionError("no home card for " + nickname);
        click(card);
        com.dradebex.app.ui.activity.AnchorInfoActivity info = followTo(com.dradebex.app.ui.activity.AnchorInfoActivity.class, 10_000);
        pump(1000);
        return info;
    }

    /** The user allows camera and microphone, as in the system prompt. */
    public static void grantCallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Brings the activities in line with a device after the app started or finished some: finished ones are
     * destroyed, covered ones stopped, and the top one shows again (Robolectric itself leaves them all as they were).
     */
    public static void settle() {
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor m = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        ActivityController<? extends Activity> top = null;
        for (int i = controllers.size() - 1; i >= 0 && top == null; i--) {
            if (!controllers.get(i).get().isFinishing()) top = controllers.get(i);
        }
        for (ActivityController<? extends Activity> c : controllers) {
            androidx.test.runner.lifecycle.Stage s = m.getLifecycleStageOf(c.get());
            if (c == top || s == androidx.test.runner.lifecycle.Stage.DESTROYED) continue;
            if (s == androidx.test.runner.lifecycle.Stage.RESUMED) c.pause();
            if (s == androidx.test.runner.lifecycle.Stage.RESUMED || s == androidx.test.runner.lifecycle.Stage.PAUSED) c.stop();
            if (c.get().isFinishing()) c.destroy();
        }
        if (top != null) {
            androidx.test.runner.lifecycle.Stage s = m.getLifecycleStageOf(top.get());
            if (s == androidx.test.runner.lifecycle.Stage.STOPPED) top.restart();
            if (s != androidx.test.runner.lifecycle.Stage.RESUMED) top.resume();
        }
        pump(100);
    }

    /** Like waitUntil, but the app's clock (SystemClock, Handler delays) moves on with real time, so the app's timers run. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) return true;
            sleep(10);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
        }
        return condition.getAsBoolean();
    }

    /** Robolectric's MediaPlayer plays only media it was told of: the app's ring tone (res/raw/ring), 3 s long. */
    public static void knowRingTone() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.net.Uri ring = android.net.Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.ring);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app, ring),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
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

    /**
     * Test-only: the user's VIP subscription is paid for (billing answers unpaid everywhere else), and the server pushes
     * remote_user_vip_change as it would after a purchase.
     */
    public static void grantVip(long userId, int days, int level) {
        com.dradebex.backend.Store.User u = backend().user(userId);
        synchronized (backend().store()) {
            u.vipExpire = System.currentTimeMillis() + days * 24L * 3600 * 1000;
            u.vipLevel = level;
        }
        backend().push(userId, "remote_user_vip_change", "{\"expire_at\":\"" + u.vipExpire + "\",\"level\":" + level + "}");
    }

    /** The showing dialog of a class (the app queues its dialogs by priority, so it need not be the latest one); null if none. */
    public static <T extends android.app.Dialog> T shownDialog(Class<T> cls) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) return cls.cast(d);
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Robolectric runs no service that the app starts: creates the started service of this class and hands it its start intent, as the system would; null when the app started none. */
    public static <T extends android.app.Service> T runStartedService(Class<T> cls) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<Intent> others = new ArrayList<>();
        Intent intent;
        T service = null;
        while ((intent = app.getNextStartedService()) != null) {
            if (service == null && intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            } else {
                others.add(intent);
            }
        }
        for (Intent other : others) RuntimeEnvironment.getApplication().startService(other);
        pump(100);
        return service;
    }

    /** The user leaves the app (home key): the shown activities stop, finished ones are destroyed; settle() brings the top one back. */
    public static void toBackground() {
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor m = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        for (ActivityController<? extends Activity> c : controllers) {
            androidx.test.runner.lifecycle.Stage s = m.getLifecycleStageOf(c.get());
            if (s == androidx.test.runner.lifecycle.Stage.RESUMED) c.pause();
            if (s == androidx.test.runner.lifecycle.Stage.RESUMED || s == androidx.test.runner.lifecycle.Stage.PAUSED) c.stop();
            if (c.get().isFinishing() && s != androidx.test.runner.lifecycle.Stage.DESTROYED) c.destroy();
        }
        pump(200);
    }
}
