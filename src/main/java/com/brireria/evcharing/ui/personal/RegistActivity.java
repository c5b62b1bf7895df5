/*
 * Drives the phone-number registration screen, with a phone field, a code field and an optional
 * invitation code. Text watchers restyle the send and register buttons as the user types, and fire
 * a "number already registered" lookup once the phone reaches 11 characters. The RegistPresenter
 * handles sending codes, the resend countdown and verification, reading input through
 * getPhone/getCode/getInvitation_code and calling back into the view methods. The voice-code path
 * shows a dialog for two seconds and then requests code type 1. The isNeedToMain flag from the
 * launch bundle decides whether leaving opens MainActivity or just finishes.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.contract.Personal.RegistContract;
import com.brireria.evcharing.databinding.ActivityRegistBinding;
import com.brireria.evcharing.json.personal.CheckPhoneBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.about.UserProtocolActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.CountDown;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StatusBarUtil;

/**
 * 注册界面
 */
public class RegistActivity extends BaseActivity<ActivityRegistBinding> implements RegistContract.RegistView {

    /**
     * Replaced on each showDialog call; the countdown's onFinish dismisses whichever dialog is
     * current.
     */
    private AlertDialog alertDialog;
    private CountDown countDown;
    private TextView title;
    private RegistContract.RegistPresenter mPresenter;
    /**
     * Read from the "is" bundle key in initBundle and forwarded under the same key when switching
     * to the login screen.
     */
    private boolean isNeedToMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        // binding is used by initWidow immediately after this returns, so the data-binding flag is
        // set before it.
        super.onCreate(savedInstanceState);
        initWidow();
        initEvent();
        // The qualified "new" syntax is needed because RegistPresenter is an inner class of
        // RegistContract. The presenter is attached before the handler is bound, so click
        // callbacks already have a working presenter.
        mPresenter = new RegistContract().new RegistPresenter(getActivity());
        mPresenter.attach(this);
        binding.setHandler(this);
    }

    private void initEvent() {
        binding.registPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an exact length of 4 turns the button blue: "123" and "12345" stay gray.
                // Only the colour changes; the button is never disabled here.
                if (s.toString().length() == 4) {
                    binding.registLogin.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.registLogin.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.registLogin.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.registLogin.setTextColor(getResources().getColor(R.color.lock_grayy));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.registPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The lookup runs on every edit that leaves exactly 11 characters, so retyping the
                // last digit sends another request. The send button is only restyled, not enabled
                // or disabled.
                if (s.toString().length() == 11) {
                    checkPhone();
                    binding.registSendBtn.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.registSendBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.registSendBtn.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.registSendBtn.setTextColor(getResources().getColor(R.color.lock_grayy));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void checkPhone() {
        ProgressSubscriber<CheckPhoneBean> s = new ProgressSubscriber<>(this);
        // Runs without a progress dialog. The toast appears only when the response code is 0 and
        // status is 1; every other result, including failures, is silent.
        s.setShowDialog(false);
        s.setOnSuccessListener(o -> {
            CheckPhoneBean loginBean = o;
            if (loginBean.getCode() == 0) {
                if (loginBean.getData().getStatus() == 1) {
                    showToastOnCenter("该手机号已注册");
                }
            }
        });
        PersonalModel personBiz = new PersonalModel();
        personBiz.checkRegist(s, binding.registPhone.getText().toString().trim());
    }

    private void initWidow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the layout extends under the status bar with dark status icons; older
            // versions use StatusBarUtil instead.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }

        // setFlags replaces every paint flag, so anti-aliasing is switched back on right after
        // adding the underline.
        binding.sound.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.sound.getPaint().setAntiAlias(true);
        binding.userXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.userXieyi.getPaint().setAntiAlias(true);
    }

    @Override
    public String getPhone() {
        return binding.registPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return binding.registPass.getText().toString().trim();
    }

    @Override
    public String getInvitation_code() {
        // Unlike phone and code, this value is not trimmed.
        return binding.invitationCode.getText().toString();
    }

    @Override
    public void changeSendToCountDown() {
        // Disabling the button first blocks repeat sends while the presenter's countdown runs.
        binding.registSendBtn.setEnabled(false);
        binding.registSendBtn.setClickable(false);
        binding.registSendBtn.setTextColor(getResources().getColor(R.color.lock_grayy));
        binding.registSendBtn.setBackgroundResource(R.drawable.shape_gray_yibaidp);

        mPresenter.countDown();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A null bundle throws here and falls back to false; a missing key also yields false
        // through getBoolean's default.
        try {
            isNeedToMain = bundle.getBoolean("is");
        } catch (Exception e) {
            e.printStackTrace();
            isNeedToMain = false;
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void exit() {
        // MainActivity is started without finishing this activity, and the transition override is
        // applied before startActivity.
        if (isNeedToMain) {
            overridePendingTransition(R.anim.anim_main_enter, R.anim.anim_main_outer);
            startActivity(new Intent(getActivity(), MainActivity.class));
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume from the stored network status string; the banner's action
        // opens the Wi‑Fi settings screen.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus", ""))) {
            binding.title.showNetWorkLayout(true);
            binding.title.addNetWorkEvent(() -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        } else {
            binding.title.showNetWorkLayout(false);
        }
    }

    @Override
    public void changeCountDownToSend() {
        binding.registSendBtn.setEnabled(true);
        binding.registSendBtn.setClickable(true);

        // Restores the button after the countdown and relabels it as a retry.
        binding.registSendBtn.setText("重新获取");
        binding.registSendBtn.setTextColor(getResources().getColor(R.color.white));
        binding.registSendBtn.setBackgroundResource(R.drawable.filtate_seelect_btn_blue);
    }

    @Override
    public void setCountDownSeconds(int sec) {
        // For example, 59 shows "59s".
        binding.registSendBtn.setText(sec + "s");
    }

    @Override
    public void onSendClick(View v) {
        // Code type 0 is used here and type 1 by the voice countdown. After a send, the voice-code
        // option is revealed.
        mPresenter.sendCode(0);
        binding.soundLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegistClick(View v) {
        // Verification runs only when the agreement box is ticked.
        if (binding.agree.isChecked()) {
            mPresenter.verify();
        } else {
            showToastOnCenter("请先认同用户协议");
        }
    }

    @Override
    public void onSoundClick(View v) {
        // Uses the local format validator on the untrimmed text, not the network lookup of the
        // same name.
        if (checkPhone(binding.registPhone.getText().toString())) {
            showDialog();
        }
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.show_sendsound_dialog, null);

        // A fresh countdown is built for each dialog, so the onFinish callback refers to this
        // dialog.
        countDown();
        if (countDown != null) {
            countDown.start();
        }

        alertDialog.show();
        // The custom layout is set after show() so it replaces the content the dialog installs
        // when shown.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    private void countDown() {
        // Total 2000 ms with 1000 ms ticks; onTick does nothing. After about two seconds the
        // dialog closes and code type 1 is requested.
        countDown = CountDown.getDefault(2000, 1000, new CountDown.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                alertDialog.dismiss();
                countDown.cancel();
                mPresenter.sendCode(1);
            }
        });
    }

    public boolean checkPhone(String phone) {
        boolean result = true;
        if (TextUtils.isEmpty(phone)) {
            showPhoneError("手机号不能为空");
            result = false;
        } else {
            // Accepts a 1 followed by exactly ten more digits: "13812345678" passes, "1381234567"
            // (ten digits) and "23812345678" fail. Surrounding spaces also fail, because the input
            // is not trimmed.
            if (!phone.matches("^((1[0-9][0-9]))\\d{8}$")) {
                showPhoneError("手机号格式有误");
                result = false;
            }
        }
        return result;
    }

    @Override
    public void showPhoneError(String err) {
        binding.registPhoneErr.setVisibility(View.VISIBLE);
        binding.registPhoneErrText.setText(err);
        binding.registPhoneErrText.requestFocus();
    }

    @Override
    public void showCapitchaError(String err) {
        binding.registCodeErr.setVisibility(View.VISIBLE);
        binding.registCodeErrText.setText(err);
        binding.registCodeErrText.requestFocus();
    }

    @Override
    public void clearError() {
        // INVISIBLE keeps the error rows' space, so the layout does not jump when errors appear or
        // clear.
        binding.registPhoneErr.setVisibility(View.INVISIBLE);
        binding.registCodeErr.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("注册");
        // The title back action and the hardware back button both go through exit, while the view
        // with id back always finishes directly.
        binding.title.addBackEvent(() -> exit());
        binding.title.addRightEvent(() -> {
            Intent i = new Intent(getActivity(), LoginActivity.class);
            Bundle b = new Bundle();
            b.putBoolean("is", isNeedToMain);
            i.putExtras(b);
            startActivity(i);
        });
        findViewById(R.id.back).setOnClickListener(view -> finish());
        binding.userXieyi.setOnClickListener(v ->  startActivity(new Intent(getActivity(), UserProtocolActivity.class)));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from dismissing a dialog or calling the presenter
        // after destruction.
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
