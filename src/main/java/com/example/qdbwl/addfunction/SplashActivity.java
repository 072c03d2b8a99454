/*
 * Splash screen: initView starts a three-second countdown on the skip view, and initListener makes
 * that view's click open the main screen and close this one.
 */
package com.example.qdbwl.addfunction;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.MainActivity;
import com.example.qdbwl.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 启动页：counts down on the skip view, then (or on a tap of it) opens MainActivity.
 */
@ContentView(R.layout.activity_splash)
public class SplashActivity extends BaseActivity {
    @ViewInject(R.id.tv_skip)
    private TextView tv_skip;
    private CountDownTimerUtils2 mCountDownTimerUtils;

    @Override
    protected void initView() {
        // 3000 ms in 1000 ms steps; when the timer finishes it clicks tv_skip itself, so the
        // timeout and a tap share one path.
        mCountDownTimerUtils = new CountDownTimerUtils2(tv_skip, 3000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    protected void initListener() {
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling keeps the timer from clicking again after a manual skip, which would
                // open MainActivity a second time.
                mCountDownTimerUtils.cancel();
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
