/*
 * Connects BindAccountSettingActivity's top bar, list and help-text fields to the views in its
 * layout, found by id in source. Taps on the help text go to the activity's onViewClicked. The
 * tapped view is kept so unbind can remove its listener and clear the fields. Calling unbind a
 * second time throws, because the first call drops target.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

public class BindAccountSettingActivity_ViewBinding<T extends BindAccountSettingActivity> implements Unbinder {
  protected T target;

  private View bindProblemView;

  public BindAccountSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bindProblemTv, "field 'bindProblemTv' and method 'onViewClicked'");
    target.bindProblemTv = Utils.castView(view, R.id.bindProblemTv, "field 'bindProblemTv'", TextView.class);
    bindProblemView = view;
    // A debouncing listener collapses quick repeated taps before they reach onViewClicked.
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

    target.mTopbar = null;
    target.recyclerView = null;
    target.bindProblemTv = null;

    bindProblemView.setOnClickListener(null);
    bindProblemView = null;

    this.target = null;
  }
}
