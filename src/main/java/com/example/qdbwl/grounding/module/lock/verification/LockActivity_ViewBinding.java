/*
 * Connects five views of the lock screen layout to fields of a LockActivity and clears them again.
 * Construction first lets the base binding bind its own views, then fills this class's fields.
 * unbind reverses that order, clearing these fields before calling the base unbind. After that the
 * binding cannot be used again.
 */
package com.example.qdbwl.grounding.module.lock.verification;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BaseActivity_ViewBinding;
import com.example.qdbwl.grounding.widget.LockView;

public class LockActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only between construction and unbind, then set to null. A null here is how a second
   * unbind is detected.
   */
  private LockActivity target;

  @UiThread
  public LockActivity_ViewBinding(LockActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockActivity_ViewBinding(LockActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view has another type.
    // The quoted field name only appears in that error message.
    target.mLockView = Utils.findRequiredViewAsType(source, R.id.lockview_lock, "field 'mLockView'", LockView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_lock_tip, "field 'mTvTip'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_lock, "field 'mLlRoot'", LinearLayout.class);
    target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.btn_lock_ok, "field 'mBtnOk'", Button.class);
    target.mBtnReDraw = Utils.findRequiredViewAsType(source, R.id.btn_lock_redraw, "field 'mBtnReDraw'", Button.class);
  }

  @Override
  public void unbind() {
    LockActivity target = this.target;
    // Repeated unbinds fail loudly rather than nulling fields of an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockView = null;
    target.mTvTip = null;
    target.mLlRoot = null;
    target.mBtnOk = null;
    target.mBtnReDraw = null;

    // The base bindings are released last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
