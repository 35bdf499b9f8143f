/*
 * Shows a list of strings in a RecyclerView, one string per item_recycler_view row. It fills in
 * the layout, holder and bind hooks of BaseRecyclerViewAdapter. onBindView casts the item view
 * straight to TextView, so the root of that layout must be a TextView.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.adapter.beadapter.BaseRecyclerViewAdapter;

import java.util.List;

public class SimpleListAdapter extends BaseRecyclerViewAdapter<String> {

    public SimpleListAdapter(Context context, @NonNull List<String> list) {
        super(context, list);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ((TextView) ((Holder) holder).itemView).setText(list.get(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler_view;
    }

    /**
     * A plain holder with no fields of its own, because the bound view is the item view itself.
     */
    class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }



}
