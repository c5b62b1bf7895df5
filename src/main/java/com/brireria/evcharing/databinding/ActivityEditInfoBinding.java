/*
 * Binds the edit-info screen's layout to view fields and keeps one String, which it shows in the
 * content EditText. setContent stores the string and sets dirty bit 0x1. The next executeBindings
 * clears the flags under the same lock and copies the string into the field when that bit or the
 * full-rebind bit 0x4 is set. The handler appears in setVariable's id switch and in accessor
 * methods, but executeBindings reads only the content. The static inflate and bind methods build
 * instances, and bind checks the root's tag first.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.brireria.evcharing.ui.personal.EditInfoActivity;

public class ActivityEditInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 come from ids; slots 0 and 1, the root and the content field, are located by
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.car_layout, 3);
        sViewsWithIds.put(R.id.clear, 4);
        sViewsWithIds.put(R.id.sure, 5);
    }
    // views
    public final LinearLayout activityChange;
    public final LinearLayout carLayout;
    public final ImageView clear;
    public final EditText content;
    public final TextView sure;
    public final CommonHeadTitle title;
    // variables
    private String mContent;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityEditInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityChange = (LinearLayout) bindings[0];
        this.activityChange.setTag(null);
        this.carLayout = (LinearLayout) bindings[3];
        this.clear = (ImageView) bindings[4];
        this.content = (EditText) bindings[1];
        // The content field was located by tag, so its tag is cleared after mapping, as the root's
        // is.
        this.content.setTag(null);
        this.sure = (TextView) bindings[5];
        this.title = (CommonHeadTitle) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for the first pass because the 0x5 mask in executeBindings
                // includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 routes to setContent and casts to String, so a value that is not a String throws
        // ClassCastException.
        switch(variableId) {
            case 12 :
                // the handler variable is accepted but not bound
                return true;
            case 4 :
                setContent((String) variable);
                return true;
        }
        return false;
    }

    public void setHandler(EditInfoActivity Handler) {
    }
    public EditInfoActivity getHandler() {
        return null;
    }

    public void setContent(String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Setting the bit under the object's lock pairs with the snapshot-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Id 4 is the same id that setVariable routes to this method.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public String getContent() {
        return mContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // content
        java.lang.String content = mContent;

        // Example: setContent("A12") leaves the flags at 0x1, and 0x1 & 0x5 is non-zero, so the
        // field shows A12; a null content is passed to the adapter unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.content, content);
        }
    }
    public static ActivityEditInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEditInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_edit_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind validates the tag before constructing.
        return bind(inflater.inflate(R.layout.activity_edit_info, null, false), bindingComponent);
    }
    public static ActivityEditInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; a missing or different
        // tag throws, and the message includes that tag.
        if (!"layout/activity_edit_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
