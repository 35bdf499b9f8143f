/*
 * Feeds a RecyclerView with seckill items, each row showing an image, a name, a struck-through
 * regular price and the seckill price. Callers append data with addList, which also records time
 * and type, and register an OnItemClickListener. onCreateViewHolder inflates the same row layout
 * for every view type, and onBindViewHolder fills it from the item at that position. Taps on the
 * row container or its image go to the listener with the bound position.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.Seckill;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MiaoshaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener mOnItemClickListener;
    LayoutInflater layoutInflater;
    /**
     * Public and reassignable, which is why getItemCount guards against null.
     */
    public List<Seckill> list;
    public String time, type;
    public Context context;

    public MiaoshaAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate items, while time and type are
     * overwritten by the latest call. The method sends no change notification itself.
     */
    public void addList(List<Seckill> list, String time, String type) {
        this.list.addAll(list);
        this.time = time;
        this.type = type;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_miaosha, null);
        // Every row is a ViewHolder1, which is why onBindViewHolder casts holder to it without
        // checking.
        return new ViewHolder1(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Seckill tuijianShopData = list.get(position);
        String imgSm = tuijianShopData.getImgSm();
        // When the URL is null or empty no Glide load is issued and the ImageView is left as it
        // is.
        if (!TextUtils.isEmpty(imgSm)) {
            //加载图片
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_baopin)
                    .error(R.drawable.ic_baopin);
            Glide.with(context).load(tuijianShopData.getImgSm()).apply(options).into(((ViewHolder1) holder).homePageIcon);
        }
        ((ViewHolder1) holder).homePageTitle.setText("" + tuijianShopData.getSkuName());
        // Both prices pass through their string form into Double and are formatted with grouping
        // and one decimal, e.g. 1234.56 becomes "1,234.6" and 5 becomes "5.0". Text that does not
        // parse as a number throws NumberFormatException. The seckill price goes to
        // original_textview and the regular price to textview_old.
        final String jdPriceStr = new DecimalFormat("#,##0.0").format(new Double("" + tuijianShopData.getSeckillPrice()));
        String price = new DecimalFormat("#,##0.0").format(new Double(tuijianShopData.getPrice() + ""));
        ((ViewHolder1) holder).textview_old.setText("￥" + price);
        ((ViewHolder1) holder).textview_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((ViewHolder1) holder).original_textview.setText("￥" + jdPriceStr);
        ((ViewHolder1) holder).homePageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        ((ViewHolder1) holder).homePageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.home_page_icon)
        ImageView homePageIcon;
        @BindView(R.id.home_page_title)
        TextView homePageTitle;
        @BindView(R.id.home_page_item)
        View homePageItem;
        @BindView(R.id.textview_old)
        TextView textview_old;
        @BindView(R.id.original_textview)
        TextView original_textview;

        public ViewHolder1(View itemView) {
            super(itemView);
            homePageIcon = itemView.findViewById(R.id.home_page_icon);
            homePageTitle = itemView.findViewById(R.id.home_page_title);
            homePageItem = itemView.findViewById(R.id.home_page_item);
            textview_old = itemView.findViewById(R.id.textview_old);
            original_textview = itemView.findViewById(R.id.original_textview);
        }
    }

    /**
     * Row tap callback. position is the adapter index captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view);
    }
}
