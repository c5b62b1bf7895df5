/*
 * Shows one parking coupon for a charging session: station, charging point, minutes charged, plate
 * number, and start and end times. onCreate reads every value as a string from the launching
 * intent's extras, and initDatas then writes them into the bound views, turning the two
 * millisecond time stamps into readable dates. The back action in the title bar just finishes the
 * activity.
 */
package com.brireria.evcharing.ui.bill;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityParkingCouponBinding;
import com.brireria.evcharing.util.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ParkingCouponActivity extends BaseActivity<ActivityParkingCouponBinding> {
    /**
     * Each field holds an intent extra exactly as received, and nothing is parsed until initDatas
     * displays it.
     */
    private String station_name;
    private  String plate_num;
    private String position;
    private String charge_time;
    private String start_time;
    private String end_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, and binding is used only after that call returns.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // With no extras every field stays null, and initDatas leaves missing time stamps blank.
        if (getIntent().getExtras()!=null){
            station_name = getIntent().getExtras().getString("station_name");
            plate_num = getIntent().getExtras().getString("plate_num");
            position = getIntent().getExtras().getString("position");
            charge_time =  getIntent().getExtras().getString("charge_time");
            start_time = getIntent().getExtras().getString("start_time");
            end_time = getIntent().getExtras().getString("end_time");
        }
        initDatas();
        initWidow();
    }

    private void initWidow() {
        // The light status bar flag needs API 23 (M), so older devices use StatusBarUtil instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    private void initDatas() {
        binding.name.setText(station_name);
        // Station name and position are joined with no separator, so station A and position 01
        // show as A01.
        binding.electicNumber.setText(station_name+ position);
        binding.electicTime.setText(charge_time+"分钟");

        // A null or empty plate shows a placeholder in the hint colour, and any other value shows
        // in the normal text colour.
        if (plate_num == null || plate_num.isEmpty()){
            binding.plateNumber.setText("暂无车牌");
            binding.plateNumber.setTextColor(getResources().getColor(R.color.hint_text));
        }else{
            binding.plateNumber.setText(plate_num);
            binding.plateNumber.setTextColor(getResources().getColor(R.color.pwk_text_color));
        }
        if (start_time != null){
            // A present stamp must be a whole number, or stampToDate throws NumberFormatException
            // out of onCreate.
            binding.startTime.setText(stampToDate(start_time));
        }
        if (end_time != null){
            binding.endTime.setText(stampToDate(end_time));
        }
    }
    //将时间戳转为字符串
    public String stampToDate(String stamp){
        // A new formatter is built on each call and uses the device's default time zone and
        // locale, so a stamp of 0 reads 1970年01月01日 00:00 only on a UTC device.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // Parses the decimal string as milliseconds since the epoch, so a seconds value would land
        // in January 1970.
        long lt = new Long(stamp);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }


    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onEvent(this  , "停车券详情页");
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_parking_coupon;
    }

    @Override
    protected void initTitle() {
        // Back only finishes this activity, returning to whatever screen launched it.
        binding.title.addBackEvent(() -> finish());
        binding.title.setTitle("停车券");
    }
}
