/*
 * Builds a year-and-month picker and shows it at once, then hands the confirmed date to a
 * TimePickClick as text from TimeFormat.getTimeYMD1. Every construction builds and shows a new
 * picker. The listener given to the constructor is called once for each confirmed selection, and
 * after that call the picker is dismissed.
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

public class TimePickerUtil2 {

    public interface TimePickClick{
        void pickClick(String time);
    }

    private static TimePickerUtil instance;

    private Activity activity;

    private TimePickerView timePickerView;

    private TimePickClick timePickClick;

    private boolean show = false;

    public TimePickerUtil2(Activity activity,TimePickClick timePickClick){
        this.activity = activity;
        this.timePickClick = timePickClick;
        initTimePicker();
    }
    public TimePickerUtil2(Activity activity,boolean show,TimePickClick timePickClick){
        this.activity = activity;
        this.show = show;
        this.timePickClick = timePickClick;
        initTimePicker();
    }

    private void initTimePicker() {

        //时间选择器
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        // The set calls below change only the date fields. Each Calendar keeps the current time of
        // day because it starts from now.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1980, 0, 1);
        endDate.set(2099, 11, 31);
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(activity, this::onTimeSelected);
        //年月日时分秒 的显示与否
        pvTime.setType(new boolean[]{true, true, false, false, false, false});
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setContentTextSize(18);
        pvTime.setTitleSize(20);
        pvTime.setTitleText("");
        // A tap outside the picker does not close it, so the user has to confirm or cancel.
        pvTime.setOutSideCancelable(false);//是否循环滚动
        pvTime.isCyclic(false);//是否显示为对话框样式
        pvTime.setTitleColor(Color.BLACK);
        // Both buttons use cl_main_blue, while the title is black.
        pvTime.setSubmitColor(ContextCompat.getColor(activity, R.color.cl_main_blue));
        pvTime.setCancelColor(ContextCompat.getColor(activity, R.color.cl_main_blue));
        // The wheels open on the current date.
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        // Labels are given for all six columns, but only the year and month columns are visible
        // under the type flags set above.
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isCenterLabel(false);
        // With isDialog false, the picker is not shown in a separate dialog window.
        pvTime.isDialog(false);
        timePickerView = pvTime.build();
        //显示
        timePickerView.show();

    }

    private void show() {
        timePickerView.show();
    }

    //选择完成后
    private void onTimeSelected(Date date, View v) {
        // The text format comes from TimeFormat.getTimeYMD1. The callback runs before
        // timePickerView.dismiss().
        timePickClick.pickClick(TimeFormat.getTimeYMD1(date));
        timePickerView.dismiss();
    }
}
