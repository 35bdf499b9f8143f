/*
 * Shows a bonus total and its list of entries for the signed-in user. The data is fetched once,
 * each time the view is created, through HttpMethods.getWages with page 1 and type 3. The total
 * goes into tv_balance with a ¥ prefix, and the entries go into a RecyclerView through
 * RevateAdapter. When there are no entries, or the result is not OK, an empty-state image is shown
 * instead. Failures and every resume are reported through PublicRequestHttp, with the endpoint
 * path "v4.user/getMywages". Views are found with findViewById, because the class declares no
 * @BindView fields.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.my_ui.bean.MyWages;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TdjjActivityFragment extends Fragment {
    /**
     * Holds the request observer added in getMyWages; this class extends Fragment directly, so it
     * keeps its own composite.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RecyclerView tdjj_recycler;
    private ImageView null_img;
    private Unbinder bind;
    private View inflate;
    /**
     * Kept as a field so that both failure callbacks can report the same request map that was
     * sent.
     */
    private Map<String, String> params;
    private Activity activity;
    private TextView tv_balance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.content_fragment_tdjj, container, false);
        bind = ButterKnife.bind(this, inflate);
        // init runs inside onCreateView, so every recreation of the view issues a new request.
        init();
        return inflate;
    }


    private void init() {

        tdjj_recycler = (RecyclerView) inflate.findViewById(R.id.tdjj_recycler);
        null_img = (ImageView) inflate.findViewById(R.id.null_img);
        tv_balance = (TextView) inflate.findViewById(R.id.tv_balance);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        tdjj_recycler.setLayoutManager(linearLayoutManager);
        getMyWages();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page-view report on each resume, tagged with this class's name and the endpoint path.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(), "v4.user/getMywages", "");
    }

    private void getMyWages() {
        DisposableObserver<HttpResult<MyWages>> disposableObserver = new DisposableObserver<HttpResult<MyWages>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<MyWages> moneyListHttpResult) {
                LogUtil.s(" 团队奖金 " + moneyListHttpResult);
                if (moneyListHttpResult.isOk()) {
                    List<MyWages.WagesListBean> wagesList = moneyListHttpResult.getData().getWagesList();
                    // Adds ".00" only when the total has no decimal point: "25" shows as "¥25.00",
                    // while "25.5" shows unchanged as "¥25.5".
                    if (moneyListHttpResult.getData().getWagesTotal().contains(".")) {
                        tv_balance.setText("¥" + moneyListHttpResult.getData().getWagesTotal());
                    } else {
                        tv_balance.setText("¥" + moneyListHttpResult.getData().getWagesTotal() + ".00");
                    }


                    if (wagesList != null && wagesList.size() > 0) {
                        // A new adapter is built for each successful reply and holds only that
                        // reply's entries.
                        RevateAdapter revateAdapter = new RevateAdapter(wagesList);
                        tdjj_recycler.setAdapter(revateAdapter);
                        null_img.setVisibility(View.GONE);
                        tdjj_recycler.setVisibility(View.VISIBLE);
                    } else {
                        null_img.setVisibility(View.VISIBLE);
                        tdjj_recycler.setVisibility(View.GONE);
                    }
                } else {
                    // A not-OK result shows the empty state and passes the server message to the
                    // failure report.
                    null_img.setVisibility(View.VISIBLE);
                    tdjj_recycler.setVisibility(View.GONE);
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/getMywages", params, moneyListHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A transport error is reported with the exception message, and the views are left
                // as they were.
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.user/getMywages", params, e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };


        // Filled after the observer is built but before the call starts, so the callbacks see this
        // map; Hashtable rejects a null token or version with NullPointerException.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(getActivity()).getSessionToken());
        params.put("page", String.valueOf(1));
        params.put("type", "3");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(getActivity()));
        HttpMethods.getInstance().getWages(disposableObserver, params);
        compositeDisposable.add(disposableObserver);

    }


    /**
     * Inner adapter that binds each entry to a tdjj_adpter row: money into name_tv, name into
     * price_tv and creation time into date_tv.
     */
    class RevateAdapter extends BaseQuickAdapter<MyWages.WagesListBean, BaseViewHolder> {
        public RevateAdapter(List<MyWages.WagesListBean> data) {
            super(R.layout.tdjj_adpter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyWages.WagesListBean item) {
            helper.setText(R.id.name_tv, item.getWages_money());
            helper.setText(R.id.price_tv, item.getWages_name());
            helper.setText(R.id.date_tv, item.getCreate_time());
        }
    }

}
