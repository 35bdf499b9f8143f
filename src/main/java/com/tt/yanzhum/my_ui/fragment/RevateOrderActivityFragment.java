/*
 * Lists rebate orders, and two tabs switch between two order statuses. init requests status "1"
 * and then wires up the tab listener and the list's layout manager. Each time a tab is selected,
 * page is reset to 1 and the list is requested again with status "1" for tab 0 or "2" for any
 * other tab. A successful reply either puts a new RevateAdapter on the list or, for an empty list,
 * shows an empty-state image. Starting a new request disposes the previous one held in
 * listObserver, so only the latest reply is applied.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.my_ui.bean.PromoteOrder;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 返利订单
 */
public class RevateOrderActivityFragment extends BaseFragment {
    boolean isFirst      = true;
    boolean isPullRefresh = false;
    private View                  inflate;
    private TabLayout             tabl_promote_ranking_main_tab;
    private RecyclerView          lv_promote_ranking_content;
    /**
     * Sent as the "page" parameter; the tab listener resets it to 1.
     */
    int                  page = 1;
    /**
     * Position of the last selected tab; getPromoteOrderList's parameter of the same name shadows
     * it.
     */
    int                  index = 0;
    private Map<String,String> params;
    /**
     * Observer of the latest list request, disposed when the next request starts.
     */
    private DisposableObserver<?> listObserver;
    private ImageView         null_img1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.revate_order_falayot, container, false);
        init();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();

        PublicRequestHttp.getMessag_eDate(RevateOrderActivityFragment.this.getActivity(), "pv",RevateOrderActivityFragment.this.getClass().getName(),"v4.yidaiyilu/orderList","");

    }

    private void init() {
        // The first load shows status "1" orders without waiting for a tab selection event.
        getPromoteOrderList(0);
        tabl_promote_ranking_main_tab = inflate.findViewById(R.id.tabl_promote_ranking_main_tab);
        lv_promote_ranking_content = inflate.findViewById(R.id.lv_promote_ranking_content);
        null_img1 = (ImageView) inflate.findViewById(R.id.null_img1);
        // Only a change of selection reloads; reselecting the current tab does nothing.
        tabl_promote_ranking_main_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                index = tab.getPosition();
                isFirst = true;
                page = 1;
                LogUtil.s("  返利订单index "+index);
                // Tab 0 maps to status "1", and any other tab, for example tab 1, maps to status
                // "2".
                if (index == 0) {
                    getPromoteOrderList(0);
                } else {
                    getPromoteOrderList(1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Without a layout manager the RecyclerView would lay out no rows.
        LinearLayoutManager mRecyclerView = new LinearLayoutManager(getActivity());
        //设置布局管理器
        lv_promote_ranking_content.setLayoutManager(mRecyclerView);
    }

    /**
     * Parameter index picks the status: 0 requests "1" and anything else requests "2".
     */
    private void getPromoteOrderList(int index) {
        DisposableObserver<HttpResult<List<PromoteOrder>>> disposableObserver = new DisposableObserver<HttpResult<List<PromoteOrder>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<PromoteOrder>> httpResult) {
                LogUtil.s(" 返利订单数据 "+httpResult);
                // When the result is not ok, nothing changes and the screen keeps the previous
                // reply's state.
                if(httpResult.isOk()){
                    List<PromoteOrder> promoteOrders = httpResult.getData();
                    // A non-empty list replaces the old rows with a new adapter; an empty one
                    // hides the list and shows the empty-state image.
                    if(promoteOrders.size()>0){
                        null_img1.setVisibility(View.GONE);
                        lv_promote_ranking_content.setVisibility(View.VISIBLE);
                        RevateAdapter revateAdapter=new RevateAdapter(promoteOrders);
                        lv_promote_ranking_content.setAdapter(revateAdapter);
                        revateAdapter.notifyDataSetChanged();
                    }else{
                        null_img1.setVisibility(View.VISIBLE);
                        lv_promote_ranking_content.setVisibility(View.GONE);
                    }
                }
            }

            // Errors are ignored, so the screen keeps whatever the previous reply showed.
            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());
        params.put("page", String.valueOf(page));
        params.put("type", "2");
        if (index == 0) {
            params.put("status", "1");
        } else {
            params.put("status", "2");
        }
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(getActivity()));
        // A tab switch disposes the earlier request, so only the newest tab's reply sets the list.
        if (listObserver != null) listObserver.dispose();
        // Recorded so that the next call can cancel this request.
        listObserver = disposableObserver;
        HttpMethods.getInstance().getPromoteOrderList(disposableObserver, params);
        // Also held by the base class's composite; disposing an observer that is already disposed
        // has no further effect.
        compositeDisposable.add(disposableObserver);
    }


    /**
     * Binds each PromoteOrder to one row of the revate_adpter1 layout.
     */
    class RevateAdapter extends BaseQuickAdapter<PromoteOrder,BaseViewHolder>{


        public RevateAdapter(List<PromoteOrder> data) {
            super(R.layout.revate_adpter1, data);
        }

        /**
         * Fills the row's three text views with the order id, the commission and the creation
         * time.
         */
        @Override
        protected void convert(BaseViewHolder helper, PromoteOrder item) {

            helper.setText(R.id.order_tv,item.getThird_order_id());
            helper.setText(R.id.price_tv,item.getYongjin());
            helper.setText(R.id.date_tv,item.getCreate_time());
        }
    }
}
