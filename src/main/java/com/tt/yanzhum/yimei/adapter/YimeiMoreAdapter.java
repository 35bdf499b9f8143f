/*
 * Picks a row layout by position: position 0 uses the first layout with ViewHolder1, position 1
 * the second with ViewHolder2, and every later position the third with ViewHolder3.
 * getItemViewType produces the type code and onCreateViewHolder turns it into the inflated view
 * and holder, so the two must agree on the codes. Only ViewHolder2 handles clicks, passing its
 * current adapter position to a registered listener. The row count is the list size, or zero when
 * the list is null.
 */
package com.tt.yanzhum.yimei.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tt.yanzhum.R;

import java.util.List;

public class YimeiMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * ONE_ITEM, TWO_ITEM and THREE_ITEM are the codes getItemViewType returns and
     * onCreateViewHolder compares; only their being distinct matters.
     */
    public static final int ONE_ITEM = 1;	//第一个item
    public static final int TWO_ITEM = 2;	//第二个item
    public static final int THREE_ITEM = 3;	//其余的item
    public static final int FOUR_ITEM = 4;
    LayoutInflater layoutInflater;
    public Context context;
    public List<String> list;
    private boolean isLoading = true;
    private int preNumb = 0;

    // 点击监听
    public OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view);
    }

    public YimeiMoreAdapter(Context context, List<String> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    public void addList(List<String> list) {
        this.list.addAll(list);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        if (i == ONE_ITEM) {
            View view = layoutInflater.inflate(R.layout.yimei_one_item, null);
           holder = new ViewHolder1(view);

        } else if(i == TWO_ITEM){
            View view = layoutInflater.inflate(R.layout.yimei_two_item, null);
             holder = new ViewHolder2(view);


        }else if(i == THREE_ITEM){
            View view = layoutInflater.inflate(R.layout.yimei_three_item, null);
             holder = new ViewHolder3(view);
        }
        return holder;

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,final int i) {
        if (viewHolder instanceof ViewHolder1){

        } else if (viewHolder instanceof ViewHolder2) {

        } else if (viewHolder instanceof ViewHolder3) {

        }
    }


    public void setOnItemClickListener( OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Example with four strings: positions 0 to 3 give ONE_ITEM, TWO_ITEM, THREE_ITEM and
     * THREE_ITEM; a one-string list produces only ONE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ONE_ITEM;
        } else if (position == 1){
            return TWO_ITEM;
        }else {
            return THREE_ITEM;
        }
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder{

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static so it can read the adapter's mOnItemClickListener; the handler is attached once
     * when the holder is created, not on each bind.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after the holder was created still
            // gets the click; getAdapterPosition reports the row's current position, or
            // RecyclerView.NO_POSITION (-1) if it has been removed pending layout.
            if (mOnItemClickListener != null){

                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }

    public static class ViewHolder3 extends RecyclerView.ViewHolder{
        public ViewHolder3(@NonNull View itemView) {

            super(itemView);
        }
    }

    public static class ViewHolder4 extends RecyclerView.ViewHolder{
        ProgressBar listview_foot_progress;
        TextView listview_foot_more;
        public ViewHolder4(@NonNull View itemView) {
            super(itemView);
            listview_foot_progress = (ProgressBar) itemView.findViewById(R.id.listview_foot_progress);
            listview_foot_more = (TextView) itemView.findViewById(R.id.listview_foot_more);
        }
    }

}
