// Stand-in for MPAndroidChart 3.1 LineRadarDataSet (com.github.mikephil.charting.data): line width and fill settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public abstract class LineRadarDataSet<T extends Entry> extends BarLineScatterCandleBubbleDataSet<T> {

    private boolean drawFilled;
    private int fillAlpha = 85;
    private int fillColor = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;

    public LineRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // Stored as given, unlike MPAndroidChart, which clamps the width to 0–10 and converts it
        // from dp to pixels.
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
