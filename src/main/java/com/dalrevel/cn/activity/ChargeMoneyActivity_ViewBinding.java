/*
 * Connects ChargeMoneyActivity to its layout: the constructor looks up each view by id in the
 * source view, stores it in the matching activity field, and wires three clickable views to the
 * activity's onViewClicked. The constructor must run before the activity reads any of those
 * fields. unbind clears every field and listener and may be called only once.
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

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

/**
 * The type parameter lets the same binding serve ChargeMoneyActivity and its subclasses.
 */
public class ChargeMoneyActivity_ViewBinding<T extends ChargeMoneyActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View view2131231483;

  private View view2131230935;

  private View view2131231396;

  public ChargeMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type,
    // instead of leaving the field null.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.childPurseIv = Utils.findRequiredViewAsType(source, R.id.childPurseIv, "field 'childPurseIv'", ImageView.class);
    target.goinLayout = Utils.findRequiredViewAsType(source, R.id.goinLayout, "field 'goinLayout'", RelativeLayout.class);
    target.childPurseNameTv = Utils.findRequiredViewAsType(source, R.id.childPurseNameTv, "field 'childPurseNameTv'", TextView.class);
    target.childPurseBalanceTv = Utils.findRequiredViewAsType(source, R.id.childPurseBalanceTv, "field 'childPurseBalanceTv'", TextView.class);
    target.chargeMoneyAddressTv = Utils.findRequiredViewAsType(source, R.id.chargeMoneyAddressTv, "field 'chargeMoneyAddressTv'", TextView.class);
    target.chargeMoneyQRIv = Utils.findRequiredViewAsType(source, R.id.chargeMoneyQRIv, "field 'chargeMoneyQRIv'", ImageView.class);
    // The plain lookup and the separate cast are needed because this view fills a field and also
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.saveQRBtn, "field 'saveQRBtn' and method 'onViewClicked'");
    target.saveQRBtn = Utils.castView(view, R.id.saveQRBtn, "field 'saveQRBtn'", Button.class);
    view2131231483 = view;
    // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressMoneyTv = Utils.findRequiredViewAsType(source, R.id.addressMoneyTv, "field 'addressMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyAddressBtn, "field 'copyAddressBtn' and method 'onViewClicked'");
    target.copyAddressBtn = Utils.castView(view, R.id.copyAddressBtn, "field 'copyAddressBtn'", Button.class);
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.explainIv = Utils.findRequiredViewAsType(source, R.id.explainIv, "field 'explainIv'", ImageView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explainTv, "field 'explainTv'", TextView.class);
    target.explainLayout = Utils.findRequiredViewAsType(source, R.id.explainLayout, "field 'explainLayout'", RelativeLayout.class);
    // This view has no matching field; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.purseLayout, "method 'onViewClicked'");
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and click listeners so the activity no longer keeps the
   * detached views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopbar = null;
    target.childPurseIv = null;
    target.goinLayout = null;
    target.childPurseNameTv = null;
    target.childPurseBalanceTv = null;
    target.chargeMoneyAddressTv = null;
    target.chargeMoneyQRIv = null;
    target.saveQRBtn = null;
    target.addressMoneyTv = null;
    target.copyAddressBtn = null;
    target.explainIv = null;
    target.explainTv = null;
    target.explainLayout = null;

    view2131231483.setOnClickListener(null);
    view2131231483 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;

    this.target = null;
  }
}
