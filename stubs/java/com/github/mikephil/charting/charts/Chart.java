// Stand-in for MPAndroidChart 3.1 Chart (com.github.mikephil.charting.charts): holds data, description, legend, selection and animation; subclasses draw.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the chart data, the current selection and two animation phases, and draws and handles
 * touch for subclasses that supply drawChart and getHighlightByTouchPoint. onDraw shows the
 * no-data text when there are no entries. Otherwise it builds a content rectangle from the padding
 * and the dp extra offsets, draws the legend, then passes the rectangle to drawChart, then draws
 * the description. The legend wraps its entries onto lines and, unless drawn inside, shrinks the
 * rectangle from the top or bottom. A touch that ends within 8 dp of where it began counts as a
 * tap: the subclass resolves the point to a highlight, and the tap selects or toggles that value
 * and tells the listener. animateX and animateY run mPhaseX or mPhaseY from 0 to 1 and redraw on
 * each frame.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String noDataText = "No chart data available.";
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private boolean dragDecelerationEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;
    private float downX;
    private float downY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    protected float dp(float value) {
        return value * density;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the no-data text shows until new data is set. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        this.mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Re-reads the data's bounds after it changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        calcMinMax();
        invalidate();
    }

    /**
     * This body is empty here, whereas in MPAndroidChart this method is abstract and every chart
     * type computes its value bounds in it.
     */
    protected void calcMinMax() {
    }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.extraLeft = left;
        this.extraTop = top;
        this.extraRight = right;
        this.extraBottom = bottom;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        this.dragDecelerationEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /** Selects the value (null clears the selection) without telling the listener. */
    public void highlightValue(Highlight highlight) {
        mIndicesToHighlight = highlight == null ? null : new Highlight[]{highlight};
        invalidate();
    }

    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    protected boolean isHighlighted(int dataSetIndex, float x) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.getDataSetIndex() == dataSetIndex && h.getX() == x) {
                return true;
            }
        }
        return false;
    }

    public void animateX(int durationMillis) {
        animatorX = animate(animatorX, durationMillis, Easing.Linear, true);
    }

    public void animateY(int durationMillis) {
        animatorY = animate(animatorY, durationMillis, Easing.Linear, false);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animatorY = animate(animatorY, durationMillis, easing, false);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animateX(durationMillisX);
        animateY(durationMillisY);
    }

    private ValueAnimator animate(ValueAnimator old, int duration, Easing.EasingFunction easing, boolean x) {
        if (old != null) {
            old.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            if (x) {
                mPhaseX = (float) a.getAnimatedValue();
            } else {
                mPhaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        if (x) {
            mPhaseX = 0f;
        } else {
            mPhaseY = 0f;
        }
        animator.start();
        return animator;
    }

    /** The label and colour of each legend entry. */
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                String label = set.getLabel();
                if (label != null && !label.isEmpty()) {
                    entries.add(new Object[]{label, set.getColor()});
                }
            }
        }
        return entries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));
        drawLegend(canvas, content);
        drawChart(canvas, content);
        drawDescription(canvas);
    }

    /** Draws the legend and takes its room out of the content rectangle (unless it is drawn inside). */
    private void drawLegend(Canvas canvas, RectF content) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<Object[]> entries = legendEntries();
        if (entries.isEmpty()) {
            return;
        }
        textPaint.setTextSize(dp(mLegend.getTextSize()));
        textPaint.setColor(mLegend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (mLegend.getTypeface() != null) {
            textPaint.setTypeface(mLegend.getTypeface());
        }
        float form = dp(mLegend.getFormSize());
        float gap = dp(mLegend.getFormToTextSpace());
        float space = dp(mLegend.getXEntrySpace());
        float lineHeight = Math.max(form, textPaint.getTextSize()) * 1.4f;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        // break the entries into lines that fit the width
        List<List<Object[]>> lines = new ArrayList<>();
        List<Float> widths = new ArrayList<>();
        List<Object[]> line = new ArrayList<>();
        float lineWidth = 0f;
        for (Object[] e : entries) {
            float w = form + gap + textPaint.measureText((String) e[0]);
            if (!line.isEmpty() && (vertical || lineWidth + space + w > content.width())) {
                lines.add(line);
                widths.add(lineWidth);
                line = new ArrayList<>();
                lineWidth = 0f;
            }
            lineWidth += (line.isEmpty() ? 0 : space) + w;
            line.add(e);
        }
        lines.add(line);
        widths.add(lineWidth);
        float height = lines.size() * lineHeight + dp(mLegend.getYOffset());
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? content.top + dp(mLegend.getYOffset()) : content.bottom - height + dp(mLegend.getYOffset());
        for (int i = 0; i < lines.size(); i++) {
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = content.centerX() - widths.get(i) / 2f;
                    break;
                case RIGHT:
                    x = content.right - widths.get(i) - dp(mLegend.getXOffset());
                    break;
                default:
                    x = content.left + dp(mLegend.getXOffset());
                    break;
            }
            float cy = y + lineHeight / 2f;
            for (Object[] e : lines.get(i)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((Integer) e[1]);
                canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, paint);
                x += form + gap;
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                canvas.drawText((String) e[0], x, cy - (fm.ascent + fm.descent) / 2f, textPaint);
                x += textPaint.measureText((String) e[0]) + space;
            }
            y += lineHeight;
        }
        if (!mLegend.isDrawInsideEnabled()) {
            if (top) {
                content.top += height;
            } else {
                content.bottom -= height;
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null) {
            return;
        }
        textPaint.setTextSize(dp(mDescription.getTextSize()));
        textPaint.setColor(mDescription.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(mDescription.getXOffset()),
                getHeight() - getPaddingBottom() - dp(mDescription.getYOffset()), textPaint);
    }

    protected abstract void drawChart(Canvas canvas, RectF content);

    /** The value under a touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The entry a highlight points at. */
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h == null) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e != null && e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                onDragStart(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                onDrag(event);
                return true;
            case MotionEvent.ACTION_UP:
                float slop = dp(8);
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    performClick();
                    if (highlightPerTap) {
                        tapAt(event.getX(), event.getY());
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected void onDragStart(MotionEvent event) {
    }

    protected void onDrag(MotionEvent event) {
    }

    /** A tap selects the value under it; tapping the selected value again, or empty space, clears the selection. */
    private void tapAt(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        Highlight current = mIndicesToHighlight != null && mIndicesToHighlight.length > 0 ? mIndicesToHighlight[0] : null;
        Entry entry = h != null ? getEntryForHighlight(h) : null;
        if (h == null || entry == null || (current != null && current.getDataSetIndex() == h.getDataSetIndex()
                && current.getX() == h.getX())) {
            mIndicesToHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set != null && !set.isHighlightEnabled()) {
                return;
            }
            mIndicesToHighlight = new Highlight[]{h};
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }
}
