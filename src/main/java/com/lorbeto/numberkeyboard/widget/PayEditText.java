/*
 * Six equal boxes are created in the constructor. mText holds the real characters while each box
 * only shows a dot. add fills the box at the new last index, remove blanks it, and the listener
 * fires as the sixth character arrives. Each add is expected to carry one character, because
 * mText's length picks the box.
 */
package com.lorbeto.numberkeyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码输入框：6 个格子，每输入一位显示一个圆点，输满 6 位时回调 OnInputFinishedListener。
 */
public class PayEditText extends LinearLayout {
    private static final int PASSWORD_LENGTH = 6;
    /**
     * Holds the entered digits; its length is the number of filled boxes.
     */
    private final StringBuilder mText = new StringBuilder();
    private OnInputFinishedListener mListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Box height is 48 dp; width 0 with weight 1 splits the row evenly into six.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The border is 1 pixel wide, not 1 dp.
            border.setStroke(1, Color.parseColor("#CCCCCC"));
            box.setBackgroundDrawable(border);
            addView(box, new LayoutParams(0, height, 1));
        }
    }

    /** 追加一位；已满 6 位时不再接收 */
    public void add(String value) {
        // Guards the box index: at 6 characters, the next index would be past the last child.
        if (mText.length() >= PASSWORD_LENGTH) {
            return;
        }
        mText.append(value);
        ((TextView) getChildAt(mText.length() - 1)).setText("●");
        // Fires when the sixth character lands; the guard above stops a second call until remove
        // frees a box.
        if (mText.length() == PASSWORD_LENGTH && mListener != null) {
            mListener.onInputFinished(mText.toString());
        }
    }

    /** 删除最后一位 */
    public void remove() {
        if (mText.length() > 0) {
            // After deleting, the old last index equals the new length, so that box is blanked;
            // going from 3 digits to 2 clears box 2.
            mText.deleteCharAt(mText.length() - 1);
            ((TextView) getChildAt(mText.length())).setText("");
        }
    }

    /** 清空已输入的密码 */
    public void clear() {
        // Removes one character at a time so each box is blanked; the listener is not told.
        while (mText.length() > 0) {
            remove();
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        mListener = listener;
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String inputText);
    }
}
