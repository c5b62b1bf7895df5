package com.brireria.evcharing.common.View.loopview;

import android.content.Context;
import android.util.AttributeSet;

import com.brireria.evcharing.common.wheelview.adapter.ArrayWheelAdapter;
import com.brireria.evcharing.common.wheelview.view.WheelView;

import java.util.List;

/**
 * Single wheel of text items; it loops from the last item to the first unless
 * {@link #setNotLoop()} is called.
 */
public class LoopView extends WheelView {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The wheel goes back to the first item, without telling the listener.
     */
    public void setItems(List<String> items) {
        setAdapter(new ArrayWheelAdapter<>(items));
    }

    public void setNotLoop() {
        setCyclic(false);
    }

    public void setCurrentPosition(int position) {
        // Jumps without telling the listener.
        setCurrentItem(position);
    }

    public void setListener(OnItemSelectedListener listener) {
        // Adapts this package's listener to the wheel's own listener type. It hears only a changed
        // selection once the wheel settles.
        setOnItemSelectedListener(listener::onItemSelected);
    }
}
