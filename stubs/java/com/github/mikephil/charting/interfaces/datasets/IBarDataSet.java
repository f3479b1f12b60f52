// Stand-in for MPAndroidChart 3.1 IBarDataSet (com.github.mikephil.charting.interfaces.datasets): a data set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
