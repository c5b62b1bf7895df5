/*
 * Binds the activity_bill_invoice layout, which has a header, a tab row of two labels with an
 * indicator image, and a ViewPager, without any bound variables. The static factories check the
 * root tag, and the constructor caches the seven views into fields. All behaviour of these views
 * is left to whoever holds the binding; executeBindings only clears the dirty bits.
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

public class ActivityBillInvoiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 are views with ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.notBill, 3);
        sViewsWithIds.put(R.id.alreadyBill, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    public final LinearLayout activityCharging;
    public final TextView alreadyBill;
    public final ImageView indicator;
    public final TextView notBill;
    public final RelativeLayout tab;
    public final CommonHeadTitle title;
    public final ViewPager viewPager;
    // status bit map
    private long mDirtyFlags = -1L;

    public ActivityBillInvoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 7 slots: the root plus the six id slots above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activityCharging = (LinearLayout) bindings[0];
        // The root's tag is reset to null once it has been found.
        this.activityCharging.setTag(null);
        this.alreadyBill = (TextView) bindings[4];
        this.indicator = (ImageView) bindings[5];
        this.notBill = (TextView) bindings[3];
        this.tab = (RelativeLayout) bindings[2];
        this.title = (CommonHeadTitle) bindings[1];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        // Sets the only dirty bit. No view depends on it, so the pass that follows just clears it.
        invalidateAll();
    }

    public static ActivityBillInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBillInvoiceBinding) DataBindingUtil.<ActivityBillInvoiceBinding>inflate(inflater, R.layout.activity_bill_invoice, root, attachToRoot, bindingComponent);
    }

    public static ActivityBillInvoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillInvoiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bill_invoice, null, false), bindingComponent);
    }

    public static ActivityBillInvoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillInvoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the activity_bill_invoice marker tag is accepted; any other view
        // fails with a RuntimeException.
        if (!"layout/activity_bill_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillInvoiceBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use; hasPendingBindings stays true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x1l;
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

    /**
     * The layout declares no variables, so every id is refused and the value is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock; there is nothing to apply to
            // the views after that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
