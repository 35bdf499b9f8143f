/*
 * Opens the beauty home screen with a scripted portal reply of two banners. It checks that the
 * banner's pager gets two pages and that the first request went to the portal path with
 * clientType=android leading its body. It also checks that the list holds ten rows besides headers
 * and footers.
 */
package com.tt.yanzhum.yimei.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YiMeiTwoActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    @Test
    public void showsTheBannerOverTheList() throws Exception {
        shop.reply("v1/portal/index/data/get", "{\"code\":1,\"message\":\"\",\"data\":{\"banners\":["
                + "{\"coverUrl\":\"http://img.shop.example/b1.jpg\"},{\"coverUrl\":\"http://img.shop.example/b2.jpg\"}]}}");
        YiMeiTwoActivity activity = Robolectric.buildActivity(YiMeiTwoActivity.class).setup().get();
        // The pager is taken as the banner's first child; its adapter appears only after the reply
        // arrives, hence the wait.
        ViewPager pages = (ViewPager) ((ConvenientBanner) activity.findViewById(R.id.home_bannders)).getChildAt(0);
        await(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getCount());
        assertTrue(shop.requests().get(0), shop.requests().get(0).startsWith("POST /v1/portal/index/data/get clientType=android"));
        ListView list = activity.findViewById(R.id.gvhf_homepage_content);
        // The list's adapter also counts header and footer views, so they are subtracted to leave
        // the content rows.
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
