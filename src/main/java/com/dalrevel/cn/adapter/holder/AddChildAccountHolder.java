/*
 * Holds the views of a layout with an account RecyclerView and an add-account entry, bound by
 * ButterKnife from the given root. Only the add-account icon and text react to clicks, and both
 * forward the clicked view to the listener set through setOnAddChildAccountClickListener.
 */
package com.dalrevel.cn.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrevel.cn.R;

public class AddChildAccountHolder {
    @BindView(R.id.mainPopupLayout)
    public RelativeLayout mMainPopupLayout;
    @BindView(R.id.arrow_up)
    public ImageView mArrowUp;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;
    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.addAccountIv)
    public ImageView mAddAccountIv;
    @BindView(R.id.addAccountTv)
    public TextView mAddAccountTv;
    @BindView(R.id.popupLayout)
    public RelativeLayout mPopupLayout;
    @BindView(R.id.addAccountLayout)
    public RelativeLayout mAddAccountLayout;

    /**
     * Unset until setOnAddChildAccountClickListener is called; clicks before that are dropped.
     */
    private OnAddChildAccountClickListener mOnAddChildAccountClickListener;

    public void setOnAddChildAccountClickListener(OnAddChildAccountClickListener listener) {
        this.mOnAddChildAccountClickListener = listener;
    }

    public AddChildAccountHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    /**
     * No switch is needed because both ids lead to the same callback; the view argument tells
     * which one was tapped.
     */
    @OnClick({R.id.addAccountIv, R.id.addAccountTv})
    public void onViewClicked(View view) {
        if (mOnAddChildAccountClickListener != null) {
            mOnAddChildAccountClickListener.onAddChildAccountClick(view);
        }
    }

    public interface OnAddChildAccountClickListener {
        void onAddChildAccountClick(View view);
    }
}
