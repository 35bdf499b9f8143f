/*
 * Drives the search entry screen, which shows a tag cloud of hot keywords fetched from the server,
 * a list of recent searches stored as JSON through UserData, and a toolbar text field. There are
 * four ways to choose a keyword: the keyboard search action, the toolbar search item, tapping a
 * hot tag, or tapping a history row. Each one writes the word into keyWord and then calls
 * goSearch. goSearch moves the keyword to the head of the history and saves it. It then either
 * hands the keyword back to the calling activity as a result or opens SearchResultActivity, and
 * finishes this screen in both cases. Views must be bound before init runs, since init wires
 * listeners onto them and builds the history adapter.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.VersionUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.SearchResultActivity;
import com.tt.yanzhum.home_ui.adapter.LastSearchWordAdapter;
import com.tt.yanzhum.home_ui.bean.HotWord;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import me.next.tagview.TagCloudView;

public class SearchActivityFragment extends BaseFragment {

	private static final String TAG = "SearchActivityFragment";

	@BindView(R.id.edt_tool_bar_search) EditText edtToolBarSearch;
	@BindView(R.id.toolbar_title) LinearLayout toolbarTitle;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.bl_search) AppBarLayout blSearch;
	@BindView(R.id.cltag_search_hot_key) TagCloudView cltagSearchHotKey;
	@BindView(R.id.iv_search_history_delete) ImageView ivSearchHistoryDelete;
	@BindView(R.id.lv_search_history) ListView lvSearchHistory;
	@BindView(R.id.line1)
	LinearLayout line1;
	@BindView(R.id.line2)
	LinearLayout line2;
	Unbinder unbinder;

	View mRootView;

	Context mContext;
	/**
	 * Raw hot-word objects from the last successful reply; hotKeyWordList holds just their names
	 * in the same order, which is what the tag cloud shows and what tag positions index into.
	 */
	List<HotWord> hotWordList = new ArrayList<>();
	List<String> hotKeyWordList = new ArrayList<>();
	/**
	 * Recent searches, newest first, capped at 50 by updateRecentlySearch; the history adapter is
	 * built over this list, so each change to it is followed by notifyDataSetChanged.
	 */
	List<HotWord> lastWordList = new ArrayList<>();
	LastSearchWordAdapter lastSearchWordAdapter;

	/**
	 * Starts as the launching intent's extra, possibly null, and is overwritten by each input path
	 * just before goSearch reads it.
	 */
	String keyWord;
	/**
	 * Only the value "SearchResultActivity" changes what goSearch does; null or any other value
	 * starts a new results screen.
	 */
	String formActivity;
	/**
	 * Kept in a field so the hot-word observer's failure paths can report the parameters of the
	 * request they belong to.
	 */
	private Map<String, String> params;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		keyWord = getActivity().getIntent().getStringExtra("keyWord");
		formActivity = getActivity().getIntent().getStringExtra("formActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, with the "pv" tag, this class name and the hot-words endpoint
		// path, not only on first creation.
		PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v4.goods/getHotWords", "");

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_search, container, false);
		// initToolbar runs before ButterKnife.bind, so it finds the toolbar through mRootView
		// itself; mRootView must already be inflated here.
		initToolbar();
		// Without this, onCreateOptionsMenu is never called for this fragment and the search menu
		// item does not appear.
		setHasOptionsMenu(true);
		unbinder = ButterKnife.bind(this, mRootView);
		line1.setBackgroundColor(getResources().getColor(R.color.white));
		line2.setBackgroundColor(getResources().getColor(R.color.white));

		// init reads bound views, so it must follow bind; getHotWords comes last because its reply
		// only refreshes the tag cloud that init has already set up.
		init();
		getHotWords();
		return mRootView;
	}

	/**
	 * The activity is cast to AppCompatActivity, so hosting this fragment elsewhere throws
	 * ClassCastException; the navigation icon routes to onBackPressed, while the menu home item
	 * below finishes the activity directly.
	 */
	public Toolbar initToolbar() {
		AppCompatActivity activity = (AppCompatActivity) getActivity();
		Toolbar toolbar = (Toolbar) mRootView.findViewById(R.id.toolbar);
		activity.setSupportActionBar(toolbar);
		ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.t(TAG).d("onClick() called with: v = [" + v + "]");
				getActivity().onBackPressed();
			}
		});

		return toolbar;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		Logger.t(TAG).d("onCreateOptionsMenu() called with: menu = [" + menu + "], inflater = [" + inflater + "]");
		inflater.inflate(R.menu.menu_search, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.action_search:
				keyWord = edtToolBarSearch.getText().toString();
				goSearch();
				break;
		}
		// Both handled items still fall through to the superclass result rather than returning
		// true.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * On confirm the in-memory history is emptied, the list view refreshed and the empty list
	 * saved, so the stored history becomes an empty JSON array; cancel only closes the dialog.
	 */
	@OnClick(R.id.iv_search_history_delete)
	public void onViewClicked() {
		CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
		builder.setTitle("");
		builder.setMessage("确定要清除搜索记录吗");
		builder.setPositiveButton("确定", new CustomDialog.OnClickListener() {
			@Override
			public void onClick(View view, CustomDialog dialog, int which) {
				dialog.cancel();
				lastWordList.clear();
				lastSearchWordAdapter.notifyDataSetChanged();
				UtilsHelper.setListViewHeightBasedOnChildren(lvSearchHistory);
				writeRecentlySearch();
			}
		});
		builder.setNegativeButton("取消", new CustomDialog.OnClickListener() {
			@Override
			public void onClick(View view, CustomDialog dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();
	}

	private void init() {
		// A keyword passed in by the caller is prefilled with the cursor placed after its last
		// character.
		if (!TextUtils.isEmpty(keyWord)) {
			edtToolBarSearch.setText(keyWord);
			edtToolBarSearch.setSelection(edtToolBarSearch.getText().length());
		}
		//热门搜索
		cltagSearchHotKey.setTags(hotKeyWordList);
		// The listener looks the name up at tap time, so it sees the names setHotKeyWord writes
		// into this same list once the server replies.
		cltagSearchHotKey.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
			@Override
			public void onTagClick(int position) {
				keyWord = hotKeyWordList.get(position);
				goSearch();

			}
		});
		// History is loaded before the adapter is built over lastWordList, so the adapter starts
		// with the stored entries.
		readRecentlySearch();
		lastSearchWordAdapter = new LastSearchWordAdapter(mContext,lastWordList);
		lvSearchHistory.setAdapter(lastSearchWordAdapter);
		UtilsHelper.setListViewHeightBasedOnChildren(lvSearchHistory);
		lvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v4.goods/recommendGood", "","data");

				keyWord = lastWordList.get(position).getName();
				goSearch();
			}
		});
		edtToolBarSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard search action is consumed by returning true; other actions
				// return false and keep their default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					keyWord = edtToolBarSearch.getText().toString();
					goSearch();
					return true;
				}
				return false;
			}
		});

	}

	/**
	 * Null or empty keyWord only shows a toast and changes nothing else.
	 */
	private void goSearch() {
		if (TextUtils.isEmpty(keyWord)) {
			Toast.makeText(mContext, "请填写搜索关键词", Toast.LENGTH_SHORT).show();

			return;
		}
		// History is updated and saved before either branch finishes the activity, so the keyword
		// is stored in both cases.
		updateRecentlySearch();

		// When opened from SearchResultActivity the keyword goes back to that caller as the
		// "keyWord" extra of a RESULT_OK result instead of starting another results screen.
		if (formActivity != null && formActivity.equals("SearchResultActivity")) {
			Intent intent = new Intent();
			intent.putExtra("keyWord", keyWord);
			getActivity().setResult(Activity.RESULT_OK,intent);
			getActivity().finish();
		} else {
			Intent intent = new Intent(mContext, SearchResultActivity.class);
			intent.putExtra("keyWord", keyWord);
			startActivity(intent);
			getActivity().finish();
		}
	}

	/**
	 * A successful reply replaces hotWordList wholesale and refreshes the tags; a non-ok reply or
	 * an error reports the endpoint, params and message through PublicRequestHttp.getLqzqDate, and
	 * a non-ok reply is also passed to ResultHandleHelper.Handle.
	 */
	private void getHotWords() {

		DisposableObserver subscriber = new DisposableObserver<HttpResult<List<HotWord>>>() {

			@Override
			protected void onStart() {
				super.onStart();
				Logger.t(TAG).d("onStart() called");
			}

			@Override
			public void onNext(@NonNull HttpResult<List<HotWord>> s) {
				Logger.t(TAG).d("onNext() called with: s = [" + s + "]");
				if (s.isOk()) {
					hotWordList.clear();
					hotWordList.addAll(s.getData());
					setHotKeyWord();
				} else {
					PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/getHotWords",params,  s.getMessage());
					ResultHandleHelper.Handle(mContext, s);
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/getHotWords",params,  e.getMessage());
				Logger.t(TAG).d("getProductServiceInfo onError() called with: e = [" + e + "]");
			}

			@Override
			public void onComplete() {
				Logger.t(TAG).d("onComplete() called");
			}
		};
		// Assigned before the request starts, so the callbacks reading params see this map; a
		// Hashtable rejects null values.
		params = new Hashtable<>();
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
		HttpMethods.getInstance().getHotWords(subscriber, params);
		compositeDisposable.add(subscriber);
	}

	/**
	 * Names are rebuilt in hotWordList order, so tag position i maps to hotWordList entry i.
	 */
	private void setHotKeyWord() {
		hotKeyWordList.clear();
		for (int i = 0; i < hotWordList.size(); i++) {
			hotKeyWordList.add(hotWordList.get(i).getName());
		}
		cltagSearchHotKey.setTags(hotKeyWordList);
	}

	/**
	 * If Gson yields null, as it does for a null string, lastWordList is left unchanged; the local
	 * hotWordList shadows the field and does not touch the hot-word data.
	 */
	private void readRecentlySearch() {
		String recentlySearch = UserData.getInstance(mContext).getRecentlySearch();
		Gson gson = new Gson();
		List<HotWord> hotWordList = gson.fromJson(recentlySearch, new TypeToken<List<HotWord>>() {
		}.getType());
		if (hotWordList != null) {
			lastWordList.clear();
			lastWordList.addAll(hotWordList);
		}


	}

	private void writeRecentlySearch() {
		Gson gson = new Gson();
		String s = gson.toJson(lastWordList);
		UserData.getInstance(mContext).setRecentlySearch(s);
	}

	/**
	 * Example: with 50 stored entries and a new word the list reaches 51 and index 50, the oldest,
	 * is dropped; repeating a stored word removes and reinserts it at the front, so the size stays
	 * 50.
	 */
	private void updateRecentlySearch() {

		for (int i=0;i<lastWordList.size();i++) {
			// keyWord is non-empty here because goSearch returns early otherwise; the match is
			// case-sensitive and only the first equal entry is removed.
			if (keyWord.equals(lastWordList.get(i).getName())) {
				lastWordList.remove(i);
				break;
			}
		}
		HotWord hotWord = new HotWord();
		hotWord.setName(keyWord);
		hotWord.setTimeSpan(System.currentTimeMillis());
		lastWordList.add(0,hotWord);

		// At most one entry was just added, so removing the single entry at index 50 keeps the
		// size at 50 when it started at or below that.
		if (lastWordList.size() > 50) {
			lastWordList.remove(50);
		}
		lastSearchWordAdapter.notifyDataSetChanged();

		UtilsHelper.setListViewHeightBasedOnChildren(lvSearchHistory);

		writeRecentlySearch();
	}
}
