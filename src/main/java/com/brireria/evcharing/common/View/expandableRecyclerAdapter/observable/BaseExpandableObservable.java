package com.brireria.evcharing.common.View.expandableRecyclerAdapter.observable;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

import com.brireria.evcharing.common.View.expandableRecyclerAdapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A parent row of an expandable list: its children are shown below it while it is expanded. The
 * row asks the adapter (its listener) to expand or collapse it; the adapter changes the list, sets
 * {@link #isExpand} and then calls {@link #onExpansionToggled}.
 */
public class BaseExpandableObservable extends BaseObservable {

    public interface ItemListExpandCollapseListener {
        void onItemListExpanded(BaseExpandableObservable item);

        void onItemListCollapsed(BaseExpandableObservable item);
    }

    /**
     * Starts collapsed. The listener sets it when it expands or collapses the row, before
     * onExpansionToggled runs.
     */
    public final ObservableBoolean isExpand = new ObservableBoolean(false);

    /**
     * The children shown under this row while it is expanded. The list object is final, so callers
     * fill it in place.
     */
    public final List<Object> mChildList = new ArrayList<>();

    /**
     * Null until the adapter sets it. While it is null, the row has no one to ask to expand or
     * collapse it.
     */
    public ItemListExpandCollapseListener mItemListExpandCollapseListener;

    /**
     * Called after the row was expanded or collapsed, with the holder that shows it; does nothing
     * unless overridden.
     */
    public void onExpansionToggled(BindingViewHolder holder, int position, boolean isExpanded) {
    }
}
