/*
 * Holds direct references to the nine views of the charing_item_bill layout, with no variables or
 * binding expressions. The constructor collects the views with mapBindings and calls
 * invalidateAll. executeBindings only clears the pending flag, so this class never writes to the
 * views; callers set text, images and progress themselves through the public fields. The static
 * inflate and bind methods create instances after checking the root's layout tag.
 */
package com.brireria.evcharing.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.brireria.evcharing.R;

public class CharingItemBillBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids map to slots 1 to 8; slot 0 is the root billItem, found by its tag rather than by
     * id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.charging_time, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.percentage, 4);
        sViewsWithIds.put(R.id.stop_charging, 5);
        sViewsWithIds.put(R.id.iage, 6);
        sViewsWithIds.put(R.id.moeny, 7);
        sViewsWithIds.put(R.id.time, 8);
    }
    // views
    public final android.widget.LinearLayout billItem;
    public final android.widget.TextView chargingTime;
    public final android.widget.ImageView iage;
    public final android.widget.TextView moeny;
    public final android.widget.TextView name;
    public final android.widget.TextView percentage;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView stopCharging;
    public final android.widget.TextView time;
    /**
     * Starts at -1 so hasPendingBindings is true before the first bind; only bit 0x1 is used after
     * that.
     */
    private long mDirtyFlags = -1L;

    public CharingItemBillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.billItem = (android.widget.LinearLayout) bindings[0];
        // The root was located by its layout tag, which is cleared once captured.
        this.billItem.setTag(null);
        this.chargingTime = (android.widget.TextView) bindings[2];
        this.iage = (android.widget.ImageView) bindings[6];
        this.moeny = (android.widget.TextView) bindings[7];
        this.name = (android.widget.TextView) bindings[1];
        this.percentage = (android.widget.TextView) bindings[4];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.stopCharging = (android.widget.ImageView) bindings[5];
        this.time = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 and schedules a rebind, which does no view work here.
     */
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No variables exist, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the snapshot is never read because there is nothing to bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static CharingItemBillBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CharingItemBillBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CharingItemBillBinding>inflate(inflater, com.brireria.evcharing.R.layout.charing_item_bill, root, attachToRoot, bindingComponent);
    }
    public static CharingItemBillBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and routes through bind for the tag check.
     */
    public static CharingItemBillBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.charing_item_bill, null, false), bindingComponent);
    }
    public static CharingItemBillBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CharingItemBillBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the charing_item_bill root tag, throwing a
        // RuntimeException that names the tag found.
        if (!"layout/charing_item_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CharingItemBillBinding(bindingComponent, view);
    }
}
