/*
 * Binds a list of product records into grid cells of a library adapter that can also show header
 * and footer rows. The library creates BaopinItemGridCellBinder holders, and only normal item
 * holders look up their child views, so only bindNormal touches those views. onBindViewHolder
 * picks a branch by view type and turns the adapter position into a data index before it fetches a
 * record. bindNormal fills the image, origin icon and price texts, then installs a click handler
 * that reports the click and passes the position to an optional ClickListener. The list passed to
 * the constructor is kept as stringList and also handed to the superclass.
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
import com.tt.yanzhum.home_ui.bean.BaopinList;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.utils.PublicRequestHttp;

import java.text.DecimalFormat;
import java.util.List;

public class BaopinAdapter extends UltimateGridLayoutAdapter<BaopinList.GoodsList.RecordList, BaopinItemGridCellBinder> {

    private final static String TAG = "TuiJianAdapter";
    Context mContext;
    /**
     * Source for the item count and getItem, and the list that insert writes into.
     */
    List<BaopinList.GoodsList.RecordList> stringList;
    ClickListener clickListener;

    public BaopinAdapter(final Context context, List<BaopinList.GoodsList.RecordList> list) {
        super(list);
        this.stringList = list;
        this.mContext = context;
    }

    @Override
    protected BaopinItemGridCellBinder newViewHolder(View view) {
        // true makes the holder look up every item view; header and footer holders pass false and
        // leave those fields null.
        return new BaopinItemGridCellBinder(view, true);
    }

    @Override
    public BaopinItemGridCellBinder newFooterHolder(View view) {
        return new BaopinItemGridCellBinder(view, false);
    }

    @Override
    public BaopinItemGridCellBinder newHeaderHolder(View view) {
        return new BaopinItemGridCellBinder(view, false);
    }

    @Override
    public int getAdapterItemCount() {
        // Counts only data records; any header or footer rows are added on top by the library.
        return stringList.size();
    }

    /**
     * View types: 1 = header, 0 = normal item, 2 = footer.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        if (1 == type) {
            onBindHeaderViewHolder(holder, position);
        } else if (type == 0) {
            // The adapter position counts header rows, so it is mapped to a data index first; an
            // out-of-range index gives a null record, which bindNormal ignores.
            bindNormal((BaopinItemGridCellBinder) holder, getItem(getItemDataPosFromInternalPos(position)), position);
        } else if (2 == type) {
            onFooterCustomerization(holder, position);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder swipeViewHolder, int position) {

    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new UltimateRecyclerviewViewHolder<>(parent);
    }

    @Override
    protected void withBindHolder(BaopinItemGridCellBinder binder, BaopinList.GoodsList.RecordList recordList, int position) {
    }

    @Override
    protected void bindNormal(BaopinItemGridCellBinder binder, BaopinList.GoodsList.RecordList tuiJian, final int position) {
        // A null record leaves the cell exactly as it was last bound.
        if (tuiJian == null) {
            return;
        }
        // Picasso shows the placeholder while loading and the same drawable if the load fails.
        if (!TextUtils.isEmpty(tuiJian.getHotImg())) {
            Picasso.with(mContext).load(tuiJian.getHotImg()).placeholder(R.drawable.ic_baopin).error(R.drawable.ic_baopin).into(binder.image);
        }
        /** 自定义 解析部分 */

        if (tuiJian.abroad == 0) {
            binder.jing_icon.setImageResource(R.drawable.yanzhu_jingnei_icon);
        } else {
            binder.jing_icon.setImageResource(R.drawable.yanzhu_haiwai_icon);
        }

        // isDown 0 hides the xianshi_price image; any other value shows it.
        if (tuiJian.isDown == 0) {
            binder.xianshi_price.setVisibility(View.GONE);
        } else {
            binder.xianshi_price.setVisibility(View.VISIBLE);
        }

        binder.ads_textview.setText(tuiJian.getAds());
        DecimalFormat df1 = new DecimalFormat("#,##0.0");
        // Each price is turned into a string and parsed as a Double, so a non-numeric value throws
        // NumberFormatException; 1234.56 formats as "1,234.6".
        String finalPrices=df1.format(new Double(""+tuiJian.getFinalPrice()));
        String vip_prices=df1.format(new Double(""+tuiJian.getVip_price()));
        String jdPrices=df1.format(new Double(""+tuiJian.getJdPrice()));
        // Compared after rounding to one decimal, so 10.01 and 10.04 both give "10.0" and the
        // struck-through price is hidden.
        if (finalPrices.equals(jdPrices)) {
            binder.textview_old1.setVisibility(View.GONE);
        }else{
            binder.textview_old1.setVisibility(View.VISIBLE);
        }
        binder.jingnei_price.setText(" ￥"+vip_prices);
        binder.original_textview1.setText("￥"+finalPrices);
        binder.textview_old1.setText("￥" + jdPrices);
        // Draws the old price with a line through it.
        binder.textview_old1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中滑线的简单用法

        binder.rela.setBackground(mContext.getResources().getDrawable(R.drawable.baopin_oval_shape));

        binder.itemViewRoot.setBackgroundColor(mContext.getResources().getColor(R.color.yanzhu_f0f0f0));

        // "#.00" always keeps two decimals and has no grouping or leading zero: 12.5 gives "12.50"
        // and 0.5 gives ".50".
        String price = new DecimalFormat("#.00").format(tuiJian.getFinalPrice());
        binder.title.setText(tuiJian.getName());
        binder.price.setText(String.valueOf(price));
        // Shown as returned, without the formatting used for the other prices.
        binder.kPrice.setText(tuiJian.getVip_price());

        /** 自定义 解析部分 */

        binder.itemViewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getClass() here runs inside the anonymous listener, so the reported class name
                // is the listener's, not the adapter's.
                PublicRequestHttp.getMessag_eDate(mContext, "click", getClass().getName(), "v4.goods/getSecondCategoryTag", "" + tuiJian.getGoodsId(), "success");
                Logger.t(TAG).d("onClick() called with: v = [" + v + "] position=" + position);
                if (clickListener != null) {
                    // Only position carries data; it is the adapter position captured at bind
                    // time, header rows included.
                    clickListener.onItemClick(null, null, position);
                }
            }
        });
    }

    @Override
    public long generateHeaderId(int position) {
        // Every item gets header id 0.
        return 0;
    }

    @Override
    public BaopinList.GoodsList.RecordList getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= 0 && position < stringList.size()) {
            return stringList.get(position);
        }
        return null;
    }

    public void insert(HomeTuiJian mlist, int index) {
        // Delegates to the library's insertInternal on the same list the adapter counts from.
        insertInternal(stringList, mlist, index);
    }

    @Override
    protected int getNormalLayoutResId() {
        return R.layout.baopin_new_item_layout;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }
}
