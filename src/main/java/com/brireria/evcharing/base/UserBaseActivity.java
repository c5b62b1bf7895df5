/*
 * Abstract base activity that sets up the window, content view, status-bar tint and screen
 * orientation in onCreate, keeps a cached login state read from the DBUtil store under KEY_USER,
 * and offers toast, progress-dialog and logging helpers through ToastUtil and L. Subclasses
 * configure it through the protected flags and setters, which onCreate reads once, so they must be
 * called before super.onCreate. getUserInfo refreshes mUser and mIsLogin in onCreate, onResume and
 * checkLogin, so a login saved on another screen is seen on return. onStop can end the whole
 * process once the app has left the foreground.
 */
package com.brireria.evcharing.base;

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

import java.util.List;

import static com.brireria.evcharing.common.Cons.KEY_USER;

public abstract class UserBaseActivity<T extends ViewDataBinding> extends AppCompatActivity {


    /**
     * When true, onCreate inflates through DataBindingUtil into binding and then calls initTitle;
     * otherwise binding stays null and this class never calls initTitle.
     */
    protected boolean isDataBindineEnabled = false;
    /**
     * Called only on the data-binding path, right after binding is assigned, so implementations
     * can use binding here.
     */
    protected abstract void initTitle();
    protected T binding;
    /**
     * Defaults to true, so d, e and w log unless a subclass calls setDebug(false).
     */
    private boolean isDebug = true;
    private boolean isSetStatusBar = true;
    private boolean isAllowFullScreen = false;
    private boolean isAllowScreenRoate = false;
    /**
     * Holds a color resource id, not a color value; it is passed to setStatusBarTintResource.
     */
    private int color = R.color.white;
    /**
     * When true, setSystemBarTint pads the content by the system bar insets so it is not drawn
     * under the translucent status bar.
     */
    private boolean isNeedFullDown = true;
    private boolean isWake = false;
    /**
     * Read only in onCreate to add FLAG_KEEP_SCREEN_ON, so it has an effect only if called before
     * super.onCreate.
     */
    public void setWake(boolean wake) {
        isWake = wake;
    }

    /**
     * 打印开关
     *
     * @param isDebug
     */
    protected void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * 中间显示Toast
     *
     * @param text
     */
    public void showToastOnCenter(String text) {
        // Like the other toast and progress helpers, this does nothing once the activity is
        // finishing, so no dialog is attached to a window being torn down.
        if (!isFinishing()) {
            ToastUtil.getInstance().showToastOnCenter(this, text);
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

    public void showToastOnCenter(String text, DialogInterface.OnDismissListener onDismissListener) {
        if (!isFinishing()) {
            ToastUtil.getInstance().showToastOnCenter(this, text, onDismissListener);
        }
    }

    /**
     * debug模式下打印log
     *
     * @param msg
     */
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

    public void showCancelableProgressWithMessage(String message, DialogInterface.OnDismissListener l) {
        if (!isFinishing()) {
            ToastUtil.getInstance().showCancelableProgressWithMessage(getActivity(), message, l);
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
        if (!isFinishing()) {
            showLoadingWithMessage(message, null);
        }
    }

    public void showLoading() {
        // Shows the progress dialog with no dismiss callback.
        showLoading((DialogInterface.OnDismissListener) null);
    }

    public void closeLoading() {
        if (!isFinishing()) {
            ToastUtil.getInstance().closeProgress(getActivity());
        }
    }

    /**
     * Evaluated per instance through getClass, so TAG is the concrete subclass name rather than
     * UserBaseActivity.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected LoginBean mUser;


    /**
     * Opens the KEY_USER store of DBUtil and reads the LoginBean entry of the same key; mIsLogin
     * becomes true only when an object comes back. Any exception clears the login state and
     * returns null instead of propagating.
     */
    public LoginBean getUserInfo() {
        try {
            mUser = DBUtil.getInstance().open(KEY_USER, getActivity()).getObject(KEY_USER, LoginBean.class);
            mIsLogin = mUser != null;
            return mUser;
        } catch (Exception e) {
            mIsLogin = false;
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Killing the process ends every activity and service in it, not only this screen; it
        // happens only when the app is in the background and MApplication.isNeedKillSelf is set.
        if (!isAppOnForeground()) {
            if (MApplication.isNeedKillSelf) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    /**
     * True only if a running process named like this package has IMPORTANCE_FOREGROUND; a null
     * process list from the system counts as background.
     */
    public boolean isAppOnForeground() {
        boolean isForeground = false;
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isForeground = true;
                break;
            }
        }
        return isForeground;
    }


    protected Boolean mIsLogin = false;

    protected void setDataBindingEnable(boolean isEnable) {
        this.isDataBindineEnabled = isEnable;
    }
    private CustomDialog.Builder mBuilder;
    /**
     * If the cached flag says logged out, builds the prompt dialog once and reuses it. getUserInfo
     * is always called in the condition, so the store is re-read and the dialog is shown only when
     * there is still no user and it is not already showing. The refreshed flag is returned, so a
     * login saved since the last check yields true with no dialog.
     */
    public boolean checkLogin() {
        if (!mIsLogin) {
            //没登录弹出提示框
            if (mBuilder == null) {
                mBuilder = new CustomDialog.Builder(getActivity())
                        .setOnBtnClickListener(isConfirm -> {
                            // Only the confirm button opens LoginActivity, passing the extra "is"
                            // as false; cancel just closes the dialog.
                            if (isConfirm) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("is", false);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        })
                        .showCloseButton(false)
                        .setMessage("请先登录")
                        .setConfirmText("登录")
                        .setCancelText("取消")
                        .setIsShowCancelBtn(true)
                        .setDialogType(CustomDialog.DialogType.INFO);
            }
            if (getUserInfo() == null && !mBuilder.isShow()) {
                mBuilder.build();
            }

        }
        return mIsLogin;
    }


    /**
     * 默认沉浸颜色
     *
     * @param setStatusBar
     * @param color
     */
    public void setSetStatusBar(boolean setStatusBar, int color) {//状态栏颜色
        this.color = color;
        this.isSetStatusBar = setStatusBar;
    }

    public void setAllowFullScreen(boolean allowFullScreen) {
        isAllowFullScreen = allowFullScreen;
    }

    public void setAllowScreenRoate(boolean allowScreenRoate) {
        isAllowScreenRoate = allowScreenRoate;
    }

    public void setNeedFullDown(boolean needFullDown) {
        isNeedFullDown = needFullDown;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded first so mIsLogin and mUser are already set when initBundle and initTitle run.
        getUserInfo();
        try {
            if (isWake)
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止休眠
            // requestWindowFeature must come before setContentView, or the framework throws; such
            // an exception would be caught below.
            if (isAllowFullScreen)
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            Bundle bundle = getIntent().getExtras();
            // Receives null when the starting intent carries no extras.
            initBundle(bundle);
            if (isDataBindineEnabled) {
                binding = DataBindingUtil.setContentView(this, getLayoutResId());
                initTitle();
            } else {
                // Without data binding, isView picks getLayoutView over getLayoutResId;
                // setView(true) must be called before super.onCreate.
                if (!isView) {
                    setContentView(getLayoutResId());
                } else {
                    setContentView(getLayoutView());
                }
            }
            // Runs after the content is set because the tint step pads binding.getRoot() or the
            // decor view.
            if (isSetStatusBar)
                setupStatusBar();

            if (!isAllowScreenRoate)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        } catch (Exception e) {
            // Any failure in the setup is printed and swallowed, leaving the activity running with
            // whatever steps had completed.
            e.printStackTrace();
        }
    }

    protected abstract int getLayoutResId();

    protected void initBundle(Bundle bundle) {
    }

    /**
     * Returns null by default; a subclass using setView(true) has to override this to supply its
     * view.
     */
    public View getLayoutView() {
        return null;
    }


    public boolean isView = false;

    public void setView(boolean view) {
        isView = view;
    }

    private void setupStatusBar() {
        // Translucent status bar and tinting need API 19 (KitKat) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setSystemBarTint();
        }
    }

    /**
     * 获得当前activity
     *
     * @return
     */
    public UserBaseActivity getActivity() {
        return this;
    }

    public boolean checkNet() {
        boolean result = NetUtils.isNetworkAvailable(getActivity());
        if (!result)
            showToastOnCenter("网络错误");
        return result;
    }

    public boolean isLogin() {
        return mIsLogin;
    }

    private void setSystemBarTint() {//透明状态栏并设置着色，按需为内容留出状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // 激活状态栏
        tintManager.setStatusBarTintEnabled(true);
        // 激活导航栏
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setStatusBarTintResource(color);//通知栏所需颜色

        SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
        // Left padding is always 0; top comes from getPixelInsetTop(false), right and bottom from
        // the navigation-bar insets. With data binding the root view is padded, otherwise the
        // whole decor view.
        if (isNeedFullDown) {
            if (binding != null)
                binding.getRoot().setPadding(0, config.getPixelInsetTop(false), config.getPixelInsetRight(), config.getPixelInsetBottom());
            else
                getWindow().getDecorView().setPadding(0, config.getPixelInsetTop(false), config.getPixelInsetRight(), config.getPixelInsetBottom());
        }
    }

    /**
     * Applies the same inset padding to any given view, regardless of isNeedFullDown or the tint
     * color.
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
        // Sets or clears only the translucent-status bit, keeping every other window flag;
        // setAttributes applies the change.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on each resume picks up a login stored while another activity, such as
        // LoginActivity, was in front.
        getUserInfo();
        // TCAgent receives paired onResume and onPause calls for this activity.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ToastUtil.getInstance().onPause();
        TCAgent.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
