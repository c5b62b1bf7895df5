/*
 * Shows a refreshable list through BillContract's presenter and a BillAdapter, using the same
 * fragment_bill_finish layout as CharingFragment. The view, presenter and refresh listener are set
 * up in onCreateView. onResume loads the first page, so the list reloads on each resume. The
 * presenter reports back through initList, showEmpty and closeRefresh.
 */
package com.brireria.evcharing.ui.bill;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.BillAdapter;
import com.brireria.evcharing.base.BaseFragment;
import com.brireria.evcharing.contract.Bill.BillContract;
import com.brireria.evcharing.databinding.FragmentBillFinishBinding;

public class CharingedFragment extends BaseFragment implements BillContract.BillView{
    private FragmentBillFinishBinding binding;
    private BillContract.BillPresenter mPresenter;
    public static CharingedFragment newInstance() {
        CharingedFragment fragment = new CharingedFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_bill_finish,container,false);
        // A fresh presenter is attached whenever the view is rebuilt. It must exist before
        // onResume calls loadFirstPage, which the lifecycle ensures by running onCreateView first.
        mPresenter=new BillContract().new BillPresenter(getActivity());
        mPresenter.attach(this);
        binding.billList.setRefreshListener(()->mPresenter.loadFirstPage());
        return binding.getRoot();
    }

    @Override
    public void showEmpty() {
        // Hides the list and shows the empty view; initList does not switch these back.
        binding.billList.setVisibility(View.GONE);
        binding.charingBillEmpty.setVisibility(View.VISIBLE);
        binding.bg.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadFirstPage();
    }

    @Override
    public void initList(BillAdapter adapter) {
        // Turns the spinner on before the adapter is set; it stays on until the presenter calls
        // closeRefresh.
        binding.billList.setRefreshing(true);
        binding.billList.setRefreshingColorResources(R.color.colorVI);
        binding.billList.setClipToPadding(true);
        binding.billList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.billList.setAdapterWithProgress(adapter);
    }

    @Override
    public void closeRefresh() {
        binding.billList.setRefreshing(false);
    }
}
