/*
 * Shows one XiaoFei record's detail as grouped key/value rows: each response group becomes a title
 * row containing a nested list of its values. onCreate reads the "id" extra that XiaoFeiActivity
 * puts on a row click, sets a fixed caption and builds the outer adapter over a null list. It then
 * calls getXiaoFeiDetail, and onNext hands the response list to the adapter. The layouts and
 * adapters match TiXianDetailActivity; only the request method differs, and there is no type
 * extra.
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

public class XiaoFeiDetailActivity extends BaseActivity {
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
     * Record id from the "id" extra, sent unchanged to getXiaoFeiDetail; null if the extra is
     * missing.
     */
    private String mID;
    private Context mContext;
    private List<XiaoFeiDetailData.Value> mListDetail = new ArrayList<>();

    /**
     * getintentID must run before initData so mID is set when the request is built. initView must
     * also run first so mXiaoFeiAdapter exists when onNext calls setData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xt_balance_detail);
        mContext = XiaoFeiDetailActivity.this;
        SettingCh.changStatusIconCollor(this, false);
        getintentID();
        initView();
        initData();
    }

    private void getintentID() {
        Intent mIntent = getIntent();
        mID = mIntent.getStringExtra("id");

    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        mTitle.setText("消费详情");
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRecyView = (RecyclerView) findViewById(R.id.rv_xt);
        setSupportActionBar(mToolbar);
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


        mRecyView.setLayoutManager(new LinearLayoutManager(XiaoFeiDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        // mList is still null here, so the list stays empty until the response arrives.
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
                // The response list replaces mList and goes to the adapter. notifyDataSetChanged
                // rebinds all rows, and a null getData() still gives zero rows.
                mList = new ArrayList<>();
                mList = listHttpNewResult.getData();
                mXiaoFeiAdapter.setData(mList);
            }

            @Override
            public void onComplete() {


            }
        };
        // The request carries the session token from the UserData singleton, the literal "android"
        // and the id from the intent.
        UserData user = UserData.getInstance(mContext);
        String sessionToken = user.getSessionToken();
        String mGetID = mID;
        HttpMethods2.getInstance().getXiaoFeiDetail(observer, sessionToken, "android",mGetID);
        // Registering the observer lets the base class dispose it along with its other
        // subscriptions.
        compositeDisposable.add(observer);
    }


    /**
     * Outer adapter: one title row per XiaoFeiDetailData group, each with its own nested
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
            // Each bind installs a new layout manager and a new inner adapter over this group's
            // getList(), so a recycled holder never keeps the rows of the group it last showed.
            // For example, groups with 4 and 1 values give two title rows with 4 and 1 nested
            // rows.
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
            // A group whose getList() is null shows its title with no nested rows.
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
