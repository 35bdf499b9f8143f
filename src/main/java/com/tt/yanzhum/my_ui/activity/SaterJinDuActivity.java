/*
 * Shows the progress and details of one after-sale service and, when allowed, lets the user cancel
 * it. onCreate binds the annotated views, then reads the intent extras before initView uses them:
 * the service summary for the header, the service id, whether cancelling is offered, and a flag
 * forwarded to every request. initView styles the screen and fires getJindu, whose response fills
 * the step indicator and detail rows asynchronously; the commit button calls postCancle. Both
 * requests post a Gson-built JSON body with the session token and register their observer with the
 * inherited compositeDisposable.
 */
package com.tt.yanzhum.my_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.fastcore.utils.ToastUtils;
import com.google.gson.Gson;
import com.haowan.addressselector.db.manager.AddressDictManager;
import com.haowan.addressselector.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.bean.JinduDetail;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.bean.NewSaterIng;
import com.tt.yanzhum.utils.SettingCh;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// 售后进度 --》 获取详情
public class SaterJinDuActivity extends BaseActivity {
    private TextView tvToolBarTitle;
    /**
     * These five images form the step indicator; getJindu swaps their backgrounds according to the
     * service step.
     */
    @BindView(R.id.rela1_imageview)
    ImageView rela1Imageview;
    @BindView(R.id.rela2_imageview)
    ImageView rela2Imageview;
    @BindView(R.id.rela3_imageview)
    ImageView rela3Imageview;
    @BindView(R.id.rela4_imageview)
    ImageView rela4Imageview;
    @BindView(R.id.rela5_imageview)
    ImageView rela5Imageview;
    @BindView(R.id.status_textview)
    TextView statusTextview;

    @BindView(R.id.lianxiren_textview1)
    TextView lianxirenTextview1;
    @BindView(R.id.lianxiren_textview2)
    TextView lianxirenTextview2;
    @BindView(R.id.lianxidianhua_textview1)
    TextView lianxidianhuaTextview1;
    @BindView(R.id.lianxidianhua_textview2)
    TextView lianxidianhuaTextview2;
    @BindView(R.id.fuwutype_textview1)
    TextView fuwutypeTextview1;
    @BindView(R.id.fuwutype_textview2)
    TextView fuwutypeTextview2;
    @BindView(R.id.shouhoudizhi_textview1)
    TextView shouhoudizhiTextview1;
    @BindView(R.id.shouhoudizhi_textview2)
    TextView shouhoudizhiTextview2;

    @BindView(R.id.shenqingyuanyin_textview1)
    TextView shenqingyuanyinTextview1;
    @BindView(R.id.shenqingyuanyin_textview2)
    TextView shenqingyuanyinTextview2;
    @BindView(R.id.shangpintuihui_textview1)
    TextView shangpintuihuiTextview1;
    @BindView(R.id.shangpintuihui_textview2)
    TextView shangpintuihuiTextview2;
    @BindView(R.id.shenqingtime_textview1)
    TextView shenqingtimeTextview1;
    @BindView(R.id.shenqingtime_textview2)
    TextView shenqingtimeTextview2;
    @BindView(R.id.fuwudanhao_textview1)
    TextView fuwudanhaoTextview1;
    @BindView(R.id.fuwudanhao_textview2)
    TextView fuwudanhaoTextview2;

    @BindView(R.id.tv_order_one_guige1)
    TextView tvOrderOneGuige1;
    @BindView(R.id.tv_order_one_title)
    TextView tvOrderOneTitle;
    @BindView(R.id.tv_order_one_guige)
    TextView tvOrderOneGuige;
    @BindView(R.id.riv_order_one_img)
    RoundedImageView rivOrderOneImg;

    private RelativeLayout rl_order_one_container;
    private RelativeLayout rela2;
    private RelativeLayout rela3;
    private RelativeLayout rela4;
    private RelativeLayout rela5;
    private Button commit;
    private RelativeLayout rela6;
    private RelativeLayout rela7;
    /**
     * Summary passed as the "list" extra; only its outline image and ware name are read, in
     * initView.
     */
    private NewSaterIng saterIng;
    private String name = "";
    /**
     * Set from the "cancle" extra; true shows the commit button that triggers postCancle.
     */
    private boolean cancle;
    /**
     * Falls back to 0 when the extra is missing, and that value is then sent as it is in both
     * requests.
     */
    private Long afsServiceId;
    /**
     * Passed unchanged as the boolean argument of both HttpMethods2 calls.
     */
    private Boolean isBoolen;
    private AddressDictManager addressDictManager;

    private String province = "";
    private String city = "";
    private String county = "";
    private String street = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingCh.changStatusIconCollor(this, true);
        setContentView(R.layout.activity_jindu_layout);
        // Binding has to happen before initView, which writes to the header views injected here.
        ButterKnife.bind(this);
        addressDictManager = new AddressDictManager(this);
        // Extras are read before initView because it depends on saterIng and cancle, and through
        // the requests on afsServiceId and isBoolen.
        saterIng = (NewSaterIng) this.getIntent().getSerializableExtra("list");
        afsServiceId = this.getIntent().getLongExtra("afsServiceId", 0);
        cancle = this.getIntent().getBooleanExtra("cancle", false);
        isBoolen = this.getIntent().getBooleanExtra("isBoolen", false);
        initView();
    }

    /**
     * Clears the AddressDictManager reference created in onCreate once the superclass has finished
     * its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addressDictManager != null) {
            addressDictManager = null;
        }
    }

    public void initView() {

        // The placeholder and the load-failure image are the same drawable.
        Picasso.with(this).load(saterIng.getAfterSaleServiceOutline().getImage()).placeholder(R.drawable.ic_memin).error(R.drawable.ic_memin).into(rivOrderOneImg);
        tvOrderOneTitle.setText(saterIng.getAfterSaleServiceOutline().getWareName());
        name = this.getIntent().getStringExtra("name");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        rl_order_one_container = (RelativeLayout) findViewById(R.id.rl_order_one_container);
        commit = (Button) findViewById(R.id.commit);
        commit.setBackgroundColor(getResources().getColor(R.color.yanzhu_fd3b81));
        // Hiding with GONE also removes the button's space from the layout, not just its drawing.
        if (cancle) {
            commit.setVisibility(View.VISIBLE);
        } else {
            commit.setVisibility(View.GONE);
        }
        rela2 = (RelativeLayout) findViewById(R.id.rela2);
        rela3 = (RelativeLayout) findViewById(R.id.rela3);
        rela4 = (RelativeLayout) findViewById(R.id.rela4);

        rl_order_one_container.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela2.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela3.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela4.setBackgroundColor(getResources().getColor(R.color.title_black));

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.title_black));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);   // 不显示App默认的标题
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tvToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        tvToolBarTitle.setText("售后进度");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only starts the request; the detail views keep their layout defaults until onNext runs.
        getJindu();

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postCancle();
            }
        });

    }

    /**
     * Sends a cancel request for this one service. On success it shows a toast, sends a local
     * broadcast with action "cancle_success" so receivers in the same app can react, and closes
     * the screen. An unsuccessful result goes to ResultHandleHelper, and errors are only logged,
     * leaving the screen open.
     */
    private void postCancle() {

        DisposableObserver<HttpResult<Boolean>> observer = new DisposableObserver<HttpResult<Boolean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  我的订单 onStart  ");
            }

            @Override
            public void onNext(@NonNull HttpResult<Boolean> orderListHttpResult) {
                LogUtil.s("  我的订单  onNext ");
                if (orderListHttpResult.isSuccess()) {
                    ToastUtils.showToast(SaterJinDuActivity.this, "取消售后成功!");
                    Intent intent = new Intent();
                    intent.setAction("cancle_success");
                    LocalBroadcastManager.getInstance(SaterJinDuActivity.this).sendBroadcast(intent);
                    finish();
                } else {
                    ResultHandleHelper.Handle(SaterJinDuActivity.this, orderListHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  我的订单 onError 1");
                e.printStackTrace();
                LogUtil.s("  我的订单 onError 2");
            }

            @Override
            public void onComplete() {

            }
        };

        // Hashtable rejects null keys and values, so every put must be non-null; afsServiceId
        // always holds a boxed getLongExtra result, so it is never null here.
        Map<String, Object> params = new Hashtable<>();
        params.put("approveNotes", "取消售后");
        // The id is sent inside a one-element list, for example {"approveNotes":…,
        // "serviceIdList":[123]} for service 123.
        List<Long> ids = new ArrayList<>();
        ids.add(afsServiceId);
        params.put("serviceIdList", ids);

        String json = new Gson().toJson(params);
        // The JSON string becomes an application/json body for the POST.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Both branches make the same call; only the flag value differs.
        if (isBoolen) {
            HttpMethods2.getInstance().postCancle(observer, UserData.getInstance(this).getSessionToken(), true, body);
        } else {
            HttpMethods2.getInstance().postCancle(observer, UserData.getInstance(this).getSessionToken(), false, body);
        }

        compositeDisposable.add(observer);
    }

    /**
     * Requests the service detail and, on success, fills the status text, the five-step indicator,
     * contact, service type, return address, service number, apply time and return method. An
     * unsuccessful result is passed to ResultHandleHelper, and errors are only logged.
     */
    private void getJindu() {

        DisposableObserver<HttpResult<JinduDetail>> observer = new DisposableObserver<HttpResult<JinduDetail>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  我的订单 onStart  ");
            }

            @Override
            public void onNext(@NonNull HttpResult<JinduDetail> orderListHttpResult) {
                LogUtil.s("  我的订单  onNext ");
                // Views are touched only on success. The nested customer-info and pickup objects
                // are dereferenced directly, so the response must carry them.
                if (orderListHttpResult.isSuccess()) {
                    JinduDetail jinduDetail = orderListHttpResult.getData();
                    statusTextview.setText(jinduDetail.getAfsServiceStepName());

                    // Step codes decide how many indicator segments get the white variant: 20 or
                    // 60 give none, 21/22 give segment 2, 31/32 give segments 2–3, 33/34 give
                    // segments 2–4, and 50 gives segments 2–5 including the right end. Any other
                    // code leaves the images as they were. For step 32, images 2 and 3 turn white
                    // while 4 and 5 keep the plain backgrounds.
                    if (jinduDetail.getAfsServiceStep() == 20 || jinduDetail.getAfsServiceStep() == 60) {
                        rela1Imageview.setBackgroundResource(R.drawable.status_left);
                        rela2Imageview.setBackgroundResource(R.drawable.status_center);
                        rela3Imageview.setBackgroundResource(R.drawable.status_center);
                        rela4Imageview.setBackgroundResource(R.drawable.status_center);
                        rela5Imageview.setBackgroundResource(R.drawable.status_right);
                    } else if (jinduDetail.getAfsServiceStep() == 21 || jinduDetail.getAfsServiceStep() == 22) {
                        rela1Imageview.setBackgroundResource(R.drawable.status_left);
                        rela2Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela3Imageview.setBackgroundResource(R.drawable.status_center);
                        rela4Imageview.setBackgroundResource(R.drawable.status_center);
                        rela5Imageview.setBackgroundResource(R.drawable.status_right);
                    } else if (jinduDetail.getAfsServiceStep() == 31 || jinduDetail.getAfsServiceStep() == 32) {
                        rela1Imageview.setBackgroundResource(R.drawable.status_left);
                        rela2Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela3Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela4Imageview.setBackgroundResource(R.drawable.status_center);
                        rela5Imageview.setBackgroundResource(R.drawable.status_right);
                    } else if (jinduDetail.getAfsServiceStep() == 33 || jinduDetail.getAfsServiceStep() == 34) {
                        rela1Imageview.setBackgroundResource(R.drawable.status_left);
                        rela2Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela3Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela4Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela5Imageview.setBackgroundResource(R.drawable.status_right);
                    } else if (jinduDetail.getAfsServiceStep() == 50) {
                        rela1Imageview.setBackgroundResource(R.drawable.status_left);
                        rela2Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela3Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela4Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela5Imageview.setBackgroundResource(R.drawable.status_right_white);
                    }


                    // Contact name and phone come from the nested customer-info object.
                    lianxirenTextview2.setText(jinduDetail.getServiceCustomerInfoDTO().getCustomerName());
                    lianxidianhuaTextview2.setText(jinduDetail.getServiceCustomerInfoDTO().getCustomerTel());

                    // customerExpect 10 shows a fixed placeholder instead of an address, while 20
                    // and 30 read the return address from getAfterSaleReturnwareVO; any other
                    // value leaves both rows untouched.
                    if (jinduDetail.getCustomerExpect() == 10) {
                        fuwutypeTextview2.setText("退货");
                        shouhoudizhiTextview2.setText("无");
                    } else if (jinduDetail.getCustomerExpect() == 20) {
                        fuwutypeTextview2.setText("换货");
                        shouhoudizhiTextview2.setText(jinduDetail.getAfterSaleReturnwareVO().getReturnwareAddress());
                    } else if (jinduDetail.getCustomerExpect() == 30) {
                        fuwutypeTextview2.setText("维修");
                        shouhoudizhiTextview2.setText(jinduDetail.getAfterSaleReturnwareVO().getReturnwareAddress());
                    }


                    // Appending an empty string turns the id into text before it reaches setText.
                    fuwudanhaoTextview2.setText(jinduDetail.getAfsServiceId() + "");
                    shenqingtimeTextview2.setText(jinduDetail.getAfsApplyTime());

                    // Types 4 and 7 each get their own label; every other value falls to the last
                    // label.
                    if (jinduDetail.getAfterSalePickwareVO().getPickwareType() == 4) {
                        shangpintuihuiTextview2.setText("上门取货");
                    } else if (jinduDetail.getAfterSalePickwareVO().getPickwareType() == 7) {
                        shangpintuihuiTextview2.setText("送货至自提点");
                    } else {
                        shangpintuihuiTextview2.setText("快递至京东");
                    }


                } else {
                    ResultHandleHelper.Handle(SaterJinDuActivity.this, orderListHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtil.s("  我的订单 onError 1");
                e.printStackTrace();
                LogUtil.s("  我的订单 onError 2");
            }

            @Override
            public void onComplete() {

            }
        };

        // The body is {"afsServiceId": id, "appendInfoSteps": [1,2,3,4,5]}; the loop adds 1
        // through 5 because its bound stops below 6.
        Map<String, Object> params = new Hashtable<>();
        params.put("afsServiceId", afsServiceId);
        List<Integer> ids = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            ids.add(i);
        }

        params.put("appendInfoSteps", ids);

        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // As in postCancle, the branches differ only in the flag forwarded to postDetails.
        if (isBoolen) {
            HttpMethods2.getInstance().postDetails(observer, UserData.getInstance(this).getSessionToken(), true, body);
        } else {
            HttpMethods2.getInstance().postDetails(observer, UserData.getInstance(this).getSessionToken(), false, body);
        }

        compositeDisposable.add(observer);
    }


}
