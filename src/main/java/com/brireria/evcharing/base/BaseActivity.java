/*
 * Base class for the app's screens, generic over the data-binding type it creates. In onCreate it
 * refreshes the stored login, applies the window options chosen through the subclass setters, and
 * installs the layout in one of three ways: data binding, a layout id, or a View. It then sets up
 * the immersion bar and the screen orientation. Setters such as setWake, setAllowFullScreen,
 * setDataBindingEnable and setView only take effect when called before super.onCreate. Toast and
 * progress helpers forward to the ToastUtil singleton and do nothing once the activity is
 * finishing. mUser and mIsLogin are refreshed on every create and resume and read by checkLogin.
 */
package com.brireria.evcharing.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.code19.library.L;
import com.code19.library.NetUtils;
import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.SystemBarTintManager;
import com.brireria.evcharing.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Assigned only on the data-binding path of onCreate and null otherwise; setSystemBarTint uses
     * that null to choose between padding the binding root and the decor view.
     */
    protected T binding;
    /**
     * Read once in onCreate, so a subclass must call setDataBindingEnable before super.onCreate
     * for binding to be created and initTitle to run.
     */
    protected boolean isDataBindineEnabled = false;
    /**
     * Gates the d, e and w logging helpers; true unless a subclass calls setDebug(false).
     */
    private boolean isDebug = true;
    private boolean isSetStatusBar = true, isAllowFullScreen = false, isAllowScreenRoate = false;
    private int color = R.color.transparent;
    private boolean isNeedFullDown = true;
    /**
     * When true, onCreate adds FLAG_KEEP_SCREEN_ON so the screen stays lit while this window is
     * visible; only honored if set before super.onCreate.
     */
    private boolean isWake = false;

    public void setWake(boolean wake) {
        isWake = wake;
    }

    protected void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public void showToastOnCenter(String msg) {
        // Every toast and progress helper below makes the same isFinishing check, so callbacks
        // that arrive after finish() show nothing.
        if (!isFinishing()) {
            ToastUtil.getInstance().showToastOnCenter(this, msg);
        }
    }

    public void showToastOnCenterImageResource(String msg, int resourseId) {
        if (!isFinishing()) {
            ToastUtil.getInstance().showToastOnCenterImageResource(this, msg, resourseId);
        }
    }

    public void showToastOnCenter(int resId) {
        if (!isFinishing()) {
            ToastUtil.getInstance().showToastOnCenter(this, resId);
        }
    }

    public void exit() {
        finish();
    }

    public void showToastOnCenter(String msg, DialogInterface.OnDismissListener listener) {
        if (!isFinishing()) {
            ToastUtil.getInstance().showToastOnCenter(this, msg, listener);
        }
    }

    public void showToastOnCenterImageResource(String msg, int resourseId, DialogInterface.OnDismissListener listener) {
        if (!isFinishing()) {
            ToastUtil.getInstance().showToastOnCenterImageResource(this, msg, resourseId, listener);
        }
    }

    /**
     * Computed per instance from the runtime class, so log lines carry the concrete subclass's
     * simple name rather than BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    public void d(String msg) {
        if (isDebug) {
            L.d(TAG, msg);
        }
    }

    public void e(String msg) {
        if (isDebug) {
            L.e(msg);
        }
    }

    public void w(String msg) {
        if (isDebug) {
            L.w(TAG, msg);
        }
    }

    public void showCancelableProgressWithMessage(String message) {
        if (!isFinishing()) {
            ToastUtil.getInstance().showCancelableProgressWithMessage(getActivity(), message);
        }
    }

    public void showCancelableProgressWithMessage(String message, DialogInterface.OnDismissListener listener) {
        if (!isFinishing()) {
            ToastUtil.getInstance().showCancelableProgressWithMessage(getActivity(), message, listener);
        }
    }

    public void showLoading(DialogInterface.OnDismissListener onDismissListener) {
        if (!isFinishing()) {
            ToastUtil.getInstance().showProgress(getActivity(), onDismissListener);
        }
    }

    public void showLoadingWithMessage(String message, DialogInterface.OnDismissListener onDismissListener) {
        if (!isFinishing()) {
            ToastUtil.getInstance().showProgressWithMessage(getActivity(), message, onDismissListener);
        }
    }

    public void showLoadingWithMessage(String message) {
        // The two-argument overload repeats the isFinishing check; passing null attaches no
        // dismiss callback.
        if (!isFinishing())
            showLoadingWithMessage(message, null);
    }

    public void showLoading() {
        // Passes null, so no dismiss listener is attached; the isFinishing check happens in the
        // overload.
        showLoading(null);
    }

    public void closeLoading() {
        if (!isFinishing()) {
            ToastUtil.getInstance().closeProgress(getActivity());
        }
    }

    /**
     * Cached user from the local store, refreshed by getUserInfo in onCreate, onResume and
     * checkLogin.
     */
    protected LoginBean mUser;

    /**
     * Reads the object saved under key "user" in the "user" store and sets mIsLogin from whether
     * it is non-null. On any exception mIsLogin becomes false and null is returned, but mUser
     * keeps its previous value because the assignment never completed.
     */
    public LoginBean getUserInfo() {
        try {
            mUser = DBUtil.getInstance().open("user", getActivity())
                    .getObject("user", LoginBean.class);
            mIsLogin = mUser != null;
            return mUser;
        } catch (Exception e) {
            mIsLogin = false;
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the process only when both hold: MApplication.isNeedKillSelf is set (false by
        // default) and no foreground process matches this package.
        if (!isAppOnForeground() && MApplication.isNeedKillSelf) {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Scans the running processes for one whose name equals this package name and whose importance
     * is IMPORTANCE_FOREGROUND. Returns false when none matches or when the system returns a null
     * list.
     */
    public boolean isAppOnForeground() {

        ActivityManager activityManager =
                (ActivityManager) getApplicationContext()
                        .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    protected void setDataBindingEnable(boolean isEnable) {
        isDataBindineEnabled = isEnable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the login state before any subclass hook runs, so initBundle, initTitle and layout
        // code can already read mUser and mIsLogin.
        getUserInfo();
        // Records whether a content view was installed; the catch block below uses it to decide
        // whether a failure is fatal.
        boolean contentSet = false;
        try {
            if (isWake) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            // requestWindowFeature has to run before any setContentView call, which is why it
            // comes ahead of the layout step.
            if (isAllowFullScreen)
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Extras are null when the intent carries none, and initBundle receives that null
            // unchanged.
            Bundle bundle = getIntent().getExtras();
            initBundle(bundle);
            // Three layout paths: data binding with getLayoutResId (the only path that calls
            // initTitle), a plain layout id, or the View from getLayoutView when isView is true.
            if (isDataBindineEnabled) {
                binding = DataBindingUtil.setContentView(this, getLayoutResId());
                initTitle();
            } else {
                if (!isView)
                    setContentView(getLayoutResId());
                else
                    setContentView(getLayoutView());
            }
            contentSet = true;
            // Enabled by default; a subclass opts out with setIsImmersionBarEnabled(false) before
            // super.onCreate.
            if (isImmersionBarEnabled()) {
                initImmersionBar();
            }
            // Portrait by default; setAllowScreenRoate(true) switches to sensor-driven rotation.
            if (!isAllowScreenRoate) {//禁止横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors raised before a content view exists are rethrown as RuntimeException. Later
            // errors from the immersion bar or orientation setup are only printed, and the
            // activity carries on.
            if (!contentSet) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Used by the data-binding and layout-id paths and ignored when isView is true.
     */
    protected abstract int getLayoutResId();

    /**
     * 是否可以使用沉浸式，默认启用
     */
    public boolean isImmersionBarEnabled() {
        return isImmersionBarEnabled;
    }

    public void setIsImmersionBarEnabled(boolean isImmersionBarEnabled) {
        this.isImmersionBarEnabled = isImmersionBarEnabled;
    }

    protected boolean isImmersionBarEnabled = true;

    protected ImmersionBar mImmersionBar;

    /**
     * 在BaseActivity里初始化
     */
    protected void initImmersionBar() {
        // 透明状态栏，不写默认透明色
        mImmersionBar = ImmersionBar.with(this).statusBarColor(R.color.transparent);
        // The instance is kept so onDestroy can release it.
        mImmersionBar.init();
    }

    /**
     * Called only on the data-binding path of onCreate, after binding has been assigned.
     */
    protected abstract void initTitle();

    public View getLayoutView() {
        return null;
    }

    public void setView(boolean view) {
        isView = view;
    }

    /**
     * When true and data binding is off, onCreate installs getLayoutView() instead of the layout
     * id; getLayoutView returns null unless overridden.
     */
    public boolean isView = false;

    public boolean checkNet() {
        // Shows a centered toast on failure, so callers only need to act on the returned flag.
        boolean result = NetUtils.isNetworkAvailable(this.getActivity());
        if (!result) {
            showToastOnCenter("网络错误+checkNet");
        }
        return result;
    }


    public boolean isLogin() {
        return mIsLogin;
    }

    /**
     * Boxed Boolean that isLogin unboxes, so it must never be set to null.
     */
    protected Boolean mIsLogin = false;

    private CustomDialog.Builder mBuilder;

    /**
     * 判断有没有登录，未登录时弹出登录提示框
     */
    public boolean checkLogin() {
        // When not logged in, builds the login prompt once and then re-reads storage before
        // deciding whether to show it.
        if (!mIsLogin) {
            if (mBuilder == null)
                mBuilder = new CustomDialog.Builder(getActivity()).setOnBtnClickListener(new
                        CustomDialog.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(boolean isConfirm) {
                        // Only the confirm button acts: it opens LoginActivity with the boolean
                        // extra "is" set to false; cancel does nothing here.
                        if (isConfirm) {
                            Intent intent = new Intent(getActivity(), LoginActivity
                                    .class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is", false);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        }
                    }
                }).showCloseButton(false).setMessage("请先登录").setConfirmText("登录").setCancelText("取消")
                        .setIsShowCancelBtn(true).setDialogType(CustomDialog.DialogType.INFO);
            // Re-reading the store first means a login completed elsewhere since the last refresh
            // suppresses the dialog; isShow keeps repeated calls from stacking a second dialog.
            if (getUserInfo() == null && !mBuilder.isShow())
                mBuilder.build();
        }
        // getUserInfo above may have changed mIsLogin, so the return value reflects the fresh
        // read.
        return mIsLogin;
    }

    public void setSetStatusBar(boolean setStatusBar, int statusBarColor) {
        this.color = statusBarColor;
        isSetStatusBar = setStatusBar;
    }

    /**
     * 设置是否允许全屏，默认不允许，一定要在 setContentView() 前调用
     *
     * @param allowFullScreen
     */
    public void setAllowFullScreen(boolean allowFullScreen) {
        isAllowFullScreen = allowFullScreen;
    }

    /**
     * 设置是否允许横屏，默认不允许
     *
     * @param allowScreenRoate
     */
    public void setAllowScreenRoate(boolean allowScreenRoate) {
        isAllowScreenRoate = allowScreenRoate;
    }

    public void setNeedFullDown(boolean is) {
        isNeedFullDown = is;
    }


    @SuppressLint("NewApi")
    private void setSystemBarTint() {
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
        if (isNeedFullDown) {
            if (binding!=null) {
                binding.getRoot().setPadding(0, config.getPixelInsetTop(false), config.getPixelInsetRight(),
                        config.getPixelInsetBottom());
            } else {
                getWindow().getDecorView().setPadding(0, config.getPixelInsetTop(false), config.getPixelInsetRight(),
                        config.getPixelInsetBottom());
            }
        }
    }


    /*
     * 设置布局下沉的方法
     */
    public void setTint(View v) {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
        v.setPadding(0, config.getPixelInsetTop(false), config.getPixelInsetRight(), config.getPixelInsetBottom());
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * Hook run in onCreate before the content view is set; receives the launch intent's extras,
     * possibly null.
     */
    protected void initBundle(Bundle bundle) {
    }

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up a login or logout made in another screen while this one was
        // paused.
        getUserInfo();
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ToastUtil.getInstance().onPause();
        // Pairs with TCAgent.onResume in onResume.
        TCAgent.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mImmersionBar is still null when the immersion bar is disabled or onCreate failed before
        // initImmersionBar.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }


}
