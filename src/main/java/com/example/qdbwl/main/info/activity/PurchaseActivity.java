/*
 * Sets the 购物分期 title on the shared plain layout; nothing else happens on this page.
 */
package com.example.qdbwl.main.info.activity;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.R;

import org.xutils.view.annotation.ContentView;

/**
 * 购物分期：标题栏和返回键
 */
@ContentView(R.layout.activity_plain)
public class PurchaseActivity extends BaseActivity {
    @Override
    protected void initView() {
        initToolbar("购物分期");
    }
}
