/*
 * Collects a worker's name, job kind and certificate number and turns them into a
 * SpecialOperatingVosRecord.ListBean for the listener, or hands off to picking a person from the
 * system instead. OK checks the three fields in order and stops at the first empty one with a
 * toast, leaving the dialog open. Only when all three are filled is it dismissed and the record
 * built. Touching outside closes it without a callback.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

/**
 *  动火人员
 */
public class FireUserInPutDialog extends Dialog implements View.OnClickListener{

    private OnCommitClickListener mListener;

    @ViewInject(id = R.id.et_name)
    EditText et_name;

    @ViewInject(id = R.id.et_kind)
    EditText et_kind;

    @ViewInject(id = R.id.et_num)
    EditText et_num;

    @ViewInject(id = R.id.tv_select_in_system, needClick = true)
    TextView tv_select_in_system;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;

    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    private String hint;

    public FireUserInPutDialog(@NonNull Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        this.hint = hint;
        View view = LayoutInflater.from(context).inflate(R.layout.fire_user_input_dialog_layout, null);
        setContentView(view);
        init(view);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this,view);
        setCanceledOnTouchOutside(true);
    }

    /**
     * onCommitClick receives a manually entered person. onSelSystemClick only signals that the
     * caller should show its own picker, since this dialog is already closed by then.
     */
    public interface OnCommitClickListener{
        void onCommitClick(SpecialOperatingVosRecord.ListBean user);
        void onSelSystemClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                String name = et_name.getText().toString();
                // TextUtils.isEmpty rejects only empty text, so a name made of spaces passes; the
                // kind and number checks behave the same way.
                if(TextUtils.isEmpty(name)
                ){
                    DebugUtil.toast("名字不能为空~");
                    return;
                }
                String kind = et_kind.getText().toString();
                if(TextUtils.isEmpty(kind)){
                    DebugUtil.toast("工种不能为空~");
                    return;
                }
                String num = et_num.getText().toString();
                if(TextUtils.isEmpty(num)){
                    DebugUtil.toast("证件编号不能为空~");
                    return;
                }
                dismiss();
                SpecialOperatingVosRecord.ListBean user = new SpecialOperatingVosRecord.ListBean();
                // The id comes from the clock in milliseconds, not from any server record.
                user.id =System.currentTimeMillis();
                user.name = name;
                user.workKind = kind;
                user.certNum = num;

                if(mListener != null){
                    mListener.onCommitClick(user);
                }
                break;
            // Dismisses before notifying, so the caller's picker replaces this dialog rather than
            // stacking on it.
            case R.id.tv_select_in_system:
                dismiss();
                if(mListener != null){
                    mListener.onSelSystemClick();
                }
                break;
        }
    }
}
