/*
 * Feeds a list of HomeTuiJian items to a list-style view, one inflated row per item, each showing
 * an image, a title and three prices. getView reuses recycled rows through a ViewHolder stored in
 * the row's tag, then fills that holder from the item at the given position. It wires two click
 * targets to one optional ClickListener. The handlers read the listener field only when a click
 * happens, so the listener can be set before or after rows are drawn.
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

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;

import java.text.DecimalFormat;
import java.util.List;

public class HomePageAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<HomeTuiJian> contentList;
    private static final String TAG = "HomePageAdapter";

    public HomePageAdapter(Context mContext, List<HomeTuiJian> contentList) {
        this.mContext = mContext;
        this.contentList = contentList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView, which reads the list directly, is not reached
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
        // The row position doubles as its id, so ids change whenever items are inserted or
        // removed.
        return i;
    }

    public boolean isEmpty() {
        if (null == contentList || contentList.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and bound; a recycled row carries its holder in its tag, so
        // setTag must stay paired with the ViewHolder creation.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.home_yanzhu_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeTuiJian bean = contentList.get(position);

        // No image load starts when the small image URL is empty; otherwise Picasso shows
        // ic_baopin while loading and on error.
        if (!TextUtils.isEmpty(bean.getImg_sm())) {
            Picasso.with(mContext).load(bean.getImg_sm()).placeholder(R.drawable.ic_baopin).error(R.drawable.ic_baopin).into(holder.homePageIcon);
        }
        holder.rela.setBackgroundColor(mContext.getResources().getColor(R.color.yanzhu_f0f0f0));
        holder.homePageItem.setBackgroundResource(R.drawable.yanzhi_tuijian_item_background_shape);
        // The title gets fixed leading spaces so the name starts indented.
        holder.homePageTitle.setText("　　  "+bean.getSku_name());
       // The price is turned into text and parsed as a Double before formatting, so a value whose
       // text is not a number throws here. With pattern #,##0.0, 1234.56 becomes "1,234.6" and
       // 0.04 becomes "0.0", using the default locale's separators.
       String  a=new DecimalFormat("#,##0.0").format(new Double(bean.getJd_price()+""));
        holder.textview_old.setText("￥" + a);
        //设置中划线
        holder.textview_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        String b=new DecimalFormat("#,##0.0").format(new Double(bean.getPrice()+""));
        String vip=new DecimalFormat("#,##0.0").format(new Double(bean.getVip_price()+""));

        holder.jingnei_price.setText(" ￥" +vip);
       holder.original_textview.setText("￥" +b);

        // Both the row and its icon report the same position, the one captured in this getView
        // call.
        holder.homePageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view, position);
                }
            }
        });
        holder.homePageIcon.setOnClickListener(new View.OnClickListener() {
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

        ViewHolder(View view) {
            // ButterKnife.bind fills the annotated fields from view through the matching
            // ViewHolder_ViewBinding class.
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
