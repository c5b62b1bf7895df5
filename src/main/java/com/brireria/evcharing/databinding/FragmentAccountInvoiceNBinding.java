/*
 * Binds the account-invoice fragment layout to seven view fields: a recycler list, an empty-state
 * panel, a check row with a select-all box, an info text and a next-step text. It declares no
 * variables and observes no fields, so setVariable accepts nothing and executeBindings only clears
 * the dirty state. The constructor maps the views and then calls invalidateAll, which schedules a
 * pass that does no view work. The static inflate and bind helpers build an instance, and bind
 * checks the root's layout tag first.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.brireria.evcharing.R;

public class FragmentAccountInvoiceNBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 1 to 6. Slot 0 is the root, which the constructor finds from the bindings
     * without an id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billList, 1);
        sViewsWithIds.put(R.id.account_empty, 2);
        sViewsWithIds.put(R.id.check, 3);
        sViewsWithIds.put(R.id.bill_check_all, 4);
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.next_step, 6);
    }

    public final LinearLayout accountEmpty;

    public final CheckBox billCheckAll;

    public final EasyRecyclerView billList;

    public final LinearLayout check;

    public final TextView info;
    private final LinearLayout mboundView0;

    public final TextView nextStep;
    /**
     * A single bit, 0x1, means a full invalidation. It starts as -1 and is reset by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountInvoiceNBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indices 0 to 6. Each entry is cast directly, so a layout view of a
        // different type would fail here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.accountEmpty = (LinearLayout) bindings[2];
        this.billCheckAll = (CheckBox) bindings[4];
        this.billList = (EasyRecyclerView) bindings[1];
        this.check = (LinearLayout) bindings[3];
        this.info = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, the same as the other bound roots.
        this.mboundView0.setTag(null);
        this.nextStep = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id, including ones other bindings accept, returns
        // false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the only work here. It makes hasPendingBindings report false after
        // each pass, and no view is changed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentAccountInvoiceNBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountInvoiceNBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAccountInvoiceNBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_account_invoice_n, root, attachToRoot, bindingComponent);
    }
    public static FragmentAccountInvoiceNBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountInvoiceNBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_account_invoice_n, null, false), bindingComponent);
    }
    public static FragmentAccountInvoiceNBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountInvoiceNBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag, otherwise a RuntimeException is thrown
        // before construction.
        if (!"layout/fragment_account_invoice_n_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountInvoiceNBinding(bindingComponent, view);
    }
}
