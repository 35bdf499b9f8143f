/*
 * Supplies plain image pages to the overlay banner, loading each picture from its URL with
 * Picasso.
 */
package com.tt.yanzhum.home_ui.adapter.beadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Overlay banner whose pages are plain pictures loaded from their URLs.
 */
public class SimpleOverlayAdapter extends BaseOverlayPageAdapter {

    public SimpleOverlayAdapter(Context context) {
        super(context);
    }

    @Override
    protected View itemView(String imgUrl) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the card and cuts off the overflow, so pictures of any ratio keep
        // every card the same shape.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty or null URL leaves the image blank and is never handed to Picasso.
        if (!TextUtils.isEmpty(imgUrl)) {
            Picasso.with(context).load(imgUrl).into(imageView);
        }
        return imageView;
    }
}
