/*
 * Lists PromoteOrder items in a ListView-style adapter. getView reuses a passed-in row view when
 * there is one and pulls its ViewHolder from the view's tag; otherwise it inflates
 * list_item_promote_orders2 and tags the new holder. It then copies five fields of the item at
 * that position into the row's text views, while getCount, getItem and getItemId work straight off
 * the list with the position as the id.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.PromoteOrder;

import java.util.List;

public class PromoteOrderAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context mContext;
    List<PromoteOrder> contentList;

    public PromoteOrderAdapter(Context mContext, List<PromoteOrder> contentList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        this.contentList = contentList;
    }

    @Override
    public int getCount() {
        // Needs a non-null list from the constructor, and an empty one gives zero rows.
        return contentList.size();
    }

    @Override
    public Object getItem(int position) {
        return contentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_promote_orders2, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Values are copied exactly as the getters return them, with no formatting here.
        PromoteOrder promoteOrder = contentList.get(i);
        holder.tvPromoteOrdersName.setText(promoteOrder.getOrder_user_name());
        holder.tvPromoteOrdersNumber.setText(promoteOrder.getThird_order_id());
        // The price view shows real_yongjin and the return-price view shows order_money.
        holder.tvPromoteOrdersPrice.setText(promoteOrder.getReal_yongjin());
        holder.tvPromoteOrdersReturnPrice.setText(promoteOrder.getOrder_money());
        holder.tvPromoteOrdersTime.setText(promoteOrder.getCreate_time());
        return view;
    }

    /**
     * Holds the seven text views of a row so getView can fill them without repeated id lookups;
     * ButterKnife fills the fields in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_promote_orders_price)
        TextView tvPromoteOrdersPrice;
        @BindView(R.id.tv_promote_orders_return_price)
        TextView tvPromoteOrdersReturnPrice;
        @BindView(R.id.tv_promote_orders_return_tip)
        TextView tvPromoteOrdersReturnTip;
        @BindView(R.id.tv_promote_orders_name)
        TextView tvPromoteOrdersName;
        @BindView(R.id.tv_promote_orders_number)
        TextView tvPromoteOrdersNumber;
        @BindView(R.id.tv_promote_orders_time)
        TextView tvPromoteOrdersTime;
        @BindView(R.id.tv_promote_orders_status)
        TextView tvPromoteOrdersStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
