/*
 * Connects the view fields of a SaterSeftJinDuActivity to views in its layout, and later
 * disconnects them. The one-argument constructor searches the activity window's decor view and
 * hands off to the two-argument one. That constructor looks up each id under the given root and
 * assigns the matching field on the target. unbind nulls the same fields and the stored target, so
 * each binding instance can be unbound once; a second call throws.
 */
package com.tt.yanzhum.my_ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tt.yanzhum.R;

public class SaterSeftJinDuActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null in unbind, which is how a repeated unbind
   * is detected.
   */
  private SaterSeftJinDuActivity target;

  @UiThread
  public SaterSeftJinDuActivity_ViewBinding(SaterSeftJinDuActivity target) {
    // The decor view is the root of the whole window, so every id placed by the activity's
    // setContentView is reachable from it; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaterSeftJinDuActivity_ViewBinding(SaterSeftJinDuActivity target, View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup is required: if the id is missing under source or the view is not of the given
    // class, the call throws and the fields after it stay unassigned; the quoted text names the
    // field in that error.
    target.statusTextview = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextview'", TextView.class);
    target.rela1Imageview = Utils.findRequiredViewAsType(source, R.id.rela1_imageview, "field 'rela1Imageview'", ImageView.class);
    target.rela2Imageview = Utils.findRequiredViewAsType(source, R.id.rela2_imageview, "field 'rela2Imageview'", ImageView.class);
    target.rela3Imageview = Utils.findRequiredViewAsType(source, R.id.rela3_imageview, "field 'rela3Imageview'", ImageView.class);
    target.rela4Imageview = Utils.findRequiredViewAsType(source, R.id.rela4_imageview, "field 'rela4Imageview'", ImageView.class);
    target.rela5Imageview = Utils.findRequiredViewAsType(source, R.id.rela5_imageview, "field 'rela5Imageview'", ImageView.class);
    // This id must resolve to a RoundedImageView (or a subclass), not a plain ImageView, or the
    // typed lookup fails.
    target.rivOrderOneImg = Utils.findRequiredViewAsType(source, R.id.riv_order_one_img, "field 'rivOrderOneImg'", RoundedImageView.class);
    target.tvOrderOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_one_title, "field 'tvOrderOneTitle'", TextView.class);
    target.tvOrderOneGuige = Utils.findRequiredViewAsType(source, R.id.tv_order_one_guige, "field 'tvOrderOneGuige'", TextView.class);
    target.tvOrderOneGuige1 = Utils.findRequiredViewAsType(source, R.id.tv_order_one_guige1, "field 'tvOrderOneGuige1'", TextView.class);
    target.fuwudanhaoTextview1 = Utils.findRequiredViewAsType(source, R.id.fuwudanhao_textview1, "field 'fuwudanhaoTextview1'", TextView.class);
    target.fuwudanhaoTextview2 = Utils.findRequiredViewAsType(source, R.id.fuwudanhao_textview2, "field 'fuwudanhaoTextview2'", TextView.class);
    target.shenqingtimeTextview1 = Utils.findRequiredViewAsType(source, R.id.shenqingtime_textview1, "field 'shenqingtimeTextview1'", TextView.class);
    target.shenqingtimeTextview2 = Utils.findRequiredViewAsType(source, R.id.shenqingtime_textview2, "field 'shenqingtimeTextview2'", TextView.class);
    target.fuwutypeTextview1 = Utils.findRequiredViewAsType(source, R.id.fuwutype_textview1, "field 'fuwutypeTextview1'", TextView.class);
    target.fuwutypeTextview2 = Utils.findRequiredViewAsType(source, R.id.fuwutype_textview2, "field 'fuwutypeTextview2'", TextView.class);
    target.shenqingyuanyinTextview1 = Utils.findRequiredViewAsType(source, R.id.shenqingyuanyin_textview1, "field 'shenqingyuanyinTextview1'", TextView.class);
    target.shenqingyuanyinTextview2 = Utils.findRequiredViewAsType(source, R.id.shenqingyuanyin_textview2, "field 'shenqingyuanyinTextview2'", TextView.class);
    target.shangpintuihuiTextview1 = Utils.findRequiredViewAsType(source, R.id.shangpintuihui_textview1, "field 'shangpintuihuiTextview1'", TextView.class);
    target.shangpintuihuiTextview2 = Utils.findRequiredViewAsType(source, R.id.shangpintuihui_textview2, "field 'shangpintuihuiTextview2'", TextView.class);
    target.shouhoudizhiTextview1 = Utils.findRequiredViewAsType(source, R.id.shouhoudizhi_textview1, "field 'shouhoudizhiTextview1'", TextView.class);
    target.shouhoudizhiTextview2 = Utils.findRequiredViewAsType(source, R.id.shouhoudizhi_textview2, "field 'shouhoudizhiTextview2'", TextView.class);
    target.lianxirenTextview1 = Utils.findRequiredViewAsType(source, R.id.lianxiren_textview1, "field 'lianxirenTextview1'", TextView.class);
    target.lianxirenTextview2 = Utils.findRequiredViewAsType(source, R.id.lianxiren_textview2, "field 'lianxirenTextview2'", TextView.class);
    target.lianxidianhuaTextview1 = Utils.findRequiredViewAsType(source, R.id.lianxidianhua_textview1, "field 'lianxidianhuaTextview1'", TextView.class);
    target.lianxidianhuaTextview2 = Utils.findRequiredViewAsType(source, R.id.lianxidianhua_textview2, "field 'lianxidianhuaTextview2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first because the field is cleared before the view fields are nulled.
    SaterSeftJinDuActivity target = this.target;
    // Makes unbind one-shot: after the first call the stored target is null, so a second call
    // fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference set in the constructor, in the same order; activity code that
    // reads these fields afterwards gets null.
    target.statusTextview = null;
    target.rela1Imageview = null;
    target.rela2Imageview = null;
    target.rela3Imageview = null;
    target.rela4Imageview = null;
    target.rela5Imageview = null;
    target.rivOrderOneImg = null;
    target.tvOrderOneTitle = null;
    target.tvOrderOneGuige = null;
    target.tvOrderOneGuige1 = null;
    target.fuwudanhaoTextview1 = null;
    target.fuwudanhaoTextview2 = null;
    target.shenqingtimeTextview1 = null;
    target.shenqingtimeTextview2 = null;
    target.fuwutypeTextview1 = null;
    target.fuwutypeTextview2 = null;
    target.shenqingyuanyinTextview1 = null;
    target.shenqingyuanyinTextview2 = null;
    target.shangpintuihuiTextview1 = null;
    target.shangpintuihuiTextview2 = null;
    target.shouhoudizhiTextview1 = null;
    target.shouhoudizhiTextview2 = null;
    target.lianxirenTextview1 = null;
    target.lianxirenTextview2 = null;
    target.lianxidianhuaTextview1 = null;
    target.lianxidianhuaTextview2 = null;
  }
}
