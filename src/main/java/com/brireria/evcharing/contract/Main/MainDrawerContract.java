/*
 * Routes taps in the main screen's navigation drawer to other activities. DrawerView lists the
 * click callbacks a drawer view exposes, and DrawerPresenter holds the matching handlers. Most
 * handlers first log a TCAgent analytics event. A user whose view returns no login data goes to
 * LoginActivity, a logged-in user whose stored company_id is 0 goes to ModifyCityActivity, and
 * anyone else reaches the target screen. Login state comes from the attached view's getUserInfo
 * and company_id from PreferenceUtil, so both are read fresh on every tap.
 */
package com.brireria.evcharing.contract.Main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.contract.BasePresenter;
import com.brireria.evcharing.contract.BaseView;
import com.brireria.evcharing.contract.Navigation.NavigationCommand;
import com.brireria.evcharing.databinding.ActivityMainBinding;
import com.brireria.evcharing.ui.about.AboutActivity;
import com.brireria.evcharing.ui.bill.BillActivity;
import com.brireria.evcharing.ui.bill.NBillActivity;
import com.brireria.evcharing.ui.discount.DiscountActivity;
import com.brireria.evcharing.ui.help.HelpActivity;
import com.brireria.evcharing.ui.housekeeper.ChargingHousekeeperActivity;
import com.brireria.evcharing.ui.invoice.AccountInvoiceActivity;
import com.brireria.evcharing.ui.lock.ElectricPlieActivity;
import com.brireria.evcharing.ui.lock.MyLockActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.ui.personal.RecommendActivity;
import com.brireria.evcharing.ui.personal.ResetCarNNumberActivity;
import com.brireria.evcharing.ui.personal.WalletActivity;
import com.brireria.evcharing.ui.setting.SettingActivity;
import com.brireria.evcharing.util.PreferenceUtil;

public class MainDrawerContract{

    /**
     * Callbacks the drawer's views hook onto; besides BaseView it adds closeDrawer and one handler
     * per drawer entry, each taking the tapped View.
     */
    public interface DrawerView extends BaseView{
        void closeDrawer();

        void onHeadClick(View v);

        void onElectricClick(View v);

        void onSearchClick(View v);

        void onBillClick(View v);

        void onOrderClick(View v);

        void onInvoiceClick(View v);

        void onDiscountClick(View v);

        void onTankuangClick(View v);

        void onHelpClick(View v);

        void onAboutClick(View v);

        void onSettingClick(View v);

        void onRecommendClick(View v);

        void onChargingButlerClick(View v);
        void onWalletClick(View v);

        void onMyCarClick(View v);
    }

    /**
     * Being a non-static inner class, a DrawerPresenter can only be built through an enclosing
     * MainDrawerContract instance. It also serves as the NavigationCommand its own handlers use
     * for plain screen switches.
     */
    public class DrawerPresenter extends BasePresenter<DrawerView> implements NavigationCommand {

        /**
         * Context given to the constructor; used for analytics events and for the city and car
         * screens.
         */
        private Context context;

        private ActivityMainBinding binding;

        public DrawerPresenter(Context context, ActivityMainBinding binding){
            super(context);
            this.context = context;
            this.binding = binding;
        }

        /**
         * Nothing to set up; all state comes in through the constructor, and each handler reads
         * preferences on demand.
         */
        @Override
        protected void init() {

        }

        /**
         * Treats the user as logged in whenever the view returns non-null user info; mView is
         * dereferenced, so a view must be attached before any gated handler runs.
         */
        private boolean checkLogin(){
            if (mView.getUserInfo() != null){
                return true;
            }else{
                return false;
            }
        }

        @Override
        public void navigate(Class clasz) {
            mContext.startActivity(new Intent(mContext, clasz));
        }

        /**
         * Acts only for a logged-out user, sending them to login; for a logged-in user the tap is
         * logged but opens nothing here.
         */
        public void onHeadClick(View v){
            TCAgent.onEvent(context, "导航页个人头像被点击");
            //登录判断
            if (!checkLogin()){
                navigate(LoginActivity.class);
            }
        }

        /**
         * Opens MyLockActivity with fixed String extras parkinglocks "000" and type "1". For
         * example, a logged-in user with no stored company_id reads the default 0 and is sent to
         * ModifyCityActivity instead.
         */
        public void onElectricClick(View v){
            // The event is logged before the login check, so it is counted even when the user ends
            // up on the login screen.
            TCAgent.onEvent(context, "附近站点点击");
            if (checkLogin()){
                // 0 is both the default for an absent key and a stored zero; both cases are
                // handled the same way and block the target screen.
                int company_id = PreferenceUtil.getInt("company_id",0);
                if(company_id==0){
                    showModifyCity();
                }else {
                    Intent intent = new Intent(mContext, MyLockActivity.class);
                    intent.putExtra("parkinglocks", "000");
                    intent.putExtra("type", "1");
                    mContext.startActivity(intent);
                }
            }else {
                navigate(LoginActivity.class);
            }
        }

        /**
         * Same gate as onElectricClick, but opens ElectricPlieActivity with type "0" as a String
         * extra and code 1 as an int extra, so the receiver must read each with the matching
         * getter type.
         */
        public void onSearchClick(View v){
            TCAgent.onEvent(context, "找站按钮点击");
            if (checkLogin()){
                    int company_id = PreferenceUtil.getInt("company_id",0);
                    if(company_id==0){
                        showModifyCity();
                    }else {
                        Intent i = new Intent(mContext, ElectricPlieActivity.class);
                        i.putExtra("type", "0");
                        i.putExtra("code", 1);
                        mContext.startActivity(i);
                    }
            }else {
                navigate(LoginActivity.class);
            }
        }

        /**
         * onBillClick and onOrderClick share the same login and company_id gate and differ only in
         * target, BillActivity versus NBillActivity.
         */
        public void onBillClick(View v){
            TCAgent.onEvent(context, "导航页订单被点击");
            //登录判断
            if (checkLogin()){
                int company_id = PreferenceUtil.getInt("company_id",0);
                if(company_id==0){
                    showModifyCity();
                }else {
                    navigate(BillActivity.class);
                }
            }else {
                navigate(LoginActivity.class);
            }
        }

        public void onOrderClick(View v){
            TCAgent.onEvent(context, "导航页订单被点击");
            //登录判断
            if (checkLogin()){
                int company_id = PreferenceUtil.getInt("company_id",0);
                if(company_id==0){
                    showModifyCity();
                }else {
                    navigate(NBillActivity.class);
                }
            }else {
                navigate(LoginActivity.class);
            }
        }

        /**
         * The invoice and discount screens need only a login, not a non-zero company_id.
         */
        public void onInvoiceClick(View v){
            TCAgent.onEvent(context, "导航页发票被点击");
            if (checkLogin()){
                navigate(AccountInvoiceActivity.class);
            }else {
                navigate(LoginActivity.class);
            }
        }

        public void onDiscountClick(View v){
            TCAgent.onEvent(context, "导航页我的优惠被点击");
            if (checkLogin()){
                navigate(DiscountActivity.class);
            }else {
                navigate(LoginActivity.class);
            }
        }

        /**
         * Opens ResetCarNNumberActivity with type "2" and no order extras, unlike onMyCarClick,
         * which also passes order_type and order_id.
         */
        public void onTankuangClick(View v){
            TCAgent.onEvent(context, "首页车牌录入活动点击");
            if (checkLogin()){
            if(PreferenceUtil.getInt("company_id",0)==0){
                showModifyCity();
            }else {
                Intent intent = new Intent(mContext, ResetCarNNumberActivity.class);
                // 2+"" builds the String "2", so this extra is a String, not an int.
                intent.putExtra("type",2+"");
                mContext.startActivity(intent);
            }
            }else {
                navigate(LoginActivity.class);
            }
        }

        /**
         * Help and About open with no login check and no analytics event.
         */
        public void onHelpClick(View v){
            navigate(HelpActivity.class);
        }

        public void onAboutClick(View v){
            navigate(AboutActivity.class);
        }

        /**
         * Settings taps are logged, but the screen opens without a login check.
         */
        public void onSettingClick(View v){
            TCAgent.onEvent(context, "导航页设置被点击");
            navigate(SettingActivity.class);
        }

        /**
         * Gated like the bill handlers: login first, then a non-zero company_id.
         */
        public void onRecommendClick(View v){

            TCAgent.onEvent(context, "导航页推荐有奖被点击");
            if (checkLogin()){
                int company_id = PreferenceUtil.getInt("company_id",0);
                if(company_id==0){
                    showModifyCity();
                }else {
                    navigate(RecommendActivity.class);
                }
            }else{
                navigate(LoginActivity.class);
            }

        }

        /**
         * Passes the same login and company_id gate before opening ChargingHousekeeperActivity.
         */
        public void onChargeBulterClick(View v){
            TCAgent.onEvent(context, "导航页充电管家被点击");
            if (checkLogin()){
                int company_id = PreferenceUtil.getInt("company_id",0);
                if(company_id==0){
                    showModifyCity();
                }else {
                    navigate(ChargingHousekeeperActivity.class);
                }
            }else{
                navigate(LoginActivity.class);
            }

        }


        /**
         * The wallet follows the same login-then-company_id gate.
         */
        public void onWalletClick(View v){
            TCAgent.onEvent(context, "导航页钱包被点击");

            if (checkLogin()){
                int company_id = PreferenceUtil.getInt("company_id",0);
                if(company_id==0){
                    showModifyCity();
                }else {
                    navigate(WalletActivity.class);
                }
            }else{
                navigate(LoginActivity.class);
            }


        }

        /**
         * Uses the constructor's context rather than the base presenter's and starts
         * ModifyCityActivity with no extras; every company_id gate in this class lands here when
         * the value is 0.
         */
        private void showModifyCity(){
            Intent i = new Intent(context, ModifyCityActivity.class);
            context.startActivity(i);

        }
        /**
         * Opens ResetCarNNumberActivity with String extras type "2", order_type "1" and order_id
         * "0"; 1+"" and 0+"" produce those Strings.
         */
        public void onMyCarClick(View v){


            TCAgent.onEvent(context, "我的车辆被点击");
            if (checkLogin()){
                int company_id = PreferenceUtil.getInt("company_id",0);
                if(company_id==0){
                    showModifyCity();
                }else {
                    Intent intent = new Intent(context, ResetCarNNumberActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("order_type", 1+"");
                    intent.putExtra("order_id", 0+"");
                    context.startActivity(intent);
                }
            }else{
                navigate(LoginActivity.class);
            }



        }

    }

}
