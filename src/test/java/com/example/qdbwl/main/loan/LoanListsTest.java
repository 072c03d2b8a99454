/*
 * Checks the loan lists against StubServer. The hot list opens ProductDetailActivity with the
 * tapped product's id, grows from 4 to 6 rows with one more page, stops asking after that and
 * shows the end text. The category fragment opens on the tab given by its "position" argument and
 * shows only rows for that tab's classify_id. The request log is cleared where counts are checked,
 * so only the current test's requests are counted.
 */
package com.example.qdbwl.main.loan;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.example.qdbwl.R;
import com.example.qdbwl.Ui;
import com.example.qdbwl.main.jk.activity.HotLoanActivity;
import com.example.qdbwl.main.loan.activity.ProductDetailActivity;
import com.example.qdbwl.main.loan.fragment.LoanFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoanListsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void hotListPagesToTheEndThenSaysNoMore() {
        StubServer.requests.clear();
        HotLoanActivity activity = Robolectric.buildActivity(HotLoanActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView_hot);
        // Waits for the first page of 4 rows; tapping position 1 must start ProductDetailActivity
        // with id "1".
        Ui.until(() -> Ui.rows(list) == 4);
        Ui.frames();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("id"));
        // A 300 px upward drag loads page 2, which brings the list to 6 rows.
        Ui.drag(list, -300);
        Ui.until(() -> Ui.rows(list) == 6);
        assertEquals("2", StubServer.lastRequest("Prod.gethotListNew").get("page"));
        // A second drag must not send a third request, so the count stays at exactly 2
        // Prod.gethotListNew calls.
        Ui.drag(list, -300);
        assertEquals(2, Ui.asked("service", "Prod.gethotListNew"));
        // Scrolls to the last adapter item so the end text is laid out before it is looked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.frames();
        assertTrue(Ui.shows(list, "已经全部为你呈现了"));
    }

    /**
     * Hosts a LoanFragment whose "position" argument picks the starting tab.
     */
    private static LoanFragment loanTab(int position) {
        LoanFragment fragment = new LoanFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return Ui.host(fragment);
    }

    /** Whether the stand-in server was asked for this page of this classify_id (both tabs ask). */
    private static boolean asked(String classifyId, String page) {
        return Ui.asked("classify_id", classifyId, "page", page) > 0;
    }

    @Test
    public void categoryTabShowsOnlyItsClassifyIdAndAddsPageTwoBelowPageOne() {
        StubServer.requests.clear();
        LoanFragment fragment = loanTab(0);
        ViewPager pager = fragment.getView().findViewById(R.id.viewpager);
        // The pager's first child is the page for tab 0, whose list asks with classify_id 4; a
        // product from another category must not show in it.
        final RecyclerView first = pager.getChildAt(0).findViewById(R.id.lrecyclerview);
        Ui.until(() -> Ui.rows(first) == 4);
        assertTrue(asked("4", "1"));
        Ui.frames();
        assertTrue(Ui.shows(first, "名校贷"));
        assertTrue(Ui.shows(first, "40000元"));
        assertTrue(!Ui.shows(first, "闪电借"));
        // The drag must load page 2 below page 1: 4 rows become 6, and the last item comes from
        // page 2.
        Ui.drag(first, -300);
        Ui.until(() -> Ui.rows(first) == 6);
        assertTrue(asked("4", "2"));
        first.scrollToPosition(first.getAdapter().getItemCount() - 1);
        Ui.frames();
        assertTrue(Ui.shows(first, "月月花"));
    }

    @Test
    public void startPositionSelectsThatTab() {
        // Position 2 must select both tab 2 and pager page 2, and mark the tab's custom view as
        // selected.
        LoanFragment fragment = loanTab(2);
        TabLayout tabs = fragment.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(2, ((ViewPager) fragment.getView().findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(tabs.getTabAt(2).getCustomView().isSelected());
    }
}
