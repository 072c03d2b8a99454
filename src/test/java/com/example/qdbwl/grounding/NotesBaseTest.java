/*
 * Checks folder editing and choosing in FolderActivity, the pattern lock, and the way from
 * settings to the developer screen; it also holds the database helpers that NoteEditingTest and
 * NoteListTest call. Dialog input goes through answer, which fills the latest dialog's first
 * EditText and presses its positive button. Lock patterns go through draw as touch events on a 3
 * by 3 grid. Data is written into NoteDb directly and read back from it to check each step.
 */
package com.example.qdbwl.grounding;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.Ui;
import com.example.qdbwl.grounding.bean.Note;
import com.example.qdbwl.grounding.db.NoteDb;
import com.example.qdbwl.grounding.module.lock.verification.LockActivity;
import com.example.qdbwl.grounding.module.notes.folder.FolderActivity;
import com.example.qdbwl.grounding.module.notes.main.GroundingActivity;
import com.example.qdbwl.grounding.module.setting.developer.DeveloperActivity;
import com.example.qdbwl.grounding.module.setting.main.SettingMainActivity;
import com.example.qdbwl.grounding.widget.LockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotesBaseTest {

    /**
     * Returns the NoteDb that NoteDb.get gives for the Robolectric application.
     */
    static NoteDb db() {
        return NoteDb.get(RuntimeEnvironment.getApplication());
    }

    /**
     * Stores a note in the given folder with its created and modified times set to the same
     * moment; callers read its id afterwards to open or check it.
     */
    static Note note(long folder, String content) {
        Note note = new Note();
        note.folderId = folder;
        note.content = content;
        note.created = note.modified = System.currentTimeMillis();
        db().save(note);
        return note;
    }

    /**
     * Searches depth-first and returns the first EditText under the view, or null when there is
     * none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the text into the dialog that is showing and presses its positive button. */
    static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A null text skips typing, for dialogs that only ask to confirm. Calling until with an
        // always-true condition idles the main looper once, so the click's work is done before the
        // caller checks.
        if (text != null) {
            editText(dialog.getWindow().getDecorView()).setText(text);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.until(() -> true);
    }

    /**
     * Frames run before the lookup so the list has laid out its rows; a position that is not laid
     * out gives null.
     */
    private static RecyclerView.ViewHolder row(Activity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_folder_folder);
        Ui.frames();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void drawersEditorAddsRenamesAndDeletesFoldersKeepingPrivateNotesPrivate() {
        GroundingActivity list = Robolectric.buildActivity(GroundingActivity.class).setup().get();
        // The edit entry in the drawer must start FolderActivity, which is then built with that
        // same intent.
        list.findViewById(R.id.ll_folder_list_edit).performClick();
        Intent editor = shadowOf(list).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), editor.getComponent().getClassName());
        FolderActivity activity = Robolectric.buildActivity(FolderActivity.class, editor).setup().get();
        // The add button and the row's edit button each open a name dialog; the rename must show
        // both in the database and in row 0's label.
        activity.findViewById(R.id.fab_folder_add).performClick();
        answer("工作");
        row(activity, 0).itemView.findViewById(R.id.tv_folder_edit).performClick();
        answer("生活");
        assertEquals("生活", db().folders().get(0).name);
        assertEquals("生活", ((TextView) row(activity, 0).itemView.findViewById(R.id.tv_folder_name)).getText().toString());

        note(db().folders().get(0).id, "买菜");
        // The second note is saved a second time after being marked private.
        Note secret = note(db().folders().get(0).id, "密码");
        secret.isPrivate = true;
        db().save(secret);
        // A new screen built from the same intent reloads the folders; tapping the row must hide
        // the add button.
        activity = Robolectric.buildActivity(FolderActivity.class, editor).setup().get();
        row(activity, 0).itemView.performClick();
        Ui.frames();
        assertFalse(activity.findViewById(R.id.fab_folder_add).isShown());
        // The menu item with id Menu.FIRST asks for confirmation. Afterwards the folder must be
        // gone, its plain note must be in the recycle bin and the private note must stay in
        // NoteDb.PRIVATE.
        activity.onOptionsItemSelected(new RoboMenuItem(android.view.Menu.FIRST));
        answer(null);
        assertTrue(db().folders().isEmpty());
        assertEquals(1, db().count(NoteDb.RECYCLE));
        assertEquals("买菜", db().notes(NoteDb.RECYCLE).get(0).content);
        assertEquals("密码", db().notes(NoteDb.PRIVATE).get(0).content);
    }

    @Test
    public void chosenFolderIsHandedBack() {
        long id = db().addFolder("旅行");
        // With choose set, the edit button is hidden. The test expects the added folder at row 1,
        // and a tap on it must finish with RESULT_OK and its id in folder_id.
        FolderActivity activity = Robolectric.buildActivity(FolderActivity.class, new Intent().putExtra("choose", true)).setup().get();
        assertFalse(row(activity, 0).itemView.findViewById(R.id.tv_folder_edit).isShown());
        row(activity, 1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getLongExtra("folder_id", -1));
    }

    /**
     * Dots are numbered 0 to 8, row by row. Each is hit at the center of its cell, in column dot %
     * 3 and row dot / 3, where a cell is a third of the pad width; dot 5, for example, lands 2.5
     * cells across and 1.5 down. The first point is a DOWN, the rest are MOVEs, and an UP ends the
     * stroke.
     */
    private static void draw(Activity activity, int... dots) {
        LockView pad = (LockView) activity.findViewById(R.id.lockview_lock);
        Ui.frames();
        float cell = pad.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    cell * (dots[i] % 3 + 0.5f), cell * (dots[i] / 3 + 0.5f), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void patternIsSetOnceThenChecked() {
        LockActivity setting = Robolectric.buildActivity(LockActivity.class).setup().get();
        // On the first screen the pattern is drawn and confirmed with the OK button, which must
        // finish with RESULT_OK.
        draw(setting, 0, 1, 2, 5);
        setting.findViewById(R.id.btn_lock_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

        // A second screen checks the pattern. A wrong pattern shows the error tip and keeps the
        // screen open; the right one finishes it with RESULT_OK without any button being pressed.
        LockActivity checking = Robolectric.buildActivity(LockActivity.class).setup().get();
        draw(checking, 0, 3, 6, 7);
        assertEquals("图案错误，请重试", ((TextView) checking.findViewById(R.id.tv_lock_tip)).getText().toString());
        assertFalse(checking.isFinishing());
        draw(checking, 0, 1, 2, 5);
        assertTrue(checking.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(checking).getResultCode());
    }

    @Test
    public void settingsLeadToDeveloperWhoseLinksOpenAndCopy() {
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        settings.findViewById(R.id.ll_setting_developer).performClick();
        assertEquals(DeveloperActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The developer screen is built on its own. A tap on the GitHub row must open the
        // developer_github string as an ACTION_VIEW link, and a long press must put the same
        // string on the clipboard.
        DeveloperActivity activity = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        String github = activity.getString(R.string.developer_github);
        activity.findViewById(R.id.ll_developer_github).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(github, open.getDataString());
        activity.findViewById(R.id.ll_developer_github).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(github, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
