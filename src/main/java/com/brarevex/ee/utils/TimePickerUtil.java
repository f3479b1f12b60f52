/*
 * Wraps a date/time wheel picker whose visible columns are chosen per call and whose confirmed
 * selection is sent to a callback as a string. The constructor only stores the activity, the
 * callback and the format flag. Nothing is shown until initTimePicker is called with the six
 * column flags. The output format depends only on isSFM, not on which columns were shown.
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
public class TimePickerUtil {
    private Activity activity;
    private TimePickerView timePickerView;//时间选择器
    /**
     * When true the selection is formatted with getTimeSFM, otherwise with getTimeYMD.
     */
    private boolean isSFM = false;
    private TimePickClick timePickClick;

    public TimePickerUtil(Activity activity, TimePickClick timePickClick,boolean isSFM) {
        this.activity = activity;
        this.timePickClick = timePickClick;
        this.isSFM = isSFM;
    }

    /**
     * Called from the picker's confirm listener; the view argument is ignored.
     */
    private void  onTimeSelected(Date date, View v) {
        if (isSFM){
            timePickClick.timeClick(TimeFormat.getTimeSFM(date));
        }else {
            timePickClick.timeClick(TimeFormat.getTimeYMD(date));
        }
    }

    /**
     * Flags are passed straight to setType in year, month, day, hour, minute, second order; each
     * call builds and shows a new picker.
     */
    public void initTimePicker(boolean year,boolean month,boolean day,boolean hour
            ,boolean min,boolean sec){

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Zero-based months: 1 January 1980 to 31 December 2099, keeping the current time of day.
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
        // Outside taps do not dismiss; the user must press a button.
        pvTime.setOutSideCancelable(false);
        pvTime.isCyclic(false);
        pvTime.setTitleColor(Color.BLACK);
        pvTime.setSubmitColor(ContextCompat.getColor(activity, R.color.cl_main_blue));
        pvTime.setCancelColor(ContextCompat.getColor(activity, R.color.cl_main_blue));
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
