/*
 * Binds the views of a TransferAccountsActivity to its fields from a given root view and sends
 * clicks on its two buttons to the target's onViewClicked. The constructor looks up each required
 * view by id and casts it to the field's type. unbind clears those fields, detaches both click
 * listeners and drops the target, so a second unbind call throws IllegalStateException.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

public class TransferAccountsActivity_ViewBinding<T extends TransferAccountsActivity> implements Unbinder {

  protected T target;

  /**
   * Kept so unbind can remove the click listeners after the target's Button fields have been
   * cleared.
   */
  private View massTransferBtnView;
  private View transferBtnView;

  public TransferAccountsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.rootFundInfoLayout = Utils
        .findRequiredViewAsType(source, R.id.rootFundInfoLayout, "field 'rootFundInfoLayout'", FrameLayout.class);
    target.rootTransferLayout = Utils
        .findRequiredViewAsType(source, R.id.rootTransferLayout, "field 'rootTransferLayout'", FrameLayout.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.detailTv, "field 'mDetailTv'", TextView.class);
    // A missing id makes findRequiredView throw, and the description string names the field and
    // method in that error.
    View massTransferBtn = Utils.findRequiredView(source, R.id.massTransferBtn, "field 'mMassTransferBtn' and method 'onViewClicked'");
    target.mMassTransferBtn = Utils.castView(massTransferBtn, R.id.massTransferBtn, "field 'mMassTransferBtn'", Button.class);
    massTransferBtnView = massTransferBtn;
    // The debouncing listener ignores rapid repeat clicks, so one tap gives one onViewClicked
    // call; both buttons share that method, which tells them apart by the view passed in.
    massTransferBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    View transferBtn = Utils.findRequiredView(source, R.id.transferBtn, "field 'mTransferBtn' and method 'onViewClicked'");
    target.mTransferBtn = Utils.castView(transferBtn, R.id.transferBtn, "field 'mTransferBtn'", Button.class);
    transferBtnView = transferBtn;
    transferBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTopbar = null;
    target.rootFundInfoLayout = null;
    target.rootTransferLayout = null;
    target.mDetailTv = null;
    target.mMassTransferBtn = null;
    target.mTransferBtn = null;

    // Listeners are removed through the stored views because the target's fields were nulled just
    // above.
    massTransferBtnView.setOnClickListener(null);
    massTransferBtnView = null;
    transferBtnView.setOnClickListener(null);
    transferBtnView = null;

    this.target = null;
  }
}
