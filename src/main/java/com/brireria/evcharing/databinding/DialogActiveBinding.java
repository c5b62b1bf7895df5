/*
 * Inflates or wraps the dialog_active view tree and exposes its picture and close button as typed
 * final fields. mapBindings puts the root at slot 0 and the two ids from the table at slots 1 and
 * 2 in one walk, and the constructor casts each slot into its field. No variables or observed
 * fields exist, so invalidateAll and executeBindings only set and clear one dirty bit. The inflate
 * overloads end in DataBindingUtil.inflate or bind, and bind checks the root tag before
 * constructing.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brireria.evcharing.R;

/**
 * Binding for the dialog_active layout: the activity picture and its close button.
 */
public class DialogActiveBinding extends ViewDataBinding {

    /**
     * Null because the layout has no bound include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each looked-up id to its slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are only found by id. The highest slot is 2,
        // so mapBindings is sized 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_active_img, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
    }
    // views
    public final ImageView ivActiveImg;
    /**
     * Slot 2, the other entry in the id table.
     */
    public final ImageView ivClose;
    /**
     * Slot 0, private and held only so its marker tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public DialogActiveBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 observed fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // If either id is missing from the tree, its slot stays null and so does the field.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivActiveImg = (ImageView) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Frees the root's plain tag once mapping no longer needs the marker.
        this.mboundView0.setTag(null);
        // Registers this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the flags from -1L to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Shares the monitor with executeBindings, so the set and the reset do not interleave.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True between construction and the first executeBindings pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is declined.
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
            // Reading and zeroing happen together under the lock; nothing is bound.
            mDirtyFlags = 0;
        }
    }

    public static DialogActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only lends layout parameters.
        return DataBindingUtil.<DialogActiveBinding>inflate(inflater, R.layout.dialog_active, root, attachToRoot, bindingComponent);
    }

    public static DialogActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogActiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent leaves out the root's XML layout parameters.
        return bind(inflater.inflate(R.layout.dialog_active, null, false), bindingComponent);
    }

    public static DialogActiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogActiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from dialog_active carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/dialog_active_0".equals(view.getTag())) {
            // An untagged view gives a message ending in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogActiveBinding(bindingComponent, view);
    }
}
