/*
 * Shows a list of MyShare items, one inflated row each, for a ListView-style widget. getView
 * reuses a row's tagged ViewHolder and fills name, price, stock state, image, struck-through
 * comparison price and commission. In edit mode it also shows a selection checkbox. The selection
 * state lives in each MyShare through setChecked. Checkbox changes are passed to the
 * OnCheckedChangeListener and share-icon taps to the OnShareClickListener. Several clicks also
 * send a tracking call through PublicRequestHttp.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.MyShare;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;

import java.util.List;
import java.util.Locale;

public class MyShareAdapter extends BaseAdapter {

    private static final String TAG = "MyShareAdapter";
    Context mContext;
    List<MyShare> contentList;
    LayoutInflater inflater;
    OnCheckedChangeListener onCheckedChangeListener;
    OnShareClickListener onShareClickListener;
    /**
     * Adapter-wide edit mode. Together with each item's own edit flag, it decides whether the
     * selection checkbox shows.
     */
    boolean isEdit = false;

    public MyShareAdapter(Context context, List<MyShare> contentList) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.contentList = contentList;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag. Rows pick it up when they are next bound, so visible rows change only
     * after the list is redrawn.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return contentList == null ? 0 : contentList.size();
    }

    @Override
    public Object getItem(int position) {
        return contentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no view to reuse. The holder goes into the
        // view's tag so a recycled view gets its bound fields back without another lookup.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_my_share, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyShare myShare = contentList.get(position);
        int status = myShare.getStatus();//状态：1为可用，2为无货，其他为已下架
        holder.tvMyShareItemName.setText(myShare.getSku_name());
        // Formats the price to two decimals with a yen sign before styling it, e.g. 12.5 gives
        // "¥12.50".
        holder.tvMyShareItemPrice.setText(UtilsHelper.setPriceStyle(String.format(Locale.CHINA, "¥%.2f", myShare.getPrice())));
        // Each branch sets both state labels, because a recycled row may still show the other
        // label from its previous item.
        if (status == 1) {
            holder.tvMyShareItemState.setVisibility(View.GONE);
            holder.tvMyShareItemState2.setVisibility(View.GONE);
        } else if (status == 2) {
            holder.tvMyShareItemState.setVisibility(View.GONE);
            holder.tvMyShareItemState2.setVisibility(View.VISIBLE);
            holder.tvMyShareItemState2.setText("无货");
        } else {
            holder.tvMyShareItemState2.setVisibility(View.GONE);
            holder.tvMyShareItemState.setVisibility(View.VISIBLE);
            holder.tvMyShareItemState.setText("已下架");
        }
        // The image loads only when a small image URL is present. ic_default shows while it loads
        // and when the load fails.
        if (!TextUtils.isEmpty(myShare.getImg_sm())) {
            Picasso.with(mContext).load(myShare.getImg_sm()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(holder.ivMyShareItemImg);
        }

        // INVISIBLE, unlike GONE, keeps the label's space, so the row layout stays the same
        // whether or not the price is hidden.
        if (myShare.getHide_jd_price() == 1) {
            holder.tvMyShareJdPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.tvMyShareJdPrice.setVisibility(View.VISIBLE);
            holder.tvMyShareJdPrice.setText(String.format(Locale.CHINA, "¥%.2f", myShare.getJd_price()));
            // setFlags replaces all of the paint's flags, leaving only strike-through and
            // anti-aliasing on this label.
            holder.tvMyShareJdPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        if (myShare.getHide_earned_money() == 1) {
            holder.tvMyShareCommission.setVisibility(View.INVISIBLE);
        } else {
            holder.tvMyShareCommission.setVisibility(View.VISIBLE);
            // Shows the commission tag, a colon and the commission value, e.g. tag "A" and value
            // 3.5 give "A:3.5".
            holder.tvMyShareCommission.setText(myShare.getCommission_tag() + ":" + myShare.getCommission());
        }

        // Either the item's own edit flag or adapter-wide edit mode makes the selection container
        // visible.
        if (myShare.isEdit() || isEdit) {
            holder.llMyShareItemSelectedContainer.setVisibility(View.VISIBLE);
        } else {
            holder.llMyShareItemSelectedContainer.setVisibility(View.GONE);
        }
        holder.chbMyShareItemSelected.setChecked(myShare.isChecked());
        // Listeners are set again on every bind so that they capture this position's myShare and
        // position, not those of the row's previous item.
        holder.llMyShareItemSelectedContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicRequestHttp.getMessag_eDate(mContext,"click",this.getClass().getName(),"v1/member/getUserShare",myShare.getSku_id()+"","data");
                // performClick toggles the checkbox and runs its click listener below. A tap
                // anywhere in the container therefore updates the model and notifies just like a
                // tap on the box.
                holder.chbMyShareItemSelected.performClick();
            }
        });
        // This listener only sends a tracking call. It fires on any checked change, including the
        // setChecked call made during binding.
        holder.chbMyShareItemSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PublicRequestHttp.getMessag_eDate(mContext,"click",this.getClass().getName(),"v1/member/getUserShare",myShare.getSku_id()+"","data");
            }
        });
        // The model update lives in the click listener, so only user taps or performClick reach
        // it. The setChecked call during binding never writes back into a MyShare.
        holder.chbMyShareItemSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.t(TAG).d("onClick() called with: v = [" + v + "]");
                // Copies the checkbox's new state into the item, so the selection survives
                // recycling and is restored by the setChecked call above on the next bind.
                myShare.setChecked(holder.chbMyShareItemSelected.isChecked());
                if (onCheckedChangeListener != null)
                    onCheckedChangeListener.onCheckedChanged(null, holder.chbMyShareItemSelected.isChecked());
            }
        });
       // Passes the position captured when this row was bound, which lets the listener find the
       // item in the same list.
       holder.ivMyShareShare.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               PublicRequestHttp.getMessag_eDate(mContext,"click",this.getClass().getName(),"v1/member/getUserShare",myShare.getSku_id()+"","data");
               if (onShareClickListener != null)
                   onShareClickListener.onShareClick(v, position);
           }
       });
        return convertView;
    }


    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public OnShareClickListener getOnShareClickListener() {
        return onShareClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields through
     * MyShareAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.chb_my_share_item_selected)
        CheckBox chbMyShareItemSelected;
        @BindView(R.id.ll_my_share_item_selected_container)
        LinearLayout llMyShareItemSelectedContainer;
        @BindView(R.id.iv_my_share_item_img)
        RoundedImageView ivMyShareItemImg;
        @BindView(R.id.tv_my_share_item_state)
        TextView tvMyShareItemState;
        @BindView(R.id.tv_my_share_item_state2)
        TextView tvMyShareItemState2;
        @BindView(R.id.fl_my_share_item_img_container)
        FrameLayout flMyShareItemImgContainer;
        @BindView(R.id.tv_my_share_item_name)
        TextView tvMyShareItemName;
        @BindView(R.id.tv_my_share_item_price)
        TextView tvMyShareItemPrice;
        @BindView(R.id.tv_my_share_jd_price)
        TextView tvMyShareJdPrice;
        @BindView(R.id.tv_my_share_commission)
        TextView tvMyShareCommission;
        @BindView(R.id.iv_my_share_share)
        ImageView ivMyShareShare;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gets the new checked state of a row. The adapter passes null as buttonView.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    public interface OnShareClickListener {
        void onShareClick(View v,int position);
    }

}
