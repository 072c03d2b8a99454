package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Stand-in for com.github.jdsjlzx's LRecyclerView (no registry serves it): a RecyclerView that
 * calls OnRefreshListener when pulled down at the top and OnLoadMoreListener when scrolled to
 * its last row (while load-more is on and not "no more"); refreshComplete ends either. Its
 * refresh header and load-more footer are rows of an LRecyclerViewAdapter.
 */
public class LRecyclerView extends RecyclerView {
    private static final int PULL_DISTANCE = 120;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private View emptyView;
    private LRecyclerViewAdapter wrapper;

    private final LinearLayout header;
    private final ImageView arrow;
    private final ProgressBar headerProgress;
    private final TextView headerText;
    private final LinearLayout footer;
    private final ProgressBar footerProgress;
    private final TextView footerText;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            showEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            showEmptyView();
        }
    };

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = row(context);
        arrow = new ImageView(context);
        headerProgress = new ProgressBar(context);
        headerText = new TextView(context);
        header.addView(arrow);
        header.addView(headerProgress, new LinearLayout.LayoutParams(60, 60));
        header.addView(headerText);
        header.setVisibility(GONE);
        footer = row(context);
        footerProgress = new ProgressBar(context);
        footerText = new TextView(context);
        footer.addView(footerProgress, new LinearLayout.LayoutParams(60, 60));
        footer.addView(footerText);
        footer.setVisibility(GONE);
    }

    /** A row's content; its parent, which takes no room while the content is hidden, is the row. */
    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 24, 0, 24);
        new FrameLayout(context).addView(row);
        return row;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapper != null) {
            wrapper.getInnerAdapter().unregisterAdapterDataObserver(emptyObserver);
        }
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapper = (LRecyclerViewAdapter) adapter;
            wrapper.refreshHeader = (View) header.getParent();
            wrapper.loadMoreFooter = (View) footer.getParent();
            wrapper.getInnerAdapter().registerAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        showEmptyView();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        showEmptyView();
    }

    private void showEmptyView() {
        if (emptyView != null && wrapper != null) {
            emptyView.setVisibility(wrapper.getInnerAdapter().getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    /**
     * Ends a refresh or a load-more; a refresh starts the list over, so "no more" is cleared. The
     * page size is not needed here.
     */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            noMore = false;
        }
        refreshing = false;
        loadingMore = false;
        header.setVisibility(GONE);
        updateFooter();
    }

    private void updateFooter() {
        footer.setVisibility(loadMoreEnabled && (loadingMore || noMore) ? VISIBLE : GONE);
        footerProgress.setVisibility(loadingMore ? VISIBLE : GONE);
        footerText.setText(noMore ? noMoreHint : loadingHint);
    }

    /**
     * The stand-in draws one progress style, a plain ProgressBar.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * The style is ignored here, as for the refresh row, while in the library it picks the
     * footer's loading animation.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        paint(header, headerProgress, headerText, indicatorColor, hintColor, backgroundColor);
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        paint(footer, footerProgress, footerText, indicatorColor, hintColor, backgroundColor);
    }

    private void paint(View row, ProgressBar progress, TextView text, int indicatorColor, int hintColor, int backgroundColor) {
        progress.getIndeterminateDrawable().mutate().setColorFilter(ContextCompat.getColor(getContext(), indicatorColor), PorterDuff.Mode.SRC_IN);
        text.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        row.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /**
     * The network error hint has no row here: the app never reports an error to the list.
     */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingHint = loading;
        noMoreHint = noMore;
        updateFooter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) {
                    downY = e.getY();
                }
                // While pulling, the header here just appears at full size with a hint that
                // changes past 120 pixels, whereas the library's header grows with the drag.
                if (canPull() && e.getY() - downY > 0) {
                    header.setVisibility(VISIBLE);
                    headerProgress.setVisibility(GONE);
                    arrow.setVisibility(VISIBLE);
                    headerText.setText(e.getY() - downY > PULL_DISTANCE ? "释放立即刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (canPull() && e.getY() - downY > PULL_DISTANCE) {
                    refresh();
                } else if (!refreshing) {
                    header.setVisibility(GONE);
                }
                downY = -1;
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean canPull() {
        return pullRefreshEnabled && !refreshing && onRefreshListener != null && atTop();
    }

    /** The first child is the first row (the refresh row, of no height while hidden) and not scrolled up. */
    private boolean atTop() {
        View first = getChildAt(0);
        return first != null && getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    private void refresh() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        arrow.setVisibility(GONE);
        headerProgress.setVisibility(VISIBLE);
        headerText.setText("正在刷新...");
        onRefreshListener.onRefresh();
    }

    /**
     * A scroll or a drag that comes to rest on the last row loads more.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadMoreEnabled && !noMore && !loadingMore && !refreshing && onLoadMoreListener != null && atLastRow()) {
            loadingMore = true;
            updateFooter();
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Only a LinearLayoutManager, or a GridLayoutManager that extends it, is read here, so a
     * StaggeredGridLayoutManager never loads more, unlike in the library. The footer is the last
     * row, so with a refresh row, 10 data rows and a footer (12 items), position 10, the last data
     * row, or later counts.
     */
    private boolean atLastRow() {
        LayoutManager manager = getLayoutManager();
        int last = -1;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        return manager != null && last >= manager.getItemCount() - 2;
    }
}
