/*
 * Lists the coupons of a product detail page in an AdapterView, one row per ProductDetailCoupon
 * from the list given to the constructor. getView reuses a row's ViewHolder from its tag. It
 * writes the validity period, description, amount, type and condition, then switches the row
 * between a claimable look and an already-received look based on the coupon's is_have value. The
 * list is held by reference.
 */
package com.tt.yanzhum.home_ui.adapter;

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

import com.app.fastcore.utils.DateAndTimeUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.ProductDetailCoupon;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailCouponAdapter extends BaseAdapter {
    Context mContext;

    LayoutInflater inflater;


    /**
     * The empty list set here is replaced by the constructor argument, so getCount and getItem
     * work on the caller's list.
     */
    List<ProductDetailCoupon> contentList = new ArrayList<>();

    public ProductDetailCouponAdapter(Context context, List<ProductDetailCoupon> data) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        contentList = data;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;

        // Rows are inflated and tagged with a holder only when nothing can be reused. A recycled
        // row's holder is read back from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_coupon, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }


        ProductDetailCoupon data = contentList.get(position);

        // The start and end use times are each turned into text, formatted with the yyyy.MM.dd
        // pattern and joined with a hyphen.
        String timeStr = DateAndTimeUtil.getTimeForTimestamp(data.getStart_use_time() + "", "yyyy.MM.dd")
                + "-" + DateAndTimeUtil.getTimeForTimestamp(data.getEnd_use_time() + "", "yyyy.MM.dd");
        vh.tvCouponItemOfferTime.setText(timeStr);

        vh.tvCouponItemOfferContent.setText(data.getDescription());

        // Type 1 is an amount-off coupon: coupon 10 with condition 100 shows "￥10" and a minimum
        // spend of 100 yuan. Any other type is a discount, shown as the coupon value followed by
        // the discount character, with the condition counted in items.
        if (data.getType() == 1) {
            vh.tvCouponItemOfferDegree.setText("￥" + data.getCoupon());
            vh.tvCouponItemOfferType.setText("满减");
            vh.tvCouponItemOfferCondition.setText("满" + data.getCondition() + "元可用");

        } else {
            vh.tvCouponItemOfferDegree.setText(data.getCoupon() + "折");
            vh.tvCouponItemOfferType.setText("折扣");
            vh.tvCouponItemOfferCondition.setText("满" + data.getCondition() + "件可用");

        }

        int status = data.getIs_have();

        // Status 0 means the coupon has not been claimed. Every other value, not only 1, takes the
        // received branch.
        switch (status) {
            case 0: //未领取
                vh.llCouponItemContainer.setBackgroundResource(R.drawable.bg_coupon_can_use);
                // Both branches set the background and both visibilities, since a recycled row may
                // still carry the other state.
                vh.tvCouponItemToUse.setVisibility(View.VISIBLE);
                vh.ivCouponItemUsed.setVisibility(View.GONE);
                vh.tvCouponItemToUse.setText("立即领取");

                break;

            default: //已领取
                vh.llCouponItemContainer.setBackgroundResource(R.drawable.bg_coupon_used);
                vh.tvCouponItemToUse.setVisibility(View.GONE);
                vh.ivCouponItemUsed.setVisibility(View.VISIBLE);
                vh.ivCouponItemUsed.setImageResource(R.drawable.ic_coupon_received);

                break;
        }

        return convertView;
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

        /**
         * ButterKnife.bind must run before the label is touched, since it fills tvCouponItemToUse.
         * Once made non-clickable, the label does not take taps for itself.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            //设置可用状态不可点
            tvCouponItemToUse.setClickable(false);
        }
    }
}
