/*
 * Declares the personal-info screen's click callbacks and a presenter that keeps the context, with
 * empty init and navigate bodies.
 */
package com.brireria.evcharing.contract.Personal;

import android.content.Context;
import android.view.View;

import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.contract.Navigation.NavigationCommand;

public class PersonalContract {

    public interface PersonalView extends BaseView{


        /**
         * 返回
         * @param view
         */
        void onExitClick(View view);

        /**
         * 头像点击事件
         * @param view
         */
        void onHeadClick(View view);

        /**
         * 用户名点击事件
         * @param view
         */
        void onUserNameClick(View view);

        /**
         * 车牌号点击事件
         * @param view
         */
        void onCarIdClick(View view);

        /**
         * 车型点击事件
         * @param view
         */
        void onCarTypeClick(View view);

        /**
         * 手机号点击事件
         * @param view
         */
        void onPhoneClick(View view);
    }

    public class PersonalPresenter extends BasePresenter<PersonalView> implements NavigationCommand{

        /**
         * A private field of this class, set in the constructor; inside this class it hides any
         * mContext inherited from BasePresenter.
         */
        private Context mContext;

        public PersonalPresenter(Context context) {
            super(context);
            mContext=context;
        }

        @Override
        protected void init() {

        }

        @Override
        public void navigate(Class clasz) {

        }
    }

}
