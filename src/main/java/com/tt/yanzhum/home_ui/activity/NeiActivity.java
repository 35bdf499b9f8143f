/*
 * Brand page. It reads activity_id, desrice, imageUrl and name from the starting intent, requests
 * the page from getPinpai, and fills a background image, a header image and a two-column grid of
 * goods from the reply. The description shows in one of two text-and-icon pairs, and tapping an
 * icon swaps which pair is visible. A scroll listener fades in the white title bar as the page
 * scrolls and shows the title once it has moved. Tapping a good opens DetailsActivity with that
 * good's g_id as sku_id.
 */
package com.tt.yanzhum.home_ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fastcore.utils.VersionUtil;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.adapter.YanzhuNeiAdapter;
import com.tt.yanzhum.home_ui.bean.NewNei;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.widget.MyScroview;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 页面-品牌
 */
public class NeiActivity extends BaseActivity {
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.down_textview1_icon)
    ImageView downTextview1Icon;
    @BindView(R.id.icon_rela1)
    RelativeLayout iconRela1;
    @BindView(R.id.down_textview2_icon)
    ImageView downTextview2Icon;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.icon_rela2)
    RelativeLayout iconRela2;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.imageviews)
    ImageView imageviews;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.myscroview)
    MyScroview myscroview;
    @BindView(R.id.titlebar_back)
    LinearLayout titlebarBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.guoqi_icon)
    ImageView guoqiIcon;
    @BindView(R.id.pinpai_textview)
    TextView pinpaiTextview;
    @BindView(R.id.rela1)
    RelativeLayout rela1;
    @BindView(R.id.imageview_new)
    ImageView imageviewNew;
    @BindView(R.id.rela2)
    RelativeLayout rela2;
    @BindView(R.id.rela3)
    RelativeLayout rela3;
    @BindView(R.id.new_rela)
    RelativeLayout newRela;
    @BindView(R.id.titlebar_layout)
    RelativeLayout titlebarLayout;
    private YanzhuNeiAdapter homePageAdapter;
    private List<NewNei.MarketActivityGoodsBean> recordList = new ArrayList<NewNei.MarketActivityGoodsBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Last alpha applied to the title bar background; it is the scroll offset capped at 255.
     */
    private int alpha = 0;//初始透明度，000000，完全透明
    private String desrice = "";
    private String imageUrl = "";
    private String name = "";
    private String id = "";

    private void initView() {
        // Any of these extras may be null. Each is checked before use: id when the request is
        // built, and imageUrl when the reply arrives.
        id = getIntent().getStringExtra("activity_id");
        desrice = getIntent().getStringExtra("desrice");
        imageUrl = getIntent().getStringExtra("imageUrl");
        name = getIntent().getStringExtra("name");
        titlebarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // The bar starts fully transparent and becomes opaque only through the scroll listener.
        titlebarLayout.getBackground().setAlpha(0);  //0~255透明度值 ，0为完全透明，255为不透明

        title.setVisibility(View.GONE);
        if (name != null) {
            title.setText(name);
        }
        myscroview.setBackgroundColor(getResources().getColor(R.color.white));
        // Both text views get the same description. The first pair starts shown and the second
        // hidden, and onViewClicked swaps between these two states.
        textview1.setVisibility(View.VISIBLE);
        iconRela1.setVisibility(View.VISIBLE);
        textview2.setVisibility(View.GONE);
        iconRela2.setVisibility(View.GONE);
        if (desrice != null) {
            textview1.setText(desrice);
            textview2.setText(desrice);
        }
        homePageAdapter = new YanzhuNeiAdapter(this, recordList);
        // Two columns per row; grid positions index recordList in the click handler below.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.setAdapter(homePageAdapter);
        recyclerview.setNestedScrollingEnabled(false);
        getProductRecommendedInfo();
        homePageAdapter.setOnItemClickListener(new YanzhuNeiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NeiActivity.this, DetailsActivity.class);
                // Concatenating with an empty string turns g_id into a String extra.
                intent.putExtra("sku_id", "" + recordList.get(position).getG_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
        myscroview.setOnScrollListener(new MyScroview.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                Log.e("jjjjjj", t + "******" + oldt);
                if (t == 0) {
                    titlebarLayout.getBackground().setAlpha(0);  //0~255透明度值
                    title.setVisibility(View.GONE);
                }
                alpha = t;
                if (t > 255) {
                    alpha = 255;
                }
                if (t != 0) {
                    title.setVisibility(View.VISIBLE);
                }
                titlebarLayout.getBackground().setAlpha(alpha);  //0~255透明度值
            }
        });
    }

    @OnClick({R.id.icon_rela1, R.id.icon_rela2, R.id.titlebar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            // Tapping icon_rela1 hides the first pair and shows the second, and icon_rela2 does
            // the reverse, so exactly one pair is visible at a time.
            case R.id.icon_rela1:
                textview1.setVisibility(View.GONE);
                iconRela1.setVisibility(View.GONE);
                textview2.setVisibility(View.VISIBLE);
                iconRela2.setVisibility(View.VISIBLE);
                break;
            case R.id.icon_rela2:
                textview1.setVisibility(View.VISIBLE);
                iconRela1.setVisibility(View.VISIBLE);
                textview2.setVisibility(View.GONE);
                iconRela2.setVisibility(View.GONE);
                break;
        }
    }

    private void getProductRecommendedInfo() {

        DisposableObserver<HttpResult<NewNei>> observer = new DisposableObserver<HttpResult<NewNei>>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(@NonNull HttpResult<NewNei> Value) {
                // On an ok reply the background comes from bg_img_url. Otherwise nothing is drawn
                // and ResultHandleHelper handles the reply.
                if (Value.isOk()) {
                    Picasso.with(NeiActivity.this).load(Value.getData().getBg_img_url()).placeholder(R.drawable.ic_memin).into(imageview);
                    // imageUrl comes from the intent and can be null, which is treated like an
                    // empty url here.
                    if (imageUrl != null && !imageUrl.equals("")) {
                        Picasso.with(NeiActivity.this).load(imageUrl).placeholder(R.drawable.ic_memin).into(imageviewNew);
                    } else {
                        // With no intent image, the placeholder drawable itself is loaded, so
                        // imageviewNew still shows a picture.
                        Picasso.with(NeiActivity.this).load(R.drawable.ic_memin).placeholder(R.drawable.ic_memin).into(imageviewNew);
                    }

                    // Goods are added to the adapter, which was built over recordList, and the
                    // click handler reads positions from recordList.
                    homePageAdapter.addList(Value.getData().getMarket_activity_goods());
                    homePageAdapter.notifyDataSetChanged();
                } else {
                    ResultHandleHelper.Handle(NeiActivity.this, Value);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        Map<String, String> params = new Hashtable<>();
        // A Hashtable rejects null values, so a missing activity_id extra is left out.
        if (id != null) {
            params.put("activity_id", id);
        }
        // Only the first page is ever requested.
        params.put("page", "1");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(this));
        HttpMethods.getInstance().getPinpai(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Spacing for a two-column grid: every item gets space on top, and only items at odd layout
     * positions get space on the left. With space 10, position 0 gets left 0 and top 10, and
     * position 1 gets left 10 and top 10.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.top = space;

            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0;
            } else {
                outRect.left = space;
            }

        }
    }
}
