/*
 * Feeds a ListView-style widget with rows of recommended items, each showing an image, a title
 * taken from the remark and a formatted price. getView reuses recycled rows through a ViewHolder
 * kept in the view's tag, so the child lookups run once per inflated row. A null list counts as
 * empty for getCount and getItem.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.KandanRecommends;
import com.tt.yanzhum.utils.UtilsHelper;

import java.util.List;
import java.util.Locale;

public class KandanDetailsRecommendAdapter extends BaseAdapter {

    private static final String TAG = "KandanDetailsRecommendAdapter";

    private Context mContext;//上下文
    private List<KandanRecommends> contentList;//数据数据结果集
    private LayoutInflater inflater;

    public KandanDetailsRecommendAdapter(Context mContext,List<KandanRecommends> contentList){
        this.mContext = mContext;
        this.contentList = contentList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return contentList == null ? 0 : contentList.size();
    }

    @Override
    public Object getItem(int position) {
        // The null check covers only a missing list; an out-of-range position is still passed to
        // List.get.
        return contentList == null ? null : contentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts whenever rows are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with attachToRoot false so the list, not the inflater, attaches
        // it. Its holder is cached in the tag, and later reuse reads it back from there.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.list_item_product_details_tuijian,parent,false);
            holder = new ViewHolder();
            holder.ivCommodityImg = convertView.findViewById(R.id.iv_tuijian_img);
            holder.tvCommodityTitle = convertView.findViewById(R.id.tv_tuijian_title);
            holder.tvCommodityPrice = convertView.findViewById(R.id.tv_tuijian_price);
            holder.tv_tuijian_jf = convertView.findViewById(R.id.tv_tuijian_jf);
            holder.tvCommodityJDPrice = convertView.findViewById(R.id.tv_tuijian_jd_price);
            holder.tvCommodityCommission = convertView.findViewById(R.id.tv_tuijian_commission);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        KandanRecommends kandanRecommends = contentList.get(position);
        // Loading is skipped for an empty or null URL, which leaves the image view showing
        // whatever it last held. ic_default shows while loading and on failure.
        if (!TextUtils.isEmpty(kandanRecommends.getGifUrl())){
            Picasso.with(mContext).load(kandanRecommends.getGifUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(holder.ivCommodityImg);
        }
        holder.tvCommodityTitle.setText(kandanRecommends.getRemark());
        // Formats with two decimals under the China locale, e.g. 12.5 becomes "¥12.50", before
        // UtilsHelper styles the text.
        holder.tvCommodityPrice.setText(UtilsHelper.setPriceStyle(String.format(Locale.CHINA,"¥%.2f",kandanRecommends.getPrice())));
        return convertView;
    }

    /**
     * Caches a row's child views; getView writes only the image, title and price.
     */
    public class ViewHolder{
        ImageView ivCommodityImg;//缩略图
        TextView tvCommodityTitle;//标题
        TextView tvCommodityPrice;//穿越价
        TextView tv_tuijian_jf;//穿越积分
        TextView tvCommodityJDPrice;//京东价
        TextView tvCommodityCommission;//佣金
    }
}
