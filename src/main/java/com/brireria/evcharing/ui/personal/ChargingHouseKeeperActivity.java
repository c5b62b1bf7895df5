/*
 * Shows a monthly charging summary. On creation it takes today's year and month, labels the page
 * with them and requests that month's figures. The previous and next handlers step a displayed
 * year and month pair back or forward and then request again. requestData sends the month to
 * BillModel through a ProgressSubscriber. Its success callback binds the result and splits each
 * amount into whole and fractional text views, asks the user to log in, or shows the server
 * message. Forward stepping stops at the current month.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.databinding.ActivityChargingHousekeeperBinding;
import com.brireria.evcharing.json.ChargeBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.util.StatusBarUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;

public class ChargingHouseKeeperActivity extends BaseActivity<ActivityChargingHousekeeperBinding> {

    private ImmersionBar immersionBar;
    //当前年份
    private int currentYear;
    //当前月份
    private int currentMonth;
    //用于显示的年份
    private int cYear;
    //用于显示的月份
    private int cMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the flag is already in place while the base class creates
        // the page; binding is used only after that call.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        binding.setClickHandler(this);
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to keep both month fields 1-based.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        cYear = currentYear;
        cMonth = currentMonth;
        initWidow();
        currentMonthData();
    }

    private void initWidow() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices go through
        // StatusBarUtil instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_charging_housekeeper;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("充电管家");
        binding.title.addBackEvent(() -> {
            finish();
        });
    }

    /**
     * Reads currentYear and currentMonth rather than the displayed pair. When called from onCreate
     * both pairs are equal, so the label and the request agree with cYear and cMonth.
     */
    public void currentMonthData() {
        binding.tvYm.setText(currentYear + "年" + currentMonth + "月");
        requestData(currentYear, currentMonth);
    }

    public void previousMonthData(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, cYear);
        // Putting the 1-based cMonth into the zero-based MONTH field lands one month ahead, and
        // subtracting one then leaves a zero-based number equal to the previous 1-based month.
        // Example: cMonth 5 sets June, minus one gives May, month 4, read as April.
        calendar.set(Calendar.MONTH, cMonth);
        // Day 1 keeps the month arithmetic from spilling over. On the 31st, setting a 30-day month
        // would otherwise roll into the month after it.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        cYear = calendar.get(Calendar.YEAR);
        cMonth = calendar.get(Calendar.MONTH);
        //月份为0时表示上一年的12月
        if (cMonth == 0) {
            // cMonth stays 0 and cYear is not adjusted here; only the label and the request use
            // the year before. Example: cMonth 1 sets February, minus one gives January, month 0,
            // shown as December of cYear - 1.
            binding.tvYm.setText(cYear - 1 + "年12月");
            requestData(cYear - 1, 12);
        } else {
            binding.tvYm.setText(cYear + "年" + cMonth + "月");
            requestData(cYear, cMonth);
        }
    }

    public void nextMonthData(View view) {
        // Does nothing once the displayed month equals today's, so the view never moves past the
        // current month.
        if (cYear != currentYear || cMonth != currentMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, cYear);
            calendar.set(Calendar.MONTH, cMonth);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // With the same one-month offset, adding 1 moves two zero-based months ahead, which
            // reads as exactly one 1-based month. Example: cMonth 11 sets December, +1 gives
            // January of the next year, month 0, stored back as December of the year before.
            calendar.add(Calendar.MONTH, 1);
            cYear = calendar.get(Calendar.YEAR);
            cMonth = calendar.get(Calendar.MONTH);
            //月份为0时表示上一年的12月
            if (cMonth == 0) {
                // Unlike previousMonthData, the pair is moved to the year before and month 12, so
                // the stored values match the label.
                cYear = cYear - 1;
                cMonth = 12;
                binding.tvYm.setText(cYear + "年12月");
                requestData(cYear, 12);
            } else {
                binding.tvYm.setText(cYear + "年" + cMonth + "月");
                requestData(cYear, cMonth);
            }
        }
    }

    private void requestData(int year, int month) {
        // Only a success listener is attached here.
        ProgressSubscriber<ChargeBean> ps = new ProgressSubscriber<>(getActivity());
        ps.setOnSuccessListener(o -> {
            ChargeBean chargeBean = o;
            if (chargeBean != null) {
                // Code 0 binds the whole bean to the layout and then fills the number views by
                // hand. 200231 leads to the login prompt, and any other code shows the server
                // message. A null result is ignored.
                if (chargeBean.getCode() == 0) {
                    binding.setCharge(chargeBean);
                    // Totals arrive in hundredths. The value is divided by 100 as a float, and its
                    // string form is split at the point: the whole part goes to one view and the
                    // fraction, with its point, to the next. Example: 12345 gives "123.45", shown
                    // as "123" and ".45"; 1200 gives "12.0", shown as "12" and ".0". Zero shows
                    // "0" and hides the fraction view.
                    if (chargeBean.getData().getRecharge_degree() == 0) {
                        binding.recharge.setText("0");
                        binding.rechargeLite.setVisibility(View.GONE);
                    } else {
                        binding.rechargeLite.setVisibility(View.VISIBLE);
                        binding.recharge.setText(String.valueOf(((float) chargeBean.getData().getRecharge_degree()) / 100).split("\\.")[0]);
                        binding.rechargeLite.setText("." + String.valueOf(((float) chargeBean.getData().getRecharge_degree()) / 100).split("\\.")[1]);
                    }
                    if (chargeBean.getData().getRecharge_money() == 0) {
                        binding.rechargeMoney.setText("0");
                        binding.rechargeMoneyLite.setVisibility(View.GONE);
                    } else {
                        binding.rechargeMoneyLite.setVisibility(View.VISIBLE);
                        binding.rechargeMoney.setText(String.valueOf(((float) chargeBean.getData().getRecharge_money()) / 100).split("\\.")[0]);
                        binding.rechargeMoneyLite.setText("." + String.valueOf(((float) chargeBean.getData().getRecharge_money()) / 100).split("\\.")[1]);
                    }
                    // The averages are strings. Null is tested first, so equals and isEmpty never
                    // run on null, and "0.00" or empty shows a plain 0. Otherwise the text is
                    // parsed, cut to a whole number, then split like the totals: "1234.56" becomes
                    // 1234, then 12.34, shown as "12" and ".34".
                    if (chargeBean.getData().getAvg_degree() == null || chargeBean.getData().getAvg_degree().equals("0.00") || chargeBean.getData().getAvg_degree().isEmpty()) {
                        binding.avgDegree.setText("0");
                        binding.avgDegreeLite.setVisibility(View.GONE);
                    } else {
                        binding.avgDegreeLite.setVisibility(View.VISIBLE);
                        binding.avgDegree.setText(String.valueOf(((float) (int) Float.parseFloat(chargeBean.getData().getAvg_degree())) / 100).split("\\.")[0]);
                        binding.avgDegreeLite.setText("." + String.valueOf(((float) (int) Float.parseFloat(chargeBean.getData().getAvg_degree())) / 100).split("\\.")[1]);
                    }
                    if (chargeBean.getData().getAvg_money() == null || chargeBean.getData().getAvg_money().equals("0.00") || chargeBean.getData().getAvg_money().isEmpty()) {
                        binding.avgMoney.setText("0");
                        binding.avgMoneyLite.setVisibility(View.GONE);
                    } else {
                        binding.avgMoneyLite.setVisibility(View.VISIBLE);
                        binding.avgMoney.setText(String.valueOf(((float) (int) Float.parseFloat(chargeBean.getData().getAvg_money())) / 100).split("\\.")[0]);
                        binding.avgMoneyLite.setText("." + String.valueOf(((float) (int) Float.parseFloat(chargeBean.getData().getAvg_money())) / 100).split("\\.")[1]);
                    }
                } else if (chargeBean.getCode() == 200231) {
                    showLogin();
                } else {
                    showToastOnCenter(chargeBean.getMsg());
                }
            }
        });
        // Year and month go out as decimal strings with a 1-based month, e.g. "3" for March.
        new BillModel().getHouseKeeperDatabyMonth(ps, String.valueOf(year), String.valueOf(month));
    }

    private void showLogin() {
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener(isConfirm -> {
                    // Only the confirm button acts. It opens LoginActivity with the boolean extra
                    // "is" set to false, and this page stays open beneath it.
                    if (isConfirm) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is", false);
                        intent.putExtras(bundle);
                        startActivity(intent);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the analytics event is recorded on each
        // visit, not only on creation.
        TCAgent.onEvent(this, "进入充电管家页面");
    }
}
