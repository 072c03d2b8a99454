/*
 * Actions the folder screen's view offers its presenter: dialogs, loading, a snackbar, add-button
 * visibility, scrolling, and finishing with a result.
 */
package com.example.qdbwl.grounding.module.notes.folder;

import android.content.Intent;

public interface IFolderView {

    // 显示删除文件夹的确定dialog
    void showDeleteDialog();

    // 显示正在修改
    void showLoading(String msg);

    void setActivityResultAndFinish(int resultCode, Intent intent);

    void showSnackbar();

    void hideAddBtn();

    void showAddBtn();

    void scrollToItem(int position);

    void unShowLoading();
}
