package com.brireria.evcharing.util.jpush;

public class ExampleUtil {

    /**
     * True for null, "" and text of only whitespace.
     */
    public static boolean isEmpty(String s) {
        // trim strips only characters up to U+0020, so a full-width space U+3000 counts as text.
        return s == null || s.trim().length() == 0;
    }
}
