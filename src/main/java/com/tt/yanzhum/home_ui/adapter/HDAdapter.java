/*
 * Binds second-level category entries from NewHomeBean to home_hd_layout cells. Each cell shows
 * the entry's name in hd_tv and loads its icon URL into hd_img with Picasso, with ic_home_tab
 * shown while the image loads.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.NewHomeBean;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import java.util.List;

public class HDAdapter extends BaseQuickAdapter<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean, BaseViewHolder> {

    /**
     * Kept only as the context for Picasso image loading.
     */
    private Activity acy;

    public HDAdapter(Activity acy, @Nullable List<NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean> data) {
        super(R.layout.home_hd_layout, data);
        this.acy = acy;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeBean.SecondCategoryDataBean.SecondCategoriesBean item) {

        helper.setText(R.id.hd_tv, item.getName());

        ImageView imageView = helper.getView(R.id.hd_img);

        Picasso.with(acy)
                .load(item.getIconUrl())
                .placeholder(R.drawable.ic_home_tab)
                .into(imageView);

    }
}
