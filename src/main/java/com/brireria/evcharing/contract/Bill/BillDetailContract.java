/*
 * Presents a single bill. init loads the OrderBean stored under billId in the "bill" database and
 * passes it to the view, getOrder then returns that same object, and navigate opens another screen
 * from the constructor's context.
 */
package com.brireria.evcharing.contract.Bill;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.contract.Navigation.NavigationCommand;
import com.brireria.evcharing.json.bill.OrderBean;
import com.brireria.evcharing.util.DBUtil;

public class BillDetailContract {

    public class BillDetailPresenter extends BasePresenter<BillDetailView> implements NavigationCommand {

        private String billId;
        private OrderBean mBill;
        private Context mContext;

        public BillDetailPresenter(Context context,String billId) {
            super(context);
            mContext = context;
            this.billId = billId;
        }

        public OrderBean getOrder() {
            return mBill;
        }

        @Override
        protected void init() {
            try {
                // Any failure is only printed, so initBillInfo still runs, with a null bill if
                // nothing was loaded.
                mBill = DBUtil.getInstance().open("bill",mContext).getObject(billId, OrderBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mView.initBillInfo(mBill);
        }

        @Override
        public void navigate(Class clasz) {
            // Starts the given activity class with no extras.
            mContext.startActivity(new Intent(mContext, clasz));
        }

    }

    public interface BillDetailView extends BaseView {
        void initBillInfo(OrderBean bill);

        void onPayClick(View v);
    }

}
