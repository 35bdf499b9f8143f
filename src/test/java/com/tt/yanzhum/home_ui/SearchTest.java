package com.tt.yanzhum.home_ui;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.activity.SearchActivity;
import com.tt.yanzhum.home_ui.activity.SearchResultActivity;

import me.next.tagview.TagCloudView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    @Test
    public void aHotWordFromTheServerIsSearchedAndKeptAsTheNewestRecentWord() throws Exception {
        // Stored before the activity is built, because the screen reads the recent words when it
        // starts.
        UserData.getInstance(RuntimeEnvironment.getApplication()).setRecentlySearch("[{\"name\":\"眼霜\"}]");
        Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagCloudView hot = activity.findViewById(R.id.cltag_search_hot_key);
        // The hot words come in a reply, so the test waits for the 3 tags; the second tag, index
        // 1, is the one this test picks.
        await(() -> hot.getChildCount() == 3);
        assertEquals("口红", ((TextView) hot.getChildAt(1)).getText().toString());

        UiHelp.tap(hot.getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("口红", next.getStringExtra("keyWord"));
        assertTrue(activity.isFinishing());
        // The regex needs "口红" before "眼霜", so the picked word has to be stored ahead of the older
        // one.
        assertTrue(UserData.getInstance(activity).getRecentlySearch().matches(".*口红.*眼霜.*"));
    }

    @Test
    public void recentWordsAreShownAndClearedForGood() throws Exception {
        // Two stored words give the history list an adapter count of 2.
        UserData.getInstance(RuntimeEnvironment.getApplication()).setRecentlySearch("[{\"name\":\"眼霜\"},{\"name\":\"防晒\"}]");
        Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView recent = activity.findViewById(R.id.lv_search_history);
        assertEquals(2, recent.getAdapter().getCount());

        // The delete icon only opens a confirm dialog; the words are removed when its positive
        // button is tapped.
        UiHelp.tap(activity, R.id.iv_search_history_delete);
        UiHelp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive));
        assertEquals(0, recent.getAdapter().getCount());
        // Storage is left holding the empty JSON array "[]", not an empty string.
        assertEquals("[]", UserData.getInstance(activity).getRecentlySearch());
    }
}
