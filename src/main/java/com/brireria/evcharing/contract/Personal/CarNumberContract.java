/*
 * Lets the user view and save a car plate number and car type. The view supplies the input and the
 * cached login data. The presenter checks the plate and sends it with the car type through the
 * personal model. On success it writes the returned fields back into the cached login record, the
 * preferences and the local "user" store, then exits. When the view's order type is "0", it also
 * attaches the plate to the order id passed to save.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Context;
import android.text.TextUtils;

import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.personal.CarNumberBean;
import com.brireria.evcharing.json.personal.InfoBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑车牌信息
 */
public class CarNumberContract {

    /**
     * Set on the outer contract instance by each save call, then read by commit when it attaches
     * the plate to an order.
     */
    private String order_id;

    public interface EditView extends BaseView {

        /**
         * 获取内容
         */
        String getContent();

        /**
         * 获取车辆类型
         */
        String getCartype();

        String getOrderType();

        /**
         * 设置内容
         */
        void setContent(String content, String city, String carType);

        /**
         * 设置标题名
         */
        void setTitle(String title);

        /**
         * 退出当前页面
         */
        @Override
        void exit();
    }

    /**
     * Inner, non-static class, so it needs an enclosing contract instance, which holds the shared
     * order id.
     */
    public class CarNumberPresenter extends BasePresenter<EditView> {

        /**
         * 修改类型
         */
        public static final int TYPE_NAME = 1;
        public static final int TYPE_CARTYPE = 2;
        public static final int TYPE_CARID = 3;


        private PersonalModel mModel;

        /**
         * 修改的属性
         * 1：nickName 2：cartype 3：carid
         */
        private int type;
        private String nickname = "";
        private String cartype = "";
        private String platenum = "";


        public CarNumberPresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mModel = new PersonalModel();
        }

        /**
         * The type is only stored here. The form is filled from the cached login data's plate and
         * car type, plus the "city" preference, which defaults to empty.
         */
        public void initTitle(int type) {
            this.type = type;
            mView.setTitle("我的车牌");
            mView.setContent(mView.getUserInfo().getData().getPlate_num(), PreferenceUtil.getString("city", ""), mView.getUserInfo().getData().getCar_type());
        }

        /**
         * Rejects null, empty, or anything of six characters or fewer. For example, "ABC123" (6)
         * fails with a centred toast, while "ABC1234" (7) passes.
         */
        private boolean check(String string) {
            boolean isCorrect = true;

            if (string == null || TextUtils.isEmpty(string) || string.length() <= 6) {
                isCorrect = false;
            }

            if (!isCorrect) {
                mView.showToastOnCenter("请正确填写车牌号");
            }

            return isCorrect;
        }

        /**
         * Records the plate and type before validating, so these fields hold the latest input even
         * when check fails and nothing is sent.
         */
        public void save(String order_id) {
            CarNumberContract.this.order_id = order_id;
            platenum = mView.getContent();
            cartype = mView.getCartype();
            if (check(mView.getContent())) {
                commit();
            }
        }

        /**
         * 把要修改的内容提交
         */
        private void commit() {
            // The profile update runs only when the view reports a logged-in user; the order step
            // below is checked on its own, outside this block.
            if (mView.checkLogin()) {
                ProgressSubscriber<InfoBean> subscriber = new ProgressSubscriber<InfoBean>(mContext)
                        .setOnSuccessListener(infoBean -> {
                            mView.showLoadingWithMessage("正在保存更改");
                            // The cached record, the plate preference and the stored "user" entry
                            // are updated on an io thread. The result then moves to the main
                            // thread for the view calls.
                            Observable.just(infoBean)
                                    .subscribeOn(Schedulers.io())
                                    .doOnNext(info -> {
                                        LoginBean bean = mView.getUserInfo();
                                        if (bean != null) {
                                            bean.getData().setCar_type(info.getData().getCar_type());
                                            bean.getData().setPlate_num(info.getData().getPlate_num());
                                            bean.getData().setNickname(info.getData().getNickname());
                                            PreferenceUtil.commitString("plate_number", info.getData().getPlate_num());
                                            DBUtil.getInstance().open("user", mContext).put("user", bean);
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(info -> {
                                        mView.closeLoading();
                                        // The view exits only when the toast's callback fires.
                                        mView.showToastOnCenter("录入成功", dialog -> mView.exit());
                                        TCAgent.onEvent(mContext, "车牌录入成功");
                                    });
                        });
                mModel.updateInfo(subscriber, nickname, cartype, platenum);
            }

            // Order type "0" also binds the plate to the order id stored by save, using the same
            // plate sent above.
            if ("0".equals(mView.getOrderType())) {
                ProgressSubscriber<CarNumberBean> subscribers = new ProgressSubscriber<CarNumberBean>(mContext);
                subscribers.setOnSuccessListener(carNumberBean -> {
                    mView.closeLoading();
                    if (carNumberBean.getCode() == 0) {

                    }
                });
                new BillModel().setDetailsCarNumber(subscribers, CarNumberContract.this.order_id, platenum);
            }
        }
    }
}
