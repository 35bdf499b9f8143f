/*
 * Binds NewHomeBean second-category entries into cells that each show the entry's name and icon.
 * The base adapter calls convert once per item. It sets each icon's width to the width given at
 * construction divided by 5.5, then loads the icon with Glide, scoped to the activity.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import java.util.List;

/**
 * 首页活动适配器
 */
public class HomePageHDAdapter extends BaseQuickAdapter<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean, BaseViewHolder> {

    private int width;
    private Activity acy;
    public HomePageHDAdapter(int w, Activity acy, @Nullable List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean> data) {
        super(R.layout.home_page_hd_layout, data);
        width = w;
        this.acy = acy;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean item) {
        helper.setText(R.id.hd_tv, item.getShowName());
        ImageView view = (ImageView) helper.getView(R.id.hd_img);
        // The cast requires hd_img to sit inside a LinearLayout. With w = 1080, each icon gets
        // (int)(1080 / 5.5) = 196 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = (int) (width / 5.5);
        view.setLayoutParams(params);
        // An empty icon URL skips the load; otherwise Glide caches on disk and shows ic_home_tab
        // while loading, for a null model and on error.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_home_tab).fallback(R.drawable.ic_home_tab).error(R.drawable.ic_home_tab);
            Glide.with(acy).load(item.getIconUrl()).apply(options).into(view);
        }
    }
}
