/*
 * Supplies a RecyclerView with exchangeable goods, one card per RunShop showing image, name, steps
 * needed and price. Every position uses a single view type, ViewHolder1, whose views are found
 * once when the holder is created. Taps on a card's item_rela go to the optional
 * OnItemClickListener along with the bound position. addList appends to the backing list and
 * refreshes every item.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.RunShop;

import java.text.DecimalFormat;
import java.util.List;

public class RunShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Held by reference. getItemCount treats null as empty, but addList and onBindViewHolder need
     * it to be non-null.
     */
    private List<RunShop> contentList;

    public RunShopAdapter(Context context, List<RunShop> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.contentList = list;
        this.context = context;
    }

    public void addList(List<RunShop> list) {
        contentList.addAll(list);
        notifyDataSetChanged();
    }

    LayoutInflater layoutInflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.run_change_shop_layout, null);
        // The view type argument is ignored, so every row is a ViewHolder1.
        return new ViewHolder1(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        RunShop itemData = contentList.get(i);

        RequestCreator creator = Picasso.with(context)
                .load(itemData.getImgSm())
                .placeholder(R.drawable.ic_baopin)
                .error(R.drawable.ic_baopin);

        // The cast holds because onCreateViewHolder creates nothing but ViewHolder1.
        ViewHolder1 holder = (ViewHolder1) viewHolder;

        creator.into(holder.shop_imageview);
        holder.shop_title.setText(itemData.getSkuName());
        // For needSteps 5000 the text reads *累计捐赠5000步可换取.
        holder.accumulative_textview.setText("*累计捐赠" + itemData.getNeedSteps() + "步可换取");

        // The price is parsed from its string form and formatted with grouping and one decimal
        // place. A price of 1299.5 becomes ￥1,299.5 after the prefix is added. An unparsable value
        // throws NumberFormatException.
        String s = new DecimalFormat("#,##0.0").format(new Double("" + itemData.getPrice()));

        holder.price_textview.setText("￥" + s);


        // The click handler is replaced on each bind and captures i, the position at bind time.
        // The listener field is read at click time, so a listener set after binding is still
        // called.
        holder.item_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, i);
            }
        });


    }

    /**
     * Null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    public OnItemClickListener mOnItemClickListener;


    /**
     * 条目点击监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

    }


    public void setOnItemClickListener(OnItemClickListener listen) {

        this.mOnItemClickListener = listen;

    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    /**
     * Caches the card's views with findViewById once per created holder. If an id is missing from
     * the layout, the field is left null.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        RelativeLayout item_rela;
        RelativeLayout change_rela;

        ImageView shop_imageview;
        TextView shop_title;
        TextView price_textview;
        TextView accumulative_textview;

        public ViewHolder1(View view) {
            super(view);
            this.item_rela = (RelativeLayout) view.findViewById(R.id.item_rela);
            this.shop_imageview = (ImageView) view.findViewById(R.id.shop_imageview);
            this.shop_title = (TextView) view.findViewById(R.id.shop_title);
            this.price_textview = (TextView) view.findViewById(R.id.price_textview);
            this.change_rela = (RelativeLayout) view.findViewById(R.id.change_rela);
            this.accumulative_textview = (TextView) view.findViewById(R.id.accumulative_textview);
        }
    }


}
