/*
 * Drives the order payment screen: the bill id from the launch bundle builds a PaymentContract
 * presenter, which this activity, as its view, serves with the wallet balance, a default payment
 * method and bill details. The Alipay, WeChat Pay and wallet checkboxes are kept mutually
 * exclusive, and the pay button hands off to the presenter method for whichever one is checked.
 * Leaving goes through a confirmation dialog, both from the title back button and the system back
 * key.
 */
package com.brireria.evcharing.ui.bill;

import android.os.Bundle;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.contract.Bill.PaymentContract;
import com.brireria.evcharing.databinding.ActivityPaymentBinding;
import com.brireria.evcharing.json.bill.BillItemBean;
import com.brireria.evcharing.json.bill.BillListBean;
import com.brireria.evcharing.json.personal.UserInfoBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.util.StrUtil;

public class PaymentActivity extends BaseActivity<ActivityPaymentBinding> implements
        PaymentContract.PaymentView {
    /**
     * Assigned only in initBundle, and used in onCreate and onPayClick.
     */
    private PaymentContract.PaymentPresenter mPresenter;
    /**
     * First unpaid bill from the latest list response; stays null until that request succeeds.
     */
    private BillListBean.DataBean.ItemsBean itemsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because binding is used right after it.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        binding.setPayClickHandler(this);
        // Relies on initBundle having already created mPresenter during super.onCreate.
        mPresenter.attach(this);

        // Checking one box clears the other two; their listeners then get isChecked false and do
        // nothing, so the updates cannot loop.
        binding.alipayCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.wepayCheck.setChecked(false);
                binding.walletPayCheck.setChecked(false);
            }
        });
        binding.wepayCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.alipayCheck.setChecked(false);
                binding.walletPayCheck.setChecked(false);
            }
        });
        binding.walletPayCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.alipayCheck.setChecked(false);
                binding.wepayCheck.setChecked(false);
            }
        });
        // The balance request comes last, so the check listeners are already in place when the
        // presenter sets a default method.
        mPresenter.requestBalance();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("订单支付");
        binding.title.addBackEvent(this::showExitDialog);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        String id = null;
        try {
            // A missing or unreadable id leaves id null and shows an error toast that closes the
            // screen when dismissed.
            id = bundle.getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id == null)
            showToastOnCenter("出错了", dialog -> finish());
        mPresenter = new PaymentContract().new PaymentPresenter(getActivity(), id);

    }

    @Override
    public void onPayClick(View v) {
        // Wallet is tested first; if no box is checked the click does nothing.
        if (binding.walletPayCheck.isChecked())
            mPresenter.toWalletpay();
        else if (binding.alipayCheck.isChecked())
            mPresenter.toAlipay();
        else if (binding.wepayCheck.isChecked())
            mPresenter.toWepay();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /***
     * 显示退出对话框
     */
    private void showExitDialog() {
        new CustomDialog.Builder(getActivity())
                .setConfirmText("支付").setCancelText("退出")
                .setMessage("确定要退出支付吗?")
                .setOnBtnClickListener(isConfirm -> {
                    // Confirm keeps the user paying; only the cancel choice leaves the screen.
                    if (!isConfirm) {
                        exit();
                    }
                }).build();
    }

    @Override
    public void onAlipayClick(View v) {
        binding.walletPayCheck.setChecked(false);
        binding.alipayCheck.setChecked(true);
        binding.wepayCheck.setChecked(false);
    }

    @Override
    public void onWepayClick(View v) {
        binding.walletPayCheck.setChecked(false);
        binding.alipayCheck.setChecked(false);
        binding.wepayCheck.setChecked(true);

    }

    @Override
    public void onWalletpayClick(View v) {
        // setPayment(false) disables the wallet box, so a tap then cannot select it.
        if (binding.walletPayCheck.isEnabled()) {
            binding.walletPayCheck.setChecked(true);
            binding.alipayCheck.setChecked(false);
            binding.wepayCheck.setChecked(false);
        }

    }

    @Override
    public void setBalance(UserInfoBean userInfo) {
        // Shows the balance from the user info money field, formatted by StrUtil.formatNumber.
        binding.tvWalletPay.setText("钱包支付(余额：" + StrUtil.formatNumber(String.valueOf(userInfo.getData().getMoney())) + "元)");

    }

    @Override
    public void setPayment(boolean isCheck) {
        // True preselects the wallet; false disables the wallet and falls back to Alipay.
        if (isCheck) {
            binding.walletPayCheck.setChecked(true);
            binding.alipayCheck.setChecked(false);
            binding.wepayCheck.setChecked(false);
        } else {
            binding.walletPayCheck.setEnabled(false);
            binding.alipayCheck.setChecked(true);
            binding.wepayCheck.setChecked(false);
        }
    }

    @Override
    public void initBillInfo(BillItemBean bill) {
        // The bill argument is only checked for null; the shown data comes from a fresh
        // unpaid-bill request.
        if (bill != null) {
            //获取当前所有未支付订单
            ProgressSubscriber<BillListBean> subscriber = new ProgressSubscriber<>(getActivity());
            subscriber.setOnSuccessListener(o -> {
                BillListBean billListBean = o;
                // A code of 0 is success; any other code shows the server message instead.
                if (billListBean.getCode() == 0) {
                    if (billListBean.getData() != null && billListBean.getData().getItems() != null && !billListBean.getData().getItems().isEmpty()) {
                        itemsBean = billListBean.getData().getItems().get(0);
                        // Amounts are divided by 100 for display, so an out_of_pocket of 1250
                        // shows as 12.5.
                        binding.
                                totalFee.setText(String.valueOf((float) itemsBean.getOut_of_pocket() / 100));
                        // Total and coupon amounts are divided by 100 and then passed through
                        // formatNumberZero and format2Decimal.
                        binding.
                                totalMoney.setText("总计 ¥" + StrUtil.format2Decimal(StrUtil.formatNumberZero("" + itemsBean.getTotal_money() / 100)));
                        binding.
                                discountMoney.setText("优惠 ¥" + StrUtil.format2Decimal(StrUtil.formatNumberZero("" + itemsBean.getCoupon_amount() / 100)));
                        binding.
                                name.setText(itemsBean.getStation_name() + "号充电桩");
                    }

                } else {
                    showToastOnCenter(billListBean.getMsg());
                }
            });
            // With no user info the request is never sent, and the fee fields keep their layout
            // values.
            if (getUserInfo() != null)
                new BillModel().getNotPaidBill(subscriber, "0", "1", "10");
        } else {
            showToastOnCenter("出错了", dialog -> finish());
        }
    }
}
