/*
 * Binds an invoice row to an InvoiceBean, putting its create time in one text view and its status,
 * as one of two string resources, in another. setInvoice stores and observes the bean and sets a
 * dirty bit, and invalidateAll sets another. executeBindings later reads and clears those bits
 * under a lock and writes both texts. The money and more views are exposed but not written here,
 * and the static inflate and bind methods reject any view whose tag is not this layout's.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.json.bill.InvoiceBean;

public class ItemAccountInvoiceYBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the money and more views slots 3 and 4 of the bindings array. They carry no binding
     * expression, so they are found by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout item;
    public final TextView money;
    public final ImageView more;
    private InvoiceBean mInvoice;
    private final TextView mboundView1;
    public final TextView status;
    /**
     * Bit 1 means the invoice changed and bit 2 means a full rebind. The initial -1 sets every bit
     * until the constructor's invalidateAll replaces it with 2, and every access holds the lock on
     * this.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.money, 3);
        sViewsWithIds.put(R.id.more, 4);
    }

    public ItemAccountInvoiceYBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Of the five slots, 0 to 2 are the tagged root, date and status views, and 3 and 4 come
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.item = (LinearLayout) bindings[0];
        this.item.setTag(null);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        this.money = (TextView) bindings[3];
        this.more = (ImageView) bindings[4];
        this.status = (TextView) bindings[2];

        this.status.setTag(null);

        setRootTag(root);

        // Forces a first pass even if no invoice is ever set; with a null invoice the status reads
        // as untreated and the date text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 13 is the only variable id this layout accepts. A value that is not an InvoiceBean
            // throws ClassCastException here, and false tells the caller that any other id is not
            // handled.
            case 13:
                setInvoice((InvoiceBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setInvoice(InvoiceBean Invoice) {
        // Moves observation to the new bean under local field id 0, so its later property
        // notifications arrive in onFieldChange.
        updateRegistration(0, Invoice);
        this.mInvoice = Invoice;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public InvoiceBean getInvoice() {
        return this.mInvoice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInvoice((InvoiceBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInvoice(InvoiceBean Invoice, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the invoice dirty; any other id returns false, so the base
            // class schedules no rebind for it.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under one lock means a change that arrives while
            // views are being written sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InvoiceBean invoice = this.mInvoice;
        String statusText = null;
        int statusInvoice = 0;
        String createTimeInvoice = null;
        if ((dirtyFlags & 3) != 0) {
            if (invoice != null) {
                statusInvoice = invoice.getStatus();
                createTimeInvoice = invoice.getCreate_time();
            }
            // status 0 means the invoice has not been handled yet
            boolean untreated = statusInvoice == 0;
            if ((dirtyFlags & 3) != 0) {
                if (untreated) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Any nonzero status counts as processed: 0 picks R.string.untreated, while 1, 2 or -1
            // all pick R.string.processed.
            if (untreated) {
                statusText = this.status.getResources().getString(R.string.untreated);
            } else {
                statusText = this.status.getResources().getString(R.string.processed);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, createTimeInvoice);
            TextViewBindingAdapter.setText(this.status, statusText);
        }
    }

    public static ItemAccountInvoiceYBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAccountInvoiceYBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAccountInvoiceYBinding) DataBindingUtil.inflate(inflater, R.layout.item_account_invoice_y, root, attachToRoot, bindingComponent);
    }

    public static ItemAccountInvoiceYBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAccountInvoiceYBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_account_invoice_y, null, false), bindingComponent);
    }

    public static ItemAccountInvoiceYBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAccountInvoiceYBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from this layout. Any other view, including an untagged
        // one, throws a RuntimeException that names the tag it found.
        if ("layout/item_account_invoice_y_0".equals(view.getTag())) {
            return new ItemAccountInvoiceYBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
