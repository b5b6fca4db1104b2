/*
 * ButterKnife-style binding that finds twelve views by id in the given root and assigns them to
 * the activity's fields. Clicks on the back, get-code and confirm-open views are routed to
 * onViewClicked through debouncing listeners. unbind clears all fields and detaches those three
 * listeners, and it refuses a second call.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class SecretPaymentActivity_ViewBinding<T extends SecretPaymentActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231193;

  private View view2131231693;

  private View view2131231698;

  public SecretPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with this description, which names the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231193 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up, cast to the field type and assigned.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_activity_secret_payment, "field 'mSwitch'", Switch.class);
    target.mEdtSecretAmount = Utils.findRequiredViewAsType(source, R.id.edt_activity_secret_payment_secret_amount, "field 'mEdtSecretAmount'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_activity_secret_payment_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_register_get_auth_code, "field 'mTvGetAuthCode' and method 'onViewClicked'");
    target.mTvGetAuthCode = Utils.castView(view, R.id.tv_activity_register_get_auth_code, "field 'mTvGetAuthCode'", TextView.class);
    view2131231693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtInputAuthCode = Utils.findRequiredViewAsType(source, R.id.edt_activity_secret_payment_auth_code, "field 'mEdtInputAuthCode'", EditText.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_activity_secret_payment_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_secret_payment_confirm_open, "field 'mTvConfirmOpen' and method 'onViewClicked'");
    target.mTvConfirmOpen = Utils.castView(view, R.id.tv_activity_secret_payment_confirm_open, "field 'mTvConfirmOpen'", TextView.class);
    view2131231698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSecretAmount = Utils.findRequiredViewAsType(source, R.id.tv_activity_secret_payment_amount, "field 'mTvSecretAmount'", TextView.class);
    target.mAvoidCloseToPayRecycleView = Utils.findRequiredViewAsType(source, R.id.avoid_close_to_pay_recycle_view, "field 'mAvoidCloseToPayRecycleView'", RecyclerView.class);
    target.otherAuthorizationHint = Utils.findRequiredViewAsType(source, R.id.text_view_other_authorization_hint, "field 'otherAuthorizationHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSwitch = null;
    target.mEdtSecretAmount = null;
    target.mEdtPhone = null;
    target.mTvGetAuthCode = null;
    target.mEdtInputAuthCode = null;
    target.mLlContent = null;
    target.mTvConfirmOpen = null;
    target.mTvSecretAmount = null;
    target.mAvoidCloseToPayRecycleView = null;
    target.otherAuthorizationHint = null;

    // Detaching listeners keeps the views from calling back into an unbound activity.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231693.setOnClickListener(null);
    view2131231693 = null;
    view2131231698.setOnClickListener(null);
    view2131231698 = null;

    this.target = null;
  }
}
