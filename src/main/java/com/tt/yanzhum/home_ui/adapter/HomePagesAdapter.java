/*
 * Feeds a list of HomeTuiJian items to a list-style view with a white row that shows an image, ad
 * text, a title and several prices. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag and formats every price to two decimals. It also splits the vip price into whole and
 * fraction parts shown in two separate views. Row clicks go to an optional ClickListener that is
 * read only when a click happens.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;

import java.text.DecimalFormat;
import java.util.List;

public class HomePagesAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<HomeTuiJian> contentList;
    private static final String TAG = "HomePageAdapter";

    public HomePagesAdapter(Context mContext, List<HomeTuiJian> contentList) {
        this.mContext = mContext;
        this.contentList = contentList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView, which indexes the list directly, is not called
        // for it.
        if (null == contentList) return 0;
        return contentList.size();
    }

    @Override
    public Object getItem(int i) {
        if (null == contentList) return null;
        return contentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves, so they shift when items are inserted or removed.
        return i;
    }

    public boolean isEmpty() {
        if (null == contentList || contentList.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag; a recycled row gets its holder
        // back from the tag, so these two steps must stay paired.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.home_pages_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeTuiJian bean = contentList.get(position);

        // An empty image URL leaves the icon untouched; otherwise ic_baopin shows while loading
        // and on error.
        if (!TextUtils.isEmpty(bean.getImg_sm())) {
            Picasso.with(mContext).load(bean.getImg_sm()).placeholder(R.drawable.ic_baopin).error(R.drawable.ic_baopin).into(holder.homePageIcon);
        }
        holder.homePageItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        holder.ads.setText(bean.getAds());
// The name is indented by three full-width spaces.
holder.homePageTitle.setText("　　　"+(bean.getSku_name()));
        // Prices go through their text form into a Double, so a value whose text is not numeric
        // throws. Pattern #,##0.00 turns 1234.5 into "1,234.50" and 0.5 into "0.50".
        String  a=new DecimalFormat("#,##0.00").format(new Double(bean.getJd_price()+""));
        holder.textview_old.setText("￥" + a);
        //设置中划线
        holder.textview_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        String b=new DecimalFormat("#,##0.00").format(new Double(bean.getPrice()+""));
        DecimalFormat vipFormat=new DecimalFormat("#,##0.00");
        String vip=vipFormat.format(new Double(bean.getVip_price()+""));
        // The separator comes from the same format that produced vip, so the split below matches
        // whatever the default locale writes.
        char vipSep=vipFormat.getDecimalFormatSymbols().getDecimalSeparator();

        holder.jingnei_price.setText(" ￥" +vip);
        // The split uses the format's own decimal separator, which the pattern always writes. For
        // "1,234.50" the whole part is "1,234" and the fraction part is ".50".
        String darry=vip.substring(0,vip.indexOf(vipSep));
        String dafen=vip.substring(vip.indexOf(vipSep),vip.length());
        // Example: vip "12.30" puts "12" in homePagePrice and ".30" in home_page_price2, while
        // jingnei_price shows " ￥12.30".
        holder.homePagePrice.setText(darry );
        holder.home_page_price2.setText(dafen );
       holder.original_textview.setText("￥" +b);

        // Only the row itself reports clicks here, with the position captured for this getView
        // call.
        holder.homePageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view, position);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.home_page_icon)
        ImageView homePageIcon;
        @BindView(R.id.home_page_title)
        TextView homePageTitle;
        @BindView(R.id.home_page_price)
        TextView homePagePrice;
        @BindView(R.id.ads)
        TextView ads;
        @BindView(R.id.k_buttons)
        Button k_buttons;
        @BindView(R.id.home_page_item)
        LinearLayout homePageItem;
        @BindView(R.id.textview_old)
        TextView textview_old;
        @BindView(R.id.original_textview)
        TextView original_textview;

        @BindView(R.id.home_page_price2)
        TextView home_page_price2;
        @BindView(R.id.go_buy)
        ImageView go_buy;
        @BindView(R.id.jingnei_price)
        TextView jingnei_price;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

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
}
