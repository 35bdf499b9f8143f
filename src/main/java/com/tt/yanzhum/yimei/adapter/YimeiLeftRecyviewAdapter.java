/*
 * Lists City objects by their province value and marks one row as selected: the row whose position
 * equals selectPos gets a white background, a visible view1 and a different text color, while
 * every other row gets the divider background, a hidden view1 and black text. Nothing in the class
 * changes selectPos, so a caller, for example from onItemClick, sets it and then asks the
 * RecyclerView to rebind. Taps on a row's RelativeLayout reach the listener with the bound
 * position.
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
import com.tt.yanzhum.yimei.bean.City;

import java.util.List;

public class YimeiLeftRecyviewAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater layoutInflater;
    private List<City> contentList;
    public Context context;

    // 点击监听
    public OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view);
    }

    /**
     * Starts at 0, so the first row is drawn as selected until a caller changes it; e.g. after
     * selectPos = 2 and a rebind, only row 2 takes the selected styling.
     */
    public int selectPos = 0;




    public YimeiLeftRecyviewAdapter(Context context, List<City> contentList){
        this.layoutInflater = LayoutInflater.from(context);
        this.contentList = contentList;
        this.context = context;
    }

    public void addList(List<City> list){
        this.contentList.addAll(list);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.city_left_recyview_item,null);
        ViewHolder1 viewHolder1 = new ViewHolder1(view);
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Every property is set in both branches because holders are recycled; a holder last bound
        // as the selected row would otherwise keep its white background and visible view1 at
        // another position.
        if(selectPos == position){
            ((ViewHolder1)holder).item_rela.setBackgroundColor(context.getResources().getColor(R.color.white));
            ((ViewHolder1)holder).view1.setVisibility(View.VISIBLE);
            ((ViewHolder1)holder).city_textview.setTextColor(context.getResources().getColor(R.color.yanzhu_fd3b81));
        }else {
            ((ViewHolder1)holder).item_rela.setBackgroundColor(context.getResources().getColor(R.color.color_divider_bg));
            ((ViewHolder1)holder).view1.setVisibility(View.GONE);
            ((ViewHolder1)holder).city_textview.setTextColor(context.getResources().getColor(R.color.color_text_black));
        }
          City string = contentList.get(position);

         ((ViewHolder1)holder).city_textview.setText(string.getProvince());

        // Set at bind time, so a listener registered after binding only reaches rows bound
        // afterwards.
        if(mOnItemClickListener != null){
            ((ViewHolder1)holder).item_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(((ViewHolder1)holder).item_rela,position);
                }
            });
        }


    }

    public void setOnItemClickListener( OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(contentList == null){
            return 0;
        }
        return contentList.size();
    }



    public class ViewHolder1 extends RecyclerView.ViewHolder{

        View view1;
        TextView city_textview;
        RelativeLayout item_rela;
        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            view1 = (View) itemView.findViewById(R.id.view1);
            city_textview = (TextView) itemView.findViewById(R.id.city_textview);
            item_rela = (RelativeLayout) itemView.findViewById(R.id.item_rela);
        }
    }



}
