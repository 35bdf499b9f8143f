/*
 * Renders a list of OrderItem objects as order rows in a classic ListView-style BaseAdapter.
 * getView inflates list_item_order once per row view and stores a ViewHolder in the view's tag,
 * whose fields ButterKnife fills. On every call it rewrites the row from the item at that
 * position. The numeric status picks the state label, the operate-button text, the colors and
 * whether the logistics block and second button show. The child-order count picks between a
 * single-product block and a horizontal RecyclerView of products. Button and product clicks are
 * passed, with the row position, to one optional OnClickListener; three of them also first call
 * PublicRequestHttp.getMessag_eDate with the row's order id.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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

import com.haowan.addressselector.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.OrderItem;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.ClickRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds no copy of the data: getCount, getItem and the click handlers all read the list passed to
 * the constructor.
 */
public class OrdersAdapter extends BaseAdapter {

    private static final String TAG = "OrdersAdapter";

    /**
     * The constructor replaces this initial empty list with the caller's reference, so it must not
     * be passed null or getCount throws.
     */
    List<OrderItem> contentList = new ArrayList<OrderItem>();
    /**
     * An Activity rather than a plain Context, used for inflating, color lookups, image loading
     * and the click report call.
     */
    Activity mContext;
    LayoutInflater inflater;

    /**
     * Keeps the caller's list itself, so items the caller adds or removes appear once the list is
     * refreshed through the usual notifyDataSetChanged call.
     */
    public OrdersAdapter(Activity context, List<OrderItem> contentList) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.contentList = contentList;
    }

    /**
     * Optional; every handler below checks it for null, so rows still render and report clicks
     * when none is set.
     */
    OnClickListener onClickListener;
    /**
     * Overwritten on each getView with the item being drawn; after a call it only holds the last
     * row rendered, and the click handlers do not read it.
     */
    private OrderItem orderItem;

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
    public Object getItem(int position) {
        return contentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids move when items are inserted or removed before a row.
        return position;
    }

    /**
     * Every visible part of the row is rewritten here, so a recycled convertView shows the new
     * item's data and not the previous row's.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row view is inflated only when no recycled one is offered. Its holder travels in
        // the tag so later calls can skip the id lookups.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.list_item_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind to the same color.
        holder.line1.setBackgroundColor(mContext.getResources().getColor(R.color.title_black));
        orderItem = contentList.get(position);
        holder.tvOrderTime.setText(orderItem.getCreate_time());
        // Both the logistics block and the second button start hidden on each bind; without this,
        // a recycled row that last showed status 2 or 12 would keep them visible. Only statuses 12
        // and 2 can turn the block back on, and only status 2 shows the second button.
        holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        holder.btnOrderWuliu.setVisibility(View.GONE);
        LogUtil.s("  orderItemgetStatus  "+orderItem.getStatus());
        // Each branch sets the state label text and color, the operate button text, color and
        // frame background. Statuses 0, 8, 11 and 12 color the state label with the accent color.
        // Statuses 2, 5, 6, 14, 15, 17 and 18 color it grey and keep the operate button in the
        // accent color. Statuses 11 and 12 show the same label and button text.
        if (orderItem.getStatus() == 0) {//待付款
            holder.tvOrderState.setText("待付款");
            holder.btnOrderOperate.setText("去支付");

            // Context.getColor exists only from API 23 (M); older devices go through
            // Resources.getColor, which returns the same color value.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tvOrderState.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
                holder.btnOrderOperate.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
            }else {
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
                holder.btnOrderOperate.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
            }

            holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        } else if (orderItem.getStatus() == 8) {//已付款
            holder.tvOrderState.setText("已付款待确认");
            holder.btnOrderOperate.setText("查看详情");

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tvOrderState.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
                holder.btnOrderOperate.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
            }else {
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
                holder.btnOrderOperate.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
            }

            holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        } else if (orderItem.getStatus() == 11) {//待发货
            holder.tvOrderState.setText("待收货");
            holder.btnOrderOperate.setText("查看物流");

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tvOrderState.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
                holder.btnOrderOperate.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
            }else {
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
                holder.btnOrderOperate.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
            }

            holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        } else if (orderItem.getStatus() == 12) {//已发货
            holder.tvOrderState.setText("待收货");
            holder.btnOrderOperate.setText("查看物流");

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tvOrderState.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
                holder.btnOrderOperate.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
            }else {
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
                holder.btnOrderOperate.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
            }

            holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            // The logistics block is shown only when the order carries a track entry, filled from
            // its content and message time; otherwise it stays hidden.
            if (orderItem.getTrack() != null) {
                holder.rlOrderLogisticsContainer.setVisibility(View.VISIBLE);
                holder.tvOrderLogisticsContent.setText(orderItem.getTrack().getContent());
                holder.tvOrderLogisticsTime.setText(orderItem.getTrack().getMsgtime());
            } else {
                holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
            }
        } else if (orderItem.getStatus() == 2) {//已完成
            holder.tvOrderState.setText("已完成");
            holder.btnOrderOperate.setText("再次购买");

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                LogUtil.s("  已完成    111  ");
                holder.tvOrderState.setTextColor(mContext.getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
                holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            }else {
                LogUtil.s("  已完成    2222  ");
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
                holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            }

            if (orderItem.getTrack() != null) {
                holder.rlOrderLogisticsContainer.setVisibility(View.VISIBLE);
                holder.tvOrderLogisticsContent.setText(orderItem.getTrack().getContent());
                holder.tvOrderLogisticsTime.setText(orderItem.getTrack().getMsgtime());
            } else {
                holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
            }
            // Only the completed status shows the second button, which opens logistics through
            // OnWuLiuClick.
            holder.btnOrderWuliu.setVisibility(View.VISIBLE);
        } else if (orderItem.getStatus() == 5){//退货中
            holder.tvOrderState.setText("退货退款中");
            holder.btnOrderOperate.setText("再次购买");

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tvOrderState.setTextColor(mContext.getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
            }else {
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
            }

            holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        }else if (orderItem.getStatus() == 6){//6已取消
            holder.tvOrderState.setText("已取消");
            holder.btnOrderOperate.setText("再次购买");

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tvOrderState.setTextColor(mContext.getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
            }else {
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
            }

            holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        }else if (orderItem.getStatus() == 14){//申请退换货
            holder.tvOrderState.setText("申请退换货");
            holder.btnOrderOperate.setText("查看详情");

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tvOrderState.setTextColor(mContext.getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
            }else {
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
            }

            holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        }else if (orderItem.getStatus() == 15){//已退换货
            holder.tvOrderState.setText("已退换货");
            holder.btnOrderOperate.setText("查看详情");

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tvOrderState.setTextColor(mContext.getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
            }else {
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
            }

            holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        }else if (orderItem.getStatus() == 17){//退款中
            holder.tvOrderState.setText("退款中");
            holder.btnOrderOperate.setText("查看详情");

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tvOrderState.setTextColor(mContext.getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
            }else {
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
            }

            holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        } else if (orderItem.getStatus() == 18){//已退款
            holder.tvOrderState.setText("已退款");
            holder.btnOrderOperate.setText("查看详情");

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.tvOrderState.setTextColor(mContext.getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getColor(R.color.yanzhu_fd3b81));
            }else {
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_text_grey3));
                holder.btnOrderOperate.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
            }

            holder.btnOrderOperate.setBackgroundResource(R.drawable.bg_frame_red);
            holder.rlOrderLogisticsContainer.setVisibility(View.GONE);
        }

        // For example, a goods number of 3 produces the count text with 3 between the fixed prefix
        // and suffix.
        holder.tvOrderProductCount.setText("共" + orderItem.getGoods_number() + "件商品");
        // Formatted with two decimals under the Chinese locale, so a paid amount of 56.5 renders
        // as 56.50 after the prefix.
        holder.tvOrderTotalMoney.setText(String.format(Locale.CHINA, "实付：¥%.2f", orderItem.getPay_goods_price()));
        // Both branches produce the same text, so a zero postage shows as 0.00.
        if (orderItem.getPostage() == 0) {
            holder.tvOrderPostage.setText(String.format(Locale.CHINA, "(包含运费：¥%.2f)", orderItem.getPostage()));
        } else {
            holder.tvOrderPostage.setText(String.format(Locale.CHINA, "(包含运费：¥%.2f)", orderItem.getPostage()));
        }
        // Exactly one child order uses the static single-product block. Zero or several child
        // orders go to the horizontal list.
        if (orderItem.getChild_order().size() == 1) {
            holder.rlOrderOneContainer.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the hidden product area keeps its space and the row
            // height stays the same in either mode.
            holder.rvOrderProductContent.setVisibility(View.INVISIBLE);
            holder.tvOrderOneTitle.setText(orderItem.getChild_order().get(0).getSku_name());
            // The second text line of the single-product block is always cleared.
            holder.tvOrderOneGuige.setText("");

            // The image is loaded only when the small image URL is non-empty, with ic_memin shown
            // while loading and on failure. With an empty URL the view keeps whatever image it
            // already had.
            if (!TextUtils.isEmpty(orderItem.getChild_order().get(0).getImg_sm())) {
                Picasso.with(mContext).load(orderItem.getChild_order().get(0).getImg_sm())
                        .placeholder(R.drawable.ic_memin)
                        .error(R.drawable.ic_memin)
                        .into(holder.rivOrderOneImg);
            }
        } else {
            holder.rlOrderOneContainer.setVisibility(View.INVISIBLE);
            holder.rvOrderProductContent.setVisibility(View.VISIBLE);
            // A new horizontal, non-reversed layout manager and a new OrderItemProductAdapter over
            // the same child-order list are created on every bind that takes this branch.
            final LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.rvOrderProductContent.setLayoutManager(manager);
            OrderItemProductAdapter adapter = new OrderItemProductAdapter(mContext, orderItem.getChild_order());
            holder.rvOrderProductContent.setAdapter(adapter);
        }
        // Listeners are replaced on every bind, so a recycled button reports the position captured
        // by this call, not the one it was first created for.
        holder.btnOrderOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inside the anonymous listener, getClass().getName() yields that inner class's
                // name, not OrdersAdapter's. The order id is read from the list at click time and
                // turned into a string by concatenation.
                PublicRequestHttp.getMessag_eDate(mContext,"click",getClass().getName(),"v4.order/myOrder",
                        contentList.get(position).getId()+"","childOrder");

                if (onClickListener != null) {
                    onClickListener.OnOperateClick(v, position);
                }
            }
        });
        holder.btnOrderKandan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.OnKandanClick(v, position);
                }
            }
        });
        // Product-area clicks report the click the same way as the operate button, then go to
        // OnItemClick.
        holder.rvOrderProductContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PublicRequestHttp.getMessag_eDate(mContext,"click",getClass().getName(),"v4.order/myOrder",
                        contentList.get(position).getId()+"","childOrder");

                if (onClickListener != null) {
                    onClickListener.OnItemClick(v, position);
                }
            }
        });
        // Returning false leaves the touch unconsumed, so the list still gets its own scrolling
        // and click handling.
        holder.rvOrderProductContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // ClickRecyclerView's own click callback also routes to OnItemClick, but passes null as
        // the view, so implementations must not rely on v there.
        holder.rvOrderProductContent.setOnMyClickListener(new ClickRecyclerView.OnMyClickListener() {
            @Override
            public void OnMyClick() {
                if (onClickListener != null) {
                    onClickListener.OnItemClick(null, position);
                }
            }
        });

        // Reports the click like the operate button before calling OnWuLiuClick.
        holder.btnOrderWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PublicRequestHttp.getMessag_eDate(mContext,"click",getClass().getName(),"v4.order/myOrder",
                        contentList.get(position).getId()+"","childOrder");

                if (onClickListener != null) {
                    onClickListener.OnWuLiuClick(v, position);
                }
            }
        });
        // Returns the possibly recycled row, whose tag still holds the holder for the next reuse.
        return convertView;
    }

    /**
     * Fields are package-private because the ButterKnife binding class assigns them directly. Each
     * is bound to the id in its annotation.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;//时间
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;//状态：待付款

        @BindView(R.id.iv_order_logistics_tip)
        ImageView ivOrderLogisticsTip;//物流icon
        @BindView(R.id.tv_order_logistics_content)
        TextView tvOrderLogisticsContent;// 物流文字
        @BindView(R.id.tv_order_logistics_time)
        TextView tvOrderLogisticsTime;// 物流时间
        @BindView(R.id.rl_order_logistics_container)
        RelativeLayout rlOrderLogisticsContainer;

        @BindView(R.id.riv_order_one_img)
        RoundedImageView rivOrderOneImg;// 一个商品的时候入口
        @BindView(R.id.tv_order_one_title)
        TextView tvOrderOneTitle;
        @BindView(R.id.tv_order_one_guige)
        TextView tvOrderOneGuige;
        @BindView(R.id.rl_order_one_container)
        RelativeLayout rlOrderOneContainer;//商品容器

        @BindView(R.id.rv_order_product_content)
        ClickRecyclerView rvOrderProductContent;//商品容器
        @BindView(R.id.tv_order_product_count)
        TextView tvOrderProductCount;// 共1件商品

        @BindView(R.id.tv_order_total_money)
        TextView tvOrderTotalMoney;//实付：￥56.00
        @BindView(R.id.tv_order_postage)
        TextView tvOrderPostage;//(包含运费：0.00)

        @BindView(R.id.btn_order_operate)
        Button btnOrderOperate;//去支付 / 查看物流 / 再次购买 / 查看详情
        @BindView(R.id.btn_order_wuliu)
        Button btnOrderWuliu;//查看物流
        @BindView(R.id.btn_order_kandan)
        Button btnOrderKandan;
        @BindView(R.id.line1)
        LinearLayout line1;

        /**
         * ButterKnife.bind creates OrdersAdapter$ViewHolder_ViewBinding, which fills every
         * annotated field or throws if an id is missing. The returned Unbinder is not kept.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks from a row; position is the row's index in the adapter's list, and OnItemClick may
     * receive a null view.
     */
    public interface OnClickListener {
        void OnItemClick(View v, int position);//商品项入口

        void OnKandanClick(View v, int position);

        void OnOperateClick(View v, int position);

        void OnWuLiuClick(View v,int position);
    }

}
