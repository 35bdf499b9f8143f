/*
 * Binds category recommendation records into rows of a quick-adapter list: cover image, indented
 * name, struck-through reference price, final price and VIP price. convert runs per row and stores
 * that row's views in adapter fields, so after each call the fields point at the most recently
 * bound row. Tapping a row reports a click event through PublicRequestHttp, then opens
 * DetailsActivity for the record's goods id.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.bean.ClassMuBean;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.List;

public class LeimuTuiJianAdapter extends BaseQuickAdapter<ClassMuBean.DataBean.RecordListBean,BaseViewHolder> {
    private Activity activity;
    private String paName;
    private CompositeDisposable compositeDisposable;
    ImageView home_page_icon;
    TextView home_page_title,textview_old,jingnei_price,original_textview;
    RelativeLayout home_page_item;
    /**
     * The layout passed to the base class is used for every row. The activity is kept because
     * starting DetailsActivity from a click needs it.
     */
    public LeimuTuiJianAdapter(Activity activity, String paName, CompositeDisposable compositeDisposable, @Nullable List<ClassMuBean.DataBean.RecordListBean> data) {
        super(R.layout.home_shop_yanzhu_item_layout, data);
        this.activity=activity;
        this.paName=paName;
        this.compositeDisposable=compositeDisposable;
    }

    RelativeLayout rela;
    @Override
    protected void convert(BaseViewHolder helper, final ClassMuBean.DataBean.RecordListBean item) {
        home_page_icon =  helper.getView(R.id.home_page_icon);
        home_page_title=helper.getView(R.id.home_page_title);
        home_page_item=helper.getView(R.id.home_page_item);
        textview_old=helper.getView(R.id.textview_old);
        original_textview=helper.getView(R.id.original_textview);
        jingnei_price=helper.getView(R.id.jingnei_price);
        rela=helper.getView(R.id.rela);

        // An empty cover URL skips loading; ic_baopin shows while loading and on error.
        if (!TextUtils.isEmpty(item.coverPicUrl)) {
            Picasso.with(mContext).load(item.coverPicUrl).placeholder(R.drawable.ic_baopin)
                    .error(R.drawable.ic_baopin).into(home_page_icon);
        }
        //banner颜色
        rela.setBackgroundColor(mContext.getResources().getColor(R.color.yanzhu_f0f0f0));
        home_page_item.setBackgroundResource(R.drawable.yanzhi_tuijian_item_background_shape);
        home_page_title.setText("　　  "+item.name);

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.0");
        // Each price goes through its string form into Double, so a null field becomes "null" and
        // throws NumberFormatException. The pattern "#,##0.0" groups thousands and keeps one
        // decimal, e.g. 1234.56 shows as 1,234.6.
        String jd_price=decimalFormat.format(new Double(""+item.jd_price));
        textview_old.setText("￥"+jd_price);// 老价格
        // setFlags replaces the paint's whole flag set with strike-through alone rather than
        // adding it to the existing flags.
        textview_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加删除线

        DecimalFormat decimalFormat1 = new DecimalFormat("#,##0.0");
        String parseCount=decimalFormat1.format(new Double(""+item.finalPrice));// 原价
        DecimalFormat decimalFormat2 = new DecimalFormat("#,##0.0");
        String parseCount1=decimalFormat2.format(new Double(""+item.vipPrice ));// vip价格
        jingnei_price.setText(" ￥"+parseCount1);//vip价
        original_textview.setText("￥"+parseCount);

        helper.getView(R.id.home_page_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getClass() here returns the anonymous listener class, not the adapter, so the
                // reported name carries a $-suffixed inner-class name.
                PublicRequestHttp.getMessag_eDate(activity,"click",getClass().getName(), "v1/portal/index/item/interest/goods/list",item.goodsId+"","interestGoodsList");
                Intent intent = new Intent(activity, DetailsActivity.class);
                // The goods id is sent as a string under the sku_id key.
                intent.putExtra("sku_id", item.goodsId+"");
                activity.startActivity(intent);
            }
        });
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    ShareListener shareListener;

    /**
     * Callback for a share action on a position; in this class the adapter only stores it through
     * setShareListener.
     */
    public interface ShareListener {
        void onShareClick(int position);
    }
}
