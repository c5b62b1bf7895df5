package com.brireria.evcharing.common.View.keybrod;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.ui.personal.ResetCarNumberActivity;

/**
 * On-screen keyboard for a licence plate typed into a row of one-character boxes. The first box
 * takes a province abbreviation (keyboard R.xml.province_abbreviation), the others letters and
 * digits (keyboard R.xml.number_or_letters). A key's code is the character it types, except
 * Keyboard.KEYCODE_DELETE (clears the box before the cursor) and Keyboard.KEYCODE_DONE (hides the
 * keyboard).
 */
public class LicenseKeyboardUtil {
    /**
     * Index of the box the next key goes to; 0 is the province box. Callers that fill the boxes
     * themselves set it and call setKetBoad().
     */
    public int currentTextView = 0;

    private final boolean filterHistory;
    private final KeyboardView keyboardView;
    private final LinearLayout inputboxContent;
    private final Context context;
    private final TextView[] textViews;
    private final Keyboard provinceKeyboard;
    private final Keyboard letterKeyboard;

    /**
     * @param filterHistory   when true, the context is a ResetCarNumberActivity and its history
     *                        list is filtered by the plate after every key
     * @param keyboardView    the view that shows the keys
     * @param inputboxContent the row holding the boxes
     * @param textViews       the boxes, in plate order
     */
    public LicenseKeyboardUtil(boolean filterHistory, KeyboardView keyboardView, LinearLayout inputboxContent,
                               Context context, TextView[] textViews) {
        this.filterHistory = filterHistory;
        this.keyboardView = keyboardView;
        this.inputboxContent = inputboxContent;
        this.context = context;
        this.textViews = textViews;
        provinceKeyboard = new Keyboard(context, R.xml.province_abbreviation);
        letterKeyboard = new Keyboard(context, R.xml.number_or_letters);
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setEnabled(true);
        // The key preview pop-up is turned off, so a press shows no enlarged copy of the key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * Field initialisers run before the constructor body, so this is already set when the
     * constructor registers it.
     */
    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // DONE is handled first and returns, so it changes no box and does not filter the
            // history.
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                hideKeyboard();
                return;
            }
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Delete on the province box does nothing, so the cursor never goes below 0.
                if (currentTextView > 0) {
                    currentTextView--;
                    textViews[currentTextView].setText("");
                }
            } else if (currentTextView < textViews.length) {
                // The key code is cast straight to a char, so each key in the xml keyboards must
                // use its character's code.
                textViews[currentTextView].setText(String.valueOf((char) primaryCode));
                currentTextView++;
            }
            // Runs after every key, so deleting back to box 0 brings the province keys back.
            setKetBoad();
            // The instanceof check skips filtering when the context is not that activity, even if
            // filterHistory is true.
            if (filterHistory && context instanceof ResetCarNumberActivity) {
                ((ResetCarNumberActivity) context).modifyNumber(getCarLiscense());
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Shows the keys for the box at currentTextView: provinces for the first box, letters and
     * digits for the others.
     */
    public void setKetBoad() {
        keyboardView.setKeyboard(currentTextView == 0 ? provinceKeyboard : letterKeyboard);
    }

    /**
     * Puts the cursor after the last filled box, shows the matching keys and hides the system soft
     * keyboard, so the two never show at once.
     */
    public void showKeyboard() {
        int filled = 0;
        // Stops at the first empty box. With 3 of 7 boxes filled, the cursor goes to 3. With all
        // filled, it goes to length and typed keys are ignored until a delete.
        while (filled < textViews.length && textViews[filled].getText().length() > 0) {
            filled++;
        }
        currentTextView = filled;
        setKetBoad();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputboxContent.getWindowToken(), 0);
        }
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    /**
     * The plate as typed: the boxes' characters in order.
     */
    public String getCarLiscense() {
        StringBuilder sb = new StringBuilder();
        for (TextView textView : textViews) {
            // Empty boxes add nothing, so the plate can be shorter than the number of boxes.
            sb.append(textView.getText().toString().trim());
        }
        return sb.toString();
    }
}
