/*
 * Lists selected goods in a RecyclerView. Each row shows a cover image and a domestic or overseas
 * badge (abroad 0 or not), plus an optional marker driven by isDown. It also shows the ad text,
 * the title and three prices formatted to one decimal. The VIP price is split at its decimal
 * separator across two TextViews, and the struck-through JD price is hidden when it prints the
 * same as the final price. addList appends to the constructor's list, and a tap on a row passes
 * its position to the OnItemClickListener.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;

import java.text.DecimalFormat;
import java.util.List;

public class YanzhuHomePagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater layoutInflater;
    public List<NewHomeBean.SelectedDataBean.selectedGoodsBean.GoodsListBean> list;
    public Context context;

    public YanzhuHomePagesAdapter(Context context, List<NewHomeBean.SelectedDataBean.selectedGoodsBean.GoodsListBean> data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = data;
        this.context = context;
    }

    //添加数据
    public void addList(List<NewHomeBean.SelectedDataBean.selectedGoodsBean.GoodsListBean> homePageList) {
        // Appends without notifying, so the caller must refresh the adapter afterwards.
        list.addAll(homePageList);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.home_pages_item_layout, null);
        ViewHolder1 viewHolder1 = new ViewHolder1(inflate);
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewHomeBean.SelectedDataBean.selectedGoodsBean.GoodsListBean goodsListBean = list.get(position);
        // Glide runs only for a non-empty URL, with ic_baopin as both placeholder and error image;
        // an empty URL leaves the ImageView as it was.
        if (!TextUtils.isEmpty(goodsListBean.getCoverPicUrl())) {

            Glide.with(context)
                    .load(goodsListBean.getCoverPicUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_baopin).error(R.drawable.ic_baopin))
                    .into(((ViewHolder1) holder).homePageIcon);
        }
        //京内标识
        if (goodsListBean.getAbroad() == 0) {
            ((ViewHolder1) holder).jingshen_icon.setImageResource(R.drawable.yanzhu_jingnei_icon);
        } else {
            ((ViewHolder1) holder).jingshen_icon.setImageResource(R.drawable.yanzhu_haiwai_icon);
        }
        // isDown 0 hides the xianshi_price image; any other value shows it.
        if (goodsListBean.getIsDown() == 0) {
            ((ViewHolder1) holder).xianshi_price.setVisibility(View.GONE);
        } else {
            ((ViewHolder1) holder).xianshi_price.setVisibility(View.VISIBLE);
        }

        ((ViewHolder1) holder).homePageItem.setBackgroundColor(context.getResources().getColor(R.color.white));
        ((ViewHolder1) holder).ads.setText(goodsListBean.getAds());
        ((ViewHolder1) holder).homePageTitle.setText("　　  " + goodsListBean.getName());
        // Each price is turned into text and parsed as a Double, so a null or non-numeric value
        // throws NumberFormatException. "#,##0.0" keeps one decimal with half-even rounding:
        // 1299.46 prints "1,299.5" and 12.25 prints "12.2".
        String jd_price = new DecimalFormat("#,##0.0").format(new Double(goodsListBean.getJd_price() + ""));
        ((ViewHolder1) holder).textview_old.setText("￥" + jd_price);
        ((ViewHolder1) holder).textview_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String originalPrice = new DecimalFormat("#,##0.0").format(new Double(goodsListBean.getFinalPrice() + ""));
        // The format object is kept so that its own symbols supply the separator searched for
        // below.
        DecimalFormat vipFormat = new DecimalFormat("#,##0.0");
        String vip_price = vipFormat.format(new Double(goodsListBean.getVipPrice() + ""));
        ((ViewHolder1) holder).jingnei_price.setText(" ￥" + vip_price);
        // "#,##0.0" always emits the locale's decimal separator, so indexOf never returns -1. For
        // 1,299.5 the integer part is "1,299" and the rest is ".5".
        int i = vip_price.indexOf(vipFormat.getDecimalFormatSymbols().getDecimalSeparator());
        String s = vip_price.substring(0, i);
        String s1 = vip_price.substring(i, vip_price.length());
        ((ViewHolder1) holder).homePagePrice.setText(s);
        ((ViewHolder1) holder).home_page_price2.setText(s1);
        ((ViewHolder1) holder).original_textview.setText("￥" + originalPrice);
        // Compares the formatted strings, so prices that round to the same one-decimal text count
        // as equal: 99.94 and 99.9 both print "99.9", and the struck-through price is then hidden.
        if (jd_price.equals(originalPrice)) {
            ((ViewHolder1) holder).textview_old.setVisibility(View.GONE);
        } else {
            ((ViewHolder1) holder).textview_old.setVisibility(View.VISIBLE);
        }

        ((ViewHolder1) holder).homePageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, and the position is the one captured
                // when this row was bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((v), position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }


    public class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.home_page_icon)
        ImageView homePageIcon;
        @BindView(R.id.home_page_title)
        TextView homePageTitle;
        @BindView(R.id.home_page_price)
        TextView homePagePrice;
        @BindView(R.id.ads)
        TextView ads;
        @BindView(R.id.k_buttons)
        Button k_buttons;
        @BindView(R.id.home_page_item)
        LinearLayout homePageItem;
        @BindView(R.id.textview_old)
        TextView textview_old;
        @BindView(R.id.original_textview)
        TextView original_textview;
        @BindView(R.id.home_page_price2)
        TextView home_page_price2;
        @BindView(R.id.go_buy)
        ImageView go_buy;
        @BindView(R.id.jingnei_price)
        TextView jingnei_price;
        @BindView(R.id.xianshi_price)
        ImageView xianshi_price;
        @BindView(R.id.jingshen_icon)
        ImageView jingshen_icon;

        public ViewHolder1(View itemView) {
            super(itemView);
            homePageIcon = (ImageView) itemView.findViewById(R.id.home_page_icon);
            homePageTitle = (TextView) itemView.findViewById(R.id.home_page_title);
            homePagePrice = (TextView) itemView.findViewById(R.id.home_page_price);
            ads = (TextView) itemView.findViewById(R.id.ads);
            k_buttons = (Button) itemView.findViewById(R.id.k_buttons);
            homePageItem = (LinearLayout) itemView.findViewById(R.id.home_page_item);
            textview_old = (TextView) itemView.findViewById(R.id.textview_old);
            original_textview = (TextView) itemView.findViewById(R.id.original_textview);
            home_page_price2 = (TextView) itemView.findViewById(R.id.home_page_price2);
            go_buy = (ImageView) itemView.findViewById(R.id.go_buy);
            jingnei_price = (TextView) itemView.findViewById(R.id.jingnei_price);
            jingshen_icon = (ImageView) itemView.findViewById(R.id.jingshen_icon);
            xianshi_price = (ImageView) itemView.findViewById(R.id.xianshi_price);
        }
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view);
    }
}
