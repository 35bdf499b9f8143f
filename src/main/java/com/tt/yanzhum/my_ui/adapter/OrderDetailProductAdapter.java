/*
 * Lists the child order products of an order detail in a ListView-style widget. getView reuses
 * tagged holders and fills image, origin icon, title, price and either the quantity or a returned
 * label. It also builds a specification line from the product's sale dimensions by matching the
 * product's sku id against each attribute's sku list. Any exception while binding is swallowed and
 * the row view is returned as far as it was filled.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.OrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderDetailProductAdapter extends BaseAdapter {
    Context mContext;
    List<OrderDetail.ChildOrderBean> contentList = new ArrayList<>();
    LayoutInflater inflater;

    public OrderDetailProductAdapter(Context mContext, List<OrderDetail.ChildOrderBean> contentList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.contentList = contentList;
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
        // The whole bind sits inside try. A failure, e.g. from a missing field in the order data,
        // stops filling the row instead of crashing the list.
        try {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_submit_order_product, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            OrderDetail.ChildOrderBean orderProduce = contentList.get(position);
            if (!TextUtils.isEmpty(orderProduce.getImg_sm())) {
                Picasso.with(mContext).load(orderProduce.getImg_sm()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(holder.rivSubmitOrderProductImg);
            }
            // getAbroad 0 picks yanzhu_jingnei_icon, and any other value picks yanzhu_haiwai_icon.
            if (orderProduce.getAbroad() == 0) {
                holder.jingshen_icon.setImageResource(R.drawable.yanzhu_jingnei_icon);
            } else {
                holder.jingshen_icon.setImageResource(R.drawable.yanzhu_haiwai_icon);
            }
            // The name is prefixed with two full-width spaces and two normal spaces.
            holder.tvSubmitOrderProductTitle.setText("\u3000\u3000  " + orderProduce.getSku_name());
            // The price is joined to the yen sign unformatted, so it shows in whatever string form
            // getPrice returns.
            holder.tvSubmitOrderProductPrice.setText("¥" + orderProduce.getPrice());
            // A returned product (getIs_refunds 1) shows the returned label in place of the
            // quantity. Otherwise the quantity appears as e.g. "×3" for 3 items.
            if (orderProduce.getIs_refunds() == 1) {
                holder.tvSubmitOrderProductCount.setText("已退货");
            } else {
                holder.tvSubmitOrderProductCount.setText(String.format(Locale.CHINA, "×%d", orderProduce.getNum()));
            }

            // Builds the specification text one dimension at a time: the dimension name, a
            // full-width colon, then the value of the matching attribute and a space. For example,
            // dimension "Color" with Red for skus [1,2] and Blue for [3], with sku id 3, gives
            // "Color：Blue ". If no attribute matches, only the name and colon are appended.
            StringBuilder content = new StringBuilder();
            // With no sale dimensions, the specification label is set to an empty string.
            if (orderProduce.getSale_dim() != null) {
                for (int i = 0; i < orderProduce.getSale_dim().size(); i++) {
                    content.append(orderProduce.getSale_dim().get(i).getSaleName());
                    content.append("：");
                    // only the first attribute containing the current sku is shown per dimension
                    attrLoop:
                    for (int j = 0; j < orderProduce.getSale_dim().get(i).getSaleAttrList().size(); j++) {
                        for (int k = 0; k < orderProduce.getSale_dim().get(i).getSaleAttrList().get(j).getSkuIds().size(); k++) {
                            if (orderProduce.getSale_dim().get(i).getSaleAttrList().get(j).getSkuIds().get(k) == orderProduce.getJd_sku_id()) {
                                content.append(orderProduce.getSale_dim().get(i).getSaleAttrList().get(j).getSaleValue());
                                content.append(" ");
                                break attrLoop;
                            }
                        }
                    }
                }
            }
            holder.tvSubmitOrderProductSpecification.setText(content.toString());
        } catch (Exception e) {
            return convertView;
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.jingshen_icon)
        ImageView jingshen_icon;
        @BindView(R.id.riv_submit_order_product_img)
        RoundedImageView rivSubmitOrderProductImg;
        @BindView(R.id.tv_submit_order_product_title)
        TextView tvSubmitOrderProductTitle;
        @BindView(R.id.tv_submit_order_product_specification)
        TextView tvSubmitOrderProductSpecification;
        @BindView(R.id.tv_submit_order_product_price)
        TextView tvSubmitOrderProductPrice;
        @BindView(R.id.tv_submit_order_product_count)
        TextView tvSubmitOrderProductCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
