/*
 * Shows a list of earnings records, one row per record with the fan's name, the day and the
 * amount. getView reuses a row and its holder when the list widget passes one back; otherwise it
 * inflates the row layout. It then fills the holder from the record at that position. The record
 * list is the caller's own object, held by reference.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.Earnings;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EarningsAdapter extends BaseAdapter {
    private static final String TAG = "OrdersAdapter";
    Activity mContext;
    LayoutInflater inflater;
    List<Earnings.ListBean> contentList = new ArrayList<>();

    public EarningsAdapter(Activity mContext, List<Earnings.ListBean> order_details) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        contentList = order_details;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    OnClickListener onClickListener;

    public interface OnClickListener {
        void OnItemClick(View v, int p);

        void OnOperateClick(View v, int p);

        void OnKandanClick(View v, int p);

        void OnWuLiuClick(View v, int p);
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mine_earnings_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The white background is set again on every bind, so each row, new or recycled, starts
        // from the same color.
        holder.item_rela.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        Earnings.ListBean item = contentList.get(position);

        holder.administrative_textview_nick_name.setText(item.getFansName());
        // Keeps the first ten characters of the creation time. A shorter string throws
        // StringIndexOutOfBoundsException, and null throws NullPointerException.
        holder.administrative_textview_time.setText(item.getCreatedAt().substring(0,10));
        // The money goes through its string form to a Double and is shown with grouping and one
        // decimal, e.g. 1234.56 becomes "1,234.6" and 0 becomes "0.0".
        String s = new DecimalFormat("#,##0.0").format(new Double("" + item.getMoney()));
        holder.administrative_textview_price.setText("￥" + s);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.administrative_textview_time)
        TextView administrative_textview_time;
        @BindView(R.id.administrative_textview_nick_name)
        TextView administrative_textview_nick_name;
        @BindView(R.id.administrative_textview_price)
        TextView administrative_textview_price;
        @BindView(R.id.item_rela)
        LinearLayout item_rela;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
