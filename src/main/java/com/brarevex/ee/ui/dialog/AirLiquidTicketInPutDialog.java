/*
 * Asks for a free-text reason and passes it to the listener. The constructor inflates the layout
 * and binds it through ViewInjectUtil, and both buttons are marked so that their clicks reach
 * onClick. An empty reason keeps the dialog open with a toast. Otherwise the listener, if there is
 * one, gets the text and the dialog closes.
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
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class AirLiquidTicketInPutDialog extends Dialog implements View.OnClickListener {
    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.et_reason)
    EditText et_reason;
    @ViewInject(id = R.id.tv_title)
    TextView tv_title;
    private final OnCommitClickListener mListener;
    private int mJobTicketType;
    private boolean mShowZjhStar;
    public AirLiquidTicketInPutDialog(@NonNull Context context,  OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        View inflate = LayoutInflater.from(context).inflate(
                R.layout.air_liquid_input_dialog_layout, null);
        this.setContentView(inflate);
        init(inflate);
    }

    private void init(View inflate) {
        ViewInjectUtil.initNotInActivity(this, inflate);
        // Outside touches do not close the dialog, so only the two buttons end it.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // TextUtils.isEmpty only checks the length, so any non-empty text is passed on
                // exactly as typed.
                String reason = et_reason.getText().toString();
                if (TextUtils.isEmpty(reason)){
                    DebugUtil.toast("请输入原因");
                    return;
                }
                if (mListener!=null){
                    mListener.onCommitClick(reason);
                }
                dismiss();
                break;
        }
    }

    public interface OnCommitClickListener {
        void onCommitClick(String safeNote);
    }
}
