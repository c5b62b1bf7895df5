/*
 * Shows the invoice screen as two swipeable pages, one per tab, with a sliding indicator under the
 * tab titles. onCreate builds the pager and its two fragments, records the screen width and sets
 * the status bar style; after that, the pager's callbacks drive the UI. onPageSelected recolours
 * the tab titles and stores currentIndex. onPageScrolled reads currentIndex to choose how to move
 * the indicator, treating each tab as half the screen width.
 */
package com.brireria.evcharing.ui.invoice;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.InvoiceFragmentAdapter;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CommonHeadTitle;
import com.brireria.evcharing.databinding.ActivityBillInvoiceBinding;
import com.brireria.evcharing.ui.fragment.AccountInvoiceNFragment;
import com.brireria.evcharing.ui.fragment.AccountInvoiceYFragment;
import com.brireria.evcharing.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountInvoiceActivity extends BaseActivity<ActivityBillInvoiceBinding> implements ViewPager.OnPageChangeListener {
    private List<Fragment> mFragmentList = new ArrayList<>();
    private int currentIndex;
    private int screenWidth;
    private InvoiceFragmentAdapter adapter;
    private AccountInvoiceNFragment fragment1;
    private AccountInvoiceYFragment fragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        // init and the later steps use binding, so they run only after super.onCreate.
        super.onCreate(savedInstanceState);
        init();
        initTabLineWidth();
        initWidow();
    }


    private void initWidow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up the light-status-bar flag draws status icons dark, and layout
            // fullscreen lets content extend under the status bar. Older versions go through
            // StatusBarUtil.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }


    @Override
    protected void initTitle() {
        binding.title.setTitle("我的发票");
        binding.title.addBackEvent(new CommonHeadTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                exit();
            }
        });
    }


    private void showQDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        final AlertDialog alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(AccountInvoiceActivity.this).inflate(
                R.layout.account_invoice_dialog, null);
        TextView sure = alertDialogView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // The custom layout is set on the window after show(), because AlertDialog installs its
        // own content when shown and would otherwise replace it.
        alertDialog.show();
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bill_invoice;
    }


    private void init() {
        fragment1 = new AccountInvoiceNFragment();
        fragment2 = new AccountInvoiceYFragment();
        // List order is page order. Index 0 is the notBill tab's page and index 1 the alreadyBill
        // tab's page, matching the click handlers below and the cases in onPageSelected.
        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        adapter = new InvoiceFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOnPageChangeListener(this);
        binding.notBill.setOnClickListener(view -> binding.viewPager.setCurrentItem(0));
        binding.alreadyBill.setOnClickListener(view -> binding.viewPager.setCurrentItem(1));
    }

    /***
     * 初始化
     */
    private void initTabLineWidth() {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        // Raw pixel width of the display; onPageScrolled treats half of it as one tab's width.
        screenWidth = dpMetrics.widthPixels;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //滑动时，不断更改view的参数。
        //得到当前指示器当前的参数，可以用RelativeLayout.LayoutParams，LinearLayout.LayoutParams....
        RelativeLayout.LayoutParams sp = (RelativeLayout.LayoutParams) binding.indicator.getLayoutParams();
        //初始的左边距
        int leftMargin;
        int width = binding.indicator.getMeasuredWidth();
        // This margin centres the indicator in a half-screen tab. With screenWidth 1080 and width
        // 200 it is (540 - 200) / 2 = 170.
        leftMargin = (screenWidth / 2 - width) / 2;
        // Mid-swipe from page 0 at offset 0.5, the same numbers give 370 * 0.5 + 0 + 170 = 355.
        if (currentIndex == 0 && position == 0) {
            //如果从第一页到第二页
            sp.leftMargin = (int) ((leftMargin + width) * positionOffset + currentIndex * (screenWidth / 2) + leftMargin);
        }
        //第二页返回到第一页。
        else if (currentIndex == 1 && position == 0) {
            // Moving back, the offset falls from 1 toward 0, so with those numbers the margin runs
            // from 540 + 170 = 710 down to 340.
            sp.leftMargin = (int) (-(1 - positionOffset) * (leftMargin + width) + currentIndex * (screenWidth / 2) + leftMargin);
        }
        //第二页到第三页
        else if (currentIndex == 1 && position == 1) {
            // At rest on page 1 the offset is 0, which puts the indicator at 540 + 170 = 710,
            // centred in the right half.
            sp.leftMargin = (int) ((leftMargin + width) * positionOffset + currentIndex * (screenWidth / 2) + leftMargin);
        }
        //设置完后记得setLayoutParams
        binding.indicator.setLayoutParams(sp);
    }

    @Override
    public void onPageSelected(int position) {
        // Both titles return to the idle colour first, so only the selected one stays highlighted.
        resetText();
        //设置文字颜色
        switch (position) {
            case 0:
                binding.notBill.setTextColor(getResources().getColor(R.color.colorVI));
                break;
            case 1:
                binding.alreadyBill.setTextColor(getResources().getColor(R.color.colorVI));
                break;
        }
        // Saved after recolouring; onPageScrolled uses it to tell which page a swipe started from.
        currentIndex = position;
    }

    private void resetText() {
        binding.notBill.setTextColor(getResources().getColor(R.color.indicator));
        binding.alreadyBill.setTextColor(getResources().getColor(R.color.indicator));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
