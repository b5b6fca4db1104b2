/*
 * Connects the activity's view fields to views found under a source view. It also routes clicks on
 * the switch-account text and the authorize button to onViewClicked, and unbind undoes both. Each
 * lookup goes through findRequiredView, so a layout lacking any of these ids fails at binding
 * time. The error names the quoted field.
 */
package com.dalrevel.cn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

public class APPAuthorizationActivity_ViewBinding<T extends APPAuthorizationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on; the next field
   * does the same for the authorize button.
   */
  private View view2131231561;

  private View view2131230819;

  @UiThread
  public APPAuthorizationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.ygLogoIv = Utils.findRequiredViewAsType(source, R.id.ygLogoIv, "field 'ygLogoIv'", ImageView.class);
    target.appLogoTv = Utils.findRequiredViewAsType(source, R.id.appLogoTv, "field 'appLogoTv'", TextView.class);
    target.accountInfoTv = Utils.findRequiredViewAsType(source, R.id.accountInfoTv, "field 'accountInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switchAccountTv, "field 'switchAccountTv' and method 'onViewClicked'");
    target.switchAccountTv = Utils.castView(view, R.id.switchAccountTv, "field 'switchAccountTv'", TextView.class);
    view2131231561 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been processed, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountInfoLayout = Utils.findRequiredViewAsType(source, R.id.accountInfoLayout, "field 'accountInfoLayout'", RelativeLayout.class);
    target.explainTitleTv = Utils.findRequiredViewAsType(source, R.id.explainTitleTv, "field 'explainTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appAuthorizationBtn, "field 'appAuthorizationBtn' and method 'onViewClicked'");
    target.appAuthorizationBtn = Utils.castView(view, R.id.appAuthorizationBtn, "field 'appAuthorizationBtn'", Button.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authorizationLayout = Utils.findRequiredViewAsType(source, R.id.authorizationLayout, "field 'authorizationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields and detaching both listeners lets the views and the activity be released
    // separately. The activity must not use these fields after unbind.
    target.mTopbar = null;
    target.line1 = null;
    target.ygLogoIv = null;
    target.appLogoTv = null;
    target.accountInfoTv = null;
    target.switchAccountTv = null;
    target.accountInfoLayout = null;
    target.explainTitleTv = null;
    target.appAuthorizationBtn = null;
    target.authorizationLayout = null;

    view2131231561.setOnClickListener(null);
    view2131231561 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;

    this.target = null;
  }
}
