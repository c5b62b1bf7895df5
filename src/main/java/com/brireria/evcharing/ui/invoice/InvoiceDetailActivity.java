/*
 * Shows one invoice's details by binding an InvoiceBean, read from the launch bundle under the key
 * "invoiceBean", to the layout.
 */
package com.brireria.evcharing.ui.invoice;

import android.os.Bundle;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityInvoiceDetailBinding;
import com.brireria.evcharing.json.bill.InvoiceBean;

/**
 * 发票详情
 */
public class InvoiceDetailActivity extends BaseActivity<ActivityInvoiceDetailBinding> {
    private InvoiceBean invoiceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);

        // If no bundle was given, invoiceBean is still null here and the layout is bound to null.
        binding.setInvoice(invoiceBean);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing key yields null. A stored value of another Serializable type fails this
            // cast.
            invoiceBean = (InvoiceBean) bundle.getSerializable("invoiceBean");
        }
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("发票详情");
        binding.title.addBackEvent(() -> exit());
    }
}
