/*
 * Binds the exchange-card screen's layout to final view fields and routes clicks on the recharge
 * text to the handler activity's onExChangeClick. The constructor fills six view slots from the
 * layout, then invalidateAll schedules the first bind. setHandler, or setVariable with id 12,
 * stores the activity, marks it dirty and asks for a rebind. executeBindings takes the dirty bits
 * under the lock and, when the handler or a full invalidation is pending, attaches a reused
 * listener to recharge, or removes the listener if there is no handler. The static inflate and
 * bind helpers build an instance from a new or existing view, and bind rejects views with the
 * wrong tag.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;
import com.brireria.evcharing.ui.setting.ExchangePrepaidCardActivity;

public class ExchangeCardAcivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 and 1 are not listed; those are
     * the root and recharge views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.scan, 3);
        sViewsWithIds.put(R.id.code, 4);
        sViewsWithIds.put(R.id.car_type_delete, 5);
    }

    public final ImageView carTypeDelete;

    public final EditText code;

    /**
     * Handler activity read by executeBindings. It is null until setHandler runs, and while null
     * recharge has no click listener.
     */
    private ExchangePrepaidCardActivity mHandler;

    public final TextView recharge;

    public final LinearLayout scan;

    public final CommonHeadTitle title;
    private final LinearLayout mboundView0;
    /**
     * Created on first use and then reused on each rebind, so a new handler replaces the
     * listener's target and no new listener object is made.
     */
    private OnClickListenerImpl mRechargeClickListener;
    /**
     * Bit 0x1 means the handler changed and 0x2 means a full invalidation. The starting value of
     * -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ExchangeCardAcivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5, covering every view referenced below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.carTypeDelete = (ImageView) bindings[5];
        this.code = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recharge = (TextView) bindings[1];
        this.recharge.setTag(null);
        this.scan = (LinearLayout) bindings[3];
        this.title = (CommonHeadTitle) bindings[2];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues the first bind so the click listener is applied even before any handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bit instead of OR-ing it in. 0x2 falls inside the 0x3 mask in
            // executeBindings, so the listener is reapplied.
            mDirtyFlags = 0x2L;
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
            // Only id 12 is accepted, the same id setHandler notifies with. Any other id returns
            // false so the caller knows the variable was not taken, and a value of the wrong type
            // fails the cast.
            case 12:
                setHandler((ExchangePrepaidCardActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(ExchangePrepaidCardActivity Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // OR keeps a pending 0x2 invalidation from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ExchangePrepaidCardActivity getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setHandler that arrives during
            // the rest of this pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the handler is null, so the setOnClickListener call below clears any
        // earlier listener.
        android.view.View.OnClickListener handlerOnExChangeClickAndroidViewViewOnClickListener = null;
        com.brireria.evcharing.ui.setting.ExchangePrepaidCardActivity handler = mHandler;


        if ((dirtyFlags & 0x3L) != 0) {



            if (handler != null) {
                // read handler::onExChangeClick
                handlerOnExChangeClickAndroidViewViewOnClickListener = (((mRechargeClickListener == null) ? (mRechargeClickListener = new OnClickListenerImpl()) : mRechargeClickListener).setValue(handler));
            }
        }
        // Same 0x3 mask as above, so the listener is set whenever it was computed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recharge.setOnClickListener(handlerOnExChangeClickAndroidViewViewOnClickListener);
        }
    }

    public static ExchangeCardAcivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ExchangeCardAcivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ExchangeCardAcivityBinding)DataBindingUtil.inflate(inflater, R.layout.exchange_card_acivity, root, attachToRoot, bindingComponent);
    }
    public static ExchangeCardAcivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ExchangeCardAcivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.exchange_card_acivity, null, false), bindingComponent);
    }
    public static ExchangeCardAcivityBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ExchangeCardAcivityBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A null or different tag throws before any
        // field is mapped.
        if (!"layout/exchange_card_acivity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExchangeCardAcivityBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ExchangePrepaidCardActivity value;
        public OnClickListenerImpl setValue(ExchangePrepaidCardActivity value) {
            this.value = value;
            // Returns null for a null handler, so callers attach no listener rather than one that
            // would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this binding setValue is only called with a non-null handler, so value is set
            // whenever this listener is attached.
            this.value.onExChangeClick(arg0); 
        }
    }
}
