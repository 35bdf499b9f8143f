/*
 * Supplies a list widget with rows for after-sale orders, one AfterSafeList item per row. getView
 * either inflates list_item_after_sale_order or reuses a recycled row through the ViewHolder
 * stored in its tag. It then fills in the creation time, product name, quantity and image, hides
 * the logistics area and logistics button, and reattaches the click handlers. Each handler passes
 * the row's position to the one OnClickListener set through setOnClickListener, and does nothing
 * while none is set. The adapter keeps the caller's list itself, so later changes to that list are
 * what getCount and getView read.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.AfterSafeList;
import com.tt.yanzhum.widget.ClickRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrdersAfterSaleAdapter extends BaseAdapter {
    /**
     * Receives all row button and content clicks. It may be null, and each handler checks for that
     * before calling it.
     */
    OnClickListener onClickListener;
    private static final String TAG = "OrdersAdapter";
    Activity mContext;
    LayoutInflater inflater;
    /**
     * The constructor replaces this with its argument, holding the list without copying it. A null
     * list makes getCount throw NullPointerException.
     */
    List<AfterSafeList> contentList = new ArrayList<>();

    /**
     * Item of the row most recently bound in getView. Each call overwrites it, so it reflects only
     * the last position drawn.
     */
    private AfterSafeList orderItem;

    /**
     * The inflater comes from the activity, so inflated rows use that activity's theme.
     */
    public OrdersAfterSaleAdapter(Activity context, List<AfterSafeList> contentList) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.contentList = contentList;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return contentList.size();
    }

    @Override
    public Object getItem(int i) {
        return contentList.get(i);
    }

    /**
     * The id is the position itself; for example, the third row has id 2.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Fills one row for the given position, reusing convertView when the list offers a recycled
     * row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available. A new row is inflated with
        // attachToRoot false so the parent can add it itself, and the holder is stored in the tag
        // for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_after_sale_order,viewGroup,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else  {
            // A recycled row always carries the holder that the branch above put in its tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every shown property is set on each call, because a recycled row still shows whatever
        // its previous item left there.
        viewHolder.line1.setBackgroundColor(mContext.getResources().getColor(R.color.title_black));
        orderItem = contentList.get(position);
        viewHolder.tvOrderTime.setText(orderItem.getCreate_time());
        // Hidden on every bind regardless of the item, so no logistics state carries over from a
        // recycled row.
        viewHolder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        viewHolder.btnOrderWuliu.setVisibility(View.GONE);
        // Shows the quantity with a prefix meaning "quantity"; for example, goods number 2 is
        // shown as 数量: 2.
        viewHolder.tv_order_one_guige1.setText("数量: "+orderItem.getGoods_number());
        viewHolder.tvOrderOneTitle.setText(orderItem.getSku_name());
        // Picasso loads the image asynchronously and shows ic_memin both while loading and on
        // failure. Loading into the same ImageView again cancels the earlier request for it, so a
        // recycled row does not show a stale image.
        Picasso.with(mContext).load(orderItem.getImg())
                .placeholder(R.drawable.ic_memin)
                .error(R.drawable.ic_memin)
                .into(viewHolder.rivOrderOneImg);

        // Listeners are created anew on each bind so that each one captures this call's final
        // position. This replaces the listeners a recycled row had for its earlier position.
        viewHolder.btnOrderOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.OnOperateClick(view, position);
            }
        });
        viewHolder.btnOrderKandan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.OnKandanClick(view, position);
            }
        });
        viewHolder.rvOrderProductContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.OnItemClick(view, position);
            }
        });
        // Returning false leaves the touch unconsumed, so the recycler still handles scrolling and
        // its own click detection.
        viewHolder.rvOrderProductContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // This callback from ClickRecyclerView carries no view, so OnItemClick receives null for v
        // here. Receivers must not rely on v being set.
        viewHolder.rvOrderProductContent.setOnMyClickListener(new ClickRecyclerView.OnMyClickListener() {
            @Override
            public void OnMyClick() {
                if (onClickListener != null)
                    onClickListener.OnItemClick(null, position);
            }
        });
        viewHolder.btnOrderWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.OnWuLiuClick(view, position);
            }
        });
        return convertView;
    }

    /**
     * Keeps the row's views so getView avoids repeated lookups. ButterKnife.bind fills the
     * annotated fields through the matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.iv_order_logistics_tip)
        ImageView ivOrderLogisticsTip;
        @BindView(R.id.tv_order_logistics_content)
        TextView tvOrderLogisticsContent;
        @BindView(R.id.tv_order_logistics_time)
        TextView tvOrderLogisticsTime;
        @BindView(R.id.rl_order_logistics_container)
        RelativeLayout rlOrderLogisticsContainer;
        @BindView(R.id.riv_order_one_img)
        RoundedImageView rivOrderOneImg;
        @BindView(R.id.tv_order_one_title)
        TextView tvOrderOneTitle;
        @BindView(R.id.tv_order_one_guige)
        TextView tvOrderOneGuige;
        @BindView(R.id.rl_order_one_container)
        RelativeLayout rlOrderOneContainer;
        @BindView(R.id.rv_order_product_content)
        ClickRecyclerView rvOrderProductContent;
        @BindView(R.id.tv_order_product_count)
        TextView tvOrderProductCount;
        @BindView(R.id.tv_order_total_money)
        TextView tvOrderTotalMoney;
        @BindView(R.id.tv_order_postage)
        TextView tvOrderPostage;
        @BindView(R.id.btn_order_operate)
        Button btnOrderOperate;
        @BindView(R.id.btn_order_wuliu)
        Button btnOrderWuliu;
        @BindView(R.id.btn_order_kandan)
        Button btnOrderKandan;
        @BindView(R.id.line1)
        LinearLayout line1;
        @BindView(R.id.tv_order_one_guige1)
        TextView tv_order_one_guige1;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every callback receives the adapter position of the tapped row, which can be passed to
     * getItem to get its AfterSafeList.
     */
    public interface OnClickListener {
        void OnItemClick(View v, int position);
        void OnKandanClick(View v, int position);
        void OnOperateClick(View v, int position);
        void OnWuLiuClick(View v,int position);
    }
}
