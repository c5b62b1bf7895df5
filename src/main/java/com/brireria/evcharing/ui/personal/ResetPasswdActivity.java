/*
 * Shows a screen for entering a new password and acts as the view for a presenter built from
 * ResetPasswdContract. The presenter reads the phone number and session from the launching intent
 * and the trimmed password from the input field. A commit click passes the intent's "type" to the
 * presenter, which reports back through showErr, cleanErr, exit or Out. Out deletes the stored
 * "user" record on a background thread and then opens MainActivity.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.contract.Personal.ResetPasswdContract;
import com.brireria.evcharing.databinding.ActivityResetPasswdBinding;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StatusBarUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswdActivity extends BaseActivity<ActivityResetPasswdBinding> implements ResetPasswdContract.RPView{
    /**
     * Read from the intent's "type" extra and forwarded unchanged to the presenter on commit; it
     * stays 0 when the intent has no extras.
     */
    private int type;
    private ResetPasswdContract.RPPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enabled before super.onCreate, and the binding field is used right after that call.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras()!=null)
            type = getIntent().getExtras().getInt("type");
        initEvent();
        initWidow();
        // RPPresenter is an inner class, so a contract instance is created only to build it;
        // attach then registers this activity as its view.
        mPresenter = (new ResetPasswdContract()).new RPPresenter(getActivity());
        mPresenter.attach(this);
        // Makes this activity available to the layout as its handler variable.
        binding.setHandler(this);
    }

    private void initEvent() {
        binding.createPasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button looks active only above 5 characters, so "abc123" turns it blue and
                // "abc12" keeps it gray. This count includes spaces, unlike getPasswd, which
                // trims. Only the styling changes; clicks are not blocked.
                if (s.toString().length()>5){
                    binding.createCommit.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.createCommit.setTextColor(getResources().getColor(R.color.white));
                }else{
                    binding.createCommit.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.createCommit.setTextColor(getResources().getColor(R.color.lock_grayy));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initWidow() {
        // On API 23 and above the flags are set directly, extending the layout under the status
        // bar with dark status icons. Older versions use StatusBarUtil instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //界面复原，字体颜色变回黑色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | // 布局延伸到状态栏下
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 状态栏字体深色
            );
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    /**
     * Both session and phone come from extras set by whoever started this screen and are null when
     * absent.
     */
    public String getSession(){
        return getIntent().getStringExtra("session");
    }
    @Override
    public String getPasswd() {
        return binding.createPasswd.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    @Override
    public void cleanErr() {
        binding.createErr.setVisibility(View.INVISIBLE);
    }

    @Override
    public void exit() {
        overridePendingTransition(R.anim.anim_main_enter, R.anim.anim_main_outer);
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void showErr(String err) {
        binding.createErr.setVisibility(View.VISIBLE);
        binding.createErrText.setText(err);
    }

    @Override
    public void Out() {
        // The delete runs on the io scheduler and both callbacks run on the main thread.
        // closeLoading is called on success and on failure, so the loading indicator closes either
        // way. A failure is shown as a centered toast with the exception message.
        Observable.just(1).subscribeOn(Schedulers.io()).doOnNext(o -> DBUtil.getInstance().open("user",getActivity()).del("user")).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    closeLoading();
                    overridePendingTransition(R.anim.anim_main_enter, R.anim.anim_main_outer);
                    startActivity(new Intent(getActivity(), MainActivity.class));
                },
                throwable -> {
                    closeLoading();
                    throwable.printStackTrace();
                    showToastOnCenter("失败#" + throwable.getMessage());
                });
    }

    @Override
    public void onCommitClick(View v){
        mPresenter.commit(type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved "netstatus" value is compared with the disconnected-status text, and the
        // default "" keeps the banner hidden. When it matches, tapping the banner opens Wi-Fi
        // settings.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus",""))){
            binding.title.showNetWorkLayout(true);
            binding.title.addNetWorkEvent(() -> startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)));
        }else
            binding.title.showNetWorkLayout(false);
    }

    @Override
    protected int getLayoutResId() {
        return  R.layout.activity_reset_passwd;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("修改密码");
        // The title bar's back action finishes this activity without committing anything.
        binding.title.addBackEvent(this::finish);
    }
}
