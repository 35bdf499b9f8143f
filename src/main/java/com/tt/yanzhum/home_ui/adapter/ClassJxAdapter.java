/*
 * Shows each selected activity as a cover image above a horizontal list of its goods, using
 * BaseQuickAdapter with the home_adapter_type layout. Each convert call builds a new horizontal
 * LinearLayoutManager and a new HomeLeiMuAdapter for the nested RecyclerView, passing the
 * activity's app link and goods list. Tapping the cover reports the click and opens
 * HuoDongActivity with the link as the "activityUrl" extra.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class ClassJxAdapter extends BaseQuickAdapter<NewHomeBean.SelectedDataBean.SelectedActivitiesBean, BaseViewHolder> {

    private Activity activity;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Replaced on every convert, so it holds the goods of the item bound most recently.
     */
    private List<NewHomeBean.SelectedDataBean.SelectedActivitiesBean.GoodsListBean> goodsList;

    public ClassJxAdapter(Activity activity2, List<NewHomeBean.SelectedDataBean.SelectedActivitiesBean> selectedActivities) {
        super(R.layout.home_adapter_type, selectedActivities);
        activity = activity2;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewHomeBean.SelectedDataBean.SelectedActivitiesBean item) {
        ImageView homeType1 = helper.getView(R.id.home_zt_img);
        // Only a placeholder is set, so a failed load leaves the placeholder showing.
        Picasso.with(activity).load(item.getCoverUrl()).placeholder(R.drawable.ic_memin).into(homeType1);

        RecyclerView recyclerView = helper.getView(R.id.home_type1);
        // Each bind replaces the layout manager and adapter of the reused nested RecyclerView, so
        // no goods from a previously bound item remain.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        goodsList = item.getGoodsList();
        HomeLeiMuAdapter mAdapter = new HomeLeiMuAdapter(activity,item.getAppLinkUrl(),goodsList);
        recyclerView.setAdapter(mAdapter);
        homeType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getClass() runs inside the anonymous listener, so the reported class name is the
                // listener's, not the adapter's.
                PublicRequestHttp.getMessag_eDate(activity,"click", this.getClass().getName(),"v1/portal/index/item/data/get",""+item.getId(),"itemData");
                // mContext is inherited from BaseQuickAdapter and is used to start the activity
                // page.
                Intent intent2 = new Intent(mContext, HuoDongActivity.class);
                intent2.putExtra("activityUrl",item.getAppLinkUrl());
                mContext. startActivity(intent2);
            }
        });
        homeType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicRequestHttp.getMessag_eDate(activity,"click", this.getClass().getName(),"v1/portal/index/item/data/get",""+item.getId(),"itemData");
                Intent intent3 = new Intent(mContext, HuoDongActivity.class);
                intent3.putExtra("activityUrl",item.getAppLinkUrl());
                mContext.startActivity(intent3);
            }
        });
    }
}
