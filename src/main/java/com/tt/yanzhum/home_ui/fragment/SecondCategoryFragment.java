/*
 * Shows one second-level category page: a header with a rotating banner, a flash-sale strip and a
 * row of subcategory tabs, above a paged product grid. onCreateView builds the views and starts
 * two requests that use the category id from the host activity's intent: getClassLeiMuDate fills
 * the banner and both subcategory tab rows, and getSeckillTitle builds the flash-sale session
 * tabs. Selecting a header-row subcategory tab stores its ids in secondCategoryId and reloads the
 * grid from page 1 through getProductRecommendedInfo. Scrolling to the end loads the next page
 * through the same method. Selecting a session tab fetches its items with getSeckill and restarts
 * the one shared countdown in orderCountDown, while scrolling fades the toolbar and pins a second
 * copy of the tab row under it.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.app.fastcore.utils.DimensUtil;
import com.app.fastcore.utils.VersionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.SearchActivity;
import com.tt.yanzhum.home_ui.activity.SeckillDetailsActivity;
import com.tt.yanzhum.home_ui.adapter.CategoryGoodsAdapter;
import com.tt.yanzhum.home_ui.adapter.MiaoshaAdapter;
import com.tt.yanzhum.home_ui.adapter.beadapter.BaseOverlayPageAdapter;
import com.tt.yanzhum.home_ui.adapter.beadapter.SimpleOverlayAdapter;
import com.tt.yanzhum.home_ui.bean.CategoryNew;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;
import com.tt.yanzhum.home_ui.bean.Seckill;
import com.tt.yanzhum.home_ui.bean.SeckillTab;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpNewResult;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.DecoratorViewPager;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Handles toolbar clicks itself; grid, tab, banner and flash-sale callbacks are anonymous
 * listeners set up in onCreateView and getHeadView.
 */
public class SecondCategoryFragment  extends BaseFragment implements View.OnClickListener {
    LoadMoreGridViewContainer loadMoreGridViewContainer;
    GridViewWithHeaderAndFooter gvhfHomePageContent;
    private CategoryGoodsAdapter categoryGoodsAdapter;
    MiaoshaAdapter miaoshaAdapter;
    /**
     * True when the next product response should replace the grid after a tab change, false when
     * it appends a further page. It is set just before each request and read when that response
     * arrives.
     */
    boolean isPullRefresh = false;
    /**
     * Page number sent with the product request. It starts at 1, is reset to 1 on a tab change, is
     * raised before each load-more, and is stepped back when a load-more fails or is rejected.
     */
    private int page = 1;

    ImageView iv_back, tv_toolbar_search;

    //顶部tab
    XTabLayout tab_layout_miaosha;
    /**
     * Copy of the subcategory tabs kept outside the grid, shown only while the header copy
     * tab_layout_category2 has scrolled up under the toolbar. The two rows hold the same tabs in
     * the same order and forward selections to each other.
     */
    XTabLayout tab_layout_category;
    XTabLayout tab_layout_category2;

    //轮播
    DecoratorViewPager home_bannders;

    /**
     * Main-thread handler that drives banner auto-advance; its posted runnable is removed in
     * onDestroyView.
     */
    Handler handler = new Handler();
    //轮播自动翻页，每六秒一次
    Runnable autoRunable = new Runnable() {
        @Override
        public void run() {
            if (home_bannders != null) {
                home_bannders.setCurrentItem(home_bannders.getCurrentItem() + 1, true);
            }
            // Reposting from inside run makes the advance repeat every 6000 ms until onDestroyView
            // removes the callback.
            handler.postDelayed(autoRunable, 6000);
        }
    };

    Context mContext;
    /**
     * Parameters of the most recent request of either kind. Each request replaces the map, and the
     * error reports pass whatever map is current when they run.
     */
    Map<String, String> params;
    /**
     * Starts as the id from the intent and is replaced by the selected tab's category ids, so
     * later product pages use the id of the tab last selected.
     */
    String secondCategoryId;
    String secondCategoryName;

    View rootView, headView, top_layout, color_rela, rela_banner, ll_xsqg;
    TextView tv_top_title;
    private RelativeLayout topLayout;
    /**
     * Toolbar background alpha, 0 fully transparent to 255 opaque, derived from the header's
     * scroll offset in onScroll.
     */
    private int alpha;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category id and name come from the host activity's intent extras, not from fragment
        // arguments, so the values depend on the activity that holds this fragment.
        mContext = getActivity();
        secondCategoryId = getActivity().getIntent().getStringExtra("categoryId");
        secondCategoryName = getActivity().getIntent().getStringExtra("categoryName");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_second_category, container, false);

        rootView.findViewById(R.id.tv_toolbar_search).setOnClickListener(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);

        iv_back = rootView.findViewById(R.id.iv_back);
        tv_toolbar_search = rootView.findViewById(R.id.tv_toolbar_search);
        topLayout = rootView.findViewById(R.id.top_layout);
        color_rela = rootView.findViewById(R.id.color_rela);


        tv_top_title = rootView.findViewById(R.id.tv_top_title);
        tv_top_title.setText("" + secondCategoryName);

        gvhfHomePageContent = rootView.findViewById(R.id.gvhf_homepage_content);
        loadMoreGridViewContainer = (LoadMoreGridViewContainer) rootView.findViewById(R.id.load_more_grid_view_container);
        tab_layout_category = rootView.findViewById(R.id.tab_layout_category);
        // Selecting in the pinned row forwards the selection to the header row, whose listener
        // does the loading. The bounds check skips forwarding when the header row has fewer tabs,
        // as it does while tabs are still being added one row at a time.
        tab_layout_category.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (tab_layout_category2.getTabCount() > tab.getPosition()) {
                    tab_layout_category2.getTabAt(tab.getPosition()).select();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });


        // Auto-load is on and loading starts enabled, so reaching the end of the grid calls
        // onLoadMore below.
        loadMoreGridViewContainer.useDefaultHeader();
        loadMoreGridViewContainer.setAutoLoadMore(true);
        loadMoreGridViewContainer.loadMoreFinish(false, true);

        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Load-more appends: clear the refresh flag and ask for the next page.
                isPullRefresh = false;
                page++;
                getProductRecommendedInfo();
            }
        });

        categoryGoodsAdapter = new CategoryGoodsAdapter(getActivity());
        // The header, holding banner, flash-sale strip and header tab row, is added ahead of
        // setAdapter below.
        gvhfHomePageContent.addHeaderView(getHeadView());
        loadMoreGridViewContainer.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int[] location2 = new int[2];
                tab_layout_category2.getLocationOnScreen(location2);
                // Pins the outside tab row once the header row's top on screen is at or above the
                // toolbar height plus one tab row height, less 20 dp. For example with a 150 px
                // toolbar, a 120 px row and 20 dp of 60 px, the pinned row appears when the header
                // row's top reaches y = 210. Both heights are measured again on every scroll
                // callback.
                if (location2[1] <= getViewHeight(topLayout, true) + getViewHeight(tab_layout_category, true) - DimensUtil.dip2px(getActivity(), 20)) {
                    tab_layout_category.setVisibility(View.VISIBLE);
                } else {
                    tab_layout_category.setVisibility(View.GONE);
                }
                //滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。
                if (firstVisibleItem == 0) {
                    //当滚动到最顶部
                    alpha = getMyScrollY();
                    // While the header is the first visible item, its scroll offset becomes the
                    // alpha, made positive; e.g. a header top of -120 px gives alpha 120. Once the
                    // header leaves the top the bar keeps the last alpha set here.
                    if (alpha < 0) {
                        alpha = -alpha;
                    }

                    // At offset 0 the bar is fully transparent over the banner, so the white back
                    // and search icons and white title are used and changStatusIconCollor gets
                    // false.
                    if (alpha == 0) {
                        topLayout.getBackground().mutate().setAlpha(alpha);
                        iv_back.setImageResource(R.drawable.ic_toolbar_back_white);
                        tv_top_title.setTextColor(Color.parseColor("#ffffff"));
                        tv_toolbar_search.setImageResource(R.drawable.ic_search_white);
                        changStatusIconCollor(false);
                    }

                    // Any non-zero offset switches to the dark icons and black title and passes
                    // true to changStatusIconCollor.
                    if (alpha != 0) {
                        iv_back.setImageResource(R.drawable.ic_toolbar_black_back);
                        tv_top_title.setTextColor(Color.parseColor("#000000"));
                        tv_toolbar_search.setImageResource(R.drawable.ic_search_black);
                        changStatusIconCollor(true);
                    }

                    // Offsets past 255 are clamped to full opacity, e.g. 400 px gives 255. mutate
                    // keeps this alpha change from reaching other users of the same background
                    // drawable.
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    topLayout.getBackground().mutate().setAlpha(alpha);
                }

            }
        });

        gvhfHomePageContent.setAdapter(categoryGoodsAdapter);
        gvhfHomePageContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            }
        });

        // Product taps arrive through the adapter's own listener; the tapped item's sku id is sent
        // to the details screen as a string extra.
        categoryGoodsAdapter.setClickListener(new CategoryGoodsAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent detail = new Intent(mContext, DetailsActivity.class);
                detail.putExtra("sku_id", "" + categoryGoodsAdapter.getItem(position).getSku_id());
                startActivity(detail);
            }
        });

        // Both requests run once per view creation with the intent's category id, since no tab
        // exists yet. The grid itself is first filled when a header-row tab gets selected.
        getSeckillTitle();
        getClassLeiMuDate();
        return rootView;
    }

    /**
     * 获取滚动距离
     * 获取scrollY
     */
    public int getMyScrollY() {
        // Estimates scroll as the first child's distance above the top plus the positions passed
        // times that child's height. With position 0 this is just -top, e.g. a top of -80 gives
        // 80. Returns 0 while the grid has no children.
        View c = gvhfHomePageContent.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = gvhfHomePageContent.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * 获取View的尺寸 vertical为true时取高度，为false时取宽度
     */
    public static int getViewHeight(View view, boolean vertical) {
        // Measures the view with unconstrained specs and returns its measured height, or its
        // measured width when vertical is false; a null view counts as 0. It measures on each call
        // rather than reading the laid-out size.
        if (view == null)
            return 0;
        int measuredHeight;
        if (vertical) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
            measuredHeight = view.getMeasuredHeight();
        } else {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
            measuredHeight = view.getMeasuredWidth();
        }
        return measuredHeight;
    }

    private View getHeadView() {
        // Inflates the header and binds every view that lives in it, including the flash-sale tabs
        // and list, banner, countdown text and header tab row, so those fields are set only after
        // onCreateView has called this.
        headView = View.inflate(getActivity(), R.layout.second_category_headview, null);
        tab_layout_miaosha = headView.findViewById(R.id.tab_layout_miaosha);
        recyclerView_miaosha = headView.findViewById(R.id.recyclerView_miaosha);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The flash-sale items scroll sideways in a horizontal list.
        recyclerView_miaosha.setLayoutManager(linearLayoutManager);
        miaoshaAdapter = new MiaoshaAdapter(getActivity());
        recyclerView_miaosha.setAdapter(miaoshaAdapter);

        miaoshaAdapter.setOnItemClickListener(new MiaoshaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(mContext, SeckillDetailsActivity.class);
                mIntent.putExtra("sku_time", miaoshaAdapter.time);
                mIntent.putExtra("sku_type", miaoshaAdapter.type);
                // The price goes through the #,##0.0 pattern, e.g. 1234.5 becomes 1,234.5 and 12
                // becomes 12.0; time and type are read from the adapter's fields.
                mIntent.putExtra("sku_price", new DecimalFormat("#,##0.0").format(new Double("" + miaoshaAdapter.list.get(position).getSeckillPrice())));
                mIntent.putExtra("sku_id", "" + miaoshaAdapter.list.get(position).getSkuId());
                startActivity(mIntent);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });

        rela_banner = headView.findViewById(R.id.rela_banner);
        ll_xsqg = headView.findViewById(R.id.ll_xsqg);
        tv_end_time = headView.findViewById(R.id.tv_end_time);
        tab_layout_category2 = headView.findViewById(R.id.tab_layout_category2);
        home_bannders = headView.findViewById(R.id.home_bannders);
        tab_layout_category2.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Header-row selection is where loading happens: it mirrors into the pinned row,
                // then takes the category ids and background image from the CategoryNew tag that
                // both rows share.
                tab_layout_category.getTabAt(tab.getPosition()).select();
                CategoryNew tag = (CategoryNew) tab.getTag();
                secondCategoryId = tag.getCategoryIds();
                String mUrl = tag.getBgImgUrl();

                // When the image arrives it becomes the background of both rows; the image load
                // does not hold up the product request below.
                SimpleTarget target = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                        tab_layout_category.setBackground(resource);
                        tab_layout_category2.setBackground(resource);
                    }
                };

                Glide.with(mContext).load(mUrl).into(target);

                // Refresh mode makes the response clear the grid before adding the new tab's
                // items.
                isPullRefresh = true;
                page = 1;
                getProductRecommendedInfo();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        return headView;
    }

    @Override
    public void onClick(View v) {
        // Back closes the host activity; search opens the search screen.
        switch (v.getId()) {
            case R.id.iv_back:
                if (getActivity() != null)
                    getActivity().finish();
                break;

            case R.id.tv_toolbar_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view for this screen on each resume.
        PublicRequestHttp.getMessag_eDate(this.getActivity(), "pv", getClass().getName(), "v1/portal/index/item/data/get", "");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops banner auto-advance so no callback keeps moving a destroyed view's pager.
        handler.removeCallbacks(autoRunable);
        super.onDestroyView();
    }

    private void getClassLeiMuDate() {
        @NonNull
        DisposableObserver observer = new DisposableObserver<NewHomeBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull NewHomeBean newClassLeiMuListBeans) {
                LogUtil.s("  首页类目--date    " + newClassLeiMuListBeans.data);
                // Only code 1 is handled; any other code, or null data, leaves the banner and tabs
                // unset.
                if (newClassLeiMuListBeans.code == 1) {
                    if (newClassLeiMuListBeans.data == null)
                        return;

                    // The banner is shown only when at least one banner exists.
                    if (newClassLeiMuListBeans.data.getBanners() != null && newClassLeiMuListBeans.data.getBanners().size() > 0) {

                        home_bannders.setVisibility(View.VISIBLE);

                        final List<NewHomeBean.BannersBean> bannersBeanList = newClassLeiMuListBeans.data.getBanners();
                        final String[] imgUrls = new String[bannersBeanList.size()];
                        for (int i = 0; i < bannersBeanList.size(); i++) {
                            // Cover urls are collected in banner order, so index i in imgUrls and
                            // bannersBeanList is the same banner.
                            imgUrls[i] = bannersBeanList.get(i).getCoverUrl();
                        }

                        final SimpleOverlayAdapter simpleOverlayAdapter = new SimpleOverlayAdapter(getActivity());
                        simpleOverlayAdapter.setImgUrlsAndBindViewPager(home_bannders, imgUrls, 3);
                        simpleOverlayAdapter.setOnItemClickListener(new BaseOverlayPageAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Pager positions are folded back into the banner list by modulo,
                                // e.g. with 4 banners position 9 opens banner 1.
                                int mPosition = position % imgUrls.length;
                                NewHomeBean.BannersBean mBean = bannersBeanList.get(mPosition);

                                Intent mIntent = new Intent(mContext, HuoDongActivity.class);
                                mIntent.putExtra("activityUrl", mBean.getAppLinkUrl());
                                mIntent.putExtra("activityName", mBean.getName());
                                startActivity(mIntent);
                            }
                        });
                        home_bannders.setAdapter(simpleOverlayAdapter);
                        // Auto-advance starts 6000 ms after the banner adapter is set.
                        handler.postDelayed(autoRunable, 6000);//六秒后开始自动翻页

                        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                int mPosition = position % imgUrls.length;
                                int color;
                                // An empty colour leaves the strip behind the toolbar at the
                                // colour of the previous page.
                                if (!bannersBeanList.get(mPosition).getBgColor().equals("")) {
                                    color = Color.parseColor(bannersBeanList.get(mPosition).getBgColor());
                                    color_rela.setBackgroundColor(color);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        };
                        home_bannders.setOnPageChangeListener(onPageChangeListener);
                        // Called by hand so the first banner's colour applies before any page
                        // change happens.
                        onPageChangeListener.onPageSelected(0);

                    }

                    // Without subcategory data the method stops here, after the banner is already
                    // set up.
                    if (newClassLeiMuListBeans.data.getSecondCategoryData() == null)
                        return;
                    if (newClassLeiMuListBeans.data.getSecondCategoryData().getSecondCategories() == null)
                        return;

                    List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean> list = newClassLeiMuListBeans.data.getSecondCategoryData().getSecondCategories();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            XTabLayout.Tab tab = tab_layout_category.newTab();
                            tab.setText(list.get(i).getShowName());

                            // One CategoryNew carries the ids and background url and is the tag of
                            // both tab copies, so index i is the same category in each row.
                            CategoryNew categoryNew = new CategoryNew();
                            categoryNew.setCategoryIds(list.get(i).getCategoryIds());
                            categoryNew.setBgImgUrl(list.get(i).getBgImgUrl());

                            tab.setTag(categoryNew);
                            tab_layout_category.addTab(tab);


                            XTabLayout.Tab tab2 = tab_layout_category2.newTab();
                            tab2.setText(list.get(i).getShowName());
                            tab2.setTag(categoryNew);
                            tab_layout_category2.addTab(tab2);
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network failures are reported with the endpoint and the current params.
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/portal/index/item/data/get", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        // The observer is registered with compositeDisposable before the request starts; these
        // params carry the category from the intent.
        compositeDisposable.add(observer);
        params = new Hashtable<>();
        params.put("clientType", "android");
        params.put("categoryId", secondCategoryId);
        HttpMethods2.getInstance().getClassLeiMuUrl(observer, params);

    }

    /**
     * 商品信息
     */
    private void getProductRecommendedInfo() {
        @NonNull
        DisposableObserver observer = new DisposableObserver<HttpResult<List<HomeTuiJian>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  二级类目商品 onStart ");
            }

            @Override
            public void onNext(@NonNull HttpResult<List<HomeTuiJian>> result) {
                LogUtil.s("  二级类目商品  " + result);
                // On success a batch under 10 items, empty included, marks the list as finished,
                // and 10 or more keeps load-more on. E.g. 10 items means another page is expected,
                // 7 means the end. The same rule applies to refresh and load-more.
                if (result.isOk()) {
                    List<HomeTuiJian> datas = result.getData();

                    if (isPullRefresh) {
                        // A refresh clears the current items first so the new tab's products
                        // replace the old ones; both paths then append the batch.
                        categoryGoodsAdapter.getData().clear();
                        if (datas.size() == 0) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else if (datas.size() < 10) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }

                    } else {
                        if (datas.size() == 0) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else if (datas.size() < 10) {
                            loadMoreGridViewContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }
                    }

                    categoryGoodsAdapter.getData().addAll(datas);
                    categoryGoodsAdapter.notifyDataSetChanged();

                } else {
                    // A rejected load-more steps page back and re-enables loading, as onError
                    // does; a rejected refresh only reports and hands the result to
                    // ResultHandleHelper.
                    if (!isPullRefresh) {
                        page--;
                        loadMoreGridViewContainer.loadMoreFinish(false, true);
                    }
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/termCategoryTagSearch", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  二级类目商品  onError");
                e.printStackTrace();
                LogUtil.s("  二级类目商品  onError");
                // After a failed load-more request, the page steps back and loading is re-enabled
                // so the user can retry by scrolling. A failed refresh leaves the container state
                // as it was.
                if (!isPullRefresh) {
                    page--;
                    loadMoreGridViewContainer.loadMoreFinish(false, true);
                }
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/termCategoryTagSearch", params, e.getMessage());

            }

            @Override
            public void onComplete() {
                LogUtil.s("  二级类目商品  onComplete");
            }
        };
        // The map is rebuilt for every call; page is the value raised in onLoadMore or reset by a
        // tab change, and sort and order come from sortType and orderByType.
        params = new Hashtable<>();
        params.put("category_id", secondCategoryId);
        params.put("sort", sortType);
        params.put("order", orderByType);
        params.put("page", "" + page);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        compositeDisposable.add(observer);
        HttpMethods.getInstance().getSecondCategoryGoods(observer, params);

    }

    /**
     * Sort and order values sent with every product request; nothing in this class changes them.
     */
    String sortType = "1";
    String orderByType = "";
    RecyclerView recyclerView_miaosha;


    //秒杀
    CountDownTimer countDownTimer;
    /**
     * Countdown text in the header, rewritten on each timer tick.
     */
    TextView tv_end_time;

    /**
     * Status handed to getSeckill with a session: 已开抢 for running or begun sessions, 预热中 for
     * upcoming ones.
     */
    private String countDownStype;

    //获取秒杀场次
    private void getSeckillTitle() {
        @NonNull
        DisposableObserver observer = new DisposableObserver<HttpNewResult<List<SeckillTab>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  类目--onStart    ");
            }

            @Override
            public void onNext(@NonNull HttpNewResult<List<SeckillTab>> listHttpNewResult) {
                // A failed result leaves the session strip as it was; errors are only logged.
                if (listHttpNewResult.isSuccess()) {
                    setTayoutTitle(listHttpNewResult.getData());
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

        compositeDisposable.add(observer);
        // Sessions are requested with the fixed arguments "0" and an empty string plus the
        // intent's category id.
        HttpMethods2.getInstance().getSeckillTitleUrl(observer, "0", "", secondCategoryId);

    }

    public void setTayoutTitle(final List<SeckillTab> list) {

        // An empty session list hides the whole flash-sale block.
        if (list.size() == 0) {
            ll_xsqg.setVisibility(View.GONE);
            return;
        } else {
            ll_xsqg.setVisibility(View.VISIBLE);
        }
        // Tabs are rebuilt from scratch on each call.
        tab_layout_miaosha.removeAllTabs();
        List<SeckillTab> negativeList = new ArrayList<>();//保存已开抢的数据
        //首先放时间差为负数的数据进tab
        for (int i = 0; i < list.size(); i++) {
            // A negative difference between start time and now means the session has begun; such
            // sessions are kept in list order.
            long detalTime = getStringToDate(list.get(i).getStartDate(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
            if (detalTime < 0) {
                negativeList.add(list.get(i));
            }
        }
        if (negativeList.size() != 0) {//不为空的时候，负数组中最后一条为抢购中，其余为已开抢
            for (int j = 0; j < negativeList.size(); j++) {
                // The last begun session is labelled 抢购中 and its items are requested at once with
                // its end time; earlier begun ones get 已开抢. E.g. sessions at 10:00, 12:00 and
                // 14:00 with the time now 13:00 give 已开抢, 抢购中 and 预热中.
                if (j == negativeList.size() - 1) {//设置为已抢购的最后一条数据，抢购状态
                    XTabLayout.Tab item = tab_layout_miaosha.newTab();
                    View xsqgtv = getActivity().getLayoutInflater().inflate(R.layout.custom_tayout_item_layout, null);
                    TextView time = (TextView) xsqgtv.findViewById(R.id.tayout_time_textview);
                    TextView type = (TextView) xsqgtv.findViewById(R.id.tayout_type_textview);
                    // Characters 10 to 15 of a yyyy-MM-dd HH:mm:ss value are the space and HH:mm,
                    // shown before the status label.
                    time.setText(negativeList.get(j).getStartDate().substring(10, 16) + " ");
                    type.setText("抢购中");
                    item.setCustomView(xsqgtv);
                    // Adding with false keeps every tab unselected while the row is built;
                    // selection comes from the delayed task at the end.
                    tab_layout_miaosha.addTab(item, false);

                    countDownStype = "已开抢";
                    getSeckill(negativeList.get(j).getUuid(), negativeList.get(j).getEndDate(), countDownStype);
                } else {//其他的都是已抢购状态
                    XTabLayout.Tab item = tab_layout_miaosha.newTab();
                    View xsqgtv = getActivity().getLayoutInflater().inflate(R.layout.custom_tayout_item_layout, null);
                    TextView time = (TextView) xsqgtv.findViewById(R.id.tayout_time_textview);
                    TextView type = (TextView) xsqgtv.findViewById(R.id.tayout_type_textview);
                    time.setText(negativeList.get(j).getStartDate().substring(10, 16) + " ");
                    type.setText("已开抢");
                    item.setCustomView(xsqgtv);
                    tab_layout_miaosha.addTab(item, false);
                }
            }
        }
        // Sessions not yet started follow as 预热中, so the row lists begun sessions first, then
        // upcoming ones.
        for (int s = 0; s < list.size(); s++) {//然后再将时间差非负的数据放在后面
            long detalTime = getStringToDate(list.get(s).getStartDate(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
            if (detalTime >= 0) {
                XTabLayout.Tab item = tab_layout_miaosha.newTab();
                View xsqgtv = getActivity().getLayoutInflater().inflate(R.layout.custom_tayout_item_layout, null);
                TextView time = (TextView) xsqgtv.findViewById(R.id.tayout_time_textview);
                TextView type = (TextView) xsqgtv.findViewById(R.id.tayout_type_textview);
                time.setText(list.get(s).getStartDate().substring(10, 16) + " ");
                type.setText("预热中");
                item.setCustomView(xsqgtv);
                tab_layout_miaosha.addTab(item, false);
            }
        }
        tab_layout_miaosha.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The listener reads the session at the list index equal to the tab position; a
                // non-empty colour tints the flash-sale block.
                if (!list.get(tab.getPosition()).getBgColor().equals("")) {
                    ll_xsqg.setBackgroundColor(Color.parseColor(list.get(tab.getPosition()).getBgColor()));
                }
                TextView mtype = (TextView) tab.getCustomView().findViewById(R.id.tayout_type_textview);
                TextView mtime = (TextView) tab.getCustomView().findViewById(R.id.tayout_time_textview);
                mtype.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                mtime.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                // The selected tab gets the pink colour with a 36 px label and a 44 px time;
                // onTabUnselected sets the label back to grey and the time to black.
                mtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36);
                // The label picks the mode: a running session loads its items and counts down to
                // its end, an upcoming one counts down to its start, and any other label is
                // handled like a running one.
                if (mtype.getText().toString().contains("抢购中")) {
                    countDownStype = "已开抢";
                    getSeckill(list.get(tab.getPosition()).getUuid(), list.get(tab.getPosition()).getEndDate(), countDownStype);
                    mtime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 44);
                    orderCountDown(list.get(tab.getPosition()).getEndDate(), false);
                } else if (mtype.getText().toString().contains("预热中")) {
                    countDownStype = "预热中";
                    getSeckill(list.get(tab.getPosition()).getUuid(), list.get(tab.getPosition()).getStartDate(), countDownStype);
                    mtime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 44);
                    orderCountDown(list.get(tab.getPosition()).getStartDate(), true);
                } else {//其他都归纳到已开抢去
                    countDownStype = "已开抢";
                    getSeckill(list.get(tab.getPosition()).getUuid(), list.get(tab.getPosition()).getEndDate(), countDownStype);
                    mtime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 44);
                    orderCountDown(list.get(tab.getPosition()).getEndDate(), false);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                if (tab != null) {
                    TextView mtype = (TextView) tab.getCustomView().findViewById(R.id.tayout_type_textview);
                    TextView mtime = (TextView) tab.getCustomView().findViewById(R.id.tayout_time_textview);
                    mtime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 44);
                    mtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36);
                    mtype.setTextColor(getResources().getColor(R.color.color_text_grey3));
                    mtime.setTextColor(getResources().getColor(R.color.color_text_black));
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Selection is posted 100 ms later on the tab row; selecting the last begun session runs
        // onTabSelected, which requests its items and starts the countdown.
        tab_layout_miaosha.postDelayed(new Runnable() {
            @Override
            public void run() {
                //全部场次都未开始时没有抢购中的tab可选
                if (negativeList.size() > 0) {
                    tab_layout_miaosha.getTabAt(negativeList.size() - 1).select();
                }
            }
        }, 100);
    }

    //获取秒杀
    private void getSeckill(final String mPrimitiveToday, final String mEndTime, final String countStype) {
        @NonNull
        DisposableObserver observer = new DisposableObserver<HttpNewResult<List<Seckill>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  类目--onStart    ");
            }

            @Override
            public void onNext(@NonNull HttpNewResult<List<Seckill>> listHttpNewResult) {
                if (listHttpNewResult.isSuccess()) {
                    // A successful response replaces the adapter's items; mEndTime and countStype
                    // are passed with them.
                    miaoshaAdapter.list.clear();
                    miaoshaAdapter.addList(listHttpNewResult.getData(), mEndTime, countStype);
                    miaoshaAdapter.notifyDataSetChanged();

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
        compositeDisposable.add(observer);
        // Items are fetched by the session's uuid.
        HttpMethods2.getInstance().getSeckillUrl(observer, mPrimitiveToday);
    }


    /**
     * 秒杀倒计时
     */
    private void orderCountDown(String endTime, final boolean start) {

        //CountDownTimer是一个用于生成倒计时操作的工具类
        if (countDownTimer != null)
            countDownTimer.cancel();

        // Remaining time to the target. A target now or in the past leaves no timer running, since
        // the old one was cancelled above.
        long delayMillis = getStringToDate(endTime, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        if (delayMillis <= 0) {
            return;
        }
        //实例化CountDownTimer并重写相关方法
        countDownTimer = new CountDownTimer(delayMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remainder into days, hours, minutes and seconds; e.g. 3,725,000 ms
                // gives 0 days, 1 hour, 2 minutes and 5 seconds.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
                long s = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour *
                        (60 * 60 * 1000) - min * (60 * 1000)) / 1000;

                // start picks 开始 or 结束 in the label; the text shows hours, minutes and seconds.
                tv_end_time.setText(String.format(Locale.CHINA, "距离" + (start ? "开始" : "结束") + " %d小时%d分%d秒", hour, min, s));
            }

            @Override
            public void onFinish() {
                // Clearing the field on finish means the next orderCountDown has no timer to
                // cancel.
                countDownTimer.cancel();
                countDownTimer = null;
            }

        };
        countDownTimer.start();
    }

}
