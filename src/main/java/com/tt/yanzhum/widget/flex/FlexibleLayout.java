/*
 * Turns a downward drag into an elastic pull once the finger has moved past the touch slop and the
 * ready listener agrees, counting half the finger's further travel as the pull. applyPull scales
 * the header from its top centre by that pull and, when refreshing is on, slides and turns the
 * spinner. On release, release animates the scale back to 1 and either starts an endless spin with
 * onRefreshing or hides the spinner. mDownY, mPulling and mPull are shared between intercept and
 * touch handling; no pull begins until setHeader and setReadyListener have been called, and a
 * spinner exists only after setDefaultRefreshView.
 */
package com.tt.yanzhum.widget.flex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Frame with an elastic header: when the reader drags down while the ready listener says the
 * content is at its top, the header picture grows with the pull (scaled from its top centre) and
 * springs back on release. With refreshing turned on, a spinner comes down with the pull; a
 * release past the refresh distance keeps it spinning and calls OnRefreshListener.onRefreshing
 * until onRefreshComplete.
 */
public class FlexibleLayout extends FrameLayout {

    /** Pull is half the finger's travel. */
    private static final float DAMPING = 0.5f;
    /**
     * Length of the animation that brings the header's scale back to 1.
     */
    private static final long SPRING_BACK_MS = 300;

    private View mHeaderView;
    private OnReadyPullListener mReadyListener;
    private boolean mRefreshable;
    private OnRefreshListener mRefreshListener;
    private View mRefreshView;

    private final int mTouchSlop;
    /**
     * 64dp in pixels (192 px at density 3): a pull of at least this starts a refresh, and the
     * spinner stops following the pull here.
     */
    private final int mRefreshDistance;
    /**
     * Reset to the point where the pull starts, so the pull counts from 0 instead of jumping by
     * the slop.
     */
    private float mDownY;
    private boolean mPulling;
    /**
     * Set from a refreshing release until onRefreshComplete; meanwhile pulls only scale the header
     * and leave the spinner alone.
     */
    private boolean mRefreshing;
    /**
     * Damped pull in pixels, never negative; release uses it as the animation's start and the
     * refresh test, then clears it.
     */
    private float mPull;

    public FlexibleLayout(Context context) {
        this(context, null);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public FlexibleLayout setHeader(View header) {
        mHeaderView = header;
        return this;
    }

    public FlexibleLayout setReadyListener(OnReadyPullListener listener) {
        mReadyListener = listener;
        return this;
    }

    public FlexibleLayout setRefreshable(boolean refreshable) {
        mRefreshable = refreshable;
        return this;
    }

    /**
     * Uses a plain spinner at the top as the refresh indicator.
     */
    public FlexibleLayout setDefaultRefreshView(OnRefreshListener listener) {
        mRefreshListener = listener;
        // Creating the spinner only once means a second call swaps the listener without adding
        // another view.
        if (mRefreshView == null) {
            // 36dp; the spinner is moved up by its own size so it sits hidden above the top edge.
            int size = (int) (36 * getResources().getDisplayMetrics().density);
            mRefreshView = new ProgressBar(getContext());
            LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            addView(mRefreshView, lp);
            mRefreshView.setTranslationY(-size);
            mRefreshView.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Ends the refresh: the spinner goes back up.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        if (mRefreshView != null) {
            // Stops the endless RotateAnimation started by release.
            mRefreshView.clearAnimation();
            mRefreshView.setVisibility(GONE);
            mRefreshView.setTranslationY(-mRefreshView.getHeight());
        }
    }

    private boolean isReady() {
        // Without a header or ready listener no pull can ever begin.
        return mHeaderView != null && mReadyListener != null && mReadyListener.isReady();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepting steals the drag from a scrolling child only for a downward move
                // past the slop while the content is ready.
                if (!mPulling && ev.getY() - mDownY > mTouchSlop && isReady()) {
                    mPulling = true;
                    mDownY = ev.getY();
                }
                break;
        }
        // Once mPulling is set, the rest of the gesture goes to onTouchEvent.
        return mPulling || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: follow it here to see whether it becomes a pull.
                mDownY = ev.getY();
                // Claiming the down when a header exists keeps the move events coming, so a drag
                // on a child that ignored the touch can still become a pull.
                return mHeaderView != null || super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    if (ev.getY() - mDownY > mTouchSlop && isReady()) {
                        mPulling = true;
                        mDownY = ev.getY();
                    }
                    return mHeaderView != null || super.onTouchEvent(ev);
                }
                // A finger 200 px below mDownY gives a pull of 100; moving back above it clamps to
                // 0.
                mPull = Math.max(0, (ev.getY() - mDownY) * DAMPING);
                applyPull(mPull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    release();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void applyPull(float pull) {
        int height = mHeaderView.getHeight();
        // Guards the division before the header is laid out.
        if (height > 0) {
            // A 400 px header pulled 100 px scales to 1.25; with the pivot at its top, its bottom
            // drops by 100 px.
            float scale = 1 + pull / height;
            mHeaderView.setPivotX(mHeaderView.getWidth() / 2f);
            mHeaderView.setPivotY(0);
            mHeaderView.setScaleX(scale);
            mHeaderView.setScaleY(scale);
        }
        if (mRefreshable && mRefreshView != null && !mRefreshing) {
            mRefreshView.setVisibility(VISIBLE);
            // The spinner follows the pull up to the refresh distance and turns 2 degrees per
            // pixel pulled.
            float travel = Math.min(pull, mRefreshDistance);
            mRefreshView.setTranslationY(travel - mRefreshView.getHeight());
            mRefreshView.setRotation(pull * 2);
        }
    }

    private void release() {
        // Uses the same scale formula as applyPull, so the header shrinks from where the finger
        // left it without a jump.
        ValueAnimator back = ValueAnimator.ofFloat(mPull, 0);
        back.setDuration(SPRING_BACK_MS);
        back.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                int height = mHeaderView.getHeight();
                if (height > 0) {
                    mHeaderView.setScaleX(1 + value / height);
                    mHeaderView.setScaleY(1 + value / height);
                }
            }
        });
        back.start();

        if (mRefreshable && mRefreshView != null && !mRefreshing) {
            // At density 3 a 200 px pull starts a refresh and a 150 px pull hides the spinner;
            // without a listener it is always hidden.
            if (mPull >= mRefreshDistance && mRefreshListener != null) {
                mRefreshing = true;
                // Parks the spinner at the refresh distance while it spins.
                mRefreshView.setTranslationY(mRefreshDistance - mRefreshView.getHeight());
                RotateAnimation spin = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                spin.setDuration(800);
                spin.setRepeatCount(Animation.INFINITE);
                spin.setInterpolator(new LinearInterpolator());
                mRefreshView.startAnimation(spin);
                mRefreshListener.onRefreshing();
            } else {
                mRefreshView.setVisibility(GONE);
            }
        }
        // Cleared only after the animator and the refresh test have read it.
        mPull = 0;
    }
}
