/*
 * Covers the account-side screens: messages per member with read marking, settings leading to
 * About, common questions, a bank call behind a confirm dialog and the call permission, and the
 * lending-rate list with single selection. Screens that load from StubServer are polled with
 * Ui.until, and then Ui.frames lays out rows so that findViewHolderForAdapterPosition returns
 * holders. Read state is checked through StubServer.messageState, which the tests expect to report
 * "1" after a tap and "0" for an untapped message.
 */
package com.example.qdbwl.main.info;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.Ui;
import com.example.qdbwl.main.info.activity.AboutActivity;
import com.example.qdbwl.main.info.activity.BankTelActivity;
import com.example.qdbwl.main.info.activity.CommonProblemActivity;
import com.example.qdbwl.main.info.activity.LendingRatesActivity;
import com.example.qdbwl.main.info.activity.MessageActivity;
import com.example.qdbwl.main.info.activity.SettingActivity;
import com.example.qdbwl.util.config.SystemParams;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Stores memberId as the logged-in user, so the list is requested for that member, then waits
     * for exactly the given row count.
     */
    private static RecyclerView messages(String memberId, int rows) {
        SystemParams.getInstance().setUserInfo(memberId, "13800000000");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        Ui.until(() -> Ui.rows(list) == rows);
        Ui.frames();
        return list;
    }

    @Test
    public void tappedMessageIsMarkedReadOnServerAndRow() {
        final RecyclerView list = messages("1001", 4);
        assertTrue(Ui.shows(list, "本周热门贷款推荐"));
        assertTrue(Ui.shows(list, "2026-12-03 10:00"));
        // Row 3's state marker is visible before the tap, showing the message as unread.
        final View state = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.state);
        assertEquals(View.VISIBLE, state.getVisibility());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The tap must first be recorded on the server for message 3, and then the row's marker
        // must hide; message 2 staying "0" shows that only the tapped one changed.
        Ui.until(() -> "1".equals(StubServer.messageState("3")));
        Ui.until(() -> list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.state).getVisibility() == View.GONE);
        assertEquals("0", StubServer.messageState("2"));
    }

    @Test
    public void eachMemberSeesOnlyItsOwnMessages() {
        // Member 1002 gets one row, and member 1001's messages must not appear in it.
        RecyclerView list = messages("1002", 1);
        assertTrue(Ui.shows(list, "您的借款申请已提交"));
        assertTrue(!Ui.shows(list, "本周热门贷款推荐"));
    }

    @Test
    public void settingsOpenAboutWhichShowsServersProduct() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // a screen left before its answer arrives (the next screen's answer comes later)
        StubServer.gate = new CountDownLatch(1);
        // The gate opens only after this screen is destroyed, so its answer can arrive while the
        // next About screen is loading.
        Robolectric.buildActivity(AboutActivity.class).setup().pause().stop().destroy();
        StubServer.gate.countDown();
        final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Waits for the server's content to appear, then checks the exact string, including its
        // trailing newline.
        Ui.until(() -> ((TextView) about.findViewById(R.id.about_content)).getText().toString().startsWith("精选"));
        assertEquals("精选正规贷款产品\n客服热线：400-000-0000\n", ((TextView) about.findViewById(R.id.about_content)).getText().toString());
        assertEquals("贷款超市", ((TextView) about.findViewById(R.id.appname)).getText().toString());
    }

    @Test
    public void commonProblemsShowServersQuestions() {
        final CommonProblemActivity activity = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        Ui.until(() -> Ui.shows(activity.findViewById(R.id.problems), "多久可以放款？"));
        assertTrue(Ui.shows(activity.findViewById(R.id.problems), "审核通过后最快1小时放款。"));
    }

    /**
     * Taps the first row, expects a showing confirm AlertDialog, presses its positive button and
     * lets the result run; used both before and after the permissions are granted.
     */
    private static void confirmCall(RecyclerView list) {
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.until(() -> true);
    }

    @Test
    public void bankCallAsksFirstAndNeedsCallPermission() throws Exception {
        BankTelActivity activity = Robolectric.buildActivity(BankTelActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        Ui.frames();
        confirmCall(list);
        // Without the permission the call is refused with a toast, and no activity is started.
        assertEquals("需要授予拨打电话的权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the user grants what the manifest asks for
        shadowOf(activity.getApplication()).grantPermissions(activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        confirmCall(list);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
    }

    @Test
    @Config(qualifiers = "w470dp-h200dp")
    public void lendingRatesShowSevenNumberedRowsEachWithItsRateAndCheckOnlyTheTappedOne() {
        LendingRatesActivity activity = Robolectric.buildActivity(LendingRatesActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        assertEquals(7, list.getAdapter().getItemCount());
        Ui.frames();
        assertTrue(Ui.shows(list, "01"));
        assertTrue(Ui.shows(list, "六个月以内（含六个月）\n4.35%"));

        // in a small window, a tapped row is checked, and only it, as the list scrolls on
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.drag(list, -list.getHeight());
        Ui.drag(list, -list.getHeight());
        Ui.frames();
        // For each row now on screen, the check image must be visible exactly when that row's
        // adapter position is 0.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(list.getChildAdapterPosition(row) == 0, row.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        }

        // Each of the 7 rows, scrolled into view, must show text, a newline and a rate with two
        // decimals such as 4.35%; the row text becomes the failure message.
        for (int i = 0; i < 7; i++) {
            list.scrollToPosition(i);
            Ui.frames();
            String row = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString();
            assertTrue(row, row.matches("(?s).+\\n\\d\\.\\d\\d%"));
        }
        assertTrue(Ui.shows(list, "07"));
    }
}
