/*
 * Lays out PagerGridLayoutManager in a 600x400 RecyclerView whose adapter serves a fixed number of
 * blank views. The tests check the page count, the page of a position and item frames, both before
 * and after scrollToPage. The page listener appends every size change and page selection to lists
 * the tests assert on. The tests call relayout after scrollToPage so the frames they read reflect
 * the new page.
 */
package com.dalrevel.cn.view.pagerlayoutmanager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagerGridLayoutManagerTest {

    /**
     * Values from onPageSizeChanged in call order; each test gets a fresh instance, so the lists
     * start empty.
     */
    private final List<Integer> pageCounts = new ArrayList<>();
    private final List<Integer> selectedPages = new ArrayList<>();

    private RecyclerView layOut(PagerGridLayoutManager manager, final int items) {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        // The listener is set before the first layout so callbacks from that layout are recorded
        // too.
        manager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override public void onPageSizeChanged(int pageSize) { pageCounts.add(pageSize); }
            @Override public void onPageSelect(int pageIndex) { selectedPages.add(pageIndex); }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return items; }
        });
        relayout(recyclerView);
        return recyclerView;
    }

    private void relayout(RecyclerView recyclerView) {
        // EXACTLY specs pin the size to 600x400 whatever the layout params, so a cell is 600 /
        // columns wide and 400 / rows high.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 600, 400);
    }

    /** Left, top, width of the laid-out view of an adapter position. */
    private static String frame(RecyclerView recyclerView, int position) {
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        // "none" means the position has no attached view, which is how the tests detect items off
        // the shown page.
        return view == null ? "none" : view.getLeft() + "," + view.getTop() + "," + view.getWidth();
    }

    @Test
    public void oneRowTwoColumnsPagesHorizontally() {
        PagerGridLayoutManager manager = new PagerGridLayoutManager(1, 2, PagerGridLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = layOut(manager, 5);
        // At 2 items per page, 5 items need ceil(5 / 2) = 3 pages, and position 4 is on page 4 / 2
        // = 2.
        assertEquals(3, manager.getTotalPageCount());
        assertEquals(2, manager.getPageIndexByPos(4));
        // One row of two columns across 600 gives cells 300 wide, so item 1 starts at x = 300.
        assertEquals("0,0,300", frame(recyclerView, 0));
        assertEquals("300,0,300", frame(recyclerView, 1));
        assertEquals("none", frame(recyclerView, 2));

        manager.scrollToPage(2);
        relayout(recyclerView);
        // Frames are relative to the RecyclerView, so after scrolling to page 2 its first cell,
        // item 4, is again at 0,0.
        assertEquals("0,0,300", frame(recyclerView, 4));
        assertEquals("none", frame(recyclerView, 3));
        // The page count is reported once (3); selection is reported as 0 after the first layout
        // and as 2 after the scroll.
        assertEquals("[3]", pageCounts.toString());
        assertEquals("[0, 2]", selectedPages.toString());
    }

    @Test
    public void itemsFillRowsOfAPageBeforeTheNextPage() {
        PagerGridLayoutManager manager = new PagerGridLayoutManager(2, 3, PagerGridLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = layOut(manager, 11);
        assertEquals(2, manager.getTotalPageCount());
        // A 2x3 grid gives 6 items per page, so 11 items need 2 pages, each cell 200x200; item 5
        // is row 1, column 2, so it sits at 400,200.
        assertEquals("400,200,200", frame(recyclerView, 5));

        // Item 10 is the fifth of page 1: second row, second column.
        manager.scrollToPage(1);
        relayout(recyclerView);
        // Item 6 is the first item of page 1, so it takes the top-left cell.
        assertEquals("0,0,200", frame(recyclerView, 6));
        assertEquals("200,200,200", frame(recyclerView, 10));
        assertEquals("none", frame(recyclerView, 5));
    }
}
