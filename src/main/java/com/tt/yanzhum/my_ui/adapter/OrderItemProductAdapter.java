/*
 * Feeds a RecyclerView with one image tile per child order of an order item. onCreateViewHolder
 * inflates list_item_pay_product and binds its image field through ButterKnife. onBindViewHolder
 * loads each product's small image with Picasso.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.OrderItem;

import java.util.List;

public class OrderItemProductAdapter extends RecyclerView.Adapter<OrderItemProductAdapter.MyViewHolder> {

    Context mContext;
    List<OrderItem.ChildOrderBean> contentList;
    LayoutInflater mLayoutInflater;


    public OrderItemProductAdapter(Context mContext, List<OrderItem.ChildOrderBean> contentList) {
        this.mContext = mContext;
        this.contentList = contentList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.list_item_pay_product, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    /**
     * Only the small image is bound. The load is skipped when the URL is empty, and ic_default
     * shows while loading and on failure.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (!TextUtils.isEmpty(contentList.get(position).getImg_sm())) {
            Picasso.with(mContext).load(contentList.get(position).getImg_sm()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(holder.ivPayProductImg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so onBindViewHolder is never called.
        return contentList == null ? 0 : contentList.size();
    }

    /**
     * Holds the row's image view. ButterKnife fills it through
     * OrderItemProductAdapter$MyViewHolder_ViewBinding when the holder is created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pay_product_img)
        RoundedImageView ivPayProductImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
