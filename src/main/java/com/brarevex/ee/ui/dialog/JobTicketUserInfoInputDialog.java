/*
 * Collects a person's name, work kind and certificate number and packs them into a new
 * SpecialOperatingVosRecord.ListBean for the caller. Only the name is required. The
 * select-in-system view is hidden as soon as the views are bound.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class JobTicketUserInfoInputDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.tv_select_in_system)
    TextView tv_select_in_system;

    @ViewInject(id = R.id.et_name)
    EditText et_name;
    @ViewInject(id = R.id.et_kind)
    EditText et_kind;
    @ViewInject(id = R.id.iv_star)
    ImageView iv_star;
    @ViewInject(id = R.id.et_num)
    EditText et_num;

    private int mJobTicketType;
    private boolean mShowZjhStar;
    private final OnCommitClickListener mListener;

    public JobTicketUserInfoInputDialog(@NonNull Context context, int jobTicketType, OnCommitClickListener listener) {
        super(context, R.style.dialog);

        this.mJobTicketType = jobTicketType;
        this.mListener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.fire_user_input_dialog_layout, null);
        setContentView(contentView);

        init(contentView);
    }

    private void init(View contentView) {
        ViewInjectUtil.initNotInActivity(this, contentView);
        // Unlike the other entry dialogs, a touch outside this one dismisses it without
        // submitting.
        setCanceledOnTouchOutside(true);
        tv_select_in_system.setVisibility(View.GONE);
    }

    public interface OnCommitClickListener{
        void onCommitClick(SpecialOperatingVosRecord.ListBean  data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // The name is not trimmed, so whitespace-only input passes this check.
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    DebugUtil.toast("请输入姓名");
                    return;
                }

                et_num.getText().toString();

                // The dialog is dismissed before the bean is built and delivered.
                dismiss();

                // 提交
                SpecialOperatingVosRecord.ListBean logBean = new SpecialOperatingVosRecord.ListBean();
                // The id is the current time in milliseconds, so it distinguishes entries created
                // at different moments without any counter.
                logBean.id = System.currentTimeMillis();
                logBean.name = name;
                // Work kind and certificate number are copied as typed and may be empty strings.
                logBean.workKind = et_kind.getText().toString();
                logBean.certNum = et_num.getText().toString();

                // The listener is optional; without one the input is simply dropped after
                // dismissing.
                if (mListener!=null){
                    mListener.onCommitClick(logBean);
                }

                break;
        }
    }
}
