/*
 * Confirmation screen shown after a recharge, offering two ways on: recharge again or open the
 * wallet. Each choice finishes this screen. On creation, if a login record exists, it requests the
 * current user info and keeps the balance as a formatted yuan string in tvBalance.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityRechargeSucessBinding;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.json.personal.UserInfoBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.util.StatusBarUtil;

import java.text.DecimalFormat;

public class RechegeSuccessActivity extends BaseActivity<ActivityRechargeSucessBinding> implements View.OnClickListener{
    /**
     * Stays null unless the user-info request succeeds with code 0.
     */
    private String tvBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        binding.recharge.setOnClickListener(this);
        binding.wallet.setOnClickListener(this);
        initWidow();
        initData();
    }


    /**
     * On API 23 and above, the layout extends under the status bar and the status bar uses dark
     * icons. Older versions go through StatusBarUtil.
     */
    private void initWidow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    private void initData() {

        LoginBean loginBean = getUserInfo();
        ProgressSubscriber<UserInfoBean> progressSubscriber = new ProgressSubscriber<>(this);
        progressSubscriber.setOnSuccessListener(o -> {
            UserInfoBean userInfoBean = o;
            // A null body or any non-zero code leaves tvBalance unchanged.
            if (userInfoBean != null && userInfoBean.getCode() == 0) {
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                // Money is divided by 100 and formatted with "#0.00". For example, 1234 becomes
                // 12.34 and gives "12.34", while 5 becomes 0.05 and the pattern keeps the leading
                // zero, giving "0.05".
                Float yuan =  Float.parseFloat(String.valueOf(userInfoBean.getData().getMoney())) / 100;
                tvBalance = decimalFormat.format(yuan);
            }
        });

        // With no stored login, no request is sent and tvBalance stays null.
        if (loginBean != null) {
            new PersonalModel().getUserInfo(progressSubscriber);
        }
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge_sucess;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("充值成功");
        binding.title.addBackEvent(() -> exit());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.recharge://继续充值
                Bundle bundle = new Bundle();
                bundle.putString("balance",tvBalance);
                Intent intent = new Intent(this,RechargeActivity.class);
                startActivity(intent);
                // Finishing here means Back from the recharge screen does not return to this
                // confirmation.
                finish();
                break;
            case R.id.wallet:
                startActivity(new Intent(this,WalletActivity.class));
                // Finishing here means Back from the wallet does not return to this confirmation.
                finish();
                break;
        }
    }
}
