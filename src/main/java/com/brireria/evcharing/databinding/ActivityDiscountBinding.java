/*
 * Binds the discount screen's layout to public view fields and does nothing more, since it has no
 * variables, listeners or expressions. The constructor maps the inflated tree into eleven slots,
 * copies them into the fields and marks itself dirty, and executeBindings merely clears that flag.
 * setVariable and onFieldChange refuse every input, so callers use this class only to reach the
 * views. The inflate overloads produce an instance from the layout resource, while bind wraps an
 * existing view after checking its tag.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;

public class ActivityDiscountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids map to slots 1 through 10; slot 0 is the root, which mapBindings reaches by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.not_discount, 4);
        sViewsWithIds.put(R.id.already_discount, 5);
        sViewsWithIds.put(R.id.overdue, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.noNetwork, 9);
        sViewsWithIds.put(R.id.link, 10);
    }
    // views
    public final LinearLayout activityCharging;
    public final TextView alreadyDiscount;
    public final ImageView indicator;
    public final LinearLayout layout;
    public final TextView link;
    public final LinearLayout noNetwork;
    public final TextView notDiscount;
    public final TextView overdue;
    public final RelativeLayout tab;
    public final CommonHeadTitle title;
    public final ViewPager viewPager;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.activityCharging = (LinearLayout) bindings[0];
        // Only the root carries a tag to clear; every other field is reached through the id table.
        this.activityCharging.setTag(null);
        this.alreadyDiscount = (TextView) bindings[5];
        this.indicator = (ImageView) bindings[7];
        this.layout = (LinearLayout) bindings[2];
        this.link = (TextView) bindings[10];
        this.noNetwork = (LinearLayout) bindings[9];
        this.notDiscount = (TextView) bindings[4];
        this.overdue = (TextView) bindings[6];
        this.tab = (RelativeLayout) bindings[3];
        this.title = (CommonHeadTitle) bindings[1];
        this.viewPager = (ViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag makes hasPendingBindings report true until the next executeBindings
                // clears it.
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
        // Every id returns false because this layout declares no variables.
        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole rebind, because no view here depends on a variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only because DataBindingUtil picks the binding class from the layout id,
        // and this layout's class is this one.
        return (ActivityDiscountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_discount, root, attachToRoot, bindingComponent);
    }
    public static ActivityDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_discount, null, false), bindingComponent);
    }
    public static ActivityDiscountBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscountBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's marker, or is null, makes bind throw rather
        // than return a binding for the wrong layout.
        if (!"layout/activity_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiscountBinding(bindingComponent, view);
    }
}
