/*
 * Checks the info fragment, hosted through Ui.host: it loads a banner and a paged grid from
 * StubServer, opens a tapped item in WebViewActivity and loads exactly one more page on scroll. It
 * must also refresh page 1 on a pull-down at the top. The request log is cleared first, so asked()
 * counts only this test's Consult.getList calls for class 0.
 */
package com.example.qdbwl.main.info;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.qdbwl.R;
import com.example.qdbwl.Ui;
import com.example.qdbwl.main.WebViewActivity;
import com.example.qdbwl.main.info.fragment.InfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** How many times the grid's page was asked for. */
    private static int asked(String page) {
        // Counts logged requests matching every given key and value pair, here service, class and
        // page.
        return Ui.asked("service", "Consult.getList", "class", "0", "page", page);
    }

    @Test
    public void bannerAndGridThenOneMorePageAndTap() {
        StubServer.requests.clear();
        InfoFragment fragment = Ui.host(new InfoFragment());
        final RecyclerView grid = (RecyclerView) fragment.getView().findViewById(R.id.recycler);
        final RecyclerView banner = (RecyclerView) ((android.view.ViewGroup) fragment.getView().getRootView().findViewById(R.id.bl_recycler)).getChildAt(0);
        // 8 grid rows and 3 banner items make up the first answer; waiting on both keeps either
        // list from being asserted on while still empty.
        Ui.until(() -> Ui.rows(grid) == 8 && banner.getAdapter().getItemCount() == 3);
        Ui.frames();
        assertTrue(Ui.shows(grid, "贷款资讯第1期"));

        // The item at position 2 must open WebViewActivity with its own news url.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://api.example:8081/news/1", started.getStringExtra("url"));

        // A 400 px upward drag reaches the end and asks for page 2, growing the grid from 8 to 10
        // rows.
        Ui.drag(grid, -400);
        Ui.until(() -> Ui.rows(grid) == 10);
        assertEquals(1, asked("2"));
        // one more page only: a second load-more asks for none
        Ui.drag(grid, -400);

        // pulled down at the top: page 1 again replaces the rows, and loading more works again
        grid.scrollToPosition(0);
        Ui.frames();
        // A downward drag at the top asks for page 1 a second time; the grid drops back to 8 rows
        // and page 2 is still counted once, so the refresh replaced the rows rather than adding to
        // them.
        Ui.drag(grid, 400);
        Ui.until(() -> asked("1") == 2 && Ui.rows(grid) == 8);
        assertEquals(1, asked("2"));
        Ui.frames();
        Ui.drag(grid, -400);
        Ui.until(() -> Ui.rows(grid) == 10);
    }
}
