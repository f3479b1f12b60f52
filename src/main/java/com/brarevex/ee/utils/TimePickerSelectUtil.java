/*
 * Shows a date/time wheel picker as soon as it is constructed and reports the chosen time to a
 * callback as a string. The constructor turns the integer type into six column flags, then calls
 * initTimePicker, which builds and shows the picker with those columns over a fixed 1980–2099
 * range. When the user confirms, onTimeSelected switches on the same type to pick the string
 * format before calling timeClick. Types outside 1–6 leave every column hidden and make
 * onTimeSelected call nothing.
 */
package com.brarevex.ee.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.brarevex.ee.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器工具
 *
 */
public class TimePickerSelectUtil {
    private Activity activity;
    private TimePickerView timePickerView;//时间选择器
    /**
     * Chosen once in the constructor; it drives both which columns are shown and which format the
     * selection is sent in, so the two switches must be kept in step.
     */
    private  int type;
    /**
     * Column visibility flags in the order the picker expects: year, month, day, hour, minute,
     * second; any not set by the type stay false.
     */
    private boolean year,month,day,hour,min,sec;
    private TimePickClick timePickClick;

    public TimePickerSelectUtil(Activity activity, int type, TimePickClick timePickClick) {
        this.activity = activity;
        this.timePickClick = timePickClick;
        this.type = type;
        // Type 1 shows year only, 2 adds month, 3 adds day, 4 shows all six columns, 5 drops
        // seconds, and 6 shows only hour and minute.
        switch (type) {
            case 1:
                year = true;
                break;
            case 2:
                year = true;
                month = true;
                break;
            case 3:
                year = true;
                month = true;
                day = true;
                break;
            case 4:
                year = true;
                month = true;
                day = true;
                hour = true;
                min = true;
                sec = true;
                break;
            case 5:
                year = true;
                month = true;
                day = true;
                hour = true;
                min = true;
                break;
            case 6:
                hour = true;
                min = true;
                break;
        }
        // Runs last so the flags are already set when the picker is built; constructing the object
        // is enough to display the picker.
        this.initTimePicker();
    }

    /**
     * Called by the picker's confirm listener; the view argument is not used.
     */
    private void  onTimeSelected(Date date, View v) {
        switch (type) {
            case 1:
                timePickClick.timeClick(TimeFormat.getTimeY(date));
                break;
            case 2:
                timePickClick.timeClick(TimeFormat.getTimeYM(date));
                break;
            case 3:
                timePickClick.timeClick(TimeFormat.getTimeYMD(date));
                break;
            case 4:
                timePickClick.timeClick(TimeFormat.getTimeSFM(date));
                break;
            case 5:
                timePickClick.timeClick(TimeFormat.getTimeSF(date));
                break;
            case 6:
                timePickClick.timeClick(TimeFormat.getTimeOnlySF(date));
                break;
        }
    }

    /**
     * Each call builds and shows a new picker and replaces timePickerView with it.
     */
    public void initTimePicker(){

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so this is 1 January 1980 and the next line is 31
        // December 2099; the time of day stays the current one.
        startDate.set(1980, 0,1);
        endDate.set(2099, 11,31);
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(activity, (date, v) -> onTimeSelected(date,v));
        //年月日时分秒 的显示与否
        pvTime.setType(new boolean[]{year, month, day, hour, min, sec});
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setContentTextSize(18);
        pvTime.setTitleSize(20);
        pvTime.setTitleText("");
        // Tapping outside the picker does not dismiss it; only the cancel or confirm buttons do.
        pvTime.setOutSideCancelable(false);
        // Wheels stop at their ends instead of wrapping around.
        pvTime.isCyclic(false);
        pvTime.setTitleColor(Color.BLACK);
        pvTime.setSubmitColor(ContextCompat.getColor(activity, R.color.cl_1692DB));
        pvTime.setCancelColor(ContextCompat.getColor(activity, R.color.cl_1692DB));
        // Opens on the current system time, which lies inside the range below.
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isCenterLabel(false);
        pvTime.isDialog(false);
        timePickerView = pvTime.build();
        timePickerView.show();
    }

    public interface TimePickClick{
        void timeClick(String time);
    }
}
