/*
 * Shows short toasts and dialog-style messages and manages one loading dialog, keeping this state
 * in statics so every caller shares it. Each toast method cancels whatever toastList holds before
 * showing a new toast, so only the latest one stays on screen. The loading and message dialogs are
 * kept in sLoadingDialog and sToastDialog. Each new dialog replaces the stored reference, so
 * onPause, dismissToast and closeProgress act only on the stored one.
 */
package com.brireria.evcharing.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.brireria.evcharing.common.View.BlackLoadingDialog;
import com.brireria.evcharing.common.View.ToastDialog;

import java.util.ArrayList;

public class BlackToastUtils {

    private static BlackToastUtils instance = null;
    private static ArrayList<Toast> toastList = null;
    private Toast mToast = null;
    private static BlackLoadingDialog sLoadingDialog;
    private static ToastDialog sToastDialog;

    /**
     * Each construction replaces both the shared toast list and the static instance, so toasts
     * held in the earlier list are no longer tracked.
     */
    public BlackToastUtils() {
        toastList = new ArrayList<Toast>();
        instance = this;
    }

    public static BlackToastUtils getInstance() {
        if (instance == null) {
            new ToastUtil();
        }
        return instance;
    }

    public void showToastOnTop(Context ctx, String msg) {
        if (null != ctx) {
            checkToastArryIsShow();
            // makeText is static on Toast, so calling it through mToast works on the first call,
            // while mToast is still null.
            mToast = mToast.makeText(ctx, "", Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.TOP, 0, 0);
            mToast.setText(msg);
            mToast.show();
            // Every toast shown is kept in the list, so the next show can cancel the earlier ones.
            // The list is emptied each time its toasts are cancelled.
            toastList.add(mToast);
        }
    }

    /**
     * Dismisses whichever loading and message dialogs are showing but keeps their references; any
     * exception from dismiss is printed rather than thrown.
     */
    public void onPause() {
        try {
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

    public static void showToastOnCenter(Context ctx, String msg, DialogInterface.OnDismissListener listener) {
        if (null != ctx) {

            // Each call makes a new dialog and replaces sToastDialog without dismissing the old
            // one, so only the newest can later be dismissed through this class.
            sToastDialog = new ToastDialog(ctx, msg);
            sToastDialog.setText(msg);
            sToastDialog.setOnDismissListener(listener);
            sToastDialog.setCancelable(true);

            sToastDialog.show();
        }
    }

    /**
     * The stored dialog is cleared only when it is showing; a hidden one stays referenced.
     */
    public void dismissToast(Context ctx) {
        if (sToastDialog != null && sToastDialog.isShowing()) {

            sToastDialog.dismiss();
            sToastDialog = null;
        }

    }

    public void showProgress(Context ctx, DialogInterface.OnDismissListener listener) {
        if (null != ctx) {
            // A dialog that is showing is dismissed first, so the reference about to be
            // overwritten never points at a dialog left on screen; this variant can never be
            // cancelled with Back.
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
        showProgressWithMessage(ctx, message, null, true);
    }

    public void showCancelableProgressWithMessage(Context ctx, String message, DialogInterface.OnDismissListener listener) {
        showProgressWithMessage(ctx, message, listener, true);
    }

    public void showProgressWithMessage(Context ctx, String message, DialogInterface.OnDismissListener listener) {
        showProgressWithMessage(ctx, message, listener, false);
    }

    public void showProgressWithMessage(Context ctx, String message) {
        showProgressWithMessage(ctx, message, null, false);
    }

    /**
     * All the overloads end here: the Cancelable ones pass true and the others false, and a null
     * listener leaves no dismiss callback.
     */
    public void showProgressWithMessage(Context ctx, String message, DialogInterface.OnDismissListener listener, boolean cancelable) {
        if (null != ctx) {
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
        // When no dialog is stored, a fresh, unshown one is stored, so isShowing is false and
        // nothing is dismissed.
        if (sLoadingDialog == null) {
            sLoadingDialog = new BlackLoadingDialog(ctx);
        }
        if (sLoadingDialog.isShowing()) {
            sLoadingDialog.dismiss();
        }
    }

    public void showToastOnCenter(Context ctx, int msg) {
        if (null != ctx) {
            // Resolves the string resource and shows it through the dialog-based centre message,
            // not a Toast.
            showToastOnCenter(ctx, ctx.getString(msg));
        }
    }

    public void showToastOnButtom(Context ctx, String msg) {
        if (null != ctx) {
            checkToastArryIsShow();
            mToast = mToast.makeText(ctx, "", Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.BOTTOM, 0, 0);
            mToast.setText(msg);
            mToast.show();
            toastList.add(mToast);
        }
    }

    public void showToastOnButtom(Context ctx, int msg) {
        if (null != ctx) {
            showToastOnButtom(ctx, ctx.getString(msg));
        }
    }

    public void showCustomToastOnCenter(Context ctx, View v) {
        if (null != ctx) {
            checkToastArryIsShow();
            mToast = mToast.makeText(ctx, "", Toast.LENGTH_SHORT);
            mToast.setView(v);
            // The custom view takes the place of the toast's default text layout.
            mToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            mToast.show();
            toastList.add(mToast);
        }
    }

    public void showCustomToastOnCenterDownload(Context ctx, String msg, int pic) {
    }

    /**
     * Cancels every tracked toast, then empties the list. Each show method adds its toast right
     * after calling this, so the list holds at most one toast between shows.
     */
    private void checkToastArryIsShow() {
        if (toastList != null && toastList.size() > 0) {
            for (int i = 0; i < toastList.size(); i++) {
                Toast t = toastList.get(i);
                if (t != null) {
                    t.cancel();
                }
            }
            toastList.clear();
        }
    }
}
