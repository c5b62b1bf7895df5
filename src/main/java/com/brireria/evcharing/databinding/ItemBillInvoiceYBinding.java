/*
 * Binds an invoice row of the bill screen to an InvoiceBean, showing its create time and a status
 * string chosen from two resources. Setting the invoice registers it for change notifications and
 * marks bit 1 dirty, while invalidateAll marks bit 2. When the pending pass runs, executeBindings
 * snapshots and clears the bits and, if either is set, rewrites both texts from the current bean.
 * The money and more views are only exposed here, and bind accepts only roots tagged for this
 * layout.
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

public class ItemBillInvoiceYBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds the ids of money and more, the two views without binding expressions, so they are
     * located by id and placed in slots 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout item;
    public final TextView money;
    public final ImageView more;
    private InvoiceBean mInvoice;
    private final TextView mboundView1;
    public final TextView status;
    /**
     * The low two bits hold the pending work: 1 means the invoice changed and 2 means a full
     * rebind. All bits start set until the constructor's invalidateAll leaves only 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.money, 3);
        sViewsWithIds.put(R.id.more, 4);
    }

    public ItemBillInvoiceYBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable field slots; slot 0 is used by updateRegistration in
        // setInvoice.
        super(bindingComponent, root, 1);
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

        // Schedules an initial pass so the row shows the untreated text even before any invoice is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; bit 2 alone still passes the
            // mask 3 test in executeBindings.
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
            case 13:
                setInvoice((InvoiceBean) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The order matters: observation is switched first, then the field and dirty bit are set, and
     * only then is a rebind requested. The views change later, when executeBindings runs, not
     * during this call.
     */
    public void setInvoice(InvoiceBean Invoice) {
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
            // Only a notification with field id 0 marks the invoice dirty; any other id returns
            // false and triggers no rebind.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InvoiceBean invoice = this.mInvoice;
        String statusText = null;
        int statusInvoice = 0;
        String createTimeInvoice = null;
        // Mask 3 passes when either the invoice changed (bit 1) or everything was invalidated (bit
        // 2).
        if ((dirtyFlags & 3) != 0) {
            // A null invoice leaves the status at 0 and the create time null, so the row shows the
            // untreated text and an empty date.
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
            if (untreated) {
                statusText = this.status.getResources().getString(R.string.untreated);
            } else {
                statusText = this.status.getResources().getString(R.string.processed);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Both texts come from the same local snapshot of the invoice, so the date and status
            // shown always belong to one bean.
            TextViewBindingAdapter.setText(this.mboundView1, createTimeInvoice);
            TextViewBindingAdapter.setText(this.status, statusText);
        }
    }

    public static ItemBillInvoiceYBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBillInvoiceYBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBillInvoiceYBinding) DataBindingUtil.inflate(inflater, R.layout.item_bill_invoice_y, root, attachToRoot, bindingComponent);
    }

    public static ItemBillInvoiceYBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBillInvoiceYBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.item_bill_invoice_y, null, false), bindingComponent);
    }

    public static ItemBillInvoiceYBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBillInvoiceYBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_bill_invoice_y_0".equals(view.getTag())) {
            return new ItemBillInvoiceYBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
