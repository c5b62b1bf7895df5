/*
 * Binds the views of the activity_zbar_scan layout to fields and holds no variables, so
 * setVariable rejects every id and executeBindings writes to no view. The constructor takes the
 * array from mapBindings, with the root in slot 0 and five id-mapped views in slots 1 to 5. It
 * then calls invalidateAll, which sets bit 0x1 and requests a rebind. The static factories either
 * inflate through DataBindingUtil, or inflate and pass the root to bind, which checks its tag
 * first.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;

public class ActivityZbarScanBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_my_container, 1);
        sViewsWithIds.put(R.id.title_left_container, 2);
        sViewsWithIds.put(R.id.title_back, 3);
        sViewsWithIds.put(R.id.light_control_btn, 4);
        sViewsWithIds.put(R.id.light_status_tv, 5);
    }
    // views
    public final android.widget.FrameLayout flMyContainer;
    public final android.widget.ImageView lightControlBtn;
    public final android.widget.TextView lightStatusTv;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView titleBack;
    public final android.widget.RelativeLayout titleLeftContainer;

    private long mDirtyFlags = -1L;

    public ActivityZbarScanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 sizes the array as the root plus the five views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flMyContainer = (android.widget.FrameLayout) bindings[1];
        this.lightControlBtn = (android.widget.ImageView) bindings[4];
        this.lightStatusTv = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker that bind() checked, so that setRootTag can attach this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.titleBack = (android.widget.ImageView) bindings[3];
        this.titleLeftContainer = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses, and any nonzero value means pending
                // work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // False for every id because this binding keeps no variables; setting one has no effect,
        // and the caller learns that from the return value.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroes the flags under the lock so that hasPendingBindings returns false afterwards;
            // nothing else is applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityZbarScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityZbarScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityZbarScanBinding)DataBindingUtil.<ActivityZbarScanBinding>inflate(inflater, com.brireria.evcharing.R.layout.activity_zbar_scan, root, attachToRoot, bindingComponent);
    }
    public static ActivityZbarScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityZbarScanBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.activity_zbar_scan, null, false), bindingComponent);
    }
    public static ActivityZbarScanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityZbarScanBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view that is not tagged with this layout's marker, for example one inflated
        // from another layout.
        if (!"layout/activity_zbar_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZbarScanBinding(bindingComponent, view);
    }
}
