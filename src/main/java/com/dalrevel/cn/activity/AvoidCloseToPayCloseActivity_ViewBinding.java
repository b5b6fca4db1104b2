/*
 * Links AvoidCloseToPayCloseActivity to its layout. The constructor looks up each required view,
 * casts it to the field's type and stores it on the activity, failing at once if any view is
 * absent or of another type. It gives the back icon, the help center row and the close button a
 * debouncing listener that calls the activity's single onViewClicked, which then branches on the
 * view id. unbind clears every stored field and removes the three listeners, and it throws if it
 * runs after the target has already been released.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.R;

public class AvoidCloseToPayCloseActivity_ViewBinding<T extends AvoidCloseToPayCloseActivity> implements Unbinder {
  protected T target;

  private View view2131231193;

  private View view2131231132;

  private View view2131230877;

  public AvoidCloseToPayCloseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the same view is cast into
    // mIvBack and also kept here for removing the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining display views only need to be found and cast, because no click is attached to
    // them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.appLogoImage = Utils.findRequiredViewAsType(source, R.id.app_logo_image, "field 'appLogoImage'", QMUIRadiusImageView.class);
    target.otherAppName = Utils.findRequiredViewAsType(source, R.id.text_view_other_app_name, "field 'otherAppName'", TextView.class);
    target.otherAppAccount = Utils.findRequiredViewAsType(source, R.id.text_view_other_app_account, "field 'otherAppAccount'", TextView.class);
    target.meAppName = Utils.findRequiredViewAsType(source, R.id.text_view_me_app_name, "field 'meAppName'", TextView.class);
    target.meAppAccount = Utils.findRequiredViewAsType(source, R.id.text_view_me_app_account, "field 'meAppAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_center_relative_layout, "field 'helpCenter' and method 'onViewClicked'");
    target.helpCenter = Utils.castView(view, R.id.help_center_relative_layout, "field 'helpCenter'", RelativeLayout.class);
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.MaKuAgreement = Utils.findRequiredViewAsType(source, R.id.text_view_maku_agreement, "field 'MaKuAgreement'", TextView.class);
    // The close button is stored as closeService and also reports to onViewClicked, where its id
    // opens the confirmation dialog.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'closeService' and method 'onViewClicked'");
    target.closeService = Utils.castView(view, R.id.btn_ok, "field 'closeService'", Button.class);
    view2131230877 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvBack = null;
    target.mTvTitle = null;
    target.appLogoImage = null;
    target.otherAppName = null;
    target.otherAppAccount = null;
    target.meAppName = null;
    target.meAppAccount = null;
    target.helpCenter = null;
    target.MaKuAgreement = null;
    target.closeService = null;

    // The listeners are detached after the fields are cleared, using the views kept in this class,
    // because the activity fields are already null at this point.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;

    this.target = null;
  }
}
