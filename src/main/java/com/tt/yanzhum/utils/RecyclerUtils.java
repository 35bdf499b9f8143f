/*
 * Sets up a SwipeMenuRecyclerView with a vertical list layout and a shared right-side swipe menu
 * of two items, collect and delete, whose clicks show a toast with the menu and adapter positions.
 * The creator and listener are static and read the static act field that setRecyclerView sets, so
 * it must run before any menu is built or clicked, and the latest activity passed in serves every
 * list that shares them.
 */
package com.tt.yanzhum.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tt.yanzhum.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RecyclerUtils {
    public static Activity act;
    /**
     * Builds the same two right-side items for every row and view type, each as wide as
     * R.dimen.dp_70 and filling the row height.
     */
    public static SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = act.getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem addItem = new SwipeMenuItem(act)
                    .setBackground(R.color.color_text_grey)
                    .setText("移入收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            swipeRightMenu.addMenuItem(addItem);
            SwipeMenuItem deleteItem = new SwipeMenuItem(act)
                    .setBackground(R.color.color_text_red2)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            swipeRightMenu.addMenuItem(deleteItem);

        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    public static SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first so it does not stay open behind the toast.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int position = menuBridge.getPosition();
            // Only direction -1 is handled; positions 0 and 1 follow the order the items are added
            // in swipeMenuCreator, so reordering them there changes which toast shows.
            if (direction == -1) {
                if (position == 0) {
                    Toast.makeText(act, "收藏" + position + "...." + adapterPosition, Toast.LENGTH_SHORT).show();
                } else if (position == 1) {
                    Toast.makeText(act, "删除" + position + "...." + adapterPosition, Toast.LENGTH_SHORT).show();
                }
            }

        }
    };

    /**
     * Stores activity in act for the shared creator and listener before attaching them, and
     * returns the same view it was given.
     */
    public static SwipeMenuRecyclerView setRecyclerView(Activity activity, SwipeMenuRecyclerView mRecyclerView, int i) {
        act = activity;
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        return mRecyclerView;
    }

}
