/*
 * Gives typed access to the views of the recharge layout: eighteen found by id through
 * sViewsWithIds plus the root in slot 0. No data is bound here. The clickHandler variable is
 * accepted but not stored, and executeBindings only clears the dirty flags. Callers therefore read
 * and set these views directly through the public fields. Instances come from the inflate and bind
 * factories, and bind rejects a root whose tag does not name this layout.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;

public class ActivityRechargeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 18 are filled by view id. The array size of 19 passed to mapBindings covers these
     * plus the root in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_balance, 2);
        sViewsWithIds.put(R.id.money, 3);
        sViewsWithIds.put(R.id.money_city, 4);
        sViewsWithIds.put(R.id.gift_money, 5);
        sViewsWithIds.put(R.id.giftmoney_city, 6);
        sViewsWithIds.put(R.id.tv_recharge_detail, 7);
        sViewsWithIds.put(R.id.ed_money, 8);
        sViewsWithIds.put(R.id.myGridView, 9);
        sViewsWithIds.put(R.id.radio_alipay, 10);
        sViewsWithIds.put(R.id.alipay_im, 11);
        sViewsWithIds.put(R.id.alipay_tv, 12);
        sViewsWithIds.put(R.id.select_alipay, 13);
        sViewsWithIds.put(R.id.radio_wepay, 14);
        sViewsWithIds.put(R.id.we_im, 15);
        sViewsWithIds.put(R.id.we_tv, 16);
        sViewsWithIds.put(R.id.select_wepay, 17);
        sViewsWithIds.put(R.id.btn_recharge, 18);
    }
    // views
    public final android.widget.ImageView alipayIm;
    public final android.widget.TextView alipayTv;
    public final android.widget.TextView btnRecharge;
    public final android.widget.EditText edMoney;
    public final android.widget.TextView giftMoney;
    public final android.widget.TextView giftmoneyCity;
    /**
     * Root of the layout, kept private; only this view has its tag cleared after mapping.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView money;
    public final android.widget.TextView moneyCity;
    public final com.brireria.evcharing.common.View.MyGridView myGridView;
    public final android.widget.RelativeLayout radioAlipay;
    public final android.widget.RelativeLayout radioWepay;
    public final android.widget.ImageView selectAlipay;
    public final android.widget.ImageView selectWepay;
    public final com.brireria.evcharing.common.View.CommonTitle title;
    public final android.widget.TextView tvBalance;
    public final android.widget.TextView tvRechargeDetail;
    public final android.widget.ImageView weIm;
    public final android.widget.TextView weTv;

    /**
     * Each slot is cast to the type of its field, so the layout must declare matching view types
     * or construction throws ClassCastException.
     */
    public ActivityRechargeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.alipayIm = (android.widget.ImageView) bindings[11];
        this.alipayTv = (android.widget.TextView) bindings[12];
        this.btnRecharge = (android.widget.TextView) bindings[18];
        this.edMoney = (android.widget.EditText) bindings[8];
        this.giftMoney = (android.widget.TextView) bindings[5];
        this.giftmoneyCity = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.money = (android.widget.TextView) bindings[3];
        this.moneyCity = (android.widget.TextView) bindings[4];
        this.myGridView = (com.brireria.evcharing.common.View.MyGridView) bindings[9];
        this.radioAlipay = (android.widget.RelativeLayout) bindings[10];
        this.radioWepay = (android.widget.RelativeLayout) bindings[14];
        this.selectAlipay = (android.widget.ImageView) bindings[13];
        this.selectWepay = (android.widget.ImageView) bindings[17];
        this.title = (com.brireria.evcharing.common.View.CommonTitle) bindings[1];
        this.tvBalance = (android.widget.TextView) bindings[2];
        this.tvRechargeDetail = (android.widget.TextView) bindings[7];
        this.weIm = (android.widget.ImageView) bindings[15];
        this.weTv = (android.widget.TextView) bindings[16];
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass, which here only clears the flags again.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2; bit 0x1, named for clickHandler, is never set in this class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings pass zeroes the flags.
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
     * Returns true for id 3 without casting or storing the value, so any object is accepted. Every
     * other id returns false.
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
     * Ignores its argument, so clicks on these views have to be wired through the view fields.
     */
    public void setClickHandler(com.brireria.evcharing.ui.personal.RechargeActivity ClickHandler) {
    }
    /**
     * Returns null whatever was passed to setClickHandler.
     */
    public com.brireria.evcharing.ui.personal.RechargeActivity getClickHandler() {
        return null;
    }

    /**
     * No observables are registered, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and resets the pending flags under the lock; no view is changed.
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

  public static ActivityRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes attachToRoot through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil inflates the recharge layout; the cast assumes it yields this binding class.
   */
  public static ActivityRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityRechargeBinding)DataBindingUtil.<ActivityRechargeBinding>inflate(inflater,
        com.brireria.evcharing.R.layout.activity_recharge, root, attachToRoot, bindingComponent);
  }
  public static ActivityRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent, then validates through bind.
   */
  public static ActivityRechargeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.brireria.evcharing.R.layout.activity_recharge, null, false), bindingComponent);
  }
  public static ActivityRechargeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRechargeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Throws for a view with a missing or different tag, so a view from another layout is never
    // wrapped.
    if (!"layout/activity_recharge_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRechargeBinding(bindingComponent, view);
  }
}
