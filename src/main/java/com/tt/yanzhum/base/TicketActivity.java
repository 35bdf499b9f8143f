package com.tt.yanzhum.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.HomeTabBean;
import com.tt.yanzhum.home_ui.fragment.MainActivityFragment;
import com.tt.yanzhum.http.HttpMethods2;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 票务: the page of a ticketing activity, titled with the activity's name ("title"). Under the title it lists the
 * shop's home categories, from the same request as the home tabs (MainActivityFragment); tapping one hands its id
 * back as "categoryid" with RESULT_OK, and the home page switches to that category. Back sets no result, which
 * the home page reads as "no category chosen".
 */
public class TicketActivity extends BaseActivity {

    /**
     * Kept in the same order as the adapter rows, so a row position indexes its category.
     */
    private final List<HomeTabBean.DataBean> categories = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_ticket, getIntent().getStringExtra("title"));
        ListView list = (ListView) findViewById(R.id.lv_ticket_categories);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id goes as a String extra, so it must be read with getStringExtra.
                setResult(RESULT_OK, new Intent().putExtra("categoryid", String.valueOf(categories.get(position).id)));
                finish();
            }
        });
        getCategories();
    }

    private void getCategories() {
        DisposableObserver<HomeTabBean> subscriber = new DisposableObserver<HomeTabBean>() {
            @Override
            public void onNext(@NonNull HomeTabBean homeTabBean) {
                // Only code 1 with data replaces the rows; any other response leaves them as they
                // were.
                if (homeTabBean.code == 1 && homeTabBean.data != null) {
                    // categories and adapter are refilled together to keep positions matched.
                    categories.clear();
                    categories.addAll(homeTabBean.data);
                    adapter.clear();
                    for (HomeTabBean.DataBean bean : categories) {
                        adapter.add(bean.showName);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Added before the request starts, so it is disposed even if the screen closes before a
        // response.
        compositeDisposable.add(subscriber);
        // Uses the home tabs' parameters, so the categories listed match those tabs.
        HttpMethods2.getInstance().getHemoTabUrl(subscriber, MainActivityFragment.homeTabParams());
    }
}
