/*
 * Runs a forgot-password screen whose input handlers hand work to a ForgotPassContract presenter,
 * which reads the phone and code through getPhone and getCode and answers through the error,
 * countdown and exit callbacks below. Text watchers restyle the send and next buttons as the
 * fields fill. Once eleven characters are typed, the phone is checked locally and then sent to
 * PersonalModel.checkRegist, and a matching reply offers a dialog that opens RegistActivity. A
 * separate voice-hint dialog closes itself through a three-second CountDown. The presenter is
 * created and attached in onCreate, before any bound handler can fire.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.contract.Personal.ForgotPassContract;
import com.brireria.evcharing.databinding.ActivityForgotPassBinding;
import com.brireria.evcharing.json.personal.CheckPhoneBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.CountDown;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StatusBarUtil;
import com.gyf.immersionbar.ImmersionBar;

public class ForgotPassActivity extends BaseActivity<ActivityForgotPassBinding> implements ForgotPassContract.ForgotPassView {
    private ForgotPassContract.ForgotPassPresenter mPresenter;
    private CountDown countDown;//倒计时工具类
    /**
     * Holds the voice-hint dialog so the CountDown callback can dismiss it; showPhoneDialog uses
     * its own local dialog instead.
     */
    private AlertDialog alertDialog;
    private ImmersionBar immersionBar;
    /**
     * Read from the "is" extra in initBundle, and decides whether exit() opens MainActivity or
     * just finishes.
     */
    private boolean isNeedToMain = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because every later step in this method uses `binding`.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // ForgotPassPresenter is an inner class, so it needs an enclosing ForgotPassContract
        // instance to be built.
        mPresenter = new ForgotPassContract().new ForgotPassPresenter(getActivity());
        mPresenter.attach(this);
        // Lets the layout's binding expressions call handlers on this activity, such as
        // onSendClick.
        binding.setHandler(this);
        initWidow();
        initView();
        initEvent();
    }

    private void initEvent() {
        binding.sound.setOnClickListener(view -> {
            showDialog();
        });
        binding.registPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Only exactly four characters give the next button its active blue style. Any
                // other length, including five or more, reverts it to gray, and only the style
                // changes.
                if(s.toString().length() == 4){
                    binding.registLogin.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.registLogin.setTextColor(getResources().getColor(R.color.white));
                }else{
                    binding.registLogin.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.registLogin.setTextColor(getResources().getColor(R.color.lock_grayy));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.registPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Fires on every change that leaves exactly 11 characters, so replacing one digit
                // in a full number runs checkPhone again.
                if(s.toString().length() == 11){
                    checkPhone();
                    binding.registSendBtn.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.registSendBtn.setTextColor(getResources().getColor(R.color.white));

                }else{
                    binding.registSendBtn.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.registSendBtn.setTextColor(getResources().getColor(R.color.lock_grayy));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void checkPhone(){
        String phone = binding.registPhone.getText().toString().trim();
        // An invalid number shows the format message and sends no request.
        if(checkPhoneError(phone)){
                ProgressSubscriber<CheckPhoneBean> s = new ProgressSubscriber<>(this);
                // No progress dialog, because this check runs silently while the user types.
                s.setShowDialog(false);
                s.setOnSuccessListener(o -> {
                        CheckPhoneBean loginBean = o;
                        // Only code 0 with data status 0 opens the dialog; other replies are
                        // ignored, and no failure listener is set.
                        if(loginBean.getCode() == 0 && loginBean.getData().getStatus()==0){
                            showPhoneDialog(phone);
                            hideKeyBoard();
                        }
                });
                // The dialog above shows the same trimmed text that was checked here.
                new PersonalModel().checkRegist(s,binding.registPhone.getText().toString().trim());
        }
    }

    public boolean checkPhoneError(String phone){
        boolean result = true;
        // The pattern needs exactly 11 digits with a leading 1. For example, "13812345678" passes,
        // while "23812345678" or a 10-digit string fails. A pass leaves the error view unchanged.
        if(!phone.matches("^((1[0-9][0-9]))\\d{8}$")){
            binding.registPhoneErr.setVisibility(View.VISIBLE);
            binding.registPhoneErrText.setText("手机号格式有误");
            binding.registPhoneErrText.requestFocus();
            result = false;
        }
        return result;
    }

    public void showPhoneDialog(String p){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        AlertDialog alertDialog= builder.create();
        View alertDialogView= LayoutInflater.from(this).inflate(R.layout.activity_login_dialog,null);
        TextView cancle = alertDialogView.findViewById(R.id.cancle);
        TextView sure = alertDialogView.findViewById(R.id.sure);
        TextView phone = alertDialogView.findViewById(R.id.phone);
        // Splits the number 3-4-4 with two spaces, so "13812345678" becomes "138  1234  5678". A
        // string shorter than 11 characters would make substring throw, but checkPhone only passes
        // numbers that match the pattern.
        String phoneNumbew = p.substring(0,3)+"  "+ p.substring(3,7)+"  "+ p.substring(7,11);
        phone.setText(phoneNumbew);
        cancle.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        sure.setOnClickListener(view -> {
            startActivity(new Intent(this, RegistActivity.class));
            alertDialog.dismiss();
        });
        alertDialog.show();
        // Called after show(), so the custom view replaces the content the dialog installs when it
        // is shown.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    private void initView() {
        binding.sound.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }




    /**
     * 6.0及以上通过系统标志设置亮色状态栏，6.0以下交由StatusBarUtil处理
     */
    private void initWidow() {
        if (Build.VERSION.SDK_INT >= 23) {
            // LAYOUT_FULLSCREEN also lets the content draw beneath the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    public void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        // Overwrites the field on every tap, so the next countdown dismisses only the newest
        // dialog.
        alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.show_sendsound_dialog,null);
        // Builds a fresh CountDown bound to this dialog before starting it.
        countDown();
        if(countDown != null){
            countDown.start();
        }
        alertDialog.show();
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    //创建3秒后关闭语音提示弹窗的倒计时
    private void countDown() {
        // Runs 3000 ms with 1000 ms ticks. Ticks are ignored, and only onFinish acts.
        countDown = CountDown.getDefault(3000, 1000, new CountDown.CountDownCallback() {
            @Override
            public void onFinish() {
                alertDialog.dismiss();
                countDown.cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        });
    }

    @Override
    public String getPhone() {
        // Read by the presenter, trimmed so that surrounding spaces don't count toward the number.
        return binding.registPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return binding.registPass.getText().toString().trim();
    }

    @Override
    public void changeSendToCountDown() {
        // Locks the button before the presenter's countdown starts. setCountDownSeconds and
        // changeCountDownToSend below are the callbacks that update it and unlock it.
        binding.registSendBtn.setEnabled(false);
        binding.registSendBtn.setClickable(false);
        binding.registSendBtn.setTextColor(getResources().getColor(R.color.lock_grayy));
        binding.registSendBtn.setBackgroundResource(R.drawable.shape_gray_yibaidp);
        mPresenter.countDown();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        try{
            // A missing key yields false, and a null bundle throws into the catch, which also
            // falls back to false.
            isNeedToMain = bundle.getBoolean("is");
        }catch (Exception e){
            e.printStackTrace();
            isNeedToMain = false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Shows the network banner only when the stored "netstatus" equals the disconnected
        // message. The default "" keeps it hidden. Tapping the banner opens Wi-Fi settings.
        if("网络连接已断开".equals(PreferenceUtil.getString("netstatus",""))){
            binding.title.showNetWorkLayout(true);
            binding.title.addNetWorkEvent(() -> {
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            });
        }else{
            binding.title.showNetWorkLayout(false);
        }
    }
    @Override
    public void exit() {
        // With the flag set, MainActivity is started and this activity is left in place. Otherwise
        // the screen only finishes.
        if(isNeedToMain){
            overridePendingTransition(R.anim.anim_main_enter,R.anim.anim_main_outer);
            startActivity(new Intent(getActivity(), MainActivity.class));
        }else{
            this.finish();
        }
    }

    @Override
    public void changeCountDownToSend() {
        binding.registSendBtn.setEnabled(true);
        binding.registSendBtn.setClickable(true);
        // Once the countdown ends, the label changes to a "get again" prompt.
        binding.registSendBtn.setText("重新获取");
        binding.registSendBtn.setTextColor(getResources().getColor(R.color.white));
        binding.registSendBtn.setBackgroundResource(R.drawable.filtate_seelect_btn_blue);
    }

    @Override
    public void setCountDownSeconds(int sec) {
        // For example, 59 shows as "59s".
        binding.registSendBtn.setText(sec+"s");
    }

    @Override
    public void onSendClick(View v) {
        // "0" marks a normal send. The voice option is revealed only after this first send.
        mPresenter.sendCode("0");
        binding.soun.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNextClick(View v) {
        mPresenter.verify();
    }

    @Override
    public void onSoundClick(View v) {
        // "1" requests the code by voice, using the same presenter path as the send button.
        mPresenter.sendCode("1");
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
        // INVISIBLE keeps the space the error rows take, so the layout does not shift when they
        // reappear.
        binding.registPhoneErr.setVisibility(View.INVISIBLE);
        binding.registCodeErr.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void initTitle() {
        binding.title.setTitle("忘记密码");
        // The title's back event goes through exit(), while the view with id back always just
        // finishes.
        binding.title.addBackEvent(this::exit);
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forgot_pass;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from dismissing a dialog after the activity is gone.
        if(countDown != null){
            countDown.cancel();
        }
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) binding.registPhone
                .getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the phone field's window token, which hides the keyboard whichever field has
            // focus.
            imm.hideSoftInputFromWindow(binding.registPhone.getWindowToken(), 0);
        }
    }

}
