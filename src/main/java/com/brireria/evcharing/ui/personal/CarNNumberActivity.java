/*
 * Collects a licence plate through a custom on-screen keyboard that fills eight single-character
 * boxes, and leaves saving to a CarNumberContract presenter, which reads the plate through
 * getContent, fills boxes through setContent and leaves through exit. The "type" extra picks the
 * mode. With "1" a right-side title action tries to move on to MainActivity. Any other value shows
 * a titled screen whose back action finishes. setContent either splits a stored plate into the
 * boxes or, when it is empty, prefills the first two boxes from a city.json entry that matches the
 * given city. Leaving with fewer than three entered characters, or after setContent stored a null
 * result, first asks for confirmation in a dialog.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.common.View.keybrod.LicenseKeyboardUtil;
import com.brireria.evcharing.contract.Personal.CarNumberContract;
import com.brireria.evcharing.databinding.ActivityCarnumberBinding;
import com.brireria.evcharing.json.CarNumberBean;
import com.brireria.evcharing.ui.about.RulesActivity;
import com.brireria.evcharing.ui.help.HelpProblemActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.util.CityJsonUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarNNumberActivity extends BaseActivity<ActivityCarnumberBinding> implements CarNumberContract.EditView {
    private CarNumberContract.CarNumberPresenter carNumberPresenter;
    private Context context;
    private LicenseKeyboardUtil keyboardUtil;
    /**
     * Both come from intent extras; type is compared with "1" here and in exit, so it selects the
     * mode for the whole screen.
     */
    private String type,ordertype;
    /**
     * Asset name handed to CityJsonUtil.getJson when setContent has no plate to show.
     */
    private String fileName = "city.json";
    /**
     * Last result passed to setContent; both leave checks require it to be non-null before they
     * leave without the dialog.
     */
    private String mContent = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
            ordertype =  getIntent().getExtras().getString("order_type");
        }
        if(type.equals("1")){
            binding.title.setRightText("跳过");
            binding.title.addRightEvent(new CommonTitle.OnRightClickListener() {
                @Override
                public void onRightClickListener() {
                    showDialgoClick();
                }
            });
        }else{
            binding.title.setTitle("我的车牌");
            binding.title.addBackEvent(new CommonTitle.OnBackClickListener() {
                @Override
                public void onBackClick() {
                    showDDialgoClick();
                }
            });
        }
        // attach registers this activity as the view before the presenter's initTitle runs.
        carNumberPresenter = new CarNumberContract().new CarNumberPresenter(getActivity());
        carNumberPresenter.attach(this);
        carNumberPresenter.initTitle(0);
        context = this;
        // The eight boxes are passed in order, so box 1 holds the first plate character and box 8
        // the optional eighth.
        keyboardUtil = new LicenseKeyboardUtil(false, binding.keyboardView, binding.inputboxContent, context,
                new TextView[]{binding.inputbox1, binding.inputbox2, binding.inputbox3,
                        binding.inputbox4, binding.inputbox5, binding.inputbox6, binding.inputbox7, binding.inputbox8});
        // Hidden at creation; onResume shows it again each time the screen comes to the front,
        // including after the help or rules screens.
        keyboardUtil.hideKeyboard();//隐藏自带键盘
        initView();
    }

    private void back() {
        finish();
    }

    private void initView(){
        binding.questen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HelpProblemActivity.class));
            }
        });
        binding.activitve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RulesActivity.class));
            }
        });
    }

    @Override
    public void exit() {
        // In mode "1" this starts MainActivity without finishing, so this screen stays on the back
        // stack; any other mode finishes.
        overridePendingTransition(R.anim.anim_main_enter, R.anim.anim_main_outer);
        if(type.equals("1")){
            startActivity(new Intent(getActivity(), MainActivity.class));
        }else{
            finish();
        }
    }

    @Override
    public String getOrderType() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onEvent(context,"车牌录入页面进入");
        keyboardUtil.showKeyboard();
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getContent() {
        // The plate is assembled by keyboardUtil from the boxes, which is what the presenter reads
        // when saving.
        return keyboardUtil.getCarLiscense();
    }

    @Override
    public String getCartype() {
        return "";
    }

    @Override
    public void setContent(String result, String city, String code) {
        // Stored before anything else, so a null result is also recorded and later forces the
        // dialog on leaving.
        this.mContent = result;
        binding.setContent(result);
        if (result != null && !result.isEmpty()) {
            // Only results of at least seven characters are split, one character per box. For
            // example "ABCDEFGH" fills all eight boxes. "ABCDEFG" leaves box 8 as it was. A
            // non-empty result shorter than seven changes no box.
            if (result != null && result.length()>=7) {
                binding.inputbox1.setText(result.substring(0, 1));
                binding.inputbox2.setText(result.substring(1,2));
                binding.inputbox3.setText(result.substring(2,3));
                binding.inputbox4.setText(result.substring(3,4));
                binding.inputbox5.setText(result.substring(4,5));
                binding.inputbox6.setText(result.substring(5,6));
                binding.inputbox7.setText(result.substring(6,7));
                if(result.length()==8){
                    binding.inputbox8.setText(result.substring(7,8));
                }
            }
        } else {
            // With no plate, the "data" array of the JSON asset is mapped by Gson into DataBean
            // entries, using a TypeToken for the generic list type.
            String jsonData = CityJsonUtil.getJson(fileName, getApplicationContext());
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                Type listType = new TypeToken<List<CarNumberBean.DataBean>>(){}.getType();
                List<CarNumberBean.DataBean> list = new Gson().fromJson(jsonArray.toString(), listType);
                if(city!=null){
                    for(CarNumberBean.DataBean bean : list){
                        // Matching is by containment, and each match overwrites boxes 1 and 2, so
                        // the last matching entry in the list wins. For example, a city "Xcity
                        // North" and an entry with city "Xcity" and code "AB" give box 1 "A" and
                        // box 2 "B".
                        if(city.contains(bean.getCity())){
                            binding.inputbox1.setText(bean.getCode().substring(0,1));
                            binding.inputbox2.setText(bean.getCode().substring(1,2));
                        }
                    }
                    // The remaining boxes are cleared whenever city is non-null, whether or not an
                    // entry matched.
                    binding.inputbox3.setText("");
                    binding.inputbox4.setText("");
                    binding.inputbox5.setText("");
                    binding.inputbox6.setText("");
                    binding.inputbox7.setText("");
                    binding.inputbox8.setText("");
                }
            } catch (JSONException e) {
                // A parse failure is only printed and leaves every box unchanged.
                e.printStackTrace();
            }
        }
    }

    private void showDialgoClick(){
        // Skip path in mode "1": with three or more entered characters it goes straight to exit,
        // otherwise the dialog asks first.
        if(mContent != null && keyboardUtil.getCarLiscense().length() >= 3){
            exit();
        }else{
            showDialog();
        }
    }

    private void showDDialgoClick(){
        // Back path in the other mode: it finishes directly rather than through exit.
        if(mContent != null && keyboardUtil.getCarLiscense().length() >= 3){
            finish();
        }else{
            showDialog();
        }
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        AlertDialog alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.activity_carnumber_dialog,null);
        TextView cancle = alertDialogView.findViewById(R.id.cancle);
        TextView sure = alertDialogView.findViewById(R.id.sure);
        // Cancel logs an analytics event and leaves through exit. Sure only dismisses, keeping the
        // user on this screen.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCAgent.onEvent(context,"车牌录入返回");
                alertDialog.dismiss();
                exit();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // The custom view is set on the window after show, since the dialog's window content is
        // built by show.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_carnumber;
    }

    @Override
    protected void initTitle() {
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is left to the presenter, which reads the plate back through getContent.
                carNumberPresenter.save("0");
            }
        });
        binding.inputboxContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardUtil.showKeyboard();
            }
        });
        binding.outBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardUtil.hideKeyboard();
            }
        });
    }
    /**
     * 隐藏虚拟键盘
     */
    public void hideKeyBoard() {
        // Uses the window token of boxesContent, so this hides the system input method, not the
        // custom plate keyboard.
        InputMethodManager imm = (InputMethodManager) binding.boxesContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(binding.boxesContent.getWindowToken(), 0);
    }

}
