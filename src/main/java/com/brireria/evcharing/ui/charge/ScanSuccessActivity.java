/*
 * Shows a scanned charging pile's state and lets the user start charging, open the recharge
 * screen, or open the lock found for that station and sort. onCreate reads the status, pile id,
 * station id, sort and station name extras, styles the screen from the status, and then sends the
 * lock lookup and the balance request. Their callbacks fill in lockId, yuan and the matching
 * views. The start button sends the pile id to startChargingResult; on code 0 it moves to
 * ChargeDetailsActivity, and on other results it redraws the status area. A lock click opens the
 * lock found by requestLock and passes the outcome through mViewHandler to a background thread,
 * which shows the result tip about 2 seconds later.
 */
package com.brireria.evcharing.ui.charge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CommonHeadTitle;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.databinding.ActivityScanSuccessBinding;
import com.brireria.evcharing.json.LockControBean;
import com.brireria.evcharing.json.LockListBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.json.personal.UserInfoBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.model.StationModel;
import com.brireria.evcharing.net.Base.ChargingStartResult;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.RechargeActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.StatusBarUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.brireria.evcharing.util.toast_tip.TipLoadDialog;

import java.text.DecimalFormat;

import okhttp3.MediaType;

public class ScanSuccessActivity extends BaseActivity<ActivityScanSuccessBinding> {

    private StationModel mModel;

    private Context context;
    /**
     * Comes from the "status" extra. Values 1 to 4 pick the text, color, image and button label in
     * initView; any other value, including 0 when no extras arrive, leaves the layout as declared.
     */
    private int status;
    /**
     * lockId starts empty and is set only when requestLock finds at least one lock; onLockClick
     * sends whatever it holds at click time.
     */
    private String id ,station_id,lockId="",sort,station_name;

    /**
     * One instance serves the whole lock flow: onLockClick shows it with the opening text, and the
     * result threads later show it again with the outcome text.
     */
    TipLoadDialog tipLoadDialog;

    private static final int VIEW_STATUS_LOADING = 11;
    private static final int VIEW_STATUS_SUCCESS = 33;
    private static final int VIEW_STATUS_NET_ERROR = 44;
    private static final int VIEW_STATUS_NET_VIEW = 55;
    private static final int VIEW_CHECK_STATUS_SUCCESS = 66;

    private ImmersionBar immersionBar;
    /**
     * Balance in yuan, null until requestBalance gets code 0 back.
     */
    private Float yuan;
    MediaType FJSON = MediaType.parse("application/json");


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place while BaseActivity sets up; binding is
        // used right after this call.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);

        context=this;
        // Without extras every field here keeps its default, so status is 0 and initView changes
        // nothing.
        if (getIntent().getExtras() != null){
            status=getIntent().getExtras().getInt("status");
            id=getIntent().getExtras().getString("Pile_id");
            station_id=getIntent().getExtras().getString("station_id");
            sort=getIntent().getExtras().getString("sort");
            station_name=getIntent().getExtras().getString("station_name");
        }
        initTTitle();
        initWidow();
        tipLoadDialog=new TipLoadDialog(this);
        // The activity itself is the layout's click handler, which is how onLockClick is reached;
        // no listener for it is set in code.
        binding.setClickHandler(this);
        binding.setStatus(status);

        mModel=new StationModel();
        initView();
        // Both requests go out without waiting on each other, so either may answer first; each
        // callback only touches its own views and field.
        requestLock();
        requestBalance();
    }

    private void initTTitle() {
        // For example, station_name "A站" and sort "3" give the title "A站3号桩".
        binding.title.setTitle(station_name+sort+"号桩");
        binding.title.addBackEvent(new CommonHeadTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    private void requestBalance() {
        // The stored user object only gates the request below; its fields are not read here.
        LoginBean userBean = DBUtil.getInstance().open("user",  this)
                        .getObject("user",LoginBean.class);
        ProgressSubscriber<UserInfoBean> progressSubscriber = new ProgressSubscriber<>(this);
        progressSubscriber.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                UserInfoBean infoBean = (UserInfoBean) result;
                if (infoBean.getCode() == 0) {
                    if (infoBean != null ) {
                        DecimalFormat decimalFormat=new DecimalFormat("#0.00");
                        // Example: money 4000 plus gift_money 1500 is 5500, divided by 100 gives
                        // 55.0, shown as "55.00元".
                        yuan= Float.parseFloat(String.valueOf(infoBean.getData().getMoney()+infoBean.getData().getGift_money()))/100;
                         binding.blance.setText(decimalFormat.format(yuan)+"元");
                        // Strictly greater than 50 gets the blue background, so a balance of
                        // exactly 50.00 gets the red one.
                        if(yuan>50){
                            binding.blanceBg.setBackgroundResource(R.drawable.bluerecharge);
                        }else {
                            binding.blanceBg.setBackgroundResource(R.drawable.redrecharge);
                        }

                    }
                } else if (infoBean.getCode() == 200231) {
                    // Code 200231 shows the login prompt in place of the balance; any other
                    // nonzero code shows the server's message as a toast.
                    showLogin();
                } else {
                    showToastOnCenter(infoBean.getMsg());
                }
            }
        });
        // With no stored user no request is made, so the balance text keeps its layout value and
        // yuan stays null.
        if (userBean != null) {
            new PersonalModel().getUserInfo(progressSubscriber);
        }


    }

    private void initWidow() {
        //Android6.0及以上用系统标志设置浅色状态栏
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }


    @Override
    protected void initBundle(Bundle bd) {
        super.initBundle(bd);
    }

    /**
     * Left empty because the header is built in initTTitle from the extras, which are read only
     * after super.onCreate.
     */
    @Override
    protected void initTitle() {

    }

    private void requestLock() {

        // The lock list is filtered by this screen's station_id and sort, so the lock belongs to
        // the scanned spot.
        ProgressSubscriber<LockListBean> s=new ProgressSubscriber<>(context);
        s.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                LockListBean josnresult= (LockListBean)result;
                if(josnresult.getCode()==0){
                    if(josnresult.getData().getList()!=null&&josnresult.getData().getList().size()>0){
                        // Only the first lock in the list is used, and the lock button is shown
                        // only when one was found.
                        lockId=String.valueOf(josnresult.getData().getList().get(0).getId());
                        binding.startLock.setVisibility(View.VISIBLE);
                    }else {
                        binding.startLock.setVisibility(View.INVISIBLE);
                    }
                }else {

                    binding.startLock.setVisibility(View.INVISIBLE);
                }

            }
        });
        new StationModel().getOneLockList(s,station_id,sort);
    }



    private void initView() {



         // Status 1 is the only case labelled "开始充电". Statuses 2 and 3 look the same, and 2 to 4
         // use "确认已连接". Every label shares the one click handler below, so each state sends the
         // same start request.
         switch (status){
             case 1:
                 binding.statusTv.setText("充电桩已连接");
                 binding.statusTv.setTextColor(context.getResources().getColor(R.color.text_black));
                 binding.backgroudImag.setImageResource(R.mipmap.startup);
                 binding.startCharging.setText("开始充电");
                 break;
             case 2:
                 binding.statusTv.setText("设备状态异常");
                 binding.statusTv.setTextColor(context.getResources().getColor(R.color.round_red));
                 binding.startCharging.setText("确认已连接");
                 binding.backgroudImag.setImageResource(R.mipmap.trouble);
                 break;
             case 3:
                 binding.statusTv.setText("设备状态异常");
                 binding.statusTv.setTextColor(context.getResources().getColor(R.color.round_red));
                 binding.backgroudImag.setImageResource(R.mipmap.trouble);
                 binding.startCharging.setText("确认已连接");

                 break;
             case 4:
                 binding.statusTv.setText("请插好充电枪");
                 binding.statusTv.setTextColor(context.getResources().getColor(R.color.round_red));
                 binding.startCharging.setText("确认已连接");
                 binding.backgroudImag.setImageResource(R.mipmap.unconnected);
                 break;
             default:
                 break;
         }
        // Opens the recharge screen without any extras.
        binding.blanceBg.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bd=new Bundle();
                bd.putString("balance",yuan+"");
                Intent i=new Intent(ScanSuccessActivity.this, RechargeActivity.class);
                startActivity(i);
            }
        });

        binding.startCharging.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subscriber is built before the login check. When checkLogin returns false,
                // nothing is sent and the listener never runs.
                ProgressSubscriber<ChargingStartResult> s=new ProgressSubscriber<>(context);
                s.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        ChargingStartResult josnresult= (ChargingStartResult)result;
                        // On success, the charge-details screen gets the new charge id, the order
                        // id and the scanned pile id, and then this screen exits. A null result
                        // shows the device error.
                        if(josnresult!=null&&josnresult.getCode()==0){
                            Intent i=new Intent(context, ChargeDetailsActivity.class);
                            i.putExtra("type",1);
                            i.putExtra("id", String.valueOf(josnresult.getData().getId()));
                            i.putExtra("order_id", josnresult.getData().getOrder_id());
                            i.putExtra("pile_id", id);
                            startActivity(i);
                            exit();
                        }else if (josnresult!=null&&josnresult.getCode()==10037){
                            // Code 10037 switches to the unplugged picture and text. The button
                            // stays active, so the user can plug in and press again to resend.
                            binding.statusTv.setText("充电插头未连接");
                            binding.statusTv.setTextColor(context.getResources().getColor(R.color.round_red));
                            binding.statusTvBottom.setText("请接好充电插头！");
                            binding.startCharging.setText("确认已连接");
                            binding.backgroudImag.setImageResource(R.mipmap.unconnected);

                        }else if (josnresult!=null&&josnresult.getCode()==10053){
                            // Code 10053 only shows the server's message; the status area keeps
                            // its current look.
                            showToastOnCenter(josnresult.getMsg());
                            return;
                        }else {
                            // Every other outcome, including a null result or an unmatched code,
                            // shows the device-fault layout.
                            binding.statusTv.setText("设备状态异常");
                            binding.statusTv.setTextColor(context.getResources().getColor(R.color.round_red));
                            binding.statusTvBottom.setText("非常抱歉！");
                            binding.backgroudImag.setImageResource(R.mipmap.trouble);
                            binding.startCharging.setText("确认已连接");
                        }
                        
                    }
                });
                if(!checkLogin()){
                    return;
                }
                mModel.startChargingResult(s,id);

            }
        });
    }


    private void finishOnDismiss(DialogInterface dialog) {
        finish();
    }


    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * UI thread even though network callbacks post to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIEW_CHECK_STATUS_SUCCESS:

                    startSuccessThread();
                    break;
                case VIEW_STATUS_NET_VIEW:
                    startErrorThread();

                    break;
                case VIEW_STATUS_LOADING:
                    break;
            }
        }
    };

    public void onLockClick(View view) {

        // The tip appears before the request is sent. setShowDialog(false) keeps the subscriber's
        // own progress dialog from also showing.
        tipLoadDialog.setMsgAndType("正在开锁中", 1).show();
        ProgressSubscriber<LockControBean> s=new ProgressSubscriber<>(context);
        s.setShowDialog(false);
        s.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                LockControBean josnresult= (LockControBean)result;
                // Success needs two codes to be 0: the outer response code and the lock command's
                // own code inside data. Either failing leads to the failure tip.
                if(josnresult.getCode()==0){
                    if(josnresult.getData().getCode()==0){
                        mViewHandler.sendEmptyMessage(VIEW_CHECK_STATUS_SUCCESS);
                    }else {
                        mViewHandler.sendEmptyMessage(VIEW_STATUS_NET_VIEW);

                    }
                }else if (josnresult.getCode()==200231) {
                    // A 200231 response shows the login dialog and sends no handler message, so no
                    // result tip follows.
                    showLogin();

                }else {
                    mViewHandler.sendEmptyMessage(VIEW_STATUS_NET_VIEW);

                }

            }
        });
        new StationModel().openLock(s,lockId);
    }

    private void showLogin() {
        // Confirm opens LoginActivity with the boolean extra "is" set to false; cancel only closes
        // the dialog.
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

                }).showCloseButton(false)
                .setMessage("请先登录")
                .setConfirmText("登录")
                .setCancelText("取消")
                .setIsShowCancelBtn(true)
                .setDialogType(CustomDialog.DialogType.INFO)
                .build()
                .show();
    }

    /**
     * The 2000 ms sleep keeps the "正在开锁中" tip on screen before it is replaced by the result. The
     * sleep runs on a background thread so the UI is not blocked, and the dialog update is posted
     * back with runOnUiThread, where a screen left meanwhile shows nothing.
     */
    private void startSuccessThread() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {


                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        tipLoadDialog.setMsgAndType("开锁成功", 2).setDismissListener(new TipLoadDialog.DismissListener() {
                            @Override
                            public void onDimissListener() {
                            }
                        }).show();
                    }
                });
            }
        }).start();
    }


    private void startErrorThread() {




        // Works like startSuccessThread with the same 2000 ms delay and the same check for a
        // finishing screen, but shows the failure text with type 3.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {




                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        tipLoadDialog.setMsgAndType("开锁失败", 3).setDismissListener(new TipLoadDialog.DismissListener() {
                            @Override
                            public void onDimissListener() {



                            }
                        }).show();
                    }
                });
            }
        }).start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are removed here. Background threads that are already sleeping
        // will still post to the UI thread afterwards, where a finishing screen shows nothing.
        mViewHandler.removeCallbacksAndMessages(null);
    }
}
