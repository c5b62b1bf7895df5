/*
 * Shows the signed-in user's wallet. On each resume it fetches user info and converts the total,
 * cash and gift balances from cents to yuan with two decimals. It labels the gift balance with the
 * company's city, or with a nationwide marker. A network flag saved in preferences decides whether
 * the wallet layout or a banner that opens Wi-Fi settings is shown. Buttons lead to discounts,
 * recharge records, recharging and prepaid-card exchange, and the title's right icon opens an
 * explanatory dialog.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.databinding.ActivityWalletBinding;
import com.brireria.evcharing.json.discount.Constant;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.json.personal.UserInfoBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.discount.DiscountActivity;
import com.brireria.evcharing.ui.setting.ExchangePrepaidCardActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StatusBarUtil;

import java.text.DecimalFormat;

public class WalletActivity extends BaseActivity<ActivityWalletBinding> implements View.OnClickListener {
    /**
     * Holds the intent last built for the recharge-detail or recharge screen.
     */
    private Intent intent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    /**
     * The back arrow closes the wallet, and the right-hand title image opens the wallet
     * explanation dialog.
     */
    @Override
    protected void initTitle() {
        binding.title.addBackEvent(() -> {
            finish();
        });
        binding.title.setTitle("钱包");
        binding.title.setRightImag();
        binding.title.onRightImagClick(() -> {
            showDialog();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate because binding is used right after the super call to
        // attach the click listeners.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        binding.btnRecharge.setOnClickListener(this);
        binding.discount.setOnClickListener(this);
        binding.changeCode.setOnClickListener(this);
        binding.tvRechargeDetail.setOnClickListener(this);
        initWidow();
    }

    /**
     * 设置字体颜色
     */
    private void initWidow() {
        // On API 23 and above, the light-status-bar flag gives dark status bar icons and
        // layout-fullscreen lets content draw under the bar. Older versions fall back to
        // StatusBarUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //全屏并且改状态栏字体为暗色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            //如果版本低于6.0 则只更改状态栏颜色，固定字体为暗色；
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched again on every resume, so coming back from recharging or
        // exchanging a card shows the current amounts.
        requestBalance();
        if (Constant.discountList.size() != 0) {

        }
        // The stored "netstatus" value is compared with the exact disconnected text. A missing key
        // gives "" and so shows the wallet layout, which is only made visible in the else branch.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus", ""))) {
            binding.networkLayout.setVisibility(View.VISIBLE);
            binding.networkLayout.setOnClickListener(v -> startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)));
        } else {
            binding.layout.setVisibility(View.VISIBLE);
            binding.networkLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 请求余额
     */
    private void requestBalance() {
        // The stored login bean only gates the request below: with no saved user, nothing is sent
        // and the balance views keep their layout defaults.
        LoginBean userBean = DBUtil.getInstance().open("user", this).getObject("user", LoginBean.class);
        ProgressSubscriber<UserInfoBean> subscriber = new ProgressSubscriber<>(this);
        subscriber.setOnSuccessListener(o -> {
            UserInfoBean personalBean = o;

            if (personalBean.getCode() == 0) {
                if (personalBean != null) {
                    DecimalFormat df = new DecimalFormat("#0.00");
                    // Amounts arrive as integer cents and are parsed through their string form,
                    // then divided by 100. For example, 12345 becomes 123.45, and the "#0.00"
                    // pattern renders 5 cents as "0.05".
                    Float totalYuan = Float.parseFloat(String.valueOf(o.getData().getTotalMoney()));
                    totalYuan = totalYuan / 100;
                    Float monty = Float.parseFloat(String.valueOf(o.getData().getMoney()));
                    monty = monty / 100;
                    Float giftYuan = Float.parseFloat(String.valueOf(o.getData().getGift_money()));
                    giftYuan = giftYuan / 100;

                    binding.tvBalance.setText(df.format(totalYuan));
                    binding.money.setText(df.format(monty) + "元");
                    binding.giftMoney.setText(df.format(giftYuan) + "元");
                    if (personalBean.getData() != null && personalBean.getData().getCompany_info() != null) {
                        String city = personalBean.getData().getCompany_info().getCity_name();
                        if (city != null && !city.isEmpty()) {
                            // The city suffix is stripped for display, e.g. "深圳市" becomes "(深圳)".
                            // A null or empty city, or missing company info, shows "(全国)" instead.
                            binding.giftmoneyCity.setText("(" + city.replace("市", "") + ")");
                        } else {
                            binding.giftmoneyCity.setText("(全国)");
                        }
                    } else {
                        binding.giftmoneyCity.setText("(全国)");
                    }

                }
            } else if (personalBean.getCode() == 200231) {
                showLogin();
            } else {
                showToastOnCenter(personalBean.getMsg());
            }
        });
        if (userBean != null)
            new PersonalModel().getUserInfo(subscriber);
    }

    /**
     * 弹出登录
     */
    private void showLogin() {
        // The dialog has only confirm and cancel buttons. Only confirm opens the login screen, and
        // cancel leaves the wallet as it is.
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener(isConfirm -> {
                    if (isConfirm) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is", false);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                })
                .showCloseButton(false)
                .setMessage("请先登录")
                .setConfirmText("登录")
                .setCancelText("取消")
                .setIsShowCancelBtn(true)
                .setDialogType(CustomDialog.DialogType.INFO)
                .build().show();
    }

    /**
     * 钱包说明弹窗
     */
    public void showDialog() {

        // The custom layout is put on the dialog window after show(), replacing the builder's
        // default content. The image inside it dismisses the dialog, and touching outside also
        // cancels it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        final AlertDialog alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.wallet_dialog_layout, null);
        ImageView sure = alertDialogView.findViewById(R.id.sure);
        sure.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view id. Each case opens its screen without waiting for a
        // result, and the balance is refreshed by onResume on return.
        switch (view.getId()) {
            case R.id.discount:
                Intent intent1 = new Intent(this, DiscountActivity.class);
                startActivity(intent1);

                break;
            case R.id.tv_recharge_detail:
                intent = new Intent(this, RechargeListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_recharge:
                Bundle bundle = new Bundle();
                bundle.putString("balance", binding.tvBalance.getText().toString());
                intent = new Intent(this, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.change_code:
                Intent intent = new Intent(this, ExchangePrepaidCardActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


}
