// Replacement for the UltimateRecyclerView library: a RecyclerView (field mRecyclerView) inside a
// SwipeRefreshLayout (pull to refresh once a refresh listener is set), with a header row, an empty
// view shown as a row between header and load-more row when there is no data, and a load-more row:
// when the last row comes into view (and there is data) the load-more listener is called, once
// until reenableLoadmore.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class UltimateRecyclerView extends FrameLayout {
    /** The empty view is a row between the header and the load-more row, which both stay. */
    public static final int EMPTY_KEEP_HEADER_AND_LOARMORE = 2;

    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    public RecyclerView mRecyclerView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private UltimateGridLayoutAdapter adapter;
    private View headerView;
    private View emptyView;
    private View loadMoreView;
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private OnLoadMoreListener onLoadMoreListener;

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setId(View.generateViewId());
        swipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setAdapter(UltimateGridLayoutAdapter adapter) {
        this.adapter = adapter;
        pushState();
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.addOnScrollListener(listener);
    }

    public void scrollVerticallyToPosition(int position) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    public void setNormalHeader(View header) {
        headerView = header;
        changeState();
    }

    public void setEmptyView(int layoutResId, int emptyViewPolicy) {
        // emptyViewPolicy is ignored, so the empty row always keeps the header and load-more row;
        // the library does that only under EMPTY_KEEP_HEADER_AND_LOARMORE.
        emptyView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        changeState();
    }

    public void setLoadMoreView(View view) {
        loadMoreView = view;
        changeState();
    }

    /** Turns loading more on and shows the load-more row; the next scroll to the end loads again. */
    public void reenableLoadmore() {
        loadMoreEnabled = true;
        loadingMore = false;
        changeState();
    }

    public void disableLoadmore() {
        loadMoreEnabled = false;
        changeState();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /** After a scroll or a layout: asks for more once the last row shows and there is data. */
    private void checkLoadMore() {
        if (!loadMoreEnabled || loadingMore || onLoadMoreListener == null || adapter == null
                || adapter.getAdapterItemCount() == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids still load more; a
        // StaggeredGridLayoutManager never does here, though the library supports it.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        final int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - 1) {
            loadingMore = true;
            final int itemsCount = adapter.getAdapterItemCount();
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onLoadMoreListener.loadMore(itemsCount, last);
                }
            });
        }
    }

    private void pushState() {
        adapter.customHeaderView = headerView;
        adapter.emptyView = emptyView;
        adapter.loadMoreView = loadMoreView;
        adapter.loadMoreEnabled = loadMoreEnabled;
    }

    /** Hands the rows' state to the adapter and redraws the list (after a layout pass in progress). */
    private void changeState() {
        if (adapter == null) {
            return;
        }
        if (mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    changeState();
                }
            });
            return;
        }
        pushState();
        adapter.notifyDataSetChanged();
    }
}
