/*
 * Binds user coupons into BaseQuickAdapter rows for a selection dialog, showing name, amount,
 * minimum spend, expiry date and type. A caller can register an OnItemClickListener to receive the
 * tapped coupon; convert wires it onto each row's layout when the row is bound. stampToDate turns
 * the second-based end time into a yyyy-MM-dd string.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireria.evcharing.R;
import com.brireria.evcharing.json.personal.UserCouponBean;
import com.brireria.evcharing.util.StrUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DiascountDialogCAdapter extends BaseQuickAdapter<UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean, BaseViewHolder> {
    private List<UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean> mList;


    /**
     * Must be set before rows are bound; rows bound while it is null get no click handler.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean listBean);
    }

    public DiascountDialogCAdapter(Context context, int layoutResId, List<UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean item) {

        helper.setText(R.id.tv_name, item.getName());
        // Limitation is in cents and divided as a float, e.g. 1500 gives "15.0", so the text reads
        // 满15.0元可用; zero uses the any-amount text instead.
        String limAm = String.valueOf(item.getLimitation() / 100.0F);
        if (item.getLimitation() == 0) {
            helper.setText(R.id.tv_money_limit, "满任意金额可用");
        } else {
            helper.setText(R.id.tv_money_limit, "满" + limAm + "元可用");
        }
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // The amount is not divided here; it is formatted with two decimals and then passed
        // through StrUtil.formatNumber.
        helper.setText(R.id.tv_money, StrUtil.formatNumber(decimalFormat.format(item.getAmount())));
        helper.setText(R.id.tv_end_time, "有效期至:" + stampToDate(item.getEnd_time() + "000"));
        // Type 0 is labelled general (通用型); any other value is labelled restricted.
        if (item.getType() == 0) {
            helper.setText(R.id.type, "· 通用型");
        } else {
            helper.setText(R.id.type, "· 限制型");
        }
        LinearLayout view = helper.getView(R.id.layout);
        if (onItemClickListener != null) {
            helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(item);
                }
            });
        }
    }

    /**
     * Expects milliseconds as a decimal string; callers append "000" to the seconds value, e.g.
     * "1700000000" becomes "1700000000000". A non-numeric string throws NumberFormatException, and
     * the day follows the device's default time zone.
     */
    public String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //将时间戳转换为时间
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
