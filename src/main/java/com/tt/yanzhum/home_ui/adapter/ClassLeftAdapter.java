/*
 * Shows a vertical list of category names taken from HomeTabBean.DataBean entries and highlights
 * one row. setSelectPos only stores the index. The caller has to rebind the list before the change
 * shows, because convert compares each row's adapter position with that index to choose its colors
 * and whether view1 is shown.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.HomeTabBean;
import com.tt.yanzhum.home_ui.fragment.ClassFragment;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import java.util.List;

/**
 * 类的功能描述：  类目左边的  Adpter
 */

public class ClassLeftAdapter extends BaseQuickAdapter<HomeTabBean.DataBean, BaseViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * selection is made.
     */
    private int selectPos = 0;
    private TextView class_tv;
    private View view;
    private Activity activity;
    private int layoutPosition;
    private ClassFragment fragment;

    public ClassLeftAdapter(Activity activity, ClassFragment fragment, List<HomeTabBean.DataBean> data) {
        super(R.layout.class_left_layouy, data);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabBean.DataBean item) {

        class_tv = helper.getView(R.id.class_tv);

        class_tv.setText(item.showName);

        view = helper.getView(R.id.view1);

        // The selected row gets the yanzhu_fd3b81 text color on white with view1 visible. Every
        // other row gets black text on the divider background with view1 gone, so a recycled view
        // never keeps a stale highlight.
        if (selectPos == helper.getAdapterPosition()) {
            class_tv.setTextColor(activity.getResources().getColor(R.color.yanzhu_fd3b81));
            class_tv.setBackgroundResource(R.color.white);
            view.setVisibility(View.VISIBLE);
        } else {
            class_tv.setTextColor(activity.getResources().getColor(R.color.color_text_black));
            class_tv.setBackgroundResource(R.color.color_divider_bg);
            view.setVisibility(View.GONE);
        }

    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
