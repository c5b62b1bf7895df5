package com.brireria.evcharing.zbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes a scanner screen that has seen no scan for {@link #INACTIVITY_DELAY_MS} ms, so an
 * open camera does not run on forever. Every scan restarts the countdown; it rests while the
 * screen is paused.
 */
public class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300,000 ms, i.e. five minutes.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;
    private boolean shutdown;

    public InactivityTimer(Activity activity) {
        // One Runnable is kept, so removeCallbacks() finds the one that was posted.
        this.finishTask = activity::finish;
        onActivity();
    }

    /**
     * Starts the countdown again from the full delay.
     */
    public void onActivity() {
        handler.removeCallbacks(finishTask);
        // After shutdown() this only cancels, so the timer never finishes the screen again.
        if (!shutdown) {
            handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
        }
    }

    public void onPause() {
        handler.removeCallbacks(finishTask);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        shutdown = true;
        handler.removeCallbacks(finishTask);
    }
}
