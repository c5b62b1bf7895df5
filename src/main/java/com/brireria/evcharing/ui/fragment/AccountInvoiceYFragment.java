/*
 * Shows the list of invoiced records as the passive view for AccountInvoiceYContract's presenter.
 * onCreateView creates and attaches the presenter and routes pull-to-refresh to its loadFirstPage.
 * Each onResume starts a refresh with the listener callback flag set, and the presenter replies by
 * calling initList with its adapter or showEmpty, then closeRefresh.
 */
package com.brireria.evcharing.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.code19.library.DensityUtil;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.AccountInvoiceAdapter;
import com.brireria.evcharing.base.BaseFragment;
import com.brireria.evcharing.contract.Bill.AccountInvoiceYContract;
import com.brireria.evcharing.databinding.FragmentAccountInvoiceYBinding;

public class AccountInvoiceYFragment extends BaseFragment implements AccountInvoiceYContract.InvoiceView{

    private FragmentAccountInvoiceYBinding binding;

    private AccountInvoiceYContract.InvoicePresenter mPresenter;

    public AccountInvoiceYFragment() {
    }

    /**
     * Only defers to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showEmpty() {
        binding.billList.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rows are separated by a 1dp line in the background color, inset 72dp on the left and 0 on
     * the right, with no line drawn after the last row. Both sizes are converted from dp to pixels
     * for the current screen.
     */
    @Override
    public void initList(AccountInvoiceAdapter adapter) {
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.background),
                DensityUtil.dip2px(getActivity(), 1f),
                DensityUtil.dip2px(getActivity(), 72f),0);
        itemDecoration.setDrawLastItem(false);
        binding.billList.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.billList.addItemDecoration(itemDecoration);
        binding.billList.setRefreshingColorResources(R.color.colorVI);
        binding.billList.setClipToPadding(true);
        binding.billList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.billList.setAdapterWithProgress(adapter);
    }

    @Override
    public void closeRefresh() {
        binding.billList.setRefreshing(false);
    }

    /**
     * Shows the refresh indicator and, through the second flag, triggers the refresh listener so
     * the list reloads each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.billList.setRefreshing(true, true);
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_invoice_y,container, false);
        mPresenter = new AccountInvoiceYContract().new InvoicePresenter(getActivity());
        mPresenter.attach(this);
        binding.billList.setRefreshListener(() -> mPresenter.loadFirstPage());
        return binding.getRoot();
    }

}
