/*
 * Generic base for the notes screens, typed by a view interface V and a presenter P. onCreate runs
 * in a fixed order: layout, view binding, toolbar, presenter creation and attach, then the
 * subclass's initViews, so initViews may use both bound views and mPresenter. onDestroy unbinds
 * the views and detaches the presenter. showLoading and the settings dialog are helpers for
 * subclasses.
 */
package com.example.qdbwl.grounding.module.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the notes screens: sets the layout, binds the views (ButterKnife finds the screen's
 * *_ViewBinding), shows the toolbar with a back arrow, and attaches the presenter.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    /**
     * Package-private so the generated binding can assign it; every layout used here must contain
     * R.id.toolbar.
     */
    Toolbar mToolbar;
    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mLoading;

    protected abstract int getLayoutId();

    /** The screen's presenter, or null for a screen without one. */
    protected abstract P createPresenter();

    protected abstract void initViews();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // Must come after binding, because mToolbar is still null before ButterKnife.bind fills
        // it.
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: each subclass must itself implement V, as LockActivity does with
            // ILockView.
            mPresenter.attachView((V) this);
        }
        initViews();
    }

    public void showLoading(String message) {
        // Each call stores a new dialog, and unShowLoading dismisses only the latest one.
        mLoading = ProgressDialog.show(this, null, message);
    }

    public void unShowLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    /** A permission was refused: offers the app's settings, where it can be given. */
    public void showToAppSettingDialog() {
        new AlertDialog.Builder(this).setMessage("需要存储权限才能保存图片，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        if (mPresenter != null) {
            // Detaching clears the presenter's view, so any later getView call returns null.
            mPresenter.detachView();
        }
    }
}
