package com.yuan.library.dmanager.download;

import android.os.Handler;
import android.os.Looper;

import com.yuan.library.dmanager.db.DaoManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for com.yuan.library.dmanager's DownloadTask (no registry serves the library):
 * downloads its url over HTTP into the task's file, resuming with a Range request, keeps status
 * and progress in the task table, and tells its listener on the main thread.
 */
public class DownloadTask implements Runnable {
    private final TaskEntity entity;
    private volatile DownloadTaskListener listener;
    /** Set by pause or cancel; the running download stops at its next chunk. */
    volatile int stopAs = -1;

    public DownloadTask(TaskEntity entity) {
        this.entity = entity;
    }

    public TaskEntity getTaskEntity() {
        return entity;
    }

    public void setListener(DownloadTaskListener listener) {
        this.listener = listener;
    }

    File file() {
        return new File(entity.getFilePath(), entity.getFileName());
    }

    /** Sets the status, keeps it and tells the listener. */
    void report(final int status, final int errorCode) {
        entity.taskStatus = status;
        if (status == TaskEntity.CANCEL) {
            DaoManager.instance().delete(entity.getTaskId());
        } else {
            DaoManager.instance().save(entity);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DownloadTaskListener l = listener;
                if (l == null) {
                    return;
                }
                switch (status) {
                    case TaskEntity.QUEUE: l.onQueue(DownloadTask.this); break;
                    case TaskEntity.CONNECTING: l.onConnecting(DownloadTask.this); break;
                    case TaskEntity.DOWNLOADING: l.onStart(DownloadTask.this); break;
                    case TaskEntity.PAUSE: l.onPause(DownloadTask.this); break;
                    case TaskEntity.CANCEL: l.onCancel(DownloadTask.this); break;
                    case TaskEntity.FINISH: l.onFinish(DownloadTask.this); break;
                    default: l.onError(DownloadTask.this, errorCode); break;
                }
            }
        });
    }

    @Override
    public void run() {
        if (stopAs >= 0) {
            stopped();
            return;
        }
        report(TaskEntity.CONNECTING, 0);
        HttpURLConnection connection;
        InputStream in;
        try {
            connection = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            long from = file().exists() ? Math.min(entity.completedSize, file().length()) : 0;
            if (from > 0) {
                connection.setRequestProperty("Range", "bytes=" + from + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                from = 0;
            }
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            entity.completedSize = from;
            entity.totalSize = from + connection.getContentLength();
            in = connection.getInputStream();
        } catch (IOException e) {
            report(TaskEntity.REQUEST_ERROR, TaskEntity.REQUEST_ERROR);
            return;
        }
        try (InputStream input = in; RandomAccessFile out = open()) {
            out.seek(entity.completedSize);
            report(TaskEntity.DOWNLOADING, 0);
            byte[] buffer = new byte[8192];
            long lastReport = System.currentTimeMillis();
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                entity.completedSize += n;
                if (stopAs >= 0) {
                    break;
                }
                if (System.currentTimeMillis() - lastReport > 200) {
                    lastReport = System.currentTimeMillis();
                    report(TaskEntity.DOWNLOADING, 0);
                }
            }
        } catch (StorageException e) {
            report(TaskEntity.STORAGE_ERROR, TaskEntity.STORAGE_ERROR);
            return;
        } catch (IOException e) {
            report(TaskEntity.REQUEST_ERROR, TaskEntity.REQUEST_ERROR);
            return;
        } finally {
            connection.disconnect();
        }
        if (stopAs >= 0) {
            stopped();
        } else {
            report(TaskEntity.FINISH, 0);
        }
    }

    private void stopped() {
        if (stopAs == TaskEntity.CANCEL) {
            file().delete();
        }
        report(stopAs, 0);
    }

    private RandomAccessFile open() throws StorageException {
        try {
            file().getParentFile().mkdirs();
            return new RandomAccessFile(file(), "rw");
        } catch (IOException e) {
            throw new StorageException();
        }
    }

    private static class StorageException extends IOException {
    }
}
