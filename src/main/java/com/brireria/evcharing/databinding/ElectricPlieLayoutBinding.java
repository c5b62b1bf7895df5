/*
 * Gives typed access to the views of the electric_plie_layout screen: a title bar with left and
 * right containers, a city selector, a search button and text, a swipe-to-refresh container around
 * a RecyclerView, and network, empty-state and gray overlay views. Every inflate variant ends in
 * bind, which checks the root's layout tag before the constructor maps the views into a 16-slot
 * array using the id table. No variables are declared, so setVariable refuses every id and
 * executeBindings only clears the dirty flag.
 */
package com.brireria.evcharing.databinding;

import com.brireria.evcharing.R;

public class ElectricPlieLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slot 0 is the root and the fifteen entries use slots 1 to 15,
     * so a view added here needs a new slot and a larger count in the mapBindings call.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_title, 1);
        sViewsWithIds.put(R.id.title_left_container, 2);
        sViewsWithIds.put(R.id.title_left_btn, 3);
        sViewsWithIds.put(R.id.title_right_container, 4);
        sViewsWithIds.put(R.id.checkcity, 5);
        sViewsWithIds.put(R.id.title_right_text, 6);
        sViewsWithIds.put(R.id.title_right_btn, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.title_search_btn, 9);
        sViewsWithIds.put(R.id.title_search_et, 10);
        sViewsWithIds.put(R.id.refresh, 11);
        sViewsWithIds.put(R.id.billList, 12);
        sViewsWithIds.put(R.id.network_layout, 13);
        sViewsWithIds.put(R.id.show_empty, 14);
        sViewsWithIds.put(R.id.gray_layout, 15);
    }
    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to the single bit this layout
     * uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.LinearLayout activityBill;
    public final android.support.v7.widget.RecyclerView billList;
    public final android.widget.LinearLayout checkcity;
    public final android.view.View grayLayout;
    public final android.widget.RelativeLayout headTitle;
    public final android.widget.RelativeLayout networkLayout;
    public final android.support.v4.widget.SwipeRefreshLayout refresh;
    public final android.widget.LinearLayout showEmpty;
    public final android.widget.LinearLayout title;
    public final android.widget.ImageView titleLeftBtn;
    public final android.widget.RelativeLayout titleLeftContainer;
    public final android.widget.ImageView titleRightBtn;
    public final android.widget.RelativeLayout titleRightContainer;
    public final android.widget.TextView titleRightText;
    public final android.widget.ImageView titleSearchBtn;
    public final android.widget.TextView titleSearchEt;

    public ElectricPlieLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The count of 16 is one more than the highest slot; each cast must match the view type at
        // that slot in the layout, so titleSearchEt here is read as a TextView and a different
        // view type would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.activityBill = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then attaches this
        // binding to the root view.
        this.activityBill.setTag(null);
        this.billList = (android.support.v7.widget.RecyclerView) bindings[12];
        this.checkcity = (android.widget.LinearLayout) bindings[5];
        this.grayLayout = (android.view.View) bindings[15];
        this.headTitle = (android.widget.RelativeLayout) bindings[1];
        this.networkLayout = (android.widget.RelativeLayout) bindings[13];
        this.refresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[11];
        this.showEmpty = (android.widget.LinearLayout) bindings[14];
        this.title = (android.widget.LinearLayout) bindings[8];
        this.titleLeftBtn = (android.widget.ImageView) bindings[3];
        this.titleLeftContainer = (android.widget.RelativeLayout) bindings[2];
        this.titleRightBtn = (android.widget.ImageView) bindings[7];
        this.titleRightContainer = (android.widget.RelativeLayout) bindings[4];
        this.titleRightText = (android.widget.TextView) bindings[6];
        this.titleSearchBtn = (android.widget.ImageView) bindings[9];
        this.titleSearchEt = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting the one flag keeps hasPendingBindings true until executeBindings clears
                // it.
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
     * Returns false for every id, so any value set by variable id is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock ends the pending state; there are no
            // values to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ElectricPlieLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ElectricPlieLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses the parent and attach flag given by the caller, letting the parent supply layout
        // params.
        return android.databinding.DataBindingUtil.<ElectricPlieLayoutBinding>inflate(inflater, com.brireria.evcharing.R.layout.electric_plie_layout, root, attachToRoot, bindingComponent);
    }
    public static ElectricPlieLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ElectricPlieLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through the same tag
        // check as bind.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.electric_plie_layout, null, false), bindingComponent);
    }
    public static ElectricPlieLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ElectricPlieLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from electric_plie_layout before a cast is tried, failing
        // with a RuntimeException that shows the tag found.
        if (!"layout/electric_plie_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ElectricPlieLayoutBinding(bindingComponent, view);
    }
}
