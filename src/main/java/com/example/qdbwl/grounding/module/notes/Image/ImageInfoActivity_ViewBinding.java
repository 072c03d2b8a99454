/*
 * Fills the image screen's fields in an ImageInfoActivity with the photo view, the save and delete
 * controls, the bottom bar and the app bar. It follows the same two-step contract as the other
 * bindings. The base binding runs first in the constructor and last in unbind. After one unbind, a
 * second call throws.
 */
package com.example.qdbwl.grounding.module.notes.Image;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BaseActivity_ViewBinding;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound. Cleared at the start of unbind so later calls are rejected.
   */
  private ImageInfoActivity target;

  @UiThread
  public ImageInfoActivity_ViewBinding(ImageInfoActivity target) {
    // Uses the window's decor view as the search root, so it needs a content view already in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageInfoActivity_ViewBinding(ImageInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // The image is looked up as a zoomable PhotoView, so the layout must declare that type at this
    // id or the lookup throws.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIv'", PhotoView.class);
    // The save and delete controls are TextView instances in the layout, so these fields need a
    // type that a TextView can be assigned to.
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.tv_image_down, "field 'mBtnSave'", TextView.class);
    target.mBtnDel = Utils.findRequiredViewAsType(source, R.id.tv_image_del, "field 'mBtnDel'", TextView.class);
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_image_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    // This id does not carry the image prefix the others use, yet it must still resolve within the
    // same source tree.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ImageInfoActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mBtnSave = null;
    target.mBtnDel = null;
    target.mLlBottomBar = null;
    target.mAppBarLayout = null;

    super.unbind();
  }
}
