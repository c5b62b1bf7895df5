package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brireria.evcharing.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binding for the fragment_bill_finish layout shared by the charging and finished order tabs. The
 * root has the id bg, so it is a field too.
 */
public class FragmentBillFinishBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are read back as EasyRecyclerView and LinearLayout. Moving an id to another
     * slot breaks those casts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are only found by id. The highest slot is 2,
        // so mapBindings is sized 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_list, 1);
        sViewsWithIds.put(R.id.charing_bill_empty, 2);
    }
    // views
    public final RelativeLayout bg;
    public final EasyRecyclerView billList;
    public final LinearLayout charingBillEmpty;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public FragmentBillFinishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 fits slot 0 for the root and the two id slots. A higher slot needs a larger size.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Because the root has the id bg, it is kept as a public field instead of a private root
        // field.
        this.bg = (RelativeLayout) bindings[0];
        // Clears the layout tag once bg is mapped, so bind's check no longer accepts it.
        this.bg.setTag(null);
        this.billList = (EasyRecyclerView) bindings[1];
        this.charingBillEmpty = (LinearLayout) bindings[2];
        setRootTag(root);
        // Comes last so the scheduled rebind finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit covers every change in this layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for a new binding, since the flags start at -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are bound, so no rebind is ever needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets the flags under the lock so a concurrent invalidateAll still schedules a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentBillFinishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBillFinishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBillFinishBinding>inflate(inflater, R.layout.fragment_bill_finish, root, attachToRoot, bindingComponent);
    }

    public static FragmentBillFinishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBillFinishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the layout parameters on bg are not applied until the view is
        // attached.
        return bind(inflater.inflate(R.layout.fragment_bill_finish, null, false), bindingComponent);
    }

    public static FragmentBillFinishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBillFinishBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_bill_finish carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/fragment_bill_finish_0".equals(view.getTag())) {
            // Shows the found tag, or "null" for a view without one.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBillFinishBinding(bindingComponent, view);
    }
}
