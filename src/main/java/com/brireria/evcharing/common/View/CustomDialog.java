/*
 * An AlertDialog subclass with a Builder that collects texts, flags and a DialogType. In build(),
 * the Builder inflates a data-binding layout, sets which parts are visible and shows the dialog.
 * The Builder passes itself to the layout as the click handler, so its onCancelClick,
 * onConfirmClick and onCloseClick methods receive taps, report them to listeners and dismiss the
 * dialog. build() must run before show(), dismiss() or any click method, because they use the
 * dialog it creates. The dialog is made non-cancelable, so back presses and outside taps do not
 * close it.
 */
package com.brireria.evcharing.common.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.code19.library.DensityUtil;
import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.CustomDialogBinding;

/**
 * 自定义Dialog
 */

public class CustomDialog extends AlertDialog {
    /**
     * WARNING, ERROR and SUCCESS all show the same icon; INFO hides the icon; TITLE hides the icon
     * and forces the title to show.
     */
    public static enum DialogType {
        WARNING, INFO, SUCCESS, ERROR, TITLE
    }

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets only the inflated layout's own background appear.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Calls show() only when the dialog is not already showing, and returns the dialog so calls
     * can be chained.
     */
    public CustomDialog showDialog() {
        if (!isShowing()) {
            show();
        }
        return this;
    }

    // isConfirm: true for the confirm button, false for the cancel button
    public static interface OnBtnClickListener {
        void onBtnClick(boolean isConfirm);
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    public static class Builder {
        private Context context;
        private String cancelText, confirmText, title, message;
        private CustomDialog dialog;
        private CustomDialogBinding binding;
        private OnBtnClickListener listener;
        private OnCloseClickListener mOnCloseClickListener;
        /**
         * By default the button row and cancel button are shown, while the close button and title
         * are hidden, since showTitle starts false.
         */
        private boolean showCancelBtn = true, showTitle, showCloseBtn = false, showBtn = true;
        private DialogType type = DialogType.INFO;
        private boolean messageCenter = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShowBtn(boolean showBtn) {
            this.showBtn = showBtn;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String msg) {
            this.message = msg;
            return this;
        }

        public Builder setMessage(int resid) {
            // Expects an unstyled string resource, because getText returns a CharSequence that is
            // cast to String.
            this.message = (String) context.getText(resid);
            return this;
        }

        public Builder setCancelText(String msg) {
            this.cancelText = msg;
            return this;
        }

        public Builder setConfirmText(String msg) {
            this.confirmText = msg;
            return this;
        }

        public Builder setCancelText(int resid) {
            this.cancelText = (String) context.getText(resid);
            return this;
        }

        public Builder setConfirmText(int resid) {
            this.confirmText = (String) context.getText(resid);
            return this;
        }

        public Builder setIsShowCancelBtn(boolean isShow) {
            this.showCancelBtn = isShow;
            return this;
        }

        public Builder setShowTitle(boolean isShow) {
            this.showTitle = isShow;
            return this;
        }

        public Builder setMessageCenter(boolean isShow) {
            this.messageCenter = isShow;
            return this;
        }

        public Builder setDialogType(DialogType type) {
            this.type = type;
            return this;
        }

        public Builder setOnBtnClickListener(OnBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Reports false to the listener, then dismisses the dialog. Both confirm and cancel report
         * before dismissing.
         */
        public void onCancelClick(View view){
            if (listener != null) {
                listener.onBtnClick(false);
            }
            dialog.dismiss();
        }

        public void onConfirmClick(View view) {
            if (listener != null) {
                listener.onBtnClick(true);
            }
            dialog.dismiss();
        }

        /**
         * Unlike the button handlers, this dismisses first and then notifies the close listener.
         */
        public void onCloseClick(View view) {
            dialog.dismiss();
            if (mOnCloseClickListener != null) {
                mOnCloseClickListener.onCloseClick();
            }
        }

        public Builder showCloseButton(boolean isShow) {
            this.showCloseBtn = isShow;
            return this;
        }

        public Builder setOnCloseClickListener(OnCloseClickListener listener) {
            this.mOnCloseClickListener = listener;
            return this;
        }

        /**
         * Returns false until build() has created a dialog.
         */
        public boolean isShow() {
            if (dialog != null) {
                return dialog.isShowing();
            } else {
                return false;
            }
        }

        public void dismiss() {
            dialog.dismiss();
        }

        /**
         * Each call makes a new dialog and binding from the current settings. Setters called
         * afterwards affect only the next build(), not a dialog already shown.
         */
        public Builder build() {
            dialog = new CustomDialog(context);
            binding = CustomDialogBinding.inflate(LayoutInflater.from(context));
            View layout = binding.getRoot();
            LinearLayout.LayoutParams message_param = (LinearLayout.LayoutParams) binding.dialogMessage.getLayoutParams();
            // Centred messages only change gravity. Otherwise the message keeps its gravity and
            // gains 10 dp left and bottom margins.
            if (messageCenter) {
                binding.dialogMessage.setGravity(Gravity.CENTER);
            } else {
                message_param.leftMargin = DensityUtil.dip2px(context, 10);
                message_param.bottomMargin = DensityUtil.dip2px(context, 10);
                binding.dialogMessage.setLayoutParams(message_param);
            }
            binding.setDialogMessage(message);
            binding.setDialogTitle(title);
            binding.dialogCancelBtn.setText(cancelText);
            binding.dialogConfirmBtn.setText(confirmText);
            // The layout calls the three on*Click methods on this Builder through this binding
            // variable.
            binding.setDialogClickListener(this);
            binding.dialogTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            binding.dialogBtnLl.setVisibility(showBtn ? View.VISIBLE : View.GONE);
            binding.close.setVisibility(showCloseBtn ? View.VISIBLE : View.GONE);
            binding.dialogCancelBtn.setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
            binding.dialogIcon.setVisibility(View.VISIBLE);
            // The switch runs after the general visibility settings, so its choices win. For
            // example, setShowTitle(false) with TITLE still shows the title.
            switch (type) {
                case WARNING:
                    binding.dialogIcon.setImageResource(R.drawable.dialog_info);
                    break;
                case ERROR:
                    binding.dialogIcon.setImageResource(R.drawable.dialog_info);
                    break;
                case SUCCESS:
                    binding.dialogIcon.setImageResource(R.drawable.dialog_info);
                    break;
                case INFO:
                    binding.dialogIcon.setVisibility(View.GONE);
                    break;
                case TITLE:
                    binding.dialogIcon.setVisibility(View.GONE);
                    binding.dialogTitle.setVisibility(View.VISIBLE);
                    binding.dialogDivi.setVisibility(View.GONE);
                    binding.dialogSpace.setVisibility(View.VISIBLE);
                    binding.dialogSpaceB.setVisibility(View.VISIBLE);
                    break;
            }

            // The content is set after show(), once AlertDialog has installed its own layout, so
            // the custom layout replaces it instead of being replaced.
            dialog.show();
            dialog.setContentView(layout);
            dialog.setCancelable(false);

            return this;
        }

        /**
         * Shows the dialog from the latest build() again if it is not showing, such as after a
         * dismiss.
         */
        public CustomDialog show() {
            return dialog.showDialog();
        }
    }
}
