/*
 * Hands each SnapHelper step to PagerGridLayoutManager. The manager finds the snap view, the
 * target position after a fling and the offset to a page start, and this helper builds a
 * PagerGridSmoothScroller to travel there. The RecyclerView given to attachToRecyclerView is kept
 * because that scroller needs it. With any other layout manager, each method gives a no-snap
 * answer.
 */
package com.dalrevel.cn.view.pagerlayoutmanager;

import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * 配合PagerGridLayoutManager:松手或快速滑动后停在整页
 */
public class PagerGridSnapHelper extends SnapHelper {

    private RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Stored after super, so createSnapScroller can build a scroller; it stays null before
        // attaching and after attaching null.
        mRecyclerView = recyclerView;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
        }
        // A zero offset pair tells SnapHelper that no move is needed.
        return new int[2];
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).findSnapView();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).findTargetSnapPosition(velocityX, velocityY);
        }
        // NO_POSITION makes SnapHelper skip the fling snap, so RecyclerView flings as usual.
        return RecyclerView.NO_POSITION;
    }

    @Override
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || mRecyclerView == null) {
            // A null scroller has the same effect as NO_POSITION above: the fling is not snapped.
            return null;
        }
        return new PagerGridSmoothScroller(mRecyclerView);
    }
}
