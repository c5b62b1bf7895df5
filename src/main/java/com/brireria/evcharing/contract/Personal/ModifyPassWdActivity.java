/*
 * Second screen of the password change: the user types a new password, which ResetPasswdContract's
 * presenter sends along with the session and phone this activity takes from its launch intent. The
 * commit button looks enabled and works only once the field holds more than five characters. An
 * eye icon switches between masked and plain text. Out deletes the stored user on an IO thread and
 * then returns to MainActivity on the main thread.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityModiyPassworBinding;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.StatusBarUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPassWdActivity extends BaseActivity<ActivityModiyPassworBinding>
        implements ResetPasswdContract.RPView {

  /**
   * True once the password field holds 6 or more characters. onCommitClick checks it.
   */
  private boolean isCheck = false;
  private ResetPasswdContract.RPPresenter mPresenter;
  /**
   * Tracks whether the password is currently shown as plain text. The eye icon flips it.
   */
  private boolean isChecked = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    setDataBindingEnable(true);
    super.onCreate(savedInstanceState);
    initWidow();
    initPassWord();

    // RPPresenter is an inner class, so a ResetPasswdContract instance is created only to
    // construct it. attach must come before any commit so the presenter has this view.
    mPresenter = new ResetPasswdContract().new RPPresenter(getActivity());
    mPresenter.attach(ModifyPassWdActivity.this);
    binding.setHandler(this);
  }

  private void initPassWord() {
    binding.createPasswd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length above 5 means at least 6 characters, e.g. "abc12" keeps the gray button and
        // "abc123" turns it blue.
        if (s.toString().length() > 5) {
          binding.createCommit.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
          binding.createCommit.setTextColor(getResources().getColor(R.color.white));
          isCheck = true;
        } else {
          binding.createCommit.setBackgroundResource(R.drawable.shape_gray_yibaidp);
          binding.createCommit.setTextColor(getResources().getColor(R.color.lock_grayy));
          isCheck = false;
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.eye.setOnClickListener(v -> {
      // Each tap swaps the transformation and the icon and inverts the flag, so the two always
      // match.
      if (isChecked) {
        binding.createPasswd.setTransformationMethod(
                PasswordTransformationMethod.getInstance());// 隐藏密码
        // 点击的时候让他显示登录密码否则隐藏密码
        binding.eye.setImageResource(R.mipmap.eyeclos);
        isChecked = false;
      } else {
        binding.createPasswd.setTransformationMethod(
                HideReturnsTransformationMethod.getInstance());// 显示密码
        binding.eye.setImageResource(R.mipmap.eyeopen);
        isChecked = true;
      }
    });
  }

  private void initWidow() {
    // From API 23 the light-status-bar flag is set directly. Older versions use StatusBarUtil
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView()
              .setSystemUiVisibility(
                      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      StatusBarUtil.setStatusBarLightMode(getWindow());
    }
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_modiy_passwor;
  }

  @Override protected void initTitle() {
    binding.title.setTitle("修改登录密码");
    binding.title.addBackEvent(() -> finish());
  }

  @Override public String getSession() {
    // Put by RegistListener in ModifyPWContract after the code is verified.
    return getIntent().getStringExtra("session");
  }

  @Override public String getPasswd() {
    // Trimmed, so leading or trailing spaces are not sent as part of the password.
    return binding.createPasswd.getText().toString().trim();
  }

  @Override public String getPhone() {
    return getIntent().getStringExtra("phone");
  }

  @Override public void cleanErr() {
    // INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift.
    binding.createErr.setVisibility(View.INVISIBLE);
  }

  /**
   * Starts MainActivity without finishing this activity.
   */
  @Override public void exit() {

    overridePendingTransition(R.anim.anim_main_enter, R.anim.anim_main_outer);
    startActivity(new Intent(getActivity(), MainActivity.class));
  }

  @Override public void showErr(String err) {
    binding.createErr.setVisibility(View.VISIBLE);

    binding.createPasswd.setBackgroundResource(R.drawable.input_error);
    binding.createErrText.setText(err);
  }

  @Override public void onCommitClick(View v) {
    // Taps before the length rule is met are silently ignored.
    if (isCheck)
      mPresenter.commit(0);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override public void Out() {
    // Deleting the stored user runs on the IO thread. Both the success and error paths call
    // closeLoading, so any loading indicator is dismissed either way. A failure stays on this
    // screen and shows the exception message.
    Observable.just(1)
            .subscribeOn(Schedulers.io())
            .doOnNext(
                    o -> DBUtil.getInstance().open("user", getActivity()).del("user"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
              closeLoading();
              overridePendingTransition(R.anim.anim_main_enter, R.anim.anim_main_outer);
              startActivity(new Intent(getActivity(), MainActivity.class));
            }, throwable -> {
              closeLoading();
              throwable.printStackTrace();
              showToastOnCenter("失败#" + throwable.getMessage());
            })
    ;


  }
}
