package com.brireria.evcharing.ui.housekeeper;

import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.util.StackCardsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of the charging housekeeper stack; each {@link BaseCardItem} supplies its view and its own
 * swipe settings.
 */
public class CardAdapter extends StackCardsView.Adapter {

    private final List<BaseCardItem> mItems = new ArrayList<>();

    /**
     * The items are copied, so the caller may clear and reuse its list afterwards.
     */
    public void appendItems(List<BaseCardItem> items) {
        if (items != null && !items.isEmpty()) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public void remove(int position) {
        mItems.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mItems.get(position).getView(convertView, parent);
    }

    @Override
    public int getSwipeDirection(int position) {
        return mItems.get(position).swipeDir;
    }

    @Override
    public int getDismissDirection(int position) {
        return mItems.get(position).dismissDir;
    }

    @Override
    public boolean isFastDismissAllowed(int position) {
        return mItems.get(position).fastDismissAllowed;
    }

    @Override
    public int getMaxRotation(int position) {
        return mItems.get(position).maxRotation;
    }
}
