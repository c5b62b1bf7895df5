/*
 * Lets the user change the licence plate attached to an order, using a custom plate keyboard over
 * eight single-character boxes. onCreate reads the order id and the current plate from the intent
 * extras, attaches the presenter, loads the user's earlier plates from the network and builds the
 * keyboard. Earlier plates appear in a grid that modifyNumber can filter, and tapping one copies
 * it into the boxes. setContent fills the boxes either from the passed-in plate or from a
 * city-to-prefix table. The confirm button hands order_id to the presenter's save.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.HistoryNumberAdapter;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.common.View.keybrod.LicenseKeyboardUtil;
import com.brireria.evcharing.contract.Personal.ResetCarNumberContract;
import com.brireria.evcharing.databinding.ActivityResetcarnumberBinding;
import com.brireria.evcharing.json.CarNumberBean;
import com.brireria.evcharing.json.HistoryCarNumber;
import com.brireria.evcharing.model.NChargingModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.util.CityJsonUtil;
import com.brireria.evcharing.util.StatusBarUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述： 车牌录入页面
 */
public class ResetCarNumberActivity extends BaseActivity<ActivityResetcarnumberBinding> implements ResetCarNumberContract.EditView {

    private ResetCarNumberContract.ResetCarNumberPresenter carNumberPresenter;
    /**
     * Built in onCreate after getHistoryDatas starts, so onResume and the listeners can rely on it
     * being non-null.
     */
    private LicenseKeyboardUtil keyboardUtil; //车牌键盘
    private ImmersionBar immersionBar;
    private HistoryNumberAdapter historyNumberAdapter;
    /**
     * Name passed to CityJsonUtil.getJson in setContent; its "data" array maps city names to plate
     * prefix codes.
     */
    private String fileName = "city.json";
    private Context context;
    private String order_id; //订单号
    /**
     * Plate from the "plate_number" extra; it stays null if there were no extras, which later
     * checks treat as "no plate to restore".
     */
    private String mContent; //车牌号码
    /**
     * Filled only by the history response, so modifyNumber matches nothing until that response
     * arrives.
     */
    private List<String> historyNumbers = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            order_id = getIntent().getExtras().getString("order_id");
            mContent = getIntent().getExtras().getString("plate_number");
        }

        carNumberPresenter = (new ResetCarNumberContract()).new ResetCarNumberPresenter(getActivity());
        carNumberPresenter.attach(this);
        carNumberPresenter.initTitle(0);

        context = this;

        initWidow();
        getHistoryDatas();
        //初始化车牌号键盘
        keyboardUtil = new LicenseKeyboardUtil(true, binding.keyboardView, binding.inputboxContent,
                context, new TextView[]{binding.inputbox1, binding.inputbox2, binding.inputbox3, binding.inputbox4, binding.inputbox5, binding.inputbox6, binding.inputbox7, binding.inputbox8});
        keyboardUtil.hideKeyboard();

        // Restores the plate that came in with the intent. Box 8 is cleared first because
        // setCarNumber only writes box 8 for an 8-character plate, so a 7-character plate would
        // otherwise keep a stale eighth character.
        binding.cancle.setOnClickListener(view -> {
            if (mContent != null && mContent.length() >= 7) {
                binding.inputbox8.setText("");
                setCarNumber(mContent);
                // Puts the keyboard's position just past the last filled box, e.g. 7 for
                // "粤B12345", so typing continues from there.
                keyboardUtil.currentTextView = mContent.length();
                keyboardUtil.setKetBoad();
            }
        });
    }

    private void initWidow() {
        //判断系统版本设置浅色状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ResetCarNumberActivity.this.getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(ResetCarNumberActivity.this.getWindow());
        }
    }

    /**
     * 方法描述： 按输入内容筛选历史车牌
     *
     * @param number : 输入的车牌内容
     */
    public void modifyNumber(String number) {
        // Substring match, e.g. history ["京A12345","沪B88888"] with "A1" keeps only the first; an
        // empty string matches every entry.
        List<String> l = new ArrayList<>();
        for (int i = 0; i < historyNumbers.size(); i++) {
            if (historyNumbers.get(i).contains(number)) {
                l.add(historyNumbers.get(i));
            }
        }
        initHistory(l);
    }

    /**
     * 获取用户历史车牌
     */
    private void getHistoryDatas() {
        // The progress dialog is turned off, so loading runs silently behind the keyboard.
        ProgressSubscriber<HistoryCarNumber> subscriber = new ProgressSubscriber<HistoryCarNumber>(context);
        subscriber.setShowDialog(false);
        subscriber.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener<HistoryCarNumber>() {
            @Override
            public void onSuccess(HistoryCarNumber historyCarNumber) {
                if (historyCarNumber != null) {
                    if (historyCarNumber.getCode() == 0) {
                        // Appends rather than replaces, so the list is expected to be loaded once
                        // per activity instance.
                        for (int i = 0; i < historyCarNumber.getData().size(); i++) {
                            historyNumbers.add(historyCarNumber.getData().get(i).getPlate_num());
                        }
                        initHistory(historyNumbers);
                    } else if (historyCarNumber.getCode() == 10001 || historyCarNumber.getCode() == 10008) {
                        showLogin();
                    }
                }
            }
        });
        NChargingModel nChargingModel = new NChargingModel();
        nChargingModel.getHistoryNumber(subscriber, "");
    }

    private void showLogin() {
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener(isConfirm -> {
                    if (isConfirm) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        Bundle bundle = new Bundle();
                        // The login screen receives false under the key "is"; the dialog only
                        // starts it on confirm and this screen stays on the stack.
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


    /**
     * 方法描述： 添加历史车牌
     */
    private void initHistory(final List<String> data) {
        // A new adapter and click listener are installed on every call, so the listener's data is
        // always the list currently on screen.
        historyNumberAdapter = new HistoryNumberAdapter(context, data);
        binding.myGridView.setAdapter(historyNumberAdapter);
        binding.myGridView.setSelector(R.color.transparent);
        binding.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // All eight boxes are cleared before filling, so choosing a 7-character plate
                // after an 8-character one leaves no leftover eighth character.
                binding.inputbox1.setText("");
                binding.inputbox2.setText("");
                binding.inputbox3.setText("");
                binding.inputbox4.setText("");
                binding.inputbox5.setText("");
                binding.inputbox6.setText("");
                binding.inputbox7.setText("");
                binding.inputbox8.setText("");
                setCarNumber(data.get(position));
                keyboardUtil.currentTextView = data.get(position).length();
                keyboardUtil.setKetBoad();
            }
        });
    }

    private void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the page is counted and the plate keyboard
        // reopens.
        TCAgent.onEvent(context, "车牌录入页面进入");
        keyboardUtil.showKeyboard();
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getContent() {

        // Returns the plate as the keyboard helper currently reports it, not the binding's content
        // variable.
        return keyboardUtil.getCarLiscense();
    }


    /**
     * 设置内容并填充车牌
     *
     * @param content 车牌内容
     * @param city    城市
     */
    @Override
    public void setContent(String content, String city) {
        binding.setContent(content);
        // A plate from the intent takes priority; the city lookup only runs when none was passed.
        if (mContent != null && !mContent.isEmpty()) {
            setCarNumber(mContent);
        } else {
            String json = CityJsonUtil.getJson(fileName, getApplicationContext());
            try {
                JSONObject result = new JSONObject(json);
                JSONArray data = result.getJSONArray("data");
                Type listType = new TypeToken<List<CarNumberBean.DataBean>>() {
                }.getType();
                Gson gson = new Gson();
                List<CarNumberBean.DataBean> list = gson.fromJson(data.toString(), listType);
                // With a null city nothing in the boxes changes.
                if (city != null) {
                    for (CarNumberBean.DataBean l : list) {
                        // Matches when the given city text contains the entry's city name; if
                        // several entries match, the last one wins because each overwrites boxes 1
                        // and 2.
                        if (city.contains(l.getCity())) {
                            binding.inputbox1.setText(l.getCode().substring(0, 1));
                            binding.inputbox2.setText(l.getCode().substring(1, 2));
                        }
                    }
                    // Boxes 3 to 8 are cleared so that only the two-character prefix remains after
                    // a city match.
                    binding.inputbox3.setText("");
                    binding.inputbox4.setText("");
                    binding.inputbox5.setText("");
                    binding.inputbox6.setText("");
                    binding.inputbox7.setText("");
                    binding.inputbox8.setText("");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 方法描述： 设置车牌信息
     *
     * @param content :车牌号码
     */
    private void setCarNumber(String content) {
        if (content != null) {
            // Shorter input is ignored and leaves the boxes as they were; a plate longer than 8
            // fills only the first seven boxes.
            if (content.length() >= 7) {
                binding.inputbox1.setText(content.substring(0, 1));
                binding.inputbox2.setText(content.substring(1, 2));
                binding.inputbox3.setText(content.substring(2, 3));
                binding.inputbox4.setText(content.substring(3, 4));
                binding.inputbox5.setText(content.substring(4, 5));
                binding.inputbox6.setText(content.substring(5, 6));
                binding.inputbox7.setText(content.substring(6, 7));
                if (content.length() == 8) {
                    binding.inputbox8.setText(content.substring(7, 8));
                }
            }
        }
    }

    private void showDialgoClick() {
        // With an original plate and at least three characters entered, the page is left without
        // asking; otherwise the confirmation dialog is shown.
        if (mContent != null && keyboardUtil.getCarLiscense().length() >= 3) {
            exit();
        } else {
            showDialog();

        }
    }

    private void showDDialgoClick() {
        // Same rule as showDialgoClick, but it leaves with finish() instead of exit().
        if (mContent != null && keyboardUtil.getCarLiscense().length() >= 3) {
            finish();
        } else {
            showDialog();
        }
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ResetCarNumberActivity.this, R.style.AlertDialog);
        final AlertDialog alertDialog = builder.create();
        // Custom layout whose "cancle" view leaves the page and whose "sure" view only closes the
        // dialog.
        View alertDialogView = LayoutInflater.from(ResetCarNumberActivity.this).inflate(R.layout.activity_carnumber_dialog, null);
        TextView cancle = (TextView) alertDialogView.findViewById(R.id.cancle);
        TextView sure = (TextView) alertDialogView.findViewById(R.id.sure);
        alertDialog.findViewById(R.id.message);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TCAgent.onEvent(context, "车牌录入返回");
                alertDialog.dismiss();
                exit();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
        alertDialog.show();
        // The content view is set after show(), once the dialog's window exists.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resetcarnumber;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("修改车牌号");
        // The title bar's back arrow goes through exit() rather than finish().
        binding.title.addBackEvent(this::exit);
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the stored order id, which is null when the activity was started without
                // extras.
                carNumberPresenter.save(order_id);
            }
        });

        binding.inputboxContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardUtil.showKeyboard();
            }
        });

        // Tapping the background closes only the custom plate keyboard.
        binding.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardUtil.hideKeyboard();
            }
        });
    }

    public void hideKeyBoard() {
        // Closes the system soft input via the boxes' window token; the custom plate keyboard is
        // separate and is unaffected.
        InputMethodManager systemService = (InputMethodManager) binding.boxesContent.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService != null) {
            systemService.hideSoftInputFromWindow(binding.boxesContent.getWindowToken(), 0);
        }
    }
}
