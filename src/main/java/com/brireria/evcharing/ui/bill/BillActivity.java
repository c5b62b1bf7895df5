/*
 * Lists the user's bills through a presenter from BillContract. onCreate builds the presenter,
 * attaches this activity as its view and wires pull-to-refresh; onResume asks it for the first
 * page, so the list reloads on every return to the screen. The presenter drives the screen back
 * through initList, showEmpty and closeRefresh. The title bar's right action opens ActiveActivity
 * with a fixed URL in the "url" extra.
 */
package com.brireria.evcharing.ui.bill;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.BillAdapter;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.contract.Bill.BillContract;
import com.brireria.evcharing.databinding.ActivityBillBinding;
import com.brireria.evcharing.ui.about.ActiveActivity;
import com.brireria.evcharing.util.StatusBarUtil;
import com.gyf.immersionbar.ImmersionBar;

public class BillActivity extends BaseActivity<ActivityBillBinding>implements BillContract.BillView {

    private BillContract.BillPresenter mPresenter;
    private ImmersionBar immersionBar;

    @Override
    protected void initTitle() {
        binding.title.setTitle("我的订单");
        binding.title.addBackEvent(()->exit());
        binding.title.setRightText("开发票");
        binding.title.addRightEvent(()->{
            Intent intent=new Intent(getActivity(), ActiveActivity.class);
            intent.putExtra("url","http://www.operator.example/fapiao/index.html");
            startActivity(intent);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // BillPresenter is an inner class, so it needs an enclosing BillContract instance. It is
        // created here so it exists before onResume, which the lifecycle always runs after
        // onCreate.
        mPresenter=new BillContract().new BillPresenter(getActivity());
        mPresenter.attach(this);
        binding.billList.setRefreshListener(() -> mPresenter.loadFirstPage());
        initWidow();
    }

    private void initWidow() {
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and up, content draws under the status bar and the status-bar icons turn
            // dark. SYSTEM_UI_FLAG_LIGHT_STATUS_BAR does not exist below 23, so older versions go
            // through StatusBarUtil instead.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadFirstPage();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bill;
    }

    @Override
    public void closeRefresh() {
        binding.billList.setRefreshing(false);
    }

    @Override
    public void initList(BillAdapter adapter) {
        binding.billList.setVisibility(View.VISIBLE);
        binding.billEmpty.setVisibility(View.GONE);
        // Starts the refresh spinner; it stays on until closeRefresh turns it off.
        binding.billList.setRefreshing(true);
        binding.billList.setRefreshingColorResources(R.color.colorVI);
        binding.billList.setClipToPadding(true);
        binding.billList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.billList.setAdapterWithProgress(adapter);
    }

    @Override
    public void showEmpty() {
        binding.billList.setVisibility(View.GONE);
        binding.billEmpty.setVisibility(View.VISIBLE);
    }
}
