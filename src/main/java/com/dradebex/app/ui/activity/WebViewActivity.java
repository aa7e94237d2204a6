package com.dradebex.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradebex.app.databinding.ActivityWebViewBinding;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.WebAppInterface;

public class WebViewActivity extends BaseActivity {
    private ActivityWebViewBinding binding;
    private String title;
    private String url;
    public static final String TERMS_OF_USE_TITLE = "terms of use";
    public static final String PRIVATE_POLICY_TITLE = "private policy";

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        MyLog.d("webview url = " + url);
        binding.actionBar.setOnLeftImageClickListener(this::finish);
        binding.actionBar.getTitleTextView().setText(title);
        WebSettings settings = binding.webView.getSettings();
        MyLog.d("UA=" + settings.getUserAgentString());
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        WebView.setWebContentsDebuggingEnabled(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                MyLog.d("重定向url = " + request.getUrl().toString());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(request.getUrl());
                try {
                    startActivity(intent);
                    finish();
                } catch (ActivityNotFoundException e) {
                    MyLog.d("拉起失败 e-->" + e);
                }
                return true;
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // 判断是渲染进程崩溃还是被系统回收（例如内存不足）
                if (detail.didCrash()) {
                    MyLog.d("WebViewCrash", "Renderer process crashed!");
                } else {
                    MyLog.d("WebViewCrash", "Renderer process killed by system");
                }
                binding.getRoot().removeView(binding.webView);
                binding.webView.destroy();
                WebView webView = new WebView(WebViewActivity.this);
                binding.getRoot().addView(webView);
                webView.loadUrl("about:blank");
                return true;
            }
        });
        binding.webView.addJavascriptInterface(new WebAppInterface(this), "Aida");
        if (url != null) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                binding.webView.loadUrl(url);
            } else {
                jumpApp(url);
            }
        } else {
            MyLog.show("link exception");
            finish();
        }
        setContentView(binding.getRoot());
    }

    private void jumpApp(String url) {
        MyLog.d("jumpApp url=" + url);
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            MyLog.d("拉起失败 e-->" + e);
            MyLog.show("link exception");
            finish();
        }
    }
}
