/*
 * Runs the password-change form. The presenter reads the old password and the two new entries
 * through the getters, and onNextClick triggers presenter.submit(). The confirm field restyles the
 * submit button as the user types. Out clears the stored login on an IO thread, then returns to
 * the main thread to close loading and open MainActivity, or to show the error.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.contract.Personal.ModifyPasswordContract;
import com.brireria.evcharing.databinding.ModifyPasswordActivityBinding;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.DBUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ModifyOldPasswordActivity extends BaseActivity<ModifyPasswordActivityBinding> implements ModifyPasswordContract.ModifyPasswordView {
    private ModifyPasswordContract.ModifyPasswordPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // ModifyPasswordPresenter is an inner class, so it is created through a contract instance.
        mPresenter = new ModifyPasswordContract().new ModifyPasswordPresenter(getActivity());
        mPresenter.attach(this);
        binding.setHandler(this);
        initEvent();
    }

    private void initEvent() {
        binding.newPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the confirm field's length is checked, and only the styling changes. Six
                // characters, such as "123456", turn the button blue; five stay gray.
                if (s.toString().length() > 5) {
                    binding.changeCommit.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.changeCommit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.changeCommit.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.changeCommit.setTextColor(getResources().getColor(R.color.lock_grayy));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.modify_password_activity;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("修改登录密码");
        binding.title.addBackEvent(new CommonTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                exit();
            }
        });
    }

    @Override
    public String getOldPassword() {
        return binding.oldPassword.getText().toString();
    }

    @Override
    public String getNewPassword1() {
        return binding.newPassword1.getText().toString();
    }

    @Override
    public String getNewPassword2() {
        return binding.newPassword2.getText().toString();
    }

    @Override
    public void Out() {
        // The emitted 1 is never used; it only carries the deletion onto the IO scheduler before
        // the main-thread result.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(Integer aLong) {
                        //清空本地保存数据
                        DBUtil.getInstance().open("user", getActivity()).del("user");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer s) {
                        // Loading is closed on both the success and the error path.
                        closeLoading();
                        overridePendingTransition(R.anim.anim_main_enter, R.anim.anim_main_outer);
                        // Opens MainActivity after the stored user record is deleted; this
                        // activity is not finished here.
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        closeLoading();
                        throwable.printStackTrace();
                        // The failure toast appends the throwable's message after the "失败#"
                        // prefix.
                        showToastOnCenter("失败#" + throwable.getMessage());
                    }
                });
    }

    @Override
    public void onNextClick(View v) {
        // Validation and the request are left to the presenter.
        mPresenter.submit();
    }

}
