/*
 * Checks which callbacks the custom NestedScrollView's scroll listener gets. The content is 1000
 * pixels tall in a 100 pixel view, so the furthest scroll is 900. Scrolling to 500 gets only
 * onScrollChanged, scrolling to 0 gets only onPageTop, and scrolling to 900 gets only onPageEnd.
 */
package com.tt.yanzhum.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollViewTest {

    @Test
    public void scrollingReportsTheTopAndTheEndOfItsContent() {
        NestedScrollView view = new NestedScrollView(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        // The content measures 1000 pixels tall inside a 100 pixel view, so the scroll range is
        // 1000 - 100 = 900.
        content.setMinimumHeight(1000);
        view.addView(content);
        // The view must be measured and laid out before scrolling, or it has no size to scroll.
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        List<String> seen = new ArrayList<>();
        view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                seen.add("end " + t);
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                seen.add("top " + t);
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                seen.add("scroll " + t);
            }
        });
        view.scrollTo(0, 500);
        view.scrollTo(0, 0);
        view.scrollTo(0, 900);
        // Each position gets exactly one callback. A middle position gets onScrollChanged, while
        // the top and the end get only their own callback.
        assertEquals("[scroll 500, top 0, end 900]", seen.toString());
    }
}
