/*
 * Supplies a list widget with rows for after-sale service requests, one NewSaterIng item per row.
 * getView inflates list_item_after_sale_ing_order or reuses a recycled row through its tagged
 * ViewHolder. It fills the service id, expected-handling name, step name, product name, quantity
 * and image, nearly all taken from the item's after-sale service outline, and hides the logistics
 * area and button. It then reattaches handlers that pass the row position to the one
 * OnClickListener, skipping the call while none is set. The caller's list is held directly, so
 * getCount and getView read whatever that list holds at draw time.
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
import com.tt.yanzhum.my_ui.bean.NewSaterIng;
import com.tt.yanzhum.widget.ClickRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrdersAfterSaleIngAdapter extends BaseAdapter {
    /**
     * Receives all row clicks. It may be null, and every handler checks for that before
     * forwarding.
     */
    OnClickListener onClickListener;
    private static final String TAG = "OrdersAdapter";
    Activity mContext;
    LayoutInflater inflater;
    /**
     * The constructor replaces this with its argument, without copying. A null list makes getCount
     * throw NullPointerException.
     */
    List<NewSaterIng> contentList = new ArrayList<>();

    /**
     * Item of the row most recently bound. Each getView call overwrites it, so it reflects only
     * the last position drawn.
     */
    private NewSaterIng orderItem;

    /**
     * The inflater is taken from the activity, so rows inflate with that activity's theme.
     */
    public OrdersAfterSaleIngAdapter(Activity context, List<NewSaterIng> contentList) {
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

    @Override
    public long getItemId(int i) {
        // The id equals the position; for example, the first row has id 0.
        return i;
    }

    /**
     * Fills one row for the given position, reusing convertView when a recycled row is offered.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // With no recycled row, a new row is inflated with attachToRoot false so the parent adds
        // it itself. Its holder is kept in the tag so later calls can skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_after_sale_ing_order,viewGroup,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else  {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each bind, because a recycled row keeps whatever text, colour and
        // visibility its previous item left.
        viewHolder.line1.setBackgroundColor(mContext.getResources().getColor(R.color.title_black));
        orderItem = contentList.get(position);
        // The prefix means "service order number"; for example, service id 123 is shown as 服务单号:
        // 123. Each line calls getAfterSaleServiceOutline again, and a null outline throws
        // NullPointerException at its first use here.
        viewHolder.tvOrderTime.setText("服务单号: "+orderItem.getAfterSaleServiceOutline().getAfsServiceId());
        viewHolder.tvOrderState.setText(orderItem.getAfterSaleServiceOutline().getCustomerExpectName());
        // Hidden on every bind regardless of the item, so no logistics state carries over from a
        // recycled row.
        viewHolder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        viewHolder.btnOrderWuliu.setVisibility(View.GONE);
        // Quantity comes from the item itself rather than the outline; for example, skuNum 3 is
        // shown as 数量: 3.
        viewHolder.tv_order_one_guige1.setText("数量: "+orderItem.getSkuNum());
        viewHolder.tvOrderOneTitle.setText(orderItem.getAfterSaleServiceOutline().getWareName());
        viewHolder.satus_textview.setText(orderItem.getAfterSaleServiceOutline().getAfsServiceStepName());
        // Picasso loads the outline's image asynchronously, showing ic_memin while loading and on
        // failure. Loading into the same ImageView cancels its earlier request, so a recycled row
        // does not keep a stale image.
        Picasso.with(mContext).load(orderItem.getAfterSaleServiceOutline().getImage())
                .placeholder(R.drawable.ic_memin)
                .error(R.drawable.ic_memin)
                .into(viewHolder.rivOrderOneImg);

        // Listeners are created anew on each bind so each one captures this call's final position,
        // replacing a recycled row's listeners for its earlier position.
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
        // Returning false leaves touches unconsumed, so the recycler keeps its own scrolling and
        // click detection.
        viewHolder.rvOrderProductContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // This ClickRecyclerView callback has no view to pass, so OnItemClick receives null for v.
        // Receivers must not rely on v.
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
     * Keeps the row's views for reuse across getView calls. ButterKnife.bind fills every annotated
     * field through the binding class with the matching name.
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
        /**
         * The only field this holder has beyond the plain after-sale holder. getView fills it with
         * the outline's step name.
         */
        @BindView(R.id.satus_textview)
        TextView satus_textview;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every callback receives the adapter position of the tapped row, which can be passed to
     * getItem to get its NewSaterIng.
     */
    public interface OnClickListener {
        void OnItemClick(View v, int position);
        void OnKandanClick(View v, int position);
        void OnOperateClick(View v, int position);
        void OnWuLiuClick(View v,int position);
    }
}
