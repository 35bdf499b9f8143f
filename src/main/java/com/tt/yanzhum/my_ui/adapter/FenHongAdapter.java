/*
 * Lists bonus and income records. Each row shows the kind of income, its amount, its update time
 * and, for gift-package income only, where it came from. getView recycles rows through a
 * tag-stored holder and fills it from the record at the position. getType turns the numeric type
 * into the label shown.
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

public class FenHongAdapter extends BaseAdapter {
    private static final String TAG = "ColoRecordAdapter";
    Activity mContext;
    LayoutInflater inflater;
    /**
     * Public so callers can replace or edit the list directly. The no-list constructor starts it
     * empty; the other constructor keeps the caller's list.
     */
    public  List<Earnings.ListBean> contentList ;
    /**
     * Holds whichever record getView bound last; every call overwrites it.
     */
    private Earnings.ListBean orderItem ;
    public FenHongAdapter(Activity context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        contentList = new ArrayList<Earnings.ListBean>();
    }

    public FenHongAdapter(Activity context, List<Earnings.ListBean> neoList) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        contentList = neoList;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_colo_fenhong, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        orderItem = contentList.get(position);
        if(orderItem.getType()==6){
            holder.tv_source.setText("来源："+orderItem.getFansName());
            holder.tv_source.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the source line's space in the layout.
            holder.tv_source.setVisibility(View.INVISIBLE);
        }


        // E.g. money 50 shows "+￥50.0", and 1234.56 shows "+￥1,234.6".
        String s = new DecimalFormat("#,##0.0").format(new Double("" + orderItem.getMoney()));
        holder.tv_money.setText("+￥" + s);
        holder.tv_name.setText("" + getType(orderItem.getType()));
        holder.tv_time.setText(orderItem.getUpdatedAt());

        return convertView;
    }

    /**
     * Types 1, 2, 3 and 6 map to fixed labels. Any other value gives an empty string, leaving the
     * name blank.
     */
    String getType(int type) {
        String s = "";
        switch (type) {
            case 1:
                s = "教育奖金";
                break;
            case 2:
                s = "行政奖金";
                break;
            case 3:
                s = "月分红";
                break;
            case 6:
                s = "礼包收益";
                break;
        }
        return s;
    }

    static class ViewHolder {
        @BindView(R.id.tv_source)
        TextView tv_source;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_money)
        TextView tv_money;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
