package com.dradebex.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.GuestLoginActivity;
import com.dradebex.app.ui.activity.LauncherActivity;
import com.dradebex.app.ui.activity.LoginActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.RtcActivity;
import com.dradebex.app.ui.activity.VirtualNotifyActivity;
import com.dradebex.backend.BackendServer;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every layout inflates through its binding class, and every activity of the manifest launches, with a signed-in guest. */
public class ResourcesTest extends AppTest {
    @Test
    public void everyBindingInflatesAndEveryActivityLaunches() throws Exception {
        Activity main = AppDriver.signInAsGuest();
        List<String> failures = new ArrayList<>();
        // the incoming-call screen and the call screen open the way the app opens them, with a call's extras
        AppDriver.grantCallPermissions();
        AppDriver.knowRingTone();
        AppDriver.runStartedServices();
        BackendServer server = AppDriver.backend();
        long uid = Long.parseLong(MyApp.userId);
        assertTrue(server.sockets().isAppConnected(uid));
        server.notifyWindow(uid, 1, 1, "100001", server.baseUrl() + "static/call_show.png", 5, true, 20);
        Activity ring = AppDriver.followTo(VirtualNotifyActivity.class, 10_000);
        AppDriver.pump(500);
        AppDriver.click(ring, R.id.bt_accept);
        AppDriver.followTo(RtcActivity.class, 10_000);
        AppDriver.pump(500);
        List<String> opened = Arrays.asList(LauncherActivity.class.getName(), LoginActivity.class.getName(), GuestLoginActivity.class.getName(),
                MainActivity.class.getName(), VirtualNotifyActivity.class.getName(), RtcActivity.class.getName());

        LayoutInflater inflater = LayoutInflater.from(main);
        File dir = new File(getClass().getClassLoader().getResource("com/dradebex/app/databinding").toURI());
        int bindings = 0;
        for (String name : dir.list()) {
            if (!name.endsWith(".class") || name.contains("$")) continue;
            Class<?> cls = Class.forName("com.dradebex.app.databinding." + name.replace(".class", ""));
            try {
                cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                bindings++;
            } catch (Throwable t) {
                failures.add(cls.getSimpleName() + ": " + root(t));
            }
        }
        PackageManager pm = main.getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo(main.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (!info.name.startsWith("com.dradebex.app") || opened.contains(info.name)) continue;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                AppDriver.launch(cls);
                AppDriver.pump(300);
            } catch (Throwable t) {
                failures.add(info.name + ": " + root(t));
            }
        }
        assertTrue(bindings > 0);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static String root(Throwable t) {
        while (t.getCause() != null) t = t.getCause();
        return t.toString();
    }
}
