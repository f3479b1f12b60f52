// Stand-in for MPAndroidChart 3.1 CombinedChart (com.github.mikephil.charting.charts): a chart of bars and lines over x/y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;

/**
 * Its getBarData returns null when no data is set, otherwise the combined data's bar part.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }
}
