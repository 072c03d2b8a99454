/*
 * Connects the note editor's scroll container, text field, and camera and photo entries to fields
 * of an EditNoteActivity, then clears them on unbind. The base binding is applied before these
 * fields and released after them. The stored target turns null on unbind, so a repeated call
 * throws.
 */
package com.example.qdbwl.grounding.module.notes.edit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BaseActivity_ViewBinding;
import com.example.qdbwl.grounding.widget.MyEditText;

public class EditNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind. Its null state marks a finished binding.
   */
  private EditNoteActivity target;

  @UiThread
  public EditNoteActivity_ViewBinding(EditNoteActivity target) {
    // Searches from the window's decor view, which holds views only once the activity has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNoteActivity_ViewBinding(EditNoteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_edit_note, "field 'mScrollView'", ScrollView.class);
    // The text field is expected to be a MyEditText. A plain EditText at this id would make the
    // lookup throw.
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.et_edit_note_content, "field 'mEdContent'", MyEditText.class);
    target.mLlToCamera = Utils.findRequiredViewAsType(source, R.id.ll_edit_note_to_camera, "field 'mLlToCamera'", LinearLayout.class);
    target.mLlToPhoto = Utils.findRequiredViewAsType(source, R.id.ll_edit_note_to_photo, "field 'mLlToPhoto'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditNoteActivity target = this.target;
    // A second unbind stops here instead of clearing an unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mEdContent = null;
    target.mLlToCamera = null;
    target.mLlToPhoto = null;

    // Runs after the editor fields are nulled, mirroring the constructor's order.
    super.unbind();
  }
}
