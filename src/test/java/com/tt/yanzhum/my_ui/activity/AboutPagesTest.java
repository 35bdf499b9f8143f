/*
 * Opens the about and after-sale pages under Robolectric and follows their clicks through the
 * started intents. The about page's rows start PrivacyActivity, with an activityName extra, and
 * FAQActivity. The FAQ activity is then built from that same intent, so the URL its WebView loads
 * can be read. Contact us nests fragments two levels deep, so the tab page on show is looked up as
 * a child of the fragment in R.id.fragment.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.my_ui.activity.Ui.click;
import static com.tt.yanzhum.my_ui.activity.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.activity.PrivacyActivity;
import com.tt.yanzhum.my_ui.fragment.ShouApplyFragment;
import com.tt.yanzhum.my_ui.fragment.ShouApplyIngFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About us with its policy, statement and help rows, the FAQ page, the about page and the after-sale (contact us) tabs. */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    @Test
    public void aboutUsShowsTheVersionAndOpensThePolicyAndTheHelpPages() {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("当前版本Android 1.0", text(about, R.id.tv_about_us_version));
        click(about, R.id.rl_about_us_update);
        // getNextStartedActivity returns and removes the oldest started intent, so each row's
        // intent is read straight after its click.
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("隐私政策", policy.getStringExtra("activityName"));
        click(about, R.id.rl_about_us_help);
        Intent help = shadowOf(about).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), help.getComponent().getClassName());

        // Building the FAQ page from the help intent passes on whatever extras the click set.
        Activity faq = Robolectric.buildActivity(FAQActivity.class, help).setup().get();
        WebView page = faq.findViewById(R.id.wv_faq_content);
        // getLastLoadedUrl reads the URL handed to the WebView; nothing is fetched.
        assertEquals("https://m.shop.example/faq_app.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("关于好买", Robolectric.buildActivity(AboutHaoMaiActivity.class).setup().get().getTitle());
    }

    @Test
    public void contactUsSwitchesBetweenTheAfterSaleTabs() {
        AppCompatActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs_baopin_tabs);
        // Three after-sale tabs, and the first page is ShouApplyFragment before any click.
        assertEquals(3, tabs.getTabCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment)
                .getChildFragmentManager().findFragmentById(R.id.fragments) instanceof ShouApplyFragment);
        tabs.getTabAt(1).select();
        // Idling the main looper lets the replaced child fragment commit before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment)
                .getChildFragmentManager().findFragmentById(R.id.fragments) instanceof ShouApplyIngFragment);
    }
}
