/*
 * Exposes the recommend layout's root, title, web view and the immediate layout and text as
 * fields, placed from a five-slot bindings array by view id. Like a plain view holder, it binds no
 * data. The clickHandler variable is accepted and dropped, and executeBindings only resets the
 * flags. Instances come from inflate or bind, and bind checks the root's tag first.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;

public class ActivityRecommendBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.immediate_layout, 3);
        sViewsWithIds.put(R.id.immediate, 4);
    }
    // views
    public final android.webkit.WebView content;
    public final android.widget.TextView immediate;
    public final android.widget.LinearLayout immediateLayout;
    /**
     * Root of the layout, kept private; it is the only view whose tag is cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    public final com.brireria.evcharing.common.View.CommonHeadTitle title;

    /**
     * Slots 1 to 4 come from sViewsWithIds and slot 0 is the root. Each is cast to its field type,
     * so a layout mismatch throws ClassCastException here.
     */
    public ActivityRecommendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (android.webkit.WebView) bindings[2];
        this.immediate = (android.widget.TextView) bindings[4];
        this.immediateLayout = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (com.brireria.evcharing.common.View.CommonHeadTitle) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which schedules one pass that changes no view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any object for id 3 without storing it and returns true; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 3: clickHandler, accepted but not used by this layout
            if (3 == variableId) {
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does nothing with its argument; listeners must be set on the view fields directly.
     */
    public void setClickHandler(com.brireria.evcharing.ui.personal.InviteActivity ClickHandler) {
    }
    /**
     * Returns null whatever was passed to setClickHandler.
     */
    public com.brireria.evcharing.ui.personal.InviteActivity getClickHandler() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flags under the lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/

  public static ActivityRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes attachToRoot through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityRecommendBinding)DataBindingUtil.<ActivityRecommendBinding>inflate(inflater,
        com.brireria.evcharing.R.layout.activity_recommend, root, attachToRoot, bindingComponent);
  }
  public static ActivityRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, then validates through bind.
   */
  public static ActivityRecommendBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.brireria.evcharing.R.layout.activity_recommend, null, false), bindingComponent);
  }
  public static ActivityRecommendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRecommendBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view whose tag is missing or names another layout throws instead of being wrapped.
    if (!"layout/activity_recommend_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRecommendBinding(bindingComponent, view);
  }
}
