// Stand-in for codbking PickTime OnSureLisener (com.codbking.widget): told the date the user confirmed.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
