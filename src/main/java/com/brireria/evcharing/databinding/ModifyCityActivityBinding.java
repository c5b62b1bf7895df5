/*
 * Wires a city-editing screen's two buttons to a handler object. setHandler stores the handler and
 * marks it dirty, and executeBindings then gives the reset and confirm views click listeners that
 * forward to the handler's onResetCityClick and onSureClick. The two listener objects are created
 * once and reused, with only their target replaced on each pass. Dirty bits guarded by the
 * instance lock decide whether the listeners are reassigned, and a null handler clears both. The
 * static factories inflate a view, or accept one tagged for this layout.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;

public class ModifyCityActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 2 marks a handler change and bit 4 a full rebind; both fall inside the mask 6 that
     * executeBindings tests.
     */
    private long mDirtyFlags;
    private ModifyCityActivity mHandler;
    private final LinearLayout rootLayout;
    public final TextView resetCity;
    public final TextView sure;
    public final CommonTitle title;
    private ModifyCityActivityBinding.OnClickListenerImpl sureClickListener;
    private ModifyCityActivityBinding.OnClickListenerImpl1 resetCityClickListener;

    public ModifyCityActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root, resetCity and sure are located by binding tags, and title is found
        // by id through the static table at slot 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resetCity = (TextView) bindings[1];
        this.resetCity.setTag(null);
        this.sure = (TextView) bindings[2];
        this.sure.setTag(null);
        this.title = (CommonTitle) bindings[3];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone requests a full rebind, replacing whatever bits were pending.
            this.mDirtyFlags = 4L;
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
            case 4:
                break;
            case 12:
                // The variable is cast, so an object of another type throws ClassCastException
                // here.
                this.setHandler((ModifyCityActivity)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setContent(String Content) {
    }

    public String getContent() {
        return null;
    }

    public void setHandler(ModifyCityActivity Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // OR with bit 2 keeps a queued full rebind.
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ModifyCityActivity getHandler() {
        return this.mHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a setHandler made during this pass
            // schedule another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ModifyCityActivity handler = this.mHandler;
        OnClickListener handlerSureAndroidViewViewOnClickListener = null;
        OnClickListener handlerResetCityAndroidViewViewOnClickListener = null;
        // Listeners are built or retargeted only when the handler is present; otherwise both
        // locals stay null.
        if ((dirtyFlags & 6L) != 0L && handler != null) {
            if (this.sureClickListener == null) {
                // One listener instance per button is kept across rebinds, and setValue swaps the
                // target it forwards to.
                this.sureClickListener = new ModifyCityActivityBinding.OnClickListenerImpl();
                this.sureClickListener.setValue(handler);
            } else {
                this.sureClickListener.setValue(handler);
            }

            handlerSureAndroidViewViewOnClickListener = this.sureClickListener;
            if (this.resetCityClickListener == null) {
                this.resetCityClickListener = new ModifyCityActivityBinding.OnClickListenerImpl1();
                this.resetCityClickListener.setValue(handler);
            } else {
                this.resetCityClickListener.setValue(handler);
            }

            handlerResetCityAndroidViewViewOnClickListener = this.resetCityClickListener;

        }

        // Once mask 6 matches, both views are updated even when the locals are null, and a null
        // removes that view's click listener.
        if ((dirtyFlags & 6L) != 0L) {
            this.resetCity.setOnClickListener(handlerResetCityAndroidViewViewOnClickListener);
            this.sure.setOnClickListener(handlerSureAndroidViewViewOnClickListener);
        }

    }

    public static ModifyCityActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyCityActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ModifyCityActivityBinding)DataBindingUtil.inflate(inflater, R.layout.modify_city_activity, root, attachToRoot, bindingComponent);
    }

    public static ModifyCityActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyCityActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.modify_city_activity, (ViewGroup)null, false), bindingComponent);
    }

    public static ModifyCityActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyCityActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; any other tag, including
        // null, throws.
        if (!"layout/modify_city_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ModifyCityActivityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by id; the other three views come from binding tags.
        sViewsWithIds.put(R.id.title, 3);
    }

    public static class OnClickListenerImpl1 implements OnClickListener {
        private ModifyCityActivity value;

        public ModifyCityActivityBinding.OnClickListenerImpl1 setValue(ModifyCityActivity value) {
            this.value = value;
            // Returns null for a null target and this otherwise, so the result can serve directly
            // as the listener.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // This listener is attached to a view only after executeBindings has passed it a
            // non-null handler.
            this.value.onResetCityClick(arg0);
        }
    }

    public static class OnClickListenerImpl implements OnClickListener {
        private ModifyCityActivity value;

        public ModifyCityActivityBinding.OnClickListenerImpl setValue(ModifyCityActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onSureClick(arg0);
        }
    }
}
