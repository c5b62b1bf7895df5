/*
 * About screen with a back-enabled title and a link that opens LawActivity.
 */
package com.brireria.evcharing.ui.about;

import android.content.Intent;
import android.os.Bundle;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; binding is used only after the superclass call returns.
        setDataBindingEnable(true);

        super.onCreate(savedInstanceState);
        binding.title.addBackEvent(() -> finish());
        binding.title.setTitle("关于");
        binding.laws.setOnClickListener(v -> startActivity(new Intent(getActivity(), LawActivity.class)));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    /**
     * Left empty because the title is configured in onCreate once binding exists.
     */
    @Override
    protected void initTitle() {

    }
}
