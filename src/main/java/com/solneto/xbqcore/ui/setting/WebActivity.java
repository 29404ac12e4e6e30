// Core library web page screen: shows the "url" extra in a WebView, titled by the "title" extra.
package com.solneto.xbqcore.ui.setting;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Callers must put both the "title" and "url" extras; nothing here checks that they are
        // present.
        setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
