/*
 * Adds page snapping to an ordinary RecyclerView by tracking the total scroll distance itself. A
 * scroll listener sums every dx and dy and records where each drag began. A fling listener
 * replaces the normal fling with a move to the page before or after that start, and when scrolling
 * stops, any partial offset is rounded to the nearest page. setUpRecycleView has to run before the
 * listeners or setPageNum can act.
 */
package com.dalrevel.cn.view.pagerecyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * 让RecyclerView按整页滚动:一页为RecyclerView自身的高(竖向)或宽(横向),
 * 松手或快速滑动后停在整页位置,setPageNum跳到指定页
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;

    /**
     * 已滚动的距离,由滚动监听累加
     */
    private int offsetX = 0;
    private int offsetY = 0;

    /**
     * 本次拖动开始时的滚动距离
     */
    private int startX = 0;
    private int startY = 0;

    private boolean firstTouch = true;

    /**
     * Returning true consumes the fling, so RecyclerView runs no momentum scroll of its own.
     */
    private final RecyclerView.OnFlingListener mOnFlingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            if (mRecyclerView == null) {
                return false;
            }
            boolean vertical = isVertical();
            int pageSize = getPageSize();
            if (pageSize <= 0) {
                return false;
            }
            int start = vertical ? startY : startX;
            int velocity = vertical ? velocityY : velocityX;
            // The page comes from the drag start, not the current offset: with 1000 px pages and a
            // drag from 2000, page 2 becomes 3 for a positive velocity and 1 for a negative one.
            int page = start / pageSize;
            if (velocity < 0) {
                page--;
            } else if (velocity > 0) {
                page++;
            }
            scrollToPageIndex(page);
            return true;
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only the first drag since the last idle records the start, so a new drag during
            // settling keeps the earlier start point.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && firstTouch) {
                firstTouch = false;
                startX = offsetX;
                startY = offsetY;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                firstTouch = true;
                int pageSize = getPageSize();
                if (pageSize > 0) {
                    int offset = isVertical() ? offsetY : offsetX;
                    // 停在两页之间时回到较近的一页
                    if (offset % pageSize != 0) {
                        // With 1000 px pages, an offset of 2600 gives (2600 + 500) / 1000 = page
                        // 3, and 2400 gives page 2.
                        scrollToPageIndex((offset + pageSize / 2) / pageSize);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // These running sums are the only record of position; they start from zero in
            // setUpRecycleView.
            offsetX += dx;
            offsetY += dy;
        }
    };

    public void setUpRecycleView(RecyclerView recycleView) {
        if (recycleView == null) {
            throw new IllegalArgumentException("recycleView must be not null");
        }
        mRecyclerView = recycleView;
        offsetX = 0;
        offsetY = 0;
        // A RecyclerView holds one fling listener, so this replaces any fling listener already
        // set.
        recycleView.setOnFlingListener(mOnFlingListener);
        recycleView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * 跳到第pageNum页(从1开始)
     */
    public void setPageNum(int pageNum) {
        scrollToPageIndex(pageNum - 1);
    }

    private void scrollToPageIndex(int pageIndex) {
        if (mRecyclerView == null) {
            return;
        }
        int pageSize = getPageSize();
        if (pageIndex < 0) {
            pageIndex = 0;
        }
        int target = pageIndex * pageSize;
        if (isVertical()) {
            // smoothScrollBy is relative, so the distance is the target minus the tracked offset.
            mRecyclerView.smoothScrollBy(0, target - offsetY);
        } else {
            mRecyclerView.smoothScrollBy(target - offsetX, 0);
        }
    }

    private boolean isVertical() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // With no layout manager, the helper treats the list as vertical.
        return layoutManager == null || layoutManager.canScrollVertically();
    }

    private int getPageSize() {
        // A page is the RecyclerView's own height or width, which is 0 before layout; the fling
        // and idle paths check for that.
        return isVertical() ? mRecyclerView.getHeight() : mRecyclerView.getWidth();
    }
}
