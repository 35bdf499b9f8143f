package com.tt.yanzhum.widget.loadmore;

/**
 * Asked by a LoadMoreContainer for the next page; the answer is given back to the container
 * with loadMoreFinish or loadMoreError.
 */
public interface LoadMoreHandler {
    /**
     * Each call must end in one loadMoreFinish or loadMoreError. Until then the container stays
     * loading and asks for nothing more.
     */
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
