/*
 * Shows a two-button prompt built from values fixed at construction, with the views filled in
 * onCreate, which runs when the dialog is first shown. A press on either button dismisses the
 * dialog first and then calls the listener with the request code. Because that code comes back,
 * one listener can serve several prompts and tell them apart by it.
 */
package com.brarevex.ee.utils.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;

/**
 * Prompt with a title, a message and two buttons. Either button closes it and reports the request
 * code and which button was pressed (true for the right one).
 */
public class MyDialog extends Dialog {

    private final boolean cancelable;
    private final String title;
    private final String content;
    private final String leftStr;
    private final String rightStr;
    /**
     * Passed back unchanged in every button callback, so it shows which prompt answered.
     */
    private final int requestCode;
    private final OnDialogButtonClickListener listener;

    public MyDialog(Context context, boolean cancelable, String title, String content, String leftStr,
                    String rightStr, int requestCode, OnDialogButtonClickListener listener) {
        super(context, R.style.dialog);
        this.cancelable = cancelable;
        this.title = title;
        this.content = content;
        this.leftStr = leftStr;
        this.rightStr = rightStr;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog);
        // When not cancelable, only the two buttons close it.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_left = findViewById(R.id.tv_left);
        TextView tv_right = findViewById(R.id.tv_right);

        // An empty or null title hides the title row, but the message is set as given even when it
        // is empty.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        tv_content.setText(content);
        tv_left.setText(leftStr);
        tv_right.setText(rightStr);
        tv_left.setOnClickListener(v -> onButtonClick(false));
        tv_right.setOnClickListener(v -> onButtonClick(true));
    }

    private void onButtonClick(boolean isRightBtnClick) {
        // Dismissed before the listener runs, so the callback sees the dialog already closed, and
        // a null listener still closes it.
        dismiss();
        if (listener != null) {
            listener.onDialogButtonClick(requestCode, isRightBtnClick);
        }
    }

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(int requestCode, boolean isRightBtnClick);
    }
}
