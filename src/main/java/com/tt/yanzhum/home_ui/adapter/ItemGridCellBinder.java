/*
 * Holds the views of one cell in a recommended-goods grid for an ultimaterecyclerview adapter, and
 * tints the cell while it is selected. The constructor looks up child views only for real item
 * cells. Header and footer cells pass false and keep every view field null.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.tt.yanzhum.R;

public class ItemGridCellBinder extends UltimateRecyclerviewViewHolder{
    /**
     * Layout resource exposed so adapters can inflate this cell; the ids looked up below belong to
     * it.
     */
    public static final int layout = R.layout.list_item_tuijian;

    ImageView ivCommodityImg;//缩略图
    TextView tvCommodityTitle;//标题
    TextView tvCommodityPrice;//穿越价
    TextView tvCommodityJDPrice;//京东价
    TextView tvCommodityCommission;//佣金
    TextView tvCommodityIntegral;//积分
    Button   k_buttons;
    ImageView ivCommodityShare;//分享图标
    RelativeLayout itemViewRoot;
    TextView textview_old,original_textview;

    /**
     * isItem decides whether child views are bound. With false no lookup runs, so callers must not
     * read any view field of that holder.
     */
    public ItemGridCellBinder(View itemView, boolean isItem) {
        super(itemView);

        if(isItem) {
            k_buttons = (Button) itemView.findViewById(R.id.k_buttons);
            original_textview = (TextView) itemView.findViewById(R.id.original_textview);
            textview_old = (TextView) itemView.findViewById(R.id.textview_old);

            ivCommodityImg = (ImageView) itemView .findViewById(R.id.iv_tuijian_img);
            tvCommodityTitle = (TextView) itemView.findViewById(R.id.tv_tuijian_title);
            tvCommodityPrice = (TextView) itemView.findViewById(R.id.tv_tuijian_price);
            tvCommodityJDPrice = (TextView) itemView.findViewById(R.id.tv_tuijian_jd_price);
            tvCommodityCommission = (TextView) itemView.findViewById(R.id.tv_tuijian_commission);
            tvCommodityIntegral = (TextView) itemView.findViewById(R.id.tv_tuijian_integral);
            ivCommodityShare = (ImageView) itemView.findViewById(R.id.iv_tuijian_share);
            itemViewRoot = (RelativeLayout) itemView.findViewById(R.id.item_view_root);


        }
    }

    @Override
    public void onItemSelected() {
        // Light grey marks the cell while it is selected; onItemClear removes the tint.
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // Colour 0 has alpha 0 and is fully transparent, so clearing removes the tint instead of
        // painting the cell black.
        itemView.setBackgroundColor(0);
    }
}
