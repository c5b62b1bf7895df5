/*
 * Shows short messages and loading spinners, either as system toasts tracked in a shared list or
 * as ToastDialog and BlackLoadingDialog instances held in static fields. Each method that creates
 * a Toast first cancels all toasts recorded earlier and then records the new one, so only the
 * latest stays visible. Dialog methods replace the static references, and onPause, dismissToast
 * and closeProgress dismiss whichever dialog is currently showing. The list and the dialogs are
 * static, so the instance from getInstance, any other instance and the static methods all share
 * them.
 */
package com.brireria.evcharing.util;

import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.brireria.evcharing.common.View.BlackLoadingDialog;
import com.brireria.evcharing.common.View.ToastDialog;

import java.util.ArrayList;

@SuppressWarnings("all")
public class ToastUtil {


    /**
     * The constructor sets this, so calling new ToastUtil() directly also replaces the instance
     * that getInstance returns.
     */
    private static ToastUtil instance = null;

    private Toast mToast = null;
    /**
     * The list is static but created in the constructor, and the toast methods use it, so an
     * instance must be built first, which getInstance ensures.
     */
    private static ArrayList<Toast> toastList = null;
    private static ToastDialog sToastDialog;
    private static BlackLoadingDialog sLoadingDialog;


    public ToastUtil() {
        // Each construction starts a fresh list and loses track of toasts made earlier.
        toastList = new ArrayList<Toast>();
        instance = this;
    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            // The constructor stores itself into instance, so the result needs no assignment here.
            new ToastUtil();

        }
        return instance;

    }

    public void showToastOnTop(Context ctx, String msg) {
        if (ctx != null) {
            checkToastArryIsShow();
            // A new toast is built on every call after the earlier ones have been cancelled.
            mToast = Toast.makeText(ctx, "", Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.TOP, 0, 0);
            mToast.setText(msg);
            mToast.show();
            toastList.add(mToast);
        }
    }

    public void onPause() {
        try {
            // Any exception thrown while dismissing is printed and swallowed, so the pause
            // continues.
            if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
                sLoadingDialog.dismiss();
            }

            if (sToastDialog != null && sToastDialog.isShowing()) {
                sToastDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastOnCenter(Context ctx, String msg) {
        showToastOnCenter(ctx, msg, null);
    }
    public static void showToastOnCenterImageResource(Context ctx, String msg, int resourceId) {
        showToastOnCenterImageResource(ctx, msg, resourceId, null);
    }

    public static void showToastOnCenter(Context ctx, String msg, OnDismissListener listener) {
        if (ctx != null) {
            // Only the newest dialog stays reachable through sToastDialog, so onPause and
            // dismissToast act on that one. The listener may be null, and the dialog can be
            // cancelled.
            sToastDialog = new ToastDialog(ctx, msg);
            sToastDialog.setText(msg);
            sToastDialog.setOnDismissListener(listener);
            sToastDialog.setCancelable(true);
            sToastDialog.show();
        }
    }


    public static void showToastOnCenterImageResource(Context ctx, String msg, int resourceId, OnDismissListener listener) {
        if (ctx != null) {
            sToastDialog = new ToastDialog(ctx, msg);
            sToastDialog.setText(msg);
            // This matches the text-only variant except for the image resource set here.
            sToastDialog.setImageResource(resourceId);
            sToastDialog.setOnDismissListener(listener);
            sToastDialog.setCancelable(true);
            sToastDialog.show();
        }
    }




    public void dismissToast(Context ctx) {
        // ctx is unused, and the reference is cleared only when the dialog was showing, so a
        // dialog that is already closed stays referenced.
        if (sToastDialog != null && sToastDialog.isShowing()) {
            sToastDialog.dismiss();
            sToastDialog = null;
        }
    }

    public void showProgress(Context ctx, OnDismissListener listener) {
        if (ctx != null) {
            // Any showing spinner is dismissed first so two spinners do not stack, and the new one
            // cannot be cancelled.
            if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
                sLoadingDialog.dismiss();
                sLoadingDialog = null;
            }

            sLoadingDialog = new BlackLoadingDialog(ctx);
            sLoadingDialog.setOnDismissListener(listener);
            sLoadingDialog.setCancelable(false);
            sLoadingDialog.show();
        }
    }

    public void showCancelableProgressWithMessage(Context ctx, String message) {
        // The cancelable overloads pass true and the others pass false, and an omitted listener is
        // passed as null.
        showProgressWithMessage(ctx, message, null, true);
    }

    public void showCancelableProgressWithMessage(Context ctx, String message, OnDismissListener listener) {
        showProgressWithMessage(ctx, message, listener, true);
    }

    public void showProgressWithMessage(Context ctx, String message, OnDismissListener listener) {
        showProgressWithMessage(ctx, message, listener, false);
    }

    public void showProgressWithMessage(Context ctx, String message) {
        showProgressWithMessage(ctx, message, null, false);
    }

    public void showProgressWithMessage(Context ctx, String message, OnDismissListener listener, boolean cancelable) {
        if (ctx != null) {
            // The old reference is not cleared here because the next line overwrites it.
            if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
                sLoadingDialog.dismiss();
            }

            sLoadingDialog = new BlackLoadingDialog(ctx);
            sLoadingDialog.setOnDismissListener(listener);
            sLoadingDialog.setCancelable(cancelable);
            sLoadingDialog.setMessage(message);
            sLoadingDialog.show();
        }
    }

    public void closeProgress(Context ctx) {
        if (sLoadingDialog == null) {
            // With no spinner yet, an unshown one is built so isShowing can be called, and the
            // reference is kept afterwards.
            sLoadingDialog = new BlackLoadingDialog(ctx);
        }
        if (sLoadingDialog.isShowing()) {
            sLoadingDialog.dismiss();
        }
    }

    public void showToastOnCenter(Context ctx, int resId) {
        if (ctx != null) {
            // The string resource is resolved, then shown in the static centered dialog rather
            // than as a toast.
            showToastOnCenter(ctx, ctx.getString(resId));
        }
    }

    public void showToastOnButtom(Context ctx, String msg) {
        if (ctx != null) {
            checkToastArryIsShow();
            mToast = Toast.makeText(ctx, "", Toast.LENGTH_SHORT);
            // This follows the same flow as showToastOnTop but anchors the toast at the bottom.
            mToast.setGravity(Gravity.BOTTOM, 0, 0);
            mToast.setText(msg);
            mToast.show();
            toastList.add(mToast);
        }
    }

    public void showToastOnButtom(Context ctx, int resId) {
        if (ctx != null) {
            showToastOnButtom(ctx, ctx.getString(resId));
        }
    }

    public void showCustomToastOnCenter(Context ctx, View v) {
        if (ctx != null) {
            checkToastArryIsShow();
            mToast = Toast.makeText(ctx, "", Toast.LENGTH_SHORT);
            mToast.setView(v);
            // The gravity carries only the horizontal flag, and the custom view replaces the
            // default text layout, so no text is set.
            mToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            mToast.show();
            toastList.add(mToast);
        }
    }

    public void showCustomToastOnCenterDownload(Context ctx, String msg, int flag) {
    }

    private void checkToastArryIsShow() {
        if (toastList != null && toastList.size() > 0) {
            // Every recorded toast is cancelled, null entries are skipped, and the list itself is
            // not cleared.
            for (int i = 0; i < toastList.size(); i++) {
                Toast t = toastList.get(i);
                if (t != null) {
                    t.cancel();
                }

            }
        }
    }

}
