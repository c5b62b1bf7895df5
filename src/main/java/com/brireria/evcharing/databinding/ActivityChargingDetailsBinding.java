/*
 * Holds typed references to the views of the charging-details layout for the screen that inflates
 * it. Every inflate and bind factory ends in the constructor. The constructor asks mapBindings to
 * walk the view tree and fill a 17-slot array using the id-to-slot table, then casts each slot
 * into a field. The layout declares no variables or expressions, so setVariable refuses every id
 * and executeBindings only clears the dirty bits. The class works as a plain view holder that
 * follows the binding lifecycle.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.common.View.WaveProgressView;
import com.brireria.evcharing.common.View.sweetsheet.WaveView;

public class ActivityChargingDetailsBinding extends ViewDataBinding {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;



    /**
     * Maps each view id in the layout to its slot in the array that mapBindings fills. Slot 0 is
     * the root and slots 1 to 16 are these views, so the size 17 passed in the constructor must
     * stay one above the highest slot here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.waveProgressbar, 2);
        sViewsWithIds.put(R.id.waveProgressbar1, 3);
        sViewsWithIds.put(R.id.scar, 4);
        sViewsWithIds.put(R.id.residual_electricity, 5);
        sViewsWithIds.put(R.id.chargeinto_electricity, 6);
        sViewsWithIds.put(R.id.charging_time, 7);
        sViewsWithIds.put(R.id.remaining_time, 8);
        sViewsWithIds.put(R.id.linearLayout3, 9);
        sViewsWithIds.put(R.id.stop_charging, 10);
        sViewsWithIds.put(R.id.moneny, 11);
        sViewsWithIds.put(R.id.blance_im, 12);
        sViewsWithIds.put(R.id.balance, 13);
        sViewsWithIds.put(R.id.car_number, 14);
        sViewsWithIds.put(R.id.modify_number, 15);
        sViewsWithIds.put(R.id.add_car, 16);
    }
    // views
    @NonNull
    public final LinearLayout addCar;
    @NonNull
    public final TextView balance;
    @NonNull
    public final ImageView blanceIm;
    @NonNull
    public final TextView carNumber;
    @NonNull
    public final TextView chargeintoElectricity;
    @NonNull
    public final TextView chargingTime;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView modifyNumber;
    @NonNull
    public final TextView moneny;
    @NonNull
    public final TextView remainingTime;
    @NonNull
    public final TextView residualElectricity;
    @NonNull
    public final ImageView scar;
    @NonNull
    public final TextView stopCharging;
    @NonNull
    public final CommonTitle title;
    @NonNull
    public final WaveProgressView waveProgressbar;
    @NonNull
    public final WaveView waveProgressbar1;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityChargingDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.addCar = (LinearLayout) bindings[16];
        this.balance = (TextView) bindings[13];
        this.blanceIm = (ImageView) bindings[12];
        this.carNumber = (TextView) bindings[14];
        this.chargeintoElectricity = (TextView) bindings[6];
        this.chargingTime = (TextView) bindings[7];
        this.linearLayout3 = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped. setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.modifyNumber = (TextView) bindings[15];
        this.moneny = (TextView) bindings[11];
        this.remainingTime = (TextView) bindings[8];
        this.residualElectricity = (TextView) bindings[5];
        this.scar = (ImageView) bindings[4];
        this.stopCharging = (TextView) bindings[10];
        this.title = (CommonTitle) bindings[1];
        this.waveProgressbar = (WaveProgressView) bindings[2];
        this.waveProgressbar1 = (WaveView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 exists here, and it stands for a full refresh. requestRebind asks the base
        // class to schedule executeBindings instead of running it inline.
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

    /**
     * The layout declares no variables, so every id is refused. Returning false tells the caller
     * the value was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock makes hasPendingBindings turn false. No views
        // depend on the captured bits, so nothing else happens.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChargingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChargingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChargingDetailsBinding)DataBindingUtil.<ActivityChargingDetailsBinding>inflate(inflater, R.layout.activity_charging_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChargingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChargingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // check still applies.
        return bind(inflater.inflate(R.layout.activity_charging_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChargingDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChargingDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this exact layout. A view from another layout, or one
        // with no tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_charging_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargingDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
