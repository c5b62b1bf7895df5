/*
 * Maps the activity_discount_children layout onto a binding with one public field, the list. The
 * constructor uses a static id table to let mapBindings find the list, stores it and marks the
 * binding dirty. The inflate and bind factories all end in that constructor. No variables or
 * binding expressions exist, so a rebind only clears the dirty flag.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brireria.evcharing.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binding for the activity_discount_children layout, the list page shared by the three coupon tabs.
 */
public class ActivityDiscountChildrenBinding extends ViewDataBinding {

    /**
     * This layout includes no child binding layouts, so there is nothing to pass here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are only found by id. The highest slot is 1,
        // so mapBindings is sized 2.
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 1; the FrameLayout root is always slot 0.
        sViewsWithIds.put(R.id.discount_list, 1);
    }
    // views
    public final EasyRecyclerView discountList;
    private final FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ActivityDiscountChildrenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots come back, the root and the list. A view whose type differs from the cast
        // below fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.discountList = (EasyRecyclerView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared once it has served the check in bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises bit 0x1 so the first pass runs; before this, mDirtyFlags is -1L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x1, the single bit this layout uses, and then asks for
            // executeBindings to be scheduled.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1L, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout, so false is returned for every id and the
        // value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock so that hasPendingBindings turns false.
            // There is nothing further to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityDiscountChildrenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDiscountChildrenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root or only uses root for
        // layout parameters.
        return DataBindingUtil.<ActivityDiscountChildrenBinding>inflate(inflater, R.layout.activity_discount_children, root, attachToRoot, bindingComponent);
    }

    public static ActivityDiscountChildrenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDiscountChildrenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and bound through bind.
        return bind(inflater.inflate(R.layout.activity_discount_children, null, false), bindingComponent);
    }

    public static ActivityDiscountChildrenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDiscountChildrenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_discount_children carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/activity_discount_children_0".equals(view.getTag())) {
            // A RuntimeException is raised rather than casting views from an unknown layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiscountChildrenBinding(bindingComponent, view);
    }
}
