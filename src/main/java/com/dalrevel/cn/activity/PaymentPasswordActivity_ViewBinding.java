/*
 * Binds the payment-password layout to PaymentPasswordActivity. The constructor finds eight views
 * by id and assigns them to the activity's fields. It routes clicks on the close icon and the
 * payment-method row to onViewClicked through debouncing listeners. Both clickable views are held
 * here so unbind can remove their listeners. unbind then nulls every bound field and target, and a
 * second call throws IllegalStateException.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.dalrevel.cn.R;

public class PaymentPasswordActivity_ViewBinding<T extends PaymentPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131231179;

  private View view2131231268;

  /**
   * target is final because the anonymous listeners below capture it and call onViewClicked on it.
   */
  public PaymentPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used for views that also get a listener, so the
    // untyped view can be stored for unbind; a missing id or a wrong type throws with the quoted
    // field description.
    view = Utils.findRequiredView(source, R.id.iv_activity_payment_password_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_activity_payment_password_close, "field 'mIvClose'", ImageView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_activity_payment_password_merchant, "field 'mTvMerchant'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_payment_password_money, "field 'mTvMoney'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_payment_password_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvPurseName = Utils.findRequiredViewAsType(source, R.id.tv_activity_payment_password_pursename, "field 'mTvPurseName'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_activity_payment_password_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_payment_password_payment_method, "field 'mLlPaymentMethod' and method 'onViewClicked'");
    target.mLlPaymentMethod = Utils.castView(view, R.id.ll_activity_payment_password_payment_method, "field 'mLlPaymentMethod'", LinearLayout.class);
    view2131231268 = view;
    // Clicks on the payment-method row go to the same onViewClicked as the close icon; that method
    // acts only on the close id, so this row's clicks fall into its default branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGpvPassword = Utils.findRequiredViewAsType(source, R.id.gpv_activity_payment_password, "field 'mGpvPassword'", GridPasswordView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mTvMerchant = null;
    target.mTvMoney = null;
    target.mIvIcon = null;
    target.mTvPurseName = null;
    target.mTvBalance = null;
    target.mLlPaymentMethod = null;
    target.mGpvPassword = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects that capture the activity.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;

    this.target = null;
  }
}
