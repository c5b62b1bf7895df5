/*
 * Binds the verify-code login layout to a LoginByVerifyCodeActivity handler. Construction maps the
 * layout's views into public fields and requests a first rebind. setHandler flags a new handler.
 * executeBindings reads and clears the flags under the lock, then attaches three click listeners:
 * the capitcha view calls onSendClick, the login view calls onLoginClick, and the sound view calls
 * onSoundClick. Each listener class is created once per binding and only has its handler swapped
 * on later passes. The static inflate and bind methods create instances and check the root's
 * layout tag.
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
import com.brireria.evcharing.ui.personal.LoginByVerifyCodeActivity;

public class ActivityLoginByVerifyCodeBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no click binding to array slots. Slots 0 to 3 are taken by the root,
     * capitcha, login and sound views, so these run from 4 to 12, giving 13 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activityLoginByCode;
    public final TextView loginByCodeCapitcha;
    public final TextView loginByCodeLogin;
    public final EditText loginByCodePass;
    public final EditText loginByCodePhone;
    public final LinearLayout loginCapichaErr;
    public final LinearLayout loginPhoneErr;
    public final TextView loginPhoneErrText;
    public final TextView regist;
    public final TextView registCodeErrText;
    public final TextView sound;
    public final LinearLayout soundLayout;
    public final CommonHeadTitle title;
    /**
     * Cached listener for the sound view.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Cached listener for the login view.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    /**
     * Cached listener for the capitcha view.
     */
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private LoginByVerifyCodeActivity mHandler;
    /**
     * Bit 1 means the handler changed and bit 2 means a full rebind was asked for. Either one
     * triggers listener updates through mask 3.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.login_by_code_phone, 5);
        sViewsWithIds.put(R.id.login_phone_err, 6);
        sViewsWithIds.put(R.id.login_phone_err_text, 7);
        sViewsWithIds.put(R.id.login_by_code_pass, 8);
        sViewsWithIds.put(R.id.login_capicha_err, 9);
        sViewsWithIds.put(R.id.regist_code_err_text, 10);
        sViewsWithIds.put(R.id.regist, 11);
        sViewsWithIds.put(R.id.sound_layout, 12);
    }

    public ActivityLoginByVerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until invalidateAll narrows it to bit 2.
        this.mDirtyFlags = -1L;
        // 13 is the slot count, covering indexes 0 to 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.activityLoginByCode = (LinearLayout) bindings[0];
        // Clears the tag on each view located through its tag: the root, capitcha, login and sound
        // views. The id-mapped views are read but not changed.
        this.activityLoginByCode.setTag(null);
        this.loginByCodeCapitcha = (TextView) bindings[1];
        this.loginByCodeCapitcha.setTag(null);
        this.loginByCodeLogin = (TextView) bindings[2];
        this.loginByCodeLogin.setTag(null);
        this.loginByCodePass = (EditText) bindings[8];
        this.loginByCodePhone = (EditText) bindings[5];
        this.loginCapichaErr = (LinearLayout) bindings[9];
        this.loginPhoneErr = (LinearLayout) bindings[6];
        this.loginPhoneErrText = (TextView) bindings[7];
        this.regist = (TextView) bindings[11];
        this.registCodeErrText = (TextView) bindings[10];
        this.sound = (TextView) bindings[3];
        this.sound.setTag(null);
        this.soundLayout = (LinearLayout) bindings[12];
        this.title = (CommonHeadTitle) bindings[4];
        this.setRootTag(root);
        // The first rebind this schedules sets all three listeners, or sets them to null if no
        // handler has been given.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags. Bit 2 alone is enough to pass the mask-3 test in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 12 is recognised, and its value is cast to LoginByVerifyCodeActivity, which throws
     * if the type is wrong. Other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 12:
                this.setHandler((LoginByVerifyCodeActivity) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * The handler is stored before bit 1 is raised, so the next executeBindings reads it. Passing
     * null detaches all three click listeners on that pass.
     */
    public void setHandler(LoginByVerifyCodeActivity Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public LoginByVerifyCodeActivity getHandler() {
        return this.mHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Taking and clearing the flags under the lock lets a concurrent setHandler re-flag
            // and get its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoginByVerifyCodeActivity handler = this.mHandler;
        View.OnClickListener soundListener = null;
        OnClickListenerImpl soundImpl = null;
        OnClickListenerImpl1 loginListener = null;
        OnClickListenerImpl2 sendImpl = null;
        // Both sendImpl and sendListener use the capitcha listener type. The listener stays null
        // unless a handler is present.
        OnClickListenerImpl2 sendListener = null;
        // With a null handler, all three listener locals stay null and are then applied as null,
        // removing earlier listeners.
        if ((dirtyFlags & 3L) != 0L && handler != null) {
            if (this.mAndroidViewViewOnCl == null) {
                soundImpl = new OnClickListenerImpl();
                this.mAndroidViewViewOnCl = soundImpl;
            } else {
                soundImpl = this.mAndroidViewViewOnCl;
            }

            soundListener = soundImpl.setValue(handler);
            if (this.mAndroidViewViewOnCl1 == null) {
                loginListener = new OnClickListenerImpl1();
                this.mAndroidViewViewOnCl1 = loginListener;
            } else {
                loginListener = this.mAndroidViewViewOnCl1;
            }

            // setValue returns the cached instance itself because handler is non-null here.
            loginListener = loginListener.setValue(handler);
            if (this.mAndroidViewViewOnCl2 == null) {
                sendImpl = new OnClickListenerImpl2();
                this.mAndroidViewViewOnCl2 = sendImpl;
            } else {
                sendImpl = this.mAndroidViewViewOnCl2;
            }

            sendListener = sendImpl.setValue(handler);
        }

        // Applied even for a null handler, so dropping the handler also removes earlier listeners.
        if ((dirtyFlags & 3L) != 0L) {
            this.loginByCodeCapitcha.setOnClickListener(sendListener);
            this.loginByCodeLogin.setOnClickListener(loginListener);
            this.sound.setOnClickListener(soundListener);
        }

    }

    public static ActivityLoginByVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginByVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginByVerifyCodeBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_login_by_verify_code, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginByVerifyCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginByVerifyCodeBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login_by_verify_code, null, false), bindingComponent);
    }

    public static ActivityLoginByVerifyCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's tag, putting the tag it found into the
     * exception message.
     */
    public static ActivityLoginByVerifyCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_by_verify_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginByVerifyCodeBinding(bindingComponent, view);
    }

    /**
     * Installed on loginByCodeCapitcha; each click calls onSendClick.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private LoginByVerifyCodeActivity value;

        /**
         * A null handler yields null so that no listener is attached; otherwise it returns this
         * instance, retargeted.
         */
        public OnClickListenerImpl2 setValue(LoginByVerifyCodeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onSendClick(arg0);
        }
    }

    /**
     * Installed on loginByCodeLogin; forwards clicks to onLoginClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private LoginByVerifyCodeActivity value;

        public OnClickListenerImpl1 setValue(LoginByVerifyCodeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onLoginClick(arg0);
        }
    }

    /**
     * Installed on sound; forwards clicks to onSoundClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginByVerifyCodeActivity value;

        /**
         * Same contract as the other setValue methods: null in gives null out, otherwise this
         * instance.
         */
        public OnClickListenerImpl setValue(LoginByVerifyCodeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onSoundClick(arg0);
        }
    }
}
