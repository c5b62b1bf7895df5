/*
 * Binds the views of the activity_scan_success layout and holds one int variable, status, which
 * chooses the text of titleStatus. setStatus, which setVariable also calls for id 18, stores the
 * value, raises bit 0x1 in mDirtyFlags and requests a rebind. invalidateAll instead sets bit 0x4.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it chooses
 * between two string resources according to whether status equals 1 and writes the result to
 * titleStatus.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;

public class ActivityScanSuccessBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 come from ids. Slot 0 is the root, and slot 1, titleStatus, is filled
        // without an id entry here.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.blance_bg, 3);
        sViewsWithIds.put(R.id.blance, 4);
        sViewsWithIds.put(R.id.backgroud_imag, 5);
        sViewsWithIds.put(R.id.status_tv, 6);
        sViewsWithIds.put(R.id.status_tv_bottom, 7);
        sViewsWithIds.put(R.id.start_lock, 8);
        sViewsWithIds.put(R.id.start_charging, 9);
    }
    // views
    public final android.widget.ImageView backgroudImag;
    public final android.widget.TextView blance;
    public final android.widget.LinearLayout blanceBg;
    /**
     * Private root in slot 0; callers reach the layout through the public fields instead.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView startCharging;
    public final android.widget.TextView startLock;
    public final android.widget.TextView statusTv;
    public final android.widget.TextView statusTvBottom;
    public final com.brireria.evcharing.common.View.CommonHeadTitle title;
    public final android.widget.TextView titleStatus;
    // variables
    private int mStatus;

    private long mDirtyFlags = -1L;

    public ActivityScanSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backgroudImag = (android.widget.ImageView) bindings[5];
        this.blance = (android.widget.TextView) bindings[4];
        this.blanceBg = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker, which bind() checked, before setRootTag records this
        // binding.
        this.mboundView0.setTag(null);
        this.startCharging = (android.widget.TextView) bindings[9];
        this.startLock = (android.widget.TextView) bindings[8];
        this.statusTv = (android.widget.TextView) bindings[6];
        this.statusTvBottom = (android.widget.TextView) bindings[7];
        this.title = (com.brireria.evcharing.common.View.CommonHeadTitle) bindings[2];
        this.titleStatus = (android.widget.TextView) bindings[1];
        // titleStatus also has its tag cleared because it is the only view whose content this
        // class sets.
        this.titleStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // clickHandler is accepted but not bound
            case 3 :
                break;
            case 18 :
                // The cast unboxes the value, so a null variable throws NullPointerException and a
                // non-Integer value throws ClassCastException.
                setStatus((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setClickHandler(com.brireria.evcharing.ui.charge.ScanSuccessActivity ClickHandler) {
    }
    public com.brireria.evcharing.ui.charge.ScanSuccessActivity getClickHandler() {
        return null;
    }
    public void setStatus(int Status) {
            // The value is stored outside the lock, and only the dirty bit is raised under it.
            this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 18 and then schedules a rebind; the text changes on
        // the next executeBindings, not here.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public int getStatus() {
        return mStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null unless the mask check below recomputes it.
        boolean StatusInt1 = false;
        java.lang.String StatusInt1AndroidStr = null;
        int status = mStatus;

        // Mask 0x5 combines 0x1, raised by setStatus, and 0x4, raised by invalidateAll. For
        // example, after setStatus alone the flags are 0x1, 0x1 & 0x5 = 1, and the text is
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            // read status == 1
            StatusInt1 = (status == 1);
            if((dirtyFlags & 0x5L) != 0) {
                if(StatusInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (status == 1) ? (@string/charging_pile_is_started) : (@string/charging_pile_abnormal)
                StatusInt1AndroidStr = ((StatusInt1) ? (titleStatus.getResources().getString(R.string.charging_pile_is_started)) : (titleStatus.getResources().getString(R.string.charging_pile_abnormal)));
        }
        // Uses the same mask as above, so the text is written only when it was just recomputed.
        // With no relevant bit set, titleStatus keeps its previous text.
        if ((dirtyFlags & 0x5L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleStatus, StatusInt1AndroidStr);
        }
    }
    public static ActivityScanSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil into the given parent, honouring attachToRoot.
        return (ActivityScanSuccessBinding)DataBindingUtil.<ActivityScanSuccessBinding>inflate(inflater, com.brireria.evcharing.R.layout.activity_scan_success, root, attachToRoot, bindingComponent);
    }
    public static ActivityScanSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanSuccessBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.activity_scan_success, null, false), bindingComponent);
    }
    public static ActivityScanSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanSuccessBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that is not tagged with this layout's marker, such as a root this class
        // has already bound, whose tag has been replaced.
        if (!"layout/activity_scan_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanSuccessBinding(bindingComponent, view);
    }
}
