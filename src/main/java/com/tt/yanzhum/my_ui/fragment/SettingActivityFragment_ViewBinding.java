/*
 * Connects SettingActivityFragment's view fields to the views of its layout and sends clicks on
 * some of them to the fragment. The constructor looks up each id in the source view, stores the
 * result in the fragment's field, and for ten clickable views installs a DebouncingOnClickListener
 * that forwards to target.onViewClicked. Those ten views are also kept in this object's own
 * fields, because unbind needs them to detach the listeners after it has cleared the fragment's
 * fields. unbind nulls the fragment's fields and these listeners and may succeed only once per
 * binding.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivityFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private SettingActivityFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener without going
   * through the cleared fragment fields.
   */
  private View rlSettingHeadPicView;
  private View rlSettingNickNameView;
  private View rlSettingPhoneView;
  private View rlSettingReferralsView;
  private View rlSettingThirdaccountView;
  private View rlSettingClearCacheView;
  private View rlSettingContactUsView;
  private View btnSettingLogoutView;
  private View ivSettingHeadPicView;
  private View myFxRlView;

  @UiThread
  public SettingActivityFragment_ViewBinding(final SettingActivityFragment target, View source) {
    this.target = target;

    View view;
    // A single local view variable is reused: looked up once, cast into the fragment field, kept
    // for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_setting_head_pic, "field 'rlSettingHeadPic' and method 'onViewClicked'");
    target.rlSettingHeadPic = Utils.castView(view, R.id.rl_setting_head_pic, "field 'rlSettingHeadPic'", RelativeLayout.class);
    rlSettingHeadPicView = view;
    // The debouncing listener drops rapid repeated clicks; every listener here calls the same
    // target.onViewClicked, which must tell the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed are looked up and cast in one call and get no listener.
    target.tvSettingNickName = Utils.findRequiredViewAsType(source, R.id.tv_setting_nick_name, "field 'tvSettingNickName'", TextView.class);
    target.ivSettingNickNameMore = Utils.findRequiredViewAsType(source, R.id.iv_setting_nick_name_more, "field 'ivSettingNickNameMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_nick_name, "field 'rlSettingNickName' and method 'onViewClicked'");
    target.rlSettingNickName = Utils.castView(view, R.id.rl_setting_nick_name, "field 'rlSettingNickName'", RelativeLayout.class);
    rlSettingNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvSettingPhone'", TextView.class);
    target.ivSettingPhoneMore = Utils.findRequiredViewAsType(source, R.id.iv_setting_phone_more, "field 'ivSettingPhoneMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_phone, "field 'rlSettingPhone' and method 'onViewClicked'");
    target.rlSettingPhone = Utils.castView(view, R.id.rl_setting_phone, "field 'rlSettingPhone'", RelativeLayout.class);
    rlSettingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingReferrals = Utils.findRequiredViewAsType(source, R.id.tv_setting_referrals, "field 'tvSettingReferrals'", TextView.class);
    target.ivSettingReferralsMore = Utils.findRequiredViewAsType(source, R.id.iv_setting_referrals_more, "field 'ivSettingReferralsMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_referrals, "field 'rlSettingReferrals' and method 'onViewClicked'");
    target.rlSettingReferrals = Utils.castView(view, R.id.rl_setting_referrals, "field 'rlSettingReferrals'", RelativeLayout.class);
    rlSettingReferralsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingThirdaccount = Utils.findRequiredViewAsType(source, R.id.tv_setting_thirdaccount, "field 'tvSettingThirdaccount'", TextView.class);
    // The layout id rela fills the field relativeLayout.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rela, "field 'relativeLayout'", RelativeLayout.class);
    target.ivSettingThirdaccountMore = Utils.findRequiredViewAsType(source, R.id.iv_setting_thirdaccount_more, "field 'ivSettingThirdaccountMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_thirdaccount, "field 'rlSettingThirdaccount' and method 'onViewClicked'");
    target.rlSettingThirdaccount = Utils.castView(view, R.id.rl_setting_thirdaccount, "field 'rlSettingThirdaccount'", RelativeLayout.class);
    rlSettingThirdaccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingClearCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_clear_cache, "field 'tvSettingClearCache'", TextView.class);
    target.ivSettingClearCacheMore = Utils.findRequiredViewAsType(source, R.id.iv_setting_clear_cache_more, "field 'ivSettingClearCacheMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_clear_cache, "field 'rlSettingClearCache' and method 'onViewClicked'");
    target.rlSettingClearCache = Utils.castView(view, R.id.rl_setting_clear_cache, "field 'rlSettingClearCache'", RelativeLayout.class);
    rlSettingClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingContactUs = Utils.findRequiredViewAsType(source, R.id.tv_setting_contact_us, "field 'tvSettingContactUs'", TextView.class);
    target.ivSettingContactUsMore = Utils.findRequiredViewAsType(source, R.id.iv_setting_contact_us_more, "field 'ivSettingContactUsMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_contact_us, "field 'rlSettingContactUs' and method 'onViewClicked'");
    target.rlSettingContactUs = Utils.castView(view, R.id.rl_setting_contact_us, "field 'rlSettingContactUs'", RelativeLayout.class);
    rlSettingContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_logout, "field 'btnSettingLogout' and method 'onViewClicked'");
    target.btnSettingLogout = Utils.castView(view, R.id.btn_setting_logout, "field 'btnSettingLogout'", Button.class);
    btnSettingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The about-us row is bound as a field but gets no click listener here.
    target.rlSettingAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_setting_about_us, "field 'rlSettingAboutUs'", RelativeLayout.class);
    // Both the head-picture row and the head picture itself forward clicks, so a tap on the image
    // reaches onViewClicked with the image view.
    view = Utils.findRequiredView(source, R.id.iv_setting_head_pic, "field 'ivSettingHeadPic' and method 'onViewClicked'");
    target.ivSettingHeadPic = Utils.castView(view, R.id.iv_setting_head_pic, "field 'ivSettingHeadPic'", CircleImageView.class);
    ivSettingHeadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_setting_about_us, "field 'tvSettingAboutUs'", TextView.class);
    target.ivSettingAboutUsMore = Utils.findRequiredViewAsType(source, R.id.iv_setting_about_us_more, "field 'ivSettingAboutUsMore'", ImageView.class);
    target.tvSettingReferralsNickname = Utils.findRequiredViewAsType(source, R.id.tv_setting_referrals_nickname, "field 'tvSettingReferralsNickname'", TextView.class);
    // Though its name begins with tv, this field is cast to RelativeLayout, so tv_mine_address
    // must be a RelativeLayout in the layout.
    target.tvmineaddress = Utils.findRequiredViewAsType(source, R.id.tv_mine_address, "field 'tvmineaddress'", RelativeLayout.class);
    // Clicks on my_fx_rl also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.my_fx_rl, "field 'my_fx_rl' and method 'onViewClicked'");
    target.my_fx_rl = Utils.castView(view, R.id.my_fx_rl, "field 'my_fx_rl'", RelativeLayout.class);
    myFxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivityFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released even if a later step
    // fails.
    this.target = null;

    // Nulling every bound field releases the fragment's references to the view tree; any use of
    // these fields after unbind gets null.
    target.rlSettingHeadPic = null;
    target.tvSettingNickName = null;
    target.ivSettingNickNameMore = null;
    target.rlSettingNickName = null;
    target.tvSettingPhone = null;
    target.ivSettingPhoneMore = null;
    target.rlSettingPhone = null;
    target.tvSettingReferrals = null;
    target.ivSettingReferralsMore = null;
    target.rlSettingReferrals = null;
    target.tvSettingThirdaccount = null;
    target.relativeLayout = null;
    target.ivSettingThirdaccountMore = null;
    target.rlSettingThirdaccount = null;
    target.tvSettingClearCache = null;
    target.ivSettingClearCacheMore = null;
    target.rlSettingClearCache = null;
    target.tvSettingContactUs = null;
    target.ivSettingContactUsMore = null;
    target.rlSettingContactUs = null;
    target.btnSettingLogout = null;
    target.rlSettingAboutUs = null;
    target.ivSettingHeadPic = null;
    target.tvSettingAboutUs = null;
    target.ivSettingAboutUsMore = null;
    target.tvSettingReferralsNickname = null;
    target.tvmineaddress = null;
    target.my_fx_rl = null;

    // Removing each listener breaks the link from the view back to target, whose clicks would
    // otherwise still reach onViewClicked; the saved view is then dropped.
    rlSettingHeadPicView.setOnClickListener(null);
    rlSettingHeadPicView = null;
    rlSettingNickNameView.setOnClickListener(null);
    rlSettingNickNameView = null;
    rlSettingPhoneView.setOnClickListener(null);
    rlSettingPhoneView = null;
    rlSettingReferralsView.setOnClickListener(null);
    rlSettingReferralsView = null;
    rlSettingThirdaccountView.setOnClickListener(null);
    rlSettingThirdaccountView = null;
    rlSettingClearCacheView.setOnClickListener(null);
    rlSettingClearCacheView = null;
    rlSettingContactUsView.setOnClickListener(null);
    rlSettingContactUsView = null;
    btnSettingLogoutView.setOnClickListener(null);
    btnSettingLogoutView = null;
    ivSettingHeadPicView.setOnClickListener(null);
    ivSettingHeadPicView = null;
    myFxRlView.setOnClickListener(null);
    myFxRlView = null;
  }
}
