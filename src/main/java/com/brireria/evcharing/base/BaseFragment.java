/*
 * Fragment base that implements BaseView by forwarding every call to its host BaseActivity, so
 * toasts, progress dialogs, network checks and login checks share the activity's state and
 * dialogs. mActivity is captured in onCreate. If the host is not a BaseActivity, the cast throws
 * ClassCastException. A forwarding call made before onCreate finds mActivity null and throws
 * NullPointerException.
 */
package com.brireria.evcharing.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.personal.LoginBean;

public class BaseFragment extends Fragment implements BaseView {
    public BaseActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reassigned on every onCreate, so a recreated fragment binds to its new host.
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void showToastOnCenter(String msg) {
        mActivity.showToastOnCenter(msg);
    }

    @Override
    public void showToastOnCenter(String msg, DialogInterface.OnDismissListener listener) {
        mActivity.showToastOnCenter(msg, listener);
    }

    @Override
    public void showToastOnCenterImageResource(String msg, int resourseId) {
        mActivity.showToastOnCenterImageResource(msg, resourseId);
    }

    @Override
    public void showToastOnCenterImageResource(String msg, int resourseId, DialogInterface.OnDismissListener listener) {
        mActivity.showToastOnCenterImageResource(msg, resourseId, listener);
    }

    @Override
    public boolean checkNet() {
        return mActivity.checkNet();
    }

    @Override
    public boolean isLogin() {
        // Returns the activity's cached flag without re-reading storage; getUserInfo and
        // checkLogin do a fresh read.
        return mActivity.isLogin();
    }

    @Override
    public void showLoading() {
        mActivity.showLoading();
    }

    @Override
    public void closeLoading() {
        mActivity.closeLoading();
    }

    @Override
    public void showLoadingWithMessage(String message, DialogInterface.OnDismissListener
            onDismissListener) {
        mActivity.showLoadingWithMessage(message, onDismissListener);
    }

    @Override
    public void showLoadingWithMessage(String message) {
        mActivity.showLoadingWithMessage(message);
    }

    @Override
    public void showCancelableProgressWithMessage(String message) {
        mActivity.showCancelableProgressWithMessage(message);
    }

    @Override
    public void showCancelableProgressWithMessage(String message, DialogInterface
            .OnDismissListener listener) {
        mActivity.showCancelableProgressWithMessage(message, listener);
    }


    @Override
    public LoginBean getUserInfo() {
        return mActivity.getUserInfo();
    }


    @Override
    public boolean checkLogin() {
        // May show the host activity's login dialog and start LoginActivity.
        return mActivity.checkLogin();
    }


    @Override
    public void exit() {
        // Finishes the host activity, not just this fragment.
        mActivity.exit();
    }

}
