/*
 * Binds promotion messages from YhcxBean2 to rows that show a date, message text and an optional
 * image, and turns each row's tv_url area into a link. On a tap, a user who is not logged in is
 * sent to LoginActivity. A logged-in user is routed by the item's appType to one of several
 * screens, some of which receive extras taken from the item. Intents are built with the holder
 * context mContext and started from the stored activity.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.bean.YhcxBean2;
import com.tt.yanzhum.my_ui.activity.CouponManagementActivity;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.my_ui.activity.MyMemberActivity;
import com.tt.yanzhum.my_ui.activity.MyWagesActivity;
import com.tt.yanzhum.my_ui.activity.OrderDetailActivity;
import com.tt.yanzhum.my_ui.activity.OrdersManageActivity;
import com.tt.yanzhum.my_ui.activity.PromoteMoneyActivity;
import com.tt.yanzhum.my_ui.activity.RebateActivity;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 类的功能描述：  优惠促销  适配器
 */

public class DiacountsAdapter extends BaseQuickAdapter<YhcxBean2.DataBean.MessageListBean,BaseViewHolder>{

    private Activity activity;
    /**
     * Both fields are shared by all rows and hold the values of whichever row was bound last;
     * convert reassigns them each time.
     */
    private ImageView yhcx_img;
    private String messageImage;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public String pageName;
    /**
     * Shared by the click listeners of every row; each branch sets it before starting its screen.
     */
    private Intent intent;

    public DiacountsAdapter(Activity activity,@Nullable List<YhcxBean2.DataBean.MessageListBean> data) {
        super(R.layout.diacounts_adapter_layout, data);
        this.activity = activity;
        // Holds the fully qualified class name of this adapter.
        pageName =this.getClass().getName();
    }

    private int STATE  = 0;

    @Override
    protected void convert(BaseViewHolder helper, final YhcxBean2.DataBean.MessageListBean item) {
        helper.setText(R.id.tv_time,item.createDate);
        helper.setText(R.id.tv_des,item.messageContent);
        LinearLayout tv_url = helper.getView(R.id.tv_url);
        yhcx_img = helper.getView(R.id.yhcx_img);

        try {
            messageImage = item.messageImage;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception thrown while starting the image load is swallowed, which leaves the view's
        // visibility as it was.
        try {
            // A null or empty image hides the view; any other value is handed to Picasso.
            if (messageImage == null || messageImage.isEmpty()){
                yhcx_img.setVisibility(View.GONE);
            }else {
                Picasso.with(activity)
                        .load(messageImage)
                        .into(yhcx_img);
                yhcx_img.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        if (item.appType == 100){
            tv_url.setClickable(false);
        }else {
            tv_url.setClickable(true);
        }

        tv_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //表示没有登录
                if (!UtilsHelper.isLogined(mContext)){
                    // Returning here skips the appType dispatch, so no target screen opens until
                    // the user is logged in.
                    intent = new Intent(mContext, LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }

                // appType values 3 and 4 both open PromoteMoneyActivity. Values outside 0 to 9,
                // including 100, start nothing after the login check.
                if (item.appType == 1){
                    intent = new Intent(mContext,MyMemberActivity.class);
                    activity.startActivity(intent);
                }else if (item.appType == 2){
                    intent = new Intent(mContext, RebateActivity.class);
                    activity.startActivity(intent);
                }else if (item.appType == 3){
                    intent = new Intent(mContext,PromoteMoneyActivity.class);
                    activity.startActivity(intent);
                }else if (item.appType == 4){
                    intent = new Intent(mContext, PromoteMoneyActivity.class);
                    activity.startActivity(intent);
                }else if (item.appType == 5){
                    intent = new Intent(mContext, CouponManagementActivity.class);
                    activity.startActivity(intent);
                }else if (item.appType == 6){
                    // This branch declares a local Intent that shadows the field, so the field
                    // keeps its previous value.
                    Intent intent = new Intent(mContext,MyWagesActivity.class);
                    activity.startActivity(intent);
                }else if (item.appType == 7){
                    intent = new Intent(mContext,OrdersManageActivity.class);
                    activity.startActivity(intent);
                }else if (item.appType == 8){
                    intent = new Intent(mContext, OrderDetailActivity.class);
                    // For appType 8, backupOptions is passed as the order id.
                    intent.putExtra("OrderId",item.backupOptions);
                    activity.startActivity(intent);
                }else if (item.appType == 9){
                    intent = new Intent(mContext,OrdersManageActivity.class);
                    // appType 9 opens the same orders screen as 7 but adds an OrderType of "3".
                    intent.putExtra("OrderType", "3");
                    activity.startActivity(intent);


                }else if (item.appType == 0){
                    intent = new Intent(mContext,HuoDongActivity.class);
                    // appType 0 passes messageAppUrl to HuoDongActivity as activityUrl.
                    intent.putExtra("activityUrl",item.messageAppUrl);
                    activity.startActivity(intent);
                }


            }
        });

    }


}
