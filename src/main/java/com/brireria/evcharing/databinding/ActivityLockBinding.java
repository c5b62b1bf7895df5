/*
 * Holds references to the views of the activity_lock layout and binds no data. It declares no
 * variables, so setVariable rejects every id and executeBindings only clears the dirty bits. The
 * constructor maps 34 slots, where slot 0 is the tagged root and slots 1 to 33 are views found by
 * resource id, and assigns each slot to a public field that the calling screen uses directly.
 * Callers get the binding through the static inflate or bind methods, and bind rejects a root
 * whose tag does not name this layout.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;

public class ActivityLockBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each resource id maps to its slot in the bindings array; these numbers must match the
        // indexes cast in the constructor, or a field receives the wrong view or its cast fails.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.network_layout, 2);
        sViewsWithIds.put(R.id.no_data, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.electic_item, 5);
        sViewsWithIds.put(R.id.electric_name, 6);
        sViewsWithIds.put(R.id.electric_ip, 7);
        sViewsWithIds.put(R.id.station_tip, 8);
        sViewsWithIds.put(R.id.distance_item, 9);
        sViewsWithIds.put(R.id.distance, 10);
        sViewsWithIds.put(R.id.finalprice_layout, 11);
        sViewsWithIds.put(R.id.finalprice, 12);
        sViewsWithIds.put(R.id.finalprice_tv, 13);
        sViewsWithIds.put(R.id.money, 14);
        sViewsWithIds.put(R.id.money_tv, 15);
        sViewsWithIds.put(R.id.station_price, 16);
        sViewsWithIds.put(R.id.tv_time, 17);
        sViewsWithIds.put(R.id.tv_profit, 18);
        sViewsWithIds.put(R.id.tv, 19);
        // station_price2 through tv2 take slots 20 to 23 in the same order as the first group at
        // 16 to 19, and the third group follows at 24 to 27.
        sViewsWithIds.put(R.id.station_price2, 20);
        sViewsWithIds.put(R.id.tv_time2, 21);
        sViewsWithIds.put(R.id.tv_profit2, 22);
        sViewsWithIds.put(R.id.tv2, 23);
        sViewsWithIds.put(R.id.station_price3, 24);
        sViewsWithIds.put(R.id.tv_time3, 25);
        sViewsWithIds.put(R.id.tv_profit3, 26);
        sViewsWithIds.put(R.id.tv3, 27);
        sViewsWithIds.put(R.id.info, 28);
        sViewsWithIds.put(R.id.details, 29);
        sViewsWithIds.put(R.id.back_gray, 30);
        sViewsWithIds.put(R.id.billList, 31);
        sViewsWithIds.put(R.id.loading_details, 32);
        sViewsWithIds.put(R.id.loading, 33);
    }
    // views
    public final android.widget.LinearLayout activityBill;
    public final android.widget.ImageView backGray;
    public final android.support.v7.widget.RecyclerView billList;
    public final android.widget.LinearLayout details;
    public final android.widget.TextView distance;
    public final android.widget.LinearLayout distanceItem;
    public final android.widget.LinearLayout electicItem;
    public final android.widget.TextView electricIp;
    public final android.widget.TextView electricName;
    public final android.widget.TextView finalprice;
    public final android.widget.LinearLayout finalpriceLayout;
    public final android.widget.TextView finalpriceTv;
    public final android.widget.TextView info;
    public final android.widget.TextView loading;
    public final android.widget.LinearLayout loadingDetails;
    public final android.widget.TextView money;
    public final android.widget.TextView moneyTv;
    public final android.widget.RelativeLayout networkLayout;
    public final android.widget.LinearLayout noData;
    public final android.support.v4.widget.SwipeRefreshLayout refresh;
    public final android.widget.LinearLayout stationPrice;
    public final android.widget.LinearLayout stationPrice2;
    public final android.widget.LinearLayout stationPrice3;
    public final com.brireria.evcharing.common.View.AutoScrollTextView stationTip;
    public final com.brireria.evcharing.common.View.CommonTitle title;
    public final android.widget.TextView tv;
    public final android.widget.TextView tv2;
    public final android.widget.TextView tv3;
    public final android.widget.TextView tvProfit;
    public final android.widget.TextView tvProfit2;
    public final android.widget.TextView tvProfit3;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTime2;
    public final android.widget.TextView tvTime3;

    public ActivityLockBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields are passed here, because nothing in this layout listens for
        // property changes.
        super(bindingComponent, root, 0);
        // 34 slots, numbered 0 through 33, cover the root and every id in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.activityBill = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; setRootTag below then stores this binding on the
        // root.
        this.activityBill.setTag(null);
        // Views found by id are assigned without any change to their tags.
        this.backGray = (android.widget.ImageView) bindings[30];
        this.billList = (android.support.v7.widget.RecyclerView) bindings[31];
        this.details = (android.widget.LinearLayout) bindings[29];
        this.distance = (android.widget.TextView) bindings[10];
        this.distanceItem = (android.widget.LinearLayout) bindings[9];
        this.electicItem = (android.widget.LinearLayout) bindings[5];
        this.electricIp = (android.widget.TextView) bindings[7];
        this.electricName = (android.widget.TextView) bindings[6];
        this.finalprice = (android.widget.TextView) bindings[12];
        this.finalpriceLayout = (android.widget.LinearLayout) bindings[11];
        this.finalpriceTv = (android.widget.TextView) bindings[13];
        this.info = (android.widget.TextView) bindings[28];
        this.loading = (android.widget.TextView) bindings[33];
        this.loadingDetails = (android.widget.LinearLayout) bindings[32];
        this.money = (android.widget.TextView) bindings[14];
        this.moneyTv = (android.widget.TextView) bindings[15];
        this.networkLayout = (android.widget.RelativeLayout) bindings[2];
        this.noData = (android.widget.LinearLayout) bindings[3];
        this.refresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.stationPrice = (android.widget.LinearLayout) bindings[16];
        this.stationPrice2 = (android.widget.LinearLayout) bindings[20];
        this.stationPrice3 = (android.widget.LinearLayout) bindings[24];
        this.stationTip = (com.brireria.evcharing.common.View.AutoScrollTextView) bindings[8];
        // The casts require the views at these ids to be a CommonTitle and an AutoScrollTextView,
        // or construction fails with a ClassCastException.
        this.title = (com.brireria.evcharing.common.View.CommonTitle) bindings[1];
        this.tv = (android.widget.TextView) bindings[19];
        this.tv2 = (android.widget.TextView) bindings[23];
        this.tv3 = (android.widget.TextView) bindings[27];
        this.tvProfit = (android.widget.TextView) bindings[18];
        this.tvProfit2 = (android.widget.TextView) bindings[22];
        this.tvProfit3 = (android.widget.TextView) bindings[26];
        this.tvTime = (android.widget.TextView) bindings[17];
        this.tvTime2 = (android.widget.TextView) bindings[21];
        this.tvTime3 = (android.widget.TextView) bindings[25];
        setRootTag(root);

        // Sets the single dirty bit, so hasPendingBindings reports true until the first pass
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings, since nothing else
            // here sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // this layout has no variables
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is refused and the caller learns that the variable
        // does not apply to this layout.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset under the lock; with no expressions in the layout, the
            // pass has no views to write.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds this binding for it and attaches it to the
        // given parent when attachToRoot is true.
        return (ActivityLockBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lock, root, attachToRoot, bindingComponent);
    }
    public static ActivityLockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLockBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then routed through bind, so the tag check
        // below applies here too.
        return bind(inflater.inflate(R.layout.activity_lock, null, false), bindingComponent);
    }
    public static ActivityLockBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLockBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from activity_lock; a view from any other layout, or one
        // with no tag, ends in a RuntimeException that names the tag it found.
        if (!"layout/activity_lock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLockBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
