/*
 * Binds the shared paging logic to a ListView. The footer is added as not selectable, so it is no
 * list item for selection, while its own click listener still triggers loading.
 */
package com.tt.yanzhum.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Load-more container for the ListView placed inside it.
 */
public class LoadMoreListViewContainer extends LoadMoreContainerBase {

    public LoadMoreListViewContainer(Context context) {
        super(context, null);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooterView(AbsListView list, View footer) {
        ((ListView) list).addFooterView(footer, null, false);
    }
}
