/*
 * Holds the views of a discount row: the root layout and ten child views, each located by id. The
 * discount views are public fields, while the root is kept private. No view takes a value from a
 * binding expression, so a binding pass only resets the dirty flags. The static inflate and bind
 * methods create the binding and refuse views not tagged for this layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.json.discount.DiscountBean;

public class ItemMyDiscountBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView drop;
    public final LinearLayout headBg;
    public final TextView pileId;
    public final LinearLayout stationLayout;
    public final TextView tvEndTime;
    public final TextView tvMoney;
    public final TextView tvMoneyLimit;
    public final TextView tvName;
    public final TextView type;
    public final ImageView used;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each of the ten child views to slots 1 to 10 of the bindings array. None carries a
        // binding expression, so each is found only through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_bg, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.tv_money_limit, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.drop, 7);
        sViewsWithIds.put(R.id.used, 8);
        sViewsWithIds.put(R.id.station_layout, 9);
        sViewsWithIds.put(R.id.pile_id, 10);
    }

    public ItemMyDiscountBinding(DataBindingComponent bindingComponent, View root) {
        // No observable field slots, because this row registers nothing for change notifications.
        super(bindingComponent, root, 0);
        // Eleven slots: slot 0 is the root layout, and 1 to 10 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.drop = (ImageView) bindings[7];
        this.headBg = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only served to locate the root during mapping; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.pileId = (TextView) bindings[10];
        this.stationLayout = (LinearLayout) bindings[9];
        this.tvEndTime = (TextView) bindings[5];
        this.tvMoney = (TextView) bindings[2];
        this.tvMoneyLimit = (TextView) bindings[3];
        this.tvName = (TextView) bindings[4];
        this.type = (TextView) bindings[6];
        this.used = (ImageView) bindings[8];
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
            // Id 10 is reported as handled; any other id returns false so the caller knows this
            // layout has no such variable.
            case 10:
                return true;
            default:
                return false;
        }
    }

    public void setDiscount(DiscountBean Discount) {
    }

    public DiscountBean getDiscount() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass consists only of clearing the flags under the lock, after which
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMyDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyDiscountBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_discount, root, attachToRoot, bindingComponent);
    }

    public static ItemMyDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyDiscountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and hands the root to bind, which checks its tag
        // before building the binding.
        return bind(inflater.inflate(R.layout.item_my_discount, null, false), bindingComponent);
    }

    public static ItemMyDiscountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyDiscountBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from this layout; any other view, including one with no
        // tag, throws a RuntimeException naming the tag it found.
        if ("layout/item_my_discount_0".equals(view.getTag())) {
            return new ItemMyDiscountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
