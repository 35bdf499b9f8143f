/*
 * Holds the child views of one grid cell for BaopinAdapter. The constructor looks up the children
 * only when isitem is true, so header and footer holders keep every view field null and must never
 * go through bindNormal. The selection callbacks tint the whole row light gray and then clear the
 * tint.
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
import com.tt.yanzhum.widget.ShapeImageview;

public class BaopinItemGridCellBinder extends UltimateRecyclerviewViewHolder {

    /**
     * Same layout as BaopinAdapter.getNormalLayoutResId, so the ids looked up below exist in it.
     */
    public static final int layout = R.layout.baopin_new_item_layout;
    ImageView xianshi_price, jing_icon;
    RelativeLayout rela;
    TextView textview_old1, original_textview1;
    TextView jingnei_price, ads_textview;
    Button k_buttons;
    TextView original_textview, textview_old;
    ShapeImageview image;
    TextView title;
    TextView price;
    TextView kPrice;
    RelativeLayout itemViewRoot;

    public BaopinItemGridCellBinder(View itemView, boolean isitem) {
        super(itemView);

        // Skipping the lookups keeps header and footer layouts, which lack these ids, from failing
        // the casts.
        if (isitem) {

            xianshi_price = (ImageView) itemView.findViewById(R.id.xianshi_price);
            jing_icon = (ImageView) itemView.findViewById(R.id.jing_icon);
            rela = (RelativeLayout) itemView.findViewById(R.id.rela);
            textview_old1 = (TextView) itemView.findViewById(R.id.textview_old1);
            original_textview1 = (TextView) itemView.findViewById(R.id.original_textview1);

            jingnei_price = (TextView) itemView.findViewById(R.id.jingnei_price);
            ads_textview = (TextView) itemView.findViewById(R.id.ads_textview);
            k_buttons = (Button) itemView.findViewById(R.id.k_buttons);
            original_textview = (TextView) itemView.findViewById(R.id.original_textview);
            textview_old = (TextView) itemView.findViewById(R.id.textview_old);
            image = (ShapeImageview) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            price = (TextView) itemView.findViewById(R.id.price);
            kPrice = (TextView) itemView.findViewById(R.id.k_price);
            itemViewRoot = (RelativeLayout) itemView.findViewById(R.id.item_view_root);
        }
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // Colour 0 is fully transparent, so clearing removes the tint instead of restoring any
        // earlier background.
        itemView.setBackgroundColor(0);
    }
}
