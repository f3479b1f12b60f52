// Stand-in for codbking PickTime OnChangeLisener (com.codbking.widget): told each date the wheels move to.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
