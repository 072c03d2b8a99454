/*
 * Binds DeveloperActivity's GitHub, blog, JianShu and email rows, each a LinearLayout, and clears
 * them on unbind. The one-argument constructor searches the window decor view. The two-argument
 * constructor lets BaseActivity_ViewBinding bind first, and unbind clears these rows before it
 * delegates to the parent.
 */
package com.example.qdbwl.grounding.module.setting.developer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BaseActivity_ViewBinding;

public class DeveloperActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeveloperActivity target;

  @UiThread
  public DeveloperActivity_ViewBinding(DeveloperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeveloperActivity_ViewBinding(DeveloperActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout, and names the field in the
    // message.
    target.mLlToGitHub = Utils.findRequiredViewAsType(source, R.id.ll_developer_github, "field 'mLlToGitHub'", LinearLayout.class);
    target.mLlToBlog = Utils.findRequiredViewAsType(source, R.id.ll_developer_blog, "field 'mLlToBlog'", LinearLayout.class);
    target.mLlToJianShu = Utils.findRequiredViewAsType(source, R.id.ll_developer_jianshu, "field 'mLlToJianShu'", LinearLayout.class);
    target.mLlEmail = Utils.findRequiredViewAsType(source, R.id.ll_developer_email, "field 'mLlEmail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeveloperActivity target = this.target;
    // Unbind may run only once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlToGitHub = null;
    target.mLlToBlog = null;
    target.mLlToJianShu = null;
    target.mLlEmail = null;

    super.unbind();
  }
}
