/*
 * Binds the activity_apply layout to its views and sends two kinds of clicks to an ApplyActivity
 * handler. A static inflate or bind call first checks the root view's tag. The constructor then
 * looks up every view once into final fields and calls invalidateAll. Setting the handler marks a
 * dirty bit and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * lock, then attaches or clears the listeners on btnApply and tvAddress, reusing the same two
 * listener holders across rebinds.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.ui.setting.ApplyActivity;

public class ActivityApplyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that has an id to its slot in the array built by mapBindings. Slots 0 to 2
     * hold tagged views, so these slots start at 3 and must stay below the array size of 8 passed
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.et_contact_infor, 5);
        sViewsWithIds.put(R.id.et_street, 6);
        sViewsWithIds.put(R.id.et_detail_address, 7);
    }

    public final TextView btnApply;
    public final EditText etContactInfor;
    public final EditText etDetailAddress;
    public final EditText etName;
    public final EditText etStreet;
    private final LinearLayout mboundView0;
    public final CommonTitle title;
    public final TextView tvAddress;
    // variables
    private ApplyActivity mClickHandler;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Each listener holder is created on the first rebind that has a handler and is kept
     * afterwards; later rebinds only swap its target.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    // status bit map
    private long mDirtyFlags = -1L;

    public ActivityApplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views are cast from fixed slots of an 8-slot array, so a slot that holds a different
        // view type fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnApply = (TextView) bindings[2];
        // The tagged views in slots 0 to 2 have their tags reset to null once they have been
        // found.
        this.btnApply.setTag(null);
        this.etContactInfor = (EditText) bindings[5];
        this.etDetailAddress = (EditText) bindings[7];
        this.etName = (EditText) bindings[4];
        this.etStreet = (EditText) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (CommonTitle) bindings[3];
        this.tvAddress = (TextView) bindings[1];
        this.tvAddress.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run with bit 0x2, which falls inside the 0x3 mask, so
        // the listeners are set even before a handler is supplied (to null in that case).
        invalidateAll();
    }

    public static ActivityApplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityApplyBinding) DataBindingUtil.<ActivityApplyBinding>inflate(inflater, R.layout.activity_apply, root, attachToRoot, bindingComponent);
    }

    public static ActivityApplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so this path also gets the root tag
        // check.
        return bind(inflater.inflate(R.layout.activity_apply, null, false), bindingComponent);
    }

    public static ActivityApplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the activity_apply marker tag is accepted; any other view fails
        // with a RuntimeException that reports the tag it found.
        if (!"layout/activity_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyBinding(bindingComponent, view);
    }

    /**
     * Dirty bits: 0x1 means the click handler changed and 0x2 means a full refresh; the field
     * starts at -1, all bits set, until the constructor's call replaces it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, but 0x2 alone already passes the
            // 0x3 check in executeBindings.
            mDirtyFlags = 0x2l;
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
     * Returns false for any id other than 3, so the caller learns the variable is not part of this
     * layout; an object of the wrong type for id 3 throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3 :
                setClickHandler((ApplyActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(ApplyActivity clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(3);
        // The listener change becomes visible only when executeBindings later runs, not inside
        // this call.
        super.requestRebind();
    }

    public ApplyActivity getClickHandler() {
        return mClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock the setters use means a setter that runs
            // during this pass sets its bit again and gets another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        com.brireria.evcharing.ui.setting.ApplyActivity clickHandler = mClickHandler;
        android.view.View.OnClickListener androidViewViewOnCli1 = null;

        // With a null handler both listener locals stay null, so the block below detaches clicks
        // from both views.
        if ((dirtyFlags & 0x3l) != 0 && clickHandler != null) {
            // read clickHandler::apply
            androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue
        (clickHandler));
            // read clickHandler::jsonFileReader
            androidViewViewOnCli1 = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue
        (clickHandler));
        }
        if ((dirtyFlags & 0x3l) != 0) {
            this.btnApply.setOnClickListener(androidViewViewOnCli);
            this.tvAddress.setOnClickListener(androidViewViewOnCli1);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ApplyActivity value;
        public OnClickListenerImpl setValue(ApplyActivity value) {
            this.value = value;
            // Returning null for a null target makes the caller install no listener at all, rather
            // than a holder whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // btnApply clicks go to apply with the clicked view.
            this.value.apply(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ApplyActivity value;
        public OnClickListenerImpl1 setValue(ApplyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // tvAddress clicks go to jsonFileReader with the clicked view.
            this.value.jsonFileReader(arg0);
        }
    }
}
