// Stand-in for MPAndroidChart 3.1 BarData (com.github.mikephil.charting.data): bar series, their bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** Bar width in x units. */
    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Width one group of bars (one bar per data set, plus spaces) takes on the x axis. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSets().size() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Places the i-th entries of all data sets side by side as group i, groups starting at fromX: each entry's x
     * becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        List<IBarDataSet> sets = getDataSets();
        if (sets.size() <= 1) {
            return;
        }
        int maxCount = 0;
        for (IBarDataSet set : sets) {
            maxCount = Math.max(maxCount, set.getEntryCount());
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < maxCount; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : sets) {
                x += barSpace / 2f;
                if (i < set.getEntryCount()) {
                    BarEntry entry = set.getEntryForIndex(i);
                    if (entry != null) {
                        entry.setX(x + barWidth / 2f);
                    }
                }
                x += barWidth + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
