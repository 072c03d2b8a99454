/*
 * Contract for the share presenter. It supplies a Bitmap, sends it, saves it, or saves it and
 * returns its Uri, and it receives the view's activity-result, permission-result and onDestroy
 * callbacks.
 */
package com.example.qdbwl.grounding.module.notes.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;

public interface ISharePresenter {
    void sendBitmap();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    void onDestroy();
    void saveImage();
    Bitmap getBitmap();
    Uri saveImageAndGetUri();
}
