/*
 * Backs a list of promotion orders, each row showing an order's creation time, its real_yongjin
 * value and its remark on a fixed background colour. getView recycles row views through a
 * ViewHolder kept in the view's tag and fills it from the item at the given position. getCount,
 * getItem and getItemId read directly from the list, using the position as the id.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.PromoteOrder;

import java.util.ArrayList;
import java.util.List;

public class PromoteListAdapter extends BaseAdapter {
    private static final String TAG = "OrdersAdapter";
    List<PromoteOrder> contentList = new ArrayList<>();
    LayoutInflater inflater;
    Activity mContext;
    private PromoteOrder orderItem;
    /**
     * Callback stored by setOnClickListener, null until a caller sets one.
     */
    OnClickListener onClickListener;

    public PromoteListAdapter(Activity mContext, List<PromoteOrder> contentList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        // The given list replaces the field's initial empty ArrayList, so it must be non-null for
        // getCount to work.
        this.contentList = contentList;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_dao_item_promote_orders2, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The background is set on every call, so recycled rows always get the same colour
        // regardless of earlier use.
        holder.rela.setBackgroundColor(mContext.getResources().getColor(R.color.title_black));
        // orderItem is a shared field, overwritten with the current position's item on each
        // getView call.
        orderItem = contentList.get(i);
        holder.tv_promote_orders_name.setText(orderItem.getCreate_time());
        holder.tv_promote_orders_number.setText(orderItem.getReal_yongjin());
        holder.tv_promote_orders_beizhu.setText(orderItem.getRemark());
        return view;
    }

    /**
     * Callbacks for row clicks, each carrying the clicked view and its list position.
     */
    public interface OnClickListener {
        void OnItemClick(View v, int pos);

        void OnOperateClick(View v, int pos);

        void OnKandanClick(View v, int pos);
        //物流

        void OnWuLiuClick(View v, int pos);
    }

    static class ViewHolder {
        @BindView(R.id.rela)
        RelativeLayout rela;
        @BindView(R.id.tv_promote_orders_name)
        TextView tv_promote_orders_name;
        @BindView(R.id.tv_promote_orders_number)
        TextView tv_promote_orders_number;
        @BindView(R.id.tv_promote_orders_beizhu)
        TextView tv_promote_orders_beizhu;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
