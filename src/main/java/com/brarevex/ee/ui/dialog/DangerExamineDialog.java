/*
 * Shows a submitted request read-only (person, time, reason and verification text) and lets the
 * reviewer type advice before answering it. The constructor inflates the layout, binds the
 * annotated fields and fills the four text views, so the values must be passed at construction.
 * Both the ok and cancel buttons send the current advice text to the OnOKCancelListener without
 * dismissing. Only the close icon dismisses the dialog.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.view.TimePickerView;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DangerExamineDialog extends Dialog implements View.OnClickListener {
    @ViewInject(id = R.id.delay_approve_reason_tv)
    TextView delay_approve_reason_tv;

    @ViewInject(id = R.id.delay_approve_person_tv)
    TextView delay_approve_person_tv;

    @ViewInject(id = R.id.delay_approve_time_tv)
    TextView delay_approve_time_tv;

    @ViewInject(id = R.id.delay_approve_tip_tv)
    TextView delay_approve_tip_tv;

    @ViewInject(id = R.id.delay_examine_addvice_edt)
    EditText delay_examine_addvice_edt;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;

    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.iv_close, needClick = true)
    ImageView iv_close;

    private Activity activity;
    private TimePickerView timePickerView;

    private OnOKCancelListener mListener;

    /**
     * The four strings are shown as given, and nothing in this class changes them afterwards.
     */
    public DangerExamineDialog(@NonNull Activity activity, String personName, String applyTime, String applyReason,String  applyVertification, OnOKCancelListener listener) {
        super(activity, R.style.dialog);
        this.mListener = listener;
        this.activity = activity;
        View layout = LayoutInflater.from(activity).inflate(R.layout.danger_examine_layout, null);
        setContentView(layout);
        init(layout);
        initView(personName, applyTime, applyReason,applyVertification);
    }

    private void init(View layout) {
        ViewInjectUtil.initNotInActivity(this, layout);
        // A touch outside does not close the dialog; iv_close or the caller must dismiss it.
        setCanceledOnTouchOutside(false);

    }
    private void initView(String personName, String applyTime, String applyReason,String  applyVertification) {
        delay_approve_person_tv.setText(personName);
        delay_approve_time_tv.setText(applyTime);
        delay_approve_reason_tv.setText(applyReason);
        delay_approve_tip_tv.setText(applyVertification);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The advice text is read on every click, and the same value goes to whichever callback
        // fires.
        final String advice=delay_examine_addvice_edt.getText().toString();
        switch (v.getId()) {
            case R.id.delay_apply_time_rl:
                timePickerView.show();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_ok:
                if (mListener != null) {
                    mListener.ok(advice);
                }
                break;
            case R.id.tv_cancel:
                if (mListener != null) {
                    mListener.cancel(advice);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both methods receive the advice text typed in the dialog, whatever their parameter names
     * say.
     */
    public interface OnOKCancelListener {
        void ok(String appTime);
        void cancel(String reason);
    }
}
