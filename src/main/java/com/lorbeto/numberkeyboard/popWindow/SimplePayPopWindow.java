/*
 * Payment popup that shows order details above the keypad from BasePayPop. Each setter makes its
 * view visible before filling it. The delete icon closes the popup through onClick without calling
 * the listener's onCancel.
 */
package com.lorbeto.numberkeyboard.popWindow;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorbeto.numberkeyboard.R;

public class SimplePayPopWindow extends BasePayPop implements View.OnClickListener {
    private ImageView mIvDelete;
    private TextView mTvPayValue;
    private ImageView mIvPayType;
    private TextView mTvAmount;
    private TextView mTvDeduction;
    private TextView mTvPayType;
    private TextView mTvBalance;

    public SimplePayPopWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.pop_simple_pay_layout;
    }

    @Override
    protected void initView(View view) {
        // Calls the base first, so the keypad and password field are wired before the extra views
        // are looked up.
        super.initView(view);
        mIvDelete = view.findViewById(R.id.iv_delete);
        mIvDelete.setOnClickListener(this);
        mTvPayValue = view.findViewById(R.id.tv_payValue);
        mIvPayType = view.findViewById(R.id.iv_payType);
        mTvAmount = view.findViewById(R.id.tv_amount);
        mTvDeduction = view.findViewById(R.id.tv_deduction);
        mTvPayType = view.findViewById(R.id.tv_payType);
        mTvBalance = view.findViewById(R.id.tv_balance);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setTvPayValue(String payValue) {
        mTvPayValue.setText(payValue);
    }

    public void setPayTypeImageUrl(String imageUrl) {
        mIvPayType.setVisibility(View.VISIBLE);
        // Glide loads the image asynchronously into the view using the popup's context, here from
        // a URL and below from a drawable resource.
        Glide.with(mContext).load(imageUrl).into(mIvPayType);
    }

    public void setPayTypeImageResource(int resId) {
        mIvPayType.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(resId).into(mIvPayType);
    }

    public void setTvPayType(String payType) {
        mTvPayType.setVisibility(View.VISIBLE);
        mTvPayType.setText(payType);
    }

    public void setTvBalance(String balance) {
        // Also makes the pay-type text view visible, so it appears along with the balance line.
        mTvPayType.setVisibility(View.VISIBLE);
        mTvBalance.setVisibility(View.VISIBLE);
        // The balance is passed as the format argument of a string resource.
        mTvBalance.setText(mContext.getString(R.string.numberKeyboard_balance, balance));
    }

    public void setTvDeduction(String deduction) {
        mTvDeduction.setVisibility(View.VISIBLE);
        mTvDeduction.setText(deduction);
    }

    public void setTvAmount(String amount) {
        mTvAmount.setVisibility(View.VISIBLE);
        mTvAmount.setText(amount);
        // setFlags replaces the paint's whole flag set with the strike-through flag, so the amount
        // is drawn struck out.
        mTvAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
