/*
 * Binds recharge history records into EasyRecyclerView rows through data binding. Each row shows
 * the package name with its charge and gift amounts, the payment time, the amount paid and a
 * payment method label. The outer adapter only inflates rows. The inner holder fills them in
 * setData, using the adapter's context for strings and its stampToDate for the time.
 */
package com.brireria.evcharing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.ItemRechargeListBinding;
import com.brireria.evcharing.json.RechargeData;
import com.brireria.evcharing.util.StrUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RechargeListAdapter extends RecyclerArrayAdapter<RechargeData.DataBean.ListBean> {
    private Context mContext;

    public RechargeListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeListAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_list, parent, false));
    }

    public class ViewHolder extends BaseViewHolder<RechargeData.DataBean.ListBean> {

        private ItemRechargeListBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Ties the generated binding to the inflated item_recharge_list layout, so its views
            // are reached as fields without findViewById.
            binding = DataBindingUtil.bind(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(RechargeData.DataBean.ListBean data) {
            super.setData(data);
            binding.packageName.setText(data.getPackage_name() + ":");
            binding.chong.setText(mContext.getResources().getString(R.string.chong) + StrUtil.formatNumber(String.valueOf(data.getPackage_money())) + "元");
            // A zero gift_money is shown as a coupon gift instead of 送0元.
            if (data.getGift_money() == 0) {
                binding.song.setText("送优惠券");
            } else {
                binding.song.setText(mContext.getResources().getString(R.string.song) + StrUtil.formatNumber(String.valueOf(data.getGift_money())) + "元");
            }
            // pay_time is in seconds; appending three zeros turns it into milliseconds as text, so
            // 5 becomes 5000 before parsing.
            binding.time.setText(stampToDate(data.getPay_time() +"000"));
            // Payment codes 0 to 2 show money with a method label, while code 3 shows gift_money
            // as the amount. Any other code leaves both the amount and the method text as they
            // were.
            if (data.getPayment() == 0) {
                binding.money.setText(StrUtil.formatNumber(String.valueOf(data.getMoney())));
                binding.tvPayment.setText(mContext.getString(R.string.wepay));             //微信支付
            } else if (data.getPayment() == 1) {
                binding.money.setText(StrUtil.formatNumber(String.valueOf(data.getMoney())));
                binding.tvPayment.setText(mContext.getString(R.string.alipay_pay));        //支付宝支付
            } else if (data.getPayment() == 2) {
                binding.money.setText(StrUtil.formatNumber(String.valueOf(data.getMoney())));
                binding.tvPayment.setText(mContext.getString(R.string.system_give));        //系统赠送
            } else if (data.getPayment() == 3) {
                binding.money.setText(StrUtil.formatNumber(String.valueOf(data.getGift_money())));
                binding.tvPayment.setText("兑换码赠送");
            }

            // INVISIBLE rather than GONE keeps the space of the three package labels, so rows
            // without a package keep the same layout. Both branches set visibility because rows
            // are recycled.
            if (TextUtils.isEmpty(data.getPackage_name())) {
                binding.packageName.setVisibility(View.INVISIBLE);
                binding.chong.setVisibility(View.INVISIBLE);
                binding.song.setVisibility(View.INVISIBLE);
            } else {
                binding.packageName.setVisibility(View.VISIBLE);
                binding.chong.setVisibility(View.VISIBLE);
                binding.song.setVisibility(View.VISIBLE);
            }
        }
    }



    //时间戳转时间
    public String stampToDate(String s) {
        String res;
        // Formats in the device's default time zone, and the pattern ends with a space.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss ");

        // A non-numeric string makes this throw NumberFormatException.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;

    }

}
