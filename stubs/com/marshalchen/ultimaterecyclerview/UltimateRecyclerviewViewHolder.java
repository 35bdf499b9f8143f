// Replacement for the UltimateRecyclerView library: the row holder of UltimateGridLayoutAdapter.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class UltimateRecyclerviewViewHolder<T> extends RecyclerView.ViewHolder {
    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }

    /** Called when the row is picked up for a drag or swipe; rows may mark themselves. */
    public void onItemSelected() {
    }

    /** Called when the row is let go again. */
    public void onItemClear() {
    }
}
