package com.dradebex.app;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Base of the job tests: the backend replacement runs before MyApp starts, since the app reads its address once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    @BeforeClass
    public static void startBackend() {
        AppDriver.backend();
    }
}
