/*
 * Collects a request in a modal dialog: a date picked from a year-month-day wheel, a typed reason,
 * and the approver text, and hands them to an OnCommitClickListener. The constructor inflates the
 * layout, binds the annotated fields and then builds the picker, so everything exists before any
 * click arrives. A confirmed pick writes the formatted date into the time text, and onClick reads
 * all three texts at click time, so the values sent are whatever the views show then. Cancel
 * dismisses; confirm and the approver row only call the listener and leave dismissal to the
 * caller.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.Calendar;
import java.util.Date;

public class DangerApplyDialog extends Dialog implements View.OnClickListener {
    @ViewInject(id = R.id.delay_apply_time_tv)
    TextView delay_apply_time_tv;

    /**
     * Fields marked needClick are the ones whose ids onClick handles; the other fields are only
     * read or written.
     */
    @ViewInject(id = R.id.delay_apply_time_rl, needClick = true)
    RelativeLayout delay_apply_time_rl;

    @ViewInject(id = R.id.delay_apply_reason_edt)
    EditText delay_apply_reason_edt;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;

    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.apply_sign_tv)
    TextView apply_sign_tv;

    @ViewInject(id = R.id.delay_apply_tip_tv,needClick = true)
    TextView delay_apply_tip_tv;

    private Activity activity;
    private TimePickerView timePickerView;

    private OnCommitClickListener mListener;

    public DangerApplyDialog(@NonNull Activity activity, OnCommitClickListener listener) {
        super(activity, R.style.dialog);
        this.mListener = listener;
        this.activity = activity;
        View layout = LayoutInflater.from(activity).inflate(R.layout.danger_apply_layout, null);
        setContentView(layout);
        init(layout);
        initTimePicker();
    }

    /**
     * The view passed in by the picker is ignored; only the date is formatted and shown.
     */
    private void showSelectedDate(Date date, View v) {
        delay_apply_time_tv.setText(TimeFormat.getTimeYMD(date));
    }

    private void init(View layout) {
        ViewInjectUtil.initNotInActivity(this, layout);
        // A touch outside the dialog does not close it, so only the cancel button or the caller
        // dismisses it.
        setCanceledOnTouchOutside(false);
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 1980 to 31 December
        // 2099, and the picker opens on today's date from selectedDate.
        startDate.set(1980, 0, 1);
        endDate.set(2099, 11, 31);
        TimePickerBuilder pvTime = new TimePickerBuilder(activity, (date, v) -> showSelectedDate(date, v));
        // Only the year, month and day wheels are on, so the last three labels set below belong to
        // hidden wheels.
        pvTime.setType(new boolean[] { true, true, true, false, false, false });
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setContentTextSize(18);
        pvTime.setTitleSize(20);
        pvTime.setTitleText("");
        pvTime.setOutSideCancelable(false);
        pvTime.isCyclic(false);
        pvTime.setTitleColor(Color.BLACK);
        pvTime.setSubmitColor(ContextCompat.getColor(activity, R.color.cl_main_blue));
        pvTime.setCancelColor(ContextCompat.getColor(activity, R.color.cl_main_blue));
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isCenterLabel(false);
        // The picker is built once here and reused by every tap on the time row.
        pvTime.isDialog(true);
        timePickerView = pvTime.build();
    }

    public TextView getApply_sign_tv() {
        return apply_sign_tv;
    }

    /**
     * Exposes the approver text view so the caller can set its text, which onClick later sends as
     * approve.
     */
    public TextView getTiptv() {
        return delay_apply_tip_tv;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // All three texts are read before the switch on every click, even for buttons that do not
        // use them.
        final String time = delay_apply_time_tv.getText().toString();
        final String reason = delay_apply_reason_edt.getText().toString();
        final String approve=delay_apply_tip_tv.getText().toString();
        switch (v.getId()) {
            case R.id.delay_apply_time_rl:
                timePickerView.show();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.delay_apply_tip_tv:
                if (mListener != null) {
                    mListener.chooseUser();
                }
                break;
            case R.id.tv_ok:
                if (mListener != null) {
                    // The dialog stays open after confirm; the listener decides when to dismiss
                    // it.
                    mListener.onCommitClick(time, reason,approve);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Replacing the field changes which view onClick reads approve from; this call does not attach
     * click handling to the new view.
     */
    public void setDelay_apply_tip_tv(TextView delay_apply_tip_tv) {
        this.delay_apply_tip_tv = delay_apply_tip_tv;
    }

    /**
     * Confirm receives the time, reason and approver text in that order; chooseUser fires when the
     * approver row is tapped.
     */
    public interface OnCommitClickListener {
        void onCommitClick(String time, String reason,String approve);
        void chooseUser();
    }
}
