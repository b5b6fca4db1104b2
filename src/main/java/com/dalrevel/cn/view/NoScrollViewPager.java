/*
 * ViewPager with swipe paging switched off: it neither intercepts nor handles touch events, so
 * pages change only through setCurrentItem while child views still get their touches.
 */
package com.dalrevel.cn.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动翻页的ViewPager,只能通过setCurrentItem切换(如底部Tab)
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截,触摸事件交给子View
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 不消费滑动,不翻页
        return false;
    }
}
