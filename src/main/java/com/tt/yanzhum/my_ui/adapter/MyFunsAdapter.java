/*
 * Feeds a list of Funs rows to a list widget. getCount sizes the list, and getView inflates
 * list_item_fans only for rows that are not recycled, caching a ViewHolder in the view's tag. It
 * then rebinds the avatar, date, money and nickname for each position. The edit flag and the two
 * listeners are plain fields that callers set and read through the accessors.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.Funs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyFunsAdapter extends BaseAdapter {

	private static final String TAG = "MyShareAdapter";
	boolean isEdit = false;
	Context mContext;
	LayoutInflater inflater;
	List<Funs> contentList;
	OnCheckedChangeListener onCheckedChangeListener;
	OnShareClickListener onShareClickListener;
	public MyFunsAdapter(Context context, List< Funs > contentList) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.contentList = contentList;
	}
	
	public boolean isEdit() {
		return isEdit;
	}

	public void setEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is never asked for a row. getItem and getView
		// assume a non-null list and a position below getCount.
		return contentList==null?0:contentList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return contentList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is the position itself, so ids shift when items are inserted or removed.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row is inflated and bound. A recycled row reuses the holder stored in its
		// tag, which this branch must therefore have set.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_fans, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Funs mConcernItem = contentList.get(position);
		// Reset on every bind so a recycled row always shows a white background, whatever it had
		// before.
		holder.ll_promote_ranking.setBackgroundColor(mContext.getResources().getColor(R.color.white));

		// Both branches load into the image view, so a recycled row's earlier avatar or pending
		// Picasso request is replaced. A null or empty avatar URL falls back to the default
		// picture.
		if (!TextUtils.isEmpty(mConcernItem.getAvatar())) {
			Picasso.with(mContext).load(mConcernItem.getAvatar()).placeholder(R.drawable.bg_mine_user_picture)
					.error(R.drawable.bg_mine_user_picture).into(holder.iv_promote_ranking_head_img);
		} else {
			Picasso.with(mContext).load(R.drawable.bg_mine_user_picture).placeholder(R.drawable.bg_mine_user_picture)
					.error(R.drawable.bg_mine_user_picture).into(holder.iv_promote_ranking_head_img);
		}

		// Shows the first ten characters of reg_time. A value shorter than ten characters throws
		// StringIndexOutOfBoundsException, and a null value throws NullPointerException.
		holder.time_textview.setText(mConcernItem.getReg_time().substring(0, 10));
		holder.tv_promote_ranking_money.setText(mConcernItem.getMoney());
		holder.tv_promote_ranking_nick_name.setText(mConcernItem.getNick_name());

		return convertView;
	}
	static class ViewHolder {
		@BindView(R.id.iv_promote_ranking_head_img)
		CircleImageView iv_promote_ranking_head_img;
		@BindView(R.id.tv_promote_ranking_nick_name)
		TextView tv_promote_ranking_nick_name;
		@BindView(R.id.ll_promote_ranking)
		LinearLayout ll_promote_ranking;
		@BindView(R.id.time_textview)
		TextView time_textview;
		@BindView(R.id.tv_promote_ranking_money)
		TextView tv_promote_ranking_money;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	public OnCheckedChangeListener getOnCheckedChangeListener() {
		return onCheckedChangeListener;
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
		this.onCheckedChangeListener = onCheckedChangeListener;
	}
	public interface OnCheckedChangeListener{
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
	}

	public OnShareClickListener getOnShareClickListener() {
		return onShareClickListener;
	}

	public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
		this.onShareClickListener = onShareClickListener;
	}
	public interface OnShareClickListener{
		public void onShareClick(View view, int position);
	}
}
