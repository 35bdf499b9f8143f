// Replacement for the UltimateRecyclerView library: an adapter whose rows are an optional header
// (view type 1), the data rows (type 0, from getNormalLayoutResId), an "empty" row when there is no
// data and the list has an empty view (type 3), and the load-more row while loading more is on
// (type 2). Header, empty and load-more views come from the UltimateRecyclerView it is set on.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class UltimateGridLayoutAdapter<DATA, BINDER extends UltimateRecyclerviewViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The row types getItemViewType gives. */
    public static class VIEW_TYPES {
        public static final int NORMAL = 0;
        public static final int HEADER = 1;
        public static final int FOOTER = 2;
        public static final int EMPTY = 3;
    }

    protected View customHeaderView;
    View loadMoreView;
    boolean loadMoreEnabled;
    View emptyView;
    private final List<DATA> list;

    public UltimateGridLayoutAdapter(List<DATA> list) {
        this.list = list;
    }

    protected abstract BINDER newViewHolder(View view);

    public abstract BINDER newFooterHolder(View view);

    public abstract BINDER newHeaderHolder(View view);

    public abstract UltimateRecyclerviewViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void withBindHolder(BINDER holder, DATA data, int position);

    protected abstract void bindNormal(BINDER holder, DATA data, int position);

    protected abstract int getNormalLayoutResId();

    public abstract long generateHeaderId(int position);

    /** Number of data rows (header, empty and load-more rows not counted). */
    public int getAdapterItemCount() {
        return list.size();
    }

    /** The data at a data index, or null outside the list. */
    public DATA getItem(int position) {
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    /** Data index of an adapter position (the header row shifts data rows by one). */
    public int getItemDataPosFromInternalPos(int position) {
        return customHeaderView != null ? position - 1 : position;
    }

    /** Binding of the load-more row; it shows its view as given. */
    public void onFooterCustomerization(RecyclerView.ViewHolder holder, int position) {
    }

    /** Inserts into the given data list at a data index and shows the new row. */
    @SuppressWarnings("unchecked")
    protected void insertInternal(List list, Object item, int position) {
        list.add(position, item);
        notifyItemInserted(position + (customHeaderView != null ? 1 : 0));
    }

    private boolean hasFooter() {
        return loadMoreEnabled && loadMoreView != null;
    }

    private boolean showsEmpty() {
        return emptyView != null && getAdapterItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return (customHeaderView != null ? 1 : 0) + (showsEmpty() ? 1 : getAdapterItemCount()) + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (customHeaderView != null && position == 0) {
            return VIEW_TYPES.HEADER;
        }
        if (hasFooter() && position == getItemCount() - 1) {
            return VIEW_TYPES.FOOTER;
        }
        return showsEmpty() ? VIEW_TYPES.EMPTY : VIEW_TYPES.NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPES.HEADER:
                return newHeaderHolder(fullWidth(customHeaderView));
            case VIEW_TYPES.FOOTER:
                return newFooterHolder(fullWidth(loadMoreView));
            case VIEW_TYPES.EMPTY:
                return new UltimateRecyclerviewViewHolder<DATA>(fullWidth(emptyView));
            default:
                return newViewHolder(LayoutInflater.from(parent.getContext()).inflate(getNormalLayoutResId(), parent, false));
        }
    }

    private static View fullWidth(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }
}
