/*
 * Shows a list of thirty placeholder rows through YishiAdapter, inside a pull-to-refresh frame and
 * a load-more container, under a toolbar with a fixed title. onCreate binds the views, fills the
 * list and then calls initView, which sets up the toolbar, both containers and the adapter. A
 * refresh sets isPullRefresh, resets the load-more state and finishes at once, and the 1000 ms
 * minimum keeps its indicator on screen.
 */
package com.tt.yanzhum.yimei.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.utils.SettingCh;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;
import com.tt.yanzhum.yimei.adapter.YishiAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class YiPhysicianActivity extends BaseActivity {


    @BindView(R.id.load_more_grid_view_container)
    LoadMoreListViewContainer loadMoreGridViewContainer;
    @BindView(R.id.ptr_frame_homepage)
    PtrClassicRefreshLayout ptrFrameHomepage;
    @BindView(R.id.gvhf_homepage_content)
    ListView gvhfHomepageContent;

    private TextView tvToolBarTitle;
    private boolean isPullRefresh;
    private List<String> list = new ArrayList<>();

    private YishiAdapter yishiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yimei_physician_layout);
        ButterKnife.bind(this);
        SettingCh.changStatusIconCollor(this, true);
        // The list is filled before initView so that the adapter created there starts with rows
        // "0" to "29".
        for (int i = 0; i < 30; i++) {
            list.add(i + "");
        }
        initView();
    }

    private void initView() {

        // The toolbar is found by id rather than bound, so the layout must contain R.id.toolbar.
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.title_black));
        // It must be set as the support action bar before getSupportActionBar returns it, hence
        // the null check after.
        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            // The built-in title is hidden; toolbar_title below shows the text instead.
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvToolBarTitle = (TextView) this.findViewById(R.id.toolbar_title);
        tvToolBarTitle.setText("医师");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        loadMoreGridViewContainer.useDefaultHeader();
        loadMoreGridViewContainer.setAutoLoadMore(true);
        loadMoreGridViewContainer.loadMoreFinish(false, true);
        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                isPullRefresh = false;
            }
        });


        ptrFrameHomepage.setLoadingMinTime(1000);
        ptrFrameHomepage.autoRefresh(false);
        ptrFrameHomepage.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the ListView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvhfHomepageContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                isPullRefresh = true;
                // Puts the load-more container back into its initial state, with more data
                // available, on each refresh.
                loadMoreGridViewContainer.loadMoreFinish(false, true);
                ptrFrameLayout.refreshComplete();
            }
        });
        yishiAdapter = new YishiAdapter(this, list);
        gvhfHomepageContent.setAdapter(yishiAdapter);
    }


}
