/*
 * Shows one row layout per string in the list and, on binding, hides the row's view1 element at
 * position 0 and shows it at every other position. The strings themselves are not displayed; only
 * the list size sets the row count, with a null list giving zero. addList appends into the list
 * passed to the constructor and leaves notifying the RecyclerView to the caller.
 */
package com.tt.yanzhum.yimei.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tt.yanzhum.R;

import java.util.List;

public class YiMeiActivitytongchengAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater layoutInflater;
    private List<String> contentList;
    public Context context;

    // 点击监听
    public OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view);
    }


    public YiMeiActivitytongchengAdapter(Context context, List<String> contentList){
        this.layoutInflater = LayoutInflater.from(context);
        this.contentList = contentList;
        this.context = context;
    }

    public void addList(List<String> list){
        this.contentList.addAll(list);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.tongcheng_recyview_item,null);
        ViewHolder1 viewHolder1 = new ViewHolder1(view);
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both branches are needed because holders are recycled: a holder bound at position 0
        // keeps GONE until a later bind for another position sets VISIBLE again.
        if(position == 0){
            ((ViewHolder1)holder).view1.setVisibility(View.GONE);
        }else{
            ((ViewHolder1)holder).view1.setVisibility(View.VISIBLE);
        }

    }

    public void setOnItemClickListener( OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        if(contentList == null){
            return 0;
        }
        return contentList.size();
    }



    public class ViewHolder1 extends RecyclerView.ViewHolder{

        View view1;
        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            view1 = (View) itemView.findViewById(R.id.view1);

        }
    }



}
