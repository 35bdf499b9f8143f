/*
 * Pull-to-refresh frame whose classic header gets a titile_blue background and is registered both
 * as the header view and as the handler for pull state. The getter and two forwarding setters let
 * callers reach the header and set the key or object it uses for its last update time.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tt.yanzhum.R;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Mis 下拉刷新 布局
 *
 */
public class PtrMiRefreshLayout extends PtrFrameLayout {
	
	private PtrClassicDefaultHeader mPtrClassicHeader;
	public PtrMiRefreshLayout(Context context) {
		super(context);
		initViews();
	}

	public PtrMiRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public PtrMiRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		mPtrClassicHeader = new PtrClassicDefaultHeader(getContext());
         mPtrClassicHeader.setBackgroundResource(R.color.titile_blue);
		setHeaderView(mPtrClassicHeader);
		addPtrUIHandler(mPtrClassicHeader);
	}

	public PtrClassicDefaultHeader getHeader() {
		return mPtrClassicHeader;
	}

	public void setLastUpdateTimeKey(String key) {
		// The header is created in every constructor, so this check passes after construction.
		if (mPtrClassicHeader != null) {
			mPtrClassicHeader.setLastUpdateTimeKey(key);
		}
	}

	public void setLastUpdateTimeRelateObject(Object object) {
		if (mPtrClassicHeader != null) {
			mPtrClassicHeader.setLastUpdateTimeRelateObject(object);
		}
	}
}
