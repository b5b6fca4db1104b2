package com.dalrevel.cn.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.dalrevel.cn.R;

/**
 *获取手机验证码
 */

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private Context mContext;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clicks are disabled and whole seconds are shown, truncated, so 59999 ms shows "59s". The
        // grey background and white text are reapplied on every tick.
        mTextView.setClickable(false);
        mTextView.setText(millisUntilFinished / 1000 + "s");

        mTextView.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.darker_gray));
        mTextView.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
    }

    @Override
    public void onFinish() {
        // The solid colour set in onTick replaced the background, so the bordered drawable, theme
        // colour and label are restored here. CountDownTimer.cancel() does not call onFinish, so a
        // cancelled timer leaves the view grey and unclickable.
        mTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tv_bg_blue_border));
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_theme));
        mTextView.setText(mContext.getString(R.string.tv_get_verification_code));
        mTextView.setClickable(true);
    }

}
