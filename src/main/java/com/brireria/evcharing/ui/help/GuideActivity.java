/*
 * Shows a beginner's guide web page in a WebView, with the back control on the title bar closing
 * the screen. When the network is available it loads the guide with default caching. Otherwise it
 * only switches the cache mode, shows a network-error toast and exits when that toast is
 * dismissed. While a page loads, a loading dialog is shown, and the title bar keeps a fixed label.
 */
package com.brireria.evcharing.ui.help;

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

public class GuideActivity extends BaseActivity<ActivityWebBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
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
        binding.title.addBackEvent(this::exit);
    }

    private void initWebView() {
        if (NetUtils.isNetworkAvailable(getActivity())) {
            binding.content.loadUrl("http://guide-site.example/FQA/guide.html");
            binding.content.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            binding.content.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            showToastOnCenter("网络错误", dialog -> exit());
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

            // Each page start opens the loading dialog, and onPageFinished closes it, so redirects
            // and followed links each show it again.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoadingWithMessage("正在加载新手指南...");
            }
        });
        binding.content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.title.setTitle("新手指南");
            }
        });
    }

}
