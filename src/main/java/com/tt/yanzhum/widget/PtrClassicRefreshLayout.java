/*
 * Pull-to-refresh frame that uses the library's classic header, which is also registered for pull
 * state updates. It records whether a child asked it not to intercept touches. While that flag is
 * set, events go through dispatchTouchEventSupper instead of the frame's own dispatch, so a
 * scrolling child keeps its gesture. Each finger lift clears the flag and turns on disabling the
 * pull during horizontal moves.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrClassicRefreshLayout extends PtrFrameLayout {

    private RecyclerView recyclerView;
    private boolean disallowInterceptTouchEvent = false;

    public PtrClassicRefreshLayout(Context context) {
        super(context);
        initView();
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        recyclerView = new RecyclerView(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }


    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Remembered so dispatchTouchEvent can choose the route while a child holds the gesture.
        disallowInterceptTouchEvent = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    //解决下拉刷新与滑动事件的冲突
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // The flag is reset before the check below, so the up event itself goes through the normal
        // pull handling.
        if (action == MotionEvent.ACTION_UP) {
            requestDisallowInterceptTouchEvent(false);
            disableWhenHorizontalMove(true);
        }
        if (disallowInterceptTouchEvent) {
            return dispatchTouchEventSupper(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
