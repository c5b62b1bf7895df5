package com.brireria.evcharing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brireria.evcharing.ui.FirstGuideActivity;
import com.brireria.evcharing.ui.SplashActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsGuideThenMapHome() {
        assertEquals(FirstGuideActivity.class.getName(), nextScreen());
        assertEquals(MainActivity.class.getName(), nextScreen());
    }
}
