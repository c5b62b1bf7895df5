/*
 * Binds the activity_help layout to typed fields: the title and three LinearLayout rows, all
 * located by id. The static table assigns each id a slot, mapBindings fills the slots from the
 * view tree, and the constructor casts them into the fields and flags a first rebind. Nothing in
 * the layout is bound to a variable, so setVariable refuses every id and executeBindings only
 * clears the dirty flag. The inflate and bind factories are the ways to create an instance.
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

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;

/**
 * Binding for the activity_help layout: the title and the three help rows (questions, guide, call).
 */
public class ActivityHelpBinding extends ViewDataBinding {

    /**
     * No included binding layouts, hence null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are only found by id. The highest slot is 4,
        // so mapBindings is sized 5.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes cast in the constructor.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.problems, 2);
        // The id activity_help names a row here, not the root; the root is slot 0.
        sViewsWithIds.put(R.id.activity_help, 3);
        sViewsWithIds.put(R.id.call, 4);
    }
    // views
    public final LinearLayout activityHelp;
    public final LinearLayout call;
    private final LinearLayout mboundView0;
    public final LinearLayout problems;
    public final CommonHeadTitle title;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ActivityHelpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots come back: the root and the four views listed above. Each is cast to its
        // field type, and a wrong type fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityHelp = (LinearLayout) bindings[3];
        this.call = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is dropped after bind has verified it.
        this.mboundView0.setTag(null);
        this.problems = (LinearLayout) bindings[2];
        this.title = (CommonHeadTitle) bindings[1];
        setRootTag(root);
        // Starts the binding dirty with bit 0x1 instead of the initial -1L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit; requestRebind then schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so false is returned whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared under the lock; there is no expression to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the tree stays
        // detached.
        return DataBindingUtil.<ActivityHelpBinding>inflate(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_help, null, false), bindingComponent);
    }

    public static ActivityHelpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_help carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/activity_help_0".equals(view.getTag())) {
            // Raised for any view whose tag is not this layout's, including one with no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHelpBinding(bindingComponent, view);
    }
}
