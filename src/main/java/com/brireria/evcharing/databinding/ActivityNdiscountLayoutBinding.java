/*
 * Wraps the inflated activity_ndiscount_layout root in a binding object that carries no variables
 * and no child views. Every inflate overload ends either in DataBindingUtil's inflate or in bind,
 * which checks the root's layout tag before the constructor runs. The single dirty flag only
 * records whether a binding pass is still pending; executing bindings clears it and sets no view
 * values.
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
 * Binding for the activity_ndiscount_layout layout. No screen reads any of its views, so it holds
 * only the root.
 */
public class ActivityNdiscountLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ActivityNdiscountLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 1 leaves room for the root alone, in slot 0; no view is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the plain tag removes the layout marker, so calling bind on this same root
        // again fails the tag check; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so hasPendingBindings reports true until executeBindings
        // first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock that invalidateAll takes keeps the flag consistent with
        // hasPendingBindings; no view receives a value here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityNdiscountLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNdiscountLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNdiscountLayoutBinding>inflate(inflater, R.layout.activity_ndiscount_layout, root, attachToRoot, bindingComponent);
    }

    public static ActivityNdiscountLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNdiscountLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters from a future parent are not applied, and
        // then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_ndiscount_layout, null, false), bindingComponent);
    }

    public static ActivityNdiscountLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNdiscountLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_ndiscount_layout carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/activity_ndiscount_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNdiscountLayoutBinding(bindingComponent, view);
    }
}
