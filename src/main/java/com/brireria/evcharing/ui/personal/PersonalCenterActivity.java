/*
 * Shows the signed-in user's profile screen, sends each profile-field tap to the matching edit
 * screen, and handles sign-out. onCreate attaches a PersonalContract presenter to this view and
 * registers the activity as the binding's click handler, so the layout's click bindings land in
 * the on...Click methods. The stored user is pushed into the binding on every onResume, and
 * analytics page-start and page-end events are paired across onResume and onPause. Signing out
 * deletes the stored user record off the main thread and then opens MainActivity.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.contract.Personal.PersonalContract;
import com.brireria.evcharing.databinding.ActivityPersonalCenterBinding;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.StatusBarUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人中心 页面
 *
 */
public class PersonalCenterActivity extends BaseActivity<ActivityPersonalCenterBinding> implements PersonalContract.PersonalView {
    private PersonalContract.PersonalPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, and binding is only used after super.onCreate
        // returns.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // PersonalPresenter is a non-static inner class, so a throwaway PersonalContract instance
        // is created just to construct it.
        mPresenter = (new PersonalContract()).new PersonalPresenter(getActivity());
        mPresenter.attach(this);
        binding.setClickHandler(this);
        initWidow();
    }

    private void initWidow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, content is laid out under the status bar and the status bar
            // icons are drawn dark. Older versions go through StatusBarUtil instead.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("我的资料");
        binding.title.addBackEvent(() -> finish());
    }

    /**
     * Opens the given screen with no extras.
     */
    public void start(Class clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    @Override
    public void onHeadClick(View v) {
    }

    @Override
    public void onUserNameClick(View v) {
        Intent intent = new Intent(getActivity(), EditInfoActivity.class);
        Bundle b = new Bundle();
        // The int extra "type" is 1 for the user-name entry and 2 for the car-type entry, so the
        // two taps reach EditInfoActivity with different values.
        b.putInt("type", 1);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void onPhoneClick(View v) {
        start(ChangePhoneActivity.class);
    }

    @Override
    public void onCarTypeClick(View v) {
        Intent intent = new Intent(getActivity(), EditInfoActivity.class);
        Bundle b = new Bundle();
        b.putInt("type", 2);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void onCarIdClick(View v) {
        Intent intent = new Intent(getActivity(), CarNNumberActivity.class);
        // Unlike the EditInfoActivity calls, this "type" extra is the String "0", not an int, so
        // the receiver must read it as a string.
        intent.putExtra("type","0");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //用户数据在onResume的时候重新设置，这样用户数据可以实时更新
        if (mUser != null){
            binding.setUser(mUser);
        }
        // The label must match the one passed to onPageEnd in onPause so the analytics tool pairs
        // the two events.
        TCAgent.onPageStart(this,"个人中心被点击");
    }

    @Override
    public void onExitClick(View v) {
        showLoadingWithMessage("正在退出");
        // The single dummy item only drives the chain. The delete runs on the io scheduler, and
        // the UI work runs after the switch to the main thread. A failure in the delete skips the
        // navigation and goes to the error handler, which still closes the loading dialog.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .doOnNext(o -> {
                    DBUtil.getInstance().open("user", getActivity()).del("user");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    closeLoading();
                    overridePendingTransition(R.anim.anim_main_enter,R.anim.anim_main_outer);
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }, throwable -> {
                    closeLoading();
                    throwable.printStackTrace();
                    showToastOnCenter("失败#" + throwable.getMessage());
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page span opened in onResume.
        TCAgent.onPageEnd(this,"个人中心被点击");
    }
}
