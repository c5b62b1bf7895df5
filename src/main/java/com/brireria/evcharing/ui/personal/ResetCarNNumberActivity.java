/*
 * Lets the user enter or edit a vehicle plate on a custom key panel shown in a PopupWindow, and a
 * car type in an ordinary text field, then hands both to CarNumberContract.CarNumberPresenter for
 * saving. The plate is split into the province character in shengTv and the characters after it in
 * editTv. Each of those characters is mirrored into one box of textViews. Every key press changes
 * editTv, writes or clears the matching box and calls checkStase, which enables or disables the
 * confirm button from the new length. setContent fills the screen from a saved plate or, when
 * there is none, guesses the province prefix from a city. getContent and getCartype give the
 * values back for saving.
 */
package com.brireria.evcharing.ui.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.contract.Personal.CarNumberContract;
import com.brireria.evcharing.databinding.ActivityResetNumberBinding;
import com.brireria.evcharing.json.CarNumberBean;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.json.personal.UserInfoBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.CityJsonUtil;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StatusBarUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CarNumberContract.EditView. onCreate creates the presenter and attaches this activity
 * to it; the plate itself lives only in this activity's fields and views.
 */
public class ResetCarNNumberActivity extends BaseActivity<ActivityResetNumberBinding> implements View.OnClickListener, CarNumberContract.EditView {
    /**
     * One click handler shared by every key of the popup. It is rebuilt on each showPopwindow call
     * because it captures the key views inflated by that call.
     */
    private View.OnClickListener listener;
    /**
     * Province-key panel and character-key panel of the most recently inflated popup. They stay
     * null until showPopwindow has run, so checkShengStase and the delete key, which toggle them,
     * only work from keys of a popup that was shown.
     */
    private LinearLayout sheng;
    private LinearLayout number;
    /**
     * Plate characters after the province, at most seven. The character at index k is shown in
     * textViews[k], so the length decides the next box to fill and whether confirm is enabled.
     * Example: "A123" fills shengNumber, tv1, tv2 and tv3.
     */
    private String editTv="";
    /**
     * Newest popup key panel; every showPopwindow call replaces it with a new window.
     */
    private PopupWindow popWindow;
    /**
     * Passed to CityJsonUtil.getJson in setContent to load the table that maps cities to plate
     * prefixes.
     */
    private String fileName = "city.json";
    private Context mContext;
    /**
     * Written only by the diann key, which stores its own label here.
     */
    private String tv;
    /**
     * Read from the "type" extra. The value "1" turns on the skip action, the confirmation before
     * going back and the jump to MainActivity in exit. onCreate and the back handler call equals
     * on it, so the launching intent is expected to carry this extra.
     */
    private String type;
    /**
     * Handed back to the presenter through getOrderType.
     */
    private String ordertype;
    /**
     * Passed as the argument of carNumberPresenter.save when confirm passes validation.
     */
    private String order_id;
    /**
     * Set by the delete key once a press finds editTv empty. The next delete press, with editTv
     * still empty, then clears the province, so removing the province takes one press more than
     * emptying editTv.
     */
    boolean isFu = false;
    boolean isDisplay = false;
    boolean isDisplayShow = false;
    private boolean isInPut=false;
    private static final int VIEW_STATUS_LOADING = 0X0B;
    private static final int VIEW_STATUS_SUCCESS = 0X21;
    private CarNumberContract.CarNumberPresenter carNumberPresenter;
    private String plate_number;
    /**
     * Display boxes in plate order: index 0 is shengNumber, 1 to 5 are tv1 to tv5 and 6 is tv6.
     * These indexes match the character positions in editTv.
     */
    private TextView[]textViews;



    /**
     * Declares no message cases, so every message falls through to the default branch. onDestroy
     * still clears its queue.
     */
    @SuppressLint("HandlerLeak")
    private Handler mViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enabled before super.onCreate so the setting is already in place when BaseActivity's
        // onCreate runs.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // The extras are read only when present; otherwise type, ordertype and order_id stay null.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
            ordertype = getIntent().getExtras().getString("order_type");
            order_id = getIntent().getExtras().getString("order_id");
        }

        // The order of this array fixes the index mapping that setText and the delete key rely on.
        // Changing it moves characters into different boxes.
        textViews = new TextView[]{binding.shengNumber,binding.tv1, binding.tv2, binding.tv3,binding.tv4,binding.tv5, binding.tv6};



        mContext = this;
        // The presenter is an inner class of CarNumberContract, so it is created from a contract
        // instance. It then gets this activity through attach before initTitle(0) is called on it.
        carNumberPresenter = new CarNumberContract().new CarNumberPresenter(getActivity());
        carNumberPresenter.attach(this);
        carNumberPresenter.initTitle(0);
        // The title, status bar, click handlers and user-info request are set up in turn.
        // initEvent only binds handlers, so the key panel does not appear until a plate box is
        // tapped.
        initHTitle();
        initWidow();
        initEvent();
        initUserInfo();
        // For type "1" the title gets a right-hand "跳过" action. Its dialog's leave button goes
        // through exit, which starts MainActivity.
        if(type.equals("1")){
            binding.title.setRightText("跳过");
            // popWindow is still null here unless a popup already exists, so the dismiss only runs
            // if one is showing.
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
            }
            binding.title.addRightEvent(()->{
                showDialog("跳过");
            });
        }
        // 车型输入框变化 监听
        binding.carType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button for the car-type field only while the field holds text.
                // carTypeDelete empties the field, which hides the button again.
                if (s.toString().length() > 0)
                    binding.carTypeDelete.setVisibility(View.VISIBLE);
                else
                    binding.carTypeDelete.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * For type "1", back leaves at once when editTv holds at least one character. When editTv is
     * empty it asks first through showDialog with a "返回" label. For any other type back always
     * leaves directly through exit.
     */
    private void initHTitle() {
        binding.title.setTitle("我的车辆");
        binding.title.addBackEvent(() ->
        {
            if(type.equals("1")){
                if (editTv.length()>0){
                    exit();
                }else  {
                    showDialog("返回");
                    }
            }else {
                exit();
            }
        });
    }

    private void initWidow() {
        // From API 23 the layout extends under the status bar and asks for dark status-bar icons
        // through system UI flags. Older versions use StatusBarUtil for the light status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    /**
     * Called by the back handler and by both dialogs. For type "1" it starts MainActivity without
     * finishing this activity; otherwise it only finishes.
     */
    @Override
    public void exit() {
        if(type.equals("1")){
            startActivity(new Intent(getActivity(), MainActivity.class));
        }else {
            finish();
        }
    }

    @Override
    public String getOrderType() {
        return ordertype;
    }

    /**
     * Same custom-layout dialog as showDialog, but without the relabelled button or the analytics
     * event. cancle leaves through exit and sure only closes the dialog.
     */
    public void showBackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        final AlertDialog alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.activity_carnumber_dialog, null);
        TextView cancle = alertDialogView.findViewById(R.id.cancle);
        TextView sure = alertDialogView.findViewById(R.id.sure);
        cancle.setOnClickListener((v) -> {
            alertDialog.dismiss();
            exit();
        });
        sure.setOnClickListener((v) -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
        // The custom view replaces the window content after show(), once the dialog's window
        // exists. Touching outside the dialog closes it.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops anything still queued on mViewHandler so nothing is delivered to this activity
        // after it is destroyed.
        mViewHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner shows only when the "netstatus" preference holds exactly this string; any
        // other value hides it. The check runs on every resume, so it follows changes made while
        // the screen was paused.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus", ""))) {
            binding.networkLayout.setVisibility(View.VISIBLE);
            // Tapping the banner opens the system Wi-Fi settings. The listener is set again on
            // each resume while the banner is visible.
            binding.networkLayout.setOnClickListener((v) -> {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            });
        } else {
            binding.networkLayout.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        // tv6 shows "+" as a placeholder for the optional eighth character. Tapping it turns the
        // placeholder into an empty normal box and opens the key panel if none is showing.
        binding.tv6.setOnClickListener((v)->{
        if (binding.tv6.getText().toString().equals("+")){
            binding.tv6.setTextColor(getResources().getColor(R.color.pwk_text_color));
            binding.tv6.setBackgroundResource(R.drawable.select_bg_white_six);
            binding.tv6.setText("");
        }
            if (popWindow == null || !popWindow.isShowing())
            {
                hideSoftKeyboard();
                showPopwindow();

            }
        });
        // Tapping the plate area hides the hint and stops the car-type field from taking focus. It
        // then hides any system keyboard and shows the key panel if one is not already showing.
        binding.etLin.setOnClickListener(v -> {
            binding.hint.setVisibility(View.GONE);
            binding.carType.setFocusable(false);
            isDisplayShow = true;
            if (popWindow == null || !popWindow.isShowing())
            {    hideSoftKeyboard();
                showPopwindow();

            }
        });
        // Tapping the car-type field switches to system text input. It hides shengLayout and
        // zimuLayout, gives carType focus with the soft keyboard set to stay visible, and
        // dismisses the key panel.
        binding.carType.setOnClickListener(v -> {
                binding.shengLayout.setVisibility(View.GONE);
                binding.zimuLayout.setVisibility(View.GONE);
           hideKeyBoard();

            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
            }
        });
        // Clears tv1 to tv6 and editTv, then checkStase disables confirm because the length is now
        // 0. shengTv and shengNumber keep their text.
        binding.etDelete.setOnClickListener(v -> {
            binding.tv1.setText("");
            binding.tv2.setText("");
            binding.tv3.setText("");
            binding.tv4.setText("");
            binding.tv5.setText("");
            binding.tv6.setText("");
                editTv="";
            checkStase();
        });
        binding.carTypeDelete.setOnClickListener(v -> {
          binding.carType.setText("");
        });

        //确认按钮
        binding.confirm.setOnClickListener(v -> {
            // Needs a province, a character in shengNumber and more than five characters in
            // editTv, so an accepted plate is at least seven characters counting the province.
            // Only then is the button restyled as active and the presenter asked to save with
            // order_id.
            if (binding.shengTv.getText().toString().isEmpty()||binding.shengNumber.getText().toString().isEmpty()||editTv.length()<=5){
                showToastOnCenter("请输入正确车牌号");
                binding.confirm.setBackgroundResource(R.drawable.shape_gray_yibaidp);
                binding.confirm.setTextColor(mContext.getResources().getColor(R.color.lock_grayy));
            }else {
                binding.confirm.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                binding.confirm.setTextColor(mContext.getResources().getColor(R.color.white));
               carNumberPresenter.save(order_id);
            }
        });
    }
    /**
     *  选择省份后 重置号码数据
     */
    private void checkShengStase() {
        // Called by every province key. It empties editTv and the boxes shengNumber to tv5 so
        // input restarts at index 0; tv6 is left as it is.
        editTv="";
        binding.shengNumber.setText("");
            binding.tv1.setText("");
            binding.tv2.setText("");
            binding.tv3.setText("");
            binding.tv4.setText("");
            binding.tv5.setText("");

        // Swaps the popup from its province panel to its character panel. sheng and number belong
        // to the current popup, so this must run only from that popup's keys.
        sheng.setVisibility(View.GONE);
        number.setVisibility(View.VISIBLE);

    }
    /**
     *  检查 一共几位
     */
    private void checkStase() {

        // Seven characters means tv6 holds a real character, so the box gets the normal text
        // colour and background instead of the placeholder style.
        if (editTv.length()> 6){

            binding.tv6.setTextColor(getResources().getColor(R.color.pwk_text_color));
            binding.tv6.setBackgroundResource(R.drawable.select_bg_white_six);
        }


        // Six or seven characters in editTv, which is seven or eight with the province, enable
        // confirm with the "完成" label. Five or fewer disable and grey it and restore the prompt
        // text. Example: "A1234" has length 5, so one more key is needed before confirm is
        // enabled.
        if (editTv.length() > 5){
            binding.confirm.setEnabled(true);
            binding.confirm.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
            binding.confirm.setTextColor(mContext.getResources().getColor(R.color.white));
            binding.confirm.setText("完成");
        }else {
            binding.confirm.setEnabled(false);
            binding.confirm.setBackgroundResource(R.drawable.shape_gray_yibaidp);
            binding.confirm.setTextColor(mContext.getResources().getColor(R.color.lock_grayy));
            binding.confirm.setText("输入车牌号享受免费停车");
        }
    }



    /**
     * Inflates reset_carnumber_item and creates a new full-width PopupWindow anchored to the
     * bottom of binding.parent, then binds one shared listener to every key. Each call inflates
     * fresh views and replaces popWindow, sheng and number. For that reason the click handlers
     * check isShowing before calling it, so they do not stack windows.
     */
    @SuppressLint("ResourceAsColor")
    private void showPopwindow() {
        LinearLayout popView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.reset_carnumber_item, null);
        sheng = popView.findViewById(R.id.sheng);
        number = popView.findViewById(R.id.number);

        // Extra plate-character keys. The listener appends their labels exactly like letters.
        TextView xue = popView.findViewById(R.id.xue);
        TextView diann = popView.findViewById(R.id.diann);
        TextView xiao = popView.findViewById(R.id.xiao);
        TextView bian = popView.findViewById(R.id.bian);
        TextView tong = popView.findViewById(R.id.tong);
        TextView sen= popView.findViewById(R.id.sen);
        TextView jin1 = popView.findViewById(R.id.jin1);
        TextView jing1 = popView.findViewById(R.id.jing1);

        //数字
        TextView yi = popView.findViewById(R.id.yi);
        TextView er = popView.findViewById(R.id.er);
        TextView san= popView.findViewById(R.id.san);
        TextView si = popView.findViewById(R.id.si);
        TextView wu = popView.findViewById(R.id.wu);
        TextView liu = popView.findViewById(R.id.liu);
        TextView qi = popView.findViewById(R.id.qi);
        TextView ba = popView.findViewById(R.id.ba);
        TextView jiu= popView.findViewById(R.id.jiu);
        TextView ling = popView.findViewById(R.id.ling);

        //字母
        TextView q = popView.findViewById(R.id.q);
        TextView w = popView.findViewById(R.id.w);
        TextView e = popView.findViewById(R.id.e);
        TextView r = popView.findViewById(R.id.r);
        TextView t = popView.findViewById(R.id.t);
        TextView y= popView.findViewById(R.id.y);
        TextView u = popView.findViewById(R.id.u);
        TextView i = popView.findViewById(R.id.i);
        TextView o = popView.findViewById(R.id.o);
        TextView p = popView.findViewById(R.id.p);
        TextView a = popView.findViewById(R.id.a);
        TextView s = popView.findViewById(R.id.s);
        TextView d = popView.findViewById(R.id.d);
        TextView f = popView.findViewById(R.id.f);
        TextView g= popView.findViewById(R.id.g);
        TextView h = popView.findViewById(R.id.h);
        TextView j = popView.findViewById(R.id.j);
        TextView k = popView.findViewById(R.id.k);
        TextView l = popView.findViewById(R.id.l);
        TextView z = popView.findViewById(R.id.z);
        TextView x= popView.findViewById(R.id.x);
        TextView c = popView.findViewById(R.id.c);
        TextView vv = popView.findViewById(R.id.v);
        TextView b = popView.findViewById(R.id.b);
        TextView n = popView.findViewById(R.id.n);

        TextView m = popView.findViewById(R.id.m);
        TextView delete= popView.findViewById(R.id.delete);
        TextView finsh = popView.findViewById(R.id.finsh);


        TextView zhe = popView.findViewById(R.id.zhe);
        TextView yue = popView.findViewById(R.id.yue);
        TextView su = popView.findViewById(R.id.su);
        TextView jing= popView.findViewById(R.id.jing);
        TextView hu = popView.findViewById(R.id.hu);
        TextView jin = popView.findViewById(R.id.jin);
        TextView yu = popView.findViewById(R.id.yu);
        TextView meng = popView.findViewById(R.id.meng);
        TextView xin = popView.findViewById(R.id.xin);
        TextView zang = popView.findViewById(R.id.zang);
        TextView ning = popView.findViewById(R.id.ning);
        TextView gui = popView.findViewById(R.id.gui);
        TextView gang = popView.findViewById(R.id.gang);
        TextView ao = popView.findViewById(R.id.ao);
        TextView hei = popView.findViewById(R.id.hei);
        TextView ji = popView.findViewById(R.id.ji);
        TextView liao = popView.findViewById(R.id.liao);
        TextView jinn = popView.findViewById(R.id.jinn);
        TextView jizhou = popView.findViewById(R.id.jizhou);
        TextView qing = popView.findViewById(R.id.qing);
        TextView lu = popView.findViewById(R.id.lu);
        TextView he = popView.findViewById(R.id.he);
        TextView wan = popView.findViewById(R.id.wan);
        TextView min = popView.findViewById(R.id.min);
        TextView gan = popView.findViewById(R.id.gan);
        TextView xiang = popView.findViewById(R.id.xiang);
        TextView ee = popView.findViewById(R.id.ee);
        TextView qiong = popView.findViewById(R.id.qiong);
        TextView ganzhou = popView.findViewById(R.id.ganzhou);
        TextView shan = popView.findViewById(R.id.shan);
        TextView qian = popView.findViewById(R.id.qian);
        TextView dian = popView.findViewById(R.id.dian);

        TextView sichuan = popView.findViewById(R.id.sichuan);
        // Only the width is used, to make the popup span the screen; the height follows the
        // content.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;


        popWindow = new PopupWindow(popView, width, LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Not focusable, so the popup does not take input focus from the activity. It is not
        // touchable outside either, so it stays open until finsh or a tap on the car-type field
        // dismisses it.
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
        // Dispatches on the tapped view's id. Each key's behaviour comes only from the case for
        // its id, and an id with no case does nothing.
        listener = (v) -> {
            switch (v.getId()) {
                //省

                case R.id.zhe:
                    // Every province case follows the same path. It writes its character to
                    // shengTv and calls checkShengStase, which restarts the rest of the plate and
                    // shows the character panel.
                    binding.shengTv.setText("浙");
                    Log.i("aaa","浙");
                    checkShengStase();
                    break;
                case R.id.yue:
                    binding.shengTv.setText("粤");
                    checkShengStase();
                    break;
                case R.id.su:
                    binding.shengTv.setText("苏");
                    checkShengStase();
                    break;
                case R.id.jing:
                    binding.shengTv.setText("京");
                    checkShengStase();
                    break;
                case R.id.hu:
                    binding.shengTv.setText("沪");
                    checkShengStase();
                    break;
                case R.id.jin:
                    binding.shengTv.setText("津");
                    checkShengStase();
                    break;
                case R.id.yu:
                    binding.shengTv.setText("渝");
                    checkShengStase();
                    break;
                case R.id.sichuan:
                    binding.shengTv.setText("川");
                    checkShengStase();
                    break;
                case R.id.xin:
                    binding.shengTv.setText("新");
                    checkShengStase();
                    break;
                case R.id.zang:
                    binding.shengTv.setText("藏");
                    checkShengStase();
                    break;
                case R.id.ning:
                    binding.shengTv.setText("宁");
                    checkShengStase();
                    break;
                case R.id.gui:
                    binding.shengTv.setText("桂");
                    checkShengStase();
                    break;
                case R.id.gang:
                    binding.shengTv.setText("港");
                    checkShengStase();
                    break;
                case R.id.ao:
                    binding.shengTv.setText("澳");
                    checkShengStase();
                    break;
                case R.id.hei:
                    binding.shengTv.setText("黑");
                    checkShengStase();
                    break;
                case R.id.ji:
                    binding.shengTv.setText("吉");
                    checkShengStase();
                    break;
                case R.id.liao:
                    binding.shengTv.setText("辽");
                    checkShengStase();
                    break;

                case R.id.jinn:
                    binding.shengTv.setText("晋");
                    checkShengStase();
                    break;
                case R.id.jizhou:
                    binding.shengTv.setText("冀");
                    checkShengStase();
                    break;
                case R.id.qing:
                    binding.shengTv.setText("青");
                    checkShengStase();
                    break;

                case R.id.lu:
                    binding.shengTv.setText("鲁");
                    checkShengStase();
                    break;
                case R.id.he:
                    binding.shengTv.setText("豫");
                    checkShengStase();
                    break;
                case R.id.wan:
                    binding.shengTv.setText("皖");
                    checkShengStase();
                    break;
                case R.id.min:
                    binding.shengTv.setText("闽");
                    checkShengStase();
                    break;
                case R.id.gan:
                    binding.shengTv.setText("赣");
                    checkShengStase();
                    break; case R.id.xiang:
                    binding.shengTv.setText("湘");
                    checkShengStase();
                    break;
                case R.id.ee:
                    binding.shengTv.setText("鄂");
                    checkShengStase();
                    break;
                case R.id.qiong:
                    binding.shengTv.setText("琼");
                    checkShengStase();
                    break;
                case R.id.ganzhou:
                    binding.shengTv.setText("甘");
                    checkShengStase();
                    break; case R.id.shan:
                    binding.shengTv.setText("陕");
                    checkShengStase();
                    break;
                case R.id.qian:
                    binding.shengTv.setText("黔");
                    checkShengStase();
                    break;
                case R.id.dian:
                    binding.shengTv.setText("滇");
                    checkShengStase();
                    break;

                case R.id.meng:
                    binding.shengTv.setText("蒙");
                    checkShengStase();
                    break;

                //字母
                case R.id.q:
                    // Each character case appends the key's label while editTv has fewer than
                    // seven characters, and setText then writes it to textViews[new length - 1].
                    // Example: "A12" plus key "3" becomes "A123", shown in tv3. At seven
                    // characters the toast reports the eight-character limit counting the
                    // province. checkStase then updates confirm.
                    if (editTv.length() < 7) {
                        editTv = editTv + q.getText();
                        setText(editTv,q.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;

                case R.id.w:
                    if (editTv.length() < 7) {
                        editTv = editTv + w.getText();
                        setText(editTv,w.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;

                case R.id.e:
                    if (editTv.length() < 7) {
                        editTv = editTv + e.getText();
                        setText(editTv,e.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;


                case R.id.r:
                    if (editTv.length() < 7) {
                        editTv = editTv + r.getText();
                        setText(editTv,r.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;

                case R.id.t:
                    if (editTv.length() < 7) {
                        editTv = editTv + t.getText();
                        setText(editTv,t.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;

                case R.id.y:
                    if (editTv.length() < 7) {
                        editTv = editTv + y.getText();
                        setText(editTv,y.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;

                case R.id.u:
                    if (editTv.length() < 7) {
                        editTv = editTv + u.getText();
                        setText(editTv,u.getText().toString());
                    } else {
                        showToast();
                    } checkStase();
                    break;
                case R.id.i:
                    showToastOnCenter("车牌无字母 I");
                    break;

                case R.id.o:
                    showToastOnCenter("车牌无字母O");
                    break;

                case R.id.p:
                    if (editTv.length() < 7) {
                        editTv = editTv + p.getText();
                        setText(editTv,p.getText().toString());
                    } else {
                        showToast();
                    } checkStase();
                    break;
                case R.id.a:
                    if (editTv.length() < 7) {
                        editTv = editTv + a.getText();
                        setText(editTv,a.getText().toString());
                    } else {
                        showToast();
                    } checkStase();
                    break;
                case R.id.s:
                    if (editTv.length() < 7) {
                        editTv = editTv + s.getText();
                        setText(editTv,s.getText().toString());
                    } else {
                        showToast();
                    } checkStase();
                    break;
                case R.id.d:
                    if (editTv.length() < 7) {
                        editTv = editTv + d.getText();
                        setText(editTv,d.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;

                case R.id.f:
                    if (editTv.length() < 7) {
                        editTv = editTv + f.getText();
                        setText(editTv,f.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;

                case R.id.g:
                    if (editTv.length() < 7) {
                        editTv = editTv + g.getText();
                        setText(editTv,g.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;

                case R.id.h:
                    if (editTv.length() < 7) {
                        editTv = editTv + h.getText();
                        setText(editTv,h.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;

                case R.id.j:
                    if (editTv.length() < 7) {
                        editTv = editTv + j.getText();
                        setText(editTv,j.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;

                case R.id.k:
                    if (editTv.length() < 7) {
                        editTv = editTv + k.getText();
                        setText(editTv,k.getText().toString());
                    } else {
                        showToast();
                    } checkStase();
                    break;
                case R.id.l:
                    if (editTv.length() < 7) {
                        editTv = editTv + l.getText();
                        setText(editTv,l.getText().toString());
                    } else {
                        showToast();
                    } checkStase();
                    break;

                case R.id.z:
                    if (editTv.length() < 7) {
                        editTv = editTv + z.getText();
                        setText(editTv,z.getText().toString());
                    } else {
                        showToast();
                    } checkStase();
                    break;

                case R.id.x:
                    if (editTv.length() < 7) {
                        editTv = editTv + x.getText();
                        setText(editTv,x.getText().toString());
                    } else {
                        showToast();
                    } checkStase();
                    break;

                case R.id.c:
                    if (editTv.length() < 7) {
                        editTv = editTv + c.getText();
                        setText(editTv,c.getText().toString());
                    } else {
                        showToast();
                    } checkStase();
                    break;
                case R.id.v:
                    if (editTv.length() < 7) {
                        editTv = editTv + vv.getText();
                        setText(editTv,vv.getText().toString());
                    } else {
                        showToast();
                    } checkStase();
                    break;
                case R.id.b:
                    if (editTv.length() < 7) {
                        editTv = editTv + b.getText();
                        setText(editTv,b.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.n:
                    if (editTv.length() < 7) {
                        editTv = editTv + n.getText();
                        setText(editTv,n.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.m:
                    if (editTv.length() < 7) {
                        editTv = editTv + m.getText();
                        setText(editTv,m.getText().toString());
                    } else {
                        showToast();

                    } checkStase();
                    break;

                case R.id.delete:
                    // Removes the last character and clears its box. Example: "A12" becomes "A1",
                    // and textViews[2], which is tv2, is emptied.
                    if (editTv.length()>0){
                        editTv = editTv.substring(0, editTv.length() - 1);
                        textViews[editTv.length()].setText("");

                        // Any removal resets isFu, so the province clear below again needs its
                        // extra press.
                        isFu=false;
                    }
                    // With editTv empty, the first press only sets isFu; a second press clears
                    // shengTv and shows the province panel again. Trace: "A", press once, editTv
                    // is empty and isFu is true; press again, and the province is cleared.
                    if (editTv.length()==0) {

                    if (isFu) {
                        binding.shengTv.setText("");
                        sheng.setVisibility(View.VISIBLE);
                        number.setVisibility(View.GONE);
                    }
                            isFu = true;
                        }
                    checkStase();
                    break;

                case R.id.finsh:
                    // Only hides the popup; the entered plate and the confirm state stay as they
                    // were.
                    popWindow.dismiss();
                    break;

                case R.id.xue:
                    // These extra keys use the same append path as the letters: they are limited
                    // to seven characters, and checkStase runs afterwards.
                    if (editTv.length() < 7) {
                        editTv = editTv + xue.getText();
                        setText(editTv,xue.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.diann:
                    if (editTv.length() < 7 ) {
                        // Unlike the other keys, this one also records its label in the tv field.
                        tv=diann.getText().toString();
                        editTv = editTv + diann.getText();
                        setText(editTv,diann.getText().toString());

                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.xiao:
                    if (editTv.length() < 7) {
                        editTv = editTv + xiao.getText();
                        setText(editTv,xiao.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.bian:
                    if (editTv.length() < 7) {
                        editTv = editTv + bian.getText();
                        setText(editTv,bian.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.tong:
                    if (editTv.length() < 7) {
                        editTv = editTv + tong.getText();
                        setText(editTv,tong.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.sen:
                    if (editTv.length() < 7) {
                        editTv = editTv + sen.getText();
                        setText(editTv,sen.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.jin1:
                    if (editTv.length() < 7) {
                        editTv = editTv + jin1.getText();
                        setText(editTv,jin1.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.jing1:
                    if (editTv.length() < 7) {
                        editTv = editTv + jing1.getText();
                        setText(editTv,jing1.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.yi:
                    // The digit keys use the same append path and the same seven-character limit
                    // as the letters.
                    if (editTv.length() < 7) {
                        editTv = editTv + yi.getText();
                        setText(editTv,yi.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.er:
                    if (editTv.length() < 7) {
                        editTv = editTv + er.getText();
                        setText(editTv,er.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.san:
                    if (editTv.length() < 7) {
                        editTv = editTv + san.getText();
                        setText(editTv,san.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.si:
                    if (editTv.length() < 7) {
                        editTv = editTv + si.getText();
                        setText(editTv,si.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.wu:
                    if (editTv.length() < 7) {
                        editTv = editTv + wu.getText();
                        setText(editTv,wu.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.liu:
                    if (editTv.length() < 7) {
                        editTv = editTv + liu.getText();
                        setText(editTv,liu.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.qi:
                    if (editTv.length() < 7) {
                        editTv = editTv + qi.getText();
                        setText(editTv,qi.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.ba:
                    if (editTv.length() < 7) {
                        editTv = editTv + ba.getText();
                        setText(editTv,ba.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.jiu:
                    if (editTv.length() < 7) {
                        editTv = editTv + jiu.getText();
                        setText(editTv,jiu.getText().toString());
                    } else {
                        showToast();
                    }
                    checkStase();
                    break;
                case R.id.ling:
                    if (editTv.length() < 7) {
                        editTv = editTv + ling.getText();
                        setText(editTv,ling.getText().toString());
                        checkStase();
                    } else {
                        showToast();
                    }
                    break;

            }
        };

        // The registrations must match the cases above: a key that has a case but no listener
        // never reaches it. The listener and views used here are the ones created by this call.
        finsh.setOnClickListener(listener);

        xue .setOnClickListener(listener);
        diann.setOnClickListener(listener);
        xiao .setOnClickListener(listener);
        bian  .setOnClickListener(listener);
        tong  .setOnClickListener(listener);
        sen  .setOnClickListener(listener);
        jin1       .setOnClickListener(listener);
        jing1 .setOnClickListener(listener);

        //数字
        yi  .setOnClickListener(listener);
        er       .setOnClickListener(listener);
        san  .setOnClickListener(listener);
        si       .setOnClickListener(listener);
        wu  .setOnClickListener(listener);
        liu  .setOnClickListener(listener);
        qi   .setOnClickListener(listener);
        ba   .setOnClickListener(listener);
        jiu .setOnClickListener(listener);
        ling   .setOnClickListener(listener);



        //字母
        q  .setOnClickListener(listener);
        w         .setOnClickListener(listener);
        e  .setOnClickListener(listener);
        r         .setOnClickListener(listener);
        t  .setOnClickListener(listener);
        y         .setOnClickListener(listener);
        u  .setOnClickListener(listener);
        i         .setOnClickListener(listener);
        o  .setOnClickListener(listener);
        p         .setOnClickListener(listener);
        a  .setOnClickListener(listener);
        s         .setOnClickListener(listener);
        d  .setOnClickListener(listener);
        f         .setOnClickListener(listener);
        g  .setOnClickListener(listener);
        h         .setOnClickListener(listener);
        j  .setOnClickListener(listener);
        k         .setOnClickListener(listener);
        l  .setOnClickListener(listener);
        z         .setOnClickListener(listener);
        x  .setOnClickListener(listener);
        c         .setOnClickListener(listener);
        vv  .setOnClickListener(listener);
        b         .setOnClickListener(listener);
        n  .setOnClickListener(listener);
        m         .setOnClickListener(listener);


        delete.setOnClickListener(listener);


        hei.setOnClickListener(listener);//黑
        ji.setOnClickListener(listener);//吉
        liao.setOnClickListener(listener);//辽
        jinn.setOnClickListener(listener);//晋
        jizhou.setOnClickListener(listener);//冀
        qing.setOnClickListener(listener);//青
        lu.setOnClickListener(listener);//鲁
        he.setOnClickListener(listener);//豫
        //省
        zhe .setOnClickListener(listener);//浙
        yue.setOnClickListener(listener);//粤
        su .setOnClickListener(listener);//苏
        jing.setOnClickListener(listener);//京
        hu.setOnClickListener(listener);//沪
        jin.setOnClickListener(listener);//津
        yu.setOnClickListener(listener);//渝
        meng.setOnClickListener(listener);//蒙
        xin.setOnClickListener(listener);//新
        zang.setOnClickListener(listener);//藏
        ning.setOnClickListener(listener);//宁
        gui.setOnClickListener(listener);//桂
        gang.setOnClickListener(listener);//港
        ao.setOnClickListener(listener);//澳
        min.setOnClickListener(listener);
        gan.setOnClickListener(listener);
        xiang.setOnClickListener(listener);
        ee.setOnClickListener(listener);
        qiong.setOnClickListener(listener);
        ganzhou.setOnClickListener(listener);
        shan.setOnClickListener(listener);
        qian.setOnClickListener(listener);
        wan.setOnClickListener(listener);
        sichuan.setOnClickListener(listener);
        dian.setOnClickListener(listener);
    }
    // 设置 编辑框内容
    private void setText(String editTv,String tv) {
        // editTv already includes the new character, so the box index is its length minus one. The
        // tv parameter is the single character to show and shadows the field of the same name.
        textViews[editTv.length()-1].setText(tv);
    }

    private void showToast() {
        // Shown when a key would push editTv past seven characters, which is past eight for the
        // whole plate with the province.
        showToastOnCenter("车牌号不得超过8位");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reset_number;
    }

    @Override
    protected void initTitle() {
        Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);


    }

    public void showSoftInputFromWindow() {
            // Shows a new key panel directly, without the isShowing check that the click handlers
            // make first.
            showPopwindow();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getContent() {
        // The plate handed over for saving is the province character followed by editTv. Example:
        // "浙" plus "A12345" gives "浙A12345".
        return binding.shengTv.getText().toString()+editTv;
    }
    @Override
    public String getCartype() {
        // The car type is taken as typed, with no validation here.
        return binding.carType.getText().toString();
    }
    @Override
    public void setContent(String content,String city,String cayType) {
        // Non-empty content is a saved plate to display. Otherwise the province prefix is guessed
        // from city.
        if (content != null && !content.isEmpty()) {
            // Splits the plate one character per box: index 0 goes to shengTv, 1 to shengNumber
            // and 2 to 6 to tv1 to tv5. For "浙A12345" editTv becomes "A12345", and tv6 shows the
            // blue "+" placeholder for an optional eighth character.
            if (content!=null&&content.length()>=7){
                binding.shengTv.setText(content.substring(0, 1));
                binding.shengNumber.setText(content.substring(1, 2));

                binding.tv1.setText(content.substring(2, 3));
                binding.tv2.setText(content.substring(3, 4));
                binding.tv3.setText(content.substring(4, 5));
                binding.tv4.setText(content.substring(5, 6));
                binding.tv5.setText(content.substring(6, 7));
                editTv=content.substring(1, 7);
                binding.tv6.setBackgroundResource(R.drawable.select_blue_stroke);
                binding.tv6.setText("+");
                binding.tv6.setTextColor(getResources().getColor(R.color.verification));
            // An eighth character replaces the placeholder. For "浙A12345B" tv6 shows "B" with the
            // normal style and editTv becomes "A12345B", the seven-character maximum.
            if (content.length()==8){
                binding.tv6.setText(content.substring(7, 8));
                binding.tv6.setBackgroundResource(R.drawable.select_bg_white_six);
                binding.tv6.setTextColor(getResources().getColor(R.color.pwk_text_color));
                editTv=content.substring(1, 8);
            }
            }

            // Any non-empty content hides the hint and gives confirm its active style and "完成"
            // label; editTv is set only by the split above.
            binding.hint.setVisibility(View.GONE);
            binding.confirm.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
            binding.confirm.setTextColor(mContext.getResources().getColor(R.color.white));
            binding.confirm.setText("完成");
        } else {
            // Loads the city table and parses its "data" array with Gson. The anonymous TypeToken
            // subclass keeps the generic List type that Gson needs to build CarNumberBean.DataBean
            // entries.
            String json = CityJsonUtil.getJson(fileName, getApplicationContext());
            try {
                JSONObject jsonObject = new JSONObject(json);
                //拿到数据data
                JSONArray data = jsonObject.getJSONArray("data");
                Type listType = new TypeToken<List<CarNumberBean.DataBean>>() {
                }.getType();
               //GSON解析
                Gson gson = new Gson();
                List<CarNumberBean.DataBean> list = gson.fromJson(data.toString(), listType);
                // 按所在城市预填车牌前缀
                if (city != null)
                    for (CarNumberBean.DataBean l : list) {
                        // An entry matches when its city name occurs inside the given city. Each
                        // match overwrites the prefix because the loop does not stop, so the last
                        // matching entry wins. Its code's first character goes to shengTv and its
                        // second to shengNumber and editTv: a code "浙A" gives province 浙 and
                        // editTv "A".
                        if (city.contains(l.getCity())) {
                            binding.shengTv.setText(l.getCode().substring(0, 1));
                            binding.shengNumber.setText(l.getCode().substring(1, 2));
                            editTv =l.getCode().substring(1, 2);
                        }
                    }
            } catch (JSONException e) {
                // A malformed table only prints the stack trace. The prefix stays unset, and the
                // grey confirm state below is still applied.
                e.printStackTrace();
            }
            // With at most one character in editTv after the lookup, confirm gets the grey style
            // and the prompt text.
            binding.confirm.setBackgroundResource(R.drawable.shape_gray_yibaidp);
            binding.confirm.setTextColor(mContext.getResources().getColor(R.color.lock_grayy));
            binding.confirm.setText("输入车牌号享受免费停车");
        }
        //车辆类型
    binding.carType.setText(cayType);
    }

    /**
     * Asks before leaving. The cancle button is relabelled with msg and, when tapped, records the
     * "车牌录入返回" event through TCAgent.onEvent and then leaves through exit. The sure button only
     * closes the dialog and keeps the user on this screen.
     */
    public void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        final AlertDialog alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.activity_carnumber_dialog, null);
        TextView cancle = alertDialogView.findViewById(R.id.cancle);
        TextView sure = alertDialogView.findViewById(R.id.sure);
        cancle.setText(msg);

        cancle.setOnClickListener((v2) -> {
            TCAgent.onEvent(mContext, "车牌录入返回");
                alertDialog.dismiss();
            exit();
        });
        sure.setOnClickListener((v2) -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
        // As in showBackDialog, the custom layout is set after show() so it replaces the content
        // of the now-created window.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    public void hideKeyBoard() {
        // Makes carType focusable again, since the plate-area tap turns that off, and gives it
        // focus. It then sets the window to keep the system keyboard visible so typing goes to the
        // car-type field.
        binding.carType.setFocusable(true);
        binding.carType.setFocusableInTouchMode(true);
        binding.carType.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * 隐藏自带键盘键盘
     */
    public void hideSoftKeyboard() {
        // 隐藏软键盘
        View view = getCurrentFocus();
        // Nothing is hidden when no view has focus. HIDE_NOT_ALWAYS does not hide a keyboard that
        // was shown in forced mode.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initUserInfo() {
        // Requests user info only when a LoginBean is stored under "user". The success listener
        // opens the login prompt only for response code 200231 and ignores every other code.
        LoginBean loginBean = DBUtil.getInstance().open("user", this).getObject("user", LoginBean.class);
        ProgressSubscriber<UserInfoBean> progressSubscriber = new ProgressSubscriber<UserInfoBean>(this);
        progressSubscriber.setOnSuccessListener((UserInfoBean r) -> {

            if (r.getCode() == 200231) {
                showLogin();
            }

        });
        if (loginBean != null) {
            PersonalModel model = new PersonalModel();
            model.getUserInfo(progressSubscriber);
        }
    }

    private void showLogin() {
        // Confirm opens LoginActivity with the boolean extra "is" set to false. Cancel only closes
        // the prompt and stays on this screen.
        new CustomDialog.Builder(getActivity()).setOnBtnClickListener((isConfirm) -> {
            if (isConfirm) {
                Intent i = new Intent(getActivity(), LoginActivity.class);
                Bundle b = new Bundle();
                b.putBoolean("is", false);
                i.putExtras(b);
                startActivity(i);
            }
        }).showCloseButton(false).setMessage("请先登录").setConfirmText("登录").setCancelText("取消").setIsShowCancelBtn(true).setDialogType(CustomDialog.DialogType.INFO).build().show();


    }

    /**
     * Returning false from onCreateActionMode cancels the action mode, so a view given this
     * callback shows no text-selection or copy and paste bar. The other methods are never reached
     * for a cancelled mode.
     */
    private class ActionModeCallbackInterceptor implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }

}
