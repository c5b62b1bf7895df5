/*
 * Lets the user top up a wallet balance, either by picking a predefined package from a grid or by
 * typing a whole-yuan amount, and then paying through Alipay or WeChat Pay. Which of the two modes
 * applies is held in the shared "isSelect" preference: grid taps set it true and focusing the
 * amount field sets it false, and doRecharge branches on it to create the matching server order. A
 * successful order is passed to the PayUtil builders, and a successful payment refreshes the
 * balance shown on screen. Separately, a local broadcast receiver parses push extras and, while
 * the screen is in the foreground, fetches a coupon list into a dialog; dismissing that dialog
 * re-reads user info.
 */
package com.brireria.evcharing.ui.personal;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.DiascountDialogCAdapter;
import com.brireria.evcharing.adapter.PackageListAdapter;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.databinding.ActivityRechargeBinding;
import com.brireria.evcharing.json.PackagesData;
import com.brireria.evcharing.json.RechargeOrder;
import com.brireria.evcharing.json.discount.Constant;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.json.personal.UserCouponBean;
import com.brireria.evcharing.json.personal.UserInfoBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.model.SettingMode;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.discount.DiscountActivity;
import com.brireria.evcharing.util.PayUtil;
import com.brireria.evcharing.util.SharedPreferenceUtil;
import com.brireria.evcharing.util.StrUtil;
import com.brireria.evcharing.util.ToastUtil;
import com.brireria.evcharing.util.jpush.ExampleUtil;
import android.support.v4.content.LocalBroadcastManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity<ActivityRechargeBinding> {

    /**
     * Package list owned by this activity and shared with the adapter; requestPackage refills it
     * in place so the adapter keeps seeing the same list object.
     */
    private List<PackagesData.DataBeanX.DataBean> data = new ArrayList<>();

    private PackageListAdapter adapter;

    /**
     * Passed unchanged as the last argument to every PayUtil builder; nothing in this class
     * changes it.
     */
    private int isRecharge = 1;

    /**
     * Both payment flags start true, and the pay methods test isAlipay first, so Alipay is used
     * until the user taps the WeChat option; after any tap in initEvent exactly one flag is true.
     */
    private boolean isAlipay = true;

    private boolean isWepay = true;

    /**
     * Gates the recharge button; doRecharge clears it, and it is set back to true on validation
     * failure or at the start of each order-creation method, before the network call goes out.
     */
    private boolean canClick = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("充值");
        // The back arrow calls exit() and the help icon opens the help dialog.
        binding.title.addBackEvent(() -> {
            exit();
        });
        binding.title.setRightImage(R.drawable.help);
        binding.title.addRightEvent(() -> showDialog());
    }

    /**
     * 显示帮助界面
     */
    public void showDialog() {
        // The custom layout is installed on the dialog window after show(), so it replaces the
        // layout the AlertDialog has just set up; its sure image is the only button and dismisses
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        final AlertDialog alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.wallet_dialog_layout, null);
        ImageView sure = (ImageView) alertDialogView.findViewById(R.id.sure);
        sure.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);

        adapter = new PackageListAdapter(getActivity(), data);
        binding.myGridView.setAdapter(adapter);

        // Package mode is assumed on entry; it only switches to custom-amount mode once the amount
        // field gains focus.
        SharedPreferenceUtil.getInstance(getActivity()).set("isSelect", true);

        // Returning false lets the EditText still consume the touch normally (cursor, keyboard),
        // while the forced focus fires the focus listener that clears the grid selection.
        binding.edMoney.setOnTouchListener((v, event) -> {
            binding.edMoney.requestFocus();
            return false;
        });
        initEvent();

        binding.edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The text is passed through StrUtil.stringFilter and rewritten only when the
                // filter changed it; the rewrite fires this watcher again, but that second pass
                // finds the text unchanged, so it does not loop.
                String editable = binding.edMoney.getText().toString();
                String str = StrUtil.stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    binding.edMoney.setText(str);// 设置字符
                    binding.edMoney.setSelection(str.length()); // 设置光标在最后
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A grid tap selects that package, empties and unfocuses the amount field, hides the
        // keyboard, switches back to package mode and mirrors the package id into
        // Constant.PACKAGE_ID, or -1 when the adapter reports no selection.
        binding.myGridView.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectPosition(position);
            adapter.notifyDataSetChanged();

            binding.edMoney.setText("");
            binding.edMoney.clearFocus();

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.edMoney.getWindowToken(), 0);

            SharedPreferenceUtil.getInstance(getActivity()).set("isSelect", true);

            PackagesData.DataBeanX.DataBean pb = adapter.getSelectPackages();

            if (pb != null) {
                Constant.PACKAGE_ID = pb.getId();
            } else {
                Constant.PACKAGE_ID = -1;
            }
        });
        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canClick) {
                    doRecharge();
                }
            }
        });

        // Both requests run asynchronously; the grid and balance fill in when their responses
        // arrive.
        requestPackage();
        requestBalance();
        // Only gaining focus matters: it clears the grid selection and switches to custom-amount
        // mode; losing focus changes nothing, so the mode stays custom until a grid item is
        // tapped.
        binding.edMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                adapter.setSelectPosition(-1);
                adapter.notifyDataSetChanged();
                SharedPreferenceUtil.getInstance(this).set("isSelect", false);
            }
        });

        // Paired with the unregister call in onDestroy.
        registerMessageReceiver();  // used for receive msg

        binding.tvRechargeDetail.setOnClickListener(v -> {
            //充值记录
            Intent intent = new Intent(this, RechargeListActivity.class);
            startActivity(intent);
        });
    }

    /**
     * The branch follows the stored mode flag, not whether the amount field has text, so in
     * package mode any typed text is ignored and a missing package selection only shows a toast.
     */
    public void doRecharge() {
        boolean isSelect = SharedPreferenceUtil.getInstance(getActivity()).get("isSelect", false);
        if (isSelect) {
            canClick = false;
            PackagesData.DataBeanX.DataBean packagesBean = adapter.getSelectPackages();
            if (packagesBean == null) {
                ToastUtil.getInstance();
                ToastUtil.showToastOnCenter(this, "请选择套餐");
                canClick = true;
            } else {
                Constant.PACKAGE_ID = packagesBean.getId();
                createRechargeOrder(packagesBean);
            }

        } else {
            canClick = false;
            // Custom amount is whole yuan; multiplying by 100 sends fen, e.g. "25" becomes 2500.
            // Input that is not a plain number, or whose fen value exceeds int range, is rejected.
            long yuan = 0;
            try {
                yuan = Long.parseLong(binding.edMoney.getText().toString());
            } catch (NumberFormatException e) {
                yuan = 0;
            }
            // The upper bound is Integer.MAX_VALUE / 100 = 21474836 yuan, which becomes 2147483600
            // fen; 21474837 is rejected, and "0", "-5" or "abc" all leave yuan at or below 0 and
            // show the toast.
            if (!TextUtils.isEmpty(binding.edMoney.getText().toString()) && yuan > 0 && yuan <= Integer.MAX_VALUE / 100) {
                createMyDesignRechargeOrder((int) (yuan * 100));

            } else {
                canClick = true;
                ToastUtil.getInstance();
                ToastUtil.showToastOnCenter(this, "充值金额必须大于0");
            }
        }
    }

    /**
     * 支付数据 跳转界面
     *
     * @param rechargeOrder
     */
    private void payOrder(RechargeOrder rechargeOrder) {
        // Alipay wins whenever isAlipay is set; the WeChat path first checks that the app can take
        // the payment. Success shows a toast whose dismissal records an analytics event and
        // reloads the balance, while cancel and failure only show a toast.
        if (isAlipay) {
            new PayUtil.AlipayBuilder(this, "亿为新能源钱包充值", rechargeOrder.getData().getRecharge_id(), rechargeOrder.getData().getMoney(), isRecharge)
                    .setOnSuccessListener((title, detailInfo) -> {
                        showToastOnCenterImageResource("充值成功", R.mipmap.tostsuccess, dialog -> {
                            TCAgent.onEvent(this, "充值成功");
                            requestBalance();
                        });
                    })
                    .setOnCancelListener((title) -> {
                        showToastOnCenter("用户取消支付");
                    })
                    .setOnFailListener((title, result, code, msg) -> {
                        showToastOnCenterImageResource("充值失败 ", R.mipmap.tostfail);
                    }).build();
        } else if (isWepay) {
            if (isWXAppInstalledAndSupported()) {
                new PayUtil.WepayBuilder(this, "亿为新能源钱包充值", rechargeOrder.getData().getRecharge_id(), rechargeOrder.getData().getMoney(), isRecharge)
                        .setOnSuccessListener((title, detailInfo) -> {
                            showToastOnCenterImageResource("充值成功", R.mipmap.tostsuccess, dialog -> {
                                TCAgent.onEvent(this, "充值成功");
                                requestBalance();
                            });
                        })
                        .setOnCancelListener((title) -> {
                            showToastOnCenter("用户取消支付");
                        })
                        .setOnFailListener((title, result, code, msg) -> {
                            showToastOnCenterImageResource("充值失败 ", R.mipmap.tostfail);
                        }).build();
            } else {
                showToastOnCenter("未安装微信，请先安装后支付");
            }
        }

    }

    /**
     * Same flow as payOrder for custom-amount orders, except that a successful payment only
     * reloads the balance and records no analytics event.
     */
    private void payMyDesignOrder(RechargeOrder rechargeOrder) {
        if (isAlipay) {
            new PayUtil.AlipayBuilder(this, "亿为新能源钱包充值", rechargeOrder.getData().getRecharge_id(), rechargeOrder.getData().getMoney(), isRecharge)
                    .setOnSuccessListener((title, detailInfo) -> {
                        showToastOnCenterImageResource("充值成功", R.mipmap.tostsuccess, dialog -> {
                            requestBalance();
                        });
                    })
                    .setOnCancelListener((title) -> {
                        showToastOnCenter("用户取消支付");
                    })
                    .setOnFailListener((title, result, code, msg) -> {
                        showToastOnCenterImageResource("充值失败 ", R.mipmap.tostfail);
                    }).build();
        } else if (isWepay) {
            if (isWXAppInstalledAndSupported()) {
                new PayUtil.WepayBuilder(this, "亿为新能源钱包充值", rechargeOrder.getData().getRecharge_id(), rechargeOrder.getData().getMoney(), isRecharge)
                        .setOnSuccessListener((title, detailInfo) -> {
                            showToastOnCenterImageResource("充值成功", R.mipmap.tostsuccess, dialog -> {
                                requestBalance();
                            });
                        })
                        .setOnCancelListener((title) -> {
                            showToastOnCenter("用户取消支付");
                        })
                        .setOnFailListener((title, result, code, msg) -> {
                            showToastOnCenterImageResource("充值失败 ", R.mipmap.tostfail);
                        }).build();
            } else {
                showToastOnCenter("未安装微信，请先安装后支付");
            }
        }
    }

    /**
     * Builds a fresh WeChat API object on each call, registers the app id and returns true only
     * when WeChat is installed and supports the API.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        msgApi.registerApp("WECHAT_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * 请求充值套餐
     */
    private void requestPackage() {
        // Unlike the other requests here, this subscriber keeps its default progress-dialog
        // setting.
        ProgressSubscriber<PackagesData> progressSubscriber = new ProgressSubscriber<>(this);
        progressSubscriber.setOnSuccessListener(o -> {
            PackagesData packagesData = o;
            // A null response or null payload leaves the previous list untouched; otherwise the
            // list is replaced wholesale and the grid redrawn.
            if (packagesData != null) {
                if (packagesData.getData() != null) {
                    data.clear();
                    data.addAll(packagesData.getData().getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        new SettingMode().getPackageList(progressSubscriber, "1");
    }


    /**
     * Shows a coupon list under the given title in a transparent-background dialog. Because it is
     * not cancelable, only the close button or an item tap closes it, and an item tap also opens
     * DiscountActivity.
     */
    private void showMyDialog(List<UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean> mDiscountList, String title) {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_discount, null);
        contentView.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        TextView dtitle = (TextView) contentView.findViewById(R.id.dialog_title);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.rl_discount_dialog);
        dtitle.setText(title);

        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        //设置为垂直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);

        DiascountDialogCAdapter diascountDialogCAdapter = new DiascountDialogCAdapter(getApplicationContext(), R.layout.item_discount_dialog, mDiscountList);
        mRecyclerView.setAdapter(diascountDialogCAdapter);

        diascountDialogCAdapter.setOnItemClickListener(item -> {
            //去使用点击事件
            dialog.dismiss();

            Intent intent1 = new Intent();
            intent1.setClass(this, DiscountActivity.class);
            startActivity(intent1);
        });

        // Runs on every dismissal path; the value getUserInfo returns is not used here.
        dialog.setOnDismissListener(dialogInterface -> {
            //对话框消失时重新获取用户信息
            getUserInfo();
        });
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Fetches coupons for the push-supplied type and shows the dialog only when the response code
     * is 0, the data status is 1 and the inner type is 1; any other response shows nothing.
     */
    public void showSystemDialog(String type) {
        ProgressSubscriber<UserCouponBean> s = new ProgressSubscriber<>(this);
        s.setShowDialog(false);
        s.setOnSuccessListener(o -> {
            UserCouponBean userCouponBean = o;
            if (userCouponBean.getCode() == 0) {
                if (userCouponBean.getData().getStatus() == 1) {
                    if (userCouponBean.getData() != null && userCouponBean.getData().getData().getType() == 1) {
                        List<UserCouponBean.DataBeanXX.DataBeanX.DataBean.ListBean> list = userCouponBean.getData().getData().getData().getList();
                        showMyDialog(list, userCouponBean.getData().getData().getData().getTitle());
                    }
                }
            }
        });
        //此处判断activity是否在执行中
        if (isForeground) {
            new PersonalModel().getUserCoupon(s, type);
        }
    }


    /**
     * No request is made when getUserInfo returns null, so a signed-out user sees no balance.
     * Amounts arrive in fen and are shown in yuan with two decimals.
     */
    private void requestBalance() {
        LoginBean loginBean = getUserInfo();
        ProgressSubscriber<UserInfoBean> progressSubscriber = new ProgressSubscriber<>(this);
        progressSubscriber.setShowDialog(false);
        progressSubscriber.setOnSuccessListener(o -> {
            UserInfoBean userInfoBean = o;
            if (userInfoBean.getCode() == 0) {
                if (userInfoBean != null) {
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    // For example, 12345 fen becomes 123.45 and 5 fen becomes "0.05", since the
                    // "#0.00" pattern keeps the leading zero.
                    Float totalYuan = Float.parseFloat(String.valueOf(userInfoBean.getData().getTotalMoney())) / 100;
                    Float monty = Float.parseFloat(String.valueOf(userInfoBean.getData().getMoney())) / 100;
                    Float giftYuan= Float.parseFloat(String.valueOf(userInfoBean.getData().getGift_money()))/100;
                    binding.tvBalance.setText(decimalFormat.format(totalYuan));
                    binding.money.setText(decimalFormat.format(monty)+"元");
                    binding.giftMoney.setText(decimalFormat.format(giftYuan)+"元");
                    // The gift-money scope is the company's city name with every "市" character
                    // removed, wrapped in parentheses; a missing company or an empty city falls
                    // back to "(全国)".
                    if(userInfoBean.getData()!=null&&userInfoBean.getData().getCompany_info()!=null){
                        String city=userInfoBean.getData().getCompany_info().getCity_name();
                        if(city!=null&&!city.isEmpty()){
                            binding.giftmoneyCity.setText("("+city.replace("市","")+")");
                        }else{
                            binding.giftmoneyCity.setText("(全国)");
                        }

                    }else{
                        binding.giftmoneyCity.setText("(全国)");
                    }
                }
            } else if (userInfoBean.getCode() == 200231) {

                showLogin();
            } else {
                showToastOnCenter(userInfoBean.getMsg());
            }

        });
        if (loginBean != null) {
            new PersonalModel().getUserInfo(progressSubscriber);
        }
    }

    /**
     * Sends the package's money and id, and only when getUserInfo returns a user. In the response,
     * 0 proceeds to payment, 200231 asks for login, 200246 opens the city editor, and any other
     * code is ignored without a message.
     */
    private void createRechargeOrder(PackagesData.DataBeanX.DataBean packagesBean) {
        canClick = true;
        ProgressSubscriber<RechargeOrder> progressSubscriber = new ProgressSubscriber<>(this);
        progressSubscriber.setShowDialog(false);
        progressSubscriber.setOnSuccessListener(o -> {
            RechargeOrder rechargeOrder = o;
            if (rechargeOrder != null) {
                if (rechargeOrder.getCode() == 0) {
                    payOrder(rechargeOrder);
                } else if (rechargeOrder.getCode() == 200231) {
                    showLogin();
                } else if (rechargeOrder.getCode() == 200246) {
                    showModifyCity();
                }
            }
        });

        if (getUserInfo() != null) {
            new PersonalModel().createMydesignRechargeOrder(progressSubscriber, packagesBean.getMoney(), packagesBean.getId());
        }
    }

    /**
     * Opened when an order response returns code 200246.
     */
    private void showModifyCity() {
        Intent i=new Intent(getActivity(), ModifyCityActivity.class);
        startActivity(i);
    }

    /**
     * 显示登录框
     */
    private void showLogin() {


        // Confirming opens LoginActivity with the boolean extra "is" set to false; cancelling only
        // closes the prompt.
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener(isConfirm -> {
                    if (isConfirm) {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        Bundle b = new Bundle();
                        b.putBoolean("is",false);
                        i.putExtras(b);
                        startActivity(i);
                    }
                })
                .showCloseButton(false)
                .setMessage("请先登录")
                .setConfirmText("登录")
                .setCancelText("取消")
                .setIsShowCancelBtn(true)
                .setDialogType(CustomDialog.DialogType.INFO)
                .build().show();
    }

    /**
     * Money is already in fen (see doRecharge). Unlike createRechargeOrder, no login check
     * precedes the request and the progress dialog keeps its default; response codes are handled
     * the same way.
     */
    private void createMyDesignRechargeOrder(Integer Money) {
        canClick = true;

        ProgressSubscriber<RechargeOrder> progressSubscriber = new ProgressSubscriber<>(this);
        progressSubscriber.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                RechargeOrder rechargeOrder = (RechargeOrder) o;
                if (rechargeOrder != null) {
                    if (rechargeOrder.getCode() == 0) {
                        payMyDesignOrder(rechargeOrder);
                    } else if (rechargeOrder.getCode() == 200231) {
                        showLogin();
                    } else if (rechargeOrder.getCode() == 200246) {
                        showModifyCity();
                    }
                }
            }
        });

        new PersonalModel().createMydesignRechargeOrder1(progressSubscriber, Money);
    }

    private MessageReceiver mMessageReceiver;
    /**
     * The receiver below reacts only to this action; the key constants name the extras it reads
     * from the intent.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * The receiver goes through LocalBroadcastManager, so only broadcasts sent within this app
     * reach it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered on create and unregistered on destroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only the extras string is acted on, via setCostomMsg; any exception thrown while
                // handling the intent is swallowed, so a bad push never crashes the screen.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCostomMsg(extras);
                }
            } catch (Exception e) {
            }
        }
    }

    private void setCostomMsg(String extras) {
        try {
            // Extras must be a JSON object with a string "type"; malformed JSON or a missing key
            // ends in a printed JSONException and no dialog.
            JSONObject jsonObject = new JSONObject(extras);
            String type = jsonObject.getString("type");
            showSystemDialog(type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //初始化购买方式
    private void initEvent() {
        // Each option's handler sets its own flag, clears the other and swaps the borders, check
        // marks, text colours and icons, so the two options always look mutually exclusive.
        binding.radioAlipay.setOnClickListener(v -> {
            isAlipay = true;
            isWepay = false;
            binding.radioAlipay.setBackgroundResource(R.drawable.shape_border_blue_k);
            binding.radioWepay.setBackgroundResource(R.drawable.shape_border_grey_k);

            binding.selectAlipay.setVisibility(View.VISIBLE);
            binding.selectWepay.setVisibility(View.GONE);

            binding.weTv.setTextColor(getResources().getColor(R.color.pwk_text_color));
            binding.alipayTv.setTextColor(getResources().getColor(R.color.lock_grayy));

            binding.weIm.setImageResource(R.mipmap.weixin_gray);
            binding.alipayIm.setImageResource(R.mipmap.zfb_blue);
        });

        binding.radioWepay.setOnClickListener(v -> {
            isAlipay = false;
            isWepay = true;
            binding.radioAlipay.setBackgroundResource(R.drawable.shape_border_grey_k);
            binding.radioWepay.setBackgroundResource(R.drawable.shape_border_blue_k);

            binding.selectAlipay.setVisibility(View.GONE);
            binding.selectWepay.setVisibility(View.VISIBLE);

            binding.weTv.setTextColor(getResources().getColor(R.color.lock_grayy));
            binding.alipayTv.setTextColor(getResources().getColor(R.color.pwk_text_color));

            binding.weIm.setImageResource(R.mipmap.weixin_green);
            binding.alipayIm.setImageResource(R.mipmap.zfb_gray);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with onPause, this keeps isForeground true only between resume and pause, which
        // is what lets showSystemDialog send its request.
        isForeground = true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy and nulls the field, so a second call does nothing.
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Static, so the flag is shared by every instance and reflects whichever instance resumed or
     * paused last.
     */
    public static boolean isForeground = false;
}
