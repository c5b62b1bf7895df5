/*
 * Lets the user change the plate number attached to an order. initTitle fills the view from the
 * saved "plate_number" and "city" preferences. save records the order id and reads the entry, and
 * once it passes the length check, commit sends it with setDetailsCarNumber. On server code 0 the
 * new plate is written back to preferences, and either way the dialog's dismissal closes the
 * screen.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Context;
import android.text.TextUtils;

import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.personal.CarNumberBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.util.PreferenceUtil;

public class ResetCarNumberContract {

    /**
     * Kept on the enclosing contract and set by save just before commit, which reads it for the
     * request.
     */
    private String order_id;

    public interface EditView extends BaseView {
        String getContent();
        void setContent(String old,String city);
        void setTitle(String title);
        void exit();
    }

    public class ResetCarNumberPresenter extends BasePresenter<EditView> {
        private String platenum = "";
        private BillModel mModel;

        public ResetCarNumberPresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mModel = new BillModel();
        }

        /**
         * Every type value, including unlisted ones, fills the view the same way.
         */
        public void initTitle(int type){
            switch (type) {
                case 0:
                    mView.setContent(PreferenceUtil.getString("plate_number", ""),PreferenceUtil.getString("city",""));
                    break;
                case 1:
                case 2:
                default:
                    mView.setContent(PreferenceUtil.getString("plate_number", ""),PreferenceUtil.getString("city",""));
                    break;
            }

        }

        private boolean check(String src) {
            // Needs more than 6 characters: a 6-character entry fails and a 7-character one
            // passes.
            boolean result = src != null && !TextUtils.isEmpty(src) && src.length()>6;
            if (!result) mView.showToastOnCenter("请正确填写车牌号");
            return result;
        }

        public void save(String id) {
            order_id=id;
            // platenum keeps this first read; it is the value that gets sent and later saved.
            platenum = mView.getContent();
            if (check(mView.getContent()))
                commit();
        }

        private void commit() {
                // Stops silently here unless checkLogin reports a logged-in user; loading is shown
                // only after that.
                if(!mView.checkLogin())return;
                mView.showLoadingWithMessage("正在保存更改");
                ProgressSubscriber<CarNumberBean> ss = new ProgressSubscriber<>(mContext);
                // Only a success handler is attached; it closes the loading indicator before
                // reading the server code.
                ss.setOnSuccessListener(carNumberBean -> {
                    mView.closeLoading();
                    if (carNumberBean.getCode()==0) {
                        mView.showToastOnCenter("录入成功", dialog -> {
                            mView.exit();
                        });
                        TCAgent.onEvent(mContext, "订单车牌修改成功");
                        // The preference changes only on server code 0, so a failed save keeps the
                        // old default plate.
                        PreferenceUtil.commitString("plate_number",platenum);
                    } else {
                        mView.showToastOnCenter("修改失败", dialog -> {
                            mView.exit();
                        });
                        TCAgent.onEvent(mContext, "订单车牌修改成功");
                    }
                });
                mModel.setDetailsCarNumber(ss,order_id,platenum);
        }
    }

}
