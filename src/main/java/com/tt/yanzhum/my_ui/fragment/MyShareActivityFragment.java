/*
 * Shows the signed-in user's share records as a paged list, with pull-to-refresh and automatic
 * load-more, and contains the flows to share a product and delete a record. getShareList fetches
 * pages of 10, and setShareListInfo merges each page into myShareList, the list the adapter reads.
 * The flags isFirst and isPullRefresh tell the callbacks which spinner to stop, and whether to
 * append or replace the list or roll the page back. Sharing runs getShareQRCode, then shareImage,
 * then share2; a successful share calls getAddUserShare. A successful delete reloads from page 1.
 * Each request rebuilds the shared params map and registers its observer in the inherited
 * compositeDisposable.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.adapter.MyFunsAdapter;
import com.tt.yanzhum.my_ui.bean.Funs;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.MyToast;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.ShareDialog;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;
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

public class MyShareActivityFragment extends BaseFragment {


    private static final String TAG = "MyShareActivityFragment";
    DataSetObserver dataSetObserver;
    Context mContext;
    Menu mMenu;
    /**
     * One-based page number sent with each list request: reset to 1 by pull-to-refresh and after a
     * delete, and incremented by load-more.
     */
    int page = 1;
    /**
     * True only until the first list request settles; together with isPullRefresh it separates
     * initial or refresh loads from load-more.
     */
    boolean isFirst = true;
    /**
     * When true, the next successful page replaces the list instead of being appended.
     */
    boolean isPullRefresh = false;
    boolean isEdit = false;
    /**
     * Set from the size of the last page and passed to the load-more container so it knows whether
     * to offer another page.
     */
    boolean hasMore = true;
    View mRootView;
    Unbinder unbinder;
    @BindView(R.id.lv_share_content)
    ListView lvShareContent;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.ptr_frame_share)
    PtrClassicFrameLayout ptrFrameShare;
    @BindView(android.R.id.empty)
    LinearLayout empty;
    @BindView(R.id.chb_share_select_all)
    CheckBox chbShareSelectAll;
    @BindView(R.id.tv_share_del)
    TextView tvShareDel;
    @BindView(R.id.rl_share_bottom_container)
    RelativeLayout rlShareBottomContainer;

    MyFunsAdapter myShareAdapter;
    ProgressDialog progressDialog;
    ProductShareDialog productShareDialog;
    ShareDialog shareDialog;

    /**
     * Rebuilt by every request method. The callbacks read this field when they run, so their error
     * reports send whichever map was built most recently.
     */
    private Map<String, String> params;
    /**
     * The same list instance is handed to the adapter, so it is only mutated in place, never
     * reassigned.
     */
    List<Funs> myShareList = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here and used afterwards for dialogs, toasts and UserData lookups.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_my_share, container, false);
        // Binding must come before init, because init configures the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        init();
        // The first load runs with isFirst true and page 1.
        getShareList();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields set in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view for this screen, tagged with the class name and the list endpoint
        // path.
        PublicRequestHttp.getMessag_eDate(getActivity(),"pv",getClass().getName(),"v1/member/getUserShare","");
    }

    private void init() {
        // Keeps the refresh header visible for at least 1000 ms, even if the request returns
        // sooner.
        ptrFrameShare.setLoadingMinTime(1000);
        ptrFrameShare.autoRefresh(false);
        ptrFrameShare.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvShareContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Marks this load as a refresh from page 1, so setShareListInfo clears the old
                // rows before adding the new ones.
                isFirst = false;
                isPullRefresh = true;
                page = 1;
                getShareList();
            }
        });

        loadMoreListViewContainer.useDefaultHeader();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Initial state for the container: not empty and more pages available, so the first scroll
        // to the bottom can trigger a load.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                Logger.t(TAG).d("onLoadMore() called with: loadMoreContainer = [" + loadMoreContainer + "]");
                // Clearing both flags marks this as a load-more, so a failure rolls the page back
                // and success appends.
                isPullRefresh = false;
                isFirst = false;
                // The page advances before the request and is rolled back if the request fails.
                page++;
                getShareList();
            }
        });

        myShareAdapter = new MyFunsAdapter(mContext, myShareList);
        lvShareContent.setAdapter(myShareAdapter);
        // The list shows the empty container while the adapter has no rows.
        lvShareContent.setEmptyView(empty);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Logger.t(TAG).d("onCreateOptionsMenu() called with: menu = [" + menu + "], inflater = [" + inflater + "]");
        inflater.inflate(R.menu.menu_my_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
        mMenu = menu;
        // The edit action is hidden if no shares are loaded when the menu is built.
        if (myShareList != null && myShareList.size() == 0) {
            mMenu.findItem(R.id.action_edit).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Logger.t(TAG).d("onOptionsItemSelected() called with: item = [" + item + "]");
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_share_del)
    public void onViewClicked() {

    }

    /**
     * 获取我的分享列表
     */
    private void getShareList() {
        // On success, onNext passes the page to setShareListInfo. A server-side failure is
        // reported together with the request params and handed to ResultHandleHelper. onError and
        // onComplete then settle the refresh or load-more UI.
        DisposableObserver<HttpResult<List<Funs>>> disposableObserver = new DisposableObserver<HttpResult<List<Funs>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<List<Funs>> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (s.isSuccess()) {
                    List<Funs> myShares = s.getData();
                    setShareListInfo(myShares);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/getUserShare",params,s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/getUserShare",params,e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                // Only a load-more rolls back. For example, if loading page 3 fails, page returns
                // to 2, so the next scroll asks for page 3 again.
                if (!isFirst && !isPullRefresh) {
                    page--;
                }
                // An initial or refresh load that fails still stops the header and clears isFirst.
                if (isFirst || isPullRefresh) {
                    isFirst = false;
                    ptrFrameShare.refreshComplete();
                }
                // A failed load-more finishes with "not empty, has more", which leaves load-more
                // available to retry.
                if (!isPullRefresh && !isFirst) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
                // Because this block clears isFirst, the check below passes on every completion,
                // including the first load.
                if (isFirst || isPullRefresh) {
                    isFirst = false;
                    ptrFrameShare.refreshComplete();
                }
                if (!isFirst) {
                    // Reports the empty state of the whole accumulated list, not just of the last
                    // page, along with hasMore.
                    loadMoreListViewContainer.loadMoreFinish(myShareList.isEmpty(), hasMore);
                }
            }
        };
        // The limit of 10 here matches the threshold used for hasMore in setShareListInfo.
        params = new Hashtable();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("page", String.valueOf(page));
        params.put("client_type", "android");
        params.put("limit", "10");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods hm = HttpMethods.getInstance();
        hm.getFunsItem(disposableObserver, params);
        // Registered in the inherited compositeDisposable along with the fragment's other request
        // observers.
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 设置分享信息
     *
     * @param myShares
     */
    private void setShareListInfo(List<Funs> myShares) {
        Logger.t(TAG).d("setShareListInfo() called with: myShares = [" + myShares + "]");
        // Only a pull refresh replaces the rows; every other successful load appends to them.
        if (isPullRefresh) {
            myShareList.clear();
        }
        myShareList.addAll(myShares);
        // Compares against the request limit of 10. For example, a page of 10 rows keeps hasMore
        // true, while a page of 7 sets it false and ends load-more.
        hasMore = myShares.size() >= 10;
        // Required because the adapter's list was changed in place.
        myShareAdapter.notifyDataSetChanged();


    }

    /**
     * 获取商品分享海报（二维码）
     */
    private void getShareQRCode(String skuId) {
        DisposableObserver<HttpResult<ShareQRCode>> disposableObserver = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                // The progress dialog opens when the request starts; onNext and onError both
                // dismiss it.
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> s) {
                LogUtil.s("   我的分享  成功    " + s);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Only an OK result with data reaches shareImage; a null payload is ignored there.
                if (s.isOk()) {
                    ShareQRCode shareQRCode = s.getData();
                    shareImage(shareQRCode);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode",params,s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode",params,e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        params = new Hashtable();
        // The referral code is sent only when the user is logged in and the code is non-empty.
        if (UtilsHelper.isLogined(mContext)) {
            if (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
                params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());

            }
        }
        params.put("type", "2");
        params.put("sku_id", skuId);
        LogUtil.s("   我的分享  " + skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods hm = HttpMethods.getInstance();
        hm.getShareQRCode(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 显示分享图片对话框
     */
    private void shareImage(final ShareQRCode shareQRCode) {
        // A missing payload opens no dialog.
        if (shareQRCode == null)
            return;
        // The dialog is created once and reused; each call resets its product fields and share
        // listener.
        if (productShareDialog == null) {
            productShareDialog = new ProductShareDialog(mContext);
        }
        productShareDialog.setSkuId(shareQRCode.getSku_id());
        productShareDialog.setmActivity(getActivity());
        productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap bitmap) {
                // The product name serves as both title and text. The small image becomes the post
                // image and share_href becomes the link.
                share2(bitmap, shareQRCode.getSku_id(), shareQRCode.getSku_name(), shareQRCode.getSku_name(), shareQRCode.getImg_sm(), shareQRCode.getShare_href());
            }
        });
        productShareDialog.setProductUrl(shareQRCode.getShare_href());
        productShareDialog.setProductImgUrl(shareQRCode.getImg_sm());
        productShareDialog.setProductQRUrl(shareQRCode.getQrcode());
        productShareDialog.setProductTitle(shareQRCode.getSku_name());
        productShareDialog.setProductPrice("￥" + shareQRCode.getPrice());
        productShareDialog.show();
    }

    private void share2(Bitmap bmp, final String skuId, String title, String text, String postUrl, String targetUrl) {
        // On first use the dialog is built and given a success listener that records the share
        // through getAddUserShare.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
            shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA share_media) {
                    getAddUserShare(skuId);
                }
            });
        }
        // Both parameters are appended with "&", so they are added to a query string already
        // present in share_href. The referral code is added only for a logged-in user who has one.
        targetUrl = targetUrl + "&is_share=1";
        if (UtilsHelper.isLogined(mContext)) {
            if (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
                targetUrl = targetUrl + "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
            }
        }
        shareDialog.setShareInfo(title, text, targetUrl, postUrl);
        // A bitmap from the poster dialog selects share type 2 and attaches the image; without
        // one, type 1 is used.
        if (bmp != null) {
            shareDialog.setBmp(bmp);
            shareDialog.setShareType(2);
        } else {
            shareDialog.setShareType(1);
        }
        shareDialog.show();
    }

    /**
     * 删除分享
     *
     * @param shareId
     */
    private void getShareDelete(String shareId) {
        DisposableObserver<HttpResult<Object>> disposableObserver = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                progressDialog = ProgressDialog.show(mContext, "", "正在删除...", false);
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                // After a delete, the list reloads from page 1 with the initial-load flags.
                if (s.isOk()) {
                    MyToast.makeText(mContext, "删除成功", true, 0).show();
                    isFirst = true;
                    isPullRefresh = false;
                    page = 1;
                    getShareList();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/deleteUserShare",params,s.getMessage());
                    // Handle returns false when it does not deal with the result itself; the
                    // server message is then shown as a toast.
                    if (!ResultHandleHelper.Handle(mContext, s)) {
                        Toast.makeText(mContext, s.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/deleteUserShare",params,e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
                // Also cancels the dialog here, so it closes even on a path that did not close it
                // in onNext.
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }
        };
        params = new Hashtable();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("share_id", shareId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods hm = HttpMethods.getInstance();
        hm.getDelUserShare(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 添加分享记录
     *
     * @param skuId
     */
    private void getAddUserShare(String skuId) {
        DisposableObserver<HttpResult<Object>> disposableObserver = new DisposableObserver<HttpResult<Object>>() {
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
                    PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/addUserShare",params,s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/addUserShare",params,e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                Toast.makeText(mContext, "添加分享记录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        params = new Hashtable();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId);
        // Records the app's distribution channel from ChannelUtil along with the shared product.
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods hm = HttpMethods.getInstance();
        hm.getAddUserShare(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }
}
