package com.brireria.evcharing.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Tints translucent system bars. When the window has FLAG_TRANSLUCENT_STATUS (or
 * FLAG_TRANSLUCENT_NAVIGATION) the page is drawn under that bar; this class puts a coloured view
 * of the bar's size into the decor view behind it, and its SystemBarConfig tells how much padding
 * the page needs to stay clear of the bars.
 */
public class SystemBarTintManager {
    private final Activity activity;
    private final SystemBarConfig config;
    private final boolean statusBarAvailable;
    private final boolean navBarAvailable;
    private View statusBarTintView;
    private View navBarTintView;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
        // The flags are read only once, so this instance does not see translucency set on the
        // window later.
        int flags = activity.getWindow().getAttributes().flags;
        boolean translucentNav = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
        statusBarAvailable = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        config = new SystemBarConfig(activity, statusBarAvailable, translucentNav);
        // A height of 0 means the device shows no navigation bar, so no tint view is made for it.
        navBarAvailable = translucentNav && config.navigationBarHeight > 0;
    }

    /**
     * Shows or hides the tint view behind a translucent status bar; does nothing when the status
     * bar is not translucent.
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        if (statusBarAvailable) {
            // The tint view is created on first use and then stays in the decor view.
            statusBarTintView().setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the tint view behind a translucent navigation bar; does nothing when there is
     * none.
     */
    public void setNavigationBarTintEnabled(boolean enabled) {
        if (navBarAvailable) {
            navBarTintView().setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the tint's background resource; the view stays hidden until
     * setStatusBarTintEnabled(true).
     */
    public void setStatusBarTintResource(int res) {
        if (statusBarAvailable) {
            statusBarTintView().setBackgroundResource(res);
        }
    }

    private View statusBarTintView() {
        if (statusBarTintView == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, config.statusBarHeight);
            params.gravity = Gravity.TOP;
            statusBarTintView = addTintView(params);
        }
        return statusBarTintView;
    }

    private View navBarTintView() {
        if (navBarTintView == null) {
            FrameLayout.LayoutParams params;
            // A bottom bar spans the full width; a side bar (landscape phones) sits on the right
            // with its own width.
            if (config.navigationAtBottom) {
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.navigationBarHeight);
                params.gravity = Gravity.BOTTOM;
            } else {
                params = new FrameLayout.LayoutParams(config.navigationBarWidth, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.RIGHT;
            }
            navBarTintView = addTintView(params);
        }
        return navBarTintView;
    }

    private View addTintView(FrameLayout.LayoutParams params) {
        View view = new View(activity);
        view.setLayoutParams(params);
        // It starts hidden; only the enable methods show it.
        view.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view);
        return view;
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * Sizes of the system bars of the activity's window, in pixels.
     */
    public static class SystemBarConfig {
        private final boolean translucentStatusBar;
        private final boolean translucentNavBar;
        private final int statusBarHeight;
        private final int actionBarHeight;
        private final int navigationBarHeight;
        private final int navigationBarWidth;
        private final boolean navigationAtBottom;

        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean translucentNavBar) {
            Resources res = activity.getResources();
            this.translucentStatusBar = translucentStatusBar;
            this.translucentNavBar = translucentNavBar;
            // Framework resources are looked up by name; a missing name gives 0.
            statusBarHeight = getInternalDimension(res, "status_bar_height");
            TypedValue tv = new TypedValue();
            // The action bar height comes from the theme, and is 0 when the theme has no
            // actionBarSize.
            actionBarHeight = activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)
                    ? TypedValue.complexToDimensionPixelSize(tv.data, res.getDisplayMetrics()) : 0;
            boolean portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            // With a smallest width of 600 dp or more the bar stays at the bottom in any
            // orientation; on smaller screens only in portrait.
            navigationAtBottom = res.getConfiguration().smallestScreenWidthDp >= 600 || portrait;
            boolean hasNavBar = getInternalBoolean(res, "config_showNavigationBar");
            // Portrait and landscape heights come from different resources.
            navigationBarHeight = hasNavBar
                    ? getInternalDimension(res, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape") : 0;
            navigationBarWidth = hasNavBar ? getInternalDimension(res, "navigation_bar_width") : 0;
        }

        private static int getInternalDimension(Resources res, String name) {
            int id = res.getIdentifier(name, "dimen", "android");
            // getIdentifier returns 0 when no such resource exists.
            return id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        private static boolean getInternalBoolean(Resources res, String name) {
            int id = res.getIdentifier(name, "bool", "android");
            return id > 0 && res.getBoolean(id);
        }

        /**
         * Space taken at the top: the status bar when it is translucent, plus the action bar if
         * asked for.
         */
        public int getPixelInsetTop(boolean withActionBar) {
            // A status bar of 72 px and an action bar of 168 px give 240 with the action bar and
            // 72 without.
            return (translucentStatusBar ? statusBarHeight : 0) + (withActionBar ? actionBarHeight : 0);
        }

        /**
         * Width of a translucent navigation bar on the right (landscape phones), else 0.
         */
        public int getPixelInsetRight() {
            // At most one of the right and bottom insets is non-zero, as navigationAtBottom picks
            // the side.
            return translucentNavBar && !navigationAtBottom ? navigationBarWidth : 0;
        }

        /**
         * Height of a translucent navigation bar at the bottom, else 0.
         */
        public int getPixelInsetBottom() {
            return translucentNavBar && navigationAtBottom ? navigationBarHeight : 0;
        }
    }
}
