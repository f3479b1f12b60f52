/*
 * Collects an extension deadline and a reason, and reports both as strings. The deadline is held
 * as a date part and a time part. initTime seeds both when the dialog is created, the date picker
 * replaces only the date part, and mTime is rebuilt as date, space, time and mirrored into
 * tv_time. OK checks the deadline, then the reason, and closes only after both pass.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ThreeIllegalDelayApplyDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_time, needClick = true)
    TextView tv_time;
    @ViewInject(id = R.id.et_desc)
    EditText et_desc;
    private OnDialogClickListener mOnDialogClickListener;
    /**
     * Date part. applyDate writes it as year-MM-dd, and choseTime splits it on '-' and parses
     * three numbers, so whatever seeds it must follow the same shape.
     */
    private String mTimeNyr;
    /**
     * Time part as hours:minutes:seconds, seeded by initTime.
     */
    private String mTimeSfm;
    /**
     * Combined value that is shown in tv_time and sent to the listener.
     */
    private String mTime;

    public ThreeIllegalDelayApplyDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_three_illegal_apply, null);
        setContentView(view);
        ViewInjectUtil.initNotInActivity(this,view);
        initView();
    }


    private void initView() {
        this.setCanceledOnTouchOutside(false);
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.CENTER);
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Must run after injection because initTime writes to tv_time.
        initTime();
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_ok:
                String reason = et_desc.getText().toString().trim();
                // A failed check shows a toast and breaks before dismiss, so the dialog stays
                // open. The deadline is checked before the reason.
                if(TextUtils.isEmpty(mTime)){
                    DebugUtil.toast("请选择延期期限");
                    break;
                }
                if(TextUtils.isEmpty(reason)){
                    DebugUtil.toast("请输入延期原因");
                    break;
                }
                if(mOnDialogClickListener !=null){
                    mOnDialogClickListener.onCommitClick(mTime,reason);
                }
                this.dismiss();
                break;
            case R.id.tv_time:
                choseTime();
                break;
            default:
                break;
        }
    }

    /**
     *  选择日期
     */
    private void choseTime(){
        // The current date part seeds the picker, so it reopens on the last chosen date.
        showCalendarDialogNoLimit(mTimeNyr.split("-"), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                applyDate(view, year, month, dayOfMonth);
            }
        });
    }

    private void applyDate(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1. Single digits are zero-padded, so month
        // index 0 and day 5 become "01" and "05".
        String monthStr = String.valueOf(month + 1);
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }

        String dayStr = String.valueOf(dayOfMonth);
        if (dayStr.length() == 1) {
            dayStr = "0" + dayStr;
        }
        mTimeNyr = year + "-" + monthStr + "-" + dayStr;
        // Only the date is replaced; the existing time part is kept when the two are rejoined.
        mTime = mTimeNyr + " " + mTimeSfm;
        tv_time.setText(mTime);
    }

    /**
     *  选择时间
     */
    private void choseTimeSfm(){
        String[] split = mTimeSfm.split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        int second = Integer.parseInt(split[2]);
        new WheelViewHMSBottomDialog(mContext, hour, minute, second,
                (selectedHour, selectedMinute, selectedSecond, hourStr, minuteStr, secondStr) ->
                        applyTime(selectedHour, selectedMinute, selectedSecond, hourStr, minuteStr, secondStr)).show();
    }

    private void applyTime(int hour, int minute, int second, String hourStr, String minuteStr, String secondStr) {
        mTimeSfm = hourStr + ":" + minuteStr + ":" + secondStr;
        mTime = mTimeNyr + " " + mTimeSfm;
        tv_time.setText(mTime);
    }

    private void initTime(){
        // The default date comes from TimeFormat.beforeAfterDate(3). Its result must split on '-'
        // into year, month and day for choseTime to parse it.
        mTimeNyr = TimeFormat.beforeAfterDate(3);
        mTimeSfm = "23:59:59";
        mTime = mTimeNyr + " " + mTimeSfm;
        tv_time.setText(mTime);
    }

    /**
     * 设置提交按钮的点击监听
     */
    public void setOnDialogClickListener(OnDialogClickListener onCommitClickListener){
        mOnDialogClickListener = onCommitClickListener;
    }

    /**
     * 提交按钮的点击监听
     */
    public interface  OnDialogClickListener{
        void onCommitClick(String time, String reason);
    }

    private void showCalendarDialogNoLimit(String[] showDate, DatePickerDialog.OnDateSetListener listener) {
        int year = Integer.parseInt(showDate[0]);
        // Converts the stored 1-based month back to the picker's zero-based month, undoing
        // applyDate's +1.
        int month = Integer.parseInt(showDate[1]) - 1;
        int day = Integer.parseInt(showDate[2]);
        DatePickerDialog dialog = new DatePickerDialog(mContext, R.style.date_dialog_style, listener, year, month, day);
        //不显示日历视图
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.show();
    }
}
