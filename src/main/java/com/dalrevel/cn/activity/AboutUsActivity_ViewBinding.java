/*
 * Looks up the AboutUsActivity layout views by id, stores them in the activity's fields, and
 * routes clicks on ten of them to the activity's single onViewClicked method. The constructor does
 * all lookups and wiring at once. unbind undoes it: it clears the activity fields, detaches each
 * click listener, and then drops the activity so a second unbind fails.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

/**
 * target is the activity being bound; it stays set until unbind, and a null target means the
 * bindings were already cleared.
 */
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Each viewNNNN field keeps one clickable view so unbind can remove its listener later; for the
   * service agreement and privacy statement views this is the only reference held.
   */
  private View view2131231423;

  private View view2131231424;

  private View view2131231425;

  private View view2131231166;

  private View view2131231648;

  private View view2131231647;

  private View view2131231443;

  private View view2131231810;

  private View view2131231574;

  private View view2131231801;

  /**
   * source is the root searched for every id. Each lookup is required, so a missing view, or a
   * view of the wrong class in castView, stops construction with an exception whose message
   * includes the quoted field or method description.
   */
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_about_us_features, "field 'mRlFeatures' and method 'onViewClicked'");
    target.mRlFeatures = Utils.castView(view, R.id.rl_about_us_features, "field 'mRlFeatures'", RelativeLayout.class);
    view2131231423 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once. All ten listeners call the same
    // method, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us_version_update, "field 'mRlVersionUpdate' and method 'onViewClicked'");
    target.mRlVersionUpdate = Utils.castView(view, R.id.rl_about_us_version_update, "field 'mRlVersionUpdate'", RelativeLayout.class);
    view2131231425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us_language, "field 'mRlLanguage' and method 'onViewClicked'");
    target.mRlLanguage = Utils.castView(view, R.id.rl_about_us_language, "field 'mRlLanguage'", RelativeLayout.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views that only display data are fetched and cast in one typed lookup, and no view
    // reference is kept for them.
    target.mTvCurrentLanguage = Utils.findRequiredViewAsType(source, R.id.tv_about_us_language_current_language, "field 'mTvCurrentLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_about_us_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_about_us_back, "field 'mIvBack'", ImageView.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_about_us_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about_us_change_mode_up, "field 'mTvChangeModeUp' and method 'onViewClicked'");
    target.mTvChangeModeUp = Utils.castView(view, R.id.tv_about_us_change_mode_up, "field 'mTvChangeModeUp'", TextView.class);
    view2131231648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us_change_mode_down, "field 'mTvChangeModeDown' and method 'onViewClicked'");
    target.mTvChangeModeDown = Utils.castView(view, R.id.tv_about_us_change_mode_down, "field 'mTvChangeModeDown'", TextView.class);
    view2131231647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_us_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.testBtn, "field 'testBtn' and method 'onViewClicked'");
    target.testBtn = Utils.castView(view, R.id.testBtn, "field 'testBtn'", Button.class);
    view2131231574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_web_page, "field 'rlTestWebPage' and method 'onViewClicked'");
    target.rlTestWebPage = Utils.castView(view, R.id.rl_test_web_page, "field 'rlTestWebPage'", RelativeLayout.class);
    view2131231443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next only get a click listener; the activity has no field for them, so
    // nothing is assigned on target.
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onViewClicked'");
    view2131231810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_statement, "method 'onViewClicked'");
    view2131231801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's fields are null, so any later access to them from the activity
    // fails with a NullPointerException.
    target.mRlFeatures = null;
    target.mRlVersionUpdate = null;
    target.mRlLanguage = null;
    target.mTvCurrentLanguage = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvChangeModeUp = null;
    target.mTvChangeModeDown = null;
    target.mTvVersion = null;
    target.testBtn = null;
    target.rlTestWebPage = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
    view2131231425.setOnClickListener(null);
    view2131231425 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231648.setOnClickListener(null);
    view2131231648 = null;
    view2131231647.setOnClickListener(null);
    view2131231647 = null;
    view2131231574.setOnClickListener(null);
    view2131231574 = null;
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
    view2131231810.setOnClickListener(null);
    view2131231810 = null;
    view2131231801.setOnClickListener(null);
    view2131231801 = null;

    // Clearing target last is what arms the already-cleared check at the top of this method.
    this.target = null;
  }
}
