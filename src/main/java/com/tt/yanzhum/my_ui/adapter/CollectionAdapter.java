package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.Collection;
import com.tt.yanzhum.utils.UtilsHelper;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the collection list, drawn like the product rows of the browsing history (same layout
 * and holder), with a selection checkbox per row while the list is in edit mode.
 */
public class CollectionAdapter extends BaseAdapter {
    Context mContext;
    List<Collection> contentList;
    boolean isEdit = false;
    /**
     * Reuses TrackExAdapter's listener type; this adapter always passes null as its view argument.
     */
    TrackExAdapter.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * The list is kept by reference, so callers notify the adapter after changing it.
     */
    public CollectionAdapter(Context context, List<Collection> contentList) {
        this.mContext = context;
        this.contentList = contentList;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Does not redraw the list. Call notifyDataSetChanged afterwards to show or hide the
     * checkboxes.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setOnCheckedChangeListener(TrackExAdapter.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public int getCount() {
        return contentList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final TrackExAdapter.ChildViewHolder holder;
        if (convertView == null) {
            // Shares list_item_track_product and TrackExAdapter.ChildViewHolder with the history
            // rows, so a layout change affects both lists.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_track_product, parent, false);
            holder = new TrackExAdapter.ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TrackExAdapter.ChildViewHolder) convertView.getTag();
        }
        final Collection item = contentList.get(position);
        holder.tvTrackItemProductName.setText(item.getSku_name());
        // Two decimals with a '.' point, for example a price of 12.5 shows as "¥12.50".
        holder.tvTrackItemProductPrice.setText(UtilsHelper.setPriceStyle(String.format(Locale.CHINA, "¥%.2f", item.getPrice())));
        // Promotion texts show only when the item has a promotion tag.
        int offer = TextUtils.isEmpty(item.getCuxiao_tag()) ? View.INVISIBLE : View.VISIBLE;
        holder.tvTrackItemProductOfferType.setVisibility(offer);
        holder.tvTrackItemProductOfferCondition.setVisibility(offer);
        holder.tvTrackItemProductOfferType.setText(item.getCuxiao_tag());
        holder.tvTrackItemProductOfferCondition.setText(item.getCuxiao());
        // Status 1 is on sale, 2 out of stock, anything else taken off the shelves.
        holder.tvTrackItemProductState.setVisibility(item.getStatus() != 1 && item.getStatus() != 2 ? View.VISIBLE : View.GONE);
        holder.tvTrackItemProductState.setText("已下架");
        holder.tvTrackItemProductState2.setVisibility(item.getStatus() == 2 ? View.VISIBLE : View.GONE);
        holder.tvTrackItemProductState2.setText("无货");
        if (!TextUtils.isEmpty(item.getImg_sm())) {
            Picasso.with(mContext).load(item.getImg_sm()).placeholder(R.drawable.ic_memin)
                    .error(R.drawable.ic_memin).into(holder.ivTrackItemProductImg);
        }
        // The checked state is kept on the item itself, so it survives row reuse and edit mode
        // being switched off and on.
        holder.llTrackItemProductSelectedContainer.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.chbTrackItemProductSelected.setChecked(item.isChecked());
        // A click listener rather than a checked-change listener, so setChecked during binding
        // never notifies; only user taps do.
        holder.chbTrackItemProductSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already toggled when its click listener runs.
                item.setChecked(holder.chbTrackItemProductSelected.isChecked());
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(null, item.isChecked());
                }
            }
        });
        return convertView;
    }
}
