/*
 * Presents the first-run user agreement and privacy policy from a bundled HTML asset in a WebView
 * and records consent. Agreeing opens the main screen, stores true under
 * Constants.SAVE_FRIST_READ_XIEYI through SPUtils, and closes this screen. Declining only closes
 * it and stores nothing. The page's script can read the app name and the COMPANY_NAME metadata
 * through a JsInterface object registered as DuanZiObject.
 */
package com.brivinor.location.ui.activitys.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.Constants;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityFristUseProtocolBinding;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;
import com.solneto.xbqcore.utils.PublicUtils;

@Route(path = Navigations.LOCATION_ACT_FRIST_PROTOCOL)
public class FristUseProtocolActivity extends BaseActivity<ActivityFristUseProtocolBinding, EmptyViewModel> {

    @Override
    protected void initView() {
        initWebview("file:///android_asset/frist_agreement.html");
        setTitle("用户协议和隐私政策");
        viewBinding.tvAgree.setOnClickListener(v -> {
            Navigations.goActMain();
            SPUtils.setParam(Constants.SAVE_FRIST_READ_XIEYI, true);
            finish();
        });
        viewBinding.tvNo.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frist_use_protocol;
    }

    @Override
    protected void initObservers() {

    }



    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    void initWebview(String urlOrAssetsFilePath) {
        viewBinding.webview.setHorizontalScrollBarEnabled(false);
        viewBinding.webview.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = viewBinding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String companyName = PublicUtils.metadata("COMPANY_NAME");
        // Registering before loadUrl makes DuanZiObject visible to the page's scripts on that
        // first load.
        viewBinding.webview.addJavascriptInterface(new JsInterface(this, PublicUtils.getAppName(), companyName), "DuanZiObject");
        // Wide viewport plus overview mode fits the page width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // A cached copy is used when one exists; otherwise the page is loaded from the network.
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

    public static class JsInterface {
        private String appName, companyName;
        private Context mContext;

        public JsInterface(Context context, String appName, String companyName) {
            mContext = context;
            this.appName = appName;
            this.companyName = companyName;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompanyName() {
            return companyName;
        }
    }
}
