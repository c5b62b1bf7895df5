/*
 * Screen for searching stations by the text typed into the search field of the CommonTitle bar.
 * onCreate builds a SearchContract.SearchPresenter and attaches this activity as its view, so the
 * presenter can use getKey, initList and noData. Once initList has registered its watcher, every
 * text change calls mPresenter.search(). The key the search reads is always the trimmed field
 * text. noData switches between the result list and the empty view. The title's right text
 * finishes the activity instead of offering a back button.
 */
package com.brireria.evcharing.ui.mainPage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.tendcloud.tenddata.TCAgent;
import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.SearchAdapter;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CommonTitle;
import com.brireria.evcharing.contract.Main.SearchContract;
import com.brireria.evcharing.databinding.ActivitySearchBinding;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements SearchContract.SearchView {
    private SearchContract.SearchPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class's
        // onCreate runs.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        // SearchPresenter is a non-static inner class, so an outer SearchContract instance is
        // needed to create it.
        mPresenter = new SearchContract().new SearchPresenter(getActivity());
        mPresenter.attach(this);
        binding.title.binding.titleSearchEt.requestFocus();
        binding.title.binding.titleSearchEt.setCursorVisible(true);
        // The soft keyboard shows a "done" action instead of moving to another field.
        binding.title.binding.titleSearchEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a TCAgent analytics event each time the screen returns to the foreground, not only
        // on first creation.
        TCAgent.onEvent(this, "搜索站点点击");
    }

    @Override
    public String getKey() {
        // Trimming means a key of only spaces reaches the presenter as an empty string.
        return binding.title.binding.titleSearchEt.getText().toString().trim();
    }

    @Override
    public void initList(SearchAdapter adapter) {
        binding.title.binding.titleSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every insert or delete, so a search starts per keystroke; the presenter
                // gets the text through getKey rather than from s.
                mPresenter.search();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.targetList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.targetList.setAdapter(adapter);
    }

    @Override
    public void noData(boolean b) {
        // Only an empty key hides the keyboard, so the user can go on typing after each result.
        if (binding.title.binding.titleSearchEt.getText().toString().trim().isEmpty()) {
            hideKeyBoard();
        }
        // true means there are no results: the list is hidden and the empty view is shown.
        if (b) {
            binding.targetList.setVisibility(View.GONE);
            binding.nodata.setVisibility(View.VISIBLE);
        } else {
            binding.targetList.setVisibility(View.VISIBLE);
            binding.nodata.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitleType(CommonTitle.TYPE.SEARCH);
        binding.title.setSearchLeftPadding();
        binding.title.setRightText("取消");
        // The left button is hidden; the right-side text becomes the only way out, and it simply
        // finishes the activity.
        binding.title.hideLeft();
        binding.title.addRightEvent(new CommonTitle.OnRightClickListener() {
            @Override
            public void onRightClickListener() {
                finish();
            }
        });
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) binding.title.binding.titleSearchEt.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // The service can be null, so the hide call is skipped in that case.
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.title.binding.titleSearchEt.getWindowToken(), 0);
        }
    }
}
