/*
 * Holds the views of a single-user transfer form, bound by ButterKnife from the given root. Taps
 * on three of them become calls on an OnSingleTransferClickListener: the all-amount text, the
 * delete icon and the verify button. Each callback receives the tapped view, and any further
 * reaction, such as filling or clearing the amount, is up to the listener.
 */
package com.dalrevel.cn.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrevel.cn.R;

public class UserTransferHolder {
    @BindView(R.id.availableBalanceLayout)
    public RelativeLayout mAvailableBalanceLayout;
    @BindView(R.id.availableBalanceValTv)
    public TextView mAvailableBalanceValTv;
    @BindView(R.id.userNameTv)
    public TextView mUserNameTv;
    @BindView(R.id.userPhoneNumberTv)
    public TextView mUserPhoneNumberTv;
    @BindView(R.id.amountEnteredEt)
    public EditText mAmountEnteredEt;
    @BindView(R.id.allTransferTv)
    public TextView mAllTransferTv;
    @BindView(R.id.accountEt)
    public EditText mAccountEt;
    @BindView(R.id.accountInfoLayout)
    public LinearLayout mAccountInfoLayout;
    @BindView(R.id.delIv)
    public ImageView mDelIv;
    @BindView(R.id.verifyBtn)
    public Button mVerifyBtn;
    /**
     * Clicks are ignored while this is null, so it must be set before the form is used.
     */
    private OnSingleTransferClickListener mOnSingleTransferClickListener;

    public void setOnSingleTransferClickListener(OnSingleTransferClickListener onSingleTransferClickListener) {
        this.mOnSingleTransferClickListener = onSingleTransferClickListener;
    }

    public UserTransferHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each id maps to its own callback: allTransferTv to onFullAmountClick, delIv to
     * onDeleteAmountClick and verifyBtn to onCheckAccountClick. Each branch checks the listener
     * separately, so an unset listener just drops the tap.
     */
    @OnClick({R.id.allTransferTv, R.id.delIv, R.id.verifyBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allTransferTv:
                if (mOnSingleTransferClickListener != null) {
                    mOnSingleTransferClickListener.onFullAmountClick(view);
                }
                break;
            case R.id.delIv:
                if (mOnSingleTransferClickListener != null) {
                    mOnSingleTransferClickListener.onDeleteAmountClick(view);
                }
                break;
            case R.id.verifyBtn:
                if (mOnSingleTransferClickListener != null) {
                    mOnSingleTransferClickListener.onCheckAccountClick(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Implementations must handle all three actions, since the interface provides no defaults.
     */
    public interface OnSingleTransferClickListener {
        void onFullAmountClick(View view);

        void onDeleteAmountClick(View view);

        void onCheckAccountClick(View view);
    }
}
