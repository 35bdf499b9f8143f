/*
 * Lists XiaoFei records for the current session in a flat RecyclerView and opens
 * XiaoFeiDetailActivity for a tapped row. onCreate builds the toolbar and an adapter over a
 * still-null list, then requests the records; onNext passes the returned list to the adapter. Each
 * row shows the goods name, a label chosen from the record type, the create time and the amount. A
 * row click sends that record's id as the "id" extra.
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
import com.tt.yanzhum.my_ui.bean.XiaoFeiData;
import com.tt.yanzhum.utils.SettingCh;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class XiaoFeiActivity extends BaseActivity{
    private Toolbar mToolbar;
    private RecyclerView mRecyView;
    private XiaoFeiAdapter mXiaoFeiAdapter;
    /**
     * Null until the response arrives; the adapter reports zero rows meanwhile.
     */
    private List<XiaoFeiData> mList;
    private TextView mTitle;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xt_balance_list);
        mContext=XiaoFeiActivity.this;
        SettingCh.changStatusIconCollor(this, false);
        // initView must come first so mXiaoFeiAdapter exists when onNext calls setData.
        initView();
        initData();
    }


    private void initView() {
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        mTitle.setText("消费记录");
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


        mRecyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // mList is still null here, so the list starts empty.
        mXiaoFeiAdapter = new XiaoFeiAdapter(mList);
        mRecyView.setItemAnimator(new DefaultItemAnimator());
        mRecyView.setAdapter(mXiaoFeiAdapter);
    }
    private void initData() {
        DisposableObserver<HttpNewResult<List<XiaoFeiData>>> observer = new DisposableObserver<HttpNewResult<List<XiaoFeiData>>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {


            }

            @Override
            public void onNext(HttpNewResult<List<XiaoFeiData>> listHttpNewResult) {
                // The response list replaces mList and goes to the adapter, whose
                // notifyDataSetChanged rebinds every row; a null getData() shows zero rows.
                mList = new ArrayList<>();
                mList = listHttpNewResult.getData();
                mXiaoFeiAdapter.setData(mList);
            }

            @Override
            public void onComplete() {


            }
        };
        UserData user = UserData.getInstance(mContext);
        String sessionToken = user.getSessionToken();
        // initData runs only from onCreate, so this single request with its fixed string arguments
        // is the screen's only load.
        HttpMethods2.getInstance().getXiaoFei(observer, sessionToken,"android","1","30");
        compositeDisposable.add(observer);
    }


    class XiaoFeiAdapter extends RecyclerView.Adapter<XiaoFeiAdapter.ViewHolder> {
        private List<XiaoFeiData> list;

        public XiaoFeiAdapter(List<XiaoFeiData> list) {
            this.list = list;
        }

        public void setData(List<XiaoFeiData> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_activity_xt_balance, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.mTitle.setText(list.get(position).getGoods_name());
            // Type "3" gets the expense label and any other type gets the refund label. For
            // example, "3" shows "支出", while "1" shows "退款".
            if(list.get(position).getType().equals("3")){
                holder.mFangShi.setText("支出");
            }else {
                holder.mFangShi.setText("退款");
            }
            holder.mTime.setText( list.get(position).getCreate_time());
            // The "-￥" prefix is applied whatever label was chosen above, so money "12.50" shows
            // as "-￥12.50".
            holder.mPrice.setText("-￥"+list.get(position).getMoney());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id goes under the key "id", which is the extra
                    // XiaoFeiDetailActivity.getintentID reads.
                    Intent mIntent = new Intent(mContext, XiaoFeiDetailActivity.class);
                    mIntent.putExtra("id",list.get(position).getId());
                    XiaoFeiActivity.this.startActivity(mIntent);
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
            TextView mFangShi;
            TextView mTime;
            TextView mPrice;

            public ViewHolder(View itemView) {
                super(itemView);
                mTitle = (TextView) itemView.findViewById(R.id.tv_balance_title);
                mFangShi = (TextView) itemView.findViewById(R.id.tv_balance_fangshi);
                mTime = (TextView) itemView.findViewById(R.id.tv_balance_time);
                mPrice = (TextView) itemView.findViewById(R.id.tv_balance_price);
            }
        }
    }

}
