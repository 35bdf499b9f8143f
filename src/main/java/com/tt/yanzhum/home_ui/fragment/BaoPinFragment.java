/*
 * Shows a banner carousel and a row of category tabs above a paged, pull-to-refresh list of goods.
 * onCreateView binds the views and wires the listeners through initView and init2, then requests
 * categories (getSecondCategory) and banners (getHomeDate). setCategoryInfo fills two matching
 * TabLayouts, one in the list header and one pinned under the title bar, and selecting a header
 * tab loads page 1 through getProductRecommendedInfo. setProductRecommendedInfo then replaces or
 * appends rows in tuiJianList. The fields page, isFirst, isRefresh, isFirstLomen and endPage tie
 * tab selection, refresh and load-more together, and changeLoadState resets them after each list
 * request ends.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.dou361.ijkplayer.utils.NetworkUtils;
import com.haowan.addressselector.utils.LogUtil;
import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.grid.BasicGridLayoutManager;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.MainActivity;
import com.tt.yanzhum.home_ui.adapter.BaopinAdapter;
import com.tt.yanzhum.home_ui.bean.Baopin;
import com.tt.yanzhum.home_ui.bean.BaopinBanner;
import com.tt.yanzhum.home_ui.bean.BaopinList;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.utils.NetworkImageHolderView;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.statues_bar.StatusView;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class BaoPinFragment extends BaseFragment {
    private static final String TAG = "BaoPinFragment";
    /**
     * Views bound by ButterKnife in onCreateView; they can be used only between that bind call and
     * unbind in onDestroyView.
     */
    @BindView(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;
    @BindView(R.id.status_view)
    StatusView statusView;
    @BindView(R.id.baopin_multiplestatusview)
    MultipleStatusView baopinMultiplestatusview;
    @BindView(R.id.title)
    TextView title;

    /**
     * Built in initView with a span count of 1, so the goods grid shows a single column.
     */
    BasicGridLayoutManager mGridLayoutManager;
    ProgressDialog progressDialog;
    /**
     * Header tab bar that scrolls with the list; the onScrolled handler swaps it with
     * tabsBaopinTabs2 when it passes under the title bar. Both bars get the same tabs in the same
     * order, so a position in one names the same category in the other.
     */
    TabLayout tabsBaopinTabs;
    TabLayout tabsBaopinTabs2;
    BaopinAdapter tuiJianAdapter;
    Unbinder unbinder;
    private ConvenientBanner home_bannders;
    /**
     * Cover URLs for the carousel, created once in the constructor and refilled in banner order on
     * each banner response.
     */
    private ArrayList<String> networkImages;
    private View headView;
    private LinearLayout line1;
    private RelativeLayout include;
    private RelativeLayout goback_home;
    private RelativeLayout resh_rela;
    /**
     * Reassigned by every request method, so the error reports in a callback send whichever map
     * the most recent request built.
     */
    private Map<String, String> params;
    /**
     * Rows shown by tuiJianAdapter; the list is changed in place and the adapter is then notified,
     * so it must not be swapped for a new list.
     */
    List<BaopinList.GoodsList.RecordList> tuiJianList = new ArrayList<>();
    private ImageView fab_main_back_top;
    private RelativeLayout title_rela;
    private ImageView right_image;
    private ImageView left_image;

    public BaoPinFragment() {
        networkImages = new ArrayList<>();
    }

    /**
     * Id tag of the selected category tab, sent as activityId for goods pages; it stays empty
     * until a tab is first selected.
     */
    String activityId = "";
    /**
     * 1-based page number sent as pageNo. Load-more raises it, and a failed load-more request
     * lowers it back.
     */
    int page = 1;
    /**
     * While true, the next goods response replaces the list instead of appending. Tab selection
     * sets it and changeLoadState clears it.
     */
    boolean isFirst = true;
    /**
     * Set by pull-to-refresh so the response replaces the list; changeLoadState clears it and
     * stops the spinner.
     */
    boolean isRefresh = false;
    boolean state = false;
    /**
     * Index of the tab that setCategoryInfo selects; it keeps its previous value, 0 at first, when
     * no category id matches activityId.
     */
    private int type;
    /**
     * Becomes true after the first tab selection; until then, load-more only increments page and
     * sends no request.
     */
    private boolean isFirstLomen = false;
    /**
     * Last page index reported by the most recent successful goods response; load-more stops once
     * page passes it.
     */
    private int endPage;
    Context mContext;
    /**
     * Scroll distance in pixels from getMyScrollY, capped at 255 before being used as the title
     * bar's alpha.
     */
    private int alpha = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached activity context, used later by the adapter, intents and request helpers.
        mContext = getActivity();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the ButterKnife-bound statusView is already set here.
        statusView.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.title_black));
    }

    /**
     * Views are found and bound before initView and init2 run, because both use headView, the tab
     * bars and the bound recycler view. The tab listeners are also registered before the category
     * request, so the first tab selection in setCategoryInfo starts the goods load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bao_pin, container, false);
        line1 = (LinearLayout) view.findViewById(R.id.line1);
        include = (RelativeLayout) view.findViewById(R.id.inclued);
        goback_home = (RelativeLayout) include.findViewById(R.id.goback_home);
        resh_rela = (RelativeLayout) include.findViewById(R.id.resh_rela);
        line1.setBackgroundColor(getResources().getColor(R.color.yanzhu_f0f0f0));
        fab_main_back_top = (ImageView) view.findViewById(R.id.fab_main_back_top);
        fab_main_back_top.setVisibility(View.GONE);
        // Inflated without a parent; initView attaches it as the list header.
        headView = inflater.inflate(R.layout.baopin_top_layout, null);
        home_bannders = (ConvenientBanner) headView.findViewById(R.id.home_bannders);
        tabsBaopinTabs = (TabLayout) headView.findViewById(R.id.tabs_baopin_tabs);
        tabsBaopinTabs2 = (TabLayout) view.findViewById(R.id.tabs_baopin_tabs2);
        right_image = (ImageView) view.findViewById(R.id.right_image);
        left_image = (ImageView) view.findViewById(R.id.left_image);
        title_rela = (RelativeLayout) view.findViewById(R.id.title_rela);
        // Stays hidden until scrolling past the top makes the title bar visible.
        title_rela.setVisibility(View.GONE);
        title_rela.setBackgroundColor(getResources().getColor(R.color.title_black));
        unbinder = ButterKnife.bind(this, view);
        // A network type of 0 shows the retry/back-home panel immediately; otherwise it stays
        // hidden unless the category request fails.
        if (NetworkUtils.getNetworkType(getActivity()) == 0) {
            include.setVisibility(View.VISIBLE);
        } else {
            include.setVisibility(View.GONE);
        }
        // Retry repeats both header requests; any category response hides the panel again.
        resh_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSecondCategory();
                getHomeDate();
            }
        });
        goback_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // MainActivity receives the targetTab extra "backHome".
                intent.putExtra("targetTab", "backHome");
                startActivity(intent);
            }
        });
        initView();
        init2();
        getSecondCategory();
        getHomeDate();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始滚动
        home_bannders.startTurning(5000);
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.goods/getSecondCategoryTag", "");

    }

    @Override
    public void onPause() {
        super.onPause();
        //停止滚动
        home_bannders.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so bound views must not be touched after this.
        unbinder.unbind();
    }

    private void getHomeDate() {
        // Banner request: when the result is ok and has banners, the carousel is built; when it is
        // ok with none, the carousel is hidden. Errors are only logged.
        DisposableObserver<HttpResult<BaopinBanner>> disposableObserver = new DisposableObserver<HttpResult<BaopinBanner>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<BaopinBanner> result) {
                if (result.isOk()) {

                    // Assumes getData() is present whenever isOk() is true.
                    List<BaopinBanner.BannersBean> bannersBeen = result.getData().getBanners();
                    if (bannersBeen != null && bannersBeen.size() > 0) {
                        setBannderDate(bannersBeen);
                    } else {
                        home_bannders.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("test", e.toString());
            }

            @Override
            public void onComplete() {
            }
        };
        compositeDisposable.add(disposableObserver);
        // Sends clientType and a fixed categoryId.
        params = new Hashtable<>();
        params.put("clientType", "android");
        String ACTIVITY_ID = "151646";
        params.put("categoryId", ACTIVITY_ID);
        LogUtil.s("  getHomeBanner client_type  android");
        HttpMethods2.getInstance().getBannerUrl(disposableObserver, params);
    }

    private void setBannderDate(final List<BaopinBanner.BannersBean> bannersBeen) {
        // Rebuilds the URL list in the same order as bannersBeen, so carousel page i shows
        // bannersBeen.get(i), which the click handler relies on.
        if (networkImages.size() > 0) networkImages.clear();
        for (BaopinBanner.BannersBean bannersBean : bannersBeen) {
            networkImages.add(bannersBean.getCoverUrl());
        }
        home_bannders.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, networkImages)
                //设置指示器的图标
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPointViewVisible(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position >= 0 && position <= bannersBeen.size()) {
                            BaopinBanner.BannersBean adListBean = bannersBeen.get(position);
                            // Opens HuoDongActivity with the clicked banner's link URL and name.
                            Intent intent = new Intent(mContext, HuoDongActivity.class);
                            intent.putExtra("activityUrl", adListBean.getAppLinkUrl());
                            intent.putExtra("activityName", ((BaopinBanner.BannersBean) bannersBeen.get(position)).getName());
                            startActivity(intent);
                        }
                    }
                });
    }

    private void initView() {
        ultimateRecyclerView.setNormalHeader(headView);
        tabsBaopinTabs.setBackgroundColor(getResources().getColor(R.color.title_black));
        tabsBaopinTabs2.setBackgroundColor(getResources().getColor(R.color.title_black));
        // The empty view keeps the header and load-more footer, so the tabs stay reachable when a
        // category has no goods.
        ultimateRecyclerView.setEmptyView(R.layout.view_ultimaterecyclerview_empty, UltimateRecyclerView.EMPTY_KEEP_HEADER_AND_LOARMORE);

        tuiJianAdapter = new BaopinAdapter(mContext, tuiJianList);
        ultimateRecyclerView.setHasFixedSize(true);
        mGridLayoutManager = new BasicGridLayoutManager(mContext, 1, tuiJianAdapter);
        ultimateRecyclerView.setLayoutManager(mGridLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        itemDecoration2.setDrawable(getResources().getDrawable(R.drawable.divider));

        //自定义加载更多view
        ultimateRecyclerView.setLoadMoreView(LayoutInflater.from(mContext).inflate(R.layout.custom_bottom_progressbar, null));
        ultimateRecyclerView.reenableLoadmore();
        ultimateRecyclerView.setAdapter(tuiJianAdapter);
        // Pull-to-refresh reloads page 1 of the current category with isRefresh set so the list is
        // replaced, then re-enables load-more, which may have been disabled after endPage was
        // reached.
        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getProductRecommendedInfo();
                ultimateRecyclerView.reenableLoadmore();
            }
        });
        ultimateRecyclerView.reenableLoadmore();
        // Load-more increments page before checking it. For example, with endPage 3 and page 3
        // already shown, page becomes 4, which is more than 3, so load-more is disabled instead of
        // requested. Tab selection and refresh reset page to 1.
        ultimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                page++;
                // 选中过分类标签后才加载更多
                if (isFirstLomen) {
                    if (page <= endPage) {
                        getProductRecommendedInfo();
                    } else {
                        ultimateRecyclerView.disableLoadmore();
                    }
                }
            }
        });
        new ItemTouchListenerAdapter(ultimateRecyclerView.mRecyclerView, new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View clickedView, int position) {
                if (position >= 0 && position < tuiJianList.size()) {


                }

            }

            @Override
            public void onItemLongClick(RecyclerView parent, View clickedView, int position) {

            }
        });

        // The adapter's click reports a click event with the goods id and opens DetailsActivity
        // with that id as sku_id; the position is shifted down by one before indexing tuiJianList.
        tuiJianAdapter.setClickListener(new BaopinAdapter.ClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View clickedView, int position) {
                BaopinList.GoodsList.RecordList recordList = tuiJianList.get(position - 1);
                PublicRequestHttp.getMessag_eDate(mContext, "click", this.getClass().getName(), "v4.goods/getSecondCategoryTag", recordList.getGoodsId() + "", "success");
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("sku_id", recordList.getGoodsId() + "");
                startActivity(intent);

            }
        });


        ultimateRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked when a drag starts or scrolling settles: the back-to-top button appears
                // once the last fully visible position is above 5, for example position 6, and
                // hides otherwise.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    GridLayoutManager layoutManagers = (GridLayoutManager) recyclerView.getLayoutManager();
                    // 获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = layoutManagers.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItem == 0 && lastVisibleItem < 0) {
                        return;
                    }
                    if (lastVisibleItem > 5) {
                        fab_main_back_top.setVisibility(View.VISIBLE);


                    } else {
                        fab_main_back_top.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Reads the header tabs' on-screen y. When it is above the title bar's height, the
                // pinned tabsBaopinTabs2 is shown in its place so the tabs stay reachable.
                int[] a = new int[2];
                tabsBaopinTabs.getLocationOnScreen(a);
                int titleHeight = title_rela.getHeight();
                if (a[1] < titleHeight) {
                    tabsBaopinTabs2.setVisibility(View.VISIBLE);
                    tabsBaopinTabs.setVisibility(View.GONE);
                } else {
                    tabsBaopinTabs2.setVisibility(View.GONE);
                    tabsBaopinTabs.setVisibility(View.VISIBLE);
                }

                // A value of 1 is treated as the top: the title bar and its views go fully
                // transparent and the bar is hidden. Any other value is capped at 255 and used as
                // the alpha. For example, 100 px gives 100 and 400 px gives 255.
                alpha = BaoPinFragment.this.getMyScrollY(recyclerView);
                if (alpha == 1) { //特殊处理滑动到顶部不是透明的问题
                    title_rela.getBackground().setAlpha(0);
                    title.setAlpha(0);
                    left_image.setAlpha(0);
                    right_image.setAlpha(0);
                    title_rela.setVisibility(View.GONE);
                } else {
                    if (alpha > 255) alpha = 255;
                    title.setAlpha(alpha);
                    left_image.setAlpha(alpha);
                    right_image.setAlpha(alpha);
                    title_rela.setVisibility(View.VISIBLE);
                    title_rela.getBackground().setAlpha(alpha);
                }
            }
        });
        fab_main_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides itself and jumps the list back to its first position.
                fab_main_back_top.setVisibility(View.GONE);
                ultimateRecyclerView.scrollVerticallyToPosition(0);
            }
        });
    }

    private void init2() {
        // Only header-tab selection loads goods. It mirrors the choice to the pinned bar, scrolls
        // to the top, takes the tab's tag as activityId, and resets page to 1 with isFirst set so
        // page 1 replaces the list.
        tabsBaopinTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // While setCategoryInfo fills the bars, the header bar gets each tab before the
                // pinned bar. TabLayout.addTab selects the first tab added to an empty layout, so
                // this guard skips the mirror call when the pinned bar has no tab at that index
                // yet.
                if (tabsBaopinTabs2.getTabCount() > tab.getPosition()) {
                    tabsBaopinTabs2.getTabAt(tab.getPosition()).select();
                }
                ultimateRecyclerView.scrollVerticallyToPosition(0);

                activityId = tab.getTag().toString();
                isFirst = true;
                page = 1;
                getProductRecommendedInfo();
                isFirstLomen = true;
                ultimateRecyclerView.reenableLoadmore();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Pinned-bar selection is forwarded to the header bar, whose listener does the loading.
        // Selecting an already selected tab fires onTabReselected instead, so the two listeners do
        // not loop.
        tabsBaopinTabs2.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabsBaopinTabs.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 获取二级类目标签
     */
    private void getSecondCategory() {
        // Category request with a fixed activityId, client type and app version. Any response
        // hides the retry panel; an ok result builds the tabs, and a failed result is reported and
        // passed to ResultHandleHelper. A thrown error is reported and shows the retry panel
        // again.
        DisposableObserver<HttpResult<Baopin>> disposableObserver = new DisposableObserver<HttpResult<Baopin>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Baopin> result) {
                include.setVisibility(View.GONE);
                if (result.isOk()) {
                    setCategoryInfo(result.getData().getCommissionData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/getSecondCategoryTag", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/getSecondCategoryTag", params, e.getMessage());
                e.printStackTrace();
                if ((include) != null)
                    include.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                LogUtil.s("  二级类目  onComplete ");
            }
        };
        compositeDisposable.add(disposableObserver);

        params = new Hashtable<>();
        String ACTIVITY_ID = "1652";
        params.put("activityId", ACTIVITY_ID);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods2.getInstance().getBaopin(disposableObserver, params);
    }

    /**
     * 二级类目导航
     */
    private void setCategoryInfo(List<Baopin.CommissionData> list) {

        // With no categories, no tab is added or selected, so no goods request is made.
        if (list == null || list.size() == 0) {
            return;
        }
        // Picks the index whose id string equals activityId, and the last match wins. On the first
        // load activityId is empty, so type stays 0.
        for (int i = 0; i < list.size(); i++) {
            if((list.get(i).getId()+"").equals(activityId)){
                type=i;
            }
        }

        // Both bars get the same text and id tag in the same order, which keeps the position
        // mapping used by the mirror listeners.
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tabsBaopinTabs.newTab();
            tab.setText(list.get(i).getName());
            tab.setTag(list.get(i).getId());
            tabsBaopinTabs.addTab(tab);

            TabLayout.Tab tab2 = tabsBaopinTabs2.newTab();
            tab2.setText(list.get(i).getName());
            tab2.setTag(list.get(i).getId());
            tabsBaopinTabs2.addTab(tab2);
        }
        // Adding the first tab already selected it and loaded its goods, so select(type) loads
        // again only when type points to a different tab.
        if (tabsBaopinTabs.getTabCount() > 0) {
            tabsBaopinTabs.getTabAt(type).select();
        }
    }

    private void getProductRecommendedInfo() {
        // Requests page `page` of 10 goods for activityId. An ok result updates endPage and passes
        // the records on; other results go to ResultHandleHelper. The request ends in either
        // onError or onComplete, so changeLoadState runs once for it.
        DisposableObserver<HttpResult<BaopinList>> disposableObserver = new DisposableObserver<HttpResult<BaopinList>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  二级类目商品 onStart ");
            }

            @Override
            public void onNext(@NonNull HttpResult<BaopinList> result) {
                LogUtil.s("  二级类目商品  " + result);
                // Any page adds to the list unless isFirst or isRefresh is set, in which case it
                // replaces the list.
                state = true;
                if (result.isOk()) {
                    // Overwritten by every successful page, so the latest response sets the limit
                    // for load-more.
                    endPage = result.getData().getGoodsList().getEndPageIndex();
                    setProductRecommendedInfo(result.getData().getGoodsList().getRecordList());
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  二级类目商品  onError");
                e.printStackTrace();
                LogUtil.s("  二级类目商品  onError");
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/termCategoryTagSearch", params, e.getMessage());
                // A failed load-more restores the page number; for example, if page 3 fails, page
                // goes back to 2, so the next load-more asks for 3 again.
                if (!isFirst && !isRefresh) {
                    page--;
                }
                changeLoadState();
            }

            @Override
            public void onComplete() {
                LogUtil.s("  二级类目商品  onComplete");
                changeLoadState();
            }
        };

        compositeDisposable.add(disposableObserver);
        params = new Hashtable<>();
        params.put("activityId", activityId);
        params.put("pageSize", "10");
        params.put("pageNo", page + "");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods2.getInstance().getBaopinList(disposableObserver, params);
    }

    private void setProductRecommendedInfo(List<BaopinList.GoodsList.RecordList> list) {
        // A first or refreshed page replaces the list even when it is empty or null, so a category
        // with no goods shows none; a load-more page is appended.
        if (isFirst || isRefresh) {
            tuiJianList.clear();
        }
        if (list != null) {
            tuiJianList.addAll(list);
        }
        tuiJianAdapter.notifyDataSetChanged();

    }

    /**
     * Estimates the vertical scroll offset by assuming every row is as tall as the first visible
     * child: offset = firstVisiblePosition × height − top. For example, position 2, height 300 and
     * top −50 give 650. It returns 0 when the list has no children.
     */
    public int getMyScrollY(RecyclerView listView) {
        View c = listView.getChildAt(0); // first visible child; its height is taken as the row height
        if (c == null) {
            return 0;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) listView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * 改变刷新状态
     */
    private void changeLoadState() {
        // After a load-more response, disabling and then re-enabling load-more resets the footer
        // so reaching the bottom can trigger it again. Exceptions are printed and ignored.
        if (!isFirst && !isRefresh) {
            try {
                ultimateRecyclerView.disableLoadmore();
                ultimateRecyclerView.reenableLoadmore();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isRefresh) {
            ultimateRecyclerView.setRefreshing(false);
            isRefresh = false;
        }

        // Clearing isFirst after a tab's first page makes later pages for that tab append rather
        // than replace.
        if (isFirst) {
            isFirst = false;
        }
    }
}
