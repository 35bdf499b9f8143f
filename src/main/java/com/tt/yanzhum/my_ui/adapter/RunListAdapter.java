/*
 * Lists step-ranking entries, one row per RunCurrenHistory, showing rank, avatar, nickname and
 * total steps. getView recycles rows through a ViewHolder stored in the tag. It marks the first
 * three positions with images and the rest with a one-based number, and loads the avatar with
 * Picasso. addList appends to the same backing list and refreshes the widget. A listener with four
 * click callbacks can be stored and read back.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.RunCurrenHistory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RunListAdapter extends BaseAdapter {
    private static final String TAG = "OrdersAdapter";
    /**
     * Public, and replaced by the constructor's list. Outside code and addList therefore both work
     * on that same list object.
     */
    public List<RunCurrenHistory> contentList = new ArrayList<>();
    Activity mContext;
    LayoutInflater inflater;
    public RunListAdapter(Activity context, List<RunCurrenHistory> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.contentList = list;
    }
    /**
     * Holds the item for the most recent getView call and is read only within that call.
     */
    private RunCurrenHistory orderItem;

    OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 添加数据
     *
     * @param addList
     */
    public void addList(List<RunCurrenHistory> addList) {
        // Appends to the list passed at construction, which must allow additions.
        // notifyDataSetChanged then makes the widget request its rows again, even when addList was
        // empty.
        contentList.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contentList.size();
    }

    @Override
    public Object getItem(int i) {
        return contentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.run_item_layout, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The background is reset on each bind so every row, new or recycled, starts white.
        holder.item_rela.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        orderItem = contentList.get(i);
        // Positions 0 to 2 show the run_item_one, run_item_two and run_item_three images and hide
        // the number. From position 3 on, the number shows instead, so position 3 displays 4. Each
        // branch sets both views because a recycled row may carry the other state.
        if (i == 0) {

            holder.nounIcon.setVisibility(View.VISIBLE);
            holder.nounIcon.setImageResource(R.drawable.run_item_one);
            holder.nounTextview.setVisibility(View.GONE);

        } else if (i == 1) {
            holder.nounIcon.setVisibility(View.VISIBLE);
            holder.nounIcon.setImageResource(R.drawable.run_item_two);
            holder.nounTextview.setVisibility(View.GONE);
        } else if (i == 2) {
            holder.nounIcon.setVisibility(View.VISIBLE);
            holder.nounIcon.setImageResource(R.drawable.run_item_three);
            holder.nounTextview.setVisibility(View.GONE);
        } else {

            holder.nounIcon.setVisibility(View.GONE);
            holder.nounTextview.setVisibility(View.VISIBLE);
            holder.nounTextview.setText((i + 1) + "");

        }


        // Picasso shows ic_baopin while loading and when loading fails. Loading into the same
        // ImageView replaces any earlier request for that recycled row.
        Picasso.with(mContext).load(orderItem.getHead())
                .placeholder(R.drawable.ic_baopin)
                .error(R.drawable.ic_baopin)
                .into(holder.ivMineUserPic);
        holder.sTvRunName.setText(orderItem.getNickName());
        holder.sTvOldNumber.setText(orderItem.getTotalSteps());

        return view;
    }

    /**
     * Each callback receives the clicked view and the row position. This adapter only stores and
     * returns the listener.
     */
    public interface OnClickListener {
        void OnItemClick(View v, int pos);

        void OnKandanClick(View v, int pos);

        void OnOperateClick(View v, int pos);

        void OnWuLiuClick(View v, int pos);
    }

    static class ViewHolder {
        @BindView(R.id.noun_icon)
        ImageView nounIcon;
        @BindView(R.id.noun_textview)
        TextView nounTextview;
        @BindView(R.id.noun_rela)
        RelativeLayout nounRela;
        @BindView(R.id.iv_mine_user_pic)
        CircleImageView ivMineUserPic;
        @BindView(R.id.old_textview)
        TextView oldTextview;
        @BindView(R.id.item_rela)
        RelativeLayout item_rela;
        @BindView(R.id.tv_run_name)
        TextView sTvRunName;
        @BindView(R.id.tv_old_number)
        TextView sTvOldNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
