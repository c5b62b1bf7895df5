package com.brireria.evcharing.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Finds and reads views by their text, on a screen or in the dialogs shown on top of it (the app's
 * toasts and prompts are dialogs). Views that are gone, or inside one that is, are skipped.
 */
public final class Views {

    private Views() {
    }

    /** The view whose text is exactly text, or null. */
    public static TextView withText(View root, String text) {
        // Only GONE hides a view; INVISIBLE views still match.
        if (root.getVisibility() == View.GONE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            // Depth first: the first match in child order wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The texts under root, each followed by '|'. */
    public static String texts(View root) {
        if (root.getVisibility() == View.GONE) return "";
        if (root instanceof TextView) return ((TextView) root).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) s.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return s.toString();
    }

    /** The texts of the showing dialogs. */
    public static String dialogs() {
        StringBuilder s = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shown list keeps dismissed dialogs, so only those still showing are read.
            if (d.isShowing()) s.append(texts(d.getWindow().getDecorView()));
        }
        return s.toString();
    }

    /** Clicks the view with that text, or the clickable parent that holds it (a drawer row). */
    public static void click(View root, String text) {
        // Runs pending main-thread work first so posted layout and data are in place before
        // searching.
        shadowOf(Looper.getMainLooper()).idle();
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * The next activity that from started with the given class (null: with no class), skipping
     * others (the permission screen the map home asks for); fails if there is none.
     */
    public static Intent nextStarted(Activity from, Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Each call takes the intent off the queue, so skipped starts are gone for later calls.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            // An intent without a component matches only a null screen.
            String name = next.getComponent() == null ? null : next.getComponent().getClassName();
            if (screen == null ? name == null : screen.getName().equals(name)) return next;
        }
        throw new AssertionError("not started: " + screen);
    }

    /** The showing dialog (the newest first) that holds a view with that text, or null. */
    public static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, so a prompt over an older dialog with the same text wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    /** Clicks the view with that text in the showing dialog that holds it. */
    public static void clickInDialog(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = dialogWith(text);
        if (d == null) throw new AssertionError("no dialog shows " + text);
        click(d.getWindow().getDecorView(), text);
    }
}
