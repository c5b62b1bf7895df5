/*
 * Connects a password-change form's commit button to a handler object. setHandler stores the
 * handler and marks it dirty, and executeBindings then gives the commit view a click listener that
 * forwards to the handler's onNextClick. The password fields, their delete icons and the
 * surrounding layouts are mapped to fields but get no bound values here. Dirty bits guarded by the
 * instance lock decide when the listener is reassigned, and a null handler clears it. The static
 * factories inflate a view, or accept one tagged for this layout.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.ui.personal.ModifyOldPasswordActivity;

public class ModifyPasswordActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout carTypeLayout;
    public final TextView changeCommit;
    /**
     * Bit 1 marks a handler change and bit 2 a full rebind; executeBindings tests both through
     * mask 3.
     */
    private long mDirtyFlags;
    private ModifyOldPasswordActivity mHandler;
    private final LinearLayout rootLayout;
    public final EditText newPassword1;
    public final ImageView newPassword1Delete;
    public final EditText newPassword2;
    public final ImageView newPassword2Delete;
    public final LinearLayout oldLayout;
    public final EditText oldPassword;
    public final ImageView oldPasswordDelete;
    public final CommonTitle title;
    private ModifyPasswordActivityBinding.OnClickListenerImpl nextClickListener;

    public ModifyPasswordActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eleven slots: the root at 0 and changeCommit at 1 come from binding tags, and slots 2 to
        // 10 from the id table in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.carTypeLayout = (LinearLayout) bindings[6];
        this.changeCommit = (TextView) bindings[1];
        // Only the two tag-located views have their binding tag cleared; views found by id are
        // left as they are.
        this.changeCommit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newPassword1 = (EditText) bindings[7];
        this.newPassword1Delete = (ImageView) bindings[8];
        this.newPassword2 = (EditText) bindings[9];
        this.newPassword2Delete = (ImageView) bindings[10];
        this.oldLayout = (LinearLayout) bindings[3];
        this.oldPassword = (EditText) bindings[4];
        this.oldPasswordDelete = (ImageView) bindings[5];
        this.title = (CommonTitle) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full rebind, so the first pass sets the commit listener, or clears
            // it if no handler was given.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 12 is the only variable accepted; any other id returns false.
            case 12:
                this.setHandler((ModifyOldPasswordActivity)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setHandler(ModifyOldPasswordActivity Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // OR with bit 1 keeps a queued full rebind.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ModifyOldPasswordActivity getHandler() {
        return this.mHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock means a setHandler made during this pass raises new bits and
            // triggers another rebind.
            this.mDirtyFlags = 0L;
        }
        ModifyOldPasswordActivity handler = this.mHandler;
        OnClickListener handlerAndroidViewViewOnClickListener = null;
        // The listener is created once and then only retargeted, and only for a non-null handler.
        if ((dirtyFlags & 3L) != 0L && handler != null) {
            if (this.nextClickListener == null) {
                this.nextClickListener = new ModifyPasswordActivityBinding.OnClickListenerImpl();
                this.nextClickListener.setValue(handler);
            } else {
                this.nextClickListener.setValue(handler);
            }

            handlerAndroidViewViewOnClickListener = this.nextClickListener;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // When mask 3 matches, a null local removes the click listener from the commit view.
            this.changeCommit.setOnClickListener(handlerAndroidViewViewOnClickListener);
        }

    }

    public static ModifyPasswordActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyPasswordActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ModifyPasswordActivityBinding)DataBindingUtil.inflate(inflater, R.layout.modify_password_activity, root, attachToRoot, bindingComponent);
    }

    public static ModifyPasswordActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyPasswordActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.modify_password_activity, (ViewGroup)null, false), bindingComponent);
    }

    public static ModifyPasswordActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyPasswordActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; any other tag, including
        // null, throws.
        if (!"layout/modify_password_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ModifyPasswordActivityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine views are found by id at slots 2 to 10; slots 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.old_layout, 3);
        sViewsWithIds.put(R.id.old_password, 4);
        sViewsWithIds.put(R.id.old_password_delete, 5);
        sViewsWithIds.put(R.id.car_type_layout, 6);
        sViewsWithIds.put(R.id.new_password1, 7);
        sViewsWithIds.put(R.id.new_password1_delete, 8);
        sViewsWithIds.put(R.id.new_password2, 9);
        sViewsWithIds.put(R.id.new_password2_delete, 10);
    }

    public static class OnClickListenerImpl implements OnClickListener {
        private ModifyOldPasswordActivity value;

        public ModifyPasswordActivityBinding.OnClickListenerImpl setValue(ModifyOldPasswordActivity value) {
            this.value = value;
            // Returns null for a null target and this otherwise, so the result can serve directly
            // as the listener.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Runs only after executeBindings has set a non-null handler, because only then is
            // this listener attached.
            this.value.onNextClick(arg0);
        }
    }
}
