// Replacement for the UltimateRecyclerView library: a grid whose header, empty and load-more rows
// take the full width.
package com.marshalchen.ultimaterecyclerview.grid;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateGridLayoutAdapter;

public class BasicGridLayoutManager extends GridLayoutManager {
    public BasicGridLayoutManager(Context context, final int spanCount, final UltimateGridLayoutAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == UltimateGridLayoutAdapter.VIEW_TYPES.NORMAL ? 1 : spanCount;
            }
        });
    }
}
