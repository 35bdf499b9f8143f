/*
 * Shows a paged grid of products recommended for the SKU passed in the host activity's intent,
 * with pull-to-refresh and automatic load-more. Both gestures set page, isFirst and isPullRefresh
 * before calling getProductRecommendedInfo, and the observer reads those flags to decide whether
 * results replace or extend tuiJianList and which indicator to stop. The share button fetches
 * share data, then opens a ShareDialog whose success listener records the share on the server and
 * whose download option asks for storage permission before building a ShareView. Each request
 * rebuilds the shared params field, and the error reports read it when the callback runs.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.shopping_ui.adapter.PaySuccessRecommendAdapter;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.MyToast;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.ShareDialog;
import com.tt.yanzhum.widget.ShareView;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;
import com.tt.yanzhum.widget.loadmore.LoadMoreHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class RecommendActivityFragment extends BaseFragment {
	private static final String TAG = "RecommendFragment";

	/**
	 * Assigned by ButterKnife.bind in onCreateView and set to null by unbind in onDestroyView, so
	 * these views are usable only between those two calls.
	 */
	@BindView(R.id.gv_recommend_content) GridViewWithHeaderAndFooter gvRecommendContent;
	@BindView(R.id.load_more_grid_view_container) LoadMoreGridViewContainer loadMoreGridViewContainer;
	@BindView(R.id.ptr_frame) PtrClassicFrameLayout ptrFrame;
	@BindView(R.id.fab_recommend_back_top) FloatingActionButton fabRecommendBackTop;
	Unbinder unbinder;

	View mRootView;
	Context mContext;
	ProgressDialog progressDialog;

	PaySuccessRecommendAdapter tuiJianAdapter;
	List<HomeTuiJian> tuiJianList = new ArrayList<>();

	/**
	 * One-based page number sent with each recommendation request: reset to 1 on refresh and
	 * incremented before each load-more request, and not moved back when a request fails.
	 */
	int page = 1;
	/**
	 * True only until the first refresh or load-more gesture; while true, the request shows a
	 * blocking progress dialog and its results replace the list.
	 */
	boolean isFirst = true;
	private Map<String, String> params;
	/**
	 * Set by refresh and cleared by load-more; tells the observer to stop the refresh header and
	 * to replace rather than append.
	 */
	boolean isPullRefresh = false;
	String skuId;
	ProductShareDialog productShareDialog;
	ShareDialog shareDialog;

	@Override public void onResume() {
		super.onResume();
		// Reports a page-view event each time the fragment resumes.
		PublicRequestHttp.getMessag_eDate(getActivity(),"pv",getClass().getName(),"v4.goods/recommendGood","");

	}
	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		// Read once per fragment creation; getProductRecommendedInfo puts it into a Hashtable,
		// which throws NullPointerException on a null value, so the intent must carry "skuId".
		skuId = getActivity().getIntent().getStringExtra("skuId");
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_recommend, container, false);
		unbinder = ButterKnife.bind(this, mRootView);
		init();
		// The first load runs with isFirst still true and page 1, so it shows the progress dialog
		// and fills an empty list.
		getProductRecommendedInfo();
		return mRootView;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	private void init() {
		// Keeps the refresh header visible for at least 1000 ms, even when the response arrives
		// sooner.
		ptrFrame.setLoadingMinTime(1000);
		ptrFrame.autoRefresh(false);
		ptrFrame.setPtrHandler(new PtrHandler() {
			@Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Allows a pull only when the grid cannot scroll further up.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, gvRecommendContent, header);
			}

			@Override public void onRefreshBegin(PtrFrameLayout frame) {
				// A refresh reloads page 1 and marks the request as a pull refresh so its results
				// replace the list and its callbacks stop the header.
				isPullRefresh = true;
				isFirst = false;
				page = 1;
				getProductRecommendedInfo();
			}
		});

		loadMoreGridViewContainer.useDefaultHeader();
		loadMoreGridViewContainer.setAutoLoadMore(true);
		loadMoreGridViewContainer.loadMoreFinish(false, true);
		loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
			@Override public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				Logger.t(TAG).d("onLoadMore() called with: loadMoreContainer = [" + loadMoreContainer + "]");

				// Load-more asks for the next page; with both flags false, its results are
				// appended and its callbacks call loadMoreFinish.
				isPullRefresh = false;
				isFirst = false;
				page++;
				getProductRecommendedInfo();
			}
		});

		tuiJianAdapter = new PaySuccessRecommendAdapter(mContext, tuiJianList);
		gvRecommendContent.setAdapter(tuiJianAdapter);
		gvRecommendContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ignores any position outside tuiJianList before reading it.
				if (position < 0 || position >= tuiJianList.size()) {
					return;
				}
				HomeTuiJian info = tuiJianList.get(position);
				// Logs a click event whose last argument is the SKU id followed by "data".
				PublicRequestHttp.getMessag_eDate(getActivity(),"click",getClass().getName(),"v4.goods/recommendGood",info.getSku_id()+"data");
				Intent intent = new Intent(mContext, DetailsActivity.class);
				// Concatenating with "" makes the extra a String whatever type getSku_id returns.
				intent.putExtra("sku_id", "" + info.getSku_id());
				startActivity(intent);
			}
		});
		tuiJianAdapter.setClickListener(new PaySuccessRecommendAdapter.ClickListener() {
			@Override public void onItem(View v, int position) {
				HomeTuiJian info = tuiJianList.get(position);
				Intent intent = new Intent(mContext, DetailsActivity.class);
				intent.putExtra("sku_id", "" + info.getSku_id());
				startActivity(intent);
			}

			@Override public void onShareClick(View v, int position) {
				if (position < 0 || position >= tuiJianList.size()) {
					return;
				}
				HomeTuiJian info = tuiJianList.get(position);
				PublicRequestHttp.getMessag_eDate(getActivity(),"click",getClass().getName(),"v4.goods/recommendGood",info.getSku_id()+"data");
				// Starts the share flow: the QR request's onNext hands the result to
				// share2(ShareQRCode).
				getShareQRCode("" + info.getSku_id());
			}
		});
		fabRecommendBackTop.hide();
	}

	private void share2(final ShareQRCode item){
		// Setting the field to null first makes the check below always pass, so each call builds a
		// new dialog whose listeners are bound to this item.
		shareDialog=null;
		if (shareDialog == null) {
			shareDialog = new ShareDialog(getActivity());
			shareDialog.setmActivity(getActivity());
			shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
				@Override
				public void onShareSuccess(SHARE_MEDIA share_media) {
					// After a successful share, records it on the server for this item's SKU, then
					// closes the dialog.
					getAddUserShare(item.getSku_id());
					shareDialog.cancel();
				}
			});
			shareDialog.setOnDownloadPictureListener(new ShareDialog.OnDownloadPictureListener() {
				@Override
				public void OnDownloadPicture() {
					// Downloading a picture closes the share dialog and asks for storage
					// permission; the picture is built only if it is granted.
					shareDialog.cancel();
					requestPermission(item);
				}
			});
		}
		String sharePic = item.getImg_sm();
		// Appending with "&" assumes share_href already carries a query string: "...?a=1" becomes
		// "...?a=1&is_share=1", and gets "&tui_jian_ma=<code>" as well when the user is logged in
		// with a non-empty code.
		String shareUrl = item.getShare_href() + "&is_share=1";
		if (UtilsHelper.isLogined(getActivity()) && !TextUtils.isEmpty(UserData.getInstance
				(getActivity()).getTui_jian_ma
				())) {
			shareUrl += "&tui_jian_ma=" + UserData.getInstance(getActivity())
					.getTui_jian_ma();
		}
		// Kept for requestPermission, whose granted callback passes this URL to ShareView.
		qrCodeUrl = shareUrl;
		shareDialog.setShareInfo(item.getSku_name(), item.getSku_name(),
				shareUrl, sharePic);
		// Type 1 shares the link; the other overload uses type 2 when it has a bitmap.
		shareDialog.setShareType(1);
		shareDialog.show();
	}

	/**
	 * Requests both storage permissions under request code 1; results come back through
	 * onRequestPermissionsResult, which forwards them to MPermissionUtils so this listener runs.
	 */
	private void requestPermission(final ShareQRCode shareQRCode) {
		MPermissionUtils.requestPermissionsResult(RecommendActivityFragment.this, 1, new
						String[]{"android.permission.READ_EXTERNAL_STORAGE",
						"android.permission.WRITE_EXTERNAL_STORAGE"},
				new MPermissionUtils.OnPermissionListener() {
					@Override
					public void onPermissionGranted() {
						ShareView shareView = new ShareView(getContext());

						// Copies name, price and a one-image gallery from the share data into a
						// new ProductDetails for ShareView.
						ProductDetails details = new ProductDetails();
						details.setSku_name(shareQRCode.getSku_name());
						details.setPrice(Double.valueOf(shareQRCode.getPrice()));
						List<String> gallery = new
								ArrayList<String>();
						gallery.clear();
						gallery.add(shareQRCode.getImg_sm());
						details.setImages
								(gallery);
						shareView.setInfo(details, qrCodeUrl);
					}

					@Override
					public void onPermissionDenied() {
						MPermissionUtils.showTipsDialog(getActivity());
					}
				});
	}
	/**
	 * Empty until share2(ShareQRCode) has run at least once.
	 */
	private String qrCodeUrl = "";
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Forwarding is what lets MPermissionUtils call the granted or denied listener.
		MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	/**
	 * Each call builds a new observer and parameter map from the current page and flags, so
	 * callers must set those fields first.
	 */
	private void getProductRecommendedInfo() {
		DisposableObserver<HttpResult<List<HomeTuiJian>>> observer = new DisposableObserver<HttpResult<List<HomeTuiJian>>>() {
			@Override protected void onStart() {
				super.onStart();
				Logger.t(TAG).d("onStart() called");

				// Only the first load blocks the screen; refresh and load-more rely on their own
				// indicators.
				if (isFirst) {
					progressDialog = ProgressDialog.show(mContext, "", "正在加载...");
					progressDialog.show();
				}
			}

			@Override public void onNext(@io.reactivex.annotations.NonNull HttpResult<List<HomeTuiJian>> s) {
				Logger.t(TAG).d("onNext() called with: s = [" + s + "]");

				// A failed result is reported with the current params and passed to
				// ResultHandleHelper; indicators are stopped later in onComplete.
				if (s.isOk()) {
					setProductRecommendedInfo(s.getData());
				} else {
					PublicRequestHttp.getLqzqDate(getActivity(),"v4.goods/recommendGood", params, s.getMessage());
					ResultHandleHelper.Handle(mContext, s);
				}
			}

			@Override public void onError(@io.reactivex.annotations.NonNull Throwable e) {
				PublicRequestHttp.getLqzqDate(getActivity(),"v4.goods/recommendGood", params, e.getMessage());
				Logger.t(TAG).d("getProductServiceInfo onError() called with: e = [" + e + "]");

				// onError and onComplete run the same cleanup, so whichever ends the request
				// closes the dialog and stops the matching indicator.
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				if (isPullRefresh) {
					ptrFrame.refreshComplete();
				}
				// Neither a refresh nor the first load means this was a load-more request, so the
				// footer is reset to accept further loads.
				if (!isPullRefresh && !isFirst) {
					loadMoreGridViewContainer.loadMoreFinish(false, true);
				}

			}

			@Override public void onComplete() {
				Logger.t(TAG).d("onComplete() called");

				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				if (isPullRefresh) {
					ptrFrame.refreshComplete();
				}
				if (!isPullRefresh && !isFirst) {
					loadMoreGridViewContainer.loadMoreFinish(false, true);
				}
			}
		};

		// A new map replaces the field, which the other requests also overwrite.
		params = new Hashtable<>();
		params.put("sku_id", skuId);
		params.put("type", "nogoods");
		params.put("page", "" + page);
		params.put("sort", "1");
		params.put("order", "");
		params.put("client_type", "android");
		params.put("version", VersionUtil.getAppVersion(mContext));

		HttpMethods.getInstance().getRecommendGoods(observer, params);

		// Added to the CompositeDisposable inherited from BaseFragment.
		compositeDisposable.add(observer);
	}

	private void setProductRecommendedInfo(List<HomeTuiJian> s) {
		// An empty or null page changes nothing, so a refresh that returns no items keeps the old
		// ones on screen.
		if (s == null || s.size() == 0) {
			return;
		}
		// First and refresh loads replace the list; load-more appends, so 10 items plus a second
		// page of 10 gives 20.
		if (isFirst || isPullRefresh) {
			tuiJianList.clear();
		}

		tuiJianList.addAll(s);
		tuiJianAdapter.notifyDataSetChanged();
	}

	/**
	 * The skuId parameter hides the field of the same name.
	 */
	private void getShareQRCode( String skuId) {
		DisposableObserver<HttpResult<ShareQRCode>> observer = new DisposableObserver<HttpResult<ShareQRCode>>() {
			@Override protected void onStart() {
				super.onStart();
				Logger.t(TAG).d("onStart() called");

				// Shown on every call; onNext or onError closes it.
				progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
				progressDialog.show();
			}

			@Override public void onNext(@io.reactivex.annotations.NonNull HttpResult<ShareQRCode> s) {
				Logger.t(TAG).d("onNext() called with: s = [" + s + "]");

				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				if (s.isOk()) {
					share2(s.getData());
				} else {
					PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode", params, s.getMessage());
					ResultHandleHelper.Handle(mContext, s);
				}
			}

			@Override public void onError(@io.reactivex.annotations.NonNull Throwable e) {
				PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode", params, e.getMessage());
				Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");

				if (progressDialog != null) {
					progressDialog.dismiss();
				}

				Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
			}

			@Override public void onComplete() {
				Logger.t(TAG).d("onComplete() called");

			}
		};

		params = new Hashtable<>();
		// The referral code is sent only for a logged-in user with a non-empty code.
		if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
			params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
		}
		params.put("type", "2");
		params.put("sku_id", skuId);
		params.put("client_type", "android");
		params.put("version", VersionUtil.getAppVersion(mContext));

		HttpMethods.getInstance().getShareQRCode(observer, params);

		compositeDisposable.add(observer);
	}

	/**
	 * Reuses one ProductShareDialog and replaces its listener on each call so that OnShare shares
	 * this item.
	 */
	private void shareImage(final ShareQRCode info) {
		if (info == null) {
			return;
		}

		if (productShareDialog == null) {
			productShareDialog = new ProductShareDialog(mContext);
		}
		productShareDialog.setmActivity(getActivity());
		productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
									@Override
				public void OnShare(Bitmap bitmap) {
					share2(bitmap, info.getSku_id(), info.getSku_name(), info.getSku_name(), info
							.getImg_sm(), info.getShare_href());
				}
		});

		productShareDialog.setProductUrl(info.getShare_href());
		productShareDialog.setProductImgUrl(info.getImg_sm());
		productShareDialog.setProductQRUrl(info.getQrcode());
		productShareDialog.setProductTitle(info.getSku_name());
		// Prefixes the price with "￥".
		productShareDialog.setProductPrice("￥" + info.getPrice());
		productShareDialog.show();
	}

	private void share2(Bitmap bitmap, final String skuId, String title, String text, String picUrl, String URL) {
		// Unlike the other overload, this one reuses an existing dialog. Its success listener is
		// set again for this call's skuId; a dialog built earlier by share2(ShareQRCode) keeps that
		// call's download listener.
		if (shareDialog == null) {
			shareDialog = new ShareDialog(mContext);
			shareDialog.setmActivity(getActivity());
		}
		shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
			@Override
			public void onShareSuccess(SHARE_MEDIA share_media) {
				getAddUserShare(skuId);
			}

		});

		String sharePic = picUrl;
		// Builds the URL the same way as share2(ShareQRCode), but does not store it in qrCodeUrl.
		String shareUrl = URL + "&is_share=1";
		if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
			shareUrl += "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
		}

		shareDialog.setShareInfo(title, text, shareUrl, sharePic);
		// With a bitmap, the dialog shares the image (type 2); without one, it shares the link
		// (type 1).
		if (bitmap != null) {
			shareDialog.setBmp(bitmap);
			shareDialog.setShareType(2);
		} else {
			shareDialog.setShareType(1);
		}
		shareDialog.show();
	}

	/**
	 * Records a share for the given SKU, using the session token and distribution channel; unlike
	 * the other requests it shows no progress dialog.
	 */
	private void getAddUserShare(String skuId) {
		DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {
			@Override protected void onStart() {
				super.onStart();
				Logger.t(TAG).d("onStart() called");
			}

			@Override public void onNext(@io.reactivex.annotations.NonNull HttpResult<Object> s) {
				Logger.t(TAG).d("onNext() called with: s = [" + s + "]");

				if (s.isOk()) {
					MyToast.makeText(mContext, "添加分享记录成功", true, Toast.LENGTH_SHORT).show();
				} else {
					PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/addUserShare", params, s.getMessage());
					ResultHandleHelper.Handle(mContext, s);
				}
			}

			@Override public void onError(@io.reactivex.annotations.NonNull Throwable e) {
				PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/addUserShare", params, e.getMessage());
				Logger.t(TAG).d("getCouponInfo onError() called with: e = [" + e + "]");

				Toast.makeText(mContext, "添加分享记录失败", Toast.LENGTH_SHORT).show();
			}

			@Override public void onComplete() {
				Logger.t(TAG).d("onComplete() called");

			}
		};

		params = new Hashtable<>();
		params.put("token", UserData.getInstance(mContext).getSessionToken());
		params.put("sku_id", skuId);
		params.put("market_channal", ChannelUtil.getChannel(mContext, null));
		params.put("client_type", "android");
		params.put("version", VersionUtil.getAppVersion(mContext));

		HttpMethods.getInstance().getAddUserShare(observer, params);

		compositeDisposable.add(observer);
	}
}
