/*
 * Shows the details of one charging order, fetched by the id passed in the start bundle. Each time
 * the screen resumes, requestTimeDetail reloads the order. It fills the time-band rows, the bound
 * NOrderBean, the fee and discount lines and the parking-coupon state. It also caches a
 * BillItemBean under the order id and saves the fields that later clicks forward to other screens.
 * The pay button, the parking-coupon button and the plate row read state that only a successful
 * fetch sets. A response with code 200231 opens a login prompt instead of showing details.
 */
package com.brireria.evcharing.ui.bill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.contract.Bill.BillDetailContract;
import com.brireria.evcharing.databinding.ActivityBillDetailBinding;
import com.brireria.evcharing.json.bill.BillItemBean;
import com.brireria.evcharing.json.bill.NOrderBean;
import com.brireria.evcharing.json.bill.OrderBean;
import com.brireria.evcharing.json.orderdetial.OrderResult;
import com.brireria.evcharing.json.orderdetial.ParkingFreeSendBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ResetCarNNumberActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StrUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BillDetailActivity extends BaseActivity<ActivityBillDetailBinding> implements BillDetailContract.BillDetailView {
    /**
     * Order id from the start bundle; both the detail fetch and the parking-coupon send request
     * use it.
     */
    private String id;
    private String station_name;
    private String plate_num;
    private Context context;
    /**
     * Pile label such as "3号桩", built from the order's sort number; ParkingCouponActivity receives
     * it as "position".
     */
    private String position;
    private String charge_time;
    private String start_time;
    private String end_time;
    private String totalStr;
    private BillDetailContract.BillDetailPresenter mPresenter;
    /**
     * Order id taken from the server response. It stays null until a fetch succeeds, so a pay
     * click before then sends a null "id".
     */
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        binding.setClickHandler(this);
        // Attaches the presenter that initBundle created, which is why initBundle must already
        // have run.
        mPresenter.attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched again on every resume, so the details refresh when the user comes
        // back from the payment or plate-change screens.
        requestTimeDetail();
        binding.plateNum.setText(PreferenceUtil.getString("plate_number", ""));
        TCAgent.onEvent(context, "订单详情页");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initBundle(Bundle d) {
        super.initBundle(d);
        // Reset first so that a missing bundle or a lookup that throws leaves id null and triggers
        // the error toast below.
        id = null;
        try {
            id = d.getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no id the screen shows an error toast and closes when it is dismissed. The
        // presenter is still created below with the null id.
        if (id == null) {
            showToastOnCenter("出错了", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
        context = this;
        mPresenter = new BillDetailContract().new BillDetailPresenter(context, id);
    }


    @Override
    protected void initTitle() {
        binding.title.addBackEvent(new CommonTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        binding.title.setTitle("订单详情");
    }

    /**
     * Points the look button at ParkingCouponActivity, passing the order fields saved by the last
     * successful fetch. Later calls replace any earlier listener on the button.
     */
    private void LockOnchickListener() {
        binding.look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ParkingCouponActivity.class);
                intent.putExtra("station_name", station_name);
                intent.putExtra("plate_num", plate_num);
                intent.putExtra("position", position);
                intent.putExtra("charge_time", charge_time);
                intent.putExtra("start_time", start_time);
                intent.putExtra("end_time", end_time);
                startActivity(intent);

            }
        });
    }


    /**
     * Opens PaymentActivity with the server order id under "id", then calls exit() on this screen.
     */
    @Override
    public void onPayClick(View v) {
        Bundle b = new Bundle();
        b.putString("id", order_id);
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtras(b);
        startActivity(intent);
        exit();
    }

    /**
     * Expects epoch milliseconds as a decimal string and formats the clock time as HH:mm in the
     * device time zone; a non-numeric string makes new Long throw. For example, "90000" (90
     * seconds after the epoch) becomes 00:01 in UTC.
     */
    public String stampToDate(String time) {
        String res = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        long lt = new Long(time);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    public void initBillInfo(OrderBean bill) {

    }


    /**
     * Loads the order detail for id and fills the screen from it. Code 0 renders the order, code
     * 200231 asks the user to log in, and any other code shows the server message as a toast.
     */
    @SuppressLint("SetTextI18n")
    private void requestTimeDetail() {
        ProgressSubscriber<OrderResult> ps = new ProgressSubscriber<>(getActivity());
        ps.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                OrderResult list = (OrderResult) o;
                if (list.getCode() == 0) {
                    if (list != null) {
                        // Each time_info entry fills one of three rows, chosen by its time value.
                        // The rows are only ever made visible here, never hidden.
                        for (OrderResult.DataBean.TimeInfoBean timeinfo : list.getData().getTime_info()) {
                            // charge_num is divided by 100 before formatting, so 1234 is shown
                            // through format2Decimal as the value of 12.34.
                            String Degree = StrUtil.format2Decimal(Double.valueOf(timeinfo.getCharge_num()) / 100 + "");
                            // time 2 fills the jf row, 1 the gf row and 0 the dg row; entries with
                            // any other time value are skipped.
                            if (timeinfo.getTime() == 2) {
                                binding.jfTime.setText(String.valueOf(timeinfo.getCharge_time()));
                                binding.jfDegree.setText(Degree + "");
                                binding.jfLayout.setVisibility(View.VISIBLE);

                            } else if (timeinfo.getTime() == 1) {
                                binding.gfTime.setText(String.valueOf(timeinfo.getCharge_time()));
                                binding.gfDegree.setText(Degree + "");
                                binding.gfLayout.setVisibility(View.VISIBLE);
                            } else if (timeinfo.getTime() == 0) {
                                binding.dgTime.setText(String.valueOf(timeinfo.getCharge_time()));
                                binding.dgDegree.setText(Degree + "");
                                binding.diguLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        // "#0.##" drops trailing zeros, so 15.5 is shown as "15.5" and 15.0 as
                        // "15".
                        DecimalFormat decimalFormat1 = new DecimalFormat("#0.##");
                        // Points the plate row at the plate-change screen for this order; each
                        // successful fetch registers the listener again.
                        setResetCarnumber(list.getData().getOrder_info().getOrder_id(), list.getData().getOrder_info().getPlate_num());
                        if (list.getData() != null) {
                            NOrderBean bill = new NOrderBean();
                            bill.setOrder_id(list.getData().getOrder_info().getOrder_id());
                            // Money fields arrive in hundredths, so 1550 becomes 15.5 in yuan.
                            float money = list.getData().getOrder_info().getMoney() / 100f;
                            // start_time is in seconds; appending "000" turns it into milliseconds
                            // for stampToDate, so 90 becomes "90000".
                            bill.setStart_time(stampToDate(list.getData().getOrder_info().getStart_time() + "000"));
                            bill.setEnd_time(stampToDate(list.getData().getOrder_info().getEnd_time() + "000"));
                            // Empty strings fall back to placeholder text. A null car_type or
                            // plate_num would throw here.
                            if (!(list.getData().getOrder_info().getCar_type().isEmpty())) {
                                bill.setCar_type(list.getData().getOrder_info().getCar_type());
                            } else {
                                bill.setCar_type("暂无");
                            }
                            if (!(list.getData().getOrder_info().getPlate_num().isEmpty())) {
                                bill.setPlate_num(list.getData().getOrder_info().getPlate_num());
                            } else {
                                bill.setPlate_num("暂无车牌");
                            }
                            if (list.getData().getOrder_info().getCoupon_amount() == 0) {
                                bill.setCoupon_amount(0);
                            } else {
                                bill.setCoupon_amount(list.getData().getOrder_info().getCoupon_amount());
                            }
                            bill.setStart_elec(list.getData().getOrder_info().getStart_elec());
                            bill.setEnd_elec(list.getData().getOrder_info().getEnd_elec());
                            bill.setCharge_time(list.getData().getOrder_info().getCharge_time());
                            bill.setCreate_time(list.getData().getOrder_info().getCreate_time());
                            bill.setDeleted(list.getData().getOrder_info().getDeleted());
                            bill.setIsInvoiced(list.getData().getOrder_info().getIsInvoiced());
                            bill.setSort(String.valueOf(list.getData().getOrder_info().getSort()));
                            bill.setPile_id(list.getData().getOrder_info().getPile_id());
                            bill.setStatus(list.getData().getOrder_info().getStatus());
                            bill.setStation_name(list.getData().getOrder_info().getStation_name());
                            binding.setBill(bill);
                            // totalMoney is concatenated as a raw float below, so 1550 shows as
                            // "总计 ¥15.5". totalStr instead uses two decimals, with "15.50", or "0"
                            // when the raw value is 0.
                            float totalMoney = list.getData().getOrder_info().getTotal_money() / 100f;
                            float disMoney = list.getData().getOrder_info().getDiscount_money() / 100f;
                            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                            String CouponMoney = String.valueOf(list.getData().getOrder_info().getCoupon_amount() / 100f);
                            // A zero total is stored as the literal "0" rather than "0.00".
                            if (list.getData().getOrder_info().getTotal_money() == 0) {
                                totalStr = "0";
                            } else {
                                totalStr = decimalFormat.format(totalMoney);
                            }
                            String payFee = decimalFormat.format(disMoney);
                            // The amount paid out of pocket, in yuan, with trailing zeros dropped:
                            // 1200 shows as "12".
                            binding.totalFee.setText(decimalFormat1.format(list.getData().getOrder_info().getOut_of_pocket() / 100f));
                            binding.totalMoney.setText("总计 ¥" + totalMoney);
                            // A zero discount prints the integer 0; otherwise disMoney is printed
                            // as a float, for example 250 as "2.5".
                            if (list.getData().getOrder_info().getDiscount_money() == 0) {
                                binding.discountMoney.setText("时段折扣 -¥" + 0);
                            } else {
                                binding.discountMoney.setText("时段折扣 -¥" + disMoney);
                            }
                            // The charge line is the money field wrapped between two string
                            // resources, for example 1550 gives the prefix, then "15.5", then the
                            // suffix.
                            binding.chargeBill.setText(getResources().getString(R.string.prescription_charge) + decimalFormat1.format(money) + getResources().getString(R.string.yuan));
                            order_id = list.getData().getOrder_info().getOrder_id();
                            // PaymentActivity loads the bill to pay from the "bill" store by its order id,
                            // as the order list and the home screen's unpaid dialog leave it there
                            BillItemBean payBill = new BillItemBean();
                            payBill.setOrder_id(order_id);
                            payBill.setMoney(list.getData().getOrder_info().getMoney());
                            payBill.setSort(list.getData().getOrder_info().getSort());
                            payBill.setStation_name(list.getData().getOrder_info().getStation_name());
                            payBill.setCoupon_amount(list.getData().getOrder_info().getCoupon_amount());
                            payBill.setOut_of_pocket(list.getData().getOrder_info().getOut_of_pocket());
                            payBill.setTotal_money(list.getData().getOrder_info().getTotal_money());
                            // Stored under the order id; a later fetch of the same order writes to
                            // the same key.
                            DBUtil.getInstance().open("bill", context).put(order_id, payBill);
                            plate_num = list.getData().getOrder_info().getPlate_num();
                            station_name = list.getData().getOrder_info().getStation_name();
                            // These fields are read later by the look button's listener, so a
                            // fresh fetch updates what ParkingCouponActivity receives.
                            position = String.valueOf(list.getData().getOrder_info().getSort()) + "号桩";
                            charge_time = String.valueOf(list.getData().getOrder_info().getCharge_time());
                            // Kept in milliseconds as strings, the same form stampToDate expects.
                            start_time = list.getData().getOrder_info().getStart_time() + "000";
                            end_time = list.getData().getOrder_info().getEnd_time() + "000";
                            // With no parking info, the send and look buttons keep whatever text
                            // and listener they already had.
                            if (list.getData().getParking_info() != null) {
                                // With status 1 and send_status 2 the coupon counts as sent. With
                                // status 1 and again_send 1 the button offers a retry. Every other
                                // case shows the plain coupon label with the view action.
                                if (list.getData().getParking_info().getStatus() == 1) {
                                    if (list.getData().getParking_info().getSend_status() == 2) {
                                        binding.send.setText("发放成功");
                                        binding.look.setText("查看");
                                        LockOnchickListener();
                                    } else {
                                        if (list.getData().getParking_info().getAgain_send() == 1) {
                                            binding.send.setText("发送失败");
                                            binding.look.setText("重试");
                                            // Only installs a click listener; the send request
                                            // runs when the user taps retry.
                                            requestParkingFreeSend();
                                        } else {
                                            binding.send.setText("停车券");
                                            binding.look.setText("查看");
                                            LockOnchickListener();
                                        }
                                    }
                                } else {
                                    binding.send.setText("停车券");
                                    binding.look.setText("查看");
                                    LockOnchickListener();
                                }
                            }
                            // When coupon_used is 0, the coupon_amount is also divided by 100
                            // for display. When it is used, the amount is shown in units, for
                            // example 500 shows as 5.0.
                            if (list.getData().getOrder_info().getCoupon_used() == 0) {
                                // Both branches divide by 100 and print a float, so 500 shows as
                                // "5.0". The nested branch prints "0" instead of "0.0" only when
                                // the amount is 0.
                                binding.discount.setText(String.valueOf(list.getData().getOrder_info().getCoupon_amount() / 100f));
                            } else {
                                if (list.getData().getOrder_info().getCoupon_amount() == 0) {
                                    binding.discount.setText("0");
                                } else {
                                    binding.discount.setText(String.valueOf(list.getData().getOrder_info().getCoupon_amount() / 100f));
                                }

                            }
                        } else {
                            // Reached only when getData() is null. The lookups above it already
                            // call getData(), so code 0 with null data fails earlier.
                            showToastOnCenter("出错了", new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }
                    }
                } else if (list.getCode() == 200231) {
                    // This code is treated as a logged-out session.
                    showLogin();
                } else {
                    showToastOnCenter(list.getMsg());
                }
            }

        });
        // The listener above is registered before the request is issued, so it is in place when
        // the result is handled.
        new BillModel().getOrderDetails(ps, id);
    }

    /**
     * Confirming opens LoginActivity with "is" set to false. Cancelling only closes the dialog,
     * and the order details stay empty.
     */
    private void showLogin() {
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener(new CustomDialog.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(boolean isConfirm) {
                        if (isConfirm) {
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            Bundle b = new Bundle();
                            b.putBoolean("is", false);
                            i.putExtras(b);
                            startActivity(i);
                        }
                    }
                })
                .showCloseButton(false)
                .setMessage("请先登录")
                .setConfirmText("登录")
                .setCancelText("取消")
                .setIsShowCancelBtn(true)
                .setDialogType(CustomDialog.DialogType.INFO)
                .build()
                .show();
    }

    /**
     * Replaces the look button's listener so that each tap sends the parking-coupon request again.
     */
    private void requestParkingFreeSend() {
        binding.look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestParkingNext();
            }
        });
    }

    /**
     * Asks the server to send the parking coupon for this order and updates the buttons from the
     * result.
     */
    private void requestParkingNext() {
        ProgressSubscriber<ParkingFreeSendBean> s = new ProgressSubscriber<>(context);
        s.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                ParkingFreeSendBean parkingFreeSendBean = (ParkingFreeSendBean) o;
                // Code 0 with success 1 means the coupon was sent. Any other success value keeps
                // the retry listener, so the user can tap again. Code 0 with null data, or any
                // nonzero code, falls back to the plain coupon view.
                if (parkingFreeSendBean.getCode() == 0) {
                    if (!(parkingFreeSendBean == null || parkingFreeSendBean.getData() == null)) {
                        if (parkingFreeSendBean.getData().getSuccess() == 1) {
                            binding.send.setText("发放成功");
                            binding.look.setText("查看");
                            LockOnchickListener();
                        } else {
                            binding.send.setText("发送失败");
                            binding.look.setText("重试");
                            showToastOnCenter("发放停车券失败");
                        }
                    } else {
                        binding.send.setText("停车券");
                        LockOnchickListener();
                    }
                } else {
                    binding.send.setText("停车券");
                    LockOnchickListener();
                    TCAgent.onEvent(BillDetailActivity.this,"发停车券失败");
                }
            }


        });
        new BillModel().getOrderFreeSend(s, id);
    }

    /**
     * The click opens the plate-change screen with type "2", order_type "0" and this order's id;
     * the plate_num parameter is not forwarded.
     */
    private void setResetCarnumber(String order_id, String plate_num) {
        binding.carNumberItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(context, ResetCarNNumberActivity.class);
                intent1.putExtra("type", "2");
                intent1.putExtra("order_type", "0");
                intent1.putExtra("order_id", order_id);
                context.startActivity(intent1);
            }
        });
    }
}
