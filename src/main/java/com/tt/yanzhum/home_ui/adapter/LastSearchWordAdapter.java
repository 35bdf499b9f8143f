package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.HotWord;

import java.util.List;

/**
 * List adapter for the recent searches on the search screen; each row shows one search word. It
 * wraps the caller's list itself, so changes to that list show after notifyDataSetChanged.
 */
public class LastSearchWordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<HotWord> contentList;

    public LastSearchWordAdapter(Context context, List<HotWord> contentList) {
        this.inflater = LayoutInflater.from(context);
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
        // The position serves as id, so ids change whenever rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; only new rows are inflated. attachToRoot false because the
        // list adds the row itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_last_search_word, parent, false);
        }
        TextView tvWord = (TextView) convertView.findViewById(R.id.tv_last_search_word);
        tvWord.setText(contentList.get(position).getName());
        return convertView;
    }
}
