/*
 * Smooth scroller that, once the target view is laid out, asks PagerGridLayoutManager for the
 * offset to that item's page start and scrolls that distance with a decelerating curve. With any
 * other layout manager, onTargetFound leaves the action as it is.
 */
package com.dalrevel.cn.view.pagerlayoutmanager;

import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 滚到目标item所在页的开头
 */
public class PagerGridSmoothScroller extends LinearSmoothScroller {

    private RecyclerView mRecyclerView;

    public PagerGridSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        mRecyclerView = recyclerView;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof PagerGridLayoutManager) {
            int[] snap = ((PagerGridLayoutManager) manager).getSnapOffset(mRecyclerView.getChildAdapterPosition(targetView));
            // The longer axis sets the duration: a snap of (0, 300) is timed for 300 pixels.
            int time = calculateTimeForDeceleration(Math.max(Math.abs(snap[0]), Math.abs(snap[1])));
            // A zero time, as for a snap of (0, 0), leaves the action untouched.
            if (time > 0) {
                action.update(snap[0], snap[1], time, mDecelerateInterpolator);
            }
        }
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: 60 ms per inch divided by dots per inch, so 0.125 ms per pixel
        // at 480 dpi.
        return 60f / displayMetrics.densityDpi;
    }
}
