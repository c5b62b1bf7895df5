/*
 * Exposes the seven views of the common_head_title layout, root included, as public or private
 * fields, with no data bound to them. Construction maps the views through mapBindings and requests
 * a first rebind, whose executeBindings just resets the dirty flags. setVariable reports id 12 as
 * handled but keeps nothing, and the handler accessors store nothing and return null, so callers
 * reach the views through the fields. The static inflate and bind methods create instances once
 * the root's layout tag matches.
 */
package com.brireria.evcharing.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.brireria.evcharing.R;

public class CommonHeadTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Same id-to-slot table as the gray head: six ids in slots 1 to 6, root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backgroud, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.head_title, 3);
        sViewsWithIds.put(R.id.right_text, 4);
        sViewsWithIds.put(R.id.right_imag, 5);
        sViewsWithIds.put(R.id.network_layout, 6);
    }
    // views
    public final android.widget.ImageView back;
    public final android.widget.RelativeLayout backgroud;
    public final android.widget.TextView headTitle;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout networkLayout;
    public final android.widget.ImageView rightImag;
    public final android.widget.TextView rightText;
    /**
     * All bits set at first, so hasPendingBindings is true before any bind; invalidateAll narrows
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CommonHeadTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root found by tag and six views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[2];
        this.backgroud = (android.widget.RelativeLayout) bindings[1];
        this.headTitle = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after capture; the id-mapped views have none to clear.
        this.mboundView0.setTag(null);
        this.networkLayout = (android.widget.RelativeLayout) bindings[6];
        this.rightImag = (android.widget.ImageView) bindings[5];
        this.rightText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Returns true for id 12 without storing the value; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Accepts a CommonHeadTitle and ignores it, which is why getHandler always returns null.
     */
    public void setHandler(com.brireria.evcharing.common.View.CommonHeadTitle Handler) {
    }
    public com.brireria.evcharing.common.View.CommonHeadTitle getHandler() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to zero, ending the pending state; nothing else is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static CommonHeadTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonHeadTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CommonHeadTitleBinding>inflate(inflater, com.brireria.evcharing.R.layout.common_head_title, root, attachToRoot, bindingComponent);
    }
    public static CommonHeadTitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonHeadTitleBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the tag through bind.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.common_head_title, null, false), bindingComponent);
    }
    public static CommonHeadTitleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonHeadTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the common_head_title tag, including an untagged one, raises a
        // RuntimeException that includes the tag it had.
        if (!"layout/common_head_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonHeadTitleBinding(bindingComponent, view);
    }
}
