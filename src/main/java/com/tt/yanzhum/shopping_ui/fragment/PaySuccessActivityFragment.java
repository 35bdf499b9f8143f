/*
 * Shows the after-payment screen: a header with a payment tip and buttons, above a grid of
 * recommended products that loads one page at a time. onCreateView binds the views, init wires the
 * header, pull-to-refresh, load-more, scroll and click handlers, and the first recommendation
 * request is then sent. The refresh and load-more handlers set the page counter and the isFirst
 * and isPullRefesh flags before each request. The request callbacks read them back to decide
 * whether to clear the list and which loading indicator to finish. Share helpers fetch share data,
 * open reused share dialogs and record successful shares, all writing the same params field.
 */
package com.tt.yanzhum.shopping_ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.MainActivity;
import com.tt.yanzhum.home_ui.adapter.HomePageAdapter;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.OrderDetailActivity;
import com.tt.yanzhum.my_ui.activity.OrdersManageActivity;
import com.tt.yanzhum.shopping_ui.bean.QrCode;
import com.tt.yanzhum.utils.CropCircleTransformation;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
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

public class PaySuccessActivityFragment extends BaseFragment {


    /**
     * Both values come from the hosting activity's intent in onCreate; an empty or absent orderId
     * changes where the orders button leads.
     */
    String orderId;
    /**
     * Defaults to 1 when the intent has no extra; init shows one tip text for 1 and the other for
     * any other value.
     */
    int payState;
    View rootView;
    private static final String TAG = "PaySuccessFragment";

    @BindView(R.id.load_more_grid_view_container)
    LoadMoreGridViewContainer loadMoreGridViewContainer;

    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;

    @BindView(R.id.gvhf_pay_success_content)
    GridViewWithHeaderAndFooter gvhfPaySuccessContent;
    @BindView(R.id.fab_pay_success_back_top)
    FloatingActionButton fabPaySuccessBackTop;

    ProgressDialog progressDialog;

    /**
     * Set to the hosting activity in onCreate and used as the context for inflation, intents,
     * dialogs and user-data lookups.
     */
    Context mContext;

    View headerView;
    TextView tvPaySuccessTip;
    Button btnPaySuccessOrders;
    Button btnPaySuccessToBuy;
    private TextView tv_invitePy;
    private TextView tv_kandan;
    /**
     * Backing list handed to the adapter in init; it is changed in place and then
     * notifyDataSetChanged is called, so the adapter must keep this same list instance.
     */
    List<HomeTuiJian> tuiJianList = new ArrayList<>();
    HomePageAdapter tuiJianAdapter;

    Unbinder unbinder;

    /**
     * Reassigned by every request builder, so the error reports made in any callback send
     * whichever request map was built most recently.
     */
    private Map<String, String> params;
    /**
     * 1-based page of recommendations; pull-to-refresh resets it to 1 and each load-more adds one
     * before the request is sent.
     */
    int page = 1;
    /**
     * Filled only by a successful share-info response and read again later by share1's success
     * listener.
     */
    private ShareQRCode data;

    /**
     * With isFirst these flags tell the three request kinds apart: the initial load has isFirst
     * true and isPullRefesh false, a pull refresh has false and true, and a load-more has false
     * and false.
     */
    boolean isPullRefesh = false;
    boolean isFirst = true;
    ProductShareDialog productShareDialog;
    ShareDialog shareDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        // The activity's intent is read here instead of fragment arguments, so the fragment
        // depends on the activity being started with these extras.
        orderId = getActivity().getIntent().getStringExtra("orderId");
        payState = getActivity().getIntent().getIntExtra("payState", 1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pay_success, container, false);
        // Views must be bound before init runs, because init uses the bound grid, refresh frame
        // and button fields.
        unbinder = ButterKnife.bind(this, rootView);

        init();
        // First load runs with isFirst still true, so its result replaces the list and neither
        // loading indicator is finished in the callbacks.
        getProductRecommendedInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; after this the bound fields are no longer usable.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view report each time the fragment resumes, tagged with this class name.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.goods/recommendGood", "", "index");

    }

    private void init() {

        // The header is inflated without a parent and then added to the grid as a header view, so
        // it scrolls with the recommendations.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.view_pay_success_header, null);
        TextView line1Text = headerView.findViewById(R.id.line1_text);
        LinearLayout line1 = headerView.findViewById(R.id.line1);
        line1Text.setBackgroundColor(getResources().getColor(R.color.white));
        line1.setBackgroundColor(getResources().getColor(R.color.white));
        tvPaySuccessTip = headerView.findViewById(R.id.tv_pay_success_tip);
        btnPaySuccessOrders = headerView.findViewById(R.id.btn_pay_success_orders);
        btnPaySuccessToBuy = headerView.findViewById(R.id.btn_pay_success_to_buy);
        tv_invitePy = headerView.findViewById(R.id.tv_invitePy);
        tv_kandan =  headerView.findViewById(R.id.tv_kandan);
        //邀请朋友赚钱
        tv_invitePy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentActivity = new Intent(mContext, HuoDongActivity.class);
                intentActivity.putExtra("activityUrl", "https://m.shop.example/app_active2.html?activity_id=106");
                startActivity(intentActivity);
            }
        });
        tv_kandan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // For example, payState 1 (also the default) picks the first tip; 2 or any other value
        // picks the second.
        if (payState == 1) {
            tvPaySuccessTip.setText("支付成功，您的包裹正向您降落而来!");
        } else {
            tvPaySuccessTip.setText("支付成功，您的包裹正在飞奔而来～");
        }
        gvhfPaySuccessContent.addHeaderView(headerView);


        // Keeps the refresh header visible at least one second even when the response arrives
        // sooner.
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.autoRefresh(false);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the grid itself is scrolled to the top, checked
                // against the grid rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvhfPaySuccessContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Flags and page are set before the request so the callbacks and
                // setProductRecommendedInfo treat the result as a replacement of page 1.
                isPullRefesh = true;
                isFirst = false;
                page = 1;
                getProductRecommendedInfo();
            }
        });

        loadMoreGridViewContainer.useDefaultHeader();
        loadMoreGridViewContainer.setAutoLoadMore(true);
        // Same call that the load-more callbacks make after each page, so the container is in the
        // state it returns to after any page.
        loadMoreGridViewContainer.loadMoreFinish(false, true);

        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                Logger.t(TAG).d("onLoadMore() called with: loadMoreContainer = [" + loadMoreContainer + "]");
                // Clearing both flags marks the request as load-more, so the result is appended
                // and the load-more indicator is finished in the callbacks.
                isPullRefesh = false;
                isFirst = false;
                page++;
                getProductRecommendedInfo();
            }
        });
        tuiJianAdapter = new HomePageAdapter(mContext, tuiJianList);
        gvhfPaySuccessContent.setAdapter(tuiJianAdapter);
        tuiJianAdapter.setClickListener(new HomePageAdapter.ClickListener() {
            @Override
            public void onClick(View v, int position) {

                // The position is used directly as an index into tuiJianList, so it must be an
                // index into the adapter's data.
                HomeTuiJian bean = tuiJianList.get(position);
                Intent intent = new Intent(mContext, DetailsActivity.class);
                // The id is turned into a string because the detail screen reads it as a string
                // extra.
                intent.putExtra("sku_id",""+bean.getSku_id());
                startActivity(intent);


            }
        });

        btnPaySuccessOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an order id the button opens the general order list; otherwise it opens
                // that order's details.
                if (TextUtils.isEmpty(orderId)) {
                    Intent intent = new Intent(mContext, OrdersManageActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("OrderId", orderId);
                    startActivity(intent);
                }

            }
        });
        btnPaySuccessToBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MyApplication) getActivity().getApplication()).state = 2;
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("targetTab", "");
                startActivity(intent);
            }
        });

        loadMoreGridViewContainer.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The button shows once the first visible item index passes 4, e.g. index 5, and
                // hides again at 4 or lower.
                if (firstVisibleItem > 4) {
                    fabPaySuccessBackTop.show();
                } else {
                    fabPaySuccessBackTop.hide();
                }
            }
        });


        // Hidden at start because the grid begins at the top.
        fabPaySuccessBackTop.hide();
        fabPaySuccessBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gvhfPaySuccessContent.smoothScrollToPosition(0);

            }
        });


    }

    /**
     * 商品推荐
     */
    private void getProductRecommendedInfo() {
        // The observer is built before the params so the callbacks can read the page flags at the
        // time the response arrives.
        DisposableObserver<HttpResult<List<HomeTuiJian>>> disposableObserver =
                new DisposableObserver<HttpResult<List<HomeTuiJian>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onNext(@NonNull HttpResult<List<HomeTuiJian>> s) {
                        Logger.t(TAG).d("onNext() called with: s = [" + s + "]");

                        // Only a successful result reaches setProductRecommendedInfo; a failed one
                        // goes to the shared result handler and an error report.
                        if (s.isOk()) {
                            setProductRecommendedInfo(s.getData());
                        } else {
                            ResultHandleHelper.Handle(mContext, s);
                            PublicRequestHttp.getLqzqDate(getActivity(),"v4.goods/recommendGood" ,params,s.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        PublicRequestHttp.getLqzqDate(getActivity(),"v4.goods/recommendGood" ,params,e.getMessage());
                        Logger.t(TAG).d("getProductServiceInfo onError() called with: e = [" + e + "]");
                        // The same indicator handling as onComplete, so a failed request still
                        // ends the refresh or load-more animation.
                        if (isPullRefesh) {
                            ptrFrame.refreshComplete();
                        }

                        // Both flags false means a load-more request; the initial load matches
                        // neither branch.
                        if (!isFirst && !isPullRefesh) { // 加载更多
                            loadMoreGridViewContainer.loadMoreFinish(false, true);

                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.t(TAG).d("onComplete() called");

                        if (isPullRefesh) {
                            ptrFrame.refreshComplete();
                        }
                        if (!isFirst && !isPullRefesh) { // 加载更多
                            loadMoreGridViewContainer.loadMoreFinish(false, true);
                        }

                    }
                };

        // Fresh map for each call; page is the value the refresh or load-more handler has just
        // set.
        params = new Hashtable<>();
        params.put("order_id", orderId);
        params.put("type", "payrecommend");
        params.put("page", page + "");
        params.put("appType", "yanzhu");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getRecommendGoods(disposableObserver, params);

        // Kept in compositeDisposable alongside the other request observers.
        compositeDisposable.add(disposableObserver);
    }

    private void setProductRecommendedInfo(List<HomeTuiJian> list) {
        // An empty or null page returns early, so a refresh that gets nothing back leaves the old
        // items in place instead of clearing them.
        if (list == null || list.size() == 0) {
            return;
        }
        // The initial load and a pull refresh replace the list; a load-more appends, e.g. 10 items
        // plus a 10-item page gives 20.
        if (isFirst || isPullRefesh) {
            tuiJianList.clear();
        }
        tuiJianList.addAll(list);
        tuiJianAdapter.notifyDataSetChanged();
    }


    private void getShareQRCode(final String skuId) {

        DisposableObserver<HttpResult<ShareQRCode>> disposableObserver =
                new DisposableObserver<HttpResult<ShareQRCode>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Logger.t(TAG).d("onStart() called");
                        // ProgressDialog.show already displays the dialog; it is dismissed in
                        // onNext or onError.
                        progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                        progressDialog.show();

                    }

                    @Override
                    public void onNext(@NonNull HttpResult<ShareQRCode> s) {
                        Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                        if (progressDialog != null) progressDialog.dismiss();

                        if (s.isOk()) {
                            // The response is stored in the data field before being shown, so
                            // share1 can later record a share against its sku.
                            data = s.getData();
                            shareImage(data);
                        } else {
                            PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode" ,params,s.getMessage());
                            ResultHandleHelper.Handle(mContext, s);

                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode" ,params,e.getMessage());
                        Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                        if (progressDialog != null) progressDialog.dismiss();
                        Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        Logger.t(TAG).d("onComplete() called");
                    }
                };

        params = new Hashtable<>();
        // The referral code is sent only when the user is logged in and the code is not empty.
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
        }
        params.put("type", "2");
        params.put("sku_id", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getShareQRCode(disposableObserver, params);

        compositeDisposable.add(disposableObserver);
    }

    /**
     * 分享商品
     */
    private void shareImage(final ShareQRCode shareQRCode) {
        // A null result opens no dialog.
        if (shareQRCode == null) return;


        // The dialog is created once and reused; its listener and product fields are overwritten
        // on every call.
        if (productShareDialog == null) productShareDialog = new ProductShareDialog(mContext);

        productShareDialog.setmActivity(getActivity());

        productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap bmp) {
                // The sku name is passed as both title and description of the share.
                share2(bmp, shareQRCode.getSku_id()
                        , shareQRCode.getSku_name()
                        , shareQRCode.getSku_name()
                        , shareQRCode.getImg_sm()
                        , shareQRCode.getShare_href());
            }
        });

        productShareDialog.setProductUrl(shareQRCode.getShare_href());
        productShareDialog.setProductImgUrl(shareQRCode.getImg_sm());
        productShareDialog.setProductQRUrl(shareQRCode.getQrcode());
        productShareDialog.setProductTitle(shareQRCode.getSku_name());
        // Price is shown with a currency sign prefixed to the raw value from the response.
        productShareDialog.setProductPrice("￥" + shareQRCode.getPrice());
        productShareDialog.show();


    }

    private void share2(Bitmap bmp, final String skuId, String title, String des, String imgUrl, String url) {
        // This dialog is shared with share1, so each call replaces its type, listener, share info
        // and bitmap.
        if (shareDialog == null) shareDialog = new ShareDialog(mContext);
        shareDialog.setType("复制链接");
        shareDialog.setmActivity(getActivity());
        shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA media) {
                getAddUserShare(skuId);
            }
        });

        // The suffix starts with "&", so the share url is expected to already contain a query
        // string; for example "p?id=5" becomes "p?id=5&is_share=1", then "&tui_jian_ma=ABC" when a
        // code exists.
        url = url+"&is_share=1";

        // 如果已登录,则添加推荐码
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            url += "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }

        shareDialog.setShareInfo(title, des, url, imgUrl);


        // With a bitmap the dialog uses share type 2 and carries the image; without one it falls
        // back to type 1.
        if (bmp != null) {
            shareDialog.setBmp(bmp);
            shareDialog.setShareType(2);

        } else {
            shareDialog.setShareType(1);
        }


        shareDialog.show();


    }

    /**
     * 添加用户分享记录
     *
     * @param skuId
     */
    private void getAddUserShare(String skuId) {
        DisposableObserver<HttpResult<Object>> disposableObserver =
                new DisposableObserver<HttpResult<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Logger.t(TAG).d("onStart() called");

                    }

                    @Override
                    public void onNext(@NonNull HttpResult<Object> s) {
                        Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                        if (s.isOk()) {
                            MyToast.makeText(mContext, "添加分享记录成功", true, Toast.LENGTH_SHORT).show();
                        } else {
                            PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/addUserShare" ,params,s.getMessage());
                            ResultHandleHelper.Handle(mContext, s);

                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/addUserShare" ,params,e.getMessage());
                        Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                        Toast.makeText(mContext, "添加分享记录失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        Logger.t(TAG).d("onComplete() called");
                    }
                };

        // The record is tied to the current session token and the app's market channel.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId);
        params.put("market_channal", ChannelUtil.getChannel(mContext,null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getAddUserShare(disposableObserver, params);

        compositeDisposable.add(disposableObserver);
    }

    public void getQrcode() {
        DisposableObserver<QrCode> disposableObserver = new DisposableObserver<QrCode>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull final QrCode qrCode) {
                // Only code 1 shows the invite dialog and marks the user as a shop; any other code
                // is just reported.
                if (qrCode.code == 1) {
                    UserData.getInstance(mContext).setIs_shop(1);
                    View view1 = View.inflate(getActivity(), R.layout.yaoqing_haoyou1, null);
                    // The dialog is shown before its window is configured, because the content
                    // view and layout attributes are applied to the window of the shown dialog.
                    Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.NoBackGroundDialog).create();
                    dialog.setCancelable(false);
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setContentView(view1);
                    dialog.setCanceledOnTouchOutside(true); // 外部点击取消
                    // Cancelling is turned back on after setup, so the dialog can be closed by
                    // back or by touching outside it.
                    dialog.setCancelable(true);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.CENTER);
                    int i = 40;
                    // Pads the window 40 pixels on the left and right, so the full-width dialog
                    // keeps a margin at both edges.
                    window.getDecorView().setPadding(i, 0, i, 0);
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                    TextView textView = (TextView) view1.findViewById(R.id.user_name);
                    textView.setText(qrCode.data.nick_name);

                    ImageView image_code = (ImageView) view1.findViewById(R.id.image_code1);
                    // The avatar is cropped to a circle, while the QR code image below is loaded
                    // unchanged.
                    Glide.with(getActivity()).load(qrCode.data.head)
                            .apply(new RequestOptions().transform(new CropCircleTransformation(activity)))
                            .into(image_code);
                    ImageView code_img = (ImageView) view1.findViewById(R.id.code_img);
                    Glide.with(getActivity()).load(qrCode.data.qrcode).into(code_img);
                    final LinearLayout share_rl = (LinearLayout) view1.findViewById(R.id.share_rl);
                    View tv_kd = view1.findViewById(R.id.tv_kd);
                    tv_kd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The share card is captured from the view's drawing cache at click
                            // time, so the bitmap holds what is on screen then.
                            share_rl.buildDrawingCache();
                            Bitmap bitmap = share_rl.getDrawingCache();
                            share1(bitmap, qrCode);
                        }
                    });

                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode" ,params,qrCode.message);

                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode" ,params,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        // Includes the current recommendation page number along with the referral code, which is
        // sent here without a login or empty check.
        params = new Hashtable<>();
        params.put("tui_jian_ma", UserData.getInstance(getActivity()).getTui_jian_ma());
        params.put("type", "3");
        params.put("page", page + "");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getQrcode(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    private void share1(Bitmap bitmap, QrCode qrCode) {
        if (shareDialog == null)
            shareDialog = new ShareDialog(mContext);
        shareDialog.setType("复制链接");
        shareDialog.setmActivity(getActivity());
        shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA media) {
                // The share record uses the sku from the last ShareQRCode response stored in data,
                // not anything from qrCode. No record is added when no such response exists.
                if (data != null) getAddUserShare(data.getSku_id());
            }
        });

        // The nickname is used as both title and description, with an empty link and image url, so
        // the share depends on the bitmap when one is given.
        shareDialog.setShareInfo(qrCode.data.nick_name, qrCode.data.nick_name, "", "");


        // Same bitmap rule as share2: type 2 with the captured image, type 1 without it.
        if (bitmap != null) {
            shareDialog.setBmp(bitmap);
            shareDialog.setShareType(2);

        } else {
            shareDialog.setShareType(1);
        }


        shareDialog.show();


    }

}
