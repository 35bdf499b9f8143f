/*
 * Shows launched bargain orders in an ultimaterecyclerview grid, one KandanItemGridCellBinder per
 * order. onBindViewHolder sorts positions by view type and maps item positions to data indexes for
 * bindNormal. bindNormal fills the image, title, two-decimal price and remaining share count, and
 * wires the click callback. The same list object is held here and by the base class, so insert and
 * outside changes act on one dataset.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateGridLayoutAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.LaunchOrderList;

import java.text.DecimalFormat;
import java.util.List;

public class KandanListAdapter extends UltimateGridLayoutAdapter<LaunchOrderList, KandanItemGridCellBinder> {

    private static final String TAG = "TuiJianAdapter";

    Context mContext;
    List<LaunchOrderList> stringList;
    ClickListener clickListener;

    public KandanListAdapter(Context mContext, List<LaunchOrderList> stringList) {
        super(stringList);
        this.stringList = stringList;
        this.mContext = mContext;
    }

    @Override
    protected KandanItemGridCellBinder newViewHolder(View view) {
        return new KandanItemGridCellBinder(view, true);
    }

    @Override
    public KandanItemGridCellBinder newFooterHolder(View view) {
        return new KandanItemGridCellBinder(view, false);
    }

    @Override
    public KandanItemGridCellBinder newHeaderHolder(View view) {
        return new KandanItemGridCellBinder(view, false);
    }

    @Override
    public int getAdapterItemCount() {
        // Counts data rows only, with no header or footer slot.
        return stringList.size();
    }

    //Basic item click listener
    public interface ClickListener {
        public void onItemClick(RecyclerView parent, View view, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewtype = getItemViewType(position);
        // 1 = header, 0 = normal item, 2 = footer
        if (1 == viewtype) {
            onBindHeaderViewHolder(holder, position);
        } else if (0 == viewtype) {
            // The internal position includes any header slot, so it is converted to a data index
            // first. getItem returns null for an index outside the list, and bindNormal then binds
            // nothing.
            bindNormal((KandanItemGridCellBinder) holder, getItem(getItemDataPosFromInternalPos(position)), position);
        } else if (2 == viewtype) {
            onFooterCustomerization(holder, position);
        }
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header holder wraps the parent view itself and looks up no children, matching the
        // empty onBindHeaderViewHolder.
        UltimateRecyclerviewViewHolder vh = new UltimateRecyclerviewViewHolder(parent);
        return vh;
    }

    @Override
    protected int getNormalLayoutResId() {
        return R.layout.list_item_kandan;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void withBindHolder(KandanItemGridCellBinder holder, LaunchOrderList data, int position) {

    }

    @Override
    protected void bindNormal(final KandanItemGridCellBinder holder, final LaunchOrderList stringData, final int position) {
        // Guards run in order: null data, a position past the adapter's total count, then a
        // list-size bound that allows one extra slot when a header exists. With a header and 3
        // items, positions 1 to 3 pass and 0 is dropped below. Without a header, positions 0 to 2
        // pass.
        if (stringData == null) return;
        if (position >= getItemCount()) return;
        if (customHeaderView != null) {
            if (position > stringList.size()) return;
        } else {
            if (position >= stringList.size()) return;
        }

        if (customHeaderView != null && position <= 0) {
            return;
        }
        // Only positions within the list are bound, shifted by one slot when a header is
        // present.
        if (position >= 0 && position < stringList.size() + (customHeaderView != null ? 1 : 0)){

            if (!TextUtils.isEmpty(stringData.getGifUrl())){
                Picasso.with(mContext).load(stringData.getGifUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(holder.ivKandanImg);
            }
            // The pattern "#.00" forces two decimals but no leading zero, so 12 gives "12.00" and
            // 0.5 gives ".50".
            DecimalFormat df = new DecimalFormat("#.00");
            String price = String.valueOf(df.format(stringData.getPrice()));
            holder.tvKandanTitle.setText(stringData.getGoodsName());
            holder.tvKandanPrice.setText("¥"+price);
            // Remaining shares are the split count minus the responses, e.g. 10 split and 3
            // responded show 7.
            holder.tvKandanSurplus.setText("侃单剩余："+(stringData.getSplitCount() - stringData.getRespondCount())+"份");

            //事件
            holder.itemViewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // Only the position reaches the listener, and parent and view are null.
                        // The position is the one captured at bind time, including any header
                        // offset.
                        clickListener.onItemClick(null, null, position);
                    }
                }
            });

        }

    }

    @Override
    public LaunchOrderList getItem(int position) {
        // Returns null outside the list instead of throwing.
        if (position >= 0 && position < stringList.size())
            return stringList.get(position);
        else
            return null;
    }

    public void insert(LaunchOrderList data, int position) {
        // Delegates to the library's insertInternal on the shared list.
        insertInternal(stringList, data, position);
    }


    @Override
    public long generateHeaderId(int position) {
        return 0;
    }
    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
