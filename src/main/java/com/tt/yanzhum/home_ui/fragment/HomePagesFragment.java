package com.tt.yanzhum.home_ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.app.fastcore.utils.ToastUtils;
import com.app.fastcore.utils.VersionUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.activity.CategoryActivity;
import com.tt.yanzhum.home_ui.activity.ClassActivity;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.NeiActivity;
import com.tt.yanzhum.home_ui.activity.ScanActivity;
import com.tt.yanzhum.home_ui.activity.SearchActivity;
import com.tt.yanzhum.home_ui.activity.SeckillDetailsActivity;
import com.tt.yanzhum.home_ui.adapter.ClassJxAdapter;
import com.tt.yanzhum.home_ui.adapter.HomePageHDAdapter;
import com.tt.yanzhum.home_ui.adapter.NewHomePageAdapter;
import com.tt.yanzhum.home_ui.adapter.YanzhuCenterActivityAdapter;
import com.tt.yanzhum.home_ui.adapter.YanzhuHomePagesAdapter;
import com.tt.yanzhum.home_ui.adapter.YanzhuHomePagesSeckillAdapter;
import com.tt.yanzhum.home_ui.bean.Buyer;
import com.tt.yanzhum.home_ui.bean.ClassMuBean;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;
import com.tt.yanzhum.home_ui.bean.Seckill;
import com.tt.yanzhum.home_ui.bean.SeckillTab;
import com.tt.yanzhum.home_ui.bean.Target;
import com.tt.yanzhum.home_ui.bean.TuiJianListData;
import com.tt.yanzhum.home_ui.bean.TuiJianShopData;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpNewResult;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.imhttp.HttpResponseListener;
import com.tt.yanzhum.imhttp.HttpStatus;
import com.tt.yanzhum.imhttp.HttpUtils;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.my_ui.activity.RunActivity;
import com.tt.yanzhum.my_ui.activity.TargetActivity;
import com.tt.yanzhum.my_ui.bean.HomeCategoryBg;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.NetworkImageHolderView;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.SPUtils;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.FixScrollerRecyclerView;
import com.tt.yanzhum.widget.NewPeopleDialog;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomePagesFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "HomePageFragment";
    private ImageView homePage1, homePage2, homePage3, homePage4;
    private SeekBar seekBar;
    private String activityUuid;
    private TextView time_textview;
    private RelativeLayout center_hongdong_rela, sao_rela, rela3_right;
    private FixScrollerRecyclerView hd1_recycler;
    private TextView yanzhi_top_textview;
    private PtrClassicRefreshLayout ptrFrameMine;
    private View rootView, headView;
    private LinearLayout rela_ziying, leibie_linear;
    private ImageView address_imageview;
    private RecyclerView leimu_jx_recycler, yanzhu_jingxuan_recyclerview, seckill_recyview;
    private Dialog mDialog;
    private Map<String, String> params;
    private GridViewWithHeaderAndFooter gvhfHomePageContent;
    private NewHomePageAdapter homePageAdapter;
    private List<ClassMuBean.DataBean.RecordListBean> recordList = new ArrayList<>();
    private List<NewHomeBean.SelectedDataBean.selectedGoodsBean.GoodsListBean> tuijianList = new ArrayList<>();
    private YanzhuHomePagesAdapter homePagesAdapter;
    private YanzhuHomePagesSeckillAdapter yanzhuHomePagesSeckillAdapter;
    private YanzhuCenterActivityAdapter yanzhuCenterActivityAdapter;
    private ArrayList<String> networkImages = new ArrayList<>();
    private ImageView sao_icon;
    private TextView sao_textview, tv_product_banner_indicator;
    private TextView tv_toolbar_search;
    private TextView textview_message;
    private boolean isPullRefresh = false;//标记当前下拉状态是否是下拉
    private RecyclerView gridview_recyclerView;
    private List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean> datas = new ArrayList<>();
    private ConvenientBanner home_bannder;
    private RelativeLayout top_two_rela;
    private LoadMoreGridViewContainer loadMoreGridViewContainer;
    private int page = 1;//加载更多当前的页数
    private int pollGeneration;//消息轮询的代数,暂停后旧的回调不再续排
    private int mTabLayoutIndex = 0;//当前选择的TabLayout的位置
    private XTabLayout mTuiJianListTab;//首页的
    private XTabLayout mTuiJianListTab2;//标题栏的的
    private ImageView center_rela1_top_imageview;
    private RelativeLayout three_top_rela;
    private LinearLayout tab_linear;
    private View view_tuijian_line;
    private TextView gress_textview, sum_textview;
    private ImageView message_centre;
    private ImageView fab_main_back_top;
    private RelativeLayout rela1, yanzhi_zhuanti_rela, hongdong_mokuai, miaosha_rela, color_rela2, yanzhi_jingxuan_rela;
    private TextView tayout_time_textview, tayout_type_textview;
    private XTabLayout xTabLayout;
    private XTabLayout.OnTabSelectedListener seckillTabListener;
    private List<NewHomeBean.BrandCategoryDataBean.BrandCategorysBean> list = new ArrayList<>();
    CountDownTimer countDownTimer;
    private String countDownStype;
    private AbsListView absListView;
    private Context mContext;
    private LinearLayout home_page_top_layout;
    private List<Seckill> seckillList = new ArrayList<>();
    private ImageView seckill_one_imageview, seckill_two_imageview, seckill_three_imageview;
    private ImageView seckill_one_imageview1, seckill_two_imageview1, seckill_three_imageview1;
    private TextView seckill_one_textview, seckill_two_textview, seckill_three_textview;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();//管理订阅者者
    private boolean isFirst = true;
    private List<TuiJianListData> mTuiJIanList = new ArrayList<>();//推荐商品类目
    private List<TuiJianShopData> mTuiJIanShop = new ArrayList<>();//推荐商品列表
    private int width;
    private int alpha;
    private String tayoutType;
    private boolean isTrue = false;
    public String pageName;
    private RelativeLayout sum_rela, topLayout, color_rela;
    private static HomePagesFragment homePageFragment;

    public static HomePagesFragment newInstance() {
        homePageFragment = new HomePagesFragment();
        return homePageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        pageName = this.getClass().getName();
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_pages, container, false);
        initView();
        getCategoryBg();//获取分类背景
        handler.sendEmptyMessageDelayed(1001, 1900);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        home_bannder.startTurning(6000);//重新开始循环轮播
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(),
                "v1/portal/index/item/data/get", "");
        if (UtilsHelper.isLogined(mContext)) {
            getList();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        home_bannder.stopTurning(); //暂停循环轮播
        pollGeneration++;
        handler.removeMessages(1000);
    }

    /**状态栏改白底黑字*/
    public void changStatusIconCollor(boolean change) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getActivity().getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (change) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    private void initView() {
        time_textview = (TextView) rootView.findViewById(R.id.time_textview);
        mTuiJianListTab2 = (XTabLayout) rootView.findViewById(R.id.yanzhi_tuijian_rela2);
        yanzhi_top_textview = (TextView) rootView.findViewById(R.id.yanzhi_top_textview);
        top_two_rela = (RelativeLayout) rootView.findViewById(R.id.top_two_rela);
        top_two_rela.setBackgroundColor(getResources().getColor(R.color.white));
        rela3_right = (RelativeLayout) rootView.findViewById(R.id.rela3_right);
        fab_main_back_top = (ImageView) rootView.findViewById(R.id.fab_main_back_top);
        fab_main_back_top.setVisibility(View.GONE);
        sao_rela = (RelativeLayout) rootView.findViewById(R.id.sao_rela);
        color_rela = (RelativeLayout) rootView.findViewById(R.id.color_rela);
        textview_message = (TextView) rootView.findViewById(R.id.textview_message);
        address_imageview = (ImageView) rootView.findViewById(R.id.address_imageview);
        gress_textview = (TextView) rootView.findViewById(R.id.gress_textview);
        sum_rela = (RelativeLayout) rootView.findViewById(R.id.sum_rela);
        sum_textview = (TextView) rootView.findViewById(R.id.sum_textview);
        rela1 = (RelativeLayout) rootView.findViewById(R.id.rela1);
        topLayout = (RelativeLayout) rootView.findViewById(R.id.top_layout);
        sao_icon = (ImageView) rootView.findViewById(R.id.sao_icon);
        sao_textview = (TextView) rootView.findViewById(R.id.sao_textview);
        tv_toolbar_search = (TextView) rootView.findViewById(R.id.tv_toolbar_search);
        message_centre = (ImageView) rootView.findViewById(R.id.message_centre);
        tv_toolbar_search.setOnClickListener(this);
        message_centre.setOnClickListener(this);
        rela1.setOnClickListener(this);
        gvhfHomePageContent = (GridViewWithHeaderAndFooter) rootView.findViewById(R.id.gvhf_homepage_content);

        loadMoreGridViewContainer = (LoadMoreGridViewContainer) rootView.findViewById(R.id.load_more_grid_view_container);
        ptrFrameMine = (PtrClassicRefreshLayout) rootView.findViewById(R.id.ptr_frame_homepage);
        loadMoreGridViewContainer.useDefaultHeader();
        loadMoreGridViewContainer.setAutoLoadMore(true); //自动加载更多
        loadMoreGridViewContainer.loadMoreFinish(false, true);
        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                isPullRefresh = false;//请求加载更多的时候设置为false
                page++;
                //通过下拉获取到对应类目的id去请求，请求参数是 offset limit categoryid type
                if (mTuiJIanList.size() == 0) {
                    loadMoreGridViewContainer.loadMoreFinish(false, false);
                } else
                getTuijianShop(mTuiJIanShop.size() + "", "10", mTuiJIanList.get(mTabLayoutIndex).getId(), "151646");
            }
        });
        final int[] location1 = new int[2];
        final int[] location6 = new int[2];
        loadMoreGridViewContainer.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int lastIndex =  view.getLastVisiblePosition();
                if (lastIndex == 0 && lastIndex < 0) {
                    return;
                }
                if (lastIndex > 1) {// 判断是否显示回到顶部按钮
                    fab_main_back_top.setVisibility(View.VISIBLE);
                } else {
                    fab_main_back_top.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //滚动的时候 判断2个tabLayout是否显示
                mTuiJianListTab.getLocationOnScreen(location1);
                int top1 = location1[1];
                yanzhi_zhuanti_rela.getLocationOnScreen(location6);
                int top6 = location6[1];
                int titleViewHeight = getViewHeight(topLayout, true);
                if (top1 <= titleViewHeight) {
                    top_two_rela.setVisibility(View.INVISIBLE);
                    yanzhi_top_textview.setVisibility(View.INVISIBLE);
                    //选择颜值酷的添加标题栏的Tablayout的数据
                    mTuiJianListTab2.setVisibility(View.VISIBLE);
                    mTuiJianListTab.setVisibility(View.INVISIBLE);

                } else if (top1 > titleViewHeight) {
                    if (top6 <= titleViewHeight) {
                        top_two_rela.setVisibility(View.VISIBLE);
                        yanzhi_top_textview.setText("精选活动");
                        yanzhi_top_textview.setVisibility(View.VISIBLE);
                        mTuiJianListTab2.setVisibility(View.INVISIBLE);
                        yanzhi_zhuanti_rela.setVisibility(View.INVISIBLE);
                    } else if (top6 > titleViewHeight) {
                        yanzhi_zhuanti_rela.setVisibility(View.VISIBLE);
                        top_two_rela.setVisibility(View.GONE);
                    }
                    mTuiJianListTab.setVisibility(View.VISIBLE);
                }
                if (firstVisibleItem == 0) {
                    // 获取当前ListView可见项的头部到ListView的(0,0)点之间的距离
                    alpha = getMyScrollY();
                    if (alpha < 0) {
                        alpha = -alpha;
                    }
                    if (alpha == 0) {
                        absListView = view;
                        address_imageview.setImageResource(R.drawable.home_page_addr_img);
                        topLayout.getBackground().mutate().setAlpha(alpha);
                        gress_textview.setTextColor(getResources().getColor(R.color.white));
                        sao_icon.setImageResource(R.drawable.yanzhu_home_sao_white);
                        sao_textview.setTextColor(getResources().getColor(R.color.white));
                        tv_toolbar_search.setBackgroundResource(R.drawable.yanzhu_edittext_shape);
                        message_centre.setImageResource(R.drawable.yanzhu_home_message_white);
                        textview_message.setTextColor(getResources().getColor(R.color.white));
                        changStatusIconCollor(false);
                    }
                    if (alpha != 0) {
                        sao_icon.setImageResource(R.drawable.yanzhu_home_sao_red);
                        sao_textview.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                        address_imageview.setImageResource(R.drawable.address_icon1);
                        gress_textview.setTextColor(getResources().getColor(R.color.main_fc0123));
                        tv_toolbar_search.setBackgroundResource(R.drawable.yanzhu_edittext_shapes);
                        message_centre.setImageResource(R.drawable.yanzhu_home_message_red);
                        textview_message.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                        changStatusIconCollor(true);
                    }
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    topLayout.getBackground().mutate().setAlpha(alpha);
                }
            }
        });
        ptrFrameMine.setLoadingMinTime(1000);
        ptrFrameMine.autoRefresh(false);
        ptrFrameMine.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                /**
                 * 拉动GridViewWithHeaderAndFooter
                 */
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, gvhfHomePageContent, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                isPullRefresh = true;
                page = 1;
                isTrue = false;//设置过为false
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                getClassLeiMuDate();//首页的
                getSeckillTitle();//秒杀类目的
                // 父类目 id 精选的  ,展示数目
                getTuijianList("0", "20", "151646", "4");
                //先请求每个类目id和对应的name
            }
        });
        homePageAdapter = new NewHomePageAdapter(getActivity(), mTuiJIanShop);
        gvhfHomePageContent.addHeaderView(getHeadView());
        gvhfHomePageContent.setAdapter(homePageAdapter);
        gvhfHomePageContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        final List<TuiJianShopData> finalRecordList = mTuiJIanShop;
        homePageAdapter.setClickListener(new NewHomePageAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("sku_id", finalRecordList.get(position).getSkuId() + "");
                startActivity(intent);
            }
        });
        sao_rela.setOnClickListener(view -> requestPermissionw());

        fab_main_back_top.setOnClickListener(view -> {//返回顶部
            fab_main_back_top.setVisibility(View.GONE);
            mTuiJianListTab2.setVisibility(View.GONE);//tab2藏起来
            absListView.setSelection(0);//回到第一项
        });
        rela3_right.setOnClickListener(view -> {
            if (!UtilsHelper.isLogined(mContext)) {
                Intent mIntent = new Intent(mContext, LoginActivity.class);
                startActivity(mIntent);
                return;
            }
            Intent intents = new Intent(getActivity(), TargetActivity.class);
            startActivity(intents);
        });
        mTuiJianListTab2.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mTabLayoutIndex = tab.getPosition();
                //点击到底是哪个tab，请求的是对应的列表
                if (mTuiJianListTab2.getVisibility() == View.VISIBLE) {
                    if (mTuiJianListTab != null) {
                        mTuiJianListTab.getTabAt(tab.getPosition()).select();

                    }
                    isPullRefresh = true;//页码传初始值
                    mTuiJIanShop.clear();
                    getTuijianShop("0", "10", mTuiJIanList.get(tab.getPosition()).getId(), "151646");
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    public static int getViewHeight(View view, boolean isVertical) {
        int result = 0;
        if (view != null) {
            if (isVertical) {//测量控件的高度
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.UNSPECIFIED);
                result = view.getMeasuredHeight();
            } else {//测量控件的宽度
                //无限定，它就假定它有无限的空间，使用多大就是多大
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                result = view.getMeasuredWidth();
            }
        }
        return result;
    }

    //RecyclerView块状
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;  //顶部间距
            int pos = parent.getChildLayoutPosition(view); //指定的某一个View在adapter中的位置
            if (pos == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (pos == 1) {
                outRect.left = space / 2;
                outRect.right = space / 2;
            } else if (pos == 2) {
                outRect.left = space / 2;
                outRect.right = 0;
            } else if (pos == 3) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (pos == 4) {
                outRect.left = space / 2;
                outRect.right = space / 2;
            } else if (pos == 5) {
                outRect.left = space / 2;
                outRect.right = 0;
            }

        }
    }

    //检查权限结果的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        compositeDisposable.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public int getMyScrollY() {
        View c = gvhfHomePageContent.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = gvhfHomePageContent.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    private View getHeadView() {
        //首页头部
        headView = View.inflate(getActivity(), R.layout.home_page_headview, null);
        color_rela2 = (RelativeLayout) headView.findViewById(R.id.color_rela2);
        tab_linear = (LinearLayout) headView.findViewById(R.id.tab_linear);
        view_tuijian_line = (View) headView.findViewById(R.id.view_tuijian_line);
        three_top_rela = (RelativeLayout) headView.findViewById(R.id.three_top_rela);
        seckill_one_imageview = (ImageView) headView.findViewById(R.id.seckill_one_imageview);
        seckill_one_textview = (TextView) headView.findViewById(R.id.seckill_one_textview);
        seckill_two_imageview = (ImageView) headView.findViewById(R.id.seckill_two_imageview);
        seckill_two_textview = (TextView) headView.findViewById(R.id.seckill_two_textview);
        seckill_three_imageview = (ImageView) headView.findViewById(R.id.seckill_three_imageview);
        seckill_one_imageview1 = (ImageView) headView.findViewById(R.id.seckill_one_imageview1);
        seckill_two_imageview1 = (ImageView) headView.findViewById(R.id.seckill_two_imageview1);
        seckill_three_imageview1 = (ImageView) headView.findViewById(R.id.seckill_three_imageview1);

        seckill_three_textview = (TextView) headView.findViewById(R.id.seckill_three_textview);
        seckill_recyview = (RecyclerView) headView.findViewById(R.id.seckill_recyview);
        miaosha_rela = (RelativeLayout) headView.findViewById(R.id.miaosha_rela);
        xTabLayout = (XTabLayout) headView.findViewById(R.id.tab_layout);
        center_hongdong_rela = (RelativeLayout) headView.findViewById(R.id.center_hongdong_rela);
        tv_product_banner_indicator = (TextView) headView.findViewById(R.id.tv_product_banner_indicator);
        center_rela1_top_imageview = (ImageView) headView.findViewById(R.id.center_rela1_top_imageview);
        hongdong_mokuai = (RelativeLayout) headView.findViewById(R.id.hongdong_mokuai);
        yanzhi_zhuanti_rela = (RelativeLayout) headView.findViewById(R.id.yanzhi_zhuanti_rela);
        mTuiJianListTab = (XTabLayout) headView.findViewById(R.id.yanzhi_tuijian_rela);
        yanzhi_zhuanti_rela.setBackgroundColor(getResources().getColor(R.color.white));
        View yanzhi_line_left = (View) headView.findViewById(R.id.yanzhi_line_left);
        View yanzhi_line_right = (View) headView.findViewById(R.id.yanzhi_line_right);
        View jx_line_left = (View) headView.findViewById(R.id.yanzhi_jingxuan_line_left);
        View jx_line_right = (View) headView.findViewById(R.id.yanzhi_jingxuan_line_right);
        View zt_line_left = (View) headView.findViewById(R.id.yanzhi_zhuanti_line_left);
        View zt_line_right = (View) headView.findViewById(R.id.yanzhi_zhuanti_line_right);
        gridview_recyclerView = (RecyclerView) headView.findViewById(R.id.gridview_recyclerView);
        yanzhi_jingxuan_rela = (RelativeLayout) headView.findViewById(R.id.yanzhi_jingxuan_rela);
        yanzhi_jingxuan_rela.setBackgroundColor(getResources().getColor(R.color.white));
        yanzhu_jingxuan_recyclerview = (RecyclerView) headView.findViewById(R.id.yanzhu_jingxuan_recyclerview);
        leimu_jx_recycler = (RecyclerView) headView.findViewById(R.id.leimu_jx_recycler);
        leimu_jx_recycler.setBackgroundColor(getResources().getColor(R.color.white));
        leimu_jx_recycler.setNestedScrollingEnabled(false);
        gridview_recyclerView.setNestedScrollingEnabled(false);
        yanzhu_jingxuan_recyclerview.setNestedScrollingEnabled(false);
        seckill_recyview.setNestedScrollingEnabled(false);
        leibie_linear = (LinearLayout) headView.findViewById(R.id.leibie_linear);
        yanzhi_line_left.setBackgroundColor(getResources().getColor(R.color.yanzhu_3b3b3b));
        yanzhi_line_right.setBackgroundColor(getResources().getColor(R.color.yanzhu_3b3b3b));
        zt_line_left.setBackgroundColor(getResources().getColor(R.color.yanzhu_3b3b3b));
        zt_line_right.setBackgroundColor(getResources().getColor(R.color.yanzhu_3b3b3b));
        jx_line_left.setBackgroundColor(getResources().getColor(R.color.yanzhu_3b3b3b));
        jx_line_right.setBackgroundColor(getResources().getColor(R.color.yanzhu_3b3b3b));
        rela_ziying = (LinearLayout) headView.findViewById(R.id.rela_ziying);
        rela_ziying.setBackgroundColor(getResources().getColor(R.color.white));
        homePage1 = (ImageView) headView.findViewById(R.id.home_page_img_1);
        homePage2 = (ImageView) headView.findViewById(R.id.home_page_img_2);
        homePage3 = (ImageView) headView.findViewById(R.id.home_page_img_3);
        homePage4 = (ImageView) headView.findViewById(R.id.home_page_img_4);
        seekBar = headView.findViewById(R.id.slide_indicator_point);
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        home_bannder = (ConvenientBanner) headView.findViewById(R.id.home_bannders);
        hd1_recycler = (FixScrollerRecyclerView) headView.findViewById(R.id.hd1_recycler);
        hd1_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获得范围
                int horizontalExtent = hd1_recycler.computeHorizontalScrollExtent();
                //获得总体长度
                int horizontalRange = hd1_recycler.computeHorizontalScrollRange();
                //获得水平方向偏移
                int horizontalOffset = hd1_recycler.computeHorizontalScrollOffset();
                GradientDrawable drawable = (GradientDrawable) seekBar.getThumb();
                int length = horizontalExtent / Math.max(1, datas.size() / 2);
                drawable.setSize(length, 5);
                seekBar.setMax(horizontalRange - horizontalExtent);
                if (dx == 0) {
                    seekBar.setProgress(0);
                } else if (dx > 0) {
                    seekBar.setProgress(horizontalOffset);
                } else if (dx < 0) {
                    seekBar.setProgress(horizontalOffset);
                }
            }
        });

        //第一块：
        yanzhuCenterActivityAdapter = new YanzhuCenterActivityAdapter(getActivity(), list);
        gridview_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration((int) getResources().getDimension(R.dimen.y15));
        gridview_recyclerView.addItemDecoration(spaceItemDecoration);
        gridview_recyclerView.setAdapter(yanzhuCenterActivityAdapter);
        yanzhuCenterActivityAdapter.setOnItemClickListener(new YanzhuCenterActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent();
                intent.putExtra("desrice", yanzhuCenterActivityAdapter.list.get(postion).getCoverDescription());
                intent.putExtra("imageUrl", yanzhuCenterActivityAdapter.list.get(postion).getLogoUrl());
                intent.putExtra("name", yanzhuCenterActivityAdapter.list.get(postion).getName());
                intent.putExtra("activity_id", yanzhuCenterActivityAdapter.list.get(postion).getAppLinkUrl() + "");
                intent.setClass(getActivity(), NeiActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
        //加载商品数据
        homePagesAdapter = new YanzhuHomePagesAdapter(getActivity(), tuijianList);
        yanzhu_jingxuan_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        yanzhu_jingxuan_recyclerview.setAdapter(homePagesAdapter);
        homePagesAdapter.setOnItemClickListener(new YanzhuHomePagesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("sku_id", tuijianList.get(position).getGoodsId() + "");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
        //秒杀
        yanzhuHomePagesSeckillAdapter = new YanzhuHomePagesSeckillAdapter(getActivity(), seckillList, "", "");
        seckill_recyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        seckill_recyview.setAdapter(yanzhuHomePagesSeckillAdapter);
        yanzhuHomePagesSeckillAdapter.setOnItemClickListener(new YanzhuHomePagesSeckillAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //如果秒杀的总数量和已经售出的数量一样的话，跳转到商品详情，否则跳转到秒杀详情
                if (yanzhuHomePagesSeckillAdapter.list.get(position).getSeckillAmount() == yanzhuHomePagesSeckillAdapter.list.get(position).getSeckilledAmount()) {
                    Intent intent = new Intent(mContext, DetailsActivity.class);
                    intent.putExtra("sku_id", yanzhuHomePagesSeckillAdapter.list.get(position).getSkuId() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, SeckillDetailsActivity.class);
                    intent.putExtra("sku_time", yanzhuHomePagesSeckillAdapter.time);
                    intent.putExtra("sku_type", yanzhuHomePagesSeckillAdapter.type);
                    String skuPrice = new DecimalFormat("#,##0.0").format(new Double(yanzhuHomePagesSeckillAdapter.list.get(position).getSeckillPrice() + ""));
                    intent.putExtra("sku_price", skuPrice);
                    intent.putExtra("sku_id", yanzhuHomePagesSeckillAdapter.list.get(position).getSkuId() + "");
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });

        mTuiJianListTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mTabLayoutIndex = tab.getPosition();
                //点击到底是哪个tab，请求的是对应的列表
                if (mTuiJianListTab.getVisibility() == View.VISIBLE) {//判断2个 显示
                    if (isTrue) {
                        mTuiJianListTab2.getTabAt(tab.getPosition()).select();
                    }

                    isPullRefresh = true;//页码传初始值
                    mTuiJIanShop.clear();
                    getTuijianShop("0", "10", mTuiJIanList.get(tab.getPosition()).getId(), "151646");
                }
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

    public void setTayoutTitle(List<SeckillTab> lists) {
        if (lists.size() == 0) {
            miaosha_rela.setVisibility(View.GONE);
        } else {
            miaosha_rela.setVisibility(View.VISIBLE);
            if (seckillTabListener != null) {
                xTabLayout.removeOnTabSelectedListener(seckillTabListener);
            }
            xTabLayout.removeAllTabs();
            final List<SeckillTab> stopNowTimeList;
            stopNowTimeList = new ArrayList<>();
            for (int j = 0; j < lists.size(); j++) {
                //当前系统时间毫秒
                long nowTimeLongs = System.currentTimeMillis();
                //服务器的时间开始时间
                long seckillStartTimeLongs = getStringToDate(lists.get(j).getStartDate(), "yyyy-MM-dd HH:mm:ss");
                long stopTimeLong = seckillStartTimeLongs - nowTimeLongs;
                if (stopTimeLong < 0) {
                    stopNowTimeList.add(lists.get(j));
                }
            }
            //如果当前时间为开抢的话，需要默认选中
            if (stopNowTimeList.size() != 0) {
                for (int i = 0; i < stopNowTimeList.size(); i++) {
                    if (i == stopNowTimeList.size() - 1) {//指代当前时间在范围内的
                        final XTabLayout.Tab tab = xTabLayout.newTab();
                        View tabItemView1 = getActivity().getLayoutInflater().inflate(R.layout.custom_tayout_item_layout, null);
                        final TextView time = (TextView) tabItemView1.findViewById(R.id.tayout_time_textview);
                        TextView type = (TextView) tabItemView1.findViewById(R.id.tayout_type_textview);//状态
                        time.setText("限时秒杀");
                        type.setText("抢购中");
                        time.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                        type.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                        time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48f);
                        type.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f);
                        tab.setCustomView(tabItemView1);
                        xTabLayout.addTab(tab);
                        orderCountDown(stopNowTimeList.get(i).getNextStartDate());
                        countDownStype = "已开抢";
                        getSeckill(stopNowTimeList.get(i).getUuid(), stopNowTimeList.get(i).getEndDate(), countDownStype);
                    } else {
                        final XTabLayout.Tab tab = xTabLayout.newTab();
                        View tabItemView1 = getActivity().getLayoutInflater().inflate(R.layout.custom_tayout_item_layout, null);
                        final TextView time = (TextView) tabItemView1.findViewById(R.id.tayout_time_textview);
                        TextView type = (TextView) tabItemView1.findViewById(R.id.tayout_type_textview);
                        time.setText(stopNowTimeList.get(i).getStartDate().substring(10, 16) + " ");
                        type.setText("已开抢");
                        tab.setCustomView(tabItemView1);
                        xTabLayout.addTab(tab);
                    }
                }
            }
            //还没开抢的场次，追加在已开抢的后面
            for (int z = 0; z < lists.size(); z++) {
                //当前系统时间毫秒
                long nowTimeLongs = System.currentTimeMillis();
                //服务器的时间开始时间
                long seckillStartTimeLongs = getStringToDate(lists.get(z).getStartDate(), "yyyy-MM-dd HH:mm:ss");
                //计算时间差
                long stopTimeLongs2 = seckillStartTimeLongs - nowTimeLongs;
                if (stopTimeLongs2 >= 0) {//如果小于0 证明开抢过了 ，大于的话就是还没有开抢，预热
                    XTabLayout.Tab tab = xTabLayout.newTab();
                    View tabItemView1 = getActivity().getLayoutInflater().inflate(R.layout.custom_tayout_item_layout, null);
                    TextView time = (TextView) tabItemView1.findViewById(R.id.tayout_time_textview);
                    TextView type = (TextView) tabItemView1.findViewById(R.id.tayout_type_textview);
                    time.setText(lists.get(z).getStartDate().substring(10, 16) + " ");
                    type.setText("预热中");
                    tab.setCustomView(tabItemView1);
                    xTabLayout.addTab(tab);
                }

            }
            xTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (stopNowTimeList.size() != 0) {
                        xTabLayout.getTabAt(stopNowTimeList.size() - 1).select();//先选中当前时间
                        if (stopNowTimeList.get(stopNowTimeList.size() - 1).getBgImgUrl() != null) {
                            SimpleTarget target = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    three_top_rela.setBackground(resource);
                                }

                            };
                            Glide.with(mContext)
                                    .load(stopNowTimeList.get(stopNowTimeList.size() - 1).getBgImgUrl())
                                    .into(target);//默认选中抢购中的
                        } else if (!TextUtils.isEmpty(stopNowTimeList.get(stopNowTimeList.size() - 1).getBgColor())) {
                            three_top_rela.setBackgroundColor(Color.parseColor(stopNowTimeList.get(stopNowTimeList.size() - 1).getBgColor()));
                        }//默认选中抢购中的

                    }

                }
            }, 100);
            xTabLayout.addOnTabSelectedListener(seckillTabListener = new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {

                    if (lists.get(tab.getPosition()).getBgImgUrl() != null) {
                        SimpleTarget target = new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                three_top_rela.setBackground(resource);
                            }

                        };
                        Glide.with(mContext)
                                .load(lists.get(tab.getPosition()).getBgImgUrl())
                                .into(target);
                    } else if (!TextUtils.isEmpty(lists.get(tab.getPosition()).getBgColor())) {
                        three_top_rela.setBackgroundColor(Color.parseColor(lists.get(tab.getPosition()).getBgColor()));
                    }

                    //更新时间题字体大小和颜色
                    TextView type = (TextView) tab.getCustomView().findViewById(R.id.tayout_type_textview);
                    TextView time = (TextView) tab.getCustomView().findViewById(R.id.tayout_time_textview);
                    type.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                    time.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                    type.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f);
                    if (type.getText().toString().contains("抢购中")) {
                        countDownStype = "已开抢";
                        getSeckill(lists.get(tab.getPosition()).getUuid(), lists.get(tab.getPosition()).getEndDate(), countDownStype);
                        time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48f);
                        time.getPaint().setFakeBoldText(true);//加粗
                    } else if (type.getText().toString().contains("预热中")) {
                        countDownStype = "预热中";
                        getSeckill(lists.get(tab.getPosition()).getUuid(), lists.get(tab.getPosition()).getStartDate(), countDownStype);
                        time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 44f);
                    } else {
                        countDownStype = "已开抢";
                        getSeckill(lists.get(tab.getPosition()).getUuid(), lists.get(tab.getPosition()).getEndDate(), countDownStype);
                        time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 44f);
                    }

                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {
                    //更新时间题字体大小和颜色
                    if (tab != null) {
                        TextView type = (TextView) tab.getCustomView().findViewById(R.id.tayout_type_textview);
                        TextView time = (TextView) tab.getCustomView().findViewById(R.id.tayout_time_textview);
                        time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 44f);//默认
                        type.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f);
                        type.setTextColor(getResources().getColor(R.color.color_text_grey3));
                        time.setTextColor(getResources().getColor(R.color.color_text_black));
                        if (type.getText().toString().contains("抢购中")) {
                            time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48f);
                            time.getPaint().setFakeBoldText(true);
                        }
                    }

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });
        }
    }

    private void requestPermissionw() {
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{"android.permission.CAMERA"},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        startActivity(new Intent(getActivity(), ScanActivity.class));
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(getActivity());

                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (UtilsHelper.isLogined(mContext)) {
                if (!UserData.getInstance(getActivity()).isFirst_New_People()) {
                    getFunsNum();//新人福利弹窗
                }
            }
        }
    }

    //查询是否已购买过，未购买过则弹出新人福利弹窗
    private void getFunsNum() {
        DisposableObserver<HttpResult<Buyer>> disposableObserver = new DisposableObserver<HttpResult<Buyer>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResult<Buyer> result) {
                if (result.isSuccess()) {
                    if (result.getData().getIs_buyer() == 0) {
                        NewPeopleDialog dialog = new NewPeopleDialog(getActivity());
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setMyClickListener(new NewPeopleDialog.onClickDialog() {
                            @Override
                            public void onClickConfirm() {
                                dialog.cancel();
                                Intent intent = new Intent(mContext, HuoDongActivity.class);
                                intent.putExtra("hide", "hide");//参数隐藏
                                String activityUrl = "https://m.shop-site.example/app_active2.html?activity_id=106";
                                intent.putExtra("activityUrl", activityUrl);
                                startActivity(intent);
                            }

                            @Override
                            public void cancle() {
                                dialog.cancel();
                            }
                        });
                        dialog.show();

                        UserData.getInstance(getActivity()).setFirst_New_People(true);//弹出一次
                    }
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        params.put("appType", "yanzhu");
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());
        HttpMethods.getInstance().getBuyer(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }


    /**
     * 获取秒杀信息
     */
    private void getSeckill(String uuid, String time, final String type) {
        DisposableObserver<HttpNewResult<List<Seckill>>> disposableObserver = new DisposableObserver<HttpNewResult<List<Seckill>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  类目--onStart    ");
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpNewResult<List<Seckill>> result) {
                if (result.isSuccess() && result.getData() != null) {
                    setTopImageList(result.getData(), time, type);//前3个秒杀商品显示在顶部
                    if (result.getData().size() > 3) {//默认大于3的时候显示 3-6的秒杀商品列表数据
                        int size;
                        if (result.getData().size() > 6) {
                            size = 6;
                        } else {
                            size = result.getData().size();
                        }
                        List<Seckill> seckillAllList = result.getData().subList(3, size);
                        yanzhuHomePagesSeckillAdapter.list.clear();//先清空之前的
                        yanzhuHomePagesSeckillAdapter.time = "";
                        yanzhuHomePagesSeckillAdapter.type = "";
                        yanzhuHomePagesSeckillAdapter.addList(seckillAllList, time, type);
                        yanzhuHomePagesSeckillAdapter.notifyDataSetChanged();
                        homePageAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Log.e("test", e.toString());
            }

            @Override
            public void onComplete() {
            }
        };
        compositeDisposable.add(disposableObserver);
        HttpMethods2.getInstance().getSeckillUrl(disposableObserver, uuid);
    }

    //时间转换成毫秒
    public static long getStringToDate(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    //倒计时(依赖手机自己的时间)
    private void orderCountDown(String nowTime) {
        long nowTimeLongs = getStringToDate(nowTime, "yyyy-MM-dd HH:mm:ss"); // 结束时间
        long nowDateTimeLongs = System.currentTimeMillis(); //当前时间
        long time = nowTimeLongs - nowDateTimeLongs;
        if (time <= 0) {
            return;
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 去掉整天的部分
                millisUntilFinished -= (millisUntilFinished / (24 * 60 * 60 * 1000)) * (24 * 60 * 60 * 1000);
                long hour = millisUntilFinished / (60 * 60 * 1000);
                millisUntilFinished -= (hour * (60 * 60 * 1000));
                long minute = millisUntilFinished / (60 * 1000);
                millisUntilFinished -= (minute * (60 * 1000));
                long second = millisUntilFinished / 1000;
                time_textview.setText(String.format(Locale.CHINA
                        , "剩余：%d时%d分%d秒", hour, minute, second));

            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
                countDownTimer = null;
                //延时刷新秒杀
                handler.sendEmptyMessageDelayed(2000, 8000);

            }
        };
        countDownTimer.start();
    }

    /**
     * 获取秒杀标题
     */
    private void getSeckillTitle() {
        DisposableObserver<HttpNewResult<List<SeckillTab>>> disposableObserver = new DisposableObserver<HttpNewResult<List<SeckillTab>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpNewResult<List<SeckillTab>> result) {
                if (result.isSuccess()) {
                    setTayoutTitle(result.getData());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Log.e("test", e.toString());
            }

            @Override
            public void onComplete() {
            }
        };
        compositeDisposable.add(disposableObserver);
        HttpMethods2.getInstance().getSeckillTitleUrl(disposableObserver, "0", "yanzhu");
    }

    /**
     * 获取推荐商品分类
     */
    private void getTuijianList(String page, String pageSize, String categoryId, String type) {
        DisposableObserver<HttpNewResult<List<TuiJianListData>>> disposableObserver = new DisposableObserver<HttpNewResult<List<TuiJianListData>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpNewResult<List<TuiJianListData>> result) {

                mTuiJIanList = result.isSuccess() && result.getData() != null ? result.getData() : new ArrayList<TuiJianListData>();
                if (mTuiJIanList.size() != 0) {
                    //清空上一次的分类
                    mTuiJianListTab.removeAllTabs();
                    mTuiJianListTab2.removeAllTabs();
                    for (TuiJianListData tuiJianListData : result.getData()) {
                        mTuiJianListTab.addTab(mTuiJianListTab.newTab().setText(tuiJianListData.getName()));
                        mTuiJianListTab2.addTab(mTuiJianListTab2.newTab().setText(tuiJianListData.getName()));
                        if (isPullRefresh) {
                            //请求第一个分类的推荐商品列表
                            getTuijianShop("0", "10", mTuiJIanList.get(0).getId(), "-1");
                        }
                    }
                } else {
                    tab_linear.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                if (isPullRefresh) {
                    ptrFrameMine.refreshComplete();
                } else {
                    loadMoreGridViewContainer.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onComplete() {
                if (isPullRefresh) {
                    ptrFrameMine.refreshComplete();
                } else {
                    loadMoreGridViewContainer.loadMoreFinish(false, true);
                }
            }
        };

        compositeDisposable.add(disposableObserver);
        HttpMethods2.getInstance().getTuijiaList(disposableObserver, page, pageSize, categoryId, type);
    }

    /**
     * 获取推荐商品列表
     */
    private void getTuijianShop(String page, String pageSize, String categoryId, String type) {
        DisposableObserver<HttpNewResult<List<TuiJianShopData>>> disposableObserver = new DisposableObserver<HttpNewResult<List<TuiJianShopData>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpNewResult<List<TuiJianShopData>> result) {
                if (result.getCode() ==100500){//数据为空 不再继续加载
                    if (isPullRefresh) {
                        mTuiJIanShop.clear();
                    }
                    setProductRecommendedInfo(null);
                }else {
                    setProductRecommendedInfo(result.getData());//加载的时候是加载商品的数据
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                if (isPullRefresh) {
                    ptrFrameMine.refreshComplete();
                }
            }

            @Override
            public void onComplete() {
                isTrue = true;
                if (isPullRefresh) {
                    ptrFrameMine.refreshComplete();
                }
            }
        };
        compositeDisposable.add(disposableObserver);
        HttpMethods2.getInstance().getTuijiaShop(disposableObserver, page, pageSize, categoryId, type);
    }

    private void setProductRecommendedInfo(List<TuiJianShopData> recordListBean) {
        if (recordListBean != null && recordListBean.size() != 0) {
            if (isPullRefresh) {
                mTuiJIanShop.clear();

            }
            if (recordListBean.size() < 10) {
                loadMoreGridViewContainer.loadMoreFinish(false, false);
            } else {
                loadMoreGridViewContainer.loadMoreFinish(false, true);
            }
            mTuiJIanShop.addAll(recordListBean);
            homePageAdapter.notifyDataSetChanged();

        } else {
            loadMoreGridViewContainer.loadMoreFinish(false, false);
            homePageAdapter.notifyDataSetChanged();
        }
    }

    private void setNormalDate(final List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean> dataBeans, int span) {
        GridLayoutManager gridLayoutManager;
        if (span == 2) {
            gridLayoutManager = new GridLayoutManager(getActivity(), span, GridLayoutManager.HORIZONTAL, false);
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), span, LinearLayoutManager.VERTICAL, false);
        }
        hd1_recycler.setLayoutManager(gridLayoutManager);
        HomePageHDAdapter hdAdapter = new HomePageHDAdapter(width, (Activity) mContext, dataBeans);
        hd1_recycler.setAdapter(hdAdapter);
        hdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (dataBeans.get(position).getShowName().contains("全部")) {
                    Intent intent = new Intent(mContext, ClassActivity.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent(getActivity(), CategoryActivity.class);
                    mIntent.putExtra("categoryName", dataBeans.get(position).getShowName());
                    mIntent.putExtra("categoryId", dataBeans.get(position).getCategoryIds() + "");
                    startActivity(mIntent);
                }
            }
        });
    }

    private void setBannderDate(final List<NewHomeBean.BannersBean> banners) {
        if (networkImages.size() > 0) {
            networkImages.clear();
        }
        for (NewHomeBean.BannersBean bannersBean : banners) {
            LogUtil.s(" banners_Url " + bannersBean.getCoverUrl());
            networkImages.add(bannersBean.getCoverUrl());
        }
        String str = 1 + "/" + networkImages.size();
        tv_product_banner_indicator.setText(str);
        if (!TextUtils.isEmpty(banners.get(0).getBgColor())) {
            int color = Color.parseColor(banners.get(0).getBgColor());
            color_rela.setBackgroundColor(color);
            ptrFrameMine.setBackgroundColor(color);
            color_rela2.setBackgroundColor(color);
        }
        home_bannder.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, networkImages).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                String str = i + 1 + "/" + networkImages.size();
                tv_product_banner_indicator.setText(str);
                if (!banners.get(i).getBgColor().equals("")) {
                    int color = Color.parseColor(banners.get(i).getBgColor());
                    color_rela.setBackgroundColor(color);
                    ptrFrameMine.setBackgroundColor(color);
                    color_rela2.setBackgroundColor(color);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        }).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPointViewVisible(true)//设置指示器是否可见
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position >= 0 && position <= banners.size()) {
                            NewHomeBean.BannersBean bannersBean = banners.get(position);
                            PublicRequestHttp.getMessag_eDate(mContext, "click", this.getClass().getName(),
                                    "v1/portal/index/selected/list", bannersBean.getId() + "", "recordList");
                            Intent intent = new Intent(mContext, HuoDongActivity.class);
                            intent.putExtra("activityUrl", bannersBean.getAppLinkUrl());
                            intent.putExtra("activityName", bannersBean.getName());
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) { //点击监听
        switch (v.getId()) {
            case R.id.tv_toolbar_search:
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.rela1:
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent mIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(mIntent);
                    return;
                }
                Intent intents = new Intent(getActivity(), TargetActivity.class);
                startActivity(intents);
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                getList();
            } else if (msg.what == 1001) {
                getClassLeiMuDate();//首页的
                getSeckillTitle();//秒杀类目的
                // 父类目 id 精选的  ,展示数目
                getTuijianList("0", "20", "151646", "4");
                isFirst = false;
            } else if (msg.what == 2000) {//秒杀刷新,非下拉
                getSeckillTitle();
                ToastUtils.showToast(getActivity(), "下一轮活动我已经刷新了");
            }
        }
    };

    //首页消息
    public void getList() {//消息接口
        final int generation = pollGeneration;
        HttpUtils.requestPostTarget(UserData.getInstance(getActivity()).getPhoneNumber(), UserData.getInstance(getActivity()).getSessionToken(), new HttpResponseListener<List<Target>>() {
            @Override
            public void onSuccess(List<Target> targets) {
                if (targets != null && targets.size() != 0) {
                    for (int i = 0; i < targets.size(); i++) {
                        if (targets.get(i).getUnread() != 0) {
                            sum_rela.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            sum_rela.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                if (generation == pollGeneration) {
                    handler.sendEmptyMessageDelayed(1000, 1500);
                }
            }

            @Override
            public void onError(HttpStatus httpStatus) {
                if (generation == pollGeneration) {
                    handler.sendEmptyMessageDelayed(1000, 1500);
                }
            }
        });
    }

    public void setTopImageList(final List<Seckill> list, final String time, final String type) {
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                Glide.with(getActivity())
                        .load(list.get(0).getImgSm())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_memin))
                        .into(seckill_one_imageview);
                String skuPrice = new DecimalFormat("#,##0.0").format(new Double(list.get(0).getSeckillPrice() + ""));
                seckill_one_textview.setText("秒杀价:￥" + skuPrice);
                if (list.get(0).getSeckillAmount() == list.get(0).getSeckilledAmount()) {
                    seckill_one_imageview1.setVisibility(View.VISIBLE);
                } else {
                    seckill_one_imageview1.setVisibility(View.GONE);
                }

                seckill_one_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //如果秒杀的总数量和已经售出的数量一样的话，跳转到商品详情，否则跳转到秒杀详情
                        if (list.get(0).getSeckillAmount() == list.get(0).getSeckilledAmount()) {
                            Intent intent = new Intent(mContext, DetailsActivity.class);
                            intent.putExtra("sku_id", list.get(0).getSkuId() + "");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, SeckillDetailsActivity.class);
                            intent.putExtra("sku_time", time);
                            intent.putExtra("sku_type", type);
                            intent.putExtra("sku_price", skuPrice);
                            intent.putExtra("sku_id", list.get(0).getSkuId() + "");
                            startActivity(intent);
                        }
                    }
                });
            } else if (i == 1) {
                Glide.with(getActivity())
                        .load(list.get(1).getImgSm())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_memin))
                        .into(seckill_two_imageview);
                String skuPrice = new DecimalFormat("#,##0.0").format(new Double(list.get(1).getSeckillPrice() + ""));
                seckill_two_textview.setText("秒杀价:￥" + skuPrice);
                if (list.get(1).getSeckillAmount() == list.get(1).getSeckilledAmount()) {
                    seckill_two_imageview1.setVisibility(View.VISIBLE);
                } else {
                    seckill_two_imageview1.setVisibility(View.GONE);
                }
                seckill_two_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //如果秒杀的总数量和已经售出的数量一样的话，跳转到商品详情，否则跳转到秒杀详情
                        if (list.get(1).getSeckillAmount() == list.get(1).getSeckilledAmount()) {
                            Intent intent = new Intent(mContext, DetailsActivity.class);
                            intent.putExtra("sku_id", list.get(1).getSkuId() + "");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, SeckillDetailsActivity.class);
                            intent.putExtra("sku_time", time);
                            intent.putExtra("sku_type", type);
                            intent.putExtra("sku_price", skuPrice);
                            intent.putExtra("sku_id", list.get(1).getSkuId() + "");
                            startActivity(intent);
                        }
                    }
                });


            } else if (i == 2) {
                Glide.with(getActivity())
                        .load(list.get(2).getImgSm())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_memin))
                        .into(seckill_three_imageview);
                String skuPrice = new DecimalFormat("#,##0.0").format(new Double(list.get(2).getSeckillPrice() + ""));
                seckill_three_textview.setText("秒杀价:￥" + skuPrice);
                if (list.get(2).getSeckillAmount() == list.get(2).getSeckilledAmount()) {
                    seckill_three_imageview1.setVisibility(View.VISIBLE);
                } else {
                    seckill_three_imageview1.setVisibility(View.GONE);
                }
                seckill_three_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //如果秒杀的总数量和已经售出的数量一样的话，跳转到商品详情，否则跳转到秒杀详情
                        if (list.get(2).getSeckillAmount() == list.get(2).getSeckilledAmount()) {
                            Intent intent = new Intent(mContext, DetailsActivity.class);
                            intent.putExtra("sku_id", list.get(2).getSkuId() + "");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, SeckillDetailsActivity.class);
                            intent.putExtra("sku_time", time);
                            intent.putExtra("sku_type", type);
                            intent.putExtra("sku_price", skuPrice);
                            intent.putExtra("sku_id", list.get(2).getSkuId() + "");
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    void nextUI(NewHomeBean newHomeBean) {
        if (newHomeBean.code == 1) {
            NewHomeBean.SubjectDataBean subjectData = newHomeBean.data.getSubjectData();
            LogUtil.s("  首页类目--活动 " + subjectData);

            //轮播图
            List<NewHomeBean.BannersBean> beans = newHomeBean.data.getBanners();
            if (beans != null && beans.size() > 0) {
                setBannderDate(beans);
            } else {
                home_bannder.setVisibility(View.GONE);
            }

            //活动
            if (subjectData != null) {
                setSubjectDate(subjectData);
            }

            //精选
            NewHomeBean.SelectedDataBean selectedDataBean = newHomeBean.data.getSelectedData();
            if (selectedDataBean != null) {
                setSelectedDate(selectedDataBean);
            }

            //分类
            datas.clear();
            NewHomeBean.SecondCategoryDataBean secondCategoryDataBean = newHomeBean.data.getSecondCategoryData();
            List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean> categoryDataBeans = secondCategoryDataBean == null || secondCategoryDataBean.getSecondCategories() == null
                    ? new ArrayList<>() : secondCategoryDataBean.getSecondCategories();
            for (NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean dataBean : categoryDataBeans) {
                datas.add(dataBean);
            }

            if (datas.size() > 10) {
                seekBar.setVisibility(View.VISIBLE);
                setNormalDate(datas, 2);
            } else {
                seekBar.setVisibility(View.GONE);
                setNormalDate(datas, 5);
            }

            //品牌分类
            NewHomeBean.BrandCategoryDataBean bannersBean = newHomeBean.data.getBrandCategoryData();
            List<NewHomeBean.BrandCategoryDataBean.BrandCategorysBean> listBeans = bannersBean.getBrandCategorys();
            final List<NewHomeBean.BrandCategoryDataBean.BrandCategorysBean> newlist = new ArrayList<>();
            for (int i = 0; i < listBeans.size(); i++) {
                newlist.add(listBeans.get(i));
            }
            if (listBeans.isEmpty()) {
                return;
            }
            Glide.with(getActivity())
                    .load(listBeans.get(0).getCoverUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_memin))
                    .into(center_rela1_top_imageview);
            center_rela1_top_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, HuoDongActivity.class);
                    intent.putExtra("activityUrl", newlist.get(0).getAppLinkUrl());
                    intent.putExtra("activityName", newlist.get(0).getName());
                    startActivity(intent);
                }
            });
            if (listBeans.size() > 1) {
                yanzhuCenterActivityAdapter.addList(listBeans);
                yanzhuCenterActivityAdapter.notifyDataSetChanged();
                homePageAdapter.notifyDataSetChanged();
            }

            SimpleTarget target = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable>
                        transition) {
                    center_hongdong_rela.setBackground(resource);
                }
            };
            Glide.with(mContext).load(newlist.get(0).getBgImgUrl())
                    .into(target);
        } else {
            PublicRequestHttp.getLqzqDate(getActivity(), "v1/portal/index/item/data/get", params, newHomeBean.message);
        }
    }

    //获取首页的分类背景
    private void getCategoryBg() {
        DisposableObserver<HttpResult<HomeCategoryBg>> disposableObserver = new DisposableObserver<HttpResult<HomeCategoryBg>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResult<HomeCategoryBg> result) {
                if (result.isSuccess()) {
                    if (result.getData().getImg() != null) {
                        SimpleTarget target = new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                leibie_linear.setBackground(resource);
                            }
                        };
                        Glide.with(mContext).load(result.getData().getImg())
                                .into(target);
                    } else if (!TextUtils.isEmpty(result.getData().getColor()))
                        leibie_linear.setBackgroundColor(Color.parseColor(result.getData().getColor()));
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        params = new Hashtable<>();
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        params.put("appType", "yanzhu");
        HttpMethods.getInstance().getHomeCategoryBg(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    private void getClassLeiMuDate() {
        DisposableObserver<NewHomeBean> dialogSubscriber = new DisposableObserver<NewHomeBean>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull NewHomeBean newHomeBean) {

                SPUtils.getInstance(mContext).putString("HomePagesFragment_getClassLeiMuUrl", new Gson().toJson(newHomeBean));

                nextUI(newHomeBean);

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/portal/index/item/data/get", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        compositeDisposable.add(dialogSubscriber);
        params = new Hashtable<>();
        params.put("clientType", "android");
        params.put("categoryId", "151646");
        if (isPullRefresh) {
            HttpMethods2.getInstance().getClassLeiMuUrl(dialogSubscriber, params);
        } else {
            if (isFirst) {
                if (SPUtils.getInstance(mContext).getString("HomePagesFragment_getClassLeiMuUrl") != null) {
                    nextUI(new Gson().fromJson(SPUtils.getInstance(mContext).getString("HomePagesFragment_getClassLeiMuUrl"), NewHomeBean.class));
                    HttpMethods2.getInstance().getClassLeiMuUrl(dialogSubscriber, params);
                } else {
                    HttpMethods2.getInstance().getClassLeiMuUrl(dialogSubscriber, params);
                }
            } else {
                HttpMethods2.getInstance().getClassLeiMuUrl(dialogSubscriber, params);
            }

        }
    }

    private void setSelectedDate(NewHomeBean.SelectedDataBean dataBean) {
        List<NewHomeBean.SelectedDataBean.SelectedActivitiesBean> listBeans = dataBean.getSelectedActivities();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        leimu_jx_recycler.setLayoutManager(linearLayoutManager);
        ClassJxAdapter jxAdapter = new ClassJxAdapter(getActivity(), listBeans);
        leimu_jx_recycler.setAdapter(jxAdapter);
    }

    private void setSubjectDate(NewHomeBean.SubjectDataBean subjectDataBean) {
        List<NewHomeBean.SubjectDataBean.SubjectActivitiesBean> listBeans = subjectDataBean.getSubjectActivities();
        String subjectActivitiesBean = subjectDataBean.getShowFormatCode()== null ? "":subjectDataBean.getShowFormatCode();
        LogUtil.s("  subjectActivitiesBean " + subjectActivitiesBean);
        if (subjectActivitiesBean.equals("O")) {//筛选出活动，并且改为相应的样式
            ImageView img = headView.findViewById(R.id.home_hd1);
            img.setVisibility(View.VISIBLE);
            NewHomeBean.SubjectDataBean.SubjectActivitiesBean bean = listBeans.get(0);
            Glide.with(getActivity())
                    .load(bean.getCoverUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_memin))
                    .into(img);
        } else if (subjectActivitiesBean.equals("W")) {
            LinearLayout homeHd2 = headView.findViewById(R.id.home_hd2);
            homeHd2.setVisibility(View.VISIBLE);
            ImageView img1 = headView.findViewById(R.id.ll_hd2_img1);
            ImageView img2 = headView.findViewById(R.id.ll_hd2_img2);
            setHdData(listBeans, img1, img2, null, null, null);
        } else if (subjectActivitiesBean.equals("D")) {
            LinearLayout homeHd3 = headView.findViewById(R.id.home_hd3);
            ImageView img1 = headView.findViewById(R.id.ll_img1);
            ImageView img2 = headView.findViewById(R.id.ll_img2);
            ImageView img3 = headView.findViewById(R.id.ll_img3);
            homeHd3.setVisibility(View.VISIBLE);
            setHdData(listBeans, img1, img2, img3, null, null);
        } else if (subjectActivitiesBean.equals("V")) {
            LinearLayout homeHd4 = headView.findViewById(R.id.home_hd4);
            ImageView img1 = headView.findViewById(R.id.hd4_img1);
            ImageView img2 = headView.findViewById(R.id.hd4_img2);
            ImageView img3 = headView.findViewById(R.id.hd4_img3);
            homeHd4.setVisibility(View.VISIBLE);
            setHdData(listBeans, img1, img2, img3, null, null);
        } else if (subjectActivitiesBean.equals("A")) {
            LinearLayout homeHd5 = headView.findViewById(R.id.home_hd5);
            homeHd5.setVisibility(View.VISIBLE);
            ImageView img1 = headView.findViewById(R.id.home_hd5_img1);
            ImageView img2 = headView.findViewById(R.id.home_hd5_img2);
            ImageView img3 = headView.findViewById(R.id.home_hd5_img3);
            setHdData(listBeans, img1, img2, img3, null, null);
        } else if (subjectActivitiesBean.equals("H")) {
            LinearLayout homeHd6 = headView.findViewById(R.id.home_hd6);
            homeHd6.setVisibility(View.VISIBLE);
            ImageView img1 = headView.findViewById(R.id.ll_hd6_img1);
            ImageView img2 = headView.findViewById(R.id.ll_hd6_img2);
            ImageView img3 = headView.findViewById(R.id.ll_hd6_img3);
            ImageView img4 = headView.findViewById(R.id.ll_hd6_img4);
            setHdData(listBeans, img1, img2, img3, img4, null);
        } else if (subjectActivitiesBean.equals("L")) {
            LinearLayout homehd7 = headView.findViewById(R.id.home_hd7);
            homehd7.setVisibility(View.VISIBLE);
            ImageView img1 = headView.findViewById(R.id.homehd7_img1);
            ImageView img2 = headView.findViewById(R.id.homehd7_img2);
            ImageView img3 = headView.findViewById(R.id.homehd7_img3);
            ImageView img4 = headView.findViewById(R.id.homehd7_img4);
            setHdData(listBeans, img1, img2, img3, img4, null);
        } else if (subjectActivitiesBean.equals("IA")) {
            LinearLayout homeHd8 = headView.findViewById(R.id.home_hd8);
            homeHd8.setVisibility(View.VISIBLE);
            ImageView img1 = headView.findViewById(R.id.homehd8_img1);
            ImageView img2 = headView.findViewById(R.id.homehd8_img2);
            ImageView img3 = headView.findViewById(R.id.homehd8_img3);
            ImageView img4 = headView.findViewById(R.id.homehd8_img4);
            setHdData(listBeans, img1, img2, img3, img4, null);
        } else if (subjectActivitiesBean.equals("IH")) {
            LinearLayout home_hd9 = headView.findViewById(R.id.home_hd9);
            home_hd9.setVisibility(View.VISIBLE);
            ImageView img1 = headView.findViewById(R.id.homehd9_img1);
            ImageView img2 = headView.findViewById(R.id.homehd9_img2);
            ImageView img3 = headView.findViewById(R.id.homehd9_img3);
            ImageView img4 = headView.findViewById(R.id.homehd9_img4);
            ImageView img5 = headView.findViewById(R.id.homehd9_img5);
            setHdData(listBeans, img1, img2, img3, img4, img5);
        } else if (subjectActivitiesBean.equals("U")) {
            LinearLayout home_hd10 = headView.findViewById(R.id.home_hd10);
            home_hd10.setVisibility(View.VISIBLE);
            ImageView img1 = headView.findViewById(R.id.homehd10_img1);
            ImageView img2 = headView.findViewById(R.id.homehd10_img2);
            ImageView img3 = headView.findViewById(R.id.homehd10_img3);
            ImageView img4 = headView.findViewById(R.id.homehd10_img4);
            ImageView img5 = headView.findViewById(R.id.homehd10_img5);
            setHdData(listBeans, img1, img2, img3, img4, img5);
        } else if (subjectActivitiesBean.equals("G")) {
            LinearLayout new_home_hongdong_buju = headView.findViewById(R.id.new_home_hongdong_buju);
            new_home_hongdong_buju.setVisibility(View.VISIBLE);
            ImageView one = headView.findViewById(R.id.new_huodong_buju_imageview);
            ImageView two = headView.findViewById(R.id.new_home_hongdong_buju_one_imageview);
            ImageView two1 = headView.findViewById(R.id.new_home_hongdong_buju_two_imageview);
            ImageView two2 = headView.findViewById(R.id.new_home_hongdong_buju_two_imageviews);
            setHdData(listBeans, one, two, two1, two2, null);
        }
    }

    /**
     * 筛选出活动，并且改为相应的样式
     *
     * @param listBeans
     * @param imgView1
     * @param imgView2
     * @param imgView3
     * @param imgView4
     * @param imgView5
     */
    private void setHdData(List<NewHomeBean.SubjectDataBean.SubjectActivitiesBean> listBeans, ImageView imgView1, ImageView imgView2,
                           ImageView imgView3, ImageView imgView4, ImageView imgView5) {
        for (int i = 0; i < listBeans.size(); i++) {
            if (i == 0) {
                setImgs(imgView1, listBeans.get(i).getCoverUrl(), listBeans.get(i).getAppLinkUrl(), listBeans.get(i).getId());
            } else if (i == 1) {
                setImg(imgView2, listBeans.get(i).getCoverUrl(), listBeans.get(i).getAppLinkUrl(), listBeans.get(i).getId());
            } else if (i == 2) {
                setImg(imgView3, listBeans.get(i).getCoverUrl(), listBeans.get(i).getAppLinkUrl(), listBeans.get(i).getId());
            } else if (i == 3) {
                setImg(imgView4, listBeans.get(i).getCoverUrl(), listBeans.get(i).getAppLinkUrl(), listBeans.get(i).getId());
            } else {
                setImg(imgView5, listBeans.get(i).getCoverUrl(), listBeans.get(i).getAppLinkUrl(), listBeans.get(i).getId());
            }
        }
    }

    /**
     * 给View设置图片，id
     */
    private void setImg(ImageView iv, final String url, final String appLinkUrl, final long id) {
        try {
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(),
                            "v1/portal/index/data/get", "" + id, "normalData");
                    Intent intent = new Intent(getActivity(), HuoDongActivity.class);
                    intent.putExtra("activityUrl", appLinkUrl);
                    getActivity().startActivity(intent);
                }
            });
            Glide.with(getActivity()).load(url).into(iv);
        } catch (Exception e) {
        }
    }

    /**
     * 给View设置跑图
     */
    private void setImgs(ImageView iv, final String url, final String appLinkUrl, final long id) {
        try {
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UtilsHelper.isLogined(getActivity())) {
                        Intent intents = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intents);
                    } else {
                        Intent intents = new Intent(getActivity(), RunActivity.class);
                        startActivity(intents);
                    }
                }
            });
            Glide.with(getActivity()).load(url).into(iv);
        } catch (Exception e) {
        }
    }
}
