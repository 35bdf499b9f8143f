/*
 * Adds pull-to-refresh and end-of-list loading to a RecyclerView around a caller's adapter.
 * setAdapter wraps that adapter in WrapAdapter, which puts the shared header TextView at position
 * 0 and shifts every item and change notice by one. onTouchEvent grows the header's layout height
 * while the finger drags down at the top. On release it either starts a refresh, holding the
 * header at mRefreshHeight with mRefreshing set until refreshComplete, or closes the header.
 * onScrollStateChanged asks for more items when scrolling stops at the last position, but not
 * during a refresh.
 */
package com.tt.yanzhum.widget.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView with pull-to-refresh. The adapter given to setAdapter is wrapped: position 0 is
 * the refresh header (zero height until pulled), so the adapter's items sit at position + 1.
 * Dragging the top of the list down opens the header; releasing it past the refresh height calls
 * LoadingListener.onRefresh and keeps it open until refreshComplete. With load-more enabled,
 * stopping a scroll at the last item calls onLoadMore.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * View type returned for position 0; onCreateViewHolder hands back the header view for it, and
     * every other type goes to the wrapped adapter.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    /** The header follows half the finger's travel. */
    private static final float DRAG_RATE = 2f;

    /**
     * One header view for every bind; its layout height is the pull state, 0 when closed and
     * growing past mRefreshHeight while pulled.
     */
    private final TextView mHeaderView;
    /**
     * 56 dp in pixels, e.g. 168 at density 3; a release at or past this height starts a refresh.
     */
    private final int mRefreshHeight;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean mRefreshing = false;
    private LoadingListener mLoadingListener;
    /**
     * Raw Y of the previous touch event; -1 means no gesture is tracked, so the next event starts
     * from its own position.
     */
    private float mLastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Ends a refresh: the header closes.
     */
    public void refreshComplete() {
        // Clearing the flag lets the next pull and the load-more check work again.
        mRefreshing = false;
        setHeaderHeight(0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter is passed on without a wrapper.
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a finger moving 60 px down grows the header by 30 px. Moving up gives a
                // negative delta that shrinks it, floored at 0.
                float deltaY = (ev.getRawY() - mLastY) / DRAG_RATE;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && !mRefreshing && isOnTop()) {
                    int height = Math.max(0, mHeaderView.getLayoutParams().height + (int) deltaY);
                    // With the header closed, an upward drag leaves it alone so the list scrolls
                    // normally.
                    if (height > 0 || deltaY > 0) {
                        setHeaderHeight(height);
                        mHeaderView.setText(height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                        if (height > 0) {
                            // The drag opens the header instead of scrolling the list.
                            return false;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // A release during a refresh, or while the header is off screen, leaves the header
                // height as it is.
                if (pullRefreshEnabled && !mRefreshing && isOnTop()) {
                    // Without a listener the header snaps closed even when pulled far enough.
                    if (mHeaderView.getLayoutParams().height >= mRefreshHeight && mLoadingListener != null) {
                        mRefreshing = true;
                        mHeaderView.setText("正在刷新...");
                        // The header settles at exactly the refresh height while the refresh runs.
                        setHeaderHeight(mRefreshHeight);
                        mLoadingListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a LinearLayoutManager, GridLayoutManager included, can report the last visible
        // position.
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !mRefreshing && mLoadingListener != null
                && getLayoutManager() instanceof LinearLayoutManager && getAdapter() != null) {
            int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            // Positions include the header. The > 1 check skips a wrapped adapter with no items,
            // where only the header exists. Example: 10 items give a count of 11, and loading
            // starts when position 10 is visible.
            if (last == getAdapter().getItemCount() - 1 && getAdapter().getItemCount() > 1) {
                mLoadingListener.onLoadMore();
            }
        }
    }

    /**
     * Treats the list as at its top while the header view has a parent, meaning RecyclerView holds
     * it as a child.
     */
    private boolean isOnTop() {
        return mHeaderView.getParent() != null;
    }

    /**
     * Setting the params again makes the view request a new layout, so the height change takes
     * effect.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        lp.height = height;
        mHeaderView.setLayoutParams(lp);
    }

    /**
     * The given adapter with the refresh header in front.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Every change of the wrapped adapter is forwarded with its positions moved one past
            // the header, so the RecyclerView sees inserts, removals and updates at the right
            // rows.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + 1, toPosition + 1);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_REFRESH_HEADER : adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // A view can have only one parent, so the header is detached before a new holder
                // wraps it.
                if (mHeaderView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
                }
                return new ViewHolder(mHeaderView) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Position 0 is the header and needs no binding; other positions map to position - 1
            // in the wrapped adapter.
            if (position > 0) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            // One extra for the header, so an empty adapter still reports 1.
            return adapter.getItemCount() + 1;
        }
    }
}
