/*
 * Feeds an expandable list of tracked products grouped under string headers. groupList fixes the
 * order of the groups, and each group name is a key into contentList, whose list holds that
 * group's Collection items. getGroupView and getChildView reuse recycled rows through holders kept
 * in the view tags, and they redraw every field on each call. In edit mode each child row shows a
 * checkbox. Ticking it writes the checked flag back into the item and notifies the registered
 * OnCheckedChangeListener.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.Collection;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TrackExAdapter extends BaseExpandableListAdapter {
    Context mContext;
    OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Adapter-wide edit flag. When it is true, every child row shows its selection checkbox,
     * whatever the item's own edit flag.
     */
    boolean isEdit = false;
    List<String> groupList;
    Map<String, List<Collection>> contentList;
    /**
     * Overwritten on every getChildView call, so it holds only the row being bound during that
     * call.
     */
    private Collection collection;

    /**
     * Both collections are kept as given, not copied. Every entry of groupList must be a key of
     * contentList, or the child lookups get null and throw.
     */
    public TrackExAdapter(Context context, List<String> groupList, Map<String, List<Collection>> contentList) {
        this.mContext = context;
        this.groupList = groupList;
        this.contentList = contentList;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag. Rows already on screen keep their checkbox state until the list draws
     * them again.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks up the group's name, then that name's list. For example, if group 1 is named "b",
        // this returns contentList.get("b").size().
        return contentList.get(groupList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return contentList.get(groupList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids repeat across groups, since the first child of every group is 0. hasStableIds
     * returns false, so the list does not rely on them.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_track_group, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Background and text are set on every call because a recycled view may have come from
        // another group.
        groupViewHolder.line1.setBackgroundColor(mContext.getResources().getColor(R.color.yanzhu_f0f0f0));
        groupViewHolder.tvTrackItemGroupDate.setText(groupList.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_track_product, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Reset to white on each bind so a recycled row never keeps a background it had before.
        childViewHolder.rela.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        collection = contentList.get(groupList.get(groupPosition)).get(childPosition);
        // the listeners below must act on this row's item, not on the last one bound
        final Collection item = collection;
        childViewHolder.tvTrackItemProductName.setText(collection.getSku_name());
        // The price is formatted to two decimals before styling, so a price of 12.5 gives
        // "¥12.50". Locale.CHINA fixes the decimal separator whatever the device locale.
        childViewHolder.tvTrackItemProductPrice.setText(UtilsHelper.setPriceStyle(String.format(Locale.CHINA, "¥%.2f", Double.valueOf(collection.getPrice()))));
        // A null or empty promotion tag hides both promotion labels. INVISIBLE keeps their space,
        // so the row height does not change.
        if (TextUtils.isEmpty(collection.getCuxiao_tag())) {
            childViewHolder.tvTrackItemProductOfferType.setVisibility(View.INVISIBLE);
            childViewHolder.tvTrackItemProductOfferCondition.setVisibility(View.INVISIBLE);
        } else {
            childViewHolder.tvTrackItemProductOfferType.setVisibility(View.VISIBLE);
            childViewHolder.tvTrackItemProductOfferCondition.setVisibility(View.VISIBLE);
            childViewHolder.tvTrackItemProductOfferType.setText(collection.getCuxiao_tag());
            childViewHolder.tvTrackItemProductOfferCondition.setText(collection.getCuxiao());
        }

        // Status 1 hides both labels. Status 2 shows only the out-of-stock label, and any other
        // value shows the delisted label. Each branch also hides the other label, so a recycled
        // row does not keep it.
        if (collection.getStatus() == 1) {
            childViewHolder.tvTrackItemProductState.setVisibility(View.GONE);
            childViewHolder.tvTrackItemProductState2.setVisibility(View.GONE);
        } else if(collection.getStatus() == 2){
            childViewHolder.tvTrackItemProductState.setVisibility(View.GONE);
            childViewHolder.tvTrackItemProductState2.setVisibility(View.VISIBLE);
            childViewHolder.tvTrackItemProductState2.setText("无货");
        }else {
            childViewHolder.tvTrackItemProductState2.setVisibility(View.GONE);
            childViewHolder.tvTrackItemProductState.setVisibility(View.VISIBLE);
            childViewHolder.tvTrackItemProductState.setText("已下架");
        }
        // Loading is skipped for a null or empty image URL. When it runs, the same drawable is
        // shown while loading and on failure.
        if (!TextUtils.isEmpty(collection.getImg_sm())) {
            Picasso.with(mContext)
                    .load(collection.getImg_sm())
                    .placeholder(R.drawable.ic_memin)
                    .error(R.drawable.ic_memin)
                    .into(childViewHolder.ivTrackItemProductImg);
        }
        // The selection box shows when either the item or the whole adapter is in edit mode.
        if (collection.isEdit() || isEdit) {
            childViewHolder.llTrackItemProductSelectedContainer.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.llTrackItemProductSelectedContainer.setVisibility(View.GONE);
        }
        // setChecked does not run the click listener, so restoring the item's state here triggers
        // no callback.
        childViewHolder.chbTrackItemProductSelected.setChecked(collection.isChecked());
        // Tapping the container is forwarded to the checkbox: performClick toggles it and runs the
        // checkbox listener below, so both taps take the same path.
        childViewHolder.llTrackItemProductSelectedContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click with the item's sku id. this.getClass() is the anonymous
                // listener class here, not the adapter.
                PublicRequestHttp.getMessag_eDate(mContext,"click",this.getClass().getName(),"v4.footprint/index",item.getSku_id()+"","userFootmark");
                childViewHolder.chbTrackItemProductSelected.performClick();
            }
        });
        childViewHolder.chbTrackItemProductSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicRequestHttp.getMessag_eDate(mContext,"click",this.getClass().getName(),"v4.footprint/index",item.getSku_id()+"","userFootmark");
                // The checkbox has already toggled when onClick runs, so isChecked gives the new
                // state, which is copied into the item.
                item.setChecked(childViewHolder.chbTrackItemProductSelected.isChecked());
                // The listener is optional. It receives null for the button and the new checked
                // state.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(null, childViewHolder.chbTrackItemProductSelected.isChecked());
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive the list's item clicks.
        return true;
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Callback for selection changes; the only call in TrackExAdapter passes null for buttonView.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    static class GroupViewHolder {
        @BindView(R.id.tv_track_item_group_date)
        TextView tvTrackItemGroupDate;
        @BindView(R.id.line1)
        LinearLayout line1;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.fl_track_item_product_img_container)
        FrameLayout flTrackItemProductImgContainer;
        @BindView(R.id.iv_track_item_product_img)
        RoundedImageView ivTrackItemProductImg;
        @BindView(R.id.tv_track_item_product_state)
        TextView tvTrackItemProductState;
        @BindView(R.id.tv_track_item_product_state2)
        TextView tvTrackItemProductState2;
        @BindView(R.id.chb_track_item_product_selected)
        CheckBox chbTrackItemProductSelected;
        @BindView(R.id.tv_track_item_product_name)
        TextView tvTrackItemProductName;
        @BindView(R.id.tv_track_item_product_price)
        TextView tvTrackItemProductPrice;
        @BindView(R.id.tv_track_item_product_offer_type)
        TextView tvTrackItemProductOfferType;
        @BindView(R.id.tv_track_item_product_offer_condition)
        TextView tvTrackItemProductOfferCondition;
        @BindView(R.id.ll_track_item_product_selected_container)
        LinearLayout llTrackItemProductSelectedContainer;
        @BindView(R.id.rela)
        RelativeLayout rela;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
