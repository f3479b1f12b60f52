// Stand-in for MPAndroidChart 3.1 ILineDataSet (com.github.mikephil.charting.interfaces.datasets): a data set of lines.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
