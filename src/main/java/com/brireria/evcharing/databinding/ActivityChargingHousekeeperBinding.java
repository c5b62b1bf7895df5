/*
 * Binds the charging-housekeeper layout to two variables. A ChargeBean supplies the
 * recharge-cycles text, and a ChargingHouseKeeperActivity handles taps on the previous-month and
 * next-month views. Each setter stores its value, ORs in its own dirty bit, notifies observers and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose source changed. Bit 0x1 tracks the charge, 0x2 the handler and 0x4 a full
 * refresh, so masks 0x5 and 0x6 each select one variable plus the refresh.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;
import com.brireria.evcharing.json.ChargeBean;
import com.brireria.evcharing.ui.personal.ChargingHouseKeeperActivity;

public class ActivityChargingHousekeeperBinding extends ViewDataBinding {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;



    /**
     * Slots 4 to 15 are found by id. Slots 0 to 3 are the root and the three views that
     * executeBindings updates, so those four do not appear in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.tv_ym, 7);
        sViewsWithIds.put(R.id.recharge, 8);
        sViewsWithIds.put(R.id.recharge_lite, 9);
        sViewsWithIds.put(R.id.rechargeMoney, 10);
        sViewsWithIds.put(R.id.rechargeMoney_lite, 11);
        sViewsWithIds.put(R.id.avgDegree, 12);
        sViewsWithIds.put(R.id.avgDegree_lite, 13);
        sViewsWithIds.put(R.id.avgMoney, 14);
        sViewsWithIds.put(R.id.avgMoney_lite, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout activityAbout;
    @NonNull
    public final TextView avgDegree;
    @NonNull
    public final TextView avgDegreeLite;
    @NonNull
    public final TextView avgMoney;
    @NonNull
    public final TextView avgMoneyLite;
    @NonNull
    private final android.widget.LinearLayout previousMonthLayout;
    @NonNull
    private final android.widget.LinearLayout nextMonthLayout;
    @NonNull
    private final TextView rechargeCyclesText;
    @NonNull
    public final TextView recharge;
    @NonNull
    public final TextView rechargeLite;
    @NonNull
    public final TextView rechargeMoney;
    @NonNull
    public final TextView rechargeMoneyLite;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final TextView textView;
    @NonNull
    public final CommonHeadTitle title;
    @NonNull
    public final TextView tvYm;
    // variables
    @Nullable
    private com.brireria.evcharing.json.ChargeBean mCharge;
    @Nullable
    private ChargingHouseKeeperActivity mClickHandler;
    // listeners
    @Nullable
    private OnClickListenerImpl mPreviousMonthListener;
    @Nullable
    private OnClickListenerImpl1 mNextMonthListener;
    /**
     * -1 sets every bit, so the first executeBindings treats both variables and the refresh bit as
     * changed.
     */
    private long mDirtyFlags = -1L;

    public ActivityChargingHousekeeperBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 slots, numbered 0 to 15, one above the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.activityAbout = (android.widget.RelativeLayout) bindings[0];
        this.activityAbout.setTag(null);
        this.avgDegree = (TextView) bindings[12];
        this.avgDegreeLite = (TextView) bindings[13];
        this.avgMoney = (TextView) bindings[14];
        this.avgMoneyLite = (TextView) bindings[15];
        this.previousMonthLayout = (android.widget.LinearLayout) bindings[1];
        this.previousMonthLayout.setTag(null);
        this.nextMonthLayout = (android.widget.LinearLayout) bindings[2];
        this.nextMonthLayout.setTag(null);
        this.rechargeCyclesText = (TextView) bindings[3];
        this.rechargeCyclesText.setTag(null);
        this.recharge = (TextView) bindings[8];
        this.rechargeLite = (TextView) bindings[9];
        this.rechargeMoney = (TextView) bindings[10];
        this.rechargeMoneyLite = (TextView) bindings[11];
        this.rlBottom = (android.widget.RelativeLayout) bindings[5];
        this.textView = (TextView) bindings[6];
        this.title = (CommonHeadTitle) bindings[4];
        this.tvYm = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x4, which both masks in executeBindings include, so
                // the text and both listeners are rewritten on the next pass. Plain assignment is
                // enough because 0x4 by itself already selects everything.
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

    /**
     * Id 2 is the charge and id 3 the click handler, the same numbers the setters pass to
     * notifyPropertyChanged. The casts throw ClassCastException if a value of another type arrives
     * under those ids. Any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                setCharge((ChargeBean) variable);
                break;
            case 3 :
                setClickHandler((ChargingHouseKeeperActivity) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setCharge(@Nullable ChargeBean Charge) {
        this.mCharge = Charge;
        synchronized(this) {
            // ORing keeps any bit already pending from the other setter. If both setters run
            // before one rebind, that pass updates both groups.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 2 changed, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ChargeBean getCharge() {
        return mCharge;
    }
    public void setClickHandler(@Nullable ChargingHouseKeeperActivity clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public ChargingHouseKeeperActivity getClickHandler() {
        return mClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so the whole pass works from one snapshot of each
        // variable.
        ChargeBean charge = mCharge;
        java.lang.String chargeDataRechargeCycles = null;
        android.view.View.OnClickListener clickHandlerNextMonthDataAndroidViewViewOnClickListener = null;
        ChargeBean.DataBean chargeData = null;
        ChargingHouseKeeperActivity clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerPreviousMonthDataAndroidViewViewOnClickListener = null;

        // 0x5 combines the charge bit 0x1 with the refresh bit 0x4. The chain is null-checked at
        // each step, so a null charge or a null getData() leaves the text null. For example, if
        // getRecharge_cycles returns "3", rechargeCyclesText shows "3".
        if ((dirtyFlags & 0x5L) != 0) {



                // read charge != null
                boolean chargeJavaLangObjectNull = false;
                // read charge.getData()
                ChargeBean.DataBean chargeData1 = null;
                // read charge.getData().getRecharge_cycles()
                java.lang.String chargeDataRechargeCycles1 = null;


                chargeJavaLangObjectNull = (charge) != (null);
                if (chargeJavaLangObjectNull) {


                    chargeData1 = charge.getData();

                    chargeData = chargeData1;
                }
                if (chargeData != null) {

                    chargeDataRechargeCycles1 = chargeData.getRecharge_cycles();

                    chargeDataRechargeCycles = chargeDataRechargeCycles1;
                }
        }

        // 0x6 combines the handler bit 0x2 with the refresh bit 0x4. With a null handler both
        // listener locals stay null, so the two layouts below lose their click listeners.
        // Otherwise each cached listener receives the handler, and setValue returns that listener.
        if ((dirtyFlags & 0x6L) != 0) {



                if (clickHandler != null) {
                    // read clickHandler::previousMonthData
                    clickHandlerPreviousMonthDataAndroidViewViewOnClickListener = (((mPreviousMonthListener == null) ? (mPreviousMonthListener = new OnClickListenerImpl()) : mPreviousMonthListener).setValue(clickHandler));
                    // read clickHandler::nextMonthData
                    clickHandlerNextMonthDataAndroidViewViewOnClickListener = (((mNextMonthListener == null) ? (mNextMonthListener = new OnClickListenerImpl1()) : mNextMonthListener).setValue(clickHandler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // These calls apply whatever the block above produced, including null, so they must
            // come after it. The OnClickListenerImpl listener goes to previousMonthLayout and the
            // OnClickListenerImpl1 listener to nextMonthLayout.
            this.previousMonthLayout.setOnClickListener(clickHandlerPreviousMonthDataAndroidViewViewOnClickListener);
            this.nextMonthLayout.setOnClickListener(clickHandlerNextMonthDataAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null string here sets the text to null, which clears whatever the view showed
            // before.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeCyclesText, chargeDataRechargeCycles);
        }
    }
    @NonNull
    public static ActivityChargingHousekeeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChargingHousekeeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChargingHousekeeperBinding)DataBindingUtil.<ActivityChargingHousekeeperBinding>inflate(inflater, R.layout.activity_charging_housekeeper, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChargingHousekeeperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChargingHousekeeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then calls bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.activity_charging_housekeeper, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChargingHousekeeperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChargingHousekeeperBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws, so a view inflated from any other layout cannot
        // be bound here.
        if (!"layout/activity_charging_housekeeper_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargingHousekeeperBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): charge
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The handler is kept in a field so one listener instance can be reused across rebinds.
         */
        @Nullable private ChargingHouseKeeperActivity value;
        /**
         * Returns null for a null handler so the caller installs no listener. Through that path,
         * onClick is reached only after a non-null handler has been set.
         */
        public OnClickListenerImpl1 setValue(@Nullable ChargingHouseKeeperActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's nextMonthData.
            this.value.nextMonthData(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        @Nullable private ChargingHouseKeeperActivity value;
        public OnClickListenerImpl setValue(@Nullable ChargingHouseKeeperActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's previousMonthData.
            this.value.previousMonthData(arg0);
        }
    }
}
