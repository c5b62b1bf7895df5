/*
 * Gives typed access to the views of the activity_first_guide layout: a ViewPager, two TextViews
 * and the RelativeLayout root. The id table in the static block lets mapBindings place the three
 * id-only views in slots 1 to 3. The constructor then casts each slot to its field and flags a
 * first rebind. Since the layout has no variables or expressions, setVariable always refuses and
 * executeBindings just clears the flag. Callers obtain an instance through inflate or bind, which
 * both reach the constructor.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;

/**
 * Binding for the activity_first_guide layout: the guide pages, the page counter and the button
 * that leaves the guide.
 */
public class ActivityFirstGuideBinding extends ViewDataBinding {

    /**
     * Null since no binding layout is included by this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are only found by id. The highest slot is 3,
        // so mapBindings is sized 4.
        sViewsWithIds = new SparseIntArray();
        // Slot order fixes the indexes read in the constructor; changing a slot here means
        // changing the matching cast.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.start, 3);
    }
    // views
    public final TextView indicator;
    private final RelativeLayout mboundView0;
    public final TextView start;
    public final ViewPager viewPager;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ActivityFirstGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three views found by id. A type mismatch at any slot throws
        // a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.indicator = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root that bind looked for.
        this.mboundView0.setTag(null);
        this.start = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        // Turns the starting -1L flags into 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag in use here.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No declared variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing under the lock makes hasPendingBindings false; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityFirstGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation and builds this binding for the root of the inflated
        // tree.
        return DataBindingUtil.<ActivityFirstGuideBinding>inflate(inflater, R.layout.activity_first_guide, root, attachToRoot, bindingComponent);
    }

    public static ActivityFirstGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate followed by bind, which checks the tag before construction.
        return bind(inflater.inflate(R.layout.activity_first_guide, null, false), bindingComponent);
    }

    public static ActivityFirstGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_first_guide carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/activity_first_guide_0".equals(view.getTag())) {
            // The message names the tag actually present on the view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFirstGuideBinding(bindingComponent, view);
    }
}
