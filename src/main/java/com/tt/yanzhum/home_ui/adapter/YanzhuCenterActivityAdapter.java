/*
 * Shows brand-category cover images in a RecyclerView, one ImageView per item, loading each cover
 * URL with Glide over an ic_memin placeholder. addList replaces the content but skips the first
 * entry of the incoming list. A tap on an image reports that ImageView and its position to the
 * OnItemClickListener.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;

import java.util.List;

public class YanzhuCenterActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater layoutInflater;
    public List<NewHomeBean.BrandCategoryDataBean.BrandCategorysBean> list;
    public Context context;

    public YanzhuCenterActivityAdapter(Context context, List<NewHomeBean.BrandCategoryDataBean.BrandCategorysBean> data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = data;
        this.context = context;
    }

    //添加数据
    public void addList(List<NewHomeBean.BrandCategoryDataBean.BrandCategorysBean> brandCategorysBeans) {
        // Clears the current items, removes index 0 from the caller's own list and copies the
        // rest; an empty incoming list throws IndexOutOfBoundsException at remove(0). No notify
        // call is made here, so the caller must refresh the adapter.
        list.clear();
        brandCategorysBeans.remove(0);
        list.addAll(brandCategorysBeans);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.yanzhi_hongdong_item, null);
        ViewHolder1 viewHolder1 = new ViewHolder1(inflate);
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewHomeBean.BrandCategoryDataBean.BrandCategorysBean brandCategorysBean = list.get(position);
        RequestBuilder<Drawable> builder = Glide.with(context).load(brandCategorysBean.getCoverUrl()).apply(new RequestOptions().placeholder(R.drawable.ic_memin));
        builder.into(((ViewHolder1) holder).imageView);

        // The listener is checked at bind time, so rows bound before setOnItemClickListener get no
        // click handler until they are bound again.
        if (mOnItemClickListener != null) {
            ((ViewHolder1) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick((((ViewHolder1) holder).imageView), position);
                }
            });
        }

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
        private ImageView imageView;

        public ViewHolder1(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);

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
