// Stand-in for MPAndroidChart 3.1 ComponentBase (com.github.mikephil.charting.components): enabled flag, offsets and text style of a chart part.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;
    protected Typeface mTypeface;

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** In dp. */
    public void setXOffset(float xOffset) {
        // Offsets and text size stay in dp in this stub, while the library converts them to pixels
        // in its setters, so its getters return pixels.
        this.mXOffset = xOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    /** In dp. */
    public void setYOffset(float yOffset) {
        this.mYOffset = yOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** In dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        this.mTextSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTypeface(Typeface typeface) {
        this.mTypeface = typeface;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }
}
