/*
 * A settings screen whose rows are wired to update checks, logout, account edits, city changes,
 * help, about and an apply screen. The version name is shown and a silent update check runs when
 * the screen is created, and the account rows are shown only when getUserInfo returns a user.
 * Logout deletes the stored "user" record on an IO thread and then returns to MainActivity on the
 * main thread. Changing the city first loads the application list through PersonalModel and then
 * opens one of two city screens. Each time the screen resumes, it rereads a network-status
 * preference and an "iscommit" flag.
 */
package com.brireria.evcharing.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.code19.library.L;
import com.gyf.immersionbar.ImmersionBar;
import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.databinding.ActivitySettingBinding;
import com.brireria.evcharing.download.DownloadIntentService;
import com.brireria.evcharing.json.ApplicationListBean;
import com.brireria.evcharing.json.VersionBean;
import com.brireria.evcharing.model.PersonalModel;
import com.brireria.evcharing.model.SettingMode;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.about.AboutActivity;
import com.brireria.evcharing.ui.help.HelpActivity;
import com.brireria.evcharing.ui.mainPage.MainActivity;
import com.brireria.evcharing.ui.personal.ChangePasswordActivity;
import com.brireria.evcharing.ui.personal.ChangePhoneActivity;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.ui.personal.ModifyCityActivity;
import com.brireria.evcharing.ui.personal.ModifyCityApplactionActivity;
import com.brireria.evcharing.util.DBUtil;
import com.brireria.evcharing.util.GetNetWorkType;
import com.brireria.evcharing.util.PreferenceUtil;
import com.brireria.evcharing.util.StrUtil;
import com.brireria.evcharing.util.ToastUtil;
import com.brireria.evcharing.util.Utils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Settings activity whose layout is bound through ActivitySettingBinding. All navigation starts
 * from click listeners registered once in initEvent.
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding>{
    /**
     * Written only by loadMyCityStatus. It ends up true exactly when some entry in the loaded list
     * has status 0, and then decides which city screen opens.
     */
    private boolean isApplacation=false;
    private boolean isClick=false;
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The data-binding flag is set before super.onCreate, so it is already in place while the
        // base class's onCreate runs.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // The local version name gets a "V" prefix, so "2.3.1" is shown as "V2.3.1". If the name
        // is empty, the label keeps its layout text.
        String versionNo= Utils.getVersion(this);
        if (!TextUtils.isEmpty(versionNo)){
            binding.tvVersionNo.setText("V"+ versionNo);
        }

        // Runs without a progress dialog. Only a non-zero response code gives any visible result,
        // a toast with the server message.
        getVersionFirst();
        initEvent();
        // A non-null getUserInfo shows the phone, city, password and logout rows. Null hides all
        // four of them.
        if (getUserInfo()!=null){
            setStatus(VIEW_STATUS_LOCK);
        }else {
            setStatus(VIEW_STATUS_NOTLOCK);
        }

    }

    /**
     * Asks for confirmation before logging out. Cancelling does nothing. Confirming shows a
     * loading message and starts the background deletion.
     */
    private void showOut() {
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener(new CustomDialog.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(boolean isConfirm) {
                        if (isConfirm){
                            showLoadingWithMessage("正在退出");
                            // The single emitted value only triggers the chain. subscribeOn moves
                            // the deletion to an IO thread, and observeOn brings the result back
                            // to the main thread for the UI work.
                            Observable.just(1)
                                    .subscribeOn(Schedulers.io())
                                    .doOnNext(new Action1<Integer>() {
                                        @Override
                                        public void call(Integer o) {
                                            // Opens the "user" store and deletes its "user" entry,
                                            // which is the local record of the signed-in user.
                                            DBUtil.getInstance().open("user",getActivity()).del("user");
                                        }
                                    }).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Integer>() {
                                        @Override
                                        public void call(Integer o) {
                                            // Success path: the loading view is dismissed before
                                            // MainActivity is started with the main enter and exit
                                            // animations.
                                            closeLoading();
                                            overridePendingTransition(R.anim.anim_main_enter,R.anim.anim_main_outer);
                                            startActivity(new Intent(getActivity(), MainActivity.class));

                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            // Any error thrown by the deletion arrives here. The
                                            // loading view is closed and the exception message is
                                            // shown in a centred toast after a prefix.
                                            closeLoading();
                                            throwable.printStackTrace();
                                            showToastOnCenter("失败#"+throwable.getMessage());
                                        }
                                    });
                        }
                    }
                })
                .showCloseButton(false)
                .setMessage("您确定退出登录吗？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setIsShowCancelBtn(true)
                .setDialogType(CustomDialog.DialogType.INFO)
                .build().show();

    }

    private static final int VIEW_STATUS_LOCK=1;
    private static final int VIEW_STATUS_NOTLOCK=2;

    /**
     * The same four rows toggle together. VIEW_STATUS_LOCK makes them VISIBLE, and any other
     * value, including VIEW_STATUS_NOTLOCK, sets them to GONE so they take no space.
     */
    private void setStatus(int status) {
        binding.resetPhone.setVisibility(status==VIEW_STATUS_LOCK?View.VISIBLE:View.GONE);
        binding.resetCity.setVisibility(status==VIEW_STATUS_LOCK?View.VISIBLE:View.GONE);
        binding.resetPassword.setVisibility(status==VIEW_STATUS_LOCK?View.VISIBLE:View.GONE);
        binding.out.setVisibility(status==VIEW_STATUS_LOCK?View.VISIBLE:View.GONE);

    }
    /**
     * Loads the user's application list without a dialog and then routes. Code 0 opens
     * ModifyCityApplactionActivity if some entry has status 0 and ModifyCityActivity otherwise. An
     * empty list also goes to ModifyCityActivity. Code 200231 asks the user to log in, and any
     * other code shows the server message.
     */
    public void loadMyCityStatus(){
        ProgressSubscriber<ApplicationListBean> s=new ProgressSubscriber<ApplicationListBean>(this);
        s.setShowDialog(false);
        s.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener<ApplicationListBean>() {
            @Override
            public void onSuccess(ApplicationListBean applicationListBean) {
                if (applicationListBean.getCode()==0){
                    if (applicationListBean.getData().getLists().size()>0){
                        List<ApplicationListBean.DataBean.ListsBean> lists=applicationListBean.getData().getLists();
                        // The field is overwritten for each entry until a status 0 is found, and
                        // then the loop stops. For example, statuses [1, 0, 2] set false, then
                        // true and break, so the application screen opens. For [1, 2] the field
                        // ends false.
                        for (ApplicationListBean.DataBean.ListsBean i:lists){
                            if (i.getStatus()==0){
                                isApplacation=true;
                                break;
                            }else {
                                isApplacation=false;
                            }
                        }
                        if (isApplacation){
                            startYActivity();
                        }else {
                            startNActivity();
                        }
                    }else {
                        startNActivity();
                    }
                }else if (applicationListBean.getCode()==200231){
                    showLogin();
                }else {
                    showToastOnCenter(applicationListBean.getMsg());
                }
            }
        });
        new PersonalModel().ApplicationList(s);
    }

    private void startNActivity() {
        startActivity(new Intent(this, ModifyCityActivity.class));
    }

    private void startYActivity() {
        startActivity(new Intent(this, ModifyCityApplactionActivity.class));
    }

    /**
     * A login prompt shared by the account rows and by loadMyCityStatus. Only the confirm button
     * opens LoginActivity, and cancel just closes the dialog.
     */
    private void showLogin() {
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener(new CustomDialog.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(boolean isConfirm) {
                        if (isConfirm){
                            Intent i=new Intent(getActivity(), LoginActivity.class);
                            Bundle b=new Bundle();
                            // LoginActivity receives the boolean extra "is" set to false.
                            b.putBoolean("is",false);
                            i.putExtras(b);
                            startActivity(i);
                        }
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

    @Override
    protected void onResume() {
        super.onResume();
        // The network banner appears only when the stored "netstatus" string equals the
        // disconnected message. The check runs on every resume, so the banner follows changes made
        // while the screen was in the background. Tapping the banner opens the system Wi-Fi
        // settings.
        if ("网络连接已断开".equals(PreferenceUtil.getString("netstatus",""))){
            binding.networkLayout.setVisibility(View.VISIBLE);
            binding.networkLayout.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS )));
        }else{
            binding.networkLayout.setVisibility(View.GONE);
        }
        // The default is false, so the application screen opens only after something stores true.
        // The flag is then cleared and stays false until something stores true again.
        if (PreferenceUtil.getBoolean("iscommit",false)){
            PreferenceUtil.commitBoolean("iscommit",false);
            startActivity(new Intent(SettingActivity.this, ModifyCityApplactionActivity.class));
        }
    }

    /**
     * Registers each row's click handler once, from onCreate. Rows hidden by setStatus keep their
     * handlers, and the password, phone and city handlers check getUserInfo again on every click.
     */
    private void initEvent() {
        //检查更新
        binding.checkUpdate.setOnClickListener(v -> {
            getVersion();
        });
        //退出
        binding.out.setOnClickListener(v -> {
            showOut();
        });
        binding.resetPassword.setOnClickListener(v -> {
            if (getUserInfo()!=null){
                startActivity(new Intent(SettingActivity.this,ChangePasswordActivity.class));
            }else {
                showLogin();
            }

        });
        binding.resetPhone.setOnClickListener(v -> {
            if (getUserInfo()!=null){
                startActivity(new Intent(SettingActivity.this,ChangePhoneActivity.class));
            }else {
                showLogin();
            }
        });
        // A logged-in click still goes to the network before any screen opens, because the target
        // screen depends on the application list.
        binding.resetCity.setOnClickListener(v -> {
            if (getUserInfo()==null){
                showLogin();
            }else {
                loadMyCityStatus();
            }
        });
        binding.help.setOnClickListener(v -> {
            // Records an analytics event under a fixed label before opening the help screen. The
            // about row below does the same with its own label.
            TCAgent.onEvent(this, "设置页帮助被点击");
            startActivity(new Intent(getActivity(), HelpActivity.class));
        });
        binding.about.setOnClickListener(v -> {
            TCAgent.onEvent(this, "设置页关于被点击");
            startActivity(new Intent(getActivity(), AboutActivity.class));
        });
        binding.apply.setOnClickListener(v -> startActivity(new Intent(getActivity(), ApplyActivity.class)));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initTitle() {
        // The title bar's back action simply finishes this activity.
        binding.title.addBackEvent(() -> finish());
        binding.title.setTitle("设置");
    }
    /**
     * Silent variant of the update check. It uses the same SettingMode call and argument as
     * getVersion, but it shows no progress dialog and no update dialog.
     */
    private void getVersionFirst() {
        ProgressSubscriber<VersionBean> progressSubscriber=new ProgressSubscriber<VersionBean>(this);
        progressSubscriber.setShowDialog(false);
        progressSubscriber.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                if (versionBean!=null){
                    if (versionBean.getCode()==0){
                        String versionNo= Utils.getVersion(getActivity());
                        if (StrUtil.VersionComparison(versionBean.getData().getVersion(),versionNo)){

                        }
                    }else {
                        showToastOnCenter(versionBean.getMsg());
                    }
                }
            }
        });
        new SettingMode().getVersion(progressSubscriber,"0");
    }
    /**
     * Manual update check started by the check-update row, with the default progress dialog.
     * StrUtil.VersionComparison is given the server version first and the local version second,
     * and a true result offers the update. A false result shows a toast saying the app is already
     * the newest version.
     */
    private void getVersion() {
        ProgressSubscriber<VersionBean> progressSubscriber=new ProgressSubscriber<VersionBean>(this);
        progressSubscriber.setOnSuccessListener(new ProgressSubscriber.OnSuccessListener<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {

               if (versionBean.getCode()==0){
                   if (versionBean!=null){
                       L.d("",versionBean.getData().getLink()+";"+versionBean.getData().getVersion());
                       String versionNo= Utils.getVersion(getActivity());
                       if (StrUtil.VersionComparison(versionBean.getData().getVersion(),versionNo)){
                           L.d("update","更新");
                           new CustomDialog.Builder(getActivity())
                                   .setIsShowCancelBtn(true)
                                   .showCloseButton(false)
                                   .setTitle("新版本 V"+versionBean.getData().getVersion())
                                   .setMessage("新版本已上线")
                                   .setDialogType(CustomDialog.DialogType.TITLE)
                                   .setConfirmText("更新")
                                   .setCancelText("取消")
                                   .setOnBtnClickListener(new CustomDialog.OnBtnClickListener() {
                                       @Override
                                       public void onBtnClick(boolean isConfirm) {
                                           if (isConfirm){
                                               // Confirming the update resets the stored
                                               // "dialog_adver_show_timestamp" to 0 before the
                                               // download starts.
                                               MApplication.sharedReference.set("dialog_adver_show_timestamp",0L);
                                               // On a connection that GetNetWorkType reports as
                                               // "WIFI", the download service starts at once with
                                               // the server link. Any other type first asks for a
                                               // second confirmation.
                                               if (GetNetWorkType.GetNetworkType(getActivity()).equals("WIFI")){
                                                   DownloadIntentService.startService(getActivity(),versionBean.getData().getLink());
                                               }else {
                                                   // A second confirmation for non-Wi-Fi connections.
                                                   // Only confirming shows a "download started" toast
                                                   // and starts the same download as the Wi-Fi branch.
                                                   new CustomDialog.Builder(getActivity())
                                                           .showCloseButton(false)
                                                           .setMessage("当前使用数据流量，确定更新吗")
                                                           .setCancelText("取消")
                                                           .setConfirmText("确认")
                                                           .setIsShowCancelBtn(true)
                                                           .setOnBtnClickListener(new CustomDialog.OnBtnClickListener() {
                                                               @Override
                                                               public void onBtnClick(boolean isConfirmed) {
                                                                   if (isConfirmed){
                                                                       ToastUtil.getInstance();
                                                                       ToastUtil.showToastOnCenter(getActivity(),"已开始下载");
                                                                       DownloadIntentService.startService(getActivity(),versionBean.getData().getLink());
                                                                   }
                                                               }
                                                           })
                                                           .build().show();
                                               }
                                           }
                                       }
                                   }).build()
                                   .show();
                       }else {
                           ToastUtil.getInstance();
                           ToastUtil.showToastOnCenter(getActivity(),"已经是最新版本~");
                       }
                   }
               }else {
                   // A non-zero response code shows the server's message in a centred toast
                   // instead of any dialog.
                   showToastOnCenter(versionBean.getMsg());
               }


            }
        });
        new SettingMode().getVersion(progressSubscriber,"0");
    }
}
