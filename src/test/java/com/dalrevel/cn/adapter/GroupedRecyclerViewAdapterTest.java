/*
 * Tests that a grouped adapter flattens its groups into one run of adapter positions and maps
 * positions back again. Each group takes its header, then its children, then its footer, and each
 * position maps back to a group, a child index and a view type. The anonymous subclass reads group
 * and child counts straight from the children array, so a test can change the data by writing to
 * that array. The collapse test expects the adapter to report removals against the item layout it
 * counted before the array changed.
 */
package com.dalrevel.cn.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupedRecyclerViewAdapterTest {

    /** Groups of 2, 0 and 3 children; every group has a header, only group 1 a footer. */
    private final int[] children = {2, 0, 3};

    /**
     * Layout ids are 0 and the bind methods are empty because only position arithmetic is
     * exercised, never real views.
     */
    private final GroupedRecyclerViewAdapter adapter = new GroupedRecyclerViewAdapter(null) {
        @Override public int getGroupCount() { return children.length; }
        @Override public int getChildrenCount(int groupPosition) { return children[groupPosition]; }
        @Override public boolean hasHeader(int groupPosition) { return true; }
        @Override public boolean hasFooter(int groupPosition) { return groupPosition == 1; }
        @Override public int getHeaderLayout(int viewType) { return 0; }
        @Override public int getFooterLayout(int viewType) { return 0; }
        @Override public int getChildLayout(int viewType) { return 0; }
        @Override public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) { }
        @Override public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) { }
        @Override public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) { }
    };

    @Test
    public void headersChildrenAndFootersFollowEachOther() {
        // 0 H0, 1-2 children of 0, 3 H1, 4 F1, 5 H2, 6-8 children of 2
        assertEquals(9, adapter.getItemCount());
        assertEquals(0, adapter.getPositionForGroupHeader(0));
        assertEquals(3, adapter.getPositionForGroupHeader(1));
        assertEquals(4, adapter.getPositionForGroupFooter(1));
        // Group 0 has no footer, so asking for its footer position yields -1 rather than a
        // position.
        assertEquals(-1, adapter.getPositionForGroupFooter(0));
        assertEquals(5, adapter.getPositionForGroupHeader(2));
        // Group 2's header is at 5 and its children start at 6, so child 1 is at 6 + 1 = 7.
        assertEquals(7, adapter.getPositionForChild(2, 1));
        assertEquals(GroupedRecyclerViewAdapter.TYPE_HEADER, adapter.getItemViewType(3));
        assertEquals(GroupedRecyclerViewAdapter.TYPE_FOOTER, adapter.getItemViewType(4));
        assertEquals(GroupedRecyclerViewAdapter.TYPE_CHILD, adapter.getItemViewType(2));
        assertEquals(2, adapter.getGroupPositionForPosition(8));
        // Group 2's children sit at 6, 7 and 8, so position 8 is child index 2.
        assertEquals(2, adapter.getChildPositionForPosition(2, 8));
        // Position 4 is group 1's footer, not a child, so the child lookup gives -1.
        assertEquals(-1, adapter.getChildPositionForPosition(1, 4));
    }

    @Test
    public void collapsingRemovesTheChildrenTheListLastShowed() {
        final int[] removed = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] = positionStart;
                removed[1] = itemCount;
            }
        });
        // Counting first makes the adapter see the old data (9 items), which the expected removal
        // range below is based on.
        adapter.getItemCount();
        children[0] = 0;
        // Group 0 now reports no children, yet the notification must describe the two rows the
        // list last showed.
        adapter.notifyChildrenRemoved(0);
        // Removal starts right after header 0 at position 1 and spans the 2 old children, leaving
        // 9 - 2 = 7 items.
        assertEquals(1, removed[0]);
        assertEquals(2, removed[1]);
        assertEquals(7, adapter.getItemCount());
    }
}
