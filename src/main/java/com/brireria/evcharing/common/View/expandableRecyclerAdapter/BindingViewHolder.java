package com.brireria.evcharing.common.View.expandableRecyclerAdapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Row holder for a data-binding layout; the row view is the binding's root.
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;

    public BindingViewHolder(ViewDataBinding binding) {
        // The binding's root becomes itemView, so the binding and the row stay paired for the life
        // of the holder.
        super(binding.getRoot());
        mBinding = binding;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
