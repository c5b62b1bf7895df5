/*
 * Holds the views of a bill row: the root layout plus seven child views, each found by id and
 * exposed as a public field. No view here takes a value from a binding expression, so the binding
 * pass only clears the dirty flags. The static inflate and bind methods build the binding and
 * throw for any view whose tag is not this layout's.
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
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.json.bill.BillListBean;

public class ItemMyBillBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView back;
    public final RelativeLayout item;
    public final TextView itemBillComplete;
    public final TextView itemBillDate;
    public final TextView itemBillFee;
    public final TextView itemBillNoon;
    public final TextView itemBillPay;
    public final TextView itemName;
    /**
     * Bit 2 set by invalidateAll is the only flag assigned after construction; the initial -1 is
     * replaced by it in the constructor.
     */
    private long mDirtyFlags = -1;

    static {
        // Lists the seven child views by id with their slots 1 to 7. None has a binding
        // expression, so this table is the only way they are located.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_name, 1);
        sViewsWithIds.put(R.id.item_bill_date, 2);
        sViewsWithIds.put(R.id.item_bill_fee, 3);
        sViewsWithIds.put(R.id.item_bill_complete, 4);
        sViewsWithIds.put(R.id.item_bill_noon, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.item_bill_pay, 7);
    }

    public ItemMyBillBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable field slots, since nothing in this row is watched for changes.
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root layout, and 1 to 7 are filled from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[6];
        this.item = (RelativeLayout) bindings[0];
        this.item.setTag(null);
        this.itemBillComplete = (TextView) bindings[4];
        this.itemBillDate = (TextView) bindings[2];
        this.itemBillFee = (TextView) bindings[3];
        this.itemBillNoon = (TextView) bindings[5];
        this.itemBillPay = (TextView) bindings[7];
        this.itemName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 1 is reported as handled; any other id returns false, telling the caller the
            // variable does not belong to this layout.
            case 1:
                return true;
            default:
                return false;
        }
    }

    public void setBill(BillListBean.DataBean.ItemsBean Bill) {
    }

    public BillListBean.DataBean.ItemsBean getBill() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every notification returns
        // false and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings return false
        // afterward.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMyBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyBillBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_bill, root, attachToRoot, bindingComponent);
    }

    public static ItemMyBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyBillBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_bill, null, false), bindingComponent);
    }

    public static ItemMyBillBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyBillBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws a RuntimeException
        // that names the tag it found.
        if ("layout/item_my_bill_0".equals(view.getTag())) {
            return new ItemMyBillBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
