/*
 * Inflates or wraps the activity_setting view tree and hands the caller its banner, header and
 * setting rows as typed final fields. The id table and the binding_1 tag let mapBindings drop
 * every view into a 12-slot array in one walk, and the constructor then casts each slot into its
 * field. No variables or observed fields are declared, so the invalidateAll, requestRebind,
 * executeBindings cycle only sets and clears one bit. The inflate overloads end in
 * DataBindingUtil.inflate or in bind, and bind checks the root tag before anything is cast.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;

/**
 * Binding for the activity_setting layout: the title, the setting rows and the version text.
 * The network banner is tagged binding_1, because CommonHeadTitle contains a view with the same
 * id that an id lookup could map first.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    /**
     * Null because the layout declares no include whose binding this class would own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table that mapBindings uses for views carrying no binding_N tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 1 are the views tagged binding_N in the layout; the views below are
        // only found by id, from slot 2 on. mapBindings is sized 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.reset_phone, 3);
        sViewsWithIds.put(R.id.reset_password, 4);
        sViewsWithIds.put(R.id.reset_city, 5);
        sViewsWithIds.put(R.id.check_update, 6);
        sViewsWithIds.put(R.id.tv_version_no, 7);
        sViewsWithIds.put(R.id.help, 8);
        sViewsWithIds.put(R.id.about, 9);
        sViewsWithIds.put(R.id.apply, 10);
        sViewsWithIds.put(R.id.out, 11);
    }
    // views
    public final LinearLayout about;
    public final LinearLayout apply;
    public final LinearLayout checkUpdate;
    public final LinearLayout help;
    /**
     * Slot 0, held privately so its marker tag can be cleared; callers reach the root through
     * getRoot().
     */
    private final LinearLayout mboundView0;
    /**
     * Slot 1, filled from the binding_1 tag and not from the id table.
     */
    public final RelativeLayout networkLayout;
    public final TextView out;
    public final LinearLayout resetCity;
    public final LinearLayout resetPassword;
    public final LinearLayout resetPhone;
    /**
     * The cast in the constructor requires the layout to declare a CommonHeadTitle for this id.
     */
    public final CommonHeadTitle title;
    public final TextView tvVersionNo;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields, consistent with onFieldChange answering
        // false.
        super(bindingComponent, root, 0);
        // The root lands at 0, the binding_1 view at 1 and each id at its mapped slot; an id
        // absent from the tree leaves its slot null, and that field stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.about = (LinearLayout) bindings[9];
        this.apply = (LinearLayout) bindings[10];
        this.checkUpdate = (LinearLayout) bindings[6];
        this.help = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout marker tag has done its job once mapping ends, so View.getTag on the root is
        // free for other use.
        this.mboundView0.setTag(null);
        this.networkLayout = (RelativeLayout) bindings[1];
        // Same for the binding_1 marker on the banner.
        this.networkLayout.setTag(null);
        this.out = (TextView) bindings[11];
        this.resetCity = (LinearLayout) bindings[5];
        this.resetPassword = (LinearLayout) bindings[4];
        this.resetPhone = (LinearLayout) bindings[3];
        this.title = (CommonHeadTitle) bindings[2];
        this.tvVersionNo = (TextView) bindings[7];
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings, so a flag set here is not lost between its read
        // and its reset.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame and does not run it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass zeroes the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen in one locked step; with no expressions to apply, the
            // pass only ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout parameters are not applied; bind then validates
        // the tag.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_setting carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            // A view with no tag gets a message ending in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
