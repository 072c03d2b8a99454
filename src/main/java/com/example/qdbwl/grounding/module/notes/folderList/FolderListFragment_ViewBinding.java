/*
 * Binds FolderListFragment's folder RecyclerView and settings row from a root view the caller
 * supplies, and releases them on unbind. Unlike the activity bindings, it has no parent binding
 * and no one-argument constructor, so the fragment's inflated view must be passed in.
 */
package com.example.qdbwl.grounding.module.notes.folderList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.qdbwl.R;

public class FolderListFragment_ViewBinding implements Unbinder {
  private FolderListFragment target;

  @UiThread
  public FolderListFragment_ViewBinding(FolderListFragment target, View source) {
    this.target = target;

    target.mRvNoteFolder = Utils.findRequiredViewAsType(source, R.id.rv_note_list_folder, "field 'mRvNoteFolder'", RecyclerView.class);
    target.mLlToSetting = Utils.findRequiredViewAsType(source, R.id.ll_folder_list_setting, "field 'mLlToSetting'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so these two
   * fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FolderListFragment target = this.target;
    // Guards against a double unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNoteFolder = null;
    target.mLlToSetting = null;
  }
}
