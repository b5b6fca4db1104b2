/*
 * Connects the pay-to-merchants screen's layout to its activity. The constructor looks up nine
 * views by id in source and stores them in the activity's fields. It also hooks two of them, the
 * confirm-pay text and the pay-style row, to the activity's onViewClicked. Both clickable views
 * are kept in this object so unbind can detach their listeners. unbind reverses the constructor
 * and may run only once, because it clears target and a second call throws.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.R;

public class PayToMerchantsActivity_ViewBinding<T extends PayToMerchantsActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the confirm-pay view.
   */
  private View view2131231682;

  private View view2131231436;

  public PayToMerchantsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if source lacks the id or the view
    // has another type, so the layout must hold every one of these ids.
    target.mLlcontent = Utils.findRequiredViewAsType(source, R.id.ll_activity_pay_to_merchants_content, "field 'mLlcontent'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_pay_to_merchants_title, "field 'mTvTitle'", TextView.class);
    target.mTvPayToMerchants = Utils.findRequiredViewAsType(source, R.id.tv_activity_pay_to_merchants, "field 'mTvPayToMerchants'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_pay_to_merchants_money, "field 'mTvMoney'", TextView.class);
    target.mIvAPhoto = Utils.findRequiredViewAsType(source, R.id.iv_activity_pay_to_merchants_photo, "field 'mIvAPhoto'", QMUIRadiusImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_pay_to_merchants_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_pay_to_merchants_confirm_pay, "field 'mTvConfirmPay' and method 'onViewClicked'");
    target.mTvConfirmPay = Utils.castView(view, R.id.tv_activity_pay_to_merchants_confirm_pay, "field 'mTvConfirmPay'", TextView.class);
    view2131231682 = view;
    // The debouncing listener drops any click that comes before the main thread has run the
    // re-enable step queued by the previous click, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_activity_pay_to_merchants_pay_style, "field 'mTvPayStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_pay_to_merchants_pay_style, "field 'mRlPayStyle' and method 'onViewClicked'");
    target.mRlPayStyle = Utils.castView(view, R.id.rl_activity_pay_to_merchants_pay_style, "field 'mRlPayStyle'", RelativeLayout.class);
    view2131231436 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlcontent = null;
    target.mTvTitle = null;
    target.mTvPayToMerchants = null;
    target.mTvMoney = null;
    target.mIvAPhoto = null;
    target.mTvName = null;
    target.mTvConfirmPay = null;
    target.mTvPayStyle = null;
    target.mRlPayStyle = null;

    view2131231682.setOnClickListener(null);
    view2131231682 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;

    this.target = null;
  }
}
