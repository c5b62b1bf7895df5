/*
 * Sets a new password for a phone number, using a session value the view supplies. commit stores
 * the caller's type code, checks the password length and calls resetPasswd with the presenter
 * itself as the result listener. On server code 0 it saves the returned LoginBean under "user",
 * stores phone and session in preferences, and closes the screen once the success dialog is
 * dismissed. The "oldsucess" flag is set true only for type 0 and is cleared on any non-zero code.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Context;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.exception.ApiException;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.net.Base.SubscriberOnResultListener;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.ToastUtil;

import retrofit2.adapter.rxjava.HttpException;

public class ResetPasswdContract {

    /**
     * Set by commit and read in onSuccess; 0 selects the path that sets "oldsucess" and calls Out.
     */
    private int type;

    public interface RPView extends BaseView {
        String getPasswd();
        String getPhone();
        String getSession();
        void showErr(String msg);
        void cleanErr();
        void Out();
        void exit();
        void onCommitClick(View view);
    }

    public class RPPresenter extends BasePresenter<RPView> implements SubscriberOnResultListener<LoginBean> {
        private PersonalModel mModel;
        private Context mContext;

        public RPPresenter(Context context) {
            super(context);
            mContext=context;
            mModel=new PersonalModel();
        }

        protected void init(){

        }

        public  void commit(int typeCode){
            ResetPasswdContract.this.type=typeCode;
            mView.cleanErr();
            if(checkPass(mView.getPasswd())){
                ProgressSubscriber<LoginBean> s=new ProgressSubscriber<>(this, mContext);
                // No progress dialog is shown for this request.
                s.setShowDialog(false);
                try {
                    // Any exception thrown while starting the request is only printed, so the user
                    // sees no message for it.
                    mModel.resetPasswd(s, mView.getPhone(), mView.getPasswd(), mView.getSession());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onSuccess(LoginBean loginBean) {
            try{
                // Phone and session are overwritten with the server's values, so later requests
                // use the session returned here.
                if(loginBean.getCode()==0){
                    DBUtil.getInstance().open("user", mContext).put("user",loginBean);
                    PreferenceUtil.commitString("phone", loginBean.getData().getPhone());
                    PreferenceUtil.commitString("session", loginBean.getData().getSession());
                    if(type==0){
                        PreferenceUtil.commitBoolean("oldsucess",true);
                        mView.Out();
                    }
                    // Shown for every type; the screen closes only when this dialog is dismissed.
                    mView.showToastOnCenterImageResource("修改成功", R.mipmap.tostsuccess,dialog->{
                        mView.exit();
                    });
                }else{
                    // Cleared on any non-zero code, whatever type was passed to commit.
                    PreferenceUtil.commitBoolean("oldsucess",false);
                    mView.showToastOnCenter(loginBean.getMsg());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onNetWorkError() {
            ToastUtil.getInstance();
            ToastUtil.showToastOnCenter(mContext,"网络错误");
        }

        @Override
        public void onApiException(ApiException e) {
            mView.showErr(e.getMessage());
        }

        @Override
        public void onError(HttpException e) {
            ToastUtil.getInstance();
            ToastUtil.showToastOnCenter(mContext, "服务器错误:\n错误码:" + e.code() + "\n错误消息:" + e.message());
        }



        public boolean checkPass(String pass) {
            // Accepts 6 to 16 characters inclusive: 5 or 17 fail, 6 and 16 pass.
            boolean ok =pass.length() >= 6&& pass.length()<=16;
            if (!ok) mView.showErr("密码长度不符合规则");
            return ok;
        }

    }


}
