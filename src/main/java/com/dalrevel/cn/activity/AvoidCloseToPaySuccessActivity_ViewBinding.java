/*
 * Connects AvoidCloseToPaySuccessActivity's OK button, back arrow and title to views under a given
 * root. Both clickable views forward debounced clicks to onViewClicked, which tells them apart by
 * id; unbind clears the fields and listeners, and may run only once.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AvoidCloseToPaySuccessActivity_ViewBinding<T extends AvoidCloseToPaySuccessActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which checks it to reject a second call.
   */
  protected T target;

  private View btnOkView;

  private View ivBackView;

  public AvoidCloseToPaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if btn_ok is absent; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'buttonOK' and method 'onViewClicked'");
    target.buttonOK = Utils.castView(view, R.id.btn_ok, "field 'buttonOK'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonOK = null;
    target.mIvBack = null;
    target.mTvTitle = null;

    // Removing the listeners stops the views from holding the target through them.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
