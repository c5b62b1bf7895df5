/*
 * Inflates or wraps the activity_wallet view tree and gives callers the balance texts, the
 * recharge button and the coupon and exchange rows as typed final fields. mapBindings fills a
 * 12-slot array in one pass, taking the banner from its binding_1 tag and every other view from
 * the id table, and the constructor casts each slot into its field. With no variables or observed
 * fields, the dirty-flag cycle only marks and clears one pending pass. Every inflate overload ends
 * in DataBindingUtil.inflate or bind, and bind rejects a root whose tag is wrong before any cast.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;

/**
 * Binding for the activity_wallet layout: balances, the recharge, coupon and card-exchange entries
 * and the network banner. The banner is tagged binding_1, because CommonHeadTitle contains a
 * view with the same id that an id lookup could map first.
 */
public class ActivityWalletBinding extends ViewDataBinding {

    /**
     * Null because this layout has no include whose binding it holds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the views that carry no binding_N tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 1 are the views tagged binding_N in the layout; the views below are
        // only found by id, from slot 2 on. mapBindings is sized 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.tv_balance, 4);
        sViewsWithIds.put(R.id.money, 5);
        sViewsWithIds.put(R.id.gift_money, 6);
        sViewsWithIds.put(R.id.giftmoney_city, 7);
        sViewsWithIds.put(R.id.btn_recharge, 8);
        sViewsWithIds.put(R.id.discount, 9);
        sViewsWithIds.put(R.id.change_code, 10);
        sViewsWithIds.put(R.id.tv_recharge_detail, 11);
    }
    // views
    public final TextView btnRecharge;
    public final LinearLayout changeCode;
    public final LinearLayout discount;
    public final TextView giftMoney;
    public final TextView giftmoneyCity;
    public final LinearLayout layout;
    /**
     * Slot 0, kept private only to clear its marker tag; getRoot() returns the same view.
     */
    private final LinearLayout mboundView0;
    public final TextView money;
    /**
     * Slot 1, filled through the binding_1 tag.
     */
    public final RelativeLayout networkLayout;
    /**
     * The cast below requires a CommonHeadTitle at this id, or construction fails.
     */
    public final CommonHeadTitle title;
    public final TextView tvBalance;
    public final TextView tvRechargeDetail;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ActivityWalletBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so no change listeners are set up for onFieldChange.
        super(bindingComponent, root, 0);
        // Slots run 0 to 11; an id missing from the inflated tree leaves its slot, and thus its
        // field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnRecharge = (TextView) bindings[8];
        this.changeCode = (LinearLayout) bindings[10];
        this.discount = (LinearLayout) bindings[9];
        this.giftMoney = (TextView) bindings[6];
        this.giftmoneyCity = (TextView) bindings[7];
        this.layout = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tags are only needed by mapBindings; clearing them frees the views' plain
        // tag.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[5];
        this.networkLayout = (RelativeLayout) bindings[1];
        this.networkLayout.setTag(null);
        this.title = (CommonHeadTitle) bindings[2];
        this.tvBalance = (TextView) bindings[4];
        this.tvRechargeDetail = (TextView) bindings[11];
        // Links this binding to the root so DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Turns the -1L starting flags into 0x1 and asks for one rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same monitor as executeBindings, so the set and the read-then-reset cannot interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Both steps sit under the lock; there is nothing to bind, so the pass just clears the
            // pending bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // If attachToRoot is false, root only lends its layout parameters.
        return DataBindingUtil.<ActivityWalletBinding>inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent drops the root's XML layout parameters before bind validates
        // the tag.
        return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }

    public static ActivityWalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_wallet carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            // For an untagged view the message ends in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletBinding(bindingComponent, view);
    }
}
