/*
 * Gives typed access to the six TextViews of the item_recharge_list layout. The layout has no
 * variables or expressions, so no data flows through the binding. The views are found by resource
 * id when the binding is built, and callers set their content directly. The dirty-flag cycle
 * exists, but executeBindings only clears the flag.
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
import android.widget.TextView;

import com.brireria.evcharing.R;

/**
 * A view holder for one recharge-list row, with no observable state.
 */
public class ItemRechargeListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All six child views are located by id, not by layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView chong;
    private final LinearLayout mboundView0;
    public final TextView money;
    public final TextView packageName;
    public final TextView song;
    public final TextView time;
    public final TextView tvPayment;

    static {
        sViewsWithIds.put(R.id.money, 1);
        sViewsWithIds.put(R.id.tv_payment, 2);
        sViewsWithIds.put(R.id.package_name, 3);
        sViewsWithIds.put(R.id.chong, 4);
        sViewsWithIds.put(R.id.song, 5);
        sViewsWithIds.put(R.id.time, 6);
    }

    public ItemRechargeListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero listener slots, because nothing observable is bound.
        super(bindingComponent, root, 0);
        // Seven views are mapped: the root LinearLayout at 0 and the six TextViews at 1 to 6, as
        // ordered in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chong = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root had a binding tag. The children are found by id and keep whatever tag they
        // had.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[1];
        this.packageName = (TextView) bindings[3];
        this.song = (TextView) bindings[5];
        this.time = (TextView) bindings[6];
        this.tvPayment = (TextView) bindings[2];
        setRootTag(root);
        // Sets bit 0x1 so that hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variable ids are accepted, so any setVariable call reports false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change can require a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the only work. After this, hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ItemRechargeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRechargeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRechargeListBinding>inflate(inflater, com.brireria.evcharing.R.layout.item_recharge_list, root, attachToRoot, bindingComponent);
    }
    public static ItemRechargeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRechargeListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The row is inflated with no parent and without being attached, then wrapped by bind
        // after its tag is checked.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.item_recharge_list, null, false), bindingComponent);
    }
    public static ItemRechargeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRechargeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that was not inflated from item_recharge_list fails here, before any child cast
        // is tried.
        if (!"layout/item_recharge_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeListBinding(bindingComponent, view);
    }
}
