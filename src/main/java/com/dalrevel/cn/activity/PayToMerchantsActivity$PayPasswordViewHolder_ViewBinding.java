/*
 * Binds the nine view fields of the payment-password dialog holder to views that are looked up by
 * ID in a given root view, and clears them again later. The constructor finds each required view
 * and stores it on the target. unbind sets the same fields to null and then drops the target.
 * Because the target is null after the first unbind, a second call throws IllegalStateException.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.dalrevel.cn.R;

public class PayToMerchantsActivity$PayPasswordViewHolder_ViewBinding<T extends PayToMerchantsActivity.PayPasswordViewHolder> implements Unbinder {
	protected T target;

	public PayToMerchantsActivity$PayPasswordViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the ID is missing from the root view or the view has
		// another type. The quoted field name is used in that error message.
		target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_activity_payment_password_close, "field 'mIvClose'", ImageView.class);
		target.mTvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_activity_payment_password_merchant, "field 'mTvMerchant'", TextView.class);
		target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_payment_password_money, "field 'mTvMoney'", TextView.class);
		target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_payment_password_icon, "field 'mIvIcon'", ImageView.class);
		target.mTvPursename = Utils.findRequiredViewAsType(source, R.id.tv_activity_payment_password_pursename, "field 'mTvPursename'", TextView.class);
		target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_activity_payment_password_balance, "field 'mTvBalance'", TextView.class);
		target.mLlMethod = Utils.findRequiredViewAsType(source, R.id.ll_activity_payment_password_payment_method, "field 'mLlMethod'", LinearLayout.class);
		target.mGpvPassword = Utils.findRequiredViewAsType(source, R.id.gpv_activity_payment_password, "field 'mGpvPassword'", GridPasswordView.class);
		target.mFingerprintPaymentTv = Utils.findRequiredViewAsType(source, R.id.fingerprintPaymentTv, "field 'mFingerprintPaymentTv'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A null target means unbind has already run. Throwing here stops the bindings from being
		// released twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvClose = null;
		target.mTvMerchant = null;
		target.mTvMoney = null;
		target.mIvIcon = null;
		target.mTvPursename = null;
		target.mTvBalance = null;
		target.mLlMethod = null;
		target.mGpvPassword = null;
		target.mFingerprintPaymentTv = null;

		// The target is cleared last, after all its fields, so that the check above catches any
		// later call.
		this.target = null;
	}
}
