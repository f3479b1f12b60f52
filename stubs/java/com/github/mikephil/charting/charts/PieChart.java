// Stand-in for MPAndroidChart 3.1 PieChart (com.github.mikephil.charting.charts): a pie or ring of slices drawn plainly, with centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieChart extends PieRadarChartBase<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private Typeface entryLabelTypeface;
    private boolean drawEntryLabels = true;

    private final RectF circle = new RectF();
    private float radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Values are shown as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        this.centerTextTypeface = typeface;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        this.entryLabelTypeface = typeface;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        IPieDataSet set = mData != null ? mData.getDataSet() : null;
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                String label = set.getEntryForIndex(i).getLabel();
                if (label != null && !label.isEmpty()) {
                    entries.add(new Object[]{label, set.getColor(i)});
                }
            }
        }
        return entries;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        PieDataSet pie = set instanceof PieDataSet ? (PieDataSet) set : null;
        boolean outside = pie != null && (pie.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || pie.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE);
        float shift = dp(pie != null ? pie.getSelectionShift() : 0f);
        float diameter = Math.min(content.width(), content.height()) - 2 * shift;
        radius = outside ? diameter / 2f * 0.7f : diameter / 2f;
        if (radius <= 0) {
            return;
        }
        circle.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
        float sum = mData.getYValueSum();
        float angle = getRotationAngle();
        float space = pie != null ? pie.getSliceSpace() : 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0 ? 0 : Math.abs(e.getY()) / sum * 360f * mPhaseY;
            if (sweep <= 0) {
                continue;
            }
            float mid = angle + sweep / 2f;
            RectF oval = new RectF(circle);
            if (isHighlighted(0, i)) {
                float dx = (float) Math.cos(Math.toRadians(mid)) * shift;
                float dy = (float) Math.sin(Math.toRadians(mid)) * shift;
                oval.offset(dx, dy);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            float gap = sweep > space * 2 ? space : 0f;
            canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * holeRadius / 100f, paint);
        }
        drawLabels(canvas, set, pie, sum);
        if (drawCenterText && centerText.length() > 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Centre text is always black at 12 dp in this stub, while the library's PieChart has
            // setters for centre text colour and size.
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(12));
            textPaint.setTypeface(centerTextTypeface);
            // Lines break only at newline characters in this stub, while the library lays out
            // centre text with wrapping to fit inside the hole.
            String[] lines = centerText.toString().split("\n");
            float lineHeight = textPaint.getTextSize() * 1.2f;
            float y = circle.centerY() - (lines.length - 1) * lineHeight / 2f + textPaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, circle.centerX(), y, textPaint);
                y += lineHeight;
            }
            textPaint.setTypeface(null);
        }
    }

    private void drawLabels(Canvas canvas, IPieDataSet set, PieDataSet pie, float sum) {
        float angle = getRotationAngle();
        ValueFormatter formatter = set.getValueFormatter();
        DecimalFormat plain = new DecimalFormat("0.0");
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0 ? 0 : Math.abs(e.getY()) / sum * 360f * mPhaseY;
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0) {
                continue;
            }
            float value = usePercentValues ? (sum == 0 ? 0 : e.getY() / sum * 100f) : e.getY();
            String valueText = set.isDrawValuesEnabled()
                    ? (formatter != null ? formatter.getPieLabel(value, e) : plain.format(value)) : null;
            String label = drawEntryLabels ? e.getLabel() : null;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            boolean valueOutside = pie != null && pie.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOutside = pie != null && pie.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            float r = inner + (radius - inner) / 2f;
            float lx = circle.centerX() + cos * r;
            float ly = circle.centerY() + sin * r;
            float ox = lx;
            float oy = ly;
            if (valueOutside || labelOutside) {
                float r1 = radius * (pie.getValueLinePart1OffsetPercentage() / 100f);
                float r2 = radius * (1f + pie.getValueLinePart1Length());
                float sx = circle.centerX() + cos * r1;
                float sy = circle.centerY() + sin * r1;
                float bx = circle.centerX() + cos * r2;
                float by = circle.centerY() + sin * r2;
                ox = bx + (cos >= 0 ? 1 : -1) * radius * pie.getValueLinePart2Length();
                oy = by;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(pie.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : pie.getValueLineColor());
                canvas.drawLine(sx, sy, bx, by, paint);
                canvas.drawLine(bx, by, ox, oy, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            float gap = dp(2);
            if (valueText != null) {
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTypeface(set.getValueTypeface());
                float x = valueOutside ? ox : lx;
                float y = valueOutside ? oy : ly;
                textPaint.setTextAlign(valueOutside ? (cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT) : Paint.Align.CENTER);
                canvas.drawText(valueText, x + (valueOutside ? (cos >= 0 ? gap : -gap) : 0), y - (label != null ? gap : -textPaint.getTextSize() / 3f), textPaint);
            }
            if (label != null && !label.isEmpty()) {
                textPaint.setTextSize(dp(entryLabelTextSize));
                textPaint.setColor(entryLabelColor);
                textPaint.setTypeface(entryLabelTypeface);
                float x = labelOutside ? ox : lx;
                float y = labelOutside ? oy : ly;
                textPaint.setTextAlign(labelOutside ? (cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT) : Paint.Align.CENTER);
                canvas.drawText(label, x + (labelOutside ? (cos >= 0 ? gap : -gap) : 0), y + textPaint.getTextSize(), textPaint);
            }
        }
        textPaint.setTypeface(null);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData != null ? mData.getDataSet() : null;
        if (set == null || radius <= 0) {
            return null;
        }
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return null;
        }
        float touch = (angleOf(x, y) - getRotationAngle() + 720f) % 360f;
        float sum = mData.getYValueSum();
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0 ? 0 : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            if (touch >= angle && touch < angle + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), x, y, 0);
            }
            angle += sweep;
        }
        return null;
    }

    /** Pie highlights carry the slice index as x. */
    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        IPieDataSet set = mData != null ? mData.getDataSet() : null;
        int index = h != null ? (int) h.getX() : -1;
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }
}
