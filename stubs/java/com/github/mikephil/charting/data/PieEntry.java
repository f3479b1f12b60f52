// Stand-in for MPAndroidChart 3.1 PieEntry (com.github.mikephil.charting.data): one slice's value and label.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    private String label;
    private Drawable icon;

    public PieEntry(float value) {
        super(0f, value);
    }

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, String label, Drawable icon) {
        this(value, label);
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
