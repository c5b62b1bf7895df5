/*
 * Boots the app from SplashActivity as a user would, builds the activity the splash asked for with
 * that same intent, and prints its visible texts. The single test launches twice in one run and
 * expects the guide the first time and the map home the second. The second launch therefore
 * depends on state the first one left behind.
 */
package com.brireria.evcharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        // Advances the main looper's clock by 1.6 s so tasks the splash posted with a delay up to
        // that run. If nothing was started by then, next is null and the following line throws.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // Passing next hands the new screen the extras the splash put in its intent.
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        // A condition that is already true makes waitUntil idle the main looper once and return.
        waitUntil(() -> true);
        System.out.println("== " + screen.getSimpleName() + ": " + texts(shown.getWindow().getDecorView()));
        return shown;
    }

    /** The texts the screen shows, in layout order (README: the command that shows the start). */
    private static String texts(View view) {
        // A hidden view drops its whole subtree, so a visible child inside an invisible parent is
        // not listed.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            // Buttons and other TextView subclasses are printed by their text as well. Blank texts
            // add nothing; others become, for example, "[Start] ".
            return text.isEmpty() ? "" : "[" + text + "] ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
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
