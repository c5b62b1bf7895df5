/*
 * Binds an InvoiceBean to the invoice detail layout. setInvoice stores the bean, registers it for
 * change notices and sets a dirty bit. The library's rebind pass then calls executeBindings, which
 * reads address, name, money and create time and writes them into four views. The dirty bits in
 * mDirtyFlags are shared by the setters, onChangeInvoice and invalidateAll under the object's
 * lock, and executeBindings reads and clears them in one step. The static inflate and bind methods
 * are the entry points, and bind refuses any root view whose tag does not name this layout.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;

public class ActivityInvoiceDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array; title and content carry no bound expressions, so they only get fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.content, 6);
    }
    // views
    public final android.widget.TextView address;
    public final android.widget.LinearLayout content;
    public final android.widget.TextView invoiceTitle;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;
    public final com.brireria.evcharing.common.View.CommonTitle title;
    // variables
    private com.brireria.evcharing.json.bill.InvoiceBean mInvoice;

    public ActivityInvoiceDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0 to 4 are the tagged views that hold expressions, and 5 and 6 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[3];
        // Each bound view has its binding tag cleared once it is mapped; title and content are
        // left alone because they were found by id.
        this.address.setTag(null);
        this.content = (android.widget.LinearLayout) bindings[6];
        this.invoiceTitle = (android.widget.TextView) bindings[1];
        this.invoiceTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title = (com.brireria.evcharing.common.View.CommonTitle) bindings[5];
        setRootTag(root);

        // Sets the full-refresh bit so the first pass fills every view, even before an invoice is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests 0x5, so a full refresh
                // rewrites the views just as an invoice change does.
                mDirtyFlags = 0x4L;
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

    // variable ids: 13 = invoice, 15 = money
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returning false for any id other than 13 or 15 tells the caller that this layout
            // declares no such variable.
            if (13 == variableId) {
                setInvoice((com.brireria.evcharing.json.bill.InvoiceBean) variable);
            }
            else if (15 == variableId) {
                // money is accepted but not bound
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setMoney(java.lang.Double Money) {
        // not used
    }
    public java.lang.Double getMoney() {
        return null;
    }
    public void setInvoice(com.brireria.evcharing.json.bill.InvoiceBean Invoice) {
        // Registering the bean as local field 0 moves the observer from any previous bean to this
        // one, so later change notices on the bean reach onFieldChange; passing null drops the
        // registration.
        updateRegistration(0, Invoice);
        this.mInvoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told about the invoice id before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public com.brireria.evcharing.json.bill.InvoiceBean getInvoice() {
        return mInvoice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the invoice registered in setInvoice; nothing else is
                // registered, so any other id returns false.
                return onChangeInvoice((com.brireria.evcharing.json.bill.InvoiceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInvoice(com.brireria.evcharing.json.bill.InvoiceBean Invoice, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's whole-object change id and is the only one that marks
            // invoice dirty. Returning true makes the library schedule a rebind, while a
            // single-property notice returns false and leaves the screen unchanged.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed under the lock, so a setter that runs during the pass
            // sets fresh bits and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invoiceAddress = null;
        java.lang.String invoiceName = null;
        int invoiceMoney = 0;
        java.lang.String invoiceGetMoneyInt100AndMboundView2ResourcesGetString3 = null;
        java.lang.String invoiceCreateTime = null;
        java.lang.String invoiceMoneyInt100 = null;
        com.brireria.evcharing.json.bill.InvoiceBean invoice = mInvoice;

        // 0x5 is the invoice bit plus the full-refresh bit; either one causes every value to be
        // read again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null invoice the strings stay null and money stays 0, so the money view
                // still shows "0" followed by the R.string.yuan text, while the other three views
                // are blank.
                if (invoice != null) {
                    // read invoice.address
                    invoiceAddress = invoice.getAddress();
                    // read invoice.name
                    invoiceName = invoice.getName();
                    // read invoice.money
                    invoiceMoney = invoice.getMoney();
                    // read invoice.create_time
                    invoiceCreateTime = invoice.getCreate_time();
                }


                // read invoice.money / 100, keeping the cents: 25050 reads "250.5"
                invoiceMoneyInt100 = new java.text.DecimalFormat("#0.##").format(invoiceMoney / 100.0);
                // read (invoice.money / 100) + (mboundView2.Resources.getString(R.string.yuan))
                invoiceGetMoneyInt100AndMboundView2ResourcesGetString3 = invoiceMoneyInt100  + mboundView2.getResources().getString(R.string.yuan);
        }
        // Views are written only under the same bits, so a pass that finds no bits set leaves them
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.address, invoiceAddress);
            // The name is written as the hint of invoiceTitle, not as its text, so it shows only
            // while that view holds no text.
            this.invoiceTitle.setHint(invoiceName);
            // With money 12345 this view receives "123.45" followed by the R.string.yuan text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, invoiceGetMoneyInt100AndMboundView2ResourcesGetString3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, invoiceCreateTime);
        }
    }

    public static ActivityInvoiceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvoiceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds this binding for it and attaches it to root
        // when attachToRoot is true.
        return (ActivityInvoiceDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invoice_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityInvoiceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvoiceDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, and its tag is then checked through bind.
        return bind(inflater.inflate(R.layout.activity_invoice_detail, null, false), bindingComponent);
    }
    public static ActivityInvoiceDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvoiceDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from activity_invoice_detail; a view from any other
        // layout, or one with no tag, ends in a RuntimeException that names the tag it found.
        if (!"layout/activity_invoice_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoice
        flag 2 (0x4L): null
    flag mapping end*/
}
