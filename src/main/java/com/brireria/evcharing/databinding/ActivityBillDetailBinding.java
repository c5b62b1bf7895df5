/*
 * Binds the activity_bill_detail layout to an order bean and a BillDetailActivity click handler.
 * After the root tag check, the constructor caches all 30 view slots and calls invalidateAll.
 * setBill and setClickHandler each store their value, set their own dirty bit and request a
 * rebind. executeBindings snapshots the bits and updates only the groups they cover: label texts
 * and pay button visibility come from the bill, and the pay button's click listener comes from the
 * handler. Many views are only exposed as fields for the activity to fill or wire itself.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.json.bill.NOrderBean;
import com.brireria.evcharing.ui.bill.BillDetailActivity;

public class ActivityBillDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids take slots 10 to 29. Slots 0 to 9 are tagged views, which are the ones that
     * receive bound values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.activity_bill_detail, 11);
        sViewsWithIds.put(R.id.total_fee, 12);
        sViewsWithIds.put(R.id.total_money, 13);
        sViewsWithIds.put(R.id.discount_money, 14);
        sViewsWithIds.put(R.id.discount, 15);
        sViewsWithIds.put(R.id.car_number_item, 16);
        sViewsWithIds.put(R.id.send, 17);
        sViewsWithIds.put(R.id.look, 18);
        sViewsWithIds.put(R.id.jf_layout, 19);
        sViewsWithIds.put(R.id.jf_time, 20);
        sViewsWithIds.put(R.id.jf_degree, 21);
        sViewsWithIds.put(R.id.gf_layout, 22);
        sViewsWithIds.put(R.id.gf_time, 23);
        sViewsWithIds.put(R.id.gf_degree, 24);
        sViewsWithIds.put(R.id.digu_layout, 25);
        sViewsWithIds.put(R.id.dg_time, 26);
        sViewsWithIds.put(R.id.dg_degree, 27);
        sViewsWithIds.put(R.id.count_fee, 28);
        sViewsWithIds.put(R.id.charge_bill, 29);
    }

    public final LinearLayout activityBillDetail;
    public final LinearLayout carNumberItem;
    public final TextView chargeBill;
    public final LinearLayout countFee;
    public final TextView dgDegree;
    public final TextView dgTime;
    public final LinearLayout diguLayout;
    public final TextView discount;
    public final TextView discountMoney;
    public final TextView gfDegree;
    public final LinearLayout gfLayout;
    public final TextView gfTime;
    public final TextView jfDegree;
    public final LinearLayout jfLayout;
    public final TextView jfTime;
    public final TextView look;
    private final RelativeLayout mboundView0;
    /**
     * These private views, in slots 4 and 6 to 9, only receive the bound car type, battery
     * before/after and start/end time labels.
     */
    private final TextView mboundView4;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    public final TextView name;
    public final TextView payBtn;
    public final TextView plateNum;
    public final TextView send;
    public final TextView status;
    public final CommonTitle title;
    public final TextView totalFee;
    public final TextView totalMoney;
    // variables
    private NOrderBean mBill;
    private BillDetailActivity mClickHandler;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    // status bit map
    private long mDirtyFlags = -1L;

    public ActivityBillDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 30 slots, covering the tagged slots 0 to 9 plus the id slots 10 to 29
        // listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.activityBillDetail = (LinearLayout) bindings[11];
        this.carNumberItem = (LinearLayout) bindings[16];
        this.chargeBill = (TextView) bindings[29];
        this.countFee = (LinearLayout) bindings[28];
        this.dgDegree = (TextView) bindings[27];
        this.dgTime = (TextView) bindings[26];
        this.diguLayout = (LinearLayout) bindings[25];
        this.discount = (TextView) bindings[15];
        this.discountMoney = (TextView) bindings[14];
        this.gfDegree = (TextView) bindings[24];
        this.gfLayout = (LinearLayout) bindings[22];
        this.gfTime = (TextView) bindings[23];
        this.jfDegree = (TextView) bindings[21];
        this.jfLayout = (LinearLayout) bindings[19];
        this.jfTime = (TextView) bindings[20];
        this.look = (TextView) bindings[18];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each tagged view's tag is reset to null once it has been found.
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.payBtn = (TextView) bindings[3];
        this.payBtn.setTag(null);
        this.plateNum = (TextView) bindings[5];
        this.plateNum.setTag(null);
        this.send = (TextView) bindings[17];
        this.status = (TextView) bindings[2];
        this.status.setTag(null);
        this.title = (CommonTitle) bindings[10];
        this.totalFee = (TextView) bindings[12];
        this.totalMoney = (TextView) bindings[13];
        setRootTag(root);
        // invalidateAll sets 0x4, which overlaps both the 0x5 and 0x6 masks. The first pass
        // therefore fills every label and sets the pay listener, to null if no handler has been
        // supplied yet.
        invalidateAll();
    }

    public static ActivityBillDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBillDetailBinding) DataBindingUtil.<ActivityBillDetailBinding>inflate(inflater, R.layout.activity_bill_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityBillDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so this path also gets the root tag
        // check.
        return bind(inflater.inflate(R.layout.activity_bill_detail, null, false), bindingComponent);
    }

    public static ActivityBillDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the activity_bill_detail marker tag is accepted; any other view
        // fails with a RuntimeException.
        if (!"layout/activity_bill_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillDetailBinding(bindingComponent, view);
    }

    /**
     * Dirty bits: 0x1 means the handler changed, 0x2 means the bill changed and 0x4 means a full
     * refresh. Assigning 0x4 here drops pending 0x1 or 0x2, which is covered because 0x4 lies
     * inside both masks used in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4l;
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

    /**
     * Id 3 routes to the handler and id 1 to the bill; any other id returns false. An object of
     * the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3 :
                setClickHandler((BillDetailActivity) variable);
                break;
            case 1 :
                setBill((NOrderBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(BillDetailActivity clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public BillDetailActivity getClickHandler() {
        return mClickHandler;
    }

    /**
     * A null bill is accepted; executeBindings then builds the labels from default values of 0 and
     * null.
     */
    public void setBill(NOrderBean bill) {
        this.mBill = bill;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public NOrderBean getBill() {
        return mBill;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the setters' lock, so a setter that runs during
            // this pass re-marks its bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int billGetStart_elec = 0;
        java.lang.String billGetPlate_num = null;
        java.lang.String billGetStart_time = null;
        int billGetEnd_elec = 0;
        java.lang.String billGetStation_name = null;
        java.lang.String billGetCar_type = null;
        java.lang.String billGetEnd_time = null;
        java.lang.String billGetSort = null;
        int billGetStatus = 0;
        java.lang.String beforeChargingText = null;
        java.lang.String afterChargingText = null;
        java.lang.String motorcycleTypeText = null;
        java.lang.String chargingStartText = null;
        java.lang.String chargingEndText = null;
        java.lang.String stationNameText = null;
        java.lang.String statusText = null;
        int payBtnVisibility = 0;
        com.brireria.evcharing.ui.bill.BillDetailActivity clickHandler = mClickHandler;
        com.brireria.evcharing.json.bill.NOrderBean bill = mBill;
        android.view.View.OnClickListener androidViewViewOnCli = null;

        // Example: after only setClickHandler, dirtyFlags is 0x1. Then 0x1 & 0x5 = 1, so the
        // listener is rebuilt, while 0x1 & 0x6 = 0, so the texts are left alone.
        if ((dirtyFlags & 0x5l) != 0 && clickHandler != null) {
            // read clickHandler::onPayClick
            androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue
        (clickHandler));
        }
        // After only setBill, dirtyFlags is 0x2. That passes this mask but not 0x5, so the pay
        // listener is left untouched.
        if ((dirtyFlags & 0x6l) != 0) {
            // With a null bill the ints stay 0 and the strings stay null. Status 0 then reads as
            // unfinished, and string concatenation turns each null part into the text "null".
            if (bill != null) {
                billGetStart_elec = bill.getStart_elec();
                billGetPlate_num = bill.getPlate_num();
                billGetStart_time = bill.getStart_time();
                billGetEnd_elec = bill.getEnd_elec();
                billGetStation_name = bill.getStation_name();
                billGetCar_type = bill.getCar_type();
                billGetEnd_time = bill.getEnd_time();
                billGetSort = bill.getSort();
                billGetStatus = bill.getStatus();
            }
            // Each label is a localized prefix from the view's resources followed by the value;
            // for example, start_elec 35 gives the prefix followed by "35%".
            beforeChargingText = mboundView6.getResources().getString(R.string.before_charging_the_battery) + billGetStart_elec + "%";
            chargingStartText = mboundView8.getResources().getString(R.string.charging_starting_time) + billGetStart_time;
            afterChargingText = mboundView7.getResources().getString(R.string.after_charging_the_battery) + billGetEnd_elec + "%";
            motorcycleTypeText = mboundView4.getResources().getString(R.string.motorcycle_type) + billGetCar_type;
            chargingEndText = mboundView9.getResources().getString(R.string.charging_end_time) + billGetEnd_time;
            // Only status 0 counts as unfinished; every other value, negative ones included, is
            // shown as paid.
            boolean statusIsUnfinished = billGetStatus == 0;
            if ((dirtyFlags & 0x6l) != 0) {
                if (statusIsUnfinished) {
                    dirtyFlags |= 0x10l | 0x40l;
                } else {
                    dirtyFlags |= 0x8l | 0x20l;
                }
            }
            // Station name, sort and the suffix string are joined with no separator; for example,
            // station "A" with sort "3" gives "A3" followed by the suffix.
            stationNameText = billGetStation_name + billGetSort + name.getResources().getString(R.string.electric_pile);
            statusText = statusIsUnfinished ? status.getResources().getString(R.string.unfinished) : status.getResources().getString(R.string.paid);
            // the pay button is shown only while the order is unfinished
            payBtnVisibility = statusIsUnfinished ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6l) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, motorcycleTypeText);
            TextViewBindingAdapter.setText(this.mboundView6, beforeChargingText);
            TextViewBindingAdapter.setText(this.mboundView7, afterChargingText);
            TextViewBindingAdapter.setText(this.mboundView8, chargingStartText);
            TextViewBindingAdapter.setText(this.mboundView9, chargingEndText);
            TextViewBindingAdapter.setText(this.name, stationNameText);
            this.payBtn.setVisibility(payBtnVisibility);
            // The plate number is shown as it is, without a prefix string.
            TextViewBindingAdapter.setText(this.plateNum, billGetPlate_num);
            TextViewBindingAdapter.setText(this.status, statusText);
        }
        if ((dirtyFlags & 0x5l) != 0) {
            // When the handler is null the listener local is null here, which detaches pay clicks.
            this.payBtn.setOnClickListener(androidViewViewOnCli);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BillDetailActivity value;
        public OnClickListenerImpl setValue(BillDetailActivity value) {
            this.value = value;
            // Returning null for a null target makes the caller install no listener rather than
            // one that would dereference null on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Pay button clicks go to onPayClick with the clicked view.
            this.value.onPayClick(arg0);
        }
    }
}
