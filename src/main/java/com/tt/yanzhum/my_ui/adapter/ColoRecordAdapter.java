/*
 * Lists 颜值币 records in a ListView. Each row shows a record's title, amount and creation time
 * through a ViewHolder kept in the row's tag. The adapter creates its own list and reads it on
 * every getCount and getView.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.YanZhiBiRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜值币记录: one record per row with its title, amount and time. The caller fills the public list and
 * then calls notifyDataSetChanged.
 */
public class ColoRecordAdapter extends BaseAdapter {
    Activity mContext;
    LayoutInflater inflater;
    /**
     * Starts empty, so the list shows no rows until the caller adds records.
     */
    public List<YanZhiBiRecord> contentList;

    public ColoRecordAdapter(Activity context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        contentList = new ArrayList<YanZhiBiRecord>();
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is given; otherwise its tagged holder is
        // reused and every text is overwritten below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_colo_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        YanZhiBiRecord record = contentList.get(position);
        holder.tv_name.setText(record.getTitle());
        holder.tv_money.setText(record.getColo());
        holder.tv_time.setText(record.getCreate_time());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_time;
        TextView tv_name;
        TextView tv_money;

        /**
         * The three TextViews are looked up once per inflated row.
         */
        ViewHolder(View view) {
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
        }
    }
}
