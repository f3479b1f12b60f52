// Stand-in for MPAndroidChart 3.1 BarLineChartBase (com.github.mikephil.charting.charts): charts with x/y axes; draws bars and lines plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {

    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    /**
     * The pinch, scale, double-tap and highlight-per-drag flags are stored but read nowhere in
     * this stub, so the chart never zooms, while the library's chart zooms by pinch and double tap
     * when these are on.
     */
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoom = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean highlightPerDrag = true;
    private boolean drawBarShadow;
    /** Set by BarChart.setFitBars. */
    protected boolean mFitBars;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum;

    /** Bounds of the data in x and of the drawn y range. */
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    /** Each axis's own range (left, right): a set is drawn on the axis it depends on, where yMin/yMax are set to it. */
    private final float[][] axisRange = new float[2][2];
    /** Left end of the visible x window. */
    private float viewX;
    private final RectF contentRect = new RectF();
    private float lastDragX;
    private float dragStartX;
    private float dragStartY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDrag = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /** At most this much of the x range is shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRangeMaximum = range;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float range) {
        this.visibleXRangeMinimum = range;
        invalidate();
    }

    /** Scrolls so that this x value is the left edge of the view. */
    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    /** The bar data the chart draws, if any. */
    protected BarData barData() {
        if (mData instanceof BarData) {
            return (BarData) mData;
        }
        if (mData instanceof CombinedData) {
            return ((CombinedData) mData).getBarData();
        }
        return null;
    }

    protected LineData lineData() {
        if (mData instanceof LineData) {
            return (LineData) mData;
        }
        if (mData instanceof CombinedData) {
            return ((CombinedData) mData).getLineData();
        }
        return null;
    }

    @Override
    protected void calcMinMax() {
        if (mData == null) {
            return;
        }
        xMin = mData.getXMin();
        xMax = mData.getXMax();
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
        }
        BarData bars = barData();
        if (bars != null && (mFitBars || mData instanceof CombinedData)) {
            xMin -= bars.getBarWidth() / 2f;
            xMax += bars.getBarWidth() / 2f;
        }
        if (mXAxis.isAxisMinCustom()) {
            xMin = mXAxis.getAxisMinimum();
        }
        if (mXAxis.isAxisMaxCustom()) {
            xMax = mXAxis.getAxisMaximum();
        }
        for (YAxis y : new YAxis[] {mAxisLeft, mAxisRight}) {
            range(y, bars);
        }
        use(mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
    }

    /** The range of one axis: its sets' values (all sets' where none depends on it), with its own spacing and limits. */
    private void range(YAxis y, BarData bars) {
        float dataYMin = Float.MAX_VALUE;
        float dataYMax = -Float.MAX_VALUE;
        boolean own = false;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            own |= set.getAxisDependency() == y.getAxisDependency();
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() > 0 && (!own || set.getAxisDependency() == y.getAxisDependency())) {
                dataYMin = Math.min(dataYMin, set.getYMin());
                dataYMax = Math.max(dataYMax, set.getYMax());
            }
        }
        if (dataYMin > dataYMax) {
            dataYMin = 0f;
            dataYMax = 0f;
        }
        if (bars != null) {
            dataYMin = Math.min(0f, dataYMin);
        }
        float range = Math.abs(dataYMax - dataYMin);
        if (range == 0f) {
            range = Math.max(1f, Math.abs(dataYMax));
        }
        // Bottom padding here reuses the axis's space-top percentage and is added only when the
        // data goes below zero; the library pads the minimum by the separate space-bottom
        // percentage whenever no custom minimum is set.
        yMin = y.isAxisMinCustom() ? y.getAxisMinimum() : (dataYMin < 0 ? dataYMin - range * y.getSpaceTop() / 100f : dataYMin);
        yMax = y.isAxisMaxCustom() ? y.getAxisMaximum() : dataYMax + range * y.getSpaceTop() / 100f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        axisRange[y.getAxisDependency().ordinal()] = new float[] {yMin, yMax};
    }

    /** Draws from here on against that axis's range. */
    private void use(YAxis.AxisDependency axis) {
        yMin = axisRange[axis.ordinal()][0];
        yMax = axisRange[axis.ordinal()][1];
    }

    private float windowWidth() {
        float range = xMax - xMin;
        float width = Math.min(range, visibleXRangeMaximum);
        width = Math.max(width, Math.min(range, visibleXRangeMinimum));
        return width <= 0 ? 1f : width;
    }

    private void clampView() {
        float w = windowWidth();
        viewX = Math.max(xMin, Math.min(xMax - w, viewX));
    }

    protected float xToPx(float x) {
        return contentRect.left + (x - viewX) / windowWidth() * contentRect.width();
    }

    protected float pxToX(float px) {
        return viewX + (px - contentRect.left) / contentRect.width() * windowWidth();
    }

    protected float yToPx(float y) {
        return contentRect.bottom - (y - yMin) / (yMax - yMin) * contentRect.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        calcMinMax();
        float labelSpace = dp(Math.max(mXAxis.getTextSize(), 10f)) * 1.8f;
        float rotated = Math.abs(mXAxis.getLabelRotationAngle()) > 1f ? labelSpace : 0f;
        // Side margins are a fixed 36 dp when labels show, not measured from the label text as the
        // library does, so wide y labels get no extra room.
        float left = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? dp(36) : dp(4);
        float right = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? dp(36) : dp(4);
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        float top = mXAxis.isEnabled() && xTop ? labelSpace + rotated : dp(8);
        float bottom = mXAxis.isEnabled() && xBottom ? labelSpace + rotated : dp(4);
        contentRect.set(content.left + left, content.top + top, content.right - right, content.bottom - bottom);
        if (contentRect.width() <= 0 || contentRect.height() <= 0) {
            return;
        }
        clampView();

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(contentRect, paint);
        }
        use(YAxis.AxisDependency.LEFT);
        drawYAxis(canvas, mAxisLeft, true);
        use(YAxis.AxisDependency.RIGHT);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas, xTop, xBottom);

        int save = canvas.save();
        canvas.clipRect(contentRect);
        int setIndex = 0;
        BarData bars = barData();
        if (bars != null) {
            for (IBarDataSet set : bars.getDataSets()) {
                use(set.getAxisDependency());
                drawBars(canvas, bars, set, setIndex++);
            }
        }
        LineData lines = lineData();
        if (lines != null) {
            for (ILineDataSet set : lines.getDataSets()) {
                use(set.getAxisDependency());
                drawLine(canvas, set, setIndex++);
            }
        }
        canvas.restoreToCount(save);

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(contentRect, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        // Y labels sit at even fractions of the range starting at yMin; for example, a range of 0
        // to 7 with 6 labels gives a step of 1.4, labelled 0, 1.4, 2.8 and so on, whereas the
        // library rounds the interval to a significant step so its labels land on round numbers.
        float step = (yMax - yMin) / (count - 1);
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        ValueFormatter formatter = axis.getValueFormatter();
        if (!(step > 0) || Float.isInfinite(step)) {
            return;
        }
        int lines = (int) Math.min(100, Math.floor((yMax - yMin) / step + 0.001f));
        for (int i = 0; i <= lines; i++) {
            float v = yMin + i * step;
            float y = yToPx(v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(0.5f));
                paint.setColor(axis.getGridColor());
                canvas.drawLine(contentRect.left, y, contentRect.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = leftSide ? contentRect.left - dp(4) : contentRect.right + dp(4);
                canvas.drawText(formatter.getAxisLabel(v, axis), x, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.GRAY);
            float x = leftSide ? contentRect.left : contentRect.right;
            canvas.drawLine(x, contentRect.top, x, contentRect.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean top, boolean bottom) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float window = windowWidth();
        float step = mXAxis.isGranularityEnabled() ? mXAxis.getGranularity() : niceStep(window / mXAxis.getLabelCount());
        if (!(step > 0) || Float.isInfinite(step) || Float.isInfinite(window)) {
            return;
        }
        while (window / step > 60) {
            step *= 2;
        }
        textPaint.setTextSize(dp(mXAxis.getTextSize()));
        textPaint.setColor(mXAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        ValueFormatter formatter = mXAxis.getValueFormatter();
        float offset = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        float first = (float) Math.ceil(viewX / step) * step;
        int count = (int) Math.floor((viewX + window - first) / step + 0.001f);
        for (int i = 0; i <= count; i++) {
            float v = first + i * step;
            float x = xToPx(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(0.5f));
                paint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, contentRect.top, x, contentRect.bottom, paint);
            }
            float labelValue = v + offset;
            float lx = xToPx(labelValue);
            if (!mXAxis.isDrawLabelsEnabled() || lx < contentRect.left - dp(1) || lx > contentRect.right + dp(1)) {
                continue;
            }
            String text = formatter.getAxisLabel(labelValue, mXAxis);
            if (text == null) {
                continue;
            }
            if (bottom) {
                drawXLabel(canvas, text, lx, contentRect.bottom + dp(mXAxis.getYOffset()) + textPaint.getTextSize());
            }
            if (top) {
                drawXLabel(canvas, text, lx, contentRect.top - dp(mXAxis.getYOffset()));
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.GRAY);
            float y = top && !bottom ? contentRect.top : contentRect.bottom;
            canvas.drawLine(contentRect.left, y, contentRect.right, y, paint);
        }
    }

    private void drawXLabel(Canvas canvas, String text, float x, float y) {
        float angle = mXAxis.getLabelRotationAngle();
        if (Math.abs(angle) < 1f) {
            canvas.drawText(text, x, y, textPaint);
            return;
        }
        int save = canvas.save();
        canvas.rotate(angle, x, y);
        canvas.drawText(text, x, y, textPaint);
        canvas.restoreToCount(save);
    }

    private static float niceStep(float raw) {
        if (raw <= 0) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        double nice = n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private String valueText(IDataSet<? extends Entry> set, Entry e) {
        ValueFormatter f = set.getValueFormatter();
        if (f == null) {
            return new DecimalFormat("0.0").format(e.getY());
        }
        return e instanceof BarEntry ? f.getBarLabel((BarEntry) e) : f.getPointLabel(e);
    }

    private void prepareValueText(IDataSet<? extends Entry> set) {
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (set.getValueTypeface() != null) {
            textPaint.setTypeface(set.getValueTypeface());
        }
    }

    private void drawBars(Canvas canvas, BarData bars, IBarDataSet set, int setIndex) {
        float half = bars.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float l = xToPx(e.getX() - half);
            float r = xToPx(e.getX() + half);
            if (r < contentRect.left || l > contentRect.right) {
                continue;
            }
            if (drawBarShadow) {
                // The shadow colour is fixed at the library's default grey; the data set's own bar
                // shadow colour is not consulted as it is in the library.
                paint.setColor(Color.rgb(215, 215, 215));
                canvas.drawRect(l, contentRect.top, r, contentRect.bottom, paint);
            }
            float value = e.getY() * mPhaseY;
            float top = yToPx(Math.max(value, 0f));
            float bottom = yToPx(Math.min(value, 0f));
            paint.setColor(set.getColor(i));
            canvas.drawRect(l, top, r, bottom, paint);
            if (isHighlighted(setIndex, e.getX()) && set instanceof BarLineScatterCandleBubbleDataSet) {
                paint.setColor(((BarLineScatterCandleBubbleDataSet<?>) set).getHighLightColor());
                paint.setAlpha(120);
                canvas.drawRect(l, top, r, bottom, paint);
                paint.setAlpha(255);
            }
            if (set.isDrawValuesEnabled()) {
                prepareValueText(set);
                String text = valueText(set, e);
                if (text != null) {
                    canvas.drawText(text, (l + r) / 2f, top - dp(3), textPaint);
                }
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set, int setIndex) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
        int visible = Math.max(1, Math.round(n * mPhaseX));
        float[] xs = new float[visible];
        float[] ys = new float[visible];
        for (int i = 0; i < visible; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = xToPx(e.getX());
            ys[i] = yToPx(e.getY() * mPhaseY);
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        LineDataSet.Mode mode = line != null ? line.getMode() : LineDataSet.Mode.LINEAR;
        for (int i = 1; i < visible; i++) {
            // CUBIC_BEZIER here keeps each point's tangent flat, with handles set at twice the
            // intensity times the gap (0.4 of the gap at intensity 0.2); the library derives each
            // tangent from the neighbouring points, so its curves differ in shape.
            if (mode == LineDataSet.Mode.CUBIC_BEZIER || mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float k = line.getCubicIntensity();
                float dx = (xs[i] - xs[i - 1]) * (mode == LineDataSet.Mode.HORIZONTAL_BEZIER ? 0.5f : k * 2f);
                path.cubicTo(xs[i - 1] + dx, ys[i - 1], xs[i] - dx, ys[i], xs[i], ys[i]);
            } else if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(xs[i], ys[i - 1]);
                path.lineTo(xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        if (line != null && line.isDrawFilledEnabled() && visible > 1) {
            Path fill = new Path(path);
            float base = yToPx(Math.max(yMin, Math.min(yMax, 0f)));
            fill.lineTo(xs[visible - 1], base);
            fill.lineTo(xs[0], base);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getFillColor());
            paint.setAlpha(line.getFillAlpha());
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(line != null ? line.getLineWidth() : 1f));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < visible; i++) {
            Entry e = set.getEntryForIndex(i);
            if (line == null || line.isDrawCirclesEnabled()) {
                paint.setColor(line != null ? line.getCircleColor() : set.getColor(i));
                canvas.drawCircle(xs[i], ys[i], dp(line != null ? line.getCircleRadius() : 3f), paint);
            }
            // Only a vertical highlight line is drawn; the library's line renderer also draws a
            // horizontal one by default.
            if (isHighlighted(setIndex, e.getX()) && line != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(line.getHighLightColor());
                canvas.drawLine(xs[i], contentRect.top, xs[i], contentRect.bottom, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            if (set.isDrawValuesEnabled()) {
                prepareValueText(set);
                String text = valueText(set, e);
                if (text != null) {
                    canvas.drawText(text, xs[i], ys[i] - dp(5), textPaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        if (mData == null || !contentRect.contains(px, py)) {
            return null;
        }
        float x = pxToX(px);
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        BarData bars = barData();
        float half = bars != null ? bars.getBarWidth() / 2f : 0f;
        int barSets = bars != null ? bars.getDataSetCount() : 0;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            use(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e == null) {
                    continue;
                }
                float distance;
                if (s < barSets && x >= e.getX() - half && x <= e.getX() + half) {
                    distance = 0f;
                } else {
                    distance = Math.abs(xToPx(e.getX()) - px) + Math.abs(yToPx(e.getY()) - py) / 4f;
                }
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), xToPx(e.getX()), yToPx(e.getY()), s);
                }
            }
        }
        return best;
    }

    @Override
    protected void onDragStart(MotionEvent event) {
        lastDragX = event.getX();
        dragStartX = event.getX();
        dragStartY = event.getY();
    }

    @Override
    protected void onDrag(MotionEvent event) {
        if (!dragEnabled || contentRect.width() <= 0) {
            return;
        }
        if (windowWidth() < xMax - xMin
                && Math.abs(event.getX() - dragStartX) > Math.abs(event.getY() - dragStartY)) {
            // a sideways drag scrolls the chart, so the parent must not take it as its own scroll
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Scrolling follows the finger only and stops when it lifts; the library also continues
        // scrolling after release through drag deceleration, which is on by default.
        float dx = event.getX() - lastDragX;
        lastDragX = event.getX();
        viewX -= dx / contentRect.width() * windowWidth();
        clampView();
        invalidate();
    }

}
