/*
 * View side of sharing. It supplies its Activity and shows the share dialog for an image Uri, an
 * app-settings prompt and a loading dialog.
 */
package com.example.qdbwl.grounding.module.notes.share;

import android.app.Activity;
import android.net.Uri;

public interface IShareView {
    Activity getActivity();
    void showShareDialog(Uri uriPhoto);
    void showToAppSettingDialog();
    void showLoadingDialog(String message);
    void unShowLoadingDialog();
}
