package com.brarevex.ee.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.b.a;
import com.bigkoo.pickerview.f.b;
import com.brarevex.ee.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器工具
 *
 */
public class TimePickerSelectUtil {
    private Activity activity;
    private b timePickerView;//时间选择器
    private  int type;
    private boolean year,month,day,hour,min,sec;
    private TimePickClick timePickClick;

    /**
     * type picks the shown columns and the output format: 1 year, 2 year and month, 3 date, 4 date
     * and time to seconds, 5 date and time to minutes, 6 hour and minute only. Any other value
     * shows no column and never calls back.
     */
    public TimePickerSelectUtil(Activity activity, int type, TimePickClick timePickClick) {
        this.activity = activity;
        this.timePickClick = timePickClick;
        this.type = type;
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
        // Runs after the flags are set because the picker reads them when it is built, so
        // constructing the object is enough to build it.
        this.initTimePicker();
    }

    /**
     * Uses the same type mapping as the constructor, so the returned string matches the shown
     * columns.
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

    public void initTimePicker(){

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so the range is 1 Jan 1980 to 31 Dec 2099. set(y, m, d)
        // keeps the current time of day on both bounds.
        startDate.set(1980, 0,1);
        endDate.set(2099, 11,31);
        //时间选择器
        a pvTime = new a(activity, (date, v) -> onTimeSelected(date,v));
        //年月日时分秒 的显示与否
        pvTime.q(new boolean[]{year, month, day, hour, min, sec});
        pvTime.f("取消");
        pvTime.m("确定");
        pvTime.g(18);
        pvTime.o(20);
        pvTime.p("");
        pvTime.j(false);
        pvTime.c(false);
        pvTime.n(Color.BLACK);
        pvTime.l(ContextCompat.getColor(activity, R.color.cl_1692DB));
        pvTime.e(ContextCompat.getColor(activity, R.color.cl_1692DB));
        pvTime.h(selectedDate);
        pvTime.k(startDate, endDate);
        pvTime.i("年", "月", "日", "时", "分", "秒");
        pvTime.b(false);
        pvTime.d(false);
        timePickerView = pvTime.a();
        timePickerView.t();
    }

    public interface TimePickClick{
        void timeClick(String time);
    }
}
