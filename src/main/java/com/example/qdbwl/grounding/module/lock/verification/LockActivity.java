/*
 * Pattern-lock screen with two modes, chosen once in initViews by whether the presenter already
 * holds a pattern. In setting mode a drawn pattern is held until OK saves it and ends the screen
 * as a success, and Redraw discards it. In checking mode each drawn pattern goes straight to the
 * presenter, which calls back onSuccess or onError.
 */
package com.example.qdbwl.grounding.module.lock.verification;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BaseActivity;
import com.example.qdbwl.grounding.widget.LockView;

import java.util.List;

/**
 * 私密笔记的图案锁：the first time, a pattern is drawn and kept; after that, a drawn pattern
 * must match it. A match ends the screen with RESULT_OK.
 */
public class LockActivity extends BaseActivity<ILockView, LockPresenter> implements ILockView {
    LockView mLockView;
    TextView mTvTip;
    LinearLayout mLlRoot;
    Button mBtnOk;
    Button mBtnReDraw;
    private List<Integer> mNewPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock;
    }

    @Override
    protected LockPresenter createPresenter() {
        return new LockPresenter(this);
    }

    @Override
    protected void initViews() {
        // Fixed for the screen's life: saving a pattern does not switch the mode until the screen
        // is opened again.
        final boolean setting = !mPresenter.hasPassword();
        mTvTip.setText(setting ? "请绘制新的解锁图案" : "请绘制解锁图案");
        int buttons = setting ? View.VISIBLE : View.GONE;
        mBtnOk.setVisibility(buttons);
        mBtnReDraw.setVisibility(buttons);
        mLockView.setOnDrawFinishedListener(new LockView.OnDrawFinishedListener() {
            @Override
            public void onDrawFinished(List<Integer> password) {
                if (setting) {
                    // A later drawing replaces the held pattern, so OK saves only the last one
                    // drawn.
                    mNewPassword = password;
                    mTvTip.setText("点击确定保存图案");
                } else {
                    // A wrong pattern reaches onError, which clears the view and shows the error
                    // tip so the user can try again at once.
                    mPresenter.verifyPassword(password, mTvTip.getText().toString());
                }
            }
        });
        mBtnReDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewPassword = null;
                mLockView.clear();
                mTvTip.setText("请绘制新的解锁图案");
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK pressed before any drawing, or after Redraw, only shows a prompt.
                if (mNewPassword == null) {
                    mTvTip.setText("请先绘制图案");
                    return;
                }
                mPresenter.savePassword(mNewPassword);
                onSuccess();
            }
        });
    }

    @Override
    public void onSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError() {
        mLockView.clear();
        mTvTip.setText("图案错误，请重试");
    }
}
