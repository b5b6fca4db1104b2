/*
 * Connects RegisterActivity's layout to its view fields and click handling through ButterKnife.
 * The constructor looks up twelve required views by id and writes them into the activity's
 * package-private fields. For the six clickable views it keeps a reference and installs a
 * debouncing listener that forwards to onViewClicked. unbind may run once: it nulls the activity's
 * fields, removes each stored listener and drops the target.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  protected T target;

  /**
   * The six private View fields exist so unbind can remove the click listeners installed on them.
   */
  private View ivBackView;

  private View getAuthCodeView;

  private View serviceAgreementView;

  private View privacyStatementView;

  private View activityRegisterView;

  private View existUEAccountBindView;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description if the layout lacks the id,
    // so a layout that drops a view breaks at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which tells the six views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and cast in one call; a view of the wrong type fails
    // with the field name in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_activity_register_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_register_get_auth_code, "field 'mTvGetAuthCode' and method 'onViewClicked'");
    target.mTvGetAuthCode = Utils.castView(view, R.id.tv_activity_register_get_auth_code, "field 'mTvGetAuthCode'", TextView.class);
    getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtrInputAuthCode = Utils.findRequiredViewAsType(source, R.id.edt_activity_register_input_auth_code, "field 'mEdtrInputAuthCode'", EditText.class);
    target.mEdtrInputSixToSixteenPw = Utils.findRequiredViewAsType(source, R.id.edt_activity_register_input_six_to_sixteen_pw, "field 'mEdtrInputSixToSixteenPw'", EditText.class);
    target.mCbAgreeOrNot = Utils.findRequiredViewAsType(source, R.id.cb_activity_register_agree_or_not, "field 'mCbAgreeOrNot'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_register_service_agreement, "field 'mTvServiceAgreement' and method 'onViewClicked'");
    target.mTvServiceAgreement = Utils.castView(view, R.id.tv_activity_register_service_agreement, "field 'mTvServiceAgreement'", TextView.class);
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_register_privacy_statement, "field 'mTvPrivacyStatement' and method 'onViewClicked'");
    target.mTvPrivacyStatement = Utils.castView(view, R.id.tv_activity_register_privacy_statement, "field 'mTvPrivacyStatement'", TextView.class);
    privacyStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_register, "field 'mTvActivityRegister' and method 'onViewClicked'");
    target.mTvActivityRegister = Utils.castView(view, R.id.tv_activity_register, "field 'mTvActivityRegister'", TextView.class);
    activityRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.existUEAccountBindTv, "field 'existUEAccountBindTv' and method 'onViewClicked'");
    target.existUEAccountBindTv = Utils.castView(view, R.id.existUEAccountBindTv, "field 'existUEAccountBindTv'", TextView.class);
    existUEAccountBindView = view;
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
    // A second call throws, because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that touches these view fields sees null.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.subTitleTv = null;
    target.mEdtPhone = null;
    target.mTvGetAuthCode = null;
    target.mEdtrInputAuthCode = null;
    target.mEdtrInputSixToSixteenPw = null;
    target.mCbAgreeOrNot = null;
    target.mTvServiceAgreement = null;
    target.mTvPrivacyStatement = null;
    target.mTvActivityRegister = null;
    target.existUEAccountBindTv = null;

    // Each listener captures the target, so removing it breaks the link from the view back to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    privacyStatementView.setOnClickListener(null);
    privacyStatementView = null;
    activityRegisterView.setOnClickListener(null);
    activityRegisterView = null;
    existUEAccountBindView.setOnClickListener(null);
    existUEAccountBindView = null;

    // Nulling target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
