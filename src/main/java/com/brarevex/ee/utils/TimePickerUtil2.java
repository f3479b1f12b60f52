package com.brarevex.ee.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.b.a_2;
import com.bigkoo.pickerview.f.b_2;
import com.brarevex.ee.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Creating an instance builds the picker and shows it at once. The chosen date reaches
 * TimePickClick as text.
 */
public class TimePickerUtil2 {

    public interface TimePickClick{
        void pickClick(String time);
    }

    private static TimePickerUtil instance;

    private Activity activity;

    private b_2 timePickerView;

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
        // The wheel opens on the current date.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range runs from 1 Jan 1980 to 31 Dec 2099. The time of day stays whatever
        // getInstance returned.
        startDate.set(1980, 0, 1);
        endDate.set(2099, 11, 31);
        //时间选择器
        a_2 pvTime = new a_2(activity, this::onTimeSelected);
        //年月日时分秒 的显示与否
        pvTime.q(new boolean[]{true, true, false, false, false, false});
        pvTime.f("取消");
        pvTime.m("确定");
        pvTime.g(18);
        pvTime.o(20);
        pvTime.p("");
        pvTime.j(false);//是否循环滚动
        pvTime.c(false);//是否显示为对话框样式
        pvTime.n(Color.BLACK);
        pvTime.l(ContextCompat.getColor(activity, R.color.cl_main_blue));
        pvTime.e(ContextCompat.getColor(activity, R.color.cl_main_blue));
        pvTime.h(selectedDate);
        pvTime.k(startDate, endDate);
        pvTime.i("年", "月", "日", "时", "分", "秒");
        pvTime.b(false);
        pvTime.d(false);
        timePickerView = pvTime.a();
        //显示
        timePickerView.t();

    }

    private void show() {
        timePickerView.t();
    }

    //选择完成后
    private void onTimeSelected(Date date, View v) {
        // The text format comes from TimeFormat.getTimeYMD1. The callback runs before
        // timePickerView.f().
        timePickClick.pickClick(TimeFormat.getTimeYMD1(date));
        timePickerView.f();
    }
}
