/*
 * Gives the car-number screen typed fields for its title, eight single-character boxes, confirm
 * button, prompt texts and keyboard view. Every inflate overload leads to bind, which checks the
 * layout tag before the constructor casts seventeen mapped slots into fields. The content and
 * handler variables are accepted by id, but their setters keep nothing and their getters return
 * null. Because of this, the dirty flags only hold the 0x4 bit that invalidateAll sets, and
 * executeBindings just clears it.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.BR;
import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.ui.personal.CarNNumberActivity;

public class ActivityCarnumberBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids get slots 1 to 16 in screen order; slot 0 is the root, found by its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView activitve;
    @NonNull
    public final LinearLayout boxesContent;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView inputbox1;
    @NonNull
    public final TextView inputbox2;
    @NonNull
    public final TextView inputbox3;
    @NonNull
    public final TextView inputbox4;
    @NonNull
    public final TextView inputbox5;
    @NonNull
    public final TextView inputbox6;
    @NonNull
    public final TextView inputbox7;
    @NonNull
    public final TextView inputbox8;
    @NonNull
    public final LinearLayout inputboxContent;
    @NonNull
    public final KeyboardView keyboardView;
    /**
     * The root stays private because no screen code needs it; the constructor only clears its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout outBg;
    @NonNull
    public final TextView questen;
    @NonNull
    public final CommonTitle title;
    /**
     * Pending-rebind bits; only 0x4 is ever set, first by invalidateAll and never by the setters.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.inputbox_content, 2);
        sViewsWithIds.put(R.id.boxes_content, 3);
        sViewsWithIds.put(R.id.inputbox1, 4);
        sViewsWithIds.put(R.id.inputbox2, 5);
        sViewsWithIds.put(R.id.inputbox3, 6);
        sViewsWithIds.put(R.id.inputbox4, 7);
        sViewsWithIds.put(R.id.inputbox5, 8);
        sViewsWithIds.put(R.id.inputbox6, 9);
        sViewsWithIds.put(R.id.inputbox7, 10);
        sViewsWithIds.put(R.id.inputbox8, 11);
        sViewsWithIds.put(R.id.confirm, 12);
        sViewsWithIds.put(R.id.out_bg, 13);
        sViewsWithIds.put(R.id.activitve, 14);
        sViewsWithIds.put(R.id.questen, 15);
        sViewsWithIds.put(R.id.keyboard_view, 16);
    }

    public ActivityCarnumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set until invalidateAll at the end of the constructor replaces them with
        // 0x4.
        mDirtyFlags = -1;
        // 17 slots: the root plus the sixteen ids registered in the static table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.activitve = (TextView) bindings[14];
        this.boxesContent = (LinearLayout) bindings[3];
        this.confirm = (TextView) bindings[12];
        // The boxes take consecutive slots 4 to 11, in the same order as inputbox1 to inputbox8.
        this.inputbox1 = (TextView) bindings[4];
        this.inputbox2 = (TextView) bindings[5];
        this.inputbox3 = (TextView) bindings[6];
        this.inputbox4 = (TextView) bindings[7];
        this.inputbox5 = (TextView) bindings[8];
        this.inputbox6 = (TextView) bindings[9];
        this.inputbox7 = (TextView) bindings[10];
        this.inputbox8 = (TextView) bindings[11];
        this.inputboxContent = (LinearLayout) bindings[2];
        this.keyboardView = (KeyboardView) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outBg = (RelativeLayout) bindings[13];
        this.questen = (TextView) bindings[15];
        this.title = (CommonTitle) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this class writes, so hasPendingBindings stays true until
            // executeBindings clears it.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true so the matched cases can fall through to break and still report success.
        boolean variableSet = true;
        switch (variableId) {
            // the variables are accepted but not bound to any view
            case BR.content :
            case BR.handler :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The value is dropped: no field holds it and no dirty bit is set, so no rebind follows.
     */
    public void setContent(@Nullable String Content) {
    }
    @Nullable
    public String getContent() {
        // Always null, even right after setContent with a non-null string.
        return null;
    }
    /**
     * Ignores the activity; no listener is attached from this binding.
     */
    public void setHandler(@Nullable CarNNumberActivity Handler) {
    }
    @Nullable
    public CarNNumberActivity getHandler() {
        // Always null, whatever was passed to setHandler.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change notification is ever turned into a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock; no bound expressions exist, so no
        // view is updated afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCarnumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarnumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation to DataBindingUtil with the caller's parent and attach choice.
        return (ActivityCarnumberBinding) DataBindingUtil.<ActivityCarnumberBinding>inflate(inflater, com.brireria.evcharing.R.layout.activity_carnumber, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCarnumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarnumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root through bind.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.activity_carnumber, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCarnumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarnumberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null or mismatched tag, naming the tag that was found.
        if (!"layout/activity_carnumber_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarnumberBinding(bindingComponent, view);
    }
}
