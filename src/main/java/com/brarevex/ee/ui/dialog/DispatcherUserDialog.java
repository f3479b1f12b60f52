/*
 * Shows a two-choice dialog and reports which choice was tapped, as an integer code, to the
 * listener given at construction. The constructor inflates the layout, sets it as content, then
 * lets ViewInjectUtil fill the annotated fields; the two needClick fields are exactly the ids
 * onClick handles.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DispatcherUserDialog extends Dialog implements View.OnClickListener{
    private OnCommitClickListener mListener;

    @ViewInject(id = R.id.tv1, needClick = true)
    TextView tv1;

    @ViewInject(id = R.id.tv2, needClick = true)
    TextView tv2;

    public DispatcherUserDialog(@NonNull Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dispatcher_user_dialog_layout, null);
        setContentView(view);
        init(view);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(true);
    }

    public interface OnCommitClickListener{
        void onCommitClick(int type);
    }

    @Override
    public void onClick(View v) {
        // tv1 maps to code 0 and tv2 to code 1. The dialog is dismissed before the callback runs,
        // and a null listener just closes it.
        switch (v.getId()) {
            case R.id.tv1:
                dismiss();
                if (mListener != null) {
                    mListener.onCommitClick(0);
                }
                break;
            case R.id.tv2:
                dismiss();
                if (mListener != null) {
                    mListener.onCommitClick(1);
                }
                break;
        }
    }
}
