// Stand-in for MPAndroidChart 3.1 CombinedData (com.github.mikephil.charting.data): bar data and line data drawn in one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IDataSet<? extends Entry>> {

    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super();
    }

    public void setData(BarData data) {
        this.barData = data;
        notifyDataChanged();
    }

    public void setData(LineData data) {
        this.lineData = data;
        notifyDataChanged();
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    /** The bar sets first, then the line sets; a Highlight's data set index counts in this order. */
    @Override
    public List<IDataSet<? extends Entry>> getDataSets() {
        List<IDataSet<? extends Entry>> all = new ArrayList<>();
        if (barData != null) {
            all.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            all.addAll(lineData.getDataSets());
        }
        return all;
    }

    @Override
    public void notifyDataChanged() {
        if (barData != null) {
            barData.notifyDataChanged();
        }
        if (lineData != null) {
            lineData.notifyDataChanged();
        }
        super.notifyDataChanged();
    }
}
