/*
 * Collects invoice delivery and billing details, checks the address and phone, and passes
 * submission to a CommitInvoiceContract presenter that is attached to this activity as its CIView.
 * The presenter can then use the getters for the form values, setMoney for the amount and
 * switchSuccess for the result screen. The region can be set two ways. One is a BottomDialog
 * address selector that reports names and codes to onAddressSelected. The other is a three-column
 * OptionsPickerView built by showWheelView. Both write tvAddress, which the submit check and
 * getAddress read.
 */
package com.brireria.evcharing.ui.invoice;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.wheelview.OptionsPickerView;
import com.brireria.evcharing.contract.Bill.CommitInvoiceContract;
import com.brireria.evcharing.databinding.ActivityCommitInvoiceBinding;
import com.brireria.evcharing.util.StatusBarUtil;
import com.brireria.evcharing.util.ToastUtil;
import com.brireria.evcharing.util.addresss.bean.City;
import com.brireria.evcharing.util.addresss.bean.County;
import com.brireria.evcharing.util.addresss.bean.Province;
import com.brireria.evcharing.util.addresss.bean.Street;
import com.brireria.evcharing.util.addresss.widget.AddressSelector;
import com.brireria.evcharing.util.addresss.widget.BottomDialog;
import com.brireria.evcharing.util.addresss.widget.OnAddressSelectedListener;

import java.util.ArrayList;

public class CommitInvoiceActivity extends BaseActivity<ActivityCommitInvoiceBinding>
        implements
        CommitInvoiceContract.CIView,
        OnAddressSelectedListener,
        AddressSelector.OnDialogCloseListener,
        AddressSelector.onSelectorAreaPositionListener {
    private OptionsPickerView optionsPickerView;
    private CommitInvoiceContract.CIPresenter mPresenter;
    /**
     * Names from the last wheel-picker choice, overwritten on every pick.
     */
    private String provinceStr, cityStr, regionStr;
    /**
     * Codes from the last BottomDialog choice; a level that came back null is stored as an empty
     * string.
     */
    private String provinceCode, cityCode, countyCode, streetCode;
    private BottomDialog bottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, because the binding is used straight after that call.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // CIPresenter is an inner class, so it needs an enclosing CommitInvoiceContract instance,
        // created here just for that.
        mPresenter = (new CommitInvoiceContract()).new CIPresenter(getActivity());
        mPresenter.attach(this);
        initWidow();

        // setFilters replaces the field's existing filters, so each field keeps only this length
        // cap: 30 chars for the title, 200 for the detailed address and 16 for the name.
        binding.invoiceTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        binding.invoiceTitle.requestFocus();
        binding.detialAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        // The dialog is built and its listeners and colours are set only on the first tap. Later
        // taps show the same instance again.
        binding.liAddress.setOnClickListener(v -> {
            if (bottomDialog != null) {
                bottomDialog.show();
            } else {
                bottomDialog = new BottomDialog(this);
                bottomDialog.setOnAddressSelectedListener(this);
                bottomDialog.setDialogDismisListener(this);
                bottomDialog.setTextSize(14);
                bottomDialog.setIndicatorBackgroundColor(R.color.base_blue);
                bottomDialog.setTextSelectedColor(R.color.base_blue);
                bottomDialog.setTextUnSelectedColor(R.color.pwk_text_color);
                bottomDialog.setSelectorAreaPositionListener(this);
                bottomDialog.show();
            }
        });
        // A new non-cancelable dialog is built on every tap, so only its close button dismisses
        // it. The transparent window background lets the inflated layout's own shape show.
        binding.tvInvoiceTip.setOnClickListener(v -> {
            Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_invoice, null);
            view.findViewById(R.id.close).setOnClickListener(view1 -> dialog.dismiss());
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
        });
    }

    private void initWidow() {
        // On API 23 and up, LAYOUT_FULLSCREEN draws content under the status bar and
        // LIGHT_STATUS_BAR makes its icons dark. Older versions use StatusBarUtil instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android6.0以后可以对状态栏文字颜色和图标进行修改
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    /**
     * 申请成功
     */
    @Override
    public void switchSuccess() {
        // Shows the success panel and hides both the form and the submit button, so the same
        // request can't be sent again from this screen.
        binding.success.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        binding.changeCommit.setVisibility(View.GONE);
    }

    /**
     * 返回收件人姓名
     */
    @Override
    public String getName() {
        return binding.name.getText().toString().trim();
    }

    /**
     * 返回收件人电话
     */
    @Override
    public String getPhone() {
        return binding.phone.getText().toString().trim();
    }

    /**
     * 返回收件地址
     */
    @Override
    public String getAddress() {
        // Joined with no separator, so the region text and the detailed address become one string.
        return binding.tvAddress.getText().toString().trim() + binding.detialAddress.getText().toString().trim();
    }

    /**
     * 设置开票金额
     */
    @Override
    public void setMoney(double money) {
        binding.setMoney(money);
    }

    /**
     * 返回发票抬头
     */
    @Override
    public String getInvoiceTitle() {
        return binding.invoiceTitle.getText().toString().trim();
    }

    /**
     * 返回纳税人识别号
     */
    @Override
    public String getDutyParagraph() {
        // Unlike the other getters, this value is returned without trimming.
        return binding.dutyParagraph.getText().toString();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_commit_invoice;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("发票申请");
        binding.title.addBackEvent(() -> exit());

        binding.changeCommit.setOnClickListener(view -> {
            // Checks run in order (region, detailed address, phone). The first failure shows a
            // centred toast and stops, so commit runs only when all three pass.
            if (TextUtils.isEmpty(binding.tvAddress.getText().toString().trim())) {
                ToastUtil.getInstance();
                ToastUtil.showToastOnCenter(this, "请选择省、市、区");
                return;
            }
            if (TextUtils.isEmpty(binding.detialAddress.getText().toString().trim())) {
                ToastUtil.getInstance();
                ToastUtil.showToastOnCenter(this, "请填写详细地址");
                return;
            }
            // The trimmed phone must be 11 digits starting with 1: "13812345678" passes, while
            // "1381234567" (10 digits) or "23812345678" fails.
            if (!binding.phone.getText().toString().trim().matches("^((1[0-9][0-9]))\\d{8}$")) {
                ToastUtil.getInstance();
                ToastUtil.showToastOnCenter(this, "手机号格式有误");
                return;
            }
            mPresenter.commit();
        });
    }

    public void showWheelView(ArrayList<String> province, ArrayList<ArrayList<String>> city, ArrayList<ArrayList<ArrayList<String>>> region) {
        optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setPicker(province, city, region, true);
        optionsPickerView.setTitle("请选择");
        optionsPickerView.setCyclic(false, false, false);
        optionsPickerView.setSelectOptions(0, 0, 0);
        // The three indices address the parallel nested lists, so city.get(options1) must hold the
        // cities of the chosen province, and so on down to regions.
        optionsPickerView.setOnoptionsSelectListener((options1, option2, options3) -> {
            provinceStr = province.get(options1);
            cityStr = city.get(options1).get(option2);
            regionStr = region.get(options1).get(option2).get(options3);
            // When province and city names are the same, the province is left out to avoid
            // repeating it. A province of "A" with city "A" gives "A市" plus the region; otherwise
            // the text is province + "省" + city + "市" + region.
            if (provinceStr.equals(cityStr)) {

                binding.tvAddress.setText(cityStr + "市" + regionStr);
            } else {
                binding.tvAddress.setText(provinceStr + "省" + cityStr + "市" + regionStr);
            }
        });
        optionsPickerView.show();
    }

    /**
     * 地址选择器回调
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        provinceCode = (province == null ? "" : province.code);
        cityCode = (city == null ? "" : city.code);
        countyCode = (county == null ? "" : county.code);
        streetCode = (street == null ? "" : street.code);
        // Names are joined with no separator, and any null level adds nothing to the text.
        String addressInfo = (province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name) + (street == null ? "" : street.name);
        binding.tvAddress.setText(addressInfo);
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        // Closes the address dialog when it asks to close. The null check covers a call before the
        // dialog was ever built.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {

    }
}
