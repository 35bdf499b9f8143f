/*
 * Shows a list of money records, each with a creation time, an amount and an approval status.
 * getView reuses the row view when given one, keeping its ViewHolder in the view's tag, and fills
 * the text views from the item at that position. getCount, getItem and getItemId read straight
 * from the list, with the position doubling as the id.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.PromoteCashListItem;

import java.util.List;

public class PromoteCashAdapter extends BaseAdapter {
    private static final String TAG = "CollectionAdapter";
    LayoutInflater inflater;
    Context mContext;
    List<PromoteCashListItem> contentList;

    public PromoteCashAdapter(Context mContext, List<PromoteCashListItem> contentList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        this.contentList = contentList;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, because there is no empty fallback
        // here.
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A fresh row is inflated and tagged with its holder only when no recycled view is
        // offered, so later calls can fetch the holder from the tag instead of looking the views
        // up again.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_application_record, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PromoteCashListItem promoteCashListItem = contentList.get(i);
        holder.tvApplicationRecordTime.setText(promoteCashListItem.getCreate_time());
        holder.tvApplicationRecordMoney.setText(promoteCashListItem.getMoney());
        // Status 0, 1 and 2 each set their own label, and only status 1 makes the tip visible; any
        // other value leaves the label and tip as the recycled row last had them.
        if (promoteCashListItem.getStatus() == 0) {
            holder.tvApplicationApprovalStatus.setText("审核中");
            holder.tvApplicationApprovalTip.setVisibility(View.GONE);
        } else if (promoteCashListItem.getStatus() == 1) {
            holder.tvApplicationApprovalStatus.setText("审核未通过");
            holder.tvApplicationApprovalTip.setVisibility(View.VISIBLE);
        } else if (promoteCashListItem.getStatus() == 2) {
            holder.tvApplicationApprovalStatus.setText("已完成");
            holder.tvApplicationApprovalTip.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_application_record_time)
        TextView tvApplicationRecordTime;
        @BindView(R.id.tv_application_record_money)
        TextView tvApplicationRecordMoney;
        @BindView(R.id.tv_application_approval_status)
        TextView tvApplicationApprovalStatus;
        @BindView(R.id.tv_application_approval_tip)
        TextView tvApplicationApprovalTip;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
