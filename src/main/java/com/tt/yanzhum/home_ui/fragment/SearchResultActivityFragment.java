/*
 * Shows the goods that match a search keyword in a grid with pull-to-refresh and load-more, and
 * lets the user re-sort the results, open an item or share it. The keyword comes from the host
 * activity's intent and can later be replaced by the search screen's result. Sort taps, pull-down
 * and a new keyword reset page to 1 and isFirstPage to true, while load-more raises page; each
 * then calls getSearchInfo, which builds the request from keyWord, sortType, orderByType and page.
 * Results arrive in the observer's onNext, which settles the refresh and load-more widgets and
 * hands the data to setSearchInfo to replace or extend tuiJianList. Sharing first fetches share
 * info with getShareQRCode, then share2 shows a dialog whose success callback records the share
 * through getAddUserShare.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.SearchActivity;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.shopping_ui.adapter.PaySuccessRecommendAdapter;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.MyToast;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.ShareDialog;
import com.tt.yanzhum.widget.ShareView;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;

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
 * The mutable fields below are the query state that getSearchInfo reads; each caller changes them
 * first and then requests, so the order of those two steps matters.
 */
public class SearchResultActivityFragment extends BaseFragment {
    private static final String TAG = "SearchResultFragment";

    @BindView(R.id.gv_search_result_content)
    GridViewWithHeaderAndFooter gvSearchResultContent;
    @BindView(R.id.fab_search_result_back_top)
    FloatingActionButton fabSearchResultBackTop;
    @BindView(android.R.id.empty)
    LinearLayout empty;
    @BindView(R.id.rl_search_result_sort_container)
    RelativeLayout rlSearchResultSortContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_tool_bar_search)
    EditText edtToolBarSearch;
    @BindView(R.id.toolbar_title)
    LinearLayout toolbarTitle;
    @BindView(R.id.bl_search)
    AppBarLayout blSearch;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrClassicFrameLayout loadMoreListViewPtrFrame;
    @BindView(R.id.load_more_grid_view_container)
    LoadMoreGridViewContainer loadMoreGridViewContainer;
    @BindView(R.id.tv_search_result_sort_composite)
    TextView tvSearchResultSortComposite;
    @BindView(R.id.tv_search_result_sort_sales)
    TextView tvSearchResultSortSales;
    @BindView(R.id.tv_search_result_sort_price)
    TextView tvSearchResultSortPrice;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * 上下文
     */
    Context mContext;
    /**
     * 主体布局
     */
    View mRootView;

    /**
     * 进度条
     */
    ProgressDialog progressDialog;
    /**
     * 请求网络的参数
     */
    private Map<String, String> params;

    /**
     * 自定义的弹出框类
     */
    ShareDialog shareDialog;

    /**
     * 分享链接
     */
    private String qrCodeUrl = "";

    /**
     * Read from the host intent in onCreate, then replaced by the search box text on click or by
     * the search screen's result; sent as search_name.
     */
    String keyWord;

    /**
     * 推荐列表的数据
     */
    List<HomeTuiJian> tuiJianList = new ArrayList<>();

    /**
     * 推荐商品的适配器
     */
    PaySuccessRecommendAdapter tuiJianAdapter;

    /**
     * One-based page number sent as "page"; reset to 1 for every fresh search, raised by load-more
     * and lowered again when that load fails.
     */
    int page = 1;
    /**
     * True means the next response replaces the list and ends pull-to-refresh; setSearchInfo
     * clears it after a non-empty first page, so later responses append.
     */
    boolean isFirstPage = true;
    String sortType = "1"; // 排序方式 1 sort默认排序 2销量 3价格
    /**
     * Only sortPrice sets a value here; composite and sales sorts clear it to an empty string.
     */
    String orderByType = ""; // 1升序，2降序
    /**
     * Flipped on each price tap, after the arrow icon is chosen from its old value. First tap:
     * false shows the descending arrow, becomes true, order "2"; second tap: true shows the
     * ascending arrow, becomes false, order "1".
     */
    boolean isPriceChecked = false;

    /**
     * Built lazily in shareImage and reused on later calls.
     */
    ProductShareDialog productShareDialog;
    /**
     * Request code for SearchActivity; onActivityResult only acts on results carrying this code.
     */
    public static final int REQUEST_CODE_SEARCH = 0x001;

    /**
     * 当前的搜索请求
     */
    private DisposableObserver<HttpResult<List<HomeTuiJian>>> searchObserver;

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view event with this class name and the search endpoint path every time the
        // fragment resumes.
        PublicRequestHttp.getMessag_eDate(getActivity(),"pv",getClass().getName(),"v4.goods/searchGoods","");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        Intent intent = getActivity().getIntent();
        // The host activity must be started with a "keyWord" extra; without it keyWord stays null
        // until the user picks a word.
        keyWord = intent.getStringExtra("keyWord");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_search_result, container, false);
        // initToolbar looks the toolbar up by id itself because ButterKnife.bind has not yet run
        // at this point, so the bound toolbar field is still empty.
        initToolbar();
        setHasOptionsMenu(true); // 设置toolbar的menu显示
        unbinder = ButterKnife.bind(this, mRootView);
        // init must come after bind, since it uses the bound views, and before getSearchInfo,
        // since the response callbacks use the adapter and widgets that init sets up.
        init();
        getSearchInfo();
        return mRootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Logger.t(TAG).d("onCreateOptionsMenu() called with: menu = [" + menu + "], inflater = [" + inflater + "]");
        // Only called because setHasOptionsMenu(true) was set in onCreateView.
        inflater.inflate(R.menu.menu_search_result, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * 初始化toolbar
     *
     * @return toolbar
     */
    public Toolbar initToolbar() {
        // The host must be an AppCompatActivity; the cast throws otherwise.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        Toolbar toolbar = (Toolbar) mRootView.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The up arrow hands off to the activity's back handling, so it acts the same as the back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.t(TAG).d("onClick() called with: v = [" + v + "]");
                getActivity().onBackPressed();
            }
        });
        return toolbar;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView; the bound fields must not be touched
        // after this.
        unbinder.unbind();
    }

    /**
     * One handler for all three sort tabs. The sort method must run before getSearchInfo, because
     * it sets the sortType and orderByType that the request reads.
     */
    @OnClick({R.id.tv_search_result_sort_composite, R.id.tv_search_result_sort_price, R.id.tv_search_result_sort_sales})
    public void onViewClicked(View view) {
        // Reports the tab click as an analytics event before the sort state changes.
        PublicRequestHttp.getMessag_eDate(getActivity(),
                "click",
                getClass().getName(),
                "v4.goods/searchGoods",
                "",
                "index");
        switch (view.getId()) {
            case R.id.tv_search_result_sort_composite:
                sortComposite();
                break;
            case R.id.tv_search_result_sort_price:
                sortPrice();
                break;
            case R.id.tv_search_result_sort_sales:
                sortSales();
                break;
            default:
                break;
        }

        // 滚动到指定位置
        if (tuiJianList.size() > 0) {
            // Scrolling is skipped when the list is empty; the floating button is hidden because
            // the list is heading back to the top.
            gvSearchResultContent.smoothScrollToPosition(0);
            fabSearchResultBackTop.hide();
        }

        // 重置分页
        page = 1;
        // With page 1 and isFirstPage true, the response replaces the current list instead of
        // being added to it.
        isFirstPage = true;
        getSearchInfo();

    }

    /**
     * 综合排序
     */
    private void sortComposite() {
        // Highlights the composite tab, sets the other two tabs to black and puts the neutral
        // arrow back on the price tab. isPriceChecked is not reset, so the next price tap
        // continues the same toggle.
        Drawable drawable;
        // The getColor and getDrawable overloads that take a theme exist only from API 23, so
        // older devices use the one-argument forms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvSearchResultSortComposite.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81, null));
            tvSearchResultSortSales.setTextColor(getResources().getColor(R.color.color_text_black, null));
            tvSearchResultSortPrice.setTextColor(getResources().getColor(R.color.color_text_black, null));
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal, getActivity().getTheme());
        } else {
            tvSearchResultSortComposite.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
            tvSearchResultSortSales.setTextColor(getResources().getColor(R.color.color_text_black));
            tvSearchResultSortPrice.setTextColor(getResources().getColor(R.color.color_text_black));
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal);
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // setCompoundDrawables draws using the bounds set just above, placing the arrow to the
        // right of the price text.
        tvSearchResultSortPrice.setCompoundDrawables(null, null, drawable, null);

        // "1" requests the default sort; the empty order drops any price direction.
        sortType = "1";
        orderByType = "";
    }

    /**
     * 按出售量
     */
    private void sortSales() {
        // Works like sortComposite, but highlights the sales tab and requests sort "2".
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            tvSearchResultSortComposite.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            tvSearchResultSortSales.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81, getActivity().getTheme()));
            tvSearchResultSortPrice.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal, getActivity().getTheme());
        } else {

            tvSearchResultSortComposite.setTextColor(getResources().getColor(R.color.color_text_black));
            tvSearchResultSortSales.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
            tvSearchResultSortPrice.setTextColor(getResources().getColor(R.color.color_text_black));
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal);
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvSearchResultSortPrice.setCompoundDrawables(null, null, drawable, null);

        sortType = "2";
        orderByType = "";
    }

    /**
     * 按价格排序
     */
    private void sortPrice() {

        // Highlights the price tab, then picks the arrow from the direction about to be requested
        // before flipping isPriceChecked.
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvSearchResultSortComposite.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            tvSearchResultSortSales.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            tvSearchResultSortPrice.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81, getActivity().getTheme()));
        } else {
            tvSearchResultSortComposite.setTextColor(getResources().getColor(R.color.color_text_black));
            tvSearchResultSortSales.setTextColor(getResources().getColor(R.color.color_text_black));
            tvSearchResultSortPrice.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
        }

        if (isPriceChecked) {
            // The theme-aware getDrawable overload is used from API 21 upward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_asc, getActivity().getTheme()); // 升序方向
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_asc); // 升序方向
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_desc, getActivity().getTheme()); // 降序方向
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_desc); // 降序方向
            }
        }

        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvSearchResultSortPrice.setCompoundDrawables(null, null, drawable, null);

        // The flip happens after the icon is chosen, so the arrow and the order sent both follow
        // the new direction.
        isPriceChecked = !isPriceChecked;

        sortType = "3";
        // true maps to "2" and false to "1".
        orderByType = (isPriceChecked ? "2" : "1");
    }

    /**
     * 初始化视图，监听事件
     */
    private void init() {
        rlSearchResultSortContainer.setBackgroundColor(getResources().getColor(R.color.white));

        // Shows the current word; tapping the box opens SearchActivity rather than editing in
        // place, and the chosen word comes back through onActivityResult.
        edtToolBarSearch.setText(keyWord);
        edtToolBarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the box text as keyWord first, so SearchActivity opens with the word
                // currently shown.
                keyWord = edtToolBarSearch.getText().toString();
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("formActivity", "SearchResultActivity");
                intent.putExtra("keyWord",keyWord);
                startActivityForResult(intent, REQUEST_CODE_SEARCH);
            }
        });

        // 下拉刷新设置
        loadMoreListViewPtrFrame.setLoadingMinTime(1000);
        // The refresh header stays visible for at least 1000 ms.
        loadMoreListViewPtrFrame.autoRefresh(false);
        loadMoreListViewPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down only counts as a refresh when the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvSearchResultContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down always reloads from page 1, and the response replaces the list.
                isFirstPage = true;
                page = 1;
                getSearchInfo();
            }
        });

        // 上拉加载
        loadMoreGridViewContainer.useDefaultHeader();
        loadMoreGridViewContainer.setAutoLoadMore(true);
        // Starts with load-more enabled and no "empty" state.
        loadMoreGridViewContainer.loadMoreFinish(false, true);
        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                Logger.t(TAG).d("onLoadMore() called with: loadMoreContainer = [" + loadMoreContainer + "]");
                isFirstPage = false;
                // Page goes up before the request is sent; a failed load moves it back, while an
                // empty load never does, so the next load-more asks for the page after that.
                page++;
                getSearchInfo();
            }
        });

        // 为GridView设置空布局,若需要显示数据为空时的布局，则调用此方法
        gvSearchResultContent.setEmptyView(empty);
        // The adapter is built over tuiJianList, and every change to that list here is followed by
        // notifyDataSetChanged.
        tuiJianAdapter = new PaySuccessRecommendAdapter(mContext, tuiJianList);
        gvSearchResultContent.setAdapter(tuiJianAdapter);
        tuiJianAdapter.setClickListener(new PaySuccessRecommendAdapter.ClickListener() {
            @Override
            public void onItem(View view, int postion) {
                // The position indexes tuiJianList; the sku id is sent both to analytics and, as a
                // string, to DetailsActivity.
                HomeTuiJian recommendInfo = tuiJianList.get(postion);
                PublicRequestHttp.getMessag_eDate(getActivity(),
                        "click",
                        getClass().getName(),
                        "v4.goods/searchGoods",
                        recommendInfo.getSku_id()+"",
                        "data");
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("sku_id", "" + recommendInfo.getSku_id());
                startActivity(intent);
                // Also records a statistics click, using the compositeDisposable and pageName from
                // BaseFragment.
                UtilsHelper.getStatisticalAnalysis(mContext,compositeDisposable,"click",pageName,"Goods",recommendInfo.getSku_id()+"");
            }

            @Override
            public void onShareClick(View view, int postion) {
                // A position outside the list ends the share tap with no request sent.
                if (postion < 0 || postion >= tuiJianList.size()) return;

                HomeTuiJian recommendInfo = tuiJianList.get(postion);
                PublicRequestHttp.getMessag_eDate(getActivity(),
                        "click",
                        getClass().getName(),
                        "v4.goods/searchGoods",
                        recommendInfo.getSku_id()+"",
                        "data");
                // Sharing takes two steps: fetch the share info for this sku, then open the dialog
                // in share2.
                getShareQRCode(recommendInfo.getSku_id() + "");
            }
        });
        // The listener sits on the load-more container. The button shows once the first visible
        // item's index is above 4, so at 5 it appears and at 4 it hides.
        loadMoreGridViewContainer.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem > 4) {
                    fabSearchResultBackTop.show();
                } else {
                    fabSearchResultBackTop.hide();
                }
            }
        });

        /**
         * 回到顶部
         */
        fabSearchResultBackTop.hide();
        // Scrolls the grid back to the first item and hides the button until the scroll listener
        // shows it again.
        fabSearchResultBackTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PublicRequestHttp.getMessag_eDate(getActivity(),
                        "click",
                        getClass().getName(),
                        "v4.goods/searchGoods",
                        "",
                        "data");
                gvSearchResultContent.smoothScrollToPosition(0);
                fabSearchResultBackTop.hide();
            }
        });
    }

    /**
     * 搜索
     */
    private void getSearchInfo() {
        // Builds the observer for one search request; the paging fields it reads are the ones
        // current when its callbacks run.
        DisposableObserver<HttpResult<List<HomeTuiJian>>> observer = new DisposableObserver<HttpResult<List<HomeTuiJian>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<List<HomeTuiJian>> s) {
                // Widget state is settled before isOk is checked, so even a result marked as
                // failed closes the spinners. A later page whose data is non-null and empty marks
                // that there is nothing more to load; any other later page leaves load-more open.
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                // 处理结束显示
                if (isFirstPage) {
                    loadMoreListViewPtrFrame.refreshComplete(); // 刷新结束
                    // A first page reopens load-more, which an earlier word's last page ended.
                    loadMoreGridViewContainer.loadMoreFinish(false, true);
                } else if(s.getData() != null && s.getData().size() == 0)
                    loadMoreGridViewContainer.loadMoreFinish(true,false);
                else
                    loadMoreGridViewContainer.loadMoreFinish(false, true);

                // Data from a successful result goes to setSearchInfo; any other result is handed
                // to ResultHandleHelper.
                if (s.isOk()) {
                    setSearchInfo(s.getData());
                } else {
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.t(TAG).d("getProductServiceInfo onError() called with: e = [" + e + "]");
                // A failed first page only stops the refresh header. A failed later page undoes
                // the page++ from onLoadMore, so if page 3 fails it goes back to 2 and the next
                // load asks for 3 again.
                if (isFirstPage) {
                    loadMoreListViewPtrFrame.refreshComplete();
                } else {
                    page--;
                    loadMoreGridViewContainer.loadMoreFinish(false, true);
                }
                // The retry toast shows for every failed request, first page or not.
                Toast.makeText(mContext, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        /**
         * 参数说明：
         * search_name 搜索词
         * sort 排序方式
         * order 升序，降序
         * type 类型 search场景
         * page 页码
         * client_type 平台
         * version 版本号
         */
        params = new Hashtable<>();
        // The map is rebuilt on each call. For example, after one price tap the request carries
        // sort "3", order "2" and page "1".
        params.put("search_name", keyWord);
        params.put("type", "search");
        params.put("sort", sortType);
        params.put("order", orderByType);
        params.put("page", page + "");
        params.put("appType", "yanzhu");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        // A newer search replaces any search still running.
        if (searchObserver != null) {
            // Disposing the older observer stops its callbacks, so a slow earlier response cannot
            // overwrite the results of this one.
            searchObserver.dispose();
        }
        searchObserver = observer;
        HttpMethods.getInstance().getSearchGoods(observer, params);
        // Also added to compositeDisposable from BaseFragment, which holds the observer alongside
        // the fragment's other requests.
        compositeDisposable.add(observer);
    }

    /**
     * 设置数据,并且刷新视图
     *
     * @param homeTuiJianArrayList
     */
    private void setSearchInfo(List<HomeTuiJian> homeTuiJianArrayList) {
        // Null or empty data on a first page clears the list, so its empty view shows; on a later
        // page it changes nothing. isFirstPage stays true, so the next load still counts as a
        // first page.
        if (homeTuiJianArrayList == null || homeTuiJianArrayList.size() == 0) {
            if (isFirstPage) {
                tuiJianList.clear();
                tuiJianAdapter.notifyDataSetChanged();
            }
            return;
        } else {
            // 重新获取
            if (isFirstPage) {
                // Cleared only once real data arrives, so every later response in this search
                // appends.
                isFirstPage = false;
                tuiJianList.clear();
            }
            // On a first page the list was just cleared, so these items replace the old ones;
            // otherwise they are added after the earlier pages.
            tuiJianList.addAll(homeTuiJianArrayList);
            tuiJianAdapter.notifyDataSetChanged();
            // 处理结束显示
            loadMoreListViewPtrFrame.refreshComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the search screen starts a new search. The returned word replaces
        // keyWord and the box text, and paging starts again at page 1.
        if(requestCode == REQUEST_CODE_SEARCH){
            if(resultCode == Activity.RESULT_OK){
                keyWord = data.getStringExtra("keyWord");
                edtToolBarSearch.setText(keyWord);
                page = 1;
                isFirstPage = true;
                getSearchInfo();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享
     *
     */
    private void share2(final ShareQRCode qrCode) {
        // The field is set to null right before the check, so each call builds a new dialog whose
        // listeners capture this call's qrCode.
        shareDialog = null;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
            shareDialog.setmActivity(getActivity());
            shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA share_media) {
                    // A share reported as successful is recorded on the server for this sku, and
                    // then the dialog closes.
                    getAddUserShare(qrCode.getSku_id());
                    shareDialog.cancel();
                }
            });
            shareDialog.setOnDownloadPictureListener(new ShareDialog.OnDownloadPictureListener() {
                @Override
                public void OnDownloadPicture() {
                    // 处理保存图片
                    shareDialog.cancel();
                    // Saving the picture closes the dialog first, then asks for storage
                    // permission.
                    requestPermission(qrCode);
                }
            });
        }

        // 分享信息
        String imageUrl = qrCode.getImg_sm();
        // The shared link always gets is_share=1, and gets tui_jian_ma as well when the user is
        // logged in and that code is non-empty.
        String urlUrl = qrCode.getShare_href() + "&is_share=1";
        if (UtilsHelper.isLogined(getActivity()) && !TextUtils.isEmpty(UserData.getInstance(getActivity()).getTui_jian_ma())) {
            urlUrl += ("&tui_jian_ma=" + UserData.getInstance(getActivity()).getTui_jian_ma());
        }
        // Kept so that requestPermission can hand the same link to ShareView after permission is
        // granted.
        qrCodeUrl = urlUrl;
        shareDialog.setShareInfo(qrCode.getSku_name(), qrCode.getSku_name(), urlUrl, imageUrl);
        // Type 1 is the link share; the bitmap version of share2 uses type 2 when it has an image.
        shareDialog.setShareType(1);
        shareDialog.show();
    }

    /**
     * Asks for read and write storage with request code 1. On a grant it builds a ProductDetails
     * from the share info for ShareView. Double.valueOf throws if the price text is not a number.
     */
    private void requestPermission(final ShareQRCode qrCode) {
        // 动态权限申请
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ShareView shareView = new ShareView(getContext());
                        ProductDetails product = new ProductDetails();
                        product.setSku_name(qrCode.getSku_name());
                        product.setPrice(Double.valueOf(qrCode.getPrice()));
                        List<String> lists = new ArrayList<>();
                        lists.clear();
                        lists.add(qrCode.getImg_sm());
                        product.setImages(lists);
                        shareView.setInfo(product, qrCodeUrl);
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(getActivity());
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        // Forwards the result to MPermissionUtils so that the listener passed in requestPermission
        // gets called.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 获取分享二维码
     */
    private void getShareQRCode(final String sku_id) {
        DisposableObserver<HttpResult<ShareQRCode>> observer = new DisposableObserver<HttpResult<ShareQRCode>>() {

            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                // The progress dialog opens when the request starts and is closed in onNext or
                // onError.
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (progressDialog != null)
                    progressDialog.dismiss();

                if (s.isOk()) {
                    // Success opens the share dialog with the returned info; otherwise
                    // ResultHandleHelper handles the result.
                    share2(s.getData());
                } else {
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        /**
         * 参数说明：
         * version 版本号
         * client_type 终端类型
         * sku_id sku_id
         * type 1是url，2是二维码图片
         * tui_jian_ma 推荐码
         */
        params = new Hashtable<>();

        // The referral code is sent only when the user is logged in and the code is non-empty.
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma()))
            params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());

        // Asks for the QR-image form of the share info.
        params.put("type", "2");  // 1是url，2是二维码图片
        params.put("sku_id", sku_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getShareQRCode(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * 分享商品
     *
     * @param qrCode
     */
    private void shareImage(final ShareQRCode qrCode) {
        // Does nothing for null share info. The dialog's share callback passes the composed bitmap
        // on to the bitmap version of share2.
        if (qrCode == null)
            return;

        if (productShareDialog == null)
            productShareDialog = new ProductShareDialog(mContext);

        productShareDialog.setmActivity(getActivity());
        productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap bmp) {
                share2(bmp, qrCode.getSku_id(), qrCode.getSku_name(), qrCode.getSku_name(), qrCode.getImg_sm(), qrCode.getShare_href());
            }
        });
        productShareDialog.setProductUrl(qrCode.getShare_href());
        productShareDialog.setProductImgUrl(qrCode.getImg_sm());
        productShareDialog.setProductQRUrl(qrCode.getQrcode());
        productShareDialog.setProductTitle(qrCode.getSku_name());
        // The price is shown after a ￥ sign, exactly as the server sent it.
        productShareDialog.setProductPrice("￥" + qrCode.getPrice());
        productShareDialog.show();
    }

    /**
     * 分享
     *
     * @param bmp       图片
     * @param sku_id    商品id
     * @param title     分享标题
     * @param content   分享内容
     * @param imageUrl  缩略图的url链接
     * @param productId 分享链接
     */
    private void share2(final Bitmap bmp, final String sku_id, final String title, String content, String imageUrl, String productId) {
        // Unlike the other share2, this reuses an existing dialog; its success listener is set
        // again for this call's sku_id.
        if (shareDialog == null) {
            // Created once and reused; the success listener below is replaced on every call.
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
        }
        shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA share_media) {
                getAddUserShare(sku_id);
            }
        });

        // 分享信息
        String shareUrl = productId + "&is_share=1";
        // Builds the link the same way as the other share2: is_share=1 always, tui_jian_ma only
        // for a logged-in user who has a code.
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma()))
            shareUrl += ("&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma());

        shareDialog.setShareInfo(title, content, shareUrl, imageUrl);
        // With a bitmap the dialog shares the image as type 2; without one it falls back to the
        // link share, type 1.
        if (bmp != null) {
            shareDialog.setBmp(bmp);
            shareDialog.setShareType(2);
        } else
            shareDialog.setShareType(1);

        shareDialog.show();
    }


    /**
     * 添加分享记录
     *
     * @param sku_id
     */
    private void getAddUserShare(String sku_id) {
        // Records one completed share for a sku. Success shows a toast, and a failed result goes
        // to ResultHandleHelper.
        DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (s.isOk()) {
                    MyToast.makeText(mContext, "添加分享记录成功", true, 0).show();
                } else {
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                Toast.makeText(mContext, "添加分享记录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };


        /**
         token 用户token
         sku_id
         market_channal 渠道名称
         client_type 手机终端类型
         version 版本号
         */

        params = new Hashtable<>();
        // The request carries the session token, the sku, the channel name from ChannelUtil, the
        // client type and the app version.
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", sku_id);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(observer, params);
        compositeDisposable.add(observer);
    }
}
