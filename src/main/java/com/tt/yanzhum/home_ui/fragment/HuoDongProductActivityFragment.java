/*
 * Shows a paged grid of goods for the HuoDong id passed in the host activity's intent, with three
 * sort tabs, pull-to-refresh, automatic load-more at the bottom and a product share flow. Every
 * load goes through getHuoDongGoods, which sends the current sortType, orderByType and page. The
 * flags isFirst and isPullRefesh are set by whichever trigger started a load, and they decide
 * whether the result replaces or extends tuiJianList and which loading indicator is closed
 * afterwards. Sharing runs as a chain: getShareQRCode, then shareImage, then share2, and
 * getAddUserShare after a successful share.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongProductActivity;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.HuoDongProduct;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.shopping_ui.adapter.PaySuccessRecommendAdapter;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.MarqueeTextView;
import com.tt.yanzhum.widget.MyToast;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.ShareDialog;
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

public class HuoDongProductActivityFragment extends BaseFragment {
    private static final String TAG = "HuoDongProductFragment";
    Context mContext;
    View mRootView;
    Unbinder unbinder;
    @BindView(R.id.tv_huo_dong_sort_composite)
    TextView tvHuoDongSortComposite;
    @BindView(R.id.tv_huo_dong_sort_sales)
    TextView tvHuoDongSortSales;
    @BindView(R.id.tv_huo_dong_sort_price)
    TextView tvHuoDongSortPrice;
    @BindView(R.id.rl_huo_dong_product_sort_container)
    RelativeLayout rlHuoDongProductSortContainer;
    @BindView(R.id.ll_huo_dong_notice)
    LinearLayout llHuoDongNotice;
    @BindView(R.id.tv_huo_dong_tip)
    MarqueeTextView tvHuoDongTip;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.gv_huo_dong_content)
    GridViewWithHeaderAndFooter gvHuoDongContent;
    @BindView(R.id.load_more_grid_view_container)
    LoadMoreGridViewContainer loadMoreGridViewContainer;
    @BindView(R.id.fab_huo_dong_product_back_top)
    FloatingActionButton fabHuoDongProductBackTop;
    @BindView(R.id.iv_huo_dong_notice)
    ImageView ivHuoDongNotice;
    /**
     * Drives the price tab's toggle; sortPrice flips it on each tap, and the sort tabs for
     * composite and sales leave it as it is.
     */
    private boolean isPriceChecked = false;

    /**
     * Values sent as the "sort" request parameter; sortType always holds one of them.
     */
    public static final String SORT_COMPOSITE = "1";
    public static final String SORT_SALES = "2";
    public static final String SORT_PRICE = "3";
    /**
     * Values sent as the "order" parameter; only price sorting uses them, and the other sorts send
     * an empty string.
     */
    public static final String ORDER_BY_ASC = "1";
    public static final String ORDER_BY_DES = "2";
    String sortType = SORT_COMPOSITE;
    String orderByType = "";
    String activityId;
    String activityName;
    String cuxiaoTypeId;
    String cuxiaoTypeContent;
    HuoDongProduct huoDongProduct;
    /**
     * One-based page number sent with each request; load-more increments it before fetching and
     * onError decrements it if that fetch fails.
     */
    int page = 1;
    /**
     * True only while a pull-to-refresh load is running; together with isFirst it makes the next
     * result replace the list instead of appending to it.
     */
    boolean isPullRefesh = false;
    /**
     * True for the initial load and for loads started by a sort tab, so their results replace the
     * list and no load-more indicator needs to be closed.
     */
    boolean isFirst = true;
    /**
     * Backing list shared with tuiJianAdapter; it is changed in place and the adapter is notified,
     * so the reference must never be replaced.
     */
    List<HomeTuiJian> tuiJianList = new ArrayList<>();
    /**
     * Reassigned to a fresh map by every request method, so only the most recent request's
     * parameters stay here.
     */
    private Map<String, String> params;
    PaySuccessRecommendAdapter tuiJianAdapter;
    /**
     * Both dialogs are created lazily on first use and reused after that.
     */
    ShareDialog shareDialog;
    ProductShareDialog productShareDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The intent extras are read here, before onCreateView, because init uses
        // cuxiaoTypeContent and every request sends activityId and cuxiaoTypeId.
        activityId = getActivity().getIntent().getStringExtra("huoDongId");
        activityName = getActivity().getIntent().getStringExtra("huoDongName");
        cuxiaoTypeId = getActivity().getIntent().getStringExtra("conditionId");
        cuxiaoTypeContent = getActivity().getIntent().getStringExtra("conditionName");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_huo_dong_product, container, false);
        // Views must be bound before init runs, because init configures every bound view.
        unbinder = ButterKnife.bind(this, mRootView);
        init();
        // The first fetch runs with page 1 and isFirst true, so its result fills the empty list.
        getHuoDongGoods();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a "pv" event for this class through the shared PublicRequestHttp helper each
        // time the fragment resumes.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(), "v4.goods/benefitNameGood", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings; the bound fields must not be used after this.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_huo_dong_sort_composite, R.id.tv_huo_dong_sort_price, R.id.tv_huo_dong_sort_sales})
    public void onViewClicked(View view) {

        PublicRequestHttp.getMessag_eDate(mContext, "click", this.getClass().getName(), "v4.goods/benefitNameGood", "", "success");

        // Each sort method only updates the tab visuals and the sortType and orderByType fields;
        // the reload below then sends the new values.
        switch (view.getId()) {
            case R.id.tv_huo_dong_sort_composite:
                sortComposite();
                break;
            case R.id.tv_huo_dong_sort_sales:
                sortSales();
                break;
            case R.id.tv_huo_dong_sort_price:
                sortPrice();
                break;
        }

        gvHuoDongContent.smoothScrollToPosition(0); // 滚动到顶部
        isFirst = true;
        isPullRefesh = false; // 重置下拉刷新标志位 不然若有下拉刷新影响数据清除
        // Sorting always restarts from the first page, so a list that was already paged through is
        // replaced rather than extended.
        page = 1;
        getHuoDongGoods();

    }

    //排序 综合排序
    private void sortComposite() {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 the theme-aware getColor overload is used; older versions fall back to
            // the deprecated single-argument form.
            tvHuoDongSortComposite.setTextColor(getResources().getColor(R.color.color_text_red, null));
            tvHuoDongSortSales.setTextColor(getResources().getColor(R.color.color_text_black, null));
            tvHuoDongSortPrice.setTextColor(getResources().getColor(R.color.color_text_black, null));
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal, getActivity().getTheme());
        } else {
            tvHuoDongSortComposite.setTextColor(getResources().getColor(R.color.color_text_red));
            tvHuoDongSortSales.setTextColor(getResources().getColor(R.color.color_text_black));
            tvHuoDongSortPrice.setTextColor(getResources().getColor(R.color.color_text_black));
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal);
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the intrinsic size
        // is set first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Resets the price arrow to its neutral icon when another sort is chosen.
        tvHuoDongSortPrice.setCompoundDrawables(null, null, drawable, null);
        sortType = SORT_COMPOSITE;
        // Leaves isPriceChecked untouched, so the next price tap continues its toggle from the
        // last price state rather than starting over.
        orderByType = "";

    }

    //排序 销量
    private void sortSales() {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= 23) {
            tvHuoDongSortComposite.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            tvHuoDongSortSales.setTextColor(getResources().getColor(R.color.color_text_red, getActivity().getTheme()));
            tvHuoDongSortPrice.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal, getActivity().getTheme());
        } else {
            tvHuoDongSortComposite.setTextColor(getResources().getColor(R.color.color_text_black));
            tvHuoDongSortSales.setTextColor(getResources().getColor(R.color.color_text_red));
            tvHuoDongSortPrice.setTextColor(getResources().getColor(R.color.color_text_black));
            drawable = getResources().getDrawable(R.drawable.ic_category_price_normal);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvHuoDongSortPrice.setCompoundDrawables(null, null, drawable, null);
        sortType = SORT_SALES;
        orderByType = "";

    }

    //排序 价格
    private void sortPrice() {
        if (Build.VERSION.SDK_INT >= 23) {
            tvHuoDongSortComposite.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            tvHuoDongSortSales.setTextColor(getResources().getColor(R.color.color_text_black, getActivity().getTheme()));
            tvHuoDongSortPrice.setTextColor(getResources().getColor(R.color.color_text_red, getActivity().getTheme()));
        } else {
            tvHuoDongSortComposite.setTextColor(getResources().getColor(R.color.color_text_black));
            tvHuoDongSortSales.setTextColor(getResources().getColor(R.color.color_text_black));
            tvHuoDongSortPrice.setTextColor(getResources().getColor(R.color.color_text_red));
        }
        Drawable drawable;
        // The icon is chosen before the flag flips. Starting from false, the first tap shows the
        // descending icon and then sends ORDER_BY_DES; the second tap shows the ascending icon and
        // sends ORDER_BY_ASC, so the icon shown always matches the order sent.
        if (isPriceChecked) {
            // The getDrawable overload that takes a Theme exists only from API 21.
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
        tvHuoDongSortPrice.setCompoundDrawables(null, null, drawable, null);
        isPriceChecked = !isPriceChecked;
        sortType = SORT_PRICE;
        orderByType = isPriceChecked ? ORDER_BY_DES : ORDER_BY_ASC;

    }

    private void init() {
        // The initial notice comes from the intent's conditionName; each successful goods response
        // replaces it with the server's text or hides it.
        if (TextUtils.isEmpty(cuxiaoTypeContent)) {
            llHuoDongNotice.setVisibility(View.GONE);
        } else {
            llHuoDongNotice.setVisibility(View.VISIBLE);
            tvHuoDongTip.setText(cuxiaoTypeContent);
        }

        // Keeps the refresh header visible for at least 1000 ms, even when the response arrives
        // sooner.
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.autoRefresh(false);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // Checks the grid itself rather than the supplied content view, so a pull only
                // starts a refresh when the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvHuoDongContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新
                isPullRefesh = true;
                isFirst = false;
                // A refresh reloads page 1, and isPullRefesh true makes setHuoDongGoodsInfo clear
                // the old items first.
                page = 1;
                getHuoDongGoods();
            }
        });

        loadMoreGridViewContainer.useDefaultHeader();
        // 滚动到底自动加载更多
        loadMoreGridViewContainer.setAutoLoadMore(true);
        // 初始化加载更多结束
        loadMoreGridViewContainer.loadMoreFinish(false, true);
        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // 加载更多
                isPullRefesh = false;
                isFirst = false;
                // The page is advanced before the request; onError steps it back, so a failed page
                // can be fetched again.
                page++;
                getHuoDongGoods();
            }
        });

        tuiJianAdapter = new PaySuccessRecommendAdapter(mContext, tuiJianList);
        gvHuoDongContent.setAdapter(tuiJianAdapter);
        gvHuoDongContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside tuiJianList are ignored, so a click on anything beyond the
                // backing list does nothing.
                if (position >= 0 && position < tuiJianList.size()) {
                    HomeTuiJian tuiJian = tuiJianList.get(position);
                    // this here is the anonymous listener, so the class name reported differs from
                    // the fragment's own.
                    PublicRequestHttp.getMessag_eDate(mContext, "click", this.getClass().getName(), "v4.goods/benefitNameGood", tuiJian.getSku_id() + "", "success");
                    Intent intent = new Intent(mContext, DetailsActivity.class);
                    // The sku id is passed to DetailsActivity as a string under "sku_id".
                    intent.putExtra("sku_id", tuiJian.getSku_id() + "");
                    startActivity(intent);
                }
            }
        });
        tuiJianAdapter.setClickListener(new PaySuccessRecommendAdapter.ClickListener() {
            @Override
            public void onShareClick(View view, int position) {
                if (position >= 0 && position < tuiJianList.size()) {
                    HomeTuiJian tuiJian = tuiJianList.get(position);
                    PublicRequestHttp.getMessag_eDate(mContext, "click", this.getClass().getName(), "v4.goods/benefitNameGood", tuiJian.getSku_id() + "", "success");
                    // Sharing starts with a request for the product's QR and share data; the
                    // dialog opens only once that request succeeds.
                    getShareQRCode(tuiJian.getSku_id() + "");
                }
            }

            @Override
            public void onItem(View view, int position) {

            }
        });

        loadMoreGridViewContainer.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button appears once the first visible item index passes 4, so
                // index 5 shows it and index 4 hides it again.
                if (firstVisibleItem > 4) {
                    fabHuoDongProductBackTop.show();
                } else {
                    fabHuoDongProductBackTop.hide();
                }
            }
        });

        // Hidden at start because the grid begins at its top.
        fabHuoDongProductBackTop.hide();
        fabHuoDongProductBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicRequestHttp.getMessag_eDate(mContext, "click", this.getClass().getName(), "v4.goods/benefitNameGood", "", "success");
                fabHuoDongProductBackTop.hide();
                // Scrolling back to 0 makes onScroll hide the button again if it was shown.
                gvHuoDongContent.smoothScrollToPosition(0);
            }
        });
    }

    private void getHuoDongGoods() {
        DisposableObserver<HttpResult<HuoDongProduct>> subscriber = new DisposableObserver<HttpResult<HuoDongProduct>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<HuoDongProduct> result) {
                // When isOk is false the goods list is not touched, and ResultHandleHelper deals
                // with the response.
                if (result.isOk()) {
                    huoDongProduct = result.getData();
                    setTitle(huoDongProduct.getActivity_name());
                    String tvTip = "";
                    if (huoDongProduct.getCuxiao_name() != null) {
                        // All cuxiao_name entries are joined with no separator into one notice
                        // string.
                        for (int i = 0; i < huoDongProduct.getCuxiao_name().size(); i++) {
                            tvTip += huoDongProduct.getCuxiao_name().get(i);
                        }
                    }
                    // If the joined text contains this fixed marker phrase anywhere, the notice is
                    // cleared and hidden.
                    if (tvTip.contains("无优惠")) {
                        tvTip = "";
                    }

                    if (!TextUtils.isEmpty(tvTip)) {
                        tvHuoDongTip.setText(tvTip);
                        llHuoDongNotice.setVisibility(View.VISIBLE);
                    } else {
                        llHuoDongNotice.setVisibility(View.GONE);
                    }

                    setHuoDongGoodsInfo(huoDongProduct.getGoods());
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Both terminal callbacks close whichever indicator started the load; a first or
                // sort-triggered load (isFirst true, not a pull) closes neither.
                if (isPullRefesh) {
                    ptrFrame.refreshComplete();
                }
                if (!isFirst && !isPullRefesh) {
                    // Rolls back the increment made by onLoadMore, so the next scroll to the
                    // bottom asks for the same page again.
                    page--;
                    loadMoreGridViewContainer.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onComplete() {
                if (isPullRefesh) {
                    ptrFrame.refreshComplete();
                }
                if (!isFirst && !isPullRefesh) {
                    loadMoreGridViewContainer.loadMoreFinish(false, true);
                }
            }
        };
        // The observer is registered with the BaseFragment's compositeDisposable before the
        // request is made.
        compositeDisposable.add(subscriber);
        params = new Hashtable<>();
        params.put("activity_id", activityId);
        // Hashtable rejects null values, so a missing conditionId extra is sent as an empty string
        // instead.
        params.put("cuxiao_type_id", cuxiaoTypeId == null ? "" : cuxiaoTypeId);
        params.put("sort", sortType);
        params.put("order", orderByType);
        params.put("page", "" + page);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getHuoDongGoods(subscriber, params);
    }

    private void setHuoDongGoodsInfo(List<HomeTuiJian> huoDongGoods) {

        // An empty or null page returns early. A refresh or sort that yields nothing leaves the
        // previous items on screen, and an empty load-more page changes nothing.
        if (huoDongGoods == null || huoDongGoods.size() == 0) {
            return;
        }
        // Page-1 loads (first, sort or pull) replace the list; load-more pages are appended after
        // the existing items.
        if (isFirst || isPullRefesh) {
            tuiJianList.clear();
        }
        tuiJianList.addAll(huoDongGoods);
        tuiJianAdapter.notifyDataSetChanged();
    }

    private void setTitle(String title) {
        if (title == null) {
            return;
        }
        // Casting here requires that the fragment is hosted by HuoDongProductActivity; any other
        // host throws ClassCastException.
        HuoDongProductActivity huoDongProductActivity = (HuoDongProductActivity) getActivity();
        huoDongProductActivity.setTitle(title);
    }

    /**
     * 商品分享二维码
     */
    private void getShareQRCode(final String skuId) {
        DisposableObserver<HttpResult<ShareQRCode>> subscriber = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> result) {
                if (result.isOk()) {
                    shareImage(result.getData());
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        // tui_jian_ma is sent only for a logged-in user whose stored value is non-empty; otherwise
        // the key is left out entirely.
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
        }
        params.put("type", "2");
        params.put("sku_id", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getShareQRCode(subscriber, params);
        // Unlike getHuoDongGoods, the observer is added to compositeDisposable after the request
        // call.
        compositeDisposable.add(subscriber);
    }

    private void shareImage(final ShareQRCode qrCode) {
        if (qrCode == null) return;
        // The dialog is created only on the first share and reused for later ones. Its listener
        // and the product fields below are refreshed on each call.
        if (productShareDialog == null) {
            productShareDialog = new ProductShareDialog(mContext);
            productShareDialog.setmActivity(getActivity());
        }
        // The listener is replaced on every call so that it captures the current qrCode; sku_name
        // serves as both the share title and the description.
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
        // The price is shown with a yuan sign prepended to the raw value from the response.
        productShareDialog.setProductPrice("￥" + qrCode.getPrice());
        productShareDialog.show();
    }

    private void share2(Bitmap bmp, final String skuId, String title, String desp, String imgUrl, String shareUrl) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
        }
        // A successful share on any platform records the share for this sku through
        // getAddUserShare.
        shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA platform) {
                getAddUserShare(skuId);
            }
        });
        // Parameters are appended with '&', which relies on share_href already containing a query
        // string. For example, "…?id=5" becomes "…?id=5&is_share=1&tui_jian_ma=X" for a logged-in
        // user.
        shareUrl = shareUrl + "&is_share=1";
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            shareUrl += "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }
        shareDialog.setShareInfo(title, desp, shareUrl, imgUrl);
        // With a bitmap from the product dialog the share type is set to 2 and the image is
        // attached; without one it is set to 1.
        if (null != bmp) {
            shareDialog.setBmp(bmp);
            shareDialog.setShareType(2);
        } else {
            shareDialog.setShareType(1);
        }
        shareDialog.show();
    }

    /**
     * 添加 我 的分享记录
     * <p>
     * 登陆用户
     */
    private void getAddUserShare(String skuId) {
        DisposableObserver<HttpResult<Object>> subscriber = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> result) {
                if (result.isOk()) {
                    // Success shows a MyToast confirmation; a non-ok result is passed to
                    // ResultHandleHelper and a network error shows a plain Toast.
                    MyToast.makeText(mContext, "添加分享记录成功", true, Toast.LENGTH_SHORT).show();
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(mContext, "添加分享记录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        // The session token from UserData is sent with the sku and the channel that ChannelUtil
        // reports for this build.
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(subscriber, params);
        compositeDisposable.add(subscriber);
    }
}
