/*
 * Binds a station-detail layout to one SiteBean item. The constructor pulls fifteen views out of
 * the inflated hierarchy, and setData stores the item and marks it dirty. When the binding
 * framework later runs executeBindings, it copies the item's address and name into two text views
 * and shows or hides the rate row depending on the item's type. Dirty bits guarded by the instance
 * lock decide whether that work runs. The static factories inflate a view, or accept one tagged
 * for this layout, before constructing the binding.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.VerticalTextView;
import com.brireria.evcharing.json.SiteBean;

public class MainStationSelectedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-bearing view that has no binding expression to its slot in the bindings array;
     * slots 0 to 3 are located through binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView fee;
    public final TextView info;
    public final ImageView ivBillRule;
    public final RelativeLayout layoutRoot;
    /**
     * Bit 1 means the data changed and bit 2 means a full rebind; executeBindings reads and clears
     * the whole word under the instance lock.
     */
    private long mDirtyFlags;
    private SiteBean.DataBeanX.DataBean mData;
    public final RelativeLayout lock;
    private final TextView address;
    public final ImageView navigateBtn;
    public final TextView oldMoney;
    public final TextView stationName;
    public final TextView stationNameSize;
    public final LinearLayout stationPrice;
    public final LinearLayout stationRate;
    public final RecyclerView stationRecycleview;
    public final VerticalTextView stationTip;
    public final ImageView tvRefresh;

    public MainStationSelectedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fifteen slots are filled: 0 through 3 from binding tags in the layout and 4 through 14
        // from the id table in the static block, so the indices below must match both.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.fee = (TextView) bindings[10];
        this.info = (TextView) bindings[12];
        this.ivBillRule = (ImageView) bindings[9];
        this.layoutRoot = (RelativeLayout) bindings[0];
        // The binding tag that located this view is cleared once the view is held in a field.
        this.layoutRoot.setTag(null);
        this.lock = (RelativeLayout) bindings[13];
        this.address = (TextView) bindings[3];
        this.address.setTag(null);
        this.navigateBtn = (ImageView) bindings[14];
        this.oldMoney = (TextView) bindings[11];
        this.stationName = (TextView) bindings[1];
        this.stationName.setTag(null);
        this.stationNameSize = (TextView) bindings[4];
        this.stationPrice = (LinearLayout) bindings[8];
        this.stationRate = (LinearLayout) bindings[2];
        this.stationRate.setTag(null);
        this.stationRecycleview = (RecyclerView) bindings[7];
        this.stationTip = (VerticalTextView) bindings[6];
        this.tvRefresh = (ImageView) bindings[5];
        setRootTag(root);
        // Setting the full-rebind bit makes the first executeBindings fill every bound view, even
        // before any data is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2, which still passes the mask 3 test in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 6 is the data variable; any other id returns false so the caller knows it was not
            // consumed.
            case 6:
                this.setData((SiteBean.DataBeanX.DataBean)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setData(SiteBean.DataBeanX.DataBean Data) {
        this.mData = Data;
        synchronized (this) {
            // OR keeps a queued full rebind while adding the data-changed bit.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public SiteBean.DataBeanX.DataBean getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and zeroing the flags under the lock lets a setData made during this
            // pass queue a fresh rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String addressData = null;
        String nameData = null;
        int stationRateViewVISIBLE = 0;
        int typeData = 0;
        SiteBean.DataBeanX.DataBean data = this.mData;
        // Mask 3 passes for a data change or a full rebind; with null data the text values stay
        // null and the type stays 0.
        if ((dirtyFlags & 3L) != 0L) {
            if (data != null) {
                addressData = data.getAddress();
                nameData = data.getName();
                typeData = data.getType();
            }

            boolean typeData1 = typeData == 0;
            if ((dirtyFlags & 3L) != 0L) {
                if (typeData1) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE. Type 0 shows the rate row and type 2 yields
            // 8, which hides it; a null item also shows the row because the type defaults to 0.
            stationRateViewVISIBLE = typeData1 ? 0 : 8;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.address, addressData);
            TextViewBindingAdapter.setText(this.stationName, nameData);
            this.stationRate.setVisibility(stationRateViewVISIBLE);

        }

    }

    public static MainStationSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MainStationSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MainStationSelectedBinding)DataBindingUtil.<MainStationSelectedBinding>inflate(inflater, R.layout.main_station_selected, root, attachToRoot, bindingComponent);
    }

    public static MainStationSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MainStationSelectedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.main_station_selected, (ViewGroup)null, false), bindingComponent);
    }

    public static MainStationSelectedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MainStationSelectedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; any other tag, including
        // null, throws.
        if (!"layout/main_station_selected_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MainStationSelectedBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.station_name_size, 4);
        sViewsWithIds.put(R.id.tv_refresh, 5);
        sViewsWithIds.put(R.id.station_tip, 6);
        sViewsWithIds.put(R.id.station_recycleview, 7);
        sViewsWithIds.put(R.id.station_price, 8);
        sViewsWithIds.put(R.id.iv_bill_rule, 9);
        sViewsWithIds.put(R.id.fee, 10);
        sViewsWithIds.put(R.id.old_money, 11);
        sViewsWithIds.put(R.id.info, 12);
        sViewsWithIds.put(R.id.lock, 13);
        sViewsWithIds.put(R.id.navigateBtn, 14);
    }
}
