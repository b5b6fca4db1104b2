/*
 * Looks up the four FundInfoHolder views in the source view and casts them in the constructor, and
 * unbind nulls them again. No click listeners are set, so unbind only has fields to clear.
 */
package com.dalrevel.cn.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class FundInfoHolder_ViewBinding<T extends FundInfoHolder> implements Unbinder {
    protected T target;

    /**
     * A missing id or a view of the wrong type fails here, when the binding is built, rather than
     * on first use.
     */
    public FundInfoHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mWalletNameTv = Utils.findRequiredViewAsType(source, R.id.walletNameTv, "field 'mWalletNameTv'", TextView.class);
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'mAmountTv'", TextView.class);
        target.mFreezeLimitTv = Utils.findRequiredViewAsType(source, R.id.freezeLimitTv, "field 'mFreezeLimitTv'", TextView.class);
        target.mTopCapitalLayout = Utils.findRequiredViewAsType(source, R.id.topCapitalLayout, "field 'mTopCapitalLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, since target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mWalletNameTv = null;
        target.mAmountTv = null;
        target.mFreezeLimitTv = null;
        target.mTopCapitalLayout = null;

        this.target = null;
    }
}
