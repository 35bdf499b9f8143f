/*
 * Builds the home page: a pull-to-refresh list whose header holds a rotating banner, a grid of
 * normal activities and a subject section laid out by a format code, and whose rows are a paged
 * selected list. onCreateView starts two requests through HttpMethods2, one for the header data
 * and one for page 1 of the selected list, and then inflates the views. The observers are kept in
 * a CompositeDisposable that onDestroyView clears. onRefresh repeats both requests, and
 * onLoadMoreRequested asks for further pages until the running count reaches the server total,
 * then adds a "no more" footer. Clicks log an event through PublicRequestHttp and open
 * HuoDongActivity or TicketActivity, and a TicketActivity result switches the parent
 * MainActivityFragment's pager.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.haowan.addressselector.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.TicketActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.adapter.HomeHDAdapter;
import com.tt.yanzhum.home_ui.adapter.HomeRecyclerAdapter;
import com.tt.yanzhum.home_ui.bean.HomeDate;
import com.tt.yanzhum.home_ui.bean.HomeJxDate;
import com.tt.yanzhum.home_ui.bean.HomeTabBean;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.utils.NetworkImageHolderView;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.CustomProgressDialog;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

//首页
public class HomeFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so it holds the instance made by the latest newInstance call; setHomeView passes
     * this field, not this, to HomeRecyclerAdapter.
     */
    private static HomeFragment currentFragment;
    private static final String ARG_POSITION = "position";
    private RecyclerView home_recycler;  //首页RecyclerView
    private FloatingActionButton fab_main_back_top;   //返回为部
    /**
     * getHomeDate and getHomeJxDate each replace this map before sending, and the failure branches
     * of both observers pass whatever map is current to PublicRequestHttp.getLqzqDate.
     */
    private Map<String, String> params;  //请求后台数据
    private HomeDate.DataBean data;    //首页对象
    private ConvenientBanner home_bannder; // 首页banner标签
    /**
     * Cleared and refilled by setBannderDate on each home response, then handed to the banner as
     * its page list.
     */
    private ArrayList<String> networkImages = new ArrayList<>();   //用于存放  从网络拿到的图片链接
    private View hoderView; //hoderview
    private RecyclerView hd1_recycler;    //主题活动 recyclerview
    private HomeRecyclerAdapter homeRecyclerAdapter;  //专题精选的  adapter
    /**
     * Running total of selected-list items received so far; onLoadMoreRequested adds the last page
     * size and compares the sum with totalCount to decide whether another page exists.
     */
    private int num;   //专题精选 上拉加载更多的 计算 totalCount 的值
    /**
     * Every request observer is added here, so clearing it in onDestroyView stops all responses
     * still pending for this view.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();   //将Observer 取消注册使用的 订阅者
    /**
     * Holds only the most recent page, because each successful selected-list response replaces it;
     * it also serves as the adapter's starting list in setHomeView.
     */
    private List<HomeJxDate.DataBean.RecordListBean> recordList = new ArrayList<>();  //专题精选的  list
    /**
     * Kept across refreshes and view rebuilds so the last added footer can be removed before
     * paging starts again.
     */
    private View fooTerview; //专题精选的footerView
    /**
     * Page number sent as pageNo; starts at 1 and is raised by one for each further page
     * requested.
     */
    private int totalPage = 1; //  首页 专题精选的 当前页码
    private SwipeRefreshLayout home_swipe;  //首页 swipe
    private Activity activity;  //上下文
    private String categoryid;  //票务中，拿到的categoryid
    /**
     * Static, set by newInstance; onActivityResult calls setPagerItme on it to switch tabs.
     */
    private static MainActivityFragment mainActivityFragment;//首页的主要的activityfragment
    public String pageName;
    /**
     * Item total reported by the last successful selected-list response; the upper bound that num
     * is checked against.
     */
    private int totalCount;
    private Dialog mDialog;
    private int position;  // 获取 当前位置
    private static final int REQUEST_ORDER_COUPON = 1;
    private View inflate;
    /**
     * Static tab list set by newInstance and given to HomeRecyclerAdapter when the view is built.
     */
    public static List<HomeTabBean.DataBean> dataBeanList;

    /**
     * Only position goes into the fragment arguments; the parent fragment and tab list are written
     * to static fields shared by every HomeFragment, so each call replaces what earlier instances
     * see.
     */
    public static HomeFragment newInstance(MainActivityFragment fragment, int position, List<HomeTabBean.DataBean> dataBean) {
        dataBeanList = dataBean;
        mainActivityFragment = fragment;
        currentFragment = new HomeFragment();  // 创建实例
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        currentFragment.setArguments(args);
        return currentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        pageName = getClass().getName();
        // Requires the fragment to have been made by newInstance, since getArguments is otherwise
        // empty and the read fails.
        position = getArguments().getInt(ARG_POSITION);
        //设置加载dialog
        mDialog = CustomProgressDialog.createLoadingDialog(activity);
        mDialog.setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading dialog is dismissed by the selected-list request (getHomeJxDate), in both
        // onNext and onError, and by onDestroyView; the home data request leaves it.
        mDialog.show();
        //网络请求
        getHomeDate();  // 首页列表
        // totalPage and num are reset here so a recreated view requests page 1 and counts again
        // from the start.
        totalPage = 1;
        num = 0;
        // The response observers use home_swipe, homeRecyclerAdapter and the header views, which
        // setHomeView creates only after both requests are started, so the responses must arrive
        // after onCreateView returns.
        getHomeJxDate(totalPage);
        // The literal 1 is the num parameter of setHomeView, passed on to HomeRecyclerAdapter; it
        // is not the paging field of the same name.
        return setHomeView(1, inflater, position);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turns the banner every 3000 ms while the page is resumed; onPause stops it, and
        // home_bannder exists because getHoderView runs during onCreateView.
        home_bannder.startTurning(3000);
        // Sends a page-view event for the home data path each time the fragment resumes.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v1/portal/index/data/get", "", "index");
    }

    @Override
    public void onPause() {
        super.onPause();
        home_bannder.stopTurning();
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes the pending observers, so responses that arrive after this point are
        // not delivered to views that no longer exist.
        compositeDisposable.clear();
        mDialog.dismiss();
        super.onDestroyView();
    }

    //注册视图
    private RelativeLayout setHomeView(int num, LayoutInflater inflater, int position) {

        // A fresh layout is inflated on each call and kept in inflate; home_view is taken from
        // inside it and returned as the fragment view.
        inflate = inflater.inflate(R.layout.home_layout, null);

        //设置的view
        RelativeLayout home_view = (RelativeLayout) inflate.findViewById(R.id.ll);
        //下拉刷新控件
        home_swipe = (SwipeRefreshLayout) inflate.findViewById(R.id.home_swipe);
        //返回头部
        fab_main_back_top = (FloatingActionButton) inflate.findViewById(R.id.fab_main_back_top);
        //下拉刷新
        home_swipe.setOnRefreshListener(this);
        //获取RecyclerView第一个控件
        home_recycler = (RecyclerView) inflate.findViewById(R.id.home_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置 Recycler 设置线性管理
        home_recycler.setLayoutManager(manager);
        //设置设配器
        homeRecyclerAdapter = new HomeRecyclerAdapter(currentFragment, num, getActivity(), recordList, dataBeanList, position);
        home_recycler.setAdapter(homeRecyclerAdapter);
        //是否启动  刷新更多
        homeRecyclerAdapter.setEnableLoadMore(true);
        //添加  设置  监听器
        homeRecyclerAdapter.setOnLoadMoreListener(this);
        //添加   头部
        homeRecyclerAdapter.addHeaderView(getHoderView());
        // The footer view survives in a field when the view is recreated, so it is detached here
        // before the list starts paging again.
        if (fooTerview != null) {
            homeRecyclerAdapter.removeFooterView(fooTerview);
        }
        //移除   hint 返回头部
        fab_main_back_top.hide();
        //返回头部     点击  监听
        fab_main_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fab_main_back_top.hide();
                home_recycler.scrollToPosition(0);
            }
        });
        //Recycler 滚动  事件
        home_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int scrollState = newState;
                // 拖动或停止滚动的时候才判断
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //布局管理器和可视化位置
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    //总数量
                    linearLayoutManager.getItemCount();
                    if (lastVisibleItemPosition < 0) {
                        return;
                    }
                    // 最后可见位置大于5个 的时候显示
                    if (lastVisibleItemPosition > 5) {
                        fab_main_back_top.show();
                    } else {
                        fab_main_back_top.hide();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }


        });
        return home_view;
    }

    //注册 hoder视图
    private View getHoderView() {
        // The header is inflated anew and kept in hoderView, since setSubjectDate later finds its
        // template layouts and images through this field.
        hoderView = View.inflate(getActivity(), R.layout.home_hoderview, null);
        home_bannder = (ConvenientBanner) hoderView.findViewById(R.id.home_bannder);
        hd1_recycler = (RecyclerView) hoderView.findViewById(R.id.hd1_recycler);
        return hoderView;
    }

    //首页下拉刷新
    @Override
    public void onRefresh() {
        // Replacing the list and setting num to 0 restarts the count used by onLoadMoreRequested;
        // without this num would keep the old total and paging would stop too soon.
        recordList = new ArrayList<>();
        num = 0;    //重置
        // Load-more may have been switched off when the last page was reached, so it is turned
        // back on before paging restarts.
        homeRecyclerAdapter.setEnableLoadMore(true);
        if (fooTerview != null) {
            homeRecyclerAdapter.removeFooterView(fooTerview);
        }
        getHomeDate();
        // Setting the page back to 1 makes the response go through setNewData, replacing the old
        // rows instead of appending to them.
        totalPage = 1;
        getHomeJxDate(totalPage);
    }

    // 加载更多
    @Override
    public void onLoadMoreRequested() {
        // num grows by the size of the page just received; with totalCount 25 and pages of 10, num
        // is 10 and then 20, so pages 2 and 3 are requested, and after page 3 brings 5 items num
        // is 25, which is not below 25, so paging ends.
        homeRecyclerAdapter.setEnableLoadMore(true);
        num += recordList != null ? recordList.size() : 0;
        //用于自请求网络
        if (recordList != null && num < totalCount) {
            totalPage += 1;
            getHomeJxDate(totalPage);
        } else {
            //用于取消加载
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    homeRecyclerAdapter.setEnableLoadMore(false);
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            homeRecyclerAdapter.setEnableLoadMore(false);
                            setNotLoading();
                        }
                    });
                }
            });
        }
    }

    //添加view
    private void setNotLoading() {
        // Each call inflates a new footer and stores it in fooTerview, so the remove calls
        // elsewhere detach only the latest footer added.
        fooTerview = View.inflate(activity, R.layout.not_loading, null);
        TextView no_more = (TextView) fooTerview.findViewById(R.id.no_more);
        no_more.setVisibility(View.VISIBLE);
        homeRecyclerAdapter.addFooterView(fooTerview);
    }

    //解析json数据 首页
    private void getHomeDate() {
        //Observer 观察者
        DisposableObserver observer = new DisposableObserver<HomeDate>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HomeDate date) {
                LogUtil.s("  首页--date    " + date.data);
                // A code of 1 is the only case that fills the header; any other code passes the
                // server message to PublicRequestHttp.getLqzqDate and changes no views.
                if (date.code == 1) {
                    //首页data
                    data = date.data;
                    //首页 banners
                    List<HomeDate.DataBean.BannersBean> banners = data.banners;
                    // banners, normalData and normalActivities may be null, so each is checked
                    // before its size or fields are read.
                    LogUtil.s("  首页--banner " + (banners != null ? banners.size() : 0));
                    if (banners != null && banners.size() > 0) {
                        setBannderDate(banners);
                    }
                    //首页 普通
                    HomeDate.DataBean.NormalDataBean normalData = data.normalData;
                    List<HomeDate.DataBean.NormalDataBean.NormalActivitiesBean> normalActivities = normalData != null ? normalData.normalActivities : null;
                    LogUtil.s("  普通--首页活动 " + (normalActivities != null ? normalActivities.size() : 0));
                    // The 0 fallback never reaches setNormalDate, since normalActivities is
                    // non-null only when normalData is.
                    int showColumns = normalData != null ? normalData.showColumns : 0;
                    if (normalActivities != null && normalActivities.size() > 0) {
                        setNormalDate(normalActivities, showColumns);
                    }
                    //首页 活动
                    HomeDate.DataBean.SubjectDataBean subjectData = data.subjectData;
                    LogUtil.s("  首页--活动 " + subjectData);
                    if (subjectData != null) {
                        setSubjectDate(subjectData);
                    }
                } else {
                    PublicRequestHttp.getLqzqDate(activity, "v1/portal/index/data/get", params, date.message);
                }
                // Stops the pull-to-refresh spinner in both branches, so a refresh ends even when
                // the code is not 1.
                home_swipe.setRefreshing(false);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                home_swipe.setRefreshing(false);
                PublicRequestHttp.getLqzqDate(activity, "v1/portal/index/data/get", params, "onError");
                LogUtil.s(" 首页  onError  ");
                e.printStackTrace();
                LogUtil.s(" 首页  onError  ");
            }

            @Override
            public void onComplete() {

            }
        };
        compositeDisposable.add(observer);
        //请求参数
        params = new Hashtable<>();
        params.put("clientType", "android");
        LogUtil.s("  getHomeBanner client_type  android");
        //启动 Observer 观察者
        HttpMethods2.getInstance().getHemoUrl(observer, params);

    }

    //网络数据     精选                                                                             首页
    private void getHomeJxDate(final int totalPage) {
        //创建 Observer 观察者 对象
        DisposableObserver disposableObserver = new DisposableObserver<HomeJxDate>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  首页专题精选--onStart    ");
            }

            @Override
            public void onNext(@NonNull HomeJxDate date) {
                LogUtil.s("  首页专题精选--date    " + date.data);
                if (date.code == 1) {
                    HomeJxDate.DataBean jxdata = date.data;
                    // recordList now holds this page alone, and its size is what
                    // onLoadMoreRequested adds to num.
                    recordList = jxdata.recordList;
                    totalCount = jxdata.totalCount;
                    LogUtil.s("  首页专题精选totalCount  " + totalCount);
                    // On page 1 an empty or missing list skips setNewData, so the rows already
                    // shown stay in place.
                    if (totalPage == 1) {
                        if (recordList != null && recordList.size() > 0) {
                            homeRecyclerAdapter.setNewData(recordList);
                        }
                    } else {
                        homeRecyclerAdapter.addData(recordList);
                    }
                    //取消加载更多
                    homeRecyclerAdapter.loadMoreComplete();
                } else {
                    PublicRequestHttp.getLqzqDate(activity, "v1/portal/index/selected/list", params, date.message);

                }
                // The loading dialog shown in onCreateView is dismissed here, after either branch.
                mDialog.dismiss();
                home_swipe.setRefreshing(false);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mDialog.dismiss();
                PublicRequestHttp.getLqzqDate(activity, "v1/portal/index/selected/list", params, e.getMessage());
                home_swipe.setRefreshing(false);
                LogUtil.s("  首页专题精选--onError    ");
                e.printStackTrace();
                LogUtil.s("  首页专题精选--onError    ");
            }

            @Override
            public void onComplete() {
                LogUtil.s("  首页专题精选--onComplete    ");

            }
        };
        compositeDisposable.add(disposableObserver);
        //请求参数
        params = new Hashtable<>();
        params.put("clientType", "android");
        // Pages hold 10 items, and pageNo carries the page number passed in, for example 3 when
        // onLoadMoreRequested has already raised the field from 2.
        params.put("pageSize", "10");
        params.put("pageNo", totalPage + "");
        //数据请求
        HttpMethods2.getInstance().getHemoJxUrl(disposableObserver, params);
    }

    //普通 首页活动
    private void setNormalDate
    (final List<HomeDate.DataBean.NormalDataBean.NormalActivitiesBean> normalActivities,
     final int columns) {
        LogUtil.s("  numnumnumnum  " + columns);
        // The column count comes from the server's showColumns, and the grid fills vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        hd1_recycler.setLayoutManager(manager);
        HomeHDAdapter adapter = new HomeHDAdapter(activity, normalActivities);
        hd1_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter was given, so it selects the clicked
                // activity.
                HomeDate.DataBean.NormalDataBean.NormalActivitiesBean normalActivitiesBean = normalActivities.get(position);
                PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v1/portal/index/data/get", "" + normalActivitiesBean.id, "normalData");
                String functionType = normalActivitiesBean.functionType;
                //判断这是啥活动
                if (functionType != null && functionType.equals("101")) {
                    //如果是票务,进入TicketActivity，并等待回调onActivityResult
                    Intent intent = new Intent(activity, TicketActivity.class);
                    intent.putExtra("title", normalActivitiesBean.name);
                    startActivityForResult(intent, 1);
                } else {
                    //如果不是，将跳转到HuoDongActivity
                    String appLinkUrl = normalActivitiesBean.appLinkUrl;
                    LogUtil.s("  活动url " + appLinkUrl);
                    Intent intent = new Intent(activity, HuoDongActivity.class);
                    intent.putExtra("activityUrl", appLinkUrl);
                    activity.startActivity(intent);

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // categoryid is cleared first, so a result without the extra cannot reuse the value from
        // an earlier result.
        categoryid = null;
        // When no Intent comes back, data is null and reading the extra throws; the catch leaves
        // categoryid null, and the pager is not switched.
        try {
            categoryid = data.getStringExtra("categoryid");
            LogUtil.s("   categoryidcategoryid  " + categoryid);
        } catch (Exception e) {

        }
        if (categoryid != null) {
            // The extra is parsed as an int and used as the pager index passed to
            // MainActivityFragment.setPagerItme; every request code is handled the same way.
            int id = Integer.parseInt(categoryid);
            mainActivityFragment.setPagerItme(id);
        }
    }

    //活动  有模板的分类
    private void setSubjectDate(HomeDate.DataBean.SubjectDataBean subjectData) {
        List<HomeDate.DataBean.SubjectDataBean.SubjectActivitiesBean> subjectActivitiesBean = subjectData.subjectActivities;
        //显示模板代码
        String showFormatCode = subjectData.showFormatCode;
        LogUtil.s("  subjectActivitiesBean " + showFormatCode);
        // A missing code becomes empty so the equals chain can run; an empty or unknown code
        // matches no branch and leaves every template hidden.
        if (showFormatCode == null) {
            showFormatCode = "";
        }
        // Each code makes one header layout visible and fills its images through setHdData; the
        // number of image slots passed goes from 2 to 5.
        if (showFormatCode.equals("O")) {
            ImageView home_hd1 = (ImageView) hoderView.findViewById(R.id.home_hd1);
            home_hd1.setVisibility(View.VISIBLE);
            // This layout shows only the first activity's cover and sets no click listener, and
            // reading item 0 needs a non-empty list.
            HomeDate.DataBean.SubjectDataBean.SubjectActivitiesBean subjectActivityData = subjectActivitiesBean.get(0);
            //用Picasso加载图片
            Picasso.with(activity)
                    .load(subjectActivityData.coverUrl)
                    .into(home_hd1);

        } else if (showFormatCode.equals("W")) {
            LinearLayout ll_home_hd2 = (LinearLayout) hoderView.findViewById(R.id.home_hd2);
            ll_home_hd2.setVisibility(View.VISIBLE);
            //线性布局的第一个图片
            ImageView ll_hd2_img1 = (ImageView) hoderView.findViewById(R.id.ll_hd2_img1);
            //线性布局的第二个图片
            ImageView ll_hd2_img2 = (ImageView) hoderView.findViewById(R.id.ll_hd2_img2);
            LogUtil.s("  subjectActivitiesBean subjectActivities " + subjectActivitiesBean.size());
            setHdData(subjectActivitiesBean, ll_hd2_img1, ll_hd2_img2, null, null, null);
        } else if (showFormatCode.equals("D")) {
            LinearLayout ll_home_hd3 = (LinearLayout) hoderView.findViewById(R.id.home_hd3);
            ImageView ll_img1 = (ImageView) hoderView.findViewById(R.id.ll_img1);
            ImageView ll_img2 = (ImageView) hoderView.findViewById(R.id.ll_img2);
            ImageView ll_img3 = (ImageView) hoderView.findViewById(R.id.ll_img3);
            ll_home_hd3.setVisibility(View.VISIBLE);
            setHdData(subjectActivitiesBean, ll_img1, ll_img2, ll_img3, null, null);
        } else if (showFormatCode.equals("V")) {
            LinearLayout ll_home_hd4 = (LinearLayout) hoderView.findViewById(R.id.home_hd4);
            ImageView ll_hd4_img1 = (ImageView) hoderView.findViewById(R.id.hd4_img1);
            ImageView ll_hd4_img2 = (ImageView) hoderView.findViewById(R.id.hd4_img2);
            ImageView ll_hd4_img3 = (ImageView) hoderView.findViewById(R.id.hd4_img3);
            ll_home_hd4.setVisibility(View.VISIBLE);
            setHdData(subjectActivitiesBean, ll_hd4_img1, ll_hd4_img2, ll_hd4_img3, null, null);
        } else if (showFormatCode.equals("A")) {
            LinearLayout home_hd5 = (LinearLayout) hoderView.findViewById(R.id.home_hd5);
            home_hd5.setVisibility(View.VISIBLE);
            ImageView ll_hd5_img1 = (ImageView) hoderView.findViewById(R.id.home_hd5_img1);
            ImageView ll_hd5_img2 = (ImageView) hoderView.findViewById(R.id.home_hd5_img2);
            ImageView ll_hd5_img3 = (ImageView) hoderView.findViewById(R.id.home_hd5_img3);
            setHdData(subjectActivitiesBean, ll_hd5_img1, ll_hd5_img2, ll_hd5_img3, null, null);
        } else if (showFormatCode.equals("H")) {
            LinearLayout ll_hd6 = (LinearLayout) hoderView.findViewById(R.id.home_hd6);
            ll_hd6.setVisibility(View.VISIBLE);
            ImageView img1 = (ImageView) hoderView.findViewById(R.id.ll_hd6_img1);
            ImageView img2 = (ImageView) hoderView.findViewById(R.id.ll_hd6_img2);
            ImageView img3 = (ImageView) hoderView.findViewById(R.id.ll_hd6_img3);
            ImageView img4 = (ImageView) hoderView.findViewById(R.id.ll_hd6_img4);
            setHdData(subjectActivitiesBean, img1, img2, img3, img4, null);

        } else if (showFormatCode.equals("L")) {
            LinearLayout ll_hd7 = (LinearLayout) hoderView.findViewById(R.id.home_hd7);
            ll_hd7.setVisibility(View.VISIBLE);
            ImageView img1 = (ImageView) hoderView.findViewById(R.id.homehd7_img1);
            ImageView img2 = (ImageView) hoderView.findViewById(R.id.homehd7_img2);
            ImageView img3 = (ImageView) hoderView.findViewById(R.id.homehd7_img3);
            ImageView img4 = (ImageView) hoderView.findViewById(R.id.homehd7_img4);
            setHdData(subjectActivitiesBean, img1, img2, img3, img4, null);

        } else if (showFormatCode.equals("IA")) {
            LinearLayout ll_hd8 = (LinearLayout) hoderView.findViewById(R.id.home_hd8);
            ll_hd8.setVisibility(View.VISIBLE);
            ImageView img1 = (ImageView) hoderView.findViewById(R.id.homehd8_img1);
            ImageView img2 = (ImageView) hoderView.findViewById(R.id.homehd8_img2);
            ImageView img3 = (ImageView) hoderView.findViewById(R.id.homehd8_img3);
            ImageView img4 = (ImageView) hoderView.findViewById(R.id.homehd8_img4);
            setHdData(subjectActivitiesBean, img1, img2, img3, img4, null);
        } else if (showFormatCode.equals("IH")) {
            LinearLayout ll_hd9 = (LinearLayout) hoderView.findViewById(R.id.home_hd9);
            ll_hd9.setVisibility(View.VISIBLE);
            ImageView img1 = (ImageView) hoderView.findViewById(R.id.homehd9_img1);
            ImageView img2 = (ImageView) hoderView.findViewById(R.id.homehd9_img2);
            ImageView img3 = (ImageView) hoderView.findViewById(R.id.homehd9_img3);
            ImageView img4 = (ImageView) hoderView.findViewById(R.id.homehd9_img4);
            ImageView img5 = (ImageView) hoderView.findViewById(R.id.homehd9_img5);
            setHdData(subjectActivitiesBean, img1, img2, img3, img4, img5);
        } else if (showFormatCode.equals("U")) {
            LinearLayout ll_hd10 = (LinearLayout) hoderView.findViewById(R.id.home_hd10);
            ll_hd10.setVisibility(View.VISIBLE);
            ImageView img1 = (ImageView) hoderView.findViewById(R.id.homehd10_img1);
            ImageView img2 = (ImageView) hoderView.findViewById(R.id.homehd10_img2);
            ImageView img3 = (ImageView) hoderView.findViewById(R.id.homehd10_img3);
            ImageView img4 = (ImageView) hoderView.findViewById(R.id.homehd10_img4);
            ImageView img5 = (ImageView) hoderView.findViewById(R.id.homehd10_img5);
            setHdData(subjectActivitiesBean, img1, img2, img3, img4, img5);
        }

    }

    //设置模板公用的图片点击事件
    private void setHdData(List<HomeDate.DataBean.SubjectDataBean.SubjectActivitiesBean> subjectActivitiesBean, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5) {
        // Indexes 0 to 3 go to image1 to image4 and every later index to image5; a slot the layout
        // lacks is passed as null, so for "W" a third activity reaches setImg with a null image
        // and is dropped by its catch.
        for (int i = 0; i < subjectActivitiesBean.size(); i++) {
            if (i == 0) {
                setImg(image1, subjectActivitiesBean.get(i).coverUrl, subjectActivitiesBean.get(i).appLinkUrl, subjectActivitiesBean.get(i).id);
            } else if (i == 1) {
                setImg(image2, subjectActivitiesBean.get(i).coverUrl, subjectActivitiesBean.get(i).appLinkUrl, subjectActivitiesBean.get(i).id);
            } else if (i == 2) {
                setImg(image3, subjectActivitiesBean.get(i).coverUrl, subjectActivitiesBean.get(i).appLinkUrl, subjectActivitiesBean.get(i).id);
            } else if (i == 3) {
                setImg(image4, subjectActivitiesBean.get(i).coverUrl, subjectActivitiesBean.get(i).appLinkUrl, subjectActivitiesBean.get(i).id);
            } else {
                setImg(image5, subjectActivitiesBean.get(i).coverUrl, subjectActivitiesBean.get(i).appLinkUrl, subjectActivitiesBean.get(i).id);
            }
        }
    }

    //设置单个图片的点击事件
    private void setImg(ImageView image, String coverUrl, final String appLinkUrl, final long id) {
        // The click listener and the Picasso load are both inside the try, so a null image or a
        // failed load call skips that slot without affecting the rest.
        try {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id captured here is logged as a click before HuoDongActivity opens with
                    // the captured appLinkUrl.
                    PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v1/portal/index/data/get", "" + id, "normalData");
                    Intent intent = new Intent(activity, HuoDongActivity.class);
                    intent.putExtra("activityUrl", appLinkUrl);
                    activity.startActivity(intent);
                }
            });
            // ic_default shows until the cover loads.
            Picasso.with(activity)
                    .load(coverUrl)
                    .placeholder(R.drawable.ic_default)
                    .into(image);
        } catch (Exception e) {

        }
    }

    //首页 banner
    private void setBannderDate(final List<HomeDate.DataBean.BannersBean> banners) {
        LogUtil.s(" bannersbanners " + banners.size());
        // The list is cleared first so a refresh does not add the same covers a second time.
        if (networkImages.size() > 0) {
            networkImages.clear();
        }
        // Covers are added in server order, so banner page i matches banners.get(i) in the click
        // listener.
        for (HomeDate.DataBean.BannersBean bean : banners) {
            LogUtil.s(" banners_Url " + bean.coverUrl);
            networkImages.add(bean.coverUrl);
        }
        LogUtil.s(" bannersbanners  222 " + networkImages.size());
        // The holder creator makes a NetworkImageHolderView for each page, and the chained calls
        // configure the same banner with indicator dots and a click listener.
        home_bannder.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, networkImages)
                //设置小圆点 指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPointViewVisible(true)
                //banner 点击事件
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position >= 0 && position <= banners.size()) {
                            HomeDate.DataBean.BannersBean bannersBean = banners.get(position);
                            // Banner clicks are logged with the selected-list path and the banner
                            // id before HuoDongActivity opens with the banner's link and name.
                            PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v1/portal/index/selected/list", "" + bannersBean.id, "recordList");
                            Intent intent = new Intent(activity, HuoDongActivity.class);
                            intent.putExtra("activityUrl", bannersBean.appLinkUrl);
                            intent.putExtra("activityName", bannersBean.name);
                            startActivity(intent);
                        }
                    }
                });

    }


}
