/*
 * Lists PromoteOrder records in a RecyclerView, each row showing the record's create_time,
 * real_yongjin and remark in three text views. One layout and one holder type serve every row.
 * onBindViewHolder copies the three values straight from the item at the position. The list
 * belongs to the caller and grows in place through addList, which leaves the refresh to the
 * caller.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.PromoteOrder;

import java.util.List;

public class yidaozhangAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    LayoutInflater layoutInflater;
    private List<PromoteOrder> contentList;


    public Context context;


    public yidaozhangAdapter(Context context , List<PromoteOrder> contentList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.contentList = contentList;
        this.context = context;

    }

    /**
     * Appends to the caller's list without notifying the RecyclerView, so call a notify method
     * afterwards. The list must be non-null.
     */
    public void addList(List<PromoteOrder> list) {
        this.contentList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // Every row uses this layout and ViewHolder1, which the casts in onBindViewHolder depend
        // on.
        View view = layoutInflater.inflate(R.layout.list_dao_item_promote_orders2, null);
        viewHolder = new ViewHolder1(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The three values are set exactly as the bean returns them, with no formatting or empty
        // check.
        PromoteOrder data = contentList.get(position);
        ( (ViewHolder1 ) holder ).tv_promote_orders_name.setText( data.getCreate_time());
        ( (ViewHolder1 ) holder ).tv_promote_orders_number.setText( data.getReal_yongjin());
        ( (ViewHolder1 ) holder ).tv_promote_orders_beizhu.setText( data.getRemark());

    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //回调接口
    public OnItemClickListener mOnItemClickListener;

    /**
     * 上面用一个接口来实现Item的点击事件，这种方式具有通用性。别的RecyclerView想用拿来即用
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
        void onItemLongClick(View view);
    }




    @Override
    public int getItemCount() {
        // A null list shows no rows, but addList and binding need a non-null one.
        if (contentList == null) {
            return 0;
        }else {
            return contentList.size();
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {

        TextView tv_promote_orders_name;
        TextView tv_promote_orders_number;
        TextView tv_promote_orders_beizhu;


        /**
         * Looks up the three text views by id. The layout must contain them, because binding uses
         * them without null checks.
         */
        public ViewHolder1(View view) {
            super(view);
            tv_promote_orders_name = view.findViewById(R.id.tv_promote_orders_name);
            tv_promote_orders_number = view.findViewById(R.id.tv_promote_orders_number);
            tv_promote_orders_beizhu = view.findViewById(R.id.tv_promote_orders_beizhu);
        }
    }
}
