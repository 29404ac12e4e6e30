/*
 * Checks the two protocol screens: the general one, opened with a title and an asset URL, and the
 * first-run one, whose buttons record consent. page() asserts the WebView loaded the given URL,
 * that the asset exists in the app, and that the "DuanZiObject" bridge returns the app and company
 * names.
 */
package com.brivinor.location;

import android.app.Activity;
import android.webkit.WebView;

import com.brivinor.location.ui.activitys.setting.FristUseProtocolActivity;
import com.brivinor.location.ui.activitys.setting.UseProtocolActivity;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProtocolTest extends AppTestBase {

    /** Checks the page loads the bundled html and its bridge gives the app and company names. */
    private void page(Activity a, String url) throws Exception {
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webview));
        assertEquals(url, web.getLastLoadedUrl());
        // Opening the asset by its relative path throws if the file is not bundled; the stream is
        // closed at once because only its existence matters.
        app.getAssets().open(url.substring("file:///android_asset/".length())).close();
        // The bridge must be a FristUseProtocolActivity.JsInterface even when the page belongs to
        // UseProtocolActivity.
        FristUseProtocolActivity.JsInterface bridge = (FristUseProtocolActivity.JsInterface) web.getJavascriptInterface("DuanZiObject");
        assertEquals("手机定位", bridge.getAppName());
        assertEquals("手机定位开发团队", bridge.getCompanyName());
    }

    @Test
    public void protocolPageShowsTitleAndBundledPage() throws Exception {
        Navigations.goActProtocol("隐私政策", "file:///android_asset/privacy.html");
        UseProtocolActivity p = next(UseProtocolActivity.class);
        assertEquals("隐私政策", p.getSupportActionBar().getTitle());
        page(p, "file:///android_asset/privacy.html");
    }

    @Test
    public void firstProtocolDisagreeClosesAgreeStoresAndOpensMain() throws Exception {
        Navigations.goActFristProtocol();
        FristUseProtocolActivity f = next(FristUseProtocolActivity.class);
        assertEquals("用户协议和隐私政策", f.getSupportActionBar().getTitle());
        page(f, "file:///android_asset/frist_agreement.html");
        // Disagreeing closes the screen, starts nothing and leaves SAVE_FRIST_READ_XIEYI false.
        click(f.getWindow().getDecorView(), "不同意");
        assertTrue(f.isFinishing());
        assertNull(nextStarted());
        assertEquals(false, SPUtils.getParam(Constants.SAVE_FRIST_READ_XIEYI, false));

        // A fresh instance is needed because the first one has finished; agreeing stores true and
        // opens MainActivity.
        f = start(FristUseProtocolActivity.class);
        click(f.getWindow().getDecorView(), "同意");
        assertTrue(f.isFinishing());
        assertEquals(true, SPUtils.getParam(Constants.SAVE_FRIST_READ_XIEYI, false));
        next(MainActivity.class);
    }
}
