/*
 * Renders the products of an order being confirmed as list rows, reusing row views through a
 * ViewHolder kept in each view's tag. For each position, getView loads the thumbnail with Picasso
 * and picks a domestic or overseas badge from the abroad flag. It then formats price and quantity,
 * builds a specification line from the product's sale dimensions, and shows at most one of two
 * status labels. Every bound field is rewritten on each call except the image, which is requested
 * only when the bean has a thumbnail URL.
 */
package com.tt.yanzhum.shopping_ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SubmitOrderProductAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    /**
     * The constructor overwrites this with the caller's list itself, not a copy; a null list makes
     * getCount throw.
     */
    List<ConfirmOrder.ProductDataBean> contentList = new ArrayList<>();

    public SubmitOrderProductAdapter(Context mContext, List<ConfirmOrder.ProductDataBean> list) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.contentList = list;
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
        // Positions serve as ids, so an id is tied to the row slot rather than the product.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_submit_order_product, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ConfirmOrder.ProductDataBean bean = contentList.get(position);
        // With no URL, Picasso is not called at all. With a URL, the default drawable covers both
        // the loading and the failure state.
        if (!TextUtils.isEmpty(bean.getImg_sm())) {
            Picasso.with(mContext)
                    .load(bean.getImg_sm())
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default)
                    .into(holder.rivSubmitOrderProductImg);
        }
        // An abroad value of 0 selects the domestic badge; any other value selects the overseas
        // one.
        if (bean.getAbroad() == 0) {
            holder.jingshen_icon.setImageResource(R.drawable.yanzhu_jingnei_icon);
        } else {
            holder.jingshen_icon.setImageResource(R.drawable.yanzhu_haiwai_icon);
        }
        holder.tvSubmitOrderProductTitle.setText("　　  " + bean.getSku_name());
        // Locale.CHINA fixes the decimal separator, and the price always shows two places. For
        // example, price 12.5 gives "￥12.50" and a count of 3 gives "×3".
        holder.tvSubmitOrderProductPrice.setText(String.format(Locale.CHINA, "￥%.2f", bean.getPrice()));
        holder.tvSubmitOrderProductCount.setText(String.format(Locale.CHINA, "×%d", bean.getNum()));
        // Builds "name：value " for each sale dimension. For example, dimensions Colour {Red: skus
        // 1,2; Blue: sku 3} and Size {M: sku 3} with jd sku 3 give "Colour：Blue Size：M ". A
        // dimension with no attribute listing the sku still adds its name and colon but no value.
        // A null dimension list leaves the text empty.
        StringBuilder builder = new StringBuilder();
        if (bean.getSale_dim() != null) {
            for (int m = 0; m < bean.getSale_dim().size(); m++) {
                builder.append(bean.getSale_dim().get(m).getSaleName());
                builder.append("：");
                // only the first attribute value that contains the current sku is shown
                attrLoop:
                for (int n = 0; n < bean.getSale_dim().get(m).getSaleAttrList().size(); n++) {
                    for (int o = 0; o < bean.getSale_dim().get(m).getSaleAttrList().get(n).getSkuIds().size(); o++) {
                        if (bean.getSale_dim().get(m).getSaleAttrList().get(n).getSkuIds().get(o) == bean.getJd_sku_id()) {
                            builder.append(bean.getSale_dim().get(m).getSaleAttrList().get(n).getSaleValue());
                            builder.append(" ");
                            // Leaves only the attribute loop, so scanning continues with the next
                            // sale dimension.
                            break attrLoop;
                        }
                    }
                }
            }
        }
        holder.tvSubmitOrderProductSpecification.setText(builder.toString());
        // Status 1 hides both labels, status 2 shows only the second, and any other value shows
        // only the first.
        if (bean.getStatus() == 1) {
            holder.tvSubmitOrderProductStatus.setVisibility(View.GONE);
            holder.tvSubmitOrderProductStatus2.setVisibility(View.GONE);
        } else if (bean.getStatus() == 2) {
            holder.tvSubmitOrderProductStatus.setVisibility(View.GONE);
            holder.tvSubmitOrderProductStatus2.setVisibility(View.VISIBLE);
        } else {
            holder.tvSubmitOrderProductStatus.setVisibility(View.VISIBLE);
            holder.tvSubmitOrderProductStatus2.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.riv_submit_order_product_img)
        RoundedImageView rivSubmitOrderProductImg;
        @BindView(R.id.tv_submit_order_product_status)
        TextView tvSubmitOrderProductStatus;
        @BindView(R.id.tv_submit_order_product_status2)
        TextView tvSubmitOrderProductStatus2;
        @BindView(R.id.fl_submit_order_product_img_container)
        FrameLayout flSubmitOrderProductImgContainer;
        @BindView(R.id.tv_submit_order_product_title)
        TextView tvSubmitOrderProductTitle;
        @BindView(R.id.tv_submit_order_product_specification)
        TextView tvSubmitOrderProductSpecification;
        @BindView(R.id.tv_submit_order_product_price)
        TextView tvSubmitOrderProductPrice;
        @BindView(R.id.tv_submit_order_product_count)
        TextView tvSubmitOrderProductCount;
        @BindView(R.id.jingshen_icon)
        ImageView jingshen_icon;

        ViewHolder(View view) {
            // ButterKnife.bind fills the annotated fields through
            // SubmitOrderProductAdapter$ViewHolder_ViewBinding, which throws if any of the nine
            // ids is missing from the row.
            ButterKnife.bind(this, view);
        }
    }

}
