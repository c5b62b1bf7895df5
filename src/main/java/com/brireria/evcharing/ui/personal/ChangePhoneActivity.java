/*
 * Screen for changing the bound phone number, acting as the view for a ChangePhoneContract
 * presenter. Click handlers reached through data binding (setHandler) forward to the presenter via
 * sendCapitcha or commit. The presenter reads input through getPhone and getCapitcha, then reports
 * back through the error setters and the three countdown callbacks. Text watchers only restyle the
 * send and commit buttons by input length. The voice-code link opens a dialog that a three-second
 * CountDown closes.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.contract.Personal.ChangePhoneContract;
import com.brireria.evcharing.databinding.ActivityChangePhoneBinding;
import com.brireria.evcharing.util.CountDown;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StatusBarUtil;
import com.gyf.immersionbar.ImmersionBar;

public class ChangePhoneActivity extends BaseActivity<ActivityChangePhoneBinding > implements ChangePhoneContract.ChangeView {
    /**
     * Created and attached in onCreate; every click handler delegates to it.
     */
    private ChangePhoneContract.ChangePresenter mPresenter;
    /**
     * Replaced on each showDialog call; its finish callback dismisses alertDialog.
     */
    private CountDown countDown;
    private AlertDialog alertDialog;
    private ImmersionBar immersionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // ChangePresenter is an inner class, so a contract instance is needed to construct it;
        // attach hands it this view before any click can reach it.
        mPresenter = new ChangePhoneContract().new ChangePresenter(this.getActivity());
        mPresenter.attach(this);
        binding.setHandler(this);

        initWidow();
        initEvent();

    }

    private void initEvent() {
        // setFlags replaces all paint flags, anti-aliasing included, which is why setAntiAlias is
        // applied again afterwards.
        binding.sound.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.sound.getPaint().setAntiAlias(true);
        binding.sound.setOnClickListener((View v) -> {
           showDialog();
        });

        binding.changePass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the look changes; commit stays clickable at any length and the presenter
                // validates. For example, "123" is gray, "1234" is blue and "12345" is gray again.
                // The untrimmed length is counted here, while getCapitcha trims.
                if (charSequence.toString().length() == 4) {
                    binding.changeCommit.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.changeCommit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.changeCommit.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.changeCommit.setTextColor(getResources().getColor(R.color.lock_grayy));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.changePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same styling rule for the send button, which turns blue only at exactly 11
                // untrimmed characters.
                if (charSequence.toString().length() == 11) {
                    binding.changeSendBtn.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.changeSendBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.changeSendBtn.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.changeSendBtn.setTextColor(getResources().getColor(R.color.lock_grayy));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Each call builds a new dialog and timer and overwrites the previous field references.
     */
    public void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.show_sendsound_dialog, null);

        // Assigns the countDown field, so the timer starts before the dialog is shown.
        countDown();
        if (countDown != null) {
            countDown.start();
        }
        alertDialog.show();
        // Set after show(), because show() installs the dialog's own content, which would
        // otherwise replace this layout.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    private void countDown() {
        // 3000 ms total with 1000 ms ticks, so the dialog closes about three seconds after
        // opening; ticks are ignored.
        countDown = CountDown.getDefault(3000, 1000, new CountDown.CountDownCallback() {

            @Override
            public void onFinish() {
                alertDialog.dismiss();
                countDown.cancel();
            }

            @Override
            public void onTick(long l) {

            }
        });
    }

    private void initWidow() {

        // On API 23 and up, the flags lay content behind the status bar and request dark
        // status-bar icons; older versions go through StatusBarUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("修改绑定手机");
        binding.title.addBackEvent(() -> exit());
    }

    @Override
    public String getPhone() {
        // Trimmed, so surrounding spaces never reach the presenter.
        return binding.changePhone.getText().toString().trim();
    }

    @Override
    public String getCapitcha() {
        return binding.changePass.getText().toString().trim();
    }

    @Override
    public void setPhoneError(String msg) {
        // The error row stays visible until clearError is called.
        binding.changePhoneErr.setVisibility(View.VISIBLE);
        binding.changePhoneErrText.setText(msg);
        binding.changePhoneErrText.requestFocus();
    }

    @Override
    public void setCapitchaError(String msg) {
        binding.changeCodeErr.setVisibility(View.VISIBLE);
        binding.changeCodeErrText.setText(msg);
        binding.changeCodeErrText.requestFocus();
    }

    @Override
    public void clearError() {
        // INVISIBLE rather than GONE keeps the rows' space, so the layout does not shift when
        // errors appear.
        binding.changeCodeErr.setVisibility(View.INVISIBLE);
        binding.changePhoneErr.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSendClick(View v) {
        // The flag "0" here, versus "1" in onSoundClick, tells the presenter which send mode to
        // use. This also reveals the soud row.
        mPresenter.sendCapitcha("0");
        binding.soud.setVisibility(View.VISIBLE);

    }

    @Override
    public void onCommitClick(View v) {
        mPresenter.commit();
    }

    @Override
    public void onSoundClick(View v) {
        mPresenter.sendCapitcha("1");
    }

    @Override
    public void changeSendToCountDown() {
        // Locks and grays the button. The presenter's countDown then drives setCountDownSeconds
        // and ends with changeCountDownToSend.
        binding.changeSendBtn.setEnabled(false);
        binding.changeSendBtn.setClickable(false);
        binding.changeSendBtn.setTextColor(getResources().getColor(R.color.lock_grayy));
        binding.changeSendBtn.setBackgroundResource(R.drawable.shape_gray_yibaidp);
        mPresenter.countDown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from Wi-Fi settings refreshes the banner. The
        // stored "netstatus" value is compared to a fixed message, and the default "" hides the
        // banner.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus", ""))) {
            binding.title.showNetWorkLayout(true);
            binding.title.addNetWorkEvent(() -> {

                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            });
        }
        else binding.title.showNetWorkLayout(false);

    }

    @Override
    public void setCountDownSeconds(int integer) {
        // For example, 59 is shown as "59s".
        binding.changeSendBtn.setText(integer + "s");
    }

    @Override
    public void changeCountDownToSend() {
        // Re-enables the button and switches its text to the retry label.
        binding.changeSendBtn.setEnabled(true);
        binding.changeSendBtn.setClickable(true);
        binding.changeSendBtn.setText("重新获取");
        binding.changeSendBtn.setTextColor(getResources().getColor(R.color.white));
        binding.changeSendBtn.setBackgroundResource(R.drawable.filtate_seelect_btn_blue);
    }


}
