/*
 * Shows the not-yet-invoiced order list with a select-all check, an order-count and amount
 * summary, and a next-step button, acting as the passive view for AccountInvoiceNContract's
 * presenter. onCreateView inflates the binding, creates and attaches the presenter, and wires the
 * refresh, select-all and next-step actions to it. Each onResume starts a refresh that the
 * presenter answers by calling initList or showEmpty, then closeRefresh. As selection changes, the
 * presenter pushes the state back through setInfo, check/decheck and enableBtn/disableBtn.
 */
package com.brireria.evcharing.ui.fragment;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.AccountNoInvoiceAdapter;
import com.brireria.evcharing.base.BaseFragment;
import com.brireria.evcharing.contract.Bill.AccountInvoiceNContract;
import com.brireria.evcharing.databinding.FragmentAccountInvoiceNBinding;
import com.brireria.evcharing.util.ColorPhrase;

public class AccountInvoiceNFragment extends BaseFragment implements AccountInvoiceNContract.InvoiceView {

    private FragmentAccountInvoiceNBinding binding;

    private AccountInvoiceNContract.InvoicePresenter mPresenter;

    public AccountInvoiceNFragment() {

    }

    /**
     * Shows the total with the amount divided by 100 and the braced parts colored colorVI; for
     * example count 3 and amount 25050 give "3个订单 共250.5元".
     */
    @Override
    public void setInfo(int count, double amount) {
        // Only a missing color resource is caught, and in that case the summary text is left as it
        // was.
        try {
            binding.info.setText(ColorPhrase.from("{" + count + "}个订单 共{" + amount / 100 + "}元")
                    .withSeparator("{}")
                    .innerColor(getResources().getColor(R.color.colorVI))
                    .format());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the blue style and the "下一步" (next step) label and re-enables the click that runs
     * mPresenter.toCommit().
     */
    @Override
    public void enableBtn() {
        binding.nextStep.setBackgroundResource(R.drawable.filtate_seelect_btn_blue);
        binding.nextStep.setText("下一步");
        binding.nextStep.setTextColor(mActivity.getResources().getColor(R.color.white));
        binding.nextStep.setEnabled(true);
    }

    /**
     * Puts the summary back to zero orders and 0.0 yuan in the same colored format that setInfo
     * uses.
     */
    @Override
    public void reSet() {
        binding.info.setText(ColorPhrase.from("{0}个订单 共{0.0}元")
                .withSeparator("{}")
                .innerColor(getResources().getColor(R.color.colorVI))
                .format());
    }

    /**
     * Shows the "200元起开" label, which says invoicing starts at 200 yuan, and disables the button
     * so toCommit cannot run. When to call this is decided by the presenter.
     */
    @Override
    public void disableBtn() {
        binding.nextStep.setBackgroundResource(R.drawable.select_account_six);
        binding.nextStep.setText("200元起开");
        binding.nextStep.setTextColor(mActivity.getResources().getColor(R.color.round_hint));
        binding.nextStep.setEnabled(false);
    }

    @Override
    public void decheck() {
        binding.billCheckAll.setChecked(false);
    }

    @Override
    public void check() {
        binding.billCheckAll.setChecked(true);
    }

    /**
     * The checkbox itself is made unclickable so its state changes only through check() and
     * decheck(). A tap on the surrounding check view asks the presenter for the opposite of the
     * current state, and the presenter applies it.
     */
    @Override
    public void initCheckBox() {
        decheck();
        binding.billCheckAll.setClickable(false);
        binding.check.setOnClickListener(v -> mPresenter.check(!binding.billCheckAll.isChecked()));
    }

    @Override
    public void showEmpty() {
        binding.accountEmpty.setVisibility(View.VISIBLE);
        binding.billList.setVisibility(View.GONE);
    }

    /**
     * Hides the empty placeholder and binds the presenter's adapter in a vertical list that shows
     * a progress view until data arrives.
     */
    @Override
    public void initList(AccountNoInvoiceAdapter adapter) {
        binding.accountEmpty.setVisibility(View.GONE);
        binding.billList.setVisibility(View.VISIBLE);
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
     * The second flag asks the list to notify its refresh listener, so each return to this
     * fragment reloads the first page through the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.billList.setRefreshing(true,true);
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_invoice_n, container, false);
        // The presenter is an inner class of the contract, so a contract instance is created only
        // to construct it; it is attached before the listeners below that call into it are set.
        mPresenter = new AccountInvoiceNContract().new InvoicePresenter(getActivity());
        mPresenter.attach(this);
        binding.billList.setRefreshListener(() -> mPresenter.loadFirstPage());
        // Placeholder zero summary shown until the presenter first calls setInfo or reSet.
        binding.info.setText(ColorPhrase.from("{0}个订单 共{0.0}")
                .withSeparator("{}")
                .innerColor(getResources().getColor(R.color.colorVI))
                .format());
        binding.nextStep.setOnClickListener(v -> mPresenter.toCommit());
        return binding.getRoot();
    }

}
