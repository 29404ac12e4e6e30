/*
 * Shows a protocol or privacy page in a WebView. It takes the title, address and company name from
 * intent extras and exposes the app and company names to the page through a JavaScript bridge.
 */
package com.brivinor.location.ui.activitys.setting;

import android.annotation.SuppressLint;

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
        // Each extra is read as passed, with no fallback when it is absent.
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

    /**
     * Nothing to observe; the screen has no view model data.
     */
    @Override
    protected void initObservers() {

    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    void initWebview(String urlOrAssetsFilePath, String companyName) {
        // JavaScript must be on for the page to call the bridge registered next.
        viewBinding.webview.getSettings().setJavaScriptEnabled(true);
        // The bundled pages read the app and company names through the "DuanZiObject" bridge.
        viewBinding.webview.addJavascriptInterface(new FristUseProtocolActivity.JsInterface(this, PublicUtils.getAppName(), companyName), "DuanZiObject");
        // Loads whatever the "url" extra holds, either a web address or an assets path.
        viewBinding.webview.loadUrl(urlOrAssetsFilePath);
    }
}
