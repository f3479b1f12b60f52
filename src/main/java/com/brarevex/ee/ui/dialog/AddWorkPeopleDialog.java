/*
 * Collects a worker name in a modal dialog whose views are bound in onCreate, so they exist only
 * after the dialog is first shown. OK hands a non-empty name to the OnCommitClickListener and
 * closes the dialog, and cancel just closes it. The icon asks the listener to pick people
 * elsewhere, and the caller feeds the picked names back through setResultStr, which appends them
 * to the text already typed. The listener is attached through Builder before the dialog is shown.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class AddWorkPeopleDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    @ViewInject(id = R.id.et_name)
    EditText et_name;
    @ViewInject(id = R.id.iv_name)
    ImageView iv_name;
    @ViewInject(id = R.id.tv_ok)
    TextView tv_ok;
    @ViewInject(id=R.id.tv_cancel)
    TextView tv_cancel;

    private OnCommitClickListener mListener;

    public AddWorkPeopleDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    /**
     * Runs from onCreate, so et_name and the buttons stay null until the dialog has been shown
     * once. Outside touches are ignored so a stray tap cannot throw away a half-typed name.
     */
    private void initView() {
        et_name = findViewById(R.id.et_name);
        iv_name = findViewById(R.id.iv_name);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);

        iv_name.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // An empty name shows a toast and keeps the dialog open. The keyboard is closed
                // before dismiss so it does not stay up over the screen underneath.
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)){
                    DebugUtil.toast("姓名不能为空~");
                    return;
                }
                KeyBoardUtil.closeKeybord(et_name);
                if (mListener!=null){
                    mListener.onCommitClick(name);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                KeyBoardUtil.closeKeybord(et_name);
                dismiss();
                break;
            // Leaves the dialog open, because the picked names come back into this same dialog
            // through setResultStr.
            case R.id.iv_name:
                if (mListener!=null){
                    mListener.onSelectPeople();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_work_people);

        initView();
    }

    /**
     * Wraps a single dialog instance, so build returns that same instance every time, carrying
     * whichever listener was set last.
     */
    public static class Builder {
        private final AddWorkPeopleDialog mDialog;

        public Builder(Context context) {
            this.mDialog = new AddWorkPeopleDialog(context);
        }

        public Builder setOnDialogClickListener(OnCommitClickListener listener) {
            mDialog.setOnDialogClickListener(listener);
            return this;
        }

        public AddWorkPeopleDialog build() {
            return mDialog;
        }
    }

    private void setOnDialogClickListener(OnCommitClickListener listener) {
        this.mListener = listener;
    }

    public interface OnCommitClickListener {
        void onCommitClick(String name);
        void onSelectPeople();
    }

    /**
     * Adds a full-width comma only when text is already present: "A" plus "B" gives "A，B", and an
     * empty field plus "B" gives just "B". The dialog must have been shown first so that et_name
     * is bound.
     */
    public void setResultStr(String addedNames){
        String name = et_name.getText().toString();
        if (!TextUtils.isEmpty(name)){
            name = name+"，";
        }
        et_name.setText(name+addedNames);
    }

}
