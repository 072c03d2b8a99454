/*
 * Draws the note's content view into a white-backed bitmap with getBitmap, and writePng compresses
 * that bitmap into a PNG file. sendBitmap writes the PNG into the app cache and hands a
 * FileProvider uri to the view's share dialog. saveImage needs write-storage permission; without
 * it, saveImage asks with REQUEST_STORAGE and returns. onRequestPermissionResult then calls
 * saveImage again once permission is granted. mBitmap is the one bitmap shared by these paths, and
 * onDestroy frees it.
 */
package com.example.qdbwl.grounding.module.notes.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shares a note as a picture: the note drawn into a Bitmap, saved as a PNG and offered to other
 * apps, or kept in the public Pictures folder.
 */
public class SharePresenter extends BasePresenter<IShareView> implements ISharePresenter {
    /**
     * onRequestPermissionResult matches on this code, so the request made in saveImage must use
     * it.
     */
    static final int REQUEST_STORAGE = 2;
    /**
     * Holds only the latest drawing. Each getBitmap recycles the previous one, so an earlier
     * returned bitmap is invalid after the next call.
     */
    private Bitmap mBitmap;

    @Override
    public void sendBitmap() {
        // The save runs synchronously between showing and hiding the dialog.
        getView().showLoadingDialog("正在生成图片");
        Uri uri = saveImageAndGetUri();
        getView().unShowLoadingDialog();
        // A null uri means writePng failed and has already shown its toast.
        if (uri != null) {
            getView().showShareDialog(uri);
        }
    }

    /** The share screen gives nothing back to act on. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results of other permission requests are not this presenter's to handle.
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        // A cancelled request gives an empty grantResults, which takes the refused branch.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        } else {
            getView().showToAppSettingDialog();
        }
    }

    @Override
    public void onDestroy() {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    private boolean writePng(File file) {
        // The mkdirs result is not checked; if the folder can't be made, the FileOutputStream
        // throws FileNotFoundException, which the catch handles as an IOException.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Redraws the view on every write. PNG is lossless, so the quality value 100 has no
            // effect.
            return getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(getView().getActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void saveImage() {
        Activity activity = getView().getActivity();
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        // The millisecond timestamp gives each save its own file instead of overwriting.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "note_" + System.currentTimeMillis() + ".png");
        if (writePng(file)) {
            Toast.makeText(activity, "已保存到相册", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Bitmap getBitmap() {
        View content = getView().getActivity().findViewById(R.id.et_edit_note_content);
        // Recycles the old bitmap before replacing it.
        onDestroy();
        // createBitmap throws on a zero width or height, so a view not laid out yet gives a 1×1
        // bitmap.
        mBitmap = Bitmap.createBitmap(Math.max(content.getWidth(), 1), Math.max(content.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        // Without this, areas the view doesn't paint would stay transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return mBitmap;
    }

    @Override
    public Uri saveImageAndGetUri() {
        Activity activity = getView().getActivity();
        // One fixed cache name, so each share overwrites the previous image.
        File file = new File(activity.getCacheDir(), "share/note.png");
        // The authority string must equal the one the app's FileProvider is declared with, or
        // getUriForFile throws.
        return writePng(file) ? FileProvider.getUriForFile(activity, "com.example.qdbwl.fileprovider", file) : null;
    }
}
