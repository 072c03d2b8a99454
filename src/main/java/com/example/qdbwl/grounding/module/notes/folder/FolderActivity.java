package com.example.qdbwl.grounding.module.notes.folder;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.adapter.RvEditFolderAdapter;
import com.example.qdbwl.grounding.module.base.BaseActivity;

/**
 * 文件夹：add, rename and delete folders; started with "choose", a tap hands the folder back.
 */
public class FolderActivity extends BaseActivity<IFolderView, FolderPresenter> implements IFolderView {
    static final int MENU_DELETE = Menu.FIRST;
    RecyclerView mRvFolder;
    FloatingActionButton mFabAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_folder;
    }

    @Override
    protected FolderPresenter createPresenter() {
        return new FolderPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitle("文件夹");
        mRvFolder.setLayoutManager(new LinearLayoutManager(this));
        RvEditFolderAdapter adapter = new RvEditFolderAdapter();
        mRvFolder.setAdapter(adapter);
        mPresenter.setAdapter(adapter);
        mPresenter.getIntentData(getIntent());
        adapter.setEditable(!mPresenter.choosing);
        mPresenter.getData();
        if (mPresenter.choosing) {
            setTitle("移动到");
            mFabAdd.hide();
        }
        mFabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addFolder();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!mPresenter.choosing) {
            menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, "删除").setIcon(android.R.drawable.ic_menu_delete)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem delete = menu.findItem(MENU_DELETE);
        if (delete != null) {
            mPresenter.setMenuAlpha(delete);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DELETE) {
            mPresenter.judgeToDelete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDeleteDialog() {
        new AlertDialog.Builder(this).setMessage("文件夹中的笔记将移到回收站，确定删除？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteMoreFolders();
                    }
                }).show();
    }

    @Override
    public void setActivityResultAndFinish(int resultCode, Intent intent) {
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void showSnackbar() {
        Snackbar.make(mRvFolder, "文件夹名不能为空", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void hideAddBtn() {
        mFabAdd.hide();
    }

    @Override
    public void showAddBtn() {
        mFabAdd.show();
    }

    @Override
    public void scrollToItem(int position) {
        mRvFolder.scrollToPosition(position);
    }
}
