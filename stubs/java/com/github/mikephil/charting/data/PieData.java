// Stand-in for MPAndroidChart 3.1 PieData (com.github.mikephil.charting.data): the one data set of a pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {

    public PieData() {
        super();
    }

    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }

    public IPieDataSet getDataSet() {
        return getDataSets().isEmpty() ? null : getDataSets().get(0);
    }

    public float getYValueSum() {
        IPieDataSet set = getDataSet();
        float sum = 0f;
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                sum += Math.abs(set.getEntryForIndex(i).getY());
            }
        }
        return sum;
    }
}
