/*
 * Binds the change_paaword_layout view tree to a ChangePasswordActivity handler by wiring four
 * clickable views to its click methods. The constructor collects the eleven views with mapBindings
 * and then calls invalidateAll, which marks a full rebind. setHandler, or setVariable with id 12,
 * stores the handler and sets the handler-changed bit. Each rebind runs executeBindings, which
 * takes and clears the dirty bits under the lock, points four cached listener objects at the
 * current handler and installs them, so a null handler removes all four listeners. The static
 * inflate and bind methods are the entry points; they check the root's layout tag and construct
 * the binding.
 */
package com.brireria.evcharing.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.brireria.evcharing.R;

public class ChangePaawordLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the array mapBindings returns. Slots 5 to 10 are found by
     * id, while slots 0 to 4 are the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.code_pass, 7);
        sViewsWithIds.put(R.id.regist_code_err, 8);
        sViewsWithIds.put(R.id.regist_code_err_text, 9);
        sViewsWithIds.put(R.id.soun, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText codePass;
    public final android.widget.LinearLayout modifyPassword;
    public final android.widget.TextView phone;
    public final android.widget.LinearLayout registCodeErr;
    public final android.widget.TextView registCodeErrText;
    public final android.widget.TextView registLogin;
    public final android.widget.TextView registSendBtn;
    public final android.widget.LinearLayout soun;
    public final android.widget.TextView sound;
    /**
     * A CommonHeadTitle view at slot 5; this binding only exposes it and sets nothing on it.
     */
    public final com.brireria.evcharing.common.View.CommonHeadTitle title;
    // variables
    private com.brireria.evcharing.ui.personal.ChangePasswordActivity mHandler;
    /**
     * Listener objects are created on first need in executeBindings and then reused, each pointed
     * at the current handler by setValue. Impl3 serves send, Impl1 modify, Impl2 next, and the
     * plain Impl serves sound.
     */
    private OnClickListenerImpl1 mModifyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mNextAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mSendAndroidViewViewOnClickListener;
    private OnClickListenerImpl mSoundAndroidViewViewOnClickListener;
    // bit 0x1: handler changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Expects a root already tagged for this layout, which bind checks; 11 is the slot count, one
     * for each view at indices 0 to 10.
     */
    public ChangePaawordLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.codePass = (android.widget.EditText) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slots 0 to 4 were located through their layout tags, so each tag is cleared once the
        // view is captured.
        this.mboundView0.setTag(null);
        this.modifyPassword = (android.widget.LinearLayout) bindings[2];
        this.modifyPassword.setTag(null);
        this.phone = (android.widget.TextView) bindings[6];
        this.registCodeErr = (android.widget.LinearLayout) bindings[8];
        this.registCodeErrText = (android.widget.TextView) bindings[9];
        this.registLogin = (android.widget.TextView) bindings[3];
        this.registLogin.setTag(null);
        this.registSendBtn = (android.widget.TextView) bindings[1];
        this.registSendBtn.setTag(null);
        this.soun = (android.widget.LinearLayout) bindings[10];
        this.sound = (android.widget.TextView) bindings[4];
        this.sound.setTag(null);
        this.title = (com.brireria.evcharing.common.View.CommonHeadTitle) bindings[5];
        // setRootTag stores this binding on the root so it can be found again from the view;
        // invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the full-rebind bit rather than ORing it in, which folds any pending handler bit
     * into it; executeBindings treats both bits alike through mask 0x3.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flags. The field starts at -1, so this is already true
     * before the constructor's invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 12 is accepted and routed to setHandler. A value of another type there fails the
     * cast with a ClassCastException, and every other id returns false without touching state.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                setHandler((com.brireria.evcharing.ui.personal.ChangePasswordActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the handler before setting bit 0x1 under the lock, so the rebind requested afterwards
     * reads the new value. notifyPropertyChanged(12) tells registered callbacks that the handler
     * property changed. Passing null is allowed and makes executeBindings remove all four
     * listeners.
     */
    public void setHandler(com.brireria.evcharing.ui.personal.ChangePasswordActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.brireria.evcharing.ui.personal.ChangePasswordActivity getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setHandler arriving during
        // binding sets a fresh bit and is bound on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brireria.evcharing.ui.personal.ChangePasswordActivity handler = mHandler;
        android.view.View.OnClickListener handlerChangePasswordActivitySendSendAndroidViewViewOnClickListenerAndHandle = null;
        android.view.View.OnClickListener handlerChangePasswordActivityModifyModifyAndroidViewViewOnClickListenerAndHandle = null;
        android.view.View.OnClickListener handlerChangePasswordActivityNextNextAndroidViewViewOnClickListenerAndHandle = null;
        android.view.View.OnClickListener handlerChangePasswordActivitySoundSoundAndroidViewViewOnClickListenerAndHandle = null;


        // Mask 0x3 covers both the handler-changed and full-rebind bits, so either one recomputes
        // the listeners. Example: after the constructor the flags are 0x2, 0x2 & 0x3 = 2, and the
        // block runs; with no handler set yet, the four locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler nothing is created, so the four locals remain null.
                if (handler != null) {
                    // setValue returns the same cached instance, now pointing at handler, so
                    // repeated rebinds allocate each listener only once.
                    handlerChangePasswordActivitySendSendAndroidViewViewOnClickListenerAndHandle = ((mSendAndroidViewViewOnClickListener == null) ? (mSendAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mSendAndroidViewViewOnClickListener).setValue(handler);
                    handlerChangePasswordActivityModifyModifyAndroidViewViewOnClickListenerAndHandle = ((mModifyAndroidViewViewOnClickListener == null) ? (mModifyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModifyAndroidViewViewOnClickListener).setValue(handler);
                    handlerChangePasswordActivityNextNextAndroidViewViewOnClickListenerAndHandle = ((mNextAndroidViewViewOnClickListener == null) ? (mNextAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mNextAndroidViewViewOnClickListener).setValue(handler);
                    handlerChangePasswordActivitySoundSoundAndroidViewViewOnClickListenerAndHandle = ((mSoundAndroidViewViewOnClickListener == null) ? (mSoundAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSoundAndroidViewViewOnClickListener).setValue(handler);
                }
        }
        // All four listeners are installed together, nulls included, which detaches listeners left
        // from an earlier handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.modifyPassword.setOnClickListener(handlerChangePasswordActivityModifyModifyAndroidViewViewOnClickListenerAndHandle);
            this.registLogin.setOnClickListener(handlerChangePasswordActivityNextNextAndroidViewViewOnClickListenerAndHandle);
            this.registSendBtn.setOnClickListener(handlerChangePasswordActivitySendSendAndroidViewViewOnClickListenerAndHandle);
            this.sound.setOnClickListener(handlerChangePasswordActivitySoundSoundAndroidViewViewOnClickListenerAndHandle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.ChangePasswordActivity value;
        /**
         * Returns null for a null handler so the view gets no listener, because onClick
         * dereferences value without a check.
         */
        public OnClickListenerImpl3 setValue(com.brireria.evcharing.ui.personal.ChangePasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on registSendBtn and forwards the tapped view to onSendClick.
            this.value.onSendClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.ChangePasswordActivity value;
        public OnClickListenerImpl1 setValue(com.brireria.evcharing.ui.personal.ChangePasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on modifyPassword.
            this.value.onModifyClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.ChangePasswordActivity value;
        public OnClickListenerImpl2 setValue(com.brireria.evcharing.ui.personal.ChangePasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on registLogin and forwards to onNextClick.
            this.value.onNextClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.ChangePasswordActivity value;
        public OnClickListenerImpl setValue(com.brireria.evcharing.ui.personal.ChangePasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on sound.
            this.value.onSoundClick(arg0); 
        }
    }
    /**
     * Uses the default DataBindingComponent. The parent only supplies layout parameters unless
     * attachToRoot is true.
     */
    public static ChangePaawordLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChangePaawordLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ChangePaawordLayoutBinding>inflate(inflater, com.brireria.evcharing.R.layout.change_paaword_layout, root, attachToRoot, bindingComponent);
    }
    public static ChangePaawordLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind so the root's layout tag
     * is checked.
     */
    public static ChangePaawordLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.change_paaword_layout, null, false), bindingComponent);
    }
    public static ChangePaawordLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChangePaawordLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from change_paaword_layout. Any other view, including one
        // with no tag, is rejected with a RuntimeException naming the tag it had.
        if (!"layout/change_paaword_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangePaawordLayoutBinding(bindingComponent, view);
    }
}
