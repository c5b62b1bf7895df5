/*
 * Shows the usage rules page from a fixed address in a WebView. It uses the same loading, offline
 * and link handling as the legal terms screen but takes the bar's title from the page.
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

public class RulesActivity extends BaseActivity<ActivityWebBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);

        super.onCreate(savedInstanceState);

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

        // Online, the page loads with default caching. Offline, loading is skipped, the cache is
        // preferred, and the screen closes once the centred toast is dismissed.
        if (NetUtils.isNetworkAvailable(getActivity())) {
            binding.content.loadUrl("http://api.app-portal.example/FQA/rules.html");
            binding.content.getSettings()
                    .setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            binding.content.getSettings()
                    .setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            showToastOnCenter("网络错误", (dialog) -> exit());
        }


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
                // The dialog shown at each page start stays up until onPageFinished calls
                // closeLoading.
                showLoadingWithMessage("正在加载使用规则...");
            }
        });


        binding.content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Unlike the legal terms screen, the bar shows whatever title the page reports.
                binding.title.setTitle(title);
            }
        });
    }
}
