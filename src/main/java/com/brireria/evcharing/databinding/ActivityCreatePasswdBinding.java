/*
 * Binds the create-password screen's layout to Java fields and wires its commit button to a
 * CreatePasswdActivity handler. The constructor maps the inflated view tree into a slot array and
 * copies each slot into a public view field. It then marks everything dirty so the first rebind
 * runs executeBindings. setHandler stores the handler and sets dirty bit 0x1, and executeBindings
 * later reads and clears the dirty bits under the object's lock and installs or removes the click
 * listener. The static inflate and bind methods are the entry points, and bind refuses any root
 * view whose tag does not name this layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;
import com.brireria.evcharing.ui.personal.CreatePasswdActivity;

public class ActivityCreatePasswdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; slots 0 and 1 are absent
     * because those views are located by their tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.create_passwd, 3);
        sViewsWithIds.put(R.id.create_err, 4);
        sViewsWithIds.put(R.id.create_err_text, 5);
    }
    // views
    public final LinearLayout activityCreatePasswd;
    public final TextView createCommit;
    public final LinearLayout createErr;
    public final TextView createErrText;
    public final EditText createPasswd;
    public final CommonHeadTitle title;
    // variables
    private CreatePasswdActivity mHandler;
    private OnClickListenerImpl mCommitClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCreatePasswdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root, the commit button and the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityCreatePasswd = (LinearLayout) bindings[0];
        // The root and the commit button were located by tag, so their tags are cleared once they
        // are mapped.
        this.activityCreatePasswd.setTag(null);
        this.createCommit = (TextView) bindings[1];
        this.createCommit.setTag(null);
        this.createErr = (LinearLayout) bindings[4];
        this.createErrText = (TextView) bindings[5];
        this.createPasswd = (EditText) bindings[3];
        this.title = (CommonHeadTitle) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending handler bit is replaced by the full-rebind
                // bit, which the 0x3 mask in executeBindings still covers.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted, the same id that setHandler reports to notifyPropertyChanged; a
        // value that is not a CreatePasswdActivity throws ClassCastException, and any other id
        // returns false.
        switch(variableId) {
            case 12 :
                setHandler((CreatePasswdActivity) variable);
                return true;
        }
        return false;
    }

    public void setHandler(CreatePasswdActivity Handler) {
        this.mHandler = Handler;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a handler set during a rebind is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public CreatePasswdActivity getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset the flags together; the work below uses only the snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // handler
        com.brireria.evcharing.ui.personal.CreatePasswdActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler.onCommitClick
        android.view.View.OnClickListener handlerOnCommitClickAndroidViewViewOnClickListener = null;
        handlerJavaLangObjectNull = (handler) != (null);
        // Example: right after construction the flags are 0x2 and the handler is null, so no
        // listener is built and the next test sets a null listener; after setHandler(activity) the
        // flags are 0x1 and both tests pass.
        if ((dirtyFlags & 0x3L) != 0 && handlerJavaLangObjectNull) {
            // One listener object is created on first use and kept, and later rebinds only swap
            // its target.
            if(mCommitClickListener == null) {
                mCommitClickListener = new OnClickListenerImpl();
            }
            handlerOnCommitClickAndroidViewViewOnClickListener = mCommitClickListener.setValue(handler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.createCommit.setOnClickListener(handlerOnCommitClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CreatePasswdActivity value;
        public OnClickListenerImpl setValue(CreatePasswdActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the button's listener instead
            // of installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the handler's onCommitClick.
            this.value.onCommitClick(arg0); 
        }
    }
    public static ActivityCreatePasswdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatePasswdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCreatePasswdBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_create_passwd, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreatePasswdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatePasswdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_create_passwd, null, false), bindingComponent);
    }
    public static ActivityCreatePasswdBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatePasswdBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string; any other view, including one
        // with no tag, throws.
        if (!"layout/activity_create_passwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreatePasswdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
