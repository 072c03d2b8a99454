package com.example.qdbwl.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Shows the "url" extra in a WebView under a toolbar with the "title" extra and a back arrow.
 */
@ContentView(R.layout.activity_web)
public class WebViewActivity extends BaseActivity {
    @ViewInject(R.id.web_view)
    protected WebView webView;

    @Override
    protected void initView() {
        initToolbar(getIntent().getStringExtra("title"));
        // Pages that need scripts would not work without this.
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps followed links inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
