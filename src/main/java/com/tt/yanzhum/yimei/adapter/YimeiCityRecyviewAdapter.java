/*
 * Shows each string of a list in the row's text view and, once a click listener is set, forwards
 * taps on the row's RelativeLayout with the bound position. contentList is public and is the same
 * list object the constructor received, so changes made through either reference, or through
 * addList, show up only after the RecyclerView is told to refresh. getItemCount treats a null list
 * as empty.
 */
package com.tt.yanzhum.yimei.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tt.yanzhum.R;

import java.util.List;

public class YimeiCityRecyviewAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater layoutInflater;
    public List<String> contentList;
    public Context context;

    // 点击监听
    public OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view);
    }

    public int selectPos = 0;




    public YimeiCityRecyviewAdapter(Context context, List<String> contentList){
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
        View view = layoutInflater.inflate(R.layout.search_city_result_layout,null);
        ViewHolder1 viewHolder1 = new ViewHolder1(view);
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Binding only happens for positions below getItemCount, so a null list never reaches this
        // get.
        String string = contentList.get(position);

        ((ViewHolder1)holder).city_textview.setText(string.toString());

        // The listener is read at bind time: if it is set later, rows already bound get no click
        // handler until they are rebound.
        if(mOnItemClickListener != null){
            ((ViewHolder1)holder).rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reported position is the one captured at bind time.
                    mOnItemClickListener.onItemClick(((ViewHolder1)holder).rela,position);
                }
            });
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

        TextView city_textview;
        RelativeLayout rela;
        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            city_textview = (TextView) itemView.findViewById(R.id.city_textview);
            rela = (RelativeLayout) itemView.findViewById(R.id.rela);

        }
    }



}
