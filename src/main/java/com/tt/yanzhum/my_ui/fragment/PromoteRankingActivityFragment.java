/*
 * Shows a promotion ranking screen: tabs on top, the user's own rank in a header, and a paged list
 * below with pull-to-refresh and tap-to-load-more. Every trigger (first display, tab selection,
 * pull-down, load-more) sets the shared fields page, isFirst and isPullRefresh and then calls
 * getPromoteRank. getPromoteRank sends those values as request parameters. Its observer reads the
 * same flags again when the response arrives, to decide whether to replace or append the list and
 * which loading indicator to close. Because of this, the flags must be set before each call.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.adapter.PromoteRankAdapter;
import com.tt.yanzhum.my_ui.bean.PromoteRank;
import com.tt.yanzhum.my_ui.bean.PromoteRankResult;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 *
 * 推广排行榜
 */
public class PromoteRankingActivityFragment extends BaseFragment {


    /**
     * Taken from getActivity in onCreate; the adapter, the token and version lookups, and error
     * handling all use it.
     */
    Context mContext;
  
    private static final String TAG = "PromoteRankingFragment";

    @BindView(R.id.tabl_promote_ranking_main_tab)
    TabLayout tablPromoteRankingMainTab;
    @BindView(R.id.lv_promote_ranking_content)
    ListView lvPromoteRankingContent;
    @Nullable
    @BindView(R.id.ll_promote_ranking)
    LinearLayout llPromoteRanking;
    @BindView(android.R.id.empty)
    LinearLayout empty;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.tv_promote_ranking_ranking)
    TextView tvPromoteRankingRanking;
    @BindView(R.id.iv_promote_ranking_ranking)
    ImageView ivPromoteRankingRanking;
    @BindView(R.id.iv_promote_ranking_tip)
    ImageView ivPromoteRankingTip;
    @BindView(R.id.tv_promote_ranking_nick_name)
    TextView tvPromoteRankingNickName;
    @BindView(R.id.tv_promote_ranking_count)
    TextView tvPromoteRankingCount;
    @BindView(R.id.tv_promote_ranking_money)
    TextView tvPromoteRankingMoney;
    /**
     * Not a ButterKnife field: onCreateView looks it up by hand, so the binding's unbind does not
     * clear it.
     */
    CircleImageView ivPromoteRankingHeadImg;


    /**
     * Returned by ButterKnife.bind; unbinding nulls every bound view field, so no callback may
     * touch those views after onDestroyView.
     */
    Unbinder unbinder;
    PromoteRankAdapter promoteRankAdapter;
    View rootView;
    private View inclued;
    /**
     * Looked up by hand from the same id as the optional llPromoteRanking, and used without a null
     * check.
     */
    private LinearLayout ll_promote_ranking;

    /**
     * The adapter is built with this list, and onNext changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<PromoteRank> promoteRankList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: the views must be bound before init uses them, and init must create
        // the adapter before any response reaches onNext.
        rootView = inflater.inflate(R.layout.fragment_promote_ranking, container, false);
        ivPromoteRankingHeadImg = (CircleImageView) rootView.findViewById(R.id.iv_promote_ranking_head_img);
        unbinder = ButterKnife.bind(this, rootView);
        ll_promote_ranking = (LinearLayout) rootView.findViewById(R.id.ll_promote_ranking);
        ll_promote_ranking.setBackgroundColor(getResources().getColor(R.color.white));
        init();
        //初始化请求推广排行榜
        getPromoteRank();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view report on every resume, not only on first display, tagged with this
        // class's name.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", "" + this.getClass().getName(), "v1/yongJin/getYongJinRank", "");
    }

    /**
     * 初始化
     */
    private void init() {
        tablPromoteRankingMainTab.setBackgroundColor(getResources().getColor(R.color.white));
        //tab切换
        tablPromoteRankingMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            /**
             * tab被选中
             * @param tab
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab switch is treated as a fresh first load: page 1 clears the list, and
                // isFirst makes the completion callbacks leave both loading indicators alone.
                index = tab.getPosition();
                isFirst = true;
                page = 1;
                //初始化请求推广排行榜
                getPromoteRank();

            }

            /**
             * tab没被选中
             * @param tab
             */
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            /**
             * tab被重复选中
             * @param tab
             */
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ptrFrame.setLoadingMinTime(1000); //设置最小刷新时间
        ptrFrame.autoRefresh(false); //自动刷新

        //刷新监听
        ptrFrame.setPtrHandler(new PtrHandler() {

            /**
             * 检查是否还可以下拉刷新
             *
             * @param frame
             * @param content
             * @param header
             * @return
             */
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list view, not the content argument, so a pull-down starts only when
                // the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvPromoteRankingContent, header);
            }

            /**
             * 获取最新的数据
             * @param frame
             */
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With isFirst false and isPullRefresh true, onNext clears the list and the
                // completion callbacks call refreshComplete.
                isFirst = false;
                isPullRefresh = true;
                page = 1;
                //重新请求推广排行榜
                getPromoteRank();
            }
        });

        loadMoreListViewContainer.useDefaultHeader();
        //加载更多
        loadMoreListViewContainer.setAutoLoadMore(false);

        loadMoreListViewContainer.loadMoreFinish(false, false);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Both flags false means onNext appends to the list and the completion callbacks
                // close the load-more footer, not the pull-down header.
                isPullRefresh = false;
                isFirst = false;
                // Advancing the page here makes the getPromoteRank call below fetch the next page;
                // onError undoes this if the load fails.
                page++;
                getPromoteRank();
            }
        });

        //adapter
        promoteRankAdapter = new PromoteRankAdapter(mContext, promoteRankList);
        lvPromoteRankingContent.setAdapter(promoteRankAdapter);
    }

    /**
     * Worked example: the first load asks for page 1; two load-mores ask for pages 2 and 3; if
     * page 3 fails, onError sets page back to 2, so the next load-more asks for 3 again.
     */
    int page = 1;// 页数（起始1）
    boolean isFirst = true;// 是否是第一次请求数据
    boolean isPullRefresh = false;// 是否是下拉刷新
    int index = 0;// 当前选中的tab位置

    /**
     * 推广排行榜
     */
    private void getPromoteRank() {

        // onNext updates the data; onError or onComplete then closes whichever indicator started
        // the request.
        DisposableObserver<HttpResult<PromoteRankResult>> disposableObserver = new DisposableObserver<HttpResult<PromoteRankResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<PromoteRankResult> result) {
                // A response that is not OK is reported and passed to ResultHandleHelper, and the
                // list stays unchanged.
                if (result.isOk()) {
                    // 如果是第一次请求 或者 是下拉刷新
                    if (isFirst || isPullRefresh) {
                        // 清除listview中数据
                        promoteRankList.clear();
                    }
                    //获取数据
                    if (result.getData() != null) {
                        //设置我个人的排行信息
                        setMyRankInfo(result.getData().getMy());
                        //排行列表信息
                        if (result.getData().getTop_list()!=null){
                            promoteRankList.addAll(result.getData().getTop_list());
                        }

                    }
                    promoteRankAdapter.notifyDataSetChanged();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/yongJin/getYongJinRank", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/yongJin/getYongJinRank", params, e.getMessage());
                // A request with isFirst set opened no indicator, so there is nothing to close;
                // isFirst also stays true here, because only onComplete clears it.
                if (!isFirst) {
                    if (isPullRefresh) {
                        ptrFrame.refreshComplete(); // 下拉刷新就效果
                    } else {
                        page--;//加载失败，加载更多后，则page--;
                        loadMoreListViewContainer.loadMoreFinish(false, false); //加载更多
                    }
                }
            }

            @Override
            public void onComplete() {
                // Only the first successful completion clears isFirst, so later pulls and
                // load-mores reach the indicator branches.
                if (isFirst) {
                    isFirst = false;
                } else {
                    if (isPullRefresh) {
                        ptrFrame.refreshComplete(); // 下拉刷新就效果
                    } else {
                        loadMoreListViewContainer.loadMoreFinish(false, false); //加载更多
                    }
                }
            }
        };

        // Stored in a field that the observer reads when it fails, so error reports carry the
        // parameters of the latest call, not necessarily those of the request that failed.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // page is read now, so callers must change page before calling, as the load-more handler
        // does with page++.
        params.put("page", String.valueOf(page));
        // 默认传android客户端
        params.put("client_type", "android");
        // 当前版本号
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getPromoteRank(disposableObserver, params);

        // Registers the observer in the inherited compositeDisposable so it can be disposed
        // together with the others.
        compositeDisposable.add(disposableObserver);
    }

    private Map<String, String> params;

    /**
     * A null input gives an empty string. Literal HTML-escaped quotes and plain double quotes are
     * removed, so "\"a\"" and "&quot;a&quot;" both become a.
     */
    public static String stringReplace(String text) {
        String withoutQuot = "";
        String result = "";
        if (text != null) {
            withoutQuot = text.replace("&quot;", "");
        }
        if (withoutQuot != null) {
            result = withoutQuot.replace("\"", "");
        }

        return result;
    }
    /**
     * 设置我自己的排行信息
     * @param myRank
     */
    private void setMyRankInfo(PromoteRank myRank) {
        // A null myRank leaves the header showing whatever the previous response set.
        if (myRank!=null){
            //我个人排名的位置
            tvPromoteRankingRanking.setText(myRank.getRownum() + "");
            //用户头像
            if (!TextUtils.isEmpty(myRank.getHead())){
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.bg_mine_user_picture)
                        .fallback(R.drawable.bg_mine_user_picture)
                        .error(R.drawable.bg_mine_user_picture);
                // The URL has its quotes and &quot; entities stripped by stringReplace before
                // Glide loads it; activity comes from the base class.
                Glide.with(activity)
                        .load(stringReplace(myRank.getHead()))
                        .apply(requestOptions)
                        .into(ivPromoteRankingHeadImg);
            }else {
                //头像
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.bg_mine_user_picture)
                        .fallback(R.drawable.bg_mine_user_picture)
                        .error(R.drawable.bg_mine_user_picture);
                Glide.with(activity)
                        .load(R.drawable.bg_mine_user_picture)
                        .apply(requestOptions)
                        .into(ivPromoteRankingHeadImg);
            }
            //用户名
            tvPromoteRankingNickName.setText(myRank.getPhone());
            //累计推广人数
            tvPromoteRankingCount.setText(myRank.getTuijianNum() + "位");
            //累计获得佣金
            String money = myRank.getTotalMoney();
            // Shown as returned, with no formatting; setText(null) leaves the view empty.
            tvPromoteRankingMoney.setText(money);
        }

    }
}
