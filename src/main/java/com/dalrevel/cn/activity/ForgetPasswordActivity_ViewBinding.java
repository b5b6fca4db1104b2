/*
 * Connects ForgetPasswordActivity's view fields to the layout and routes its taps. The constructor
 * looks up each required view by id, casts it and stores it in the matching target field. For the
 * back, get-code and confirm views it also keeps the view and sets a debouncing listener that
 * forwards to target.onViewClicked. unbind undoes this in reverse: it nulls the fields, detaches
 * the listeners and drops the target, and a second call throws.
 */
package com.dalrevel.cn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  /**
   * Set until unbind; null marks a binding that has already been cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View getAuthCodeView;

  private View confirmModifyView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a tap that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_activity_forget_password_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_password_get_auth_code, "field 'mTvGetAuthCode' and method 'onViewClicked'");
    target.mTvGetAuthCode = Utils.castView(view, R.id.tv_activity_forget_password_get_auth_code, "field 'mTvGetAuthCode'", TextView.class);
    getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtAuthCode = Utils.findRequiredViewAsType(source, R.id.edt_activity_forget_password_input_auth_code, "field 'mEdtAuthCode'", EditText.class);
    target.mEdtAInputPwd = Utils.findRequiredViewAsType(source, R.id.edt_activity_forget_password_input_six_to_sixteen_pw, "field 'mEdtAInputPwd'", EditText.class);
    target.mEdtInputAgain = Utils.findRequiredViewAsType(source, R.id.edt_activity_forget_password_input_again, "field 'mEdtInputAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_password_confirm_modify, "field 'mTvConfirmModify' and method 'onViewClicked'");
    target.mTvConfirmModify = Utils.castView(view, R.id.tv_activity_forget_password_confirm_modify, "field 'mTvConfirmModify'", TextView.class);
    confirmModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSettingPwd = Utils.findRequiredViewAsType(source, R.id.tv_activity_forget_password_setting_pwd, "field 'mTvSettingPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEdtPhone = null;
    target.mTvGetAuthCode = null;
    target.mEdtAuthCode = null;
    target.mEdtAInputPwd = null;
    target.mEdtInputAgain = null;
    target.mTvConfirmModify = null;
    target.mTvSettingPwd = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    confirmModifyView.setOnClickListener(null);
    confirmModifyView = null;

    this.target = null;
  }
}
