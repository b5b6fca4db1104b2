/*
 * LinearLayout that inflates a layout of rows into itself, styles every key in every row and gives
 * each key a click listener that carries its position. The listener is read at click time, so
 * setOnClickKeyboardListener may be called before or after inflation.
 */
package com.lorbeto.numberkeyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbeto.numberkeyboard.R;

/**
 * 数字键盘：4 行 3 列共 12 个键，位置 0-8 是 1-9，9 是取消，10 是 0，11 是删除。
 * 点击时把键的位置和键上的文字交给 OnClickKeyboardListener。
 */
public class Keyboard extends LinearLayout {
    private OnClickKeyboardListener mListener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E0E0E0"));
        // Each top-level child of this layout must be a ViewGroup row, and each row child a
        // TextView, or the casts below throw.
        inflate(context, R.layout.layout_number_keyboard, this);
        // 14 dp in pixels, used as the top and bottom padding of every key.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        for (int row = 0; row < getChildCount(); row++) {
            ViewGroup line = (ViewGroup) getChildAt(row);
            for (int column = 0; column < line.getChildCount(); column++) {
                // Position is row times row width plus column, which assumes equal rows; with
                // three keys per row, row 3 column 1 gives 10.
                final int position = row * line.getChildCount() + column;
                final TextView key = (TextView) line.getChildAt(column);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                key.setTextColor(Color.BLACK);
                key.setBackgroundColor(Color.WHITE);
                key.setPadding(0, padding, 0, padding);
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // Sends the key's text as it is at click time, so a key relabelled
                            // later reports its new text.
                            mListener.onKeyClick(position, key.getText().toString());
                        }
                    }
                });
            }
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        mListener = listener;
    }

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }
}
