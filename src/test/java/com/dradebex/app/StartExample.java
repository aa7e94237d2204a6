package com.dradebex.app;

import android.app.Activity;

import com.dradebex.app.ui.activity.LauncherActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start example: starts the backend replacement, launches LauncherActivity with MyApp from the manifest,
 * lets the app run, prints the activity that shows with its texts, and writes its PNG under target/screens.
 * Run: mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTest {
    @Test
    public void start() throws Exception {
        Activity shown = AppDriver.launch(LauncherActivity.class);
        Activity next = AppDriver.follow(10_000);
        if (next != null) shown = next;
        AppDriver.pump(1500);
        File png = AppDriver.screenshot(shown, "start");
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        System.out.println("Texts: " + AppDriver.texts(shown));
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
