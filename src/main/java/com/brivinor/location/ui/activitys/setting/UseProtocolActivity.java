package com.brivinor.location.ui.activitys.setting;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityUseProtocolBinding;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;
import com.solneto.xbqcore.utils.PublicUtils;

/**
 * 用户协议 / 隐私政策：extras "title", "url" and "companyName" come from Navigations.goActProtocol.
 */
@Route(path = Navigations.LOCATION_ACT_PROTOCOL)
public class UseProtocolActivity extends BaseActivity<ActivityUseProtocolBinding, EmptyViewModel> {

    @Override
    protected void initView() {
        updataToolbarBac();
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        String companyName = getIntent().getStringExtra("companyName");
        setTitle(title);
        initWebview(url, companyName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_protocol;
    }

    @Override
    protected void initObservers() {

    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    void initWebview(String urlOrAssetsFilePath, String companyName) {
        viewBinding.webview.setHorizontalScrollBarEnabled(false);
        viewBinding.webview.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = viewBinding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The bundled pages read the app and company names through the "DuanZiObject" bridge.
        viewBinding.webview.addJavascriptInterface(new FristUseProtocolActivity.JsInterface(this, PublicUtils.getAppName(), companyName), "DuanZiObject");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        viewBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        viewBinding.webview.loadUrl(urlOrAssetsFilePath);
    }
}
