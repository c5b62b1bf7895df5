/*
 * Wraps the chongzhi_sucess_layout view tree in a binding that holds only its root LinearLayout.
 * With no id table and no binding_N tags, mapBindings fills a single slot, the root. No variables
 * or observed fields exist, so the invalidateAll and executeBindings cycle only toggles one dirty
 * bit. The inflate overloads end in DataBindingUtil.inflate or bind, and bind checks the root tag
 * before constructing.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brireria.evcharing.R;

/**
 * Binding for the chongzhi_sucess_layout layout. No screen reads any of its views, so it holds
 * only the root.
 */
public class ChongzhiSucessLayoutBinding extends ViewDataBinding {

    /**
     * Null since no include is bound.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ChongzhiSucessLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 1 holds just the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker so the root's plain tag is free.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // Replaces the -1L start value with 0x1 and schedules one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the only pass there is to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only until the first executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the pending state; there is nothing to apply.
            mDirtyFlags = 0;
        }
    }

    public static ChongzhiSucessLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChongzhiSucessLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout parameters.
        return DataBindingUtil.<ChongzhiSucessLayoutBinding>inflate(inflater, R.layout.chongzhi_sucess_layout, root, attachToRoot, bindingComponent);
    }

    public static ChongzhiSucessLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChongzhiSucessLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means the root's XML layout parameters are not applied.
        return bind(inflater.inflate(R.layout.chongzhi_sucess_layout, null, false), bindingComponent);
    }

    public static ChongzhiSucessLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChongzhiSucessLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from chongzhi_sucess_layout carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/chongzhi_sucess_layout_0".equals(view.getTag())) {
            // An untagged view yields a message ending in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChongzhiSucessLayoutBinding(bindingComponent, view);
    }
}
