/*
 * Binds the views of the activity_resetcarnumber layout to typed fields. The static table maps
 * fifteen view ids to slots in the array that mapBindings fills, and the constructor reads each
 * slot into its field, with slot 0 holding the root. Every inflate and bind path ends in the
 * constructor; the bind paths first check the root's layout tag. Pending work is kept in
 * mDirtyFlags under the instance lock: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;

public class ActivityResetcarnumberBinding extends ViewDataBinding  {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each entry maps a view id to its slot in the bindings array. Slots 1 to 15 come from here,
     * while slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.inputbox_content, 2);
        sViewsWithIds.put(R.id.boxes_content, 3);
        sViewsWithIds.put(R.id.inputbox1, 4);
        sViewsWithIds.put(R.id.inputbox2, 5);
        sViewsWithIds.put(R.id.inputbox3, 6);
        sViewsWithIds.put(R.id.inputbox4, 7);
        sViewsWithIds.put(R.id.inputbox5, 8);
        sViewsWithIds.put(R.id.inputbox6, 9);
        sViewsWithIds.put(R.id.inputbox7, 10);
        sViewsWithIds.put(R.id.inputbox8, 11);
        sViewsWithIds.put(R.id.cancle, 12);
        sViewsWithIds.put(R.id.confirm, 13);
        sViewsWithIds.put(R.id.myGridView, 14);
        sViewsWithIds.put(R.id.keyboard_view, 15);
    }
    // views
    public final android.widget.RelativeLayout bg;
    public final android.widget.LinearLayout boxesContent;
    public final android.widget.TextView cancle;
    public final android.widget.TextView confirm;
    public final android.widget.TextView inputbox1;
    public final android.widget.TextView inputbox2;
    public final android.widget.TextView inputbox3;
    public final android.widget.TextView inputbox4;
    public final android.widget.TextView inputbox5;
    public final android.widget.TextView inputbox6;
    public final android.widget.TextView inputbox7;
    public final android.widget.TextView inputbox8;
    public final android.widget.LinearLayout inputboxContent;
    public final android.inputmethodservice.KeyboardView keyboardView;
    public final android.widget.GridView myGridView;
    public final com.brireria.evcharing.common.View.CommonHeadTitle title;

    /**
     * With -1L every bit is set, so the object reports pending bindings from field initialization
     * until executeBindings first clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetcarnumberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 sizes the array as slot 0 for the root plus slots 1 to 15 from sViewsWithIds; each
        // index below must match the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.bg = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind() checked, and setRootTag
        // then records this binding on the root.
        this.bg.setTag(null);
        this.boxesContent = (android.widget.LinearLayout) bindings[3];
        this.cancle = (android.widget.TextView) bindings[12];
        this.confirm = (android.widget.TextView) bindings[13];
        this.inputbox1 = (android.widget.TextView) bindings[4];
        this.inputbox2 = (android.widget.TextView) bindings[5];
        this.inputbox3 = (android.widget.TextView) bindings[6];
        this.inputbox4 = (android.widget.TextView) bindings[7];
        this.inputbox5 = (android.widget.TextView) bindings[8];
        this.inputbox6 = (android.widget.TextView) bindings[9];
        this.inputbox7 = (android.widget.TextView) bindings[10];
        this.inputbox8 = (android.widget.TextView) bindings[11];
        this.inputboxContent = (android.widget.LinearLayout) bindings[2];
        this.keyboardView = (android.inputmethodservice.KeyboardView) bindings[15];
        this.myGridView = (android.widget.GridView) bindings[14];
        this.title = (com.brireria.evcharing.common.View.CommonHeadTitle) bindings[1];
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; any nonzero value is enough to make
                // hasPendingBindings return true.
                mDirtyFlags = 0x4L;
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
        // Starts as true so that the listed ids fall through the switch as accepted; only the
        // default branch reports an unknown id.
        boolean variableSet = true;
        switch (variableId) {
            // content and handler variables are accepted but not bound
            case 4 :
            case 12 :
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setContent(String Content) {
    }
    public String getContent() {
        return null;
    }
    public void setHandler(com.brireria.evcharing.ui.personal.ResetCarNumberActivity Handler) {
    }
    public com.brireria.evcharing.ui.personal.ResetCarNumberActivity getHandler() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so hasPendingBindings returns false once
        // this has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityResetcarnumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetcarnumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityResetcarnumberBinding)DataBindingUtil.<ActivityResetcarnumberBinding>inflate(inflater, com.brireria.evcharing.R.layout.activity_resetcarnumber, root, attachToRoot, bindingComponent);
    }
    public static ActivityResetcarnumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetcarnumberBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.activity_resetcarnumber, null, false), bindingComponent);
    }
    public static ActivityResetcarnumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetcarnumberBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, for example a view from another
        // layout, or a root already bound here, whose tag the constructor has replaced.
        if (!"layout/activity_resetcarnumber_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetcarnumberBinding(bindingComponent, view);
    }
}
