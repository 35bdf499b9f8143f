package com.tt.yanzhum.widget.flex;

/**
 * Called when a FlexibleLayout pull is released far enough to refresh; the refresh ends with
 * FlexibleLayout.onRefreshComplete().
 */
public interface OnRefreshListener {
    /**
     * Called once per refresh: later releases are ignored until onRefreshComplete.
     */
    void onRefreshing();
}
