package com.yuan.library.dmanager.db;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yuan.library.dmanager.download.TaskEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.yuan.library.dmanager's DaoManager (no registry serves the library): the
 * download tasks kept in a small SQLite table.
 */
public class DaoManager extends SQLiteOpenHelper {
    private static DaoManager instance;
    private final Context context;

    private DaoManager(Context context) {
        super(context, "dmanager.db", null, 1);
        this.context = context;
    }

    /**
     * The app's Application, which the library finds without being handed one.
     */
    public static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized DaoManager instance() {
        Application app = application();
        if (instance == null || instance.context != app) {
            if (instance != null) {
                instance.close();
            }
            instance = new DaoManager(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE task (id TEXT PRIMARY KEY, file_name TEXT, url TEXT, img_url TEXT, file_path TEXT, status INTEGER, completed INTEGER, total INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized List<TaskEntity> queryAll() {
        List<TaskEntity> tasks = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, file_name, url, img_url, file_path, status, completed, total FROM task", null)) {
            while (c.moveToNext()) {
                tasks.add(new TaskEntity(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5), c.getLong(6), c.getLong(7)));
            }
        }
        return tasks;
    }

    public synchronized void save(TaskEntity task) {
        ContentValues values = new ContentValues();
        values.put("id", task.getTaskId());
        values.put("file_name", task.getFileName());
        values.put("url", task.getUrl());
        values.put("img_url", task.getImg_url());
        values.put("file_path", task.getFilePath());
        values.put("status", task.getTaskStatus());
        values.put("completed", task.getCompletedSize());
        values.put("total", task.getTotalSize());
        getWritableDatabase().insertWithOnConflict("task", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void delete(String taskId) {
        getWritableDatabase().delete("task", "id = ?", new String[]{taskId});
    }
}
