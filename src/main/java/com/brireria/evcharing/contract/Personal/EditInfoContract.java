/*
 * Lets a signed-in user edit one profile field at a time: nickname, car type or plate number.
 * initTitle stores which field is being edited and fills the view's title and text from the cached
 * user info. save reads the edited text back into the matching field and, if it is non-empty,
 * commit sends all three fields to the model. On a reply code of 0, the cached login record is
 * updated from the server reply and written back through DBUtil before the screen exits.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.personal.InfoBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.util.DBUtil;

public class EditInfoContract {
    /**
     * The edit screen implements this interface; save reads getContent, and initTitle drives
     * setTitle and setContent.
     */
    public interface EditView extends BaseView{
        String getContent();
        void clear();
        void showClear();
        void hiddenClear();
        void setContent(String content);
        void setTitle(String title);
    }

    public class EditPresenter extends BasePresenter<EditView>{
        private PersonalModel mModel;

        /**
         * These values are passed to initTitle and matched again in save; any other value leaves
         * the title unset and makes save do nothing.
         */
        public static final int TYPE_NAME=1;
        public static final int TYPE_CARTYPE=2;
        public static final int TYPE_CARID=3;
        private  int type;

        /**
         * Each starts empty and is set only by save for the field being edited, so commit sends an
         * empty string for the other two.
         */
        private String nickname="";
        private String cartype="";
        private String platenum="";

        public EditPresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mModel=new PersonalModel();
        }

        public void initTitle(int type){
            this.type=type;
            // Nothing is shown when checkLogin is false, and getUserInfo is read only after it
            // passes.
            if(mView.checkLogin()) {
            switch (type){
                case TYPE_NAME:
                    mView.setTitle("修改用户名");
                    mView.setContent(mView.getUserInfo().getData().getNickname());
                    break;
                case TYPE_CARTYPE:
                    mView.setTitle("车型");
                    mView.setContent(mView.getUserInfo().getData().getCar_type());
                    break;
                case TYPE_CARID:
                    mView.setTitle("车牌号");
                    mView.setContent(mView.getUserInfo().getData().getPlate_num());
                    break;
            }
            }
        }

        private boolean check(String src){

            // A null or zero-length string fails and shows a centered toast; text made only of
            // spaces passes.
            boolean result=(null!=src&&!TextUtils.isEmpty(src)&&src.length()>0);
            if(!result){
                mView.showToastOnCenter("不能为空");
            }
            return result;
        }

        public void save(){
            switch (type){
                case TYPE_NAME:
                    // The field is stored before validation, so an empty entry still overwrites it
                    // even though nothing is committed.
                    this.nickname=mView.getContent();
                    if(check(mView.getContent()))
                        commit();
                    break;
                case TYPE_CARTYPE:
                    this.cartype=mView.getContent();
                    if(check(mView.getContent()))
                        commit();
                    break;
                case TYPE_CARID:
                    this.platenum=mView.getContent();
                    if(check(mView.getContent()))
                        commit();
                    break;
            }
        }

        /**
         * Offers a login screen; only the confirm button (result true) opens LoginActivity, with
         * the boolean extra "is" set to false.
         */
        private void showLogin(){
            new CustomDialog.Builder(mContext)
                    .setOnBtnClickListener(result -> {
                        if (result) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is", false);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }).showCloseButton(false)
                    .setMessage("请先登录")
                    .setConfirmText("登录")
                    .setCancelText("取消")
                    .setIsShowCancelBtn(true)
                    .setDialogType(CustomDialog.DialogType.INFO)
                    .build().show();
        }

        private void commit(){
            if(mView.checkLogin()) {
                // Only a success listener is attached here, and the reply code chooses between
                // saving, prompting login and showing the server message.
                ProgressSubscriber<InfoBean> subscriber = new ProgressSubscriber<>(mContext);
                subscriber.setOnSuccessListener(o -> {
                    InfoBean bean = o;
                    if (bean.getCode() == 0) {
                        LoginBean loginBean = mView.getUserInfo();
                        if (null != loginBean) {
                            loginBean.getData().setCar_type(bean.getData().getCar_type());
                            loginBean.getData().setPlate_num(bean.getData().getPlate_num());
                            loginBean.getData().setNickname(bean.getData().getNickname());
                            // Stores the updated login record under key "user", so later reads of
                            // that key return the new values.
                            DBUtil.getInstance().open("user", mContext).put("user", loginBean);
                        }
                        mView.closeLoading();
                        mView.showToastOnCenter("修改成功", dialog -> mView.exit());
                    } else if (bean.getCode() == 200231) {
                        showLogin();
                    } else {
                        mView.showToastOnCenter(bean.getMsg(), dialog -> mView.exit());
                    }
                });
                // All three fields go out together; any field not edited in this session is still
                // its empty default.
                mModel.updateInfo(subscriber, nickname, cartype, platenum);
            }
        }
    }
}
