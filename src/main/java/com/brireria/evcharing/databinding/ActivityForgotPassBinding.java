/*
 * Binds the forgot-password screen's layout to view fields and routes clicks on three of its views
 * to a ForgotPassActivity handler: registSendBtn to onSendClick, sound to onSoundClick and
 * registLogin to onNextClick. setHandler stores the handler and sets dirty bit 0x1.
 * executeBindings snapshots and clears the flags under the object's lock, then attaches one
 * reusable listener per button, or clears all three when the handler is null. Each listener class
 * holds the handler and forwards the clicked view to one handler method. Instances come from the
 * static inflate methods or from bind, which first checks the root view's tag.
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
import com.brireria.evcharing.ui.personal.ForgotPassActivity;

public class ActivityForgotPassBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids fill slots 4 to 11; slots 0 to 3, the root and the three clickable views, are
     * reached by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.regist_phone, 5);
        sViewsWithIds.put(R.id.regist_phone_err, 6);
        sViewsWithIds.put(R.id.regist_phone_err_text, 7);
        sViewsWithIds.put(R.id.regist_pass, 8);
        sViewsWithIds.put(R.id.regist_code_err, 9);
        sViewsWithIds.put(R.id.regist_code_err_text, 10);
        sViewsWithIds.put(R.id.soun, 11);
    }
    // views
    public final LinearLayout activityRegist;
    public final LinearLayout registCodeErr;
    public final TextView registCodeErrText;
    public final TextView registLogin;
    public final EditText registPass;
    public final EditText registPhone;
    public final LinearLayout registPhoneErr;
    public final TextView registPhoneErrText;
    public final TextView registSendBtn;
    public final LinearLayout soun;
    public final TextView sound;
    public final CommonHeadTitle title;
    // variables
    private OnClickListenerImpl mSoundClickListener;
    private ForgotPassActivity mHandler;
    private OnClickListenerImpl1 mNextClickListener;
    private OnClickListenerImpl2 mSendClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityForgotPassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 to 3 are found by tag and 4 to 11 by the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activityRegist = (LinearLayout) bindings[0];
        // The four tag-located views (root, registLogin, registSendBtn, sound) have their tags
        // cleared once they are mapped.
        this.activityRegist.setTag(null);
        this.registCodeErr = (LinearLayout) bindings[9];
        this.registCodeErrText = (TextView) bindings[10];
        this.registLogin = (TextView) bindings[2];
        this.registLogin.setTag(null);
        this.registPass = (EditText) bindings[8];
        this.registPhone = (EditText) bindings[5];
        this.registPhoneErr = (LinearLayout) bindings[6];
        this.registPhoneErrText = (TextView) bindings[7];
        this.registSendBtn = (TextView) bindings[1];
        this.registSendBtn.setTag(null);
        this.soun = (LinearLayout) bindings[11];
        this.sound = (TextView) bindings[3];
        this.sound.setTag(null);
        this.title = (CommonHeadTitle) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending handler bit with 0x2; both bits fall inside the 0x3 mask.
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
        // Only id 12 is taken and is cast to ForgotPassActivity; any other id returns false and
        // its value is ignored.
        switch(variableId) {
            case 12 :
                setHandler((ForgotPassActivity) variable);
                return true;
        }
        return false;
    }

    public void setHandler(ForgotPassActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so a handler set mid-rebind is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public ForgotPassActivity getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together, so a change made after this point schedules
            // its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // handler
        com.brireria.evcharing.ui.personal.ForgotPassActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler.onSendClick
        android.view.View.OnClickListener handlerOnSendClickAndroidViewViewOnClickListener = null;
        handlerJavaLangObjectNull = (handler) != (null);
        // handler.onSoundClick
        android.view.View.OnClickListener handlerOnSoundClickAndroidViewViewOnClickListener = null;
        // handler.onNextClick
        android.view.View.OnClickListener handlerOnNextClickAndroidViewViewOnClickListener = null;
        // Listeners are built only when something is dirty and a handler exists; with a null
        // handler all three locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && handlerJavaLangObjectNull) {
            if(mSendClickListener == null) {
                mSendClickListener = new OnClickListenerImpl2();
            }
            // For a non-null handler, setValue returns the listener itself, so each local receives
            // a live listener here.
            handlerOnSendClickAndroidViewViewOnClickListener = mSendClickListener.setValue(handler);

            if(mSoundClickListener == null) {
                mSoundClickListener = new OnClickListenerImpl();
            }
            handlerOnSoundClickAndroidViewViewOnClickListener = mSoundClickListener.setValue(handler);

            if(mNextClickListener == null) {
                mNextClickListener = new OnClickListenerImpl1();
            }
            handlerOnNextClickAndroidViewViewOnClickListener = mNextClickListener.setValue(handler);
        }
        // This test lacks the handler check, so a null handler still reaches it and removes all
        // three listeners. Example: flags 0x2 with no handler clear the three listeners, and a
        // later setHandler(activity) gives 0x1 and installs all three.
        if ((dirtyFlags & 0x3L) != 0) {
            // registLogin is wired to onNextClick, not to a login method.
            this.registLogin.setOnClickListener(handlerOnNextClickAndroidViewViewOnClickListener);
            this.registSendBtn.setOnClickListener(handlerOnSendClickAndroidViewViewOnClickListener);
            this.sound.setOnClickListener(handlerOnSoundClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ForgotPassActivity value;
        public OnClickListenerImpl2 setValue(ForgotPassActivity value) {
            this.value = value;
            // A null target yields a null listener, so the button is cleared rather than left with
            // a listener that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the handler's onSendClick along with the clicked view.
            this.value.onSendClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ForgotPassActivity value;
        public OnClickListenerImpl setValue(ForgotPassActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the handler's onSoundClick; this listener is attached to the
            // sound view.
            this.value.onSoundClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ForgotPassActivity value;
        public OnClickListenerImpl1 setValue(ForgotPassActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onNextClick; this is the listener attached to registLogin.
            this.value.onNextClick(arg0); 
        }
    }
    public static ActivityForgotPassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgotPassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityForgotPassBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_forgot_pass, root, attachToRoot, bindingComponent);
    }
    public static ActivityForgotPassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgotPassBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_forgot_pass, null, false), bindingComponent);
    }
    public static ActivityForgotPassBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgotPassBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker string, or has no tag, throws with that tag
        // in the message.
        if (!"layout/activity_forgot_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotPassBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
