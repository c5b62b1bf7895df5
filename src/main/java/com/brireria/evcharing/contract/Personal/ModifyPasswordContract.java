/*
 * Checks a password-change form and sends it to the server. ModifyPasswordPresenter reads the old
 * password and both new entries from its ModifyPasswordView. It stops with a centered toast when
 * the old one is empty or the new ones differ, then passes the old and first new password to
 * PersonalModel through a ProgressSubscriber. The reply code decides the outcome: 0 closes the
 * page and stores a preference flag, 200231 offers a login dialog, and any other code shows the
 * server message. init must run before submit, since it creates the model.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.json.personal.OldPassWordBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.util.PreferenceUtil;

public class ModifyPasswordContract {

    public interface ModifyPasswordView extends BaseView{

        /**
         * 获取原密码
         * @return
         */
        String getOldPassword();

        /**
         * 获取新密码1
         * @return
         */
        String getNewPassword1();

        /**
         * 获取新密码2
         * @return
         */
        String getNewPassword2();

        /**
         * 下一步点击事件
         * @param view
         */
        void onNextClick(View view);

        /**
         * 退出页面
         */
        void Out();
    }

    public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordView>{


        /**
         * Created in init; submit dereferences it, so it is null until init has run.
         */
        private PersonalModel mModel;

        public ModifyPasswordPresenter(Context context) {
            super(context);
        }

        @Override
        protected void init() {
            mModel = new PersonalModel();
        }
        public void submit(){
            if (mView.getOldPassword().isEmpty()){
                mView.showToastOnCenter("原密码不能为空");
                return;
            }
            if (!checkPassWord(mView.getNewPassword1(),mView.getNewPassword2())){
                return;
            }
            // The listener is attached before the request is started so the reply reaches it; only
            // a success listener is set on this subscriber.
            ProgressSubscriber<OldPassWordBean> s=new ProgressSubscriber<>(mContext);
            s.setOnSuccessListener(o -> {
                OldPassWordBean oldPassWordBean=o;
                if (oldPassWordBean.getCode()==0){
               mView.Out();
                // The toast's dismiss callback calls exit, so leaving waits until the message is
                // closed, while the preference flag below is committed at once.
                mView.showToastOnCenter("修改成功",dialog -> mView.exit());
                PreferenceUtil.commitBoolean("oldsucess",true);
                }else if (oldPassWordBean.getCode()==200231){
                    showLogin();
                }else {
                    mView.showToastOnCenter(oldPassWordBean.getMsg());
                }
            });
            // Only the first new entry is sent; the second serves only the equality check above.
            mModel.oldPassWord(s,mView.getOldPassword(),mView.getNewPassword1());
        }
        private void showLogin() {
            new CustomDialog.Builder(mContext)
                    .setOnBtnClickListener(isConfirm -> {
                        if(isConfirm) {
                            Intent intent=new Intent(mContext, LoginActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putBoolean("is",false);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    })
                    .showCloseButton(false)
                    .setMessage("请先登录")
                    .setConfirmText("登录")
                    .setCancelText("取消")
                    .setIsShowCancelBtn(true)
                    .setDialogType(CustomDialog.DialogType.INFO)
                    .build()
                    .show();
        }
        /**
         * Compares the two entries with equals and shows a toast on mismatch; length and content
         * are not checked, so two equal empty strings return true.
         */
        public boolean checkPassWord(String passWord1, String passWord2) {
            if (!passWord1.equals(passWord2)) {
                mView.showToastOnCenter("新密码两次输入不一样");
                return false;
            }
                return true;
        }
    }

}
