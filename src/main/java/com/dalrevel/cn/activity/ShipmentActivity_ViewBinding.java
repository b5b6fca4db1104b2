/*
 * ButterKnife binding for ShipmentActivity: the constructor finds the top bar and both tab views
 * in the source view, stores them in the activity's fields and wires each tab to onViewClicked
 * through a debouncing listener, and unbind undoes all of it.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

public class ShipmentActivity_ViewBinding<T extends ShipmentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View notBoundBtnView;

  private View isBoundBtnView;

  /**
   * findRequiredView throws if the id is missing from the layout; the string argument names the
   * field and method for that error message.
   */
  public ShipmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.notBoundBtn, "field 'mNotBoundBtn' and method 'onViewClicked'");
    target.mNotBoundBtn = Utils.castView(view, R.id.notBoundBtn, "field 'mNotBoundBtn'", TextView.class);
    notBoundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isBoundBtn, "field 'mIsBoundBtn' and method 'onViewClicked'");
    target.mIsBoundBtn = Utils.castView(view, R.id.isBoundBtn, "field 'mIsBoundBtn'", TextView.class);
    isBoundBtnView = view;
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
    // A second unbind fails here because target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopbar = null;
    target.mNotBoundBtn = null;
    target.mIsBoundBtn = null;

    notBoundBtnView.setOnClickListener(null);
    notBoundBtnView = null;
    isBoundBtnView.setOnClickListener(null);
    isBoundBtnView = null;

    this.target = null;
  }
}
