/*
 * Connects the activity's view fields to views found by id in a source view and routes clicks on
 * four of them (transfer button, back, clear and all-out) to the activity's onClick. Each view is
 * looked up as required, with a description naming the field or method for the error raised when
 * it is absent. The clickable views are kept in fields so unbind can detach their listeners.
 * unbind then nulls every bound field and may run only once.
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

public class SingleTransferAccountsDetailsActivity_ViewBinding<T extends SingleTransferAccountsDetailsActivity> implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener of the transfer button; the three fields
     * below serve the same role for back, clear and all-out.
     */
    private View view2131231803;

    private View view2131231193;

    private View view2131231295;

    private View view2131231705;

    public SingleTransferAccountsDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ly_transfer = Utils.findRequiredView(source, R.id.ly_transfer, "field 'ly_transfer'");
        target.edit_amount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'edit_amount'", EditText.class);
        target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        // tv_promptly_recharge is both a field and a click target, so it is found once as a plain
        // View, cast to TextView for the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_promptly_recharge, "field 'tv_promptly_recharge' and method 'onClick'");
        target.tv_promptly_recharge = Utils.castView(view, R.id.tv_promptly_recharge, "field 'tv_promptly_recharge'", TextView.class);
        view2131231803 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession and passes one on
        // to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.edit_remarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'edit_remarks'", EditText.class);
        target.tv_commission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
        target.mTvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'mTvUserCode'", TextView.class);
        // Back, clear and all-out are click targets only; no field of the activity holds them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131231193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_delete_content, "method 'onClick'");
        view2131231295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_turnout, "method 'onClick'");
        view2131231705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ly_transfer = null;
        target.edit_amount = null;
        target.iv_user_head = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_promptly_recharge = null;
        target.tv_balance = null;
        target.edit_remarks = null;
        target.tv_commission = null;
        target.mTvUserCode = null;

        // Removing each listener drops that listener's reference to the activity.
        view2131231803.setOnClickListener(null);
        view2131231803 = null;
        view2131231193.setOnClickListener(null);
        view2131231193 = null;
        view2131231295.setOnClickListener(null);
        view2131231295 = null;
        view2131231705.setOnClickListener(null);
        view2131231705 = null;

        this.target = null;
    }
}
