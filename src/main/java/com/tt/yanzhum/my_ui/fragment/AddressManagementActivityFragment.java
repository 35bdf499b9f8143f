/*
 * Shows the user's shipping addresses in a pull-to-refresh list and lets them add, edit, delete or
 * set a default address, or tap one to hand it back to the host activity. Adding and editing
 * happen in AddressAddActivity and come back through onActivityResult. Every successful change, in
 * this fragment or through that activity, ends with getAddressList reloading the list.
 * getAddressList refills the shared shippingAddressList in place and notifies the adapter. The
 * list, default and delete requests share the processDialog and params fields, and each subscriber
 * is added to the inherited compositeDisposable. ButterKnife binds the views in onCreateView
 * before init wires the listeners, and onDestroyView releases them.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.AddressAddActivity;
import com.tt.yanzhum.my_ui.adapter.AddressAdapter;
import com.tt.yanzhum.my_ui.bean.ShippingAddress;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.CustomDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class AddressManagementActivityFragment extends BaseFragment {


    Context mContext;
    @BindView(R.id.lv_address_management_content)
    ListView lvAddressManagementContent;
    @BindView(R.id.btn_address_management_add)
    Button btnAddressManagementAdd;
    @BindView(R.id.add_rela)
    RelativeLayout add_rela;

    Unbinder unbinder;
    @BindView(android.R.id.empty)
    LinearLayout empty;

    @BindView(R.id.ptr_frame_address_management)
    PtrClassicFrameLayout ptrFrameAddressManagement;
    /**
     * The adapter holds this same list instance, so it must be refilled with clear and addAll
     * rather than reassigned, or the ListView would keep showing the old list.
     */
    List<ShippingAddress> shippingAddressList = new ArrayList<>();

    AddressAdapter addressAdapter;
    ProgressDialog processDialog;
    View rootView;
    /**
     * Request codes that onActivityResult uses to tell an add from an edit; both lead to the same
     * reload.
     */
    static final int REQUEST_ADD = 1;
    static final int REQUEST_EDIT = 2;
    /**
     * When true, the next list request shows a blocking progress dialog; onStart resets it to
     * false so only that one request shows it.
     */
    boolean isFirst = true;
    /**
     * Once the user has pulled to refresh, this stays true, and from then on onComplete ends the
     * pull animation.
     */
    boolean isPullRefresh = false;
    /**
     * Rebuilt by every request, so error reports pass the map of whichever request was built most
     * recently.
     */
    private Map<String, String> params;

    private static final String TAG = "AddressManagement";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_address_management, container, false);


        // Binding must come before any use of the annotated fields, including add_rela just below
        // and everything in init.
        unbinder = ButterKnife.bind(this, rootView);
        add_rela.setBackgroundColor(getResources().getColor( R.color.white ) );
        LogUtil.s("   啦啦啦啦啦啦啦  111 ");
        // The local variable shadows the field, so the field is only set here.
        this.rootView = rootView;

        init();
        LogUtil.s("   啦啦啦啦啦啦啦  2222 ");
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first display, so returning from AddressAddActivity
        // reports the page again.
        PublicRequestHttp.getMessag_eDate(getActivity(),"pv",getClass().getName(),"v4.address/addressList","");
    }

    @OnClick(R.id.btn_address_management_add)
    public void onViewClicked() {
        startActivityForResult(new Intent(mContext, AddressAddActivity.class), REQUEST_ADD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //添加
            case REQUEST_ADD:
                if (resultCode == Activity.RESULT_OK) {
                    // Setting isFirst before reloading makes the refresh after an add show the
                    // progress dialog again.
                    isFirst = true;
                    getAddressList();
                }
                break;

            //编辑
            case REQUEST_EDIT:
                if (resultCode == Activity.RESULT_OK) {
                    // Same as the add case: an edit confirmed with RESULT_OK triggers a full
                    // reload with the dialog.
                    isFirst = true;
                    getAddressList();
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void init() {

        getAddressList();

        // A refresh keeps its header visible for at least 1000 ms even if the request returns
        // sooner.
        ptrFrameAddressManagement.setLoadingMinTime(1000);
        ptrFrameAddressManagement.autoRefresh(false);
        ptrFrameAddressManagement.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling down is only allowed when the list is scrolled to its top, so normal
                // scrolling inside the list is not taken as a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvAddressManagementContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh clears isFirst so the pull header, not the progress dialog, shows
                // progress.
                isFirst = false;
                isPullRefresh = true;
                getAddressList();
            }

        });

        addressAdapter = new AddressAdapter(mContext, shippingAddressList);
        lvAddressManagementContent.setAdapter(addressAdapter);
        // The empty view is shown in place of the list whenever the adapter has no rows.
        lvAddressManagementContent.setEmptyView(empty);

        lvAddressManagementContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the tapped address to the calling activity under the key "Address" with
                // RESULT_OK, then closes the screen. This key differs from the lowercase "address"
                // key used for the edit intent below.
                ShippingAddress shippingAddress = shippingAddressList.get(position);
                Intent intent = new Intent();
                intent.putExtra("Address", shippingAddress);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        addressAdapter.setOnClickListener(new AddressAdapter.OnClickListener() {
            @Override
            public void OnClick(View buttonView, final int position, int state) {
                //修改地址
                if (state == 1) {
                    ShippingAddress shippingAddress = shippingAddressList.get(position);
                    Intent intent = new Intent(mContext, AddressAddActivity.class);
                    intent.putExtra("address", shippingAddress);
                    startActivityForResult(intent, REQUEST_EDIT);
                    //删除地址
                } else {
                    CustomDialog.Builder dialog = new CustomDialog.Builder(mContext);
                    dialog.setTitle("").setMessage("确认要删除吗？");

                    // The if covers the whole builder chain including show(), so no dialog appears
                    // while the activity is finishing.
                    if (!getActivity().isFinishing())
                        dialog.setPositiveButton("确定", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int i) {
                                // position is final and the address is looked up only when the
                                // user confirms, not when the dialog opens.
                                getAddressDel(shippingAddressList.get(position));
                            }
                        })
                                .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View v, CustomDialog dialog, int i) {

                                    }
                                }).show();

                }
            }
        });
        addressAdapter.setOnCheckedChangeListener(new AddressAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int position, boolean isChecked) {
                // Unchecking is ignored; only checking a row makes it the default.
                if (!isChecked) {
                    return;
                }

                /**
                 *  当一个item被选中时全部清零
                 */
                for (int i = 0; i < shippingAddressList.size(); i++) {
                    if (i == position) {
                        shippingAddressList.get(i).setIs_default(1);
                    } else {
                        shippingAddressList.get(i).setIs_default(0);
                    }
                }
                /**
                 * 刷新清零状态
                 */
                addressAdapter.notifyDataSetChanged();
                /**
                 * 将选中的地址传入修改网络请求
                 */
                getAddressEdit(shippingAddressList.get(position));
            }
        });

        add_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddressAddActivity.class);
                startActivityForResult(intent, REQUEST_ADD);
            }
        });

    }

    private void getAddressList() {
        // Handles both the first load and later refreshes; isFirst and isPullRefresh decide which
        // progress indicator is used.
        DisposableObserver<HttpResult<List<ShippingAddress>>> subscriber = new DisposableObserver<HttpResult<List<ShippingAddress>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                if (isFirst) {
                    isFirst = false;
                    // A dialog is only created when none has been stored yet; cancel in onComplete
                    // does not clear the field.
                    if (processDialog == null) {
                        processDialog = ProgressDialog.show(mContext, "", "正在获取...", false);
                    }
                }
            }

            @Override
            public void onNext(@NonNull HttpResult<List<ShippingAddress>> listHttpResult) {
                LogUtil.s("  获取数据  。。。  onNext  " + listHttpResult);
                if (listHttpResult.isOk()) {
                    // On success the list is refilled from the response in place; on failure it is
                    // left as it was and the result's message is passed to the handlers.
                    shippingAddressList.clear();
                    shippingAddressList.addAll(listHttpResult.getData());
                    addressAdapter.notifyDataSetChanged();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/addressList", params, listHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, listHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/addressList", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                if (processDialog != null) {
                    processDialog.cancel();
                }
                // The pull header is ended on error even if this was not a pull refresh, so a
                // failed request never leaves it spinning.
                ptrFrameAddressManagement.refreshComplete();
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
                if (processDialog != null) {
                    processDialog.cancel();
                }
                if (isPullRefresh) {
                    ptrFrameAddressManagement.refreshComplete();
                }
            }
        };

        // Each request builds a new map with the session token, client type and app version; the
        // list request needs no other keys.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddressList(subscriber, params);
        compositeDisposable.add(subscriber);
    }

    /**
     * Sends the chosen address id as the new default. On success it calls getAddressList, and with
     * isFirst unchanged that reload shows no new dialog.
     */
    private void getAddressEdit(ShippingAddress shippingAddress) {
        DisposableObserver<HttpResult<ShippingAddress>> subscriber = new DisposableObserver<HttpResult<ShippingAddress>>() {

            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<ShippingAddress> booleanHttpResult) {

                if (booleanHttpResult.isOk()) {
                    getAddressList();
                } else {
                    ResultHandleHelper.Handle(mContext, booleanHttpResult);
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/setDefault", params, booleanHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/setDefault", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
                if (processDialog != null) {
                    processDialog.dismiss();

                }

            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // Numeric address id turned into a string by concatenating it with an empty string.
        params.put("address_id", shippingAddress.getAddress_id() + "");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddressDefault(subscriber, params);
        compositeDisposable.add(subscriber);
    }

    /**
     * Deletes the given address, shows a blocking dialog while the request runs, and reloads the
     * list when the server reports success.
     */
    private void getAddressDel(ShippingAddress shippingAddress) {
        DisposableObserver<HttpResult<Object>> subscriber = new DisposableObserver<HttpResult<Object>>() {


            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
                // Unlike the list request, this always creates a new dialog and stores it in the
                // shared field.
                processDialog = ProgressDialog.show(mContext, "", "正在删除...", false);

            }

            @Override
            public void onNext(@NonNull HttpResult<Object> booleanHttpResult) {
                Logger.t(TAG).d("onNext() called with: s = [" + booleanHttpResult + "]");
                if (booleanHttpResult.isOk()) {
                    Toast.makeText(mContext, "删除完成", Toast.LENGTH_SHORT).show();
                    // The reload runs while this request's own dialog is still open; onComplete
                    // then dismisses that dialog.
                    getAddressList();
                } else {
                    ResultHandleHelper.Handle(mContext, booleanHttpResult);
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/delAddress", params, booleanHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/delAddress", params, e.getMessage());
                Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
                if (processDialog != null) {
                    processDialog.dismiss();

                }
            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("address_id", shippingAddress.getAddress_id() + "");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddressDel(subscriber, params);
        compositeDisposable.add(subscriber);
    }
}
