/*
 * Image screen callbacks: loading message, finishing with a result, and an app-settings dialog.
 */
package com.example.qdbwl.grounding.module.notes.Image;

public interface IImageView {

    void showLoading(String loading);

    void unShowLoading();

    void setResultAndFinish();

    void showToAppSettingDialog();
}
