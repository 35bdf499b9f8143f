/*
 * Caches child-view lookups per parent view in a SparseArray kept in the parent's tag, so repeated
 * calls for an id skip findViewById.
 */
package com.app.fastcore.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {
    public static <T extends View> T get(View view, int id) {
        // The tag must be empty or hold this cache; any other tag object makes the cast throw.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
