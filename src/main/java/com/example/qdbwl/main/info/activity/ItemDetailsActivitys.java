package com.example.qdbwl.main.info.activity;

import com.example.qdbwl.main.WebViewActivity;

/**
 * A web page: the "url" extra under the "title" extra.
 */
public class ItemDetailsActivitys extends WebViewActivity {
}
