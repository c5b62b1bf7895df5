/*
 * A title bar view that inflates its layout into itself through data binding and lets callers
 * switch between a centred text title and a search field, set images and text on either side, and
 * receive clicks. Every constructor runs init, which wires the left and right containers and image
 * buttons to the OnTitleClickListener field and starts in TEXT mode. addBackEvent and
 * addRightEvent later replace those handlers on the same views, so for each view the last wiring
 * applied wins. The type field only records the mode; setTitleType is what changes visibility.
 */
package com.brireria.evcharing.common.View;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.code19.library.DensityUtil;
import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.CommonTitleBinding;

public class CommonTitle extends RelativeLayout {
    /**
     * Public so callers can reach the inflated child views directly.
     */
    public CommonTitleBinding binding;

    public enum TYPE {
        SEARCH, TEXT
    }

    /**
     * Set to TEXT during construction and updated only by setTitleType, so the show and hide
     * methods can make it disagree with what is visible.
     */
    private TYPE type;
    private OnTitleClickListener listener;
    private OnRightClickListener rListener;

    public CommonTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonTitle(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the layout's root a child of the RelativeLayout. The
        // binding must exist before defaultViewSet, which dereferences it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_title, CommonTitle.this, true);
        defaultViewSet();
        this.setBackgroundResource(R.color.base_gray);
    }

    /**
     * TYPE_NULL keeps the soft keyboard from opening for the search field; enableSearchKeyboard
     * restores plain text input.
     */
    public void disableSearchKeyboard() {
        binding.titleSearchEt.setInputType(InputType.TYPE_NULL);
    }

    public void enableSearchKeyboard() {
        binding.titleSearchEt.setInputType(InputType.TYPE_CLASS_TEXT);

    }

    public void setBackColor(int colorId) {
        this.setBackgroundResource(colorId);
    }

    /**
     * Swaps the right image button for a text label. The label gets a click handler only from
     * addRightEvent, because defaultViewSet attaches none to it.
     */
    public void setRightText(String text) {
        binding.titleRightBtn.setVisibility(GONE);
        binding.titleRightText.setVisibility(VISIBLE);
        binding.titleRightText.setText(text);
    }

    private void setBackRound(int colorId) {
        binding.backround.setBackgroundResource(colorId);
    }

    private void defaultViewSet() {
        // The lambdas read the listener field at click time, so setOnTitleClickListener works
        // whether it is called before or after this wiring.
        binding.titleLeftContainer.setOnClickListener(v -> {
            if(listener!=null) {
                listener.onLeftContainerClick();
            }
        });

        binding.titleRightContainer.setOnClickListener(v -> {
            if(listener!=null) {
                listener.onRightContainerClick();
            }
        });

        binding.titleLeftBtn.setOnClickListener(v -> {
            if(listener!=null) {
                listener.onLeftContainerClick();
            }
        });

        binding.titleRightBtn.setOnClickListener(v -> {
            if(listener!=null) {
                listener.onRightContainerClick();
            }
        });
        type = TYPE.TEXT;
        hideSearch();
        showText();
    }

    /**
     * Replaces the default left handlers, so onLeftContainerClick stops firing for these views.
     * The parameter shadows the field, and the lambdas capture the parameter.
     */
    public void addBackEvent(OnBackClickListener listener) {
        setLeftImage(R.drawable.back);
        binding.titleLeftContainer.setOnClickListener(v -> {
            if(listener!=null){
                listener.onBackClick();
            }
        });
        binding.titleLeftBtn.setOnClickListener(v -> {
            if(listener!=null){
                listener.onBackClick();
            }
        });
    }

    /**
     * Unlike the default wiring, this also covers the right text label; onRightContainerClick
     * stops firing for the replaced views.
     */
    public void addRightEvent(OnRightClickListener l) {
        binding.titleRightContainer.setOnClickListener(v -> {
            if(l!=null) {
                l.onRightClickListener();
            }
        });
        binding.titleRightBtn.setOnClickListener(v -> {
            if(l!=null) {
                l.onRightClickListener();
            }
        });
        binding.titleRightText.setOnClickListener(v -> {
            if(l!=null) {
                l.onRightClickListener();
            }
        });
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * For example, SEARCH hides the centre text and shows the search button and field; any other
     * value restores the text and hides the search views.
     */
    public void setTitleType(TYPE type) {
        this.type = type;
        if (type == TYPE.SEARCH) {
            hideText();
            showSearch();
        } else {
            hideSearch();
            showText();
        }
    }

    public void hideLeftContainer() {
        binding.titleLeftContainer.setVisibility(GONE);
    }

    /**
     * Writes 12 dp and 22 dp, converted to pixels, into the existing LayoutParams objects in
     * place.
     */
    public void setSearchLeftPadding() {
        LayoutParams lp = (LayoutParams) binding.titleSearchEt.getLayoutParams();
        LayoutParams lp2 = (LayoutParams) binding.titleSearchBtn.getLayoutParams();
        lp.leftMargin = DensityUtil.dip2px(getContext(), 12);
        lp2.leftMargin = DensityUtil.dip2px(getContext(), 22);
    }

    public void setTitle(String title) {
        binding.titleCenterText.setText(title);
    }

    public void setTitle(int id) {
        binding.titleCenterText.setText(id);
    }

    public void setLeftImage(int id) {
        binding.titleLeftBtn.setImageResource(id);
    }

    public void setRightImage(int id) {
        binding.titleRightBtn.setImageResource(id);
    }

    /**
     * Hides only the right image button. The right container stays visible, and showRight does not
     * bring the button back.
     */
    public void setRightVisibility() {
        binding.titleRightBtn.setVisibility(GONE);
    }

    public void showSearch() {
        binding.titleSearchBtn.setVisibility(VISIBLE);
        binding.titleSearchEt.setVisibility(VISIBLE);
    }

    public void hideSearch() {
        binding.titleSearchBtn.setVisibility(GONE);
        binding.titleSearchEt.setVisibility(GONE);
    }

    public void showText() {
        binding.titleCenterText.setVisibility(VISIBLE);
    }

    public void hideText() {
        binding.titleCenterText.setVisibility(GONE);
    }

    public void showLeft() {
        binding.titleLeftContainer.setVisibility(VISIBLE);
    }

    public void hideLeft() {
        binding.titleLeftContainer.setVisibility(GONE);
    }

    public void showRight() {
        binding.titleRightContainer.setVisibility(VISIBLE);
    }

    public void hideRight() {
        binding.titleRightContainer.setVisibility(GONE);
    }

    public TYPE getTitleType() {
        return this.type;
    }


    public interface OnTitleClickListener {
        void onLeftContainerClick();

        void onRightContainerClick();

    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnRightClickListener {
        void onRightClickListener();
    }
}
