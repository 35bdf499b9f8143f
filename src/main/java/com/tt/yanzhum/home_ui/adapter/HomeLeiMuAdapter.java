/*
 * Binds goods from a selected-activity list to product cells that show a name, a cover image, a
 * member price and a struck-through jd_price. Tapping a cell's ll area logs a click through
 * PublicRequestHttp and opens DetailsActivity for that goods id. Only the final cell also shows a
 * ckgd_tv footer, which logs the same kind of event and opens HuoDongActivity with the url given
 * to the constructor. The size of the list given to the constructor, kept as networkImages,
 * decides which cell counts as final.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 类的功能描述：底部类目的 Adapter
 */

class HomeLeiMuAdapter extends BaseQuickAdapter<NewHomeBean.SelectedDataBean.SelectedActivitiesBean.GoodsListBean, BaseViewHolder> {

    private Activity activity;
    /**
     * The list given to the constructor; its size is compared with each row's layout position to
     * find the final row.
     */
    private List<NewHomeBean.SelectedDataBean.SelectedActivitiesBean.GoodsListBean> networkImages;
    /**
     * Footer target page, passed to HuoDongActivity as activityUrl.
     */
    private String url;

    public HomeLeiMuAdapter(Activity activity, String url, List<NewHomeBean.SelectedDataBean.SelectedActivitiesBean.GoodsListBean> data) {
        super(R.layout.recycler_new_layout, data);
        this.networkImages = data;
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewHomeBean.SelectedDataBean.SelectedActivitiesBean.GoodsListBean item) {

        int layoutPosition = helper.getLayoutPosition();

        //--设置名字
        TextView hd_tv = helper.getView(R.id.hd_tv);

        //--设置价格 vip_price
        TextView tv_price = helper.getView(R.id.textview_price);
        //--设置原价 jd_price
        TextView jingdong_price = helper.getView(R.id.jingdong_price);

        // Each price is converted to text, parsed as a Double, then formatted with grouping and
        // one decimal. For example, 1234.56 becomes "1,234.6" and 5 becomes "5.0". Text that is
        // not a number makes new Double throw NumberFormatException.
        String vipPrice = new DecimalFormat("#,##0.0").format(new Double(item.getVipPrice() + ""));
        String jdPrice = new DecimalFormat("#,##0.0").format(new Double(item.getJd_price() + ""));

        // setFlags replaces all of the paint's flags with the strike-through flag alone.
        jingdong_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        jingdong_price.setText(jdPrice);
        // Only the member price gets the ¥ prefix.
        tv_price.setText("¥" + vipPrice);

        DecimalFormat df2 = new DecimalFormat("#.00");

        hd_tv.setText(item.getName());

        //--设置图片
        ImageView imageView = helper.getView(R.id.hd_img);

        Picasso.with(activity)
                .load(item.getCoverPicUrl())
                .into(imageView);

        LinearLayout ll = helper.getView(R.id.ll);
        RelativeLayout ckgd_tv = helper.getView(R.id.ckgd_tv);
        // The footer background is set to white on every bind.
        ckgd_tv.setBackgroundColor(activity.getResources().getColor(R.color.white));

        ImageView icon = helper.getView(R.id.icon);

        // A row is final when the list size equals its position plus one; for example, with 6
        // goods only position 5 shows the footer. ll is visible in both branches.
        if (networkImages.size() == layoutPosition + 1) {
            ckgd_tv.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
        } else {
            ckgd_tv.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind and captures that row's item. The goods id it
        // logs is therefore the id of the row that carries the footer.
        ckgd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //点击查看更多  ---b
                String pageName = getClass().getName();
                String pageUrl = "v1/portal/index/item/data/get";
                String actionData = "" + item.getGoodsId();
                String actionTag = "interestGoodsList";
                // pageName is computed inside the anonymous listener, so it is that listener's
                // class name rather than the adapter's. The event is sent as "click" with the
                // interestGoodsList tag.
                PublicRequestHttp.getMessag_eDate(activity, "click", pageName, pageUrl, actionData, actionTag);
                //点击查看更多  ---e

                Intent intent = new Intent(mContext, HuoDongActivity.class);
                // The footer starts its screen through mContext, while the goods click below
                // starts its screen from activity.
                intent.putExtra("activityUrl", url);
                mContext.startActivity(intent);
            }
        });

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //点击商品列表   ---b
                String pageName = getClass().getName();
                String pageUrl = "v1/portal/index/item/data/get";
                String actionData = "" + item.getGoodsId();
                String actionTag = "interestGoodsList";
                PublicRequestHttp.getMessag_eDate(activity, "click", pageName, pageUrl, actionData, actionTag);
                //点击商品列表   ---e

                Intent intent = new Intent(activity, DetailsActivity.class);
                // The goods id is passed to DetailsActivity as a string under sku_id.
                intent.putExtra("sku_id", item.getGoodsId() + "");
                activity.startActivity(intent);
            }
        });

    }
}
