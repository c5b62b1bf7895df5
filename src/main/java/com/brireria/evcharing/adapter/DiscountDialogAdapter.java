/*
 * Feeds coupons to a plain BaseAdapter for a selection dialog. getView inflates a fresh
 * item_discount_dialog row on each call without reusing the recycled view, and fills name, amount,
 * expiry, minimum spend and type from the list entry at that position. getItem returns null and
 * getItemId returns 0 for every position.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.json.personal.UserCouponBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DiscountDialogAdapter extends BaseAdapter {
	private List<UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean> mList;
	private Context mContext;



	public DiscountDialogAdapter(Context context, List<UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean> list) {

		mList = list;
		mContext=context;
	}
	@Override
	public int getCount() {
		// The row count comes straight from the list given to the constructor.
		return mList.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discount_dialog,viewGroup,false);
		TextView name = inflate.findViewById(R.id.tv_name);
		name.setText(mList.get(i).getName());

		TextView tvMoney = inflate.findViewById(R.id.tv_money);
		DecimalFormat decimalFormat=new DecimalFormat("#0.00");
		// Float division keeps the cents, e.g. 1250 becomes 12.5 and is shown as 12.50.
		String money = decimalFormat.format(mList.get(i).getAmount() / 100F);
		tvMoney.setText(money);

		TextView endTime = inflate.findViewById(R.id.tv_end_time);
		endTime.setText(stampToDate(mList.get(i).getEnd_time()+"000"));

		TextView limitAmount = inflate.findViewById(R.id.tv_money_limit);
		// Limitation 1500 gives "15.0" here; zero uses the any-amount text instead.
		String limAm = String.valueOf(mList.get(i).getLimitation() / 100F);
		if (mList.get(i).getLimitation() == 0){
			limitAmount.setText("满任意金额可用");
		}else {
			limitAmount.setText("满"+limAm+"元可用");
		}

		TextView tvType = inflate.findViewById(R.id.type);
		if (mList.get(i).getType()==0){
			tvType.setText("· 通用型");
		}else {
			tvType.setText("· 限制型");
		}
		return inflate;
	}
	/**
	 * Uses a dotted yyyy.MM.dd pattern; the input is milliseconds, built by appending "000" to the
	 * seconds value, and a non-numeric string throws NumberFormatException.
	 */
	public String stampToDate(String s){
		String res;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
		//将时间戳转换为时间
		long lt = new Long(s);
		Date date = new Date(lt);
		res = simpleDateFormat.format(date);
		return res;
	}
}
