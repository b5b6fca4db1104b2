/*
 * ImageView that clips its drawing to a rounded rectangle before the image is drawn; the radius is
 * fixed in the constructor at 8 dp, converted with the screen density.
 */
package com.dalrevel.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 四角为圆角的ImageView(圆角半径8dp)
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    /**
     * The path and rect are reused across frames so that onDraw allocates nothing.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // For example, a density of 3.0 gives a 24 px radius.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // 宽高都大于圆角时才裁剪
        if (width > mRadius && height > mRadius) {
            mPath.reset();
            mRect.set(0, 0, width, height);
            mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
            // The clip has to be set before super.onDraw, or the image would be drawn unclipped.
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
