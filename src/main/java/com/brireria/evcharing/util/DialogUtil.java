/*
 * Shows a centred promotional image popup built from an inflated layout bound through data
 * binding. The close icon records the current time in shared preferences and then dismisses the
 * dialog. The image forwards clicks to the caller's listener. The dialog cannot be cancelled by
 * back press or by touching outside it, so it closes only through code such as the close icon,
 * after which the caller's dismiss listener fires.
 */
package com.brireria.evcharing.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.databinding.DialogActiveBinding;

public class DialogUtil {
    public static void activeDialog(Context context,
                                    String imgUrl,
                                    View.OnClickListener activeImgListener,
                                    DialogInterface.OnDismissListener listener) {

        final Dialog dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_active, null);

        dialog = new Dialog(context, R.style.loadingDialogStyle);
        dialog.setOnDismissListener(listener);

        DialogActiveBinding dialogActiveBinding = DataBindingUtil.bind(view);
        dialogActiveBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the close time in milliseconds under the ad-dialog key before dismissing.
                MApplication.sharedReference.set(SharePreferKey.DIALOG_ADVER_SHOW_TIMESTAMP, System.currentTimeMillis());
                dialog.dismiss();
            }
        });

        dialogActiveBinding.ivActiveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeImgListener.onClick(view);
            }
        });

        // Loads an image only for a non-empty path, appended to a fixed base address; otherwise
        // the layout's own image stays.
        if (!TextUtils.isEmpty(imgUrl))
            dialogActiveBinding.ivActiveImg.setImageURI(Uri.parse("http://api.charging.example/" + imgUrl));

        dialog.setContentView(view);
        // Together with the next line, this blocks back-press and outside-touch dismissal.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }
}
