/*
 * Feeds a list of user coupons to a list widget, building each row from a recycled or freshly
 * inflated coupon layout. getView picks the offer text by coupon type and the row's look by coupon
 * state. It also wires the row's use button to log a click and then pass the row position to the
 * listener set with setOnClickListener. The adapter holds the caller's list itself, so changes to
 * it show once the widget is told the data changed.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.Coupon;
import com.tt.yanzhum.utils.PublicRequestHttp;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * The constructor argument replaces this initial empty list. A null argument would make
     * getCount throw.
     */
    List<Coupon.UserCouponBean> contentList = new ArrayList<>();

    public CouponAdapter(Context context, List<Coupon.UserCouponBean> neoList) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        contentList = neoList;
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
        // The id is just the position, so it does not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh view gets a new holder, stored as its tag. Recycled views reuse the holder
        // from their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_coupon, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Coupon.UserCouponBean bean = contentList.get(position);
        holder.tvCouponItemOfferTime.setText(bean.getStart_time() + "-" + bean.getEnd_time());
        holder.tvCouponItemOfferContent.setText(bean.getDescription());
        // Example: type 1 with coupon 10 and condition 100 shows "￥10" and a 100-yuan threshold.
        // Any other type is treated as a discount, e.g. coupon 8 shows "8折" with the condition
        // counted in items.
        if (bean.getType() == 1) {//类型 (1满减 2折扣)
            holder.tvCouponItemOfferDegree.setText("￥" + bean.getCoupon());
            holder.tvCouponItemOfferType.setText("满减");
            holder.tvCouponItemOfferCondition.setText("满" + bean.getCondition() + "元可用");
        } else {
            holder.tvCouponItemOfferDegree.setText(bean.getCoupon() + "折");
            holder.tvCouponItemOfferType.setText("折扣");
            holder.tvCouponItemOfferCondition.setText("满" + bean.getCondition() + "件可用");
        }

        // State 1 shows the use button. Every other state shows the stamp image instead, with 2
        // picking the used icon and any other value the expired icon.
        if (bean.getState() == 1) {//状态 (1可用 2已使用)
            holder.llCouponItemContainer.setBackgroundResource(R.drawable.bg_coupon_can_use);
            holder.tvCouponItemToUse.setVisibility(View.VISIBLE);
            holder.ivCouponItemUsed.setVisibility(View.GONE);
        } else {
            holder.llCouponItemContainer.setBackgroundResource(R.drawable.bg_coupon_used);
            holder.tvCouponItemToUse.setVisibility(View.GONE);
            holder.ivCouponItemUsed.setVisibility(View.VISIBLE);
            if (bean.getState() == 2) {
                holder.ivCouponItemUsed.setImageResource(R.drawable.ic_coupon_used);
            } else {
                holder.ivCouponItemUsed.setImageResource(R.drawable.ic_coupon_expired);
            }
        }
        // A new listener is set on each bind, replacing the one left by the view's previous row,
        // so the callback always gets this row's position.
        holder.tvCouponItemToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(mContext, "click",getClass().getName(), "v4.Coupon/couponList", "", "index");

                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }

            }
        });
        return convertView;
    }

    /**
     * Optional receiver of use-button clicks. When it is null, clicks are only logged.
     */
    OnClickListener onClickListener;


    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.onClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }


    static class ViewHolder {
        @BindView(R.id.tv_coupon_item_offer_degree)
        TextView tvCouponItemOfferDegree;
        @BindView(R.id.tv_coupon_item_offer_condition)
        TextView tvCouponItemOfferCondition;
        @BindView(R.id.tv_coupon_item_offer_type)
        TextView tvCouponItemOfferType;
        @BindView(R.id.tv_coupon_item_offer_content)
        TextView tvCouponItemOfferContent;
        @BindView(R.id.tv_coupon_item_offer_time)
        TextView tvCouponItemOfferTime;
        @BindView(R.id.tv_coupon_item_to_use)
        TextView tvCouponItemToUse;
        @BindView(R.id.iv_coupon_item_used)
        ImageView ivCouponItemUsed;
        @BindView(R.id.ll_coupon_item_container)
        LinearLayout llCouponItemContainer;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
