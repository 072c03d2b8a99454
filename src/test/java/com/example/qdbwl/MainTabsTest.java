/*
 * Drives the main screen and its neighbours under Robolectric against the stub server. It covers
 * the home list's sections and shortcuts, the bottom tab bar, the me tab's login text and click
 * spacing, the splash countdown, and the product page's download link. Most tests build
 * MainActivity through main(), then click views and read either the next started activity or the
 * fragments shown. Ui.until and Ui.frames wait for loaded data and drawn frames before the
 * assertions run.
 */
package com.example.qdbwl;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.qdbwl.addfunction.SplashActivity;
import com.example.qdbwl.main.info.activity.AppDownloadManagerActivity;
import com.example.qdbwl.main.info.fragment.InfoFragment;
import com.example.qdbwl.main.jk.activity.HotLoanActivity;
import com.example.qdbwl.main.jk.fragment.JKFragment;
import com.example.qdbwl.main.loan.activity.ProWebViewActivity;
import com.example.qdbwl.main.loan.fragment.LoanFragment;
import com.example.qdbwl.main.me.activity.LoginActivity;
import com.example.qdbwl.util.config.SystemParams;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.until(() -> true);
        return activity;
    }

    private static String started(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeDrawsEachSectionAndItsShortcutsLeadOn() {
        MainActivity activity = main();
        final RecyclerView home = (RecyclerView) activity.findViewById(R.id.lrecyclerview);
        // Six rows, one per home section, must appear before the texts are checked; index 5 is the
        // last row.
        Ui.until(() -> Ui.rows(home) == 6);
        Ui.frames();
        assertTrue(Ui.shows(home, "热门贷款"));
        assertTrue(Ui.shows(home, "闪电借"));

        // The last row's more link opens the hot-loan list.
        home.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.ll_more).performClick();
        assertEquals(HotLoanActivity.class.getName(), started(activity));

        // This shortcut switches to the loan tab with its third page, index 2, selected, and moves
        // the bottom-bar mark from home to loan.
        activity.findViewById(R.id.ll_bszx).performClick();
        Ui.frames();
        LoanFragment loan = Ui.fragment(activity, LoanFragment.class);
        assertEquals(2, ((TabLayout) loan.getView().findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertTrue(activity.findViewById(R.id.tab_loan).isSelected());
        assertFalse(activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void loanTabOpenedAfterTheScreenIsRecreatedShowsItsPages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_loan).performClick();
        Ui.frames();
        // The screen is recreated after the loan tab was opened once, and the tab is then opened
        // again. The newest fragment in the manager's list is taken as the loan tab, and its pager
        // must still fill two pages.
        controller.recreate();
        controller.get().findViewById(R.id.tab_loan).performClick();
        Ui.frames();
        List<Fragment> shown = controller.get().getSupportFragmentManager().getFragments();
        ViewPager pager = shown.get(shown.size() - 1).getView().findViewById(R.id.viewpager);
        Ui.until(() -> pager.getChildCount() == 2);
    }

    @Test
    public void bottomBarSwitchesTabAndMarksItsItem() {
        MainActivity activity = main();
        activity.findViewById(R.id.tab_info).performClick();
        Ui.frames();
        // Switching tabs shows the info fragment and hides the home one, not just the bar marking.
        assertTrue(Ui.fragment(activity, InfoFragment.class).isVisible());
        assertFalse(Ui.fragment(activity, JKFragment.class).isVisible());
        assertTrue(activity.findViewById(R.id.tab_info).isSelected());
        assertFalse(activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void meTabShowsPhoneOrAsksForLoginAndRefusesQuickClicks() throws Exception {
        MainActivity activity = main();
        activity.findViewById(R.id.tab_me).performClick();
        Ui.frames();
        assertEquals("请登录", ((TextView) activity.findViewById(R.id.login)).getText().toString());
        // The one-second sleeps space out the clicks so each one counts. The second click on
        // rl_message, made right after the first, must start nothing.
        Thread.sleep(1000);
        activity.findViewById(R.id.rl_message).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));
        activity.findViewById(R.id.rl_message).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Thread.sleep(1000);
        activity.findViewById(R.id.rl_load).performClick();
        assertEquals(AppDownloadManagerActivity.class.getName(), started(activity));

        // Storing a user id makes the next MainActivity show the saved phone in place of the login
        // prompt.
        SystemParams.getInstance().setUserInfo("1001", "13800000000");
        MainActivity again = main();
        again.findViewById(R.id.tab_me).performClick();
        Ui.frames();
        assertEquals("13800000000", ((TextView) again.findViewById(R.id.login)).getText().toString());
    }

    @Test
    public void splashOpensMainWhenItsCountEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 2.5 s the splash has opened nothing. By 3.5 s it has opened MainActivity and is
        // finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void downloadLinkOpensDownloadManagerWithThatFile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProWebViewActivity.class)
                .putExtra("url", "http://api.example:8081/apply/1").putExtra("title", "闪电借").putExtra("img_url", "http://api.example:8081/files/logo1.png");
        ProWebViewActivity page = Robolectric.buildActivity(ProWebViewActivity.class, intent).setup().get();
        // Calls the web view's download listener directly, as if the page linked an APK. The
        // started intent must carry the page title as name, the download URL as url, and the logo
        // as img_url.
        shadowOf((WebView) page.findViewById(R.id.web_view)).getDownloadListener()
                .onDownloadStart("http://api.example:8081/files/demo.apk", "", "", "application/vnd.android.package-archive", 0);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(AppDownloadManagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("闪电借", started.getStringExtra("name"));
        assertEquals("http://api.example:8081/files/demo.apk", started.getStringExtra("url"));
        assertEquals("http://api.example:8081/files/logo1.png", started.getStringExtra("img_url"));
    }
}
