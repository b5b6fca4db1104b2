/*
 * Wires the views of the account and security screen into an AccountAndSafeActivity and later
 * releases them. The constructor looks each view up by id in the given root and stores it in the
 * activity's field. For the back button and the four rows it also attaches a click listener that
 * forwards to the activity's onViewClicked, and keeps the view in a private field so unbind can
 * detach it. unbind clears the activity's fields, then removes the listeners, then drops the
 * target, and may run only once after construction.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AccountAndSafeActivity_ViewBinding<T extends AccountAndSafeActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  private View view2131231193;

  private View view2131231427;

  private View view2131231426;

  private View view2131231428;

  private View view2131231430;

  /**
   * Each findRequiredView call fails with the quoted description when the id is missing from
   * source, so every listed id must exist in the activity's layout. target is final because the
   * anonymous listeners capture it, and they keep referencing it until unbind removes them.
   */
  public AccountAndSafeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231193 = view;
    // The back button and the four rows share onViewClicked, which has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_activity_account_and_safe_modify_account, "field 'mTvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_account_and_safe_modify_pw, "field 'mRlModifyPw' and method 'onViewClicked'");
    target.mRlModifyPw = Utils.castView(view, R.id.rl_activity_account_and_safe_modify_pw, "field 'mRlModifyPw'", RelativeLayout.class);
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_account_and_safe_modify_login_pwd, "field 'mRlModifyLoginPwd' and method 'onViewClicked'");
    target.mRlModifyLoginPwd = Utils.castView(view, R.id.rl_activity_account_and_safe_modify_login_pwd, "field 'mRlModifyLoginPwd'", RelativeLayout.class);
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_account_and_safe_secret_payment, "field 'mRlSecretPayment' and method 'onViewClicked'");
    target.mRlSecretPayment = Utils.castView(view, R.id.rl_activity_account_and_safe_secret_payment, "field 'mRlSecretPayment'", RelativeLayout.class);
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // 绑定账号的点击事件
    view = Utils.findRequiredView(source, R.id.rl_activity_bind_account, "field 'rlActivityBindAccount' and method 'onViewClicked'");
    target.rlActivityBindAccount = Utils.castView(view, R.id.rl_activity_bind_account, "field 'rlActivityBindAccount'", RelativeLayout.class);
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The switch is only looked up and gets no listener here, so unbind has nothing to detach for
    // it.
    target.fingerprintPaymentSwitch = Utils.findRequiredViewAsType(source, R.id.fingerprintPaymentSwitch, "field 'fingerprintPaymentSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding: after the first call target is null, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvAccount = null;
    target.mRlModifyPw = null;
    target.mRlModifyLoginPwd = null;
    target.mRlSecretPayment = null;
    // 绑定账号
    target.rlActivityBindAccount = null;
    target.fingerprintPaymentSwitch = null;

    // Removing each listener drops the anonymous class, and with it the reference to the activity
    // that the view would otherwise keep holding.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    // 绑定账号
    view2131231430.setOnClickListener(null);
    view2131231430 = null;

    this.target = null;
  }
}
