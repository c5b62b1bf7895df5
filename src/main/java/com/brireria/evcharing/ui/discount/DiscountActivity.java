/*
 * Shows the coupon screen: a ViewPager holding three list fragments, three tab labels that jump to
 * pages, an indicator bar under the labels, and a title bar whose right image opens a dialog.
 * onCreate wires the pages and tabs, reads the screen width, then styles the status bar. While
 * paging, onPageSelected recolors the labels and records currentIndex. onPageScrolled reads
 * currentIndex and screenWidth to move the indicator's left margin, so the width must be read
 * before any scroll event arrives.
 */
package com.brireria.evcharing.ui.discount;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.InvoiceFragmentAdapter;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityDiscountBinding;
import com.brireria.evcharing.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表界面
 */
public class DiscountActivity extends BaseActivity<ActivityDiscountBinding> implements ViewPager.OnPageChangeListener {
    /**
     * List order fixes the page index used everywhere else: 0 is the N fragment (notDiscount tab),
     * 1 the Y fragment (alreadyDiscount tab), 2 the O fragment (overdue tab).
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private InvoiceFragmentAdapter adapter;
    private DiscountNFragment fragment1;
    private DiscountYFragment fragment2;
    private DiscountOFragment fragment3;

    //屏幕宽度
    private int screenWidth;
    //指示条最后一次的位置
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, and binding is used as soon as super.onCreate returns, so
        // the base class must have created it by then.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        init();
        initTabLineWidth();
        initWidow();
        // The link inside the no-network view opens the system Wi-Fi settings screen.
        binding.noNetwork.findViewById(R.id.link).setOnClickListener(view -> {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        });
    }

    private void init() {
        //加载三个界面
        fragment1 = new DiscountNFragment();
        fragment2 = new DiscountYFragment();
        fragment3 = new DiscountOFragment();
        //保存在list中
        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        mFragmentList.add(fragment3);
        adapter = new InvoiceFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0); //设置默认显示第一个界面
        // The listener is attached after setCurrentItem(0), so that first selection does not run
        // onPageSelected and does not recolor any label.
        binding.viewPager.setOnPageChangeListener(this);
        // Each tab label sets the page index that matches its place in mFragmentList.
        binding.notDiscount.setOnClickListener(view -> {
            binding.viewPager.setCurrentItem(0);
        });

        binding.alreadyDiscount.setOnClickListener(view -> {
            binding.viewPager.setCurrentItem(1);
        });
        binding.overdue.setOnClickListener(view -> {
            binding.viewPager.setCurrentItem(2);
        });
    }

    /**
     * On API 23 and up the window is marked for dark status bar icons and laid out behind the
     * status bar; older versions pass the window to StatusBarUtil instead.
     */
    private void initWidow() {
        //设置浅色状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        } else {
            //实现黑色图标效果
            StatusBarUtil.setStatusBarLightMode(this.getWindow());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_discount;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("我的优惠");
        // The back arrow calls exit() and the right image opens the dialog from showDialog.
        binding.title.addBackEvent(() -> exit());
        binding.title.setRightImag();
        binding.title.onRightImagClick(() -> showDialog());
    }

    /**
     * Builds a dialog whose whole window content is a custom layout; its sure image only dismisses
     * it, and a touch outside also closes it.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        AlertDialog alertDialog = builder.create();
        View v = LayoutInflater.from(this).inflate(R.layout.discount_dialog_layout, null);
        ImageView sure = v.findViewById(R.id.sure);
        sure.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
        // Set after show(), because AlertDialog fills its window content while showing, and this
        // call then replaces that content with the inflated layout.
        alertDialog.getWindow().setContentView(v);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RelativeLayout.LayoutParams sp = (RelativeLayout.LayoutParams) binding.indicator.getLayoutParams();
        //滑动动画
        int width = binding.indicator.getMeasuredWidth();
        // p is the gap around the indicator within one third of the screen; with screenWidth 1080
        // and width 60, p = (360 - 60) / 3 = 100.
        int p = (screenWidth / 3 - width) / 3;
        // With currentIndex 0 and position 0 at offset 0.5, leftMargin = 100 + 160 * 0.5 + 0 =
        // 180. The screenWidth / 2 term is multiplied by zero here.
        if (currentIndex == 0 && position == 0) {
            sp.leftMargin = (int) (p + (width + p) * positionOffset + currentIndex * (screenWidth / 2));

        } else if (currentIndex == 1 && position == 0) {
            // With currentIndex 1 and position 0, offset 1 gives 100 - 0 + 360 = 460, and offset 0
            // gives 100 - 160 + 360 = 300.
            sp.leftMargin = (int) (p - (width + p) * (1 - positionOffset) + currentIndex * (screenWidth / 3));

        } else if (currentIndex == 1 && position == 1) {
            sp.leftMargin = (int) (p + (width + p) * positionOffset + currentIndex * (screenWidth / 3));

        } else if (currentIndex == 2 && position == 0) {
            sp.leftMargin = (int) (p - (width + p) * (1 - positionOffset) + currentIndex * (screenWidth / 3));

        } else if (currentIndex == 2 && position == 1) {
            sp.leftMargin = (int) (p - (width + p) * (1 - positionOffset) + currentIndex * (screenWidth / 3));

        } else if (currentIndex == 2 && position == 2) {
            sp.leftMargin = (int) (p + (width + p) * positionOffset + currentIndex * (screenWidth / 3));

        }
        binding.indicator.setLayoutParams(sp);
    }

    @Override
    public void onPageSelected(int position) {
        // All three labels go back to the indicator color first, so only the selected one keeps
        // colorVI.
        resetText();
        switch (position) {
            case 0:
                binding.notDiscount.setTextColor(getResources().getColor(R.color.colorVI));
                break;
            case 1:
                binding.alreadyDiscount.setTextColor(getResources().getColor(R.color.colorVI));
                break;
            case 2:
                binding.overdue.setTextColor(getResources().getColor(R.color.colorVI));
                break;
        }
        // Stored last; onPageScrolled uses it as the page the indicator started from.
        currentIndex = position;
    }

    private void resetText() {
        binding.notDiscount.setTextColor(getResources().getColor(R.color.indicator));
        binding.alreadyDiscount.setTextColor(getResources().getColor(R.color.indicator));
        binding.overdue.setTextColor(getResources().getColor(R.color.indicator));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //获取屏幕宽度
    private void initTabLineWidth() {
        // Reads widthPixels from the default display into screenWidth, which onPageScrolled
        // divides into thirds.
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
    }
}
