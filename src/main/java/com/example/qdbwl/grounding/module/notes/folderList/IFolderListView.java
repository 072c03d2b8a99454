/*
 * Callbacks of the folder list view. It shows the total note count and marks or unmarks the
 * recycle bin, all-notes and primary entries.
 */
package com.example.qdbwl.grounding.module.notes.folderList;

public interface IFolderListView<N> {

    // 显示全部的笔记个数
    void setAllNoteCount(int count);

    void choiceItemRecycleBin();
    void unChoiceItemRecycleBin();

    void choiceItemAll();
    void unChoiceItemAll();

    void choiceItemPrimary();
    void unChoiceItemPrimary();

}
