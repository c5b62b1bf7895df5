package com.brireria.evcharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brireria.evcharing.ui.FirstGuideActivity;
import com.brireria.evcharing.ui.SplashActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LaunchTest extends AppTest {

    /** Starts the launcher, waits out the splash and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    private Activity launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void firstLaunchShowsGuideThenMapHome() throws Exception {
        Activity guide = launch();
        assertEquals(FirstGuideActivity.class, guide.getClass());
        assertFalse(guide.isFinishing());
        Activity home = launch();
        assertEquals(MainActivity.class, home.getClass());
        assertFalse(home.isFinishing());
    }
}
