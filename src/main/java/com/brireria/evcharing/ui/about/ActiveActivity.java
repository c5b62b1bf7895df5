/*
 * Shows a web page whose address comes from the launching intent's "url" extra. A loading dialog
 * is tied to page start and finish, and the title is taken from the page.
 */
package com.brireria.evcharing.ui.about;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.code19.library.NetUtils;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityWebBinding;

public class ActiveActivity extends BaseActivity<ActivityWebBinding> {
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);

        super.onCreate(savedInstanceState);

        // url is read only when extras exist; initWebView runs after this, so the field is set
        // before loading.
        if (getIntent().getExtras() != null)
            url = getIntent().getExtras().getString("url");

        initWebView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initTitle() {
        binding.title.addBackEvent(() -> exit());
    }

    private void initWebView() {

        // Offline, no page is loaded: the cache mode is set to prefer cached content, and a
        // centred toast closes the screen when dismissed.
        if (NetUtils.isNetworkAvailable(getActivity())) {
            binding.content.loadUrl(url);
            binding.content.getSettings()
                    .setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            binding.content.getSettings()
                    .setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            showToastOnCenter("网络错误", (dialog) -> exit());
        }


        // Links load into this same WebView, and returning true keeps navigation inside the screen
        // instead of handing it to another app.
        binding.content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                closeLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start shows the loading dialog, which onPageFinished closes again.
                showLoadingWithMessage("正在加载使用规则...");
            }
        });


        binding.content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title bar follows the document title reported by the loaded page.
                binding.title.setTitle(title);
            }
        });

    }
}
