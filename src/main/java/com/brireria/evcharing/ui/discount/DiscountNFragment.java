/*
 * Shows one coupon list page inside DiscountActivity's pager. The fragment inflates the shared
 * list layout, builds a DiscountNContract presenter, attaches itself as that presenter's view and
 * asks it for the first page. Through the view methods the attached presenter can hand over the
 * list adapter, show the empty state or stop the refresh spinner. Binding is assigned before
 * attach and loadFirstPage, so any of these calls that comes back during loading finds it set.
 */
package com.brireria.evcharing.ui.discount;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.DiscountAdapter;
import com.brireria.evcharing.base.BaseFragment;
import com.brireria.evcharing.contract.Discount.DiscountNContract;
import com.brireria.evcharing.databinding.ActivityDiscountChildrenBinding;

public class DiscountNFragment extends BaseFragment implements DiscountNContract.DiscountView {
    private DiscountNContract.DisCountNPresenter mPresenter;
    private ActivityDiscountChildrenBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_discount_children, container, false);
        // The presenter is an inner class of the contract, so a new DiscountNContract instance is
        // created just to enclose it.
        mPresenter = new DiscountNContract().
                new DisCountNPresenter(getActivity());
        mPresenter.attach(this);
        mPresenter.loadFirstPage();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showEmpty() {
        binding.discountList.showEmpty();
    }

    @Override
    public void initList(DiscountAdapter adapter) {
        // Turns on the refresh indicator; it stays on until closeRefresh turns it off.
        binding.discountList.setRefreshing(true);
        binding.discountList.setRefreshingColorResources(R.color.colorVI);
        binding.discountList.setClipToPadding(true);
        binding.discountList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sets the adapter through setAdapterWithProgress rather than plain setAdapter.
        binding.discountList.setAdapterWithProgress(adapter);
    }

    @Override
    public void closeRefresh() {
        binding.discountList.setRefreshing(false);
    }

    @Override
    public void showNetWorkError(String msg) {

    }
}
