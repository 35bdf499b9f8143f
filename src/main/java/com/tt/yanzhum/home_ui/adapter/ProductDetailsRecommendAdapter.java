/*
 * Binds a list of recommended products to rows of list_item_product_details_tuijian for the
 * product details screen. getView inflates a row once, caches its child views in a ViewHolder
 * stored as the view's tag, and on every call refills them from the HomeTuiJian at that position:
 * points row, thumbnail, domestic or overseas badge, three formatted prices and the title. A tap
 * on a row goes to the optional ClickListener with the row's position. The listener can be set at
 * any time, because it is read only when a click happens.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haowan.addressselector.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.utils.UtilsHelper;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class ProductDetailsRecommendAdapter extends BaseAdapter {
    private static final String TAG = "ProductDetailsRecommend";

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Kept as the caller's list reference, so later changes to it appear after
     * notifyDataSetChanged. A null list counts as empty in getCount and getItem.
     */
    private List<HomeTuiJian> contentList;

    public ProductDetailsRecommendAdapter(Context mContext, List<HomeTuiJian> contentList) {
        super();
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.contentList = contentList;
    }

    @Override
    public int getCount() {
        return null == contentList ? 0 : contentList.size();
    }

    @Override
    public Object getItem(int position) {
        return null == contentList ? null : contentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its views are looked up only when there is no view to reuse. A
        // reused view brings back its holder through getTag, so the findViewById lookups run once
        // per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_product_details_tuijian, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.item_rela = (RelativeLayout) convertView.findViewById(R.id.item_rela);
            viewHolder.jingnei_price = (TextView) convertView.findViewById(R.id.jingnei_price);
            viewHolder.original_textview1 = (TextView) convertView.findViewById(R.id.original_textview1);
            viewHolder.textview_old1 = (TextView) convertView.findViewById(R.id.textview_old1);
            viewHolder.ivCommodityImg = (ImageView) convertView.findViewById(R.id.iv_tuijian_img);
            viewHolder.k_buttons = (Button) convertView.findViewById(R.id.k_buttons);
            viewHolder.original_textview = (TextView) convertView.findViewById(R.id.original_textview);
            viewHolder.textview_old = (TextView) convertView.findViewById(R.id.textview_old);

            viewHolder.tvCommodityTitle = (TextView) convertView.findViewById(R.id.tv_tuijian_title);
            viewHolder.tvCommodityPrice = (TextView) convertView.findViewById(R.id.tv_tuijian_price);
            viewHolder.tv_tuijian_jf = (TextView) convertView.findViewById(R.id.tv_tuijian_jf);
            viewHolder.tvCommodityJDPrice = (TextView) convertView.findViewById(R.id.tv_tuijian_jd_price);
            viewHolder.tvCommodityCommission = (TextView) convertView.findViewById(R.id.tv_tuijian_commission);
            viewHolder.layout_tuijian_jd_price = (LinearLayout) convertView.findViewById(R.id.layout_tuijian_jd_price);
            viewHolder.yanjifen_rela = (RelativeLayout) convertView.findViewById(R.id.yanjifen_rela);
            viewHolder.jingshen_icon = (ImageView) convertView.findViewById(R.id.jingshen_icon);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The list can't be null here, because the list view asks only for positions below
        // getCount.
        HomeTuiJian goods = contentList.get(position);

        // The points row shows only when the integral value is non-zero.
        if (goods.getIntegral()==0){
            viewHolder.yanjifen_rela.setVisibility(View.GONE);
        }else {
            viewHolder.yanjifen_rela.setVisibility(View.VISIBLE);

        }

        // Picasso shows ic_default while the image loads and also when the load fails.
        if (!TextUtils.isEmpty(goods.getImg_sm())) {
            Picasso.with(mContext).load(goods.getImg_sm())
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default).into(viewHolder.ivCommodityImg);
        }
        // An abroad value of 0 gets the domestic badge, and any other value gets the overseas
        // badge.
        if (goods.getAbroad()==0){

            viewHolder.jingshen_icon.setImageResource(R.drawable.yanzhu_jingnei_icon);
        }else {

            viewHolder.jingshen_icon.setImageResource(R.drawable.yanzhu_haiwai_icon);
        }
        // Each value is turned into a string and parsed as a Double, so a value that doesn't read
        // as a number throws NumberFormatException. The pattern groups thousands and keeps one
        // decimal, so 1234.56 becomes "1,234.6".
        String price = new DecimalFormat("#,##0.0").format(new Double(""+goods.getPrice()));
        String vip_price = new DecimalFormat("#,##0.0").format(new Double(""+goods.getVip_price()));
        String jd_price = new DecimalFormat("#,##0.0").format(new Double(""+goods.getJd_price()));



        viewHolder.jingnei_price.setText(" ￥"+vip_price);
        viewHolder.original_textview1.setText("￥"+price);
        viewHolder.textview_old1.setText("￥"+jd_price);
        // setFlags replaces the paint's flags with the strike-through flag instead of adding it to
        // the flags already set.
        viewHolder.textview_old1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // The struck-out price is hidden when it equals the selling price after one-decimal
        // formatting. For example, prices of 99.0 and 99.04 both give "99.0", so the struck-out
        // price is hidden.
        if (price.equals(jd_price)){
            viewHolder.textview_old1.setVisibility(View.GONE);
        }else {
            viewHolder.textview_old1.setVisibility(View.VISIBLE);
        }
        LogUtil.s("  详情积分 "+goods.getIs_show_point());

        // The leading full-width and normal spaces indent the title text.
        viewHolder.tvCommodityTitle.setText("　　  " + goods.getSku_name());
        // This price uses two decimals with the CHINA locale, so 12.5 becomes "¥12.50", and then
        // goes through UtilsHelper.setPriceStyle.
        viewHolder.tvCommodityPrice.setText(UtilsHelper.setPriceStyle(String.format(Locale.CHINA, "¥%.2f", Double.valueOf(goods.getPrice()))));
        // Unlike the other prices, the vip price is shown here as the raw string from the bean.
        viewHolder.tvCommodityJDPrice.setText(goods.getVip_price());


        final ViewHolder holder = viewHolder;
        // A new listener is attached on each bind, so a reused row reports the position it shows
        // now, not the one it was first built for.
        viewHolder.item_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    clickListener.onItem(holder.item_rela, position);
                }
            }
        });

        return convertView;
    }



    /**
     * Holds the row's child views so that each bind can reach them without searching the row
     * again.
     */
    public class ViewHolder {
        RelativeLayout item_rela,yanjifen_rela;
        ImageView  ivCommodityImg,jingshen_icon;
        TextView jingnei_price, original_textview1, textview_old1;
        TextView tvCommodityTitle;
        TextView tvCommodityPrice;
        TextView tv_tuijian_jf;
        TextView tvCommodityJDPrice;
        TextView tvCommodityCommission;
        Button k_buttons;
        TextView original_textview, textview_old;
        LinearLayout layout_tuijian_jd_price;

    }


    /**
     * Stays null until setClickListener is called, and row taps are ignored while it is null.
     */
    ClickListener clickListener;

    public interface ClickListener{
        void onItem(View view, int position);
    }
    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }



}
