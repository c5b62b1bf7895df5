/*
 * Binds the custom_dialog layout to three values: a message string, a title string and a
 * CustomDialog.Builder whose onCancelClick, onConfirmClick and onCloseClick handle the cancel
 * button, confirm button and close icon. Each setter stores its value, sets its own dirty bit,
 * notifies the property change and asks for a rebind. executeBindings later snapshots the bits and
 * pushes only the affected values into the views. Clicks go through three cached nested listener
 * classes that forward to whichever builder was current at the last pass.
 */
package com.brireria.evcharing.databinding;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CustomDialog;

public class CustomDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only the views with no bound value (slots 6 to 10); close, title, message and the two
     * buttons take slots 1 to 5 through their own tags, which the constructor clears, and the root
     * takes slot 0, giving 11 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_icon, 6);
        sViewsWithIds.put(R.id.dialog_divi, 7);
        sViewsWithIds.put(R.id.dialog_space, 8);
        sViewsWithIds.put(R.id.dialog_space_b, 9);
        sViewsWithIds.put(R.id.dialog_btn_ll, 10);
    }
    // views
    public final android.widget.ImageView close;
    public final android.widget.LinearLayout dialogBtnLl;
    public final android.widget.TextView dialogCancelBtn;
    public final android.widget.TextView dialogConfirmBtn;
    public final android.view.View dialogDivi;
    public final android.widget.ImageView dialogIcon;
    public final android.widget.TextView dialogMessage;
    public final android.view.View dialogSpace;
    public final android.view.View dialogSpaceB;
    public final android.widget.TextView dialogTitle;
    // variables
    private OnClickListenerImpl mCancelClickListener;
    private String mDialogMessage;
    private CustomDialog.Builder mDialogClickListener;
    private String mDialogTitle;
    private OnClickListenerImpl1 mConfirmClickListener;
    private OnClickListenerImpl2 mCloseClickListener;
    public final android.widget.LinearLayout root;
    /**
     * Dirty bits: 0x1 message, 0x2 click builder, 0x4 title, 0x8 full invalidate. It starts as all
     * ones until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomDialogBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.close = (android.widget.ImageView) bindings[1];
        this.close.setTag(null);
        this.dialogBtnLl = (android.widget.LinearLayout) bindings[10];
        this.dialogCancelBtn = (android.widget.TextView) bindings[4];
        this.dialogCancelBtn.setTag(null);
        this.dialogConfirmBtn = (android.widget.TextView) bindings[5];
        this.dialogConfirmBtn.setTag(null);
        this.dialogDivi = (android.view.View) bindings[7];
        this.dialogIcon = (android.widget.ImageView) bindings[6];
        this.dialogMessage = (android.widget.TextView) bindings[3];
        this.dialogMessage.setTag(null);
        this.dialogSpace = (android.view.View) bindings[8];
        this.dialogSpaceB = (android.view.View) bindings[9];
        this.dialogTitle = (android.widget.TextView) bindings[2];
        this.dialogTitle.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then attaches this
        // binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask executeBindings tests, so a full invalidate
                // refreshes the listeners and both texts.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        // The ids match those each setter passes to notifyPropertyChanged: 7 builder, 8 message, 9
        // title. A value of the wrong type for a known id throws ClassCastException; an unknown id
        // returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 7 :
                setDialogClickListener((com.brireria.evcharing.common.View.CustomDialog.Builder) variable);
                break;
            case 8 :
                setDialogMessage((java.lang.String) variable);
                break;
            case 9 :
                setDialogTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setDialogMessage(String DialogMessage) {
        this.mDialogMessage = DialogMessage;
        synchronized(this) {
            // Marking only bit 0x1 makes the next pass rewrite the message text and leave the
            // title and listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getDialogMessage() {
        return mDialogMessage;
    }
    public void setDialogClickListener(CustomDialog.Builder DialogClickListener) {
        // A null builder removes all three click listeners at the next pass, because
        // executeBindings then leaves the listener locals null.
        this.mDialogClickListener = DialogClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public CustomDialog.Builder getDialogClickListener() {
        return mDialogClickListener;
    }
    public void setDialogTitle(String DialogTitle) {
        this.mDialogTitle = DialogTitle;
        synchronized(this) {
            // Bit 0x4 limits the next pass to the title text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public String getDialogTitle() {
        return mDialogTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter that runs after this
            // point sets its bit again and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that one pass works from a single set of values even if a
        // setter runs meanwhile.
        java.lang.String dialogMessage = mDialogMessage;
        android.view.View.OnClickListener androidViewViewOnClickListenerImplDialogClickListenerOnConfirmClick = null;
        com.brireria.evcharing.common.View.CustomDialog.Builder dialogClickListener = mDialogClickListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerImplDialogClickListenerOnCloseClick = null;
        java.lang.String dialogTitle = mDialogTitle;
        android.view.View.OnClickListener androidViewViewOnClickListenerImplDialogClickListenerOnCancelClick = null;

        // 0xa is builder bit 0x2 plus invalidate bit 0x8. Example: after only setDialogTitle the
        // flags are 0x4; 0x4 & 0xa is 0, so the listeners are untouched, while 0x4 & 0xc is 4 and
        // only the title is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            if (dialogClickListener != null) {
                // listener objects are cached and only rebound to the current builder
                androidViewViewOnClickListenerImplDialogClickListenerOnCancelClick = (((mCancelClickListener == null) ? (mCancelClickListener = new OnClickListenerImpl()) : mCancelClickListener).setValue(dialogClickListener));
                androidViewViewOnClickListenerImplDialogClickListenerOnConfirmClick = (((mConfirmClickListener == null) ? (mConfirmClickListener = new OnClickListenerImpl1()) : mConfirmClickListener).setValue(dialogClickListener));
                androidViewViewOnClickListenerImplDialogClickListenerOnCloseClick = (((mCloseClickListener == null) ? (mCloseClickListener = new OnClickListenerImpl2()) : mCloseClickListener).setValue(dialogClickListener));
            }
        }
        // With a null builder the three locals are still null here, so this step clears any
        // earlier click listeners from the views.
        if ((dirtyFlags & 0xaL) != 0) {
            this.close.setOnClickListener(androidViewViewOnClickListenerImplDialogClickListenerOnCloseClick);
            this.dialogCancelBtn.setOnClickListener(androidViewViewOnClickListenerImplDialogClickListenerOnCancelClick);
            this.dialogConfirmBtn.setOnClickListener(androidViewViewOnClickListenerImplDialogClickListenerOnConfirmClick);
        }
        // 0x9 is message bit 0x1 plus invalidate bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dialogMessage, dialogMessage);
        }
        // 0xc is title bit 0x4 plus invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitle, dialogTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CustomDialog.Builder value;
        /**
         * Returns null for a null builder so the caller installs no listener; otherwise returns
         * this, letting the same instance be reinstalled on every pass.
         */
        public OnClickListenerImpl setValue(CustomDialog.Builder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the builder stored by the last setValue; the listener is only installed
            // when that builder was non-null.
            this.value.onCancelClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CustomDialog.Builder value;
        public OnClickListenerImpl1 setValue(CustomDialog.Builder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards confirm-button clicks to the current builder.
            this.value.onConfirmClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CustomDialog.Builder value;
        public OnClickListenerImpl2 setValue(CustomDialog.Builder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards close-icon clicks to the current builder.
            this.value.onCloseClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialogMessage
        flag 1 (0x2L): dialogClickListener
        flag 2 (0x4L): dialogTitle
        flag 3 (0x8L): null
    flag mapping end*/
    public static CustomDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CustomDialogBinding>inflate(inflater, com.brireria.evcharing.R.layout.custom_dialog, root, attachToRoot, bindingComponent);
    }
    public static CustomDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomDialogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through the same tag
        // check as bind.
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.custom_dialog, null, false), bindingComponent);
    }
    public static CustomDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from custom_dialog before a cast is tried, failing with a
        // RuntimeException that shows the tag found.
        if (!"layout/custom_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomDialogBinding(bindingComponent, view);
    }
}
