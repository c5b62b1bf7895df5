/*
 * Collects a charging-pile build application (applicant, phone, province/city/district and street
 * address), validates it and submits it through SettingMode. The district picker is fed by
 * jsonFileReader, which parses a bundled address JSON off the main thread, flattens it into
 * parallel name and code lists and hands them to showWheelView. The picker listener fills the
 * shared province/city/region name and code fields and the address text, which apply later reads.
 * apply then sends the codes rather than the displayed names, so a district must be picked before
 * apply can get past its address check.
 */
package com.brireria.evcharing.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.common.wheelview.OptionsPickerView;
import com.brireria.evcharing.databinding.ActivityApplyBinding;
import com.brireria.evcharing.json.ApplyBean;
import com.brireria.evcharing.json.City;
import com.brireria.evcharing.json.Province;
import com.brireria.evcharing.json.Region;
import com.brireria.evcharing.model.SettingMode;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.util.StrUtil;
import com.brireria.evcharing.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ApplyActivity extends BaseActivity<ActivityApplyBinding> {

    /**
     * Created anew on each showWheelView call, so every open of the picker builds a fresh view
     * from the freshly parsed data.
     */
    private OptionsPickerView optionsPickerView;
    private String provinceStr;
    private String cityStr;
    private String regionStr;

    /**
     * Written only by the picker listener in showWheelView; apply sends these codes to the server.
     */
    private String provinceStrCode;
    private String cityStrCode;
    private String regionStrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class runs its
        // own onCreate.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("申请建桩");
        binding.title.addBackEvent(this::finish);
        // Makes this activity the layout's click handler, so public methods taking a View, such as
        // apply and jsonFileReader, can be bound from the layout.
        binding.setClickHandler(this);
    }

    /**
     * Checks each field in turn and stops at the first failure with a centered toast; only when
     * all pass is the request built and sent.
     */
    public void apply(View view) {
        String applicant = binding.etName.getText().toString().trim();
        String contactInformation = binding.etContactInfor.getText().toString().trim();
        String address = binding.tvAddress.getText().toString().trim();
        String street = binding.etStreet.getText().toString().trim();
        String location = binding.etDetailAddress.getText().toString().trim();


        if (TextUtils.isEmpty(applicant)) {
            ToastUtil.getInstance().showToastOnCenter(this, "请填写申请人");
        } else if (TextUtils.isEmpty(contactInformation)) {
            ToastUtil.getInstance().showToastOnCenter(this, "请填写联系方式");
        } else if (TextUtils.isEmpty(contactInformation)) {
            ToastUtil.getInstance().showToastOnCenter(this, "请填写您的手机号码");
        } else if (!contactInformation.matches("^((1[0-9][0-9]))\\d{8}$")) {
            ToastUtil.getInstance().showToastOnCenter(this, "手机号码格式不正确");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.getInstance().showToastOnCenter(this, "请选择省、市、区");
        } else if (TextUtils.isEmpty(street)) {
            ToastUtil.getInstance().showToastOnCenter(this, "请填写街道");
        }else if (TextUtils.isEmpty(location)) {
            ToastUtil.getInstance().showToastOnCenter(this, "请填写详细地址");
        } else {
            ProgressSubscriber<ApplyBean> ps = new ProgressSubscriber<>(this);
            ps.setOnSuccessListener(o -> {
                ApplyBean applyBean = o;
                // Code 0 means success and closes the screen; 200231 opens the login prompt; any
                // other code shows the server's message.
                if (applyBean.getCode() == 0) {//申请成功
                    Toast.makeText(ApplyActivity.this, "感谢，您的申请已提交", Toast.LENGTH_SHORT).show();
                    exit();
                }else if (applyBean.getCode() == 200231){//重新登录
                    showLogin();
                } else {
                    showToastOnCenter(applyBean.getMsg());
                }
            });
            // An empty district code is replaced by "000000" before sending, so the request never
            // carries an empty region code.
            if(regionStrCode.length()==0){
                regionStrCode="000000";
            }
            // Street and detail address are joined with no separator into one string; the
            // displayed tvAddress text is not sent, only the three codes.
            new SettingMode().pileApplyAdd(ps,applicant,contactInformation,provinceStrCode,cityStrCode,regionStrCode,street+location);
        }
    }

    /**
     * Confirming opens LoginActivity with the extra "is" set to false; cancelling only closes the
     * dialog.
     */
    private void showLogin() {
        new CustomDialog.Builder(getActivity()).setOnBtnClickListener(isConfirm -> {
            if (isConfirm) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is", false);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }).showCloseButton(false).setMessage("请先登录").setConfirmText("登录").setCancelText("取消").setIsShowCancelBtn(true).setDialogType(CustomDialog.DialogType.INFO).build().show();
    }

    /**
     * All six lists must share the same index layout, so that a name at [p][c][r] and its code at
     * the same position belong to the same place.
     */
    public void showWheelView(ArrayList<String> province, ArrayList<ArrayList<String>> city, ArrayList<ArrayList<ArrayList<String>>> region,
                              ArrayList<String> provinceCode, ArrayList<ArrayList<String>> cityCode, ArrayList<ArrayList<ArrayList<String>>> regionCode) {
        optionsPickerView = new OptionsPickerView<String>(this);
        optionsPickerView.setPicker(province, city, region, true);
        optionsPickerView.setTitle("请选择");
        optionsPickerView.setCyclic(false, false, false);
        optionsPickerView.setSelectOptions(0, 0, 0);
        optionsPickerView.setOnoptionsSelectListener((options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            provinceStr = province.get(options1);
            cityStr = city.get(options1).get(option2);
            regionStr = region.get(options1).get(option2).get(options3);

            provinceStrCode = provinceCode.get(options1);
            cityStrCode = cityCode.get(options1).get(option2);
            regionStrCode = regionCode.get(options1).get(option2).get(options3);
            // When the province and city names match, the province is left out: "X","X","Z" shows
            // "X市Z", while "A","B","Z" shows "A省B市Z".
            if (provinceStr.equals(cityStr)) {
                binding.tvAddress.setText(cityStr + "市" + regionStr);
            } else {
                binding.tvAddress.setText(provinceStr + "省" + cityStr + "市" + regionStr);
            }
        });
        optionsPickerView.show();
    }

    /**
     * Hides the soft keyboard first so it does not cover the picker, then parses the address file
     * on a background thread.
     */
    public void jsonFileReader(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        new AsyncTask<String, String, List<Province>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected List<Province> doInBackground(String... params) {
                // This local cityStr holds the raw JSON and hides the field of the same name only
                // inside this method.
                String cityStr = StrUtil.jsonFileReader(ApplyActivity.this, "address.json");
                Type listType = new TypeToken<ArrayList<Province>>() {
                }.getType();
                // Gson builds the full Province list, with each level's children nested, from the
                // JSON using the generic type captured by the TypeToken.
                ArrayList<Province> data = new Gson().fromJson(cityStr, listType);
                return data;
            }

            @Override
            protected void onPostExecute(List<Province> provinces) {
                super.onPostExecute(provinces);
                ArrayList<String> provinceData = new ArrayList<>();

                ArrayList<String> provinceCode = new ArrayList<>();
                ArrayList<ArrayList<String>> cityData = new ArrayList<>();

                ArrayList<ArrayList<String>> cityCode = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<String>>> regionData = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<String>>> regionCode = new ArrayList<>();
                // For each province, one city list and one list of district lists are appended, in
                // step for names and codes, which keeps the indices that the picker listener
                // relies on aligned.
                for (Province province : provinces) {
                    provinceData.add(province.getName());
                    provinceCode.add(province.getCode());
                    ArrayList<String> cityItem = new ArrayList<>();
                    ArrayList<String> cityItemcode = new ArrayList<>();
                    ArrayList<ArrayList<String>> regionItem1 = new ArrayList<>();
                    ArrayList<ArrayList<String>> regionItem1code = new ArrayList<>();
                    for (City city : province.getChildren()) {
                        cityItem.add(city.getName());
                        cityItemcode.add(city.getCode());
                        ArrayList<String> regionItem = new ArrayList<>();
                        ArrayList<String> regionItemcode = new ArrayList<>();
                        for (Region region : city.getChildren()) {
                            regionItem.add(region.getName());
                            regionItemcode.add(region.getCode());
                        }
                        regionItem1.add(regionItem);
                        regionItem1code.add(regionItemcode);
                    }
                    regionData.add(regionItem1);
                    cityData.add(cityItem);

                    cityCode.add(cityItemcode);
                    regionCode.add(regionItem1code);
                }
                // Each tap rereads and reparses the file before the picker appears.
                showWheelView(provinceData, cityData, regionData, provinceCode, cityCode, regionCode);
            }
        }.execute();
    }
}
