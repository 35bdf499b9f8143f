/*
 * Shows Seckill items in a RecyclerView, one card per item: image, origin badge, title,
 * struck-through regular price, seckill price and a sold-progress bar. Every row uses the same
 * layout and the ViewHolder1 holder. onBindViewHolder fills the holder from the item at the given
 * position and wires a click that reports that position to the registered OnItemClickListener. The
 * list is shared with the caller and grows through addList, which does not notify the
 * RecyclerView, so the caller must refresh it.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.Seckill;

import java.text.DecimalFormat;
import java.util.List;

public class YanzhuHomePagesSeckillAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater layoutInflater;
    /**
     * This is the same list object the caller passed in, so appends through addList also grow the
     * caller's list.
     */
    public List<Seckill> list;
    /**
     * Set in the constructor and overwritten, not merged, on each addList call, as is type.
     */
    public String time = "";
    public String type = "";


    public Context context;


    public YanzhuHomePagesSeckillAdapter(Context context , List<Seckill> list, String time, String type) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.type = type;
        this.time = time;

    }

    /**
     * Appends the new items and overwrites time and type but calls no notify method, so callers
     * must refresh the RecyclerView afterwards. The list must be non-null here.
     */
    public void addList(List<Seckill> list, String time, String type) {
        this.list.addAll(list);
        this.time = time;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // Every view type gets this one layout. Because the parent is null, the row root's
        // layout_* attributes from the XML are not applied.
        View view = layoutInflater.inflate(R.layout.home_pages_seckill_item_layout, null);
        viewHolder = new ViewHolder1(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Each holder is cast to ViewHolder1 below, which holds because onCreateViewHolder creates
        // only that type.
        Seckill seckill = list.get(position);

        // An empty or null URL starts no load, so the icon keeps whatever image the recycled view
        // last showed. Glide shows ic_baopin while loading and on error.
        if (!TextUtils.isEmpty(seckill.getImgSm())) {
            //加载网络图片
            Glide.with(context).load(seckill.getImgSm())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_baopin)
                            .error(R.drawable.ic_baopin)
                    )
                    .into(((ViewHolder1) holder).homePageIcon);
        }
        // abroad 0 selects yanzhu_jingnei_icon, and any other value selects yanzhu_haiwai_icon.
        if (seckill.getAbroad() == 0) {
            ((ViewHolder1) holder).jingshen_icon.setImageResource(R.drawable.yanzhu_jingnei_icon);
        } else {
            ((ViewHolder1) holder).jingshen_icon.setImageResource(R.drawable.yanzhu_haiwai_icon);
        }

        ((ViewHolder1) holder).xianshi_price.setVisibility(View.VISIBLE);

        {
            ((ViewHolder1) holder).homePageItem.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        ((ViewHolder1) holder).ads.setText("" + seckill.getAds());
        ((ViewHolder1) holder).homePageTitle.setText("　　  " + seckill.getSkuName());

        // Formats with grouping and exactly one decimal: 1234.56 becomes "1,234.6" and 12 becomes
        // "12.0".
        DecimalFormat df = new DecimalFormat("#,##0.0");
        // The value is turned into text and parsed back as a Double, so a non-numeric value throws
        // NumberFormatException.
        String price = df.format(new Double("" + seckill.getSeckillPrice()));//秒杀价格
        // The Paint.setFlags call below replaces the text paint's whole flag set with
        // strike-through alone; it does not add to the existing flags.
        String prices = df.format(new Double("" + seckill.getPrice()));//原价格
        ((ViewHolder1) holder).textview_old.setText("￥" + prices);
        ((ViewHolder1) holder).textview_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ((ViewHolder1) holder).original_textview.setText("￥" + price);
        //已抢成和抢售完成

        int progressValue2 = (int) ((float)seckill.getSeckilledAmount()/(float) seckill.getSeckillAmount() * 100);

        ((ViewHolder1) holder).myprogressbar.setProgress(progressValue2);
        ((ViewHolder1) holder).progress_textview.setText(progressValue2+"%");
        // Progress above is sold over total times 100, truncated: 30 of 120 gives 25, and 1 of 3
        // gives 33. A total of 0 makes the float division NaN, cast to 0, or infinite, cast to
        // Integer.MAX_VALUE. Only exact equality, such as 120 of 120, picks the full bar drawables
        // and skill_end. Any other pair gets progress_shape and yanzhu_goto_buy.
        if (seckill.getSeckillAmount() == seckill.getSeckilledAmount()) {

            ((ViewHolder1) holder).myprogressbar.setBackground(context.getResources().getDrawable(R.drawable.progress_full_shape));//已抢完
            ((ViewHolder1) holder).myprogressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_full_shape));//已抢完
            ((ViewHolder1) holder).go_buy.setImageResource(R.drawable.skill_end);
        } else {
            ((ViewHolder1) holder).myprogressbar.setBackground(context.getResources().getDrawable(R.drawable.progress_shape));
            ((ViewHolder1) holder).myprogressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_shape));
            ((ViewHolder1) holder).go_buy.setImageResource(R.drawable.yanzhu_goto_buy);
        }

        /**
         * 设置条目点击事件
         */
        ((ViewHolder1) holder).homePageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be registered after binding.
                // position is the value captured at bind time and is not looked up again.
                if (mOnItemClickListener != null) {
                    //当Item被点击的时候，需要拿到点击的位置，那么需要在接口中加入position参数,因为需要通过当前点的位置为key找到集合中的Value
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener. Passing null stops click reports.
        this.mOnItemClickListener = listener;
    }

    //回调接口
    public OnItemClickListener mOnItemClickListener;

    /**
     * 上面用一个接口来实现Item的点击事件，这种方式具有通用性。别的RecyclerView想用拿来即用
     */
    public interface OnItemClickListener {
        /**
         * pos is the adapter position the row had when it was bound.
         */
        void onItemClick(View view, int pos);

        void onItemLongClick(View view);
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows, but addList and onBindViewHolder both need a non-null one.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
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
        @BindView(R.id.jingshen_icon)
        ImageView jingshen_icon;
        @BindView(R.id.xianshi_price)
        ImageView xianshi_price;
        @BindView(R.id.progress_textview)
        TextView progress_textview;
        @BindView(R.id.myprogressbar)
        ProgressBar myprogressbar;

        /**
         * Fills every field with findViewById, so no separate ButterKnife bind call is needed. The
         * layout must contain each id, because onBindViewHolder uses these fields without null
         * checks.
         */
        public ViewHolder1(View view) {
            super(view);
            homePageIcon = view.findViewById(R.id.home_page_icon);
            homePageTitle = view.findViewById(R.id.home_page_title);
            homePagePrice = view.findViewById(R.id.home_page_price);
            ads = view.findViewById(R.id.ads);
            k_buttons = view.findViewById(R.id.k_buttons);
            homePageItem = view.findViewById(R.id.home_page_item);
            textview_old = view.findViewById(R.id.textview_old);
            original_textview = view.findViewById(R.id.original_textview);
            home_page_price2 = view.findViewById(R.id.home_page_price2);
            go_buy = view.findViewById(R.id.go_buy);
            jingnei_price = view.findViewById(R.id.jingnei_price);
            jingshen_icon = view.findViewById(R.id.jingshen_icon);
            xianshi_price = view.findViewById(R.id.xianshi_price);
            progress_textview = view.findViewById(R.id.progress_textview);
            myprogressbar = view.findViewById(R.id.myprogressbar);
        }
    }
}
