/*
 * Holds typed references to the views of the common_title layout: a root, left, right and middle
 * containers, a centre and a right-hand text, three image buttons and a search field. Every static
 * inflate and bind variant ends in bind(View, component), which checks the root's layout tag and
 * then runs the constructor. The constructor takes each view from the slot array that mapBindings
 * fills using the id-to-slot table built in the static block. The layout declares no variables, so
 * setVariable refuses every id and executeBindings only clears the dirty flag that invalidateAll
 * set.
 */
package com.brireria.evcharing.databinding;

import com.brireria.evcharing.R;

public class CommonTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * nine entries use slots 1 through 9 and the array passed to mapBindings needs 10 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_left_container, 1);
        sViewsWithIds.put(R.id.title_left_btn, 2);
        sViewsWithIds.put(R.id.title_right_container, 3);
        sViewsWithIds.put(R.id.title_right_text, 4);
        sViewsWithIds.put(R.id.title_right_btn, 5);
        sViewsWithIds.put(R.id.title_mid_container, 6);
        sViewsWithIds.put(R.id.title_center_text, 7);
        sViewsWithIds.put(R.id.title_search_et, 8);
        sViewsWithIds.put(R.id.title_search_btn, 9);
    }
    /**
     * Bit set of pending binding work; it starts as all ones, and the constructor's call to
     * invalidateAll narrows it to the single bit this layout uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.RelativeLayout backround;
    public final android.widget.TextView titleCenterText;
    public final android.widget.ImageView titleLeftBtn;
    public final android.widget.RelativeLayout titleLeftContainer;
    public final android.widget.RelativeLayout titleMidContainer;
    public final android.widget.ImageView titleRightBtn;
    public final android.widget.RelativeLayout titleRightContainer;
    public final android.widget.TextView titleRightText;
    public final android.widget.ImageView titleSearchBtn;
    public final android.widget.EditText titleSearchEt;

    public CommonTitleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The count of 10 is one more than the highest slot; each cast below must match the view
        // type at that slot in the layout, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backround = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared once it has been mapped, and setRootTag then attaches
        // this binding to the root view.
        this.backround.setTag(null);
        this.titleCenterText = (android.widget.TextView) bindings[7];
        this.titleLeftBtn = (android.widget.ImageView) bindings[2];
        this.titleLeftContainer = (android.widget.RelativeLayout) bindings[1];
        this.titleMidContainer = (android.widget.RelativeLayout) bindings[6];
        this.titleRightBtn = (android.widget.ImageView) bindings[5];
        this.titleRightContainer = (android.widget.RelativeLayout) bindings[3];
        this.titleRightText = (android.widget.TextView) bindings[4];
        this.titleSearchBtn = (android.widget.ImageView) bindings[9];
        this.titleSearchEt = (android.widget.EditText) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting the one flag keeps hasPendingBindings true until executeBindings takes
                // and clears it.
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
        // The flags are read and reset under the lock; with no variables there is nothing to
        // apply, so this only ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static CommonTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CommonTitleBinding>inflate(inflater, com.brireria.evcharing.R.layout.common_title, root, attachToRoot, bindingComponent);
    }
    public static CommonTitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonTitleBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through the same tag
        // check as bind.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.common_title, null, false), bindingComponent);
    }
    public static CommonTitleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from common_title before a cast is tried, failing with a
        // RuntimeException that shows the tag found.
        if (!"layout/common_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonTitleBinding(bindingComponent, view);
    }
}
