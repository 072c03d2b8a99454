package com.yuan.library.dmanager.download;

import android.os.Environment;

/**
 * Stand-in for com.yuan.library.dmanager's TaskEntity (no registry serves the library): one
 * download, its state and progress. Status: 0 not started, 1 queued, 2 connecting,
 * 3 downloading, 4 finished, 5 paused, 6 request error, 7 storage error, 8 cancelled. The task id
 * is the url's hash; the file goes to Downloads/okhttp/download/.
 */
public class TaskEntity {
    static final int NONE = 0, QUEUE = 1, CONNECTING = 2, DOWNLOADING = 3, FINISH = 4, PAUSE = 5,
            REQUEST_ERROR = 6, STORAGE_ERROR = 7, CANCEL = 8;

    private final String taskId;
    private final String fileName;
    private final String url;
    private final String img_url;
    private final String filePath;
    volatile int taskStatus;
    volatile long completedSize;
    volatile long totalSize;

    public TaskEntity(String taskId, String fileName, String url, String img_url, String filePath, int taskStatus, long completedSize, long totalSize) {
        this.taskId = taskId;
        this.fileName = fileName;
        this.url = url;
        this.img_url = img_url;
        this.filePath = filePath;
        this.taskStatus = taskStatus;
        this.completedSize = completedSize;
        this.totalSize = totalSize;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public static class Builder {
        private String fileName;
        private String url;
        private String img_url;

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder img_url(String img_url) {
            this.img_url = img_url;
            return this;
        }

        public TaskEntity build() {
            String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/okhttp/download/";
            return new TaskEntity(String.valueOf(url.hashCode()), fileName, url, img_url, folder, NONE, 0, 0);
        }
    }
}
