/*
 * Holds the views of one bargain-order grid cell (image, title, price, remaining count and root)
 * for an ultimaterecyclerview adapter. It looks them up only when isItem is true, so header and
 * footer holders keep null fields. Selection tints the cell light grey, and clearing sets a
 * transparent background.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.tt.yanzhum.R;

public class KandanItemGridCellBinder extends UltimateRecyclerviewViewHolder{
    public static final int layout = R.layout.list_item_kandan;

    ImageView ivKandanImg;//缩略图
    TextView tvKandanTitle;//标题
    TextView tvKandanPrice;//价格
    TextView tvKandanSurplus;//剩余
    RelativeLayout itemViewRoot;
    /**
     * KandanListAdapter passes true for item holders and false for header and footer holders.
     */
    public KandanItemGridCellBinder(View itemView, boolean isItem) {
        super(itemView);
        if(isItem) {
            ivKandanImg = (ImageView) itemView.findViewById(R.id.iv_kandan_img);
            tvKandanTitle = (TextView) itemView.findViewById(R.id.tv_kandan_title);
            tvKandanPrice =  itemView.findViewById(R.id.tv_kandan_price);
            tvKandanSurplus =  itemView.findViewById(R.id.tv_kandan_surplus);
            itemViewRoot = (RelativeLayout) itemView.findViewById(R.id.item_view_root);
        }
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(0);
    }
}
