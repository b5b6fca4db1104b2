/*
 * Connects AvoidCloseToPayOpenAvtivity's annotated fields to the views under a given layout root
 * and wires its two click targets. The constructor looks up each view by id and casts it, keeping
 * the back arrow and OK button so their listeners can be removed later. unbind undoes all of it
 * and may run only once.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.R;

public class AvoidCloseToPayOpenAvtivity_ViewBinding<T extends AvoidCloseToPayOpenAvtivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  private View ivBackView;

  private View btnOkView;

  public AvoidCloseToPayOpenAvtivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener merges rapid repeated taps into one call to onViewClicked. That
    // method is shared with btn_ok and switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, throwing if the view is
    // missing or of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.appLogoImage = Utils.findRequiredViewAsType(source, R.id.app_logo_image, "field 'appLogoImage'", QMUIRadiusImageView.class);
    target.otherAppName = Utils.findRequiredViewAsType(source, R.id.text_view_other_app_name, "field 'otherAppName'", TextView.class);
    target.otherAppAccount = Utils.findRequiredViewAsType(source, R.id.text_view_other_app_account, "field 'otherAppAccount'", TextView.class);
    target.meAppName = Utils.findRequiredViewAsType(source, R.id.text_view_me_app_name, "field 'meAppName'", TextView.class);
    target.meAppAccount = Utils.findRequiredViewAsType(source, R.id.text_view_me_app_account, "field 'meAppAccount'", TextView.class);
    target.MaKuAgreement = Utils.findRequiredViewAsType(source, R.id.text_view_maku_agreement, "field 'MaKuAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'openService' and method 'onViewClicked'");
    target.openService = Utils.castView(view, R.id.btn_ok, "field 'openService'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'rootView'", ConstraintLayout.class);
    target.textViewHint = Utils.findRequiredViewAsType(source, R.id.text_view_hint, "field 'textViewHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.appLogoImage = null;
    target.otherAppName = null;
    target.otherAppAccount = null;
    target.meAppName = null;
    target.meAppAccount = null;
    target.MaKuAgreement = null;
    target.openService = null;
    target.checkBox = null;
    target.rootView = null;
    target.textViewHint = null;

    // Clearing the listeners stops the views from holding the target through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
