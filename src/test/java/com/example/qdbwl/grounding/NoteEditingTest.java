/*
 * Drives the note editor and the picture screen through Robolectric and checks what ends up stored
 * in NoteDb, using the database helpers of NotesBaseTest. Each test builds EditNoteActivity from a
 * chosen intent, acts on its views or hands it activity results directly, then pauses the
 * controller and reads the stored note back. Pictures come from a small bitmap written into the
 * app's external pictures folder. The picture screen's delete and save buttons are checked against
 * the files they touch.
 */
package com.example.qdbwl.grounding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MotionEvent;

import com.example.qdbwl.R;
import com.example.qdbwl.Ui;
import com.example.qdbwl.grounding.bean.Note;
import com.example.qdbwl.grounding.db.NoteDb;
import com.example.qdbwl.grounding.module.notes.Image.ImageInfoActivity;
import com.example.qdbwl.grounding.module.notes.edit.EditNoteActivity;
import com.example.qdbwl.grounding.widget.MyEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoteEditingTest {

    /**
     * Runs before every test so that public folders sit under external storage and FileProvider's
     * static folder cache from an earlier test is emptied.
     */
    @Before
    public void storage() throws Exception {
        Ui.phoneStorage();
    }

    /**
     * Builds the editor through create, start and resume, then lets the main looper run for 500 ms
     * so the text field has a layout; the tap test reads getLayout and needs these frames to have
     * run.
     */
    private static ActivityController<EditNoteActivity> edit(Intent intent) {
        ActivityController<EditNoteActivity> controller = Robolectric.buildActivity(EditNoteActivity.class, intent).setup();
        Ui.frames();
        return controller;
    }

    private static MyEditText text(Activity activity) {
        return (MyEditText) activity.findViewById(R.id.et_edit_note_content);
    }

    /**
     * Writes a 40 by 20 bitmap, PNG-compressed, as IMG_test.jpg in the app's external Pictures
     * folder; mkdirs is there because that folder may not exist yet in a fresh test. The .jpg name
     * is what the marker check in the gallery test matches.
     */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_test.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void noteTypedAndLeftIsKeptAndReopened() {
        // The test expects the typed note to be stored once the activity is paused, then reopens
        // it by its stored id in a fresh editor and expects the same text back.
        ActivityController<EditNoteActivity> controller = edit(new Intent().putExtra("folder_id", 0L));
        text(controller.get()).setText("周末去爬山");
        controller.pause();
        Note kept = NoteEditingTest.only();
        assertEquals("周末去爬山", kept.content);
        EditNoteActivity reopened = edit(new Intent().putExtra("note_id", kept.id)).get();
        assertEquals("周末去爬山", text(reopened).getText().toString());
    }

    /**
     * Fails unless NoteDb.ALL holds exactly one note, then reads the list again and returns that
     * note.
     */
    private static Note only() {
        assertEquals(1, NotesBaseTest.db().notes(NoteDb.ALL).size());
        return NotesBaseTest.db().notes(NoteDb.ALL).get(0);
    }

    @Test
    public void pictureFromGalleryIsKeptAsMarkerAndShownAsImage() throws Exception {
        ActivityController<EditNoteActivity> controller = edit(new Intent());
        EditNoteActivity activity = controller.get();
        // The photo button must start an ACTION_PICK request; the result is then delivered
        // directly with a file URI, as a gallery would return it.
        activity.findViewById(R.id.ll_edit_note_to_photo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        Spanned shown = text(activity).getText();
        // One ImageSpan means the picture is shown inline; after pausing, the stored content must
        // be a single img marker with a .jpg src and nothing around it but whitespace.
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
        controller.pause();
        assertTrue(only().content.matches("(?s)\\s*<img src=\"[^\"]+\\.jpg\"/>\\s*"));
    }

    @Test
    public void pictureDeletedOnItsScreenLeavesTheNote() throws Exception {
        File file = picture();
        // The note holds a line of text, then the picture marker on its own line.
        Note note = NotesBaseTest.note(NoteDb.PRIMARY, "看图\n<img src=\"" + file.getPath() + "\"/>\n");
        ActivityController<EditNoteActivity> controller = edit(new Intent().putExtra("note_id", note.id));
        EditNoteActivity activity = controller.get();
        MyEditText edit = text(activity);
        Layout layout = edit.getLayout();
        // The tap point comes from the layout: the span's start offset gives its line; x is that
        // offset's horizontal position plus the left padding plus 10 pixels, so the touch lands
        // inside the picture, and y is the middle of that line plus the top padding.
        int start = edit.getText().getSpanStart(edit.getText().getSpans(0, edit.length(), ImageSpan.class)[0]);
        int line = layout.getLineForOffset(start);
        float x = layout.getPrimaryHorizontal(start) + edit.getTotalPaddingLeft() + 10;
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + edit.getTotalPaddingTop();
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart make a tap, which must open ImageInfoActivity.
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageInfoActivity.class.getName(), open.getComponent().getClassName());

        ImageInfoActivity image = Robolectric.buildActivity(ImageInfoActivity.class, open).setup().get();
        // Deleting on the picture screen must finish with RESULT_OK and remove the file; that
        // result is then handed back to the editor as if the screen had closed.
        image.findViewById(R.id.tv_image_del).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(image).getResultCode());
        assertFalse(file.exists());
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(image).getResultIntent());
        controller.pause();
        // Only the marker goes; the newlines on either side of it stay.
        assertEquals("看图\n\n", NotesBaseTest.db().note(note.id).content);
    }

    @Test
    public void saveCopiesThePictureOnlyWithStoragePermission() throws Exception {
        File file = picture();
        // The picture screen gets the file through its path extra.
        ImageInfoActivity image = Robolectric.buildActivity(ImageInfoActivity.class, new Intent().putExtra("path", file.getPath())).setup().get();
        image.findViewById(R.id.tv_image_down).performClick();
        // The permission answer is given directly, with request code 1 and a denial; a denial must
        // leave a dialog showing and no copy in the public Pictures folder.
        image.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file.getName());
        assertFalse(copy.exists());

        // Once the permission is granted, the same button must copy the file, which is checked by
        // comparing lengths.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        image.findViewById(R.id.tv_image_down).performClick();
        assertEquals(file.length(), copy.length());
    }

    @Test
    public void shareOffersTheNoteAsPicture() {
        EditNoteActivity activity = edit(new Intent()).get();
        text(activity).setText("分享这条");
        // The menu item with id Menu.FIRST is chosen directly; the result must be a chooser
        // wrapping an ACTION_SEND whose stream is note.png under the share path of the app's
        // FileProvider authority.
        activity.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.example.qdbwl.fileprovider/share/note.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
