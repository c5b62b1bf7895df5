/*
 * Generic findViewById wrappers for an Activity or a parent View. The result is cast to whatever
 * type the caller assigns it to, so a wrong type fails with ClassCastException at the call site.
 */
package com.brireria.evcharing.ui.housekeeper;

import android.app.Activity;
import android.view.View;

public class Utils {

    public static <T> T findViewById(Activity act, int id) {
        return (T)act.findViewById(id);
    }

    public static <T> T findViewById(View parent, int id) {
        return (T)parent.findViewById(id);
    }

}
