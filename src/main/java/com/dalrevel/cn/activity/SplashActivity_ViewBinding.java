/*
 * Connects SplashActivity's three view fields to the layout and sends taps on the ad image and the
 * seconds label to onViewClicked through debouncing listeners. unbind reverses all of this and may
 * run only once.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  /**
   * Ad image view, kept so unbind can remove its click listener.
   */
  private View view2131231184;

  /**
   * Seconds label view, kept for the same reason.
   */
  private View view2131231701;

  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_splash_advertising, "field 'mIvAdvertising' and method 'onViewClicked'");
    target.mIvAdvertising = Utils.castView(view, R.id.iv_activity_splash_advertising, "field 'mIvAdvertising'", ImageView.class);
    view2131231184 = view;
    // The debouncing listener collapses taps that arrive in quick succession, so a double tap
    // cannot start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_splash_second, "field 'mTvSecond' and method 'onViewClicked'");
    target.mTvSecond = Utils.castView(view, R.id.tv_activity_splash_second, "field 'mTvSecond'", TextView.class);
    view2131231701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBottomLogo = Utils.findRequiredViewAsType(source, R.id.layout_bottom_logo, "field 'mBottomLogo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAdvertising = null;
    target.mTvSecond = null;
    target.mBottomLogo = null;

    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231701.setOnClickListener(null);
    view2131231701 = null;

    this.target = null;
  }
}
