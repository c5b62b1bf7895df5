package com.brireria.evcharing.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the marked parts of a text. The separator is two characters, the opening and the
 * closing mark ("{}" by default); the marks are removed and the text between them gets the inner
 * colour, e.g. {@code ColorPhrase.from("{3}个订单").withSeparator("{}").innerColor(red).format()}
 * gives "3个订单" with a red "3".
 */
public class ColorPhrase {
    private final CharSequence pattern;
    private char open = '{';
    private char close = '}';
    private int innerColor;
    private boolean hasInnerColor;

    private ColorPhrase(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    public ColorPhrase withSeparator(String separator) {
        open = separator.charAt(0);
        close = separator.charAt(1);
        return this;
    }

    public ColorPhrase innerColor(int color) {
        innerColor = color;
        hasInnerColor = true;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int innerStart = -1;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == open && innerStart < 0) {
                innerStart = sb.length();
            } else if (c == close && innerStart >= 0) {
                colour(sb, innerStart, sb.length());
                innerStart = -1;
            } else {
                sb.append(c);
            }
        }
        if (innerStart >= 0) {
            colour(sb, innerStart, sb.length());
        }
        return sb;
    }

    private void colour(SpannableStringBuilder sb, int start, int end) {
        if (hasInnerColor && end > start) {
            sb.setSpan(new ForegroundColorSpan(innerColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
