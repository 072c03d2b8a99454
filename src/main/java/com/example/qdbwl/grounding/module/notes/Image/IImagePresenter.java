/*
 * Presenter actions for a single-image screen: reading the launching intent, saving or deleting
 * the image, locating its file, and handling runtime-permission results. Each action receives the
 * activity it works on.
 */
package com.example.qdbwl.grounding.module.notes.Image;

import android.app.Activity;
import android.support.annotation.NonNull;

import java.io.File;

public interface IImagePresenter {

    void getIntentData(Activity activity);

    void saveImage(Activity activity);

    void deleteImage(Activity activity);

    File getImageFile(Activity activity);

    void onRequestPermissionResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
