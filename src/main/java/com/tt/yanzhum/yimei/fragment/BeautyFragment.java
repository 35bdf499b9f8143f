/*
 * Builds a scrolling home screen with a pull-to-refresh header image, an auto-turning banner, a
 * category grid whose horizontal scroll drives a seek bar, two horizontal lists, two tab rows that
 * mirror each other, and a two-column staggered list that grows when the page is scrolled to the
 * bottom. onCreateView inflates the layout, and initView binds every view, wires the listeners and
 * starts the category request. onActivityCreated then requests the header image and installs the
 * refresh, scroll and list behavior, so it relies on initView having run first. The outer scroll
 * listener carries most of the shared state: it swaps which tab row is shown, toggles nested
 * scrolling of the staggered list, fades the top bar and appends items at the end. The params
 * field is shared by both network requests, and each request replaces it.
 */
package com.tt.yanzhum.yimei.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.app.fastcore.utils.VersionUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.haowan.addressselector.utils.Dev;
import com.haowan.addressselector.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.YiMeiSearchActivity;
import com.tt.yanzhum.home_ui.adapter.HomePageHDAdapter;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.bean.MineTopImage;
import com.tt.yanzhum.utils.NetworkImageHolderView;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.FixScrollerRecyclerView;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.flex.FlexibleLayout;
import com.tt.yanzhum.widget.flex.JudgeNestedScrollView;
import com.tt.yanzhum.widget.flex.OnReadyPullListener;
import com.tt.yanzhum.widget.flex.OnRefreshListener;
import com.tt.yanzhum.yimei.activity.YiCityActivity;
import com.tt.yanzhum.yimei.activity.YiPhysicianActivity;
import com.tt.yanzhum.yimei.activity.YimeiDetailsActivity;
import com.tt.yanzhum.yimei.adapter.YiMeiActivityAdapter;
import com.tt.yanzhum.yimei.adapter.YiMeiActivitytongchengAdapter;
import com.tt.yanzhum.yimei.adapter.YimeiMoreAdapter;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Only yimei_imageview1 is registered with this class as its click listener. Every other view gets
 * its own anonymous listener in initView.
 */
public class BeautyFragment extends BaseFragment implements View.OnClickListener {
    View view;
    private RecyclerView activity_recyclerview,tongcheng_recyclerview;
    private RelativeLayout tab_relas,top_layout,more_progress_rela,tab_rela;
    private XTabLayout tab_layouts,tab_layout;
    /**
     * Holds seven placeholder strings, "0" to "6", added in onActivityCreated. The same list
     * instance is handed to both horizontal adapters.
     */
    private List<String> list = new ArrayList<>();
    private ImageView address_imageview, message_centre,yimei_imageview1;
    private YiMeiActivityAdapter yiMeiActivityAdapter;
    /**
     * Screen width in pixels, read once in onCreate before any view exists and later passed to
     * HomePageHDAdapter.
     */
    private int width;
    private TextView textview_message, gress_textview;
    /**
     * Background alpha of the top bar, from 0 (transparent) to 255 (opaque). It starts at 0, so
     * initView makes the bar transparent.
     */
    private int alpha;
    private FlexibleLayout mFlexibleLayout;
    private ImageView head_image;
    private View mHeader;
    private JudgeNestedScrollView mScrollView;
    RecyclerView recyclerView;
    private View mRefreshView;
    private SeekBar seekBar;
    /**
     * Request parameters, replaced with a new table by each request method. A callback reads
     * whatever table the field holds when that callback runs.
     */
    private Hashtable<String, String> params;
    /**
     * Categories from the latest successful category response. Their count chooses the grid
     * orientation in getClassLeiMuDate and sizes the seek bar thumb in the scroll listener.
     */
    private List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean> datas = new ArrayList<>();
    private FixScrollerRecyclerView hd1_recycler;
    private ConvenientBanner home_bannder;
    /**
     * Cover URLs of the banner pages, rebuilt on each call to setBannderDate.
     */
    private ArrayList<String> networkImages = new ArrayList<>();
    private TextView listviewFootTextview, tv_toolbar_search;
    private int currentScrollState;
    private int lastVisibleItemPosition;
    /**
     * Thirty "Item : n" placeholder entries that seed the staggered list adapter in initView.
     */
    private List<String> moreList;
    private YimeiMoreAdapter yimeiMoreAdapter;
    private ProgressBar progressBar;
    private LinearLayout animation_linear;
    /**
     * Filled with "0" to "29" in onActivityCreated. dynamicImage takes its first five entries as
     * initialize.
     */
    private List<String> testAnimation = new ArrayList<>();
    /**
     * A subList view of testAnimation, so the remove and add calls in dynamicImageMax also change
     * testAnimation itself.
     */
    List initialize;
    /**
     * Created with the no-argument constructor while the fragment is constructed, so it handles
     * messages on that thread's looper. Message 2000 runs one pass of dynamicImageMax, and each
     * pass sends another 2000, so once the first message arrives the passes keep repeating.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2000:
                    int childCount = initialize.size();
                    dynamicImageMax(childCount);
                    break;
                default:
                    break;
            }
        }
    };
    private YiMeiActivitytongchengAdapter yiMeiActivitytongchengAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the full pixel width of the default display. The result is stored in width for the
        // category grid adapter.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns a banner page every 6000 ms only while the fragment is resumed; onPause stops it.
        // home_bannder is bound in initView, so this relies on onCreateView having already run.
        home_bannder.startTurning(6000L);
        // Rereads MyApplication.address_name on every resume, so any change made while the
        // fragment was paused appears on return.
        gress_textview.setText(MyApplication.address_name);
    }

    @Override
    public void onPause() {
        super.onPause();
        home_bannder.stopTurning();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in the view field because initView looks up every child from
        // it.
        view = inflater.inflate(R.layout.activity_scroll_view, container, false);
        initView();
        return view;
    }
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each run of onActivityCreated appends 30 more entries, so a second run leaves 60 in
        // testAnimation.
        for (int i = 0; i < 30; i++) {
            testAnimation.add(i+"");
        }
        getTopHeadImage();
        mFlexibleLayout.setHeader(mHeader)
                .setReadyListener(new OnReadyPullListener() {
                    @Override
                    public boolean isReady() {
                        // The header can be pulled only when the scroll view is at its very top. A
                        // downward drag anywhere else scrolls the content instead.
                        return mScrollView.getScrollY() == 0;
                    }
                })
                .setRefreshable(true)
                .setDefaultRefreshView(new OnRefreshListener() {
                    @Override
                    public void onRefreshing() {
                        // The refresh only waits 2 seconds on a worker thread, then ends the
                        // refresh indicator. onRefreshComplete must run on the UI thread, hence
                        // the post to the layout, which needs no activity.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                mFlexibleLayout.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        mFlexibleLayout.onRefreshComplete();
                                    }
                                });
                            }
                        }).start();
                    }
                });
        // On every scroll change, the on-screen y of the inline tab row is compared with the top
        // bar's height. The same event restyles the top bar by scroll offset and checks whether
        // the bottom has been reached.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //scrollY 自顶部已滚动的距离
                int[] ints = new int[2];
                //获得当前布局在屏幕中的坐标X,Y
                tab_layout.getLocationOnScreen(ints);
                // With a 150 px top bar and the inline tab_layout at screen y 120, the row has
                // slid under the bar. The pinned copy in tab_relas is then shown, the inline
                // container is hidden, and the staggered list takes nested scrolling; at y 200 the
                // opposite happens.
                if (ints[1] < top_layout.getHeight()) {
                    tab_layouts.setVisibility(View.VISIBLE);
                    tab_rela.setVisibility(View.GONE);
                    tab_relas.setVisibility(View.VISIBLE);
                    mScrollView.setNeedScroll(true);
                    recyclerView.setNestedScrollingEnabled(true);
                } else {
                    tab_layouts.setVisibility(View.GONE);
                    tab_rela.setVisibility(View.VISIBLE);
                    tab_relas.setVisibility(View.GONE);
                    mScrollView.setNeedScroll(true);
                    recyclerView.setNestedScrollingEnabled(false);
                }
                // Only an offset of exactly 0 gives the transparent bar with white text and the
                // normal icons. Any other offset switches to the colored text, selected icons and
                // the other search-box background.
                if (scrollY == 0) {
                    alpha = 0;
                    top_layout.getBackground().setAlpha(alpha);
                    textview_message.setTextColor(getResources().getColor(R.color.white));
                    gress_textview.setTextColor(getResources().getColor(R.color.white));
                    address_imageview.setImageResource(R.drawable.yimei_address_nomal);
                    tv_toolbar_search.setBackgroundResource(R.drawable.yanzhu_edittext_shape);
                    message_centre.setImageResource(R.drawable.yimei_collect_nomal);
                } else {
                    // alpha is clamped to 255, the upper limit of Drawable.setAlpha. At scrollY
                    // 100 the bar is at alpha 100; from 255 px onward it is fully opaque.
                    alpha = scrollY;
                    if (scrollY > 255) {
                        alpha = 255;
                    }
                    top_layout.getBackground().setAlpha(alpha);
                    textview_message.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                    gress_textview.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                    address_imageview.setImageResource(R.drawable.yimei_address_select);
                    tv_toolbar_search.setBackgroundResource(R.drawable.yanzhu_edittext_shapes);
                    message_centre.setImageResource(R.drawable.yimei_collect_select);
                }
                // maximum scroll offset: content height minus the scroll view's own height
                int height = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                // The check needs an exact match. With content 3000 px tall and the scroll view
                // 1800 px tall, height is 1200, and more data is requested only when scrollY is
                // exactly 1200. Each later event that lands on 1200 again appends another batch.
                // The footer then shows "加载中..." (loading) with the progress bar hidden.
                if (scrollY == height) {
                    progressBar.setVisibility(View.GONE);
                    listviewFootTextview.setText("加载中...");
                    requestMoreData();
                }
            }


        });

        // Appends "0" to "6"; another run of onActivityCreated would make the list 14 long.
        for (int i = 0; i < 7; i++) {
            list.add(i + "");
        }
        yiMeiActivityAdapter = new YiMeiActivityAdapter(getActivity(), list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        activity_recyclerview.setLayoutManager(linearLayoutManager);
        activity_recyclerview.setAdapter(yiMeiActivityAdapter);
        yiMeiActivityAdapter.setOnItemClickListener(new YiMeiActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Every item opens YiPhysicianActivity, whatever its position.
                startActivity(new Intent(getActivity(), YiPhysicianActivity.class));
            }

            @Override
            public void onItemLongClick(View itemView) {

            }
        });

        yiMeiActivitytongchengAdapter = new YiMeiActivitytongchengAdapter(getActivity(), list);
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        tongcheng_recyclerview.setLayoutManager(linearLayoutManagers);
        tongcheng_recyclerview.setAdapter(yiMeiActivitytongchengAdapter);

    }

    /**
     * Needs initialize to have been set by dynamicImage and to be non-empty: it is null before
     * that, and remove(size - 1) on an empty list throws. Each pass drops the last entry and puts
     * "1" at the front, so the size stays the same. It then appends one 20 dp icon per entry
     * without removing earlier ones, so animation_linear's child count grows by initialize.size()
     * on each pass.
     */
    private void dynamicImageMax(int childCount) {
        initialize.remove(initialize.size()-1);
        initialize.add(0,"1");
        for (int i = 0; i <initialize.size(); i++) {
            if (i == 0) {
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Dev.dp2px(getActivity(), 20),
                        Dev.dp2px(getActivity(), 20));
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.ic_share_wechat);
                animation_linear.addView(imageView);
                // Only the first new icon lacks the -5 dp overlap margin, and only it is animated,
                // growing from scale 0 to 1.
                setMax(imageView);
            } else {
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Dev.dp2px(getActivity(), 20),
                        Dev.dp2px(getActivity(), 20));
                // The negative left margin pulls each later icon 5 dp over its left neighbor, so
                // the row overlaps.
                layoutParams.setMargins(Dev.dp2px(getActivity(), -5), 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.ic_share_wechat);
                animation_linear.addView(imageView);
            }
        }
        // Of all the indices, only the last one acts. It shrinks the last child and sends message
        // 2000 at once, not when the 800 ms shrink ends. With no children, nothing shrinks and no
        // further message is sent.
        for (int i = 0, length = animation_linear.getChildCount(); i < length; i++) {
            if (i == length - 1) {
                setSmall(animation_linear.getChildAt(i));
                handler.sendEmptyMessage(2000);
            }
        }
    }

    /**
     * Precondition: testAnimation must hold at least five entries, or subList(0, 5) throws
     * IndexOutOfBoundsException; onActivityCreated fills 30. Both branches add the same kind of
     * view: a 20 dp icon with a -5 dp left margin, five in all.
     */
    private void dynamicImage() {
        initialize=testAnimation.subList(0,5);
        for (int i = initialize.size()-1; i >=0; i--) {
            if (i == 0) {
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Dev.dp2px(getActivity(), 20),
                        Dev.dp2px(getActivity(), 20));
                layoutParams.setMargins(Dev.dp2px(getActivity(), -5), 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.ic_share_wechat);
                animation_linear.addView(imageView);
            } else {
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Dev.dp2px(getActivity(), 20),
                        Dev.dp2px(getActivity(), 20));
                layoutParams.setMargins(Dev.dp2px(getActivity(), -5), 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.ic_share_wechat);
                animation_linear.addView(imageView);
            }
        }
    }

    /**
     * Scales the view on both axes from full size to 0 together over 800 ms. Scaling does not
     * change layout, so the view keeps its space in animation_linear.
     */
    private void setSmall(View view) {
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.play(xAnim).with(yAnim);
        set.setDuration(800);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    /**
     * The reverse of setSmall: grows the view on both axes from 0 to full size over 800 ms.
     */
    private void setMax(View view) {
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(xAnim).with(yAnim);
        set.setDuration(800);
        set.start();
    }

    /**
     * On success, Picasso loads the returned image URL into head_image, showing ic_baopin while
     * loading and on failure. A failed result is reported through PublicRequestHttp.getLqzqDate
     * and then passed to ResultHandleHelper.Handle. A transport error is only reported.
     */
    private void getTopHeadImage() {
        DisposableObserver<HttpResult<MineTopImage>> observer = new DisposableObserver<HttpResult<MineTopImage>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResult<MineTopImage> mineTopImageHttpResult) {
                LogUtil.s("   我的会员 " + mineTopImageHttpResult);
                if (mineTopImageHttpResult.isSuccess()) {
                    Picasso.with(getActivity()).
                            load(mineTopImageHttpResult.getData().getImg())
                            .placeholder(R.drawable.ic_baopin)
                            .error(R.drawable.ic_baopin)
                            .into(head_image);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getUserYongJinAndDaiDaoZhangOrderNum", params, mineTopImageHttpResult.getMessage());
                    ResultHandleHelper.Handle(getActivity(), mineTopImageHttpResult);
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
        // A new table replaces params before the call, so the category request's callbacks may
        // later read this table instead of the one they were built with.
        params = new Hashtable<>();
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(getActivity()));
        HttpMethods.getInstance().getBeantyTop(observer, params);
        // Here the observer joins compositeDisposable after the request is started;
        // getClassLeiMuDate adds its observer before starting.
        compositeDisposable.add(observer);

    }

    @Override
    public void onClick(View v) {
        // Only one id is handled. It opens YimeiDetailsActivity with a fixed "sku_id" extra.
        switch (v.getId()){
            case R.id.yimei_imageview1:
                Intent intent=new Intent(getActivity(), YimeiDetailsActivity.class);
                intent.putExtra("sku_id","28797");
                startActivity(intent); break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every view must be bound here before listeners or requests touch it. getClassLeiMuDate,
     * called near the end, writes into seekBar, hd1_recycler and home_bannder from its callback.
     */
    private void initView() {
        animation_linear=(LinearLayout) view. findViewById(R.id.animation_linear);
        more_progress_rela=(RelativeLayout) view. findViewById(R.id.more_progress_rela);
        yimei_imageview1=(ImageView) view.findViewById(R.id.yimei_imageview1);
        progressBar = (ProgressBar) view.findViewById(R.id.listview_foot_progress);
        listviewFootTextview = (TextView) view.findViewById(R.id.listview_foot_more);
        yimei_imageview1.setOnClickListener(this);
        tab_rela=(RelativeLayout) view.findViewById(R.id.tab_rela);
        tab_relas=(RelativeLayout) view. findViewById(R.id.tab_relas);
        tab_rela.setBackgroundColor(getResources().getColor(R.color.white));
        // The pinned tab container starts INVISIBLE. The scroll listener later switches it between
        // VISIBLE and GONE.
        tab_relas.setVisibility(View.INVISIBLE);
        tab_relas.setBackgroundColor(getResources().getColor(R.color.white));
        tongcheng_recyclerview=(RecyclerView) view.findViewById(R.id.tongcheng_recyclerview);
        activity_recyclerview = (RecyclerView) view.findViewById(R.id.activity_recyclerview);
        address_imageview = (ImageView) view.findViewById(R.id.address_imageview);
        message_centre = (ImageView) view.findViewById(R.id.message_centre);
        gress_textview = (TextView) view.findViewById(R.id.gress_textview);
        gress_textview.setText(MyApplication.address_name);
        textview_message = (TextView) view.findViewById(R.id.textview_message);
        tv_toolbar_search = (TextView) view.findViewById(R.id.tv_toolbar_search);
        tab_layouts = (XTabLayout) view.findViewById(R.id.tab_layouts);
        tab_layout = (XTabLayout) view.findViewById(R.id.tab_layout);
        top_layout = (RelativeLayout) view.findViewById(R.id.top_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        // alpha is still 0 at this point, so the top bar starts fully transparent, matching the
        // scrollY == 0 state of the scroll listener.
        top_layout.getBackground().setAlpha(alpha);
        mFlexibleLayout = (FlexibleLayout) view.findViewById(R.id.ffv);
        mHeader = view. findViewById(R.id.header);
        head_image = (ImageView) view.findViewById(R.id.head_image);
        mScrollView = (JudgeNestedScrollView) view. findViewById(R.id.sv);
        mRefreshView = LayoutInflater.from(getActivity()).inflate(R.layout.refresh_layout, null);
        moreList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            moreList.add("Item : " + i);
        }
        // Lays the list out as two vertical columns. SpacesItemDecoration sets the gaps, using the
        // x25 dimension as its space.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SpacesItemDecoration itemDecora = new SpacesItemDecoration((int) getResources().getDimension(R.dimen.x25));
        recyclerView.addItemDecoration(itemDecora);
        yimeiMoreAdapter = new YimeiMoreAdapter(getActivity(), moreList);
        recyclerView.setAdapter(yimeiMoreAdapter);
        seekBar = (SeekBar) view.findViewById(R.id.slide_indicator_point);
        home_bannder = (ConvenientBanner) view.findViewById(R.id.home_bannders);
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        hd1_recycler = (FixScrollerRecyclerView) view.findViewById(R.id.hd1_recycler);
        // Keeps the seek bar in step with the category grid's horizontal scroll. Extent is the
        // visible width, range the total content width and offset the amount scrolled. The seek
        // bar's max is range minus extent, so progress reaches max at the right end.
        hd1_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int viewHeight = hd1_recycler.computeHorizontalScrollExtent();
                int mWidth = hd1_recycler.computeHorizontalScrollRange();
                //滑动进度对应的offset
                int offset = hd1_recycler.computeHorizontalScrollOffset();
                // Assumes the seek bar's thumb is a GradientDrawable; any other drawable type
                // throws ClassCastException here.
                GradientDrawable thumbDrawable = (GradientDrawable) seekBar.getThumb();
                // With an extent of 1000 and 24 categories, the thumb is 1000 / 12 = 83 px wide
                // and 5 px tall. Math.max keeps the divisor at 1 when there are fewer than two
                // categories.
                thumbDrawable.setSize(viewHeight / Math.max(1, datas.size() / 2), 5);
                // With a range of 2500 and an extent of 1000, max is 1500, so an offset of 750
                // puts the thumb halfway.
                seekBar.setMax(mWidth - viewHeight);
                // A callback with no horizontal movement resets progress to 0. Movement in either
                // direction sets progress to the current offset.
                if (dx == 0) {
                    seekBar.setProgress(0);
                } else if (dx > 0) {
                    seekBar.setProgress(offset);
                } else if (dx < 0) {
                    seekBar.setProgress(offset);
                }
            }
        });

        // The category request starts during onCreateView, before onActivityCreated starts the
        // header image request.
        getClassLeiMuDate();
        // Both tab rows get the same two tabs, "同城推荐" and "精选项目", in the same order. The listeners
        // select the same position in the other row, and getTabAt returns null if the rows ever
        // differ in tab count.
        tab_layout.addTab(tab_layout.newTab().setText("同城推荐"));
        tab_layout.addTab(tab_layout.newTab().setText("精选项目"));
        tab_layout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                /*改变Tab 状态**/
                tab_layouts.getTabAt(tab.getPosition()).select();
                /*得到当前Tab的位置*/
                if (tab.getPosition() == 0) {
                } else if (tab.getPosition() == 1) {
                } else {
                    tab.getPosition();
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
        });
        tab_layouts.addTab(tab_layouts.newTab().setText("同城推荐"));
        tab_layouts.addTab(tab_layouts.newTab().setText("精选项目"));
        tab_layouts.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //tab_layouts 为基准，改变tab_layout
                tab_layout.getTabAt(tab.getPosition()).select();
                // Only the tab at the same position in tab_layout is selected; none of the
                // position branches does anything else.
                if (tab.getPosition() == 0) {
                } else if (tab.getPosition() == 1) {
                } else {
                    tab.getPosition();
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
        });

        // Tapping the address text opens YiCityActivity; onResume later shows the current
        // MyApplication.address_name.
        gress_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YiCityActivity.class);
                startActivity(intent);
            }
        });
        tv_toolbar_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YiMeiSearchActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Each call appends ten more entries, "0" to "9", and redraws the whole list with
     * notifyDataSetChanged.
     */
    public void requestMoreData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(i+"");
        }
        yimeiMoreAdapter.addList(list);
        yimeiMoreAdapter.notifyDataSetChanged();

    }

    /**
     * Returns the largest value in the array, for example 7 for {4, 7}. The array must be
     * non-empty, because lastPositions[0] throws on an empty one.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * A response with code 1 counts as success. Any other code sends its message to
     * PublicRequestHttp.getLqzqDate along with the endpoint path and the current params.
     */
    private void getClassLeiMuDate() {
        DisposableObserver<NewHomeBean> disposableObserver = new DisposableObserver<NewHomeBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull NewHomeBean newHomeBean) {
                LogUtil.s("  首页类目--date    " + newHomeBean.data);
                if (newHomeBean.code == 1) {
                    LogUtil.s("  首页类目--活动 " + newHomeBean.data.getSubjectData());
                    List<NewHomeBean.BannersBean> banners = newHomeBean.data.getBanners();
                    // A null or empty banner list hides the carousel instead of showing an empty
                    // one.
                    if (banners != null && banners.size() > 0) {
                        setBannderDate(banners);
                    } else {
                        home_bannder.setVisibility(View.GONE);
                    }
                    datas.clear();
                    // datas is cleared first, so each response replaces the earlier categories.
                    // getSecondCategoryData() and its list must not be null, or this loop throws.
                    for (NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean s : newHomeBean.data.getSecondCategoryData().getSecondCategories()) {
                        datas.add(s);
                    }
                    // More than 10 categories, for example 12, give a two-row horizontal grid (two
                    // rows of six) that scrolls sideways with the seek bar. Ten or fewer, for
                    // example 8, give a five-column vertical grid (rows of 5 and 3) with the seek
                    // bar hidden.
                    if (datas.size() > 10) {
                        seekBar.setVisibility(View.VISIBLE);
                        setNormalDate(datas,2);
                    } else {
                        seekBar.setVisibility(View.GONE);
                        setNormalDate(datas,5);
                    }

                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/portal/index/item/data/get", params, newHomeBean.message);

                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/portal/index/item/data/get", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // The observer joins compositeDisposable before params is built and before the request
        // starts.
        compositeDisposable.add(disposableObserver);
        params = new Hashtable<>();
        params.put("clientType", "android");
        params.put("categoryId","151646");
        HttpMethods2.getInstance().getClassLeiMuUrl(disposableObserver, params);
    }

    /**
     * The line value is the span count. With 2 the grid runs horizontally, so the spans are rows;
     * with any other value it runs vertically, so the spans are columns. Each call installs a new
     * adapter built from the screen width and the given list.
     */
    private void setNormalDate(List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean> datas, int line) {
        GridLayoutManager linearLayoutManagers ;
        if(line==2){
            linearLayoutManagers= new GridLayoutManager(getActivity(), line, GridLayoutManager.HORIZONTAL, false);
        }else {
            linearLayoutManagers= new GridLayoutManager(getActivity(), line, GridLayoutManager.VERTICAL, false);
        }

        hd1_recycler.setLayoutManager(linearLayoutManagers);
        HomePageHDAdapter homePageHDAdapter = new HomePageHDAdapter(width, getActivity(), datas);
        hd1_recycler.setAdapter(homePageHDAdapter);
        homePageHDAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /*轮播图*/
    private void setBannderDate(List<NewHomeBean.BannersBean> banners) {
        // Clearing the old URLs first lets a later response replace the banner pages instead of
        // appending to them.
        if (networkImages.size() > 0) {
            networkImages.clear();
        }
        for (NewHomeBean.BannersBean s : banners) {
            LogUtil.s(" banners_Url " + s.getCoverUrl());
            networkImages.add(s.getCoverUrl());
        }
        final String str = 1 + "/" + networkImages.size();
        // Each page is drawn by a new NetworkImageHolderView. The indicator array lists the
        // unselected drawable first and the focused one second.
        home_bannder.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, networkImages).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String text = position + 1 + "/" + networkImages.size();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPointViewVisible(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
    }

    /**
     * Treats even adapter positions as the left column and odd ones as the right. Each side gets
     * space on its outer edge and space / 2 on the inner edge, so two columns are separated by a
     * full space. With space 20, an even item gets left 20 and right 10, an odd item left 10 and
     * right 20, and every item gets 20 at the bottom.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
            Log.e("yimei_test", parent.getChildAdapterPosition(view) + "");
            //居左的Item
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.top = 0;
                outRect.right = space / 2;
                outRect.left = space;
            } else {
                outRect.left = space / 2;
                outRect.right = space;
            }
        }
    }

    /**
     * Gives every item a left inset equal to space and leaves the other three sides at 0.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
        }
    }
}
