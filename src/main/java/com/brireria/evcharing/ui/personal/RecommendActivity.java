/*
 * Shows a web page in a WebView and lets a signed-in user share an invitation link to WeChat
 * friends or Moments. onCreate sets the window flags, requests the user's info, wires the button
 * that opens a bottom sheet of share targets, then loads the page. Picking a target in the sheet
 * calls showShare with that platform's name, which builds the invitation links from the user's
 * phone number and the m1 and m2 values. When user info is missing, or the server answers with
 * code 200231, the login prompt from showLogin appears instead.
 */
package com.brireria.evcharing.ui.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.code19.library.NetUtils;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.databinding.ActivityRecommendBinding;
import com.brireria.evcharing.json.personal.LoginBean;
import com.brireria.evcharing.json.personal.UserInfoBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.StatusBarUtil;

public class RecommendActivity extends BaseActivity<ActivityRecommendBinding> {
    /**
     * m1 and m2 start as "0" and are only read, as query values appended to the invitation title
     * link in showShare.
     */
    private String m1="0";
    private  String m2="0";
    private String url;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("推荐有奖");
        binding.title.addBackEvent(this::exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is already set when BaseActivity's onCreate
        // runs.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        initWidow();
        initUserInfo();
        binding.immediate.setOnClickListener(v -> {
            shouPopuWidows();
        });
        // Extras may be absent, in which case url stays null.
        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
        }
        initWebView();
    }

    private void initWidow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //android6.0以后可以对状态栏文字颜色和图标进行修改
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR gives
            // it dark icons.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            //修改图标和文字颜色为深色
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    private void initWebView() {

        // Online, the page loads with default caching and JavaScript enabled; offline, only the
        // cache mode changes, no page is requested, and dismissing the centered error message
        // closes the screen.
        if (NetUtils.isNetworkAvailable(getActivity())){
            binding.content.loadUrl("http://share.voltshare.example/#/activity");
            binding.content.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            binding.content.setWebChromeClient(new WebChromeClient());
            binding.content.setWebViewClient(new WebViewClient());
            binding.content.getSettings().setJavaScriptEnabled(true);
        }else{
            binding.content.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            showToastOnCenter("网络错误",dialog -> {
                exit();
            });
        }

        // These clients are installed in both branches and replace any set above; they tie the
        // loading indicator to page start and finish.
        binding.content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps navigation inside
                // the WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                closeLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoadingWithMessage("正在加载...");
            }
        });
        binding.content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The screen title follows each page's own title, replacing the fixed one set in
                // initTitle.
                binding.title.setTitle(title);
            }
        });
    }

    private void showShare(String name) {

        // Without user info there is no phone number to build links from, so the user is asked to
        // log in and nothing is shared.
        if (getUserInfo() == null) {
            showLogin();
            return;
        }
        String phone = getUserInfo().getData().getPhone();
        OnekeyShare oks = new OnekeyShare();
        // With a null name, no platform is fixed on the share request.
        if (name!=null){
            oks.setPlatform(name);
        }

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("星途能源送礼啦");

        // titleUrl是标题的网络链接
        Log.i("titleUrl","http://www.voltshare.example/share/invitation.html?phone="+phone+"&m1="+m1+"&m2="+m2);
        // For example, phone "123" with the default fields gives a title link ending in
        // "?phone=123&m1=0&m2=0".
        oks.setTitleUrl("http://www.voltshare.example/share/invitation.html?phone="+phone+"&m1="+m1+"&m2="+m2);

        // text是分享文本
        oks.setText("注册即送充电红包！可靠、便利、快捷");
        //imageUrl是图片的网络路径
        oks.setImageUrl("http://www.voltshare.example/share/images/ic_launcher.png");
        // url是分享链接
        oks.setUrl("http://share.voltshare.example/#/?phone="+phone);
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void shouPopuWidows() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        final AlertDialog alertDialog = builder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.select_play_layout, null);
        LinearLayout wechatquan = (LinearLayout)alertDialogView.findViewById(R.id.wechatquan);
        LinearLayout wechat = (LinearLayout)alertDialogView.findViewById(R.id.wechat);
        wechatquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share rows resolve the platform through ShareSDK, pass its name to
                // showShare, then dismiss the sheet; the close row only dismisses it.
                Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
                showShare(plat.getName());
                alertDialog.dismiss();
            }
        });
        wechat.setOnClickListener(v -> {
            Platform plat = ShareSDK.getPlatform(Wechat.NAME);
            showShare(plat.getName());
            alertDialog.dismiss();
        });
        LinearLayout close = (LinearLayout) alertDialogView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Removing the padding and setting bottom gravity, full width and content height makes the
        // dialog a sheet along the screen's lower edge; the attributes are applied before show.
        Window win = alertDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.BOTTOM);//dialog显示在底部
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度占屏幕大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应内容
        win.setAttributes(lp);
        alertDialog.setCancelable(true);
        alertDialog.show();
        // The custom view is set after show(), because AlertDialog installs its own layout when
        // first shown and would replace a view set earlier.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    private void initUserInfo() {
        // The stored login record decides whether a request is made at all; with none saved, no
        // request is sent and no prompt appears from here.
        LoginBean loginBean = DBUtil.getInstance().open("user", this).getObject("user", LoginBean.class);
        ProgressSubscriber<UserInfoBean> progressSubscriber = new ProgressSubscriber<>(this);
        progressSubscriber.setOnSuccessListener(o -> {
            UserInfoBean userInfoBean = o;
            // Only code 200231 triggers the login prompt; this listener ignores every other code.
            if (userInfoBean.getCode()==200231) {
                showLogin();
            }
        });
        if (loginBean != null) {
            PersonalModel personalModel = new PersonalModel();
            personalModel.getUserInfo(progressSubscriber);
        }
    }
    private void showLogin() {
        // Confirming opens LoginActivity with the extra "is" set to false; cancelling just closes
        // the dialog.
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener(isConfirm -> {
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
}
