/*
 * Shows pricing rules from an ElectricPriceOfCity.DataBean passed as the Serializable "data"
 * extra: a base price plus up to three time-of-day rows, chosen by each entry's type code. All the
 * work happens in onCreate. With no extras or no bean, only the title and back action are set.
 */
package com.brireria.evcharing.ui.bill;

import android.os.Bundle;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityBillRulesBinding;
import com.brireria.evcharing.json.ElectricPriceOfCity;
import com.brireria.evcharing.util.StrUtil;

import java.util.List;

public class BillRulesActivity extends BaseActivity<ActivityBillRulesBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        binding.title.setTitle("计费规则");
        binding.title.addBackEvent(() -> finish());
        Bundle bundle=getIntent().getExtras();

        if (bundle!=null){
            ElectricPriceOfCity.DataBean dataBean= (ElectricPriceOfCity.DataBean) bundle.getSerializable("data");
                if (dataBean!=null){

                    // Prices are shown as the stored value divided by 100. Going through
                    // String.valueOf and parseFloat turns 150 into 150.0f, so the text becomes
                    // 1.5元.
                    binding.tvElecPrice.setText(Float.parseFloat(String.valueOf(dataBean.getElectric_price()))/100+"元");
                    List<ElectricPriceOfCity.DataBean.TimePriceBean> data=dataBean.getTime_price();
                    if (data!=null) {
                        binding.llSubtime.setVisibility(View.VISIBLE);
                        // Type 2 fills the first row, 1 the second and 0 the third. Other types
                        // are skipped, and a later entry of the same type overwrites an earlier
                        // one.
                        for (ElectricPriceOfCity.DataBean.TimePriceBean bean : data) {
                            if (bean.getType()==2){
                                // Hours are shown as whole hours, so a start of 8 becomes 8:00.
                                // The end hour comes from StrUtil.getEndHour, given the start and
                                // the duration.
                                String start=bean.getTimestart()+":00";
                                String end=StrUtil.getEndHour(bean.getTimestart(),bean.getDuration())+":00";
                                binding.tvPeak.setText("尖峰时段（"+start+"-"+end+"）");
                                binding.tvPeakElecPrice.setText(Float.parseFloat(String.valueOf(bean.getCur_price()))/100+"元");

                            }else if (bean.getType()==1){
                                String start=bean.getTimestart()+":00";
                                String end=StrUtil.getEndHour(bean.getTimestart(),bean.getDuration())+":00";
                                binding.tvRush.setText("高峰时段（"+start+"-"+end+"）");
                                binding.tvRushElecPrice.setText(Float.parseFloat(String.valueOf(bean.getCur_price()))/100+"元");

                            }else if (bean.getType()==0){
                                String start=bean.getTimestart()+":00";
                                String end=StrUtil.getEndHour(bean.getTimestart(),bean.getDuration())+":00";
                                binding.tvLow.setText("低谷时段（"+start+"-"+end+"）");
                                binding.tvLowElecPrice.setText(Float.parseFloat(String.valueOf(bean.getCur_price()))/100+"元");

                            }
                        }

                    } else {
                        // Without a time-price list, the whole time-of-day section is hidden and
                        // only the base price shows.
                        binding.llSubtime.setVisibility(View.GONE);
                    }
                }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bill_rules;
    }

    @Override
    protected void initTitle() {

    }
}
