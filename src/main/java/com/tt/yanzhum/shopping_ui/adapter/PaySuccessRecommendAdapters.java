/*
 * Fills a list widget from HomeTuiJian items, one row per item inflated from
 * home_shop_yanzhu_item_layouts. getView reuses recycled rows through the ViewHolder kept in each
 * row's tag and loads the small image with Picasso. It sets a badge and two visibilities from
 * integer flags, and formats jd_price, price and vip_price with a single DecimalFormat. Taps on
 * the row background or on the image go, with their position, to the ClickListener set through
 * setClickListener, which is read only when a tap happens. A null list counts as empty in
 * getCount, getItem and isEmpty.
 */
package com.tt.yanzhum.shopping_ui.adapter;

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

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;

import java.text.DecimalFormat;
import java.util.List;

public class PaySuccessRecommendAdapters extends BaseAdapter {

    private static final String TAG = "ProductDetailsRecommend";
    private LayoutInflater inflater;
    /**
     * The caller's list is stored as given and may be null; every count and lookup reads it
     * directly.
     */
    private List<HomeTuiJian> contentList;
    private Context mContext;

    public PaySuccessRecommendAdapters(Context mContext, List<HomeTuiJian> contentList) {
        this.mContext = mContext;
        this.contentList = contentList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps getView from ever being asked for a row.
        return contentList == null ? 0 : contentList.size();
    }

    @Override
    public Object getItem(int i) {
        if (contentList == null) {
            return null;
        }
        return contentList.get(i);
    }

    @Override
    public boolean isEmpty() {
        return contentList == null || contentList.size() == 0;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the row id, so ids do not follow items if the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // With no recycled row available, a new one is inflated and its holder is stored in the
        // tag; a recycled row's tag already carries its holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_shop_yanzhu_item_layouts, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions come from getCount, so they stay inside the list bounds here.
        HomeTuiJian homeTuiJian = contentList.get(position);

        // No load is started for an empty image URL, so the icon still shows the drawable it held
        // before.
        if (!TextUtils.isEmpty(homeTuiJian.getImg_sm())) {
            Picasso.with(mContext)
                    .load(homeTuiJian
                            .getImg_sm())
                    .placeholder(R.drawable.ic_baopin)
                    .error(R.drawable.ic_baopin)
                    .into(holder.homePageIcon);
        }


        // abroad equal to 0 selects yanzhu_jingnei_icon, and any nonzero value selects
        // yanzhu_haiwai_icon.
        if (homeTuiJian.getAbroad() == 0){
            holder.jing_icon.setImageResource(R.drawable.yanzhu_jingnei_icon);
        }else {
            holder.jing_icon.setImageResource(R.drawable.yanzhu_haiwai_icon);
        }
        // Both states are set explicitly, because a recycled row would otherwise keep the last
        // item's visibility; is_down 0 hides xianshi_price and integral 0 hides yanjifen_rela.
        if (homeTuiJian.getIs_down() == 0){
            holder.xianshi_price.setVisibility(View.GONE);
        }else {
            holder.xianshi_price.setVisibility(View.VISIBLE);
        }
        if (homeTuiJian.getIntegral() == 0){
            holder.yanjifen_rela.setVisibility(View.GONE);
        }else {
            holder.yanjifen_rela.setVisibility(View.VISIBLE);
        }
        holder.rela.setBackgroundColor(mContext.getResources().getColor(R.color.yanzhu_f0f0f0));
        holder.homePageItem.setBackgroundResource(R.drawable.yanzhi_tuijian_item_background_shape);
        // Full-width and ordinary spaces before the name indent the title's first line.
        holder.homePageTitle.setText("　　  "+homeTuiJian.getSku_name());

       //设置阿拉伯数字
        DecimalFormat df = new DecimalFormat("#,##0.0");
        // The value is turned into a string and parsed back with new Double, so it must read as a
        // number; #,##0.0 rounds to one decimal with grouping, so 1234.56 shows as 1,234.6 and 5
        // as 5.0 in a comma-grouping locale.
        String a = df.format(new Double("" + homeTuiJian.getJd_price() + ""));
        holder.textview_old.setText("￥" + a);
        //设置中划线
        holder.textview_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String b = df.format(new Double("" + homeTuiJian.getPrice() + ""));
        String c = df.format(new Double("" + homeTuiJian.getVip_price() + ""));
        // The vip_price text fills jingnei_price, and the price text fills original_textview.
        holder.jingnei_price.setText(" ￥" + c);
        holder.original_textview.setText("￥" + b);

        // Comparing the formatted strings hides the struck-through jd_price whenever it equals
        // price at one decimal; for example, 7.02 and 7.04 both read 7.0.
        if (a.equals(b)) {
            holder.textview_old.setVisibility(View.GONE);
        } else {
            holder.textview_old.setVisibility(View.VISIBLE);
        }

        // Listeners are rebuilt on each bind, so a recycled row reports its current position and
        // not the one it was created for.
        holder.homePageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Only onItem is invoked here, and the view passed shows whether the row or
                    // the image was tapped.
                    clickListener.onItem(holder.homePageItem, position);
                }
            }
        });
       holder.homePageIcon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (clickListener != null) {
                   clickListener.onItem(holder.homePageIcon, position);
               }

           }
       });


        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields from the row view, so the layout must contain every
     * listed id.
     */
    static class ViewHolder {
        @BindView(R.id.rela)
        RelativeLayout rela;
        @BindView(R.id.original_textview)
        TextView original_textview;
        @BindView(R.id.jingnei_price)
        TextView jingnei_price;
        @BindView(R.id.textview_old)
        TextView textview_old;
        @BindView(R.id.home_page_icon)
        ImageView homePageIcon;
        @BindView(R.id.home_page_title)
        TextView homePageTitle;
        @BindView(R.id.home_page_item)
        RelativeLayout homePageItem;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.jing_icon)
        ImageView jing_icon;
        @BindView(R.id.yanjifen_rela)
        RelativeLayout yanjifen_rela;
        @BindView(R.id.xianshi_price)
        ImageView xianshi_price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * No listener is set by default, and taps are ignored until one is.
     */
    ClickListener clickListener;

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks receive the tapped view and its row position.
     */
    public interface ClickListener {
        void onItem(View view, int position);

        void onShareClick(View view, int position);
    }
}
