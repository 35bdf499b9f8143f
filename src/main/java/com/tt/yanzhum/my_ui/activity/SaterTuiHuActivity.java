/*
 * Lets the user file an after-sales request for one order item, as a return (退货), exchange (换货) or
 * repair (维修), and submits it as one JSON body. onCreate sets the layout and calls initView, which
 * reads the intent extras and configures the pickup and return-shipping options. It picks those
 * options based on whether the item has a positive third parent order id, then wires every
 * listener. The two address rows open SaterBianjiActivity, and onActivityResult copies the chosen
 * region codes and address text back into shared fields and views. Commit runs afterOne, which
 * reads those fields and the on-screen text to build nested maps, serializes them with Gson and
 * posts them through HttpMethods2.
 */
package com.tt.yanzhum.my_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.fastcore.utils.ToastUtils;
import com.google.gson.Gson;
import com.haowan.addressselector.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.bean.AfterSafe;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.bean.AfterSafeList;
import com.tt.yanzhum.utils.SettingCh;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SaterTuiHuActivity extends BaseActivity {
    private Toolbar toolbar;
    /**
     * Extra "list"; initView checks the codes in its getWareReturnJdComp entries to decide which
     * pickup buttons become visible.
     */
    private AfterSafe list;
    /**
     * Extra "orderItem"; it supplies the contact, address codes, quantity limit, order ids and sku
     * ids used both for display and in the request.
     */
    private AfterSafeList orderItem;
    /**
     * After-sales label from extra "name"; it sets cusEx, decides whether the return-shipping
     * section is shown and becomes the toolbar title.
     */
    private String name = "";
    private Button btn_quantity_minus, btn_quantity_plus;
    private EditText edt_quantity_value;
    private TextView textview_sum;
    private EditText edittext;
    private Button commit;
    /**
     * Sent as customerExpect: 10 for 退货, 20 for 换货, 30 for 维修, and left at 0 for any other label.
     */
    private int cusEx;
    private RelativeLayout tuihou_address_rela;
    private Button rela5_button1, rela6_button1, rela5_button2, rela5_button3, rela6_button2;
    private TextView rela5_textview3, rela5_textview4, rela6_textview4, rela7_textview2, rela7_textview4, tuihuo_textview,
            peisong_address, tv_order_one_title, tv_order_one_guige, tv_order_one_guige1, tvToolBarTitle;
    private RelativeLayout peisong_add_rela, rela2, rela3, rela4, rela5, rela6, rela7, rl_order_one_container;
    private RoundedImageView riv_order_one_img;
    private Map<String, String> params;
    /**
     * Sent as pickwareType. The default 4 matches rela5_button1, which is the only pickup option
     * in the non-third-party branch, so no tap is needed there; the buttons set it to 4, 7 or 40.
     */
    private int code = 4;
    /**
     * Sent as returnwareType; the default 10 matches rela6_button1, and rela6_button2 sets 20.
     */
    private int newcode = 10;
    /**
     * Region codes for the pickup (pickware) and return (returnware) addresses. initView seeds
     * both sets from the order's own address, and onActivityResult replaces one set per request
     * code.
     */
    private int pickwareProvince, pickwareCity, pickwareCounty, pickwareVillage, returnwareProvince, returnwareCity,
            returnwareCounty, returnwareVillage;
    /**
     * Detail address strings kept alongside the codes. afterOne sends the address TextViews' text
     * instead, and onActivityResult updates both together.
     */
    private String pickwareAddress, returnwareAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingCh.changStatusIconCollor(this, true);
        setContentView(R.layout.activity_tuihou_layout);
        initView();
    }

    /**
     * The extras "list", "orderItem" and "name" must all be present, because orderItem, list and
     * name are dereferenced without null checks in the code below.
     */
    public void initView() {
        list = (AfterSafe) getIntent().getSerializableExtra("list");
        orderItem = (AfterSafeList) getIntent().getSerializableExtra("orderItem");
        name = getIntent().getStringExtra("name");
        // Maps the label to the request's customerExpect code; for example, "换货" gives cusEx = 20.
        if (name.equals("退货")) {
            cusEx = 10;
        } else if (name.equals("换货")) {
            cusEx = 20;
        } else if (name.equals("维修")) {
            cusEx = 30;
        }

        toolbar = findViewById(R.id.toolbar);
        rela5_button1 = findViewById(R.id.rela5_button1);
        rela5_button2 = findViewById(R.id.rela5_button2);
        rela5_button3 = findViewById(R.id.rela5_button3);

        rela7_textview2 = findViewById(R.id.rela7_textview2);
        rela7_textview4 = findViewById(R.id.rela7_textview4);
        rela6_button1 = findViewById(R.id.rela6_button1);
        rela6_button2 = findViewById(R.id.rela6_button2);

        rela5_textview3 = findViewById(R.id.rela5_textview3);
        rela5_textview4 = findViewById(R.id.rela5_textview4);
        rela6_textview4 = findViewById(R.id.rela6_textview4);


        tuihou_address_rela = findViewById(R.id.tuihou_address_rela);
        riv_order_one_img = findViewById(R.id.riv_order_one_img);
        tv_order_one_title = findViewById(R.id.tv_order_one_title);
        tv_order_one_guige = findViewById(R.id.tv_order_one_guige);
        tv_order_one_guige1 = findViewById(R.id.tv_order_one_guige1);

        rela2 = findViewById(R.id.rela2);
        rela3 = findViewById(R.id.rela3);
        rela4 = findViewById(R.id.rela4);
        rela5 = findViewById(R.id.rela5);
        rela6 = findViewById(R.id.rela6);
        rela7 = findViewById(R.id.rela7);

        rl_order_one_container = findViewById(R.id.rl_order_one_container);
        rl_order_one_container.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela2.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela3.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela4.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela5.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela6.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela7.setBackgroundColor(getResources().getColor(R.color.title_black));

        // A positive third parent order id selects the third-party path. Each pickup option
        // appears only if its code ("40", "7" or "4") is among the allowed codes, and these are
        // the same values the buttons later store in code. The return section rela6 is hidden for
        // a return, since nothing is shipped back.
        if (orderItem.getThird_parent_order_id() > 0) {
            for (int i = 0; i < list.getWareReturnJdComp().size(); i++) {
                if (list.getWareReturnJdComp().get(i).getCode().equals("40")) {
                    rela5_button3.setVisibility(View.VISIBLE);
                }
                if (list.getWareReturnJdComp().get(i).getCode().equals("7")) {
                    rela5_button2.setVisibility(View.VISIBLE);
                }
                if (list.getWareReturnJdComp().get(i).getCode().equals("4")) {
                    rela5_button1.setVisibility(View.VISIBLE);
                }
            }
            rela5_textview3.setVisibility(View.VISIBLE);
            rela5_textview4.setVisibility(View.VISIBLE);
            tuihou_address_rela.setVisibility(View.VISIBLE);
            rela6_button1.setVisibility(View.VISIBLE);
            rela6_button2.setVisibility(View.VISIBLE);
            if (name.equals("退货")) {
                rela6.setVisibility(View.GONE);
            } else {
                rela6.setVisibility(View.VISIBLE);
            }
        } else {
            // For other orders only the first pickup option is offered, relabeled as express to
            // the merchant, and the pickup-address row is hidden. For exchange or repair,
            // rela6_button2 is made invisible, so newcode keeps its default of 10 under the
            // relabeled third-party delivery button.
            rela5_button1.setVisibility(View.VISIBLE);
            rela5_button1.setText("快递至商家");
            rela5_textview3.setVisibility(View.GONE);
            rela5_textview4.setVisibility(View.GONE);
            tuihou_address_rela.setVisibility(View.GONE);

            if (name.equals("退货")) {
                rela6.setVisibility(View.GONE);
            } else {
                rela6_button2.setVisibility(View.INVISIBLE);
                rela6_button1.setVisibility(View.VISIBLE);
                rela6_button1.setText("第三方配送");
                rela6_textview4.setText("(该地址是商家回寄给您的地址)");
            }


        }


        // afterOne reads these views back into asCustomerDto, so whatever is shown here is what
        // gets sent.
        rela7_textview2.setText(orderItem.getName());
        rela7_textview4.setText(orderItem.getPhone());


        commit = findViewById(R.id.commit);
        commit.setBackgroundColor(getResources().getColor(R.color.yanzhu_fd3b81));


        edittext = findViewById(R.id.edittext);
        textview_sum = findViewById(R.id.textview_sum);
        edittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the remaining characters out of 500; for example, 120 typed characters
                // gives "380/500". This only counts and does not stop longer input.
                textview_sum.setText(500 - s.length() + "/500");
            }
        });

        edittext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the scrolling parent from taking the gesture so the multi-line field can
                // scroll its own text. The hold is released on ACTION_UP, and returning false lets
                // the EditText still handle the touch normally.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        edt_quantity_value = findViewById(R.id.edt_quantity_value);
        btn_quantity_minus = findViewById(R.id.btn_quantity_minus);
        btn_quantity_plus = findViewById(R.id.btn_quantity_plus);
        // The quantity starts at the full ordered count. With a single item, 1 is both the lower
        // and upper bound, so both stepper buttons are disabled.
        edt_quantity_value.setText(orderItem.getGoods_number() + "");
        if (orderItem.getGoods_number() == 1) {
            btn_quantity_minus.setEnabled(false);
            btn_quantity_plus.setEnabled(false);
        } else {
            btn_quantity_minus.setEnabled(true);
            btn_quantity_plus.setEnabled(true);
        }
        btn_quantity_plus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty field, which the field's own watcher allows, leaves the count as it is.
                int quantity;
                try {
                    // Clamps at the ordered count. With 3 ordered, a field value of 2 becomes 3,
                    // and a value of 3 becomes 4, which is at least 3, so it stays 3. Each setText
                    // also fires the field's watcher below.
                    quantity = Integer.valueOf(edt_quantity_value.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }

                quantity++;
                if (quantity >= orderItem.getGoods_number()) {
                    edt_quantity_value.setText(orderItem.getGoods_number() + "");
                    tv_order_one_guige1.setText("数量: " + orderItem.getGoods_number());
                } else {
                    edt_quantity_value.setText(quantity + "");
                    tv_order_one_guige1.setText("数量: " + quantity);
                }
            }
        });
        btn_quantity_minus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int quantity;
                try {
                    // Clamps at 1; for example, 2 becomes 1, and 1 becomes 0, which is rewritten
                    // as "1".
                    quantity = Integer.valueOf(edt_quantity_value.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                quantity--;
                if (quantity <= 1) {
                    edt_quantity_value.setText("1");
                    edt_quantity_value.setText("1");
                    tv_order_one_guige1.setText("数量: " + "1");
                } else {
                    Log.e("ceshituihu", quantity + "");
                    edt_quantity_value.setText(quantity + "");
                    tv_order_one_guige1.setText("数量: " + quantity);
                }
            }
        });
        edt_quantity_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field returns early so the user can clear it while typing. If it is
                // still empty at submit, skuNum is sent as an empty string.
                if (editable.length() <= 0) {
                    return;
                }
                int value = Integer.parseInt(editable.toString());

                // Out-of-range values are rewritten, so 0 becomes "1" and 9 with 3 ordered becomes
                // "3". Editing the text here runs this watcher again, and on that pass the value
                // is in range, so only the label is refreshed.
                if (value < 1) {
                    editable.clear();
                    editable.append("1");
                    edt_quantity_value.setText(editable.toString());
                }
                if (value > orderItem.getGoods_number()) {
                    editable.clear();
                    editable.append(orderItem.getGoods_number() + "");
                    edt_quantity_value.setText(editable.toString());
                }
                tv_order_one_guige1.setText("数量: " + editable.toString());
            }
        });


        //  地址
        tuihuo_textview = findViewById(R.id.tuihuo_textview);
        // Both address views start with the order's full address. afterOne sends their current
        // text as pickwareAddress and returnwareAddress.
        tuihuo_textview.setText(orderItem.getAll_address());


        peisong_add_rela = findViewById(R.id.peisong_add_rela);
        peisong_address = findViewById(R.id.peisong_address);
        peisong_address.setText(orderItem.getAll_address());


        // Both the pickup and return region codes start from the order's delivery address. A
        // submit without editing therefore uses that address for both.
        pickwareProvince = orderItem.getProvince_code();
        pickwareCity = orderItem.getCity_code();
        pickwareCounty = orderItem.getArea_code();
        pickwareVillage = orderItem.getTown_code();
        pickwareAddress = orderItem.getDetail_address();

        returnwareProvince = orderItem.getProvince_code();
        returnwareCity = orderItem.getCity_code();
        returnwareCounty = orderItem.getArea_code();
        returnwareVillage = orderItem.getTown_code();
        returnwareAddress = orderItem.getDetail_address();

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.title_black));
        // The built-in title is hidden because the custom toolbar_title view shows the label; the
        // up arrow simply finishes the screen.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvToolBarTitle = findViewById(R.id.toolbar_title);
        tvToolBarTitle.setText(name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaterTuiHuActivity.this.finish();
            }
        });


        // Request code 1 edits the pickup address and code 2 edits the return address (below).
        // onActivityResult uses these codes to decide which field set and view to overwrite.
        tuihou_address_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("orderItem", orderItem);
                // 指定调转 Activity
                i.setClass(SaterTuiHuActivity.this, SaterBianjiActivity.class);
                startActivityForResult(i, 1);
            }
        });
        // The address TextView itself is the click target here, not its container
        // peisong_add_rela.
        peisong_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("orderItem", orderItem);
                // 指定调转 Activity
                i.setClass(SaterTuiHuActivity.this, SaterBianjiActivity.class);
                startActivityForResult(i, 2);
            }
        });


        tv_order_one_guige1.setText("数量: " + orderItem.getGoods_number());
        tv_order_one_title.setText(orderItem.getSku_name());
        Picasso.with(this).load(orderItem.getImg()).placeholder(R.drawable.ic_memin).error(R.drawable.ic_memin).into(riv_order_one_img);
        // The paid price is shown with a yuan prefix and no formatting, so the getter's value
        // appears as it is.
        tv_order_one_guige.setText("¥ " + orderItem.getPay_goods_price());


        rela5_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pickup button stores its code and highlights itself while resetting the
                // other two. The values 4, 7 and 40 are the same codes checked against
                // getWareReturnJdComp in initView.
                code = 4;
                rela5_button1.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                rela5_button2.setTextColor(getResources().getColor(R.color.color_text_black));
                rela5_button3.setTextColor(getResources().getColor(R.color.color_text_black));
                rela5_button1.setBackgroundResource(R.drawable.sefter_select_background);
                rela5_button2.setBackgroundResource(R.drawable.sefter_nomal_background);
                rela5_button3.setBackgroundResource(R.drawable.sefter_nomal_background);
            }
        });
        rela5_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code = 7;
                rela5_button1.setTextColor(getResources().getColor(R.color.color_text_black));
                rela5_button2.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                rela5_button3.setTextColor(getResources().getColor(R.color.color_text_black));
                rela5_button1.setBackgroundResource(R.drawable.sefter_nomal_background);
                rela5_button2.setBackgroundResource(R.drawable.sefter_select_background);
                rela5_button3.setBackgroundResource(R.drawable.sefter_nomal_background);
            }
        });
        rela5_button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code = 40;
                rela5_button1.setTextColor(getResources().getColor(R.color.color_text_black));
                rela5_button2.setTextColor(getResources().getColor(R.color.color_text_black));
                rela5_button3.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                rela5_button1.setBackgroundResource(R.drawable.sefter_nomal_background);
                rela5_button2.setBackgroundResource(R.drawable.sefter_nomal_background);
                rela5_button3.setBackgroundResource(R.drawable.sefter_select_background);
            }
        });

        rela6_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each return button stores returnwareType (10 or 20) and swaps the highlight
                // between the two.
                newcode = 10;
                rela6_button1.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                rela6_button2.setTextColor(getResources().getColor(R.color.color_text_black));
                rela6_button1.setBackgroundResource(R.drawable.sefter_select_background);
                rela6_button2.setBackgroundResource(R.drawable.sefter_nomal_background);
            }
        });
        rela6_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newcode = 20;
                rela6_button1.setTextColor(getResources().getColor(R.color.color_text_black));
                rela6_button2.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
                rela6_button1.setBackgroundResource(R.drawable.sefter_nomal_background);
                rela6_button2.setBackgroundResource(R.drawable.sefter_select_background);
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afterOne();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 10 is applied, and data is read only in that case. Any other result,
        // such as a back press, leaves the address fields and views unchanged. Extras result1 to
        // result4 are region codes that default to 0, and result6 is the address text shown in the
        // view afterOne reads.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 10:
                        pickwareProvince = data.getIntExtra("result1", 0);
                        pickwareCity = data.getIntExtra("result2", 0);
                        pickwareCounty = data.getIntExtra("result3", 0);
                        pickwareVillage = data.getIntExtra("result4", 0);
                        pickwareAddress = data.getStringExtra("result6");
                        tuihuo_textview.setText(data.getStringExtra("result6"));
                        break;
                }
                break;
            case 2:
                switch (resultCode) {
                    case 10:
                        returnwareProvince = data.getIntExtra("result1", 0);
                        returnwareCity = data.getIntExtra("result2", 0);
                        returnwareCounty = data.getIntExtra("result3", 0);
                        returnwareVillage = data.getIntExtra("result4", 0);
                        returnwareAddress = data.getStringExtra("result6");
                        peisong_address.setText(data.getStringExtra("result6"));
                        break;
                }
                break;
        }

    }

    /**
     * Builds the nested request from the current fields and views and submits it asynchronously;
     * the result arrives in the observer defined first.
     */
    private void afterOne() {

        // On success it shows a submitted-awaiting-review toast, sends a local broadcast on the
        // given action so in-process receivers for it are notified, and closes the screen. A
        // failed result goes to ResultHandleHelper, while a transport error is only logged and the
        // user stays on this screen.
        DisposableObserver<HttpResult<String>> loginObserver = new DisposableObserver<HttpResult<String>>() {


            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  我的订单 onStart  ");

            }

            @Override
            public void onNext(@NonNull HttpResult<String> data) {
                LogUtil.s("  我的订单  onNext ");
                if (data.isSuccess()) {
                    ToastUtils.showToast(SaterTuiHuActivity.this, "提交成功等待审核!");
                    Intent intent = new Intent("com.nyl.orderlybroadcast.AnotherBroadcastReceiver");
                    LocalBroadcastManager.getInstance(SaterTuiHuActivity.this).sendBroadcast(intent);
                    finish();
                } else {

                    ResultHandleHelper.Handle(SaterTuiHuActivity.this, data);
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


        // Hashtable rejects null keys and values, so every value put below must be non-null or put
        // throws NullPointerException.
        Map<String, Object> valuemap = new Hashtable<>();
        // The same positive-third-parent test chooses jdOrderId here, skuId below and the boolean
        // passed to getTijiao, which keeps all three consistent for one order.
        if (orderItem.getThird_parent_order_id() > 0) {
            valuemap.put("jdOrderId", orderItem.getThird_parent_order_id());
        } else {
            valuemap.put("jdOrderId", orderItem.getOrder_id());
        }


        valuemap.put("customerExpect", cusEx);
        valuemap.put("questionDesc", edittext.getText().toString());
        // These three fields are fixed: a detection report and a package are always requested, and
        // packageDesc is always 10.
        valuemap.put("isNeedDetectionReport", true);
        valuemap.put("isHasPackage", true);
        valuemap.put("packageDesc", 10);


        Map<String, Object> valuemapqq1 = new Hashtable<>();
        valuemapqq1.put("customerContactName", rela7_textview2.getText().toString());
        valuemapqq1.put("customerTel", rela7_textview4.getText().toString());
        // Telephone and mobile are both filled from the single phone shown in rela7_textview4.
        valuemapqq1.put("customerMobilePhone", rela7_textview4.getText().toString());

        valuemap.put("asCustomerDto", valuemapqq1);


        Map<String, Object> valuemapqq2 = new Hashtable<>();
        // The pickup block combines the selected pickup type, the current region codes and the
        // text of tuihuo_textview.
        valuemapqq2.put("pickwareType", code);
        valuemapqq2.put("pickwareProvince", pickwareProvince);
        valuemapqq2.put("pickwareCity", pickwareCity);
        valuemapqq2.put("pickwareCounty", pickwareCounty);
        valuemapqq2.put("pickwareVillage", pickwareVillage);
        valuemapqq2.put("pickwareAddress", tuihuo_textview.getText().toString());

        valuemap.put("asPickwareDto", valuemapqq2);


        Map<String, Object> valuemapqq3 = new Hashtable<>();
        // The return block is sent even for a return, where rela6 is hidden. It then carries the
        // default type 10 and the seeded codes.
        valuemapqq3.put("returnwareType", newcode);
        valuemapqq3.put("returnwareProvince", returnwareProvince);
        valuemapqq3.put("returnwareCity", returnwareCity);
        valuemapqq3.put("returnwareCounty", returnwareCounty);
        valuemapqq3.put("returnwareVillage", returnwareVillage);
        valuemapqq3.put("returnwareAddress", peisong_address.getText().toString());

        valuemap.put("asReturnwareDto", valuemapqq3);


        Map<String, Object> valuemapqq4 = new Hashtable<>();
        // Both skuNum and skuId are sent as strings, with skuNum taken as typed in the quantity
        // field.
        valuemapqq4.put("skuNum", edt_quantity_value.getText().toString());
        if (orderItem.getThird_parent_order_id() > 0){
            valuemapqq4.put("skuId", orderItem.getJd_sku_id() + "");
        }else {
            valuemapqq4.put("skuId", orderItem.getSku_id() + "");
        }


        valuemap.put("asDetailDto", valuemapqq4);
        Gson gson = new Gson();
        // Gson turns the nested maps into nested JSON objects under asCustomerDto, asPickwareDto,
        // asReturnwareDto and asDetailDto. Hashtable gives no fixed key order, so the field order
        // in the JSON can vary.
        String strEntity = gson.toJson(valuemap);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json"), strEntity);

        // The flag is false for third-party orders and true for the rest; the body is the same in
        // both calls.
        if (orderItem.getThird_parent_order_id() > 0) {
            HttpMethods2.getInstance().getTijiao(loginObserver, UserData.getInstance(this).getSessionToken(), false, body1);
        } else {
            HttpMethods2.getInstance().getTijiao(loginObserver, UserData.getInstance(this).getSessionToken(), true, body1);
        }

        // Registering the observer in the inherited compositeDisposable ties the pending request
        // to that container.
        compositeDisposable.add(loginObserver);


    }

}
