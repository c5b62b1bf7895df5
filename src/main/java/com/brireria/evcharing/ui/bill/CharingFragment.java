/*
 * Shows a refreshable list through BillingContract's presenter and a CharingAdapter, in the shared
 * fragment_bill_finish layout. onCreateView inflates the layout, builds and attaches a presenter
 * and wires pull-to-refresh. onResume then loads the first page, and the presenter calls back into
 * initList, showEmpty and closeRefresh.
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
import com.brireria.evcharing.adapter.CharingAdapter;
import com.brireria.evcharing.base.BaseFragment;
import com.brireria.evcharing.contract.Bill.BillingContract;
import com.brireria.evcharing.databinding.FragmentBillFinishBinding;

public class CharingFragment extends BaseFragment implements BillingContract.BillView {
    private FragmentBillFinishBinding binding;
    private BillingContract.BillPresenter mPresenter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static CharingFragment newInstance() {
        CharingFragment fragment = new CharingFragment();
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is set in onCreateView, which the fragment lifecycle runs before onResume, so
        // it exists here. The list reloads every time the fragment resumes.
        mPresenter.loadFirstPage();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_bill_finish,container,false);
        // Each new view gets its own presenter attached to this fragment, since a fragment can
        // build its view more than once.
        mPresenter=new BillingContract().new BillPresenter(getActivity());
        mPresenter.attach(this);
        binding.billList.setRefreshListener(()->mPresenter.loadFirstPage());
        return binding.getRoot();
    }


    @Override
    public void showEmpty() {
        // The background turns white only in the empty state; initList does not reset it or the
        // list's visibility.
        binding.bg.setBackgroundColor(getResources().getColor(R.color.white));
        binding.billList.setVisibility(View.GONE);
        binding.charingBillEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void initList(CharingAdapter adapter) {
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
