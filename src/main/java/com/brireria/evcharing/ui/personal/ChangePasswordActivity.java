/*
 * Verifies the user's phone with a code before the login password is changed, through a
 * ModifyPWContract presenter that sends codes, runs the resend countdown and performs verify. The
 * presenter drives the send button through changeSendToCountDown, setCountDownSeconds and
 * changeCountDownToSend. It reports code errors through showCapitchaError and clearError. The next
 * action calls verify only once the code field holds exactly four characters. An underlined link
 * opens a dialog that closes itself after three seconds, and onModifyClick opens
 * ModifyOldPasswordActivity.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CommonHeadTitle;
import com.brireria.evcharing.contract.Personal.ModifyPWContract;
import com.brireria.evcharing.databinding.ChangePaawordLayoutBinding;
import com.brireria.evcharing.util.CountDown;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StatusBarUtil;

public class ChangePasswordActivity extends BaseActivity<ChangePaawordLayoutBinding> implements ModifyPWContract.ChangePasswordView {
    private ModifyPWContract.ChangePasswordPresenter mPresenter;
    /**
     * Replaced by a new instance each time showDialog runs.
     */
    private CountDown countDown;
    /**
     * Kept as a field so the countdown's onFinish can dismiss the dialog it belongs to.
     */
    private AlertDialog alertDialog;
    /**
     * True only while the code field holds exactly four characters; onNextClick ignores taps
     * otherwise.
     */
    private boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        mPresenter = new ModifyPWContract().new ChangePasswordPresenter(getActivity());
        mPresenter.attach(this);
        // Gives the layout this activity, whose on...Click methods take the tapped View.
        binding.setHandler(this);
        initWidow();
        initPhone();
        initEdit();
        initEvent();
    }

    private void initWidow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the decor view flags request dark status bar icons over a full-screen
            // layout. Older versions go through StatusBarUtil.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    private void initEvent() {
        binding.sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched on again afterwards.
        binding.sound.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.sound.getPaint().setAntiAlias(true);
    }

    public void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.show_sendsound_dialog,null);
        // The countdown is created before show so that it can dismiss the dialog held in
        // alertDialog when it ends.
        countDown();
        if(countDown != null){
            countDown.start();
        }
        alertDialog.show();
        // Content is set on the window after show, once show has built the dialog's window.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    private void countDown() {
        // 3000 ms in total with 1000 ms ticks; ticks do nothing, and only onFinish acts.
        countDown = CountDown.getDefault(3000, 1000, new CountDown.CountDownCallback() {
            @Override
            public void onTick(long leftTimeInMilliseconds) {
            }

            @Override
            public void onFinish() {
                alertDialog.dismiss();
                countDown.cancel();
            }
        });
    }

    private void initEdit(){
        binding.codePass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of exactly four enables the button. For example "123" and "12345"
                // stay grey, while "1234" turns it blue.
                if(s.toString().length() == 4){
                    binding.registLogin.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.registLogin.setTextColor(getResources().getColor(R.color.white));
                    isCheck = true;
                }else{
                    binding.registLogin.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.registLogin.setTextColor(getResources().getColor(R.color.lock_grayy));
                    isCheck = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initPhone() {
        String phone = PreferenceUtil.getString("phone","");
        // An empty stored phone leaves the prompt text as it is.
        if(!phone.isEmpty()){
            String prefix = phone.substring(0,3);
            // Masks the middle digits by keeping the first three and everything from index 7. For
            // example "12345678901" becomes "123****8901".
            String suffix = phone.substring(7,phone.length());
            binding.phone.setText("请输入"+prefix+"****"+suffix+"的验证码");
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.change_paaword_layout;
    }


    @Override
    protected void initTitle() {
        binding.title.setTitle("修改登录密码");
        binding.title.addBackEvent(new CommonHeadTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                exit();
            }
        });
    }

    @Override
    public String getPhone() {
        // Reads the same stored "phone" value that initPhone masks for display.
        return  PreferenceUtil.getString("phone", "");
    }

    @Override
    public String getCode() {
        return binding.codePass.getText().toString();
    }

    @Override
    public void changeSendToCountDown() {
        // Disabled and greyed before the presenter's countdown starts, so the code cannot be
        // re-requested while setCountDownSeconds is updating the label.
        binding.registSendBtn.setEnabled(false);
        binding.registSendBtn.setClickable(false);
        binding.registSendBtn.setTextColor(getResources().getColor(R.color.lock_grayy));
        binding.registSendBtn.setBackgroundResource(R.drawable.shape_gray_yibaidp);
        mPresenter.countDown();
    }

    @Override
    public void changeCountDownToSend() {
        binding.registSendBtn.setEnabled(true);
        binding.registSendBtn.setClickable(true);
        // Re-enabled with retry text once the presenter reports the countdown is over.
        binding.registSendBtn.setText("重新获取");
        binding.registSendBtn.setTextColor(getResources().getColor(R.color.white));
        binding.registSendBtn.setBackgroundResource(R.drawable.filtate_seelect_btn_blue);
    }

    @Override
    public void onSendClick(View v) {
        // Passes "0", where onSoundClick passes "1", and reveals the soun view.
        mPresenter.sendCode("0");
        binding.soun.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNextClick(View v) {
        if(isCheck){
            mPresenter.verify();
        }

    }

    @Override
    public void onModifyClick(View v) {
        Intent intent = new Intent(this, ModifyOldPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSoundClick(View v) {
        mPresenter.sendCode("1");
    }

    @Override
    public void setCountDownSeconds(int sec) {
        // Shows the remaining seconds with an "s" suffix, for example 30 becomes "30s".
        binding.registSendBtn.setText(""+sec+"s");
    }

    @Override
    public void showPhoneError(String err) {

    }

    @Override
    public void showCapitchaError(String err) {
        binding.registCodeErr.setVisibility(View.VISIBLE);
        binding.registCodeErrText.setText(err);
        // Moves focus to the error text so it is the view the user sees next.
        binding.registCodeErrText.requestFocus();
    }

    @Override
    public void clearError() {
        // INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift
        // when errors appear or clear.
        binding.registCodeErr.setVisibility(View.INVISIBLE);
    }
}
