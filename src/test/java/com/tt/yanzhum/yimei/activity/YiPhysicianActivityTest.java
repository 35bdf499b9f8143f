/*
 * Opens the physician list screen without the shop rule and checks its title, that it has 30 rows
 * besides footers, and that the toolbar's back button finishes the screen.
 */
package com.tt.yanzhum.yimei.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.yanzhum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YiPhysicianActivityTest {

    @Test
    public void listsThePhysiciansAndGoesBack() {
        YiPhysicianActivity activity = Robolectric.buildActivity(YiPhysicianActivity.class).setup().get();
        assertEquals("医师", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        ListView list = activity.findViewById(R.id.gvhf_homepage_content);
        assertEquals(30, list.getAdapter().getCount() - list.getFooterViewsCount());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The back button is found by type rather than by id: each ImageButton child of the
        // toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
