/*
 * Maps adapter positions onto four bands: one header row, the data rows, one footer row and one
 * loading row. The three count helpers are consulted for every position lookup and insert or
 * remove notice. Each header or footer band is a single vertical LinearLayout that holds all added
 * views. mLoading and mLoadingViewAttached form the load-more state: a request is made when the
 * loading row is bound or attached, and only again after loadMoreComplete, setNewData or disabling
 * clears mLoading. Notices that can arrive during a layout pass go through runWhenIdle.
 */
package com.tt.yanzhum.widget.baseholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter base: every data item is inflated from one layout and filled in by
 * convert(holder, item).
 * <p>
 * Rows, top to bottom: the header (all views given to addHeaderView, stacked), the data items,
 * the footer (views given to addFooterView) and, while load-more is enabled and a listener is
 * set, a "loading" row. When that row comes on screen the listener's onLoadMoreRequested runs
 * once; loadMoreComplete makes the row ready for the next page. Item clicks report the position
 * in the data list (headers not counted). The adapter works on the list it is given, not a copy.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        /**
         * position is the index in getData(), with the header row already subtracted.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * View type ids for the three extra rows. Data rows use 0, so these must stay different from 0
     * and from each other.
     */
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int FOOTER_VIEW = 0x00000333;

    /**
     * Both are set in onCreateViewHolder, so they are null until the first holder is made; convert
     * can use them.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private final int mLayoutResId;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;

    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable = false;
    /**
     * true from the moment a page is requested until it is reported handled, so that page is asked
     * for only once.
     */
    private boolean mLoading = false;
    /**
     * Tracks whether the loading row is currently on screen, for loadMoreComplete.
     */
    private boolean mLoadingViewAttached = false;
    /**
     * Held only while attached; runWhenIdle uses it to tell whether a layout pass is running.
     */
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mLayoutResId = layoutResId;
        // A null list becomes a new empty one, so mData is never null.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The data items shown, headers and footers aside.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the data list (the given list is kept, not copied) and redraws.
     */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // Clearing the flag lets the loading row under the new data ask for a page again.
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Appends items after the current data.
     */
    public void addData(Collection<? extends T> newData) {
        // Computed before addAll. Example: with a header row and 10 items, adding 5 inserts at 11
        // with a count of 5.
        final int start = getHeaderLayoutCount() + mData.size();
        int oldLoadMore = getLoadMoreViewCount();
        mData.addAll(newData);
        final int count = newData.size();
        // When the data was empty, the loading row only exists once items are there. A range
        // insert would then miss that row, so the whole list is redrawn instead.
        final boolean whole = oldLoadMore == 0 && getLoadMoreViewCount() == 1;
        runWhenIdle(new Runnable() {
            @Override
            public void run() {
                if (whole) {
                    // The first items make the loading row appear as well.
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(start, count);
                }
            }
        });
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        // The old row count is taken before the listener changes, since the listener is part of
        // that count.
        int old = getLoadMoreViewCount();
        mRequestLoadMoreListener = listener;
        loadMoreCountChanged(old);
    }

    /**
     * Shows (true) or removes (false) the loading row; nothing changes when the value is the
     * same.
     */
    public void setEnableLoadMore(boolean enable) {
        int old = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        // Disabling also drops any pending request, so enabling again can ask at once.
        if (!enable) {
            mLoading = false;
        }
        loadMoreCountChanged(old);
    }

    /**
     * The requested page has been handled: the loading row asks again the next time it is shown,
     * or at once when it is still on screen.
     */
    public void loadMoreComplete() {
        mLoading = false;
        // Only when the loading row exists and is on screen. Otherwise the next bind or attach of
        // that row makes the request.
        if (getLoadMoreViewCount() == 1 && mLoadingViewAttached) {
            runWhenIdle(new Runnable() {
                @Override
                public void run() {
                    // Checked again when the runnable runs, because a posted change may run after
                    // the row is gone.
                    if (getLoadMoreViewCount() == 1) {
                        // With a payload the row is bound again in place, without a change
                        // animation.
                        notifyItemChanged(getItemCount() - 1, LOADING_VIEW);
                    }
                }
            });
        }
    }

    public void addHeaderView(View header) {
        // All header views share one container row. Only the first view inserts that row at
        // position 0; later views just grow it.
        boolean added = mHeaderLayout == null || mHeaderLayout.getChildCount() == 0;
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        // A View can have only one parent, so it is taken out of any previous parent first.
        detach(header);
        mHeaderLayout.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (added) {
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footer) {
        boolean added = mFooterLayout == null || mFooterLayout.getChildCount() == 0;
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        detach(footer);
        mFooterLayout.addView(footer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (added) {
            // The footer row sits right after the data rows.
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
    }

    public void removeFooterView(View footer) {
        // Views that are not in this footer container are ignored.
        if (mFooterLayout == null || footer.getParent() != mFooterLayout) {
            return;
        }
        mFooterLayout.removeView(footer);
        // The footer row is removed only when its container becomes empty.
        if (mFooterLayout.getChildCount() == 0) {
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
        }
    }

    private int getHeaderLayoutCount() {
        // A container counts as one row as soon as it holds a view.
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getLoadMoreViewCount() {
        // The loading row exists only when load-more is enabled, a listener is set and there is at
        // least one data item.
        return mLoadMoreEnable && mRequestLoadMoreListener != null && mData.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: a header with 2 views, 10 items, no footer and load-more on gives 1 + 10 + 0 +
        // 1 = 12.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Same example: position 0 is HEADER_VIEW, positions 1 to 10 are type 0, and position 11
        // is LOADING_VIEW.
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headers;
        if (dataPosition < mData.size()) {
            return 0;
        }
        if (dataPosition - mData.size() < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                // The single container may still belong to an earlier holder's parent; detaching
                // lets it become this holder's item view.
                detach(mHeaderLayout);
                return (K) new BaseViewHolder(mHeaderLayout);
            case FOOTER_VIEW:
                detach(mFooterLayout);
                return (K) new BaseViewHolder(mFooterLayout);
            case LOADING_VIEW:
                return (K) new BaseViewHolder(newLoadingView(mContext));
            default:
                final K holder = (K) new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout position minus the header row gives the data index. The
                        // bounds check drops clicks on a row whose data is no longer there.
                        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                        if (mOnItemClickListener != null && position >= 0 && position < mData.size()) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                        }
                    }
                });
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                // Binding the loading row is the usual trigger for a page request.
                requestLoadMore();
                break;
            default:
                // Data rows start after the header row, if any.
                convert(holder, mData.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW) {
            // Header, footer and loading rows take the full width of a staggered grid.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
        if (type == LOADING_VIEW) {
            // Attached and bound can both fire for one appearance; requestLoadMore's mLoading
            // check keeps it to a single request.
            mLoadingViewAttached = true;
            // A loading row coming back from the view cache is not bound again.
            requestLoadMore();
        }
    }

    @Override
    public void onViewDetachedFromWindow(K holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == LOADING_VIEW) {
            mLoadingViewAttached = false;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    private void requestLoadMore() {
        // Nothing happens while a request is open or while no loading row exists.
        if (mLoading || getLoadMoreViewCount() == 0) {
            return;
        }
        // Set before the listener runs, so a listener that adds data or re-binds rows at once
        // cannot trigger a second request.
        mLoading = true;
        mRequestLoadMoreListener.onLoadMoreRequested();
    }

    private void loadMoreCountChanged(int oldCount) {
        final int newCount = getLoadMoreViewCount();
        if (oldCount == newCount) {
            return;
        }
        // The loading row's position, after header, data and footer, taken when the count changes.
        final int position = getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
        runWhenIdle(new Runnable() {
            @Override
            public void run() {
                if (newCount == 1) {
                    notifyItemInserted(position);
                } else {
                    notifyItemRemoved(position);
                }
            }
        });
    }

    /**
     * RecyclerView refuses change notices while it lays out or scrolls; those are posted.
     */
    private void runWhenIdle(Runnable change) {
        // isComputingLayout is true during a layout or scroll pass. Posting defers the change to a
        // later message on the view's thread.
        if (mRecyclerView != null && mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(change);
        } else {
            change.run();
        }
    }

    private static void detach(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams lets the container be used directly as an item view, at full
        // width.
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static TextView newLoadingView(Context context) {
        TextView view = new TextView(context);
        view.setText("正在加载...");
        view.setGravity(Gravity.CENTER);
        // 12 dp in pixels: density 3 gives 36 px above and below the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
