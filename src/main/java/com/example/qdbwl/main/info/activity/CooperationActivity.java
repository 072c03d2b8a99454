/*
 * Its one action sets the 商务合作 title on the shared plain layout through the base toolbar helper.
 */
package com.example.qdbwl.main.info.activity;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.R;

import org.xutils.view.annotation.ContentView;

/**
 * 商务合作：标题栏和返回键
 */
@ContentView(R.layout.activity_plain)
public class CooperationActivity extends BaseActivity {
    @Override
    protected void initView() {
        // The base class provides the toolbar and its back arrow.
        initToolbar("商务合作");
    }
}
