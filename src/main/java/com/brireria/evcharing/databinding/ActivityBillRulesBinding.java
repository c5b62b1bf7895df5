/*
 * Gives the bill-rules screen typed fields for its title, price texts and sub-time container, so
 * callers skip findViewById. Every inflate overload ends in bind, which checks the root's layout
 * tag and runs the constructor. The constructor has the base class collect the views into a
 * ten-slot array and casts each slot into its field. No bindable variables exist, so the dirty
 * flags only record the first rebind request, and executeBindings clears them without touching a
 * view.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonTitle;

public class ActivityBillRulesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, found by
     * its layout tag rather than by this table, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout activityAbout;
    @NonNull
    public final LinearLayout llSubtime;
    @NonNull
    public final CommonTitle title;
    @NonNull
    public final TextView tvElecPrice;
    @NonNull
    public final TextView tvLow;
    @NonNull
    public final TextView tvLowElecPrice;
    @NonNull
    public final TextView tvPeak;
    @NonNull
    public final TextView tvPeakElecPrice;
    @NonNull
    public final TextView tvRush;
    @NonNull
    public final TextView tvRushElecPrice;
    /**
     * Nonzero means a rebind is outstanding; every read and write synchronizes on this.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_elec_price, 2);
        sViewsWithIds.put(R.id.ll_subtime, 3);
        sViewsWithIds.put(R.id.tv_peak, 4);
        sViewsWithIds.put(R.id.tv_peak_elec_price, 5);
        sViewsWithIds.put(R.id.tv_rush, 6);
        sViewsWithIds.put(R.id.tv_rush_elec_price, 7);
        sViewsWithIds.put(R.id.tv_low, 8);
        sViewsWithIds.put(R.id.tv_low_elec_price, 9);
    }

    public ActivityBillRulesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set; invalidateAll narrows them to the single 0x1 bit a moment
        // later.
        mDirtyFlags = -1;
        // 10 is the slot count: the root in slot 0 plus the nine ids registered in the static
        // table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activityAbout = (LinearLayout) bindings[0];
        // mapBindings needed the root's layout tag to find it; once the root is mapped, the tag is
        // cleared.
        this.activityAbout.setTag(null);
        this.llSubtime = (LinearLayout) bindings[3];
        this.title = (CommonTitle) bindings[1];
        this.tvElecPrice = (TextView) bindings[2];
        this.tvLow = (TextView) bindings[8];
        this.tvLowElecPrice = (TextView) bindings[9];
        this.tvPeak = (TextView) bindings[4];
        this.tvPeakElecPrice = (TextView) bindings[5];
        this.tvRush = (TextView) bindings[6];
        this.tvRushElecPrice = (TextView) bindings[7];
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this class ever sets; requestRebind then schedules
            // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false and nothing is
        // stored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so a flag set during this call waits for
        // the next pass; with no variables there is nothing to push into the views.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBillRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, which may be null; that null is accepted.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBillRulesBinding) DataBindingUtil.<ActivityBillRulesBinding>inflate(inflater, com.brireria.evcharing.R.layout.activity_bill_rules, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBillRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then wraps the result through bind, so the
        // tag check still applies.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.activity_bill_rules, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBillRulesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillRulesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root inflated from any other layout. With the literal on the left, a null tag
        // also fails the check and throws instead of causing a NullPointerException.
        if (!"layout/activity_bill_rules_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillRulesBinding(bindingComponent, view);
    }
}
