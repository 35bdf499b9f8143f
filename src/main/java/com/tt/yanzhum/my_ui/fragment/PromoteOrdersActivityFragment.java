/*
 * Shows a promoter's orders in one ListView under three tabs. The first two tabs fetch the order
 * list, sending a status equal to the tab's one-based position. The third tab fetches a separate
 * list with its own adapter and header row. Tab switches, pull-to-refresh and auto load-more set
 * the shared page counter and the isFirst and isPullRefresh flags, then call one of two list
 * requests. Each request's observer reads those flags to decide whether to replace or append rows
 * and which indicator to close, and a new list request disposes the previous one. A separate count
 * request writes totals into the first two tab titles.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.NetWorkUtil;
import com.app.fastcore.utils.VersionUtil;
import com.classic.common.MultipleStatusView;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.adapter.PromoteOrderAdapter;
import com.tt.yanzhum.my_ui.adapter.PromoteUsedAdapter;
import com.tt.yanzhum.my_ui.bean.PromoteOrder;
import com.tt.yanzhum.my_ui.bean.PromoteOrderNum;
import com.tt.yanzhum.my_ui.bean.PromoteUsed;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 推广订单Fragment
 */
public class PromoteOrdersActivityFragment extends BaseFragment {

	private static final String TAG = "PromoteOrdersFragment";
	Context mContext;
	Unbinder unbinder;
	@BindView(R.id.tabl_promote_orders_item_main_tab)
	TabLayout tablPromoteOrdersItemMainTab;
	@BindView(R.id.lv_promote_orders_content)
	ListView lvPromoteOrdersContent;
	@BindView(android.R.id.empty)
	LinearLayout empty;
	@BindView(R.id.load_more_list_view_container)
	LoadMoreListViewContainer loadMoreListViewContainer;
	@BindView(R.id.view_ptr_frame)
	PtrClassicFrameLayout viewPtrFrame;
	View rootView;
	@BindView(R.id.application_record_multiplestatusview)
	MultipleStatusView applicationRecordMultiplestatusview;
	@BindView(R.id.ll_promote_orders_title)
	LinearLayout llPromoteOrdersTitle;
	@BindView(R.id.ll_promote_orders_title2)
	LinearLayout llPromoteOrdersTitle2;
	/**
	 * Page sent with the next list request. It is reset to 1 on a tab change or refresh and
	 * incremented by load-more. A failed load-more decrements it again, so a failed request for
	 * page 3 leaves it at 2.
	 */
	int page = 1;
	/**
	 * isFirst marks a fresh load (startup or tab change), which clears the list and attaches the
	 * adapter; isPullRefresh marks a pull refresh; both false means a load-more that appends rows.
	 */
	boolean isFirst = true;
	boolean isPullRefresh = false;
	PromoteOrderAdapter promoteOrderAdapter;
	PromoteUsedAdapter promoteUsedAdapter;
	List<PromoteOrder> promoteOrderList = new ArrayList<>();
	List<PromoteUsed> promoteUsedList = new ArrayList<>();
	/**
	 * status is sent as the order list's status parameter. tabIndex is the selected tab's
	 * one-based position: 1 and 2 use the order list and 3 uses the other list.
	 */
	int status = 1;
	int tabIndex = 1;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_promote_orders, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		multipleStatusView = applicationRecordMultiplestatusview;
		multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK) {
					NetWorkUtil.openNetWorkSet(mContext);
				} else if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_ERROR) {
					getPromoteOrderList();
				}
			}
		});
		// Must run before the first requests, because their observers attach the adapters and
		// close the refresh and load-more widgets that init creates and configures.
		init();
		multipleStatusView = applicationRecordMultiplestatusview;
		// After an error, retry reloads whichever list the current tab shows and also refetches
		// the tab counts; without a network it opens the system network settings instead.
		multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK) {
					NetWorkUtil.openNetWorkSet(mContext);
				} else if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_ERROR) {
					if (tabIndex < 3) {
						getPromoteOrderList();
					} else {
						getPromoteUsedList();
					}
					getPromoteOrderNum();
				}
			}
		});
		// Initial load with page 1, status 1 and isFirst true, so the first tab's orders fill the
		// list; the counts arrive independently.
		getPromoteOrderList();
		getPromoteOrderNum();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.yidaiyilu/orderList", "");
		// If the page was left in the no-network state, coming back with a connection only
		// switches to the content view; it does not reload the list.
		if (multipleStatusView != null) {
			if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK) {
				Logger.t(TAG).d("setUserVisibleHint: STATUS_NO_NETWORK");
				if (NetWorkUtil.isNetworkAvailable(mContext)) {
					Logger.t(TAG).d("setUserVisibleHint: STATUS_NO_NETWORK 2");
					multipleStatusView.showContent();
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the view fields set by ButterKnife.bind in onCreateView.
		unbinder.unbind();
	}

	private void init() {
		UtilsHelper.setIndicator(mContext, tablPromoteOrdersItemMainTab, 10, 10);
		tablPromoteOrdersItemMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tab positions are zero-based, so the third tab gives tabIndex 3 and shows the
				// second header row instead of the first.
				tabIndex = tab.getPosition() + 1;
				page = 1;
				isFirst = true;
				isPullRefresh = false;
				LogUtil.s("  onTabSelected " + tabIndex);
				if (tabIndex == 3) {
					llPromoteOrdersTitle2.setVisibility(View.VISIBLE);
					llPromoteOrdersTitle.setVisibility(View.GONE);
				} else {
					llPromoteOrdersTitle2.setVisibility(View.GONE);
					llPromoteOrdersTitle.setVisibility(View.VISIBLE);
				}
				// For tabs 1 and 2, status equals tabIndex. Tab 3 leaves status at its last value,
				// which the other list request does not send.
				if (tabIndex < 3) {
					status = tabIndex;
					getPromoteOrderList();
				} else if (tabIndex == 3) {
					getPromoteUsedList();
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
		viewPtrFrame.setLoadingMinTime(1000);
		viewPtrFrame.autoRefresh(false);
		viewPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A pull refresh may start only when the ListView is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvPromoteOrdersContent, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				isFirst = false;
				isPullRefresh = true;
				page = 1;
				if (tabIndex < 3) {
					getPromoteOrderList();
				} else {
					getPromoteUsedList();
				}
			}
		});
		loadMoreListViewContainer.useDefaultHeader();
		loadMoreListViewContainer.setAutoLoadMore(true);
		// Puts the footer in its finished state before any load; the same call closes each
		// load-more below.
		loadMoreListViewContainer.loadMoreFinish(false, true);
		loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				Logger.t(TAG).d("onLoadMore() called with: loadMoreContainer = [" + loadMoreContainer + "]");
				isPullRefresh = false;
				isFirst = false;
				// Advances to the next page before requesting. Both flags are false, so the rows
				// arriving for, e.g., page 2 are appended after page 1's rows.
				page++;
				if (tabIndex < 3) {
					getPromoteOrderList();
				} else {
					getPromoteUsedList();
				}
			}
		});
		lvPromoteOrdersContent.setEmptyView(empty);
		lvPromoteOrdersContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (tabIndex < 3) {
					return;
				}
			}
		});
		promoteOrderAdapter = new PromoteOrderAdapter(mContext, promoteOrderList);
		promoteUsedAdapter = new PromoteUsedAdapter(mContext, promoteUsedList);
		// Each data change in either adapter stops any animation running on that adapter's header
		// row.
		promoteOrderAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				llPromoteOrdersTitle.clearAnimation();
				super.onChanged();
			}
		});
		promoteUsedAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				llPromoteOrdersTitle2.clearAnimation();
				super.onChanged();
			}
		});
	}

	/**
	 * Observers read this field when they report a failure, so they send whichever request's
	 * parameters were built last, including the count request's.
	 */
	private Map<String, String> params;

	/**
	 * The list request sent most recently, whichever tab it belongs to.
	 */
	private DisposableObserver<?> listSubscriber;

	/**
	 * Called before each list request is sent, after the flags already hold the new request's
	 * values, so a late response from an old tab or page cannot land in the list. A disposed
	 * observer gets no onComplete, so this closes its indicators: the refresh header when the new
	 * request is not a pull refresh, and the load-more footer when the new request is a fresh load
	 * or a refresh.
	 */
	private void disposeListRequest() {
		if (listSubscriber != null && !listSubscriber.isDisposed()) {
			listSubscriber.dispose();
			if (!isPullRefresh && viewPtrFrame.isRefreshing()) {
				viewPtrFrame.refreshComplete();
			}
			if (isFirst || isPullRefresh) {
				loadMoreListViewContainer.loadMoreFinish(false, true);
			}
		}
	}

	/**
	 * 获取推广订单列表
	 */
	private void getPromoteOrderList() {
		DisposableObserver<HttpResult<List<PromoteOrder>>> subscriber = new DisposableObserver<HttpResult<List<PromoteOrder>>>() {
			@Override
			protected void onStart() {
				super.onStart();
				// On a fresh load, empties the shared list and switches the ListView to this
				// adapter before any data arrives, so the other tab's rows disappear at once.
				if (isFirst) {
					promoteOrderList.clear();
					lvPromoteOrdersContent.setAdapter(promoteOrderAdapter);
				}
			}

			@Override
			public void onNext(@NonNull HttpResult<List<PromoteOrder>> s) {
				LogUtil.s("  PromoteOrder onNext " + s);
				if (s.isOk()) {
					// Fresh loads and pull refreshes replace the rows; load-more responses are
					// appended to the existing ones.
					if (isFirst || isPullRefresh) {
						promoteOrderList.clear();
						lvPromoteOrdersContent.setAdapter(promoteOrderAdapter);
					}
					promoteOrderList.addAll(s.getData());
					promoteOrderAdapter.notifyDataSetChanged();
				} else {
					// A response that is not ok is reported along with the current params and
					// passed to ResultHandleHelper, and the list stays as it was.
					PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/orderList", params,
						s.getMessage());
					ResultHandleHelper.Handle(mContext, s);
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/orderList", params,
					e.getMessage());
				// A failed load-more steps page back, so the next scroll asks for the same page
				// again. A failed first load only shows the toast, and isFirst stays true.
				if (!isFirst) {
					if (isPullRefresh) {
						viewPtrFrame.refreshComplete();
					} else {
						page--;
						loadMoreListViewContainer.loadMoreFinish(false, true);
					}
				}
				Toast.makeText(mContext, "请求失败请重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete() {
				Logger.t(TAG).d("onComplete() called");
				// Closes only the indicator of the path this request took. A fresh load also sets
				// isFirst to false, so later loads count as refreshes or load-mores.
				if (isFirst) {
					isFirst = false;
					applicationRecordMultiplestatusview.showContent();
				} else if (isPullRefresh) {
					viewPtrFrame.refreshComplete();
				} else {
					loadMoreListViewContainer.loadMoreFinish(false, true);
				}
				// Leaves the loading state in any case, e.g. when an earlier fresh load ended in
				// an error.
				if (applicationRecordMultiplestatusview.getViewStatus() == MultipleStatusView.STATUS_LOADING) {
					applicationRecordMultiplestatusview.showContent();
				}
			}
		};
		// Page and status are read from the fields at call time, and type is fixed at 1.
		params = new Hashtable<>();
		params.put("token", UserData.getInstance(mContext).getSessionToken());
		params.put("page", String.valueOf(page));
		params.put("type", "1");
		String data = String.valueOf(page);
		String dataStr = String.valueOf(status);
		LogUtil.s("  getAppVersion  status  " + dataStr);
		LogUtil.s("  getAppVersion  page  " + data);
		params.put("status", String.valueOf(status));
		params.put("client_type", "android");
		params.put("version", VersionUtil.getAppVersion(mContext));
		disposeListRequest();
		// Must be set after disposeListRequest so that the next call cancels this observer instead
		// of the previous one.
		listSubscriber = subscriber;
		HttpMethods.getInstance().getPromoteOrderList(subscriber, params);
		// Also tracked in compositeDisposable, which is shared with the count request.
		compositeDisposable.add(subscriber);
	}

	/**
	 * 获取推广已到账订单列表
	 */
	private void getPromoteUsedList() {
		DisposableObserver<HttpResult<List<PromoteUsed>>> subscriber = new DisposableObserver<HttpResult<List<PromoteUsed>>>() {
			@Override
			protected void onStart() {
				super.onStart();
				Logger.t(TAG).d("onStart() called");
				if (isFirst) {
					promoteUsedList.clear();
					lvPromoteOrdersContent.setAdapter(promoteUsedAdapter);
				}
			}

			@Override
			public void onNext(@NonNull HttpResult<List<PromoteUsed>> s) {
				LogUtil.s("  佣金已到账数据 " + s);
				if (s.isOk()) {
					if (isFirst || isPullRefresh) {
						promoteUsedList.clear();
						lvPromoteOrdersContent.setAdapter(promoteUsedAdapter);
					}
					promoteUsedList.addAll(s.getData());
					promoteUsedAdapter.notifyDataSetChanged();
				} else {
//					请求不通过双操作
					PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/getUserYongJin", params,
						s.getMessage());
					ResultHandleHelper.Handle(mContext, s);
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/getUserYongJin", params,
					e.getMessage());
				Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");
				// Unlike the order list, a failed first load here switches to the error view, and
				// its retry button loads this list again.
				if (isFirst) {
					// Unlike the order list, a failed first load here shows the error view, and
					// its retry loads this list again because tabIndex is 3.
					applicationRecordMultiplestatusview.showError();
				} else if (isPullRefresh) {
					viewPtrFrame.refreshComplete();
				} else {
					page--;
					loadMoreListViewContainer.loadMoreFinish(false, true);
				}
			}

			@Override
			public void onComplete() {
				Logger.t(TAG).d("onComplete() called");
				if (isFirst) {
					isFirst = false;
					applicationRecordMultiplestatusview.showContent();
				} else if (isPullRefresh) {
					viewPtrFrame.refreshComplete();
				} else {
					loadMoreListViewContainer.loadMoreFinish(false, true);
				}
				if (applicationRecordMultiplestatusview.getViewStatus() == MultipleStatusView.STATUS_LOADING) {
					applicationRecordMultiplestatusview.showContent();
				}
			}
		};
		// Sends only the token, page and client fields; no status, so this list does not depend on
		// the order tabs' status.
		params = new Hashtable<>();
		params.put("token", UserData.getInstance(mContext).getSessionToken());
		params.put("page", String.valueOf(page));
		params.put("page", String.valueOf(page));
		params.put("client_type", "android");
		params.put("version", VersionUtil.getAppVersion(mContext));
		disposeListRequest();
		listSubscriber = subscriber;
		HttpMethods.getInstance().getPromoteUsedList2(subscriber, params);
		compositeDisposable.add(subscriber);
	}

	/**
	 * 获取订单状态数量
	 */
	private void getPromoteOrderNum() {
		DisposableObserver<HttpResult<PromoteOrderNum>> subscriber = new DisposableObserver<HttpResult<PromoteOrderNum>>() {
			@Override
			protected void onStart() {
				super.onStart();
				Logger.t(TAG).d("onStart() called");
			}

			@Override
			public void onNext(@NonNull HttpResult<PromoteOrderNum> s) {
				Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
				if (s.isOk()) {
					// Writes the two counts into the first two tab titles, e.g. counts 3 and 5
					// give 待到帐(3) and 已到帐(5); the third tab's title is left unchanged.
					tablPromoteOrdersItemMainTab.getTabAt(0)
						.setText(String.format(Locale.CHINA, "待到帐(%d)", s.getData()
							.getWei_que_ren_num()));
					tablPromoteOrdersItemMainTab.getTabAt(1)
						.setText(String.format(Locale.CHINA, "已到帐(%d)", s.getData()
							.getYi_que_ren_num()));
				} else {
					PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getNumsByStatus", params, s.getMessage());
				}

			}

			@Override
			public void onError(@NonNull Throwable e) {
				PublicRequestHttp.getLqzqDate(getActivity(), "v4.yidaiyilu/getNumsByStatus", params, e.getMessage());
				Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");

			}

			@Override
			public void onComplete() {
				Logger.t(TAG).d("onComplete() called");
			}
		};
		params = new Hashtable<>();
		params.put("token", UserData.getInstance(mContext).getSessionToken());
		params.put("client_type", "android");
		params.put("version", VersionUtil.getAppVersion(mContext));
		// Does not go through disposeListRequest, so it runs alongside whichever list request is
		// live.
		HttpMethods.getInstance().getPromoteOrderNum(subscriber, params);
		compositeDisposable.add(subscriber);
	}


}
