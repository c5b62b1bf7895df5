/*
 * Keeps a flat row list, mRows, built from the given items, with each expanded parent's children
 * placed directly after it. The adapter registers itself as each parent's expand and collapse
 * listener. The parent calls onItemListExpanded or onItemListCollapsed, which splice its children
 * into or out of mRows, flip isExpand and send the matching range notification. They then pass the
 * parent's visible holder, if any, to the parent's onExpansionToggled. Binding inflates the
 * subclass layout for the row's view type and sets the subclass-chosen variable to the row object.
 */
package com.brireria.evcharing.common.View.expandableRecyclerAdapter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brireria.evcharing.common.View.expandableRecyclerAdapter.BindingViewHolder;
import com.brireria.evcharing.common.View.expandableRecyclerAdapter.observable.BaseExpandableObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list on data-binding rows. The rows are the given items, and below every expanded
 * {@link BaseExpandableObservable} its children. Subclasses pick the layout per view type and the
 * binding variable that receives each item.
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BindingViewHolder>
        implements BaseExpandableObservable.ItemListExpandCollapseListener {

    protected final Context mContext;
    /**
     * Invariant: an expanded parent is followed directly by its mChildList, in order. Collapsing
     * relies on this to know which rows to remove.
     */
    private final List<Object> mRows = new ArrayList<>();
    private RecyclerView mRecyclerView;

    public BaseExpandableAdapter(Context context, List<Object> items) {
        mContext = context;
        for (Object item : items) {
            mRows.add(item);
            if (item instanceof BaseExpandableObservable) {
                BaseExpandableObservable parent = (BaseExpandableObservable) item;
                parent.mItemListExpandCollapseListener = this;
                // Children of parents that start expanded are shown from the start. Collapsed
                // parents add only themselves.
                if (parent.isExpand.get()) {
                    mRows.addAll(parent.mChildList);
                }
            }
        }
    }

    /**
     * The layout of rows of the given view type.
     */
    public abstract int getItemLayout(int viewType);

    /**
     * The binding variable id that the item at position is bound to.
     */
    public abstract int getVariable(Object item, int position);

    /**
     * The view type of an item; 0 unless overridden.
     */
    public int getItemViewType(Object item) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(mRows.get(position));
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                getItemLayout(viewType), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Object item = mRows.get(position);
        // The row object is bound as a plain Object. The variable id from the subclass decides
        // which layout variable receives it.
        holder.getBinding().setVariable(getVariable(item, position), item);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that toggled can look up the parent's holder. It is cleared again on detach.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public void onItemListExpanded(BaseExpandableObservable item) {
        // indexOf finds the first row equal to the item, so the parent must already be one of the
        // rows.
        int position = mRows.indexOf(item);
        // Ignores items that are not rows and parents already expanded, so a repeated call never
        // inserts the children twice.
        if (position < 0 || item.isExpand.get()) {
            return;
        }
        item.isExpand.set(true);
        // For example, a parent at row 2 with 3 children inserts rows 3 to 5 and shifts every
        // later row down by 3.
        mRows.addAll(position + 1, item.mChildList);
        notifyItemRangeInserted(position + 1, item.mChildList.size());
        toggled(item, position, true);
    }

    @Override
    public void onItemListCollapsed(BaseExpandableObservable item) {
        int position = mRows.indexOf(item);
        // Ignores items that are not rows and parents already collapsed, so a repeated call
        // removes nothing twice.
        if (position < 0 || !item.isExpand.get()) {
            return;
        }
        item.isExpand.set(false);
        // Clears the child rows from the live list through the sub-list view. For example, a
        // parent at row 2 with 3 children loses rows 3, 4 and 5.
        mRows.subList(position + 1, position + 1 + item.mChildList.size()).clear();
        notifyItemRangeRemoved(position + 1, item.mChildList.size());
        toggled(item, position, false);
    }

    private void toggled(BaseExpandableObservable item, int position, boolean expanded) {
        // Without an attached RecyclerView, or when the parent's row is off screen, no holder is
        // found and onExpansionToggled is not called.
        RecyclerView.ViewHolder holder = mRecyclerView == null ? null
                : mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof BindingViewHolder) {
            item.onExpansionToggled((BindingViewHolder) holder, position, expanded);
        }
    }
}
