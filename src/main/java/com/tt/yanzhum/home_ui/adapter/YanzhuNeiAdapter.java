/*
 * Shows NewNei.MarketActivityGoodsBean entries as cards in a RecyclerView, using one layout and
 * the ViewHolder1 holder. onBindViewHolder reads the item at each position and shows or hides
 * optional views based on its flags. It formats jd_price, price and vip_price to one decimal and
 * hides the struck-through jd_price when it matches price. Clicks on the card or its image both
 * reach the same OnItemClickListener with the bound position. addList grows the caller's list in
 * place and leaves the refresh to the caller.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.NewNei;
import com.tt.yanzhum.widget.ShapeImageview;

import java.text.DecimalFormat;
import java.util.List;

public class YanzhuNeiAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater layoutInflater;
    /**
     * This is the same list object passed to the constructor, so appends also show up in the
     * caller's list.
     */
    private List<NewNei.MarketActivityGoodsBean> contentList;


    public Context context;


    public YanzhuNeiAdapter(Context context , List<NewNei.MarketActivityGoodsBean> contentList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.contentList = contentList;
        this.context = context;

    }

    /**
     * Calls no notify method, so the caller must refresh the RecyclerView after appending. The
     * list must be non-null.
     */
    public void addList(List<NewNei.MarketActivityGoodsBean> list) {
        this.contentList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // Every row uses this layout and the ViewHolder1 type, which the casts in onBindViewHolder
        // depend on.
        View view = layoutInflater.inflate(R.layout.neiye_yanzhu_item_layout, null);
        viewHolder = new ViewHolder1(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        NewNei.MarketActivityGoodsBean data = contentList.get(position);

        // view2 is hidden on even positions and shown on odd ones: position 0 is hidden and
        // position 1 is shown. Both branches set it, so a recycled row never keeps its old
        // visibility.
        if (position % 2 == 0) {
            ((ViewHolder1) holder).view2.setVisibility(View.GONE);
        } else {
            ((ViewHolder1) holder).view2.setVisibility(View.VISIBLE);
        }

        // An empty or null URL starts no load and leaves whatever image the recycled view had.
        // Picasso shows ic_baopin while loading and on error.
        if (!TextUtils.isEmpty(data.getImg_sm())) {
            //加载网络图片
            Picasso.with(context).load(data.getImg_sm()).placeholder(R.drawable.ic_baopin).error(R.drawable.ic_baopin).into(((ViewHolder1) holder).homePageIcon);
        }
        // abroad 0 picks yanzhu_jingnei_icon, and any other value picks yanzhu_haiwai_icon.
        if (data.getAbroad() == 0) {
            ((ViewHolder1) holder).jing_icon.setImageResource(R.drawable.yanzhu_jingnei_icon);
        } else {
            ((ViewHolder1) holder).jing_icon.setImageResource(R.drawable.yanzhu_haiwai_icon);
        }


        // is_down 0 hides xianshi_price, and any non-zero value shows it.
        if (data.getIs_down() == 0) {
            ((ViewHolder1) holder).xianshi_price.setVisibility(View.GONE);
        } else {
            ((ViewHolder1) holder).xianshi_price.setVisibility(View.VISIBLE);
        }

        // integral 0 hides yanjifen_rela, and any non-zero value shows it.
        if (data.getIntegral() == 0) {
            ((ViewHolder1) holder).yanjifen_rela.setVisibility(View.GONE);
        } else {
            ((ViewHolder1) holder).yanjifen_rela.setVisibility(View.VISIBLE);
        }


        {
            ((ViewHolder1) holder).rela.setBackgroundColor(context.getResources().getColor(R.color.yanzhu_f0f0f0));
            ((ViewHolder1) holder).homePageItem.setBackgroundResource(R.drawable.yanzhi_tuijian_item_background_shape);
        }

        ((ViewHolder1) holder).homePageTitle.setText("　　  " + data.getSku_name());


        // Uses grouping and one decimal, so 1234.56 gives "1,234.6".
        DecimalFormat df = new DecimalFormat("#,##0.0");

        // Each value is turned into text and parsed as a Double, so a non-numeric value throws
        // NumberFormatException.
        String jd_price = df.format(new Double("" + data.getJd_price()));
        ((ViewHolder1) holder).textview_old.setText("￥" + jd_price);
        ((ViewHolder1) holder).textview_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        String price = df.format(new Double("" + data.getPrice()));
        String vip_price = df.format(new Double("" + data.getVip_price()));
        // Compares the formatted strings, so prices that round to the same text count as equal.
        // For example, 9.96 and 10.04 both give "10.0", and the old price is then hidden.
        if (jd_price.equals(price)) {
            ((ViewHolder1) holder).textview_old.setVisibility(View.GONE);
        } else {
            ((ViewHolder1) holder).textview_old.setVisibility(View.VISIBLE);
        }
        ((ViewHolder1) holder).jingnei_price.setText(" ￥" + vip_price);
        ((ViewHolder1) holder).original_textview.setText("￥" + price);

        /**
         * 设置条目点击事件
         */
        ((ViewHolder1) holder).homePageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the card view itself, along with the position captured at bind time.
                if (mOnItemClickListener != null) {
                    //当Item被点击的时候，需要拿到点击的位置，那么需要在接口中加入position参数,因为需要通过当前点的位置为key找到集合中的Value
                    mOnItemClickListener.onItemClick(((ViewHolder1) holder).homePageItem, position);
                }
            }
        });
        ((ViewHolder1) holder).homePageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Image clicks report the image view rather than the card, so a listener can
                    // tell the two apart by the view argument.
                    mOnItemClickListener.onItemClick(((ViewHolder1) holder).homePageIcon, position);
                }
            }
        });

    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //回调接口
    public OnItemClickListener mOnItemClickListener;

    /**
     * 上面用一个接口来实现Item的点击事件，这种方式具有通用性。别的RecyclerView想用拿来即用
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view);
    }


    @Override
    public int getItemCount() {
        // A null list yields no rows, but addList and binding still need a non-null one.
        if (contentList == null) {
            return 0;
        } else {
            return contentList.size();
        }
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.home_page_icon)
        ShapeImageview homePageIcon;
        @BindView(R.id.home_page_title)
        TextView homePageTitle;
        @BindView(R.id.home_page_item)
        RelativeLayout homePageItem;
        @BindView(R.id.textview_old)
        TextView textview_old;
        @BindView(R.id.original_textview)
        TextView original_textview;
        @BindView(R.id.jingnei_price)
        TextView jingnei_price;
        @BindView(R.id.rela)
        RelativeLayout rela;
        /**
         * These four fields have no binding annotation, so only the constructor's findViewById
         * fills them.
         */
        ImageView jing_icon;
       ImageView xianshi_price;
       View view2;
        RelativeLayout yanjifen_rela;


        /**
         * Fills every field by id. The layout must contain all these ids, because onBindViewHolder
         * uses each field without a null check.
         */
        public ViewHolder1(View view) {
            super(view);
            homePageIcon = view.findViewById(R.id.home_page_icon);
            homePageTitle = view.findViewById(R.id.home_page_title);
            homePageItem = view.findViewById(R.id.home_page_item);
            textview_old = view.findViewById(R.id.textview_old);
            original_textview = view.findViewById(R.id.original_textview);
            jingnei_price = view.findViewById(R.id.jingnei_price);
            rela = view.findViewById(R.id.rela);
            view2 = view.findViewById(R.id.view2);
            yanjifen_rela = view.findViewById(R.id.yanjifen_rela);
            jing_icon = view.findViewById(R.id.jing_icon);
            xianshi_price = view.findViewById(R.id.xianshi_price);

        }
    }
}
