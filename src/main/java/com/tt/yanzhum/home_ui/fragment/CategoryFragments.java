/*
 * Shows a product grid for one category chosen by the host activity, with a header for search,
 * sort buttons and a row of sub-category tabs. onCreate reads the category id and name from the
 * host activity's intent. onCreateView builds the grid, wires the tab listener, and then asks for
 * the sub-categories; setCategoryInfo turns the reply into tabs, and selecting a tab loads page 1
 * of products through getProductRecommendedInfo. The fields page, isPullRefresh, isFirst,
 * sortType, orderByType and secondCategoryId are shared by the tab, sort, pull-refresh and
 * load-more handlers, and each request reads them when it is built. A separate set of methods
 * fetches share data for a product, shows share dialogs and records successful shares with the
 * server.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.SearchActivity;
import com.tt.yanzhum.home_ui.bean.CategoryNew;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.shopping_ui.adapter.PaySuccessRecommendAdapters;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.MyToast;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.ShareDialog;
import com.tt.yanzhum.widget.ShareView;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CategoryFragments extends BaseFragment {

    private static final String TAG = "CategoryFragment";
    private static final String ARG_SECTION_NUMBER = "section_number";
    Context mContext;
    @BindView(R.id.ll)
    RelativeLayout ll;

    private TextView toolbar_title;
    private AbsListView absListView;
    TabLayout tabsCategoryTabs;
    @BindView(R.id.gvhf_homepage_content)
    GridViewWithHeaderAndFooter gvhfHomePageContent;
    private View headView;
    @BindView(R.id.ptr_frame_homepage)
    PtrClassicRefreshLayout ptrFrameMine;
    @BindView(R.id.load_more_grid_view_container)
    LoadMoreGridViewContainer loadMoreGridViewContainer;
    @BindView(R.id.color_rela)
    RelativeLayout colorRela;
    TextView tvCategorySortComposite;
    TextView tvCategorySortSales;
    TextView tvCategorySortPrice;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * The adapter's backing list: every update changes this same instance in place and then calls
     * notifyDataSetChanged, so it must never be reassigned.
     */
    List<HomeTuiJian> tuiJianList = new ArrayList<>();
    PaySuccessRecommendAdapters tuiJianAdapter;
    /**
     * Direction state for the price sort, flipped on each price tap; the other sort buttons do not
     * reset it.
     */
    private boolean isPriceChecked = false;
    private RelativeLayout relativeLayout3;
    ProgressDialog progressDialog;
    String secondCategoryName;
    String secondCategoryImage;
    String secondCategoryId;
    String sortType = "1";//1综 2销量 3价格
    String orderByType = "";//1asc升序 2desc降序  价格
    /**
     * 1-based page sent as the "page" parameter: load-more adds one, while pull-refresh, tab
     * changes and sort changes reset it to 1, and a failed load-more takes it back down by one.
     */
    int page = 1;
    private TextView tv_toolbar_search;
    private ImageView fab_main_back_top;
    View rootView;
    /**
     * True when the next reply replaces the list after a tab or sort change;
     * setProductRecommendedInfo uses it to handle an empty first page on its own.
     */
    boolean isFirst = true;

    private int type;
    boolean isRefresh = false;
    boolean state = false;

    Unbinder unbinder;

    /**
     * Stores the section number in the arguments bundle; the category itself comes from the host
     * activity's intent, not from these arguments.
     */
    public static CategoryFragments newInstance(int sectionNumber) {
        CategoryFragments fragment = new CategoryFragments();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both extras are read from the host activity's intent, so the host must carry "categoryId"
     * and "categoryName"; a missing categoryId stays null and later makes Hashtable.put throw a
     * NullPointerException when the request map is built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        secondCategoryId = getActivity().getIntent().getStringExtra("categoryId");
        secondCategoryName = getActivity().getIntent().getStringExtra("categoryName");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initView builds the grid and header (which creates tabsCategoryTabs),
        // init2 attaches the tab listener, and only then getClassLeiMuDate requests the tabs, so
        // the first tab added already has a listener.
        rootView = inflater.inflate(R.layout.category_new_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        toolbar_title = (TextView) rootView.findViewById(R.id.toolbar_title);
        toolbar_title.setText(secondCategoryName);
        initView();
        init2();
        getClassLeiMuDate();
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
    }

    private void initView() {
        fab_main_back_top = (ImageView) rootView.findViewById(R.id.fab_main_back_top);
        gvhfHomePageContent = (GridViewWithHeaderAndFooter) rootView.findViewById(R.id.gvhf_homepage_content);
        loadMoreGridViewContainer = (LoadMoreGridViewContainer) rootView.findViewById(R.id.load_more_grid_view_container);
        ptrFrameMine = (PtrClassicRefreshLayout) rootView.findViewById(R.id.ptr_frame_homepage);

        // The load-more footer starts out allowing more pages (second argument true) before any
        // data has arrived.
        loadMoreGridViewContainer.useDefaultHeader();
        //设置加载更多是否自动执行
        loadMoreGridViewContainer.setAutoLoadMore(true);
        loadMoreGridViewContainer.loadMoreFinish(false, true);

        // Load-more appends the next page: isPullRefresh is cleared so the reply is added to the
        // list rather than replacing it.
        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                isFirst = false;
                isPullRefresh = false;
                page++;
                getProductRecommendedInfo();
            }
        });

        // Keeps the refresh header visible for at least 1000 ms, even when the reply comes back
        // sooner.
        ptrFrameMine.setLoadingMinTime(1000);
        ptrFrameMine.autoRefresh(false);
        ptrFrameMine.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the grid itself can be pulled down, which is when it is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvhfHomePageContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads from page 1 with isPullRefresh set, so the reply clears the list
                // before it is added.
                isFirst = false;
                isPullRefresh = true;
                page = 1;
                getProductRecommendedInfo();
            }
        });

        tuiJianAdapter = new PaySuccessRecommendAdapters(getActivity(), tuiJianList);
        // The header view (search field, sort buttons, tabs) is the grid's header, so it scrolls
        // with the products.
        gvhfHomePageContent.addHeaderView(getHeadView());
        gvhfHomePageContent.setAdapter(tuiJianAdapter);
        gvhfHomePageContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Item taps go through the adapter's own listener; position indexes tuiJianList directly.
        tuiJianAdapter.setClickListener(new PaySuccessRecommendAdapters.ClickListener() {
            @Override
            public void onItem(View view, int position) {
                // Reports the click with the sku first, then opens the details screen with the
                // same sku as a string extra.
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.goods/recommendGood", "" + tuiJianList.get(position).getSku_id(), "data");
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("sku_id", "" + tuiJianList.get(position).getSku_id());
                startActivity(intent);
            }

            @Override
            public void onShareClick(View view, int position) {
            }
        });

        // Shows the back-to-top button only while the last visible position is past 10, checked
        // each time the scroll state changes.
        loadMoreGridViewContainer.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int prev = view.getLastVisiblePosition();
                if (prev != 0 || prev >= 0) {
                    if (prev > 10) {
                        fab_main_back_top.setVisibility(View.VISIBLE);
                    } else {
                        fab_main_back_top.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keeps the list reference for the back-to-top click, which needs absListView to
                // have been set here by onScroll.
                absListView = view;
            }
        });

        fab_main_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fab_main_back_top.setVisibility(View.GONE);
                // Jumps to position 0, which is the header view.
                absListView.setSelection(0);
            }
        });

    }

    /**
     * Builds the header and stores its views in fields; sortComposite, sortSales, sortPrice and
     * init2 depend on those fields, so this must run first.
     */
    private View getHeadView() {
        headView = View.inflate(getActivity(), R.layout.leimu_category_headview, null);
        tv_toolbar_search = headView.findViewById(R.id.tv_toolbar_search);
        tvCategorySortComposite = (TextView) headView.findViewById(R.id.tv_category_sort_composite);
        tvCategorySortSales = (TextView) headView.findViewById(R.id.tv_category_sort_sales);
        tvCategorySortPrice = (TextView) headView.findViewById(R.id.tv_category_sort_price);
        tabsCategoryTabs = (TabLayout) headView.findViewById(R.id.tabs_category_tabs);
        tabsCategoryTabs.setBackgroundColor(getResources().getColor(R.color.white));
        relativeLayout3 = (RelativeLayout) headView.findViewById(R.id.relativeLayout3);
        relativeLayout3.setBackgroundColor(getResources().getColor(R.color.white));
        tv_toolbar_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        // Each sort button updates the sort state, then restarts the list from page 1 with isFirst
        // and isPullRefresh both set.
        tvCategorySortComposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each sort switch updates sortType/orderByType first, then restarts from page 1
                // and replaces the list, as a tab change does.
                sortComposite();
                isFirst = true;
                isPullRefresh = true;
                page = 1;
                getProductRecommendedInfo();
            }
        });
        tvCategorySortSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortSales();
                isFirst = true;
                isPullRefresh = true;
                page = 1;
                getProductRecommendedInfo();
            }
        });
        tvCategorySortPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortPrice();
                isFirst = true;
                isPullRefresh = true;
                page = 1;
                getProductRecommendedInfo();
            }
        });

        return headView;
    }

    /**
     * Each tab carries a CategoryNew tag; selecting a tab switches secondCategoryId, loads its
     * background image and reloads page 1 with the current sort.
     */
    private void init2() {

        tabsCategoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast holds because setCategoryInfo tags every tab it adds with a
                // CategoryNew.
                CategoryNew tag = (CategoryNew) tab.getTag();
                secondCategoryId = tag.getCategoryIds();
                String bgImgUrl = tag.getBgImgUrl();
                SimpleTarget<Drawable> vt = new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable>
                            transition) {
                        colorRela.setBackground(resource);
                    }
                };
                // Glide loads the image asynchronously; the target sets it as the background of
                // colorRela when it is ready.
                Glide.with(mContext)
                        .load(bgImgUrl)
                        .into(vt);

                isFirst = true;
                isPullRefresh = true;
                page = 1;
                getProductRecommendedInfo();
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
     * Marks the composite sort as active: its label gets the highlight color, the other two labels
     * turn grey, and the price icon goes back to neutral.
     */
    private void sortComposite() {
        Drawable img_right = null;
        if (Build.VERSION.SDK_INT >= 23) {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81, null));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.color_text_grey3, null));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.color_text_grey3, null));
            img_right = getResources().getDrawable(R.drawable.ic_category_price_normal, getActivity().getTheme());
        } else {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.color_text_grey3));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.color_text_grey3));
            img_right = getResources().getDrawable(R.drawable.ic_category_price_normal);
        }
        // setCompoundDrawables draws by the drawable's bounds, so the bounds are set to its
        // intrinsic size first or the icon would not show.
        img_right.setBounds(0, 0, img_right.getIntrinsicWidth(), img_right.getIntrinsicHeight());
        tvCategorySortPrice.setCompoundDrawables(null, null, img_right, null);
        sortType = "1";//1综 2销量 3价格
        orderByType = "";//1asc升序 2desc降序  价格
    }

    /**
     * Same as sortComposite, but highlights sales and sets sortType to "2"; orderByType is cleared
     * because it is only sent with a price sort.
     */
    private void sortSales() {
        Drawable img_right = null;
        if (Build.VERSION.SDK_INT >= 23) {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.color_text_grey3, getActivity().getTheme()));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81, getActivity().getTheme()));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.color_text_grey3, getActivity().getTheme()));
            img_right = getResources().getDrawable(R.drawable.ic_category_price_normal, getActivity().getTheme());
        } else {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.color_text_grey3));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.color_text_grey3));
            img_right = getResources().getDrawable(R.drawable.ic_category_price_normal);
        }
        img_right.setBounds(0, 0, img_right.getIntrinsicWidth(), img_right.getIntrinsicHeight());
        tvCategorySortPrice.setCompoundDrawables(null, null, img_right, null);
        sortType = "2";//1综 2销量 3价格
        orderByType = "";//1asc升序 2desc降序  价格
    }

    /**
     * Price is the only sort with a direction: the icon is chosen from isPriceChecked before it
     * flips, and orderByType is computed after the flip.
     */
    private void sortPrice() {
        Drawable img_right = null;
        if (Build.VERSION.SDK_INT >= 23) {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.color_text_grey3, getActivity().getTheme()));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.color_text_grey3, getActivity().getTheme()));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81, getActivity().getTheme()));
        } else {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.color_text_grey3));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.color_text_grey3));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
        }

        if (isPriceChecked) {
            if (Build.VERSION.SDK_INT >= 21) {
                img_right = getResources().getDrawable(R.drawable.ic_category_price_asc, getActivity().getTheme());
            } else {
                img_right = getResources().getDrawable(R.drawable.ic_category_price_asc);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                img_right = getResources().getDrawable(R.drawable.ic_category_price_desc, getActivity().getTheme());
            } else {
                img_right = getResources().getDrawable(R.drawable.ic_category_price_desc);
            }
        }
        img_right.setBounds(0, 0, img_right.getIntrinsicWidth(), img_right.getIntrinsicHeight());
        tvCategorySortPrice.setCompoundDrawables(null, null, img_right, null);

        // Example: isPriceChecked starts false, so the first tap shows the desc icon, flips to
        // true and sends order "2"; the second tap shows the asc icon, flips to false and sends
        // order "1".
        isPriceChecked = !isPriceChecked;

        sortType = "3";//1综 2销量 3价格
        orderByType = isPriceChecked ? "2" : "1";//1asc升序 2desc降序  价格

    }

    /**
     * Opens the details screen the same way a grid tap does, but with a fixed sku_id.
     */
    private void startProductDetails() {
        Intent intent = new Intent(mContext, DetailsActivity.class);
        intent.putExtra("sku_id", "7121");
        startActivity(intent);
    }

    /**
     * Holds the request map from the most recent request of any kind; the error callbacks read
     * this field when they run, so they report whichever map was built last.
     */
    private Map<String, String> params;

    /**
     * Requests the sub-category data for secondCategoryId; the reply goes to setCategoryInfo,
     * which creates the tabs.
     */
    private void getClassLeiMuDate() {
        DisposableObserver<NewHomeBean> nravHomePageSubscriber =
                new DisposableObserver<NewHomeBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(@NonNull NewHomeBean bean) {
                        LogUtil.s("  首页类目--date    " + bean.data);
                        // Only code 1 is handled, and a reply with any other code is dropped
                        // without a message; data and its nested getters are read without null
                        // checks.
                        if (bean.code == 1) {
                            List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean>
                                    secondCategoriesBeans =
                                    bean.data.getSecondCategoryData().getSecondCategories();
                            setCategoryInfo(secondCategoriesBeans);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        PublicRequestHttp.getLqzqDate(getActivity(), "v1/portal/index/item/data/get",
                                params, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                };
        // Registered in the inherited compositeDisposable before the request is made.
        compositeDisposable.add(nravHomePageSubscriber);

        // Built after the observer is created but before the request starts, so an onError call
        // sees this map unless a later request has replaced it.
        params = new Hashtable<>();
        params.put("clientType", "android");
        params.put("categoryId", secondCategoryId);

        HttpMethods2.getInstance().getClassLeiMuUrl(nravHomePageSubscriber, params);
    }

    /**
     * With a null or empty list, no tabs are added, and so no product request starts from tab
     * selection.
     */
    private void setCategoryInfo(List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean> secondCategoriesBeans) {
        if (secondCategoriesBeans != null && secondCategoriesBeans.size() != 0) {
            // The first sub-category supplies the starting background and the category id, before
            // any tab exists.
            String bgImgUrl = secondCategoriesBeans.get(0).getBgImgUrl();
            secondCategoryId = secondCategoriesBeans.get(0).getCategoryIds();
            SimpleTarget<Drawable> vt = new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable>
                        transition) {
                    colorRela.setBackground(resource);
                }
            };
            Glide.with(mContext)
                    .load(bgImgUrl)
                    .into(vt);
            // The tabs follow the reply's order; adding the first tab to the empty TabLayout
            // selects it, and the listener from init2 then loads that tab's first page.
            for (int i = 0; i < secondCategoriesBeans.size(); i++) {
                TabLayout.Tab tab = tabsCategoryTabs.newTab();
                tab.setText(secondCategoriesBeans.get(i).getShowName());
                CategoryNew categoryNew = new CategoryNew();
                categoryNew.setCategoryIds(secondCategoriesBeans.get(i).getCategoryIds());
                categoryNew.setBgImgUrl(secondCategoriesBeans.get(i).getBgImgUrl());
                tab.setTag(categoryNew);
                tabsCategoryTabs.addTab(tab);
            }
        }

    }

    /**
     * Loads one page of products with the current category, sort, direction and page; the reply is
     * merged by setProductRecommendedInfo according to isPullRefresh and isFirst.
     */
    private void getProductRecommendedInfo() {
        DisposableObserver<HttpResult<List<HomeTuiJian>>> observer = new
                DisposableObserver<HttpResult<List<HomeTuiJian>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        LogUtil.s("  二级类目商品 onStart ");
                    }

                    @Override
                    public void onNext(@NonNull HttpResult<List<HomeTuiJian>> result) {
                        LogUtil.s("  二级类目商品  " + result);
                        state = true;
                        if (result.isOk()) {
                            List<HomeTuiJian> homeTuiJianlist = result.getData();
                            setProductRecommendedInfo(homeTuiJianlist);
                        } else {
                            // On failure the refresh spinner stops, or a load-more is undone: page
                            // goes from 3 back to 2, so the next load-more asks for page 3 again.
                            if (isPullRefresh) {
                                ptrFrameMine.refreshComplete();
                            } else {
                                page--;
                                loadMoreGridViewContainer.loadMoreFinish(false, true);
                            }
                            PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/termCategoryTagSearch",
                                    params, result.getMessage());
                            ResultHandleHelper.Handle(mContext, result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.s("  二级类目商品  onError");
                        e.printStackTrace();
                        LogUtil.s("  二级类目商品  onError");
                        if (isPullRefresh) {
                            ptrFrameMine.refreshComplete();
                        } else {
                            page--;
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }
                        PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/termCategoryTagSearch",
                                params, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.s("  二级类目商品  onComplete");

                    }
                };

        // A new map is built for each call from the shared fields; Hashtable rejects null values,
        // so a null secondCategoryId throws here.
        params = new Hashtable<>();
        //分类id
        params.put("category_id", secondCategoryId);
        params.put("sort", sortType);
        // Empty for composite and sales sorting; only a price sort sends "1" or "2".
        params.put("order", orderByType);
        params.put("page", "" + page);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getSecondCategoryGoods(observer, params);
        compositeDisposable.add(observer);
    }

    private boolean isPullRefresh = false;

    /**
     * Merges one page into tuiJianList. Pull-refresh replaces the list and load-more appends to
     * it, and a page of fewer than 10 items stops further loading.
     */
    private void setProductRecommendedInfo(List<HomeTuiJian> homeTuiJianlist) {

        // An empty first page after a tab or sort change clears the grid, stops load-more and
        // returns; this return skips the refreshComplete call below.
        if (isFirst) {
            if (homeTuiJianlist.size() == 0) {
                // no data
                tuiJianList.clear();
                loadMoreGridViewContainer.loadMoreFinish(false, false);
                tuiJianList.addAll(homeTuiJianlist);
                tuiJianAdapter.notifyDataSetChanged();
                isFirst = false;
                return;
            }
        }
        //如果是下拉刷新
        if (isPullRefresh) {
            ptrFrameMine.refreshComplete();
            // Example: a refresh with 10 items clears the list, passes true as the second argument
            // and fills 10 items; with 7 items it passes false, so no load-more follows.
            tuiJianList.clear();
            //第一次请求数据为空
            if (homeTuiJianlist.size() == 0) {
                loadMoreGridViewContainer.loadMoreFinish(false, false);
            } else if (homeTuiJianlist.size() < 10) {
                loadMoreGridViewContainer.loadMoreFinish(false, false);
            } else {
                loadMoreGridViewContainer.loadMoreFinish(false, true);
            }
        } else {
            //第二次请求时
            if (homeTuiJianlist.size() == 0) {
                // Load-more keeps what is already shown; a short or empty page passes false, which
                // ends paging for this category.
                loadMoreGridViewContainer.loadMoreFinish(false, false);
            } else if (homeTuiJianlist.size() < 10) {
                loadMoreGridViewContainer.loadMoreFinish(false, false);
            } else {
                loadMoreGridViewContainer.loadMoreFinish(false, true);
            }
        }
        // Both the refresh and the load-more paths end here; the refresh path has already cleared
        // the list above.
        tuiJianList.addAll(homeTuiJianlist);
        tuiJianAdapter.notifyDataSetChanged();
    }

    /**
     * Link share from share data: a new ShareDialog is created each call, and its listeners
     * capture this shareQRCode.
     */
    private void share2(final ShareQRCode shareQRCode) {
        shareDialog = null;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
            shareDialog.setmActivity(getActivity());
            shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA share_media) {
                    // A successful share is recorded on the server for this sku before the dialog
                    // closes.
                    getAddUserShare(shareQRCode.getSku_id());
                    shareDialog.cancel();
                }
            });
            shareDialog.setOnDownloadPictureListener(new ShareDialog.OnDownloadPictureListener() {
                @Override
                public void OnDownloadPicture() {
                    shareDialog.cancel();
                    // Downloading the picture needs storage permissions, so it goes through
                    // requestPermission.
                    requestPermission(shareQRCode);
                }
            });

        }
        String productImgUrl = shareQRCode.getImg_sm();
        // Example: a share_href of "<href>" becomes "<href>&is_share=1", then
        // "&tui_jian_ma=<code>" is added when the user is logged in and has a non-empty code.
        String productUrl = shareQRCode.getShare_href() + "&is_share=1";

        if (UtilsHelper.isLogined(getActivity())) {
            if (!TextUtils.isEmpty(UserData.getInstance(getActivity()).getTui_jian_ma())) {
                productUrl += "&tui_jian_ma=" + UserData.getInstance(getActivity()).getTui_jian_ma();
            }
        }
        // Saved so the permission callback can put the same link into the share picture.
        qrCodeUrl = productUrl;
        shareDialog.setShareInfo(shareQRCode.getSku_name(), shareQRCode.getSku_name(), productUrl, productImgUrl);
        shareDialog.setShareType(1);
        shareDialog.show();
    }

    /**
     * Asks for storage read and write with request code 1; the result comes back through
     * onRequestPermissionsResult, which passes it to MPermissionUtils.
     */
    private void requestPermission(final ShareQRCode shareQRCode) {
        MPermissionUtils.requestPermissionsResult(this, 1,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ShareView shareView = new ShareView(getContext());
                        ProductDetails productDetials = new ProductDetails();
                        productDetials.setSku_name(shareQRCode.getSku_name());
                        // Double.valueOf throws NumberFormatException if the price string is not
                        // numeric, and NullPointerException if it is null.
                        productDetials.setPrice(Double.valueOf(shareQRCode.getPrice()));
                        List<String> stringList = new ArrayList<>();
                        stringList.clear();
                        stringList.add(shareQRCode.getImg_sm());
                        productDetials.setImages(stringList);
                        // The ShareView gets the product's name, price and single image, together
                        // with the link saved in qrCodeUrl.
                        shareView.setInfo(productDetials, qrCodeUrl);
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(getActivity());
                    }
                });

    }

    /**
     * Forwarding to MPermissionUtils lets the listener given in requestPermission fire for request
     * code 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    ProductShareDialog productShareDialog;


    /**
     * Fetches share data for a sku with a progress dialog showing; on success it opens share2 with
     * the reply.
     */
    private void getShareQRCode(final String sku_id) {
        DisposableObserver<HttpResult<ShareQRCode>> observer = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                // ProgressDialog.show already displays the dialog; it is stored in a field so
                // onNext and onError can dismiss it.
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (result.isOk()) {
                    ShareQRCode shareQRCode = result.getData();
                    share2(shareQRCode);

                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, e.getMessage());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };

        // tui_jian_ma is sent only for a logged-in user with a non-empty code, and type is fixed
        // at "2".
        params = new Hashtable<>();
        if (UtilsHelper.isLogined(mContext)) {
            if (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
                params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
            }
        }
        params.put("type", "2");
        params.put("sku_id", sku_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getShareQRCode(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Image share: a null shareQRCode does nothing, and the dialog shows the product's link,
     * image, QR code, title and a price with a ￥ prefix.
     */
    private void shareImage(final ShareQRCode shareQRCode) {
        if (shareQRCode == null) {
            return;
        }
        LogUtil.s("    sku_idsku_id  " + shareQRCode.getSku_id());
        // The dialog and its listener are created only once, so setSkuId and the OnShare callback
        // keep the first shareQRCode; the setters below refresh only what is shown.
        if (productShareDialog == null) {
            productShareDialog = new ProductShareDialog(mContext);
            productShareDialog.setSkuId(shareQRCode.getSku_id());
            productShareDialog.setmActivity(getActivity());

            productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
                @Override
                public void OnShare(Bitmap bmp) {
                    share2(bmp, shareQRCode.getSku_id(), shareQRCode.getSku_name(), shareQRCode.getSku_name(), shareQRCode.getImg_sm(), shareQRCode.getShare_href());
                }
            });
        }

        productShareDialog.setProductUrl(shareQRCode.getShare_href());
        productShareDialog.setProductImgUrl(shareQRCode.getImg_sm());
        productShareDialog.setProductQRUrl(shareQRCode.getQrcode());
        productShareDialog.setProductTitle(shareQRCode.getSku_name());
        productShareDialog.setProductPrice("￥" + shareQRCode.getPrice());
        productShareDialog.show();
    }


    ShareDialog shareDialog;

    /**
     * Shares either an image (type 2, when bmp is non-null) or a link (type 1). The dialog is
     * reused, and its success listener is set again for this call's sku_id.
     */
    private void share2(final Bitmap bmp, final String sku_id, String title, String description, String productImgUrl, String hrefUrl) {
        // This overload and share2(ShareQRCode) share the shareDialog field; this one reuses it
        // and replaces only the success listener.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
        }
        shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA share_media) {
                getAddUserShare(sku_id);
            }
        });
        // Builds the same link as share2(ShareQRCode): "&is_share=1", then the tui_jian_ma code
        // for a logged-in user.
        String productUrl = hrefUrl + "&is_share=1";

        if (UtilsHelper.isLogined(mContext)) {
            if (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
                productUrl += "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
            }
        }
        shareDialog.setShareInfo(title, description, productUrl, productImgUrl);
        if (bmp != null) {
            shareDialog.setBmp(bmp);
            shareDialog.setShareType(2);
        } else {
            shareDialog.setShareType(1);
        }
        shareDialog.show();
    }


    /**
     * 添加分享记录
     */
    private void getAddUserShare(final String sku_id) {
        // Sends the session token, sku, market channel, client type and app version to record one
        // share; it is called from the share-success listeners.
        DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> result) {
                Logger.t(TAG).d("onNext() called with: s = [" + result + "]");
                if (result.isOk()) {
                    // On success a toast confirms the record; on failure ResultHandleHelper
                    // handles the result and the error is reported with this call's params.
                    MyToast.makeText(mContext, "添加分享记录成功", true, Toast.LENGTH_SHORT).show();
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, result.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                Toast.makeText(mContext, "添加分享记录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        // Hashtable rejects null values, so a null token, channel or version returned here makes
        // put throw.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", sku_id);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(observer, params);
        compositeDisposable.add(observer);
    }


    /**
     * Written by share2(ShareQRCode) and read later by the permission-granted callback, so it
     * holds the link from the most recent link share.
     */
    private String qrCodeUrl = "";

}
