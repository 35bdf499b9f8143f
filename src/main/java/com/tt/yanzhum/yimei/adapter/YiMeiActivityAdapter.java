/*
 * Feeds a RecyclerView from a list of strings, inflating the same row layout for every item and,
 * once a click listener is set, forwarding taps on each row's RelativeLayout with that row's
 * position. The strings are not read during binding; only the list size sets the row count.
 * addList appends into the very list given to the constructor and does not notify the
 * RecyclerView, so the caller must do that after adding.
 */
package com.tt.yanzhum.yimei.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tt.yanzhum.R;

import java.util.List;

public class YiMeiActivityAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater layoutInflater;
    private List<String> contentList;
    public Context context;

    // 点击监听
    public OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view);
    }


    public YiMeiActivityAdapter(Context context, List<String> contentList){
        this.layoutInflater = LayoutInflater.from(context);
        this.contentList = contentList;
        this.context = context;
    }

    /**
     * Calls addAll on the stored list directly, so a null list from the constructor makes this
     * throw.
     */
    public void addList(List<String> list){
        this.contentList.addAll(list);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.yimei_activity_recyview_item,null);
        ViewHolder1 viewHolder1 = new ViewHolder1(view);
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is read at bind time, so rows bound before setOnItemClickListener was
        // called stay without a click handler until they are rebound.
        if(mOnItemClickListener != null){
            ((ViewHolder1)holder).rela_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound, not the holder's
                    // current adapter position.
                    mOnItemClickListener.onItemClick(((ViewHolder1)holder).rela_item,position);
                }
            });
        }

    }

    public void setOnItemClickListener( OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty: zero rows.
        if(contentList == null){
            return 0;
        }
        return contentList.size();
    }



    public class ViewHolder1 extends RecyclerView.ViewHolder{

        RelativeLayout rela_item;
        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            rela_item = (RelativeLayout) itemView.findViewById(R.id.rela_item);
        }
    }



}
