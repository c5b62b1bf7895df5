/*
 * Confirms a successful wallet recharge and offers two exits: recharge again or open the wallet.
 * Each choice starts the target screen and then calls exit(), so this page does not stay behind
 * them. The window is set to draw under a light status bar.
 */
package com.brireria.evcharing.ui.bill;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityRechargeSucessBinding;
import com.brireria.evcharing.ui.personal.RechargeActivity;
import com.brireria.evcharing.ui.personal.WalletActivity;
import com.brireria.evcharing.util.StatusBarUtil;

public class RechargeSucessActivity extends BaseActivity<ActivityRechargeSucessBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window and binding it touches already exist.
        initWidow();
        initEvent();
    }

    private void initEvent() {
        binding.recharge.setOnClickListener(v -> {
            startActivity(new Intent(RechargeSucessActivity.this, RechargeActivity.class));
            exit();
        });
        binding.wallet.setOnClickListener(v -> {
            startActivity(new Intent(RechargeSucessActivity.this, WalletActivity.class));
            exit();
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge_sucess;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("充值成功");
        // Back from the title bar closes this page without going anywhere else.
        binding.title.addBackEvent(this::exit);
    }
    private void initWidow() {
        // API 23 and up set the fullscreen-layout and light-status-bar flags directly; older
        // versions go through StatusBarUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }
}
