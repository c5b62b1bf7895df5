/*
 * Shows the user's charging orders as two swipeable tabs, one fragment for sessions still charging
 * and one for finished ones, under a title bar whose right-hand action opens a code scanner.
 * onCreate turns on data binding before the base class runs its setup, then styles the status bar
 * and builds the tabs, while the title bar is wired in initTitle. An analytics event is sent on
 * each resume and another when the page is destroyed.
 */
package com.brireria.evcharing.ui.bill;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityNewBillBinding;
import com.brireria.evcharing.util.StatusBarUtil;
import com.brireria.evcharing.util.TabsAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.brireria.evcharing.zbar.ZBarScanActivity;
import com.brireria.evcharing.zxing.CaptureActivity;

public class NBillActivity extends BaseActivity<ActivityNewBillBinding> {

    /**
     * Both fragments are created once in initView and kept here as well as being handed to the
     * tabs adapter.
     */
    private CharingFragment charingFragment;
    private CharingedFragment charingedFragment;
    private ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class sets up;
        // binding is only touched after that call.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        initWidow();
        initView();
    }

    private void initWidow() {
        // The light status bar flag needs API 23 (M), so older devices fall through to
        // StatusBarUtil instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onEvent(this, "进入订单页面");
    }

    private void initView() {
        String[] tabNames = {"正在充电", "充电完成"};
        TabsAdapter mTabsAdapter = new TabsAdapter(getSupportFragmentManager());
        mTabsAdapter.setTitles(tabNames);
        charingFragment = CharingFragment.newInstance();
        charingedFragment = CharingedFragment.newInstance();
        mTabsAdapter.addFragments(charingFragment, charingedFragment);


        // The limit equals the page count (2), so with only two tabs both fragments stay created
        // while the user swipes between them.
        binding.viewpager.setOffscreenPageLimit(mTabsAdapter.getCount());
        binding.viewpager.setAdapter(mTabsAdapter);
        // The tab strip follows the pager, so the adapter has to be set on the pager first.
        binding.tabs.setupWithViewPager(binding.viewpager);
        // 0 = GRAVITY_FILL, 1 = MODE_FIXED
        binding.tabs.setTabGravity(0);
        binding.tabs.setTabMode(1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_bill;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("我的订单");
        binding.title.addBackEvent(() -> exit());
        binding.title.setRightText("扫码充电");
        binding.title.addRightEvent(() -> {
            TCAgent.onEvent(NBillActivity.this, "主界面底部扫一扫被点击");
            // Xiaomi on API 17 and Samsung on any version open CaptureActivity, and every other
            // device opens ZBarScanActivity; for example, a Xiaomi on API 28 gets the ZBar
            // scanner.
            if ("Xiaomi".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT==17){
                startActivity(new Intent(this, CaptureActivity.class));
            }else if ("samsung".equalsIgnoreCase(Build.BRAND)){
                Log.e("手机厂商","三星");
                startActivity(new Intent(this, CaptureActivity.class));
            }else{
                Log.e("手机厂商",Build.BRAND);
                startActivity(new Intent(this, ZBarScanActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy, so it is the last thing this page does.
        TCAgent.onEvent(this, "退出订单页面");
    }
}
