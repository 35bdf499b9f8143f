/*
 * Shows MyWages.WagesListBean entries as rows of list_item_wages. The BaseQuickAdapter base
 * receives the row layout and the data list, then calls convert for each row to set its title,
 * time and amount texts.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.MyWages;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyWagesAdapter extends BaseQuickAdapter<MyWages.WagesListBean, BaseViewHolder> {
    Context mContext;
    LayoutInflater inflater;
    List<MyWages.WagesListBean> contentList = new ArrayList<>();

    public MyWagesAdapter( List<MyWages.WagesListBean> data) {
        super(R.layout.list_item_wages, data);
    }

    /**
     * Copies the wage name, creation time and wage amount into the row's three text views, looking
     * each view up by id through the holder.
     */
    @Override
    protected void convert(BaseViewHolder holder, MyWages.WagesListBean data) {
        MyWages.WagesListBean member = data;
        holder.setText(R.id.tv_wages_title,member.getWages_name());
        holder.setText(R.id.tv_wages_time,member.getCreate_time());
        holder.setText(R.id.tv_wages_number,member.getWages_money());
    }
}
