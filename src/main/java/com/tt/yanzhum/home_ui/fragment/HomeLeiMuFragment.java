/*
 * Shows one product category: a header with a banner carousel, a sub-category grid, a themed
 * activity block and a selected-activities list, above a two-column staggered grid of recommended
 * goods loaded ten at a time. onCreate takes the category position and list from the host
 * activity's intent. setHomeView resolves the category id, starts the header request
 * (getClassLeiMuDate) and the first goods page (getTuijianDate), then inflates the views that
 * those callbacks fill. Refresh and load-more call getTuijianDate again with pageNo. The adapter's
 * share button leads through getShareQRCode to share2, and a successful share calls
 * getAddUserShare. Every request observer is held in compositeDisposable, which onDestroyView
 * clears.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.haowan.addressselector.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.activity.CategoryActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.LeiMuActivity;
import com.tt.yanzhum.home_ui.adapter.ClassJxAdapter;
import com.tt.yanzhum.home_ui.adapter.HDAdapter;
import com.tt.yanzhum.home_ui.adapter.LeimuTuiJianAdapter;
import com.tt.yanzhum.home_ui.bean.ClassMuBean;
import com.tt.yanzhum.home_ui.bean.HomeTabBean;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.NetworkImageHolderView;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomProgressDialog;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.ShareDialog;
import com.tt.yanzhum.widget.ShareView;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Implements the load-more and swipe-refresh listener interfaces, so the goods adapter and the
 * SwipeRefreshLayout call back into onLoadMoreRequested and onRefresh.
 */
public class HomeLeiMuFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static reference to the instance most recently built by newInstance; each call overwrites
     * it.
     */
    private static HomeLeiMuFragment f;
    /**
     * Category id taken from dataBeanList at index positions. It is sent as categoryId by both
     * request builders, and it stays 0 if that lookup throws on the first run.
     */
    private int ids;
    /**
     * Fully qualified class name, set in onCreate and handed to the goods adapter.
     */
    public String pageName;
    private FloatingActionButton fab_main_back_top;
    /**
     * One-based number of the goods page last requested. Load-more raises it, refresh resets it to
     * 1, and a failed goods request lowers it again.
     */
    public int pageNo = 1;
    private RecyclerView home_recycler;
    private LeimuTuiJianAdapter leimuTuiJianAdapter;
    private LinearLayout titlebar_back;
    private TextView title;
    private int positions;
    /**
     * Static, so all instances share it; onCreate reassigns it from the intent extra "list".
     */
    public static List<HomeTabBean.DataBean> dataBeanList;
    private Activity activity;
    private Dialog mDialog;
    private ConvenientBanner home_bannder;
    private RecyclerView hd1_recycler;
    private RecyclerView leimu_jx_recycler;
    private View hoderView;
    private RelativeLayout titlebar_layout;
    /**
     * Estimated scroll offset from getMyScrollY, clamped to 0..255 and used as the title bar
     * background's alpha.
     */
    private int alpha;
    private View inflate;
    /**
     * Banner cover URLs passed to the carousel; setBannderDate empties and refills it on each
     * call.
     */
    private ArrayList<String> networkImages = new ArrayList<>();
    private NewHomeBean data;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Shared by every request builder, each of which replaces it. The error-reporting calls pass
     * whatever map the most recently built request left here.
     */
    private Map<String, String> params;
    private SwipeRefreshLayout home_swipe;
    /**
     * Given to the adapter at construction. Each successful non-empty goods page then replaces it
     * with that page's records, so it holds one page rather than the running total. For that
     * reason load-more compares the adapter's data size with totalCount, not this list.
     */
    private List<ClassMuBean.DataBean.RecordListBean> recordList = new ArrayList<>();
    /**
     * Server-reported number of goods in the category. Example with pages of 10 and totalCount 23:
     * after three pages the adapter holds 23 items, 23 is not less than 23, and load-more is
     * switched off.
     */
    private int totalCount;
    /**
     * Share link built by the ShareQRCode overload of share2, read later by requestPermission for
     * the saved picture.
     */
    private String qrCodeUrl = "";

    /**
     * Packs position and list into the arguments bundle and records the instance in f. The list is
     * cast to Serializable, so a List implementation that is not serializable fails here with
     * ClassCastException.
     */
    public static HomeLeiMuFragment newInstance(int positions, List<HomeTabBean.DataBean> list) {
        f = new HomeLeiMuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", positions);
        bundle.putSerializable("list", (Serializable) list);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        pageName = getClass().getName();
        // Position and list come from the host activity's launching intent; a missing position
        // defaults to 0.
        positions = getActivity().getIntent().getIntExtra("position", 0);
        dataBeanList = (List<HomeTabBean.DataBean>) getActivity().getIntent().getSerializableExtra("list");
        // The loading dialog is created here, shown in onCreateView, and dismissed when the header
        // request finishes or the view is destroyed.
        mDialog = CustomProgressDialog.createLoadingDialog(activity);
        mDialog.setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shown before setHomeView starts the header request, whose callbacks dismiss it.
        mDialog.show();
        return setHomeView(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts auto-turning the carousel every 3000 ms. home_bannder is already assigned because
        // getHoderView runs during onCreateView, before onResume.
        home_bannder.startTurning(3000);//开启轮播
        // Logs a page-view event for this fragment through the shared request helper.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v1/portal/index/item/data/get", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-turning is stopped while the fragment is paused and started again in onResume.
        home_bannder.stopTurning();//结束轮播
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes every pending request observer, so no later callback touches the
        // destroyed views. The CompositeDisposable stays usable afterwards.
        compositeDisposable.clear();
        mDialog.dismiss();
        super.onDestroyView();
    }

    private RelativeLayout setHomeView(LayoutInflater inflater) {
        try {
            // If dataBeanList is null or positions is out of range, the exception is printed and
            // ids keeps its earlier value.
            ids = dataBeanList.get(positions).id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both requests are issued before the views below are assigned, yet their callbacks use
        // home_bannder, home_swipe and leimuTuiJianAdapter.
        getClassLeiMuDate(ids);
        getTuijianDate(ids, pageNo);
        inflate = inflater.inflate(R.layout.leimu_layout, null);
        title = (TextView) inflate.findViewById(R.id.title);
        titlebar_layout = inflate.findViewById(R.id.titlebar_layout);
        // Gives the title bar a solid background drawable, whose alpha onScrolled then fades
        // between transparent and opaque.
        titlebar_layout.setBackgroundColor(getResources().getColor(R.color.title_black));
        titlebar_back = (LinearLayout) inflate.findViewById(R.id.titlebar_back);
        titlebar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // The title text comes from the static LeiMuActivity.name, not from dataBeanList.
        title.setText(LeiMuActivity.name);
        fab_main_back_top = inflate.findViewById(R.id.fab_main_back_top);
        home_swipe = inflate.findViewById(R.id.home_swipe);
        home_swipe.setOnRefreshListener(this);
        //主界面布局
        RelativeLayout ll = (RelativeLayout) inflate.findViewById(R.id.ll);
        home_recycler = inflate.findViewById(R.id.home_recycler);
        // Two vertical columns; the scroll listener below sizes its position array from this span
        // count.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置布局管理器
        home_recycler.setLayoutManager(staggeredGridLayoutManager);
        //设置Adapter
        leimuTuiJianAdapter = new LeimuTuiJianAdapter(getActivity(), pageName,compositeDisposable,recordList);
        leimuTuiJianAdapter.setEnableLoadMore(true);
        leimuTuiJianAdapter.setOnLoadMoreListener(this);
        home_recycler.setAdapter(leimuTuiJianAdapter);
        // The header holds the banner and the activity views. It occupies adapter position 0, so
        // goods positions start at 1.
        leimuTuiJianAdapter.addHeaderView(getHoderView());
        // The back-to-top button starts hidden and is shown only once the list is scrolled past
        // position 5.
        fab_main_back_top.hide();
        fab_main_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fab_main_back_top.hide();
                home_recycler.scrollToPosition(0);
            }
        });
        home_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only checked when a drag starts or the list comes to rest, not while it is
                // settling after a fling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
                    int[] lastVisiblePositions = new int[layoutManager.getSpanCount()];
                    layoutManager.findLastVisibleItemPositions(lastVisiblePositions);//得到每一列最后一项的显示位置
                    int lastPos = findMax(lastVisiblePositions);//每一列最后一项中，位置最大的一个，就是当前显示到的位置
                    if (lastPos == 0 && lastPos < 0) {
                        return;
                    }
                    // Example: last visible positions [6, 7] give findMax 7, which is above 5, so
                    // the button shows; [2, 3] hides it.
                    if (lastPos > 5) {
                        fab_main_back_top.show();
                    } else {
                        fab_main_back_top.hide();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recomputed on every scroll event, because getMyScrollY estimates the offset from
                // the current layout rather than summing dx and dy.
                alpha = getMyScrollY();
                Log.e("ddddddd", "" + alpha);
                if (alpha == 0) {
                    // At the very top the title bar is fully transparent and the title is hidden.
                    titlebar_layout.getBackground().setAlpha(0);
                    title.setVisibility(View.GONE);
                } else {
                    // Drawable alpha tops out at 255. Example: an offset of 400 becomes fully
                    // opaque, while 120 gives a partly transparent bar.
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    title.setVisibility(View.VISIBLE);
                    titlebar_layout.getBackground().setAlpha(alpha);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        return ll;
    }

    /**
     * Estimates vertical scroll as the first child's hidden top part plus its height times the
     * first visible position. This treats every row as tall as that child. Example: position 2,
     * height 300 and top -50 give 50 + 600 = 650. It returns 0 when no child is laid out.
     */
    public int getMyScrollY() {
        View c = home_recycler.getChildAt(0);
        if (c == null) {
            return 0;
        }
        // Passing null lets the layout manager allocate the array; index 0 is the first column.
        int firstVisiblePosition = ((StaggeredGridLayoutManager) home_recycler.getLayoutManager()).findFirstVisibleItemPositions(null)[0];
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * Largest entry of a non-empty array; for example [3, 8] gives 8.
     */
    private int findMax(int[] positions) {
        int max = positions[0];
        for (int value : positions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Inflates the list header and keeps references to the banner and both recyclers. hoderView
     * itself is kept because setSubjectDate later searches it for the activity block views.
     */
    private View getHoderView() {
        hoderView = View.inflate(getActivity(), R.layout.home_leimu_hoderview, null);
        home_bannder = hoderView.findViewById(R.id.home_bannder);
        hd1_recycler = hoderView.findViewById(R.id.hd1_recycler);
        leimu_jx_recycler = hoderView.findViewById(R.id.leimu_jx_recycler);
        return hoderView;
    }

    @Override
    public void onRefresh() {
        // The local list is replaced, not cleared, before the first page is fetched again: after
        // page 1 it is the adapter's own data list.
        if (recordList != null) {
            recordList = new ArrayList<>();
        }
        // Re-enabled because reaching the last page may have switched load-more off.
        leimuTuiJianAdapter.setEnableLoadMore(true);
        // Resetting to 1 makes the goods callback call setNewData instead of appending with
        // addData.
        pageNo = 1;
        getTuijianDate(ids, pageNo);
    }

    @Override
    public void onLoadMoreRequested() {
        leimuTuiJianAdapter.setEnableLoadMore(true);
        LogUtil.s("     onLoadMoreRequested  1  " + recordList.size());
        LogUtil.s("     onLoadMoreRequested   2 " + totalCount);
        // Requests the next page while the adapter holds fewer goods than totalCount; otherwise
        // load-more is turned off.
        if (recordList != null && leimuTuiJianAdapter.getData().size() < totalCount) {
            pageNo = pageNo + 1;
            getTuijianDate(ids, pageNo);
        } else {
            // Disabling is posted to the current thread's Looper, so it runs after this callback
            // returns rather than inside it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    leimuTuiJianAdapter.setEnableLoadMore(false);
                }
            });
        }
    }

    /**
     * Builds the goods observer and params, then issues the request. The pageNo parameter shadows
     * the field, so onNext tests the page number captured when the request was made, while onError
     * changes the field explicitly through HomeLeiMuFragment.this.
     */
    private void getTuijianDate(int ids, int pageNo) {

        DisposableObserver observer = new DisposableObserver<ClassMuBean>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  类目--onStart    ");
            }

            @Override
            public void onNext(@NonNull ClassMuBean classMuBean) {
                LogUtil.s("  类目--date    " + classMuBean.data);
                // A code of 1 marks success; any other code is reported to the logging helper with
                // the server message.
                if (classMuBean.code == 1) {//成功
                    // An empty page leaves the adapter contents and totalCount unchanged.
                    if (classMuBean.data != null && classMuBean.data.recordList.size() > 0) {
                        recordList = classMuBean.data.recordList;
                        totalCount = classMuBean.data.totalCount;
                        // Page 1 replaces the adapter's data, which is how refresh discards the
                        // old list; later pages append.
                        if (pageNo == 1) {
                            leimuTuiJianAdapter.setNewData(recordList);
                        } else {
                            leimuTuiJianAdapter.addData(recordList);
                        }
                    }
                    // The share listener is set again on every response, including empty pages and
                    // refreshes.
                    leimuTuiJianAdapter.setShareListener(new LeimuTuiJianAdapter.ShareListener() {
                        @Override
                        public void onShareClick(int position) {
                            // The adapter's position indexes its own data list, so the tapped
                            // goods is looked up there rather than in recordList.
                            ClassMuBean.DataBean.RecordListBean recordListBean = leimuTuiJianAdapter.getData().get(position);
                            // Inside this anonymous listener getClass() names the listener class,
                            // not the fragment, so that name is what gets logged along with the
                            // goods id.
                            PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v1/portal/common/goods/category/list", "" + recordListBean.goodsId, "data");

                            String skuId = ""+recordListBean.goodsId;
                            getShareQRCode(skuId);
                        }
                    });
                } else {//失败
                    PublicRequestHttp.getLqzqDate(activity, "v1/portal/index/item/interest/goods/list", params, classMuBean.message);
                }

                // Both loading indicators are stopped after every response, whether it succeeded
                // or not.
                leimuTuiJianAdapter.loadMoreComplete();
                home_swipe.setRefreshing(false);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                PublicRequestHttp.getLqzqDate(activity, "v1/portal/index/item/interest/goods/list", params, t.getMessage());
                LogUtil.s("  类目--onError    ");
                // Steps the field back so the next load-more asks for the same page again.
                // Example: page 3 fails, pageNo becomes 2, and the next load-more requests 3.
                HomeLeiMuFragment.this.pageNo = HomeLeiMuFragment.this.pageNo - 1;
                leimuTuiJianAdapter.loadMoreComplete();
                home_swipe.setRefreshing(false);
                t.printStackTrace();
                LogUtil.s("  类目--onError    ");

            }

            @Override
            public void onComplete() {
                LogUtil.s("  类目--onComplete    ");
            }
        };
        // Registered before the request is issued, so onDestroyView can dispose it even while it
        // is still pending.
        compositeDisposable.add(observer);
        params = new Hashtable<>();//请求网址后边需要添加的参数对
        params.put("clientType", "android");
        // Fixed page size of 10, which the totalCount comparison in onLoadMoreRequested depends
        // on.
        params.put("pageSize", 10 + "");
        params.put("pageNo", pageNo + "");
        params.put("categoryId", ids + "");
        LogUtil.s("  categoryId   " + ids);
        LogUtil.s("  categoryId pageNo  " + pageNo);
        HttpMethods2.getInstance().getTuijianUrl(observer, params);
    }

    //分享弹层
    ShareDialog shareDialog;

    /**
     * The field is set to null first, so each call builds a new ShareDialog whose listeners are
     * bound to this data. A successful share records it through getAddUserShare and closes the
     * dialog. Downloading the picture closes the dialog and asks for storage permission.
     */
    private void share2(ShareQRCode data) {
        shareDialog=null;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
            shareDialog.setmActivity(getActivity());
            shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA media) {
                    getAddUserShare(data.getSku_id());
                    shareDialog.cancel();
                }
            });
            shareDialog.setOnDownloadPictureListener(new ShareDialog.OnDownloadPictureListener() {
                @Override
                public void OnDownloadPicture() {
                    shareDialog.cancel();
                    requestPermission(data);
                }
            });
        }

        String img_sm = data.getImg_sm();
        //分享网址
        String share_href = data.getShare_href() + "&is_share=1";
        // The referral code is appended only when a user is logged in and has a non-empty code.
        // Example: "...?id=5" becomes "...?id=5&is_share=1&tui_jian_ma=ABC".
        if (UtilsHelper.isLogined(getActivity()) && !TextUtils.isEmpty(UserData.getInstance(getActivity()).getTui_jian_ma())) {//推荐码
            share_href = share_href + "&tui_jian_ma=" + UserData.getInstance(getActivity()).getTui_jian_ma();
        }
        // Stored for requestPermission, which passes it to ShareView along with the product
        // details.
        qrCodeUrl = share_href;

        shareDialog.setShareInfo(data.getSku_name(), data.getSku_name(), share_href, img_sm);
        shareDialog.setShareType(1);//1不带二维码的图片 2带二维码的图片 3h5
        shareDialog.show();
    }


    /**
     * Asks for storage read and write permission under request code 1. Once granted, it copies the
     * name, price and one image from data into a ProductDetails and hands that, with qrCodeUrl, to
     * a new ShareView. If permission is denied, a tips dialog is shown.
     */
    private void requestPermission(ShareQRCode data) {
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ShareView shareView = new ShareView(getContext());
                        ProductDetails skuInfo = new ProductDetails();
                        skuInfo.setSku_name(data.getSku_name());
                        skuInfo.setPrice(Double.valueOf(data.getPrice()));
                        List<String> img_sm = new ArrayList<>();
                        img_sm.clear();
                        img_sm.add(data.getImg_sm());
                        skuInfo.setImages(img_sm);
                        shareView.setInfo(skuInfo, qrCodeUrl);
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(getActivity());
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        // Forwarding the result lets MPermissionUtils call the listener registered in
        // requestPermission.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Created in the share-info observer's onStart and dismissed in either of its result
     * callbacks.
     */
    private ProgressDialog progressDialog;

    /**
     * Fetches share data for one goods id and opens the share dialog on success. Unlike the other
     * requests, this observer is added to compositeDisposable after the request call.
     */
    private void getShareQRCode(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(activity, "", "正在获取分享信息");

                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> shareQRCodeHttpResult) {
                LogUtil.s("   分享数据  " + shareQRCodeHttpResult);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // On success the response data goes to the ShareQRCode overload of share2;
                // otherwise the failure is reported with the server message.
                if (shareQRCodeHttpResult.isOk()) {
                    share2(shareQRCodeHttpResult.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(activity, "v4.index/qrcode", params, shareQRCodeHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(activity, "v4.index/qrcode", params, e.getMessage());
                e.printStackTrace();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The user sees a short toast, and the error is also reported with whatever params
                // currently holds.
                Toast.makeText(activity, "获取分享信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        // The map is replaced, so any earlier request's parameters are gone from the field from
        // here on.
        params = new Hashtable<>();
        // The referral code is sent only when logged in and non-empty, matching the check in
        // share2.
        if (UtilsHelper.isLogined(activity) && !TextUtils.isEmpty(UserData.getInstance(activity).getTui_jian_ma())) {
            params.put("tui_jian_ma", UserData.getInstance(activity).getTui_jian_ma());
        }
        params.put("type", "2");
        params.put("sku_id", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(activity));
        HttpMethods.getInstance().getShareQRCode(observer, params);
        compositeDisposable.add(observer);
    }


    /**
     * Reused across shareImage calls; only the first call creates it.
     */
    ProductShareDialog productShareDialog;

    /**
     * Does nothing for null. Otherwise it loads the goods details into the product share dialog on
     * every call, and its OnShare callback passes the rendered bitmap to the six-argument share2.
     */
    private void shareImage(ShareQRCode qrCode) {
        if (qrCode == null) return;
        if (productShareDialog == null) {
            productShareDialog = new ProductShareDialog(activity);
        }
        productShareDialog.setSkuId(qrCode.getSku_id());
        productShareDialog.setmActivity(getActivity());
        productShareDialog.setProductUrl(qrCode.getShare_href());
        productShareDialog.setProductImgUrl(qrCode.getImg_sm());
        productShareDialog.setProductQRUrl(qrCode.getQrcode());
        productShareDialog.setProductTitle(qrCode.getSku_name());
        // The price is shown with a currency sign placed before the raw value.
        productShareDialog.setProductPrice("￥" + qrCode.getPrice());
        productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap bitmap) {
                share2(bitmap, qrCode.getSku_id(), qrCode.getSku_name(), qrCode.getSku_name(), qrCode.getImg_sm(), qrCode.getShare_href());
            }
        });
        productShareDialog.show();
    }

    /**
     * Reuses any existing share dialog. Its success listener is set again for this call's skuId.
     */
    private void share2(Bitmap bitmap, final String skuId, String title, String sub_title, String imageUrl, String shareHref) {
        // Created once and then reused; the success listener below is replaced on each call.
        if (shareDialog == null) {
            //自定义的弹窗
            shareDialog = new ShareDialog(activity);
            shareDialog.setmActivity(getActivity());
        }
        shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {

            @Override
            public void onShareSuccess(SHARE_MEDIA media) {
                getAddUserShare(skuId);
            }
        });

        String share_href = shareHref + "&is_share=1";
        if (UtilsHelper.isLogined(activity) && !TextUtils.isEmpty(UserData.getInstance(activity).getTui_jian_ma())) {//推荐码
            share_href = share_href + "&tui_jian_ma=" + UserData.getInstance(activity).getTui_jian_ma();
        }

        shareDialog.setShareInfo(title, sub_title, share_href, imageUrl);
        // A rendered bitmap switches the dialog to share type 2 with that image; without one it
        // falls back to type 1.
        if (bitmap != null) {
            shareDialog.setBmp(bitmap);
            shareDialog.setShareType(2);//1不带二维码的图片 2带二维码的图片 3h5
        } else {
            shareDialog.setShareType(1);//1不带二维码的图片 2带二维码的图片 3h5
        }
        shareDialog.show();
    }

    /**
     * Records a completed share on the server for one goods id. A successful response is silent, a
     * non-OK response is only reported, and a network error also shows a toast.
     */
    private void getAddUserShare(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> commitBean) {
                LogUtil.s(" OnShare 6 " + commitBean);
                if (!commitBean.isOk()) {
                    PublicRequestHttp.getLqzqDate(activity, "v1/member/addUserShare", params, commitBean.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(activity, "添加分享记录失败", Toast.LENGTH_SHORT).show();
                PublicRequestHttp.getLqzqDate(activity, "v1/member/addUserShare", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();//请求网址后边需要添加的参数对
        params.put("token", UserData.getInstance(activity).getSessionToken());
        params.put("sku_id", skuId);
        // The market channel is read without a default, and the same value is logged below.
        params.put("market_channal", ChannelUtil.getChannel(activity, null));//市场渠道
        params.put("client_type", "android");
        LogUtil.s(" getAddUserShare sku_id  " + skuId);
        LogUtil.s(" getAddUserShare market_channal  " + ChannelUtil.getChannel(activity, null));
        LogUtil.s(" getAddUserShare client_type  " + "android");

        params.put(" getAddUserShare version", VersionUtil.getAppVersion(activity));

        HttpMethods.getInstance().getAddUserShare(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Loads the category header data. A successful response fills the banner, sub-category grid,
     * themed block and selected list, each only when present. The loading dialog is dismissed on
     * every outcome.
     */
    private void getClassLeiMuDate(int ids) {
        DisposableObserver observer = new DisposableObserver<NewHomeBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull NewHomeBean homeBean) {
                LogUtil.s("  首页类目--date    " + homeBean.data);
                if (homeBean.code == 1) {//成功
                    data = homeBean.data;//总数据
                    List<NewHomeBean.BannersBean> banners = homeBean.data.getBanners();//轮播
                    LogUtil.s("  首页类目--banner " + banners);
                    // When there are no banners the carousel is hidden, but onResume still starts
                    // and stops its turning.
                    if (banners != null && banners.size() > 0) {
                        setBannderDate(banners);
                    } else {
                        home_bannder.setVisibility(View.GONE);
                        //隐藏轮播
                    }

                    NewHomeBean.SecondCategoryDataBean secondCategoryData = homeBean.data.getSecondCategoryData();//一般活动
                    List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean> secondCategories = secondCategoryData == null ? null : secondCategoryData.getSecondCategories();
                    LogUtil.s("  普通--首页类目活动 " + secondCategories);
                    // Without secondCategoryData this yields 0 columns, but then secondCategories
                    // is null too and setNormalDate is skipped.
                    int columns = secondCategoryData == null ? 0 : secondCategoryData.getShowColumns();
                    if (secondCategories != null && secondCategories.size() > 0) {
                        setNormalDate(secondCategories,columns);
                    }

                    NewHomeBean.SubjectDataBean subjectData = homeBean.data.getSubjectData();//活动专题样式
                    LogUtil.s("  首页类目--活动 " + subjectData);
                    if (subjectData != null) {
                        setSubjectDate(subjectData);
                    }
                    //精选活动
                    NewHomeBean.SelectedDataBean selectedData = homeBean.data.getSelectedData();
                    LogUtil.s("  首页类目--精选活动 " + selectedData);
                    if (selectedData != null) {
                        setSelectedDate(selectedData);
                    }
                } else {//失败
                    PublicRequestHttp.getLqzqDate(activity, "v1/portal/index/item/data/get", params, homeBean.message);
                }

                // Dismissed after both success and failure responses; onError dismisses it as
                // well.
                mDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable t) {
                PublicRequestHttp.getLqzqDate(activity, "v1/portal/index/item/data/get", params, t.getMessage());
                LogUtil.s(" 类目  onError  ");
                mDialog.dismiss();
                // Also stops the refresh spinner, although refresh only re-requests goods, not
                // header data.
                home_swipe.setRefreshing(false);
                t.printStackTrace();
                LogUtil.s(" 类目  onError  ");

            }

            @Override
            public void onComplete() {

            }
        };
        compositeDisposable.add(observer);
        params = new Hashtable<>();//请求网址后边需要添加的参数对
        params.put("clientType", "android");
        LogUtil.s(" 类目  id " + ids);
        params.put("categoryId", ids + "");
        HttpMethods2.getInstance().getClassLeiMuUrl(observer, params);
    }

    /**
     * Shows the selected activities in a vertical list; each call installs a new adapter.
     */
    private void setSelectedDate(NewHomeBean.SelectedDataBean data) {
        List<NewHomeBean.SelectedDataBean.SelectedActivitiesBean> selectedActivities = data.getSelectedActivities();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        leimu_jx_recycler.setLayoutManager(manager);
        ClassJxAdapter classJxAdapter = new ClassJxAdapter(activity, selectedActivities);
        leimu_jx_recycler.setAdapter(classJxAdapter);
    }

    /**
     * The server-supplied column count becomes the span count of the sub-category grid.
     */
    private void setNormalDate(List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean> normalActivities,int columns) {
        LogUtil.s("  numnumnumnum  "+columns);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        //设置布局管理器
        hd1_recycler.setLayoutManager(staggeredGridLayoutManager);
        HDAdapter adapter = new HDAdapter(activity, normalActivities);
        hd1_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens CategoryActivity for the tapped sub-category, passing its display name and
                // its category ids as a string extra.
                NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean normalActivitiesBean = normalActivities.get(position);
                Intent intent = new Intent(activity, CategoryActivity.class);
                intent.putExtra("categoryName", normalActivitiesBean.getShowName());
                intent.putExtra("categoryId", normalActivitiesBean.getCategoryIds() + "");
                activity.startActivity(intent);
                LogUtil.s("   setOnItemClickListener 1 " + ids);
                LogUtil.s("   setOnItemClickListener  2 " + normalActivitiesBean.getCategoryIds());
            }
        });
    }

    /**
     * Selects one of ten header block layouts by the server's format code, makes it visible and
     * fills up to five images. A null code becomes "", which matches no branch, so like any
     * unknown code it leaves every block hidden.
     */
    private void setSubjectDate(NewHomeBean.SubjectDataBean subjectDataBean) {
        List<NewHomeBean.SubjectDataBean.SubjectActivitiesBean> subjectActivitiesBean = subjectDataBean.getSubjectActivities();
        String showFormatCode = subjectDataBean.getShowFormatCode();
        LogUtil.s("  subjectActivitiesBean " + showFormatCode);
        if (showFormatCode == null) {
            showFormatCode = "";
        }
        // Single-image format: only the first activity is read, and its cover is loaded with a
        // placeholder but given no click handler.
        if (showFormatCode.equals("O")) {
            ImageView home_hd1 = (ImageView) hoderView.findViewById(R.id.home_hd1);
            home_hd1.setVisibility(View.VISIBLE);
            NewHomeBean.SubjectDataBean.SubjectActivitiesBean subjectActivitiesBean1 = subjectActivitiesBean.get(0);
            Picasso.with(activity).load(subjectActivitiesBean1.getCoverUrl())
                    .placeholder(R.drawable.ic_memin).into(home_hd1);
        } else if (showFormatCode.equals("W")) {
            LinearLayout home_hd2 = (LinearLayout) hoderView.findViewById(R.id.home_hd2);
            home_hd2.setVisibility(View.VISIBLE);
            ImageView home_hd22 = (ImageView) hoderView.findViewById(R.id.ll_hd2_img1);
            ImageView home_hd21 = (ImageView) hoderView.findViewById(R.id.ll_hd2_img2);
            // Two-slot format; the unused slots are passed as null.
            setHdData(subjectActivitiesBean, home_hd22, home_hd21, null, null, null);
        } else if (showFormatCode.equals("D")) {
            LinearLayout home_hd3 = (LinearLayout) hoderView.findViewById(R.id.home_hd3);
            ImageView ll_img1 = (ImageView) hoderView.findViewById(R.id.ll_img1);
            ImageView ll_img2 = (ImageView) hoderView.findViewById(R.id.ll_img2);
            ImageView ll_img3 = (ImageView) hoderView.findViewById(R.id.ll_img3);
            home_hd3.setVisibility(View.VISIBLE);
            setHdData(subjectActivitiesBean, ll_img1, ll_img2, ll_img3, null, null);
        } else if (showFormatCode.equals("V")) {
            LinearLayout home_hd4 = (LinearLayout) hoderView.findViewById(R.id.home_hd4);
            ImageView home_hd41 = (ImageView) hoderView.findViewById(R.id.hd4_img1);
            ImageView home_hd42 = (ImageView) hoderView.findViewById(R.id.hd4_img2);
            ImageView home_hd43 = (ImageView) hoderView.findViewById(R.id.hd4_img3);
            home_hd4.setVisibility(View.VISIBLE);
            setHdData(subjectActivitiesBean, home_hd41, home_hd42, home_hd43, null, null);
        } else if (showFormatCode.equals("A")) {
            LinearLayout home_hd5 = (LinearLayout) hoderView.findViewById(R.id.home_hd5);
            ImageView home_hd51 = (ImageView) hoderView.findViewById(R.id.home_hd5_img1);
            ImageView home_hd52 = (ImageView) hoderView.findViewById(R.id.home_hd5_img2);
            ImageView home_hd53 = (ImageView) hoderView.findViewById(R.id.home_hd5_img3);
            home_hd5.setVisibility(View.VISIBLE);
            setHdData(subjectActivitiesBean, home_hd51, home_hd52, home_hd53, null, null);
        } else if (showFormatCode.equals("H")) {

            LinearLayout home_hd6 = (LinearLayout) hoderView.findViewById(R.id.home_hd6);
            ImageView home_hd61 = (ImageView) hoderView.findViewById(R.id.ll_hd6_img1);
            ImageView home_hd62 = (ImageView) hoderView.findViewById(R.id.ll_hd6_img2);
            ImageView home_hd63 = (ImageView) hoderView.findViewById(R.id.ll_hd6_img3);
            ImageView home_hd64 = (ImageView) hoderView.findViewById(R.id.ll_hd6_img4);
            home_hd6.setVisibility(View.VISIBLE);
            setHdData(subjectActivitiesBean, home_hd61, home_hd62, home_hd63, home_hd64, null);
        } else if (showFormatCode.equals("L")) {
            LinearLayout home_hd7 = (LinearLayout) hoderView.findViewById(R.id.home_hd7);
            ImageView home_hd71 = (ImageView) hoderView.findViewById(R.id.homehd7_img1);
            ImageView home_hd72 = (ImageView) hoderView.findViewById(R.id.homehd7_img2);
            ImageView home_hd73 = (ImageView) hoderView.findViewById(R.id.homehd7_img3);
            ImageView home_hd74 = (ImageView) hoderView.findViewById(R.id.homehd7_img4);
            home_hd7.setVisibility(View.VISIBLE);
            setHdData(subjectActivitiesBean, home_hd71, home_hd72, home_hd73, home_hd74, null);
        } else if (showFormatCode.equals("IA")) {
            LinearLayout home_hd8 = (LinearLayout) hoderView.findViewById(R.id.home_hd8);
            ImageView home_hd81 = (ImageView) hoderView.findViewById(R.id.homehd8_img1);
            ImageView home_hd82 = (ImageView) hoderView.findViewById(R.id.homehd8_img2);
            ImageView home_hd83 = (ImageView) hoderView.findViewById(R.id.homehd8_img3);
            ImageView home_hd84 = (ImageView) hoderView.findViewById(R.id.homehd8_img4);
            home_hd8.setVisibility(View.VISIBLE);
            setHdData(subjectActivitiesBean, home_hd81, home_hd82, home_hd83, home_hd84, null);
        } else if (showFormatCode.equals("IH")) {
            LinearLayout home_hd9 = (LinearLayout) hoderView.findViewById(R.id.home_hd9);
            ImageView home_hd91 = (ImageView) hoderView.findViewById(R.id.homehd9_img1);
            ImageView home_hd92 = (ImageView) hoderView.findViewById(R.id.homehd9_img2);
            ImageView home_hd93 = (ImageView) hoderView.findViewById(R.id.homehd9_img3);
            ImageView home_hd94 = (ImageView) hoderView.findViewById(R.id.homehd9_img4);
            ImageView home_hd95 = (ImageView) hoderView.findViewById(R.id.homehd9_img5);
            home_hd9.setVisibility(View.VISIBLE);
            setHdData(subjectActivitiesBean, home_hd91, home_hd92, home_hd93, home_hd94, home_hd95);
        } else if (showFormatCode.equals("U")) {
            LinearLayout home_hd10 = (LinearLayout) hoderView.findViewById(R.id.home_hd10);
            ImageView home_hd101 = (ImageView) hoderView.findViewById(R.id.homehd10_img1);
            ImageView home_hd102 = (ImageView) hoderView.findViewById(R.id.homehd10_img2);
            ImageView home_hd103 = (ImageView) hoderView.findViewById(R.id.homehd10_img3);
            ImageView home_hd104 = (ImageView) hoderView.findViewById(R.id.homehd10_img4);
            ImageView home_hd105 = (ImageView) hoderView.findViewById(R.id.homehd10_img5);
            home_hd10.setVisibility(View.VISIBLE);
            setHdData(subjectActivitiesBean, home_hd101, home_hd102, home_hd103, home_hd104, home_hd105);
        }
    }

    /**
     * Binds activities to slots in order: indexes 0 to 3 fill the first four views, and every
     * later index goes to the fifth. Example: six items in format "U" bind item 5 over item 4 on
     * the fifth view. For formats with null slots, the extra items reach setImg with a null view.
     */
    private void setHdData(List<NewHomeBean.SubjectDataBean.SubjectActivitiesBean> subjectActivitiesBean, ImageView home_hd1, ImageView home_hd2, ImageView home_hd3, ImageView home_hd4, ImageView home_hd5) {
        for (int i = 0; i < subjectActivitiesBean.size(); i++) {
            if (i == 0) {
                setImg(home_hd1, subjectActivitiesBean.get(0).getCoverUrl(), subjectActivitiesBean.get(0).getAppLinkUrl(), subjectActivitiesBean.get(0).getId());
            } else if (i == 1) {
                setImg(home_hd2, subjectActivitiesBean.get(1).getCoverUrl(), subjectActivitiesBean.get(1).getAppLinkUrl(), subjectActivitiesBean.get(1).getId());
            } else if (i == 2) {
                setImg(home_hd3, subjectActivitiesBean.get(2).getCoverUrl(), subjectActivitiesBean.get(2).getAppLinkUrl(), subjectActivitiesBean.get(2).getId());
            } else if (i == 3) {
                setImg(home_hd4, subjectActivitiesBean.get(3).getCoverUrl(), subjectActivitiesBean.get(3).getAppLinkUrl(), subjectActivitiesBean.get(3).getId());
            } else {
                setImg(home_hd5, subjectActivitiesBean.get(i).getCoverUrl(), subjectActivitiesBean.get(i).getAppLinkUrl(), subjectActivitiesBean.get(i).getId());
            }

        }
    }


    /**
     * Sets a click handler that logs the activity id and opens HuoDongActivity with the link, then
     * loads the cover. Any exception, including a null view, is caught and ignored, so that slot
     * is just left unbound.
     */
    private void setImg(ImageView home_hd1_img, String coverUrl, final String appLinkUrl, final long id) {
        try {
            home_hd1_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v1/portal/index/data/get", "" + id, "normalData");
                    Intent intent = new Intent(activity, HuoDongActivity.class);
                    intent.putExtra("activityUrl", appLinkUrl);
                    activity.startActivity(intent);
                }
            });
            Picasso.with(activity).load(coverUrl).into(home_hd1_img);
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the carousel from the banner covers, with paging indicators. Tapping a page opens
     * HuoDongActivity with that banner's link and name; the position indexes the same banners list
     * that supplied the URLs.
     */
    private void setBannderDate(List<NewHomeBean.BannersBean> banners) {
        LogUtil.s(" bannersbanners " + banners.size());
        if (networkImages.size() > 0) {
            networkImages.clear();
        }
        for (NewHomeBean.BannersBean bean : banners) {
            LogUtil.s(" banners_Url " + bean.getCoverUrl());
            networkImages.add(bean.getCoverUrl());
        }
        LogUtil.s(" bannersbanners  222 " + networkImages.size());
        home_bannder.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                                  @Override
                                  public NetworkImageHolderView createHolder() {
                                      return new NetworkImageHolderView();
                                  }
                              }, networkImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPointViewVisible(true).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position >= 0 && position <= banners.size()) {
                    NewHomeBean.BannersBean bannersBean = banners.get(position);
                    Intent intent = new Intent(activity, HuoDongActivity.class);
                    intent.putExtra("activityUrl", bannersBean.getAppLinkUrl());
                    intent.putExtra("activityName", bannersBean.getName());
                    // Started through the fragment, unlike the other click handlers, which go
                    // through the stored activity.
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Puts a fixed space on the left, top and right of every item and none at the bottom. Example:
     * space 8 gives 8 px on three sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.top = space;
            outRect.right = space;
        }
    }


    /**
     * Divides horizontal spacing so that columns look evenly spaced. With includeEdge, spanCount 2
     * and spacing 20: column 0 gets left 20 and right 10, column 1 gets left 10 and right 20, so
     * the edges are 20 and the middle gap is 10 + 10 = 20.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Assumes items fill the columns in adapter order, so position % spanCount is the
            // column.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division truncates. Example: spacing 25 and 2 columns give column 0
                // right 12 and column 1 left 13, which still sum to 25.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; every item gets bottom spacing, so the rows
                // stay evenly spaced.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get 0. Example: spacing 20 and 2 columns give
                // column 0 right 10 and column 1 left 10, a 20 px gap.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Rows after the first get top spacing, so there is no gap above the first row or
                // below the last.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
