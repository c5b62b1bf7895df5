/*
 * Shows ongoing charging orders as rows in an easyrecyclerview list and lets the user open an
 * order's details or stop its charging. OnCreateViewHolder inflates each row, and
 * ViewHolder.setData fills it from one item and wires two click handlers. Stopping goes through a
 * confirm dialog, then stopCharging sends the request through NChargingModel. Its success callback
 * either builds an amount dialog that leads to the next screen or hands the server message to the
 * BillView. The cusDialog field is shared by all rows of one adapter.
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
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.contract.Bill.BillingContract;
import com.brireria.evcharing.databinding.CharingItemBillBinding;
import com.brireria.evcharing.json.bill.CharingBillBean;
import com.brireria.evcharing.model.NChargingModel;
import com.brireria.evcharing.net.Base.ChargingFinishBean;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.bill.BillDetailActivity;
import com.brireria.evcharing.ui.charge.ChargeDetailsActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;

public class CharingAdapter extends RecyclerArrayAdapter<CharingBillBean.DataBean.ItemsBean> {
    Context mContext;
    /**
     * Receives the toast and exit calls when the stop request comes back with a non-zero code.
     */
    BillingContract.BillView mView;
    /**
     * Holds the amount dialog builder while it waits for confirmation; null means none is pending.
     */
    CustomDialog.Builder cusDialog;
 public CharingAdapter(Context context,BillingContract.BillView v) {
        super(context);
        this.mContext=context;
     this.mView=v;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.charing_item_bill,parent,false);
        return new ViewHolder(itemView);
    }


    public class ViewHolder extends BaseViewHolder<CharingBillBean.DataBean.ItemsBean> {
        private CharingItemBillBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the generated CharingItemBillBinding to the inflated row so setData can reach
            // its views by field.
            binding= DataBindingUtil.bind(itemView);
        }
        @Override
        public void setData(final CharingBillBean.DataBean.ItemsBean data) {
            // Charge time is parsed as whole seconds and integer-divided into minutes, e.g. "150"
            // gives 2分钟; a non-numeric value throws NumberFormatException.
            binding.chargingTime.setText(String.valueOf(Integer.parseInt(data.getCharge_time())/60)+"分钟");
            binding.name.setText(data.getStation_name());
            // Money is parsed as an integer in cents and integer-divided to yuan, so "1250" shows
            // 12 and the remainder is dropped.
            binding.moeny.setText(String.valueOf(Integer.parseInt(data.getMoney())/100));
            // Only the integer part before the dot drives the progress bar, e.g. "87.50" sets 87;
            // null or empty falls back to 0.
            if (data.getEnd_elec()!=null&&!data.getEnd_elec().isEmpty()) {
                binding.progressBar.setProgress(Integer.parseInt(data.getEnd_elec().split("\\.")[0]));
            }else {
                binding.progressBar.setProgress(0);
            }
            // The text fallback checks for null only, unlike the progress bar above, which also
            // treats an empty string as 0.
            binding.percentage.setText((data.getEnd_elec()!=null?data.getEnd_elec().split("\\.")[0]:"0")+"%");
            binding.billItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 plus the row's id, order id and pile id are passed as extras for
                    // ChargeDetailsActivity to read.
                    Intent i = new Intent(mContext, ChargeDetailsActivity.class);
                    i.putExtra("type", 2);
                    i.putExtra("id", String.valueOf(data.getId()));
                    i.putExtra("order_id", data.getOrder_id());
                    i.putExtra("pile_id", data.getPile_id());
                    mContext.startActivity(i);
                }
            });
            binding.stopCharging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rewrites "100.00" on the item itself so the message reads 100%; the change
                    // stays on the bean for later binds.
                    if ("100.00".equals(data.getEnd_elec()))
                        data.setEnd_elec("100");
                    new CustomDialog.Builder(mContext)
                            .setIsShowCancelBtn(true)
                            .showCloseButton(false)
                            .setMessage("当前电量" +
                                    data.getEnd_elec() + "% !")
                            .setDialogType(CustomDialog.DialogType.INFO)
                            .setConfirmText("结束充电")
                            .setCancelText("继续充电")
                            .setOnBtnClickListener(isConfirm -> {
                                // Only the confirm button (结束充电) calls stopCharging; the cancel
                                // button (继续充电) does nothing here.
                                if (isConfirm) {
                                    stopCharging(data);
                                }
                            })
                            .build();
                }
            });

        }

        /**
         * Sends the stop request for the row's pile and reacts to the server's result; a null
         * response is ignored.
         */
        final void stopCharging(final CharingBillBean.DataBean.ItemsBean data) {
            ProgressSubscriber<ChargingFinishBean> s = new ProgressSubscriber<>(mContext);
            // No progress dialog is shown while the request runs.
            s.setShowDialog(false);
            s.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener<ChargingFinishBean>() {
                @Override
                public void onSuccess(ChargingFinishBean chargingBean) {
                    if (chargingBean != null) {

                        // Code 0 means the stop succeeded; any other code is passed on as a
                        // message.
                        if (chargingBean.getCode() == 0) {
                            Bundle b = new Bundle();
                            b.putString("id", data.getOrder_id());
                            // A free order goes back to the main page, otherwise to the bill details
                            Intent intent = new Intent(mContext, Integer.valueOf(chargingBean.getData().getOrder().getMoney()) == 0 ? MainActivity.class : BillDetailActivity.class);

                            // cusDialog is cleared on confirm, so only one amount dialog is built
                            // at a time.
                            if (b != null && cusDialog == null) {

                                // The amount shown is the order money integer-divided by 100, e.g.
                                // 1250 becomes 12元; the Bundle with the order id under "id" is
                                // attached only when the user confirms.
                                cusDialog = new CustomDialog.Builder(mContext)
                                        .showCloseButton(false)
                                        .setMessage("消费金额:" + Integer.valueOf(chargingBean.getData().getOrder().getMoney()) / 100 + "元")
                                        .setConfirmText("确定")
                                        .setIsShowCancelBtn(false)
                                        .setOnBtnClickListener(isConfirm -> {
                                            // Clearing the field first lets a later stop result
                                            // build a new amount dialog.
                                            cusDialog = null;
                                            intent.putExtras(b);
                                            mContext.startActivity(intent);
                                        })
                                        .build();
                            }
                        } else {
                            // The BillView shows the server message and exits once that message is
                            // dismissed.
                            mView.showToastOnCenter(chargingBean.getMsg(),dialog -> {
                                mView.exit();
                            });
                        }
                    }
                }

            });
            // The request starts only after the success listener is set, so the callback is in
            // place before any reply.
            new NChargingModel().stopCharging(s, data.getPile_id());
        }

    }

}
