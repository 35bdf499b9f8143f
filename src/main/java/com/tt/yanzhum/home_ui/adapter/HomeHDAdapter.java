/*
 * Binds the normal activities from HomeDate to the same home_hd_layout cells that HDAdapter uses,
 * showing each name and loading its coverUrl into hd_img with Picasso.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.HomeDate;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import java.util.List;

public class HomeHDAdapter extends BaseQuickAdapter<HomeDate.DataBean.NormalDataBean.NormalActivitiesBean, BaseViewHolder> {

    /**
     * Used only as the Picasso context.
     */
    private Activity acy;

    public HomeHDAdapter(Activity acy, @Nullable List<HomeDate.DataBean.NormalDataBean.NormalActivitiesBean> data) {
        super(R.layout.home_hd_layout, data);
        this.acy = acy;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDate.DataBean.NormalDataBean.NormalActivitiesBean item) {

        helper.setText(R.id.hd_tv, item.name);

        ImageView imageView = helper.getView(R.id.hd_img);

        //----------使用Picasso

        String coverUrl = item.coverUrl;

        // ic_default is both the placeholder and the error image. The cell shows it until the
        // cover arrives and keeps it if the load fails.
        Picasso.with(acy)
                .load(coverUrl)
                .placeholder(R.drawable.ic_default) //占位图
                .error(R.drawable.ic_default)
                .into(imageView);

    }
}
