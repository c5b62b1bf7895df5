/*
 * Connects the item_problem_content layout to an AnswerJson so that its observable content string
 * is shown in the single TextView. Changes flow in two ways: setContentvm swaps the bound object,
 * and listeners on the object and on its content field mark bits in mDirtyFlags. requestRebind
 * then schedules executeBindings, which takes and clears the bits under the lock and re-reads the
 * string. Instances come from the static inflate and bind helpers, and bind accepts only a root
 * view carrying this layout's tag.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.json.AnswerJson;

/**
 * Holds the views of one problem-answer item and the AnswerJson currently shown in it.
 */
public class ItemProblemContentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private AnswerJson mContentvm;
    public final TextView content;
    private final RelativeLayout mboundView0;

    public ItemProblemContentBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two listener slots: slot 0 watches the AnswerJson and slot 1 watches its
        // content field.
        super(bindingComponent, root, 2);
        // Two views are mapped: index 0 is the RelativeLayout root and index 1 is the content
        // TextView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[1];
        // The layout tag was only needed to find the view during mapping, so it is cleared.
        this.content.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the TextView even if no
        // AnswerJson is ever set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it, which replaces any pending bits, and 0x4
                // alone still passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued. The bits become zero only once
            // executeBindings has taken them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        // Id 5 is the contentvm variable. Any other id returns false so the caller knows the
        // variable was not used here.
        case 5:
            setContentvm((AnswerJson) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }
    
    public void setContentvm(AnswerJson contentvm) {
        // Moves the slot-0 listener from the previous AnswerJson to this one, and unregisters it
        // when null is passed.
        updateRegistration(0, contentvm);
        this.mContentvm = contentvm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Bit 0x1 is set first, so the scheduled rebind sees it.
        super.requestRebind();
    }
    public AnswerJson getContentvm() {
        return mContentvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so 0 is the AnswerJson and
        // 1 is its content field.
        switch (localFieldId) {
            case 0 :
                return onChangeContentvm((AnswerJson) object, fieldId);
            case 1 :
                return onChangeContentConte((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentvm(AnswerJson contentvm, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the data-binding id for "all properties", is handled. A change
            // reported under any other property id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContentConte(ObservableField<String> ContentConte, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Bit 0x2 means that only the string inside content changed, and executeBindings
                // treats it the same as a new object.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a change that arrives during binding sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentContentvm = null;
        ObservableField<String> contentContentvm1 = null;
        com.brireria.evcharing.json.AnswerJson contentvm = mContentvm;

        // 0x7 covers all three bits. For example, when only content.set() fired, dirty is 0x2, 0x2
        // & 0x7 is non-zero, and the text is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (contentvm != null) {
                    // read contentvm.content
                    contentContentvm1 = contentvm.content;
                }
                // Re-registers slot 1 on every pass, so if the AnswerJson now holds a different
                // content field the listener follows it. A null here drops the listener.
                updateRegistration(1, contentContentvm1);
                if (contentContentvm1 != null) {
                    contentContentvm = contentContentvm1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is null when either the AnswerJson or its content field is null.
            TextViewBindingAdapter.setText(this.content, contentContentvm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentvm
        flag 1 (0x2L): contentvm.content
        flag 2 (0x4L): null
    flag mapping end*/
    public static ItemProblemContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProblemContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemProblemContentBinding>inflate(inflater, com.brireria.evcharing.R.layout.item_problem_content, root, attachToRoot, bindingComponent);
    }
    public static ItemProblemContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProblemContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked and wrapped by bind.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.item_problem_content, null, false), bindingComponent);
    }
    public static ItemProblemContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProblemContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks the root of this exact layout. Any other view is rejected before its
        // children are cast.
        if (!"layout/item_problem_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProblemContentBinding(bindingComponent, view);
    }
}
