/*
 * Creates one ImageView per banner page and fills it from a URL string with Picasso. The scale
 * type lives in a field, so it can be set before or after the view exists.
 */
package com.tt.yanzhum.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;

/**
 * Banner page showing the picture at a URL, filling the page (CENTER_CROP unless another scale
 * type is given).
 */
public class NetworkImageHolderView implements Holder<String> {

    /**
     * Set by createView, so UpdateUI must not run before it.
     */
    private ImageView imageView;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public NetworkImageHolderView() {
    }

    public NetworkImageHolderView(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        if (imageView != null) {
            imageView.setScaleType(scaleType);
        }
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        if (TextUtils.isEmpty(data)) {
            // An empty URL clears the picture, so the view does not keep an earlier image.
            imageView.setImageDrawable(null);
            return;
        }
        Picasso.with(context).load(data).into(imageView);
    }
}
