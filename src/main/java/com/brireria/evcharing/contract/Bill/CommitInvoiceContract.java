/*
 * Submits an invoice request for charging orders. init loads the saved invoice record (order ids
 * and total amount) from local storage and shows the amount. commit checks login and the recipient
 * fields, then passes them with the stored ids to the personal model. init must run before commit,
 * since commit sends the ids it stores.
 */
package com.brireria.evcharing.contract.Bill;

import android.content.Context;
import android.content.DialogInterface;

import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.InvoiceRequestBean;
import com.brireria.evcharing.json.SubmissionInvoicesBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.util.DBUtil;

public class CommitInvoiceContract {
    public interface CIView extends BaseView {
        String getPhone();

        String getName();

        String getDutyParagraph();

        String getInvoiceTitle();

        String getAddress();

        void setMoney(double money);

        void switchSuccess();
    }

    /**
     * A non-static inner class, so it can only be created through an instance of
     * CommitInvoiceContract.
     */
    public class CIPresenter extends BasePresenter<CIView> {
        private PersonalModel mModel;
        private double money;
        private String ids;

        public CIPresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mModel = new PersonalModel();
            //初始化视图各项数据 包括订单号，总金额等内容
            try {
                // Reads the object stored under the key "invoice"; if none comes back, the field
                // read below throws and is caught.
                DBUtil dbUtil = DBUtil.getInstance().open("invoice", mContext);
                InvoiceRequestBean invoiceRequestBean = dbUtil.getObject("invoice", InvoiceRequestBean.class);
                money = invoiceRequestBean.money;
                ids = invoiceRequestBean.ids;
                mView.setMoney(invoiceRequestBean.money);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure leaves money and ids unset, and the screen exits once the toast's
                // dialog is dismissed.
                mView.showToastOnCenter("初始化订单信息失败", dialogInterface -> mView.exit());
            }
        }

        public void commit() {
            //构造请求回应方法
            ProgressSubscriber<SubmissionInvoicesBean> subscriber = new ProgressSubscriber<>(mContext);
            subscriber.setOnSuccessListener(o -> {
                SubmissionInvoicesBean submissionInvoicesBean = o;
                // Code 0 means the invoice was accepted; any other code shows the returned message
                // and keeps the form open.
                if (submissionInvoicesBean.getCode() == 0) {
                    mView.switchSuccess();
                } else {
                    mView.showToastOnCenter(submissionInvoicesBean.getMsg());
                }
            });
            // The && short-circuits, so a user who isn't logged in gets no field-validation
            // toasts.
            if(mView.checkLogin() && checkAvailable()){
                // The phone sent is the recipient phone field checked in checkAvailable.
                mModel.commitAccountInvoice(subscriber,mView.getInvoiceTitle(),mView.getAddress(),mView.getPhone(),ids,mView.getName(),mView.getDutyParagraph());
                //调用接口
            }
        }

        /**
         * Stops at the first empty field, so only one toast shows; e.g. with name and phone both
         * empty, only the name message appears. The duty paragraph is not checked and may be sent
         * empty.
         */
        private boolean checkAvailable() {
            if (mView.getName() == null || mView.getName().length() == 0) {
                mView.showToastOnCenter("收件人姓名不能为空");
                return false;
            }
            if (mView.getPhone() == null || mView.getPhone().length() == 0) {
                mView.showToastOnCenter("电话不能为空");
                return false;
            }
            if (mView.getAddress() == null || mView.getAddress().length() == 0) {
                mView.showToastOnCenter("地址不能为空");
                return false;
            }
            if (mView.getInvoiceTitle() == null || mView.getInvoiceTitle().length() == 0) {
                mView.showToastOnCenter("发票抬头不能为空");
                return false;
            }
            return true;
        }

    }
}
