/*
 * Binds the password-login layout to a LoginActivity handler. Construction maps the layout's views
 * into public fields and marks everything dirty. setHandler or setVariable stores a handler and
 * raises a flag. executeBindings later reads and clears the flags, then installs click listeners
 * on the login and verify-login views. The flags live in mDirtyFlags and are read and cleared
 * under the object's lock, so a handler set during a rebind raises its bit again and schedules
 * another pass. Two small listener classes hold the handler and forward clicks to it. The static
 * inflate and bind methods are the ways to get an instance.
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
import com.brireria.evcharing.ui.personal.LoginActivity;

public class ActivityLoginByPassBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no click binding to slots in the array mapBindings returns.
     * Slots 0 to 2 belong to the root, login and verify-login views, so these run from 3 to 11,
     * giving the 12 slots passed below.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activityLoginByPass;
    public final TextView login;
    public final TextView loginByPassForget;
    public final EditText loginByPassPass;
    public final EditText loginByPassPhone;
    public final TextView loginByPassToVerifyLogin;
    public final LinearLayout loginPassErr;
    public final TextView loginPassErrText;
    public final LinearLayout loginPhoneErr;
    public final TextView loginPhoneErrText;
    public final TextView regist;
    public final CommonHeadTitle title;
    /**
     * Cached listener that forwards to the handler's verify-code method. It is kept across
     * rebinds, so only its target changes.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private LoginActivity mHandler;
    /**
     * Bit 1 means the handler changed and bit 2 means a full rebind was asked for. executeBindings
     * acts when either is set (mask 3).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.login_by_pass_phone, 4);
        sViewsWithIds.put(R.id.login_phone_err, 5);
        sViewsWithIds.put(R.id.login_phone_err_text, 6);
        sViewsWithIds.put(R.id.login_by_pass_pass, 7);
        sViewsWithIds.put(R.id.login_pass_err, 8);
        sViewsWithIds.put(R.id.login_pass_err_text, 9);
        sViewsWithIds.put(R.id.login_by_pass_forget, 10);
        sViewsWithIds.put(R.id.regist, 11);
    }

    public ActivityLoginByPassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty until invalidateAll below narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activityLoginByPass = (LinearLayout) bindings[0];
        // Clears the tag on each view located through its tag rather than by id: the root, login
        // and verify-login views.
        this.activityLoginByPass.setTag(null);
        this.login = (TextView) bindings[2];
        this.login.setTag(null);
        this.loginByPassForget = (TextView) bindings[10];
        this.loginByPassPass = (EditText) bindings[7];
        this.loginByPassPhone = (EditText) bindings[4];
        this.loginByPassToVerifyLogin = (TextView) bindings[1];
        this.loginByPassToVerifyLogin.setTag(null);
        this.loginPassErr = (LinearLayout) bindings[8];
        this.loginPassErrText = (TextView) bindings[9];
        this.loginPhoneErr = (LinearLayout) bindings[5];
        this.loginPhoneErrText = (TextView) bindings[6];
        this.regist = (TextView) bindings[11];
        this.title = (CommonHeadTitle) bindings[3];
        this.setRootTag(root);
        // Schedules a first executeBindings, so the click state is applied even if no handler is
        // ever set; in that case both listeners are set to null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the -1 from construction. Bit 1 need not be kept
            // because mask 3 triggers on bit 2 alone.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or after any setHandler, until executeBindings clears the
            // flags.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 12 is handled, cast and routed to setHandler. Any other id returns false and changes
     * nothing. For id 12, a value that is not a LoginActivity throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 12:
                this.setHandler((LoginActivity) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Stores the handler before raising bit 1, so the rebind that follows reads the new value. A
     * null handler is accepted and makes executeBindings remove both click listeners.
     */
    public void setHandler(LoginActivity Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public LoginActivity getHandler() {
        return this.mHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and zeroing under the lock means a setHandler after this point sets its bit
            // again and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoginActivity handler = this.mHandler;
        View.OnClickListener toCapitchaListener = null;
        OnClickListenerImpl toCapitchaImpl = null;
        OnClickListenerImpl1 loginListener = null;
        // Listeners are built only for a non-null handler. With a null handler both locals stay
        // null.
        if ((dirtyFlags & 3L) != 0L && handler != null) {
            if (this.mAndroidViewViewOnCl == null) {
                toCapitchaImpl = new OnClickListenerImpl();
                this.mAndroidViewViewOnCl = toCapitchaImpl;
            } else {
                toCapitchaImpl = this.mAndroidViewViewOnCl;
            }

            // For a non-null handler setValue returns the same cached instance, now pointing at
            // the new handler.
            toCapitchaListener = toCapitchaImpl.setValue(handler);
            if (this.mAndroidViewViewOnCl1 == null) {
                loginListener = new OnClickListenerImpl1();
                this.mAndroidViewViewOnCl1 = loginListener;
            } else {
                loginListener = this.mAndroidViewViewOnCl1;
            }

            loginListener = loginListener.setValue(handler);
        }

        // Runs even for a null handler, so clearing the handler also removes the listeners set by
        // an earlier pass.
        if ((dirtyFlags & 3L) != 0L) {
            this.login.setOnClickListener(loginListener);
            this.loginByPassToVerifyLogin.setOnClickListener(toCapitchaListener);
        }

    }

    public static ActivityLoginByPassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginByPassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityLoginByPassBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_by_pass, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityLoginByPassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginByPassBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login_by_pass, null, false), bindingComponent);
    }

    public static ActivityLoginByPassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view's tag must name this layout. An untagged view, or one from another layout, throws
     * with its actual tag in the message.
     */
    public static ActivityLoginByPassBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_by_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginByPassBinding(bindingComponent, view);
    }

    /**
     * Installed on login; forwards each click to the handler's onLoginClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private LoginActivity value;

        /**
         * Returns null for a null handler so that no listener gets installed.
         */
        public OnClickListenerImpl1 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onLoginClick(arg0);
        }
    }

    /**
     * Installed on the verify-login view; forwards clicks to onToCapitchaActivityClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginActivity value;

        public OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onToCapitchaActivityClick(arg0);
        }
    }
}
