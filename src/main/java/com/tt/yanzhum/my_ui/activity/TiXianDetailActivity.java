/*
 * Shows the detail of one record as a two-level list: each group in the response becomes a title
 * row that holds its own nested list of key/value rows. onCreate reads the "id" and "type" extras
 * first, then builds the toolbar and the outer adapter over a still-null list, and only then sends
 * the request. The observer's onNext later hands the response data to that adapter. The "type"
 * extra only chooses the toolbar caption, and the observer is registered with the base class's
 * compositeDisposable.
 */
package com.tt.yanzhum.my_ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpNewResult;
import com.tt.yanzhum.my_ui.bean.XiaoFeiDetailData;
import com.tt.yanzhum.utils.SettingCh;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TiXianDetailActivity extends BaseActivity {
    private Toolbar mToolbar;
    private RecyclerView mRecyView;
    private XiaoFeiAdapter mXiaoFeiAdapter;
    /**
     * Null until the response arrives; the outer adapter reports zero rows while it is null.
     */
    private List<XiaoFeiDetailData> mList;
    private XiaoFeiDetailAdapter mXiaoFeiDetailAdapter;
    private TextView mTitle;
    /**
     * Record id from the "id" extra, sent unchanged to getTiXianDetail; null if the extra is
     * absent.
     */
    private String mID;
    private Context mContext;
    private List<XiaoFeiDetailData.Value> mListDetail = new ArrayList<>();
    /**
     * From the "type" extra; its only use is the "1" comparison in initView.
     */
    String type;
    /**
     * Order matters: getintentID must run before initView, which reads type, and before initData,
     * which sends mID. initView must run before initData so mXiaoFeiAdapter exists by the time
     * onNext calls setData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xt_balance_detail);
        mContext = TiXianDetailActivity.this;
        SettingCh.changStatusIconCollor(this, false);
        getintentID();
        initView();
        initData();
    }

    /**
     * getStringExtra yields null for a missing key, so both fields may be null after this call.
     */
    private void getintentID() {
        Intent mIntent = getIntent();
        mID = mIntent.getStringExtra("id");
        type = mIntent.getStringExtra("type");

    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        // With the literal first, a null type gives false and falls to the withdrawal caption
        // instead of throwing. For example, "1" shows the recharge caption, while "2" or a missing
        // extra shows the withdrawal caption.
        if("1".equals(type)){
            mTitle.setText("充值记录详情");
        }else {
            mTitle.setText("提现记录详情");
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRecyView = (RecyclerView) findViewById(R.id.rv_xt);
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because toolbar_title shows the caption; the up arrow is
        // enabled so the navigation click below has an icon to react to.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        mRecyView.setLayoutManager(new LinearLayoutManager(TiXianDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        // mList is still null here, so the list starts empty until setData supplies the response.
        mXiaoFeiAdapter = new XiaoFeiAdapter(mList);
        mRecyView.setItemAnimator(new DefaultItemAnimator());
        mRecyView.setAdapter(mXiaoFeiAdapter);
    }

    private void initData() {
        DisposableObserver<HttpNewResult<List<XiaoFeiDetailData>>> observer = new DisposableObserver<HttpNewResult<List<XiaoFeiDetailData>>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {


            }

            @Override
            public void onNext(HttpNewResult<List<XiaoFeiDetailData>> listHttpNewResult) {
                // The response list replaces mList and the same reference goes to the adapter.
                // notifyDataSetChanged then rebinds every row, and a null getData() still shows
                // zero rows.
                mList = new ArrayList<>();
                mList = listHttpNewResult.getData();
                mXiaoFeiAdapter.setData(mList);
            }

            @Override
            public void onComplete() {


            }
        };
        // The request carries the session token from the UserData singleton, the literal "android"
        // and the id read from the intent.
        UserData user = UserData.getInstance(mContext);
        String sessionToken = user.getSessionToken();
        String mGetID = mID;
        HttpMethods2.getInstance().getTiXianDetail(observer, sessionToken, "android",mGetID);
        // Registering the observer lets the base class dispose it together with its other
        // subscriptions.
        compositeDisposable.add(observer);
    }


    /**
     * Outer adapter: one title row per XiaoFeiDetailData group, each row hosting its own nested
     * RecyclerView.
     */
    class XiaoFeiAdapter extends RecyclerView.Adapter<XiaoFeiAdapter.ViewHolder> {
        private List<XiaoFeiDetailData> list;
        public XiaoFeiAdapter(List<XiaoFeiDetailData> list) {
            this.list = list;
        }

        public void setData(List<XiaoFeiDetailData> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_activity_xt_balance_detail, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
           holder.mTitle.setText(list.get(position).getTitle());
            // Each bind gives the nested list a new layout manager and a new inner adapter over
            // this group's getList(). A recycled holder therefore shows the current group's
            // values, not those of its previous group. For example, groups holding 3 and 2 values
            // give two title rows with 3 and 2 nested rows.
            holder.mRecyView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            holder.mRecyView.setItemAnimator(new DefaultItemAnimator());
            mXiaoFeiDetailAdapter = new XiaoFeiDetailAdapter(list.get(position).getList());
            holder.mRecyView.setAdapter(mXiaoFeiDetailAdapter);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        @Override
        public int getItemCount() {
            // Guards the initial null list so layout can run before the response arrives.
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTitle;
            RecyclerView mRecyView;
            public ViewHolder(View itemView) {
                super(itemView);
                mTitle = (TextView) itemView.findViewById(R.id.tv_balance_detail_title);
                mRecyView = (RecyclerView) itemView.findViewById(R.id.rv_balance_detail);
            }
        }
    }
    /**
     * Inner adapter: one row per Value, with getTitle() in the key view and getValue() in the
     * value view.
     */
    class XiaoFeiDetailAdapter extends RecyclerView.Adapter<XiaoFeiDetailAdapter.ViewHolder> {
        private List<XiaoFeiDetailData.Value> list;


        public XiaoFeiDetailAdapter(List<XiaoFeiDetailData.Value> list) {
            this.list = list;
        }

        public void setData(List<XiaoFeiDetailData.Value> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_activity_xt_balance_detailtwo, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.mKey.setText(list.get(position).getTitle());
            holder.mValue.setText(list.get(position).getValue());
        }

        @Override
        public int getItemCount() {
            // A group whose getList() is null shows a title with no nested rows.
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mKey;
            TextView mValue;
            public ViewHolder(View itemView) {
                super(itemView);
                mKey = (TextView) itemView.findViewById(R.id.tv_balance_detailtwo_key);
                mValue = (TextView) itemView.findViewById(R.id.tv_balance_detailtwo_value);
            }
        }
    }
}
