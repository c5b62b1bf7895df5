/*
 * Callbacks a presenter may invoke on its attached view: loading and progress indicators, some
 * cancelable or with a dismiss listener; centered toasts, optionally with an image resource and a
 * dismiss listener; login status and user info; a network check; and exit.
 */
package com.brireria.evcharing.contract;

import android.content.DialogInterface;

import com.brireria.evcharing.json.personal.LoginBean;

public interface BaseView {
    void closeLoading();

    void showLoading();

    void showLoadingWithMessage(String msg);

    void showCancelableProgressWithMessage(String msg);

    void showCancelableProgressWithMessage(String msg, DialogInterface.OnDismissListener listener);

    void showLoadingWithMessage(String msg, DialogInterface.OnDismissListener listener);

    void showToastOnCenter(String msg);

    void showToastOnCenter(String msg, DialogInterface.OnDismissListener listener);

    void showToastOnCenterImageResource(String msg, int imageResource);

    void showToastOnCenterImageResource(String msg, int imageResource, DialogInterface.OnDismissListener listener);

    LoginBean getUserInfo();

    boolean isLogin();

    boolean checkLogin();

    void exit();

    boolean checkNet();

}
