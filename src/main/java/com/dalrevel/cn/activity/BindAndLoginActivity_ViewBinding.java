/*
 * Connects BindAndLoginActivity's @BindView fields and @OnClick handler to its inflated layout
 * when ButterKnife.bind(this) runs in initView. The constructor looks up each view, assigns it to
 * the activity, and routes clicks on the back, get-code and confirm views to onViewClicked. Those
 * three views are also kept here so unbind can detach their listeners.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class BindAndLoginActivity_ViewBinding<T extends BindAndLoginActivity> implements Unbinder {
  protected T target;

  private View view2131231193;

  private View view2131231669;

  private View view2131231668;

  /**
   * Each required lookup throws if the id is missing from source or the view is not of the stated
   * type, and the message names the field.
   */
  public BindAndLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231193 = view;
    // The listener is a DebouncingOnClickListener, which debounces clicks before passing the same
    // View on to onViewClicked, where it is dispatched by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the two text fields get no click handler, so they are only assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtActivityInputNewPhone = Utils.findRequiredViewAsType(source, R.id.edt_activity_input_new_phone, "field 'edtActivityInputNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_input_new_phone_get_verification_code, "field 'tvActivityInputNewPhoneGetVerificationCode' and method 'onViewClicked'");
    target.tvActivityInputNewPhoneGetVerificationCode = Utils.castView(view, R.id.tv_activity_input_new_phone_get_verification_code, "field 'tvActivityInputNewPhoneGetVerificationCode'", TextView.class);
    view2131231669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtActivityInputNewPhonePleaseInputVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_activity_input_new_phone_please_input_verification_code, "field 'edtActivityInputNewPhonePleaseInputVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_input_new_phone_confirm_modify, "field 'tvActivityInputNewPhoneConfirmModify' and method 'onViewClicked'");
    target.tvActivityInputNewPhoneConfirmModify = Utils.castView(view, R.id.tv_activity_input_new_phone_confirm_modify, "field 'tvActivityInputNewPhoneConfirmModify'", TextView.class);
    view2131231668 = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tvTitle = null;
    target.edtActivityInputNewPhone = null;
    target.tvActivityInputNewPhoneGetVerificationCode = null;
    target.edtActivityInputNewPhonePleaseInputVerificationCode = null;
    target.tvActivityInputNewPhoneConfirmModify = null;

    // The listeners are removed through the stored views, since the activity's fields were already
    // cleared above.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231669.setOnClickListener(null);
    view2131231669 = null;
    view2131231668.setOnClickListener(null);
    view2131231668 = null;

    this.target = null;
  }
}
