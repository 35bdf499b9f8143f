/*
 * Lets the user pick an after-sale type for one ordered item and opens the next step for it.
 * initView reads the "list" and "orderItem" extras and fills the item header. It shows each of the
 * rela3, rela4 and rela5 rows whose type name appears in the list's service types. Each row gets a
 * click that starts SaterTuiHuActivity with its name and both extras. A local broadcast receiver,
 * registered in initView and unregistered in onDestroy, closes this screen when its action
 * arrives.
 */
package com.tt.yanzhum.my_ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.bean.AfterSafe;
import com.tt.yanzhum.my_ui.bean.AfterSafeList;
import com.tt.yanzhum.utils.SettingCh;

public class SaterSelectActivity extends BaseActivity{

    /**
     * Read from the "list" extra; its service type names decide which rows show, and it is passed
     * on to SaterTuiHuActivity.
     */
    private  AfterSafe list;
    /**
     * Item shown in the header row and also passed on; it must be present, since its getters are
     * called without a null check.
     */
    private  AfterSafeList orderItem;
    private  RoundedImageView riv_order_one_img;
    private  TextView tv_order_one_title,tv_order_one_guige,tv_order_one_guige1;
    /**
     * rela2 only gets its background set here and has no click listener.
     */
    private  RelativeLayout rl_order_one_container,rela2,rela3,rela4,rela5;

    private LocalBroadcastManager localBroadcastManager;
    private  TextView tvToolBarTitle;
    private LocalReceiver localReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingCh.changStatusIconCollor(this, true);//更改状态栏字体颜色
        setContentView(R.layout.activity_tuihou_select);
        // Must follow setContentView, since every findViewById in initView resolves against that
        // layout.
        initView();
    }

    /**
     * 初始化view
     */
    public  void  initView(){
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Needs localBroadcastManager from the line above; the registration is undone in
        // onDestroy.
        rigsterBbroadcast();

        // A missing extra leaves these null, and later calls on them throw NullPointerException.
        list= (AfterSafe) getIntent().getSerializableExtra("list");
        orderItem=(AfterSafeList)getIntent().getSerializableExtra("orderItem");
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        rl_order_one_container = (RelativeLayout) findViewById(R.id.rl_order_one_container);
        riv_order_one_img = (RoundedImageView) findViewById(R.id.riv_order_one_img);
        tv_order_one_title = (TextView) findViewById(R.id.tv_order_one_title);
        tv_order_one_guige = (TextView) findViewById(R.id.tv_order_one_guige);
        tv_order_one_guige1 = (TextView) findViewById(R.id.tv_order_one_guige1);
        rela2= (RelativeLayout) findViewById(R.id.rela2);
        rela3= (RelativeLayout) findViewById(R.id.rela3);
        rela4= (RelativeLayout) findViewById(R.id.rela4);
        rela5= (RelativeLayout) findViewById(R.id.rela5);
        rl_order_one_container.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela2.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela3.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela4.setBackgroundColor(getResources().getColor(R.color.title_black));
        rela5.setBackgroundColor(getResources().getColor(R.color.title_black));
        // Each service type name is compared with three literals. For example, the names "退货" and
        // "维修" make rela5 and rela3 visible and leave rela4 as the layout declares it. Unmatched
        // names change nothing, duplicates just repeat the call, and a null name throws because
        // equals is called on it.
        for(int i=0;i<list.getServiceType().size();i++){
            if(list.getServiceType().get(i).getName().equals("维修")){
                rela3.setVisibility(View.VISIBLE);
            }
            if(list.getServiceType().get(i).getName().equals("换货")){
                rela4.setVisibility(View.VISIBLE);
            }
            if(list.getServiceType().get(i).getName().equals("退货")){
                rela5.setVisibility(View.VISIBLE);
            }
        }
        //设置titlebar背景颜色
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.title_black));

        // The default title is turned off so toolbar_title shows the text instead; home-as-up adds
        // the navigation icon, whose click finishes this screen.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        tvToolBarTitle.setText("选择售后类型");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The three row listeners differ only in the "name" extra; SaterTuiHuActivity receives the
        // same list and orderItem extras in each case.
        rela3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //维修跳转
                Intent mIntent=new Intent();
                mIntent .putExtra("name", "维修");
                mIntent.putExtra("list", list);
                mIntent.putExtra("orderItem",orderItem);
                mIntent.setClass(SaterSelectActivity.this, SaterTuiHuActivity.class);
                startActivity(mIntent);
            }
        });
        rela4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //换货跳转
                Intent mIntent=new Intent();
                mIntent.putExtra("name", "换货");
                mIntent.putExtra("list", list);
                mIntent.putExtra("orderItem",orderItem);
                mIntent.setClass(SaterSelectActivity.this, SaterTuiHuActivity.class);
                startActivity(mIntent);

            }
        });
        rela5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退货跳转
                Intent mIntent=new Intent();
                mIntent.putExtra("name", "退货");
                mIntent.putExtra("list", list);
                mIntent.putExtra("orderItem",orderItem);
                mIntent.setClass(SaterSelectActivity.this, SaterTuiHuActivity.class);
                startActivity(mIntent);

            }
        });
        // Header row: the quantity after "数量: ", the item name, and the pay price after "¥ ".
        tv_order_one_guige1.setText("数量: "+orderItem.getGoods_number());
        tv_order_one_title.setText(orderItem.getSku_name());
        // Shows ic_memin while the image loads and if the load fails.
        Picasso.with(this).load(orderItem.getImg()).placeholder(R.drawable.ic_memin).error(R.drawable.ic_memin).into(riv_order_one_img);
        tv_order_one_guige.setText("¥ "+orderItem.getPay_goods_price());
    }

    /**
     * Listens through the local manager, so only broadcasts sent in-process through
     * LocalBroadcastManager with this exact action reach the receiver.
     */
    public void rigsterBbroadcast(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.nyl.orderlybroadcast.AnotherBroadcastReceiver");
        localReceiver = new LocalReceiver();
        localBroadcastManager.registerReceiver(localReceiver,intentFilter);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initView having set both localBroadcastManager and localReceiver during
        // onCreate.
        localBroadcastManager.unregisterReceiver(localReceiver);
    }
    /**
     * Finishes this screen on any matching broadcast without reading the intent, so another
     * component can close it by sending the action.
     */
    private class LocalReceiver  extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();

        }

    }


}
