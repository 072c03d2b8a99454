package com.example.qdbwl.main.info;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.Ui;
import com.example.qdbwl.main.info.activity.AppDownloadManagerActivity;
import com.example.qdbwl.main.info.fragment.CompleteDownloadFragment;
import com.example.qdbwl.main.info.fragment.DownloadFragment;
import com.yuan.library.dmanager.download.DownloadManager;
import com.yuan.library.dmanager.download.TaskEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private static final String URL = "http://api.example:8081/files/demo.apk";
    private static final long SIZE = new File("stubs/server/demo.apk").length();

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void storage() throws Exception {
        Ui.phoneStorage();
    }

    private static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "okhttp/download");
    }

    private static <F> F manager(Intent intent, Class<F> tab) {
        AppDownloadManagerActivity activity = Robolectric.buildActivity(AppDownloadManagerActivity.class, intent).setup().get();
        Ui.until(() -> true);
        return Ui.fragment(activity, tab);
    }

    private static DownloadFragment downloading(String url) {
        return manager(new Intent().putExtra("name", "演示应用").putExtra("url", url).putExtra("img_url", ""), DownloadFragment.class);
    }

    private static TaskEntity task() {
        return DownloadManager.getInstance().getTask(String.valueOf(URL.hashCode())).getTaskEntity();
    }

    private static void finishesWithInstallIntent(DownloadFragment fragment) {
        Ui.until(() -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        Intent install = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.example.qdbwl.fileprovider/download/%E6%BC%94%E7%A4%BA%E5%BA%94%E7%94%A8", install.getData().toString());
        assertEquals(SIZE, new File(folder(), "演示应用").length());
    }

    @Test
    public void downloadRunsToTheEndAndHandsTheFileToTheInstaller() {
        finishesWithInstallIntent(downloading(URL));
    }

    @Test
    public void pauseThenResumeGoesOnFromWhereItStopped() {
        DownloadFragment fragment = downloading(URL);
        Ui.until(() -> task().getTaskStatus() == 3 && task().getCompletedSize() > 0);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
        Ui.frames();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_xz).performClick();
        Ui.until(() -> "继续".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_state)).getText().toString()));
        assertEquals(5, task().getTaskStatus());
        assertTrue(task().getCompletedSize() < SIZE);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_xz).performClick();
        finishesWithInstallIntent(fragment);
    }

    @Test
    public void stoppedServerGivesRetryAndItsToast() throws Exception {
        StubServer.stop();
        try {
            DownloadFragment fragment = downloading(URL);
            Ui.until(() -> RuntimeEnvironment.getApplication().getString(R.string.request_error).equals(ShadowToast.getTextOfLatestToast()));
            RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
            Ui.frames();
            assertEquals("重试", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_item_progress_bar_btn)).getText().toString());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void downloadedTabListsApkAndDeletesSelectedOne() throws Exception {
        folder().mkdirs();
        File apk = new File(folder(), "demo.apk");
        Files.copy(Paths.get("stubs/server/demo.apk"), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        CompleteDownloadFragment fragment = manager(new Intent().putExtra("position", false).putExtra("bj", "1"), CompleteDownloadFragment.class);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
        Ui.until(() -> Ui.rows(list) == 1);
        Ui.frames();
        assertTrue(Ui.shows(list, "演示应用"));
        assertFalse(Ui.shows(fragment.getView(), "暂无下载任务"));

        fragment.getActivity().findViewById(R.id.tv_bj).performClick();
        Ui.frames();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_relat).performClick();
        fragment.mDelete.performClick();
        assertFalse(apk.exists());
        assertEquals(0, Ui.rows(list));
        assertTrue(Ui.shows(fragment.getView(), "暂无下载任务"));
    }
}
