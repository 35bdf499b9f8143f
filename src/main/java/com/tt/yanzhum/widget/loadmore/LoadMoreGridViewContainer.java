package com.tt.yanzhum.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * Load-more container for the GridViewWithHeaderAndFooter placed inside it; the footer takes a
 * whole row.
 */
public class LoadMoreGridViewContainer extends LoadMoreContainerBase {

    public LoadMoreGridViewContainer(Context context) {
        super(context, null);
    }

    public LoadMoreGridViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the child to be a GridViewWithHeaderAndFooter; any other AbsListView
     * throws ClassCastException.
     */
    @Override
    protected void addFooterView(AbsListView list, View footer) {
        ((GridViewWithHeaderAndFooter) list).addFooterView(footer);
    }
}
