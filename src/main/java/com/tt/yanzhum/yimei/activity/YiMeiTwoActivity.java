/*
 * Builds a scrolling screen around one ListView, with a banner header, a pull-to-refresh frame and
 * a load-more container. onCreate inflates the layout, binds the views and calls initView, which
 * wires the load-more, scroll and refresh callbacks, fills the adapter and adds the header.
 * getHeadView inflates that header and starts the banner request; a successful response with
 * banners goes through setBannderDate into home_bannders. While the header is at the top of the
 * list, scrolling retints the top bar by the distance from getMyScrollY. onResume and onPause need
 * home_bannders, which getHeadView sets during onCreate.
 */
package com.tt.yanzhum.yimei.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.bean.HomeDate;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.utils.NetworkImageHolderView;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;
import com.tt.yanzhum.yimei.adapter.YimeiTwoAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class YiMeiTwoActivity extends BaseActivity {

    /**
     * Placeholder rows for the adapter: ten strings, "0" to "9", added in initView.
     */
    private List<String> list = new ArrayList<>();
    @BindView(R.id.load_more_grid_view_container)
    LoadMoreListViewContainer loadMoreGridViewContainer;
    @BindView(R.id.ptr_frame_homepage)
    PtrClassicRefreshLayout ptrFrameHomepage;
    @BindView(R.id.rela1)
    RelativeLayout rela1;
    @BindView(R.id.sum_rela)
    RelativeLayout sumRela;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.message_centre)
    ImageView messageCentre;
    @BindView(R.id.textview_message)
    TextView textviewMessage;
    @BindView(R.id.tv_toolbar_search)
    TextView tvToolbarSearch;
    @BindView(R.id.sao_icon)
    ImageView saoIcon;
    @BindView(R.id.sao_textview)
    TextView saoTextview;
    @BindView(R.id.sao_rela)
    RelativeLayout saoRela;
    @BindView(R.id.address_imageview)
    ImageView addressImageview;
    @BindView(R.id.gress_textview)
    TextView gressTextview;
    @BindView(R.id.gvhf_homepage_content)
    ListView gvhfHomepageContent;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Alpha for the top bar background, kept in 0..255 by onScroll before it is applied.
     */
    private int alpha=0;
    /**
     * Set true by a pull-to-refresh and false by a load-more.
     */
    private boolean isPullRefresh;
    /**
     * Page counter: a refresh resets it to 1 and each load-more adds one.
     */
    private int page;
    private View headView;
    private ConvenientBanner home_bannders;
    /**
     * Cover URLs of the current banner pages, refilled on each banner response.
     */
    private ArrayList<String> networkImages = new ArrayList<>();


    private YimeiTwoAdapter yimeiTwoAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yimei_two_layout);
        // Must follow setContentView so the @BindView fields resolve; initView uses them right
        // away.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 界面的初始化
     */
    private void initView() {
        loadMoreGridViewContainer.useDefaultHeader();
        loadMoreGridViewContainer.setAutoLoadMore(true);
        loadMoreGridViewContainer.loadMoreFinish(false, true);
        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                isPullRefresh = false;
                // Each load-more callback moves one page further, so after a refresh and two
                // load-mores page is 3.
                page++;
            }
        });

        loadMoreGridViewContainer.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                int lastItemposition = absListView.getLastVisiblePosition();
                if (lastItemposition == 0 && lastItemposition < 0) {
                    return;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i is the first visible position, so the bar is retinted only while the header
                // (position 0) is still in view. Once it scrolls off, alpha keeps its last value.
                if (i == 0) {
                    // Example: header top at -100 px gives 100, so the bar is drawn at alpha 100;
                    // at -400 px it is clamped to 255.
                    alpha = getMyScrollY();
                    if (alpha < 0) alpha = -alpha;
                    // At zero scroll the bar uses the white variants; any other scroll switches to
                    // the red and colored variants.
                    if (alpha == 0) {
                        tvToolbarSearch.setBackgroundResource(R.drawable.yanzhu_edittext_shape);
                        messageCentre.setImageResource(R.drawable.yanzhu_home_message_white);
                        textviewMessage.setTextColor(getResources().getColor(R.color.white));
                    }
                    if (alpha != 0) {
                        tvToolbarSearch.setBackgroundResource(R.drawable.yanzhu_edittext_shapes);
                        messageCentre.setImageResource(R.drawable.yanzhu_home_message_red);
                        textviewMessage.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                    }
                    if (alpha > 255)
                        alpha = 255;
                    // setAlpha takes 0..255, which is why the clamp above runs first.
                    topLayout.getBackground().setAlpha(alpha);
                }
            }


        });

        // The refresh indicator stays visible for at least 1000 ms, even though onRefreshBegin
        // completes at once.
        ptrFrameHomepage.setLoadingMinTime(1000);
        // Starts a refresh as soon as the screen opens, which runs onRefreshBegin below.
        ptrFrameHomepage.autoRefresh(false);
        ptrFrameHomepage.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Uses the ListView rather than the content argument, so a pull starts a refresh
                // only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvhfHomepageContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                isPullRefresh = true;
                page = 1;
                ptrFrameLayout.refreshComplete();
            }
        });

        // Fills the adapter with fixed placeholder rows.
        for (int i = 0; i < 10; i++) {
            list.add(i + "");
        }
        yimeiTwoAdapter = new YimeiTwoAdapter(this, list);

        // The header is added before setAdapter; older ListView versions reject addHeaderView
        // after an adapter is set.
        gvhfHomepageContent.addHeaderView(getHeadView());
        gvhfHomepageContent.setAdapter(yimeiTwoAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    /**
     * Also starts the banner request, so the network call is made while the list is being built in
     * onCreate.
     */
    private View getHeadView() {
        headView = View.inflate(this, R.layout.yimei_two_list_top_layout, null);
        home_bannders = (ConvenientBanner) headView.findViewById(R.id.home_bannders);
        getHomeDate();
        return headView;
    }


    /**
     * 动态获取listview的滑动距离
     */
    public int getMyScrollY() {
        // Estimates the scroll offset on the assumption that every row is as tall as the first
        // visible child. Example: position 2, height 300, top -50 gives 50 + 600 = 650. With no
        // children it returns 0.
        View c = gvhfHomepageContent.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = gvhfHomepageContent.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }


    //开始自动翻页
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        home_bannders.startTurning(5000);
    }

    //停止翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        home_bannders.stopTurning();
    }


    /**
     * 首页轮播的广告
     */

    private void getHomeDate() {
        DisposableObserver<HomeDate> subscriber = new DisposableObserver<HomeDate>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onNext(@NonNull HomeDate homeDate) {

                // Only code 1 is handled; any other code leaves the banner unchanged.
                if (homeDate.code == 1) {
                    HomeDate.DataBean.SubjectDataBean subject_data = homeDate.data.subjectData;
                    HomeDate.DataBean.BackgroundData background_data = homeDate.data.backgroundData;
                    List<HomeDate.DataBean.BannersBean> homeBannerResultBeen = homeDate.data.banners;
                    if (homeBannerResultBeen != null && homeBannerResultBeen.size() > 0) {
                        setBannderDate(homeBannerResultBeen);
                    } else {
                        // A null or empty banner list hides the banner view.
                        home_bannders.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // The observer is registered in the inherited compositeDisposable before the request
        // starts.
        compositeDisposable.add(subscriber);
        Hashtable<String, String> hashtable = new Hashtable<>();
        hashtable.put("clientType", "android");
        LogUtil.s("  getHomeBanner client_type  " + "android");
        // The request sends clientType=android, and its result reaches the subscriber above.
        HttpMethods2.getInstance().getHemoUrl(subscriber, hashtable);
    }


    private void setBannderDate(List<HomeDate.DataBean.BannersBean> homeBannerResultBeen) {
        // Clearing first stops a repeated response from adding duplicate URLs.
        if (networkImages.size() > 0) {
            networkImages.clear();
        }
        for (HomeDate.DataBean.BannersBean homeBannerBean : homeBannerResultBeen) {
            LogUtil.s(" banners_Url " + homeBannerBean.coverUrl);
            networkImages.add(homeBannerBean.coverUrl);
        }

        // Each page gets a new NetworkImageHolderView. The indicator uses two drawables,
        // unselected first and then focused.
        home_bannders.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, networkImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPointViewVisible(true).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }


}
