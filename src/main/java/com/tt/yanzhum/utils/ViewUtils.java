/*
 * Drives a strip of avatar items in a LinearLayout, where each item is inflated from image_item,
 * sized, and bound to an ImageBean's name and Glide-loaded picture. With five or fewer beans the
 * items are laid out once at full size. With more, six views are built and setView starts a
 * repeating step: the front view grows in while the last view shrinks out over 1100 ms, then the
 * last view is removed and addView inserts the next bean at the front. init must run before
 * setList; setNewList queues a replacement list that is applied at the next insertion, and release
 * ends the cycle.
 */
package com.tt.yanzhum.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.fastcore.utils.DimensUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.ImageBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ViewUtils {

    /**
     * Posts the two animations of each step; release sets it to null, and setView checks for that
     * before posting again.
     */
    private Handler handler = new Handler();
    private LinearLayout linearLayout;
    /**
     * Full item edge in pixels (30dp), used as the Glide target size and as the base that the
     * animations scale.
     */
    private int viewH = 0;
    private Context context;
    private List<ImageBean> list;
    /**
     * Index into list of the bean shown by the front-most view; after initView it is still 5, so
     * the first inserted view shows bean 6.
     */
    private int initCount = 5;
    /**
     * Set by setNewList; tells addView to swap in list2 before it picks the next bean.
     */
    private boolean isRes = false;
    private List<ImageBean> list2;

    public void init(Context context, LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
        this.initCount = 5;
        this.context = context;
        viewH = DimensUtil.dip2px(context, 30);
    }

    /**
     * Keeps the caller's list object itself, which setIndex later clears and refills.
     */
    public void setList(List<ImageBean> list) {
        this.list = list;
        if (list.size() <= 5)
            initViews(list.size());
        else
            initView();
    }

    private void initView() {
        if (linearLayout == null)
            return;
        // Builds views for beans 5 down to 0, appending each one, so child 0 shows bean 5 at 1px
        // (the one that grows in) and the last child shows bean 0 (the one that shrinks out).
        for (int index = initCount; index >= 0; index--) {
            View view = LayoutInflater.from(context).inflate(R.layout.image_item, null);
            view.setTag(index);
            linearLayout.addView(view);
            if (index == initCount)
                setParams(view, index, 1, 1);
            else
                setParams(view, index, viewH, viewH);
        }
        setView(linearLayout);
    }

    private void initViews(int size) {
        if (linearLayout == null)
            return;
        for (int index = 0; index < size; index++) {
            View view = LayoutInflater.from(context).inflate(R.layout.image_item, null);
            view.setTag(index);
            linearLayout.addView(view);
            setParams(view, index, viewH, viewH);
        }
    }

    /**
     * Binds bean i to an item view, so i must be a valid index into list. Both branches use the
     * same placeholder, fallback and error drawable, and an empty URL loads that drawable
     * directly.
     */
    public void setImageView(View view, int i) {
        ImageBean bean = list.get(i);
        CircleImageView imageView = view.findViewById(R.id.image1);

        TextView textView = view.findViewById(R.id.text_name);

        textView.setText(bean.getName());

        if (TextUtils.isEmpty(bean.getUrl())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_mine_user_picture)
                    .fallback(R.drawable.bg_mine_user_picture)
                    .error(R.drawable.bg_mine_user_picture);

            Glide.with(context)
                    .load(R.drawable.bg_mine_user_picture)
                    .apply(requestOptions)
                    .into(new SimpleTarget<Drawable>(viewH, viewH) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The drawable is set as returned, both for the
                            // default resource and for decoded URLs.
                            imageView.setImageDrawable(resource);
                        }
                    });
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_mine_user_picture)
                    .fallback(R.drawable.bg_mine_user_picture)
                    .error(R.drawable.bg_mine_user_picture);

            Glide.with(context)
                    .load(bean.getUrl())
                    .apply(requestOptions)
                    .into(new SimpleTarget<Drawable>(viewH, viewH) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imageView.setImageDrawable(resource);
                        }
                    });
        }
    }

    private void setParams(View view, int position, int w, int h) {
        // The cast holds because the view was already added to linearLayout, which gives it
        // LinearLayout params; the size set here overwrites those defaults.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();

        params.width = w;
        params.height = h;
        params.gravity = Gravity.CENTER;

        view.setLayoutParams(params);

        setImageView(view, position);
    }

    /**
     * Picks the next bean and inserts its view at the front at 1px, ready for the grow animation.
     */
    private void addView() {
        if (isRes) {
            setIndex();
            // Set to -1 so that the increment below restarts at bean 0 of the new list.
            initCount = -1;
            isRes = false;
        }

        initCount++;

        // Wraps around: with 8 beans, initCount goes 5, 6, 7, and then 8 becomes 0.
        if (initCount == list.size())
            initCount = 0;

        View view = LayoutInflater.from(context).inflate(R.layout.image_item, null);
        view.setTag(initCount);

        // After release this field is null, so no view is inserted.
        if (linearLayout == null)
            return;
        linearLayout.addView(view, 0);
        setParams(view, initCount, 1, 1);
    }

    /**
     * Only queues the list; it takes effect at the next insertion, and setIndex then empties this
     * same list object.
     */
    public void setNewList(List<ImageBean> list2) {
        isRes = true;
        this.list2 = list2;
    }

    /**
     * Copies list2 into the list held since setList, then empties list2 and drops the reference.
     */
    private void setIndex() {
        this.list.clear();
        this.list.addAll(list2);
        this.list2.clear();
        this.list2 = null;
    }

    /**
     * Runs one step of the cycle: both runnables are posted with no delay, so the grow and shrink
     * animations run side by side for 1100 ms.
     */
    private void setView(final LinearLayout linearLayout) {
        if (handler == null)
            return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Child 0 is the newest view, inserted at 1px; it grows from 0 to viewH while its
                // text goes from 0 to 16sp.
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getChildAt(0).getLayoutParams();
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(1100);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Float f = (Float) valueAnimator.getAnimatedValue();
                        layoutParams.width = (int) (viewH * f);
                        layoutParams.height = (int) (viewH * f);
                        if (linearLayout == null)
                            return;
                        if (linearLayout.getChildAt(0) == null)
                            return;
                        linearLayout.getChildAt(0).requestLayout();
                        TextView textView = (TextView) linearLayout.getChildAt(0).findViewById(R.id.text_name);
                        float sp = 16;
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp * f);
                    }
                });
                animator.start();
            }
        }, 0);

        if (handler == null)
            return;
        // The last child's index is fixed when the step starts. The child count is the same in
        // every step because each step removes one view and inserts one.
        final int allCount = linearLayout.getChildCount() - 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getChildAt(allCount).getLayoutParams();
                ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
                animator.setDuration(1100);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Float f = (Float) valueAnimator.getAnimatedValue();
                        layoutParams.width = (int) (viewH * f);
                        layoutParams.height = (int) (viewH * f);
                        if (linearLayout == null)
                            return;
                        if (linearLayout.getChildAt(0) == null)
                            return;
                        linearLayout.getChildAt(allCount).requestLayout();
                        TextView textView = (TextView) linearLayout.getChildAt(allCount).findViewById(R.id.text_name);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 * f);
                        // The animator ends on exactly 0, so this branch runs once, at the end of
                        // the step.
                        if (f == 0) {
                            // Fully shrunk: drop the last item, insert the next one at the front and repeat
                            linearLayout.getChildAt(allCount).setVisibility(View.GONE);
                            linearLayout.removeViewAt(allCount);
                            addView();
                            // Starts the next step with the new front and last views; it returns
                            // without posting once release has nulled the handler.
                            setView(linearLayout);
                        }
                    }
                });
                animator.start();
            }
        }, 0);
    }

    /**
     * Cancels posted steps and empties the strip; with handler set to null, any later setView
     * returns before posting, which ends the cycle.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (linearLayout != null) {
            linearLayout.removeAllViews();
            linearLayout = null;
        }
    }
}
