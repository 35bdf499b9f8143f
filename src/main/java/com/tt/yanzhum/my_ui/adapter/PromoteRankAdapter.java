/*
 * Supplies a list widget with promotion ranking rows, one per PromoteRank in the list given at
 * construction. getView recycles rows through a ViewHolder kept in the view tag. It shows a medal
 * image for the first three positions and a one-based number for the rest. It loads the avatar
 * through Glide with a circle crop, then fills in phone, referral count and formatted total money.
 * The list is kept by reference, so changes made to it elsewhere appear only after the adapter is
 * notified.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.PromoteRank;
import com.tt.yanzhum.utils.CropCircleTransformation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class PromoteRankAdapter extends BaseAdapter {
    private static final String TAG = "CollectionAdapter";
    Context mContext;
    LayoutInflater inflater;
    /**
     * The backing list is stored as passed, without copying. getCount and getItem read it
     * directly, so it must not be null.
     */
    List<PromoteRank> contentList;

    public PromoteRankAdapter(Context context, List<PromoteRank> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.contentList = list;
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
        // The position doubles as the id, so an item's id changes whenever the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A null view means there is nothing to recycle. Inflate a new row and store its
        // ViewHolder in the tag so later calls skip the view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_promote_ranking, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The background is set on every call, whether the row is new or recycled, so each row
        // starts white.
        holder.ll_promote_ranking.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        PromoteRank item = contentList.get(i);
        // The rank is one-based, so position 0 is shown as 1. The text is set even for the top
        // three, where the next branch hides it.
        holder.tvPromoteRankingRanking.setText((i + 1) + "");
        // The tip is hidden first because a recycled row may still show it from position 0. Only
        // the first row turns it back on.
        holder.ivPromoteRankingTip.setVisibility(View.GONE);
        // Positions 0, 1 and 2 show gold, silver and bronze medal images instead of the number.
        // Position 3 shows the text 4 and hides the medal. Every branch sets both visibilities
        // because a row can be reused at any position.
        if (i == 0) {
            holder.tvPromoteRankingRanking.setVisibility(View.GONE);
            holder.ivPromoteRankingRanking.setVisibility(View.VISIBLE);
            holder.ivPromoteRankingRanking.setImageResource(R.drawable.ic_promote_ranking_gold_medal);
            holder.ivPromoteRankingTip.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            holder.tvPromoteRankingRanking.setVisibility(View.GONE);
            holder.ivPromoteRankingRanking.setVisibility(View.VISIBLE);
            holder.ivPromoteRankingRanking.setImageResource(R.drawable.ic_promote_ranking_silver_medal);
        } else if (i == 2) {
            holder.tvPromoteRankingRanking.setVisibility(View.GONE);
            holder.ivPromoteRankingRanking.setVisibility(View.VISIBLE);
            holder.ivPromoteRankingRanking.setImageResource(R.drawable.ic_promote_ranking_bronze_medal);
        } else {
            holder.tvPromoteRankingRanking.setVisibility(View.VISIBLE);
            holder.ivPromoteRankingRanking.setVisibility(View.GONE);
        }
        // Both branches use the same circle crop with the user-picture drawable as fallback,
        // placeholder and error image. Only the source differs: the head URL when it is non-empty,
        // otherwise the ic_default drawable.
        if (!TextUtils.isEmpty(item.getHead())) {
            RequestOptions options = new RequestOptions().transform(new CropCircleTransformation(mContext))
                    .fallback(R.drawable.bg_mine_user_picture)
                    .placeholder(R.drawable.bg_mine_user_picture)
                    .error(R.drawable.bg_mine_user_picture);
            Glide.with(mContext).load(item.getHead()).apply(options).into(holder.ivPromoteRankingHeadImg);
        }else {
            RequestOptions options = new RequestOptions().transform(new CropCircleTransformation(mContext))
                    .fallback(R.drawable.bg_mine_user_picture)
                    .placeholder(R.drawable.bg_mine_user_picture)
                    .error(R.drawable.bg_mine_user_picture);
            Glide.with(mContext).load(R.drawable.ic_default).apply(options).into(holder.ivPromoteRankingHeadImg);
        }
        holder.tvPromoteRankingNickName.setText(item.getPhone());
        // The count is followed by the 位 suffix, so a count of 12 displays as 12位.
        holder.tvPromoteRankingCount.setText(item.getTuijianNum()+"位");
        LogUtil.s("  totalMoney  "+item.getTotalMoney());
        // The amount is turned into a string, parsed as a double, and formatted with grouping and
        // one decimal place. For example, 1234.56 gives 1,234.6 and 0 gives 0.0. A value whose
        // string form does not parse throws NumberFormatException.
        String s = new DecimalFormat("#,##0.0").format(new Double(""+item.getTotalMoney()));
        holder.tvPromoteRankingMoney.setText(s);


        return view;
    }

    /**
     * Holds the row's views. They are looked up once per inflated row by ButterKnife.bind and
     * reused for as long as the row is recycled.
     */
    static class ViewHolder {
        @BindView(R.id.tv_promote_ranking_ranking)
        TextView tvPromoteRankingRanking;
        @BindView(R.id.iv_promote_ranking_ranking)
        ImageView ivPromoteRankingRanking;
        @BindView(R.id.iv_promote_ranking_head_img)
        CircleImageView ivPromoteRankingHeadImg;
        @BindView(R.id.iv_promote_ranking_tip)
        ImageView ivPromoteRankingTip;
        @BindView(R.id.tv_promote_ranking_nick_name)
        TextView tvPromoteRankingNickName;
        @BindView(R.id.tv_promote_ranking_count)
        TextView tvPromoteRankingCount;
        @BindView(R.id.tv_promote_ranking_money)
        TextView tvPromoteRankingMoney;
        @BindView(R.id.ll_promote_ranking)
        LinearLayout ll_promote_ranking;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
