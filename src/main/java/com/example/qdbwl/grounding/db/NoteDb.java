/*
 * SQLite store for notes and folders behind one shared helper per application context. Notes are
 * never filtered by folder alone: where() turns a folder id or a negative list id into a WHERE
 * clause plus arguments for notes and count, which keeps recycled and private notes out of
 * ordinary folders. Deleting a folder moves its notes instead of removing them, and folders() adds
 * one count query per folder after reading the folder rows.
 */
package com.example.qdbwl.grounding.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.qdbwl.grounding.bean.Folder;
import com.example.qdbwl.grounding.bean.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes and the user's folders. A note's folder is 0 for the primary folder; the lists ALL,
 * RECYCLE and PRIVATE are chosen with the negative ids below.
 */
public class NoteDb extends SQLiteOpenHelper {
    /**
     * Primary folder id; it has no row in the folder table, whose AUTOINCREMENT ids start at 1.
     */
    public static final long PRIMARY = 0;
    /**
     * The list ids are negative, so they never clash with a real folder id.
     */
    public static final long ALL = -1;
    public static final long RECYCLE = -2;
    public static final long PRIVATE = -3;
    private static NoteDb instance;
    private final Context context;

    private NoteDb(Context context) {
        super(context, "notes.db", null, 1);
        this.context = context;
    }

    public static synchronized NoteDb get(Context context) {
        Context app = context.getApplicationContext();
        // A new helper is built when none exists or the application context differs, and the old
        // one is closed first.
        if (instance == null || instance.context != app) {
            if (instance != null) {
                instance.close();
            }
            instance = new NoteDb(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE folder (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
        db.execSQL("CREATE TABLE note (_id INTEGER PRIMARY KEY AUTOINCREMENT, folder_id INTEGER NOT NULL, content TEXT NOT NULL,"
                + " created INTEGER NOT NULL, modified INTEGER NOT NULL, in_recycle INTEGER NOT NULL DEFAULT 0, is_private INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The WHERE clause and its values for a folder id or one of the lists. */
    private static String[] where(long folder) {
        if (folder == ALL) {
            return new String[]{"in_recycle = 0 AND is_private = 0"};
        } else if (folder == RECYCLE) {
            return new String[]{"in_recycle = 1"};
        } else if (folder == PRIVATE) {
            return new String[]{"in_recycle = 0 AND is_private = 1"};
        }
        // Ordinary folders exclude recycled and private notes. Folder 5, for example, gives
        // "in_recycle = 0 AND is_private = 0 AND folder_id = ?" with the argument "5"; the three
        // lists return a clause with no argument.
        return new String[]{"in_recycle = 0 AND is_private = 0 AND folder_id = ?", String.valueOf(folder)};
    }

    private static String[] args(String[] where) {
        // Element 0 is the clause and the rest are its arguments, so a list id yields an empty
        // array and a folder id one argument.
        String[] args = new String[where.length - 1];
        System.arraycopy(where, 1, args, 0, args.length);
        return args;
    }

    /** The notes of a folder or list, newest first. */
    public List<Note> notes(long folder) {
        String[] where = where(folder);
        List<Note> notes = new ArrayList<>();
        // Ties on modified time are ordered by the higher id, so the later insert comes first.
        try (Cursor c = getReadableDatabase().query("note", null, where[0], args(where), null, null, "modified DESC, _id DESC")) {
            while (c.moveToNext()) {
                notes.add(note(c));
            }
        }
        return notes;
    }

    public int count(long folder) {
        String[] where = where(folder);
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM note WHERE " + where[0], args(where))) {
            // COUNT(*) always returns one row, so moveToFirst succeeds and an empty folder gives
            // 0.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    public Note note(long id) {
        try (Cursor c = getReadableDatabase().query("note", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            return c.moveToFirst() ? note(c) : null;
        }
    }

    private static Note note(Cursor c) {
        Note note = new Note();
        note.id = c.getLong(c.getColumnIndexOrThrow("_id"));
        note.folderId = c.getLong(c.getColumnIndexOrThrow("folder_id"));
        note.content = c.getString(c.getColumnIndexOrThrow("content"));
        note.created = c.getLong(c.getColumnIndexOrThrow("created"));
        note.modified = c.getLong(c.getColumnIndexOrThrow("modified"));
        // Flags are stored as integers 0 and 1; only 1 reads as true.
        note.inRecycle = c.getInt(c.getColumnIndexOrThrow("in_recycle")) == 1;
        note.isPrivate = c.getInt(c.getColumnIndexOrThrow("is_private")) == 1;
        return note;
    }

    /** Adds the note (id 0) or updates it; its id afterwards. */
    public long save(Note note) {
        ContentValues values = new ContentValues();
        values.put("folder_id", note.folderId);
        values.put("content", note.content);
        values.put("created", note.created);
        values.put("modified", note.modified);
        values.put("in_recycle", note.inRecycle ? 1 : 0);
        values.put("is_private", note.isPrivate ? 1 : 0);
        // Id 0 marks an unsaved note; insert writes the new id into the passed note itself, so the
        // caller's object is updated too.
        if (note.id == 0) {
            note.id = getWritableDatabase().insert("note", null, values);
        } else {
            getWritableDatabase().update("note", values, "_id = ?", new String[]{String.valueOf(note.id)});
        }
        return note.id;
    }

    /** Sets one column of the given notes to a value. */
    public void update(List<Long> noteIds, String column, long value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // Each id is updated on its own; the column name is used as given, so it must name a note
        // column.
        for (long id : noteIds) {
            getWritableDatabase().update("note", values, "_id = ?", new String[]{String.valueOf(id)});
        }
    }

    public void delete(List<Long> noteIds) {
        for (long id : noteIds) {
            getWritableDatabase().delete("note", "_id = ?", new String[]{String.valueOf(id)});
        }
    }

    /** The user's folders with their note counts, oldest first. */
    public List<Folder> folders() {
        List<Folder> folders = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT _id, name FROM folder ORDER BY _id", null)) {
            while (c.moveToNext()) {
                Folder folder = new Folder();
                folder.id = c.getLong(0);
                folder.name = c.getString(1);
                folders.add(folder);
            }
        }
        // Counts are filled only after the folder cursor is closed, and they use the
        // ordinary-folder clause, so recycled and private notes are not counted.
        for (Folder folder : folders) {
            folder.noteCount = count(folder.id);
        }
        return folders;
    }

    public long addFolder(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return getWritableDatabase().insert("folder", null, values);
    }

    public void renameFolder(long id, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        getWritableDatabase().update("folder", values, "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Deletes the folder; its notes go to the recycle bin, keeping their folder, except the
     * private ones, which stay private in the primary folder.
     */
    public void deleteFolder(long id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("in_recycle", 1);
        // Recycled notes keep the deleted folder's id in folder_id.
        db.update("note", values, "folder_id = ? AND is_private = 0", new String[]{String.valueOf(id)});
        ContentValues primary = new ContentValues();
        primary.put("folder_id", PRIMARY);
        // Private notes, which the previous update skipped, move to PRIMARY instead of being
        // recycled.
        db.update("note", primary, "folder_id = ? AND is_private = 1", new String[]{String.valueOf(id)});
        db.delete("folder", "_id = ?", new String[]{String.valueOf(id)});
    }
}
