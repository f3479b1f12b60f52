/*
 * Draws a read-only gauge. setRealTimeValue stores the number and invalidates the view, and onDraw
 * works out the whole layout on each pass from the current size and padding. The track, value arc,
 * tick labels and centre text share one centre and a radius taken from the smaller padded side.
 * getValueColor gives one colour to both the value arc and the number.
 */
package com.brarevex.ee.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Score gauge from 0 to 100 on a 240 degree arc: a grey track, a coloured arc up to the value,
 * tick labels every 20 points and the value in the middle. The arc turns red below 60, orange
 * below 80 and blue from 80.
 */
public class DashboardView extends View {

    /**
     * Canvas angles run clockwise from the positive x axis, so the arc starts at lower left (150)
     * and ends at lower right (150 + 240 = 390, that is 30), leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;
    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 100;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private double realTimeValue;
    private final float density;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the value; values outside 0 to 100 are drawn at the nearest end of the arc.
     */
    public void setRealTimeValue(double value) {
        this.realTimeValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Leaves room for the stroke and the tick labels outside it. For example, a 200 px square
        // at density 2 gives 100 - 20 - 28 = 52 px.
        float radius = size / 2f - stroke - 14 * density;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        arcPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);

        double value = Math.max(MIN_VALUE, Math.min(MAX_VALUE, realTimeValue));
        // A value of 75 gives 240 * 75 / 100 = 180 degrees of coloured arc; at 0 the coloured arc
        // is skipped.
        float sweep = (float) (SWEEP_ANGLE * (value - MIN_VALUE) / (MAX_VALUE - MIN_VALUE));
        arcPaint.setColor(getValueColor(value));
        if (sweep > 0) {
            canvas.drawArc(arcRect, START_ANGLE, sweep, false, arcPaint);
        }

        // Tick labels just outside the arc.
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        float labelRadius = radius + stroke + 6 * density;
        for (int v = MIN_VALUE; v <= MAX_VALUE; v += 20) {
            // Ticks 0, 20, ... 100 fall every 48 degrees along the arc. Adding a third of the text
            // size to y roughly centres each label on its point.
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * (v - MIN_VALUE) / (MAX_VALUE - MIN_VALUE));
            float x = (float) (cx + labelRadius * Math.cos(angle));
            float y = (float) (cy + labelRadius * Math.sin(angle)) + textPaint.getTextSize() / 3;
            canvas.drawText(String.valueOf(v), x, y, textPaint);
        }

        textPaint.setColor(getValueColor(value));
        textPaint.setTextSize(radius / 2.5f);
        // Whole numbers drop the trailing ".0". The text uses the raw value, so a value out of
        // range prints as given while the arc and colour use the clamped value.
        String text = realTimeValue == Math.floor(realTimeValue) ? String.valueOf((long) realTimeValue) : String.valueOf(realTimeValue);
        canvas.drawText(text, cx, cy + textPaint.getTextSize() / 3, textPaint);
    }

    private int getValueColor(double value) {
        if (value < 60) {
            return Color.parseColor("#FF0000");
        } else if (value < 80) {
            return Color.parseColor("#FF9100");
        }
        return Color.parseColor("#02A2FD");
    }
}
