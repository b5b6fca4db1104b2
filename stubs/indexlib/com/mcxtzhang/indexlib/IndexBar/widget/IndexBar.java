// Stand-in for indexlib's IndexBar: a vertical A-Z/# bar that sorts the items by index letter and scrolls to a touched letter.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexBar extends View {
    private static final String ALL = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> indexes = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;
    private boolean needRealIndex;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF666666);
        // Text size and pressed colour are fixed here; the library reads them from its
        // indexBarTextSize and indexBarPressBackground attributes.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        buildIndexes();
    }

    /** Gives each item its index tag ('A'-'Z' from the target's first character, else '#') and sorts the list in place. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        sourceDatas = datas;
        for (BaseIndexPinyinBean bean : datas) {
            bean.setBaseIndexTag(tagOf(bean.getTarget()));
        }
        Collections.sort(datas, (a, b) -> {
            int byTag = rank(a.getBaseIndexTag()) - rank(b.getBaseIndexTag());
            return byTag != 0 ? byTag : String.valueOf(a.getTarget()).compareTo(String.valueOf(b.getTarget()));
        });
        buildIndexes();
        return this;
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        pressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        buildIndexes();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        return this;
    }

    private static String tagOf(String target) {
        // Only a first character from A to Z gives its own tag, so a Chinese name falls under '#';
        // the library first turns the target into pinyin and tags it by the pinyin's first letter.
        char c = target == null || target.isEmpty() ? '#' : Character.toUpperCase(target.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static int rank(String tag) {
        return ALL.indexOf(tag);
    }

    private void buildIndexes() {
        indexes.clear();
        for (int i = 0; i < ALL.length(); i++) {
            String tag = String.valueOf(ALL.charAt(i));
            if (!needRealIndex || positionOf(tag) >= 0) {
                indexes.add(tag);
            }
        }
        requestLayout();
    }

    private int positionOf(String tag) {
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = cell / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < indexes.size(); i++) {
            canvas.drawText(indexes.get(i), getWidth() / 2f, getPaddingTop() + i * cell + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            if (pressedShowTextView != null) {
                pressedShowTextView.setVisibility(GONE);
            }
            return true;
        }
        if (indexes.isEmpty()) {
            return true;
        }
        setBackgroundColor(0x33000000);
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
        int i = (int) ((event.getY() - getPaddingTop()) / cell);
        String tag = indexes.get(Math.max(0, Math.min(indexes.size() - 1, i)));
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(VISIBLE);
            pressedShowTextView.setText(tag);
        }
        int position = positionOf(tag);
        if (layoutManager != null && position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
        return true;
    }
}
