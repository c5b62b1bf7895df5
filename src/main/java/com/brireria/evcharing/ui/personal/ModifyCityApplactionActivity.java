/*
 * Shows the resident-city change page under its title. It only sets the status bar to dark text
 * over a full-screen layout and wires the back button to exit.
 */
package com.brireria.evcharing.ui.personal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CommonHeadTitle;
import com.brireria.evcharing.databinding.ModifyCityApplationingBinding;
import com.brireria.evcharing.util.StatusBarUtil;

public class ModifyCityApplactionActivity extends BaseActivity<ModifyCityApplationingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        initWidow();
    }
    private void initWidow() {
        // On API 23 and up, the system light-status-bar flag is used, and the layout extends under
        // the status bar. Older versions go through StatusBarUtil instead.
        if (Build.VERSION.SDK_INT >= 23) {
            //设置黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.modify_city_applationing;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("修改常驻城市");
        binding.title.addBackEvent(new CommonHeadTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                exit();
            }
        });

    }
}
