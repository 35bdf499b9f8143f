/*
 * Supplies an AdapterView with recommended product rows from a list handed in by the caller,
 * recycling each row's views through a ViewHolder stored as the row's tag. getView picks a
 * domestic or overseas badge from the abroad flag, loads the thumbnail with Glide, and fills in
 * the name and three formatted prices. Clicks on the row container or the icon go to an optional
 * ClickListener together with the row position.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.TuiJianShopData;
import com.tt.yanzhum.widget.ShapeImageview;

import java.text.DecimalFormat;
import java.util.List;

public class NewHomePageAdapter extends BaseAdapter {
    private static final String TAG = "HomePageAdapter";

    private LayoutInflater inflater;
    private Context mContext;


    /**
     * Kept by reference from the constructor. It may be null, which getCount, getItem and isEmpty
     * treat as no items.
     */
    private List<TuiJianShopData> contentList;

    public NewHomePageAdapter(Context context, List<TuiJianShopData> contentList) {
        mContext = context;
        this.contentList = contentList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (this.contentList == null)
            return 0;
        return this.contentList.size();
    }

    @Override
    public Object getItem(int position) {
        if (this.contentList == null)
            return null;
        return this.contentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isEmpty() {
        // True for a null list or one of size zero.
        return this.contentList == null || this.contentList.size() == 0 ? true : false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;
        // A new row is inflated and its holder attached as the tag only when there is no view to
        // reuse. Otherwise the holder is read back from the recycled view's tag, so every row
        // built here must carry one.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.home_yanzhu_item_layout, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        TuiJianShopData tuijianShopData = contentList.get(position);

        String imgSm = tuijianShopData.getImgSm();

        // With a null or empty URL no load is issued and the icon keeps its current drawable.
        if (!TextUtils.isEmpty(imgSm)) {
            //加载图片
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_baopin)
                    .error(R.drawable.ic_baopin);

            Glide.with(mContext).load(tuijianShopData.getImgSm()).apply(options).into(vh.homePageIcon);
        }


        // An abroad value of "0" selects the domestic badge and any other value the overseas one.
        if (tuijianShopData.getAbroad().equals("0")) {
            vh.jingshen_icon.setImageResource(R.drawable.yanzhu_jingnei_icon);

        } else {
            vh.jingshen_icon.setImageResource(R.drawable.yanzhu_haiwai_icon);

        }
        // Backgrounds, badge and texts are set on every call because a recycled row still shows
        // the previous item's values.
        vh.rela.setBackgroundColor(mContext.getResources().getColor(R.color.yanzhu_f0f0f0));
        vh.homePageItem.setBackgroundResource(R.drawable.yanzhi_tuijian_item_background_shape);
        // Two ideographic spaces plus two ordinary spaces indent the first line of the name.
        vh.homePageTitle.setText("\u3000\u3000  " + tuijianShopData.getSkuName());
        // The JD price, price and VIP price each pass through their string form to Double and the
        // "#,##0.0" pattern, e.g. 2999 becomes "2,999.0".
        final String jdPriceStr = new DecimalFormat("#,##0.0").format(new Double(tuijianShopData.getJdPrice() + ""));
        vh.textview_old.setText("￥" + jdPriceStr);
        vh.textview_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String price = new DecimalFormat("#,##0.0").format(new Double(tuijianShopData.getPrice() + ""));
        final String vipprice = new DecimalFormat("#,##0.0").format(new Double(tuijianShopData.getVipPrice() + ""));
        if (jdPriceStr.equals(price)) {
            vh.textview_old.setVisibility(View.GONE);
        } else {
            vh.textview_old.setVisibility(View.GONE);
        }
        // The VIP price goes to jingnei_price with a leading space, and the regular price goes to
        // original_textview.
        vh.jingnei_price.setText(" ￥" + vipprice);
        vh.original_textview.setText("￥" + price);
        // finalVh refers to the same holder. Both listeners capture position as of this call.
        final ViewHolder finalVh = vh;
        vh.homePageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, position);
                }
            }
        });
        finalVh.homePageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Optional. While it is null, taps on rows do nothing.
     */
    ClickListener clickListener;

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface ClickListener {
        void onClick(View view, int position);
    }

    static class ViewHolder {

        @BindView(R.id.home_page_icon)
        ShapeImageview homePageIcon;
        @BindView(R.id.home_page_title)
        TextView homePageTitle;
        @BindView(R.id.home_page_item)
        RelativeLayout homePageItem;
        @BindView(R.id.textview_old)
        TextView textview_old;
        @BindView(R.id.original_textview)
        TextView original_textview;
        @BindView(R.id.jingnei_price)
        TextView jingnei_price;
        @BindView(R.id.rela)
        RelativeLayout rela;
        @BindView(R.id.jingshen_icon)
        ImageView jingshen_icon;
        @BindView(R.id.xianshi_price)
        ImageView xianshi_price;
        @BindView(R.id.yanjifen_icon)
        TextView yanjifen_icon;
        @BindView(R.id.yanjifen_rela)
        RelativeLayout yanjifen_rela;

        /**
         * ButterKnife.bind fills all eleven annotated fields from the row view through the
         * matching ViewBinding class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
