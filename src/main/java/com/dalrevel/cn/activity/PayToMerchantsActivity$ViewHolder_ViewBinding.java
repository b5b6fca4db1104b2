/*
 * Binds the payment-method dialog holder's close icon, title and list to views found in a given
 * root view, and nulls them again on unbind. A second unbind throws because the target is already
 * cleared.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class PayToMerchantsActivity$ViewHolder_ViewBinding<T extends PayToMerchantsActivity.ViewHolder> implements Unbinder {
	protected T target;

	public PayToMerchantsActivity$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		// The activity sets this list's layout manager and adapter only after binding, so the
		// field must be set before it is used.
		target.mPaymentMethod = Utils.findRequiredViewAsType(source, R.id.ry_activity_payment_method, "field 'mPaymentMethod'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvBack = null;
		target.mTvTitle = null;
		target.mPaymentMethod = null;

		this.target = null;
	}
}
