/*
 * Binds GroundingActivity's note list, its privacy, delete and move text views, the add button,
 * the bottom bar and the drawer to views in the layout, and nulls them on unbind. Construction
 * runs BaseActivity_ViewBinding first, so the base views are bound before these. Unbind works in
 * reverse: it clears these fields and only then calls the parent.
 */
package com.example.qdbwl.grounding.module.notes.main;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BaseActivity_ViewBinding;

public class GroundingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroundingActivity target;

  @UiThread
  public GroundingActivity_ViewBinding(GroundingActivity target) {
    // Looks views up under the window decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroundingActivity_ViewBinding(GroundingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvNoteList = Utils.findRequiredViewAsType(source, R.id.rv_note_list, "field 'mRvNoteList'", RecyclerView.class);
    target.mTvToPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_note_list_to_privacy, "field 'mTvToPrivacy'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_note_list_delete, "field 'mTvDelete'", TextView.class);
    target.mTvMove = Utils.findRequiredViewAsType(source, R.id.tv_note_list_move, "field 'mTvMove'", TextView.class);
    target.mFabAdd = Utils.findRequiredViewAsType(source, R.id.fab_note_list_add, "field 'mFabAdd'", FloatingActionButton.class);
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_note_list_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    // Each lookup throws if its id is missing from source or the view has a different class, so
    // the layout and these fields must stay in step.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    GroundingActivity target = this.target;
    // Throws on a second unbind; the null target left by the first call marks the bindings as
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNoteList = null;
    target.mTvToPrivacy = null;
    target.mTvDelete = null;
    target.mTvMove = null;
    target.mFabAdd = null;
    target.mRlBottomBar = null;
    target.mDrawer = null;

    super.unbind();
  }
}
