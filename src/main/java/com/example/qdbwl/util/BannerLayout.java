/*
 * Wraps a RecyclerView with a horizontal LinearLayoutManager and a PagerSnapHelper so that it
 * moves one page at a time. An auto-advance Runnable runs on the view's own message queue. The
 * Runnable is posted when the view is attached, reposts itself on each run, and is removed on
 * detach, so it runs only while the view is in a window.
 */
package com.example.qdbwl.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A horizontal strip of pages over a RecyclerView that snaps to one page at a time and moves on
 * to the next page every few seconds.
 */
public class BannerLayout extends FrameLayout {
    private static final int INTERVAL = 3000;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The count is read on each tick, so an adapter set or changed later is picked up.
            // With no adapter the count is 0.
            int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
            if (count > 1) {
                // From page 2 of 3, the next page is (2 + 1) % 3 = 0, so the banner wraps back to
                // the first page. With one page or none it stays still.
                recyclerView.smoothScrollToPosition((layoutManager.findFirstVisibleItemPosition() + 1) % count);
            }
            // Reposts even when it did not scroll, so a banner that later gets more pages starts
            // moving without a restart.
            postDelayed(this, INTERVAL);
        }
    };

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed on detach so the loop stops instead of reposting every three seconds while off
        // screen.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
