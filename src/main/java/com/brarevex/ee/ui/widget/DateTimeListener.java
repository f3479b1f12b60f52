/*
 * Callback receiving a picked date and time as separate integers.
 */
package com.brarevex.ee.ui.widget;

public interface DateTimeListener {

    void onSelect(int year, int month, int day, int timeHour, int minute);
}
