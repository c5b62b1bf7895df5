/*
 * Wires the payment screen's layout to a PaymentActivity that handles its clicks, and exposes the
 * screen's views as typed fields. setPayClickHandler stores the handler and sets dirty bit 1;
 * invalidateAll sets bit 4. executeBindings later reads the flags under the lock and, when either
 * bit is set, points four cached listener objects at the handler. It then attaches them to the
 * Alipay, WeChat-pay and wallet rows and to the pay button. If the handler is null, those four
 * views get null listeners instead.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.json.bill.OrderBean;
import com.brireria.evcharing.ui.bill.PaymentActivity;

public class ActivityPaymentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 13 are keyed by id. Slots 0 to 4 hold the root, the wallet, Alipay and WeChat-pay
     * rows, and the button. The constructor reads those five slots directly and clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout activityPayment;
    public final LinearLayout alipay;
    public final CheckBox alipayCheck;
    public final TextView discountMoney;
    public final TextView name;
    public final CommonTitle title;
    public final TextView totalFee;
    public final TextView totalMoney;
    public final TextView tvWalletPay;
    public final LinearLayout walletPay;
    public final CheckBox walletPayCheck;
    public final LinearLayout wepay;
    public final CheckBox wepayCheck;
    /**
     * These four listeners are kept across rebinds, so a new handler reuses the same objects
     * instead of allocating new ones.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    private PaymentActivity mPayClickHandler;
    private final Button mboundView4;

    /**
     * All bits are set at first, so pending bindings read as true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.total_fee, 6);
        sViewsWithIds.put(R.id.total_money, 7);
        sViewsWithIds.put(R.id.discount_money, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.tv_wallet_pay, 10);
        sViewsWithIds.put(R.id.wallet_pay_check, 11);
        sViewsWithIds.put(R.id.alipay_check, 12);
        sViewsWithIds.put(R.id.wepay_check, 13);
    }

    public ActivityPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots, indices 0 to 13, cover the five tagged views and the nine id-mapped
        // ones.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.activityPayment = (LinearLayout) bindings[0];
        this.activityPayment.setTag(null);
        this.alipay = (LinearLayout) bindings[2];
        this.alipay.setTag(null);
        this.alipayCheck = (CheckBox) bindings[12];
        this.discountMoney = (TextView) bindings[8];
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.name = (TextView) bindings[9];
        this.title = (CommonTitle) bindings[5];
        this.totalFee = (TextView) bindings[6];
        this.totalMoney = (TextView) bindings[7];
        this.tvWalletPay = (TextView) bindings[10];
        this.walletPay = (LinearLayout) bindings[1];
        this.walletPay.setTag(null);
        this.walletPayCheck = (CheckBox) bindings[11];
        this.wepay = (LinearLayout) bindings[3];
        this.wepay.setTag(null);
        this.wepayCheck = (CheckBox) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside executeBindings' mask of 5, so a full invalidate reattaches all four
            // click listeners even if the handler never changed.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is reported as handled but changes nothing. Id 17 goes to setPayClickHandler. Any
        // other id returns false.
        boolean z = true;
        switch (variableId) {
            case 1:
                break;
            case 17:
                setPayClickHandler((PaymentActivity) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setBill(OrderBean bill) {
    }

    public OrderBean getBill() {
        return null;
    }

    public void setPayClickHandler(PaymentActivity payClickHandler) {
        // The field is assigned before the flag, so the rebind that follows sees the new handler.
        this.mPayClickHandler = payClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 17 is also the id setVariable routes to this setter.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public PaymentActivity getPayClickHandler() {
        return this.mPayClickHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These stay null unless a non-null handler is present, and null is what gets attached
        // below.
        OnClickListenerImpl androidViewViewOnCli = null;
        OnClickListenerImpl1 androidViewViewOnCli1 = null;
        OnClickListenerImpl2 androidViewViewOnCli2 = null;
        OnClickListenerImpl3 androidViewViewOnCli3 = null;
        // The handler is read once, outside the lock, and that one value is used for all four
        // listeners.
        PaymentActivity payClickHandler = this.mPayClickHandler;
        // 5 = click handler changed (1) or full rebind (4)
        if ((dirtyFlags & 5) != 0 && payClickHandler != null) {
            // Example: a handler set before the first rebind leaves the flags at 4 | 1 = 5. Then 5
            // & 5 is non-zero, so each cached listener is created if absent and pointed at the
            // handler.
            OnClickListenerImpl impl = this.mAndroidViewViewOnCl;
            if (impl == null) {
                impl = new OnClickListenerImpl();
                this.mAndroidViewViewOnCl = impl;
            }
            androidViewViewOnCli = impl.setValue(payClickHandler);
            OnClickListenerImpl1 impl1 = this.mAndroidViewViewOnCl1;
            if (impl1 == null) {
                impl1 = new OnClickListenerImpl1();
                this.mAndroidViewViewOnCl1 = impl1;
            }
            androidViewViewOnCli1 = impl1.setValue(payClickHandler);
            OnClickListenerImpl2 impl2 = this.mAndroidViewViewOnCl2;
            if (impl2 == null) {
                impl2 = new OnClickListenerImpl2();
                this.mAndroidViewViewOnCl2 = impl2;
            }
            androidViewViewOnCli2 = impl2.setValue(payClickHandler);
            OnClickListenerImpl3 impl3 = this.mAndroidViewViewOnCl3;
            if (impl3 == null) {
                impl3 = new OnClickListenerImpl3();
                this.mAndroidViewViewOnCl3 = impl3;
            }
            androidViewViewOnCli3 = impl3.setValue(payClickHandler);
        }
        // This runs even when the handler is null. The views then get null listeners, which
        // removes any listener attached by an earlier pass.
        if ((dirtyFlags & 5) != 0) {
            // Alipay row goes to onAlipayClick, the button to onPayClick, the wallet row to
            // onWalletpayClick, and the WeChat-pay row to onWepayClick.
            this.alipay.setOnClickListener(androidViewViewOnCli);
            this.mboundView4.setOnClickListener(androidViewViewOnCli3);
            this.walletPay.setOnClickListener(androidViewViewOnCli2);
            this.wepay.setOnClickListener(androidViewViewOnCli1);
        }
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPaymentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_payment, root, attachToRoot, bindingComponent);
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so bind then checks the new root's tag.
        return bind(inflater.inflate(R.layout.activity_payment, null, false), bindingComponent);
    }

    public static ActivityPaymentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; any other tag, or none, throws.
        if ("layout/activity_payment_0".equals(view.getTag())) {
            return new ActivityPaymentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards clicks to onAlipayClick on whichever PaymentActivity setValue stored last.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PaymentActivity value;

        public OnClickListenerImpl setValue(PaymentActivity value) {
            this.value = value;
            // Returning null means the view gets no listener, rather than one holding a null
            // handler.
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            // A listener is only attached after setValue received a non-null handler.
            this.value.onAlipayClick(arg0);
        }
    }

    /**
     * Forwards clicks to onWepayClick; null handling matches the first listener.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PaymentActivity value;

        public OnClickListenerImpl1 setValue(PaymentActivity value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onWepayClick(arg0);
        }
    }

    /**
     * Forwards clicks to onWalletpayClick; null handling matches the first listener.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private PaymentActivity value;

        public OnClickListenerImpl2 setValue(PaymentActivity value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onWalletpayClick(arg0);
        }
    }

    /**
     * Forwards clicks to onPayClick and is attached to the screen's pay button.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private PaymentActivity value;

        public OnClickListenerImpl3 setValue(PaymentActivity value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onPayClick(arg0);
        }
    }
}
