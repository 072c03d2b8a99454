/*
 * Checks the note list screen GroundingActivity: which notes each drawer row shows, and what the
 * bottom-bar actions do to two selected notes. Notes and folders are written straight into NoteDb
 * through NotesBaseTest before the screen is built. Results from the folder chooser and the lock
 * screen are delivered directly. After each action the counts in NoteDb and in the list adapter
 * are compared.
 */
package com.example.qdbwl.grounding;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.Ui;
import com.example.qdbwl.grounding.db.NoteDb;
import com.example.qdbwl.grounding.module.lock.verification.LockActivity;
import com.example.qdbwl.grounding.module.notes.folder.FolderActivity;
import com.example.qdbwl.grounding.module.notes.main.GroundingActivity;
import com.example.qdbwl.grounding.module.setting.main.SettingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoteListTest {

    /**
     * The screen is built after the test has stored its notes, so it loads them; frames then run
     * so the list is laid out.
     */
    private static GroundingActivity list() {
        GroundingActivity activity = Robolectric.buildActivity(GroundingActivity.class).setup().get();
        Ui.frames();
        return activity;
    }

    private static RecyclerView notes(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.rv_note_list);
    }

    /** Taps a row of the drawer. */
    private static void drawer(Activity activity, int row) {
        // The first frames lay out the drawer list so the row has a view holder; the frames after
        // the click let the note list reload for the chosen row.
        Ui.frames();
        ((RecyclerView) activity.findViewById(R.id.rv_note_list_folder)).findViewHolderForAdapterPosition(row).itemView.performClick();
        Ui.frames();
    }

    /** Long-presses the first note and taps the second: both selected. */
    private static void selectTwo(Activity activity) {
        // A long press starts selection and frames run before the second row's plain tap; the
        // bottom bar must then be visible.
        notes(activity).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Ui.frames();
        notes(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_note_list_bottom_bar).getVisibility());
    }

    @Test
    public void noteShowsInItsFolderAndAllOnly() {
        NotesBaseTest.db().addFolder("工作");
        NotesBaseTest.db().addFolder("生活");
        // With two folders added, the test expects the note in folder 1 to show in the full list
        // and under drawer row 2, but not under row 3. Row 0's count label must match NoteDb.ALL's
        // count, and the settings entry must open SettingMainActivity.
        NotesBaseTest.note(1, "周报");
        GroundingActivity activity = list();
        assertTrue(Ui.shows(notes(activity), "周报"));
        drawer(activity, 2);
        assertTrue(Ui.shows(notes(activity), "周报"));
        drawer(activity, 3);
        assertEquals(0, notes(activity).getAdapter().getItemCount());
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.rv_note_list_folder);
        assertEquals(String.valueOf(NotesBaseTest.db().count(NoteDb.ALL)),
                ((TextView) drawer.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_folder_count)).getText().toString());
        activity.findViewById(R.id.ll_folder_list_setting).performClick();
        assertEquals(SettingMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectedNotesGoToTheRecycleBin() {
        NotesBaseTest.note(0, "一");
        NotesBaseTest.note(0, "二");
        NotesBaseTest.note(0, "三");
        GroundingActivity activity = list();
        selectTwo(activity);
        activity.findViewById(R.id.tv_note_list_delete).performClick();
        // Deleted notes must leave NoteDb.ALL: two in RECYCLE, and one left both in ALL and in the
        // list.
        assertEquals(2, NotesBaseTest.db().count(NoteDb.RECYCLE));
        assertEquals(1, NotesBaseTest.db().count(NoteDb.ALL));
        assertEquals(1, notes(activity).getAdapter().getItemCount());
    }

    @Test
    public void selectedNotesMoveToTheChosenFolder() {
        long folder = NotesBaseTest.db().addFolder("旅行");
        NotesBaseTest.note(0, "一");
        NotesBaseTest.note(0, "二");
        GroundingActivity activity = list();
        selectTwo(activity);
        activity.findViewById(R.id.tv_note_list_move).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), choose.getComponent().getClassName());
        // The folder chooser's answer carries the target id in folder_id; both notes must land in
        // that folder and leave NoteDb.PRIMARY empty.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("folder_id", folder));
        assertEquals(2, NotesBaseTest.db().count(folder));
        assertEquals(0, NotesBaseTest.db().count(NoteDb.PRIMARY));
    }

    @Test
    public void privateNotesShowOnlyAfterTheLock() {
        NotesBaseTest.note(0, "密码本");
        NotesBaseTest.note(0, "日记");
        GroundingActivity activity = list();
        selectTwo(activity);
        // Notes moved to privacy must leave the list at once.
        activity.findViewById(R.id.tv_note_list_to_privacy).performClick();
        assertEquals(0, notes(activity).getAdapter().getItemCount());
        // With no folders added, drawer row 3 must start LockActivity and keep the list empty
        // until the lock returns RESULT_OK, here with no data; only then do both notes show.
        drawer(activity, 3);
        Intent lock = shadowOf(activity).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(0, notes(activity).getAdapter().getItemCount());
        shadowOf(activity).receiveResult(lock, Activity.RESULT_OK, null);
        Ui.frames();
        assertEquals(2, notes(activity).getAdapter().getItemCount());
    }
}
