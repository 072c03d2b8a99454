/*
 * Each public action passes a string resource id to open or copy. open starts an ACTION_VIEW
 * intent with that string parsed as a Uri. copy puts the string on the clipboard under the label
 * "developer" and toasts. toAlipay is the only action that catches the case where no app can
 * handle the intent.
 */
package com.example.qdbwl.grounding.module.setting.developer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BasePresenter;

/**
 * Opens the developer's links in the browser or copies them.
 */
public class DeveloperPresenter extends BasePresenter<IDeveloperView> implements IDeveloperPresenter {

    /**
     * link is a string resource id, not an index.
     */
    private void open(int link) {
        Activity activity = getView().getActivity();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(link))));
    }

    /**
     * text is a string resource id; the resolved string is what gets copied.
     */
    private void copy(int text) {
        Activity activity = getView().getActivity();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("developer", activity.getString(text)));
        Toast.makeText(activity, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openGithub() {
        open(R.string.developer_github);
    }

    @Override
    public void copyGithub() {
        copy(R.string.developer_github);
    }

    @Override
    public void openBlog() {
        open(R.string.developer_blog);
    }

    @Override
    public void copyBlog() {
        copy(R.string.developer_blog);
    }

    @Override
    public void openJianShu() {
        open(R.string.developer_jianshu);
    }

    @Override
    public void copyJianShu() {
        copy(R.string.developer_jianshu);
    }

    @Override
    public void copyEmail() {
        copy(R.string.developer_email);
    }

    @Override
    public void toAlipay() {
        // startActivity throws ActivityNotFoundException when no installed app handles the Uri;
        // this catch turns that into a toast.
        try {
            open(R.string.developer_alipay);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getView().getActivity(), "未安装支付宝", Toast.LENGTH_SHORT).show();
        }
    }
}
