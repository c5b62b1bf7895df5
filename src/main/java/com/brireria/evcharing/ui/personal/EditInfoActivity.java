/*
 * Edits a single text field. onCreate attaches an EditPresenter and, when initBundle has read a
 * nonzero type, asks it to set up the title for that type. The sure button calls save on the
 * presenter, and getContent offers it the trimmed text. setContent fills the field and starts
 * watching it, so a clear button shows only while trimmed text is present.
 */
package com.brireria.evcharing.ui.personal;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.contract.Personal.EditInfoContract;
import com.brireria.evcharing.databinding.ActivityEditInfoBinding;
import com.brireria.evcharing.util.StatusBarUtil;

public class EditInfoActivity extends BaseActivity<ActivityEditInfoBinding> implements EditInfoContract.EditView {

    private EditInfoContract.EditPresenter mPresenter;
    /**
     * Stays 0 unless initBundle reads a value; 0 skips the presenter's title setup in onCreate.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        EditInfoContract mContract = new EditInfoContract();
        mPresenter = mContract.new EditPresenter(getActivity());
        mPresenter.attach(this);
        // type is nonzero only if initBundle has already run by this point. A missing "type" key
        // reads as 0, as Bundle.getInt returns for absent keys.
        if (type != 0)
            mPresenter.initTitle(type);
        initEvent();
        initWidow();
    }

    private void initWidow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }
    }

    private void initEvent() {
        binding.sure.setOnClickListener(v -> mPresenter.save());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void initTitle() {
        binding.title.addBackEvent(() -> {
            exit();
        });
    }

    @Override
    public String getContent() {
        return binding.content.getText().toString().trim();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        try {
            // A null bundle throws here, and the toast's callback then calls exit.
            type = bundle.getInt("type");
        } catch (Exception e) {
            e.printStackTrace();
            showToastOnCenter("初始化信息失败", dialog -> {
                exit();
            });
        }
    }

    @Override
    public void setTitle(String title) {
        binding.title.setTitle(title);
    }

    @Override
    public void clear() {
        binding.content.setText("");
    }

    @Override
    public void setContent(String content) {
        binding.setContent(content);
        binding.content.requestFocus();
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the trimmed text, so whitespace alone hides the clear button.
                if (getContent().length() > 0) {
                    showClear();
                } else {
                    hiddenClear();
                }
            }
        });
    }

    @Override
    public void showClear() {
        binding.clear.setVisibility(View.VISIBLE);
        // Clearing sets empty text, which fires afterTextChanged and hides the button again.
        binding.clear.setOnClickListener(v -> clear());
    }

    @Override
    public void hiddenClear() {
        binding.clear.setVisibility(View.GONE);
    }
}
