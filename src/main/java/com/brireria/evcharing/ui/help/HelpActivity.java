/*
 * Help screen that sends taps on its items to two other screens or to a confirm dialog that, once
 * accepted and once the phone-call permission is granted, starts a direct call. onCreate wires the
 * listeners after the base class has run its setup, and showDialog builds a new dialog on each
 * tap.
 */
package com.brireria.evcharing.ui.help;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityHelpBinding;

import java.util.List;

public class HelpActivity extends BaseActivity<ActivityHelpBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class runs its
        // onCreate; binding is touched only after that call.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        binding.title.addBackEvent(()->finish());
        binding.title.setTitle("帮助");
        binding.problems.setOnClickListener(v-> startActivity(new Intent(getActivity(),HelpProblemActivity.class)));
        binding.activityHelp.setOnClickListener(v->startActivity(new Intent(getActivity(),GuideActivity.class)));
        binding.call.setOnClickListener(v->{
            showDialog();
        });
    }
    @Override
    protected void initTitle() {
    }
    @Override
    protected int getLayoutResId() { return R.layout.activity_help;}
    public void showDialog() {
        // A new dialog is built on each tap, so the listeners below capture only this dialog
        // instance.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HelpActivity.this, R.style.AlertDialog);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.help_dialog_layout, null);
        TextView sure = (TextView) alertDialogView.findViewById(R.id.sure);
        TextView cancel = (TextView) alertDialogView.findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> alertDialog.dismiss());
        sure.setOnClickListener(v -> {
            // The dialog is dismissed before the permission request starts; if the permission is
            // denied, onFailed does nothing and the tap ends with no visible result.
            alertDialog.dismiss();
            AndPermission.with(this)
                    .permission(Manifest.permission.CALL_PHONE)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
                        }
                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        }
                    }).start();
        });
        alertDialog.show();
        // The custom view is set on the window after show(), so it replaces the content the dialog
        // lays out when it is first shown.
        alertDialog.getWindow().setContentView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(true);
    }
}
