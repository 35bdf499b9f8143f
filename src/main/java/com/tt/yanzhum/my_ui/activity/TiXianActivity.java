/*
 * Shows a list of records fetched for the signed-in session. initView sets up the toolbar and a
 * vertical RecyclerView whose adapter starts with no data. initData then sends one request with
 * the session token and fixed arguments, and its onNext hands the returned list to the adapter,
 * which redraws. Each row shows a title, payment channel, time and signed amount; tapping a row
 * opens TiXianDetailActivity with that record's id and type.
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
import com.tt.yanzhum.my_ui.bean.TiXianData;
import com.tt.yanzhum.utils.SettingCh;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TiXianActivity extends BaseActivity {
    private Context mContext;
    /**
     * Null until the first response; the adapter is built with this null and counts it as zero
     * rows.
     */
    private List<TiXianData> mList;
    private RecyclerView mRecyView;
    private TiXianAdapter mTiXianAdapter;
    private TextView mTitle;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xt_balance_list);
        mContext = this;
        SettingCh.changStatusIconCollor(this, false);//更改状态栏字体颜色
        // Order matters: onNext calls mTiXianAdapter.setData, so the adapter must exist before the
        // request goes out.
        initView();
        initData();
    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        mTitle.setText("余额记录");
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRecyView = (RecyclerView) findViewById(R.id.rv_xt);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mTiXianAdapter = new TiXianAdapter(mList);
        mRecyView.setItemAnimator(new DefaultItemAnimator());
        mRecyView.setAdapter(mTiXianAdapter);
    }

    private void initData() {
        // onError and onComplete are empty, so a failed request leaves the list as it was and
        // shows nothing to the user.
        DisposableObserver observer = new DisposableObserver<HttpNewResult<List<TiXianData>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpNewResult<List<TiXianData>> listHttpNewResult) {
                // The new ArrayList is replaced on the next line, so mList ends up as whatever
                // getData returns, possibly null.
                mList = new ArrayList<>();
                mList = listHttpNewResult.getData();
                mTiXianAdapter.setData(mList);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        String sessionToken = UserData.getInstance(mContext).getSessionToken();
        // Sends the token with the literal arguments "android", "1" and "30".
        HttpMethods2.getInstance().getTiXian(observer,sessionToken,"android","1","30");
        // Adding the observer to the inherited compositeDisposable means that disposing that
        // composite also disposes this request's subscription.
        compositeDisposable.add(observer);
    }


    /**
     * Inner, not static, so rows can use the activity's mContext and startActivity.
     */
    class TiXianAdapter extends RecyclerView.Adapter<TiXianAdapter.ViewHolder> {

        private List<TiXianData> list;

        public TiXianAdapter(List<TiXianData> list) {
            this.list = list;
        }
        /**
         * Keeps the given list by reference and redraws every row; a null list shows as empty.
         */
        public void setData(List<TiXianData> list){
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_activity_xt_balance, viewGroup, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.msTitle.setText(list.get(position).getTitle());
            // Account type "2" shows "支付宝"; any other value shows "微信", and a null value throws
            // because equals is called on it.
            if (list.get(position).getAccount_type().equals("2")){
                holder.mFangShi.setText("支付宝");
            }else {
                holder.mFangShi.setText("微信");
            }
            holder.mTime.setText(list.get(position).getCreate_time());
            String type = list.get(position).getType();
            // Type "1" gives a plus sign, and anything else, null included, gives a minus: type
            // "1" with money 50 shows "+￥50", and type "2" shows "-￥50".
            holder. mPrice.setText(("1".equals(type) ? "+":"-")+"￥"+ list.get(position).getMoney());
            // A fresh listener on each bind uses the position captured then and passes that
            // record's id and type to the detail screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TiXianDetailActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    intent.putExtra("type", list.get(position).getType());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Null covers both the time before any response and a response with no data.
            if (list == null)
                return 0;

            return list.size();
        }

        /**
         * The four TextViews are found once per inflated row, so binding only sets their text.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView msTitle, mFangShi, mTime, mPrice;

            ViewHolder(View itemView) {
                super(itemView);
                msTitle = (TextView) itemView.findViewById(R.id.tv_balance_title);
                mFangShi = (TextView) itemView.findViewById(R.id.tv_balance_fangshi);
                mTime = (TextView) itemView.findViewById(R.id.tv_balance_time);
                mPrice = (TextView) itemView.findViewById(R.id.tv_balance_price);
            }
        }
    }
}
