// Stand-in for MPAndroidChart 3.1 IPieDataSet (com.github.mikephil.charting.interfaces.datasets): a data set of pie slices.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}
