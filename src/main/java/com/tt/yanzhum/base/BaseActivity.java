package com.tt.yanzhum.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.yanzhum.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens. init(layout, title) puts the screen's layout under a toolbar whose
 * centred text shows the title; the toolbar's back arrow goes through onBackPressed, so screens
 * that override it (web pages going back first) keep their own handling. Requests added to
 * compositeDisposable are disposed when the screen is destroyed. activity is the screen itself.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity activity;

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    /**
     * Sets the toolbar frame as the content view and inflates layoutResID below it. The
     * activity's own inflater is used, so <fragment> tags in the layout are created as usual.
     */
    protected void init(@LayoutRes int layoutResID, String title) {
        setContentView(R.layout.layout_base_toolbar);
        ViewGroup content = (ViewGroup) findViewById(R.id.base_toolbar_content);
        // The frame must be the content view before its container can be found. attachToRoot true
        // adds the layout to the container directly.
        getLayoutInflater().inflate(layoutResID, content, true);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        // getSupportActionBar returns this toolbar only after setSupportActionBar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is shown by toolbar_title, centred, instead of the action bar's own.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Runs after toolbarTitle is found, so onTitleChanged has a view to write into.
        setTitle(title);
    }

    /**
     * setTitle ends here; after init the text goes to the toolbar's title view.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null on screens that never call init; then only the framework's own title changes.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every added request so no response arrives after the screen's views are gone.
        compositeDisposable.clear();
    }
}
