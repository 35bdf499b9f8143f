/*
 * Shows the signed-in user's cart as an expandable list of activity groups, each holding products.
 * When the cart is empty or the user is signed out, it shows a paged grid of recommended products
 * under an empty-cart header instead. Every cart action (reload, quantity change, check toggle,
 * delete, move to collection, settlement) sends a request through HttpMethods with a freshly built
 * params map, and the observers write the server totals into the price fields before setPrice
 * redraws the bottom bar. onShow is the entry point on resume and on becoming visible; it compares
 * lastIsLogin with the current login state to choose between reloading and clearing the cart.
 * isEditMode swaps the bottom bar and switches selection from each product's is_checked flag to
 * its editSelected flag.
 */
package com.tt.yanzhum.shopping_ui.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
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
import com.app.fastcore.utils.NetWorkUtil;
import com.app.fastcore.utils.VersionUtil;
import com.classic.common.MultipleStatusView;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongProductActivity;
import com.tt.yanzhum.home_ui.activity.MainActivity;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.shopping_ui.activity.ShoppingCartActivity;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;
import com.tt.yanzhum.shopping_ui.adapter.PaySuccessRecommendAdapter;
import com.tt.yanzhum.shopping_ui.adapter.ShoppingCarExpandableAdapter;
import com.tt.yanzhum.shopping_ui.bean.CalculateResult;
import com.tt.yanzhum.shopping_ui.bean.CartProducts;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomDialog;
import com.tt.yanzhum.widget.MyToast;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.ShareDialog;
import com.tt.yanzhum.widget.ShareView;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.tt.yanzhum.widget.statues_bar.StatusView;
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
import java.util.Locale;
import java.util.Map;

/**
 * 购物车界面
 */
public class ShoppingFragment extends BaseFragment {
    private static final String TAG = "ShoppingFragment";


    private MainActivity activity;

    private static final String ARG_ISSHOWGOBACK = "IsShowGoBack";

    /**
     * Decides in initToolbar whether the navigation icon stays. onCreate sets it from the host
     * activity type, so it has its final value before onCreateView builds the toolbar.
     */
    private boolean mIsShowGoBack = false;


    /**
     * Host callback set in onAttach and cleared in onDetach. Every use below checks it for null,
     * because request callbacks can still arrive after the fragment has been detached.
     */
    private OnFragmentInteractionListener mInteractionListener;

    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.chb_shopping_car_select_all)
    CheckBox chbShoppingCarSelectAll;
    @BindView(R.id.ll_shopping_car_bottom_container_edit)
    LinearLayout llShoppingCarBottomContainerEdit;
    @BindView(R.id.btn_shopping_car_settlement)
    Button btnShoppingCarSettlement;
    @BindView(R.id.ll_shopping_car_bottom_container)
    LinearLayout llShoppingCarBottomContainer;
    @BindView(R.id.elv_shopping_car_content)
    ExpandableListView elvShoppingCarContent;
    @BindView(R.id.rl_shopping_car_baoyou_tip)
    RelativeLayout rlShoppingCarBaoyouTip;
    @BindView(R.id.iv_shopping_car_tip_close)
    ImageView ivShoppingCarTipClose;
    @BindView(R.id.ptr_frame_shopping)
    PtrClassicFrameLayout ptrFrameShopping;
    @BindView(R.id.ll_shopping_car_empty)
    LinearLayout llShoppingCarEmpty;
    @BindView(R.id.ptr_frame_shopping_empty)
    PtrClassicFrameLayout ptrFrameShoppingEmpty;
    @BindView(R.id.btn_shopping_car_send_to_collection)
    Button btnShoppingCarSendToCollection;
    @BindView(R.id.gvhf_shopping_recommend)
    GridViewWithHeaderAndFooter gvhfShoppingRecommend;
    @BindView(R.id.load_more_grid_view_container_shopping_empty)
    LoadMoreGridViewContainer loadMoreGridViewContainerShoppingEmpty;
    @BindView(R.id.shopping_multiplestatusview)
    MultipleStatusView shoppingMultiplestatusview;
    @BindView(R.id.status_view)
    StatusView statusView;
    @BindView(R.id.chb_shopping_car_edit_select_all)
    CheckBox chbShoppingCarEditSelectAll;
    @BindView(R.id.btn_shopping_car_delete)
    Button btnShoppingCarDelete;
    @BindView(R.id.tv_shopping_car_total_price)
    TextView tvShoppingCarTotalPrice;
    @BindView(R.id.tv_shopping_car_total_sum)
    TextView tvShoppingCarTotalSum;
    @BindView(R.id.tv_shopping_car_offer_price)
    TextView tvShoppingCarOfferPrice;
    @BindView(R.id.ll_shopping_car_content)
    LinearLayout llShoppingCarContent;

    /**
     * 标准0.00格式价格
     */
    private String totalPrice = "0.00";
    /**
     * 实付价钱
     */
    private double totalPayPrice = 0.0;
    /**
     * 优惠的价钱
     */
    private double totalOfferPrice = 0.0;
    /**
     * 选中的商品数量
     */
    private int totalSelected = 0;

    /**
     * 是否为编辑状态
     */
    boolean isEditMode = false;

    Menu mMenu;
    Context mContext;
    /**
     * Points at the input of the most recently built quantity dialog. Both editValue and that
     * dialog's confirm button read it, so each new dialog replaces what they work on.
     */
    EditText edtQuantityValue;
    ProgressDialog processDialog;
    ProgressDialog progressDialog;

    ProductShareDialog productShareDialog;
    ShareDialog shareDialog;
    /**
     * Request map shared by every request method. Each method replaces it just before sending, and
     * the failure logging in the observers passes whatever map is current when the failure
     * arrives.
     */
    private Map<String, String> params;

    /**
     * 分享链接地址
     */
    private String qrCodeUrl = "";


    /**
     * Built in init around cartProductList itself. The list is cleared and refilled in place and
     * never reassigned, so notifyDataSetChanged is enough for the adapter to see new data.
     */
    ShoppingCarExpandableAdapter shoppingCarExpandableAdapter;
    /**
     * 购物车商品列表
     */
    List<CartProducts.ActivityDataBean> cartProductList = new ArrayList<>();

    /**
     * 猜你喜欢
     */
    PaySuccessRecommendAdapter tuiJianAdapter;

    /**
     * Inflated layout. initToolbar looks its views up through this field, so it has to be set
     * before initToolbar runs.
     */
    View rootView;

    /**
     * 猜你喜欢的商品数据
     */
    List<HomeTuiJian> tuiJianList = new ArrayList<>();


    /**
     * Recommendation page sent as the page parameter. It is reset to 1 on an empty-state pull or
     * when the cart comes back empty, and incremented by load-more.
     */
    int page = 1;//第几页推荐信息

    /**
     * 下拉刷新
     */
    boolean isPullRefresh = false;

    /**
     * 是否为初次加载
     */
    boolean isFirst = true;

    /**
     * 购物车 是否为初次加载
     */
    boolean isFirstCart = true;

    /**
     * 购物车下拉刷新
     */
    boolean isPullRefreshCart = false;

    /**
     * 上次显示时是否为已登录状态
     */
    boolean lastIsLogin = true;

    long lastClickTime = 0L;


    /**
     * Empty public constructor that the framework uses when it recreates the fragment; arguments
     * go through newInstance instead.
     */
    public ShoppingFragment() {
    }

    /**
     * @param isShowGoBack 是否显示返回键
     * @return A new instance of fragment ShoppingFragment.
     */
    public static ShoppingFragment newInstance(boolean isShowGoBack) {
        // Puts the back-button flag into the argument bundle so it is kept when the framework
        // recreates the fragment; onCreate reads it back.
        ShoppingFragment fragment = new ShoppingFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ISSHOWGOBACK, isShowGoBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound statusView already exists when its background is
        // set to white.
        statusView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // The argument read here is overwritten just below: only the host activity type
            // decides the final flag, which is true only when the host is ShoppingCartActivity.
            mIsShowGoBack = getArguments().getBoolean(ARG_ISSHOWGOBACK);
        }
        // Cached context used by adapters, dialogs and UserData lookups. setUserVisibleHint also
        // fills it if it is still null when that call comes first.
        mContext = getActivity();

        if ((AppCompatActivity) getActivity() instanceof ShoppingCartActivity) {//从购物车界面进入需要加上返回图标Tag
            mIsShowGoBack = true;
        } else {
            mIsShowGoBack = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shopping, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Stores the bound status view in the inherited multipleStatusView field, which the retry
        // listener below reads.
        multipleStatusView = shoppingMultiplestatusview;
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry tap with view status 4 opens the system network settings through
                // NetWorkUtil. Status 3 reloads through onShow, and any other status ignores the
                // tap.
                if (multipleStatusView.getViewStatus() == 4) {
                    NetWorkUtil.openNetWorkSet(mContext);
                } else if (multipleStatusView.getViewStatus() == 3) {
                    onShow(); //获取购物车商品数据
                }
            }
        });

        initToolbar("购物车");

        // init creates shoppingCarExpandableAdapter, which onShow and the toolbar's edit action
        // both use, so the first cart load can only happen after this call.
        init();

        return rootView;


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException unless the host activity implements
        // OnFragmentInteractionListener, so the fragment can only be attached to such activities.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Two analytics events are sent on every resume, even when this fragment is not the
        // visible tab. Only the cart reload below depends on the visibility hint.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v3.cart/getCart", "", "index");
        PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v1/common/bottom/menu", "", "cart");
        // A tab that is not visible skips the reload here; setUserVisibleHint(true) calls onShow
        // once the tab is shown.
        if (!getUserVisibleHint()) {
            return;
        }
        onShow();
    }


    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This can run before onCreate, so the context is fetched when missing. If there is
            // still no activity, the method stops before touching any view.
            if (mContext == null) {
                mContext = getActivity();
            }
            if (mContext == null) {
                return;
            }

            // If the status view is in status 4 while NetWorkUtil reports an available network,
            // the content view is shown again before onShow reloads.
            if (isVisibleToUser && shoppingMultiplestatusview != null && shoppingMultiplestatusview.getViewStatus() == 4 && NetWorkUtil.isNetworkAvailable(mContext)) {
                shoppingMultiplestatusview.showContent();
            }

            onShow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 每次Fragment显示时获取购物车商品数据
     */
    private void onShow() {
        // Leaving edit mode first means a reload never comes back with edit checkboxes showing.
        // The adapter is told before CompleteEditMode redraws the bars and the list.
        if (isEditMode) {//恢复正常状态
            isEditMode = false;
            shoppingCarExpandableAdapter.setEditMode(isEditMode);
            CompleteEditMode();
        }
        // lastIsLogin holds the login state from the previous call and starts as true, which gives
        // four cases. Still signed in reloads the cart; signed in to signed out clears the list
        // and loads recommendations; signed out to signed in reloads the cart; still signed out
        // changes nothing.
        if (lastIsLogin) {//上次为已登录状态
            if (UtilsHelper.isLogined(mContext)) {
                // isPullRefreshCart false marks this as a plain load, so the cart observer does
                // not close the cart list's pull header because of this request.
                isFirstCart = true;
                isPullRefreshCart = false;
                getCartList();

                if (mInteractionListener != null) {//更新商品数量
                    mInteractionListener.onFragmentInteraction(1);
                }
            } else {//从已登录--》未登录
                // The cart is emptied locally without any request, so the previous user's items
                // disappear at once. isFirst true makes the recommendation response replace any
                // grid already shown instead of appending to it.
                cartProductList.clear();
                shoppingCarExpandableAdapter.notifyDataSetChanged();
                if (isEditMode) {
                    isEditMode = false;
                }
                CompleteEditMode();
                llShoppingCarEmpty.setVisibility(View.VISIBLE);
                llShoppingCarContent.setVisibility(View.GONE);
                isFirst = true;
                isPullRefresh = false;
                getProductRecommendedInfo(); //获取猜你喜欢信息
            }

        } else {
            if (UtilsHelper.isLogined(mContext)) {//从未登录--》已登录
                isFirstCart = true;
                isPullRefreshCart = false;
                getCartList();

                if (mInteractionListener != null) {//更新商品数量
                    mInteractionListener.onFragmentInteraction(1);
                }
            }
        }
        // Updated last, so the next call compares against the state that was just handled.
        lastIsLogin = UtilsHelper.isLogined(mContext);
    }


    /**
     * 初始化 Toolbar
     */
    public Toolbar initToolbar(String title) {
        getActivity();
        // Looks the views up through rootView instead of the bound fields. The menu inflated below
        // supplies action_edit, which StartEditMode, CompleteEditMode and the delete and collect
        // responses find through the toolbar by id.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        //显示或隐藏返回键
        if (!mIsShowGoBack) {
            // Clearing the icon removes the navigation button. The click listener set above stays
            // registered but gets no taps.
            toolbar.setNavigationIcon(null);
        }

        toolbar.inflateMenu(R.menu.menu_shopping_cart);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                //noinspection SimplifiableIfStatement
                switch (id) {
                    case android.R.id.home:
                        getActivity().finish();
                        break;

                    case R.id.action_edit:
                        // Toggles the mode and tells the adapter before either helper runs, so the
                        // rows redraw with the right checkboxes when the helpers notify it.
                        isEditMode = !isEditMode;
                        shoppingCarExpandableAdapter.setEditMode(isEditMode);
                        if (isEditMode) {
                            StartEditMode();
                        } else {
                            CompleteEditMode();
                        }
                        break;
                }

                return true;
            }
        });

        return toolbar;
    }

    /**
     * 初始化
     */
    private void init() {
        //设置刷新
        ptrFrameShopping.setLoadingMinTime(10);
        ptrFrameShopping.autoRefresh(false);
        ptrFrameShopping.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the cart list itself is scrolled to its top. The
                // check uses elvShoppingCarContent rather than the content argument.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, elvShoppingCarContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // isPullRefreshCart tells the cart observer to close this header when the
                // response, error or completion arrives.
                isPullRefreshCart = true;
                isFirstCart = false;
                getCartList(); //获取购物车商品数据

                if (mInteractionListener != null) {//更新商品数量
                    mInteractionListener.onFragmentInteraction(1);
                }
            }
        });

        ptrFrameShoppingEmpty.setLoadingMinTime(10);
        ptrFrameShoppingEmpty.autoRefresh(false);
        ptrFrameShoppingEmpty.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The empty-state pull is gated on the recommendation grid being scrolled to its
                // top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvhfShoppingRecommend, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // isPullRefresh makes the next recommendation response replace the grid. Signed
                // in, the pull reloads the cart; signed out, it reloads recommendations starting
                // again from page 1.
                isPullRefresh = true;
                if (UtilsHelper.isLogined(mContext)) {//已登录
                    isPullRefreshCart = true;
                    isFirstCart = false;
                    getCartList(); //获取购物车商品数据

                    if (mInteractionListener != null) {//更新商品数量
                        mInteractionListener.onFragmentInteraction(1);
                    }
                } else {
                    isFirst = false;
                    page = 1;
                    getProductRecommendedInfo(); //获取猜你喜欢信息
                }

            }
        });

        loadMoreGridViewContainerShoppingEmpty.useDefaultHeader();
        // Auto load-more is on. Each trigger increments page and fetches the next page, which
        // setProductRecommendedInfo appends because isPullRefresh and isFirst are both false at
        // that point.
        loadMoreGridViewContainerShoppingEmpty.setAutoLoadMore(true);
        loadMoreGridViewContainerShoppingEmpty.loadMoreFinish(false, true);
        loadMoreGridViewContainerShoppingEmpty.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                isPullRefresh = false;
                isFirst = false;
                page++;
                getProductRecommendedInfo(); //获取猜你喜欢信息
            }
        });


        // The four listeners passed here are fields declared near the end of the class. Field
        // initializers run during construction, so they already exist when init runs.
        shoppingCarExpandableAdapter = new ShoppingCarExpandableAdapter(mContext, cartProductList);
        shoppingCarExpandableAdapter.setProductCheckedChangeListener(productCheckedChangeListener);
        shoppingCarExpandableAdapter.setQuantityChangeListener(quantityChangeListener);
        shoppingCarExpandableAdapter.setQuantityClickListener(quantityClickListener);
        shoppingCarExpandableAdapter.setOnCouDanClickListener(onCouDanClickListener);
        elvShoppingCarContent.setAdapter(shoppingCarExpandableAdapter);
        elvShoppingCarContent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning true consumes group taps, so the user cannot collapse a group and
                // groups stay expanded.
                return true;
            }
        });

        //展开listview数据
        for (int i = 0; i < cartProductList.size(); i++) {
            elvShoppingCarContent.expandGroup(i);
        }
        elvShoppingCarContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        elvShoppingCarContent.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // In edit mode a product tap is consumed without opening the detail page.
                if (isEditMode) {
                    return true;
                }
                // The positions index cartProductList directly; the adapter wraps this same list,
                // so its groups and children line up with these indexes.
                CartProducts.ActivityDataBean.ProductDataBean data = cartProductList.get(groupPosition).getProduct_data().get(childPosition);
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("sku_id", "" + data.getSku_id());
                startActivity(intent);
                return true;
            }
        });

        elvShoppingCarContent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        chbShoppingCarSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        chbShoppingCarSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked is read after the click has already toggled the box. Unchecking sends
                // an empty list, so the server recalculates with nothing selected. Checking marks
                // only status-1 products through selectAllOperate, then sends every product whose
                // is_checked is 1, including ones checked before.
                boolean isChecked = chbShoppingCarSelectAll.isChecked();
                selectAllOperate(isChecked);
                if (!isChecked) {
                    getCartCalculate(new ArrayList<String>());
                } else {
                    List<String> valueList = new ArrayList<>();
                    int selectedNum = 0;
                    for (int i = 0; i < cartProductList.size(); i++) {
                        for (int j = 0; j < cartProductList.get(i).getProduct_data().size(); j++) {
                            CartProducts.ActivityDataBean.ProductDataBean item = cartProductList.get(i).getProduct_data().get(j);
                            if (item.getIs_checked() == 1) {
                                selectedNum++;
                                valueList.add("" + item.getSku_id());
                            }
                        }
                    }
                    // If no product is checked afterwards, for example when every product has a
                    // status other than 1, the totals are zeroed locally instead of asking the
                    // server.
                    if (selectedNum == 0) {
                        totalOfferPrice = 0.0;
                        totalPrice = "0.00";
                        totalPayPrice = 0.0;
                        setPrice();
                    } else {
                        getCartCalculate(valueList);
                    }
                }
            }
        });

        chbShoppingCarEditSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        chbShoppingCarEditSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode only the local editSelected flags change and no price request is
                // sent, since the totals follow is_checked and not editSelected.
                boolean isChecked = chbShoppingCarEditSelectAll.isChecked();
                selectAllOperate(isChecked);
            }
        });

        // Builds the empty-cart header shown above the recommendation grid. Its button opens
        // MainActivity with the targetTab extra set to shouye.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.view_shopping_empty_header, null);
        Button btnToBuy = (Button) headerView.findViewById(R.id.btn_shopping_empty_to_buy);
        LinearLayout relativeLayout = headerView.findViewById(R.id.linear);
        RelativeLayout relativeLayout_boo = headerView.findViewById(R.id.rela2);
        relativeLayout_boo.setBackgroundColor(getResources().getColor(R.color.white));
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
        btnToBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("targetTab", "shouye");
                startActivity(intent);

            }
        });
        gvhfShoppingRecommend.addHeaderView(headerView);

        tuiJianAdapter = new PaySuccessRecommendAdapter(mContext, tuiJianList);
        gvhfShoppingRecommend.setAdapter(tuiJianAdapter);
        gvhfShoppingRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        tuiJianAdapter.setClickListener(new PaySuccessRecommendAdapter.ClickListener() {
            @Override
            public void onItem(View view, int position) {
                // Reports a viewGoods click event carrying the product's sku, then opens
                // DetailsActivity for that sku.
                HomeTuiJian data = tuiJianList.get(position);

                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.cart/getCart", "" + data.getSku_id(), "viewGoods");

                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("sku_id", "" + data.getSku_id());
                startActivity(intent);
            }

            @Override
            public void onShareClick(View view, int position) {
                // Out-of-range positions are ignored. Otherwise the click is reported and the
                // share data is requested; on success getShareQRCode hands it to share2, which
                // opens the share dialog.
                if (position < 0 || position >= tuiJianList.size()) {
                    return;
                }
                HomeTuiJian data = tuiJianList.get(position);
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.cart/getCart", "" + data.getSku_id(), "viewGoods");

                getShareQRCode("" + data.getSku_id());
            }
        });

        // 包邮说明
        rlShoppingCarBaoyouTip.setBackgroundColor(getResources().getColor(R.color.blacks));

    }

    View headerView;

    /**
     * ButterKnife routes the delete, settlement, collect and tip-close buttons here. Settlement
     * logs a confirmOrder click event before submitSettlement checks the selection.
     */
    @OnClick({R.id.btn_shopping_car_delete, R.id.btn_shopping_car_settlement, R.id.btn_shopping_car_send_to_collection, R.id.iv_shopping_car_tip_close})
    public void onViewClicked(View v) {
        switch (v.getId()) {


            case R.id.btn_shopping_car_settlement://结算
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.cart/getCart", "", "confirmOrder");

                submitSettlement();
                break;
            case R.id.btn_shopping_car_delete://删除
                deleteProduct();
                break;
            case R.id.iv_shopping_car_tip_close://关闭包邮督促提示框
                // Hides the tip for the life of the current view; nothing in this class records
                // that it was closed.
                rlShoppingCarBaoyouTip.setVisibility(View.GONE);
                break;

            case R.id.btn_shopping_car_send_to_collection://添加到收藏
                sendToCollection();
                break;
        }
    }


    /**
     * 手动调整数量
     *
     * @param groupPosition
     * @param childPosition
     * @param value
     */
    private void showQuantityDialog(final int groupPosition, final int childPosition, final int value) {
        // Opens an editor for one product's quantity. value is the current quantity, and only a
        // confirmed different value goes to the server; the row and the totals change when that
        // request succeeds.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_quantity, null);
        Button btnMinus = (Button) dialogView.findViewById(R.id.btn_quantity_minus);
        Button btnAdd = (Button) dialogView.findViewById(R.id.btn_quantity_plus);
        edtQuantityValue = (EditText) dialogView.findViewById(R.id.edt_quantity_value);
        edtQuantityValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is allowed while typing. The focus listener and the confirm
                // button both deal with an empty field later.
                if (s.length() <= 0) {
                    return;
                }
                // Values are clamped to the range 1 to 200: typing 0 becomes 1 and 250 becomes
                // 200. Clearing and appending to s runs this watcher again with the clamped text,
                // which then passes both checks.
                int inputNum = Integer.parseInt(s.toString());

                if (inputNum < 1) {
                    s.clear();
                    s.append("1");
                }

                if (inputNum > 200) {
                    s.clear();
                    s.append("200");
                }
            }
        });

        edtQuantityValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Losing focus with an empty field puts 1 back, so the field is not left blank
                    // once the user moves away.
                    if (edtQuantityValue.getText().length() == 0) {
                        edtQuantityValue.setText("1");
                    }
                }
            }
        });

        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editValue(false);
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editValue(true);
            }
        });
        // The starting value is set after the watcher is attached, so it passes through the clamp
        // too. selectAll lets the first keystroke replace it.
        edtQuantityValue.setText("" + value);
        edtQuantityValue.selectAll();
        new CustomDialog.Builder(mContext)
                .setView(dialogView)
                .setPositiveButton("确定", new CustomDialog.OnClickListener() {

                    @Override
                    public void onClick(View v, CustomDialog dialog, int which) {
                        int quantity;
                        // An empty field keeps the original quantity, so confirming with nothing
                        // typed sends no request.
                        if (edtQuantityValue.getText().toString().length() == 0) {
                            quantity = value;
                        } else {
                            quantity = Integer.parseInt(edtQuantityValue.getText().toString());
                        }

                        // Example: with value 3, a field holding 5 sends that product's sku with
                        // num 5, while a field holding 3 sends nothing. The product is looked up
                        // by its positions at confirm time.
                        if (quantity != value) {
                            CartProducts.ActivityDataBean.ProductDataBean item = cartProductList.get(groupPosition).getProduct_data().get(childPosition);
                            String skuId = item.getSku_id();
                            getCartQuantityChange("" + skuId, "" + quantity);
                            if (mInteractionListener != null) {//更新商品数量
                                mInteractionListener.onFragmentInteraction(1);
                            }
                        }


                    }
                }).setNegativeButton("取消", new CustomDialog.OnClickListener() {

            @Override
            public void onClick(View v, CustomDialog dialog, int which) {
            }
        }).show();
    }

    /**
     * 值变化
     *
     * @param status true is plus
     */
    private void editValue(boolean status) {
        String inputValue = edtQuantityValue.getText().toString();
        // An empty field counts as 1. Plus stops at 200 and minus stops at 1: from 200, plus
        // leaves the text unchanged, and from 5, minus gives 4. setText then passes the result
        // through the clamping watcher.
        int quantity = Integer.parseInt(TextUtils.isEmpty(inputValue) ? "1" : inputValue);

        if (quantity >= 200 && status) {
            return;
        } else if (quantity <= 1 && !status) {
            return;
        }

        if (status) {
            quantity += 1;
        } else {
            quantity -= 1;
        }
        edtQuantityValue.setText(String.format(Locale.CHINA, "%d", quantity));
    }


    /**
     * 移入收藏
     */
    private void sendToCollection() {
        // Selection here uses editSelected, the edit-mode flag, not is_checked. Each selected
        // product adds one sku, so the count in the dialog is the number of products, not of
        // units.
        int selectedNum = 0;
        final List<String> valueList = new ArrayList<>();
        for (int i = 0; i < cartProductList.size(); i++) {
            for (int j = 0; j < cartProductList.get(i).getProduct_data().size(); j++) {
                CartProducts.ActivityDataBean.ProductDataBean item = cartProductList.get(i).getProduct_data().get(j);
                if (item.isEditSelected()) {
                    selectedNum++;
                    valueList.add("" + item.getSku_id());
                }
            }
        }
        if (selectedNum == 0) {
            MyToast.makeText(mContext, "您还没有选择商品哦！", false, Toast.LENGTH_SHORT).show();
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder
                .setTitle("")
                .setMessage("当前选中的" + selectedNum + "种商品收藏成功后，将从购物车删除，请您确认");
        // The confirmation dialog is only built while the activity is not finishing. The final sku
        // list is captured for the confirm callback, which sends it through getCartToCollect.
        if (!getActivity().isFinishing()) {
            builder.setPositiveButton("移入收藏", new CustomDialog.OnClickListener() {

                @Override
                public void onClick(View v, CustomDialog dialog, int which) {
                    getCartToCollect(valueList);
                }
            }).setNegativeButton("我再想想", new CustomDialog.OnClickListener() {

                @Override
                public void onClick(View v, CustomDialog dialog, int which) {
                }
            }).show();

        }
    }

    /**
     * 删除商品
     */
    private void deleteProduct() {
        // Same scan as sendToCollection: products with editSelected set give both the count shown
        // in the dialog and the sku list that getCartProductDel receives.
        int selectedNum = 0;
        final List<String> valueList = new ArrayList<>();
        for (int i = 0; i < cartProductList.size(); i++) {
            for (int j = 0; j < cartProductList.get(i).getProduct_data().size(); j++) {
                CartProducts.ActivityDataBean.ProductDataBean item = cartProductList.get(i).getProduct_data().get(j);
                if (item.isEditSelected()) {
                    selectedNum++;
                    valueList.add("" + item.getSku_id());
                }
            }
        }
        if (selectedNum == 0) {
            MyToast.makeText(mContext, "您还没有选择商品哦！", false, Toast.LENGTH_SHORT).show();
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder
                .setTitle("")
                .setMessage("确认要删除这" + selectedNum + "种商品吗？");
        if (!getActivity().isFinishing()) {
            builder.setPositiveButton("确定", new CustomDialog.OnClickListener() {
                @Override
                public void onClick(View v, CustomDialog dialog, int which) {
                    getCartProductDel(valueList);
                }
            }).setNegativeButton("取消", new CustomDialog.OnClickListener() {
                @Override
                public void onClick(View v, CustomDialog dialog, int which) {

                }
            }).show();
        }

    }


    /**
     * 提交
     */
    private void submitSettlement() {
        // Collects a sku_num pair for every product whose is_checked is 1. Example: sku 101 with
        // num 2 and sku 205 with num 1 build 101_2,205_1, once the trailing comma is removed
        // below.
        StringBuilder sb = new StringBuilder();
        int selectedNum = 0;
        boolean isValid = true;
        for (int i = 0; i < cartProductList.size(); i++) {
            for (int j = 0; j < cartProductList.get(i).getProduct_data().size(); j++) {
                CartProducts.ActivityDataBean.ProductDataBean item = cartProductList.get(i).getProduct_data().get(j);
                if (item.getIs_checked() == 1) {
                    // isValid turns false at the first checked product whose status is not 1 and
                    // then stays false. Counting goes on, so the empty check below still sees the
                    // right number.
                    if (isValid && item.getStatus() != 1) {//有已下架商品或售罄商品
                        isValid = false;
                    }
                    selectedNum++;
                    sb.append(item.getSku_id());
                    sb.append("_");
                    sb.append(item.getNum());
                    sb.append(",");
                }
            }
        }
        // The empty check has to come before deleteCharAt: on an empty builder lastIndexOf returns
        // -1, and deleteCharAt(-1) throws.
        if (selectedNum == 0) {
            MyToast.makeText(mContext, "您还没有选择商品哦！", false, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isValid) {
            Toast.makeText(mContext, "您选择的商品包含无货或已下架商品，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }

        sb.deleteCharAt(sb.lastIndexOf(","));
        getConfirmOrder(sb.toString());
    }


    /**
     * 开始编辑状态
     */
    @SuppressLint("RestrictedApi")
    private void StartEditMode() {
        // action_edit is found through the toolbar view and cast to the support library's
        // ActionMenuItemView, which is why the method carries the RestrictedApi suppression. The
        // title switches to 完成.
        if (toolbar.findViewById(R.id.action_edit) != null) {
            toolbar.findViewById(R.id.action_edit).setVisibility(View.VISIBLE);
            ((ActionMenuItemView) toolbar.findViewById(R.id.action_edit)).setTitle("完成");
        }
        llShoppingCarBottomContainerEdit.setVisibility(View.VISIBLE);
        btnShoppingCarSendToCollection.setVisibility(View.VISIBLE);
        llShoppingCarBottomContainer.setVisibility(View.GONE);
        // If the edit select-all box is checked, it is only unchecked here. Otherwise
        // selectAllOperate clears every product's editSelected flag, and it takes the edit branch
        // because isEditMode is already true when this runs.
        if (chbShoppingCarEditSelectAll.isChecked()) {
            chbShoppingCarEditSelectAll.setChecked(false);
        } else {
            selectAllOperate(false);
        }

        shoppingCarExpandableAdapter.notifyDataSetChanged();
    }

    /**
     * 完成状态
     */
    @SuppressLint("RestrictedApi")
    private void CompleteEditMode() {
        // Restores the 编辑 title and hides the action while the cart is empty, so edit mode cannot
        // be entered with no products. The normal bottom bar comes back, while the edit bar and
        // the collect button are hidden.
        if (toolbar.findViewById(R.id.action_edit) != null) {
            ((ActionMenuItemView) toolbar.findViewById(R.id.action_edit)).setTitle("编辑");
            if (cartProductList.size() == 0) {
                toolbar.findViewById(R.id.action_edit).setVisibility(View.INVISIBLE);
            }
        }
        llShoppingCarBottomContainer.setVisibility(View.VISIBLE);
        llShoppingCarBottomContainerEdit.setVisibility(View.GONE);
        btnShoppingCarSendToCollection.setVisibility(View.GONE);
        if (chbShoppingCarEditSelectAll.isChecked()) {
            chbShoppingCarEditSelectAll.setChecked(false);
        }
        shoppingCarExpandableAdapter.notifyDataSetChanged();
    }

    /**
     * 全选操作
     *
     * @param isSelectAll
     */
    private void selectAllOperate(boolean isSelectAll) {
        // The result depends on isEditMode, so callers set the mode first. Edit mode sets
        // editSelected on every product. Normal mode sets is_checked to 1 only on status-1
        // products when selecting, and clears it on all products when deselecting. Changes stay
        // local; callers send any price request themselves.
        for (int i = 0; i < cartProductList.size(); i++) {
            for (int j = 0; j < cartProductList.get(i).getProduct_data().size(); j++) {
                if (isEditMode) {
                    cartProductList.get(i).getProduct_data().get(j).setEditSelected(isSelectAll);
                } else {//仅选中可用商品
                    if (isSelectAll) {//全选仅选中商品状态为正常的
                        if (cartProductList.get(i).getProduct_data().get(j).getStatus() == 1) {

                            cartProductList.get(i).getProduct_data().get(j).setIs_checked(isSelectAll ? 1 : 0);
                        }
                    } else {
                        cartProductList.get(i).getProduct_data().get(j).setIs_checked(isSelectAll ? 1 : 0);
                    }
                }
            }
        }
        shoppingCarExpandableAdapter.notifyDataSetChanged();
    }

    /**
     * 获取购物车商品列表
     */
    private void getCartList() {
        LogUtil.s(" 购物车 getCartList  1     ");
        DisposableObserver<HttpResult<CartProducts>> observer = new DisposableObserver<HttpResult<CartProducts>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s(" 购物车 getCartList  2  ");
                if (isFirstCart) {
                    isFirstCart = false;
                }
            }

            @Override
            public void onNext(@NonNull HttpResult<CartProducts> httpResult) {
                LogUtil.s(" 购物车 getCartList onNext  1   " + httpResult);
                if (httpResult.isOk()) {
                    // Totals come from the server: total_price and total_price_cuxiao are doubles
                    // that setPrice formats, while summation is a preformatted string shown as it
                    // is.
                    totalPayPrice = httpResult.getData().getTotal_price();
                    totalPrice = httpResult.getData().getSummation();
                    totalOfferPrice = httpResult.getData().getTotal_price_cuxiao();
                    setPrice();
                    // The list is cleared and refilled in place, which keeps the adapter's
                    // reference valid. A null activity_data leaves the cart empty.
                    cartProductList.clear();
                    if (httpResult.getData().getActivity_data() != null) {
                        cartProductList.addAll(httpResult.getData().getActivity_data());
                    }
                    shoppingCarExpandableAdapter.notifyDataSetChanged();
                    // The inner break only leaves the current group's product loop, so every group
                    // is still expanded. The select-all box ends up checked only when the cart is
                    // not empty and every product has is_checked 1.
                    boolean isAllChecked = true;
                    for (int i = 0; i < cartProductList.size(); i++) {
                        elvShoppingCarContent.expandGroup(i);
                        for (int j = 0; j < cartProductList.get(i).getProduct_data().size(); j++) {
                            if (cartProductList.get(i).getProduct_data().get(j).getIs_checked() == 0) {
                                isAllChecked = false;
                                break;
                            }
                        }
                    }
                    if (cartProductList.size() > 0) {
                        chbShoppingCarSelectAll.setChecked(isAllChecked);
                    } else {
                        chbShoppingCarSelectAll.setChecked(false);
                    }
                    if (cartProductList.size() == 0) {//购物车为空

                        CompleteEditMode();//设置购物车不在编辑状态
                        if (toolbar.findViewById(R.id.action_edit) != null) {
                            toolbar.findViewById(R.id.action_edit).setVisibility(View.INVISIBLE);
                        }

                        // When the empty view was not already showing, or no recommendations are
                        // loaded yet, it is shown and recommendations reload from page 1.
                        // isPullRefresh true makes that response replace the grid, and with both
                        // refresh flags true that request's callbacks close whichever header is
                        // open.
                        if (llShoppingCarEmpty.getVisibility() == View.INVISIBLE || llShoppingCarEmpty.getVisibility() == View.GONE
                                || tuiJianList.size() == 0) {
                            llShoppingCarEmpty.setVisibility(View.VISIBLE);
                            llShoppingCarContent.setVisibility(View.GONE);
                            isFirst = false;
                            isPullRefresh = true;

                            isPullRefreshCart = true;
                            page = 1;
                            getProductRecommendedInfo(); //获取猜你喜欢信息
                        } else {
                            // Otherwise the loaded recommendations are kept and only the open
                            // refresh headers are closed.
                            if (isPullRefreshCart) {
                                ptrFrameShopping.refreshComplete();
                            }
                            if (isPullRefresh) {
                                ptrFrameShoppingEmpty.refreshComplete();
                            }
                        }
                    } else {//购物车不为空
                        if (isPullRefreshCart) {
                            ptrFrameShopping.refreshComplete();
                        }
                        if (isPullRefresh) {
                            ptrFrameShoppingEmpty.refreshComplete();
                        }
                        llShoppingCarEmpty.setVisibility(View.GONE);
                        llShoppingCarContent.setVisibility(View.VISIBLE);
                        if (toolbar.findViewById(R.id.action_edit) != null) {
                            toolbar.findViewById(R.id.action_edit).setVisibility(View.VISIBLE);
                        }

                    }
                } else {

                    if (isPullRefreshCart) {
                        ptrFrameShopping.refreshComplete();
                    }
                    if (isPullRefresh) {
                        ptrFrameShoppingEmpty.refreshComplete();
                    }

                    // A result that is not ok goes to ResultHandleHelper, and the failure is
                    // reported with the current params map and the server's message.
                    ResultHandleHelper.Handle(mContext, httpResult);

                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/getCart", params, httpResult.getMessage());


                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/getCart", params, e.getMessage());

                if (isPullRefreshCart) {
                    ptrFrameShopping.refreshComplete();
                }
                if (isPullRefresh) {
                    ptrFrameShoppingEmpty.refreshComplete();
                }


                // A transport failure closes any open refresh header and shows a toast; the list
                // keeps whatever it showed before.
                Toast.makeText(mContext, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");

                if (isPullRefresh) {
                    ptrFrameShoppingEmpty.refreshComplete();
                }
                if (isPullRefreshCart) {
                    ptrFrameShopping.refreshComplete();
                }

            }
        };
        // The session token and the four address-level ids from UserData go with the request.
        // Every value has to be non-null, since Hashtable throws NullPointerException on null
        // values.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("address1", UserData.getInstance(mContext).getProvinceId() + "");
        params.put("address2", UserData.getInstance(mContext).getCityId() + "");
        params.put("address3", UserData.getInstance(mContext).getCountyId() + "");
        params.put("address4", UserData.getInstance(mContext).getTownId() + "");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getCartList(observer, params);
        // The observer is added to the inherited compositeDisposable alongside the fragment's
        // other requests; every request method here does the same.
        compositeDisposable.add(observer);
    }

    /**
     * 更改购物车商品数量
     *
     * @param skuId    商品skuId
     * @param quantity 商品数量
     */
    private void getCartQuantityChange(final String skuId, final String quantity) {

        DisposableObserver<HttpResult<CalculateResult>> observer = new DisposableObserver<HttpResult<CalculateResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<CalculateResult> userOptionHttpResult) {
                LogUtil.s(" 购物车 onNext  2  " + userOptionHttpResult);
                if (userOptionHttpResult.isOk()) {
                    for (int i = 0; i < cartProductList.size(); i++) {
                        for (int j = 0; j < cartProductList.get(i).getProduct_data().size(); j++) {
                            // Sku ids are compared as strings. Every matching product takes the
                            // new num and is_checked 1, so changing a quantity also selects that
                            // product locally before the new totals are shown.
                            if (skuId.equals("" + cartProductList.get(i).getProduct_data().get(j).getSku_id())) {
                                cartProductList.get(i).getProduct_data().get(j).setNum(Integer.parseInt(quantity));
                                cartProductList.get(i).getProduct_data().get(j).setIs_checked(1);
                                shoppingCarExpandableAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                    totalPayPrice = userOptionHttpResult.getData().getTotal_price();
                    totalPrice = userOptionHttpResult.getData().getSummation();
                    totalOfferPrice = userOptionHttpResult.getData().getTotal_price_cuxiao();
                    setPrice();
                } else {
                    // On a failed result the local quantity is left unchanged and only the server
                    // totals shown earlier remain.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/updateBuyNum", params, userOptionHttpResult.getMessage());

                    ResultHandleHelper.Handle(mContext, userOptionHttpResult);

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/updateBuyNum", params, e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId);
        params.put("num", quantity);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getCartQuantityChange(observer, params);
        compositeDisposable.add(observer);

    }

    /**
     * 删除购物车商品
     *
     * @param skuIds 商品skuId列表
     */
    private void getCartProductDel(final List<String> skuIds) {
        DisposableObserver<HttpResult<CalculateResult>> observer = new DisposableObserver<HttpResult<CalculateResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onNext(@NonNull HttpResult<CalculateResult> userOptionHttpResult) {
                LogUtil.s(" 购物车 onNext  3  " + userOptionHttpResult);
                if (userOptionHttpResult.isOk()) {

                    CartProducts.ActivityDataBean.ProductDataBean product;
                    // For each deleted sku the groups are scanned in order. In a group the first
                    // matching product is removed, and a group left with no products is removed
                    // from cartProductList. The scan of groups for that sku ends early once index
                    // k still lies inside group j's product list.
                    for (int i = 0; i < skuIds.size(); i++) {
                        for (int j = 0; j < cartProductList.size(); j++) {
                            int k;
                            for (k = 0; k < cartProductList.get(j).getProduct_data().size(); k++) {
                                product = cartProductList.get(j).getProduct_data().get(k);
                                if (skuIds.get(i).equals("" + product.getSku_id())) {
                                    cartProductList.get(j).getProduct_data().remove(product);
                                    break;
                                }
                            }
                            if (cartProductList.get(j).getProduct_data().size() == 0) {
                                cartProductList.remove(cartProductList.get(j));
                            }
                            if (cartProductList.size() > 0 && j < cartProductList.size() && k < cartProductList.get(j).getProduct_data().size()) {
                                break;
                            }

                        }
                    }
                    shoppingCarExpandableAdapter.notifyDataSetChanged();
                    totalPayPrice = userOptionHttpResult.getData().getTotal_price();
                    totalPrice = userOptionHttpResult.getData().getSummation();
                    totalOfferPrice = userOptionHttpResult.getData().getTotal_price_cuxiao();
                    setPrice();
                    // An emptied cart leaves edit mode here directly instead of through
                    // CompleteEditMode. The action hides, the adapter leaves edit mode, and the
                    // normal bottom bar shows while the empty view replaces the list.
                    // Recommendations are not requested in this branch.
                    if (cartProductList.size() == 0) {
                        toolbar.findViewById(R.id.action_edit).setVisibility(View.INVISIBLE);
                        if (isEditMode) {
                            isEditMode = false;
                        }
                        shoppingCarExpandableAdapter.setEditMode(isEditMode);

                        ((ActionMenuItemView) toolbar.findViewById(R.id.action_edit)).setTitle("编辑");


                        llShoppingCarEmpty.setVisibility(View.VISIBLE);
                        llShoppingCarContent.setVisibility(View.GONE);

                        llShoppingCarBottomContainerEdit.setVisibility(View.INVISIBLE);
                        llShoppingCarBottomContainer.setVisibility(View.VISIBLE);
                        btnShoppingCarSendToCollection.setVisibility(View.GONE);
                    }
                    MyToast.makeText(mContext, "删除完成", true, Toast.LENGTH_SHORT).show();

                    // The host is told after every successful delete, whether or not the cart
                    // ended up empty.
                    if (mInteractionListener != null) {//更新商品数量
                        mInteractionListener.onFragmentInteraction(1);
                    }
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/delUserCart", params, userOptionHttpResult.getMessage());

                    ResultHandleHelper.Handle(mContext, userOptionHttpResult);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/delUserCart", params, e.getMessage());

                if (processDialog != null) {
                    processDialog.dismiss();
                }
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }
        };
        // Joins the ids with commas, for example 101 and 205 give 101,205, with no trailing comma.
        String skuIdStr = "";
        for (int i = 0; i < skuIds.size(); i++) {
            skuIdStr += skuIds.get(i);
            if (i < skuIds.size() - 1) {
                skuIdStr += ",";
            }
        }
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuIdStr);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getCartProductDel(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * 移入收藏
     *
     * @param skuIds 商品skuId列表
     */
    private void getCartToCollect(final List<String> skuIds) {

        DisposableObserver<HttpResult<CalculateResult>> observer = new DisposableObserver<HttpResult<CalculateResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onNext(@NonNull HttpResult<CalculateResult> userOptionHttpResult) {
                LogUtil.s(" 购物车 onNext  4  " + userOptionHttpResult);
                if (userOptionHttpResult.isOk()) {

                    CartProducts.ActivityDataBean.ProductDataBean product;
                    for (int i = 0; i < skuIds.size(); i++) {
                        for (int j = 0; j < cartProductList.size(); j++) {
                            int k;
                            for (k = 0; k < cartProductList.get(j).getProduct_data().size(); k++) {

                                product = cartProductList.get(j).getProduct_data().get(k);
                                if (skuIds.get(i).equals("" + product.getSku_id())) {
                                    cartProductList.get(j).getProduct_data().remove(product);
                                    break;
                                }
                            }
                            if (cartProductList.get(j).getProduct_data().size() == 0) {
                                cartProductList.remove(cartProductList.get(j));
                            }
                            // Reading group j after the removals is wrapped, so an exception there
                            // is printed and the scan goes on with the next group.
                            try {
                                if (k < cartProductList.get(j).getProduct_data().size()) {
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    shoppingCarExpandableAdapter.notifyDataSetChanged();
                    totalPayPrice = userOptionHttpResult.getData().getTotal_price();
                    totalPrice = userOptionHttpResult.getData().getSummation();
                    totalOfferPrice = userOptionHttpResult.getData().getTotal_price_cuxiao();
                    setPrice();
                    // Same empty-cart handling as after a delete: the action hides, edit mode
                    // ends, and the empty view replaces the list without a recommendation request.
                    if (cartProductList.size() == 0) {
                        toolbar.findViewById(R.id.action_edit).setVisibility(View.INVISIBLE);
                        if (isEditMode) {
                            isEditMode = false;
                        }
                        shoppingCarExpandableAdapter.setEditMode(isEditMode);

                        ((ActionMenuItemView) toolbar.findViewById(R.id.action_edit)).setTitle("编辑");

                        llShoppingCarEmpty.setVisibility(View.VISIBLE);
                        llShoppingCarContent.setVisibility(View.GONE);

                        llShoppingCarBottomContainerEdit.setVisibility(View.INVISIBLE);
                        llShoppingCarBottomContainer.setVisibility(View.VISIBLE);
                        btnShoppingCarSendToCollection.setVisibility(View.GONE);
                    }
                    MyToast.makeText(mContext, "移入收藏完成", true, Toast.LENGTH_SHORT).show();

                    if (mInteractionListener != null) {//更新商品数量
                        mInteractionListener.onFragmentInteraction(1);
                    }
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/addProductCollect", params, userOptionHttpResult.getMessage());

                    ResultHandleHelper.Handle(mContext, userOptionHttpResult);

                }

            }

            @Override
            public void onError(@NonNull Throwable e) {

                PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/addProductCollect", params, e.getMessage());

                if (processDialog != null) {
                    processDialog.dismiss();
                }
                Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }
        };

        String skuIdStr = "";
        for (int i = 0; i < skuIds.size(); i++) {
            skuIdStr += skuIds.get(i);
            if (i < skuIds.size() - 1) {
                skuIdStr += ",";
            }
        }
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuIdStr);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getCartToCollect(observer, params);
        compositeDisposable.add(observer);

    }

    /**
     * 购物车商品选中或未选中变更参与计算的商品
     *
     * @param skuIds 商品skuId列表
     */
    private void getCartCalculate(final List<String> skuIds) {

        DisposableObserver<HttpResult<CalculateResult>> observer = new DisposableObserver<HttpResult<CalculateResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<CalculateResult> userOptionHttpResult) {
                LogUtil.s(" 购物车 onNext  5  " + userOptionHttpResult);
                // Only the totals change here; the is_checked flags were already set locally by
                // the caller before this request was sent.
                if (userOptionHttpResult.isOk()) {
                    totalPayPrice = userOptionHttpResult.getData().getTotal_price();
                    totalPrice = userOptionHttpResult.getData().getSummation();
                    totalOfferPrice = userOptionHttpResult.getData().getTotal_price_cuxiao();
                    setPrice();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/updateChecked", params, userOptionHttpResult.getMessage());

                    ResultHandleHelper.Handle(mContext, userOptionHttpResult);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/updateChecked", params, e.getMessage());

                if (processDialog != null) {
                    processDialog.cancel();
                }

            }

            @Override
            public void onComplete() {
                if (processDialog != null) {
                    processDialog.cancel();
                }
            }
        };
        // The same comma join as the other list requests. An empty list gives an empty sku_ids
        // value, which is what select-all sends when it is unchecked.
        String skuIdStr = "";
        for (int i = 0; i < skuIds.size(); i++) {
            skuIdStr += skuIds.get(i);
            if (i < skuIds.size() - 1) {
                skuIdStr += ",";
            }
        }
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_ids", skuIdStr);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCartCalculate(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * 更新各种价格数据
     */
    private void setPrice() {
        // Example: totalPayPrice 59.5 and totalOfferPrice 10 show 合计：¥59.50 and 优惠：¥10.00. An
        // offer of exactly 0 hides the offer line. Locale.CHINA keeps a dot as the decimal
        // separator.
        tvShoppingCarTotalPrice.setText(String.format(Locale.CHINA, "合计：¥%.2f", totalPayPrice));
        tvShoppingCarTotalSum.setText("总额：¥" + totalPrice);
        tvShoppingCarOfferPrice.setText(String.format(Locale.CHINA, "优惠：¥%.2f", totalOfferPrice));
        if (totalOfferPrice == 0) {
            tvShoppingCarOfferPrice.setVisibility(View.GONE);
        } else {
            tvShoppingCarOfferPrice.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 获取推荐信息
     */
    private void getProductRecommendedInfo() {
        DisposableObserver<HttpResult<List<HomeTuiJian>>> observer = new DisposableObserver<HttpResult<List<HomeTuiJian>>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<HomeTuiJian>> httpResult) {
                LogUtil.s(" 购物车 onNext  6  " + httpResult);
                if (httpResult.isOk()) {
                    // Only an ok result reaches the grid; setProductRecommendedInfo decides from
                    // isPullRefresh and isFirst whether to replace or append.
                    setProductRecommendedInfo(httpResult.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/recommendGood", params, httpResult.getMessage());

                    ResultHandleHelper.Handle(mContext, httpResult);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/recommendGood", params, e.getMessage());

                // Closes whichever refresh header this request was opened under; an empty cart
                // sets both flags before it calls this method.
                if (isPullRefresh) {
                    ptrFrameShoppingEmpty.refreshComplete();
                }
                if (isPullRefreshCart) {
                    ptrFrameShopping.refreshComplete();
                }

                // Load-more is finished only for a page fetched by scrolling, which is when
                // neither isPullRefresh nor isFirst is set.
                if (!isPullRefresh && !isFirst) {
                    loadMoreGridViewContainerShoppingEmpty.loadMoreFinish(false, true);
                }
                Toast.makeText(mContext, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

                if (isPullRefresh) {
                    ptrFrameShoppingEmpty.refreshComplete();
                }
                if (isPullRefreshCart) {
                    ptrFrameShopping.refreshComplete();
                }

                if (!isPullRefresh && !isFirst) {
                    loadMoreGridViewContainerShoppingEmpty.loadMoreFinish(false, true);
                }
            }
        };
        // No token is sent here, so the same request serves signed-out users; only the page number
        // changes between calls.
        params = new Hashtable<>();
        params.put("type", "shoppingcart");//购物车猜你喜欢
        params.put("page", page + "");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getRecommendGoods(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * 更新推荐信息界面显示
     */
    private void setProductRecommendedInfo(List<HomeTuiJian> productList) {
        // A null or empty page changes nothing, so load-more past the last page leaves the grid as
        // it is. Otherwise a pull or a first load replaces the list and a load-more appends to it.
        if (productList == null || productList.size() == 0) {
            return;
        }
        if (isPullRefresh || isFirst) {
            tuiJianList.clear();
        }
        tuiJianList.addAll(productList);
        tuiJianAdapter.notifyDataSetChanged();
    }


    private void getShareQRCode(final String skuId) {


        // Fetches the share data for one recommended sku; a success goes straight to share2, and
        // any failure is only logged, with a toast shown on a transport error.
        DisposableObserver<HttpResult<ShareQRCode>> observer = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> userOptionHttpResult) {

                LogUtil.s(" 购物车 onNext  7  " + userOptionHttpResult);
                if (userOptionHttpResult.isOk()) {
                    share2(userOptionHttpResult.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, userOptionHttpResult.getMessage());
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, e.getMessage());

                Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        // tui_jian_ma is added only when the user is signed in and the value is not empty. share2
        // appends it to the share link under the same condition.
        if (UtilsHelper.isLogined(mContext) && (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma()))) {
            params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
        }
        params.put("type", "2");
        params.put("sku_id", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getShareQRCode(observer, params);
        compositeDisposable.add(observer);
    }

    private void shareImage(final ShareQRCode shareQRCode) {
        if (shareQRCode == null) {
            return;
        }
        if (productShareDialog == null) {
            productShareDialog = new ProductShareDialog(mContext);
        }
        productShareDialog.setmActivity(getActivity());
        productShareDialog.setSkuId(shareQRCode.getSku_id());
        productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap bmp) {
                share2(bmp, shareQRCode.getSku_id(), shareQRCode.getSku_name(), shareQRCode.getSku_name(), shareQRCode.getImg_sm(), shareQRCode.getShare_href());
            }
        });

        productShareDialog.setProductUrl(shareQRCode.getShare_href());
        productShareDialog.setProductImgUrl(shareQRCode.getImg_sm());
        productShareDialog.setProductQRUrl(shareQRCode.getQrcode());
        productShareDialog.setProductTitle(shareQRCode.getSku_name());
        productShareDialog.setProductPrice("￥" + shareQRCode.getPrice());

        productShareDialog.show();
    }

    private void share2(Bitmap bmp, final String skuId, String title, String desc, String imgUrl, String shareUrl) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }
        shareDialog.setmActivity(getActivity());
        shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA share_media) {
                getAddUserShare(skuId);
            }
        });
        shareUrl += "&is_share=1";
        if (UtilsHelper.isLogined(mContext) && (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma()))) {
            shareUrl += "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }
        shareDialog.setShareInfo(title, desc, shareUrl, imgUrl);
        if (bmp != null) {
            shareDialog.setBmp(bmp);
            shareDialog.setShareType(2);
        } else {
            shareDialog.setShareType(1);
        }
        shareDialog.show();
    }

    /**
     * 添加用户分享商品记录
     */
    private void getAddUserShare(String skuId) {
        // Records a finished share for one sku. A success shows a toast; any failure is logged
        // with the current params, and a transport error also shows a toast.
        DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> httpResult) {
                LogUtil.s(" 购物车 onNext  8  " + httpResult);
                if (httpResult.isOk()) {
                    MyToast.makeText(mContext, "添加分享记录成功", true, Toast.LENGTH_SHORT).show();

                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, httpResult.getMessage());
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, e.getMessage());

                Toast.makeText(mContext, "添加分享记录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId);
        // The channel comes from ChannelUtil and is sent as market_channal, the same key
        // getConfirmOrder uses.
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * 提交订单前获取确认订单下的信息，再到提交订单界面
     */
    private void getConfirmOrder(final String skuIds) {
        // Asks the server for confirm-order data for the sku_num string from submitSettlement. On
        // success it opens SubmitOrderActivity with that same string, the fromActivity extra
        // shopping, and the returned ConfirmOrder.
        DisposableObserver<HttpResult<ConfirmOrder>> observer = new DisposableObserver<HttpResult<ConfirmOrder>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ConfirmOrder> userOptionHttpResult) {
                LogUtil.s(" 购物车 onNext  9  " + userOptionHttpResult);
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                if (userOptionHttpResult.isOk()) {
                    //进入提交订单界面
                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    intent.putExtra("SkuIds", skuIds);
                    intent.putExtra("fromActivity", "shopping");
                    intent.putExtra("confirmOrder", userOptionHttpResult.getData());
                    startActivity(intent);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, userOptionHttpResult.getMessage());

                    ResultHandleHelper.Handle(mContext, userOptionHttpResult);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, e.getMessage());

                // A transport failure offers a retry dialog, which calls getConfirmOrder again
                // with the same skuIds.
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {

                            @Override
                            public void onClick(View v, CustomDialog dialog, int which) {
                                getConfirmOrder(skuIds);
                            }
                        }).setNegativeButton("取消", new CustomDialog.OnClickListener() {

                    @Override
                    public void onClick(View v, CustomDialog dialog, int which) {
                    }
                }).show();
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuIds);
        // Coupons, commission and points all start unused. The shipping address id and the region
        // ids come from UserData, as in getCartList.
        params.put("is_used_coupon", "0");
        params.put("selected_coupon", "");
        params.put("is_used_yongjin", "0");
        params.put("is_used_integral", "0");
        params.put("address_id", UserData.getInstance(mContext).getShippingId());
        params.put("address1", UserData.getInstance(mContext).getProvinceId() + "");
        params.put("address2", UserData.getInstance(mContext).getCityId() + "");
        params.put("address3", UserData.getInstance(mContext).getCountyId() + "");
        params.put("address4", UserData.getInstance(mContext).getTownId() + "");
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getConfirmOrder(observer, params);
        compositeDisposable.add(observer);
    }


    /**
     * Builds a new ShareDialog on every call, so its listeners capture the current shareQRCode. A
     * successful share records it through getAddUserShare and closes the dialog; the download
     * action closes it and asks for storage permission.
     */
    private void share2(final ShareQRCode shareQRCode) {
        shareDialog = null;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
            shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA share_media) {
                    getAddUserShare(shareQRCode.getSku_id());
                    shareDialog.cancel();
                }
            });
            shareDialog.setOnDownloadPictureListener(new ShareDialog.OnDownloadPictureListener() {

                @Override
                public void OnDownloadPicture() {
                    shareDialog.cancel();
                    requestPermission(shareQRCode);
                }
            });

        }

        String imgUrl = shareQRCode.getImg_sm();
        String shareUrl = shareQRCode.getShare_href();
        String title = shareQRCode.getSku_name();
        String desc = shareQRCode.getSku_name();


        // The link gains is_share=1 and, when signed in with a non-empty value, tui_jian_ma. The
        // result is kept in qrCodeUrl for requestPermission's ShareView.
        shareUrl += "&is_share=1";
        if (UtilsHelper.isLogined(mContext) && (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma()))) {
            shareUrl += "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }
        qrCodeUrl = shareUrl;
        shareDialog.setShareInfo(title, desc, shareUrl, imgUrl);
        shareDialog.setShareType(1);
        shareDialog.show();
    }

    /**
     * 请求存储权限
     */
    private void requestPermission(ShareQRCode shareQRCode) {
        // Asks for both storage permissions under request code 1; onRequestPermissionsResult below
        // hands the result to MPermissionUtils. When they are granted, the product's name, price
        // and small image go into a ProductDetails that a new ShareView receives along with
        // qrCodeUrl.
        MPermissionUtils.requestPermissionsResult(this, 1,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ShareView mShareView = new ShareView(getContext());
                        ProductDetails mProductDetails = new ProductDetails();
                        mProductDetails.setSku_name(shareQRCode.getSku_name());
                        mProductDetails.setPrice(Double.valueOf(shareQRCode.getPrice()));
                        List<String> img = new ArrayList<>();
                        img.clear();
                        img.add(shareQRCode.getImg_sm());
                        mProductDetails.setImages(img);
                        mShareView.setInfo(mProductDetails, qrCodeUrl);
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(mContext);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions,
                                           @android.support.annotation.NonNull int[] grantResults) {
        // Forwards the result to MPermissionUtils before the default handling, so the listener
        // registered in requestPermission receives it.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Adapter stepper callback. num is the new quantity for the product at the given positions and
     * is sent straight to the server; the local row only changes when that request succeeds.
     */
    ShoppingCarExpandableAdapter.OnQuantityChangeListener quantityChangeListener = new ShoppingCarExpandableAdapter.OnQuantityChangeListener() {
        @Override
        public void onChange(int groupPosition, int childPosition, int num) {
            String skuId = cartProductList.get(groupPosition).getProduct_data().get(childPosition).getSku_id();
            getCartQuantityChange("" + skuId, "" + num);

            if (mInteractionListener != null) {//更新商品数量
                mInteractionListener.onFragmentInteraction(1);
            }


        }
    };

    /**
     * Tapping the quantity itself opens the editor dialog seeded with the current num.
     */
    ShoppingCarExpandableAdapter.OnQuantityClickListener quantityClickListener = new ShoppingCarExpandableAdapter.OnQuantityClickListener() {
        @Override
        public void onClick(int groupPosition, int childPosition, int num) {
            showQuantityDialog(groupPosition, childPosition, num);
        }
    };


    /**
     * Edit mode checks whether every product is editSelected and stops a group's scan at the first
     * that is not. Normal mode collects every checked sku. Only normal mode asks the server for
     * new totals, and it sends all checked skus, not just the one that changed.
     */
    ShoppingCarExpandableAdapter.OnProductCheckedChangeListener productCheckedChangeListener = new ShoppingCarExpandableAdapter.OnProductCheckedChangeListener() {
        @Override
        public void onCheckedChanged(int groupsPostion, int childPosition, boolean isChecked) {

            boolean isAllChecked = true;
            List<String> valueList = new ArrayList<>();
            for (int i = 0; i < cartProductList.size(); i++) {
                for (int j = 0; j < cartProductList.get(i).getProduct_data().size(); j++) {
                    CartProducts.ActivityDataBean.ProductDataBean item = cartProductList.get(i).getProduct_data().get(j);
                    if (isEditMode) {
                        if (!item.isEditSelected()) {
                            isAllChecked = false;
                            break;
                        }
                    } else {
                        if (item.getIs_checked() == 1) {
                            valueList.add("" + item.getSku_id());
                        } else {
                            isAllChecked = false;

                        }
                    }
                }
            }

            if (isEditMode) {
                chbShoppingCarEditSelectAll.setChecked(isAllChecked);
            } else {
                chbShoppingCarSelectAll.setChecked(isAllChecked);
                getCartCalculate(valueList);
            }
        }
    };

    /**
     * Opens the activity page for the group at position. conditionId is the text before the first
     * comma of the group id, so 12,34 gives 12; an id with no comma is used whole, and a null id
     * leaves it empty.
     */
    ShoppingCarExpandableAdapter.OnCouDanClickListener onCouDanClickListener = new ShoppingCarExpandableAdapter.OnCouDanClickListener() {
        @Override
        public void onClick(int position) {
            CartProducts.ActivityDataBean data = cartProductList.get(position);

            String conditionId = "";
            String huoDongId = "";
            String huoDongName = "";

            if (data.getId() != null) {
                if (data.getId().contains(",")) {
                    conditionId = data.getId().substring(0, data.getId().indexOf(","));
                } else {
                    conditionId = data.getId();

                }
            }

            huoDongId = data.getActivity_id() + "";
            huoDongName = data.getDesc();
            Intent intent = new Intent(mContext, HuoDongProductActivity.class);
            intent.putExtra("huoDongId", huoDongId);
            intent.putExtra("huoDongName", huoDongName);
            intent.putExtra("conditionId", conditionId);
            startActivity(intent);
        }
    };


    /**
     * Implemented by the host activity, which onAttach enforces. Every call in this class passes
     * 1, after loads and changes that can alter how many items the cart holds.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int code);
    }
}
