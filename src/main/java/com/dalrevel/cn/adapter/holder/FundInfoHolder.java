/*
 * Holds the wallet name, amount, freeze limit and top layout views of a fund summary, bound by
 * ButterKnife from the given root; it has no click handling.
 */
package com.dalrevel.cn.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrevel.cn.R;

public class FundInfoHolder {
    @BindView(R.id.walletNameTv)
    public TextView mWalletNameTv;
    @BindView(R.id.amountTv)
    public TextView mAmountTv;
    @BindView(R.id.freezeLimitTv)
    public TextView mFreezeLimitTv;
    @BindView(R.id.topCapitalLayout)
    public RelativeLayout mTopCapitalLayout;

    public FundInfoHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
