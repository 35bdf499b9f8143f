/*
 * Binds recommended-goods entries into a grid for UltimateRecyclerView. onBindViewHolder sorts
 * each adapter position by view type, maps normal positions to data indices and passes the
 * looked-up entry to bindNormal. bindNormal fills the image, three formatted prices and the title,
 * and wires the click handlers. Data is read through stringList by getAdapterItemCount and
 * getItem. Each click is logged through PublicRequestHttp and then passed, with the adapter
 * position, to the optional ClickListener set by setClickListener; header holders get no content
 * and footers go to the library's onFooterCustomerization.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateGridLayoutAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.utils.PublicRequestHttp;

import java.text.DecimalFormat;
import java.util.List;

public class TuiJianAdapter extends UltimateGridLayoutAdapter<HomeTuiJian, ItemGridCellBinder> {

    private static final String TAG = "TuiJianAdapter";

    /**
     * List read by getAdapterItemCount, getItem and the range check in bindNormal; insert also
     * hands it to insertInternal.
     */
    List<HomeTuiJian> stringList;
    /**
     * Optional receiver of item, long-press and share clicks; it is read when a click fires, so
     * setting it after rows are bound still takes effect.
     */
    ClickListener clickListener;
    Context  mContext;

    public TuiJianAdapter(Context context, List<HomeTuiJian> strings) {
        super(strings);
        stringList = strings;
        mContext = context;
    }

    @Override
    protected ItemGridCellBinder newViewHolder(View view) {
        // Normal cells get the true flag, while the header and footer holders below get false.
        return new ItemGridCellBinder(view, true);
    }

    @Override
    public ItemGridCellBinder newFooterHolder(View view) {
        return new ItemGridCellBinder(view, false);
    }

    @Override
    public ItemGridCellBinder newHeaderHolder(View view) {
        return new ItemGridCellBinder(view, false);
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header holder wraps the parent ViewGroup itself, and onBindHeaderViewHolder leaves
        // it unfilled.
        return new UltimateRecyclerviewViewHolder(parent);
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getAdapterItemCount() {
        return stringList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        if (VIEW_TYPES.HEADER == type) {
            onBindHeaderViewHolder(holder, position);
        } else if (type == VIEW_TYPES.NORMAL) {
            // position counts the header row, so getItemDataPosFromInternalPos maps it to a list
            // index; getItem turns an out-of-range index into null, which bindNormal then drops.
            bindNormal((ItemGridCellBinder) holder, getItem(getItemDataPosFromInternalPos(position)), position);

        } else if (VIEW_TYPES.FOOTER == type) {
            onFooterCustomerization(holder, position);
        }
    }


    @Override
    protected void withBindHolder(ItemGridCellBinder holder, HomeTuiJian data, int position) {

    }

    @Override
    protected int getNormalLayoutResId() {
        return R.layout.list_item_tuijian;
    }


    @Override
    protected void bindNormal(ItemGridCellBinder holder, HomeTuiJian dataBean, int position) {

        if (dataBean == null) {
            return;
        }

        // Accepts only adapter positions that map to a real item: with a header view, 1 through
        // size (0 is the header); without one, 0 through size - 1. With a header and 3 items,
        // positions 1, 2 and 3 are bound and 4 is skipped.
        if (position < getItemCount()
                && (customHeaderView != null ? position <= stringList.size() : position < stringList.size())
                && (customHeaderView == null ? true : position > 0)
                && position >= 0) {


            if (!TextUtils.isEmpty(dataBean.getImg_sm())) {
                Picasso.with(mContext).load(dataBean.getImg_sm()).placeholder(R.drawable.ic_memin).error(R.drawable.ic_memin).into(holder.ivCommodityImg);
            }

            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
            // The price is turned into text and parsed as a Double, so a null or non-numeric value
            // throws NumberFormatException; 1234.5 becomes "1,234.50".
            String decimalFormat1 = decimalFormat.format(new Double(dataBean.getPrice() + ""));//format 返回的是字符串
            String  vip_price=new DecimalFormat("#,##0.00").format(new Double(dataBean.getVip_price() + ""));
            String  jd_price=new DecimalFormat("#,##0.00").format(new Double(dataBean.getJd_price() + ""));
            //设置文字
            holder.k_buttons.setText("￥"+vip_price);
            holder.original_textview.setText("￥"+decimalFormat1);
            holder.textview_old.setText("￥"+jd_price);
            holder.textview_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.itemViewRoot.setBackgroundColor(mContext.getResources().getColor(R.color.title_black));
            // "#.00" has no required integer digit and no grouping, so 0.5 prints as ".50" while
            // 1234.5 prints as "1234.50".
            DecimalFormat df = new DecimalFormat("#.00");
            String price = String.valueOf(df.format(dataBean.getPrice()));
            holder.tvCommodityTitle.setText(dataBean.getSku_name());
            holder.tvCommodityPrice.setText("¥" + price);
            holder.tvCommodityJDPrice.setText(dataBean.getVip_price());
            // Each handler captures the bound position, which is the adapter position including
            // any header, and passes null for the RecyclerView and view arguments.
            holder.ivCommodityShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getClass() here is the anonymous listener's class, so the logged name is
                    // that inner class rather than TuiJianAdapter.
                    PublicRequestHttp.getMessag_eDate(mContext,"click",getClass().getName(),"v4.goods/getSecondCategoryTag",dataBean.getSku_id(),"success");
                    Logger.t(TAG).d("onClick() called with: v = [" + v + "] position=" + position);
                    if (clickListener != null) {
                        clickListener.onShareClick(null, null, position);
                    }
                }
            });

            holder.itemViewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublicRequestHttp.getMessag_eDate(mContext,"click",getClass().getName(),"v4.goods/getSecondCategoryTag",dataBean.getSku_id(),"success");
                    Logger.t(TAG).d("onClick() called with: v = [" + v + "] position=" + position);
                    if (clickListener != null) {
                        clickListener.onItemClick(null, null, position);
                    }
                }
            });

            holder.itemViewRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PublicRequestHttp.getMessag_eDate(mContext,"click",getClass().getName(),"v4.goods/getSecondCategoryTag",dataBean.getSku_id(),"success");
                    if (clickListener != null) {
                        clickListener.onItemLongClick(null, null, position);
                    }
                    // Returning true consumes the long press, so the normal click handler does not
                    // also fire after it.
                    return true;
                }
            });


        }

    }

    @Override
    public long generateHeaderId(int position) {
        // Every position shares header id 0.
        return 0;
    }

    @Override
    public HomeTuiJian getItem(int position) {

        // Out-of-range indices, negative ones included, give null instead of throwing.
        if (position >= 0 && position < stringList.size()) {

            return stringList.get(position);
        } else {

            return null;
        }
    }

    public void insert(HomeTuiJian object, int position) {
        insertInternal(stringList, object, position);
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {

        public void onItemClick(RecyclerView parent, View clickedView, int position);

        public void onItemLongClick(RecyclerView parent, View clickedView, int position);

        //for sharebutton
        public void onShareClick(RecyclerView parent, View clickedView, int position);

    }
}
