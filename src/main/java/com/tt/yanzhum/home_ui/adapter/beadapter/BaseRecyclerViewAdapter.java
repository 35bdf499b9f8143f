/*
 * Generic RecyclerView adapter backed by a list the caller owns. onCreateViewHolder inflates the
 * single layout from getLayoutId and passes the view to getViewHolder, and onBindViewHolder
 * forwards each position to onBindView. The item count follows the list's current size, so callers
 * change the list and then notify the adapter.
 */
package com.tt.yanzhum.home_ui.adapter.beadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list, every row inflated from getLayoutId(); subclasses make the
 * holder and fill it.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> list;

    public BaseRecyclerViewAdapter(Context context, @NonNull List<T> list) {
        this.context = context;
        // The list is kept by reference, so later changes the caller makes to it show after a
        // notify call.
        this.list = list;
    }

    @NonNull
    protected abstract RecyclerView.ViewHolder getViewHolder(View view);

    protected abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params for the row's root.
        return getViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
