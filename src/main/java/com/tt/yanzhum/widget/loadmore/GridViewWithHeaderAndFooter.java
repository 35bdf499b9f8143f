package com.tt.yanzhum.widget.loadmore;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header views above and footer views below the cells, each as wide as the grid.
 * Every header or footer takes a whole row: its first cell holds the view, the other cells of
 * the row are empty. Positions seen by item listeners count these cells, so the first data item
 * is at headers x columns.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private HeaderFooterAdapter mAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        // Adding after setAdapter rebuilds the rows at once.
        mHeaderViews.add(wrap(view));
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        mFooterViews.add(wrap(view));
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter == null ? null : new HeaderFooterAdapter(adapter);
        // The grid only sees the wrapper. Reach the caller's adapter through getWrappedAdapter.
        super.setAdapter(mAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The number of columns is known only once measured; rows are rebuilt when it changes.
        if (mAdapter != null && mAdapter.numColumns != Math.max(1, getNumColumns())) {
            // At least one column, so the row arithmetic never divides by zero or works with a
            // negative count.
            mAdapter.numColumns = Math.max(1, getNumColumns());
            mAdapter.notifyDataSetChanged();
        }
    }

    private FullWidthLayout wrap(View view) {
        ViewParent parent = view.getParent();
        // A view can have only one parent, so it is taken from its old one first.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        FullWidthLayout row = new FullWidthLayout(getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The width is forced to fill the row; the view's own height is kept.
        row.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        return row;
    }

    /**
     * Holder of a header or footer: as wide as the grid's content area and placed at its left.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Exactly the grid's inner width, so one cell spans every column. Example: a 1080 px
            // grid with 16 px padding on each side gives 1048.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // Moved so the left edge sits on the grid's left padding, wherever the grid placed the
            // cell.
            int shift = GridViewWithHeaderAndFooter.this.getPaddingLeft() - getLeft();
            if (shift != 0) {
                offsetLeftAndRight(shift);
            }
        }
    }

    /**
     * An empty cell as tall as another view (the grid takes the next row's top from the last
     * cell of a row).
     */
    private static class PlaceholderView extends View {
        private final View mirror;

        PlaceholderView(Context context, View mirror) {
            super(context);
            this.mirror = mirror;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // With no view to copy, the cell has zero height.
            int height = mirror == null ? 0 : mirror.getMeasuredHeight();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    /**
     * Lays the cells out as header rows, data cells, padding cells to finish the last row, then
     * footer rows.
     */
    private class HeaderFooterAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;
        int numColumns = 1;
        /** The view last given for the first cell of the last data row. */
        private View lastRowFirstView;

        HeaderFooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Changes in the wrapped adapter are passed on so the grid rebuilds.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headerCells() {
            // Each header fills a whole row. Example: 2 headers and 3 columns give 6 cells.
            return mHeaderViews.size() * numColumns;
        }

        /** Data cells, padded to whole rows when footers follow. */
        private int dataCells() {
            int count = adapter.getCount();
            if (!mFooterViews.isEmpty() && count % numColumns != 0) {
                // Example: 7 items in 3 columns with footers become 9, so the footers start a new
                // row. Without footers it stays 7.
                count += numColumns - count % numColumns;
            }
            return count;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return headerCells() + dataCells() + mFooterViews.size() * numColumns;
        }

        /** Empty when the data is, headers and footers aside, as a list's header wrapper: the empty view shows. */
        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }

        /** Index in the wrapped adapter, or -1 for header, footer and padding cells. */
        private int dataIndex(int position) {
            int index = position - headerCells();
            // Padding cells lie past the wrapped adapter's count, so they map to -1 as well.
            return index >= 0 && index < adapter.getCount() ? index : -1;
        }

        @Override
        public Object getItem(int position) {
            int index = dataIndex(position);
            return index < 0 ? null : adapter.getItem(index);
        }

        @Override
        public long getItemId(int position) {
            int index = dataIndex(position);
            return index < 0 ? -1 : adapter.getItemId(index);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header, footer and padding cells are never enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int index = dataIndex(position);
            return index >= 0 && adapter.isEnabled(index);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int index = dataIndex(position);
            // Ignored types are not recycled, so header and placeholder views never come back as
            // convertView to the wrapped adapter.
            return index < 0 ? AdapterView.ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(index);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int headerCells = headerCells();
            if (position < headerCells) {
                // position / numColumns picks the header row, position % numColumns the column
                // within it.
                return rowCell(mHeaderViews.get(position / numColumns), position % numColumns);
            }
            int index = position - headerCells;
            int count = adapter.getCount();
            if (index < count) {
                View view = adapter.getView(index, convertView, parent);
                // The first cell of the last, partly filled row. Example: 7 items in 3 columns
                // gives index 6. When rows are full it never matches, and no padding follows.
                if (index == count - count % numColumns) {
                    lastRowFirstView = view;
                }
                return view;
            }
            int footerPosition = position - headerCells - dataCells();
            // A negative value means a padding cell in the last data row, made as tall as that
            // row's first cell.
            if (footerPosition < 0) {
                return new PlaceholderView(getContext(), lastRowFirstView);
            }
            return rowCell(mFooterViews.get(footerPosition / numColumns), footerPosition % numColumns);
        }

        private View rowCell(View row, int column) {
            // The other cells copy the row's height, so the row's last cell gives the next row the
            // right top.
            return column == 0 ? row : new PlaceholderView(getContext(), row);
        }
    }
}
