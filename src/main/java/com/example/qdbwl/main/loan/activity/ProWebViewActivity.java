package com.example.qdbwl.main.loan.activity;

import android.content.Intent;
import android.webkit.DownloadListener;

import com.example.qdbwl.main.WebViewActivity;
import com.example.qdbwl.main.info.activity.AppDownloadManagerActivity;

/**
 * A product's page: the "url" extra under the "title" extra; a download link on it goes to the
 * download manager with the product's name and logo.
 */
public class ProWebViewActivity extends WebViewActivity {
    /**
     * super.initView must run first because it sets up webView; the listener is put on after that.
     */
    @Override
    protected void initView() {
        super.initView();
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(ProWebViewActivity.this, AppDownloadManagerActivity.class);
                intent.putExtra("name", getIntent().getStringExtra("title"));
                intent.putExtra("url", url);
                intent.putExtra("img_url", getIntent().getStringExtra("img_url"));
                startActivity(intent);
            }
        });
    }
}
