/*
 * Lists APK files in the public Downloads folder under okhttp/download whose packages are not
 * installed, one row per app label, and lets the user delete them through CompleteAdapter.
 * initView queues message 1 on a Handler that holds the fragment only weakly. Handling that
 * message clears the list and the label map, rescans the folder, and notifies the adapter. The
 * scan deletes an APK file whose package is already installed. The adapter's isUpdateDeleteState
 * callback enables and recolors the delete button.
 */
package com.example.qdbwl.main.info.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.qdbwl.BaseFragment;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.adapter.CompleteAdapter;
import com.example.qdbwl.main.info.bean.DownloadManagerBean;
import com.example.qdbwl.util.FileSizeUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompleteDownloadFragment extends BaseFragment {
    private LRecyclerView lRecyclerView;
    private View empty_view;
    public TextView mDelete;
    public CompleteAdapter downloadAppAdapter;
    /**
     * Keys are the app labels already accepted during the current scan; values repeat the key and
     * are not read.
     */
    Map<String, String> map = new HashMap<>();//去重

    /**
     * The same list instance is given to CompleteAdapter, so the handler refills it in place
     * instead of replacing it.
     */
    private List<DownloadManagerBean> appList = new ArrayList<>();
    /**
     * Static with a weak reference, so a queued message does not keep the fragment reachable
     * through an implicit outer reference.
     */
    private static class MyHandler extends Handler {
        //持有弱引用,GC回收时会被回收掉.
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<>
                    (fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CompleteDownloadFragment fragment = (CompleteDownloadFragment) weakReference.get();
            switch (msg.what) {
                case 1:
                    // The map is cleared with the list; if it were kept, every label from the last
                    // scan would count as a duplicate and the rescan would return no rows.
                    fragment.appList.clear();
                    fragment.map.clear();
                    fragment.appList.addAll(fragment.getFileList(fragment.getActivity()));
                    fragment.downloadAppAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    public Handler handler = new MyHandler(this);


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initView(View view) {

        lRecyclerView = view.findViewById(R.id.recyclerView);
        empty_view = view.findViewById(R.id.empty_downloan);
        mDelete = view.findViewById(R.id.delete);
        mDelete.setVisibility(View.VISIBLE);
        // The message is only queued here and is handled on a later turn of the main looper. By
        // then downloadAppAdapter, assigned a few lines below, is no longer null.
        handler.sendEmptyMessage(1);

        lRecyclerView.setEmptyView(empty_view);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        downloadAppAdapter = new CompleteAdapter(getActivity(), appList);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(downloadAppAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        //不启用下拉刷新
        lRecyclerView.setPullRefreshEnabled(false);
        //不启用上拉加载
        lRecyclerView.setLoadMoreEnabled(false);
        // The adapter reports whether the delete action applies; true enables the button in white,
        // and false greys it out and disables it.
        downloadAppAdapter.setIsUpdateDeleteState(new CompleteAdapter.isUpdateDeleteState() {
            @Override
            public void deleteSttate(boolean isVisble) {
                if (isVisble) {
                    mDelete.setTextColor(getResources().getColor(R.color.white));
                    mDelete.setEnabled(true);
                    mDelete.setFocusable(true);
                    mDelete.setClickable(true);
                } else {
                    mDelete.setTextColor(getResources().getColor(R.color.titleText));
                    mDelete.setEnabled(false);
                }
            }
        });
    }
    /**
     * Builds rows from the files in the download folder. Non-APK files are skipped, APKs of
     * installed packages are deleted, and the first APK seen for each label is kept. Rows whose
     * label was added earlier in the same scan are dropped through the shared map.
     */
    private List<DownloadManagerBean> getFileList(Context context) {
        PackageManager pm = context.getPackageManager();
        List<DownloadManagerBean> lists = new ArrayList<>();
        try {

            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + "/okhttp/download/";
            File file = new File(filePath);
            File[] files = file.listFiles();
            // listFiles returns null when the folder is missing or is not a directory; the method
            // then returns an empty list.
            if (files != null) {
                for (File file1 : files) {
                    PackageInfo pkgInfo = pm.getPackageArchiveInfo(file1.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                    // getPackageArchiveInfo returns null for a file it cannot parse as a package,
                    // so such files are ignored.
                    if (pkgInfo != null) {
                        ApplicationInfo appInfo = pkgInfo.applicationInfo;
                        // Pointing both source paths at the archive lets PackageManager read the
                        // label and icon from a package that is not installed.
                        appInfo.sourceDir = file1.getAbsolutePath();
                        appInfo.publicSourceDir = file1.getAbsolutePath();
                        double fileSizeKB = FileSizeUtil.getFolderOrFileSize(file1.getAbsolutePath(), 2);
                        String appName = pm.getApplicationLabel(appInfo).toString();
                        String packageName = appInfo.packageName; //得到安装包名称
                        String version = pkgInfo.versionName;//得到加载包的版本信息
                        Drawable icon = pm.getApplicationIcon(appInfo);//得到图标信息
                        appInfo.loadIcon(pm);
                        String pkgInfoStr = String.format("PackageName:%s, Vesion: %s, AppName: %s", packageName, version, appName);
                        Log.i("for", String.format("PkgInfo: %s", pkgInfoStr));
                        // An APK whose package is already installed is deleted from disk and gets
                        // no row.
                        if (checkApkExist(context, packageName)) {
                            file1.delete();
                        } else {
                            final DownloadManagerBean bean = new DownloadManagerBean(appName, icon, packageName, "", 2, file1.getAbsolutePath(), file1.getName(), fileSizeKB);

                            // Deduplicates by label: if two APKs are both labelled "X", only the
                            // first in listFiles order is listed, and that order is not specified.
                            if (!map.containsKey(bean.getAppName())) {
                                map.put(bean.getAppName(), bean.getAppName());
                                lists.add(bean);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the scan, and the rows collected so far are still returned.
            Log.e("for", e.getMessage());
        }
        return lists;
    }

    /**
     * Returns false for a null or empty name. Otherwise it returns true when PackageManager has
     * info for the package, and GET_UNINSTALLED_PACKAGES also counts apps uninstalled with their
     * data kept.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    @Override
    protected void initListener() {
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAppAdapter.delete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only redraws the current list; it does not rescan the folder.
        downloadAppAdapter.notifyDataSetChanged();
    }
}
