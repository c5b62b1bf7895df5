/*
 * Collects a new password. onCreate builds a CPPresenter as an inner instance of
 * CreatePasswdContract and attaches this activity as its view. Through its getters the activity
 * supplies the session and phone from the launching intent and the typed password. It shows or
 * hides an error line and starts commit when the commit button is clicked; exit opens
 * ResetCarNNumberActivity.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.contract.Personal.CreatePasswdContract;
import com.brireria.evcharing.databinding.ActivityCreatePasswdBinding;
import com.brireria.evcharing.util.StatusBarUtil;

public class CreatePasswdActivity extends BaseActivity<ActivityCreatePasswdBinding> implements CreatePasswdContract.CPView {

    private CreatePasswdContract.CPPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        CreatePasswdContract mContract = new CreatePasswdContract();
        // CPPresenter is an inner class, so it must be created on a contract instance; the
        // contract object exists only to construct it.
        mPresenter = mContract.new CPPresenter(getActivity());
        mPresenter.attach(this);
        binding.setHandler(this);
        initWidow();
    }

    private void initWidow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    @Override
    public String getSession() {
        // Returns null when the launching intent carries no "session" extra; getPhone behaves the
        // same for "phone".
        return getIntent().getStringExtra("session");
    }

    @Override
    public String getPasswd() {
        return binding.createPasswd.getText().toString();
    }

    @Override
    public String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    @Override
    public void cleanErr() {
        // INVISIBLE keeps the error line's space in the layout, so the form does not shift when
        // errors appear or clear.
        binding.createErr.setVisibility(View.INVISIBLE);
    }

    @Override
    public void exit() {
        overridePendingTransition(R.anim.anim_main_enter, R.anim.anim_main_outer);
        // The extras are fixed: type "1", order_type "1", order_id "0". This activity is not
        // finished, so going back returns to the password form.
        Intent intent = new Intent(CreatePasswdActivity.this, ResetCarNNumberActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("order_type", "1");
        intent.putExtra("order_id", "0");
        startActivity(intent);
    }

    @Override
    public void showErr(String err) {
        binding.createErr.setVisibility(View.VISIBLE);
        binding.createErrText.setText(err);
    }

    @Override
    public void onCommitClick(View v) {
        mPresenter.commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_passwd;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("创建密码");
        binding.title.addBackEvent(() -> {
            finish();
        });
    }
}
