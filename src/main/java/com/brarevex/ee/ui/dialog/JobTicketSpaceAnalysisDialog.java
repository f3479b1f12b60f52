/*
 * Collects one space-analysis entry: toxic medium, combustible gas, oxygen content, analysis time,
 * position and analyst. The time is not typed; tapping the time view opens a year-to-second picker
 * whose submit callback writes the formatted date into that same view. Pressing OK checks the six
 * values in a fixed order, dismisses, and hands all six strings to the OnOKCancelListener. Cancel
 * only dismisses.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class JobTicketSpaceAnalysisDialog extends Dialog implements View.OnClickListener {

    /**
     * The time view both shows the picked time and holds the value that OK checks and passes on;
     * only the picker callback fills it.
     */
    @ViewInject(id = R.id.tv_analysis_time, needClick = true)
    TextView tv_analysis_time;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.et_analysis_media)
    EditText et_analysis_media;
    @ViewInject(id = R.id.et_analysis_gas)
    EditText et_analysis_gas;
    @ViewInject(id = R.id.et_analysis_oxygen)
    EditText et_analysis_oxygen;
    @ViewInject(id = R.id.et_analysis_position)
    EditText et_analysis_position;
    @ViewInject(id = R.id.et_analysis_user)
    EditText et_analysis_user;

    /**
     * Kept for the picker builder and the color lookups in initTimePicker, which run after the
     * constructor stores it.
     */
    private Activity activity;
    private TimePickerView timePickerView;
    private OnOKCancelListener mListener;


    /**
     * The layout must be set before init, because injection finds the annotated views inside
     * contentView. The picker is built last because it reads the activity field.
     */
    public JobTicketSpaceAnalysisDialog(@NonNull Activity activity, OnOKCancelListener listener) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.mListener = listener;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.job_ticket_space_analysis_add, null);
        setContentView(contentView);
        init(contentView);
        initTimePicker();
    }


    /**
     * The picker's view argument is not used; only the date is formatted, and it replaces any
     * earlier text.
     */
    private void updateTimeText(Date date, View view){
        tv_analysis_time.setText(TimeFormat.getTimeSFM(date));
    }

    private void init(View contentView) {
        // Binds each annotated field to its view in contentView; the needClick views are the ones
        // onClick switches on.
        ViewInjectUtil.initNotInActivity(this,contentView);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The picker opens at the current moment and allows 1980-01-01 to 2099-12-31. Calendar months
     * are zero-based, so 0 is January and 11 is December.
     */
    private void initTimePicker() {
        Calendar selectDate = Calendar.getInstance();// 默认当前日期
        Calendar startDate = Calendar.getInstance();// 起始日期
        Calendar endDate = Calendar.getInstance();// 终止日期
        startDate.set(1980, 0, 1);
        endDate.set(2099, 11, 31);
        // On submit the library calls back with the chosen Date, which goes straight to
        // updateTimeText.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(activity, (date, v) -> updateTimeText(date, v));
        // Six true flags show all six columns, from year down to second, matching the six labels
        // set below.
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, true});// 默认全部显示
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setContentTextSize(18);
        timePickerBuilder.setTitleSize(20);
        timePickerBuilder.setTitleText("");
        timePickerBuilder.setOutSideCancelable(false);
        timePickerBuilder.isCyclic(false);
        timePickerBuilder.setTitleColor(Color.BLACK);
        timePickerBuilder.setSubmitColor(ContextCompat.getColor(activity, R.color.cl_main_blue));
        timePickerBuilder.setCancelColor(ContextCompat.getColor(activity, R.color.cl_main_blue));
        timePickerBuilder.setDate(selectDate);
        timePickerBuilder.setRangDate(startDate, endDate);
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.isCenterLabel(false);
        // The picker is shown as its own dialog, so it appears above this dialog rather than
        // inside it.
        timePickerBuilder.isDialog(true);
        timePickerView = timePickerBuilder.build();
    }

    public interface OnCommitClickListener{
        void onCommitClick();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // With no listener, OK does nothing at all and the dialog stays open.
                if (mListener != null) {
                    // The first blank field shows a toast and returns, so the dialog stays open
                    // and later fields are not checked. isBlank treats whitespace-only input as
                    // missing, but the values passed on are not trimmed.
                    if (StringUtils.isBlank(et_analysis_media.getText().toString())){
                        DebugUtil.toast("请输入有毒有害介质");
                        return;
                    }else if (StringUtils.isBlank(et_analysis_gas.getText().toString())){
                        DebugUtil.toast("请输入可燃气");
                        return;
                    }else if (StringUtils.isBlank(et_analysis_oxygen.getText().toString())){
                        DebugUtil.toast("请输入氧含量");
                        return;
                    }else if (StringUtils.isBlank(tv_analysis_time.getText().toString())){
                        DebugUtil.toast("请选择时间");
                        return;
                    }else if (StringUtils.isBlank(et_analysis_position.getText().toString())){
                        DebugUtil.toast("请输入部位");
                        return;
                    }else if (StringUtils.isBlank(et_analysis_user.getText().toString())){
                        DebugUtil.toast("请输入分析人");
                        return;
                    }
                    // The dialog closes before the listener runs, so the listener sees the values
                    // while the dialog is already gone.
                    dismiss();
                    mListener.ok(et_analysis_media.getText().toString(), et_analysis_gas.getText().toString(),
                            et_analysis_oxygen.getText().toString(), tv_analysis_time.getText().toString(),
                            et_analysis_position.getText().toString(), et_analysis_user.getText().toString());
                }
                break;
            // Opens the picker; the time is set only through the picker.
            case R.id.tv_analysis_time:
                timePickerView.show();
                break;
        }
    }

    public interface OnOKCancelListener{
        void ok(String media,
                String gas,
                String oxygen,
                String time,
                String position,
                String user);
    }

}
