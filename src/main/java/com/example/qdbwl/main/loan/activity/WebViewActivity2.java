package com.example.qdbwl.main.loan.activity;

import com.example.qdbwl.main.WebViewActivity;

/**
 * A web page: the "url" extra under the "title" extra.
 */
public class WebViewActivity2 extends WebViewActivity {
}
