/*
 * Collects a person's name and certificate number and returns them together as a
 * SearchUserBarbarismRecord.ListBean. The views are bound in the constructor, and the layout's
 * in-system selection entry is hidden, so only manual entry is offered. The name is required and
 * the number may be left empty.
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
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class AirLiquidTicketUserInfoInputDialog extends Dialog implements View.OnClickListener {
    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_select_in_system)
    TextView tv_select_in_system;
    @ViewInject(id = R.id.et_name)
    EditText et_name;
    @ViewInject(id = R.id.et_num)
    EditText et_num;
    @ViewInject(id = R.id.iv_star)
    ImageView iv_star;
    private final OnCommitClickListener mListener;
    private int mJobTicketType;
    private boolean mShowZjhStar;
    public AirLiquidTicketUserInfoInputDialog(@NonNull Context context,  OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        View inflate = LayoutInflater.from(context).inflate(
                R.layout.air_liquid_user_input_dialog_layout, null);
        this.setContentView(inflate);
        init(inflate);
    }

    private void init(View inflate) {
        ViewInjectUtil.initNotInActivity(this, inflate);
        setCanceledOnTouchOutside(false);

        // Hidden on every construction, so the only way to fill the form is typing into the two
        // fields.
        tv_select_in_system.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // An empty name shows a toast and keeps the dialog open, and the number is not
                // checked at all.
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)){
                    DebugUtil.toast("请输入姓名");
                    return;
                }
                et_num.getText().toString();
                // The dialog is dismissed before the listener runs, so anything the listener opens
                // appears after this dialog is gone. The fields can still be read afterwards
                // because dismissing does not clear the EditTexts.
                dismiss();
                SearchUserBarbarismRecord.ListBean item = new SearchUserBarbarismRecord.ListBean();
                item.userName=name;
                // The number is stored as raw text and can be an empty string.
                item.certNum = et_num.getText().toString();
                if (mListener!=null){
                    mListener.onCommitClick(item);
                }

                break;
        }
    }

    public interface OnCommitClickListener {
        void onCommitClick(SearchUserBarbarismRecord.ListBean userInfo);
    }
}
