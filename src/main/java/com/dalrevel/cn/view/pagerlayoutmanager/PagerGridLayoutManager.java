/*
 * Lays RecyclerView items out as pages of rows x columns cells that scroll as one strip,
 * horizontally or vertically. onLayoutChildren sizes the cells and scroll limits from the current
 * width and height. fill then places only the items that meet the visible window, reading the
 * offset fields that the scroll methods clamp and update. Page count and current page go to
 * PageListener only when they change, and getSnapOffset, findSnapView, findTargetSnapPosition and
 * the scroll vector let a snap helper or smooth scroller stop on page boundaries.
 */
package com.dalrevel.cn.view.pagerlayoutmanager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页网格布局:每页rows行columns列,第position个item在第position/(rows*columns)页,
 * 页内按行从左到右排;页与页横向(或竖向)相接,一页的宽(高)等于RecyclerView可用的宽(高)
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private int mOrientation;
    private int mRows;
    private int mColumns;
    private int mOnePageSize;

    /**
     * 已滚动距离
     */
    private int mOffsetX = 0;
    private int mOffsetY = 0;

    /**
     * Cell size in pixels, recomputed at each full layout from the usable size.
     */
    private int mItemWidth = 0;
    private int mItemHeight = 0;

    /**
     * The farthest offset allowed, which is the start of the last page; the axis that does not
     * scroll stays 0.
     */
    private int mMaxScrollX = 0;
    private int mMaxScrollY = 0;

    /**
     * Starting at -1 makes the first setPageCount and setPageIndex calls always notify the
     * listener.
     */
    private int mLastPageCount = -1;
    private int mLastPageIndex = -1;

    private PageListener mPageListener;

    /**
     * @param rows        每页行数
     * @param columns     每页列数
     * @param orientation 翻页方向 HORIZONTAL 或 VERTICAL
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
        mOrientation = orientation;
        // rows and columns must both be positive, because positions are divided by this product
        // and the width by columns.
        mOnePageSize = mRows * mColumns;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    /**
     * item所在的页(从0开始)
     */
    public int getPageIndexByPos(int position) {
        // With 8 cells per page, positions 0 to 7 are page 0, and position 13 is page 1.
        return position / mOnePageSize;
    }

    /**
     * 总页数,不足一页的算一页
     */
    public int getTotalPageCount() {
        int itemCount = getItemCount();
        // Ceiling division: 17 items at 8 per page give (17 + 7) / 8 = 3 pages, and 0 items give
        // 0.
        return (itemCount + mOnePageSize - 1) / mOnePageSize;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getPageLength() {
        return mOrientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
    }

    /**
     * item在整条内容中的位置(未减去滚动距离)
     */
    private Rect getItemRect(int position) {
        int page = getPageIndexByPos(position);
        int inPage = position % mOnePageSize;
        // With 2 rows and 4 columns, position 13 is page 1, cell 5, so column 1 and row 1; in
        // horizontal mode it then moves right by one usable width.
        int left = (inPage % mColumns) * mItemWidth;
        int top = (inPage / mColumns) * mItemHeight;
        if (mOrientation == HORIZONTAL) {
            left += page * getUsableWidth();
        } else {
            top += page * getUsableHeight();
        }
        return new Rect(left, top, left + mItemWidth, top + mItemHeight);
    }

    /**
     * 当前页:滚动距离四舍五入到整页
     */
    public int getPageIndexByOffset() {
        int pageLength = getPageLength();
        if (pageLength <= 0) {
            return 0;
        }
        int offset = mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
        // Rounds to the nearest page: with 1000 px pages, an offset of 1499 is page 1 and 1500 is
        // page 2.
        return (offset + pageLength / 2) / pageLength;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout passes are ignored; only the real layout pass places views.
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffsetX = 0;
            mOffsetY = 0;
            setPageCount(0);
            setPageIndex(0);
            return;
        }
        // Integer division can leave up to columns - 1 px (or rows - 1 px) unused at the end of
        // each page.
        mItemWidth = getUsableWidth() / mColumns;
        mItemHeight = getUsableHeight() / mRows;
        int pageCount = getTotalPageCount();
        if (mOrientation == HORIZONTAL) {
            // The last page starts at (pageCount - 1) page lengths, so 3 pages of 1000 px allow
            // offsets up to 2000.
            mMaxScrollX = Math.max(0, (pageCount - 1) * getUsableWidth());
            mMaxScrollY = 0;
        } else {
            mMaxScrollX = 0;
            mMaxScrollY = Math.max(0, (pageCount - 1) * getUsableHeight());
        }
        // 数据变少时滚动距离不能超过最后一页
        mOffsetX = Math.min(Math.max(mOffsetX, 0), mMaxScrollX);
        mOffsetY = Math.min(Math.max(mOffsetY, 0), mMaxScrollY);
        setPageCount(pageCount);
        // The count is reported before the index, so a listener already knows the new count when
        // the selection arrives.
        setPageIndex(getPageIndexByOffset());
        fill(recycler);
    }

    /**
     * 摆放与可见区域相交的item,其余回收
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Every attached view goes to scrap first, so each pass rebuilds the visible set; views
        // not requested again are recycled at the end.
        detachAndScrapAttachedViews(recycler);
        // The visible window is in content coordinates, the same space that getItemRect uses.
        Rect visible = new Rect(mOffsetX, mOffsetY, mOffsetX + getUsableWidth(), mOffsetY + getUsableHeight());
        int pageLength = getPageLength();
        // The window spans one page length, so only the page the offset falls in and the next one
        // can overlap it; at most two pages of positions are tested.
        int firstPage = pageLength > 0 ? (mOrientation == HORIZONTAL ? mOffsetX : mOffsetY) / pageLength : 0;
        int start = firstPage * mOnePageSize;
        int end = Math.min(getItemCount(), start + 2 * mOnePageSize);
        Rect insets = new Rect();
        for (int i = start; i < end; i++) {
            Rect rect = getItemRect(i);
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            calculateItemDecorationsForChild(child, insets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each child is sized to exactly its cell minus decoration insets and margins, floored
            // at 0 so a large inset cannot make a negative spec.
            int width = mItemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin;
            int height = mItemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin;
            child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
            // Content position minus scroll offset, shifted by padding, gives the on-screen
            // position.
            int left = rect.left - mOffsetX + getPaddingLeft();
            int top = rect.top - mOffsetY + getPaddingTop();
            layoutDecoratedWithMargins(child, left, top, left + mItemWidth, top + mItemHeight);
        }
        // The scrap list is copied because recycling a view removes it from that list while the
        // loop runs.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps into [0, mMaxScrollX] and returns only the distance actually moved: at 2900 with
        // a maximum of 3000, dx 200 consumes 100, which tells RecyclerView the edge was reached.
        int newX = Math.min(Math.max(mOffsetX + dx, 0), mMaxScrollX);
        int consumed = newX - mOffsetX;
        mOffsetX = newX;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newY = Math.min(Math.max(mOffsetY + dy, 0), mMaxScrollY);
        int consumed = newY - mOffsetY;
        mOffsetY = newY;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The page is re-evaluated only when scrolling stops, so listeners are not called during a
        // drag.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            setPageIndex(getPageIndexByOffset());
        }
    }

    /**
     * 直接跳到第pageIndex页(从0开始)
     */
    public void scrollToPage(int pageIndex) {
        int pageCount = getTotalPageCount();
        if (pageIndex >= pageCount) {
            // Clamps into the page range; with no items, pageCount - 1 is -1, and the next check
            // lifts it to 0.
            pageIndex = pageCount - 1;
        }
        if (pageIndex < 0) {
            pageIndex = 0;
        }
        if (mOrientation == HORIZONTAL) {
            mOffsetX = pageIndex * getUsableWidth();
        } else {
            mOffsetY = pageIndex * getUsableHeight();
        }
        // The offset is set directly, and requestLayout leads to onLayoutChildren, which re-clamps
        // it and places the new page with no animation.
        requestLayout();
        setPageIndex(pageIndex);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = getSnapOffset(targetPosition);
        // Only the sign is returned, which gives the smooth scroller a direction toward the target
        // page.
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }

    /**
     * 把position所在页滚到可见区域还需滚动的距离{dx, dy}
     */
    public int[] getSnapOffset(int position) {
        int page = getPageIndexByPos(position);
        if (mOrientation == HORIZONTAL) {
            return new int[]{page * getUsableWidth() - mOffsetX, 0};
        }
        return new int[]{0, page * getUsableHeight() - mOffsetY};
    }

    /**
     * 当前页(四舍五入)的第一个item,没有摆放时返回null
     */
    public View findSnapView() {
        // findViewByPosition returns null when that item is not currently attached.
        return findViewByPosition(getPageIndexByOffset() * mOnePageSize);
    }

    /**
     * 快速滑动后应停的页的第一个item位置:向后滑到下一页,向前滑停在当前所在页的开头
     */
    public int findTargetSnapPosition(int velocityX, int velocityY) {
        int pageLength = getPageLength();
        int pageCount = getTotalPageCount();
        if (pageLength <= 0 || pageCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        int offset = mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
        int velocity = mOrientation == HORIZONTAL ? velocityX : velocityY;
        // Floor, not rounding: at an offset of 1200 with 1000 px pages, a positive velocity
        // targets page 2 (position 16 at 8 per page), and a zero or negative velocity targets page
        // 1.
        int page = offset / pageLength;
        if (velocity > 0) {
            page++;
        }
        page = Math.min(Math.max(page, 0), pageCount - 1);
        return page * mOnePageSize;
    }

    private void setPageCount(int pageCount) {
        if (pageCount != mLastPageCount) {
            mLastPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
    }

    private void setPageIndex(int pageIndex) {
        if (pageIndex != mLastPageIndex) {
            mLastPageIndex = pageIndex;
            if (mPageListener != null) {
                mPageListener.onPageSelect(pageIndex);
            }
        }
    }

    public interface PageListener {
        /**
         * 总页数变化
         */
        void onPageSizeChanged(int pageSize);

        /**
         * 当前页变化
         */
        void onPageSelect(int pageIndex);
    }
}
