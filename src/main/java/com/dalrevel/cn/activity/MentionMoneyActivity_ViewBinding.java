/*
 * Connects MentionMoneyActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's field, and attaches a debouncing click listener that forwards clicks
 * to onViewClicked for mentionMoneyBtn, purseLayout, QRscanIv and monetaryAllTv. Those four views
 * are also kept in this object so that unbind can detach their listeners and then clear every
 * field it assigned.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

public class MentionMoneyActivity_ViewBinding<T extends MentionMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable views, so unbind can remove their listeners even after
   * the activity's fields are cleared. purseLayout, QRscanIv and monetaryAllTv have no activity
   * field at all.
   */
  private View view2131231325;

  private View view2131231396;

  private View view2131230745;

  private View view2131231335;

  public MentionMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or has the wrong type makes the lookup fail at bind time,
    // before any field is used.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.goinLayout = Utils.findRequiredViewAsType(source, R.id.goinLayout, "field 'goinLayout'", RelativeLayout.class);
    target.childPurseIv = Utils.findRequiredViewAsType(source, R.id.childPurseIv, "field 'childPurseIv'", ImageView.class);
    target.childPurseNameTv = Utils.findRequiredViewAsType(source, R.id.childPurseNameTv, "field 'childPurseNameTv'", TextView.class);
    target.childPurseBalanceTv = Utils.findRequiredViewAsType(source, R.id.childPurseBalanceTv, "field 'childPurseBalanceTv'", TextView.class);
    target.mentionMoneyAddressEt = Utils.findRequiredViewAsType(source, R.id.mentionMoneyAddressEt, "field 'mentionMoneyAddressEt'", EditText.class);
    target.mentionMoneyQuantityEt = Utils.findRequiredViewAsType(source, R.id.mentionMoneyQuantityEt, "field 'mentionMoneyQuantityEt'", EditText.class);
    target.serviceChargeEt = Utils.findRequiredViewAsType(source, R.id.serviceChargeEt, "field 'serviceChargeEt'", TextView.class);
    // mentionMoneyBtn is both stored in a field and given a click listener, so it is found once
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.mentionMoneyBtn, "field 'mentionMoneyBtn' and method 'onViewClicked'");
    target.mentionMoneyBtn = Utils.castView(view, R.id.mentionMoneyBtn, "field 'mentionMoneyBtn'", Button.class);
    view2131231325 = view;
    // The debouncing listener drops clicks that follow too quickly, which keeps a double tap from
    // sending two withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monetaryUnitTv = Utils.findRequiredViewAsType(source, R.id.monetaryUnitTv, "field 'monetaryUnitTv'", TextView.class);
    target.serviceChargeMonetaryUnitTv = Utils.findRequiredViewAsType(source, R.id.serviceChargeMonetaryUnitTv, "field 'serviceChargeMonetaryUnitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purseLayout, "method 'onViewClicked'");
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.QRscanIv, "method 'onViewClicked'");
    view2131230745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monetaryAllTv, "method 'onViewClicked'");
    view2131231335 = view;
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
    // A second unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopbar = null;
    target.goinLayout = null;
    target.childPurseIv = null;
    target.childPurseNameTv = null;
    target.childPurseBalanceTv = null;
    target.mentionMoneyAddressEt = null;
    target.mentionMoneyQuantityEt = null;
    target.serviceChargeEt = null;
    target.mentionMoneyBtn = null;
    target.monetaryUnitTv = null;
    target.serviceChargeMonetaryUnitTv = null;

    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131230745.setOnClickListener(null);
    view2131230745 = null;
    view2131231335.setOnClickListener(null);
    view2131231335 = null;

    // Dropping target releases the activity, and it makes any later unbind call fail fast.
    this.target = null;
  }
}
