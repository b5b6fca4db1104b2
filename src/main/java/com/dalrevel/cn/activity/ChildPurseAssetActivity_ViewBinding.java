/*
 * Connects a ChildPurseAssetActivity to its layout. The constructor looks up each view under
 * source by id, stores it in the matching target field and, for four of them, installs forwarding
 * click listeners. unbind reverses this by nulling the target's fields, detaching the four
 * listeners and dropping the target, after which this binding cannot be used again.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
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

/**
 * Binds the child-purse screen; the clear icon, both transfer buttons and the balance area share
 * onViewClicked.
 */
public class ChildPurseAssetActivity_ViewBinding<T extends ChildPurseAssetActivity> implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding has been cleared.
   */
  protected T target;

  /**
   * This and the three fields below keep the clickable views so unbind can detach their listeners
   * after the target's fields are gone.
   */
  private View view2131230952;

  private View view2131231318;

  private View view2131230903;

  private View view2131230809;

  public ChildPurseAssetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description when the id is missing from source or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mChildPurseTv = Utils.findRequiredViewAsType(source, R.id.childPurseTv, "field 'mChildPurseTv'", TextView.class);
    target.mChildPurseIDTv = Utils.findRequiredViewAsType(source, R.id.childPurseIDTv, "field 'mChildPurseIDTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'mBalanceTv'", TextView.class);
    target.mFreezeTv = Utils.findRequiredViewAsType(source, R.id.freezeTv, "field 'mFreezeTv'", TextView.class);
    target.mEnterAccountEt = Utils.findRequiredViewAsType(source, R.id.enterAccountEt, "field 'mEnterAccountEt'", EditText.class);
    // Clickable views are found as a plain View first, then cast for the field. The same View
    // object is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.delIv, "field 'mDelIv' and method 'onViewClicked'");
    target.mDelIv = Utils.castView(view, R.id.delIv, "field 'mDelIv'", ImageView.class);
    view2131230952 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; no listener is attached.
    target.explainChildTv = Utils.findRequiredViewAsType(source, R.id.explainChildTv, "field 'explainChildTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mainTransferBtn, "field 'mMainTransferBtn' and method 'onViewClicked'");
    target.mMainTransferBtn = Utils.castView(view, R.id.mainTransferBtn, "field 'mMainTransferBtn'", Button.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.childTransferBtn, "field 'mChildTransferBtn' and method 'onViewClicked'");
    target.mChildTransferBtn = Utils.castView(view, R.id.childTransferBtn, "field 'mChildTransferBtn'", Button.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceLayout, "field 'mBalanceLayout' and method 'onViewClicked'");
    target.mBalanceLayout = Utils.castView(view, R.id.balanceLayout, "field 'mBalanceLayout'", RelativeLayout.class);
    view2131230809 = view;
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
    // A second unbind call fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopbar = null;
    target.mRecyclerView = null;
    target.mChildPurseTv = null;
    target.mChildPurseIDTv = null;
    target.mBalanceTv = null;
    target.mFreezeTv = null;
    target.mEnterAccountEt = null;
    target.mDelIv = null;
    target.explainChildTv = null;
    target.mMainTransferBtn = null;
    target.mChildTransferBtn = null;
    target.mBalanceLayout = null;

    // Removing the listeners means the views no longer reach the target through the anonymous
    // classes, which capture it.
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;

    this.target = null;
  }
}
