/*
 * Connects two clickable rows of the invoice type layout to methods of an InvoiceTypeActivity.
 * setClickHandler stores the activity and sets a dirty bit. executeBindings then wraps the
 * activity in two cached listener objects and installs them, so mboundView1 calls invoiceRecharge
 * and mboundView2 calls invoiceOrder. mDirtyFlags is guarded by the object's lock and is drained
 * in one step at the start of each pass. Nothing is observed for field changes, so only
 * setClickHandler or invalidateAll leads to a rebind.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;

public class ActivityInvoiceTypeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id; slots 0 to 2 are tagged views.
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    public final android.widget.LinearLayout activityAbout;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    public final com.brireria.evcharing.common.View.CommonTitle title;
    // variables
    private com.brireria.evcharing.ui.personal.InvoiceTypeActivity mClickHandler;
    // cached click listeners
    private OnClickListenerImpl mInvoiceOrderListener;
    private OnClickListenerImpl1 mInvoiceRechargeListener;

    public ActivityInvoiceTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields are passed here, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityAbout = (android.widget.LinearLayout) bindings[0];
        this.activityAbout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.title = (com.brireria.evcharing.common.View.CommonTitle) bindings[3];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests 0x3, so a full refresh
                // reinstalls the listeners just as a handler change does.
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

    // variable id 3 = clickHandler
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (3 == variableId) {
                setClickHandler((com.brireria.evcharing.ui.personal.InvoiceTypeActivity) variable);
            }
            else {
                // Any id other than 3 is refused, so the caller learns that this layout has no
                // such variable.
                variableSet = false;
            }
            return variableSet;
    }

    public void setClickHandler(com.brireria.evcharing.ui.personal.InvoiceTypeActivity ClickHandler) {
        // The handler is not registered for change notices; calling this setter again is the only
        // way to change what the rows call.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.brireria.evcharing.ui.personal.InvoiceTypeActivity getClickHandler() {
        return mClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every notice returns false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickMClickHandlerInvoiceOrderAndroidViewViewOnCli = null;
        com.brireria.evcharing.ui.personal.InvoiceTypeActivity clickHandler = mClickHandler;
        android.view.View.OnClickListener androidViewViewOnClickMClickHandlerInvoiceRechargeAndroidViewViewOnCl = null;

        // 0x3 is the handler bit plus the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler both listener locals stay null, so both rows receive null
                // listeners and stop reacting to clicks.
                if (clickHandler != null) {
                    // read clickHandler::invoiceOrder
                    androidViewViewOnClickMClickHandlerInvoiceOrderAndroidViewViewOnCli = (((mInvoiceOrderListener == null) ? (mInvoiceOrderListener = new OnClickListenerImpl()) : mInvoiceOrderListener).setValue(clickHandler));
                    // read clickHandler::invoiceRecharge
                    androidViewViewOnClickMClickHandlerInvoiceRechargeAndroidViewViewOnCl = (((mInvoiceRechargeListener == null) ? (mInvoiceRechargeListener = new OnClickListenerImpl1()) : mInvoiceRechargeListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 gets the invoiceRecharge listener and mboundView2 gets the invoiceOrder
            // one.
            this.mboundView1.setOnClickListener(androidViewViewOnClickMClickHandlerInvoiceRechargeAndroidViewViewOnCl);
            this.mboundView2.setOnClickListener(androidViewViewOnClickMClickHandlerInvoiceOrderAndroidViewViewOnCli);
        }
    }

    public static ActivityInvoiceTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvoiceTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds this binding for it and attaches it to root
        // when attachToRoot is true.
        return (ActivityInvoiceTypeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invoice_type, root, attachToRoot, bindingComponent);
    }
    public static ActivityInvoiceTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvoiceTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.activity_invoice_type, null, false), bindingComponent);
    }
    public static ActivityInvoiceTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvoiceTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from activity_invoice_type; any other view ends in a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_invoice_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceTypeBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.InvoiceTypeActivity value;
        /**
         * Returns itself only when given a non-null activity, so executeBindings hands
         * setOnClickListener null rather than a listener with nothing to call.
         */
        public OnClickListenerImpl1 setValue(com.brireria.evcharing.ui.personal.InvoiceTypeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to invoiceRecharge on the stored activity.
            this.value.invoiceRecharge(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.InvoiceTypeActivity value;
        /**
         * Follows the same null rule as OnClickListenerImpl1.setValue, returning null for a null
         * activity.
         */
        public OnClickListenerImpl setValue(com.brireria.evcharing.ui.personal.InvoiceTypeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to invoiceOrder on the stored activity.
            this.value.invoiceOrder(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
