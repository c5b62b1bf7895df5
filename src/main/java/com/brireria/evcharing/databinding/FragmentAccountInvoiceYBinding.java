/*
 * Inflates or wraps the fragment_account_invoice_y view tree and exposes its list and the view
 * shown when the list is empty as typed final fields. mapBindings puts the FrameLayout root at
 * slot 0 and the two ids from the table at slots 1 and 2, and the constructor casts each slot into
 * its field. No variables or observed fields exist, so invalidateAll and executeBindings only set
 * and clear one dirty bit. The inflate overloads end in DataBindingUtil.inflate or bind, and bind
 * checks the root tag before constructing.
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
import android.widget.LinearLayout;

import com.brireria.evcharing.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binding for the fragment_account_invoice_y layout: the invoiced list and its empty hint.
 */
public class FragmentAccountInvoiceYBinding extends ViewDataBinding {

    /**
     * Null because the layout binds no include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table mapBindings uses to find the list and the empty view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are only found by id. The highest slot is 2,
        // so mapBindings is sized 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_list, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
    }
    // views
    public final EasyRecyclerView billList;
    /**
     * Slot 2, the other id-table entry.
     */
    public final LinearLayout emptyLayout;
    /**
     * Slot 0, private and kept only to clear its marker tag; getRoot() gives the same view.
     */
    private final FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public FragmentAccountInvoiceYBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, consistent with onFieldChange answering false.
        super(bindingComponent, root, 0);
        // A missing id leaves its slot null, and the matching field is then null too.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.billList = (EasyRecyclerView) bindings[1];
        this.emptyLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker so the root's plain tag is free.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // Moves the flags from -1L to 0x1 and schedules one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Shares the monitor with executeBindings, so the set and the reset cannot interleave.
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings first runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is rejected.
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
            // Read and reset happen in one locked step; with nothing to bind, the pass only ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }

    public static FragmentAccountInvoiceYBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountInvoiceYBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only lends its layout parameters.
        return DataBindingUtil.<FragmentAccountInvoiceYBinding>inflate(inflater, R.layout.fragment_account_invoice_y, root, attachToRoot, bindingComponent);
    }

    public static FragmentAccountInvoiceYBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountInvoiceYBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root's XML layout parameters are dropped before bind validates the
        // tag.
        return bind(inflater.inflate(R.layout.fragment_account_invoice_y, null, false), bindingComponent);
    }

    public static FragmentAccountInvoiceYBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountInvoiceYBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_account_invoice_y carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/fragment_account_invoice_y_0".equals(view.getTag())) {
            // A view with no tag produces a message ending in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountInvoiceYBinding(bindingComponent, view);
    }
}
