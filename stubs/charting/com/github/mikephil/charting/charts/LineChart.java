// Stand-in for MPAndroidChart 3.0's LineChart: keeps the data and draws axes, grid, lines and values on a Canvas, with drag.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    /**
     * Never drawn here, and the stub keeps no text for it. The library's chart draws a description
     * label by default.
     */
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float extraLeftOffset;
    private float minVisibleX;
    private float maxVisibleX = Float.MAX_VALUE;
    /** How far the visible window starts right of the lowest x, in x units. */
    private float scrollX;
    private float phaseX = 1f;
    private float lastTouchX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public ComponentBase getDescription() {
        return description;
    }

    /** Kept only: this stand-in draws no legend. */
    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        scrollX = 0;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** There is no zooming here, so only the flag is kept. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setExtraLeftOffset(float offsetDp) {
        extraLeftOffset = offsetDp * density;
    }

    /** Shows at least minXRange and at most maxXRange x units at once; dragging scrolls the rest. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        // Stored and applied on every draw, so calling this before setData works here. The library
        // works the range out from the data the chart holds when it is called.
        minVisibleX = minXRange;
        maxVisibleX = maxXRange;
        invalidate();
    }

    public void fitScreen() {
        scrollX = 0;
        invalidate();
    }

    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        animator.start();
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    private float fullXRange() {
        float[] b = data.getBounds();
        return b[1] - b[0];
    }

    private float visibleXRange() {
        float full = fullXRange();
        float range = full > maxVisibleX ? Math.max(maxVisibleX, minVisibleX) : full;
        return range > 0 ? range : 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            paint.setColor(0xFF999999);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float text = paint.getTextSize();
        RectF c = viewPortHandler.getContentRect();
        boolean leftOutside = axisLeft.isEnabled() && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        boolean rightOutside = axisRight.isEnabled() && axisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float pad = 5 * density;
        // Like the library's 15dp minimum offset, so a negative extra offset can pull the plot left.
        c.set(15 * density + extraLeftOffset + (leftOutside ? labelWidth(axisLeft) : 0),
                pad + (xAxis.isEnabled() && xTop ? text + pad : text),
                getWidth() - pad - (rightOutside ? labelWidth(axisRight) : 0),
                getHeight() - pad - (xAxis.isEnabled() && !xTop ? text + pad : 0));
        if (c.width() <= 0 || c.height() <= 0) {
            return;
        }
        float[] b = data.getBounds();
        float range = visibleXRange();
        scrollX = Math.max(0, Math.min(scrollX, Math.max(0, b[1] - b[0] - range)));
        float xStart = b[0] + scrollX - (b[1] == b[0] ? 0.5f : 0);
        float ySpan = b[3] - b[2] == 0 ? Math.max(1f, Math.abs(b[3])) : b[3] - b[2];
        float yMin = b[2] - ySpan * 0.1f;
        float yMax = b[3] + ySpan * 0.1f;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(c, paint);
        }
        drawYAxis(canvas, axisLeft, true, yMin, yMax);
        drawYAxis(canvas, axisRight, false, yMin, yMax);
        drawXAxis(canvas, xStart, range, xTop);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            canvas.drawRect(c, paint);
        }

        canvas.save();
        canvas.clipRect(c.left, c.top - text - pad, c.right, c.bottom);
        for (int s = 0; s < data.getDataSets().size(); s++) {
            ILineDataSet set = data.getDataSets().get(s);
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            path.reset();
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = c.left + (e.getX() - xStart) / range * c.width();
                float py = c.bottom - (e.getY() - yMin) / (yMax - yMin) * c.height();
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = c.left + (e.getX() - xStart) / range * c.width();
                float py = c.bottom - (e.getY() - yMin) / (yMax - yMin) * c.height();
                if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0) {
                    paint.setColor(set.getColor());
                    canvas.drawCircle(px, py, set.getCircleRadius() * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(0xFF3F3F3F);
                    canvas.drawText(formatValue(set.getValueFormatter(), e, s), px, py - pad, paint);
                }
            }
        }
        canvas.restore();
    }

    private String formatValue(IValueFormatter formatter, Entry e, int dataSetIndex) {
        if (formatter != null) {
            return formatter.getFormattedValue(e.getY(), e, dataSetIndex, viewPortHandler);
        }
        return String.format("%.1f", e.getY());
    }

    private float labelWidth(YAxis axis) {
        float width = 0;
        float[] b = data.getBounds();
        for (float v : new float[]{b[2], b[3]}) {
            width = Math.max(width, paint.measureText(axis.getFormattedLabel(v)));
        }
        return width > 0 ? width + 5 * density : 0;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left, float yMin, float yMax) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = viewPortHandler.getContentRect();
        float x = left ? c.left : c.right;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF999999);
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x, c.top, x, c.bottom, paint);
        }
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        paint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = x + (left == outside ? -1 : 1) * 3 * density;
        int n = axis.getLabelCount();
        for (int i = 0; i < n; i++) {
            float value = yMin + (yMax - yMin) * i / (n - 1);
            float y = c.bottom - c.height() * i / (n - 1);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            canvas.drawText(axis.getFormattedLabel(value), labelX, y + paint.getTextSize() / 3, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float xStart, float range, boolean top) {
        if (!xAxis.isEnabled()) {
            return;
        }
        RectF c = viewPortHandler.getContentRect();
        float y = top ? c.top : c.bottom;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF999999);
        paint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(c.left, y, c.right, y, paint);
        }
        // Labels here step by ceil(range / label count), starting from the first multiple of that
        // step at or after the window start. For example, a 20-unit window with 6 labels steps by
        // 4. The library picks and rounds its step by its own rule.
        float interval = range >= xAxis.getLabelCount() ? (float) Math.ceil(range / xAxis.getLabelCount()) : 1f;
        float labelY = top ? y - 5 * density : y + paint.getTextSize() + 3 * density;
        for (float v = (float) Math.ceil(xStart / interval) * interval; v <= xStart + range; v += interval) {
            float px = c.left + (v - xStart) / range * c.width();
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, c.top, px, c.bottom, paint);
            }
            canvas.drawText(xAxis.getFormattedLabel(v), px, labelY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger dragging is handled. Unlike the library, taps highlight nothing, there
        // is no pinch zoom, and a drag stops dead with no fling.
        if (!touchEnabled || !dragEnabled || !hasData()) {
            return touchEnabled;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && viewPortHandler.getContentRect().width() > 0) {
            scrollX -= (event.getX() - lastTouchX) / viewPortHandler.getContentRect().width() * visibleXRange();
            invalidate();
        }
        lastTouchX = event.getX();
        return true;
    }
}
