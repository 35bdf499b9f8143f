/*
 * Shows the goods of one second-level category as a two-column grid, with a tab for each sibling
 * category and three sort buttons. onCreate takes the category id from the host activity's intent.
 * onCreateView binds the views, wires the list, the tabs and the back-to-top button, then requests
 * the category list; setCategoryInfo builds the tabs and selects one, and that selection triggers
 * the first goods request. The goods requests share the fields page, isFirst, isRefresh, state,
 * sortType and orderByType, which decide whether a response replaces or extends tuiJianList. A
 * separate share path fetches share data for one item, opens a share dialog and records a
 * successful share on the server.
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
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.NetWorkUtil;
import com.app.fastcore.utils.VersionUtil;
import com.classic.common.MultipleStatusView;
import com.haowan.addressselector.utils.LogUtil;
import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.grid.BasicGridLayoutManager;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.adapter.TuiJianAdapter;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.tt.yanzhum.home_ui.bean.SecondCategory;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.MyToast;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.RecycleViewDivider;
import com.tt.yanzhum.widget.RecycleViewGridDivider;
import com.tt.yanzhum.widget.ShareDialog;
import com.tt.yanzhum.widget.ShareView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * multipleStatusView and compositeDisposable are not declared in this class, so they are
 * inherited. Every request observer created here is added to compositeDisposable.
 */
public class CategoryFragment extends BaseFragment {

    private static final String TAG = "CategoryFragment";
    /**
     * Bundle key under which newInstance stores the section number.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * The ButterKnife-bound views below are assigned in onCreateView and released by unbinder in
     * onDestroyView. They are usable only between those two calls.
     */
    @BindView(R.id.tabs_category_tabs)
    TabLayout tabsCategoryTabs;
    @BindView(R.id.tv_category_sort_composite)
    TextView tvCategorySortComposite;
    @BindView(R.id.tv_category_sort_sales)
    TextView tvCategorySortSales;
    @BindView(R.id.tv_category_sort_price)
    TextView tvCategorySortPrice;
    @BindView(R.id.cl_category_content)
    ConstraintLayout clCategoryContent;
    @BindView(R.id.category_multiplestatusview)
    MultipleStatusView categoryMultiplestatusview;
    @BindView(R.id.fab_category_back_top)
    FloatingActionButton fabCategoryBackTop;
    @BindView(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;
    @BindView(R.id.relativeLayout3)
    RelativeLayout relativeLayout3;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView releases the bindings through it.
     */
    Unbinder unbinder;

    /**
     * Set to the host activity in onCreate. It is used for dialogs, toasts, adapters and
     * app-version lookups.
     */
    Context mContext;

    /**
     * Index of the tab that setCategoryInfo selects. It stays 0 when no returned category id
     * matches secondCategoryId, so the first tab is chosen.
     */
    private int type;
    /**
     * Created lazily by shareImage and reused on later calls.
     */
    ProductShareDialog productShareDialog;
    /**
     * Replaced by share2(ShareQRCode) on every call; share2 with a bitmap creates it only when it
     * is still null.
     */
    ShareDialog shareDialog;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public CategoryFragment() {
    }

    /**
     * Factory that stores the section number in the arguments bundle before the fragment is
     * attached.
     */
    public static CategoryFragment newInstance(int sectionNumber) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The category id comes from the activity's intent, not from the fragment arguments. It
        // becomes the first category_id sent to the server and decides which tab is selected.
        secondCategoryId = getActivity().getIntent().getStringExtra("categoryId");
        LogUtil.s("  secondCategoryId 1  " + secondCategoryId);
    }

    /**
     * Root of the inflated layout, kept after onCreateView returns.
     */
    View rootView;

    /**
     * The order matters: the views must be bound before initView and init2 use them. init2 must
     * register the tab listener before getSecondCategory can return, because selecting a tab is
     * what loads the first goods page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Points the inherited status view at the bound one, so the shared error and no-network
        // handling acts on this layout.
        multipleStatusView = categoryMultiplestatusview;
        // Retry opens the network settings when the view shows no network, and asks for the
        // categories again when it shows an error. In any other state only the click event is
        // reported.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click",
                        getClass().getName(), "v1/portal/message/center/message/get", "");
                if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK) {
                    NetWorkUtil.openNetWorkSet(mContext);
                } else if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_ERROR) {
                    getSecondCategory();
                }
            }
        });

        initView();

        init2();
        getSecondCategory();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each resume reports a page view. If the status view still shows no network but a connection
     * is now available, the content is shown again without reloading anything.
     */
    @Override
    public void onResume() {
        super.onResume();
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.goods/getSecondCategoryTag", "");

        if (multipleStatusView != null) {
            if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK &&
                    NetWorkUtil.isNetworkAvailable(mContext)) {
                multipleStatusView.showContent();
            }
        }
    }

    /**
     * Sets up the goods grid: the adapter over tuiJianList, pull-to-refresh, paging on scroll,
     * item and share clicks, and the back-to-top button that appears after scrolling.
     */
    private void initView() {

        // The empty view still keeps the header and the load-more footer in place.
        ultimateRecyclerView.setEmptyView(R.layout.view_ultimaterecyclerview_empty,
                UltimateRecyclerView.EMPTY_KEEP_HEADER_AND_LOARMORE);

        // The adapter is given tuiJianList. Later code changes that same list and then calls
        // notifyDataSetChanged.
        tuiJianAdapter = new TuiJianAdapter(mContext, tuiJianList);
        ultimateRecyclerView.setHasFixedSize(true);
        // Two columns per row. The adapter is passed so the layout manager can consult it when
        // laying out rows.
        mGridLayoutManager = new BasicGridLayoutManager(mContext, 2, tuiJianAdapter);
        ultimateRecyclerView.setLayoutManager(mGridLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable3 = getResources().getDrawable(R.drawable.divider);
        itemDecoration.setDrawable(drawable3);

        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        Drawable drawable4 = getResources().getDrawable(R.drawable.divider);
        itemDecoration2.setDrawable(drawable4);

        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.divider);
        RecycleViewDivider recycleViewDivider2 = new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider);
        RecycleViewGridDivider recycleViewGridDivider = new RecycleViewGridDivider(mContext, R.drawable.divider);

        // Of the dividers built above, only the grid divider is attached to the list.
        ultimateRecyclerView.addItemDecoration(recycleViewGridDivider);

        // Footer shown while the next page is loading.
        ultimateRecyclerView.setLoadMoreView(LayoutInflater.from(mContext)
                .inflate(R.layout.custom_bottom_progressbar, null));

        ultimateRecyclerView.reenableLoadmore();
        ultimateRecyclerView.setAdapter(tuiJianAdapter);
        // Pull-to-refresh requests page 1 again. With isRefresh true the response replaces the
        // list, a failure does not roll the page back, and changeLoadState stops the spinner when
        // the request ends.
        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getProductRecommendedInfo();
            }
        });
        ultimateRecyclerView.reenableLoadmore();
        ultimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisibleItem) {
                // The page is incremented before the request. A failed request steps it back and
                // turns load-more on again, so the next scroll asks for the same page.
                page++;
                getProductRecommendedInfo();
            }
        });
        // A touch listener on the inner RecyclerView also opens the details screen, matching the
        // adapter's own click listener below.
        new ItemTouchListenerAdapter(ultimateRecyclerView.mRecyclerView, new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View clickedView, int position) {
                // Positions outside tuiJianList, such as the load-more footer, are ignored.
                if (position < 0 || position >= tuiJianList.size()) {
                    return;
                }
                HomeTuiJian tuiJian = tuiJianList.get(position);
                // Reports the click together with the item's sku id before navigating.
                PublicRequestHttp.getMessag_eDate(mContext, "click",
                        getClass().getName(), "v4.goods/getSecondCategoryTag", tuiJian.getSku_id(), "success");
                Intent intent = new Intent(mContext, DetailsActivity.class);
                // The sku id is passed as a string built by concatenation, whatever its declared
                // type.
                intent.putExtra("sku_id", "" + tuiJian.getSku_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView parent, View clickedView, int position) {

            }
        });
        // The adapter's listener handles both whole-item clicks and the share button.
        tuiJianAdapter.setClickListener(new TuiJianAdapter.ClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (position < 0 || position >= tuiJianList.size()) {
                    return;
                }
                HomeTuiJian tuiJian = tuiJianList.get(position);
                PublicRequestHttp.getMessag_eDate(mContext, "click",
                        getClass().getName(), "v4.goods/getSecondCategoryTag", tuiJian.getSku_id(), "success");
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("sku_id", "" + tuiJian.getSku_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView parent, View view, int position) {

            }

            @Override
            public void onShareClick(RecyclerView parent, View view, int position) {
                if (position < 0 || position >= tuiJianList.size()) {
                    return;
                }
                HomeTuiJian tuiJian = tuiJianList.get(position);
                getShareQRCode(tuiJian.getSku_id() + "");
            }
        });
        // Shows or hides the back-to-top button from the scroll position.
        ultimateRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only when a drag starts or scrolling stops, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Despite its name, firstPos holds the last completely visible position, which
                    // is -1 when no item is fully visible. For example, 7 shows the button and 6
                    // hides it.
                    int firstPos = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    if (firstPos < 0) {
                        return;
                    }
                    if (firstPos > 6) {
                        // Bound views are null after onDestroyView, so the button is checked
                        // before use.
                        if (fabCategoryBackTop != null) {
                            fabCategoryBackTop.show();
                        }
                    } else {
                        if (fabCategoryBackTop != null) {
                            fabCategoryBackTop.hide();
                        }
                    }
                }
            }
        });
    }

    /**
     * Wires tab selection to a fresh goods load and sets up the back-to-top button, which starts
     * hidden.
     */
    private void init2() {
        tabsCategoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new tab starts at the top, with the button hidden, before its data arrives.
                fabCategoryBackTop.hide();
                ultimateRecyclerView.scrollVerticallyToPosition(0);
                // state stays false until the first goods response arrives. Until then, selecting
                // a tab keeps the incoming category id instead of taking it from the tab tag. This
                // matters for the first selection made by setCategoryInfo, which adds the tabs
                // unselected and then selects the intended tab.
                if (state) {
                    secondCategoryId = tab.getTag().toString();
                }
                // With isFirst true and page reset to 1, the response replaces the current list
                // instead of appending to it.
                isFirst = true;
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

        fabCategoryBackTop.hide();
        // Scrolls back to the first position and hides the button again.
        fabCategoryBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabCategoryBackTop.hide();
                ultimateRecyclerView.scrollVerticallyToPosition(0);
            }
        });

    }


    /**
     * Each sort button first sets sortType and orderByType through its helper, then reports the
     * click. Afterwards the list is reloaded from page 1, replacing the current items.
     */
    @OnClick({R.id.tv_category_sort_composite, R.id.tv_category_sort_price, R.id.tv_category_sort_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_category_sort_composite:
                sortComposite();
                PublicRequestHttp.getMessag_eDate(mContext, "click",
                        getClass().getName(), "v4.goods/getSecondCategoryTag", "", "success");
                break;
            case R.id.tv_category_sort_price:
                sortPrice();
                PublicRequestHttp.getMessag_eDate(mContext, "click",
                        getClass().getName(), "v4.goods/getSecondCategoryTag", "", "success");
                break;
            case R.id.tv_category_sort_sales:
                sortSales();
                PublicRequestHttp.getMessag_eDate(mContext, "click",
                        getClass().getName(), "v4.goods/getSecondCategoryTag", "", "success");
                break;
            default:
                break;
        }
        isFirst = true;
        page = 1;
        getProductRecommendedInfo();
    }

    /**
     * Highlights the composite button, greys the other two and resets the price arrow to its
     * neutral icon. isPriceChecked is not reset, so the next price tap continues the same
     * alternation.
     */
    private void sortComposite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81, null));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.color_text_grey3, null));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.color_text_grey3, null));
        } else {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.color_text_grey3));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.color_text_grey3));
        }
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal, getActivity().getTheme());
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvCategorySortPrice.setCompoundDrawables(null, null, drawable, null);

        // Composite sort is sent as sort "1" with an empty order.
        sortType = "1";
        orderByType = "";
    }

    /**
     * Highlights the price button and alternates the price direction on every tap. The arrow icon
     * is chosen from isPriceChecked before it is toggled, and the order value from the value after
     * toggling.
     */
    private void sortPrice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.color_text_grey3, getActivity().getTheme()));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.color_text_grey3, getActivity().getTheme()));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81, getActivity().getTheme()));
        } else {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.color_text_grey3));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.color_text_grey3));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
        }

        Drawable drawable;
        // Trace from the start: isPriceChecked is false, so the desc icon is shown, the flag
        // becomes true and order is "2". The next tap shows the asc icon, sets the flag to false
        // and sends order "1".
        if (isPriceChecked) {
            // The themed getDrawable overload exists from API 21, which is the level this branch
            // checks.
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_asc, getActivity().getTheme());
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_asc);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_desc, getActivity().getTheme());
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_category_price_desc);
            }
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvCategorySortPrice.setCompoundDrawables(null, null, drawable, null);

        isPriceChecked = !isPriceChecked;

        // Price sort is sent as sort "3".
        sortType = "3";
        orderByType = isPriceChecked ? "2" : "1";

    }

    /**
     * Highlights the sales button and resets the price arrow to its neutral icon, like
     * sortComposite.
     */
    private void sortSales() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.color_text_grey3, getActivity().getTheme()));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81, getActivity().getTheme()));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.color_text_grey3, getActivity().getTheme()));
        } else {
            tvCategorySortComposite.setTextColor(getResources().getColor(R.color.color_text_grey3));
            tvCategorySortSales.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
            tvCategorySortPrice.setTextColor(getResources().getColor(R.color.color_text_grey3));
        }

        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal, getActivity().getTheme());
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvCategorySortPrice.setCompoundDrawables(null, null, drawable, null);

        // Sales sort is sent as sort "2" with an empty order.
        sortType = "2";
        orderByType = "";
    }

    /**
     * 跳转到固定商品（sku_id 7121）的详情页
     */
    private void startProductDetails() {
        Intent intent = new Intent(mContext, DetailsActivity.class);
        intent.putExtra("sku_id", "7121");
        startActivity(intent);
    }

    /**
     * Shared by getSecondCategory and getShareQRCode. Each of them assigns a new dialog on start,
     * so the field refers to whichever dialog opened last.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the id from the intent at first. Once state is true, a tab selection replaces it with
     * that tab's tag.
     */
    String secondCategoryId;
    private boolean isPriceChecked = false;
    /**
     * One-based page number sent with every goods request. Load-more raises it, and refresh, tab
     * selection and sorting reset it to 1.
     */
    int page = 1;

    /**
     * Defaults match the composite sort: sort "1" with an empty order.
     */
    String sortType = "1";
    String orderByType = "";

    /**
     * Loads the sibling categories for the incoming id. A successful response goes to
     * setCategoryInfo, whose tab selection starts the goods request. The dialog opened here is
     * dismissed on a failed result, on an error, or when no categories arrive.
     */
    private void getSecondCategory() {
        DisposableObserver<HttpResult<List<SecondCategory>>> observer = new DisposableObserver<HttpResult<List<SecondCategory>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  二级类目  onStart");
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分类信息...");
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<SecondCategory>> result) {
                LogUtil.s("  二级类目  onNext  " + result);
                if (result.isOk()) {
                    setCategoryInfo(result.getData());
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  二级类目  onError");
                e.printStackTrace();
                LogUtil.s("  二级类目  onError");

                // The error view is shown only from the content or loading state, so a no-network
                // state already on screen is kept. From the error view, retry calls this method
                // again.
                if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_CONTENT ||
                        multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_LOADING) {
                    multipleStatusView.showError();
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                LogUtil.s("  二级类目  onComplete ");
            }
        };
        // The observer is added to compositeDisposable before the request starts, so it is tracked
        // from the beginning.
        compositeDisposable.add(observer);
        // The params field gets a new table for each request. It therefore always holds the map of
        // the most recent request.
        params = new Hashtable<>();
        params.put("category_id", secondCategoryId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getSecondCategory(observer, params);
    }

    /**
     * With no categories, no tabs are built and no goods request is made; only the dialog is
     * closed.
     */
    private void setCategoryInfo(List<SecondCategory> categoryInfos) {
        if (categoryInfos == null || categoryInfos.size() == 0) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            return;
        }

        // 选中与传入类目 id 相同的那个 tab
        for (int i = 0; i < categoryInfos.size(); i++) {
            // The id is turned into a string so it can be compared with the string from the
            // intent. If several entries match, the last one wins.
            String category_id = "" + categoryInfos.get(i).getCategory_id();
            LogUtil.s("   哈哈哈   category_id " + category_id);
            if (category_id.equals(secondCategoryId))
                type = i;
        }

        for (int i = 0; i < categoryInfos.size(); i++) {
            // Tabs are added unselected, so no selection event fires while they are built. The tag
            // holds the category id, which onTabSelected reads back as a string.
            TabLayout.Tab tab = tabsCategoryTabs.newTab();
            tab.setText(categoryInfos.get(i).getCategory_name());
            tab.setTag(categoryInfos.get(i).getCategory_id());
            tabsCategoryTabs.addTab(tab, false);
        }
        if (tabsCategoryTabs.getTabCount() > 0) {
            // Selecting the tab calls onTabSelected, and that call sends the first goods request.
            tabsCategoryTabs.getTabAt(type).select();

        }
    }

    private Map<String, String> params;

    /**
     * Sends one goods request built from the current category, sort, order and page. isFirst and
     * isRefresh decide whether the response replaces the list and whether a failure rolls page
     * back. For example, a load-more from page 2 to 3 that fails sets page to 2 again.
     */
    private void getProductRecommendedInfo() {
        DisposableObserver<HttpResult<List<HomeTuiJian>>> observer = new DisposableObserver<HttpResult<List<HomeTuiJian>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  二级类目商品 onStart ");
            }

            @Override
            public void onNext(@NonNull HttpResult<List<HomeTuiJian>> result) {
                LogUtil.s("  二级类目商品  " + result);
                // state becomes true on any response, even one that is not ok. From then on, tab
                // selections take the category id from the tab tag.
                state = true;
                if (result.isOk()) {
                    setProductRecommendedInfo(result.getData());
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                    // Only a load-more request rolls back; first loads and refreshes always
                    // request page 1.
                    if (!isFirst && !isRefresh) {
                        page--;
                        ultimateRecyclerView.reenableLoadmore();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  二级类目商品  onError");
                e.printStackTrace();
                LogUtil.s("  二级类目商品  onError");
                if (!isFirst && !isRefresh) {
                    page--;
                    ultimateRecyclerView.reenableLoadmore();
                }
                // onComplete does not run after onError, so the loading flags are cleared here as
                // well.
                changeLoadState();
            }

            @Override
            public void onComplete() {
                LogUtil.s("  二级类目商品  onComplete");
                changeLoadState();
                // This dismisses the dialog opened by getSecondCategory. That dialog therefore
                // stays up until the first goods request completes, or until the category request
                // fails or brings no categories.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

            }
        };
        params = new Hashtable<>();
        params.put("category_id", secondCategoryId);
        params.put("sort", sortType);
        params.put("order", orderByType);
        // The page number is sent as a decimal string, for example "3".
        params.put("page", "" + page);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        compositeDisposable.add(observer);
        HttpMethods.getInstance().getSecondCategoryGoods(observer, params);
    }

    /**
     * isFirst stays true until a goods request ends, when changeLoadState clears it. Tab selection
     * and sorting set it again, so their response replaces the list.
     */
    boolean isFirst = true;
    /**
     * Set by pull-to-refresh and cleared by changeLoadState once that request has ended.
     */
    boolean isRefresh = false;
    /**
     * False until the first goods response arrives; onTabSelected reads it.
     */
    boolean state = false;

    /**
     * Backing list for the adapter, replaced or extended by setProductRecommendedInfo.
     */
    List<HomeTuiJian> tuiJianList = new ArrayList<>();
    TuiJianAdapter tuiJianAdapter;
    BasicGridLayoutManager mGridLayoutManager;

    private void setProductRecommendedInfo(List<HomeTuiJian> list) {
        // An empty or null page stops load-more. On a first page or refresh the list is also
        // cleared; otherwise the previous results stay visible.
        if (list == null || list.size() == 0) {
            ultimateRecyclerView.disableLoadmore();
            if (isFirst || isRefresh) {
                tuiJianList.clear();
                tuiJianAdapter.notifyDataSetChanged();
            }
            return;
        } else {
            // A page with fewer than 10 items is treated as the last, so 7 items switch load-more
            // off. With 10 or more items, load-more is switched off and on again so it stays
            // available for the next page.
            if (list.size() < 10) {
                ultimateRecyclerView.disableLoadmore();
            } else {
                ultimateRecyclerView.disableLoadmore();
                ultimateRecyclerView.reenableLoadmore();
            }
        }

        // A first page or a refresh replaces the items; a load-more page is appended after them.
        if (isFirst || isRefresh) {
            tuiJianList.clear();
        }
        tuiJianList.addAll(list);
        tuiJianAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after every goods request, whether it succeeded or failed. It stops the refresh spinner
     * and clears both flags, so the next load-more appends and rolls back on failure.
     */
    private void changeLoadState() {
        if (isRefresh) {
            ultimateRecyclerView.setRefreshing(false);
            isRefresh = false;
        }
        if (isFirst) {
            isFirst = false;
        }
    }


    /**
     * Opens a new share dialog for the fetched share data. A successful share records it on the
     * server and closes the dialog. The download-picture action closes it and asks for storage
     * permissions.
     */
    private void share2(final ShareQRCode info) {
        shareDialog = null;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
            shareDialog.setmActivity(getActivity());
            shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA media) {
                    getAddUserShare(info.getSku_id());
                    shareDialog.cancel();
                }
            });
            shareDialog.setOnDownloadPictureListener(new ShareDialog.OnDownloadPictureListener() {
                @Override
                public void OnDownloadPicture() {
                    shareDialog.cancel();
                    requestPermission(info);
                }
            });
        }
        String imgUrl = info.getImg_sm();
        // For example, a share_href of h becomes h&is_share=1. A logged-in user with a non-empty
        // recommendation code also gets &tui_jian_ma= and that code appended.
        String url = info.getShare_href() + "&is_share=1";
        if (UtilsHelper.isLogined(getActivity())) {
            if (!TextUtils.isEmpty(UserData.getInstance(getActivity()).getTui_jian_ma())) {
                url = url + "&tui_jian_ma=" + UserData.getInstance(getActivity()).getTui_jian_ma();
            }
        }
        // The final URL is kept for the picture built in requestPermission, which runs later from
        // the dialog's listener.
        qrCodeUrl = url;
        shareDialog.setShareInfo(info.getSku_name(), info.getSku_name(), url, imgUrl);
        // Type 1 is the link share; share2 with a bitmap uses type 2 when it has an image.
        shareDialog.setShareType(1);
        shareDialog.show();
    }

    /**
     * Share URL from the latest share2(ShareQRCode) call; empty until the first share.
     */
    private String qrCodeUrl = "";

    /**
     * Asks for storage read and write permissions with request code 1. When they are granted, a
     * ProductDetails is built from the share name, price and small image and passed to a new
     * ShareView together with qrCodeUrl.
     */
    private void requestPermission(final ShareQRCode info) {
        MPermissionUtils.requestPermissionsResult(CategoryFragment.this, 1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ShareView weChatView = new ShareView(getContext());
                        ProductDetails productDetails = new ProductDetails();
                        productDetails.setSku_name(info.getSku_name());
                        productDetails.setPrice(Double.valueOf(info.getPrice()));
                        List<String> images = new ArrayList<>();
                        images.clear();
                        images.add(info.getImg_sm());
                        productDetails.setImages(images);
                        weChatView.setInfo(productDetails, qrCodeUrl);
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(getActivity());
                    }
                });
    }

    /**
     * The results are handed to MPermissionUtils so the listener given in requestPermission gets
     * its granted or denied call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Requests the share data for one sku under a progress dialog. An ok result is passed to
     * share2; an error closes the dialog and shows a toast.
     */
    private void getShareQRCode(final String sku_id) {
        DisposableObserver<HttpResult<ShareQRCode>> observer = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (result.isOk()) {
                    share2(result.getData());
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        // The recommendation code is sent only for a logged-in user whose code is not empty.
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
        }
        params.put("type", "2");
        params.put("sku_id", sku_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getShareQRCode(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Shows the product share dialog, created on the first call and reused afterwards. Each call
     * refreshes its URL, images, title and price; a null input does nothing.
     */
    private void shareImage(final ShareQRCode shareInfo) {
        if (shareInfo == null) return;
        LogUtil.s("    sku_idsku_id  " + shareInfo.getSku_id());
        if (productShareDialog == null) {
            productShareDialog = new ProductShareDialog(mContext);
            productShareDialog.setSkuId(shareInfo.getSku_id());
            productShareDialog.setmActivity(getActivity());
            // The listener is registered only when the dialog is first created, so it keeps the
            // shareInfo of that first call.
            productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
                @Override
                public void OnShare(Bitmap bmp) {
                    share2(bmp, shareInfo.getSku_id(), shareInfo.getSku_name(), shareInfo.getSku_name(),
                            shareInfo.getImg_sm(), shareInfo.getShare_href());
                }
            });
        }

        productShareDialog.setProductUrl(shareInfo.getShare_href());
        productShareDialog.setProductImgUrl(shareInfo.getImg_sm());
        productShareDialog.setProductQRUrl(shareInfo.getQrcode());
        productShareDialog.setProductTitle(shareInfo.getSku_name());
        productShareDialog.setProductPrice("\uffe5" + shareInfo.getPrice());
        productShareDialog.show();
    }


    /**
     * Opens the share dialog for a rendered bitmap or a plain link. The dialog is created only
     * when the field is still null; a dialog already made by the other overload keeps its own
     * listeners.
     */
    private void share2(final Bitmap bmp, final String sku_id, String title, String content,
                        String imgUrl, String url) {

        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
            shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA media) {
                    getAddUserShare(sku_id);
                }
            });
        }
        // The URL is built the same way as in share2(ShareQRCode): is_share=1, then the
        // recommendation code for a logged-in user.
        String shareUrl = url + "&is_share=1";
        if (UtilsHelper.isLogined(mContext)) {
            if (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
                shareUrl = shareUrl + "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
            }
        }
        shareDialog.setShareInfo(title, content, shareUrl, imgUrl);
        // With a bitmap, the image share type 2 is used; without one, the link share type 1.
        if (bmp != null) {
            shareDialog.setBmp(bmp);
            shareDialog.setShareType(2);
        } else {
            shareDialog.setShareType(1);
        }
        shareDialog.show();
    }

    /**
     * Records a completed share for the sku on the server, sending the session token and the app's
     * channel. Success and failure are each reported with a toast.
     */
    private void getAddUserShare(final String sku_id) {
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
                    MyToast.makeText(mContext, "添加分享记录成功", true, Toast.LENGTH_SHORT).show();
                } else {
                    ResultHandleHelper.Handle(mContext, result);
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
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", sku_id);
        // The key is sent spelled exactly as shown, with the channel read through ChannelUtil.
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(observer, params);
        compositeDisposable.add(observer);
    }

}
