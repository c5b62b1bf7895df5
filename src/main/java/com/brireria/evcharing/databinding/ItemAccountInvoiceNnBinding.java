/*
 * Binds one invoice row to a RechargeData.DataBean.ListBean. It shows the payment-type text, a
 * month label whose text and visibility follow the bean's isShowMonth, and a checkbox kept two-way
 * in sync with the bean's isCheck. Three observable fields are watched under local ids 0 (month),
 * 1 (isShowMonth) and 2 (isCheck). Their change callbacks set dirty bits 0x1, 0x2 and 0x4,
 * setInvoice sets 0x8 and invalidateAll sets 0x10. executeBindings takes the bits and recomputes
 * each value whose input bits meet its mask. It adds branch bits, such as 0x400 when the month
 * number is needed, and writes only the views whose masks match. User toggles flow back through
 * the inverse listener into isCheck, which marks 0x4 and triggers a rebind of the checkbox.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.json.RechargeData;

public class ItemAccountInvoiceNnBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_choose, 4);
        sViewsWithIds.put(R.id.item_bill_n_fee, 5);
        sViewsWithIds.put(R.id.item_bill_n_date, 6);
    }

    /**
     * The row's bean. It may be null, and every read below checks for that, which leaves defaults
     * such as payment 0.
     */
    private RechargeData.DataBean.ListBean mInvoice;

    public final LinearLayout item;

    public final CheckBox itemBillNCheck;
    /**
     * Runs when the checkbox state changes, after setListeners attaches it. It copies isChecked
     * into the bean's isCheck and does nothing if the bean or its isCheck field is null.
     */
    private InverseBindingListener itemBillNCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mInvoice.isCheck.get()
            //         is mInvoice.isCheck.set((boolean) callbackArg_0)
            boolean isCheckItemBillNCheckBoolean0 = itemBillNCheck.isChecked();
            // localize variables for thread safety
            // mInvoice.isCheck
            android.databinding.ObservableField<java.lang.Boolean> isCheckMInvoice = null;
            // mInvoice != null
            boolean mInvoiceJavaLangObjectNull = false;
            // mInvoice
            RechargeData.DataBean.ListBean mInvoice = getInvoice();


            // The bean is read through getInvoice each time, so a toggle after setInvoice writes
            // into the new bean.
            mInvoiceJavaLangObjectNull = (mInvoice) != (null);
            if (mInvoiceJavaLangObjectNull) {


                isCheckMInvoice = mInvoice.getIsCheck();

                boolean isIsCheckMInvoiceJavaLangObjectNull = false;
                isIsCheckMInvoiceJavaLangObjectNull = (isCheckMInvoice) != (null);
                if (isIsCheckMInvoiceJavaLangObjectNull) {



                    // Setting the field notifies onChangeIsCheckInvoi, which marks 0x4. The next
                    // pass then sets the checkbox to the value it already shows.
                    isCheckMInvoice.set((isCheckItemBillNCheckBoolean0));
                }
            }
        }
    };

    public final TextView itemBillNDate;

    public final TextView itemBillNFee;

    public final TextView itemBillNLocation;

    public final RelativeLayout itemChoose;

    public final TextView month;
    /**
     * Starts as -1 and is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemAccountInvoiceNnBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observed fields, matching the local ids 0 to 2 used with
        // updateRegistration.
        super(bindingComponent, root, 3);
        // Seven slots. Slots 0 to 3 have their tags cleared below, and slots 4 to 6 are found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.item = (LinearLayout) bindings[0];
        this.item.setTag(null);
        this.itemBillNCheck = (CheckBox) bindings[2];
        this.itemBillNCheck.setTag(null);
        this.itemBillNDate = (TextView) bindings[6];
        this.itemBillNFee = (TextView) bindings[5];
        this.itemBillNLocation = (TextView) bindings[3];
        this.itemBillNLocation.setTag(null);
        this.itemChoose = (RelativeLayout) bindings[4];
        this.month = (TextView) bindings[1];
        this.month.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask, including 0x10 itself, so a full pass redraws all views and
            // also attaches the checkbox's inverse listener.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 13 is the same id setInvoice notifies with. Other ids return false.
            case 13:
                setInvoice((RechargeData.DataBean.ListBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setInvoice(RechargeData.DataBean.ListBean Invoice) {
        this.mInvoice = Invoice;
        synchronized (this) {
            // 0x8 is in masks 0x18, 0x1a, 0x1b and 0x1c, so every bean-derived view is redrawn. It
            // is not in 0x10, so the listener is not reattached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public RechargeData.DataBean.ListBean getInvoice() {
        return mInvoice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration calls in executeBindings: 0 is month, 1 is
        // isShowMonth and 2 is isCheck.
        switch (localFieldId) {
            case 0 :
                return onChangeMonthInvoice((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeIsShowMonthI((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeIsCheckInvoi((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonthInvoice(ObservableField<Integer> MonthInvoice, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change that ObservableField.set reports, and other ids
            // are ignored.
            case 0: {
                synchronized (this) {
                    // 0x1 is in mask 0x1b, so the month text is rebuilt, but the month number is
                    // read only if isShowMonth is true.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsShowMonthI(ObservableField<Boolean> IsShowMonthInvoice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 reaches both the month visibility through 0x1a and the month text
                    // through 0x1b.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsCheckInvoi(ObservableField<Boolean> IsCheckInvoice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x4 only reaches the checkbox, through mask 0x1c.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer monthInvoiceGet = null;
        java.lang.Boolean isShowMonthInvoiceGet = null;
        java.lang.Boolean isCheckInvoiceGet = null;
        boolean invoicePaymentInt0PaymentInt0JavaLangObjectNull = false;
        android.databinding.ObservableField<java.lang.Integer> monthInvoice = null;
        java.lang.String monthInvoiceJavaLangStringMonthAndroidRes0 = null;
        java.lang.String invoicePaymentInt0PaymentInt0JavaLangObjectNullItemBillNLocationAndroidStringWepayItemBillNLocationAndroidStringAlipayPay = null;
        int isShowMonthInvoiceBooleanViewVISIBLEViewGONE = 0;
        java.lang.String isShowMonthJavaLangStringItemBillNLocationAndroidStringMonth = null;
        android.databinding.ObservableField<java.lang.Boolean> isShowMonthInvoice = null;
        android.databinding.ObservableField<java.lang.Boolean> isCheckInvoice = null;
        int invoicePaymentInt0PaymentInt0 = 0;

        com.brireria.evcharing.json.RechargeData.DataBean.ListBean invoice1 = mInvoice;
        // 0x1f is the union of all five input bits. Branch bits 0x20 to 0x400 are added only
        // inside this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The payment text depends only on the bean itself, through 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read invoice.payment
                    if (invoice1 != null) {
                        // read invoice.payment
                        invoicePaymentInt0PaymentInt0 = invoice1.getPayment();
                    }


                    // read invoice.payment == 0
                    invoicePaymentInt0PaymentInt0JavaLangObjectNull = (invoicePaymentInt0PaymentInt0) == (0);
                if((dirtyFlags & 0x18L) != 0) {
                    // For example, payment 0, or a null bean, gives R.string.wepay, and any other
                    // value, such as 1, gives R.string.alipay_pay.
                    if(invoicePaymentInt0PaymentInt0JavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read invoice.payment == 0 ? @string/wepay : @string/alipay_pay
                    invoicePaymentInt0PaymentInt0JavaLangObjectNullItemBillNLocationAndroidStringWepayItemBillNLocationAndroidStringAlipayPay = ((invoicePaymentInt0PaymentInt0JavaLangObjectNull) ? (itemBillNLocation.getResources().getString(R.string.wepay)) : (itemBillNLocation.getResources().getString(R.string.alipay_pay)));
            }
            // 0x1b includes the month bit 0x1 because the month text built below depends on
            // isShowMonth.
            if ((dirtyFlags & 0x1bL) != 0) {

                    // read invoice.isShowMonth.get()
                    if (invoice1 != null) {
                        // read invoice.isShowMonth
                        isShowMonthInvoice = invoice1.getIsShowMonth();
                    }
                    // Points local id 1 at the current isShowMonth field, or at null, so later
                    // sets on that field reach onChangeIsShowMonthI.
                    updateRegistration(1, isShowMonthInvoice);


                    if (isShowMonthInvoice != null) {
                        // read invoice.isShowMonth.get()
                        isShowMonthInvoiceGet = isShowMonthInvoice.get();
                    }

                if((dirtyFlags & 0x1aL) != 0) {
                    // A null isShowMonth value is treated as false here.
                    if(Boolean.TRUE.equals(isShowMonthInvoiceGet)) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // True sets 0x400 and the month number is read below. False or null sets 0x200 and
                // only the label string is used.
                if((dirtyFlags & 0x1bL) != 0) {
                    // 0x400 requests the month text below
                    if(Boolean.TRUE.equals(isShowMonthInvoiceGet)) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read invoice.isShowMonth.get() ? View.VISIBLE : View.GONE
                if((dirtyFlags & 0x1aL) != 0 && isShowMonthInvoiceGet != null) {
                        // A null isShowMonth skips this line, so the value stays 0, which is
                        // View.VISIBLE.
                        isShowMonthInvoiceBooleanViewVISIBLEViewGONE = ((isShowMonthInvoiceGet) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
            }
            // The isCheck value depends on the bean, a full invalidation or the isCheck field
            // itself, through 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (invoice1 != null) {
                        // read invoice.isCheck
                        isCheckInvoice = invoice1.getIsCheck();
                    }
                    // Points local id 2 at the current isCheck field, so writes from either the
                    // bean or the inverse listener trigger onChangeIsCheckInvoi.
                    updateRegistration(2, isCheckInvoice);


                    if (isCheckInvoice != null) {
                        // read invoice.isCheck.get()
                        isCheckInvoiceGet = isCheckInvoice.get();
                    }
            }
        }
        // The month field is read, and registered under id 0, only when isShowMonth was true in
        // this pass.
        if ((dirtyFlags & 0x400L) != 0) {

                // read invoice.month.get()
                if (invoice1 != null) {
                    // read invoice.month
                    monthInvoice = invoice1.getMonth();
                }
                updateRegistration(0, monthInvoice);


                // A null month field or value concatenates as the text "null" ahead of the label.
                // For example, month 3 gives "3" followed by the R.string.month text.
                if (monthInvoice != null) {
                    // read invoice.month.get()
                    monthInvoiceGet = monthInvoice.get();
                }


                // read (invoice.month.get()) + (@string/month)
                monthInvoiceJavaLangStringMonthAndroidRes0 = (monthInvoiceGet) + (month.getResources().getString(R.string.month));
        }
        // For a null isShowMonth the text stays null and the month view is set empty. True gives
        // the number plus the label, and false gives the label alone.
        if ((dirtyFlags & 0x1bL) != 0 && isShowMonthInvoiceGet != null) {
                // read invoice.isShowMonth.get() ? (invoice.month.get()) + (@string/month) : @string/month
                isShowMonthJavaLangStringItemBillNLocationAndroidStringMonth = ((isShowMonthInvoiceGet) ? (monthInvoiceJavaLangStringMonthAndroidRes0) : (month.getResources().getString(R.string.month)));
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // Applied on a bean change or a full invalidation.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemBillNLocation, invoicePaymentInt0PaymentInt0JavaLangObjectNullItemBillNLocationAndroidStringWepayItemBillNLocationAndroidStringAlipayPay);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.month, isShowMonthJavaLangStringItemBillNLocationAndroidStringMonth);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs for a change to isShowMonth, the bean or a full invalidation. A null
            // isShowMonth leaves the view visible.
            this.month.setVisibility(isShowMonthInvoiceBooleanViewVISIBLEViewGONE);
        }
        // A null isCheck value is passed to setChecked as false.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemBillNCheck, Boolean.TRUE.equals(isCheckInvoiceGet));
        }
        // Only a full invalidation reaches this branch, so the inverse listener is attached in the
        // first pass and stays attached when the bean changes.
        if ((dirtyFlags & 0x10L) != 0) {

            // The first argument is null, so no extra OnCheckedChangeListener is attached; only
            // the inverse listener reports changes.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.itemBillNCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, itemBillNCheckListener);
        }
    }

    public static ItemAccountInvoiceNnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAccountInvoiceNnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAccountInvoiceNnBinding)DataBindingUtil.inflate(inflater, R.layout.item_account_invoice_nn, root, attachToRoot, bindingComponent);
    }
    public static ItemAccountInvoiceNnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAccountInvoiceNnBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_account_invoice_nn, null, false), bindingComponent);
    }
    public static ItemAccountInvoiceNnBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAccountInvoiceNnBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag, otherwise a RuntimeException is thrown
        // before construction.
        if (!"layout/item_account_invoice_nn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAccountInvoiceNnBinding(bindingComponent, view);
    }
}
