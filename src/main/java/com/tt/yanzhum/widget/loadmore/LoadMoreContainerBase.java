/*
 * Implements the paging behaviour shared by the ListView and GridView load-more containers. After
 * inflation it finds the first AbsListView child and takes over that list's scroll listener. Every
 * event is forwarded to the listener set with setOnScrollListener. When the reader's scrolling
 * reaches the last row, onReachEnd may start a page request through tryToLoadMore. The handler
 * answers with loadMoreFinish or loadMoreError, which set the flags that both tryToLoadMore and
 * updateFooter read, so the footer text follows the state. Subclasses only decide how the footer
 * is attached to their list type.
 */
package com.tt.yanzhum.widget.loadmore;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The paging logic of the load-more containers. The container wraps one list (its child in the
 * layout); the list is at its end when its last row (the footer) is on screen. The handler is
 * called when the reader scrolls to the end, or taps the footer, while another page may follow
 * and none is loading.
 */
abstract class LoadMoreContainerBase extends LinearLayout implements LoadMoreContainer {

    /**
     * Found in onFinishInflate; useDefaultHeader attaches the footer to it, so the footer can only
     * be added after inflation.
     */
    private AbsListView mAbsListView;
    /**
     * The list's own listener slot is taken by this class, so callers attach theirs here and
     * receive every event forwarded.
     */
    private AbsListView.OnScrollListener mOnScrollListener;
    private LoadMoreHandler mLoadMoreHandler;
    private FrameLayout mFooterView;
    private TextView mFooterText;

    private boolean mAutoLoadMore = true;
    /**
     * True from the moment the handler is called until loadMoreFinish or loadMoreError; it blocks
     * a second request for the same page.
     */
    private boolean mIsLoading;
    /**
     * Starts false, so scrolling requests no page until a first loadMoreFinish reports hasMore;
     * the first page has to be fetched by the caller.
     */
    private boolean mHasMore = false;
    private boolean mListEmpty = false;
    /**
     * While set, reaching the end does nothing; only a tap on the footer calls tryToLoadMore and
     * retries.
     */
    private boolean mLoadError = false;
    /** Nothing is shown in the footer until the first page has been answered. */
    private boolean mAnswered = false;
    /**
     * Last state seen by onScrollStateChanged; onScroll reads it to tell the reader's scrolling
     * from layout passes.
     */
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    LoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Adds the footer view at the end of the list.
     */
    protected abstract void addFooterView(AbsListView list, View footer);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AbsListView) {
                mAbsListView = (AbsListView) getChildAt(i);
                break;
            }
        }
        mAbsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
                // A drag or fling that comes to rest with the last row visible checks the end once
                // more.
                if (scrollState == SCROLL_STATE_IDLE && isAtEnd(view)) {
                    onReachEnd();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Only the reader's scrolling counts, not the layout of new rows.
                if (mScrollState != SCROLL_STATE_IDLE && isAtEnd(view)) {
                    onReachEnd();
                }
            }
        });
    }

    /**
     * Example: with 20 rows including the footer, the list is at its end once position 19 is
     * visible. An empty list (count 0) never is.
     */
    private static boolean isAtEnd(AbsListView view) {
        int count = view.getCount();
        return count > 0 && view.getLastVisiblePosition() >= count - 1;
    }

    @Override
    public void useDefaultHeader() {
        if (mFooterView != null) {
            return;
        }
        // 12 dp above and below the text, converted to pixels; at density 2.0 this is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mFooterView = new FrameLayout(getContext());
        mFooterText = new TextView(getContext());
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setPadding(0, padding, 0, padding);
        mFooterView.addView(mFooterText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap goes straight to tryToLoadMore, skipping onReachEnd's auto-load and error checks,
        // so it serves both tap-to-load mode and retrying after an error.
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToLoadMore();
            }
        });
        addFooterView(mAbsListView, mFooterView);
        updateFooter();
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
        // Only the text shown while more pages follow depends on this flag.
        updateFooter();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mIsLoading = false;
        mAnswered = true;
        // A successful answer clears the error, so scrolling to the end loads again.
        mLoadError = false;
        mListEmpty = emptyResult;
        mHasMore = hasMore;
        updateFooter();
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mIsLoading = false;
        mAnswered = true;
        mLoadError = true;
        // updateFooter first writes the standard failure text; a non-empty message from the
        // handler then replaces it.
        updateFooter();
        if (mFooterText != null && !TextUtils.isEmpty(errorMessage)) {
            mFooterText.setText(errorMessage);
        }
    }

    private void onReachEnd() {
        // After an error, auto-loading stops so a failing request is not repeated on every scroll.
        if (mAutoLoadMore && !mLoadError) {
            tryToLoadMore();
        }
    }

    private void tryToLoadMore() {
        if (mIsLoading || mLoadMoreHandler == null) {
            return;
        }
        // Without an error, a request needs another page announced and a non-empty list; with an
        // error it is retried whatever hasMore says. Example: after loadMoreFinish(false, false)
        // nothing loads, but after loadMoreError a tap loads again.
        if (!mLoadError && (!mHasMore || mListEmpty)) {
            return;
        }
        // Flags and footer are updated before the handler runs, so a handler that answers
        // synchronously leaves its own final state in place.
        mIsLoading = true;
        mLoadError = false;
        updateFooter();
        mLoadMoreHandler.onLoadMore(this);
    }

    private void updateFooter() {
        if (mFooterText == null) {
            return;
        }
        String text;
        // Priority order: loading, then error, then empty list, then no answer yet (blank), then
        // whether more pages follow, with different text for auto and tap mode.
        if (mIsLoading) {
            text = "正在加载...";
        } else if (mLoadError) {
            text = "加载失败，点击重试";
        } else if (mListEmpty) {
            text = "暂无数据";
        } else if (!mAnswered) {
            text = "";
        } else if (mHasMore) {
            text = mAutoLoadMore ? "上拉加载更多" : "点击加载更多";
        } else {
            text = "没有更多了";
        }
        mFooterText.setText(text);
    }
}
