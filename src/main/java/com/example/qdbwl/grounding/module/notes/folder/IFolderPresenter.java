/*
 * Contract for the folder-editing presenter. It takes the adapter and the launch intent, loads
 * data, handles taps, edit, delete and add actions, and sets the screen's result.
 */
package com.example.qdbwl.grounding.module.notes.folder;

import android.content.Intent;
import android.view.MenuItem;

import com.example.qdbwl.grounding.adapter.RvEditFolderAdapter;

public interface IFolderPresenter {

    void setAdapter(RvEditFolderAdapter rvFolderAdapter);
    void getIntentData(Intent intent);
    void getData();
    void setResult();

    // 点击一个条目后
    void choiceItem(int position);
    // 点击编辑按钮后
    void editFolder(int position);
    // 添加到回收站
    void deleteMoreFolders();

    // 选择后，进行判断
    void judgeToDelete();

    // 添加文件夹
    void addFolder();

    void setMenuAlpha(MenuItem item);
}
