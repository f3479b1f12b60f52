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
public class TimePickerUtil {
    private Activity activity;
    private b timePickerView;//时间选择器
    private boolean isSFM = false;
    private TimePickClick timePickClick;

    /**
     * Unlike TimePickerSelectUtil, nothing is built here. Call initTimePicker afterwards with the
     * column flags.
     */
    public TimePickerUtil(Activity activity, TimePickClick timePickClick,boolean isSFM) {
        this.activity = activity;
        this.timePickClick = timePickClick;
        this.isSFM = isSFM;
    }

    /**
     * The format depends only on isSFM, not on the flags passed to initTimePicker.
     */
    private void  onTimeSelected(Date date, View v) {
        if (isSFM){
            timePickClick.timeClick(TimeFormat.getTimeSFM(date));
        }else {
            timePickClick.timeClick(TimeFormat.getTimeYMD(date));
        }
    }

    /**
     * Each call builds a new picker and replaces timePickerView.
     */
    public void initTimePicker(boolean year,boolean month,boolean day,boolean hour
            ,boolean min,boolean sec){

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Months are zero-based, giving 1 Jan 1980 to 31 Dec 2099 and keeping the current time of
        // day.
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
        pvTime.l(ContextCompat.getColor(activity, R.color.cl_main_blue));
        pvTime.e(ContextCompat.getColor(activity, R.color.cl_main_blue));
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
