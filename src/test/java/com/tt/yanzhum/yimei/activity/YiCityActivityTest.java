/*
 * Tests the city picker: provinces on the left, the chosen province's cities on the right, and a
 * search box that swaps both lists for one result list. Each test starts from 浙江省 and 宁波市 stored
 * in MyApplication's static fields. Picking a city writes the province and city back to those
 * fields and finishes the screen. The helper rows lays a RecyclerView out so that its child rows
 * exist, collects their texts and can click one of them.
 */
package com.tt.yanzhum.yimei.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The city picker of the beauty pages: provinces and cities from the districts asset, search by name or pinyin. */
@RunWith(RobolectricTestRunner.class)
public class YiCityActivityTest {

    private YiCityActivity activity;

    @Before
    public void open() {
        // The static fields outlive a single test, so they are reset before each build; the right
        // list opens on this province's cities.
        MyApplication.address_province = "浙江省";
        MyApplication.address_name = "宁波市";
        activity = Robolectric.buildActivity(YiCityActivity.class).setup().get();
    }

    /** The rows' texts of a list, laid out; clicks the row showing `click` (null: none). */
    private List<String> rows(int list, String click) {
        RecyclerView view = activity.findViewById(list);
        // RecyclerView creates child rows only during layout, and only those that fit in 480×2000,
        // so counts such as 13 assume the whole list fits in that height.
        view.measure(0, 0);
        view.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        View hit = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView text = view.getChildAt(i).findViewById(R.id.city_textview);
            texts.add(text.getText().toString());
            // The click target must equal the whole row text, so a search row is matched by its
            // full text, such as "珠海市,广东省".
            if (text.getText().toString().equals(click)) {
                hit = text;
            }
        }
        // The text view may not handle clicks itself, so the click climbs from parent to parent
        // until performClick returns true.
        while (hit != null && !hit.performClick()) {
            hit = (View) hit.getParent();
        }
        return texts;
    }

    @Test
    public void picksACityOfAnotherProvince() {
        // 13 provinces on the left; the right list starts with the four cities of the preset
        // province.
        assertEquals(13, rows(R.id.left_recyview, null).size());
        assertEquals("[杭州市, 宁波市, 温州市, 湖州市]", rows(R.id.right_recyview, null).toString());
        // Clicking a province updates the stored province at once, before any city is chosen.
        rows(R.id.left_recyview, "广东省");
        assertEquals("广东省", MyApplication.address_province);
        assertEquals("[广州市, 深圳市, 珠海市, 佛山市, 惠州市, 东莞市]", rows(R.id.right_recyview, "深圳市").toString());
        assertEquals("深圳市", MyApplication.address_name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void findsCitiesByPinyinInitialsAndByProvinceName() {
        EditText search = activity.findViewById(R.id.edt_tool_bar_search);
        search.requestFocus();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_rela).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.left_right_rela).getVisibility());
        // Search matches pinyin initials: SZ finds exactly two cities.
        search.setText("SZ");
        List<String> found = rows(R.id.result_recylerview, null);
        assertEquals(2, found.size());
        assertTrue(found.toString(), found.contains("深圳市") && found.contains("苏州市"));
        search.setText("广东");
        // A province name puts the province itself first in the results.
        assertEquals("广东省", rows(R.id.result_recylerview, null).get(0));
        // Search rows show the city and its province separated by a comma.
        rows(R.id.result_recylerview, "珠海市,广东省");
        assertEquals("珠海市", MyApplication.address_name);
        assertEquals("广东省", MyApplication.address_province);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCityPickedFromTheSearchBringsItsProvince() {
        EditText search = activity.findViewById(R.id.edt_tool_bar_search);
        search.requestFocus();
        // Full pinyin also matches, and the picked city brings its own province even though the
        // screen opened on another one.
        search.setText("quanzhou");
        rows(R.id.result_recylerview, "泉州市");
        assertEquals("福建省", MyApplication.address_province);
        assertEquals("泉州市", MyApplication.address_name);
    }
}
