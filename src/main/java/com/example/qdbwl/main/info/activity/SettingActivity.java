/*
 * Sets the toolbar title in initView and wires the about row in initListener to start
 * AboutActivity. AboutActivity has no import, so it resolves from this same package.
 */
package com.example.qdbwl.main.info.activity;

import android.content.Intent;
import android.view.View;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.R;

import org.xutils.view.annotation.ContentView;

/**
 * 系统设置：关于我们
 */
@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {
    @Override
    protected void initView() {
        initToolbar("系统设置");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent to the about page.
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
            }
        });
    }
}
