/*
 * Binds the password-change layout to a ModifyPassWdActivity handler, wiring only the commit
 * view's clicks to the handler's onCommitClick. Construction maps the views into public fields and
 * schedules a first rebind. setHandler stores the handler and raises a dirty bit. executeBindings
 * reads and clears the flags under the object's lock, then installs or removes the single
 * listener. The listener instance is cached in the binding and reused, with only its target
 * handler replaced on later passes.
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
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.contract.Personal.ModifyPassWdActivity;

public class ActivityModiyPassworBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no click binding to slots 2 to 6. Slots 0 and 1 are the root and the
     * commit view, giving the 7 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activityCreatePasswd;
    public final TextView createCommit;
    public final LinearLayout createErr;
    public final TextView createErrText;
    public final EditText createPasswd;
    public final ImageView eye;
    /**
     * Cached commit listener, created on the first pass that has a non-null handler.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private ModifyPassWdActivity mHandler;
    /**
     * Bit 1 means the handler changed and bit 2 means a full rebind was asked for. Mask 3 tests
     * for either.
     */
    private long mDirtyFlags;
    public final CommonTitle title;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.create_passwd, 3);
        sViewsWithIds.put(R.id.eye, 4);
        sViewsWithIds.put(R.id.create_err, 5);
        sViewsWithIds.put(R.id.create_err_text, 6);
    }

    public ActivityModiyPassworBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll replaces them with bit 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activityCreatePasswd = (LinearLayout) bindings[0];
        // Clears the tag on the two tag-located views, the root and createCommit. The eye, error
        // and title views are reached by id.
        this.activityCreatePasswd.setTag(null);
        this.createCommit = (TextView) bindings[1];
        this.createCommit.setTag(null);
        this.createErr = (LinearLayout) bindings[5];
        this.createErrText = (TextView) bindings[6];
        this.createPasswd = (EditText) bindings[3];
        this.eye = (ImageView) bindings[4];
        this.title = (CommonTitle) bindings[2];
        this.setRootTag(root);
        // Ensures a first pass runs, so createCommit's listener is set, or set to null, even
        // without a handler.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR; bit 2 alone satisfies the mask-3 check.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Handles only id 12, which is cast to ModifyPassWdActivity and sent to setHandler. Any other
     * id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 12:
                this.setHandler((ModifyPassWdActivity) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Storing the handler before flagging means the scheduled rebind sees it. A null handler makes
     * the next pass clear the commit listener.
     */
    public void setHandler(ModifyPassWdActivity Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ModifyPassWdActivity getHandler() {
        return this.mHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The copy and the reset happen together under the lock, so a setHandler arriving
            // afterwards re-flags and triggers a further pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListenerImpl commitListener = null;
        ModifyPassWdActivity handler = this.mHandler;
        // Without a handler, commitListener stays null.
        if ((dirtyFlags & 3L) != 0L && handler != null) {
            if (this.mAndroidViewViewOnCl == null) {
                commitListener = new OnClickListenerImpl();
                this.mAndroidViewViewOnCl = commitListener;
            } else {
                commitListener = this.mAndroidViewViewOnCl;
            }

            commitListener = commitListener.setValue(handler);
        }

        // Still runs for a null handler, removing any listener attached earlier.
        if ((dirtyFlags & 3L) != 0L) {
            this.createCommit.setOnClickListener(commitListener);
        }

    }

    public static ActivityModiyPassworBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModiyPassworBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityModiyPassworBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modiy_passwor, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityModiyPassworBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModiyPassworBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_modiy_passwor, null, false), bindingComponent);
    }

    public static ActivityModiyPassworBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged with this layout's tag. Otherwise it throws, quoting the tag it
     * found.
     */
    public static ActivityModiyPassworBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_modiy_passwor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModiyPassworBinding(bindingComponent, view);
    }

    /**
     * Installed on createCommit; forwards clicks to the handler's onCommitClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ModifyPassWdActivity value;

        /**
         * A null handler returns null so the caller installs no listener; otherwise it returns
         * this instance pointing at the new handler.
         */
        public OnClickListenerImpl setValue(ModifyPassWdActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onCommitClick(arg0);
        }
    }
}
