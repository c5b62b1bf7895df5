/*
 * Wraps the inflated activity_recharge_list view tree so a screen can reach the title, the
 * recharge list and the empty hint through typed fields. Inflation either goes through
 * DataBindingUtil into a parent or inflates without one and hands the view to bind. bind checks
 * the root's layout tag before the constructor places views into slots by id. Nothing is bound
 * from data: the dirty flag only marks the first pass as pending until executeBindings clears it.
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

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binding for the activity_recharge_list layout: the recharge history and its empty hint.
 */
public class ActivityRechargeListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are only found by id. The highest slot is 3,
        // so mapBindings is sized 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.recharge_list, 2);
        sViewsWithIds.put(R.id.biil_empty, 3);
    }
    // views
    public final LinearLayout biilEmpty;
    private final LinearLayout mboundView0;
    public final EasyRecyclerView rechargeList;
    public final CommonHeadTitle title;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ActivityRechargeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the id-mapped title, list and empty hint at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are read by slot rather than in slot order: biilEmpty takes slot 3 first, title
        // slot 1 last; a cast fails if a view's type in the layout differs.
        this.biilEmpty = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag means bind on this same view would now fail its tag check.
        this.mboundView0.setTag(null);
        this.rechargeList = (EasyRecyclerView) bindings[2];
        this.title = (CommonHeadTitle) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, since the constructor leaves the
        // flag at 0x1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRechargeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component; the four-argument overload does the
        // work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRechargeListBinding>inflate(inflater, R.layout.activity_recharge_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityRechargeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout parameters are not resolved against one; the
        // view then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_recharge_list, null, false), bindingComponent);
    }

    public static ActivityRechargeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_recharge_list carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/activity_recharge_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeListBinding(bindingComponent, view);
    }
}
