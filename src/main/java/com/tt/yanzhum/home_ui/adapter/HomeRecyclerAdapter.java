/*
 * Lists featured groups, each as a cover image above a horizontal strip of that group's goods. For
 * every group, convert builds a new LinearLayoutManager and a new HomeRecycler2Adapter over
 * item.goodsList and the group's appLinkUrl. The inner strip then handles goods clicks, while this
 * adapter handles the cover. Tapping the cover passes a "click" record to
 * PublicRequestHttp.getMessag_eDate and opens HuoDongActivity at the group's link.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.bean.HomeJxDate;
import com.tt.yanzhum.home_ui.bean.HomeTabBean;
import com.tt.yanzhum.home_ui.fragment.HomeFragment;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 精选适配器
 */
public class HomeRecyclerAdapter extends BaseQuickAdapter<HomeJxDate.DataBean.RecordListBean, BaseViewHolder> {

    private TextView no_more;
    private RecyclerView tuijian_recycler;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Activity activity;
    private HomeRecycler2Adapter adapter;
    private List<HomeJxDate.DataBean.RecordListBean.GoodsListBean> goodsList;
    private List<HomeTabBean.DataBean> dataBeanList;
    private HomeFragment fragment;
    private int state;
    private int position;

    /**
     * Only dataBeanList, activity, state, position and fragment are kept here; the group list goes
     * to the base adapter with layout home_adapter_type.
     */
    public HomeRecyclerAdapter(HomeFragment fragment, int state, Activity activity, List<HomeJxDate.DataBean.RecordListBean> data, List<HomeTabBean.DataBean> dataBeanList, int position) {
        super(R.layout.home_adapter_type, data);
        this.dataBeanList = dataBeanList;
        this.activity = activity;
        this.state = state;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeJxDate.DataBean.RecordListBean item) {

        // no_more, goodsList and adapter are replaced on each bind, so after scrolling they refer
        // to the last group bound, not to any particular row.
        no_more = helper.getView(R.id.load_more_tv);

        ImageView home_zt_img = helper.getView(R.id.home_zt_img);
        Picasso.with(activity).load(item.coverUrl).into(home_zt_img);
        RecyclerView home_type1 = helper.getView(R.id.home_type1);
        //管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        //横向管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_type1.setLayoutManager(layoutManager);
        //适配器
        goodsList = item.goodsList;
        // A fresh inner adapter per bind means a recycled row shows the goods of the group now
        // bound to it.
        adapter = new HomeRecycler2Adapter(activity, item.appLinkUrl, goodsList);
        home_type1.setAdapter(adapter);

        home_zt_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the listener, getClass() names the anonymous listener class rather than
                // this adapter; item.id is sent as text.
                PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v1/portal/index/selected/list", "" + item.id, "goodsList");
                Intent i = new Intent(mContext, HuoDongActivity.class);
                i.putExtra("activityUrl", item.appLinkUrl);
                mContext.startActivity(i);
            }
        });
    }


}
