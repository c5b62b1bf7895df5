/*
 * Runs the screen for logging in with a phone number and a four-character code. Text watchers
 * restyle the send and login buttons as the user types, and an eleven-character phone number
 * starts a registration check whose "not registered" result offers a jump to RegistActivity.
 * Sending the code, the resend countdown and login go through the presenter, which reads input
 * with getPhone and getCapitcha and reports back through the other view methods. The isNeedToMain
 * flag comes from the "is" extra and decides what exit does; it is also passed on to the password
 * login screen.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.contract.Personal.LoginByCapitchaContract;
import com.brireria.evcharing.databinding.ActivityLoginByVerifyCodeBinding;
import com.brireria.evcharing.json.personal.CheckPhoneBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.CountDown;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StatusBarUtil;
import com.brireria.evcharing.util.StatusBarUtils;

public class LoginByVerifyCodeActivity extends BaseActivity<ActivityLoginByVerifyCodeBinding> implements LoginByCapitchaContract.LoginBCView {

    private TextView head_title;
    private LoginByCapitchaContract.LoginBCPresenter mPresenter;
    /**
     * Replaced with a new instance each time showDialog runs; onDestroy cancels whichever one is
     * current.
     */
    private CountDown countDown;

    /**
     * When true, exit opens MainActivity instead of finishing, and onPassClick forwards the same
     * value to LoginActivity.
     */
    private boolean isNeedToMain = false;
    /**
     * Keeps the latest voice-code dialog so the countdown's onFinish can dismiss it;
     * showPhoneDialog uses its own local dialog and leaves this field alone.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; after that call the init methods below can use binding.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        initWidow();
        initView();
        initEvent();
        // The presenter is an inner class, so it is built on a contract instance. The listeners
        // registered above reach it only on later user actions, so creating it last still works.
        mPresenter = new LoginByCapitchaContract().new LoginBCPresenter(getActivity());
        mPresenter.attach(this);
        // Hands this activity to the layout so its click bindings can call onSendClick,
        // onLoginClick, onSoundClick and onPassClick.
        binding.setHandler(this);
    }

    private void initView() {
        // setFlags replaces every paint flag with underline alone, so antialiasing has to be
        // turned back on on the next line.
        binding.sound.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.sound.getPaint().setAntiAlias(true);
        // This link opens the voice dialog directly, without the checkEPhone validation that
        // onSoundClick applies.
        binding.sound.setOnClickListener(v->showDialog());
    }

    private void initEvent() {
        binding.loginByCodePass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only exactly four characters gives the active style: three or five characters
                // shows gray. Only the styling changes here, not whether the button is enabled.
                if(s.toString().length()==4){
                    binding.loginByCodeLogin.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.loginByCodeLogin.setTextColor(getResources().getColor(R.color.white));
                 }else {
                    binding.loginByCodeLogin.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.loginByCodeLogin.setTextColor(getResources().getColor(R.color.lock_grayy));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.loginByCodePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit that brings the length to 11 starts a new check. For example, deleting
                // one digit and typing it again sends a second request.
                if (s.toString().length() == 11) {
                    checkPhone();
                    binding.loginByCodeCapitcha.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.loginByCodeCapitcha.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.loginByCodeCapitcha.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.loginByCodeCapitcha.setTextColor(getResources().getColor(R.color.lock_grayy));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //检验手机号是否为空、格式是否正确
    public boolean checkEPhone(String phone) {
        // Starts as true. Either failure shows its message through showPhoneError and returns
        // false.
        boolean result = true;
        if (TextUtils.isEmpty(phone)) {
            showPhoneError("手机号不能为空");
            result = false;
        } else if (!phone.matches("^((1[0-9][0-9]))\\d{8}$")) {
            showPhoneError("手机号格式有误");
            result = false;
        }
        return result;
    }
    //校验手机号是否已经注册
    public void checkPhone(){
        // The raw text is used for the dialog display, and a trimmed copy is sent to the server.
        String number=binding.loginByCodePhone.getText().toString();
        ProgressSubscriber<CheckPhoneBean> subscriber=new ProgressSubscriber<>(this);
        // The check runs while the user is typing, so no progress dialog is shown.
        subscriber.setShowDialog(false);
        subscriber.setOnSuccessListener(data -> {
            CheckPhoneBean loginBean=data;
            // The registration dialog appears only for code 0 with status 0; any other code or
            // status does nothing.
            if(loginBean.getCode()==0){
                if(loginBean.getData().getStatus()==0){
                    showPhoneDialog(number);
                    hideKeyBoard();
                }
            }
        });
        PersonalModel model=new PersonalModel();
        model.checkRegist(subscriber,number.trim());
    }
    private void initWidow() {
        StatusBarUtils.with(this).init();

        // API 23 and above can darken status-bar text through the LIGHT_STATUS_BAR flag; older
        // versions use the utility instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //实现statusbar字体变黑
            Window window = LoginByVerifyCodeActivity.this.getWindow();
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // 亮主题的状态栏字色
        } else {
            // 第二套：沉浸式状态栏
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    //显示手机号未注册弹框
    public void showPhoneDialog(String number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        AlertDialog alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.activity_login_dialog, null);
        TextView cancle=alertDialogView.findViewById(R.id.cancle);
        TextView sure=alertDialogView.findViewById(R.id.sure);
        TextView phone=alertDialogView.findViewById(R.id.phone);
        // Splits the number 3-4-4 with two spaces, so "13812345678" becomes "138  1234  5678". It
        // needs at least 11 characters, which the length-11 watcher guarantees before checkPhone
        // runs.
        String phoneNumbew=number.substring(0,3)+"  "+number.substring(3,7)+"  "+number.substring(7,11);
        phone.setText(phoneNumbew);
        cancle.setOnClickListener(v->alertDialog.dismiss());
        sure.setOnClickListener(v->{
            this.startActivity(new Intent(this,RegistActivity.class));
            alertDialog.dismiss();
        });
        alertDialog.show();
        // The custom view is set after show(), once the dialog window has installed its own
        // layout, so it replaces that layout.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }
    //显示发送语音验证码弹框
    public void showDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
            this.alertDialog = builder.create();
            View alertDialogView = LayoutInflater.from(this).inflate(R.layout.show_sendsound_dialog, null);
            // Builds a new countdown that is started before the dialog is shown.
            countDown();
            if (this.countDown != null) {
                this.countDown.start();
            }
            alertDialog.show();
            alertDialog.getWindow().setContentView(alertDialogView);
            alertDialog.setCanceledOnTouchOutside(true);
    }
    private void countDown() {
        // Runs 3000 ms with 1000 ms ticks and does nothing on each tick. When it finishes it
        // closes the dialog and asks the presenter for a code with argument 1, where onSendClick
        // uses 0.
        this.countDown = CountDown.getDefault(3000, 1000, new CountDown.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                alertDialog.dismiss();
                countDown.cancel();
                mPresenter.requestCapitcha(1);
            }
        });
    }
    @Override
    protected void initTitle() {
        binding.title.setTitle("验证码登录");
        binding.title.addBackEvent(this::finish);
        // Opens registration with "is" set to true.
        binding.regist.setOnClickListener(v->{
            Intent i=new Intent(getActivity(),RegistActivity.class);
            Bundle b=new Bundle();
            b.putBoolean("is",true);
            i.putExtras(b);
            startActivity(i);
        });
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With a null bundle, getBoolean throws. The catch handles that case and falls back to
        // false.
        try {
            isNeedToMain = bundle.getBoolean("is");
        } catch (Exception e) {
            e.printStackTrace();
            isNeedToMain = false;
        }
    }

    @Override
    public String getPhone() {
        return binding.loginByCodePhone.getText().toString().trim();
    }

    @Override
    public String getCapitcha() {
        return binding.loginByCodePass.getText().toString().trim();
    }

    @Override
    public void changeSendToCountDown() {
        // Disables the send button and grays it out, then starts the presenter's countdown;
        // changeCountDownToSend is the view method that re-enables the button.
        binding.loginByCodeCapitcha.setEnabled(false);
        binding.loginByCodeCapitcha.setClickable(false);
        binding.loginByCodeCapitcha.setTextColor(getResources().getColor(R.color.lock_grayy));
        binding.loginByCodeCapitcha.setBackgroundResource(R.drawable.shape_gray_yibaidp);
        mPresenter.countDown();
    }

    @Override
    public void changeCountDownToSend() {
        binding.loginByCodeCapitcha.setEnabled(true);
        binding.loginByCodeCapitcha.setClickable(true);
        // Re-enables the button and sets the retry label, but leaves the gray styling in place.
        binding.loginByCodeCapitcha.setText("重新获取");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume against the saved network status string. On a match the network
        // bar is shown, and tapping it opens Wi-Fi settings.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus", ""))) {
            binding.title.showNetWorkLayout(true);
            binding.title.addNetWorkEvent(() -> startActivity(new Intent("android.settings.WIFI_SETTINGS")));
        } else {
            binding.title.showNetWorkLayout(false);
        }
    }

    @Override
    public void onSendClick(View v) {
        // The voice-code entry is revealed only after the first request for a code.
        mPresenter.requestCapitcha(0);
        binding.soundLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoginClick(View v) {
        mPresenter.login();
    }

    //发送验证码语音
    @Override
    public void onSoundClick(View v) {
        if(checkEPhone(binding.loginByCodePhone.getText().toString())){
            showDialog();
        }
    }

    @Override
    public void setCountDownSeconds(int sec) {
        // For example, 60 is shown as "60s".
        binding.loginByCodeCapitcha.setText(sec + "s");
    }

    @Override
    public void showPhoneError(String err) {
        binding.loginPhoneErr.setVisibility(View.VISIBLE);
        binding.loginPhoneErrText.setText(err);
        binding.loginPhoneErrText.requestFocus();
    }

    @Override
    public void onBackPressed() {
            // Back goes through exit, so it follows the isNeedToMain flag.
            exit();
    }

    @Override
    public void showCapitchaError(String err) {
        binding.loginCapichaErr.setVisibility(View.VISIBLE);
        binding.registCodeErrText.setText(err);
        binding.registCodeErrText.requestFocus();
    }

    @Override
    public void clearError() {
        // INVISIBLE keeps the space the error rows take up, so the layout does not shift when they
        // hide.
        binding.loginCapichaErr.setVisibility(View.INVISIBLE);
        binding.loginPhoneErr.setVisibility(View.INVISIBLE);
    }

    //密码登陆
    public void onPassClick(View view) {
        Intent i = new Intent(getActivity(), LoginActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("is", isNeedToMain);
        i.putExtras(b);
        startActivity(i);
        // Finishing this screen keeps it from staying below the password login screen.
        finish();
    }

    @Override
    public void exit() {
        if (isNeedToMain) {
            overridePendingTransition(R.anim.anim_main_enter, R.anim.anim_main_outer);
            startActivity(new Intent(getActivity(), MainActivity.class));
        } else
            finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_by_verify_code;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops onFinish from later dismissing the dialog and calling the
        // presenter after destruction.
        if (countDown != null)
            countDown.cancel();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) binding.loginByCodePhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method service is available.
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.loginByCodePhone.getWindowToken(), 0);
        }
    }
}
