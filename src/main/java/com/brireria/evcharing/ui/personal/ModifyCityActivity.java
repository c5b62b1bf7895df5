/*
 * Lets the user pick a resident city on a wheel in a bottom dialog and submit its code through the
 * presenter. onCreate attaches the presenter, asks it to load city names and codes, which arrive
 * later as two index-paired lists in setLoadData, and then shows the city name held in
 * preferences. When a saved login exists, it also fetches user info so the company's city name is
 * written to preferences. The dialog only opens once names are loaded, its wheel writes the shared
 * pick fields, and the submit button sends the picked code.
 */
package com.brireria.evcharing.ui.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.common.View.loopview.LoopView;
import com.brireria.evcharing.common.View.loopview.OnItemSelectedListener;
import com.brireria.evcharing.contract.ResetCityContract;
import com.brireria.evcharing.databinding.ModifyCityActivityBinding;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.json.personal.UserInfoBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.PreferenceUtil;

import java.util.ArrayList;

public  class ModifyCityActivity extends BaseActivity<ModifyCityActivityBinding> implements ResetCityContract.ResetCityView {
    private  ResetCityContract.Presenter presenter;
    /**
     * City names for the wheel. Entry i pairs with entry i of arrayListCode, and setLoadData
     * replaces both lists together.
     */
    private ArrayList<String>  arrayList=new ArrayList<>();
    private ArrayList<String>  arrayListCode=new ArrayList<>();
    /**
     * Name and code of the current wheel pick; both are set together and stay null until the
     * dialog first opens, and a cancelled dialog puts back the previous pick.
     */
    private String selecyTv;
    private String selecyCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // Presenter is an inner class of ResetCityContract, so it needs a contract instance to be
        // created.
        presenter=new ResetCityContract().new Presenter(getActivity());
        presenter.attach(this);
        binding.setHandler(this);
        // loadData runs after attach because the results come back through this view's
        // setLoadData.
        presenter.loadData();
        initUserInfo();
        initCity();
    }

    private void initUserInfo() {
        // The stored login is used only as a presence check that gates the user-info request
        // below.
        LoginBean userInfo = DBUtil.getInstance().open("user", this).getObject("user", LoginBean.class);
        ProgressSubscriber<UserInfoBean> progressSubscriber = new ProgressSubscriber<>(this);
        progressSubscriber.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                UserInfoBean infoBean= (UserInfoBean) o;
                // A response code of 0 counts as success; any other code leaves the stored city
                // name unchanged.
                if (infoBean.getCode()==0){
                    if (infoBean!=null){
                        if (infoBean.getData().getCompany_info()!=null){
                            PreferenceUtil.commitString("city_name",infoBean.getData().getCompany_info().getCity_name());
                        }else {
                            // No company info stores an empty name, which initCity treats as
                            // having no city.
                            PreferenceUtil.commitString("city_name","");
                        }
                    }


                }
            }
        });
        if (userInfo!=null){
            new PersonalModel().getUserInfo(progressSubscriber);
        }
    }

    private void initCity() {
        // Reads whatever value is in preferences at this moment; an empty value shows the
        // placeholder "暂无".
        if (PreferenceUtil.getString("city_name", "").isEmpty()){
            binding.resetCity.setText("暂无");
        }else {
            binding.resetCity.setText(PreferenceUtil.getString("city_name", ""));
        }


    }
    @Override
    public void onResetCityClick(View v){
        // Taps are ignored until setLoadData has delivered names, so the wheel never opens empty.
        if(arrayList!=null && arrayList.size()>0){
            showDialog();
        }
        
    }
    @Override
    public void onSureClick(View v){
        // The pick is empty only if the dialog was never opened, or was cancelled back to an empty
        // pick.
        if (TextUtils.isEmpty(selecyTv)){
            showToastOnCenter("请选择修改城市");
        }else {
            presenter.modify(selecyCode);
        }
        
    }


    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        final AlertDialog alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view,null);
        LoopView loopView=(LoopView) alertDialogView.findViewById(R.id.loopView);
        // The pick is captured before the wheel resets it below, so cancelling can restore it.
        final String prevTv = selecyTv;
        final String prevCode = selecyCode;
        alertDialogView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming only shows the picked name and styles the page's submit button as
                // active; nothing is sent until onSureClick.
                if (!TextUtils.isEmpty(selecyTv)){
                    binding.resetCity.setText(selecyTv);
                }
                binding.sure.setBackgroundResource(R.drawable.filtrate_select_btn_blue);
                binding.sure.setTextColor(getResources().getColor(R.color.white));
                alertDialog.dismiss();
            }
        });
        alertDialogView.findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel(), unlike dismiss(), fires the OnCancelListener, which restores the
                // earlier pick.
                alertDialog.cancel();
            }
        });
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The same index reads both lists, so they must be the same length.
                selecyTv=arrayList.get(index);
                selecyCode=arrayListCode.get(index);

            }
        });
        loopView.setItems(arrayList);
        loopView.setNotLoop();
        // Each opening resets the pick to the first entry. Example: confirm "B", reopen and the
        // pick becomes the first name; cancel and it goes back to "B".
        if(arrayList!=null && arrayList.size()>0){
            loopView.setCurrentPosition(0);
            selecyTv = arrayList.get(0);
            selecyCode=arrayListCode.get(0);
        }

        // Removes the decor padding and sizes the window full-width at the bottom, so it sits like
        // a bottom sheet.
        Window win = alertDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        alertDialog.setCancelable(true);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                selecyTv = prevTv;
                selecyCode = prevCode;
            }
        });
        alertDialog.show();
        // The custom view is set after show(), replacing the dialog's own content layout.
        alertDialog.getWindow().setContentView(alertDialogView);
        // Touching outside also cancels, so it restores the earlier pick too.
        alertDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void setLoadData(ArrayList<String> v, ArrayList<String> c) {
        arrayList=v;
        arrayListCode=c;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.modify_city_activity;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("修改常驻城市");
        binding.title.addBackEvent(new CommonTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                exit();
            }
        });

    }
}
