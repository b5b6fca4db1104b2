/*
 * Binds the wallet list screen's RecyclerView and empty-state text into an AllDvCurrencyActivity
 * and routes back-button taps to its onClick. unbind nulls both fields, detaches the back listener
 * and clears the target, and throws if the bindings were already cleared.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AllDvCurrencyActivity_ViewBinding<T extends AllDvCurrencyActivity> implements Unbinder {
  protected T target;

  private View view2131231193;

  public AllDvCurrencyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rv_all_dv_currency = Utils.findRequiredViewAsType(source, R.id.rv_all_dv_currency, "field 'rv_all_dv_currency'", RecyclerView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
    // The back button has no field on the activity, so only this binding keeps a reference to it
    // for unbind.
    view2131231193 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231193.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_all_dv_currency = null;
    target.noDataTv = null;

    view2131231193.setOnClickListener(null);
    view2131231193 = null;

    this.target = null;
  }
}
