/*
 * Bottom-anchored dialog for choosing a delivery address: a logged-in user sees a list of saved
 * shipping addresses fetched from the server, and anyone else sees the embedded AddressSelector
 * region picker. Two panels share the dialog and only one is visible at a time. The go-back icon,
 * the other-address button, login state and the fetched list size decide which one shows. init,
 * onStart and the request observer share shippingAddressList and isDataOk. The list is requested
 * in init and requested again from onStart until one response succeeds, and onStop cancels
 * whatever request is still pending.
 */
package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.app.fastcore.utils.StringUtils;
import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.Dev;
import com.haowan.addressselector.utils.LogUtil;
import com.haowan.addressselector.widget.AddressSelector;
import com.haowan.addressselector.widget.OnAddressSelectedListener;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.adapter.SelectAddressAdapter;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.bean.ShippingAddress;
import com.tt.yanzhum.utils.UtilsHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Picking a saved address is reported through OnShippingItemClickListener. Picking a region is
 * reported through the OnAddressSelectedListener given to the AddressSelector.
 */
public class SelectAddressDialog extends Dialog {

    private static final String TAG = "SelectAddressDialog";
    LinearLayout line1;
    ImageView ivSelectAddressDialogGoback;
    ImageView ivSelectAddressDialogClose;
    ListView lvSelectAddressDialogContent;
    Button btnSelectAddressSelectOtherAddress;
    LinearLayout llSelectAddressDialogShipping;
    LinearLayout llSelectAddressDialogArea;
    /**
     * Holds each pending address request so that onStop can cancel it.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    AddressSelector selector;
    Context mContext;

    /**
     * The adapter is given this same list object, so the observer refills it in place and notifies
     * the adapter instead of replacing it.
     */
    List<ShippingAddress> shippingAddressList = new ArrayList<>();
    SelectAddressAdapter selectAddressAdapter;
    OnShippingItemClickListener onShippingItemClickListener;
    /**
     * Set only by a successful response. While it stays false, every onStart requests the list
     * again.
     */
    boolean isDataOk = false;

    public SelectAddressDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        mContext = context;
        init(context);
    }

    public SelectAddressDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(context);
    }

    protected SelectAddressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init(context);
    }

    /**
     * Must run after the superclass constructor, since it needs the dialog window. It inflates the
     * layout, pins the window to the bottom at full width and 300dp height, wires the
     * panel-switching clicks and shows the panel that matches the login state.
     */
    private void init(Context context) {
        setContentView(R.layout.view_select_address_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = Dev.dp2px(context, 300f);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        line1 = findViewById(R.id.line1);
        ivSelectAddressDialogGoback = findViewById(R.id.iv_select_address_dialog_goback);
        ivSelectAddressDialogClose = findViewById(R.id.iv_select_address_dialog_close);
        lvSelectAddressDialogContent = findViewById(R.id.lv_select_address_dialog_content);
        btnSelectAddressSelectOtherAddress = findViewById(R.id.btn_select_address_select_other_address);
        llSelectAddressDialogShipping = findViewById(R.id.ll_select_address_dialog_shipping);
        llSelectAddressDialogArea = findViewById(R.id.ll_select_address_dialog_area);

        line1.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // Returns from the region picker to the saved-address list and hides the go-back icon
        // again.
        ivSelectAddressDialogGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSelectAddressDialogShipping.setVisibility(View.VISIBLE);
                llSelectAddressDialogArea.setVisibility(View.GONE);
                ivSelectAddressDialogGoback.setVisibility(View.INVISIBLE);
            }
        });
        ivSelectAddressDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAddressDialog.super.dismiss();
            }
        });
        // Switches to the region picker and shows the go-back icon so the user can return to the
        // list.
        btnSelectAddressSelectOtherAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSelectAddressDialogShipping.setVisibility(View.GONE);
                llSelectAddressDialogArea.setVisibility(View.VISIBLE);
                ivSelectAddressDialogGoback.setVisibility(View.VISIBLE);
            }
        });

        // The selector's view is placed inside the region panel, so the setters further down only
        // restyle or rewire that embedded picker.
        selector = new AddressSelector(context.getApplicationContext());
        llSelectAddressDialogArea.addView(selector.getView());
        selectAddressAdapter=new SelectAddressAdapter(mContext,shippingAddressList);
        lvSelectAddressDialogContent.setAdapter(selectAddressAdapter);
        // Makes the tapped row the only checked entry. With three addresses and position 1,
        // entries 0 and 2 are unchecked and entry 1 is checked. It then hands that address to the
        // listener and closes the dialog.
        lvSelectAddressDialogContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.s(" 点啦  onItemClick  "+position);
                for(int i =0;i<shippingAddressList.size();i++){
                    if(i==position){
                        shippingAddressList.get(i).setChecked(true);
                    }else{
                        shippingAddressList.get(i).setChecked(false);
                    }
                }
                selectAddressAdapter.notifyDataSetChanged();
                if(onShippingItemClickListener!=null){
                    LogUtil.s("  走啦  onShippingItemClickListener  ");
                    onShippingItemClickListener.onShippingItemClick(shippingAddressList.get(position));
                }
                SelectAddressDialog.super.dismiss();
            }
        });
        // Guests never trigger a request and go straight to the region picker.
        if(UtilsHelper.isLogined(mContext)){
            llSelectAddressDialogShipping.setVisibility(View.VISIBLE);
            llSelectAddressDialogArea.setVisibility(View.GONE);
            Logger.t(TAG).d("init: getAddressList()");
            getAddressList();
        }else{
            llSelectAddressDialogShipping.setVisibility(View.GONE);
            llSelectAddressDialogArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs each time the dialog is shown. After a successful load it re-marks the entry whose id
     * equals the stored shipping id. Before that it requests the list again, because onStop may
     * have cancelled the earlier request.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(UtilsHelper.isLogined(mContext)){
            if(isDataOk){
                if(shippingAddressList.size()>0){
                    llSelectAddressDialogShipping.setVisibility(View.VISIBLE);
                    llSelectAddressDialogArea.setVisibility(View.GONE);
                    ivSelectAddressDialogGoback.setVisibility(View.INVISIBLE);
                    String address_id=UserData.getInstance(mContext).getShippingId();
                    for(int i =0;i<shippingAddressList.size();i++){
                        // The numeric id is turned into a string before comparing. An id of 12
                        // becomes "12" and matches a stored "12".
                        if (address_id.equals(""+shippingAddressList.get(i).getAddress_id())){
                            shippingAddressList.get(i).setChecked(true);
                        }else{
                            shippingAddressList.get(i).setChecked(false);
                        }

                    }
                    selectAddressAdapter.notifyDataSetChanged();
                }else{
                    llSelectAddressDialogShipping.setVisibility(View.GONE);
                    llSelectAddressDialogArea.setVisibility(View.VISIBLE);
                }
            }else{
                Logger.t(TAG).d("onStart: getAddressList()");
                getAddressList();
                llSelectAddressDialogShipping.setVisibility(View.VISIBLE);
                llSelectAddressDialogArea.setVisibility(View.GONE);
                ivSelectAddressDialogGoback.setVisibility(View.INVISIBLE);
            }

        }else{
            llSelectAddressDialogShipping.setVisibility(View.GONE);
            llSelectAddressDialogArea.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Delegates to the embedded AddressSelector, which must already exist. init creates it in
     * every constructor.
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setTextSelectedColor(int textSelectedColor) {
        selector.setTextSelectedColor(textSelectedColor);
    }

    public void setTextUnSelectedColor(int textUnSelectedColor) {
        selector.setTextUnSelectedColor(textUnSelectedColor);
    }

    public void setTextSize(float textSize) {
        selector.setTextSize(textSize);
    }

    public void setBackgroundColor(int backgroundColor) {
        selector.setBackgroundColor(backgroundColor);
    }

    public void setIndicatorBackgroundColor(int indicatorBackgroundColor) {
        selector.setIndicatorBackgroundColor(indicatorBackgroundColor);

    }

    public void setIndicatorBackgroundColor(String indicatorBackgroundColor) {
        selector.setIndicatorBackgroundColor(indicatorBackgroundColor);

    }

    /**
     * Sends the address-list request with the session token, client type and app version. The
     * observer fills the shared list and updates the panels.
     */
    private void getAddressList(){
        DisposableObserver<HttpResult<List<ShippingAddress>>> disposableObserver = new DisposableObserver<HttpResult<List<ShippingAddress>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<List<ShippingAddress>> s) {
                Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
                // On success the list is replaced wholesale, so any checked flags from an earlier
                // load are dropped along with the old entries.
                if (s.isOk()) {
                    isDataOk=true;
                    shippingAddressList.clear();
                    shippingAddressList.addAll(s.getData());
                    String address_id=UserData.getInstance(mContext).getShippingId();
                    // With a blank stored id, no entry is pre-checked. Otherwise the loop stops at
                    // the first entry whose id matches.
                    if(!StringUtils.isBlank(address_id)){
                        for(int i =0;i<shippingAddressList.size();i++){
                            if(address_id.equals(""+shippingAddressList.get(i).getAddress_id())){
                                shippingAddressList.get(i).setChecked(true);
                                break;
                            }
                        }
                    }

                    selectAddressAdapter.notifyDataSetChanged();
                    // An empty result switches to the region picker, because the list panel would
                    // have nothing to show.
                    if(shippingAddressList.size()==0){
                        llSelectAddressDialogShipping.setVisibility(View.GONE);
                        llSelectAddressDialogArea.setVisibility(View.VISIBLE);
                    }

                } else {
                    // The message is shown as a toast only when ResultHandleHelper.Handle returns
                    // false. Either way a failed result closes the dialog.
                    if (!ResultHandleHelper.Handle(mContext, s)) {
                        Toast.makeText(mContext, s.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    SelectAddressDialog.super.dismiss();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                Toast.makeText(mContext,"请求失败",Toast.LENGTH_SHORT).show();
                SelectAddressDialog.super.dismiss();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        // Hashtable rejects null values. If the session token or app version is null, put throws
        // NullPointerException before any request is sent.
        Map<String, String> map = new Hashtable<>();
        map.put("token", UserData.getInstance(mContext).getSessionToken());
        map.put("client_type", "android");
        map.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddressList(disposableObserver, map);
        // The observer is added after the request starts, so a response that arrives before onStop
        // still reaches it.
        compositeDisposable.add(disposableObserver);

    }

    public OnShippingItemClickListener getOnShippingItemClickListener() {
        return onShippingItemClickListener;
    }

    public void setOnShippingItemClickListener(OnShippingItemClickListener onShippingItemClickListener) {
        this.onShippingItemClickListener = onShippingItemClickListener;
    }

    /**
     * clear disposes the pending observers but keeps the composite usable. A later onStart can
     * then add a new request.
     */
    @Override
    protected void onStop() {
        super.onStop();
        compositeDisposable.clear();
    }

    /**
     * Receives the ShippingAddress the user tapped, just before the dialog dismisses itself.
     */
    public interface OnShippingItemClickListener{
        void onShippingItemClick(ShippingAddress shippingAddress);
    }

}
