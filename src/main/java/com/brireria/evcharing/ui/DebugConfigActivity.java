/*
 * Debug screen that chooses which server configuration the app starts with, then restarts into the
 * splash screen. A radio choice stores one of two preset codes, or typed text is stored together
 * with the DIY_INPUT code, both under AppConstants.URL_HOME_CONFIG through PreferenceUtil. The
 * process then exits, so the choice takes effect only through what was committed.
 */
package com.brireria.evcharing.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brireria.evcharing.R;
import com.brireria.evcharing.util.AppConstants;
import com.brireria.evcharing.util.PreferenceUtil;

public class DebugConfigActivity extends Activity {

    private static final String TAG = "DebugConfigActivity";

    /**
     * Codes written under URL_HOME_CONFIG; this screen stores only API_66IFUEL, APP1_66IFUEL and
     * DIY_INPUT.
     */
    public static final int API_66IFUEL = 1;
    public static final int APP1_66IFUEL = 2;
    public static final int API1_66IFUEL_COM = 3;
    public static final int API_66IFUEL_COM = 4;
    public static final int DIY_INPUT = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        TextView config_submit = findViewById(R.id.config_submit);
        TextView bt_zidingyi = findViewById(R.id.bt_zidingyi);
        // editText must be assigned before hideKeyBoard runs, because that method reads its
        // context and window token.
        editText = findViewById(R.id.et_input);
        hideKeyBoard();
        config_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup config_huanjing = findViewById(R.id.config_huanjing);

                // If neither button is checked, nothing is written and the previously stored code
                // stays in effect after the restart.
                if (config_huanjing.getCheckedRadioButtonId() == R.id.config_ceshi_zh) {
                    PreferenceUtil.commitInt(AppConstants.URL_HOME_CONFIG, API_66IFUEL);
                    AppConstants.isTestEnv = true;
                } else if (config_huanjing.getCheckedRadioButtonId() == R.id.config_shengchan) {
                    PreferenceUtil.commitInt(AppConstants.URL_HOME_CONFIG, APP1_66IFUEL);
                    AppConstants.isTestEnv = false;

                }

                // Preferences are committed before this point because System.exit ends the process
                // right after the splash is requested; the isTestEnv flag set above only lasts
                // until then.
                startActivity(new Intent(DebugConfigActivity.this, SplashActivity.class));
                System.exit(0);
            }
        });

        bt_zidingyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText ed = findViewById(R.id.et_input);
                String str = ed.getText().toString();
                // Empty input shows a toast and stays on the screen without saving or restarting.
                if (TextUtils.isEmpty(str)) {
                    Toast.makeText(DebugConfigActivity.this, "不能为空！", Toast.LENGTH_SHORT).show();

                } else {
                    PreferenceUtil.commitInt(AppConstants.URL_HOME_CONFIG, DIY_INPUT);
                    // The typed text is kept under the key "DIY_INPUT", next to the code 8 that
                    // marks it as the active choice.
                    PreferenceUtil.commitString("DIY_INPUT", str);

                    startActivity(new Intent(DebugConfigActivity.this, SplashActivity.class));
                    System.exit(0);
                }
            }
        });

    }

    private EditText editText;

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) this.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The null check leaves the keyboard as it is when the input method service is
        // unavailable.
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
