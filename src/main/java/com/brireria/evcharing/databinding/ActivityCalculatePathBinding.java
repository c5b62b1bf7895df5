/*
 * Gives the route-calculation screen typed fields for its title, map view, bottom sheet container
 * and route texts. The static factories either inflate the layout or wrap an existing root. Both
 * routes reach bind, which checks the root's layout tag before the constructor fills the fields
 * from an eight-slot array built by the base class. No variables can be set, so a rebind only
 * clears the pending flag and changes no view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonTitle;

public class ActivityCalculatePathBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the seven ids in slots 1 to 7; the root takes slot 0 through its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout activityCalculatePath;
    @NonNull
    public final TextView distance;
    @NonNull
    public final TextView name;
    @NonNull
    public final MapView routeMap;
    @NonNull
    public final RelativeLayout sheetContainer;
    @NonNull
    public final ImageView start;
    @NonNull
    public final TextView target;
    @NonNull
    public final CommonTitle title;
    /**
     * Pending-rebind bits, read and written only while synchronized on this.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.sheet_container, 2);
        sViewsWithIds.put(R.id.route_map, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.distance, 5);
        sViewsWithIds.put(R.id.target, 6);
        sViewsWithIds.put(R.id.start, 7);
    }

    public ActivityCalculatePathBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sets every bit at first; the invalidateAll call at the end of the constructor replaces
        // them with 0x1.
        mDirtyFlags = -1;
        // 8 slots: the root in slot 0 plus the seven ids in the static table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityCalculatePath = (LinearLayout) bindings[0];
        // Drops the root's layout tag once mapBindings has used it to find the view.
        this.activityCalculatePath.setTag(null);
        this.distance = (TextView) bindings[5];
        this.name = (TextView) bindings[4];
        this.routeMap = (MapView) bindings[3];
        this.sheetContainer = (RelativeLayout) bindings[2];
        this.start = (ImageView) bindings[7];
        this.target = (TextView) bindings[6];
        this.title = (CommonTitle) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one flag this binding uses and asks for executeBindings to run.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, including the initial 0x1 before the first pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids belong to this layout, so the method reports false for each one.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables, so false tells the base class to skip any rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock ends the pending state; no views depend on variables,
        // so no further work follows.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCalculatePathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalculatePathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCalculatePathBinding) DataBindingUtil.<ActivityCalculatePathBinding>inflate(inflater, com.brireria.evcharing.R.layout.activity_calculate_path, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCalculatePathBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalculatePathBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the root through bind for the tag check.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.activity_calculate_path, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCalculatePathBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalculatePathBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails here and throws with the tag in the message.
        if (!"layout/activity_calculate_path_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCalculatePathBinding(bindingComponent, view);
    }
}
