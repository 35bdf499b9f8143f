/*
 * Shows one row per PromoteUsed record, with its order number, creation time, money and type name.
 * Rows are inflated once and then recycled through a ViewHolder stored in the view tag. Each
 * getView call overwrites all four texts, so no values carry over from a row's earlier position.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.PromoteUsed;

import java.util.List;

public class PromoteUsedAdapter extends BaseAdapter {
    private static final String TAG = "CollectionAdapter";
    Context mContext;
    LayoutInflater inflater;
    /**
     * Kept exactly as passed. Its size and order decide which rows appear and in what order.
     */
    List<PromoteUsed> contentList;

    public PromoteUsedAdapter(Context context, List<PromoteUsed> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.contentList = list;
    }

    @Override
    public int getCount() {
        return contentList.size();
    }

    @Override
    public Object getItem(int i) {
        return contentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Inflation uses the parent for layout params but does not attach to it. Recycled views
        // reuse the holder stored in their tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_promote_orders_used2, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PromoteUsed item = contentList.get(i);
        // Appending an empty string turns the order id into text. setText then receives a
        // CharSequence, so a numeric id is shown as digits rather than treated as a resource id.
        holder.tvPromoteOrdersUsedNumber.setText(item.getOrder_id() + "");
        holder.tvPromoteOrdersUsedTime.setText(item.getCreate_time());
        // Money and type name are set exactly as returned, with no formatting.
        holder.tvPromoteOrdersUsedPrice.setText(item.getMoney());
        holder.tvPromoteOrdersUsedReturn.setText(item.getTypeName());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_promote_orders_used_time)
        TextView tvPromoteOrdersUsedTime;
        @BindView(R.id.tv_promote_orders_used_number)
        TextView tvPromoteOrdersUsedNumber;
        @BindView(R.id.ll_promote_orders_used_item_order)
        LinearLayout llPromoteOrdersUsedItemOrder;
        @BindView(R.id.tv_promote_orders_used_price)
        TextView tvPromoteOrdersUsedPrice;
        @BindView(R.id.tv_promote_orders_used_return)
        TextView tvPromoteOrdersUsedReturn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
