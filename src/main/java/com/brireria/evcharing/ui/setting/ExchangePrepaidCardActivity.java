/*
 * Lets the user type or scan a prepaid card code and redeem it through an ExchangeCodeContract
 * presenter. onCreate builds and attaches the presenter, then sets up the text watcher, the status
 * bar and the scan button. The presenter reads the code through getCode and reports success
 * through ChangeSuccess, which opens the recharge list and closes this screen. The title bar's
 * right icon opens a help dialog.
 */
package com.brireria.evcharing.ui.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.contract.ExchangeCodeContract;
import com.brireria.evcharing.databinding.ExchangeCardAcivityBinding;
import com.brireria.evcharing.ui.personal.RechargeListActivity;
import com.brireria.evcharing.util.StatusBarUtil;
import com.brireria.evcharing.zxing.CardzxScanActivity;
import com.brireria.evcharing.zxing.ExCardScanActivity;

public class ExchangePrepaidCardActivity extends BaseActivity<ExchangeCardAcivityBinding> implements ExchangeCodeContract.CodeView {
    private ExchangeCodeContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // Presenter is an inner class of ExchangeCodeContract, so a contract instance is made only
        // to construct it; attaching this view here means it is ready before onExChangeClick can
        // run.
        mPresenter = new ExchangeCodeContract().new Presenter(getActivity());
        mPresenter.attach(this);
        binding.setHandler(this);
        initWidow();
        initEvent();
        binding.scan.setOnClickListener(v -> {
            startScan();
        });
    }

    /**
     * 设置文字颜色
     */
    private void initEvent() {
        binding.code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so a single typed space already turns the button
                // blue; only its look changes here, not whether it can be clicked.
                if (s.toString().length() > 0) {
                    binding.recharge.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                    binding.recharge.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.recharge.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                    binding.recharge.setTextColor(getResources().getColor(R.color.lock_grayy));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 二维码扫描
     */
    private void startScan() {
        // The analytics event is recorded on every scan tap, before the scanner screen is chosen.
        TCAgent.onEvent(this, "主界面底部扫一扫被点击");
        // Brand matching ignores case. A Xiaomi phone goes to CardzxScanActivity only on API 17,
        // so the same brand on API 19 falls through to ExCardScanActivity, while every Samsung
        // uses CardzxScanActivity.
        if ("Xiaomi".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT == 17) {//小米手机专用
            startActivity(new Intent(this, CardzxScanActivity.class));
        } else if ("samsung".equalsIgnoreCase(Build.BRAND)) {//三星手机专用
            Log.e("手机厂商", "三星");
            startActivity(new Intent(this, CardzxScanActivity.class));
        } else {
            Log.e("手机厂商", Build.BRAND);
            startActivity(new Intent(this, ExCardScanActivity.class));
        }
    }

    private void initWidow() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices fall back to
        // StatusBarUtil; LAYOUT_FULLSCREEN lets the layout draw under the status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.exchange_card_acivity;
    }

    @Override
    protected void initTitle() {
        binding.title.addBackEvent(() -> finish());
        binding.title.setTitle("兑换充值卡");
        binding.title.setRightImag();
        binding.title.onRightImagClick(() -> showDialog());
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        AlertDialog alertDialog = builder.create();
        View bouncedView = LayoutInflater.from(this).inflate(R.layout.echange_code_dialog_layout, null);

        ImageView sure = (ImageView) bouncedView.findViewById(R.id.sure);
        TextView tv1 = (TextView) bouncedView.findViewById(R.id.tv1);
        SpannableStringBuilder builde = new SpannableStringBuilder("方式一:“蓝鲸充电桩”APP端账户钱包-兑换充值卡");
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.verification));
        // The offsets are char indices into the literal above, with the end exclusive, so editing
        // the text shifts what gets coloured, and an end past its length throws.
        builde.setSpan(yellowSpan, 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv1.setText(builde);

        sure.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
        // The content view is set after show() because the dialog builds its own content when
        // first shown and would replace a view set earlier.
        alertDialog.getWindow().setContentView(bouncedView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public String getCode() {
        // Returns the raw field text without trimming, or an empty string when nothing is typed.
        return binding.code.getText().toString();
    }

    @Override
    public void ChangeSuccess() {
        // Calling finish() after starting the list keeps Back from returning to this screen.
        startActivity(new Intent(this, RechargeListActivity.class));
        finish();
    }

    @Override
    public void onExChangeClick(View view) {
        mPresenter.exchange();
    }
}
