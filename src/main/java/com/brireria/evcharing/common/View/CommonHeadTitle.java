/*
 * A reusable header bar that inflates the common_head_title layout through data binding. It offers
 * setters for the title, left icon, right text, right image and network banner, and hooks for
 * their clicks. Every constructor goes through init, so the binding exists before any public
 * method is called. The back button starts out calling the OnTitleClickListener's left callback.
 * addBackEvent later replaces that handler.
 */
package com.brireria.evcharing.common.View;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.CommonHeadTitleBinding;

public class CommonHeadTitle extends RelativeLayout {


    /**
     * Set in init by every constructor. The public methods use it without a null check.
     */
    private CommonHeadTitleBinding binding;
    /**
     * Read when the back button is clicked, not when the handler is registered.
     */
    private OnTitleClickListener listener;

    public CommonHeadTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CommonHeadTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonHeadTitle(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_head_title, this, true);
        defaultViewSet();
    }

    private void defaultViewSet() {
        // The field is read inside the lambda, so a listener set later through
        // setOnTitleClickListener still gets clicks. While it is null, a click does nothing.
        binding.back.setOnClickListener(view -> {
            if (listener != null)
                listener.onLeftContainerClick();
        });
    }

    /**
     * This replaces any earlier handler on the right image but does not make the image visible;
     * setRightImag does that.
     */
    public void onRightImagClick(OnRightImagClickListener onRightImagClickListener) {
        binding.rightImag.setOnClickListener(view -> {
            if (onRightImagClickListener != null)
                onRightImagClickListener.onRightImagClick();
        });
    }

    /**
     * This swaps the icon to blackback and overwrites the default back handler. After this call,
     * the back button no longer reaches onLeftContainerClick.
     */
    public void addBackEvent(OnBackClickListener listener){
        setLeftImage(R.mipmap.blackback);
        binding.back.setOnClickListener(view -> {
            if (listener!=null){
                listener.onBackClick();
            }
        });
    }

    /**
     * This only wires the click; setRightText or setRightVisbility decides whether the text shows.
     */
    public void addRightEvent(OnRightClickListener l){
        binding.rightText.setOnClickListener(view -> {
            if (l!=null)
                l.onRightClickListener();
        });
    }

    /**
     * This only wires the click; showNetWorkLayout shows or hides the banner.
     */
    public void addNetWorkEvent(OnNetWorkClickListener l){
        binding.networkLayout.setOnClickListener(view -> {
            if (l!=null)
                l.OnNetWorkClickListener();
        });
    }

    public void setRightImag(){
        binding.rightImag.setVisibility(VISIBLE);
    }

    /**
     * Setting text also forces the view visible, so one call is enough to show it.
     */
    public void setRightText(String s){
        binding.rightText.setVisibility(VISIBLE);
        binding.rightText.setText(s);
    }

    public void setRightTextColor(int color){
        binding.rightText.setTextColor(color);
    }

    /**
     * Hidden means GONE rather than INVISIBLE, so the text frees its space in the layout.
     */
    public void setRightVisbility(boolean b){
        if (b)
            binding.rightText.setVisibility(VISIBLE);
        else
            binding.rightText.setVisibility(GONE);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    public void showNetWorkLayout(boolean b){
        if (b) {
            binding.networkLayout.setVisibility(VISIBLE);
        }else {
            binding.networkLayout.setVisibility(GONE);
        }
    }

    public void setTitle(String title){
        binding.headTitle.setText(title);
    }

    /**
     * resId must be a string resource, which TextView.setText(int) resolves.
     */
    public void setTitle(int resId){
        binding.headTitle.setText(resId);
    }
    public void setLeftImage(int resId){
        binding.back.setImageResource(resId);
    }


    public void showText(){
        binding.headTitle.setVisibility(VISIBLE);
    }
    /**
     * GONE, so the title takes no space while hidden.
     */
    public void hideText(){
        binding.headTitle.setVisibility(GONE);
    }

    public void showLeft(){
        binding.back.setVisibility(VISIBLE);
    }
    /**
     * The default back handler calls onLeftContainerClick.
     */
    public interface OnTitleClickListener {
        void onRightContainerClick();

        void onLeftContainerClick();

    }

    public interface OnRightImagClickListener {
        void onRightImagClick();
    }

    public interface OnBackClickListener{
        void onBackClick();
    }

    public interface OnRightClickListener{
        void onRightClickListener();
    }

    /**
     * The method name matches the interface name, so implementors override
     * OnNetWorkClickListener().
     */
    public interface OnNetWorkClickListener{
        void OnNetWorkClickListener();
    }
}
