/*
 * Shows the user's charging bills, one row per item, inflating item_my_bill and filling it through
 * data binding. The status and deleted flags of each item decide the amount, the date, which of
 * the pay, complete and noon views is visible and what a click does. Clicks that go on to payment
 * or bill detail first put the bill into the "bill" store of DBUtil under its order id and pass
 * only that id in the intent; the status 0, deleted 1 case instead opens ChargeDetailsActivity
 * with its ids as extras.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.ItemMyBillBinding;
import com.brireria.evcharing.json.bill.BillItemBean;
import com.brireria.evcharing.json.bill.BillListBean;
import com.brireria.evcharing.ui.bill.BillDetailActivity;
import com.brireria.evcharing.ui.bill.PaymentActivity;
import com.brireria.evcharing.ui.charge.ChargeDetailsActivity;
import com.brireria.evcharing.util.DBUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BillAdapter extends RecyclerArrayAdapter<BillListBean.DataBean.ItemsBean> {
  private  Context mContext;


  public BillAdapter(Context context) {
    super(context);
    this.mContext = context;

  }
  @Override
  public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bill, parent, false);
    return new ViewHolder(itemView);
  }

  public String stampToDate(String s){
    String res;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    long lt = new Long(s);
    Date date = new Date(lt);
    res = simpleDateFormat.format(date);
    return res;
  }


  public class ViewHolder extends BaseViewHolder<BillListBean.DataBean.ItemsBean> {
    private ItemMyBillBinding binding;

    public ViewHolder(View itemView) {
      super(itemView);
      /** 数据绑定 */
      binding = DataBindingUtil.bind(itemView);

    }

    @Override
    public void setData(final BillListBean.DataBean.ItemsBean data) {
      // Amounts are in cents and shown with two decimals, e.g. 1999 as 19.99 and 2000 as 20.00; a
      // zero amount is written as a bare "0" rather than "0.00".
      DecimalFormat df = new DecimalFormat("#0.00");
      // Comparing the text forms is the same as status 0 and deleted 1: such rows show total_money
      // and a blank date. Every other row shows out_of_pocket and the creation time, taken as
      // seconds and widened to milliseconds by the appended "000".
      if ("0"
          .equals(data.getStatus() + "") && "1".equals(data.getDeleted()+"")) {
        binding.itemBillDate.setText("");
        if (data.getTotal_money() == 0) {
          binding.itemBillFee.setText("0");
        } else {
          binding.itemBillFee.setText(df.format(data.getTotal_money() / 100f));
        }
      }else {
        if (data.getOut_of_pocket() == 0) {
          binding.itemBillFee.setText("0");
        } else {
          binding.itemBillFee.setText(df.format(data.getOut_of_pocket() / 100f));
        }
        binding.itemBillDate.setText(stampToDate(data.getCreate_time()+"000"));
      }
      binding.setBill(data);
      // The row title joins the station name, the sort number and a fixed suffix, with no
      // separator between them.
      binding.itemName.setText(data.getStation_name() + data.getSort() + "号桩");
      // The back view is made visible on every bind and hidden again only in the unpaid branch, so
      // a recycled view does not keep a hidden state from an earlier row.
      binding.back.setVisibility(View.VISIBLE);
      // Unpaid bill: status 0 and deleted 0. Only the pay button is shown and the row itself does
      // nothing when tapped.
      if (data.getStatus() == 0 && data.getDeleted() == 0) {
        binding.item.setOnClickListener(null);
        binding.itemBillComplete.setVisibility(View.GONE);
        binding.itemBillNoon.setVisibility(View.GONE);
        binding.itemBillPay.setVisibility(View.VISIBLE);
        binding.back.setVisibility(View.GONE);
        binding.itemBillPay.setOnClickListener(v -> {
          // The pay click copies the amounts, order id, sort and station name into a BillItemBean,
          // stores it under the order id, and hands PaymentActivity just that id.
          BillItemBean billBean = new BillItemBean();
          billBean.setMoney(data.getMoney());
          billBean.setOrder_id(data.getOrder_id());
          billBean.setSort(data.getSort());
          billBean.setStation_name(data.getStation_name());
          billBean.setCoupon_amount(data.getCoupon_amount());
          billBean.setOut_of_pocket(data.getOut_of_pocket());
          billBean.setTotal_money(data.getTotal_money());
          DBUtil.getInstance().open("bill",mContext).put(data.getOrder_id(), billBean);
          Intent intent = new Intent(mContext, PaymentActivity.class);
          Bundle b = new Bundle();
          b.putString("id", data.getOrder_id());
          intent.putExtras(b);
          mContext.startActivity(intent);

        });
      }
      if ("0".equals(data.getStatus()) && "0".equals(data.getDeleted())) {
        binding.itemBillComplete.setVisibility(View.GONE);
        binding.itemBillNoon.setVisibility(View.GONE);
        binding.itemBillPay.setVisibility(View.VISIBLE);
        binding.back.setVisibility(View.GONE);
        binding.itemBillPay.setOnClickListener(v -> {
          BillItemBean billBean = new BillItemBean();
          billBean.setMoney(data.getMoney());
          billBean.setOrder_id(data.getOrder_id());
          billBean.setSort(data.getSort());
          billBean.setStation_name(data.getStation_name());
          billBean.setCoupon_amount(data.getCoupon_amount());
          billBean.setOut_of_pocket(data.getOut_of_pocket());
          billBean.setTotal_money(data.getTotal_money());

          DBUtil.getInstance().open("bill",mContext).put(data.getOrder_id(), billBean);
          Bundle b = new Bundle();
          b.putString("id", data.getOrder_id());

          Intent intent = new Intent(mContext, PaymentActivity.class);
          intent.putExtras(b);
          mContext.startActivity(intent);

        });
      }
      // Paid bill: status 1 and deleted 0. Tapping the row stores the list item itself, not a
      // BillItemBean, under its order id before BillDetailActivity opens with that id.
      if (data.getStatus() == 1 && data.getDeleted() == 0) {
        binding.itemBillPay.setVisibility(View.GONE);
        binding.itemBillNoon.setVisibility(View.GONE);
        binding.itemBillComplete.setVisibility(View.VISIBLE);
        // Click listeners are set only in some branches; the unpaid branch clears the row's
        // listener, so a recycled view keeps none from an earlier row there.
        binding.item.setOnClickListener(v -> {
          DBUtil.getInstance().open("bill",mContext).put(data.getOrder_id(), data);
          Bundle b = new Bundle();
          b.putString("id", data.getOrder_id());
          Intent intent = new Intent(mContext, BillDetailActivity.class);
          intent.putExtras(b);
          mContext.startActivity(intent);

        });
      }

      // Status 0 with deleted 1 shows the noon view; the row opens ChargeDetailsActivity with type
      // 2, the item id as a string, the order id and the pile id, and writes nothing to the store.
      if (data.getStatus() == 0 && data.getDeleted() == 1) {
        binding.itemBillNoon.setVisibility(View.VISIBLE);
        binding.itemBillPay.setVisibility(View.GONE);
        binding.itemBillComplete.setVisibility(View.GONE);
        binding.item.setOnClickListener(v -> {
          Intent i = new Intent(mContext, ChargeDetailsActivity.class);
          i.putExtra("type", 2);
          i.putExtra("id", String.valueOf(data.getId()));//id
          i.putExtra("order_id", data.getOrder_id());//order_id
          i.putExtra("pile_id", data.getPile_id());//pile_id
          mContext.startActivity(i);

        });

      }
    }
  }
}
