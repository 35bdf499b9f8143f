/*
 * Shows MyMember.MemberItem entries as list rows. Each row is inflated from list_item_my_member on
 * first use and then recycled, with its ViewHolder kept in the view tag. getView writes the
 * nickname, VIP number and creation time into the three text views.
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
import com.tt.yanzhum.my_ui.bean.MyMember;

import java.util.List;

public class MyMemberAdapter extends BaseAdapter {

	private static final String TAG = "CollectionAdapter";
	Context mContext;
	List<MyMember.MemberItem> contentList;
	LayoutInflater inflater;

	public MyMemberAdapter(Context context, List< MyMember.MemberItem > contentList) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.contentList = contentList;
	}

	@Override
	public int getCount() {
		// A null list reads as zero rows. getItem and getView expect a position below this count.
		return contentList==null?0:contentList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return contentList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Returns the position, so ids change when rows move.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The tag is set only when a row is inflated here, so a recycled convertView is expected
		// to come from this adapter.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_my_member, parent,
					false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MyMember.MemberItem memberItem = contentList.get(position);
		// All three fields are rewritten on each call, replacing the recycled row's previous
		// member.
		holder.tvMyMemberItemNickName.setText(memberItem.getNick_name());
		holder.tvMyMemberItemMemberId.setText(memberItem.getVip_number());
		holder.tvMyMemberItemTime.setText(memberItem.getCreate_time());

		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.tv_my_member_item_nick_name)
		TextView tvMyMemberItemNickName;
		@BindView(R.id.tv_my_member_item_member_id)
		TextView tvMyMemberItemMemberId;
		@BindView(R.id.tv_my_member_item_time)
		TextView tvMyMemberItemTime;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
