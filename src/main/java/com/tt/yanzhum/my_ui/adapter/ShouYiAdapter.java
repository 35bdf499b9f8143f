/*
 * Shows a list of earnings entries in an AdapterView such as a ListView, one row per
 * Earnings.ListBean. getView inflates a row only when no recycled view is passed in, keeps a
 * ViewHolder in the row's tag, and then writes status, amount, source name and time into that
 * holder's views. contentList is public and is read on every getCount, getItem and getView call,
 * so the rows follow whatever list it currently holds.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.Earnings;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShouYiAdapter extends BaseAdapter {
    private static final String TAG = "ColoRecordAdapter";
    public List<Earnings.ListBean> contentList = new ArrayList<>();
    Activity mContext;
    LayoutInflater inflater;
    private Earnings.ListBean orderItem;

    public ShouYiAdapter(Activity context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        contentList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so adapter and caller share one list.
     */
    public ShouYiAdapter(Activity context, List<Earnings.ListBean> contentList) {
        mContext = context;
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
        // A new row is inflated and given a holder only once; recycled rows get their holder back
        // from the tag, which skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_colo_record, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        orderItem = contentList.get(position);
        // Only 1 and 0 set the status text; any other value leaves the text the reused row already
        // had.
        if (orderItem.getIsShared() == 1) {
            viewHolder.tv_type.setText("已到账");
        } else if (orderItem.getIsShared() == 0) {
            viewHolder.tv_type.setText("未到账");
        }
        // Groups thousands and keeps one decimal. For example, 1234.56 becomes "1,234.6" and is
        // shown as "+￥1,234.6".
        DecimalFormat df = new DecimalFormat("#,##0.0");
        // The amount goes through its string form and is parsed as a double, so a value whose text
        // is not a number throws NumberFormatException here.
        String format = df.format(new Double("" + orderItem.getMoney()));
        viewHolder.tv_money.setText("+￥" + format);
        viewHolder.tv_name.setText("来自" + orderItem.getFansName() + "的返利");
        viewHolder.tv_time.setText(orderItem.getUpdatedAt());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_money)
        TextView tv_money;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
