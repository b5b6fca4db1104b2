/*
 * EditText that keeps its text as the input state but paints its own cells. The constructor limits
 * input to four digits and hides the cursor, and a TextWatcher redraws and reports every change.
 * onDraw replaces the normal text drawing with four equal rounded squares, centered, each showing
 * its typed digit. onSelectionChanged pins the caret to the end, so edits only append or delete at
 * the tail.
 */
package com.dalrevel.cn.view.verification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

/**
 * 4格数字输入框:每格一个数字,输满4位时回调onComplete,其余每次输入回调onInput
 */
public class VerificationCodeInputView extends AppCompatEditText {

    /**
     * Drives the length filter, the completion check and the number of squares drawn; changing it
     * changes all three.
     */
    private static final int CODE_COUNT = 4;

    private OnInputListener mOnInputListener;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    /**
     * Pixels per dp, used for the stroke, minimum height, gap and corner radius.
     */
    private float mDensity;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Filters also apply to setText, so afterTextChanged never sees more than CODE_COUNT
        // characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_COUNT)});
        setCursorVisible(false);
        setLongClickable(false);
        // No background, so only the squares drawn in onDraw frame the input.
        setBackground(null);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(mDensity);
        mBoxPaint.setColor(0xFFCCCCCC);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The digit color is read once here; a later setTextColor does not reach mTextPaint.
        mTextPaint.setColor(getCurrentTextColor());
        // 20 sp turned into pixels with scaledDensity, so the digits follow the user's font scale.
        mTextPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws on every change because onDraw reads the text directly, even when no
                // listener is set.
                invalidate();
                if (mOnInputListener == null) {
                    return;
                }
                // Length 4 reports the code; any shorter length, including 0 after clearCode,
                // reports onInput instead.
                if (s.length() == CODE_COUNT) {
                    mOnInputListener.onComplete(s.toString());
                } else {
                    mOnInputListener.onInput();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minHeight = (int) (48 * mDensity);
        // Raises the height to 48 dp unless the parent fixed it exactly; at density 2, a measured
        // 80 px becomes 96 px.
        if (getMeasuredHeight() < minHeight && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), minHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不画EditText自带的文字和光标,只画格子和数字
        float gap = 8 * mDensity;
        // The side is the smaller of the height minus 2 dp and the width share after three gaps.
        // At density 2 on 400x100 px: gap 16, width share (400-48)/4 = 88, height limit 96, so
        // size 88, left (400-352-48)/2 = 0, top (100-88)/2 = 6.
        float size = Math.min(getHeight() - mDensity * 2, (getWidth() - gap * (CODE_COUNT - 1)) / CODE_COUNT);
        float left = (getWidth() - size * CODE_COUNT - gap * (CODE_COUNT - 1)) / 2;
        float top = (getHeight() - size) / 2;
        CharSequence code = getText();
        int length = code == null ? 0 : code.length();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < CODE_COUNT; i++) {
            float x = left + i * (size + gap);
            mBox.set(x, top, x + size, top + size);
            canvas.drawRoundRect(mBox, 4 * mDensity, 4 * mDensity, mBoxPaint);
            if (i < length) {
                // Subtracting half of ascent plus descent centers the glyph vertically, because
                // ascent is negative.
                canvas.drawText(String.valueOf(code.charAt(i)), mBox.centerX(),
                        mBox.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // 光标始终在末尾
        CharSequence text = getText();
        // A caret anywhere but the end, such as position 1 in "123", is moved to 3 before super
        // sees it.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    /**
     * 获取焦点并弹出软键盘
     */
    public void setFocus() {
        // Makes the view focusable in touch mode as well, then asks for the soft keyboard;
        // SHOW_IMPLICIT is a request the system may decline.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 清空已输入的数字
     */
    public void clearCode() {
        setText("");
    }

    public interface OnInputListener {
        void onInput();

        void onComplete(String code);
    }
}
