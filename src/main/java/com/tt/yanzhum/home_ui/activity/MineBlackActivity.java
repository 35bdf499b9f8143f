/*
 * Shows the membership page: a header image and a list of entries from getNewBlackList, plus an
 * opening prompt that is hidden when the getIsVip reply has is_vip equal to 1. initView sets up
 * the toolbar and an adapter over the field list, then starts both requests, whose observers fill
 * the adapter, the header and the prompt's visibility. The toolbar's share item opens a reused
 * ShareDialogNoMaterial with a wrapped page link that carries the user's tui_jian_ma. Tapping a
 * list entry or the loaded header image opens HuoDongActivity with that entry's link plus the
 * session token.
 */
package com.tt.yanzhum.home_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.adapter.BlackAdapter;
import com.tt.yanzhum.home_ui.bean.NewBlackBean;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpNewResult;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.bean.IsVip;
import com.tt.yanzhum.widget.ShareDialogNoMaterial;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MineBlackActivity extends BaseActivity {
    /**
     * Base page link for sharing; share() appends a query string starting with ?, so this value
     * must not already carry one.
     */
    private String mUrl = "https://m.shop.example/blackcard.html";
    List<NewBlackBean> list;
    BlackAdapter blackAdapter;
    private ShareDialogNoMaterial shareDialog;
    @BindView(R.id.activity_image3)
    ImageView activityImage3;
    @BindView(R.id.bottom_line)
    View bottomLine;
    private TextView toolbar_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rela)
    RelativeLayout rela;
    NewBlackBean yzhksBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_black);
        // Binding must happen before initView, since initView uses recyclerview and the observers
        // it starts write to rela, bottomLine and activityImage3.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sharing does not consume the event; the returned result still comes from super.
        if (id == R.id.action_share) {
            share();
        }
        return super.onOptionsItemSelected(item);
    }

    private void share() {
        // The dialog is created once and reused, but its activity, type, bitmap and share info are
        // set again on every call, so each show uses the current referral code.
        if (shareDialog == null) {
            shareDialog = new ShareDialogNoMaterial(this);
        }
        shareDialog.setmActivity(this);
        shareDialog.setShareType(1);
        shareDialog.setBmp(null);
        String pageUrl = mUrl + "?is_share=1&tui_jian_ma=" + UserData.getInstance(this).getTui_jian_ma();
        String temp = null;
        try {
            // The whole page link, including its own ? and &, is percent-encoded so it fits as the
            // value of the url parameter below. UTF-8 is a charset every Java platform must
            // support, so the fallback to the raw link only satisfies the checked exception.
            temp = URLEncoder.encode(pageUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            temp = pageUrl;
        }
        String secretKey = "https://api.shop.example/v4.Wechat/oAuthAct?url=" + temp;
        shareDialog.setShareInfo("黑卡会员", "开通黑卡享6大特权", secretKey, "https://cdn.shop.example/logo.png");
        shareDialog.show();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("黑卡会员");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The built-in title is turned off so that only toolbar_title shows the page name.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        list = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        blackAdapter = new BlackAdapter(this, list);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(blackAdapter);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusableInTouchMode(false);
        blackAdapter.setOnItemClickListener(new BlackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MineBlackActivity.this, HuoDongActivity.class);
                intent.putExtra("hide", "hide");
                // The link must already hold a query string, because token and shop_id are joined
                // with &. For a link x?id=5 and token T, the page opened is
                // x?id=5&token=T&shop_id=0.
                intent.putExtra("activityUrl", list.get(position).getLinkUrl() + "&token=" + UserData.getInstance(MineBlackActivity.this).getSessionToken() + "&shop_id=0");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
        // Both requests start only after the adapter and views exist, because their callbacks
        // write into them.
        getIsVip();
        getBlackInfo();
    }

    private void getIsVip() {
        DisposableObserver<HttpResult<IsVip>> observer = new DisposableObserver<HttpResult<IsVip>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<IsVip> Value) {
                // A successful reply with is_vip equal to 1 hides rela and bottomLine, and any
                // other value shows them. A failed reply goes to ResultHandleHelper and leaves
                // both views as they were.
                if (Value.isSuccess()) {
                    IsVip isVip = Value.getData();
                    if (isVip.getIs_vip() == 1) {
                        rela.setVisibility(View.GONE);
                        bottomLine.setVisibility(View.GONE);
                    } else {
                        rela.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    ResultHandleHelper.Handle(MineBlackActivity.this, Value);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // Hashtable throws NullPointerException on a null value, so the app version and session
        // token must both be non-null here.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(this));
        params.put("token", UserData.getInstance(this).getSessionToken());
        HttpMethods.getInstance().getIsVip(observer, params);
        compositeDisposable.add(observer);
    }

    private void getBlackInfo() {

        DisposableObserver<HttpNewResult<List<NewBlackBean>>> observer = new DisposableObserver<HttpNewResult<List<NewBlackBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  二级类目商品 onStart ");
            }

            @Override
            public void onNext(@NonNull HttpNewResult<List<NewBlackBean>> value) {
                LogUtil.s("  二级类目商品  " + value);
                if (value.isSuccess()) {
                    // This local list shadows the field. New rows reach the adapter through
                    // addList, while the item-click handler reads the field list.
                    List<NewBlackBean> list = value.getData();
                    blackAdapter.addList(list);
                    blackAdapter.notifyDataSetChanged();
                    // Only the first entry drives the header. With three entries, all three go to
                    // the adapter and entry 0 also fills activityImage3. A null or empty list
                    // leaves the header untouched.
                    if (list != null && !list.isEmpty()) {
                        setImage(list.get(0));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  二级类目商品  " + e.toString());
            }

            @Override
            public void onComplete() {
                LogUtil.s("  二级类目商品  onComplete");
            }
        };
        HttpMethods2.getInstance().getNewBlackList(observer);
    }

    /**
     * Loads the entry's image into the header, with ic_baopin shown while loading or on error. It
     * also replaces the click listener that binding put on activityImage3, so after this call a
     * tap opens HuoDongActivity instead of reaching onViewClicked.
     */
    public void setImage(NewBlackBean list) {
        Picasso.with(this).load(list.getImgUrl()).placeholder(R.drawable.ic_baopin).error(R.drawable.ic_baopin).into(activityImage3);
        activityImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineBlackActivity.this, HuoDongActivity.class);
                // Unlike the list click, this intent carries no hide extra; the link gets the same
                // token and shop_id suffix.
                intent.putExtra("activityUrl", list.getLinkUrl() + "&token=" + UserData.getInstance(MineBlackActivity.this).getSessionToken() + "&shop_id=0");
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.activity_image3, R.id.go_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Header taps arrive here only until setImage swaps the listener, and this case does
            // nothing.
            case R.id.activity_image3:
                break;
            case R.id.go_open:
                // Opens MainActivity with targetTab set to yanxuan.
                Intent intent=new Intent(this, MainActivity.class);
                intent.putExtra("targetTab","yanxuan");
                startActivity(intent);
                break;
        }
    }
}
