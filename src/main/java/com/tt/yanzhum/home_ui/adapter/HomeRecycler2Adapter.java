/*
 * Shows a strip of goods for one featured group, where each cell has a price and a cover picture
 * and the last cell also shows the ckgd_tv view. Tapping a goods cell passes a "click" record to
 * PublicRequestHttp.getMessag_eDate and then opens DetailsActivity for that goods id. Tapping
 * ckgd_tv opens HuoDongActivity with the group url given at construction.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.bean.HomeJxDate;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

class HomeRecycler2Adapter extends BaseQuickAdapter<HomeJxDate.DataBean.RecordListBean.GoodsListBean, BaseViewHolder> {

    private String url;
    private List<HomeJxDate.DataBean.RecordListBean.GoodsListBean> networkImages;
    private Activity activity;
    private RelativeLayout ckgd_tv;

    public HomeRecycler2Adapter(Activity activity, String url, List<HomeJxDate.DataBean.RecordListBean.GoodsListBean> data) {
        super(R.layout.recycler2_layout, data);
        networkImages = data;
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeJxDate.DataBean.RecordListBean.GoodsListBean item) {
        // Captured at bind time and compared with the list size below to find the last cell.
        final int layoutPosition = helper.getLayoutPosition();

        TextView hd_tv = helper.getView(R.id.hd_tv);
        LinearLayout ll = helper.getView(R.id.ll);

        // Pattern #.00 always writes two decimals but drops a zero whole part: 12.3 gives "12.30"
        // and 0.5 gives ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        String format = df.format(item.finalPrice);

        hd_tv.setText("¥" + format);
        ImageView hd_img = helper.getView(R.id.hd_img);
        Picasso.with(activity).load(item.coverPicUrl).into(hd_img);
        // ckgd_tv is overwritten on every bind, so the field holds the view of the most recently
        // bound cell.
        ckgd_tv = helper.getView(R.id.ckgd_tv);
        // With 5 goods, the cell at layoutPosition 4 satisfies 5 == 4 + 1 and shows ckgd_tv.
        if (networkImages.size() == layoutPosition + 1) {
            ckgd_tv.setVisibility(View.VISIBLE);
        }

        ckgd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, HuoDongActivity.class);
                i.putExtra("activityUrl", url);
                mContext.startActivity(i);
            }
        });

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // goodsId is sent as text both in the record and as the sku_id extra that
                // DetailsActivity receives.
                PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v1/portal/index/selected/list", "" + item.goodsId, "goodsList");
                Intent intent = new Intent(activity, DetailsActivity.class);
                intent.putExtra("sku_id", item.goodsId + "");
                activity.startActivity(intent);
            }
        });
    }
}
