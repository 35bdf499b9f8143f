/*
 * Shows one section per NewRight entry: a title above a nested three-column staggered grid of that
 * entry's child categories. Tapping a child cell's ll_id area sends the child id as categoryId,
 * with clientType set to android, through HttpMethods2.getClassLeiMuUrl. If the reply has code 1
 * and at least one brand category, the first brand's description, logo, name and link are passed
 * as extras to NeiActivity. Every request observer started from any cell goes into one
 * CompositeDisposable owned by the outer adapter.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.fastcore.utils.ToastUtils;
import com.haowan.addressselector.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.activity.NeiActivity;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;
import com.tt.yanzhum.home_ui.bean.NewRight;
import com.tt.yanzhum.http.HttpMethods2;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class ClassRightAdapter extends BaseQuickAdapter<NewRight, BaseViewHolder> {

    private Activity activity;

    /**
     * Reassigned on every convert call, so it only ever refers to the nested list of the most
     * recently bound row.
     */
    private RecyclerView class_right_recycler;

    public ClassRightAdapter(Activity activity, List<NewRight> data) {
        super(R.layout.class_right_layout, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, NewRight item) {

        class_right_recycler = helper.getView(R.id.class_right_recycler);

        helper.setText(R.id.class_right_title, item.getShowName());
        // A new layout manager and a new child adapter are built on each bind. A recycled row
        // therefore always shows the grid of the item it is now bound to.
        StaggeredGridLayoutManager layoutManager3 = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        class_right_recycler.setLayoutManager(layoutManager3);

        List<NewRight.ChildCategoriesBean> childCategories = item.getChildCategories();
        Adapter adapter = new Adapter(childCategories);
        class_right_recycler.setAdapter(adapter);

    }

    /**
     * Declared as an inner class so its cells can use the outer activity for Picasso and call the
     * outer getClassLeiMuDate on a click.
     */
    class Adapter extends BaseQuickAdapter<NewRight.ChildCategoriesBean, BaseViewHolder> {

        public Adapter(@Nullable List<NewRight.ChildCategoriesBean> data) {
            super(R.layout.class_right_adapter_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewRight.ChildCategoriesBean item) {

            helper.setText(R.id.class_rigit_tv, item.getShowName());

            ImageView view = helper.getView(R.id.class_rigit_img);

            LinearLayout ll_id = helper.getView(R.id.ll_id);

            // An empty icon URL skips the Picasso call, so the ImageView keeps whatever drawable
            // it already had. Any other URL is loaded with ic_home_tab as both the placeholder and
            // the error image.
            if (!item.getIconUrl().equals("")) {
                Picasso.with(activity)
                        .load(item.getIconUrl())
                        .error(R.drawable.ic_home_tab)
                        .placeholder(R.drawable.ic_home_tab)
                        .into(view);
            }

            ll_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is made into text by concatenating it with an empty string; for
                    // example, 12 becomes "12".
                    getClassLeiMuDate(item.getId() + "");
                }
            });

        }

    }

    /**
     * Collects the observer of each request as the request begins. It is shared by all cells of
     * all sections.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Starts one request per tap; the result is handled later in the observer, which either opens
     * NeiActivity or shows a toast.
     */
    private void getClassLeiMuDate(String categoryId) {

        DisposableObserver<NewHomeBean> observer = new DisposableObserver<NewHomeBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull NewHomeBean newHomeBean) {

                LogUtil.s("  首页类目--date    " + newHomeBean.data);
                // Replies with any code other than 1 produce no navigation and no message.
                if (newHomeBean.code == 1) {

                    List<NewHomeBean.BrandCategoryDataBean.BrandCategorysBean> brandCategorys = newHomeBean.data.getBrandCategoryData().getBrandCategorys();
                    // Only the first brand category is used. An empty list shows a toast instead
                    // of opening a screen.
                    if (brandCategorys.size() != 0) {

                        Intent intent = new Intent();
                        intent.putExtra("desrice", brandCategorys.get(0).getCoverDescription());
                        intent.putExtra("imageUrl", brandCategorys.get(0).getLogoUrl());
                        intent.putExtra("name", brandCategorys.get(0).getName());
                        // Concatenating with an empty string turns a null link into the text
                        // "null" in the extra.
                        intent.putExtra("activity_id", brandCategorys.get(0).getAppLinkUrl() + "");
                        intent.setClass(activity, NeiActivity.class);
                        activity.startActivity(intent);

                    } else {
                        ToastUtils.showToast(activity, "服务器返回数据为NULL");
                    }

                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors are only logged; nothing is shown to the user.
                LogUtil.s(" 类目  onError  ");
            }

            @Override
            public void onComplete() {

            }
        };
        // The observer is added before the request is issued, so the container holds it for the
        // whole call.
        compositeDisposable.add(observer);

        HashMap<String, String> map = new HashMap<>();

        map.put("clientType", "android");
        map.put("categoryId", categoryId);

        HttpMethods2.getInstance().getClassLeiMuUrl(observer, map);

    }

}
