/*
 * Holds the views of a multi-user transfer layout, all bound by ButterKnife: the container, a
 * RecyclerView, the user count and total amount texts, an add-account text and an explanation. It
 * only exposes these views, and any click handling has to be attached by the code that uses them.
 */
package com.dalrevel.cn.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrevel.cn.R;

public class MultiUserTransferHolder {
    @BindView(R.id.transferLayout)
    public LinearLayout mTransferLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.userNumberTv)
    public TextView mUserNumberTv;
    @BindView(R.id.totalMoneyTv)
    public TextView mTotalMoneyTv;
    @BindView(R.id.addNewAccountTv)
    public TextView mAddNewAccountTv;
    @BindView(R.id.explain)
    public TextView mExplain;

    public MultiUserTransferHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
