/*
 * Shows a referral reward screen, binding activity_invite and titling it. The title bar's back
 * action runs exit().
 */
package com.brireria.evcharing.ui.personal;

import android.os.Bundle;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityInviteBinding;

public class InviteActivity extends BaseActivity<ActivityInviteBinding> {
    /**
     * The share title and description strings are fixed Chinese text for an invitation offering a
     * first-charge credit.
     */
    private String shareTitle = "hi朋友，送您6元充电费用，为您首次充电买单。";
    private String shareDesc = "亿为新能源，路路畅通。我一直使用亿为新能源给汽车充电，邀您一起来体验，首次充电还送6元充电费用~";
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("推荐有奖");
        binding.title.addBackEvent(this::exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enabled before super.onCreate, ahead of the base class's use of the layout.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
    }
}
