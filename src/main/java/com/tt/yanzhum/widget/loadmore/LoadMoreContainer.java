package com.tt.yanzhum.widget.loadmore;

import android.widget.AbsListView;

/**
 * A list that asks its LoadMoreHandler for the next page when it is scrolled to its end, showing
 * the paging state in a footer.
 */
public interface LoadMoreContainer {

    /**
     * Adds the standard footer that shows the paging state (loading, no more, empty, failed).
     */
    void useDefaultHeader();

    /**
     * true: reaching the end loads at once; false: the footer must be tapped.
     */
    void setAutoLoadMore(boolean autoLoadMore);

    /**
     * Receives the list's scroll events as well.
     */
    void setOnScrollListener(AbsListView.OnScrollListener listener);

    /**
     * The handler asked for each next page. While none is set, neither reaching the end nor a tap
     * on the footer loads anything.
     */
    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * A page request has ended: emptyResult means the whole list is empty, hasMore that another
     * page may follow.
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    /**
     * A page request has failed; a tap on the footer tries again.
     */
    void loadMoreError(int errorCode, String errorMessage);
}
