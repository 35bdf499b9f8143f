package com.tt.yanzhum.home_ui.adapter.beadapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Banner pager adapter whose pages overlap like a stack of cards: the current picture in front,
 * the next ones peeking out behind it, smaller and offset to the right. With more than one
 * picture the pages repeat without end, so page positions run past the picture count (position
 * modulo count is the picture). A tap on a page reports its page position.
 */
public abstract class BaseOverlayPageAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** Pages available when the pictures repeat. */
    private static final int LOOP_COUNT = 10000;
    /** Each card behind is this much smaller. */
    private static final float SCALE_STEP = 0.1f;

    protected final Context context;
    protected String[] imgUrls = new String[0];
    private OnItemClickListener onItemClickListener;

    public BaseOverlayPageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Makes the view showing one picture.
     */
    protected abstract View itemView(String imgUrl);

    /**
     * Uses these pictures and sets viewPager up to show overlayCount cards at once (the current
     * one and overlayCount - 1 behind it). The caller then gives this adapter to the pager.
     */
    public void setImgUrlsAndBindViewPager(ViewPager viewPager, String[] imgUrls, final int overlayCount) {
        this.imgUrls = imgUrls;
        // Keeps overlayCount pages alive on each side so the cards behind the current one exist.
        // Values below 1 are raised to 1.
        viewPager.setOffscreenPageLimit(Math.max(1, overlayCount));
        // true draws pages in reverse order, so the current page is drawn over the cards to its
        // right.
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (position <= 0) {
                    // The current page and the one leaving to the left move normally.
                    page.setTranslationX(0);
                    page.setScaleX(1);
                    page.setScaleY(1);
                    // Fades as it leaves: position -0.5 gives alpha 0.5, and -1 or less gives 0.
                    page.setAlpha(1 + Math.max(position, -1));
                } else {
                    // Pages to the right are pulled back behind the current one, each a step
                    // smaller and a little to the right, and hidden past the last card shown.
                    float scale = 1 - SCALE_STEP * position;
                    // -width*position cancels the pager's own offset and the second term shifts
                    // the card back right. At position 1 on a 1000 px page: -1000 + 100 = -900, so
                    // the card sits 100 px right at scale 0.9.
                    page.setTranslationX(-page.getWidth() * position + page.getWidth() * SCALE_STEP * position);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    // With overlayCount 3, positions below 3 (up to two cards behind) show and the
                    // rest are hidden.
                    page.setAlpha(position < overlayCount ? 1 : 0);
                }
            }
        });
        // The page count can change between 0, 1 and LOOP_COUNT, so the pager must be told.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // One picture gives one page and none give no pages; only two or more loop.
        return imgUrls.length > 1 ? LOOP_COUNT : imgUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The modulo maps the page to a picture: page 10 with 3 pictures shows picture 1. Count 0
        // never reaches here because getCount is then 0.
        View view = itemView(imgUrls[position % imgUrls.length]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // This is the page position; the picture is position % imgUrls.length.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
