/*
 * Asks for a cancellation reason and reports it to the listener given at construction. Cancel just
 * closes, while OK first requires a non-empty reason. Views are inflated and bound in the
 * constructor, not in onCreate.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ThreeIllegalCancelDialog extends Dialog implements View.OnClickListener {
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.et_desc)
    EditText et_desc;

    private final OnCommitClickListener mListener;

    public ThreeIllegalCancelDialog(@NonNull Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_three_illegal_cancel, null);
        setContentView(view);
        init(view);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this,view);

        this.setCanceledOnTouchOutside(false);
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.CENTER);
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                // Cancel leaves the switch and reaches dismiss without calling the listener.
                break;
            case R.id.tv_ok:
                // The reason is read only for OK. Whitespace-only input trims to empty and is
                // rejected with a toast, and the return skips dismiss so the user can retry.
                String reason = et_desc.getText().toString().trim();
                if(TextUtils.isEmpty(reason)){
                    DebugUtil.toast("请输入取消原因");
                    return;
                }
                // A null listener still lets a valid reason close the dialog, just without
                // reporting it.
                if(mListener != null){
                    mListener.onCommitClick(reason);
                }
                break;
            default:
                break;
        }
        this.dismiss();
    }

    public interface OnCommitClickListener {
        void onCommitClick(String reason);
    }
}
