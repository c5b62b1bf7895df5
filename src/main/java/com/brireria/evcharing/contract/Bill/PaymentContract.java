/*
 * Backs a bill payment screen: the presenter loads one bill from the local "bill" store by its id
 * and hands it to the view, then fetches the user's balance to decide whether the wallet option is
 * enabled. It starts a wallet, Alipay or Wepay payment for that bill. Every payment method reads
 * the mBill field set in init, so init must run before them. A successful payment or a broken bill
 * ends with the view's exit().
 */
package com.brireria.evcharing.contract.Bill;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.WalletPayResult;
import com.brireria.evcharing.json.bill.BillItemBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.json.personal.UserInfoBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PayUtil;

/**
 * PaymentPresenter is a non-static inner class, so creating one needs an enclosing PaymentContract
 * instance.
 */
public class PaymentContract {
    public interface PaymentView extends BaseView {
        void initBillInfo(BillItemBean billItemBean);
        void setBalance(UserInfoBean userInfoBean);
        void setPayment(boolean able);

        void onAlipayClick(View v);
        void onPayClick(View v);
        void onWalletpayClick(View v);
        void onWepayClick(View v);

    }

    public class PaymentPresenter extends BasePresenter<PaymentView> {
        /**
         * Stays null until init reads it from the store. The payment methods check it before use.
         */
        private BillItemBean mBill;
        private Context mContext;
        private String billId;
        public PaymentPresenter(Context context, String id) {
            super(context);
            mContext = context;
            billId = id;
        }

        @Override
        protected void init() {
            try {
                // The bill id given to the constructor is the key in the "bill" store.
                mBill = DBUtil.getInstance().open("bill", mContext).getObject(billId, BillItemBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                // Exit runs only when the toast's dialog is dismissed, not right away.
                mView.showToastOnCenter("订单信息初始化失败", dialog -> {
                    mView.exit();
                });
            }
            // This line runs after a failed load too, so the view can receive null here.
            mView.initBillInfo(mBill);
        }


        public void requestBalance() {
            // The stored user is only checked for presence. The request itself takes no user
            // argument.
            LoginBean mUser= DBUtil.getInstance().open("user",mContext).getObject("user", LoginBean.class);
            ProgressSubscriber<UserInfoBean> subscriber = new ProgressSubscriber<UserInfoBean>(mContext);
            subscriber.setOnSuccessListener(response -> {
                UserInfoBean userInfoBean = response;
                if (userInfoBean != null){
                    if (userInfoBean.getCode() == 0) {
                        mView.setBalance(userInfoBean);
                        // Both the balance and the bill amount are divided by 100 before
                        // comparing. For example, a balance of 1500 becomes 15.0 and a bill of
                        // 1200 becomes 12, so payment is enabled.
                        double money=Double.parseDouble(String.valueOf(userInfoBean.getData().getMoney())) / 100;
                        // This throws if init left mBill null, because the bill is read without a
                        // check.
                        if (money>=mBill.getMoney()/100){
                            mView.setPayment(true);
                        }else {
                            mView.setPayment(false);
                        }
                    }
                }
            });
            // With no stored user, no request is sent, and the balance and payment state stay as
            // they were.
            if (mUser!=null){
                new PersonalModel().getUserInfo(subscriber);
            }

        }

        /**
         * Unlike toAlipay and toWepay, this method does nothing when no bill is loaded. It does
         * not call payException.
         */
        public void toWalletpay() {
            if (mBill != null) {
                ProgressSubscriber<WalletPayResult> subscriber = new ProgressSubscriber<WalletPayResult>(mContext);
                subscriber.setOnSuccessListener(response -> {
                    WalletPayResult WalletPayResult= response;
                    // A code of 0 means the payment succeeded. The toast uses the application
                    // context so it can still show after the screen exits.
                    if (WalletPayResult.getCode()==0){
                        Toast.makeText(MApplication.getContext(),"支付成功",Toast.LENGTH_LONG).show();
                        mView.exit();
                    }else {
                        WalletPayResult.getMsg();
                    }
                });
                LoginBean mUser= DBUtil.getInstance().open("user",mContext).getObject("user", LoginBean.class);
                new PersonalModel().accountPayOrder(subscriber,mBill.getOrder_id(),"");
            }
        }

        public void toAlipay() {
            if (mBill != null) {
                // The order title is built from the station name, the pile number and a fixed
                // suffix. The amount charged comes from getOut_of_pocket, not from getMoney.
                new PayUtil.AlipayBuilder(mContext,
                        mBill.getStation_name() + "-" + mBill.getSort() + "号电桩",
                        mBill.getOrder_id(),
                        mBill.getOut_of_pocket(),
                        0)
                        .setOnSuccessListener((order_id, result) -> {
                            mView.showToastOnCenter("支付成功", dialog -> {
                                mView.exit();
                            });
                        })
                        .setOnCancelListener(order_id -> {
                            // Cancel and failure only show a toast, so the user stays on the
                            // screen and can try again.
                            mView.showToastOnCenter("用户取消支付");
                        })
                        .setOnFailListener((order_id, result, status, memo) -> {
                            mView.showToastOnCenter("支付失败 " + status + "#" + memo);
                        })
                        .build();
            } else {
                payException();
            }
        }


        public void toWepay() {
            if (mBill != null) {
                new PayUtil.WepayBuilder(mContext,
                        mBill.getStation_name() + "-" + mBill.getSort() + "号电桩",
                        mBill.getOrder_id(),
                        mBill.getOut_of_pocket(),
                        0)
                        .setOnSuccessListener((order_id, result) -> {
                            mView.showToastOnCenter("支付成功", dialog -> {
                                mView.exit();
                            });
                        })
                        .setOnCancelListener(order_id -> {
                            mView.showToastOnCenter("用户取消支付");
                        })
                        .setOnFailListener((order_id, result, status, memo) -> {
                            mView.showToastOnCenter("支付失败 " + status + "#" + memo);
                        })
                        .build();
            } else {
                payException();
            }
        }

        public int getDefaultPayment() {
            // This reads the stored default payment choice as an int from the "payment" store.
            return DBUtil.getInstance().open("payment", mContext).getInt("defaultPayment");
        }

        /**
         * Shared by the third-party pay methods when no bill is loaded. It closes the screen once
         * the message is dismissed.
         */
        private void payException() {
            mView.showToastOnCenter("订单信息有误", dialog -> {
                mView.exit();
            });
        }

    }
}
