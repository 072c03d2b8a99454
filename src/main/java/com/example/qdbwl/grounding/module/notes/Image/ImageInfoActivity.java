/*
 * Viewer screen that hands its work to ImagePresenter: initViews has the presenter read the
 * intent, shows the decoded image file, and wires save and delete to presenter calls. Permission
 * answers are forwarded to the presenter, and setResultAndFinish returns RESULT_OK with the
 * picture's path for the caller.
 */
package com.example.qdbwl.grounding.module.notes.Image;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * A note's picture ("path" extra), zoomable; save a copy to the album or delete it from the note
 * (the result carries its path).
 */
public class ImageInfoActivity extends BaseActivity<IImageView, ImagePresenter> implements IImageView {
    PhotoView mIv;
    TextView mBtnSave;
    TextView mBtnDel;
    LinearLayout mLlBottomBar;
    AppBarLayout mAppBarLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_info;
    }

    @Override
    protected ImagePresenter createPresenter() {
        return new ImagePresenter();
    }

    @Override
    protected void initViews() {
        setTitle("图片");
        // The intent is read first, before any getImageFile call below.
        mPresenter.getIntentData(this);
        // decodeFile without options decodes the whole file at full size into one bitmap.
        mIv.setImageBitmap(BitmapFactory.decodeFile(mPresenter.getImageFile(this).getPath()));
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.saveImage(ImageInfoActivity.this);
            }
        });
        mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteImage(ImageInfoActivity.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded along with the request code so the presenter handles the answer.
        mPresenter.onRequestPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void setResultAndFinish() {
        // The result's "path" extra holds the image file's path, read again from the presenter.
        setResult(RESULT_OK, new Intent().putExtra("path", mPresenter.getImageFile(this).getPath()));
        finish();
    }
}
