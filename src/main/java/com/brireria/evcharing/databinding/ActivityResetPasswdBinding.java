package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;
import com.brireria.evcharing.ui.personal.ResetPasswdActivity;

/**
 * Binding for the activity_reset_passwd layout. The commit button calls handler.onCommitClick;
 * the other views are plain references.
 */
public class ActivityResetPasswdBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings has nothing to bind in place of a view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 1 are the views tagged binding_N in the layout; the views below are
        // only found by id, from slot 2 on. mapBindings is sized 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.create_passwd, 3);
        sViewsWithIds.put(R.id.create_err, 4);
        sViewsWithIds.put(R.id.create_err_text, 5);
    }
    // views
    public final TextView createCommit;
    public final LinearLayout createErr;
    public final TextView createErrText;
    public final EditText createPasswd;
    private final LinearLayout mboundView0;
    public final CommonHeadTitle title;
    // variables
    private ResetPasswdActivity mHandler;
    // callbacks
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    public ActivityResetPasswdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 is the commit button tagged binding_1, and slots 2 to 5 are
        // the ids above. Each cast relies on the layout having that view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.createCommit = (TextView) bindings[1];
        // The binding tag is cleared only after mapBindings has used it to find the button.
        this.createCommit.setTag(null);
        this.createErr = (LinearLayout) bindings[4];
        this.createErrText = (TextView) bindings[5];
        this.createPasswd = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (CommonHeadTitle) bindings[2];
        // Marks the root with this binding, so DataBindingUtil.getBinding on it returns this
        // object.
        setRootTag(root);
        // 1 is the sourceId that _internalCallbackOnClick matches for the commit button.
        mCallback1 = new OnClickListener(this, 1);
        // This runs after the callback exists, so the first pass can set it. It replaces the -1
        // start value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // 12 is the handler id, the same id setHandler passes to notifyPropertyChanged. Any
            // other id returns false, so the caller knows the value was not taken.
            case 12:
                setHandler((ResetPasswdActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(ResetPasswdActivity handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Only bit 0x1 is set. The listener is attached on 0x2 alone, so a new handler
            // schedules a pass that changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ResetPasswdActivity getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock and the work runs outside it, so a flag
            // set meanwhile is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The callbacks read the handler when a click happens, so they are set only once,
            // on the full rebind, and a handler set later is still reached.
            this.createCommit.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // A click while the handler is null does nothing.
                ResetPasswdActivity handler = mHandler;
                // The handler is read once into a local, so the null check and the call see the
                // same object.
                if (handler != null) {
                    handler.onCommitClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public static ActivityResetPasswdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityResetPasswdBinding>inflate(inflater, R.layout.activity_reset_passwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityResetPasswdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so it is not attached and gets no layout params
        // from a container.
        return bind(inflater.inflate(R.layout.activity_reset_passwd, null, false), bindingComponent);
    }

    public static ActivityResetPasswdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_reset_passwd carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/activity_reset_passwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswdBinding(bindingComponent, view);
    }
}
