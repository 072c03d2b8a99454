package com.yuan.library.dmanager.download;

import android.app.Application;

import com.yuan.library.dmanager.db.DaoManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for com.yuan.library.dmanager's DownloadManager (no registry serves the library): runs
 * download tasks on background threads, three at a time, and finds kept ones by task id.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Application app;
    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private DownloadManager(Application app) {
        this.app = app;
        for (TaskEntity entity : DaoManager.instance().queryAll()) {
            if (entity.taskStatus != TaskEntity.FINISH) {
                // a download that was running when the app ended goes on from where it stopped
                entity.taskStatus = entity.completedSize > 0 ? TaskEntity.PAUSE : TaskEntity.NONE;
            }
            tasks.put(entity.getTaskId(), new DownloadTask(entity));
        }
    }

    public static synchronized DownloadManager getInstance() {
        Application app = DaoManager.application();
        if (instance == null || instance.app != app) {
            instance = new DownloadManager(app);
        }
        return instance;
    }

    public synchronized DownloadTask getTask(String taskId) {
        return tasks.get(taskId);
    }

    /** Queues the task unless it is already queued or running. */
    public synchronized void addTask(DownloadTask task) {
        tasks.put(task.getTaskEntity().getTaskId(), task);
        int status = task.getTaskEntity().taskStatus;
        if (status == TaskEntity.QUEUE || status == TaskEntity.CONNECTING || status == TaskEntity.DOWNLOADING) {
            return;
        }
        task.stopAs = -1;
        task.report(TaskEntity.QUEUE, 0);
        executor.execute(task);
    }

    public void pauseTask(DownloadTask task) {
        task.stopAs = TaskEntity.PAUSE;
    }

    public void resumeTask(DownloadTask task) {
        addTask(task);
    }

    /** Stops the task if it runs, deletes its file and forgets it. */
    public synchronized void cancelTask(DownloadTask task) {
        tasks.remove(task.getTaskEntity().getTaskId());
        int status = task.getTaskEntity().taskStatus;
        task.stopAs = TaskEntity.CANCEL;
        if (status != TaskEntity.QUEUE && status != TaskEntity.CONNECTING && status != TaskEntity.DOWNLOADING) {
            if (status != TaskEntity.FINISH) {
                task.file().delete();
            }
            task.report(TaskEntity.CANCEL, 0);
        }
    }

    public synchronized boolean isPauseTask(String taskId) {
        DownloadTask task = tasks.get(taskId);
        return task != null && task.getTaskEntity().taskStatus == TaskEntity.PAUSE;
    }

    public synchronized boolean isFinishTask(String taskId) {
        DownloadTask task = tasks.get(taskId);
        return task != null && task.getTaskEntity().taskStatus == TaskEntity.FINISH && task.file().exists();
    }
}
