/*
 * ListView adapter that shows HomeTuiJian goods rows. It starts with an empty list that callers
 * get through getData, fill, and then notify. getView reuses recycled rows through a ViewHolder
 * stored as the view tag, fills the image, origin icon, title and three prices, and wires both the
 * row container and the image to the same ClickListener with the row position.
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
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.widget.ShapeImageview;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsAdapter extends BaseAdapter {

    private final static String TAG = "HomePageAdapter";
    private LayoutInflater inflater;
    private List<HomeTuiJian> contentList;
    private Context mContext;
    ClickListener clickListener;

    public CategoryGoodsAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        contentList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so changes show up after notifyDataSetChanged.
     */
    public List<HomeTuiJian> getData() {
        return contentList;
    }

    @Override
    public int getCount() {
        return contentList == null ? 0 : contentList.size();
    }

    @Override
    public HomeTuiJian getItem(int position) {
        // contentList.get throws for an out-of-range position instead of returning null.
        return contentList == null ? null : contentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEmpty() {
        return contentList == null || contentList.size() == 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and binds views only for new rows; recycled rows take their holder from the tag
        // set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_yanzhu_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        //自己数据
        HomeTuiJian homeTuiJian = contentList.get(position);
        if (!TextUtils.isEmpty(homeTuiJian.getImg_sm())) {
            // Glide shows the placeholder while loading and the same drawable if the load fails.
            Glide.with(mContext).load(homeTuiJian.getImg_sm()).apply(new RequestOptions().placeholder(R.drawable.ic_baopin).error(R.drawable.ic_baopin)).into(holder.homePageIcon);
        }
        // getAbroad 0 picks the domestic icon; any other value picks the overseas one.
        if (homeTuiJian.getAbroad() == 0) {
            holder.jingshen_icon.setImageResource(R.drawable.yanzhu_jingnei_icon);
        } else {
            holder.jingshen_icon.setImageResource(R.drawable.yanzhu_haiwai_icon);
        }
        holder.rela.setBackgroundColor(mContext.getResources().getColor(R.color.yanzhu_f0f0f0));
        holder.homePageItem.setBackgroundResource(R.drawable.yanzhi_tuijian_item_background_shape);
        // The name is shown after a fixed prefix of spaces.
        holder.homePageTitle.setText("　　  " + homeTuiJian.getSku_name());
        DecimalFormat df3 = new DecimalFormat("#,##0.0");
        // The price goes through a string and a Double parse; 1999 becomes "1,999.0", and a
        // non-numeric value throws NumberFormatException.
        String jd_price = df3.format(new Double("" + homeTuiJian.getJd_price()));
        holder.textview_old.setText("￥" + jd_price);
        holder.textview_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中滑线的简单用法
        DecimalFormat df4 = new DecimalFormat("#,##0.0");
        String price = df4.format(new Double("" + homeTuiJian.getPrice()));
        DecimalFormat df2 = new DecimalFormat("#,##0.0");
        String vip_price = df2.format(new Double("" + homeTuiJian.getVip_price()));
        // Compared after rounding to one decimal, so the struck-through price is hidden when both
        // round to the same text.
        if (jd_price.equals(price)) {
            holder.textview_old.setVisibility(View.GONE);
        } else {
            holder.textview_old.setVisibility(View.VISIBLE);
        }
        holder.jingnei_price.setText(" ￥" + vip_price);
        holder.original_textview.setText("￥" + price);
        // Both listeners are replaced on every bind, so a reused row never reports the position it
        // had before.
        holder.homePageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener !=null) {
                    clickListener.onClick(v, position);
                }
            }
        });
        holder.homePageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener !=null) {
                    clickListener.onClick(v, position);
                }
            }
        });
        return convertView;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class, where every id
     * is required.
     */
    static class ViewHolder {
        @BindView(R.id.home_page_icon)
        ShapeImageview homePageIcon;
        @BindView(R.id.home_page_title)
        TextView homePageTitle;
        @BindView(R.id.home_page_item)
        RelativeLayout homePageItem;
        @BindView(R.id.xianshi_price)
        ImageView xianshi_price;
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
        @BindView(R.id.yanjifen_icon)
        TextView yanjifen_icon;
        @BindView(R.id.yanjifen_rela)
        RelativeLayout yanjifen_rela;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickListener {
        void onClick(View v, int position);
    }
}
