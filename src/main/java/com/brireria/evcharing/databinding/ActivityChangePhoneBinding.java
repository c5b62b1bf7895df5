/*
 * Gives the change-phone screen typed fields for its input fields, error rows and buttons, and
 * wires three of its clickable views to a handler activity. Setting the handler sets dirty bit
 * 0x1, and invalidateAll sets 0x2; each asks for a rebind. executeBindings then builds or reuses
 * one cached listener object per click target, points each one at the current handler, and
 * attaches them. With a null handler, all three listeners are removed. The static factories lead
 * through bind's tag check into the constructor, which fills the fields from a twelve-slot array.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.BR;
import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;

public class ActivityChangePhoneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ids from slot 4 up are listed here. Slots 1 to 3 hold the send, commit and sound views,
     * which mapBindings finds by their layout tags, and the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout activityChange;
    @NonNull
    public final LinearLayout changeCodeErr;
    @NonNull
    public final TextView changeCodeErrText;
    @NonNull
    public final TextView changeCommit;
    @NonNull
    public final EditText changePass;
    @NonNull
    public final EditText changePhone;
    @NonNull
    public final LinearLayout changePhoneErr;
    @NonNull
    public final TextView changePhoneErrText;
    @NonNull
    public final TextView changeSendBtn;
    @NonNull
    public final LinearLayout soud;
    @NonNull
    public final TextView sound;
    @NonNull
    public final CommonHeadTitle title;
    /**
     * Bit 0x1 means the handler changed, and bit 0x2 means a full rebind was requested;
     * executeBindings tests both with the mask 0x3.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.change_phone, 5);
        sViewsWithIds.put(R.id.change_phone_err, 6);
        sViewsWithIds.put(R.id.change_phone_err_text, 7);
        sViewsWithIds.put(R.id.change_pass, 8);
        sViewsWithIds.put(R.id.change_code_err, 9);
        sViewsWithIds.put(R.id.change_code_err_text, 10);
        sViewsWithIds.put(R.id.soud, 11);
    }

    public ActivityChangePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set until invalidateAll at the end of the constructor narrows them to
        // 0x2.
        mDirtyFlags = -1;
        // 12 slots: the root, three tag-found click targets, and eight ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activityChange = (LinearLayout) bindings[0];
        this.activityChange.setTag(null);
        this.changeCodeErr = (LinearLayout) bindings[9];
        this.changeCodeErrText = (TextView) bindings[10];
        this.changeCommit = (TextView) bindings[2];
        // The commit, send and sound views were found by their layout tags; each tag is cleared
        // once its view has been mapped.
        this.changeCommit.setTag(null);
        this.changePass = (EditText) bindings[8];
        this.changePhone = (EditText) bindings[5];
        this.changePhoneErr = (LinearLayout) bindings[6];
        this.changePhoneErrText = (TextView) bindings[7];
        this.changeSendBtn = (TextView) bindings[1];
        this.changeSendBtn.setTag(null);
        this.soud = (LinearLayout) bindings[11];
        this.sound = (TextView) bindings[3];
        this.sound.setTag(null);
        this.title = (CommonHeadTitle) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone still falls inside the 0x3 mask, so the first pass attaches listeners for
            // whatever handler is set by then.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true so the handler case can report success just by breaking.
        boolean variableSet = true;
        switch (variableId) {
            case BR.handler :
                // The cast throws ClassCastException if the object passed for this id is of
                // another type.
                setHandler((com.brireria.evcharing.ui.personal.ChangePhoneActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.brireria.evcharing.ui.personal.ChangePhoneActivity Handler) {
        // Stored before the flag is set, so the rebind that follows reads the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            // ORed in so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that the handler changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public com.brireria.evcharing.ui.personal.ChangePhoneActivity getHandler() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three listeners are built against the same handler, even if setHandler
        // runs again during this pass.
        com.brireria.evcharing.ui.personal.ChangePhoneActivity handler = mHandler;
        android.view.View.OnClickListener androidViewViewOnClickHandlerOnCommitClickAndroidViewViewAndroidViewViewOnClickListenerNull = null;
        android.view.View.OnClickListener androidViewViewOnClickHandlerOnSoundClickAndroidViewViewAndroidViewViewOnClickListenerNull = null;
        android.view.View.OnClickListener androidViewViewOnClickHandlerOnSendClickAndroidViewViewAndroidViewViewOnClickListenerNull = null;

        // Example: after setHandler(activity) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt; if no bit is pending, listeners stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the three locals stay null, and the block below then removes
                // every click listener.
                if (handler != null) {
                    // read handler::onCommitClick(android.view.View)
                    androidViewViewOnClickHandlerOnCommitClickAndroidViewViewAndroidViewViewOnClickListenerNull = ((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(handler);
                    // read handler::onSoundClick
                    androidViewViewOnClickHandlerOnSoundClickAndroidViewViewAndroidViewViewOnClickListenerNull = ((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(handler);
                    // read handler::onSendClick
                    androidViewViewOnClickHandlerOnSendClickAndroidViewViewAndroidViewViewOnClickListenerNull = ((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(handler);
                }
        }
        // Same mask as above, so listeners are attached or removed only in the passes where they
        // were rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            this.changeCommit.setOnClickListener(androidViewViewOnClickHandlerOnCommitClickAndroidViewViewAndroidViewViewOnClickListenerNull);
            this.changeSendBtn.setOnClickListener(androidViewViewOnClickHandlerOnSendClickAndroidViewViewAndroidViewViewOnClickListenerNull);
            this.sound.setOnClickListener(androidViewViewOnClickHandlerOnSoundClickAndroidViewViewAndroidViewViewOnClickListenerNull);
        }
    }
    /**
     * Holds the handler and forwards each click on the commit view to its onCommitClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.ChangePhoneActivity value;
        public OnClickListenerImpl setValue(com.brireria.evcharing.ui.personal.ChangePhoneActivity value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCommitClick(arg0); 
        }
    }
    /**
     * Forwards each click on the sound view to the handler's onSoundClick; same null rule in
     * setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.ChangePhoneActivity value;
        public OnClickListenerImpl1 setValue(com.brireria.evcharing.ui.personal.ChangePhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSoundClick(arg0); 
        }
    }
    /**
     * Forwards each click on the send button to the handler's onSendClick; same null rule in
     * setValue.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.ChangePhoneActivity value;
        public OnClickListenerImpl2 setValue(com.brireria.evcharing.ui.personal.ChangePhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendClick(arg0); 
        }
    }
    /**
     * Current handler; written by setHandler and read once per pass in executeBindings.
     */
    @Nullable
    private com.brireria.evcharing.ui.personal.ChangePhoneActivity mHandler;
    /**
     * Each listener object is created on the first pass with a non-null handler, then reused, with
     * setValue pointing it at the newest handler.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChangePhoneBinding) DataBindingUtil.<ActivityChangePhoneBinding>inflate(inflater, R.layout.activity_change_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_change_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails here and throws, naming the tag that was
        // found.
        if (!"layout/activity_change_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePhoneBinding(bindingComponent, view);
    }
}
