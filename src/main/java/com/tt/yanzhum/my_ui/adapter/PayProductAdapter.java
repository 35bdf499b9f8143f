/*
 * Feeds a RecyclerView with one row per child order, each row showing only that order's small
 * product image. onCreateViewHolder inflates list_item_pay_product and wraps it in MyViewHolder,
 * whose constructor binds the image view. onBindViewHolder then loads the image URL for that
 * position into the view through Picasso.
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
import com.tt.yanzhum.my_ui.bean.OrderDetail;

import java.util.List;

public class PayProductAdapter extends RecyclerView.Adapter<PayProductAdapter.MyViewHolder> {
    Context mContext;
    List<OrderDetail.ChildOrderBean> contentList;
    LayoutInflater mLayoutInflater;

    public PayProductAdapter(Context context,
                             List<OrderDetail.ChildOrderBean> contentList) {
        mContext = context;
        this.contentList = contentList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public PayProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_item_pay_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PayProductAdapter.MyViewHolder holder, int position) {
        // An empty or null small-image URL skips loading entirely, so a recycled holder keeps
        // whatever image it last showed; otherwise the default drawable shows while loading and on
        // failure.
        if (!TextUtils.isEmpty(contentList.get(position).getImg_sm())) {
            Picasso.with(mContext)
                    .load(contentList.get(position).getImg_sm())
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default)
                    .into(holder.ivPayProductImg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return contentList == null ? 0 : contentList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pay_product_img)
        RoundedImageView ivPayProductImg;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
