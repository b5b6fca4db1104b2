/*
 * Connects BankCardActivity's five view fields to the views in its layout and routes taps on the
 * back arrow and the add button to the activity's onViewClicked. The constructor looks up each
 * view by id in source and casts it to the field's type. It keeps the two clickable views so that
 * unbind can later remove their listeners and drop every reference to the activity.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class BankCardActivity_ViewBinding<T extends BankCardActivity> implements Unbinder {
  protected T target;

  private View ivBackView;
  private View tvNewAddView;

  public BankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_bank_card_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_activity_bank_card_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener collapses taps that arrive in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_bank_card_title, "field 'mTvTitle'", TextView.class);
    target.mRyBank = Utils.findRequiredViewAsType(source, R.id.ry_activity_bank, "field 'mRyBank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_bank_new_add, "field 'mTvNewAdd' and method 'onViewClicked'");
    target.mTvNewAdd = Utils.castView(view, R.id.tv_activity_bank_new_add, "field 'mTvNewAdd'", TextView.class);
    tvNewAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlNo = Utils.findRequiredViewAsType(source, R.id.rl_activity_bank_new_no, "field 'mRlNo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRyBank = null;
    target.mTvNewAdd = null;
    target.mRlNo = null;

    // Listeners are removed from the saved views so that they can no longer reach the activity
    // after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNewAddView.setOnClickListener(null);
    tvNewAddView = null;

    this.target = null;
  }
}
