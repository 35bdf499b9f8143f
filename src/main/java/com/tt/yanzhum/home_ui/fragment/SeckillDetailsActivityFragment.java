/*
 * onCreate reads the SKU, price, round state and time from the host activity's intent.
 * onCreateView binds the views, starts the countdown and fires four independent requests (product,
 * coupons, recommended goods and cart count), each on its own observer registered in
 * compositeDisposable. The product reply fills productDetails and replaces skuId, and the spec,
 * collect, cart, order and share actions read both. Spec picks and area picks both lead back to
 * getProductInfo, so the page asks for the product again whenever the SKU or the shipping area
 * changes.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.haowan.addressselector.bean.City;
import com.haowan.addressselector.bean.County;
import com.haowan.addressselector.bean.Province;
import com.haowan.addressselector.bean.Street;
import com.haowan.addressselector.widget.OnAddressSelectedListener;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.ChatActivity;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.MineBlackActivity;
import com.tt.yanzhum.home_ui.activity.RecommendActivity;
import com.tt.yanzhum.home_ui.activity.SeckillDetailsActivity;
import com.tt.yanzhum.home_ui.adapter.ProductDetailsRecommendAdapter;
import com.tt.yanzhum.home_ui.bean.CartNum;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.ProductDetailCoupon;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.shopping_ui.activity.ShoppingCartActivity;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.MyToast;
import com.tt.yanzhum.widget.ProductSpecificationDialog;
import com.tt.yanzhum.widget.RetrieveCouponDialog;
import com.tt.yanzhum.widget.SelectAddressDialog;
import com.tt.yanzhum.widget.ShareDialog;
import com.tt.yanzhum.widget.WrapGridView;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.next.tagview.TagCloudView;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Seckill product detail screen for one SKU. The caller passes the SKU, its seckill price, the
 * state of the round ("已开抢" or "预热中") and the time that state ends ("yyyy-MM-dd HH:mm:ss");
 * the page shows the product like the normal detail screen, with the seckill price and a countdown
 * to the end (running round) or to the start (coming round).
 */
public class SeckillDetailsActivityFragment extends BaseFragment {
    TextView tvProductDetailsTitle;
    TextView tvProductDetailsPrice;
    TextView tv_product_details_prices;
    TagCloudView cltagProductDetailsCoupon;
    RelativeLayout integral_rela;
    RelativeLayout llProductDetailsCouponContainer;
    View llProductDetailsCouponContainerDivider;
    TextView tvProductDetailsOfferType;
    TextView tvProductDetailsOfferContent;
    RelativeLayout yanzhi_red_rela;
    TextView black_member_textview_price;
    LinearLayout llProductDetailsOfferContainer;
    TextView hour_textview;
    TextView minute_textview;
    TextView second_textview;
    View llProductDetailsOfferContainerDivider;
    TextView tvProductDetailsSelected;
    LinearLayout llProductDetailsSelected;
    TextView tvProductDetailsSendToAddress;
    TextView tvProductDetailsSendToSpot;
    TextView tvProductDetailsSendToService;
    WebView wvPrductDetailsDetailsContent;
    TextView tvProductDetailsSoldOutTip;
    TextView tvProductDetailsCollection;
    ImageView imgProductDetailsCollection;
    RelativeLayout rlProductDetailsCollection;
    TextView tvProductDetailsShoppingCar;
    RelativeLayout rlProductDetailsShoppingCar;
    TextView tvProductDetailsJoinShoppingCar;
    TextView tvProductDetailsPurchase;
    TextView tvProductDetailsFindSimilar;
    TextView text_maoyuan;
    TextView tvProductBannerIndicator;
    TextView tvProductDetailsIntegral;
    View vwProductDetailsCommissionDivider;
    TextView tvProductDetailsCommission;
    TabLayout toolbarProductDetailsTab;
    Toolbar toolbarProductDetails;
    AppBarLayout appbarProductDetails;
    LinearLayout llProductDetailsOfferContentContainer;
    TextView tvProductDetailsSelectedTip;
    TextView tvProductDetailsSendToTip;
    ImageView ivProductDetailsSendToMore;
    RelativeLayout rlProductDetailsSendTo;
    TextView tvProductDetailsService;
    LinearLayout llProductDetailsServiceContainer;
    View vwProductDetailsServiceContainerDivider;
    WrapGridView gvProductDetailsRecommend;
    FrameLayout flProductDetailsContent;
    LinearLayout llProductDetailsBottomNavigation;
    ConstraintLayout clProductDetailsContent;
    MultipleStatusView productDetailsMultiplestatusview;
    TextView tvProductDetailsHomepage;
    RelativeLayout rlProductDetailsHomepage;
    RelativeLayout back_rela;
    RelativeLayout tequan_rela;
    ImageView imageview_back;
    BGABanner bannerSplashPager;
    ImageView imageviewShare;
    LinearLayout llProductBannerIndicator;
    ImageView jingnei_imageview;
    TextView distance_time_textview;
    TabLayout tabs_baopin_tabs;
    RelativeLayout tablay_out;

    /**
     * Set in onCreateView and used once, in onDestroyView.
     */
    Unbinder unbinder;
    Context mContext;
    /**
     * Shared by every request method. Each method assigns a new Hashtable rather than clearing the
     * old one, so a map already handed to an earlier call keeps its values. Hashtable throws on a
     * null value, so each put needs a non-null string.
     */
    private Map<String, String> params;
    /**
     * Starts as the intent's SKU and is replaced by the sku_id of each product reply. After a spec
     * pick, the cart, order, coupon and share requests therefore use the picked SKU.
     */
    String skuId;
    /** Group and value ids of the last spec pick, sent with every later product request. */
    String attrGroupId;
    /**
     * Both stay null until the first spec pick, and getProductInfo sends them only once
     * attrGroupId is set.
     */
    String attrItemId;
    /**
     * The seckill price as the caller formatted it, e.g. "1,234.5".
     */
    String skuPrice;
    /**
     * "已开抢" while the round runs (skuTime is its end), "预热中" before it starts (skuTime is its
     * start).
     */
    String skuType;
    /**
     * A null or empty value skips the countdown, leaving only the label.
     */
    String skuTime;
    ProductDetails productDetails;
    List<HomeTuiJian> tuiJianList = new ArrayList<>();
    ProductDetailsRecommendAdapter tuiJianAdapter;
    List<ProductDetailCoupon> couponList = new ArrayList<>();
    RetrieveCouponDialog retrieveCouponDialog;
    ProductSpecificationDialog specificationDialog;
    ShareDialog shareDialog;
    SelectAddressDialog selectAddressDialog;
    Badge badgeNum;
    /**
     * Created only when skuTime lies in the future. onDestroyView cancels it so that no tick
     * writes to views after they are unbound.
     */
    CountDownTimer countDownTimer;
    /**
     * Capped at 200 by the dialog listeners and reset to 1 by each product request.
     */
    int selectQuantity = 1;

    /**
     * The intent is read here, before any view exists, so onCreateView can use the values at once.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        Intent intent = getActivity().getIntent();
        skuId = intent.getStringExtra(SeckillDetailsActivity.ARG_SkuId);
        // skuId is defaulted to an empty string because it goes into Hashtable params, which would
        // throw on a null value. skuType and skuTime are checked where they are used instead.
        if (skuId == null) {
            skuId = "";
        }
        skuPrice = intent.getStringExtra(SeckillDetailsActivity.ARG_SkuPrice);
        skuType = intent.getStringExtra(SeckillDetailsActivity.ARG_SkuType);
        skuTime = intent.getStringExtra(SeckillDetailsActivity.ARG_SkuTime);
    }

    /**
     * The order of calls matters. initView builds the adapter and the badge that the recommend and
     * cart replies write to, and startCountDown needs the bound time views. The four requests then
     * run in parallel and may answer in any order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seckill_product_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        startCountDown();
        getProductInfo();
        getCouponInfo();
        getProductRecommendedInfo();
        getCartNum();
        return rootView;
    }

    /**
     * The timer is cancelled before unbind because its ticks write to the hour, minute and second
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }

    private void initView() {
        tabs_baopin_tabs.addTab(tabs_baopin_tabs.newTab().setText("商品介绍"));
        tabs_baopin_tabs.addTab(tabs_baopin_tabs.newTab().setText("参数规格"));
        tabs_baopin_tabs.addTab(tabs_baopin_tabs.newTab().setText("包装清单"));
        // The tab listener does nothing until the product has arrived. setProductInfo then loads
        // tab 0's page itself, whichever tab is selected.
        tabs_baopin_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (productDetails != null) {
                    loadIntroduce(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The seckill price comes with the intent, so it shows before the product arrives.
        tvProductDetailsPrice.setText("¥ " + (skuPrice == null ? "" : skuPrice));
        // The adapter keeps tuiJianList, which is later refilled in place, so the field must not
        // be replaced by a new list.
        tuiJianAdapter = new ProductDetailsRecommendAdapter(mContext, tuiJianList);
        gvProductDetailsRecommend.setAdapter(tuiJianAdapter);
        tuiJianAdapter.setClickListener(new ProductDetailsRecommendAdapter.ClickListener() {
            @Override
            public void onItem(View view, int position) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                // Opens the normal detail screen, not this one, for the tapped recommendation,
                // with its sku_id turned into a string.
                intent.putExtra("sku_id", tuiJianList.get(position).getSku_id() + "");
                startActivity(intent);
            }
        });
        llProductDetailsCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCouponDialog();
            }
        });
        // The address line starts from the saved address, including its detailed part. A later
        // area pick rewrites the line without that part.
        tvProductDetailsSendToAddress.setText(UserData.getInstance(mContext).getProvinceName()
                + UserData.getInstance(mContext).getCityName() + UserData.getInstance(mContext).getCountyName()
                + UserData.getInstance(mContext).getTownName() + UserData.getInstance(mContext).getDetailed());
        // The cart badge starts at 0. getCartNum's reply sets it, and each successful cart add
        // raises it.
        badgeNum = new QBadgeView(mContext).setBadgeBackgroundColor(getResources().getColor(R.color.yanzhu_fd3b81))
                .bindTarget(rlProductDetailsShoppingCar).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(1, -3, true).setBadgeNumber(0);
    }

    /**
     * Tab positions 0 to 2 map to introduce pages 1 to 3; for example, tab 2 loads
     * goods_introduce3 for the current sku_id. Only tab 0 of a type 1 product loads the other
     * page, which is keyed by its jd_sku_id.
     */
    private void loadIntroduce(int position) {
        if (position == 0 && productDetails.getType() == 1) {
            wvPrductDetailsDetailsContent.loadUrl(String.format("https://in.m.jd.com/product/jieshao/%s.html", productDetails.getJd_sku_id()));
        } else {
            wvPrductDetailsDetailsContent.loadUrl("https://m.shop.example/goods_introduce" + (position + 1) + ".html?sku_id=" + productDetails.getSku_id());
        }
    }

    /**
     * Counts down to skuTime: the end of a running round, or the start of a coming one.
     */
    private void startCountDown() {
        // Any skuType other than "预热中", null included, counts as a running round and labels the
        // timer as time to the end.
        boolean running = !"预热中".equals(skuType);
        distance_time_textview.setText(running ? "距结束" : "距开始");
        if (TextUtils.isEmpty(skuTime)) {
            return;
        }
        // time is skuTime minus now. showTime clamps a negative gap to zero, so a past time shows
        // 00:00:00 and the return below starts no timer.
        long time = HomePagesFragment.getStringToDate(skuTime, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        showTime(time);
        if (time <= 0) {
            return;
        }
        // Ticks come about every 1000 ms with the time left. onFinish writes zero because the last
        // tick may come before the remaining time reaches it.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
            }
        };
        countDownTimer.start();
    }

    /**
     * Splits milliseconds into hours, minutes and seconds with no day part. For example, 3723500
     * ms is 3723 s and shows 01, 02 and 03, while 90000 s shows 25 hours.
     */
    private void showTime(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long seconds = millis / 1000;
        hour_textview.setText(String.format(Locale.CHINA, "%02d", seconds / 3600));
        minute_textview.setText(String.format(Locale.CHINA, "%02d", seconds % 3600 / 60));
        second_textview.setText(String.format(Locale.CHINA, "%02d", seconds % 60));
    }

    /**
     * Share, chat, cart add and purchase first send a guest to LoginActivity and stop. Collection
     * checks login inside operatingCollection, and the other actions work without login.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageview_back:
                getActivity().finish();
                break;
            case R.id.imageview_share:
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                share();
                break;
            case R.id.ll_product_details_selected:
                // from is passed on to the dialog as given; this page only ever passes 0.
                selectSpecification(0);
                break;
            case R.id.rl_product_details_collection:
                operatingCollection();
                break;
            case R.id.rl_product_details_homepage:
            case R.id.tv_product_details_homepage:
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, ChatActivity.class));
                break;
            case R.id.rl_product_details_send_to:
                selectSendArea();
                break;
            case R.id.rl_product_details_shopping_car:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            case R.id.tequan_rela:
                startActivity(new Intent(mContext, MineBlackActivity.class));
                break;
            case R.id.tv_product_details_find_similar:
                findSimilar();
                break;
            case R.id.tv_product_details_join_shopping_car:
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                getAddToCart();
                break;
            case R.id.tv_product_details_purchase:
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                getConfirmOrder();
                break;
        }
    }

    /**
     * The region picked (or the saved address chosen) becomes the shared shipping area, and the
     * product is asked for again, since its stock depends on the area.
     */
    private void selectSendArea() {
        // The dialog is created once and kept, so its listener and state are reused on each open.
        if (selectAddressDialog == null) {
            selectAddressDialog = new SelectAddressDialog(mContext);
            selectAddressDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, County county, Street street) {
                    UserData userData = UserData.getInstance(mContext);
                    // Clearing the shipping id and type detaches the page from any saved address.
                    // getConfirmOrder then sends an empty address_id along with the region ids set
                    // here.
                    userData.setShippingId("");
                    userData.setShippingType(0);
                    // A missing level is stored as id 0 with an empty name, so a pick that stops
                    // at county leaves the town id at 0.
                    userData.setProvinceId(province == null ? 0 : province.code);
                    userData.setProvinceName(province == null ? "" : province.name);
                    userData.setCityid(city == null ? 0 : city.code);
                    userData.setCityName(city == null ? "" : city.name);
                    userData.setCountyId(county == null ? 0 : county.code);
                    userData.setCountyName(county == null ? "" : county.name);
                    userData.setTownId(street == null ? 0 : street.code);
                    userData.setTownName(street == null ? "" : street.name);
                    userData.setDetailed("");
                    tvProductDetailsSendToAddress.setText(userData.getProvinceName() + userData.getCityName()
                            + userData.getCountyName() + userData.getTownName());
                    selectAddressDialog.dismiss();
                    // The product is asked for again because its stock status depends on the
                    // region; this call also resets selectQuantity to 1.
                    getProductInfo();
                }
            });
        }
        selectAddressDialog.show();
    }

    /**
     * Uses the current skuId, which after a product reply is the server's sku_id.
     */
    private void findSimilar() {
        Intent intent = new Intent(mContext, RecommendActivity.class);
        intent.putExtra("skuId", skuId);
        startActivity(intent);
    }

    private void selectSpecification(int from) {
        // Does nothing until the product has loaded, because the dialog is filled from
        // productDetails. A fresh dialog is built on each call, so selectQuantity is what carries
        // the count from one dialog to the next.
        if (productDetails == null) {
            return;
        }
        specificationDialog = new ProductSpecificationDialog(mContext);
        specificationDialog.setSpecificationSelectListener(new ProductSpecificationDialog.OnSpecificationSelectListener() {
            @Override
            public void OnSelect(int attrGroupId, String attrValId) {
                // A pick stores the ids and asks for the product again. getProductInfo resets
                // selectQuantity to 1, and the dialog's quantity is read back into it on dismiss.
                SeckillDetailsActivityFragment.this.attrGroupId = String.valueOf(attrGroupId);
                SeckillDetailsActivityFragment.this.attrItemId = attrValId;
                getProductInfo();
            }
        });
        specificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dialog's quantity is capped at 200 here and in the change listener. For
                // example, 250 becomes 200 in selectQuantity and therefore in the cart and order
                // requests.
                selectQuantity = Math.min(specificationDialog.getQuantity(), 200);
                setSelectSpecification();
            }
        });
        specificationDialog.setOnQuantityChangeListener(new ProductSpecificationDialog.OnQuantityChangeListener() {
            @Override
            public void OnChange(int quantity) {
                selectQuantity = Math.min(quantity, 200);
                setSelectSpecification();
            }
        });
        specificationDialog.setOnClickListener(new ProductSpecificationDialog.OnClickListener() {
            @Override
            public void OnClick(View view, int index) {
                // Index 1 adds to the cart, 2 starts an order and 3 opens similar goods; any other
                // index does nothing.
                if (index == 1) {
                    getAddToCart();
                } else if (index == 2) {
                    getConfirmOrder();
                } else if (index == 3) {
                    findSimilar();
                }
            }
        });
        specificationDialog.setSpecificationList(productDetails.getDetails());
        if (productDetails.getImages() != null && productDetails.getImages().size() > 0) {
            specificationDialog.setImgUrl(productDetails.getImages().get(0));
        }
        // The dialog shows the seckill price from the intent, not the product's own price.
        specificationDialog.setPrice(skuPrice);
        specificationDialog.setSerialNumber(productDetails.getSku_unique_num());
        specificationDialog.setQuantity(selectQuantity);
        specificationDialog.setProductStatus(productDetails.getStatus());
        specificationDialog.setFrom(from);
        specificationDialog.show();
    }

    /**
     * Builds the selected line from the first value with is_select 1 in each group, in group
     * order, followed by the count. Groups with 红 and XL picked and a count of 2 give "红，XL，2件";
     * without details the line reads just "2件".
     */
    private void setSelectSpecification() {
        String info = "";
        if (productDetails.getDetails() != null) {
            for (ProductDetails.DetailsBean group : productDetails.getDetails()) {
                for (ProductDetails.DetailsBean.AttributeArrBean value : group.getAttribute_arr()) {
                    if (value.getIs_select() == 1) {
                        info += value.getAttr_value() + "，";
                        break;
                    }
                }
            }
        }
        tvProductDetailsSelected.setText(info + selectQuantity + "件");
    }

    /**
     * The collected state is flipped locally before the request goes out, so the icon changes at
     * once. The reply only decides which toast shows.
     */
    private void operatingCollection() {
        if (!UtilsHelper.isLogined(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (productDetails == null) {
            return;
        }
        boolean collect = productDetails.getIs_collect() != 1;
        productDetails.setIs_collect(collect ? 1 : 0);
        setIsCollection(collect);
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // Adding sends the key sku_id and removing sends sku_ids, both carrying the single current
        // skuId.
        params.put(collect ? "sku_id" : "sku_ids", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        // No error text is given, so a transport error on this request shows no toast.
        DisposableObserver<HttpResult<String>> observer = new ToastObserver<>(collect ? "添加收藏成功" : "取消收藏成功", null);
        if (collect) {
            HttpMethods.getInstance().getCollectAdd(observer, params);
        } else {
            HttpMethods.getInstance().getCollectDel(observer, params);
        }
        compositeDisposable.add(observer);
    }

    private void setIsCollection(boolean collection) {
        imgProductDetailsCollection.setImageResource(collection ? R.drawable.ic_product_collection_press : R.drawable.ic_product_collection_normal);
        tvProductDetailsCollection.setTextColor(getResources().getColor(collection ? R.color.yanzhu_fd3b81 : R.color.color_text_grey3));
    }

    /**
     * Status 1 shows the cart and buy buttons. Any other value hides them and shows find-similar
     * with a sold-out tip: "no stock in this area" for 2, "taken off sale" for every other value.
     */
    private void setViewWithStock(int stock) {
        boolean buyable = stock == 1;
        tvProductDetailsJoinShoppingCar.setVisibility(buyable ? View.VISIBLE : View.GONE);
        tvProductDetailsPurchase.setVisibility(buyable ? View.VISIBLE : View.GONE);
        tvProductDetailsFindSimilar.setVisibility(buyable ? View.GONE : View.VISIBLE);
        tvProductDetailsSoldOutTip.setVisibility(buyable ? View.GONE : View.VISIBLE);
        tvProductDetailsSoldOutTip.setText(stock == 2 ? "所选地区暂时无货，非常抱歉！" : "商品已下架，非常抱歉！");
    }

    /**
     * Replaces productDetails and skuId with the reply, so every later action works on the SKU the
     * server returned, and redraws each product part from it.
     */
    private void setProductInfo(ProductDetails details) {
        productDetails = details;
        skuId = String.valueOf(details.getSku_id());
        tvProductDetailsTitle.setText("\u3000\u3000   " + details.getSku_name());
        text_maoyuan.setText("送 " + details.getSavemoney() + " 猫元");
        // The seckill price stays in the price line; the normal price is shown beside it.
        tv_product_details_prices.setText(String.format(Locale.CHINA, "¥ %.1f", details.getPrice()));
        black_member_textview_price.setText(String.format(Locale.CHINA, "¥ %.1f", details.getVip_price()));
        // abroad 0 picks the domestic icon, and any other value picks the overseas one.
        jingnei_imageview.setImageResource(details.getAbroad() == 0 ? R.drawable.yanzhu_jingnei_icon : R.drawable.yanzhu_haiwai_icon);
        // The integral row is hidden only when the integral is exactly 0.
        integral_rela.setVisibility(details.getIntegral() == 0 ? View.GONE : View.VISIBLE);
        List<View> views = new ArrayList<>();
        // A missing image list is treated as empty, so the banner is cleared rather than left
        // showing older images.
        List<String> images = details.getImages() == null ? new ArrayList<String>() : details.getImages();
        for (String url : images) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).load(url).into(imageView);
            views.add(imageView);
        }
        bannerSplashPager.setData(views);
        tvProductBannerIndicator.setText(1 + "/" + images.size());
        setViewWithStock(details.getStatus());
        setIsCollection(details.getIs_collect() == 1);
        // Always loads tab 0's page, without changing which tab is selected.
        loadIntroduce(0);
        setSelectSpecification();
    }

    /**
     * Called at start, after a spec pick and after an area pick. Each call resets the quantity to
     * 1 and sends the current skuId, the spec ids if any and the four saved region ids.
     */
    private void getProductInfo() {
        selectQuantity = 1;
        DisposableObserver<HttpResult<ProductDetails>> observer = new DisposableObserver<HttpResult<ProductDetails>>() {
            @Override
            public void onNext(@NonNull HttpResult<ProductDetails> result) {
                // The title view doubles as a check that the views are still bound; when it is
                // null, the reply is dropped.
                if (tvProductDetailsTitle == null) return;
                if (result.isOk()) {
                    setProductInfo(result.getData());
                } else {
                    // A not-ok reply goes to ResultHandleHelper and leaves the page as it was.
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(mContext, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // Ends the open dialog's query state once the request completes. RxJava calls
                // onComplete only for a stream that did not fail.
                if (specificationDialog != null && specificationDialog.isShowing()) {
                    specificationDialog.endQuerying();
                }
            }
        };
        params = new Hashtable<>();
        params.put("sku_id", skuId);
        if (attrGroupId != null) {
            params.put("attribute_id", attrGroupId);
            params.put("attr_val_id", attrItemId);
        }
        // The stock answer depends on these four region ids, which selectSendArea rewrites.
        params.put("address1", UserData.getInstance(mContext).getProvinceId() + "");
        params.put("address2", UserData.getInstance(mContext).getCityId() + "");
        params.put("address3", UserData.getInstance(mContext).getCountyId() + "");
        params.put("address4", UserData.getInstance(mContext).getTownId() + "");
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getProductDetails(observer, params);
        compositeDisposable.add(observer);
    }

    private void getCouponInfo() {
        DisposableObserver<HttpResult<List<ProductDetailCoupon>>> observer = new DisposableObserver<HttpResult<List<ProductDetailCoupon>>>() {
            @Override
            public void onNext(@NonNull HttpResult<List<ProductDetailCoupon>> result) {
                // Failures are silent here: a not-ok reply, missing data or unbound views leave
                // the coupon row as it was.
                if (result.isOk() && result.getData() != null && cltagProductDetailsCoupon != null) {
                    couponList.clear();
                    couponList.addAll(result.getData());
                    List<String> tags = new ArrayList<>();
                    for (ProductDetailCoupon coupon : couponList) {
                        // Only type 1 coupons become tags; for example, condition 100 and coupon
                        // 20 give "满100元减20元". The row still shows when the list holds only other
                        // types.
                        if (coupon.getType() == 1) {
                            tags.add("满" + coupon.getCondition() + "元减" + coupon.getCoupon() + "元");
                        }
                    }
                    cltagProductDetailsCoupon.setTags(tags);
                    llProductDetailsCouponContainer.setVisibility(couponList.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getProductDetailsCoupon(observer, params);
        compositeDisposable.add(observer);
    }

    private void showCouponDialog() {
        // The dialog is built once, and each open hands it the current couponList.
        if (retrieveCouponDialog == null) {
            retrieveCouponDialog = new RetrieveCouponDialog(mContext);
            retrieveCouponDialog.setOnItemClickListener(new RetrieveCouponDialog.OnItemClickListener() {
                @Override
                public void ItemClick(int contral, int couponId) {
                    if (!UtilsHelper.isLogined(mContext)) {
                        retrieveCouponDialog.dismiss();
                        startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    // The tapped id is matched against couponList and the first coupon with that
                    // id is claimed; an id not in the list does nothing.
                    for (ProductDetailCoupon coupon : couponList) {
                        if (coupon.getId() == couponId) {
                            receiveCoupon(coupon);
                            break;
                        }
                    }
                }
            });
        }
        retrieveCouponDialog.setCouponList(couponList);
        retrieveCouponDialog.show();
    }

    /**
     * On success the coupon is marked as held in couponList and the dialog's list is refreshed
     * from it.
     */
    private void receiveCoupon(final ProductDetailCoupon coupon) {
        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("coupon_id", "" + coupon.getId());
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        DisposableObserver<HttpResult<String>> observer = new ToastObserver<HttpResult<String>>("领取成功", "领取失败") {
            @Override
            void onOk() {
                coupon.setIs_have(1);
                retrieveCouponDialog.setCouponList(couponList);
            }
        };
        HttpMethods.getInstance().getProductDetailsReceiveCoupon(observer, params);
        compositeDisposable.add(observer);
    }

    private void getProductRecommendedInfo() {
        DisposableObserver<HttpResult<List<HomeTuiJian>>> observer = new DisposableObserver<HttpResult<List<HomeTuiJian>>>() {
            @Override
            public void onNext(@NonNull HttpResult<List<HomeTuiJian>> result) {
                if (result.isOk() && result.getData() != null) {
                    // Refills tuiJianList in place, so the adapter, which holds that list, shows
                    // the new goods after notifyDataSetChanged.
                    tuiJianList.clear();
                    tuiJianList.addAll(result.getData());
                    tuiJianAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("type", "detail");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        HttpMethods.getInstance().getRecommendGoods(observer, params);
        compositeDisposable.add(observer);
    }

    private void getCartNum() {
        DisposableObserver<HttpResult<CartNum>> observer = new DisposableObserver<HttpResult<CartNum>>() {
            @Override
            public void onNext(@NonNull HttpResult<CartNum> result) {
                // A negative count is ignored. A valid count updates both the badge and the shared
                // count in UserData.
                if (result.isOk() && result.getData() != null && result.getData().getNums() >= 0) {
                    badgeNum.setBadgeNumber(result.getData().getNums());
                    UserData.getInstance(mContext).setCartNum(result.getData().getNums());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCartNum(observer, params);
        compositeDisposable.add(observer);
    }

    private void getAddToCart() {
        // The count is copied into a final local, so the badge rises by the number that was sent
        // even if selectQuantity changes before the reply.
        final int quantity = selectQuantity;
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // sku_id is skuId and the count joined by an underscore, for example "1234_2".
        params.put("sku_id", skuId + "_" + quantity);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        DisposableObserver<HttpResult<List<String>>> observer = new ToastObserver<HttpResult<List<String>>>("加入购物车成功！", "添加失败") {
            @Override
            void onOk() {
                badgeNum.setBadgeNumber(badgeNum.getBadgeNumber() + quantity);
            }
        };
        HttpMethods.getInstance().getCartProductAdd(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Asks the server to price an order for skuId and selectQuantity with no coupon, commission or
     * integral, then opens SubmitOrderActivity with the reply.
     */
    private void getConfirmOrder() {
        DisposableObserver<HttpResult<ConfirmOrder>> observer = new DisposableObserver<HttpResult<ConfirmOrder>>() {
            @Override
            public void onNext(@NonNull HttpResult<ConfirmOrder> result) {
                if (result.isOk()) {
                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    // The extra repeats the sku_id form of the request but reads selectQuantity
                    // again when the reply arrives.
                    intent.putExtra("SkuIds", skuId + "_" + selectQuantity);
                    intent.putExtra("fromActivity", "product");
                    intent.putExtra("confirmOrder", result.getData());
                    startActivity(intent);
                } else {
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(mContext, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId + "_" + selectQuantity);
        params.put("is_used_coupon", "0");
        params.put("selected_coupon", "");
        params.put("is_used_yongjin", "0");
        params.put("is_used_integral", "0");
        // address_id is the saved shipping id, which is emptied when an area is picked on this
        // page; the region ids are sent in both cases.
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

    private void share() {
        // The dialog is made once, and each share refreshes its title, link and image from the
        // loaded product.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
        }
        // Before the product loads, the title is empty and the image is null.
        String title = productDetails == null ? "" : productDetails.getSku_name();
        String imgUrl = productDetails != null && productDetails.getImages() != null && productDetails.getImages().size() > 0
                ? productDetails.getImages().get(0) : null;
        String url = "https://api.shop.example/index.php/v4.Wechat/oAuth?sku_id=" + skuId;
        // The user's tui_jian_ma is appended to the link only when it is not empty.
        if (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            url += "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }
        shareDialog.setShareInfo(title, title, url, imgUrl);
        shareDialog.setShareType(1);
        shareDialog.show();
    }

    /**
     * Shows the success text on an ok reply, the server's message otherwise, and the failure text
     * (when given) on a transport error.
     */
    private class ToastObserver<T extends HttpResult> extends DisposableObserver<T> {
        private final String okText;
        private final String errorText;

        ToastObserver(String okText, String errorText) {
            this.okText = okText;
            this.errorText = errorText;
        }

        /**
         * Hook run on an ok reply, before the success toast. The cart and coupon observers
         * override it to update the badge or the coupon list.
         */
        void onOk() {
        }

        @Override
        public void onNext(@NonNull T result) {
            if (result.isOk()) {
                onOk();
                MyToast.makeText(mContext, okText, true, 0).show();
            } else {
                ResultHandleHelper.Handle(mContext, result);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            if (errorText != null) {
                Toast.makeText(mContext, errorText, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
