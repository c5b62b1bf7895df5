/*
 * Binds the personal center layout to a click handler activity and a login bean. The constructor
 * places thirteen views into fields. Each variable setter marks a bit in mDirtyFlags and requests
 * a rebind. When the rebind runs, executeBindings takes and clears the flags. It then wires six
 * click listeners that forward to the handler and copies four strings from the bean's data into
 * text views, touching only the groups whose bits are set. Callers enter through the inflate and
 * bind factories, and bind rejects a root view whose tag does not name this layout.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;

/**
 * Dirty bits in use: 0x1 for the handler, 0x2 for the user and 0x4 for a full refresh;
 * executeBindings tests them only through the masks 0x5 and 0x6.
 */
public class ActivityPersonalCenterBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, so that mapBindings puts title in slot 11 and
     * head in slot 12 by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.head, 12);
    }
    // views
    public final android.widget.LinearLayout activityPersonalCenter;
    public final android.widget.RelativeLayout carId;
    public final android.widget.TextView carIdText;
    public final android.widget.RelativeLayout carType;
    public final android.widget.TextView cartypeText;
    public final android.widget.TextView exitLogin;
    public final android.widget.RelativeLayout head;
    public final android.widget.ImageView headImg;
    public final android.widget.RelativeLayout phone;
    public final android.widget.TextView phoneText;
    public final com.brireria.evcharing.common.View.CommonHeadTitle title;
    public final android.widget.RelativeLayout userName;
    public final android.widget.TextView userNameText;
    // variables
    private com.brireria.evcharing.ui.personal.PersonalCenterActivity mClickHandler;
    /**
     * Source of the four texts, read through getData; a null bean and a bean with null data both
     * end in empty texts.
     */
    private com.brireria.evcharing.json.personal.LoginBean mUser;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Listener objects are kept across rebinds and pointed at the current handler with setValue,
     * instead of being created again on each pass.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    private OnClickListenerImpl4 mAndroidViewViewOnCl4;
    private OnClickListenerImpl5 mAndroidViewViewOnCl5;

    /**
     * Works on an already inflated root. mapBindings returns a 13-slot array (indices 0 to 12),
     * and each entry is cast to the type of its field, so a layout whose views differ in type
     * fails here with ClassCastException.
     */
    public ActivityPersonalCenterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.activityPersonalCenter = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on each view mapped from the layout; head and title are found through
        // sViewsWithIds and skip this step.
        this.activityPersonalCenter.setTag(null);
        this.carId = (android.widget.RelativeLayout) bindings[9];
        this.carId.setTag(null);
        this.carIdText = (android.widget.TextView) bindings[10];
        this.carIdText.setTag(null);
        this.carType = (android.widget.RelativeLayout) bindings[7];
        this.carType.setTag(null);
        this.cartypeText = (android.widget.TextView) bindings[8];
        this.cartypeText.setTag(null);
        this.exitLogin = (android.widget.TextView) bindings[6];
        this.exitLogin.setTag(null);
        this.head = (android.widget.RelativeLayout) bindings[12];
        this.headImg = (android.widget.ImageView) bindings[1];
        this.headImg.setTag(null);
        this.phone = (android.widget.RelativeLayout) bindings[4];
        this.phone.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[5];
        this.phoneText.setTag(null);
        this.title = (com.brireria.evcharing.common.View.CommonHeadTitle) bindings[11];
        this.userName = (android.widget.RelativeLayout) bindings[2];
        this.userName.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[3];
        this.userNameText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass wires listeners and texts before any
        // variable is set; this replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing into them, so pending handler or user bits are
     * dropped. Because 0x4 lies inside both the 0x5 and 0x6 masks, the next pass still rebinds
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings sets the flags to zero under the same lock.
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
     * Casts without a type check, so a wrong object for id 3 or 20 throws ClassCastException. Any
     * other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 3: clickHandler, 20: user
            if (3 == variableId) {
                setClickHandler((com.brireria.evcharing.ui.personal.PersonalCenterActivity) variable);
            }
            else if (20 == variableId) {
                setUser((com.brireria.evcharing.json.personal.LoginBean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field before taking the lock, then sets bit 0x1. notifyPropertyChanged informs
     * observers of this binding, and requestRebind only schedules executeBindings, so the
     * listeners change on the next pass and not at once.
     */
    public void setClickHandler(com.brireria.evcharing.ui.personal.PersonalCenterActivity ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.brireria.evcharing.ui.personal.PersonalCenterActivity getClickHandler() {
        return mClickHandler;
    }
    /**
     * Follows the same pattern with bit 0x2. The bean's fields are read only during
     * executeBindings, so edits made inside a bean that is already set appear only after another
     * setUser or invalidateAll.
     */
    public void setUser(com.brireria.evcharing.json.personal.LoginBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public com.brireria.evcharing.json.personal.LoginBean getUser() {
        return mUser;
    }

    /**
     * The superclass gets a count of 0 local fields, so no observable is registered and no field
     * change ever arrives here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter that runs during the pass starts a
     * fresh round instead of being lost. It then computes all values first and applies each group
     * after.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCarType = null;
        java.lang.String userPlateNum = null;
        OnClickListenerImpl androidViewViewOnCl = null;
        OnClickListenerImpl1 androidViewViewOnCl1 = null;
        OnClickListenerImpl2 androidViewViewOnCl2 = null;
        OnClickListenerImpl3 androidViewViewOnCl3 = null;
        OnClickListenerImpl4 androidViewViewOnCl4 = null;
        java.lang.String userDataPhone = null;
        OnClickListenerImpl5 androidViewViewOnCl5 = null;
        com.brireria.evcharing.json.personal.LoginBean.DataBean userData = null;
        // Both variables are read once into locals, and every later step uses these copies.
        com.brireria.evcharing.ui.personal.PersonalCenterActivity clickHandler = mClickHandler;
        java.lang.String userDataNickname = null;
        com.brireria.evcharing.json.personal.LoginBean user = mUser;

        // Mask 0x5 is the handler bit 0x1 plus the full-refresh bit 0x4. For example, after only
        // setUser the flags are 0x2, and 0x2 & 0x5 is 0, so the listeners are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null handler every listener local stays null, and the setOnClickListener
                // calls below remove the listeners already attached.
                if (clickHandler != null) {
                    // read clickHandler != null ? clickHandler::onCarTypeClick : null
                    if (mAndroidViewViewOnCl == null) {
                        mAndroidViewViewOnCl = new OnClickListenerImpl();
                    }
                    androidViewViewOnCl = mAndroidViewViewOnCl.setValue(clickHandler);
                    // read clickHandler != null ? clickHandler::onUserNameClick : null
                    if (mAndroidViewViewOnCl1 == null) {
                        mAndroidViewViewOnCl1 = new OnClickListenerImpl1();
                    }
                    androidViewViewOnCl1 = mAndroidViewViewOnCl1.setValue(clickHandler);
                    // read clickHandler != null ? clickHandler::onCarIdClick : null
                    if (mAndroidViewViewOnCl2 == null) {
                        mAndroidViewViewOnCl2 = new OnClickListenerImpl2();
                    }
                    androidViewViewOnCl2 = mAndroidViewViewOnCl2.setValue(clickHandler);
                    // read clickHandler != null ? clickHandler::onPhoneClick : null
                    if (mAndroidViewViewOnCl3 == null) {
                        mAndroidViewViewOnCl3 = new OnClickListenerImpl3();
                    }
                    androidViewViewOnCl3 = mAndroidViewViewOnCl3.setValue(clickHandler);
                    // read clickHandler != null ? clickHandler::onHeadClick : null
                    if (mAndroidViewViewOnCl4 == null) {
                        mAndroidViewViewOnCl4 = new OnClickListenerImpl4();
                    }
                    androidViewViewOnCl4 = mAndroidViewViewOnCl4.setValue(clickHandler);
                    // read clickHandler != null ? clickHandler::onExitClick : null
                    if (mAndroidViewViewOnCl5 == null) {
                        mAndroidViewViewOnCl5 = new OnClickListenerImpl5();
                    }
                    androidViewViewOnCl5 = mAndroidViewViewOnCl5.setValue(clickHandler);
                }
        }
        // Mask 0x6 is the user bit 0x2 plus 0x4. After only setClickHandler the flags are 0x1, and
        // 0x1 & 0x6 is 0, so reading and setting the texts are both skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                if (user != null) {
                    // read user.data
                    userData = user.getData();
                }


                // If either user or its data is null, all four strings stay null and the text
                // views are set to null rather than keeping their old values.
                if (userData != null) {
                    // read user.data.car_type
                    userCarType = userData.getCar_type();
                    // read user.data.plate_num
                    userPlateNum = userData.getPlate_num();
                    // read user.data.phone
                    userDataPhone = userData.getPhone();
                    // read user.data.nickname
                    userDataNickname = userData.getNickname();
                }
        }
        // Uses the same mask as the block that filled the listener locals, so only values computed
        // in this pass are applied.
        if ((dirtyFlags & 0x5L) != 0) {

            this.carId.setOnClickListener(androidViewViewOnCl2);
            this.carType.setOnClickListener(androidViewViewOnCl);
            this.exitLogin.setOnClickListener(androidViewViewOnCl5);
            this.headImg.setOnClickListener(androidViewViewOnCl4);
            this.phone.setOnClickListener(androidViewViewOnCl3);
            this.userName.setOnClickListener(androidViewViewOnCl1);
        }
        // Pairs plate_num with carIdText, car_type with cartypeText, phone with phoneText and
        // nickname with userNameText.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.carIdText, userPlateNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cartypeText, userCarType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userDataPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userDataNickname);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler this listener forwards to; it is written only through setValue.
         */
        private com.brireria.evcharing.ui.personal.PersonalCenterActivity value;
        /**
         * Returns null for a null handler, so the caller attaches no listener; otherwise it
         * returns this, so one instance is reset and attached again on each pass.
         */
        public OnClickListenerImpl setValue(com.brireria.evcharing.ui.personal.PersonalCenterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, since executeBindings calls setValue only with a non-null
            // handler.
            this.value.onCarTypeClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onUserNameClick; executeBindings attaches
     * it to userName.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.PersonalCenterActivity value;
        public OnClickListenerImpl1 setValue(com.brireria.evcharing.ui.personal.PersonalCenterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUserNameClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onCarIdClick; attached to carId, while the plate text itself
     * goes to carIdText.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.PersonalCenterActivity value;
        public OnClickListenerImpl2 setValue(com.brireria.evcharing.ui.personal.PersonalCenterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCarIdClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onPhoneClick; attached to phone.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.PersonalCenterActivity value;
        public OnClickListenerImpl3 setValue(com.brireria.evcharing.ui.personal.PersonalCenterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPhoneClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onHeadClick; attached to headImg, not to the head layout.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.PersonalCenterActivity value;
        public OnClickListenerImpl4 setValue(com.brireria.evcharing.ui.personal.PersonalCenterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHeadClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onExitClick; attached to exitLogin.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.brireria.evcharing.ui.personal.PersonalCenterActivity value;
        public OnClickListenerImpl5 setValue(com.brireria.evcharing.ui.personal.PersonalCenterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExitClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Uses the default binding component and passes attachToRoot through to DataBindingUtil.
   */
  public static ActivityPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil inflates the personal center layout and returns its binding; the cast assumes
   * that layout maps to this class.
   */
  public static ActivityPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityPersonalCenterBinding)DataBindingUtil.<ActivityPersonalCenterBinding>inflate(inflater,
        com.brireria.evcharing.R.layout.activity_personal_center, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent, so no parent layout params are applied.
   */
  public static ActivityPersonalCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent and without attaching, then validates the result through bind.
   */
  public static ActivityPersonalCenterBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.brireria.evcharing.R.layout.activity_personal_center, null, false), bindingComponent);
  }
  /**
   * Uses the default component; a view from another layout throws in the overload below.
   */
  public static ActivityPersonalCenterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPersonalCenterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A missing tag, such as on a view not inflated from this layout, also fails this check and
    // throws.
    if (!"layout/activity_personal_center_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPersonalCenterBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): user
      flag 2 (0x4L): null
    flag mapping end*/
}
