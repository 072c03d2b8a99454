/*
 * Binds FolderActivity's folder RecyclerView and add button to views in the activity's layout, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the search
 * root. It then hands off to the two-argument constructor, which lets BaseActivity_ViewBinding
 * bind its own views first.
 */
package com.example.qdbwl.grounding.module.notes.folder;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BaseActivity_ViewBinding;

public class FolderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FolderActivity target;

  @UiThread
  public FolderActivity_ViewBinding(FolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FolderActivity_ViewBinding(FolderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view has another
    // class, and puts the quoted field name into that error.
    target.mRvFolder = Utils.findRequiredViewAsType(source, R.id.rv_folder_folder, "field 'mRvFolder'", RecyclerView.class);
    target.mFabAdd = Utils.findRequiredViewAsType(source, R.id.fab_folder_add, "field 'mFabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    FolderActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFolder = null;
    target.mFabAdd = null;

    super.unbind();
  }
}
