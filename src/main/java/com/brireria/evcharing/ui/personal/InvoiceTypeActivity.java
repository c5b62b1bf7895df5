/*
 * Screen for choosing an invoice type. Its title bar shows a title and a back action that calls
 * exit(), and the activity registers itself as the layout's click handler. Through that handler,
 * invoiceRecharge opens AccountInvoiceActivity.
 */
package com.brireria.evcharing.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.databinding.ActivityInvoiceTypeBinding;
import com.brireria.evcharing.ui.invoice.AccountInvoiceActivity;

public class InvoiceTypeActivity extends BaseActivity<ActivityInvoiceTypeBinding>{

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invoice_type;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("发票");
        binding.title.addBackEvent(new CommonTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                exit();
            }
        });
        binding.setClickHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
    }

    public void invoiceRecharge(View v){
        Intent intent = new Intent(InvoiceTypeActivity.this, AccountInvoiceActivity.class);
        startActivity(intent);
    }

    public void invoiceOrder(View v){

    }
}
