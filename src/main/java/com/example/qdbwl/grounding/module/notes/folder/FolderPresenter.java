package com.example.qdbwl.grounding.module.notes.folder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.EditText;

import com.example.qdbwl.grounding.adapter.RvEditFolderAdapter;
import com.example.qdbwl.grounding.bean.Folder;
import com.example.qdbwl.grounding.db.NoteDb;
import com.example.qdbwl.grounding.module.base.BasePresenter;

import java.util.List;

/**
 * The folder screen: adds, renames and deletes folders, or hands one back when the screen was
 * started to choose a folder ("choose" extra).
 */
public class FolderPresenter extends BasePresenter<IFolderView> implements IFolderPresenter {
    private final Activity activity;
    private RvEditFolderAdapter adapter;
    private List<Folder> folders;
    boolean choosing;
    private long chosen;

    public FolderPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdapter(RvEditFolderAdapter rvFolderAdapter) {
        adapter = rvFolderAdapter;
        folders = adapter.getFolders();
        adapter.setOnFolderClickListener(new RvEditFolderAdapter.OnFolderClickListener() {
            @Override
            public void onItemClick(int position) {
                choiceItem(position);
            }

            @Override
            public void onEditClick(int position) {
                editFolder(position);
            }
        });
    }

    @Override
    public void getIntentData(Intent intent) {
        choosing = intent.getBooleanExtra("choose", false);
    }

    @Override
    public void getData() {
        folders.clear();
        if (choosing) {
            Folder primary = new Folder();
            primary.id = NoteDb.PRIMARY;
            primary.name = "默认";
            primary.noteCount = NoteDb.get(activity).count(NoteDb.PRIMARY);
            folders.add(primary);
        }
        folders.addAll(NoteDb.get(activity).folders());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setResult() {
        getView().setActivityResultAndFinish(Activity.RESULT_OK, new Intent().putExtra("folder_id", chosen));
    }

    @Override
    public void choiceItem(int position) {
        if (choosing) {
            chosen = folders.get(position).id;
            setResult();
            return;
        }
        folders.get(position).selected = !folders.get(position).selected;
        adapter.notifyItemChanged(position);
        if (anySelected()) {
            getView().hideAddBtn();
        } else {
            getView().showAddBtn();
        }
        activity.invalidateOptionsMenu();
    }

    private boolean anySelected() {
        for (Folder folder : folders) {
            if (folder.selected) {
                return true;
            }
        }
        return false;
    }

    /** Asks for a name (filled with the old one) and hands it on; an empty name is refused. */
    private void askName(String old, final NameListener then) {
        final EditText input = new EditText(activity);
        input.setText(old);
        new AlertDialog.Builder(activity).setTitle(old == null ? "新建文件夹" : "重命名").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = input.getText().toString().trim();
                        if (name.isEmpty()) {
                            getView().showSnackbar();
                        } else {
                            then.named(name);
                        }
                    }
                }).show();
    }

    private interface NameListener {
        void named(String name);
    }

    @Override
    public void editFolder(final int position) {
        askName(folders.get(position).name, new NameListener() {
            @Override
            public void named(String name) {
                NoteDb.get(activity).renameFolder(folders.get(position).id, name);
                getData();
            }
        });
    }

    @Override
    public void deleteMoreFolders() {
        getView().showLoading("正在删除");
        for (Folder folder : folders) {
            if (folder.selected) {
                NoteDb.get(activity).deleteFolder(folder.id);
            }
        }
        getData();
        getView().unShowLoading();
        getView().showAddBtn();
        activity.invalidateOptionsMenu();
    }

    @Override
    public void judgeToDelete() {
        boolean holdNotes = false;
        for (Folder folder : folders) {
            holdNotes |= folder.selected && folder.noteCount > 0;
        }
        if (holdNotes) {
            getView().showDeleteDialog();
        } else if (anySelected()) {
            deleteMoreFolders();
        }
    }

    @Override
    public void addFolder() {
        askName(null, new NameListener() {
            @Override
            public void named(String name) {
                NoteDb.get(activity).addFolder(name);
                getData();
                getView().scrollToItem(folders.size() - 1);
            }
        });
    }

    @Override
    public void setMenuAlpha(MenuItem item) {
        item.getIcon().mutate().setAlpha(anySelected() ? 255 : 80);
    }
}
