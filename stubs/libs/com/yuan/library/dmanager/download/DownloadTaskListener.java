package com.yuan.library.dmanager.download;

/**
 * Stand-in for com.yuan.library.dmanager's task listener (no registry serves the library). Every
 * call comes on the main thread; error codes are 6 (request error) and 7 (storage error).
 */
public interface DownloadTaskListener {
    void onQueue(DownloadTask downloadTask);

    void onConnecting(DownloadTask downloadTask);

    void onStart(DownloadTask downloadTask);

    void onPause(DownloadTask downloadTask);

    void onCancel(DownloadTask downloadTask);

    void onFinish(DownloadTask downloadTask);

    void onError(DownloadTask downloadTask, int errorCode);
}
