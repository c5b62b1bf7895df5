/*
 * Gives typed access to the parking-coupon layout's views (a header title and seven text fields)
 * so the screen can fill them in directly. The inflate and bind factories all end in the
 * constructor, which runs only after bind has checked the root view's layout tag. The constructor
 * maps the view tree into fields, tags the root and marks the binding dirty. No layout variables
 * exist, so setVariable refuses every id and executeBindings only clears the dirty flag.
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
import com.brireria.evcharing.common.View.CommonHeadTitle;

public class ActivityParkingCouponBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so null goes to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root LinearLayout, which
     * has no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView electicNumber;
    public final TextView electicTime;
    public final TextView endTime;
    public final TextView name;
    public final TextView plateNumber;
    public final TextView startTime;
    public final CommonHeadTitle title;
    private final LinearLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.start_time, 3);
        sViewsWithIds.put(R.id.end_time, 4);
        sViewsWithIds.put(R.id.electic_number, 5);
        sViewsWithIds.put(R.id.electic_time, 6);
        sViewsWithIds.put(R.id.plate_number, 7);
    }

    public ActivityParkingCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven ids registered above at 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.electicNumber = (TextView) bindings[5];
        this.electicTime = (TextView) bindings[6];
        this.endTime = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once bind has matched it against the layout tag.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.plateNumber = (TextView) bindings[7];
        this.startTime = (TextView) bindings[3];
        this.title = (CommonHeadTitle) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every id is reported as not handled.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only the flags are reset; no view is written here.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityParkingCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParkingCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityParkingCouponBinding) DataBindingUtil.inflate(inflater, R.layout.activity_parking_coupon, root, attachToRoot, bindingComponent);
    }

    public static ActivityParkingCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParkingCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_parking_coupon, null, false), bindingComponent);
    }

    public static ActivityParkingCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParkingCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, ends in the RuntimeException below.
        if ("layout/activity_parking_coupon_0".equals(view.getTag())) {
            return new ActivityParkingCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
