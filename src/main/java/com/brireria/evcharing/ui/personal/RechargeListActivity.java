/*
 * Shows the user's recharge history as a pull-to-refresh list, with an empty-state view when there
 * is nothing to show. onCreate attaches a RechargeListContract presenter, hooks pull-to-refresh to
 * the presenter's first-page load and starts that load itself. The presenter then drives the
 * screen through the view callbacks: showEmpty, initList with its adapter, and closeRefresh to
 * stop the spinner.
 */
package com.brireria.evcharing.ui.personal;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.RechargeListAdapter;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.contract.Personal.RechargeListContract;
import com.brireria.evcharing.databinding.ActivityRechargeListBinding;
import com.brireria.evcharing.util.StatusBarUtil;

public class RechargeListActivity extends BaseActivity<ActivityRechargeListBinding> implements RechargeListContract.RechargeListView {

    private RechargeListContract.RechargeListPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge_list;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("充值明细");
        binding.title.addBackEvent(() -> exit());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);

        mPresenter = (new RechargeListContract()).new RechargeListPresenter(getActivity());
        mPresenter.attach(this);
        // Pulling down always reloads from the first page rather than appending.
        binding.rechargeList.setRefreshListener(() -> mPresenter.loadFirstPage());
        mPresenter.loadFirstPage();

        initWidow();

    }

    /**
     * On API 23 and above, the layout extends under the status bar and the status bar uses dark
     * icons. Older versions go through StatusBarUtil.
     */
    private void initWidow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    @Override
    public void showEmpty() {
        // Hiding the list also hides its pull-to-refresh gesture until initList makes the list
        // visible again.
        binding.biilEmpty.setVisibility(View.VISIBLE);
        binding.rechargeList.setVisibility(View.GONE);
    }

    @Override
    public void initList(RechargeListAdapter adapter) {
        binding.biilEmpty.setVisibility(View.GONE);
        binding.rechargeList.setVisibility(View.VISIBLE);


        binding.rechargeList.setRefreshing(true);
        binding.rechargeList.setRefreshingColorResources(R.color.colorVI);
        binding.rechargeList.setClipToPadding(true);
        binding.rechargeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rechargeList.setAdapterWithProgress(adapter);

    }

    @Override
    public void closeRefresh() {
        binding.rechargeList.setRefreshing(false);
    }
}
