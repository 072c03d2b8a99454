/*
 * Describes one entry in the download manager list, built in one of two ways: with a download URL
 * and an image URL, or with the app list name and the APK size. The state value tells the two
 * apart. After construction, only url and select can change.
 */
package com.example.qdbwl.main.info.bean;

import android.graphics.drawable.Drawable;

/**
 * One app of the download manager: state 1 is a download, 2 an APK on disk.
 */
public class DownloadManagerBean {
    private String appName;
    private Drawable icon;
    private String packageName;
    private int state;
    private String url;
    private String img_url;
    private String appListName;
    private double apkTotalSize;
    /**
     * Starts false. It changes only through setSelect, which lets a list mark entries as chosen.
     */
    private boolean select;

    /**
     * Download form: appListName stays null and apkTotalSize stays 0.
     */
    public DownloadManagerBean(String appName, Drawable icon, String packageName, int state, String url, String img_url) {
        this.appName = appName;
        this.icon = icon;
        this.packageName = packageName;
        this.state = state;
        this.url = url;
        this.img_url = img_url;
    }

    /**
     * @param apkTotalSize the file's size in KB
     */
    public DownloadManagerBean(String appName, Drawable icon, String packageName, String version, int state, String filePath, String appListName, double apkTotalSize) {
        // APK-on-disk form: url and img_url stay null here, and url can be filled later through
        // setUrl.
        this.appName = appName;
        this.icon = icon;
        this.packageName = packageName;
        this.state = state;
        this.appListName = appListName;
        this.apkTotalSize = apkTotalSize;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getAppListName() {
        return appListName;
    }

    public double getApkTotalSize() {
        return apkTotalSize;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
