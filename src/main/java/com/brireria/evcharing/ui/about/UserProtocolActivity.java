/*
 * Shows an agreement page in a WebView. initWebView runs once from onCreate: it loads a fixed URL
 * when the network check passes, and otherwise shows a centred toast whose callback leaves the
 * screen. A WebViewClient keeps navigation inside the same view and brackets each page load with a
 * loading dialog. A WebChromeClient puts a fixed title on the title bar.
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

public class UserProtocolActivity extends BaseActivity<ActivityWebBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already on when the base class's onCreate runs.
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
        binding.title.addBackEvent(()->exit());
    }

    private void initWebView() {
        if (NetUtils.isNetworkAvailable(getActivity())) {
            binding.content.loadUrl("http://www.operator.example/ev_agreement.html");
            binding.content.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            binding.content.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            showToastOnCenter("网络错误",d->{
                exit();
            });
        }
        binding.content.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps it in this WebView instead of
                // letting the system open it in another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                closeLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoadingWithMessage("正在加载用户协议...");
            }
        });
        binding.content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title argument is ignored; the same fixed text is set each time a
                // title arrives.
                binding.title.setTitle("用户协议");
            }
        });

    }
}
