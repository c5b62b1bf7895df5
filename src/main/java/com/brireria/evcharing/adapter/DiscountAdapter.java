/*
 * Shows the user's coupons in an easyrecyclerview list, each row styled by status and type.
 * ViewHolder.setData fills the row through ItemMyDiscountBinding, turns cent amounts into yuan and
 * turns the second-based end time into a yyyy-MM-dd date via stampToDate. Restricted coupons get a
 * drop control that shows or hides the list of station names, using the adapter-wide isOpen flag.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.ItemMyDiscountBinding;
import com.brireria.evcharing.json.discount.DiscountBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DiscountAdapter extends RecyclerArrayAdapter<DiscountBean.DataBean.ListBean> {

        /**
         * One flag for the whole adapter, shared by every row's drop control; false means the next
         * tap hides the station list.
         */
        private boolean isOpen=false;
        /**
         * Takes milliseconds as a decimal string; setData appends "000" to the seconds value
         * first. A non-numeric string throws NumberFormatException.
         */
        public String stampToDate(String s){
                String res;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                //将时间戳转换为时间
                long lt = new Long(s);
                Date date = new Date(lt);
                res = simpleDateFormat.format(date);
                return res;
        }


        private Context mContext;
        public DiscountAdapter(Context context) {
                super(context);
                mContext = context;
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_my_discount, parent, false);
                return new ViewHolder(itemView);
        }

        class ViewHolder extends BaseViewHolder<DiscountBean.DataBean.ListBean> {
                private ItemMyDiscountBinding binding;
                public ViewHolder(View itemView) {
                        super(itemView);
                        binding = DataBindingUtil.bind(itemView);
                }
                @Override
                public void setData(DiscountBean.DataBean.ListBean data) {
                        binding.tvName.setText(data.getName());

                        // Status 0 gets the yellow header with no used mark, 1 the grey header
                        // with the used mark, and any other value the grey header without it.
                        if (data.getStatus() == 0) {
                                binding.used.setVisibility(View.GONE);
                                binding.headBg.setBackgroundResource(R.drawable.yellowcoupo);
                        }else if(data.getStatus()==1) {
                                binding.used.setVisibility(View.VISIBLE);
                                binding.headBg.setBackgroundResource(R.drawable.gary_discount);
                        }else {
                                binding.used.setVisibility(View.GONE);
                                binding.headBg.setBackgroundResource(R.drawable.gary_discount);
                        }
                        DecimalFormat decimalFormat=new DecimalFormat("0.00");
                        String res=decimalFormat.format(data.getAmount()/100);

                        // The amount is shown as getAmount() divided by 100 with no pattern
                        // applied, while the limit below goes through the 0.00 pattern.
                        binding.tvMoney.setText(String.valueOf(data.getAmount() / 100));
                        // Zero limitation means the coupon applies to any amount.
                        if (data.getLimitation() == 0) {
                                binding.tvMoneyLimit.setText("满任意金额可用");
                        } else {
                                binding.tvMoneyLimit.setText("满" + decimalFormat.format(data.getLimitation()/100) + "元可用");
                        }

                        // Only restricted coupons (type other than 0) show the drop control that
                        // reveals station names.
                        if (data.getType() == 0) {
                                binding.type.setText("通用型");
                                binding.drop.setVisibility(View.GONE);

                        }
                        else{
                                binding.type.setText("限制型");
                                binding.drop.setVisibility(View.VISIBLE);
                        }
                        binding.tvEndTime.setText("有效期至："+ stampToDate(String.valueOf(data.getEnd_time())+"000"));
                       // Flips isOpen on each tap: starting from false, the first tap hides
                       // stationLayout and the second shows it again.
                       binding.drop.setOnClickListener(view->{
                               if (isOpen){
                                       binding.stationLayout.setVisibility(View.VISIBLE);
                                       isOpen=false;
                               }else {
                                       binding.stationLayout.setVisibility(View.GONE);
                                       isOpen=true;
                               }
                       });

                        // Station names are set even while the layout is hidden, so toggling needs
                        // no rebind.
                        binding.pileId.setText(data.getStation_names());
                }
        }
}
