/*
 * Feeds a list of coupons usable on an order into a list widget, one recycled row per coupon.
 * getView inflates a row only when no view is offered for reuse, keeps the row's ViewHolder in the
 * view's tag, then rewrites the row's fields from the coupon at that position. One adapter-wide
 * flag, isCanSelect, decides for every row whether the selection checkbox is shown and which
 * background is used. Each row's checked state comes from its coupon bean. The coupon id is held
 * for callers and is not read while rendering.
 */
package com.tt.yanzhum.shopping_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.shopping_ui.bean.OrderCanUseCoupon;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so later changes to
     * that list appear after a data-set change notice. A null list makes getCount throw.
     */
    List<OrderCanUseCoupon.CouponArrBean> contentList = new ArrayList<>();
    Context mContext;
    LayoutInflater inflater;
    String couponId;
    boolean isCanSelect = true;

    public SelectCouponAdapter(Context context, List<OrderCanUseCoupon.CouponArrBean> beans) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.contentList = beans;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public boolean isCanSelect() {
        return isCanSelect;
    }

    public void setCanSelect(boolean canSelect) {
        isCanSelect = canSelect;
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
        // Row ids are just positions, so an id follows the slot rather than the coupon when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_select_coupon, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderCanUseCoupon.CouponArrBean bean = contentList.get(position);
        // Start and end times are joined with a hyphen exactly as the bean returns them, with no
        // formatting.
        String availTime = bean.getStart_use_time() + "-" + bean.getEnd_use_time();
        holder.tvCouponItemOfferTime.setText(availTime);
        holder.tvCouponItemOfferContent.setText(bean.getCoupon_title());
        // Type 1 puts a currency sign before the amount and states the threshold in money. For
        // example, coupon 20 with condition 100 gives "￥20" and "满100元可用". Every other type adds a
        // suffix to the amount and states the threshold as an item count.
        if (bean.getType() == 1) {//满减类型
            holder.tvCouponItemOfferDegree.setText("￥" + bean.getCoupon());
            holder.tvCouponItemOfferType.setText("满减");
            holder.tvCouponItemOfferCondition.setText("满" + bean.getCondition() + "元可用");
        } else {
            holder.tvCouponItemOfferDegree.setText(bean.getCoupon() + "折");
            holder.tvCouponItemOfferType.setText("折扣");
            holder.tvCouponItemOfferCondition.setText("满" + bean.getCondition() + "件可用");
        }
        // Applied on every bind, so changing the flag affects rows already on screen only once the
        // list redraws them.
        if (isCanSelect) {
            holder.chbSelectCouponItemSelected.setVisibility(View.VISIBLE);
            holder.llCouponItemContainer.setBackgroundResource(R.drawable.bg_coupon_can_use);
        } else {
            holder.chbSelectCouponItemSelected.setVisibility(View.GONE);
            holder.llCouponItemContainer.setBackgroundResource(R.drawable.bg_coupon_used);
        }
        // Set on every bind because a recycled checkbox would otherwise keep the previous row's
        // checked state.
        holder.chbSelectCouponItemSelected.setChecked(bean.isSelected());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.chb_select_coupon_item_selected)
        CheckBox chbSelectCouponItemSelected;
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
            // ButterKnife.bind fills the annotated fields through
            // SelectCouponAdapter$ViewHolder_ViewBinding, which throws if any id is missing from
            // the row.
            ButterKnife.bind(this, view);
        }
    }

}
