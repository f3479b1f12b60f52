/*
 * Dialog with one text field for a rectification opinion. OK passes the trimmed text to
 * OnCommitClickListener.onCommitClick and closes, and cancel closes without a callback. Views are
 * inflated and injected in the constructor, and tapping outside does not dismiss it.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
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

public class ThreeIllegalRectifyIdeaDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.et_content)
    EditText et_content;

    private final OnCommitClickListener mListener;

    public ThreeIllegalRectifyIdeaDialog(@NonNull Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_rectify_idea, null);
        setContentView(view);
        init(view);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        // Outside taps do not dismiss, so typed text is dropped only through cancel or the back
        // key.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // The text is trimmed; whitespace-only input is refused with a toast, and the
                // dialog stays open.
                String idea = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(idea)) {
                    DebugUtil.toast("请添加整改意见");
                    return;
                }
                // The listener may be null; in that case the dialog just closes on valid input.
                if (mListener != null) {
                    mListener.onCommitClick(idea);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnCommitClickListener{
        void onCommitClick(String content);
    }
}
