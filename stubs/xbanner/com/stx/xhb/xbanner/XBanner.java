// Stand-in for XBanner's XBanner: a ViewPager of image pages with a load callback, item clicks, auto play and dots.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each banner model as a full-size ImageView page filled by the loadImage callback,
 * advancing every 5000 ms while auto play is on, and draws plain white dots itself rather than
 * XBanner's configurable indicator views.
 */
public class XBanner extends RelativeLayout {
    private static final long INTERVAL_MS = 5000;
    private final ViewPager pager;
    private final List<Object> models = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XBannerAdapter loader;
    private OnItemClickListener clickListener;
    private boolean autoPlay;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size(), true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    /**
     * Only RelativeLayout sees attrs, so XBanner's own XML attributes, such as auto play and its
     * interval, which the real widget reads, have no effect here.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pager = new ViewPager(context);
        pager.setAdapter(new Pages());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(List<? extends SimpleBannerInfo> data) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        refresh();
    }

    public void loadImage(XBannerAdapter adapter) {
        loader = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setCustomPageTransformer(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
    }

    public void startAutoPlay() {
        autoPlay = true;
        removeCallbacks(next);
        postDelayed(next, INTERVAL_MS);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void refresh() {
        pager.getAdapter().notifyDataSetChanged();
        if (pager.getCurrentItem() >= models.size()) {
            pager.setCurrentItem(0, false);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = models.size();
        if (count < 2) {
            return;
        }
        float r = 3 * getResources().getDisplayMetrics().density;
        float x = getWidth() / 2f - (count - 1) * 2 * r;
        float y = getHeight() - 4 * r;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == pager.getCurrentItem() ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + i * 4 * r, y, r, dotPaint);
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            final Object model = models.get(position);
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(XBanner.this, model, view, position);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (loader != null) {
                loader.loadBanner(XBanner.this, model, view, position);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
