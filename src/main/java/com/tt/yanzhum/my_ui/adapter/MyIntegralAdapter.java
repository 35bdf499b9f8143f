/*
 * Adapts a list of MyIntegral.IntegralListBean entries to list rows. Each row is inflated from
 * list_item_integral once and its ViewHolder is cached in the view tag. getView then writes the
 * entry's name, scores, time and user scores into the four text views.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.MyIntegral;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	/**
	 * The constructor replaces this empty list with its argument. A null argument therefore leaves
	 * contentList null, and getCount throws NullPointerException.
	 */
	List<MyIntegral.IntegralListBean> contentList = new ArrayList<>();

	public MyIntegralAdapter(Context context, List<MyIntegral.IntegralListBean> contentList) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.contentList = contentList;
	}

	@Override
	public int getCount() {
		return contentList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return contentList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Position doubles as the id, so ids are not stable across list changes.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows skip inflation and reuse the holder in their tag. Every text field is then
		// overwritten, so no text from the previous entry remains.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_integral, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MyIntegral.IntegralListBean bean = contentList.get(position);
		holder.tvMyIntegralType.setText(bean.getIntegral_name());
		holder.tvMyIntegralBalance.setText(bean.getIntegral_scores());
		holder.tvMyIntegralTime.setText(bean.getCreate_time());
		holder.tvMyIntegralOperating.setText(bean.getIntegral_scores_user());

		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.tv_my_integral_type)
		TextView tvMyIntegralType;
		@BindView(R.id.tv_my_integral_balance)
		TextView tvMyIntegralBalance;
		@BindView(R.id.tv_my_integral_time)
		TextView tvMyIntegralTime;
		@BindView(R.id.tv_my_integral_operating)
		TextView tvMyIntegralOperating;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
