// Stand-in for MPAndroidChart 3.1 IDataSet (com.github.mikephil.charting.interfaces.datasets): what charts read from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    void setValueFormatter(ValueFormatter formatter);

    ValueFormatter getValueFormatter();

    void setValueTextColor(int color);

    int getValueTextColor();

    void setValueTextSize(float size);

    float getValueTextSize();

    void setValueTypeface(Typeface typeface);

    Typeface getValueTypeface();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setHighlightEnabled(boolean enabled);

    boolean isHighlightEnabled();

    void setAxisDependency(YAxis.AxisDependency dependency);

    YAxis.AxisDependency getAxisDependency();

    void calcMinMax();
}
