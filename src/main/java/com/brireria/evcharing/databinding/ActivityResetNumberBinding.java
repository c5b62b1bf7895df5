/*
 * Holds typed references to the views of the activity_reset_number layout: a row of eight plate
 * cells, two key panels, a car model field with a delete icon, and a confirm button. It has no
 * variables or listeners. The constructor maps the inflated tree into 19 slots once and schedules
 * one rebind, and executeBindings only clears the dirty flag. Everything beyond holding references
 * is left to the code that holds this binding, and setVariable and onFieldChange both refuse all
 * input.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;

/**
 * Binding for the activity_reset_number layout: the eight plate cells, the car model field and the
 * confirm button. The root has the id parent (the popup keyboard is shown on it). The network
 * banner is tagged binding_1, because CommonHeadTitle contains a view with the same id that an id
 * lookup could map first.
 */
public class ActivityResetNumberBinding extends ViewDataBinding {

    /**
     * No included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Slot 1 is missing from it because the banner is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 1 are the views tagged binding_N in the layout; the views below are
        // only found by id, from slot 2 on. mapBindings is sized 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.et_lin, 3);
        sViewsWithIds.put(R.id.sheng_tv, 4);
        sViewsWithIds.put(R.id.sheng_number, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.tv3, 8);
        sViewsWithIds.put(R.id.tv4, 9);
        sViewsWithIds.put(R.id.tv5, 10);
        sViewsWithIds.put(R.id.tv6, 11);
        sViewsWithIds.put(R.id.hint, 12);
        sViewsWithIds.put(R.id.et_delete, 13);
        sViewsWithIds.put(R.id.sheng_layout, 14);
        sViewsWithIds.put(R.id.zimu_layout, 15);
        sViewsWithIds.put(R.id.car_type, 16);
        sViewsWithIds.put(R.id.car_type_delete, 17);
        sViewsWithIds.put(R.id.confirm, 18);
    }
    // views
    public final EditText carType;
    public final ImageView carTypeDelete;
    public final TextView confirm;
    public final ImageView etDelete;
    public final LinearLayout etLin;
    public final TextView hint;
    /**
     * Slot 1, the only view found through its binding_1 tag.
     */
    public final RelativeLayout networkLayout;
    /**
     * Root view in slot 0. It is public and named after its id, unlike the private root field of
     * the other bindings.
     */
    public final LinearLayout parent;
    public final LinearLayout shengLayout;
    public final TextView shengNumber;
    public final TextView shengTv;
    public final CommonHeadTitle title;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;
    public final TextView tv6;
    public final LinearLayout zimuLayout;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ActivityResetNumberBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 observed fields mean onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // Fills 19 slots: 0 is the root, 1 is the tagged banner, and 2 to 18 come from the id
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.carType = (EditText) bindings[16];
        this.carTypeDelete = (ImageView) bindings[17];
        this.confirm = (TextView) bindings[18];
        this.etDelete = (ImageView) bindings[13];
        this.etLin = (LinearLayout) bindings[3];
        this.hint = (TextView) bindings[12];
        this.networkLayout = (RelativeLayout) bindings[1];
        // Clears the binding_1 tag that located the banner.
        this.networkLayout.setTag(null);
        this.parent = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then stores the binding on the
        // root.
        this.parent.setTag(null);
        this.shengLayout = (LinearLayout) bindings[14];
        this.shengNumber = (TextView) bindings[5];
        this.shengTv = (TextView) bindings[4];
        this.title = (CommonHeadTitle) bindings[2];
        this.tv1 = (TextView) bindings[6];
        this.tv2 = (TextView) bindings[7];
        this.tv3 = (TextView) bindings[8];
        this.tv4 = (TextView) bindings[9];
        this.tv5 = (TextView) bindings[10];
        this.tv6 = (TextView) bindings[11];
        this.zimuLayout = (LinearLayout) bindings[15];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists, and hasPendingBindings stays true until executeBindings has run
            // once.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flag under the lock is all a rebind does here; it ends the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters.
     */
    public static ActivityResetNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityResetNumberBinding>inflate(inflater, R.layout.activity_reset_number, root, attachToRoot, bindingComponent);
    }

    public static ActivityResetNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetNumberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the tag in bind.
        return bind(inflater.inflate(R.layout.activity_reset_number, null, false), bindingComponent);
    }

    public static ActivityResetNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetNumberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_reset_number carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/activity_reset_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding over view.
        return new ActivityResetNumberBinding(bindingComponent, view);
    }
}
