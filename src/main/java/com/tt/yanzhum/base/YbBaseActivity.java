package com.tt.yanzhum.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens that build themselves in steps: onCreate sets the layout given by
 * getSucceedId, then calls initView and initDate. The screen is also the click listener its
 * views are given (onClick). Requests added to compositeDisposable are disposed on destroy.
 */
public abstract class YbBaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Activity activity;

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Order matters: the layout must exist before initView finds views, and initView runs
        // before initDate fills them.
        setContentView(getSucceedId());
        initView();
        initDate();
    }

    @LayoutRes
    protected abstract int getSucceedId();

    protected abstract void initView();

    protected abstract void initDate();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the requests so no response reaches the destroyed screen.
        compositeDisposable.clear();
    }
}
