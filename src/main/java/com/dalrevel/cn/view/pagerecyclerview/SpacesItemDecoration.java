/*
 * Item decoration that gives every RecyclerView item fixed pixel insets, set per side.
 */
package com.dalrevel.cn.view.pagerecyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * item四周的间距(px),左、右、上、下分别设置
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int right;
    private int top;
    private int bottom;

    public SpacesItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom, so the arguments are reordered from the
        // constructor's left, right, top, bottom.
        outRect.set(left, top, right, bottom);
    }
}
