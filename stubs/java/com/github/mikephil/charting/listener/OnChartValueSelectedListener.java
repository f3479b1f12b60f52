// Stand-in for MPAndroidChart 3.1 OnChartValueSelectedListener (com.github.mikephil.charting.listener): told which value a tap selected.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
