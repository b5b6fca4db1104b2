// Stand-in for QMUI's QMUITabSegment: a row of icon-and-text tabs bound to a ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {

    private final List<Tab> mTabs = new ArrayList<>();
    private int mNormalColor = 0xFF999999;
    private int mSelectedColor = 0xFF2196F3;
    private int mSelected = -1;
    private ViewPager mViewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        refresh();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        refresh();
    }

    public QMUITabSegment addTab(Tab tab) {
        final int index = mTabs.size();
        mTabs.add(tab);
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        tab.icon = new ImageView(getContext());
        tab.text = new TextView(getContext());
        tab.text.setText(tab.label);
        tab.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tab.text.setGravity(Gravity.CENTER);
        if (tab.normalIcon != null) {
            item.addView(tab.icon);
        }
        item.addView(tab.text);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        refresh();
        return this;
    }

    /** Marks the tab selected and, when bound, turns the pager to it. */
    public void selectTab(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        mSelected = index;
        refresh();
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Binds the pager both ways. With useAdapterTitle the tabs are rebuilt from the adapter's page
     * titles; otherwise the tabs already added stay.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // Tabs are taken from the adapter only during this call, so later changes to its pages
        // leave the tabs as they are. QMUI's two-argument form also watches the adapter and
        // rebuilds the tabs when its data changes.
        if (useAdapterTitle && adapter != null) {
            mTabs.clear();
            removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                addTab(new Tab(null, null, title == null ? "" : title.toString(), false));
            }
        }
        // Each call adds one more listener and removes none, not even one added to a pager bound
        // earlier. QMUI first removes the listener it put on the previously bound pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected) {
                    selectTab(position);
                }
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    private void refresh() {
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            boolean selected = i == mSelected;
            int color = selected ? mSelectedColor : mNormalColor;
            tab.text.setTextColor(color);
            Drawable icon = selected && tab.selectedIcon != null && !tab.dynamicColor ? tab.selectedIcon : tab.normalIcon;
            if (icon != null && tab.dynamicColor) {
                icon = icon.mutate();
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            tab.icon.setImageDrawable(icon);
        }
    }

    public static class Tab {
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final String label;
        private final boolean dynamicColor;
        private ImageView icon;
        private TextView text;

        /** With dynamicChangeIconColor the normal icon is tinted with the tab colour. */
        public Tab(Drawable normalIcon, Drawable selectedIcon, String text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.label = text;
            this.dynamicColor = dynamicChangeIconColor;
        }
    }
}
