/*
 * Gives a ListView one row per entry of the given list, each inflated from yimei_yishi_item. The
 * entries only set the row count, as getView binds nothing into the row.
 */
package com.tt.yanzhum.yimei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tt.yanzhum.R;

import java.util.List;

/**
 * 医师列表：每项一行医师卡片。列表只决定行数，行里不显示它的数据。
 */
public class YishiAdapter extends BaseAdapter {
    private final LayoutInflater layoutInflater;
    private final List<String> list;

    public YishiAdapter(Context context, List<String> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is returned as it is, since nothing in it depends on the position.
            convertView = layoutInflater.inflate(R.layout.yimei_yishi_item, parent, false);
        }
        return convertView;
    }
}
