/*
 * Shows the progress of one after-sale service and lets the user cancel it. onCreate binds views
 * and reads a record, a service id and two flags from the launching intent, then calls initView.
 * initView fills the product image and title from that record, styles the toolbar and rows, and
 * starts getJindu. getJindu posts the service id with steps 1 to 5 and, on success, fills the
 * status text, five progress images, contact, service type, number and apply time from the reply.
 * postCancle runs from the commit button, which is visible only when cancle is true; it posts a
 * cancel request for the same id and, on success, broadcasts locally and closes the screen.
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
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.bean.NewSaterIng;
import com.tt.yanzhum.my_ui.bean.SelfAfterBean;
import com.tt.yanzhum.utils.SettingCh;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SaterSeftJinDuActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills the annotated fields from the layout. Each id must exist
     * there with a compatible view type, and these fields stay null until bind has run.
     */
    @BindView(R.id.status_textview)
    TextView statusTextview;
    @BindView(R.id.rela1_imageview)
    ImageView rela1Imageview;
    /**
     * rela2 through rela4 are found with findViewById in initView, not by ButterKnife.
     */
    private RelativeLayout rela2;
    @BindView(R.id.rela2_imageview)
    ImageView rela2Imageview;
    private RelativeLayout rela3;
    @BindView(R.id.rela3_imageview)
    ImageView rela3Imageview;
    private RelativeLayout rela4;
    @BindView(R.id.rela4_imageview)
    ImageView rela4Imageview;
    private RelativeLayout rela5;
    @BindView(R.id.rela5_imageview)
    ImageView rela5Imageview;
    private RelativeLayout rela6;
    private RelativeLayout rela7;
    @BindView(R.id.riv_order_one_img)
    RoundedImageView rivOrderOneImg;
    @BindView(R.id.tv_order_one_title)
    TextView tvOrderOneTitle;
    @BindView(R.id.tv_order_one_guige)
    TextView tvOrderOneGuige;
    @BindView(R.id.tv_order_one_guige1)
    TextView tvOrderOneGuige1;
    private RelativeLayout rl_order_one_container;
    @BindView(R.id.fuwudanhao_textview1)
    TextView fuwudanhaoTextview1;
    @BindView(R.id.fuwudanhao_textview2)
    TextView fuwudanhaoTextview2;
    @BindView(R.id.shenqingtime_textview1)
    TextView shenqingtimeTextview1;
    @BindView(R.id.shenqingtime_textview2)
    TextView shenqingtimeTextview2;
    @BindView(R.id.fuwutype_textview1)
    TextView fuwutypeTextview1;
    @BindView(R.id.fuwutype_textview2)
    TextView fuwutypeTextview2;
    @BindView(R.id.shenqingyuanyin_textview1)
    TextView shenqingyuanyinTextview1;
    @BindView(R.id.shenqingyuanyin_textview2)
    TextView shenqingyuanyinTextview2;
    @BindView(R.id.shangpintuihui_textview1)
    TextView shangpintuihuiTextview1;
    @BindView(R.id.shangpintuihui_textview2)
    TextView shangpintuihuiTextview2;
    @BindView(R.id.shouhoudizhi_textview1)
    TextView shouhoudizhiTextview1;
    @BindView(R.id.shouhoudizhi_textview2)
    TextView shouhoudizhiTextview2;
    @BindView(R.id.lianxiren_textview1)
    TextView lianxirenTextview1;
    @BindView(R.id.lianxiren_textview2)
    TextView lianxirenTextview2;
    @BindView(R.id.lianxidianhua_textview1)
    TextView lianxidianhuaTextview1;
    @BindView(R.id.lianxidianhua_textview2)
    TextView lianxidianhuaTextview2;

    private String province = "";
    private String city = "";
    private String county = "";
    private String street = "";
    private String name = "";
    private AddressDictManager addressDictManager;
    /**
     * Record passed in the intent under "list"; initView reads the image URL and ware name from
     * its outline, so it must be present.
     */
    private NewSaterIng saterIng;

    private TextView tvToolBarTitle;
    private Button commit;
    /**
     * Service id from the intent, 0 when the extra is absent. getJindu sends it as afsServiceId,
     * and postCancle sends it as the only element of serviceIdList.
     */
    private long afsServiceId;
    /**
     * True shows the commit button that triggers postCancle; false, which is also the default,
     * hides it.
     */
    private boolean cancle;
    /**
     * Passed unchanged as the boolean argument of both HttpMethods2 calls. It is auto-boxed from
     * getBooleanExtra with default false, so it is never null here.
     */
    private Boolean isBoolen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingCh.changStatusIconCollor(this, true);
        setContentView(R.layout.activity_jindu_layout);
        // Binding must follow setContentView so the annotated views exist; initView, called last,
        // depends on both.
        ButterKnife.bind(this);
        addressDictManager = new AddressDictManager(this);

        // The cast throws ClassCastException if the extra is another Serializable type; a missing
        // extra gives null, and initView then fails on its first statement.
        saterIng = (NewSaterIng) getIntent().getSerializableExtra("list");
        afsServiceId = getIntent().getLongExtra("afsServiceId", 0);
        cancle = getIntent().getBooleanExtra("cancle",false);
        isBoolen = getIntent().getBooleanExtra("isBoolen",false);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addressDictManager != null)
            addressDictManager = null;
    }


    public void initView() {
        // Picasso loads asynchronously; ic_memin shows while the image loads and stays if the load
        // fails.
        Picasso.with(this).load(saterIng.getAfterSaleServiceOutline().getImage())
                .placeholder(R.drawable.ic_memin)
                .error(R.drawable.ic_memin).into(rivOrderOneImg);
        shangpintuihuiTextview2.setText("快递至商家");
        tvOrderOneTitle.setText(saterIng.getAfterSaleServiceOutline().getWareName());
        name = getIntent().getStringExtra("name");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        rl_order_one_container = (RelativeLayout) findViewById(R.id.rl_order_one_container);
        commit = (Button) findViewById(R.id.commit);
        commit.setBackgroundColor(getResources().getColor(R.color.yanzhu_fd3b81));
        if (cancle){
            commit.setVisibility(View.VISIBLE);
        }else {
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
        // After setSupportActionBar the toolbar is the action bar. Its built-in title is hidden so
        // only toolbar_title shows text, and the up arrow handled by the listener below is
        // enabled.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        tvToolBarTitle.setText("售后进度");
        // The up click just finishes this activity rather than navigating to a parent.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                return;
            }
        });
        getJindu();

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postCancle();
            }
        });
    }

    /**
     * Sends the cancel request for afsServiceId. For id 123 the body is
     * {"approveNotes":"取消售后","serviceIdList":[123]}, with key order following Hashtable iteration
     * rather than insertion. Each button tap builds a new observer and sends again.
     */
    private void postCancle() {
        DisposableObserver<HttpResult<Boolean>> postCancle = new DisposableObserver<HttpResult<Boolean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  我的订单 onStart  ");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                LogUtil.s("  我的订单 onError 1");
                e.printStackTrace();
                LogUtil.s("  我的订单 onError 2");
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull final HttpResult<Boolean> cancle) {
                LogUtil.s("  我的订单  onNext ");
                // On success the local broadcast with action cancle_success is sent before finish
                // and reaches only receivers registered with LocalBroadcastManager in this
                // process; any other result goes to ResultHandleHelper.Handle.
                if (cancle.isSuccess()) {
                    ToastUtils.showToast(SaterSeftJinDuActivity.this, "取消售后成功!");
                    Intent intent = new Intent();
                    intent.setAction("cancle_success");
                    LocalBroadcastManager.getInstance(SaterSeftJinDuActivity.this).sendBroadcast(intent);
                    finish();
                } else {
                    ResultHandleHelper.Handle(SaterSeftJinDuActivity.this, cancle);
                }
            }
        };
        // Hashtable rejects null keys and values; both values here are non-null, and the id is a
        // boxed long.
        Map<String,Object> map = new Hashtable<>();
        map.put("approveNotes","取消售后");
        List<Long> list = new ArrayList<>();
        list.add(afsServiceId);
        map.put("serviceIdList",list);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        if (isBoolen){
            HttpMethods2.getInstance().postCancle(postCancle, UserData.getInstance(this).getSessionToken(),true,body);
        }else {
            HttpMethods2.getInstance().postCancle(postCancle, UserData.getInstance(this).getSessionToken(),false,body);
        }

        // Added to the inherited compositeDisposable, which holds the request observers of this
        // screen.
        compositeDisposable.add(postCancle);
    }

    private void getJindu() {
        DisposableObserver<HttpResult<SelfAfterBean>> getJinDu = new DisposableObserver<HttpResult<SelfAfterBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  我的订单 onStart  ");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                LogUtil.s("  我的订单 onError 1");
                e.printStackTrace();
                LogUtil.s("  我的订单 onError 2");
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull final HttpResult<SelfAfterBean> data) {
                LogUtil.s("  我的订单  onNext ");
                if (data.isSuccess()) {
                    SelfAfterBean datas = data.getData();
                    statusTextview.setText(datas.getAfterSaleServiceOutline().getAfsServiceStepName());
                    // Step codes set the five progress images, and rela1 is status_left in every
                    // branch. 20 or 60 leave rela2–rela4 as status_center and rela5 as
                    // status_right; 21/22 whiten rela2; 31/32 whiten rela2 and rela3; 33/34 whiten
                    // rela2–rela4; 50 also whitens rela5. Any other code leaves the images as the
                    // layout set them. Example: step 32 gives left, white, white, center, right.
                    if (datas.getAfterSaleServiceOutline().getAfsServiceStep() == 20 || datas.getAfterSaleServiceOutline().getAfsServiceStep() == 60) {
                        rela1Imageview.setBackgroundResource(R.drawable.status_left);
                        rela2Imageview.setBackgroundResource(R.drawable.status_center);
                        rela3Imageview.setBackgroundResource(R.drawable.status_center);
                        rela4Imageview.setBackgroundResource(R.drawable.status_center);
                        rela5Imageview.setBackgroundResource(R.drawable.status_right);
                    } else if (datas.getAfterSaleServiceOutline().getAfsServiceStep() == 21 || datas.getAfterSaleServiceOutline().getAfsServiceStep() == 22) {
                        rela1Imageview.setBackgroundResource(R.drawable.status_left);
                        rela2Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela3Imageview.setBackgroundResource(R.drawable.status_center);
                        rela4Imageview.setBackgroundResource(R.drawable.status_center);
                        rela5Imageview.setBackgroundResource(R.drawable.status_right);
                    } else if (datas.getAfterSaleServiceOutline().getAfsServiceStep() == 31 || datas.getAfterSaleServiceOutline().getAfsServiceStep() == 32) {
                        rela1Imageview.setBackgroundResource(R.drawable.status_left);
                        rela2Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela3Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela4Imageview.setBackgroundResource(R.drawable.status_center);
                        rela5Imageview.setBackgroundResource(R.drawable.status_right);
                    } else if (datas.getAfterSaleServiceOutline().getAfsServiceStep() == 33 || datas.getAfterSaleServiceOutline().getAfsServiceStep() == 34) {
                        rela1Imageview.setBackgroundResource(R.drawable.status_left);
                        rela2Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela3Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela4Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela5Imageview.setBackgroundResource(R.drawable.status_right);
                    } else if (datas.getAfterSaleServiceOutline().getAfsServiceStep() == 50) {
                        rela1Imageview.setBackgroundResource(R.drawable.status_left);
                        rela2Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela3Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela4Imageview.setBackgroundResource(R.drawable.status_center_white);
                        rela5Imageview.setBackgroundResource(R.drawable.status_right_white);
                    }
                    // These getters assume the reply includes afterSaleCustomer and afterSale;
                    // only afterSaleReturnware is null-checked.
                    lianxirenTextview2.setText(datas.getAfterSaleCustomer().getCustomerContactName());
                    lianxidianhuaTextview2.setText(datas.getAfterSaleCustomer().getCustomerTel());
                    // Expect code 10 shows 退货 and writes 无 as the address. 20 shows 换货 and writes
                    // the return-ware address only when that object exists. 30 shows 维修 and leaves
                    // the address alone. Any other code changes neither field.
                    if (datas.getAfterSale().getCustomerExpect() == 10) {
                        fuwutypeTextview2.setText("退货");
                        shouhoudizhiTextview2.setText("无");
                    } else if (datas.getAfterSale().getCustomerExpect() == 20) {
                        fuwutypeTextview2.setText("换货");
                        if (datas.getAfterSaleReturnware() != null)
                            shouhoudizhiTextview2.setText(datas.getAfterSaleReturnware().getReturnwareAddress());
                    } else if (datas.getAfterSale().getCustomerExpect() == 30) {
                        fuwutypeTextview2.setText("维修");
                    }
                    // Appending an empty string turns the id into a CharSequence; setText has no
                    // numeric-text overload, and its int overload expects a resource id.
                    fuwudanhaoTextview2.setText(datas.getAfterSaleServiceOutline().getAfsServiceId() + "");
                    shenqingtimeTextview2.setText(datas.getAfterSaleServiceOutline().getAfsApplyTime());

                } else {
                    ResultHandleHelper.Handle(SaterSeftJinDuActivity.this, data);
                }
            }
        };

        // For id 123 the body is {"afsServiceId":123,"appendInfoSteps":[1,2,3,4,5]}, possibly with
        // the keys in another order; the loop adds 1 through 5 because its bound of 6 is
        // exclusive.
        Map<String, Object> lookmap = new Hashtable<>();
        lookmap.put("afsServiceId", afsServiceId);
        List<Integer> list = new ArrayList<>();
        for (int i=1;i<6;i++){
            list.add(i);
        }
        lookmap.put("appendInfoSteps",list);
        String toJsons = new Gson().toJson(lookmap);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json"), toJsons);
        if (isBoolen){
            HttpMethods2.getInstance().postSeftDetails(getJinDu, UserData.getInstance(this).getSessionToken(),true,body1);
        }else {
            HttpMethods2.getInstance().postSeftDetails(getJinDu, UserData.getInstance(this).getSessionToken(),false,body1);
        }


        // Registered like the observer in postCancle.
        compositeDisposable.add(getJinDu);
    }
}
