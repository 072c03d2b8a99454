/*
 * Only wires the developer row, which starts DeveloperActivity. The presenter is created to
 * satisfy the base class, and nothing here calls it.
 */
package com.example.qdbwl.grounding.module.setting.main;

import android.content.Intent;
import android.view.View;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BaseActivity;
import com.example.qdbwl.grounding.module.setting.developer.DeveloperActivity;

/**
 * 笔记设置：a row to the developer page.
 */
public class SettingMainActivity extends BaseActivity<ISettingMainView, SettingMainPresenter> implements ISettingMainView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_main;
    }

    @Override
    protected SettingMainPresenter createPresenter() {
        return new SettingMainPresenter();
    }

    @Override
    protected void initViews() {
        findViewById(R.id.ll_setting_developer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent, so no intent filter is involved.
                startActivity(new Intent(SettingMainActivity.this, DeveloperActivity.class));
            }
        });
    }
}
