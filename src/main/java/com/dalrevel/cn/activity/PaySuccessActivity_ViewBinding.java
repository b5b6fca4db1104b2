/*
 * Binds PaySuccessActivity's four annotated TextView fields to views in a given view tree, and
 * sends clicks on the return view to its onViewClicked. unbind nulls the fields, removes the
 * listener, and may succeed only once.
 */
package com.dalrevel.cn.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the return view's click listener.
   */
  private View view2131231686;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_pay_to_merchants_title, "field 'mTvTitle'", TextView.class);
    target.mTvMerchants = Utils.findRequiredViewAsType(source, R.id.tv_activity_pay_to_merchants, "field 'mTvMerchants'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_pay_to_merchants_money, "field 'mTvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_activity_pay_to_merchants_return, "field 'mTvActivityPayToMerchantsReturn' and method 'onViewClicked'");
    target.mTvActivityPayToMerchantsReturn = Utils.castView(view, R.id.tv_activity_pay_to_merchants_return, "field 'mTvActivityPayToMerchantsReturn'", TextView.class);
    view2131231686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed along because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvMerchants = null;
    target.mTvMoney = null;
    target.mTvActivityPayToMerchantsReturn = null;

    view2131231686.setOnClickListener(null);
    view2131231686 = null;

    this.target = null;
  }
}
