/*
 * Shows a list of recharge records that carry invoice info, one row per record, inflating
 * item_account_invoice_y and filling it through data binding. Each row copies the record's invoice
 * fields into an InvoiceBean for the layout, formats the amount and the time itself, and colours
 * the status text. Tapping a row writes the whole record to the "invoiceDetail" store of DBUtil,
 * keyed by recharge id, and then opens InvoiceDetailActivity with the bean passed as a
 * serializable extra.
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
import com.brireria.evcharing.databinding.ItemAccountInvoiceYBinding;
import com.brireria.evcharing.json.RechargeData;
import com.brireria.evcharing.json.bill.InvoiceBean;
import com.brireria.evcharing.ui.invoice.InvoiceDetailActivity;
import com.brireria.evcharing.util.ColorPhrase;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AccountInvoiceAdapter extends RecyclerArrayAdapter<RechargeData.DataBean.ListBean> {
  private Context mContext;
  public AccountInvoiceAdapter(Context context) {
    super(context);
    mContext = context;
  }

  /**
   * Only passes the records on to the base adapter, which appends them to its list.
   */
  @Override
  public void addAll(Collection<? extends RechargeData.DataBean.ListBean> collection) {
    super.addAll(collection);
  }

  @Override
  public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_invoice_y, parent, false);
    return new ViewHolder(itemView);
  }

  /**
   * Takes s as a decimal count of milliseconds; new Long throws NumberFormatException on null or
   * non-numeric text. The result is formatted as "yyyy.MM.dd HH:mm" in the device's default time
   * zone and locale, with a new formatter made on each call.
   */
  public String stampToDate(String s){
    String res;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    long lt = new Long(s);
    Date date = new Date(lt);
    res = simpleDateFormat.format(date);
    return res;
  }


  public class ViewHolder extends BaseViewHolder<RechargeData.DataBean.ListBean> {
    private ItemAccountInvoiceYBinding binding;

    public ViewHolder(View itemView) {
      super(itemView);
      /** 数据绑定 */
      binding = DataBindingUtil.bind(itemView);

    }


    @Override
    public void setData(final RechargeData.DataBean.ListBean data) {
      super.setData(data);
      // A new bean is built on each bind, and the click lambda below captures it, so a recycled
      // view always opens the detail for the row it shows now.
      InvoiceBean invoiceBean = new InvoiceBean();
      invoiceBean.setName(data.getInvoice_info().getName());
      invoiceBean.setRecharge_ids(data.getRecharge_id());
      // The create time is taken as whole seconds: appending "000" to its text multiplies it by
      // 1000, giving the milliseconds stampToDate expects, e.g. "1500" becomes "1500000".
      invoiceBean.setCreate_time(stampToDate(data.getInvoice_info().getCreate_time()+"000"));
      invoiceBean.setMoney(data.getInvoice_info().getMoney());
      invoiceBean.setAddress(data.getInvoice_info().getAddress());
      binding.setInvoice(invoiceBean);
      // Money is in cents and shown in yuan with its cents: 1999 shows as 19.99, 2000 as 20. The
      // braces mark the part ColorPhrase colours.
      binding.money.setText(ColorPhrase.from(String.format("{%s}",new DecimalFormat("#0.##").format(data.getInvoice_info().getMoney()/100.0))).withSeparator("{}")
          .innerColor(getContext().getResources().getColor(R.color.colorVI)).format());
      // Status 0 is drawn in colorVI, the same colour as the amount, and any other status in
      // text_black.
      binding.status.setTextColor(data.getInvoice_info().getStatus()==0?mContext.getResources().getColor(R.color.colorVI):mContext.getResources().getColor(R.color.text_black));
      /**  跳转票据详情 */
      binding.item.setOnClickListener(view -> {
        // The store write runs on an io thread because of subscribeOn, and no observeOn follows,
        // so the subscriber that starts the activity runs on that thread too. If the write throws,
        // the error callback shows the exception message as a centred toast and no activity opens.
        Observable.just(invoiceBean)
            .subscribeOn(Schedulers.io())
            .doOnNext(invoiceBean1 -> DBUtil.getInstance()
                .open("invoiceDetail", mContext)
                .put(data.getRecharge_id(), data))
            .subscribe(bean -> {
              Intent intent = new Intent(mContext, InvoiceDetailActivity.class);
              Bundle b = new Bundle();
              b.putSerializable("invoiceBean",bean);
              intent.putExtras(b);
              mContext.startActivity(intent);
            }, throwable -> ToastUtil.getInstance()
                .showToastOnCenter(mContext, throwable.getMessage()));
      });

    }
  }
}
