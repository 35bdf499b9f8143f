/*
 * Feeds a ListView one row per string in the caller's list, held by reference. Rows are inflated
 * from yimei_two_list_item only when no recycled view is offered, and each bind sets the row's
 * text view.
 */
package com.tt.yanzhum.yimei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tt.yanzhum.R;

import java.util.List;

/**
 * ListView adapter of the second beauty page: one row per entry of the caller's list, which it
 * keeps by reference, showing the entry's text.
 */
public class YimeiTwoAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<String> list;
    public Context context;

    public YimeiTwoAdapter(Context context, List<String> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as id, so ids follow rows, not entries, when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.yimei_two_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textview)).setText(list.get(position));
        return convertView;
    }
}
