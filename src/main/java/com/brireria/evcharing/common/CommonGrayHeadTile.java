/*
 * Compound title bar that inflates the common_gray_head layout into itself and exposes setters for
 * the title, back image, right text, right image and a network row, each wiring a click through a
 * small listener interface. All three constructors go through init, so binding is ready before any
 * setter runs. The back button forwards to the OnTitleClickListener by default, until addBackEvent
 * replaces that handler.
 */
package com.brireria.evcharing.common;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.CommonGrayHeadBinding;

public class CommonGrayHeadTile extends RelativeLayout {

    public CommonGrayHeadTile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CommonGrayHeadTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonGrayHeadTile(Context context) {
        super(context);
        init(context);
    }

    private CommonGrayHeadBinding binding;

    private void init(Context context) {
        // attachToRoot true makes the inflated views children of this RelativeLayout; binding
        // holds the views every other method uses.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_gray_head, this, true);
        defaultViewSet();
    }

    private void defaultViewSet() {
        // The listener field is read at click time, so setOnTitleClickListener may be called after
        // construction.
        binding.back.setOnClickListener(v->{
            if (listener != null)
                listener.onLeftContainerClick();

        });
    }

    public void onRightImagClick(OnRightImagClickListener onRightImagClickListener) {
        // Each call replaces the previous click handler of the view; a null listener leaves the
        // view clickable but doing nothing, as in the other add methods.
        binding.rightImag.setOnClickListener(l->{
            if (onRightImagClickListener != null)
                onRightImagClickListener.onRightImagClick();
        });
    }

    public void addBackEvent(final OnBackClickListener listener) {
        // Replaces the default back handler, so the OnTitleClickListener no longer receives back
        // clicks; also switches the icon to blackback.
        setLeftImage(R.mipmap.blackback);
        binding.back.setOnClickListener(v->{
            if (listener != null)
                listener.onBackClick();
        });
    }

    public void addRightEvent(OnRightClickListener l) {
        binding.rightText.setOnClickListener(v->{
            if (l != null)
                l.onRightClickListener();
        });
    }

    public void addNetWorkEvent(OnNetWorkClickListener l) {
        binding.networkLayout.setOnClickListener(v->{
            if (l != null)
                l.OnNetWorkClickListener();
        });
    }

    public void setRightImag() {
        // Only shows the image; clicks are handled after onRightImagClick is called.
        binding.rightImag.setVisibility(VISIBLE);
    }

    public void setRightText(String s) {
        // Setting the text also makes it visible, so setRightVisbility(true) is not needed
        // afterwards.
        binding.rightText.setVisibility(View.VISIBLE);
        binding.rightText.setText(s);
    }

    public void setRightTextColor(int color) {
        binding.rightText.setTextColor(color);
    }

    public void setRightVisbility(boolean b) {
        if (b) {
            binding.rightText.setVisibility(VISIBLE);
        } else {
            binding.rightText.setVisibility(GONE);
        }
    }

    private OnTitleClickListener listener;

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;

    }

    public void showNetWorkLayout(boolean b) {
        if (b) {
            binding.networkLayout.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
            binding.networkLayout.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        binding.headTitle.setText(title);
    }

    public void setTitle(int resId) {
        binding.headTitle.setText(resId);
    }

    public void setLeftImage(int resId) {
        binding.back.setImageResource(resId);
    }

    /**
     * Of its two methods, only onLeftContainerClick is invoked by this class, from the back
     * button.
     */
    public interface OnTitleClickListener {
        public void onLeftContainerClick();

        public void onRightContainerClick();
    }

    public interface OnRightClickListener {
        public void onRightClickListener();
    }

    public interface OnNetWorkClickListener {
        public void OnNetWorkClickListener();
    }

    public interface OnRightImagClickListener {
        public void onRightImagClick();
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    public void showText() {
        binding.back.setVisibility(VISIBLE);

    }

    public void hideText() {
        binding.headTitle.setVisibility(GONE);

    }

    public void showLeft() {
        binding.back.setVisibility(VISIBLE);

    }


}
