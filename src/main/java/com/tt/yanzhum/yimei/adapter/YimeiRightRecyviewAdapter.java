/*
 * Lists City.CityBean items by name and marks one as selected: the row whose position equals
 * selectPos gets the selected shape drawable and white text, all others the normal shape and black
 * text. This class never changes selectPos, so a caller sets it and asks the RecyclerView to
 * rebind; taps on a row's RelativeLayout reach the listener with the bound position.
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

public class YimeiRightRecyviewAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater layoutInflater;
    public List<City.CityBean> contentList;
    public Context context;

    // 点击监听
    public OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view);
    }

    /**
     * Starts at -1, which matches no position, so no row is highlighted at first; e.g. after
     * setting 3 and calling notifyDataSetChanged, the fourth row is highlighted.
     */
    public int selectPos = -1;




    public YimeiRightRecyviewAdapter(Context context, List<City.CityBean> contentList){
        this.layoutInflater = LayoutInflater.from(context);
        this.contentList = contentList;
        this.context = context;
    }

    public void addList(List<City.CityBean> list){
        this.contentList.addAll(list);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.city_right_item,null);
        ViewHolder1 viewHolder1 = new ViewHolder1(view);
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Both branches set background and text color because holders are recycled; otherwise a
        // holder last bound as selected would keep the selected look at another row.
        if(selectPos == position){
            ((ViewHolder1)holder).item_rela.setBackground(context.getResources().getDrawable(R.drawable.city_select_button_shape));
            ((ViewHolder1)holder).city_textview.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            ((ViewHolder1)holder).item_rela.setBackground(context.getResources().getDrawable(R.drawable.city_nomal_button_shape));
            ((ViewHolder1)holder).city_textview.setTextColor(context.getResources().getColor(R.color.color_text_black));
        }

          City.CityBean string = contentList.get(position);

         ((ViewHolder1)holder).city_textview.setText(string.getName());

        // Read at bind time, so a listener set afterwards only reaches rows bound later; the
        // position passed on is the one captured at binding.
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
        // A null list counts as empty, giving zero rows and no binding.
        if(contentList == null){
            return 0;
        }
        return contentList.size();
    }



    public class ViewHolder1 extends RecyclerView.ViewHolder{

        TextView city_textview;
        RelativeLayout item_rela;
        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            city_textview = (TextView) itemView.findViewById(R.id.city_textview);
            item_rela = (RelativeLayout) itemView.findViewById(R.id.item_rela);
        }
    }



}
