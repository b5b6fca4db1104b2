// Stand-in for QMUI's QMUITipDialog: a small dark box with a spinner or a mark and a tip word.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;

        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        private int dp(float value) {
            return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setMinimumWidth(dp(120));
            box.setPadding(dp(20), dp(20), dp(20), dp(16));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE0000000);
            bg.setCornerRadius(dp(12));
            box.setBackground(bg);
            // Only types 1 to 3 add an icon, so any other value shows just the tip word. QMUI also
            // has ICON_TYPE_INFO (4), which shows an info icon; this stub shows nothing for it.
            if (mIconType == ICON_TYPE_LOADING) {
                box.addView(new ProgressBar(mContext), new LinearLayout.LayoutParams(dp(36), dp(36)));
            } else if (mIconType == ICON_TYPE_SUCCESS || mIconType == ICON_TYPE_FAIL) {
                ImageView icon = new ImageView(mContext);
                icon.setImageDrawable(new MarkDrawable(mIconType == ICON_TYPE_SUCCESS, dp(3)));
                box.addView(icon, new LinearLayout.LayoutParams(dp(36), dp(36)));
            }
            if (mTipWord != null && mTipWord.length() > 0) {
                TextView tip = new TextView(mContext);
                tip.setText(mTipWord);
                tip.setTextColor(Color.WHITE);
                tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tip.setGravity(Gravity.CENTER);
                tip.setPadding(0, mIconType == ICON_TYPE_NOTHING ? 0 : dp(12), 0, 0);
                box.addView(tip);
            }
            dialog.setContentView(box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
    }

    /** A white tick (success) or cross (fail). */
    private static class MarkDrawable extends Drawable {
        private final boolean mTick;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MarkDrawable(boolean tick, int strokeWidth) {
            mTick = tick;
            mPaint.setColor(Color.WHITE);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width(), h = b.height();
            Path path = new Path();
            if (mTick) {
                path.moveTo(b.left + w * 0.15f, b.top + h * 0.5f);
                path.lineTo(b.left + w * 0.4f, b.top + h * 0.75f);
                path.lineTo(b.left + w * 0.85f, b.top + h * 0.25f);
            } else {
                path.moveTo(b.left + w * 0.2f, b.top + h * 0.2f);
                path.lineTo(b.left + w * 0.8f, b.top + h * 0.8f);
                path.moveTo(b.left + w * 0.8f, b.top + h * 0.2f);
                path.lineTo(b.left + w * 0.2f, b.top + h * 0.8f);
            }
            canvas.drawPath(path, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
