/*
 * Shows NewBlackBean items as image cards in a RecyclerView. Each card loads its image with
 * Picasso, and a tap on the image goes to an optional listener with the bound position. The list
 * is held by reference in a public field, and addList appends to it without notifying the
 * RecyclerView, so the caller has to call a notify method after adding.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.NewBlackBean;

import java.util.List;

public  class BlackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater layoutInflater;
    public List<NewBlackBean> contentList;
    public OnItemClickListener mOnItemClickListener;
    public Context context;

    public BlackAdapter(Context context, List<NewBlackBean> contentList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.contentList = contentList;
        this.context = context;
    }

    /**
     * Appends to the held list, so contentList must be non-null here even though getItemCount
     * accepts null.
     */
    public void addList(List<NewBlackBean> contentList1) {
        contentList.addAll(contentList1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null parent, the layout parameters of the card root in the XML are not applied,
        // and the RecyclerView gives the card default ones.
        View view1 = layoutInflater.inflate(R.layout.black_card_item, null);

        return new ViewHolder1(view1);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // There is only one view type, so every holder is a ViewHolder1 and the casts below hold.
        NewBlackBean appHomeGoodsMap = contentList.get(position);
        Picasso.with(context).load(appHomeGoodsMap.getImgUrl()).placeholder(R.drawable.ic_baopin).error(R.drawable.ic_baopin).into(((ViewHolder1) holder).activity_image1);
        ((ViewHolder1) holder).activity_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    // The position is the one captured when this holder was bound.
                    mOnItemClickListener.onItemClick(((ViewHolder1) holder).activity_image1, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }


    public class ViewHolder1 extends RecyclerView.ViewHolder {

        ImageView activity_image1;

        public ViewHolder1(View itemView) {
            super(itemView);

            activity_image1 = (ImageView) itemView.findViewById(R.id.activity_image1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view);
    }
}
