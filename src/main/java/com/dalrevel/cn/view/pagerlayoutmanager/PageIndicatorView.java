/*
 * Horizontal row of round dots, one per page: initIndicator rebuilds the dots for a page count,
 * and setSelectedPage recolours them so that only the chosen dot has the theme colour. Each
 * setSelectedPage call gives every dot a new oval GradientDrawable rather than changing the
 * existing ones.
 */
package com.dalrevel.cn.view.pagerlayoutmanager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrevel.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页指示器:一页一个圆点,当前页的圆点为主题色
 */
public class PageIndicatorView extends LinearLayout {

    /**
     * Opaque light grey for unselected dots.
     */
    private static final int COLOR_NORMAL = 0xFFDDDDDD;

    private final List<View> mIndicatorViews = new ArrayList<>();
    private int mDotSize;
    private int mMargin;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 6 dp and 3 dp to pixels, rounding: at a density of 2.75, 6 * 2.75 + 0.5 = 17
        // px, and 3 * 2.75 + 0.5 = 8.75 truncates to 8 px.
        mDotSize = (int) (6 * density + 0.5f);
        mMargin = (int) (3 * density + 0.5f);
    }

    /**
     * 按页数重建圆点,选中第一页
     */
    public void initIndicator(int count) {
        mIndicatorViews.clear();
        // The list and the child views are cleared together, so list indexes keep matching the
        // dots on screen.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            LayoutParams params = new LayoutParams(mDotSize, mDotSize);
            params.setMargins(mMargin, mMargin, mMargin, mMargin);
            view.setLayoutParams(params);
            addView(view);
            mIndicatorViews.add(view);
        }
        // With a count of 0, this index is out of range, and the call returns without doing
        // anything.
        setSelectedPage(0);
    }

    /**
     * 选中第startPosition页;超出页数时不变
     */
    public void setSelectedPage(int startPosition) {
        if (startPosition < 0 || startPosition >= mIndicatorViews.size()) {
            return;
        }
        int selectedColor = ContextCompat.getColor(getContext(), R.color.color_app_theme);
        for (int i = 0; i < mIndicatorViews.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == startPosition ? selectedColor : COLOR_NORMAL);
            mIndicatorViews.get(i).setBackground(dot);
        }
    }
}
