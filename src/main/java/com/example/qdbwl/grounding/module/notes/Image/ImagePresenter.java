package com.example.qdbwl.grounding.module.notes.Image;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.example.qdbwl.grounding.module.base.BasePresenter;
import com.example.qdbwl.grounding.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A picture of a note: saves a copy to the public Pictures folder, or deletes it from the note.
 */
public class ImagePresenter extends BasePresenter<IImageView> implements IImagePresenter {
    static final int REQUEST_STORAGE = 1;
    private String path;

    @Override
    public void getIntentData(Activity activity) {
        path = activity.getIntent().getStringExtra("path");
    }

    @Override
    public File getImageFile(Activity activity) {
        return new File(path);
    }

    @Override
    public void saveImage(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        getView().showLoading("正在保存");
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try {
            FileUtils.copy(new FileInputStream(getImageFile(activity)), new File(folder, getImageFile(activity).getName()));
            Toast.makeText(activity, "已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
        }
        getView().unShowLoading();
    }

    @Override
    public void deleteImage(Activity activity) {
        getImageFile(activity).delete();
        getView().setResultAndFinish();
    }

    @Override
    public void onRequestPermissionResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage(activity);
        } else {
            getView().showToAppSettingDialog();
        }
    }
}
