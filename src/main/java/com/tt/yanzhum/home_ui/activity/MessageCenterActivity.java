package com.tt.yanzhum.home_ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.YbBaseActivity;
import com.tt.yanzhum.home_ui.bean.MessageLbBean;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.NumImageView;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists message categories with unread badges; refresh and load-more are wired but fetch nothing
 * here.
 */
public class MessageCenterActivity extends YbBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView message_recycler;
    private List<MessageLbBean.DataBean> data = new ArrayList<>();
    private MessageAdapter messageAdapter;
    private Intent intent;
    private SwipeRefreshLayout message_swipe;
    private Map<String, String> params;

    /**
     * Not read anywhere in this class.
     */
    private String nickname = "Demo Trading Corp";
    private RelativeLayout title_layout;

    @Override
    protected int getSucceedId() {
        return R.layout.message_layout;
    }

    @Override
    protected void initView() {
        message_recycler = (RecyclerView) this.findViewById(R.id.message_recycler);
        message_swipe = (SwipeRefreshLayout) this.findViewById(R.id.message_swipe);
        message_swipe.setOnRefreshListener(this);
        // The activity itself is the click listener, dispatched in onClick by view id.
        this.findViewById(R.id.message_finish).setOnClickListener(this);
        LinearLayoutManager mm = new LinearLayoutManager(activity);
        message_recycler.setLayoutManager(mm);

        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        title_layout.setBackgroundColor(ContextCompat.getColor(this,R.color.title_black));
    }

    @Override
    protected void initDate() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a page-view event on every resume, not only on first show.
        PublicRequestHttp.getMessag_eDate(activity, "pv", MessageCenterActivity.this.getClass().getName(), "v1/portal/message/center/message/get","","index");
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_finish:
                finish();
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Only empties the list; the adapter is not notified and the swipe spinner is never
        // stopped here.
        if (data != null && data.size() > 0) {
            data.clear();
        }

    }


    class MessageAdapter extends BaseQuickAdapter<MessageLbBean.DataBean, BaseViewHolder> {
        public MessageAdapter(@Nullable List<MessageLbBean.DataBean> data) {
            super(R.layout.message_adapter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageLbBean.DataBean item) {
            helper.setText(R.id.message_title, item.messageType);
            helper.setText(R.id.message_des, item.messageRemark);
            NumImageView numImageView = helper.getView(R.id.kefu_img);
            // Badge is only set for a positive count; with recycled rows a zero count keeps the
            // previous row's number.
            if (item.unreadCount > 0) {
                numImageView.setNum(item.unreadCount);
            }

            // Loads into the same view that shows the badge.
            Picasso.with(MessageCenterActivity.this.activity).load(item.messageImage).into(numImageView);
        }
    }
}
