/*
 * Shows recharge packages in a list, each row giving the charge amount and its gift, and tracks
 * one selected row. Amounts arrive in cents and are divided by 100 before display. The host sets
 * the selected row with setSelectPosition, and the highlight moves only when getView runs again,
 * since selectPosition is read while binding. getSelectPackages returns the package at that same
 * index.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.json.PackagesData;

import java.text.DecimalFormat;
import java.util.List;

public class PackageListAdapter extends BaseAdapter {
    private Context context;
    private List<PackagesData.DataBeanX.DataBean> list;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted row. It starts at 0, so the first package shows as selected until
     * it is changed, and -1 makes getSelectPackages return null.
     */
    private int selectPosition;

    public PackageListAdapter(Context context, List<PackagesData.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only stores the index; rows repaint with the new highlight when getView runs for them again.
     */
    public void setSelectPosition(int selectPosition){
        this.selectPosition = selectPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackageListAdapter.PackageViewHolder packageViewHolder;
        // Recycled rows reuse the holder kept in the view tag, so findViewById runs once per
        // inflated row.
        if (convertView == null) {
            packageViewHolder = new PackageListAdapter.PackageViewHolder();
            convertView = inflater.inflate(R.layout.item_recharge, null);
            packageViewHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            packageViewHolder.tvGiftMoney = (TextView) convertView.findViewById(R.id.tv_gift_money);
            packageViewHolder.selectImage = (ImageView) convertView.findViewById(R.id.select);
            convertView.setTag(packageViewHolder);
        } else {
            packageViewHolder = (PackageListAdapter.PackageViewHolder) convertView.getTag();
        }
        PackagesData.DataBeanX.DataBean packagesBean = list.get(position);
        //设置充值金额
        DecimalFormat df1 = new DecimalFormat("#0.##");
        float f1 = Float.parseFloat( String.valueOf(packagesBean.getMoney()));
        // getMoney is in cents: 5000 becomes 50 and shows 充50元, and 1250 becomes 12.5 because the
        // #0.## pattern drops trailing zeros.
        f1 = f1/100f;
        String res1s = df1.format(f1);
        packageViewHolder.tvMoney.setText("充"+res1s+"元");

        //设置赠送金额
        if (packagesBean.getType() == 0) {
            DecimalFormat df = new DecimalFormat("#0.##");
            float f = Float.parseFloat( String.valueOf(packagesBean.getGift_money()));
            f = f/100f;
            String res = df.format(f);
            packageViewHolder.tvGiftMoney.setText("送"+res+"元");
        }
        // Type 1 packages give a coupon, so the gift label shows all_amount in yuan with a coupon
        // suffix rather than gift_money.
        if(packagesBean.getType()==1){
            DecimalFormat df = new DecimalFormat("#0.##");
            float f = packagesBean.getAll_amount();
            f = f/100f;
            String res = df.format(f);
            packageViewHolder.tvGiftMoney.setText("送"+res+"元优惠券");
        }
        //selectPosition是选取到的item的position
        if(selectPosition==position){  //判断position是否等于当前选择的position
            convertView.setBackgroundResource(R.drawable.shape_border_blue);  //选中时的背景资源
            packageViewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.colorVI));   //选中时标题的字体颜色
            packageViewHolder.tvGiftMoney.setTextColor(context.getResources().getColor(R.color.colorVI));//选中时详情的字体颜色
            packageViewHolder.selectImage.setVisibility(View.VISIBLE);  //选中时显示钩钩
        }else{
            // Both branches set every style, because a recycled row may still carry the selected
            // look from another position.
            convertView.setBackgroundResource(R.drawable.shape_border_grey);
            packageViewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.indicator));
            packageViewHolder.tvGiftMoney.setTextColor(context.getResources().getColor(R.color.hint));
            packageViewHolder.selectImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    //ViewHolder类
    class PackageViewHolder {
        TextView tvMoney;
        TextView tvGiftMoney;
        ImageView selectImage;
        boolean isEdit;
    }


    //计算选择的套餐
    public PackagesData.DataBeanX.DataBean getSelectPackages() {
        PackagesData.DataBeanX.DataBean packagesBean = null;
        // An empty or null list gives null whatever the index is.
        if (list != null && list.size() > 0) {          //判断数据存在
            // An index past the end still throws from list.get, so callers must keep
            // selectPosition within the list or set it to -1.
            if (selectPosition!=-1) {
                packagesBean = list.get(selectPosition);
            }
        }
        return packagesBean;
    }
}
