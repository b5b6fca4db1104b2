/*
 * Binds the seven views of the add-transfer dialog content into the public fields of a
 * QMAutoTestDialogBuilder, and clears them again. The constructor looks up each id under the
 * source view with ButterKnife's Utils, which throws if a required view is missing or has the
 * wrong type. unbind() nulls the same fields and drops the target, so each binding can be released
 * once.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class TransferAccountsActivity$QMAutoTestDialogBuilder_ViewBinding<T extends TransferAccountsActivity.QMAutoTestDialogBuilder> implements Unbinder {
    protected T target;

    public TransferAccountsActivity$QMAutoTestDialogBuilder_ViewBinding(T target, View source) {
        this.target = target;

        target.accountDiaTv = Utils.findRequiredViewAsType(source, R.id.accountDiaTv, "field 'accountDiaTv'", TextView.class);
        target.accountDiaEt = Utils.findRequiredViewAsType(source, R.id.accountDiaEt, "field 'accountDiaEt'", EditText.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.amountDaiTv = Utils.findRequiredViewAsType(source, R.id.amountDaiTv, "field 'amountDaiTv'", TextView.class);
        target.amountDaiEt = Utils.findRequiredViewAsType(source, R.id.amountDaiEt, "field 'amountDaiEt'", EditText.class);
        target.delDaiIv = Utils.findRequiredViewAsType(source, R.id.delDaiIv, "field 'delDaiIv'", ImageView.class);
        target.explainDai = Utils.findRequiredViewAsType(source, R.id.explainDai, "field 'explainDai'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws instead of clearing fields that
        // are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.accountDiaTv = null;
        target.accountDiaEt = null;
        target.line2 = null;
        target.amountDaiTv = null;
        target.amountDaiEt = null;
        target.delDaiIv = null;
        target.explainDai = null;

        // Dropping the target is what makes any later unbind() call fail fast.
        this.target = null;
    }
}
