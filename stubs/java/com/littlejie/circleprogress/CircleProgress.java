// Stand-in for littlejie CircleProgress (com.littlejie.circleprogress): a ring filled in proportion to value/max, with the value in the middle.
package com.littlejie.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CircleProgress extends View {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private float value;
    private float maxValue = 100f;
    private int precision;
    private int[] gradientColors = {Color.GREEN, Color.YELLOW, Color.RED};
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgress(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are ignored here; the library reads value, maximum, colours, widths and
     * angles from them.
     */
    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    public void setValue(float value) {
        // The ring jumps to the new value at once; the library animates from the old value over
        // its animation time.
        this.value = Math.max(0f, Math.min(maxValue, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    /** Decimals shown in the value text. */
    public void setPrecision(int precision) {
        this.precision = Math.max(0, precision);
        invalidate();
    }

    public void setGradientColors(int[] colors) {
        this.gradientColors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float stroke = 10 * density;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setShader(null);
        ringPaint.setColor(0xFFEEEEEE);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, ringPaint);
        float fraction = maxValue > 0 ? value / maxValue : 0f;
        if (fraction > 0) {
            if (gradientColors != null && gradientColors.length > 1) {
                Shader shader = new SweepGradient(cx, cy, gradientColors, null);
                ringPaint.setShader(shader);
            } else if (gradientColors != null && gradientColors.length == 1) {
                ringPaint.setColor(gradientColors[0]);
            }
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * fraction, false, ringPaint);
        }
        textPaint.setTextSize(size / 5f);
        String text = new BigDecimal(Float.toString(value)).setScale(precision, RoundingMode.HALF_UP).toPlainString();
        canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
