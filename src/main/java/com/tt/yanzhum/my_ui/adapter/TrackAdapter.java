/*
 * Renders an order's tracking log as a vertical timeline in a list, one row per
 * OrderTrack.LogBean. Each row shows the entry's text and time beside a marker, with a connector
 * line above and below it. getView reuses the recycled row and the ViewHolder in its tag, then
 * sets the marker and both connectors from the row's position so the line runs from the first
 * entry to the last.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.OrderTrack;

import java.util.ArrayList;
import java.util.List;

public class TrackAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    List<OrderTrack.LogBean> contentList = new ArrayList<>();

    /**
     * Holds the given list itself, not a copy, so the rows reflect later changes to the caller's
     * list.
     */
    public TrackAdapter(Context context, List<OrderTrack.LogBean> contentList) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.contentList = contentList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_logistics, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        OrderTrack.LogBean logistics = contentList.get(position);
        viewHolder.tvLogisticsItemText.setText(logistics.getContent());
        viewHolder.tvLogisticsItemTime.setText(logistics.getTime());

        // The first row gets the selected marker and no line above it; every other row gets the
        // normal marker and a line above. Both branches set both values because a recycled row may
        // come from any position.
        if (position == 0) {
            viewHolder.vwLogisticsItemTipUp.setVisibility(View.INVISIBLE);
            viewHolder.ivLogisticsItemTipImg.setImageResource(R.drawable.ic_logistics_tip_selected);
        } else {
            viewHolder.vwLogisticsItemTipUp.setVisibility(View.VISIBLE);
            viewHolder.ivLogisticsItemTipImg.setImageResource(R.drawable.ic_logistics_tip_normal);
        }

        // The last row hides its line below. With three entries, row 0 hides the up line, row 2
        // hides the down line and row 1 shows both; with one entry both lines are hidden.
        // INVISIBLE keeps the space, so markers stay aligned.
        if (position == contentList.size() - 1) {
            viewHolder.vwLogisticsItemTipDown.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.vwLogisticsItemTipDown.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.vw_logistics_item_tip_up)
        View vwLogisticsItemTipUp;
        @BindView(R.id.iv_logistics_item_tip_img)
        ImageView ivLogisticsItemTipImg;
        @BindView(R.id.vw_logistics_item_tip_down)
        View vwLogisticsItemTipDown;
        @BindView(R.id.ll_logistics_item_tip_container)
        LinearLayout llLogisticsItemTipContainer;
        @BindView(R.id.tv_logistics_item_text)
        TextView tvLogisticsItemText;
        @BindView(R.id.tv_logistics_item_time)
        TextView tvLogisticsItemTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
