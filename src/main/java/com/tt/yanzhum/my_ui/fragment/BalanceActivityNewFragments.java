/*
 * Shows the user's balance screen. On each onResume it fetches the balance through HttpMethods
 * into a DisposableObserver, stores it in mPrice and prints it in mTvPrice. A two-column grid of
 * four image tiles and two bound text buttons open other screens. mPrice is state shared by these
 * paths: the recharge button and the first tile pass it on as an extra, so before the first
 * successful response they pass the empty string. The ButterKnife binding in onCreateView must run
 * before initData, which uses mRecyclView.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fastcore.utils.VersionUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.HuoDongTiActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.my_ui.activity.BalancesActivity;
import com.tt.yanzhum.my_ui.activity.MineEarningsActivity;
import com.tt.yanzhum.my_ui.activity.RechargeActivity;
import com.tt.yanzhum.my_ui.activity.TiXianActivity;
import com.tt.yanzhum.my_ui.activity.XiaoFeiActivity;
import com.tt.yanzhum.my_ui.bean.PromotePriceInfo;
import com.tt.yanzhum.utils.UtilsHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;

public class BalanceActivityNewFragments extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_fragment_balance)
    RecyclerView mRecyclView;
    private Context mContext;
    private ClassAdapter mClassAdapter;
    /**
     * The drawable order fixes what each tile means, since indices 0 to 3 are matched by position
     * in ClassAdapter's click switch; reordering this array changes which screen each tile opens.
     */
    private int[] mTuList={R.drawable.background_balances_shouyi,R.drawable.background_balances_fenhong,
            R.drawable.background_balances_xiaofei,R.drawable.background_balances_tixian};
    @BindView(R.id.tv_fragment_price)
    TextView mTvPrice;
    /**
     * Holds the last balance text from the server. It stays empty until a response with isOk
     * arrives, and a failed later request leaves the previous value in place.
     */
    private  String mPrice="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_fragment_new_balances, container, false);
        // Binding must come before initData, because mRecyclView is only assigned by the binding.
        ButterKnife.bind(this, view);
        mContext = getActivity();

        initData();
        return view;
    }

    private void initData() {
        mClassAdapter=new ClassAdapter(mTuList);
        // A span count of 2 lays the four tiles out as two rows of two.
        GridLayoutManager manager=new GridLayoutManager(getActivity(),2);
        mRecyclView.setLayoutManager(manager);
        mRecyclView.setAdapter(mClassAdapter);
    }

    /**
     * Requests the balance with fixed query values plus the session token and app version. It is
     * called from onResume, so the amount is fetched again whenever the fragment comes back into
     * view, including after returning from screens it started.
     */
    private void getPromote() {




        DisposableObserver disposableObserver = new DisposableObserver<HttpResult<PromotePriceInfo>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<PromotePriceInfo> PromotePriceInfoHttpResult) {


                // Only a successful result updates the label. A non-ok result, or an error handled
                // by the empty onError, leaves mPrice and the text unchanged.
                if (PromotePriceInfoHttpResult.isOk()) {
                    mPrice=PromotePriceInfoHttpResult.getData().getYu_e();
                    // For example, a yu_e of "12.50" is shown as ¥12.50.
                    mTvPrice.setText("¥"+mPrice);

                }

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {


            }
        };

        Hashtable<String, String> hashtable = new Hashtable<>();
        hashtable.put("token", UserData.getInstance(mContext).getSessionToken());
        hashtable.put("client_type", "android");
        hashtable.put("type", "0");
        hashtable.put("page", "1");
        hashtable.put("Status", "1");
        hashtable.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getPromotePriceInfo(disposableObserver, hashtable);
        // Registered in compositeDisposable so it can be disposed together with the fragment's
        // other requests.
        compositeDisposable.add(disposableObserver);

    }
    /**
     * Reached through the listeners bound to the two button ids; any other view id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.tv_fragment_chongzhi, R.id.tv_fragment_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            //充值
            case R.id.tv_fragment_chongzhi:
                Intent intent=new Intent();
                // Passes the current balance under "yue"; this is the empty string if no fetch has
                // succeeded yet.
                intent.putExtra("yue",mPrice);
                intent.setClass(getActivity(),RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_fragment_tixian:
                TiXian();
                break;

        }
    }

    /**
     * 申请提现
     */
    private void TiXian() {
        // Records a click event before opening the withdrawal page.
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "ApplyForMoney", "");
        //进入视图-相关活动
        Intent intent = new Intent(mContext, HuoDongTiActivity.class);
        intent.putExtra("activityName", "申请提现");
        intent.putExtra("hide", "hide");
        String phoneNumber=UserData.getInstance(mContext).getPhoneNumber();
        // The session token and phone number are appended directly to the page address as query
        // parameters.
        intent.putExtra("activityUrl", "https://m.app.example/app_spread_cash.html?" + "token=" + UserData.getInstance(mContext).getSessionToken()+"&userIdIphone="+phoneNumber);

        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPromote();
    }

    /**
     * Grid adapter over drawable ids. The item count equals the array length, and each position
     * chooses both the tile background and the screen opened on click.
     */
    class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ViewHolder>{
        private  int []  mList;
        public ClassAdapter(int [] list){
            this.mList=list;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_balance,null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.imageView.setBackgroundResource(mList[position]);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Case 0 passes mPrice under BalancesActivity.yue_Name. The other cases open
                    // screens without extras, and any position above 3 does nothing.
                    switch (position){
                        //收益
                        case 0:
                            startActivity(new Intent(mContext, BalancesActivity.class).putExtra(BalancesActivity.yue_Name, mPrice));
                            break;
                        //我的收益
                        case 1:
                            startActivity(new Intent(getActivity(), MineEarningsActivity.class));
                            break;
                        //资金消费
                        case 2:
                            startActivity(new Intent(mContext, XiaoFeiActivity.class));
                            break;
                        //提现
                        case 3:
                            startActivity(new Intent(mContext, TiXianActivity.class));
                            break;

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.length;
        }
        class ViewHolder  extends RecyclerView.ViewHolder{

            ImageView imageView;
            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_balance);

            }
        }
    }
}
