/*
 * Exercises the download manager screen in two parts: the downloading tab, driven by the real
 * DownloadManager fetching from StubServer, and the downloaded tab, which reads APK files from the
 * public downloads folder. Before each test, Ui.phoneStorage prepares storage; each test opens the
 * screen through manager() and then polls with Ui.until or lays out with Ui.frames. That waiting
 * is needed because downloads run off the main thread and rows change only after their callbacks
 * post back. A task is addressed by the string form of its URL's hashCode. A finished download is
 * expected to start an ACTION_VIEW install intent and to leave the list.
 */
package com.example.qdbwl.main.info;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.Ui;
import com.example.qdbwl.main.info.activity.AppDownloadManagerActivity;
import com.example.qdbwl.main.info.fragment.CompleteDownloadFragment;
import com.example.qdbwl.main.info.fragment.DownloadFragment;
import com.yuan.library.dmanager.db.DaoManager;
import com.yuan.library.dmanager.download.DownloadManager;
import com.yuan.library.dmanager.download.TaskEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private static final String URL = "http://api.example:8081/files/demo.apk";
    /**
     * Byte length of the file the server serves, read from disk and compared with the saved file's
     * length to prove a full download.
     */
    private static final long SIZE = new File("stubs/server/demo.apk").length();
    private static final String ICON1 = "http://api.example:8081/files/logo1.png";
    private static final String ICON2 = "http://api.example:8081/files/logo2.png";

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void storage() throws Exception {
        // Runs before each test, so every test starts with storage set up by Ui.phoneStorage.
        Ui.phoneStorage();
    }

    /**
     * Where downloads are saved and where the downloaded tab looks; the finished file is named
     * after the "name" extra, not after the URL.
     */
    private static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "okhttp/download");
    }

    /**
     * Opens the manager screen with the given extras and returns its fragment of the wanted type;
     * the always-true Ui.until call is there only to let the screen settle before the lookup.
     */
    private static <F> F manager(Intent intent, Class<F> tab) {
        AppDownloadManagerActivity activity = Robolectric.buildActivity(AppDownloadManagerActivity.class, intent).setup().get();
        Ui.until(() -> true);
        return Ui.fragment(activity, tab);
    }

    private static DownloadFragment downloading(String url) {
        // A name, URL and empty icon URL in the intent start a new download as soon as the screen
        // opens.
        return manager(new Intent().putExtra("name", "演示应用").putExtra("url", url).putExtra("img_url", ""), DownloadFragment.class);
    }

    /** The downloading tab listing two kept downloads that wait to be started. */
    private static DownloadFragment waiting() {
        // Two tasks saved to the database before the screen opens become rows waiting to be
        // started; their URLs differ, so their task ids differ too.
        DaoManager.instance().save(new TaskEntity.Builder().fileName("图标一").url(ICON1).img_url("").build());
        DaoManager.instance().save(new TaskEntity.Builder().fileName("图标二").url(ICON2).img_url("").build());
        DownloadFragment fragment = manager(new Intent(), DownloadFragment.class);
        Ui.frames();
        return fragment;
    }

    private static RecyclerView list(android.support.v4.app.Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
    }

    private static TaskEntity task() {
        // The id is String.valueOf(URL.hashCode()), so the same URL always maps to the same task,
        // here the one started by downloading(URL).
        return DownloadManager.getInstance().getTask(String.valueOf(URL.hashCode())).getTaskEntity();
    }

    /**
     * Waits for the next started activity, then checks it is ACTION_VIEW on the expected
     * fileprovider content URI and that the saved file holds all SIZE bytes.
     */
    private static void finishesWithInstallIntent(DownloadFragment fragment) {
        Ui.until(() -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        Intent install = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.example.qdbwl.fileprovider/download/%E6%BC%94%E7%A4%BA%E5%BA%94%E7%94%A8", install.getData().toString());
        assertEquals(SIZE, new File(folder(), "演示应用").length());
    }

    @Test
    public void downloadRunsToTheEndAndHandsTheFileToTheInstallerThenATapOnTheEmptyListListsItOnce() {
        DownloadFragment fragment = downloading(URL);
        finishesWithInstallIntent(fragment);
        // A finished task leaves the list, so zero rows marks the end of the first download.
        Ui.until(() -> Ui.rows(list(fragment)) == 0);
        // Tapping the empty view must list the kept download again, exactly once.
        fragment.getView().findViewById(R.id.empty_downloan).performClick();
        Ui.frames();
        assertEquals(1, Ui.rows(list(fragment)));
        assertTrue(Ui.shows(list(fragment), "演示应用"));
        // its download starts again and runs to the end
        Ui.until(() -> Ui.rows(list(fragment)) == 0);
    }

    @Test
    public void downloadsEndingOneAfterTheOtherEachGoToTheInstallerOnceAndLeaveTheList() throws Exception {
        DownloadFragment fragment = waiting();
        RecyclerView list = list(fragment);
        // Task rows sit at adapter positions 1 and 2 here; each item's tag is its URL, whose
        // hashCode gives the task id polled below.
        for (int row = 1; row <= 2; row++) {
            View item = list.findViewHolderForAdapterPosition(row).itemView;
            item.findViewById(R.id.ll_xz).performClick();
            // it ends before the screen hears of it
            for (int i = 0; i < 500 && !DownloadManager.getInstance().isFinishTask(String.valueOf(item.getTag().hashCode())); i++) {
                Thread.sleep(20);
            }
        }
        // Only now do the queued callbacks run, with both tasks already finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Ui.rows(list));
        // each went to the installer once (a row left behind would download again)
        assertNotNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
        assertNotNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
    }

    @Test
    public void deleteTakesTheSelectedRowAndCancelsItsOwnTask() {
        DownloadFragment fragment = waiting();
        RecyclerView list = list(fragment);
        // Puts the adapter into the mode where a row tap selects that row for the delete button.
        fragment.downloadAppAdapter.UpdateImg(true);
        Ui.frames();
        String selected = (String) list.findViewHolderForAdapterPosition(1).itemView.getTag();
        String other = (String) list.findViewHolderForAdapterPosition(2).itemView.getTag();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_xiazai).performClick();
        fragment.getView().findViewById(R.id.delete).performClick();
        Ui.frames();
        assertEquals(1, Ui.rows(list));
        assertEquals(other, list.findViewHolderForAdapterPosition(1).itemView.getTag());
        // The removed task is the selected row's own, found by its URL hash, while the other row's
        // task still exists.
        assertNull(DownloadManager.getInstance().getTask(String.valueOf(selected.hashCode())));
        assertNotNull(DownloadManager.getInstance().getTask(String.valueOf(other.hashCode())));
    }

    @Test
    public void recreatedScreenStillTurnsToTheDownloadedTab() {
        // recreate() rebuilds the activity as a configuration change does; turning the pager to
        // tab 1 afterwards must still make mBj visible.
        ActivityController<AppDownloadManagerActivity> controller = Robolectric.buildActivity(AppDownloadManagerActivity.class, new Intent()).setup();
        controller.recreate();
        Ui.until(() -> true);
        ((ViewPager) controller.get().findViewById(R.id.mViewPager)).setCurrentItem(1);
        Ui.until(() -> true);
        assertEquals(View.VISIBLE, controller.get().mBj.getVisibility());
    }

    @Test
    public void pauseThenResumeGoesOnFromWhereItStopped() {
        DownloadFragment fragment = downloading(URL);
        // Waits for status 3 with some bytes done, so the pause tap lands in the middle of the
        // download.
        Ui.until(() -> task().getTaskStatus() == 3 && task().getCompletedSize() > 0);
        RecyclerView list = list(fragment);
        Ui.frames();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_xz).performClick();
        Ui.until(() -> "继续".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_state)).getText().toString()));
        // Status 5 together with a partial size shows the task stopped early; the second tap must
        // carry it on to the full SIZE and the install intent.
        assertEquals(5, task().getTaskStatus());
        assertTrue(task().getCompletedSize() < SIZE);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_xz).performClick();
        finishesWithInstallIntent(fragment);
    }

    @Test
    public void stoppedServerGivesRetryAndItsToast() throws Exception {
        // The finally block restarts the server because the class starts it only once and later
        // tests need it; meanwhile the download must fail with the request_error toast and a retry
        // label.
        StubServer.stop();
        try {
            DownloadFragment fragment = downloading(URL);
            Ui.until(() -> RuntimeEnvironment.getApplication().getString(R.string.request_error).equals(ShadowToast.getTextOfLatestToast()));
            RecyclerView list = list(fragment);
            Ui.frames();
            assertEquals("重试", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_item_progress_bar_btn)).getText().toString());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void downloadedTabListsApkAndDeletesSelectedOne() throws Exception {
        // A copy of the served APK is placed in the folder the downloaded tab reads;
        // REPLACE_EXISTING keeps a leftover copy from failing the copy.
        folder().mkdirs();
        File apk = new File(folder(), "demo.apk");
        Files.copy(Paths.get("stubs/server/demo.apk"), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // These extras open the screen with the downloaded tab's fragment, which is returned.
        CompleteDownloadFragment fragment = manager(new Intent().putExtra("position", false).putExtra("bj", "1"), CompleteDownloadFragment.class);
        RecyclerView list = list(fragment);
        Ui.until(() -> Ui.rows(list) == 1);
        Ui.frames();
        assertTrue(Ui.shows(list, "演示应用"));
        assertFalse(Ui.shows(fragment.getView(), "暂无下载任务"));

        // Taps tv_bj, then the row's ll_relat, then mDelete; the file must be gone from disk and
        // the list empty, with the empty-list text shown again.
        fragment.getActivity().findViewById(R.id.tv_bj).performClick();
        Ui.frames();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_relat).performClick();
        fragment.mDelete.performClick();
        assertFalse(apk.exists());
        assertEquals(0, Ui.rows(list));
        assertTrue(Ui.shows(fragment.getView(), "暂无下载任务"));
    }
}
