/*
 * A modal loading dialog that shows either a circular progress bar or a text message, decided once
 * when the dialog is created. Text passed to setMessage before the dialog is shown is kept in a
 * field and applied in onCreate. After onCreate it is written straight into the TextView.
 */
package com.brireria.evcharing.common.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brireria.evcharing.R;

public class BlackLoadingDialog extends AlertDialog {

    private ImageView progressView;
    private TextView message;
    /**
     * Empty means no message: onCreate then shows the progress bar and hides the text view.
     */
    private String text="";

    /**
     * The window takes its look from the loadingDialogStyle theme resource.
     */
    public BlackLoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loadingdialog);
        getWindow();
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.lv_circularring);
        message = (TextView) findViewById(R.id.message);
        message.setText(text);
        // Only one of the two views is visible. Empty text shows just the progress bar; any other
        // text, such as "Loading", shows just the message.
        if(text.equals("")){
            progressBar.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }else{
            progressBar.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
        }

        // The pivot is half the width and half the height, so each 1500 ms cycle turns a full 360
        // degrees about the centre.
        RotateAnimation anim = new RotateAnimation(0.0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置插补器
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(1500);// 设置动画执行时间
        anim.setRepeatCount(Integer.MAX_VALUE);// 动画重复的次数
        anim.setRepeatMode(Animation.RESTART);// 设置重复的模式

// 开始执行动画，相当于启动动画
        anim.start();
    }

    public void setMessage(String message){
        text = message;
        // The view is null until onCreate runs, so early calls only update the field. Later calls
        // change the text but keep the visibility chosen in onCreate.
        if (this.message!=null){
            this.message.setText(message);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }
}
