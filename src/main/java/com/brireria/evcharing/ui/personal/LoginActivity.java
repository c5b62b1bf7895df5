/*
 * Password login screen that works with a LoginContract presenter. The presenter reads the phone
 * and password through getPhone and getPasswd and reports problems through showPhoneError,
 * showPassError and clearError. A text watcher on the phone field switches the login button's look
 * at 11 characters and asks the server whether that number is registered. If it is not, a dialog
 * offers to open registration. The "is" extra, read in initBundle, decides whether exit returns to
 * MainActivity or only finishes, and it is passed on when switching to code login.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Context;
import android.content.Intent;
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
import com.brireria.evcharing.common.View.CommonHeadTitle;
import com.brireria.evcharing.contract.Personal.LoginContract;
import com.brireria.evcharing.databinding.ActivityLoginByPassBinding;
import com.brireria.evcharing.json.personal.CheckPhoneBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StatusBarUtil;
import com.brireria.evcharing.util.jpush.TagAliasOperatorHelper;

public class LoginActivity extends BaseActivity<ActivityLoginByPassBinding> implements LoginContract.LoginView {

    /**
     * Created in onCreate after super.onCreate and attached to this activity as its LoginView; the
     * login button only delegates to it.
     */
    private LoginContract.Presenter mPresenter;
    /**
     * When true, exit starts MainActivity instead of finishing, and the value is forwarded to
     * LoginByVerifyCodeActivity.
     */
    private boolean isNeedToMain = false;
    /**
     * Set by the text watcher together with the login button's colours: true exactly while the
     * phone field holds 11 characters.
     */
    private boolean isLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // Presenter is an inner class of LoginContract, so it is built through a LoginContract
        // instance.
        mPresenter = new LoginContract().new Presenter(getActivity());
        mPresenter.attach(this);
        binding.setHandler(this);
        initWidow();
        initEvent();
    }

    /**
     * 初始化监听事件
     */
    private void initEvent() {
        binding.loginByPassPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This tests length only; the format check happens in checkPhone. For example,
                // typing the 11th digit turns the button blue and sends one registration query,
                // and deleting a digit greys it again.
                if (s.toString().length() == 11) {
                    //手机号校验
                    checkPhone();
                    binding.login.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.login.setTextColor(getResources().getColor(R.color.white));
                    isLogin = true;
                } else {
                    binding.login.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.login.setTextColor(getResources().getColor(R.color.lock_grayy));
                    isLogin = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 是否未注册
     */
    public void checkPhone() {
        // Trimmed so surrounding spaces don't break the pattern match; final so the success
        // callback can pass it to the dialog.
        final String checkedPhone = binding.loginByPassPhone.getText().toString().trim();
        // checkPhoneError returns true for a well-formed number, so the server is queried only
        // then; otherwise the phone error row is shown.
        if (checkPhoneError(checkedPhone)) {
            ProgressSubscriber<CheckPhoneBean> s = new ProgressSubscriber<>(this);
            // No progress dialog, since this runs while the user is typing.
            s.setShowDialog(false);
            s.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    CheckPhoneBean loginBean = (CheckPhoneBean) o;
                    // Only a reply with code 0 and status 0 opens the registration dialog; any
                    // other reply leaves the screen unchanged.
                    if (loginBean.getCode() == 0 && loginBean.getData().getStatus() == 0) {
                        showDialog(checkedPhone);
                        // Hides the keyboard so it does not sit over the dialog.
                        hideKeyBoard();
                    }
                }
            });
            new PersonalModel().checkRegist(s, binding.loginByPassPhone.getText().toString().trim());
        }
    }

    /**
     * 判断手机号格式
     */
    public boolean checkPhoneError(String phone) {
        boolean result = true;
        // Matches a 1 followed by ten more digits, 11 in all. For example, 12345678901 passes,
        // while 22345678901 or a 10-digit string fails and shows the error with focus.
        if (!phone.matches("^((1[0-9][0-9]))\\d{8}$")) {
            binding.loginPhoneErr.setVisibility(View.VISIBLE);
            binding.loginPhoneErrText.setText("手机号格式有误");
            binding.loginPhoneErrText.requestFocus();
            result = false;
        }
        return result;

    }

    /**
     * 初始化本界面窗口
     */
    private void initWidow() {
        // API 23 added the light-status-bar flag, so from there the layout extends under the
        // status bar with dark icons; older versions go through StatusBarUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("登录");
        binding.title.addBackEvent(new CommonHeadTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                exit();
            }
        });
        binding.regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RegistActivity.class);
                Bundle bundle = new Bundle();
                // Registration from this link gets "is" = true; the dialog's confirm button starts
                // RegistActivity without it.
                bundle.putBoolean("is", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        binding.loginByPassForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ForgotPassActivity.class));
            }
        });
    }

    /**
     * 网络断开时显示提示栏
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Compares the "netstatus" preference with the disconnected message and shows a bar that
        // opens Wi-Fi settings. Because this runs on every resume, the bar updates after returning
        // from settings.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus", ""))) {
            binding.title.showNetWorkLayout(true);
            binding.title.addNetWorkEvent(new CommonHeadTitle.OnNetWorkClickListener() {
                @Override
                public void OnNetWorkClickListener() {
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                }
            });
        } else {
            binding.title.showNetWorkLayout(false);
        }
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A null bundle makes getBoolean throw, and the catch falls back to false; a missing key
        // also gives false. Either way, exit then just finishes.
        try {
            isNeedToMain = bundle.getBoolean("is");
        } catch (Exception e) {
            e.printStackTrace();
            isNeedToMain = false;
        }
    }

    @Override
    public String getPhone() {
        return binding.loginByPassPhone.getText().toString().trim();
    }

    @Override
    public String getPasswd() {
        return binding.loginByPassPass.getText().toString().trim();
    }

    @Override
    public void onLoginClick(View v) {
        mPresenter.login();
    }

    @Override
    public void onToCapitchaActivityClick(View v) {
        Intent intent = new Intent(getActivity(), LoginByVerifyCodeActivity.class);
        Bundle bundle = new Bundle();
        // Forwards the flag so the code-login screen exits the same way; finish makes the two
        // login screens replace each other instead of stacking.
        bundle.putBoolean("is", isNeedToMain);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * 根据是否登录完跳回主页
     */
    @Override
    public void exit() {
        // Reached from the title's back arrow and the back button. With the flag set, MainActivity
        // is started and this screen stays in the stack; otherwise it closes.
        if (isNeedToMain) {
            overridePendingTransition(R.anim.anim_main_enter, R.anim.anim_main_outer);
            startActivity(new Intent(getActivity(), MainActivity.class));
        } else {
            finish();
        }
    }

    @Override
    public void onForgotPasswdClick(View v) {
        startActivity(new Intent(getActivity(), ForgotPassActivity.class));
    }

    /**
     * 显示手机号错误
     */
    @Override
    public void showPhoneError(String error) {
        binding.loginPhoneErr.setVisibility(View.VISIBLE);
        binding.loginPhoneErrText.setText(error);
        binding.loginPhoneErrText.requestFocus();
    }

    /**
     * 清空错误显示
     */
    @Override
    public void clearError() {
        binding.loginPassErr.setVisibility(View.INVISIBLE);
        binding.loginPhoneErr.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDialog() {
        // Passes the untrimmed field text, which must hold at least 11 characters for the
        // substrings in showDialog(String).
        showDialog(binding.loginByPassPhone.getText().toString());
    }

    /**
     * 显示密码错误
     */
    @Override
    public void showPassError(String error) {
        binding.loginPassErr.setVisibility(View.VISIBLE);
        binding.loginPassErrText.setText(error);
        binding.loginPassErrText.requestFocus();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_by_pass;
    }


    /**
     * 弹窗
     */
    public void showDialog(String p) {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.AlertDialog);//创建对话框
        // The dialog is created empty from the builder; its look comes only from the custom view
        // set after show().
        final android.support.v7.app.AlertDialog alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.activity_login_dialog, null);
        TextView cancle = (TextView) alertDialogView.findViewById(R.id.cancle);
        TextView sure = (TextView) alertDialogView.findViewById(R.id.sure);
        TextView phone = (TextView) alertDialogView.findViewById(R.id.phone);
        // Grouped as 3-4-4 digits. The string must be at least 11 characters or substring throws,
        // which holds because the registration check passes the number that matched the 11-digit format.
        String phoneNumbew = p.substring(0, 3) + "  " + p.substring(3, 7) + "  " + p.substring(7, 11);
        phone.setText(phoneNumbew);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens registration without any extras and then closes the dialog.
                startActivity(new Intent(LoginActivity.this, RegistActivity.class));
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // Set after show(), once the dialog has built its own content, so this layout replaces it.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);// 点击屏幕外Dialog消失
    }

    /**
     * 设置别名
     */
    public void onTagAliasAction(String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // Bumps the shared static counter before use so the request gets a new sequence number,
        // which is passed to handleAction.
        TagAliasOperatorHelper.sequence++;

        // Only the alias is filled; no tags are set on the bean.
        tagAliasBean.alias = alias;

        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) binding.loginByPassPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.loginByPassPhone.getWindowToken(), 0);
        }
    }
}
